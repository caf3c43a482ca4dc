package util.autosar30;
import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.ecucdescription.ReferenceValue;
import autosar3x.ecucparameterdef.ConfigReference;
import autosar3x.ecucparameterdef.ParamConfContainerDef;
import autosar3x.genericstructure.infrastructure.autosar.ARPackage;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.util.Autosar3xFactory;

import com.geensys.ab.gce30.bswconfigapigen.java.GCE;
import com.geensys.ab.gce30.bswconfigapigen.java.GCEClass;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Wraps one Os module configuration and keeps a wrapper list per container type that mirrors the
 * module's containers. The add and remove methods change the list and the model together.
 */
public class OsModuleAPI extends GCEClass {
	/* default */ static GCE gce = new GCE();
	private ModuleConfiguration cOs;
	private List<OsAlarm> iOsAlarm;
	private List<OsAppMode> iOsAppMode;
	private List<OsApplication> iOsApplication;
	private List<OsCounter> iOsCounter;
	private List<OsEvent> iOsEvent;
	private List<OsIsr> iOsIsr;
	private OsOS iOsOS;
	private List<OsResource> iOsResource;
	private List<OsScheduleTable> iOsScheduleTable;
	private List<OsTask> iOsTask;

	/**
	 * Builds a new list on each call. OsOS is a single object, so it is added as one element
	 * rather than as a list.
	 */
	public List<? extends GCEClass> getContainers() {
		List<GCEClass> result = new ArrayList<>();
		result.addAll(iOsAlarm);
		result.addAll(iOsAppMode);
		result.addAll(iOsApplication);
		result.addAll(iOsCounter);
		result.addAll(iOsEvent);
		result.addAll(iOsIsr);
		result.add(iOsOS);
		result.addAll(iOsResource);
		result.addAll(iOsScheduleTable);
		result.addAll(iOsTask);
		return result;
	}

	/**
	 * Returns the cached wrapper for this configuration while it is still reachable. Otherwise it
	 * builds a new one and caches it. Two calls with the same configuration share one set of
	 * lists.
	 */
	public static OsModuleAPI from(ModuleConfiguration mc) {
		WeakReference<OsModuleAPI> w = apiMap.get(mc);
		if (w != null ) {
			OsModuleAPI obj = w.get();
			if (obj != null) {
				return obj;
			}
		}
		OsModuleAPI obj = new OsModuleAPI();
		obj.cOs = mc;
		obj.initialize();
		apiMap.put(mc, new WeakReference<>(obj));
		return obj;
	}
	/**
	 * Values are weak references because each wrapper holds its key in cOs. A strong value would
	 * keep the key reachable and the entry would never be cleared.
	 */
	private static WeakHashMap<ModuleConfiguration, WeakReference<OsModuleAPI>> apiMap = new WeakHashMap<>();

	/**
	 * Not cached: every call builds a fresh wrapper. Two wrappers over the same module are equal
	 * but have separate lists, so adding through one does not show up in the other's lists.
	 */
	public static OsModuleAPI from(ARPackage arp) {
		OsModuleAPI obj = new OsModuleAPI();
		obj.cOs = gce.findModule(arp, "Os");
		obj.initialize();
		return obj;
	}

	private  OsModuleAPI() {
	}

	/**
	 * Creates a new module in the package rather than looking one up.
	 */
	public  OsModuleAPI(ARPackage arp) {
		ModuleConfiguration mc = gce.addModule(arp, this.getClass());
		cOs = mc;
		initialize();
	}
	public ModuleConfiguration getModuleConfiguration() {
		return cOs;
	}

	/**
	 * Equality and hash follow the wrapped configuration only, so separate wrappers over the same
	 * module compare equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof OsModuleAPI) {
			return this.cOs.equals(((OsModuleAPI)o).cOs);
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return cOs.hashCode();
	}

	/**
	 * Reads the existing containers once. Containers added to the model later without going
	 * through this class are not picked up.
	 */
	private void initialize() {
		iOsAlarm = OsAlarm.createFrom(cOs, this);
		iOsAppMode = OsAppMode.createFrom(cOs, this);
		iOsApplication = OsApplication.createFrom(cOs, this);
		iOsCounter = OsCounter.createFrom(cOs, this);
		iOsEvent = OsEvent.createFrom(cOs, this);
		iOsIsr = OsIsr.createFrom(cOs, this);
		iOsOS = OsOS.createFrom(cOs, this);
		iOsResource = OsResource.createFrom(cOs, this);
		iOsScheduleTable = OsScheduleTable.createFrom(cOs, this);
		iOsTask = OsTask.createFrom(cOs, this);
	}

