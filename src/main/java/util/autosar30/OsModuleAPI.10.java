package util.autosar30;
import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.EnumerationValue;
import autosar3x.ecucdescription.IntegerValue;
import autosar3x.ecucdescription.ModuleConfiguration;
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
	 * One GCE helper shared by every wrapper for lookups, copies and additions.
	 */
	static GCE gce = new GCE();
			
	
	
	/**
	 * Class to manage OsTask
	 */
	public static class OsTask extends GCEClass{
		
		/** Container name */
		public static final String CONTAINER_NAME = "OsTask";
		
		/**
		 * Parameter name OsTaskActivation
		 */
		public static final String PARAMETER_NAME_OSTASKACTIVATION = "OsTaskActivation";

		/**
		 * Parameter name OsTaskPriority
		 */
		public static final String PARAMETER_NAME_OSTASKPRIORITY = "OsTaskPriority";

		/**
		 * Parameter name OsTaskStackSize
		 */
		public static final String PARAMETER_NAME_OSTASKSTACKSIZE = "OsTaskStackSize";

		
		/**
		 * The wrapped model container; equality and hashing of the wrapper rest on it.
		 */
		private Container cOsTask;
				
		private OsModuleAPI iParent;
		
		// Sub container set
		private List<OsTaskAutostart> iOsTaskAutostart;
		private List<OsTaskTimingProtection> iOsTaskTimingProtection;
		
		
		/// Parameter values
		private IntegerValue iOsTaskActivation;
		private IntegerValue iOsTaskPriority;
		private List<IntegerValue> iOsTaskStackSize;
		private OsTaskScheduleEnum iOsTaskSchedule;
		
		/// Reference values
		private List<ReferenceValue> iOsTaskAccessingApplication;
		private List<ReferenceValue> iOsTaskEventRef;
		private List<ReferenceValue> iOsTaskResourceRef;
		
				
		/**
		 * Two wrappers are equal when they wrap the same container, whatever their cached lists
		 * hold; hashCode follows the same rule.
		 */
		public boolean equals(Object o){
			if(o instanceof OsTask){
				return cOsTask.equals(((OsTask) o).cOsTask);
			}
			return false;
		}
		
		public int hashCode(){
			return cOsTask.hashCode();
		}
		
/**
 * Autostart children come first, then timing protection children.
 */
public List<GCEClass> getContainers(){
	List<GCEClass> result = new ArrayList<GCEClass>();
	result.addAll(iOsTaskAutostart);result.addAll(iOsTaskTimingProtection);return result;
}
		
		public Container getContainer(){
			return this.cOsTask;
		}
		
		private static List<OsTask> createFrom(ModuleConfiguration md, OsModuleAPI parent){
			List<OsTask> ilst = new ArrayList<OsTask>();
			List<Container> lst = gce.findContainers(md,CONTAINER_NAME);
			for (Container c:lst) {
				OsTask obj = new OsTask();
				obj.initialize(c,parent);
				ilst.add(obj);
			}
			return ilst;
		}
		
		/**
		 * Copies the underlying container, gives the copy a numbered short name and registers the
		 * new wrapper in the parent's task list. The suffix is the number of containers at this
		 * level, counted after the copy is made: copying "TaskA" when the level holds 3 containers
		 * yields "TaskA3".
		 */
		public OsTask duplicate(){
			Container newContainer = gce.copyContainer(this.getContainer());
			int nb = 0;
			// A container with no parent container is top level, so its siblings are the module
			// configuration's containers rather than a parent's sub-containers.
			if (this.getContainer().getContainer() == null) {
				nb = this.getContainer().getModuleConfiguration().getContainers().size();
			}else{
				nb = this.getContainer().getContainer().getSubContainers().size();
			}
			newContainer.setShortName(newContainer.getShortName()+nb);
			OsTask newOsTask = new OsTask();
			newOsTask.initialize(newContainer, this.getParent());
			this.getParent().getOsTask().add(newOsTask);
			return newOsTask;
		}
		
		/**
		 * Detaches the container from whichever list holds it, top level or parent sub-containers,
		 * then drops the wrapper from the parent's task list. The same instance is returned so the
		 * caller can still read it.
		 */
		public OsTask remove(){
			if (this.getContainer().getContainer() == null) {
				this.getContainer().getModuleConfiguration().getContainers().remove(this.getContainer());
			}else{
				this.getContainer().getContainer().getSubContainers().remove(this.getContainer());
			}
			// Removal from the parent list matches by equals, so any wrapper over the same
			// container is found, not only this instance.
			this.iParent.getOsTask().remove(this);
			return this;
		}	
		/**
		 * Builds the child wrappers and caches every parameter and reference value of the
		 * container. The getters and setters below work only on these cached objects, so values
		 * added to the container later by other code are not seen.
		 */
		private void initialize(Container c, OsModuleAPI parent){
			cOsTask = c;
			iParent = parent;
			iOsTaskAutostart = OsTaskAutostart.createFrom(c, this);
			iOsTaskTimingProtection = OsTaskTimingProtection.createFrom(c, this);
			iOsTaskActivation = gce.findIntegerParameter(c, PARAMETER_NAME_OSTASKACTIVATION);
			iOsTaskPriority = gce.findIntegerParameter(c, PARAMETER_NAME_OSTASKPRIORITY);
			iOsTaskStackSize = gce.findIntegerParameters(c, PARAMETER_NAME_OSTASKSTACKSIZE);
			iOsTaskSchedule = OsTaskScheduleEnum.createFrom(c);
			iOsTaskAccessingApplication = gce.findReferenceParameters(c, "OsTaskAccessingApplication");
			iOsTaskEventRef = gce.findReferenceParameters(c, "OsTaskEventRef");
			iOsTaskResourceRef = gce.findReferenceParameters(c, "OsTaskResourceRef");
		}
		
		public OsModuleAPI getParent(){
			return this.iParent;
		}
		
public List<OsTaskAutostart> getOsTaskAutostart(){
	return iOsTaskAutostart;
}
public OsTaskAutostart addOsTaskAutostart(){
	Container cont = gce.addContainer(this.cOsTask, "OsTaskAutostart");
	OsTaskAutostart obj = new OsTaskAutostart();
	iOsTaskAutostart.add(obj);
	obj.cOsTaskAutostart = cont;
	obj.initialize(cont, this);
	return obj;
}
/**
 * The index counts wrappers in this list; the same container is then removed from the model so the
 * two stay in step.
 */
public void removeOsTaskAutostart(int index){
	Container old = iOsTaskAutostart.remove(index).getContainer();
	this.cOsTask.getSubContainers().remove(old);
}

public List<OsTaskTimingProtection> getOsTaskTimingProtection(){
	return iOsTaskTimingProtection;
}
public OsTaskTimingProtection addOsTaskTimingProtection(){
	Container cont = gce.addContainer(this.cOsTask, "OsTaskTimingProtection");
	OsTaskTimingProtection obj = new OsTaskTimingProtection();
	iOsTaskTimingProtection.add(obj);
	obj.cOsTaskTimingProtection = cont;
	obj.initialize(cont, this);
	return obj;
}
public void removeOsTaskTimingProtection(int index){
	Container old = iOsTaskTimingProtection.remove(index).getContainer();
	this.cOsTask.getSubContainers().remove(old);
}

		public Integer getOsTaskActivation(){
	// Returns null when unset. BigInteger.intValue keeps only the low 32 bits, so 4294967301 (2^32
	// + 5) reads as 5.
	if (iOsTaskActivation.getValue() == null){return null;}else{return iOsTaskActivation.getValue().intValue();}
}

public IntegerValue getOsTaskActivationParameter(){
	return iOsTaskActivation;
}

/**
 * Writes straight into the model's integer value; no range check is made here.
 */
public void setOsTaskActivation(BigInteger v){
	iOsTaskActivation.setValue(v);
}
		public Integer getOsTaskPriority(){
	if (iOsTaskPriority.getValue() == null){return null;}else{return iOsTaskPriority.getValue().intValue();}
}

public IntegerValue getOsTaskPriorityParameter(){
	return iOsTaskPriority;
}

public void setOsTaskPriority(BigInteger v){
	iOsTaskPriority.setValue(v);
}

/**
 * Index into the cached stack size values; an index out of range throws IndexOutOfBoundsException.
 */
public Integer getOsTaskStackSize(int index){	if (iOsTaskStackSize.get(index).getValue() == null){return null;}else{return iOsTaskStackSize.get(index).getValue().intValue();}
}

public IntegerValue getOsTaskStackSizeParameter(int index){
	return iOsTaskStackSize.get(index);
}
/**
 * This is the cached list itself; add or remove through the methods below so the container's
 * parameter values change with it.
 */
public List<IntegerValue> getOsTaskStackSize(){
	return iOsTaskStackSize;
}

public void setOsTaskStackSize(int index, BigInteger v){
	iOsTaskStackSize.get(index).setValue(v);
}public void removeOsTaskStackSize(int index){
	ParameterValue old = iOsTaskStackSize.remove(index);
	cOsTask.getParameterValues().remove(old);
}
/**
 * The definition is looked up by name in the container definition, which must be a
 * ParamConfContainerDef or the cast fails. The new value goes into the model before the cache and
 * starts with no value set.
 */
public IntegerValue addOsTaskStackSize(){
	IntegerValue newConfig = Autosar3xFactory.eINSTANCE.createIntegerValue();
	ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef)cOsTask.getDefinition()).getParameters(),PARAMETER_NAME_OSTASKSTACKSIZE);
	newConfig.setDefinition(cp);
	cOsTask.getParameterValues().add(newConfig);
	iOsTaskStackSize.add(newConfig);
	return newConfig;
}
		/**
		 * Wraps the schedule enumeration parameter and recognises only the literals FULL and NON.
		 */
		public static class OsTaskScheduleEnum extends GCEClass{
				private static String FULL = "FULL";
			private static String NON = "NON";
			private String value;
			private EnumerationValue iInstance;
			private static OsTaskScheduleEnum createFrom(Container md){
				OsTaskScheduleEnum obj = new OsTaskScheduleEnum();
				obj.iInstance = gce.findEnumParameter(md, PARAMETER_NAME_OSTASKSCHEDULE);
				String val = obj.iInstance.getValue();
				// An unset model value, or one that is neither literal, leaves value null.
				if (val == null) return obj;
				if(val.equals(FULL)) obj.value = FULL;if(val.equals(NON)) obj.value = NON;
				return obj;
			}
			public static String FULL(){return FULL;}
public static String NON(){return NON;}
			public List<String> getEnums(){ return Arrays.asList(new String[]{FULL,NON});}
			/**
			 * Compares the recognised literal only, so value must be set on this instance.
			 */
			public boolean equals(Object o){
				if(o instanceof OsTaskScheduleEnum){
					return value.equals(((OsTaskScheduleEnum) o).value);
				}
				return false;
			}
			public int hashCode(){
				return value.hashCode();
			}
			
			public String getValue(){
				return value;
			}
			/**
			 * val must be non-null. Any string other than the literals is ignored, leaving both
			 * the cached value and the model unchanged.
			 */
			public void setValue(String val){
				if(val.equals(FULL)){value = val; iInstance.setValue(val);}if(val.equals(NON)){value = val; iInstance.setValue(val);}			}
		}
		
		/**
		 * Parameter name OsTaskSchedule
		 */
		public static final String PARAMETER_NAME_OSTASKSCHEDULE = "OsTaskSchedule";
		
		public OsTaskScheduleEnum getOsTaskSchedule(){
			return iOsTaskSchedule;
		}
		
		public void setOsTaskSchedule(String v){
			iOsTaskSchedule.setValue(v);
		}
		
