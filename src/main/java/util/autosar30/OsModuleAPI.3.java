package util.autosar30;

import autosar3x.ecucdescription.BooleanValue;
import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.FunctionNameValue;
import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.ecucdescription.ReferenceValue;
import autosar3x.ecucparameterdef.ConfigReference;
import autosar3x.ecucparameterdef.ParamConfContainerDef;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.util.Autosar3xFactory;

import com.geensys.ab.gce30.bswconfigapigen.java.GCE;
import com.geensys.ab.gce30.bswconfigapigen.java.GCEClass;
import java.util.ArrayList;
import java.util.List;

public class OsModuleAPI extends GCEClass {
	/**
	 * One helper instance is shared by every wrapper in this class.
	 */
	static GCE gce = new GCE();

	public static class OsApplication extends GCEClass {
		private Container cOsApplication;
		private OsModuleAPI iParent;
		private OsApplicationHooks iOsApplicationHooks;
		private List<OsApplicationTrustedFunction> iOsApplicationTrustedFunction;
		private BooleanValue iOsTrusted;
		private List<ReferenceValue> iOsAppAlarmRef;
		private List<ReferenceValue> iOsAppCounterRef;
		private List<ReferenceValue> iOsAppIsrRef;
		private List<ReferenceValue> iOsAppResourceRef;
		private List<ReferenceValue> iOsAppScheduleTableRef;
		private List<ReferenceValue> iOsAppTaskRef;
		private List<ReferenceValue> iOsRestartTask;

		/**
		 * Equality and hash follow the wrapped container, so two wrappers over the same container
		 * are interchangeable in lists and sets.
		 */
		@Override
		public boolean equals(Object o){
			if (o instanceof OsApplication)
				return cOsApplication.equals(((OsApplication)o).cOsApplication);
			return false;
		}

		@Override
		public int hashCode(){
			return cOsApplication.hashCode();
		}

		public static class OsApplicationTrustedFunction extends GCEClass {
			private Container cOsApplicationTrustedFunction;
			private OsApplication iParent;
			private FunctionNameValue iOsTrustedFunctionName;

			@Override
			public boolean equals(Object o){
				if (o instanceof OsApplicationTrustedFunction)
					return cOsApplicationTrustedFunction.equals(((OsApplicationTrustedFunction)o).cOsApplicationTrustedFunction);
				return false;
			}

			@Override
			public int hashCode(){
				return cOsApplicationTrustedFunction.hashCode();
			}

			/**
			 * A trusted function has no sub-containers, so a new empty list is returned on every
			 * call.
			 */
			public List<GCEClass> getContainers(){
				List<GCEClass> result = new ArrayList<GCEClass> ();
				return result;
			}

			public Container getContainer(){
				return cOsApplicationTrustedFunction;
			}

			/**
			 * Builds one wrapper per matching sub-container, in the finder's order. If none match,
			 * the result is an empty list.
			 */
			private static List<OsApplicationTrustedFunction> createFrom(Container md, OsApplication parent){
				List<OsApplicationTrustedFunction>ilst = new ArrayList<OsApplicationTrustedFunction>();
				List<Container> lst = gce.findContainers(md, "OsApplicationTrustedFunction");
				for (Container c : lst){
					OsApplicationTrustedFunction obj = new OsApplicationTrustedFunction();
					obj.initialize(c, parent);
					ilst.add(obj);
				}
				return ilst;
			}

			/**
			 * Copies this container and gives the copy the same short name with the current
			 * sibling count appended, e.g. "Fn" among three sibling containers becomes "Fn3". The
			 * copy is registered with the same parent wrapper.
			 */
			public OsApplicationTrustedFunction duplicate(){
				Container newContainer = gce.copyContainer(getContainer());
				int nb = 0;
				// A container with no enclosing container sits directly in the module
				// configuration, so its siblings are counted there instead.
				if (getContainer().getContainer() == null){
					nb = getContainer().getModuleConfiguration().getContainers().size();
				} else {
					nb = getContainer().getContainer().getSubContainers().size();
				}
				newContainer.setShortName(newContainer.getShortName() + nb);
				OsApplicationTrustedFunction newOsApplicationTrustedFunction = new OsApplicationTrustedFunction();
				newOsApplicationTrustedFunction.initialize(newContainer, getParent());
				getParent().getOsApplicationTrustedFunction().add(newOsApplicationTrustedFunction);
				return newOsApplicationTrustedFunction;
			}