	/**
	 * Returns the live list. Adding or removing through it does not touch the module
	 * configuration.
	 */
	public List<OsAlarm> getOsAlarm() {
		return iOsAlarm;
	}

	/**
	 * The new container is appended to the model and the wrapper list in the same call, which
	 * keeps both in step.
	 */
	public OsAlarm addOsAlarm() {
		Container cont = gce.addContainer(cOs, "OsAlarm");
		OsAlarm obj = new OsAlarm();
		iOsAlarm.add(obj);
		obj.cOsAlarm = cont;
		obj.initialize(cont, this);
		return obj;
	}

	/**
	 * The list removal runs first, so a bad index throws before the model is changed.
	 */
	public void removeOsAlarm(int index) {
		Container old = iOsAlarm.remove(index).getContainer();
		cOs.getContainers().remove(old);
	}

	public List<OsAppMode> getOsAppMode() {
		return iOsAppMode;
	}

	public OsAppMode addOsAppMode() {
		Container cont = gce.addContainer(cOs, "OsAppMode");
		OsAppMode obj = new OsAppMode();
		iOsAppMode.add(obj);
		obj.cOsAppMode = cont;
		obj.initialize(cont, this);
		return obj;
	}

	public void removeOsAppMode(int index) {
		Container old = iOsAppMode.remove(index).getContainer();
		cOs.getContainers().remove(old);
	}

	public List<OsApplication> getOsApplication() {
		return iOsApplication;
	}

	public OsApplication addOsApplication() {
		Container cont = gce.addContainer(cOs, "OsApplication");
		OsApplication obj = new OsApplication();
		iOsApplication.add(obj);
		obj.cOsApplication = cont;
		obj.initialize(cont, this);
		return obj;
	}

	public void removeOsApplication(int index) {
		Container old = iOsApplication.remove(index).getContainer();
		cOs.getContainers().remove(old);
	}

	public List<OsCounter> getOsCounter() {
		return iOsCounter;
	}

	public OsCounter addOsCounter() {
		Container cont = gce.addContainer(cOs, "OsCounter");
		OsCounter obj = new OsCounter();
		iOsCounter.add(obj);
		obj.cOsCounter = cont;
		obj.initialize(cont, this);
		return obj;
	}

	public void removeOsCounter(int index) {
		Container old = iOsCounter.remove(index).getContainer();
		cOs.getContainers().remove(old);
	}

	public List<OsEvent> getOsEvent() {
		return iOsEvent;
	}

	public OsEvent addOsEvent() {
		Container cont = gce.addContainer(cOs, "OsEvent");
		OsEvent obj = new OsEvent();
		iOsEvent.add(obj);
		obj.cOsEvent = cont;
		obj.initialize(cont, this);
		return obj;
	}

	public void removeOsEvent(int index) {
		Container old = iOsEvent.remove(index).getContainer();
		cOs.getContainers().remove(old);
	}

	public List<OsIsr> getOsIsr() {
		return iOsIsr;
	}

	public OsIsr addOsIsr() {
		Container cont = gce.addContainer(cOs, "OsIsr");
		OsIsr obj = new OsIsr();
		iOsIsr.add(obj);
		obj.cOsIsr = cont;
		obj.initialize(cont, this);
		return obj;
	}

	public void removeOsIsr(int index) {
		Container old = iOsIsr.remove(index).getContainer();
		cOs.getContainers().remove(old);
	}

	public OsOS getOsOS() {
		return iOsOS;
	}

	public List<OsResource> getOsResource() {
		return iOsResource;
	}