public Identifiable getOsTaskAccessingApplication(int index){
	return iOsTaskAccessingApplication.get(index).getValue();
}
public ReferenceValue getOsTaskAccessingApplicationReference(int index){
	return iOsTaskAccessingApplication.get(index);
}
public List<ReferenceValue> getOsTaskAccessingApplicationReferences(){
	return iOsTaskAccessingApplication;
}
public void setOsTaskAccessingApplication(int index,Identifiable v){
	iOsTaskAccessingApplication.get(index).setValue(v);
}

public void removeOsTaskAccessingApplication(int index){
	ReferenceValue old = iOsTaskAccessingApplication.remove(index);
	cOsTask.getReferenceValues().remove(old);
}
/**
 * Same cached list as getOsTaskAccessingApplicationReferences.
 */
public List<ReferenceValue> getOsTaskAccessingApplication(){
	return iOsTaskAccessingApplication;
}
/**
 * The new reference starts with no target; its definition comes from the container definition's
 * references, looked up by name.
 */
public ReferenceValue addOsTaskAccessingApplication(){
	ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
	ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef)cOsTask.getDefinition()).getReferences(),"OsTaskAccessingApplication");
	newConfig.setDefinition(cr);
	cOsTask.getReferenceValues().add(newConfig);
	iOsTaskAccessingApplication.add(newConfig);
	return newConfig;
}