			/**
			 * Detaches the container from whichever list holds it in the model, then drops this
			 * wrapper from the parent's list. Both steps are needed so the model and the wrapper
			 * list stay aligned.
			 */
			public OsApplicationTrustedFunction remove(){
				if (getContainer().getContainer() == null){
					getContainer().getModuleConfiguration().getContainers().remove(getContainer());
				} else {
					getContainer().getContainer().getSubContainers().remove(getContainer());
				}
				// Matches by container through equals, so any wrapper over the same container is
				// removed.
				iParent.getOsApplicationTrustedFunction().remove(this);
				return this;
			}

			private void initialize(Container c, OsApplication parent){
				cOsApplicationTrustedFunction = c;
				iParent = parent;
				iOsTrustedFunctionName = gce.findFunctionNameParameter(c, "OsTrustedFunctionName");
			}

			public OsApplication getParent(){
				return iParent;
			}

			public String getOsTrustedFunctionName(){
				return iOsTrustedFunctionName.getValue();
			}
			public FunctionNameValue getOsTrustedFunctionNameParameter(){
				return iOsTrustedFunctionName;
			}

			public void setOsTrustedFunctionName(String v){
				iOsTrustedFunctionName.setValue(v);
			}
		}

		public static class OsApplicationHooks extends GCEClass {
			private Container cOsApplicationHooks;
			private OsApplication iParent;
			private BooleanValue iOsAppErrorHook;
			private BooleanValue iOsAppShutdownHook;
			private BooleanValue iOsAppStartupHook;

			@Override
			public boolean equals(Object o){
				if (o instanceof OsApplicationHooks)
					return cOsApplicationHooks.equals(((OsApplicationHooks)o).cOsApplicationHooks);
				return false;
			}

			@Override
			public int hashCode(){
				return cOsApplicationHooks.hashCode();
			}

			public List<GCEClass> getContainers(){
				List<GCEClass> result = new ArrayList<GCEClass> ();
				return result;
			}

			public Container getContainer(){
				return cOsApplicationHooks;
			}

			/**
			 * Exactly one hooks wrapper per application, built over whatever container
			 * findContainer returns.
			 */
			private static OsApplicationHooks createFrom(Container md, OsApplication parent){
				OsApplicationHooks obj = new OsApplicationHooks();
				Container c = gce.findContainer(md, "OsApplicationHooks");
				obj.initialize(c, parent);
				return obj;
			}

			private void initialize(Container c, OsApplication parent){
				cOsApplicationHooks = c;
				iParent = parent;
				iOsAppErrorHook = gce.findBooleanParameter(c, "OsAppErrorHook");
				iOsAppShutdownHook = gce.findBooleanParameter(c, "OsAppShutdownHook");
				iOsAppStartupHook = gce.findBooleanParameter(c, "OsAppStartupHook");
			}

			public OsApplication getParent(){
				return iParent;
			}

			/**
			 * Returns null when the parameter has no value, so callers must tell unset apart from
			 * false.
			 */
			public Boolean getOsAppErrorHook(){
				if (iOsAppErrorHook.getValue() == null) return null;
				return iOsAppErrorHook.getValue().booleanValue();
			}
			public BooleanValue getOsAppErrorHookParameter(){
				return iOsAppErrorHook;
			}

			public void setOsAppErrorHook(Boolean v){
				iOsAppErrorHook.setValue(v);
			}

			public Boolean getOsAppShutdownHook(){
				if (iOsAppShutdownHook.getValue() == null) return null;
				return iOsAppShutdownHook.getValue().booleanValue();
			}
			public BooleanValue getOsAppShutdownHookParameter(){
				return iOsAppShutdownHook;
			}

			public void setOsAppShutdownHook(Boolean v){
				iOsAppShutdownHook.setValue(v);
			}

			public Boolean getOsAppStartupHook(){
				if (iOsAppStartupHook.getValue() == null) return null;
				return iOsAppStartupHook.getValue().booleanValue();
			}
			public BooleanValue getOsAppStartupHookParameter(){
				return iOsAppStartupHook;
			}

			public void setOsAppStartupHook(Boolean v){
				iOsAppStartupHook.setValue(v);
			}
		}




		/**
		 * Hooks come first, then trusted functions in list order.
		 */
		public List<GCEClass> getContainers(){
			List<GCEClass> result = new ArrayList<GCEClass> ();
			result.add(iOsApplicationHooks);
			result.addAll(iOsApplicationTrustedFunction);
			return result;
		}