	public OsResource addOsResource() {
		Container cont = gce.addContainer(cOs, "OsResource");
		OsResource obj = new OsResource();
		iOsResource.add(obj);
		obj.cOsResource = cont;
		obj.initialize(cont, this);
		return obj;
	}

	public void removeOsResource(int index) {
		Container old = iOsResource.remove(index).getContainer();
		cOs.getContainers().remove(old);
	}

	public List<OsScheduleTable> getOsScheduleTable() {
		return iOsScheduleTable;
	}

	public OsScheduleTable addOsScheduleTable() {
		Container cont = gce.addContainer(cOs, "OsScheduleTable");
		OsScheduleTable obj = new OsScheduleTable();
		iOsScheduleTable.add(obj);
		obj.cOsScheduleTable = cont;
		obj.initialize(cont, this);
		return obj;
	}

	public void removeOsScheduleTable(int index) {
		Container old = iOsScheduleTable.remove(index).getContainer();
		cOs.getContainers().remove(old);
	}

	public List<OsTask> getOsTask() {
		return iOsTask;
	}

	public OsTask addOsTask() {
		Container cont = gce.addContainer(cOs, "OsTask");
		OsTask obj = new OsTask();
		iOsTask.add(obj);
		obj.cOsTask = cont;
		obj.initialize(cont, this);
		return obj;
	}

	public void removeOsTask(int index) {
		Container old = iOsTask.remove(index).getContainer();
		cOs.getContainers().remove(old);
	}

	public static class OsAlarm extends GCEClass {
		/**
		 * Shared by every OsAlarm, not set per alarm. -1 keeps all action containers. Values 0 to
		 * 3 keep only the matching action. The setting applies to every alarm built afterwards,
		 * including those from from(), addOsAlarm and duplicate.
		 */
		static int choiceOsAlarmAction = -1;
		private Container cOsAlarm;
		private OsModuleAPI iParent;
		private List <OsAlarmActivateTask> iOsAlarmActivateTask;
		private List <OsAlarmCallback> iOsAlarmCallback;
		private List <OsAlarmIncrementCounter> iOsAlarmIncrementCounter;
		private List <OsAlarmSetEvent> iOsAlarmSetEvent;
		private List <OsAlarmAutostart> iOsAlarmAutostart;
		private List<ReferenceValue>  iOsAlarmAccessingApplication;
		private ReferenceValue  iOsAlarmCounterRef;
		@Override
		public boolean equals(Object o) {
			if (o instanceof OsAlarm) {
				return this.cOsAlarm.equals(((OsAlarm)o).cOsAlarm);
			} else {
				return false;
			}
		}

		@Override
		public int hashCode() {
			return cOsAlarm.hashCode();
		}

		public List<GCEClass> getContainers() {
			List<GCEClass> result = new ArrayList<>();
			result.addAll(iOsAlarmActivateTask);
			result.addAll(iOsAlarmCallback);
			result.addAll(iOsAlarmIncrementCounter);
			result.addAll(iOsAlarmSetEvent);
			result.addAll(iOsAlarmAutostart);
			return result;
		}

		public Container getContainer() {
			return cOsAlarm;
		}

		private static List<OsAlarm> createFrom(ModuleConfiguration md, OsModuleAPI parent) {
			List<OsAlarm> ilst = new ArrayList<OsAlarm>();
			List<Container> lst = gce.findContainers(md, "OsAlarm");
			for (Container c : lst) {
				OsAlarm obj = new OsAlarm();
				obj.initialize(c, parent);
				ilst.add(obj);
			}
			return ilst;
		}

		/** GCE copy duplicate function for container OsAlarm
		 */
		public OsAlarm duplicate() {
			// The copy gets its short name plus the number of containers its parent holds at this
			// point. A parent holding 3 turns "A" into "A3".
			Container newContainer = gce.copyContainer(getContainer());
			int nb = 0;
			// A container with no parent container sits directly in the module configuration.
			if (getContainer().getContainer() == null) {
				nb = (getContainer().getModuleConfiguration()).getContainers().size();
			} else {
				nb = (getContainer().getContainer()).getSubContainers().size();
			}
			newContainer.setShortName(newContainer.getShortName() + nb);
			OsAlarm newOsAlarm = new OsAlarm();
			// The copy is initialized under the current action choice, so it can lose action
			// sub-containers the original still has.
			newOsAlarm.initialize(newContainer, this.getParent());
			this.getParent().getOsAlarm().add(newOsAlarm);
			return newOsAlarm;
		}

