package util.autosar30;
import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.EnumerationValue;
import autosar3x.ecucdescription.FloatValue;
import autosar3x.ecucdescription.IntegerValue;
import autosar3x.ecucdescription.ParameterValue;
import autosar3x.ecucdescription.ReferenceValue;
import autosar3x.ecucparameterdef.ConfigParameter;
import autosar3x.ecucparameterdef.ConfigReference;
import autosar3x.ecucparameterdef.ParamConfContainerDef;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.util.Autosar3xFactory;

import com.geensys.ab.gce30.bswconfigapigen.java.GCE;
import com.geensys.ab.gce30.bswconfigapigen.java.GCEClass;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OsModuleAPI extends GCEClass {
	/**
	 * One shared helper serves every wrapper in this file for lookups, copies and container
	 * creation.
	 */
	static GCE gce = new GCE();

	/**
	 * Wraps one OsIsr container and caches its parameters, references and timing-protection
	 * sub-containers. It keeps the owning module for list updates.
	 */
	public static class OsIsr extends GCEClass {
		private Container cOsIsr;
		private OsModuleAPI iParent;
		private List<OsIsrTimingProtection> iOsIsrTimingProtection;
		private IntegerValue iOsIsrPriority;
		private IntegerValue iOsIsrVectorAddress;
		private List<IntegerValue> iOsIsrStackSize;
		private OsIsrCategoryEnum iOsIsrCategory;
		private List<ReferenceValue> iOsIsrResourceRef;
		
		public OsIsr duplicate() {
			Container newContainer = gce.copyContainer(getContainer());
			
			int nb = 0;
			if (getContainer().getContainer()==null) {
				nb = getContainer().getModuleConfiguration().getContainers().size();
			} else {
				nb = getContainer().getContainer().getSubContainers().size();
			}
			
			// The suffix is the size of the sibling list at call time. For example, "IsrA" under a
			// parent with 3 sub-containers becomes "IsrA3". Top-level containers count the module
			// configuration's containers instead.
			newContainer.setShortName(newContainer.getShortName() + nb);
			OsIsr newOsIsr = new OsIsr();
			newOsIsr.initialize(newContainer,getParent());
			getParent().getOsIsr().add(newOsIsr);
			return newOsIsr;
		}
	
		public OsIsr remove() {
			// A container with no parent container is top-level, so it is detached from the module
			// configuration. Either way the wrapper is then dropped from the parent's list,
			// keeping the model and the wrapper list in step.
			if (getContainer().getContainer()==null) {
				getContainer().getModuleConfiguration().getContainers().remove(getContainer());
			} else {
				getContainer().getContainer().getSubContainers().remove(getContainer());
			}
			iParent.getOsIsr().remove(this);
			return this;
		}
	
		/**
		 * Values are looked up once here and cached. Values added to the container later by other
		 * means do not appear in these fields or lists.
		 */
		private void initialize(Container c, OsModuleAPI parent) {
			cOsIsr = c;
			iParent = parent;
			iOsIsrTimingProtection = OsIsrTimingProtection.createFrom(c, this);
			iOsIsrPriority = gce.findIntegerParameter(c, "OsIsrPriority");
			iOsIsrVectorAddress = gce.findIntegerParameter(c, "OsIsrVectorAddress");
			iOsIsrStackSize = gce.findIntegerParameters(c, "OsIsrStackSize");
			iOsIsrCategory = OsIsrCategoryEnum.createFrom(c);
			iOsIsrResourceRef = gce.findReferenceParameters(c, "OsIsrResourceRef");
		}
	
		public OsModuleAPI getParent() {
			return iParent;
		}
		
		public List<OsIsrTimingProtection> getOsIsrTimingProtection() {
			return iOsIsrTimingProtection;
		}
		
		/**
		 * The model container is created first, then the wrapper is appended and bound to it. The
		 * list position therefore matches the order of additions.
		 */
		public OsIsrTimingProtection addOsIsrTimingProtection() {
			Container cont = gce.addContainer(cOsIsr, "OsIsrTimingProtection");
			OsIsrTimingProtection obj = new OsIsrTimingProtection();
			iOsIsrTimingProtection.add(obj);
			obj.cOsIsrTimingProtection = cont;
			obj.initialize(cont,this);
			return obj;
		}
		
		public void removeOsIsrTimingProtection(int index) {
			// The index addresses the wrapper list. A bad index throws here, before the model is
			// touched, and the same container is then removed from the model.
			Container old = iOsIsrTimingProtection.remove(index).getContainer();
			cOsIsr.getSubContainers().remove(old);
		}
		
	
		public Integer getOsIsrPriority() {
			// Returns null when unset. Values outside the int range are cut to their low 32 bits
			// by intValue, so 2^32 + 5 reads as 5.
			if (iOsIsrPriority.getValue() == null) {
				return null;
			}
			return iOsIsrPriority.getValue().intValue();
		}

		public IntegerValue getOsIsrPriorityParameter() {
			return iOsIsrPriority;
		}
		public void setOsIsrPriority(BigInteger v) {
			iOsIsrPriority.setValue(v);
		}
		
	
		/**
		 * Returns null when unset. The same int narrowing applies as for the priority.
		 */
		public Integer getOsIsrVectorAddress() {
			if (iOsIsrVectorAddress.getValue() == null) {
				return null;
			}
			return iOsIsrVectorAddress.getValue().intValue();
		}

		public IntegerValue getOsIsrVectorAddressParameter() {
			return iOsIsrVectorAddress;
		}
		public void setOsIsrVectorAddress(BigInteger v) {
			iOsIsrVectorAddress.setValue(v);
		}
		
	
		public Integer getOsIsrStackSize(int index) 
		{
			if ((iOsIsrStackSize.get(index)).getValue() == null) {
				return null;
			}
			return (iOsIsrStackSize.get(index)).getValue().intValue();
		}

		public IntegerValue getOsIsrStackSizeParameter(int index) { 
			return iOsIsrStackSize.get(index); 
		}
		
		/**
		 * This is the live cached list. Adding to it directly does not put a value into the model;
		 * use addOsIsrStackSize for that.
		 */
		public List<IntegerValue> getOsIsrStackSize() { 
			return iOsIsrStackSize; 
		}
		
		public void setOsIsrStackSize(int index, BigInteger v)
		{
			(iOsIsrStackSize.get(index)).setValue(v);
		}
	
		public void removeOsIsrStackSize(int index) {
			// The value is removed from both the cached list and the container's parameter values,
			// so indices stay aligned with the model.
			ParameterValue old = iOsIsrStackSize.remove(index);
			cOsIsr.getParameterValues().remove(old);
		}
		
		/**
		 * The new value takes its definition from the container's definition, which must be a
		 * ParamConfContainerDef or the cast throws. It is added to the model and to the cache in
		 * the same step.
		 */
		public IntegerValue addOsIsrStackSize() {
			IntegerValue newConfig = Autosar3xFactory.eINSTANCE.createIntegerValue();
			ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef) cOsIsr.getDefinition()).getParameters(), "OsIsrStackSize");
			newConfig.setDefinition(cp);
			cOsIsr.getParameterValues().add(newConfig);
			iOsIsrStackSize.add(newConfig);
			return newConfig;
		}
		
		public static class OsIsrCategoryEnum extends GCEClass {
	
		    private static String CATEGORY_1 = "CATEGORY_1";
			public static String CATEGORY_1() { return CATEGORY_1; }
	
		    private static String CATEGORY_2 = "CATEGORY_2";
			public static String CATEGORY_2() { return CATEGORY_2; }
	
			private String value;
			private EnumerationValue iInstance;
			
			/**
			 * The value stays null when the model holds no value or a string other than the two
			 * categories. equals and hashCode dereference it, so they need a recognised category.
			 */
			private static OsIsrCategoryEnum createFrom(Container md) {
				OsIsrCategoryEnum obj = new OsIsrCategoryEnum();
				obj.iInstance = gce.findEnumParameter(md, "OsIsrCategory");
				String val = obj.iInstance.getValue();
				if (val == null) {
					return obj;
				}
				if (val.equals(CATEGORY_1)) {
					obj.value = CATEGORY_1;
				}
				if (val.equals(CATEGORY_2)) {
					obj.value = CATEGORY_2;
				}
				return obj;
			}
			
			/**
			 * A new list in fixed order, CATEGORY_1 then CATEGORY_2.
			 */
			public List<String> getEnums() {
				return Arrays.asList(CATEGORY_1, CATEGORY_2);
			}
			
			@Override
		    public boolean equals(Object o) {
		        if (o instanceof OsIsrCategoryEnum) {
		            return value.equals(((OsIsrCategoryEnum) o).value);
		        }
		        return false;
		    }
	
		    @Override
		    public int hashCode() {
		        return this.value.hashCode();
		    }
	
	        public String getValue() {
	            return value;
	        }
	
	        /**
	         * Strings other than the two categories are ignored, leaving both the cached value and
	         * the model unchanged. A null argument throws before anything is written.
	         */
	        public void setValue(String val) {
				if (val.equals(CATEGORY_1)) {
		            iInstance.setValue(value = val);
				}
				
				if (val.equals(CATEGORY_2)) {
		            iInstance.setValue(value = val);
				}
				
	        }
	
	    }
		
		public OsIsrCategoryEnum getOsIsrCategory() {
			return iOsIsrCategory;
		}
		
		public void setOsIsrCategory(String v) {
			iOsIsrCategory.setValue(v);
		}
		
	
		public Identifiable getOsIsrResourceRef(int index) 
		{
			return (iOsIsrResourceRef.get(index)).getValue();
		}

		public ReferenceValue getOsIsrResourceRefReference(int index) { 
			return iOsIsrResourceRef.get(index); 
		}
		
		/**
		 * Returns the same live list as getOsIsrResourceRef().
		 */
		public List<ReferenceValue> getOsIsrResourceRefReferences() { 
			return iOsIsrResourceRef; 
		}
		
		public void setOsIsrResourceRef(int index, Identifiable v)
		{
			(iOsIsrResourceRef.get(index)).setValue(v);
		}
	
		public void removeOsIsrResourceRef(int index) {
			ReferenceValue old = iOsIsrResourceRef.remove(index);
			cOsIsr.getReferenceValues().remove(old);
		}
		
		public List<ReferenceValue> getOsIsrResourceRef() {
			return iOsIsrResourceRef;
		}

		/**
		 * Creates an unset reference bound to the OsIsrResourceRef definition. It is appended to
		 * both the model and the cached list, so its index is the last one.
		 */
		public ReferenceValue addOsIsrResourceRef() {
			ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
			ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef) cOsIsr.getDefinition()).getReferences(), "OsIsrResourceRef");
			newConfig.setDefinition(cr);
			cOsIsr.getReferenceValues().add(newConfig);
			iOsIsrResourceRef.add(newConfig);
			return newConfig;
		}
		/**
		 * Wraps one OsIsrTimingProtection container with its resource locks and four float lists.
		 */
		public static class OsIsrTimingProtection extends GCEClass {
			private Container cOsIsrTimingProtection;
			private OsIsr iParent;
			private List<OsIsrResourceLock> iOsIsrResourceLock;
			private List<FloatValue> iOsIsrAllInterruptLockBudget;
			private List<FloatValue> iOsIsrExecutionBudget;
			private List<FloatValue> iOsIsrOsInterruptLockBudget;
			private List<FloatValue> iOsIsrTimeFrame;
			
			@Override
			public boolean equals(Object o) {
				if (o instanceof OsIsrTimingProtection) {
					return cOsIsrTimingProtection.equals(((OsIsrTimingProtection)o).cOsIsrTimingProtection);
				}
				return false;
			}
			
			@Override
		    public int hashCode() {
				return cOsIsrTimingProtection.hashCode();
			}
			
			/**
			 * A new list on each call, so changes to it do not reach the wrapper.
			 */
			public List<GCEClass> getContainers() {
				List<GCEClass> result = new ArrayList<GCEClass>();
				result.addAll(iOsIsrResourceLock);
				return result;
			}
			
			public Container getContainer() {
				return cOsIsrTimingProtection;
			}
			
			/**
			 * Builds one wrapper per matching sub-container of md, each with the given parent. The
			 * result is empty when there are none.
			 */
			private static List<OsIsrTimingProtection> createFrom(Container md, OsIsr parent) {
				List<OsIsrTimingProtection> ilst = new ArrayList<OsIsrTimingProtection>();
				List<Container> lst = gce.findContainers(md, "OsIsrTimingProtection");
				for (Container c : lst) {
					OsIsrTimingProtection obj = new OsIsrTimingProtection();
					obj.initialize(c,parent);
					ilst.add(obj);
				}
				return ilst;
			}
			
			/**
			 * Same naming rule as OsIsr.duplicate: the short name is suffixed with the sibling
			 * count at call time.
			 */
			public OsIsrTimingProtection duplicate() {
				Container newContainer = gce.copyContainer(getContainer());
				
				int nb = 0;
				if (getContainer().getContainer()==null) {
					nb = getContainer().getModuleConfiguration().getContainers().size();
				} else {
					nb = getContainer().getContainer().getSubContainers().size();
				}
				
				newContainer.setShortName(newContainer.getShortName() + nb);
				OsIsrTimingProtection newOsIsrTimingProtection = new OsIsrTimingProtection();
				newOsIsrTimingProtection.initialize(newContainer,getParent());
				getParent().getOsIsrTimingProtection().add(newOsIsrTimingProtection);
				return newOsIsrTimingProtection;
			}
		
			public OsIsrTimingProtection remove() {
				if (getContainer().getContainer()==null) {
					getContainer().getModuleConfiguration().getContainers().remove(getContainer());
				} else {
					getContainer().getContainer().getSubContainers().remove(getContainer());
				}
				// List.remove matches by equals, which compares underlying containers, so any
				// wrapper of the same container is removed.
				iParent.getOsIsrTimingProtection().remove(this);
				return this;
			}
		
			private void initialize(Container c,  OsIsr parent) {
				cOsIsrTimingProtection = c;
				iParent = parent;
				iOsIsrResourceLock = OsIsrResourceLock.createFrom(c, this);
				iOsIsrAllInterruptLockBudget = gce.findFloatParameters(c, "OsIsrAllInterruptLockBudget");
				iOsIsrExecutionBudget = gce.findFloatParameters(c, "OsIsrExecutionBudget");
				iOsIsrOsInterruptLockBudget = gce.findFloatParameters(c, "OsIsrOsInterruptLockBudget");
				iOsIsrTimeFrame = gce.findFloatParameters(c, "OsIsrTimeFrame");
			}
		
			public OsIsr getParent() {
				return iParent;
			}
			
			public List<OsIsrResourceLock> getOsIsrResourceLock() {
				return iOsIsrResourceLock;
			}
			
			/**
			 * The container is created in the model before the wrapper is appended and
			 * initialised.
			 */
			public OsIsrResourceLock addOsIsrResourceLock() {
				Container cont = gce.addContainer(cOsIsrTimingProtection, "OsIsrResourceLock");
				OsIsrResourceLock obj = new OsIsrResourceLock();
				iOsIsrResourceLock.add(obj);
				obj.cOsIsrResourceLock = cont;
				obj.initialize(cont,this);
				return obj;
			}
			
			public void removeOsIsrResourceLock(int index) {
				Container old = iOsIsrResourceLock.remove(index).getContainer();
				cOsIsrTimingProtection.getSubContainers().remove(old);
			}
			
		
			/**
			 * Returns null for an unset value, otherwise the stored number as a double.
			 */
			public Double getOsIsrAllInterruptLockBudget(int index) 
			{
				if ((iOsIsrAllInterruptLockBudget.get(index)).getValue() == null) {
					return null;
				}
				return (iOsIsrAllInterruptLockBudget.get(index)).getValue().doubleValue();
			}
	
			public FloatValue getOsIsrAllInterruptLockBudgetParameter(int index) { 
				return iOsIsrAllInterruptLockBudget.get(index); 
			}
			
			public List<FloatValue> getOsIsrAllInterruptLockBudget() { 
				return iOsIsrAllInterruptLockBudget; 
			}
			
			public void setOsIsrAllInterruptLockBudget(int index, Double v)
			{
				(iOsIsrAllInterruptLockBudget.get(index)).setValue(v);
			}
		
			public void removeOsIsrAllInterruptLockBudget(int index) {
				ParameterValue old = iOsIsrAllInterruptLockBudget.remove(index);
				cOsIsrTimingProtection.getParameterValues().remove(old);
			}
			
			/**
			 * Needs the container definition to be a ParamConfContainerDef. The value is added
			 * unset.
			 */
			public FloatValue addOsIsrAllInterruptLockBudget() {
				FloatValue newConfig = Autosar3xFactory.eINSTANCE.createFloatValue();
				ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef) cOsIsrTimingProtection.getDefinition()).getParameters(), "OsIsrAllInterruptLockBudget");
				newConfig.setDefinition(cp);
				cOsIsrTimingProtection.getParameterValues().add(newConfig);
				iOsIsrAllInterruptLockBudget.add(newConfig);
				return newConfig;
			}
			
		
			public Double getOsIsrExecutionBudget(int index) 
			{
				if ((iOsIsrExecutionBudget.get(index)).getValue() == null) {
					return null;
				}
				return (iOsIsrExecutionBudget.get(index)).getValue().doubleValue();
			}
	
			public FloatValue getOsIsrExecutionBudgetParameter(int index) { 
				return iOsIsrExecutionBudget.get(index); 
			}
			
			public List<FloatValue> getOsIsrExecutionBudget() { 
				return iOsIsrExecutionBudget; 
			}
			
			public void setOsIsrExecutionBudget(int index, Double v)
			{
				(iOsIsrExecutionBudget.get(index)).setValue(v);
			}
		
			public void removeOsIsrExecutionBudget(int index) {
				ParameterValue old = iOsIsrExecutionBudget.remove(index);
				cOsIsrTimingProtection.getParameterValues().remove(old);
			}
			
			public FloatValue addOsIsrExecutionBudget() {
				FloatValue newConfig = Autosar3xFactory.eINSTANCE.createFloatValue();
				ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef) cOsIsrTimingProtection.getDefinition()).getParameters(), "OsIsrExecutionBudget");
				newConfig.setDefinition(cp);
				cOsIsrTimingProtection.getParameterValues().add(newConfig);
				iOsIsrExecutionBudget.add(newConfig);
				return newConfig;
			}
			
		
			public Double getOsIsrOsInterruptLockBudget(int index) 
			{
				if ((iOsIsrOsInterruptLockBudget.get(index)).getValue() == null) {
					return null;
				}
				return (iOsIsrOsInterruptLockBudget.get(index)).getValue().doubleValue();
			}
	
			public FloatValue getOsIsrOsInterruptLockBudgetParameter(int index) { 
				return iOsIsrOsInterruptLockBudget.get(index); 
			}
			
			public List<FloatValue> getOsIsrOsInterruptLockBudget() { 
				return iOsIsrOsInterruptLockBudget; 
			}
			
			public void setOsIsrOsInterruptLockBudget(int index, Double v)
			{
				(iOsIsrOsInterruptLockBudget.get(index)).setValue(v);
			}
		
			public void removeOsIsrOsInterruptLockBudget(int index) {
				ParameterValue old = iOsIsrOsInterruptLockBudget.remove(index);
				cOsIsrTimingProtection.getParameterValues().remove(old);
			}
			
			public FloatValue addOsIsrOsInterruptLockBudget() {
				FloatValue newConfig = Autosar3xFactory.eINSTANCE.createFloatValue();
				ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef) cOsIsrTimingProtection.getDefinition()).getParameters(), "OsIsrOsInterruptLockBudget");
				newConfig.setDefinition(cp);
				cOsIsrTimingProtection.getParameterValues().add(newConfig);
				iOsIsrOsInterruptLockBudget.add(newConfig);
				return newConfig;
			}
			
		
			public Double getOsIsrTimeFrame(int index) 
			{
				if ((iOsIsrTimeFrame.get(index)).getValue() == null) {
					return null;
				}
				return (iOsIsrTimeFrame.get(index)).getValue().doubleValue();
			}
	
			public FloatValue getOsIsrTimeFrameParameter(int index) { 
				return iOsIsrTimeFrame.get(index); 
			}
			
			public List<FloatValue> getOsIsrTimeFrame() { 
				return iOsIsrTimeFrame; 
			}
			
			public void setOsIsrTimeFrame(int index, Double v)
			{
				(iOsIsrTimeFrame.get(index)).setValue(v);
			}
		
			public void removeOsIsrTimeFrame(int index) {
				ParameterValue old = iOsIsrTimeFrame.remove(index);
				cOsIsrTimingProtection.getParameterValues().remove(old);
			}
			
			public FloatValue addOsIsrTimeFrame() {
				FloatValue newConfig = Autosar3xFactory.eINSTANCE.createFloatValue();
				ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef) cOsIsrTimingProtection.getDefinition()).getParameters(), "OsIsrTimeFrame");
				newConfig.setDefinition(cp);
				cOsIsrTimingProtection.getParameterValues().add(newConfig);
				iOsIsrTimeFrame.add(newConfig);
				return newConfig;
			}
			
			/**
			 * Wraps one OsIsrResourceLock container with a budget and a resource reference.
			 */
			public static class OsIsrResourceLock extends GCEClass {
				private Container cOsIsrResourceLock;
				private OsIsrTimingProtection iParent;
				private FloatValue iOsIsrResourceLockBudget;
				private ReferenceValue iOsIsrResourceLockResourceRef;
				
				@Override
				public boolean equals(Object o) {
					if (o instanceof OsIsrResourceLock) {
						return cOsIsrResourceLock.equals(((OsIsrResourceLock)o).cOsIsrResourceLock);
					}
					return false;
				}
				
				@Override
			    public int hashCode() {
					return cOsIsrResourceLock.hashCode();
				}
				
				/**
				 * This level has no sub-containers, so the list is always empty.
				 */
				public List<GCEClass> getContainers() {
					List<GCEClass> result = new ArrayList<GCEClass>();
					return result;
				}
				
				public Container getContainer() {
					return cOsIsrResourceLock;
				}
				
				private static List<OsIsrResourceLock> createFrom(Container md, OsIsrTimingProtection parent) {
					List<OsIsrResourceLock> ilst = new ArrayList<OsIsrResourceLock>();
					List<Container> lst = gce.findContainers(md, "OsIsrResourceLock");
					for (Container c : lst) {
						OsIsrResourceLock obj = new OsIsrResourceLock();
						obj.initialize(c,parent);
						ilst.add(obj);
					}
					return ilst;
				}
				
				/**
				 * Same naming rule as the other duplicate methods.
				 */
				public OsIsrResourceLock duplicate() {
					Container newContainer = gce.copyContainer(getContainer());
					
					int nb = 0;
					if (getContainer().getContainer()==null) {
						nb = getContainer().getModuleConfiguration().getContainers().size();
					} else {
						nb = getContainer().getContainer().getSubContainers().size();
					}
					
					newContainer.setShortName(newContainer.getShortName() + nb);
					OsIsrResourceLock newOsIsrResourceLock = new OsIsrResourceLock();
					newOsIsrResourceLock.initialize(newContainer,getParent());
					getParent().getOsIsrResourceLock().add(newOsIsrResourceLock);
					return newOsIsrResourceLock;
				}
			
				public OsIsrResourceLock remove() {
					if (getContainer().getContainer()==null) {
						getContainer().getModuleConfiguration().getContainers().remove(getContainer());
					} else {
						getContainer().getContainer().getSubContainers().remove(getContainer());
					}
					iParent.getOsIsrResourceLock().remove(this);
					return this;
				}
			
				/**
				 * Unlike the parent levels, budget and resource reference are single values here,
				 * not lists.
				 */
				private void initialize(Container c,  OsIsrTimingProtection parent) {
					cOsIsrResourceLock = c;
					iParent = parent;
					iOsIsrResourceLockBudget = gce.findFloatParameter(c, "OsIsrResourceLockBudget");
					iOsIsrResourceLockResourceRef = gce.findReferenceParameter(c, "OsIsrResourceLockResourceRef");
				}
			
				public OsIsrTimingProtection getParent() {
					return iParent;
				}
				
				/**
				 * Returns null when no budget is set.
				 */
				public Double getOsIsrResourceLockBudget() {
					if (iOsIsrResourceLockBudget.getValue() == null) {
						return null;
					}
					return iOsIsrResourceLockBudget.getValue().doubleValue();
				}

				public FloatValue getOsIsrResourceLockBudgetParameter() {
					return iOsIsrResourceLockBudget;
				}
				public void setOsIsrResourceLockBudget(Double v) {
					iOsIsrResourceLockBudget.setValue(v);
				}
				
				/**
				 * Returns whatever element the reference points to, which may be null when it is
				 * unset.
				 */
				public Identifiable getOsIsrResourceLockResourceRef() {
					return iOsIsrResourceLockResourceRef.getValue();
				}

				public ReferenceValue getOsIsrResourceLockResourceRefReference() {
					return iOsIsrResourceLockResourceRef;
				}
				public void setOsIsrResourceLockResourceRef(Identifiable v) {
					iOsIsrResourceLockResourceRef.setValue(v);
				}
				
			}
		}
	}
}