		public Container getContainer(){
			return cOsApplication;
		}

		/**
		 * One wrapper per OsApplication container in the module configuration. If there are none,
		 * the result is an empty list.
		 */
		private static List<OsApplication> createFrom(ModuleConfiguration md, OsModuleAPI parent){
			List<OsApplication>ilst = new ArrayList<OsApplication>();
			List<Container> lst = gce.findContainers(md, "OsApplication");
			for (Container c : lst){
				OsApplication obj = new OsApplication();
				obj.initialize(c, parent);
				ilst.add(obj);
			}
			return ilst;
		}

		/**
		 * Same naming rule as OsApplicationTrustedFunction.duplicate: short name plus sibling
		 * count, e.g. "App" with two siblings gives "App2".
		 */
		public OsApplication duplicate(){
			Container newContainer = gce.copyContainer(getContainer());
			int nb = 0;
			if (getContainer().getContainer() == null){
				nb = getContainer().getModuleConfiguration().getContainers().size();
			} else {
				nb = getContainer().getContainer().getSubContainers().size();
			}
			newContainer.setShortName(newContainer.getShortName() + nb);
			OsApplication newOsApplication = new OsApplication();
			newOsApplication.initialize(newContainer, getParent());
			getParent().getOsApplication().add(newOsApplication);
			return newOsApplication;
		}

		public OsApplication remove(){
			if (getContainer().getContainer() == null){
				getContainer().getModuleConfiguration().getContainers().remove(getContainer());
			} else {
				getContainer().getContainer().getSubContainers().remove(getContainer());
			}
			iParent.getOsApplication().remove(this);
			return this;
		}

		/**
		 * Child wrappers receive this object as their parent, so they are built after iParent is
		 * set. Each reference list keeps the order the finder returns.
		 */
		private void initialize(Container c, OsModuleAPI parent){
			cOsApplication = c;
			iParent = parent;

			iOsApplicationHooks = OsApplicationHooks.createFrom(c, this);
			iOsApplicationTrustedFunction = OsApplicationTrustedFunction.createFrom(c, this);

			iOsTrusted = gce.findBooleanParameter(c, "OsTrusted");

			iOsAppAlarmRef = gce.findReferenceParameters(c, "OsAppAlarmRef");
			iOsAppCounterRef = gce.findReferenceParameters(c, "OsAppCounterRef");
			iOsAppIsrRef = gce.findReferenceParameters(c, "OsAppIsrRef");
			iOsAppResourceRef = gce.findReferenceParameters(c, "OsAppResourceRef");
			iOsAppScheduleTableRef = gce.findReferenceParameters(c, "OsAppScheduleTableRef");
			iOsAppTaskRef = gce.findReferenceParameters(c, "OsAppTaskRef");
			iOsRestartTask = gce.findReferenceParameters(c, "OsRestartTask");
		}

		public OsModuleAPI getParent(){
			return iParent;
		}

		public OsApplicationHooks getOsApplicationHooks(){
			return iOsApplicationHooks;
		}


		public List<OsApplicationTrustedFunction> getOsApplicationTrustedFunction(){
			return iOsApplicationTrustedFunction;
		}
		/**
		 * The new wrapper is listed before it is initialized. The assignment below is repeated by
		 * initialize.
		 */
		public OsApplicationTrustedFunction addOsApplicationTrustedFunction(){
			Container cont = gce.addContainer(cOsApplication, "OsApplicationTrustedFunction");
			OsApplicationTrustedFunction obj = new OsApplicationTrustedFunction();
			iOsApplicationTrustedFunction.add(obj);
			obj.cOsApplicationTrustedFunction = cont;
			obj.initialize(cont, this);
			return obj;
		}
		public void removeOsApplicationTrustedFunction(int index){
			// The index refers to the wrapper list. An index out of range throws before the model
			// is touched.
			Container old = iOsApplicationTrustedFunction.remove(index).getContainer();
			cOsApplication.getSubContainers().remove(old);
		}


		/**
		 * Three-state: null means unset, otherwise the stored flag.
		 */
		public Boolean getOsTrusted(){
			if (iOsTrusted.getValue() == null) return null;
			return iOsTrusted.getValue().booleanValue();
		}
		public BooleanValue getOsTrustedParameter(){
			return iOsTrusted;
		}