		/** GCE remove function for container OsAlarm
		 */
		public OsAlarm remove() {
			// A top-level container is removed from the module's list, a nested one from its
			// parent container's list.
			if (this.getContainer().getContainer() == null) {
				this.getContainer().getModuleConfiguration().getContainers().remove(this.getContainer());
			} else {
				this.getContainer().getContainer().getSubContainers().remove(this.getContainer());
			}
			// Removes the wrapper whose container is equal to this one, because equals compares
			// containers.
			iParent.getOsAlarm().remove(this);
			return this;
		}

		public static void setOsAlarmActionToOsAlarmActivateTask() {
			choiceOsAlarmAction = 0;
		}

		public static void setOsAlarmActionToOsAlarmCallback() {
			choiceOsAlarmAction = 1;
		}

		public static void setOsAlarmActionToOsAlarmIncrementCounter() {
			choiceOsAlarmAction = 2;
		}

		public static void setOsAlarmActionToOsAlarmSetEvent() {
			choiceOsAlarmAction = 3;
		}

		public static void resetOsAlarmAction() {
			choiceOsAlarmAction = -1;
		}

		private void initialize(Container c, OsModuleAPI parent) {
			cOsAlarm = c;
			iParent = parent;
			// When an action choice is set, the containers of the other actions are dropped
			iOsAlarmActivateTask = OsAlarmActivateTask.createFrom(c, this);
			if ((choiceOsAlarmAction != 0) && (choiceOsAlarmAction != -1)) {
				// Always removes index 0 until the list is empty, since each removal shifts the
				// rest down.
				while (iOsAlarmActivateTask.size() > 0) {
					removeOsAlarmActivateTask(0);
				}
			}
			iOsAlarmCallback = OsAlarmCallback.createFrom(c, this);
			if ((choiceOsAlarmAction != 1) && (choiceOsAlarmAction != -1)) {
				while (iOsAlarmCallback.size() > 0) {
					removeOsAlarmCallback(0);
				}
			}
			iOsAlarmIncrementCounter = OsAlarmIncrementCounter.createFrom(c, this);
			if ((choiceOsAlarmAction != 2) && (choiceOsAlarmAction != -1)) {
				while (iOsAlarmIncrementCounter.size() > 0) {
					removeOsAlarmIncrementCounter(0);
				}
			}
			iOsAlarmSetEvent = OsAlarmSetEvent.createFrom(c, this);
			if ((choiceOsAlarmAction != 3) && (choiceOsAlarmAction != -1)) {
				while (iOsAlarmSetEvent.size() > 0) {
					removeOsAlarmSetEvent(0);
				}
			}
			iOsAlarmAutostart = OsAlarmAutostart.createFrom(c, this);
			// Cached at initialize. Reference values added to the container later by other means
			// are not seen.
			iOsAlarmAccessingApplication = gce.findReferenceParameters(c, "OsAlarmAccessingApplication");
			iOsAlarmCounterRef = gce.findReferenceParameter(c, "OsAlarmCounterRef");
		}

		public OsModuleAPI getParent() {
			return iParent;
		}

		public List<OsAlarmActivateTask> getOsAlarmActivateTask() {
			return iOsAlarmActivateTask;
		}

		public List<OsAlarmCallback> getOsAlarmCallback() {
			return iOsAlarmCallback;
		}

		public List<OsAlarmIncrementCounter> getOsAlarmIncrementCounter() {
			return iOsAlarmIncrementCounter;
		}

		public List<OsAlarmSetEvent> getOsAlarmSetEvent() {
			return iOsAlarmSetEvent;
		}

		public List<OsAlarmAutostart> getOsAlarmAutostart() {
			return iOsAlarmAutostart;
		}