public Identifiable getOsTaskEventRef(int index){
	return iOsTaskEventRef.get(index).getValue();
}
public ReferenceValue getOsTaskEventRefReference(int index){
	return iOsTaskEventRef.get(index);
}
public List<ReferenceValue> getOsTaskEventRefReferences(){
	return iOsTaskEventRef;
}
public void setOsTaskEventRef(int index,Identifiable v){
	iOsTaskEventRef.get(index).setValue(v);
}

public void removeOsTaskEventRef(int index){
	ReferenceValue old = iOsTaskEventRef.remove(index);
	cOsTask.getReferenceValues().remove(old);
}
public List<ReferenceValue> getOsTaskEventRef(){
	return iOsTaskEventRef;
}
public ReferenceValue addOsTaskEventRef(){
	ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
	ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef)cOsTask.getDefinition()).getReferences(),"OsTaskEventRef");
	newConfig.setDefinition(cr);
	cOsTask.getReferenceValues().add(newConfig);
	iOsTaskEventRef.add(newConfig);
	return newConfig;
}

public Identifiable getOsTaskResourceRef(int index){
	return iOsTaskResourceRef.get(index).getValue();
}
public ReferenceValue getOsTaskResourceRefReference(int index){
	return iOsTaskResourceRef.get(index);
}
public List<ReferenceValue> getOsTaskResourceRefReferences(){
	return iOsTaskResourceRef;
}
public void setOsTaskResourceRef(int index,Identifiable v){
	iOsTaskResourceRef.get(index).setValue(v);
}