		public void setOsTrusted(Boolean v){
			iOsTrusted.setValue(v);
		}

		public Identifiable getOsAppAlarmRef(int index){
			return iOsAppAlarmRef.get(index).getValue();
		}
		public ReferenceValue getOsAppAlarmRefReference(int index){
			return iOsAppAlarmRef.get(index);
		}
		public List<ReferenceValue> getOsAppAlarmRefReferences(){
			return iOsAppAlarmRef;
		}
		public void setOsAppAlarmRef(int index, Identifiable v){
			iOsAppAlarmRef.get(index).setValue(v);
		}

		public void removeOsAppAlarmRef(int index){
			// The index counts only OsAppAlarmRef entries. The container's reference value list
			// mixes every reference kind, so the value is removed by identity there, not by
			// position.
			ReferenceValue old = iOsAppAlarmRef.remove(index);
			cOsApplication.getReferenceValues().remove(old);
		}
		/**
		 * Returns the live list. Adding or removing through it does not change the container's
		 * reference values.
		 */
		public List<ReferenceValue> getOsAppAlarmRef(){
			return iOsAppAlarmRef;
		}

		/**
		 * The new reference gets only its definition and has no target until setOsAppAlarmRef is
		 * called. It is appended to both the container and the wrapper list, keeping their
		 * relative order the same.
		 */
		public ReferenceValue addOsAppAlarmRef(){
			ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
			// Throws ClassCastException if the container's definition is not a
			// ParamConfContainerDef.
			ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef) cOsApplication.getDefinition()).getReferences(), "OsAppAlarmRef");
			newConfig.setDefinition(cr);
			cOsApplication.getReferenceValues().add(newConfig);
			iOsAppAlarmRef.add(newConfig);
			return newConfig;
		}


		public Identifiable getOsAppCounterRef(int index){
			return iOsAppCounterRef.get(index).getValue();
		}
		public ReferenceValue getOsAppCounterRefReference(int index){
			return iOsAppCounterRef.get(index);
		}
		public List<ReferenceValue> getOsAppCounterRefReferences(){
			return iOsAppCounterRef;
		}
		public void setOsAppCounterRef(int index, Identifiable v){
			iOsAppCounterRef.get(index).setValue(v);
		}

		/**
		 * Same rule as removeOsAppAlarmRef: the index is per kind, and removal in the container is
		 * by identity.
		 */
		public void removeOsAppCounterRef(int index){
			ReferenceValue old = iOsAppCounterRef.remove(index);
			cOsApplication.getReferenceValues().remove(old);
		}
		public List<ReferenceValue> getOsAppCounterRef(){
			return iOsAppCounterRef;
		}

		/**
		 * Creates an unset reference bound to the OsAppCounterRef definition and records it in
		 * both lists.
		 */
		public ReferenceValue addOsAppCounterRef(){
			ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
			ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef) cOsApplication.getDefinition()).getReferences(), "OsAppCounterRef");
			newConfig.setDefinition(cr);
			cOsApplication.getReferenceValues().add(newConfig);
			iOsAppCounterRef.add(newConfig);
			return newConfig;
		}


		public Identifiable getOsAppIsrRef(int index){
			return iOsAppIsrRef.get(index).getValue();
		}
		public ReferenceValue getOsAppIsrRefReference(int index){
			return iOsAppIsrRef.get(index);
		}
		public List<ReferenceValue> getOsAppIsrRefReferences(){
			return iOsAppIsrRef;
		}
		public void setOsAppIsrRef(int index, Identifiable v){
			iOsAppIsrRef.get(index).setValue(v);
		}

		public void removeOsAppIsrRef(int index){
			ReferenceValue old = iOsAppIsrRef.remove(index);
			cOsApplication.getReferenceValues().remove(old);
		}
		public List<ReferenceValue> getOsAppIsrRef(){
			return iOsAppIsrRef;
		}

		public ReferenceValue addOsAppIsrRef(){
			ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
			ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef) cOsApplication.getDefinition()).getReferences(), "OsAppIsrRef");
			newConfig.setDefinition(cr);
			cOsApplication.getReferenceValues().add(newConfig);
			iOsAppIsrRef.add(newConfig);
			return newConfig;
		}


		public Identifiable getOsAppResourceRef(int index){
			return iOsAppResourceRef.get(index).getValue();
		}
		public ReferenceValue getOsAppResourceRefReference(int index){
			return iOsAppResourceRef.get(index);
		}
		public List<ReferenceValue> getOsAppResourceRefReferences(){
			return iOsAppResourceRef;
		}
		public void setOsAppResourceRef(int index, Identifiable v){
			iOsAppResourceRef.get(index).setValue(v);
		}

		public void removeOsAppResourceRef(int index){
			ReferenceValue old = iOsAppResourceRef.remove(index);
			cOsApplication.getReferenceValues().remove(old);
		}
		public List<ReferenceValue> getOsAppResourceRef(){
			return iOsAppResourceRef;
		}

		public ReferenceValue addOsAppResourceRef(){
			ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
			ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef) cOsApplication.getDefinition()).getReferences(), "OsAppResourceRef");
			newConfig.setDefinition(cr);
			cOsApplication.getReferenceValues().add(newConfig);
			iOsAppResourceRef.add(newConfig);
			return newConfig;
		}


		public Identifiable getOsAppScheduleTableRef(int index){
			return iOsAppScheduleTableRef.get(index).getValue();
		}
		public ReferenceValue getOsAppScheduleTableRefReference(int index){
			return iOsAppScheduleTableRef.get(index);
		}
		public List<ReferenceValue> getOsAppScheduleTableRefReferences(){
			return iOsAppScheduleTableRef;
		}
		public void setOsAppScheduleTableRef(int index, Identifiable v){
			iOsAppScheduleTableRef.get(index).setValue(v);
		}

		public void removeOsAppScheduleTableRef(int index){
			ReferenceValue old = iOsAppScheduleTableRef.remove(index);
			cOsApplication.getReferenceValues().remove(old);
		}
		public List<ReferenceValue> getOsAppScheduleTableRef(){
			return iOsAppScheduleTableRef;
		}

		public ReferenceValue addOsAppScheduleTableRef(){
			ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
			ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef) cOsApplication.getDefinition()).getReferences(), "OsAppScheduleTableRef");
			newConfig.setDefinition(cr);
			cOsApplication.getReferenceValues().add(newConfig);
			iOsAppScheduleTableRef.add(newConfig);
			return newConfig;
		}


		public Identifiable getOsAppTaskRef(int index){
			return iOsAppTaskRef.get(index).getValue();
		}
		public ReferenceValue getOsAppTaskRefReference(int index){
			return iOsAppTaskRef.get(index);
		}
		public List<ReferenceValue> getOsAppTaskRefReferences(){
			return iOsAppTaskRef;
		}
		public void setOsAppTaskRef(int index, Identifiable v){
			iOsAppTaskRef.get(index).setValue(v);
		}

		public void removeOsAppTaskRef(int index){
			ReferenceValue old = iOsAppTaskRef.remove(index);
			cOsApplication.getReferenceValues().remove(old);
		}
		public List<ReferenceValue> getOsAppTaskRef(){
			return iOsAppTaskRef;
		}

		public ReferenceValue addOsAppTaskRef(){
			ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
			ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef) cOsApplication.getDefinition()).getReferences(), "OsAppTaskRef");
			newConfig.setDefinition(cr);
			cOsApplication.getReferenceValues().add(newConfig);
			iOsAppTaskRef.add(newConfig);
			return newConfig;
		}


		public Identifiable getOsRestartTask(int index){
			return iOsRestartTask.get(index).getValue();
		}
		public ReferenceValue getOsRestartTaskReference(int index){
			return iOsRestartTask.get(index);
		}
		public List<ReferenceValue> getOsRestartTaskReferences(){
			return iOsRestartTask;
		}
		public void setOsRestartTask(int index, Identifiable v){
			iOsRestartTask.get(index).setValue(v);
		}

		/**
		 * The index is into the OsRestartTask list only.
		 */
		public void removeOsRestartTask(int index){
			ReferenceValue old = iOsRestartTask.remove(index);
			cOsApplication.getReferenceValues().remove(old);
		}
		public List<ReferenceValue> getOsRestartTask(){
			return iOsRestartTask;
		}

		/**
		 * The new entry has no target until setOsRestartTask is called.
		 */
		public ReferenceValue addOsRestartTask(){
			ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
			ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef) cOsApplication.getDefinition()).getReferences(), "OsRestartTask");
			newConfig.setDefinition(cr);
			cOsApplication.getReferenceValues().add(newConfig);
			iOsRestartTask.add(newConfig);
			return newConfig;
		}


	}

}