		public OsAlarmActivateTask addOsAlarmActivateTask() {
			Container cont = gce.addContainer(cOsAlarm, "OsAlarmActivateTask");
			OsAlarmActivateTask obj = new OsAlarmActivateTask();
			iOsAlarmActivateTask.add(obj);
			obj.cOsAlarmActivateTask = cont;
			obj.initialize(cont, this);
			return obj;
		}

		public void removeOsAlarmActivateTask(int index) {
			Container old = iOsAlarmActivateTask.remove(index).getContainer();
			cOsAlarm.getSubContainers().remove(old);
		}

		public OsAlarmCallback addOsAlarmCallback() {
			Container cont = gce.addContainer(cOsAlarm, "OsAlarmCallback");
			OsAlarmCallback obj = new OsAlarmCallback();
			iOsAlarmCallback.add(obj);
			obj.cOsAlarmCallback = cont;
			obj.initialize(cont, this);
			return obj;
		}

		public void removeOsAlarmCallback(int index) {
			Container old = iOsAlarmCallback.remove(index).getContainer();
			cOsAlarm.getSubContainers().remove(old);
		}

		public OsAlarmIncrementCounter addOsAlarmIncrementCounter() {
			Container cont = gce.addContainer(cOsAlarm, "OsAlarmIncrementCounter");
			OsAlarmIncrementCounter obj = new OsAlarmIncrementCounter();
			iOsAlarmIncrementCounter.add(obj);
			obj.cOsAlarmIncrementCounter = cont;
			obj.initialize(cont, this);
			return obj;
		}

		public void removeOsAlarmIncrementCounter(int index) {
			Container old = iOsAlarmIncrementCounter.remove(index).getContainer();
			cOsAlarm.getSubContainers().remove(old);
		}

		public OsAlarmSetEvent addOsAlarmSetEvent() {
			Container cont = gce.addContainer(cOsAlarm, "OsAlarmSetEvent");
			OsAlarmSetEvent obj = new OsAlarmSetEvent();
			iOsAlarmSetEvent.add(obj);
			obj.cOsAlarmSetEvent = cont;
			obj.initialize(cont, this);
			return obj;
		}

		public void removeOsAlarmSetEvent(int index) {
			Container old = iOsAlarmSetEvent.remove(index).getContainer();
			cOsAlarm.getSubContainers().remove(old);
		}

		public OsAlarmAutostart addOsAlarmAutostart() {
			Container cont = gce.addContainer(cOsAlarm, "OsAlarmAutostart");
			OsAlarmAutostart obj = new OsAlarmAutostart();
			iOsAlarmAutostart.add(obj);
			obj.cOsAlarmAutostart = cont;
			obj.initialize(cont, this);
			return obj;
		}

		public void removeOsAlarmAutostart(int index) {
			Container old = iOsAlarmAutostart.remove(index).getContainer();
			cOsAlarm.getSubContainers().remove(old);
		}
		public Identifiable  getOsAlarmAccessingApplication(int index) {
			return iOsAlarmAccessingApplication.get(index).getValue();
		}

		public ReferenceValue  getOsAlarmAccessingApplicationReference(int index) {
			return iOsAlarmAccessingApplication.get(index);
		}

		public List<ReferenceValue> getOsAlarmAccessingApplicationReferences() {
			return iOsAlarmAccessingApplication;
		}

		public void setOsAlarmAccessingApplication(int index, Identifiable  v) {
			iOsAlarmAccessingApplication.get(index).setValue(v);
		}
		/**
		 * Drops the value from both the wrapper list and the container so the two stay in step.
		 */
		public void removeOsAlarmAccessingApplication(int index) {
			ReferenceValue  old = iOsAlarmAccessingApplication.remove(index);
			cOsAlarm.getReferenceValues().remove(old);
		}

		public List<ReferenceValue> getOsAlarmAccessingApplication() {
			return iOsAlarmAccessingApplication;
		}