public void removeOsTaskResourceRef(int index){
	ReferenceValue old = iOsTaskResourceRef.remove(index);
	cOsTask.getReferenceValues().remove(old);
}
public List<ReferenceValue> getOsTaskResourceRef(){
	return iOsTaskResourceRef;
}
public ReferenceValue addOsTaskResourceRef(){
	ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
	ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef)cOsTask.getDefinition()).getReferences(),"OsTaskResourceRef");
	newConfig.setDefinition(cr);
	cOsTask.getReferenceValues().add(newConfig);
	iOsTaskResourceRef.add(newConfig);
	return newConfig;
}

				
	}

		
	
	public static class OsScheduleTable extends GCEClass{
	
		/**
		 * Wraps one OsScheduleTableSync container. It has no sub-containers, so getContainers
		 * always returns an empty list.
		 */
		public static class OsScheduleTableSync extends GCEClass{
			
			/** Container name */
			public static final String CONTAINER_NAME = "OsScheduleTableSync";
			
			/**
			 * Parameter name OsScheduleTblExplicitPrecision
			 */
			public static final String PARAMETER_NAME_OSSCHEDULETBLEXPLICITPRECISION = "OsScheduleTblExplicitPrecision";
			/**
			 * Parameter name OsScheduleTblSyncStrategy
			 */
			public static final String PARAMETER_NAME_OSSCHEDULETBLSYNCSTRATEGY = "OsScheduleTblSyncStrategy";
			

			
			private Container cOsScheduleTableSync;
			private OsScheduleTable iParent;
			
			/// Parameter values
			private List<IntegerValue> iOsScheduleTblExplicitPrecision;
			private OsScheduleTblSyncStrategyEnum iOsScheduleTblSyncStrategy;
			public boolean equals(Object o){
				if(o instanceof OsScheduleTableSync){
					return cOsScheduleTableSync.equals(((OsScheduleTableSync) o).cOsScheduleTableSync);
				}
				return false;
			}
			
			public int hashCode(){
				return cOsScheduleTableSync.hashCode();
			}
			
public List<GCEClass> getContainers(){
	List<GCEClass> result = new ArrayList<GCEClass>();
	
	return result;
}
			
			public Container getContainer(){
				return this.cOsScheduleTableSync;
			}
			
			private static List<OsScheduleTableSync> createFrom(Container md, OsScheduleTable parent){
				List<OsScheduleTableSync> ilst = new ArrayList<OsScheduleTableSync>();
				List<Container> lst = gce.findContainers(md,CONTAINER_NAME);
				for (Container c:lst) {
				OsScheduleTableSync obj = new OsScheduleTableSync();
				obj.initialize(c,parent);
				ilst.add(obj);
				}
				return ilst;
			}
			
			public OsScheduleTableSync duplicate(){
				Container newContainer = gce.copyContainer(this.getContainer());
				int nb = 0;
				if (this.getContainer().getContainer() == null) {
					nb = this.getContainer().getModuleConfiguration().getContainers().size();
				}else{
					nb = this.getContainer().getContainer().getSubContainers().size();
				}
				newContainer.setShortName(newContainer.getShortName()+nb);
				OsScheduleTableSync newOsScheduleTableSync = new OsScheduleTableSync();
				newOsScheduleTableSync.initialize(newContainer, this.getParent());
				// The copy is added to the parent's sync list only; naming follows the same
				// sibling-count rule as OsTask.duplicate.
				this.getParent().getOsScheduleTableSync().add(newOsScheduleTableSync);
				return newOsScheduleTableSync;
			}
			
			public OsScheduleTableSync remove(){
				if (this.getContainer().getContainer() == null) {
					this.getContainer().getModuleConfiguration().getContainers().remove(this.getContainer());
				}else{
					this.getContainer().getContainer().getSubContainers().remove(this.getContainer());
				}
				this.iParent.getOsScheduleTableSync().remove(this);
				return this;
			}	
			private void initialize(Container c, OsScheduleTable parent){
				cOsScheduleTableSync = c;
				iParent = parent;
				
				
				iOsScheduleTblExplicitPrecision = gce.findIntegerParameters(c, PARAMETER_NAME_OSSCHEDULETBLEXPLICITPRECISION);
				iOsScheduleTblSyncStrategy = OsScheduleTblSyncStrategyEnum.createFrom(c);
				
			}
			
			public OsScheduleTable getParent(){
				return this.iParent;
			}
			
			
	public Integer getOsScheduleTblExplicitPrecision(int index){		if (iOsScheduleTblExplicitPrecision.get(index).getValue() == null){return null;}else{return iOsScheduleTblExplicitPrecision.get(index).getValue().intValue();}
	}
	
	public IntegerValue getOsScheduleTblExplicitPrecisionParameter(int index){
		return iOsScheduleTblExplicitPrecision.get(index);
	}
	public List<IntegerValue> getOsScheduleTblExplicitPrecision(){
		return iOsScheduleTblExplicitPrecision;
	}
	
	public void setOsScheduleTblExplicitPrecision(int index,BigInteger v){
		iOsScheduleTblExplicitPrecision.get(index).setValue(v);
	}
	
public void removeOsScheduleTblExplicitPrecision(int index){
	ParameterValue old = iOsScheduleTblExplicitPrecision.remove(index);
	cOsScheduleTableSync.getParameterValues().remove(old);
}
public IntegerValue addOsScheduleTblExplicitPrecision(){
	IntegerValue newConfig = Autosar3xFactory.eINSTANCE.createIntegerValue();
	ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef)cOsScheduleTableSync.getDefinition()).getParameters(),"OsScheduleTblExplicitPrecision");
	newConfig.setDefinition(cp);
	cOsScheduleTableSync.getParameterValues().add(newConfig);
	iOsScheduleTblExplicitPrecision.add(newConfig);
	return newConfig;
}


		public static class OsScheduleTblSyncStrategyEnum extends GCEClass{
				private static String EXPLICIT = "EXPLICIT";
			private static String IMPLICIT = "IMPLICIT";
			private static String NONE = "NONE";
			private String value;
			private EnumerationValue iInstance;
			/**
			 * value stays null when the model value is unset or is not EXPLICIT, IMPLICIT or NONE.
			 */
			private static OsScheduleTblSyncStrategyEnum createFrom(Container md){
				OsScheduleTblSyncStrategyEnum obj = new OsScheduleTblSyncStrategyEnum();
				obj.iInstance = gce.findEnumParameter(md, PARAMETER_NAME_OSSCHEDULETBLSYNCSTRATEGY);
				String val = obj.iInstance.getValue();
				if (val == null) return obj;
				if(val.equals(EXPLICIT)) obj.value = EXPLICIT;if(val.equals(IMPLICIT)) obj.value = IMPLICIT;if(val.equals(NONE)) obj.value = NONE;
				return obj;
			}
			public static String EXPLICIT(){return EXPLICIT;}
public static String IMPLICIT(){return IMPLICIT;}
public static String NONE(){return NONE;}
			public List<String> getEnums(){ return Arrays.asList(new String[]{EXPLICIT,IMPLICIT,NONE});}
			public boolean equals(Object o){
				if(o instanceof OsScheduleTblSyncStrategyEnum){
					return value.equals(((OsScheduleTblSyncStrategyEnum) o).value);
				}
				return false;
			}
			public int hashCode(){
				return value.hashCode();
			}
			
			public String getValue(){
				return value;
			}
			/**
			 * Same rule as the schedule enum: a null val fails, and an unrecognised string changes
			 * nothing.
			 */
			public void setValue(String val){
				if(val.equals(EXPLICIT)){value = val; iInstance.setValue(val);}if(val.equals(IMPLICIT)){value = val; iInstance.setValue(val);}if(val.equals(NONE)){value = val; iInstance.setValue(val);}			}
		}
		
		public OsScheduleTblSyncStrategyEnum getOsScheduleTblSyncStrategy(){
			return iOsScheduleTblSyncStrategy;
		}
		
		public void setOsScheduleTblSyncStrategy(String v){
			iOsScheduleTblSyncStrategy.setValue(v);
		}
		
	
		}
		
	
		
	}
	
}