		/**
		 * The new value is appended to the container and the wrapper list together. Adding to only
		 * one of them would make the indexes of the two disagree.
		 */
		public ReferenceValue addOsAlarmAccessingApplication() {
			ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
			// Assumes the alarm container's definition is a ParamConfContainerDef. Any other
			// definition type throws ClassCastException here.
			ConfigReference cr  = gce.findConfigReference( ((ParamConfContainerDef)cOsAlarm.getDefinition()).getReferences(), "OsAlarmAccessingApplication");
			newConfig.setDefinition(cr);
			cOsAlarm.getReferenceValues().add(newConfig);
			iOsAlarmAccessingApplication.add(newConfig);
			return newConfig;
		}
		/**
		 * Reads the reference found at initialize. If none was found there, this call has nothing
		 * to dereference.
		 */
		public Identifiable  getOsAlarmCounterRef() {
			return iOsAlarmCounterRef.getValue();
		}

		public ReferenceValue  getOsAlarmCounterRefReference() {
			return iOsAlarmCounterRef;
		}

		public void setOsAlarmCounterRef(Identifiable  v) {
			iOsAlarmCounterRef.setValue(v);
		}

		public static class OsAlarmActivateTask extends GCEClass {
			private Container cOsAlarmActivateTask;
			private OsAlarm iParent;
			private ReferenceValue  iOsAlarmActivateTaskRef;
			@Override
			public boolean equals(Object o) {
				if (o instanceof OsAlarmActivateTask) {
					return this.cOsAlarmActivateTask.equals(((OsAlarmActivateTask)o).cOsAlarmActivateTask);
				} else {
					return false;
				}
			}

			@Override
			public int hashCode() {
				return cOsAlarmActivateTask.hashCode();
			}

			/**
			 * No sub-containers, so the result is always a new empty list.
			 */
			public List<GCEClass> getContainers() {
				List<GCEClass> result = new ArrayList<>();
				return result;
			}

			public Container getContainer() {
				return cOsAlarmActivateTask;
			}

			private static List<OsAlarmActivateTask> createFrom(Container md, OsAlarm parent) {
				List<OsAlarmActivateTask> ilst = new ArrayList<OsAlarmActivateTask>();
				List<Container> lst = gce.findContainers(md, "OsAlarmActivateTask");
				for (Container c : lst) {
					OsAlarmActivateTask obj = new OsAlarmActivateTask();
					obj.initialize(c, parent);
					ilst.add(obj);
				}
				return ilst;
			}

			/** GCE copy duplicate function for container OsAlarmActivateTask
			 */
			public OsAlarmActivateTask duplicate() {
				Container newContainer = gce.copyContainer(getContainer());
				int nb = 0;
				if (getContainer().getContainer() == null) {
					nb = (getContainer().getModuleConfiguration()).getContainers().size();
				} else {
					nb = (getContainer().getContainer()).getSubContainers().size();
				}
				newContainer.setShortName(newContainer.getShortName() + nb);
				OsAlarmActivateTask newOsAlarmActivateTask = new OsAlarmActivateTask();
				newOsAlarmActivateTask.initialize(newContainer, this.getParent());
				this.getParent().getOsAlarmActivateTask().add(newOsAlarmActivateTask);
				return newOsAlarmActivateTask;
			}

			/** GCE remove function for container OsAlarmActivateTask
			 */
			public OsAlarmActivateTask remove() {
				if (this.getContainer().getContainer() == null) {
					this.getContainer().getModuleConfiguration().getContainers().remove(this.getContainer());
				} else {
					this.getContainer().getContainer().getSubContainers().remove(this.getContainer());
				}
				iParent.getOsAlarmActivateTask().remove(this);
				return this;
			}

			/**
			 * The parent is stored so remove() and duplicate() can update the owning alarm's list.
			 */
			private void initialize(Container c, OsAlarm parent) {
				cOsAlarmActivateTask = c;
				iParent = parent;
				iOsAlarmActivateTaskRef = gce.findReferenceParameter(c, "OsAlarmActivateTaskRef");
			}

			public OsAlarm getParent() {
				return iParent;
			}

			public Identifiable  getOsAlarmActivateTaskRef() {
				return iOsAlarmActivateTaskRef.getValue();
			}

			public ReferenceValue  getOsAlarmActivateTaskRefReference() {
				return iOsAlarmActivateTaskRef;
			}

			public void setOsAlarmActivateTaskRef(Identifiable  v) {
				iOsAlarmActivateTaskRef.setValue(v);
			}
		}

	}

}
