/*
 * Wraps the Os module of an AUTOSAR 3.x ECU configuration in a tree of typed Java objects, one
 * wrapper per container, with getters, setters, adders and removers for its parameters, references
 * and sub-containers. OsModuleAPI is the root: from() or the ARPackage constructor binds it to a
 * ModuleConfiguration, and initialize() has each top-level wrapper class's createFrom scan the
 * module and build a list of wrappers, each of which builds its own children the same way. Every
 * add method creates the model element first and then its wrapper, and every remove method drops
 * the wrapper and then the model element, so both views stay in step when changes go through these
 * methods. Wrappers keep their parent wrapper, compare equal by the Container they wrap, and use
 * the shared static gce helper for every lookup and copy. The static choiceOsAlarmAction in
 * OsAlarm is the only shared mutable setting: once set, each later OsAlarm initialization deletes
 * the action sub-containers of the kinds not chosen.
 */
package util.autosar30;
import autosar3x.ecucdescription.BooleanValue;
import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.EnumerationValue;
import autosar3x.ecucdescription.FloatValue;
import autosar3x.ecucdescription.FunctionNameValue;
import autosar3x.ecucdescription.IntegerValue;
import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.ecucdescription.ParameterValue;
import autosar3x.ecucdescription.ReferenceValue;
import autosar3x.ecucdescription.StringValue;
import autosar3x.ecucparameterdef.ConfigParameter;
import autosar3x.ecucparameterdef.ConfigReference;
import autosar3x.ecucparameterdef.ParamConfContainerDef;
import autosar3x.genericstructure.infrastructure.autosar.ARPackage;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.util.Autosar3xFactory;

import com.geensys.ab.gce30.bswconfigapigen.java.GCE;
import com.geensys.ab.gce30.bswconfigapigen.java.GCEClass;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Root wrapper for one Os ModuleConfiguration. Its fields hold one wrapper list per repeatable
 * top-level container kind plus a single wrapper for OsOS, all filled once by initialize(). The
 * package-visible static gce instance declared next is shared by this class and by every nested
 * wrapper class, so all lookups, copies and additions in the tree go through that one helper
 * object.
 */
public class OsModuleAPI extends GCEClass {
	/* default */ static GCE gce = new GCE();
	/**
	 * The wrapped module. It must be set before initialize() runs, because every createFrom call
	 * scans it, and equals and hashCode of this class depend on it.
	 */
	private ModuleConfiguration cOs;
	/**
	 * The wrapper lists here are the ArrayLists built by the createFrom methods. Their getters
	 * hand out these live lists, so code that adds to or removes from them directly changes the
	 * wrapper view without touching the model; use the add and remove methods to keep both in
	 * step.
	 */
	private List<OsAlarm> iOsAlarm;
	private List<OsAppMode> iOsAppMode;
	private List<OsApplication> iOsApplication;
	private List<OsCounter> iOsCounter;
	private List<OsEvent> iOsEvent;
	private List<OsIsr> iOsIsr;
	/**
	 * OsOS is the only top-level kind held as one wrapper, because its createFrom looks up a
	 * single container instead of building a list, and this class offers no add or remove for it.
	 */
	private OsOS iOsOS;
	private List<OsResource> iOsResource;
	private List<OsScheduleTable> iOsScheduleTable;
	private List<OsTask> iOsTask;

	/**
	 * Flattens the direct child wrappers into a new list in a fixed order: alarms, app modes,
	 * applications, counters, events, ISRs, the single OsOS wrapper, resources, schedule tables,
	 * tasks. The result is a fresh ArrayList, so changing it never affects the stored lists or the
	 * model. Only one level is returned; nested sub-containers are reached through each child's
	 * own getContainers().
	 */
	public List<? extends GCEClass> getContainers() {
		List<GCEClass> result = new ArrayList<>();
		result.addAll(iOsAlarm);
		result.addAll(iOsAppMode);
		result.addAll(iOsApplication);
		result.addAll(iOsCounter);
		result.addAll(iOsEvent);
		result.addAll(iOsIsr);
		// add rather than addAll, because iOsOS is one wrapper and contributes exactly one entry
		// between the ISRs and the resources.
		result.add(iOsOS);
		result.addAll(iOsResource);
		result.addAll(iOsScheduleTable);
		result.addAll(iOsTask);
		return result;
	}

	/**
	 * Returns the cached wrapper for mc while it is still alive, so repeated calls with the same
	 * module share one object and see each other's add and remove calls. A hit needs both a map
	 * entry and a referent not yet cleared by the garbage collector; otherwise a new wrapper is
	 * built, initialized from mc and stored, replacing any stale entry. A cached wrapper is never
	 * rebuilt, so model changes made around this API after the first call do not show up in its
	 * lists.
	 */
	public static OsModuleAPI from(ModuleConfiguration mc) {
		WeakReference<OsModuleAPI> w = apiMap.get(mc);
		// A non-null WeakReference may already have lost its referent, which is why the object it
		// yields is checked again before use.
		if (w != null ) {
			OsModuleAPI obj = w.get();
			if (obj != null) {
				return obj;
			}
		}
		// cOs has to be assigned before initialize(), since every createFrom reads it to find the
		// containers.
		OsModuleAPI obj = new OsModuleAPI();
		obj.cOs = mc;
		obj.initialize();
		// The value is wrapped in a WeakReference because the wrapper holds mc strongly through
		// cOs; a strong map value would keep the weak key reachable from the map itself, and the
		// entry could then never be dropped.
		apiMap.put(mc, new WeakReference<>(obj));
		return obj;
	}
	/**
	 * Keyed weakly by module, so a module no longer used elsewhere can leave the cache together
	 * with its wrapper. Lookups use the module's equals and hashCode. It is declared after from()
	 * but initialized when the class is initialized, so it exists before any static call can reach
	 * it.
	 */
	private static WeakHashMap<ModuleConfiguration, WeakReference<OsModuleAPI>> apiMap = new WeakHashMap<>();

	/**
	 * Finds the module named Os in the package and builds a fresh wrapper on every call. Unlike
	 * from(ModuleConfiguration) the result is not cached, so two calls return two distinct
	 * wrappers, which still compare equal when they wrap the same module because equals looks only
	 * at cOs.
	 */
	public static OsModuleAPI from(ARPackage arp) {
		OsModuleAPI obj = new OsModuleAPI();
		obj.cOs = gce.findModule(arp, "Os");
		obj.initialize();
		return obj;
	}

	/**
	 * Used only by the static factories, which assign cOs themselves before calling initialize().
	 */
	private  OsModuleAPI() {
	}

	/**
	 * Adds a module to arp through gce.addModule, passing this wrapper's runtime class, and wraps
	 * the module that call returns. The new wrapper is not entered in apiMap, so a later from(mc)
	 * on the same module builds a second, separate wrapper with its own lists.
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
	 * Two API objects are equal when they wrap equal modules, which keeps equality in line with
	 * hashCode below and with the apiMap key.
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
	 * Builds every child wrapper from the current content of cOs. Each createFrom receives this as
	 * the parent and recursively initializes the sub-container wrappers below it, so after this
	 * call the whole tree exists. OsAlarm's static action choice is applied during this pass,
	 * which can delete alarm sub-containers from the model while the module is only being read.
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

	public List<OsAlarm> getOsAlarm() {
		return iOsAlarm;
	}

	/**
	 * Creates the container in the model first, then the wrapper, appends the wrapper to iOsAlarm
	 * and initializes it against the new container. The pruning rule of choiceOsAlarmAction runs
	 * here too, on whatever sub-containers the new container already has.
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
	 * Removes the wrapper at index and then its container from the module. The wrapper list goes
	 * first, so an index out of range throws IndexOutOfBoundsException before the model is
	 * touched. The index counts alarms only: index 1 is the second OsAlarm wrapper even when
	 * containers of other kinds sit between the two alarms in the module.
	 */
	public void removeOsAlarm(int index) {
		Container old = iOsAlarm.remove(index).getContainer();
		// The module holds containers of every kind in one list, so the container is removed by
		// object rather than by the alarm index.
		cOs.getContainers().remove(old);
	}

	public List<OsAppMode> getOsAppMode() {
		return iOsAppMode;
	}

	/**
	 * Same pattern as addOsAlarm: container created in the module first, then the wrapper appended
	 * at the end of iOsAppMode and bound to it.
	 */
	public OsAppMode addOsAppMode() {
		Container cont = gce.addContainer(cOs, "OsAppMode");
		OsAppMode obj = new OsAppMode();
		iOsAppMode.add(obj);
		obj.cOsAppMode = cont;
		obj.initialize(cont, this);
		return obj;
	}

	/**
	 * The index counts app-mode wrappers only; the matching container is then dropped from the
	 * module's shared container list by object.
	 */
	public void removeOsAppMode(int index) {
		Container old = iOsAppMode.remove(index).getContainer();
		cOs.getContainers().remove(old);
	}

	public List<OsApplication> getOsApplication() {
		return iOsApplication;
	}

	/**
	 * Creates an OsApplication container in the module, then builds its wrapper, which in turn
	 * builds the hooks wrapper and the trusted-function list for the new container.
	 */
	public OsApplication addOsApplication() {
		Container cont = gce.addContainer(cOs, "OsApplication");
		OsApplication obj = new OsApplication();
		iOsApplication.add(obj);
		obj.cOsApplication = cont;
		obj.initialize(cont, this);
		return obj;
	}

	/**
	 * Drops the application wrapper at index, then its container; the sub-containers go with it
	 * since they live inside that container.
	 */
	public void removeOsApplication(int index) {
		Container old = iOsApplication.remove(index).getContainer();
		cOs.getContainers().remove(old);
	}

	public List<OsCounter> getOsCounter() {
		return iOsCounter;
	}

	/**
	 * Creates an OsCounter container and its wrapper; the wrapper's driver and time-constant lists
	 * start from whatever the new container holds.
	 */
	public OsCounter addOsCounter() {
		Container cont = gce.addContainer(cOs, "OsCounter");
		OsCounter obj = new OsCounter();
		iOsCounter.add(obj);
		obj.cOsCounter = cont;
		obj.initialize(cont, this);
		return obj;
	}

	/**
	 * The wrapper list is changed first, so a bad index throws before the module's container list
	 * is modified.
	 */
	public void removeOsCounter(int index) {
		Container old = iOsCounter.remove(index).getContainer();
		cOs.getContainers().remove(old);
	}

	public List<OsEvent> getOsEvent() {
		return iOsEvent;
	}

	/**
	 * Creates an OsEvent container and wraps it; its mask list is read from the new container
	 * during initialize.
	 */
	public OsEvent addOsEvent() {
		Container cont = gce.addContainer(cOs, "OsEvent");
		OsEvent obj = new OsEvent();
		iOsEvent.add(obj);
		obj.cOsEvent = cont;
		obj.initialize(cont, this);
		return obj;
	}

	/**
	 * Index counts events only, not other container kinds of the module.
	 */
	public void removeOsEvent(int index) {
		Container old = iOsEvent.remove(index).getContainer();
		cOs.getContainers().remove(old);
	}

	public List<OsIsr> getOsIsr() {
		return iOsIsr;
	}

	/**
	 * Creates an OsIsr container and wraps it; timing protection, priority, address, stack sizes,
	 * category and resource references are all read from the new container.
	 */
	public OsIsr addOsIsr() {
		Container cont = gce.addContainer(cOs, "OsIsr");
		OsIsr obj = new OsIsr();
		iOsIsr.add(obj);
		obj.cOsIsr = cont;
		obj.initialize(cont, this);
		return obj;
	}

	/**
	 * Removes the ISR wrapper at index and then its container from the module's container list.
	 */
	public void removeOsIsr(int index) {
		Container old = iOsIsr.remove(index).getContainer();
		cOs.getContainers().remove(old);
	}

	/**
	 * There is no add or remove for OsOS; the single wrapper built in initialize() is returned as
	 * it is.
	 */
	public OsOS getOsOS() {
		return iOsOS;
	}

	public List<OsResource> getOsResource() {
		return iOsResource;
	}

	/**
	 * Creates an OsResource container and wraps it, binding the resource-property enum wrapper to
	 * the new container.
	 */
	public OsResource addOsResource() {
		Container cont = gce.addContainer(cOs, "OsResource");
		OsResource obj = new OsResource();
		iOsResource.add(obj);
		obj.cOsResource = cont;
		obj.initialize(cont, this);
		return obj;
	}

	/**
	 * Removes the resource wrapper at index, then its container; references elsewhere that point
	 * at it are not touched here.
	 */
	public void removeOsResource(int index) {
		Container old = iOsResource.remove(index).getContainer();
		cOs.getContainers().remove(old);
	}

	public List<OsScheduleTable> getOsScheduleTable() {
		return iOsScheduleTable;
	}

	/**
	 * Creates an OsScheduleTable container and wraps it; its autostart, expiry-point and sync
	 * lists are built from the new container.
	 */
	public OsScheduleTable addOsScheduleTable() {
		Container cont = gce.addContainer(cOs, "OsScheduleTable");
		OsScheduleTable obj = new OsScheduleTable();
		iOsScheduleTable.add(obj);
		obj.cOsScheduleTable = cont;
		obj.initialize(cont, this);
		return obj;
	}

	/**
	 * Index counts schedule tables only; the container is then removed from the module by object.
	 */
	public void removeOsScheduleTable(int index) {
		Container old = iOsScheduleTable.remove(index).getContainer();
		cOs.getContainers().remove(old);
	}

	public List<OsTask> getOsTask() {
		return iOsTask;
	}

	/**
	 * Creates an OsTask container and wraps it, which also builds its autostart and
	 * timing-protection lists.
	 */
	public OsTask addOsTask() {
		Container cont = gce.addContainer(cOs, "OsTask");
		OsTask obj = new OsTask();
		iOsTask.add(obj);
		obj.cOsTask = cont;
		obj.initialize(cont, this);
		return obj;
	}

	/**
	 * Removes the task wrapper at index first, then its container, so a bad index leaves the model
	 * unchanged.
	 */
	public void removeOsTask(int index) {
		Container old = iOsTask.remove(index).getContainer();
		cOs.getContainers().remove(old);
	}

	// ------------------------------------------------------
	// Container: OsAlarm
	// ------------------------------------------------------
	public static class OsAlarm extends GCEClass {
		/**
		 * Static, so one choice is shared by every OsAlarm wrapper of every module in the JVM. -1
		 * means no choice; 0 to 3 select ActivateTask, Callback, IncrementCounter and SetEvent
		 * through the static setters below. It is read only in initialize(), so a change affects
		 * wrappers built afterwards, not those already built or cached by from().
		 */
		static int choiceOsAlarmAction = -1;
		/**
		 * The alarm container; equals, hashCode and every add and remove of this wrapper go
		 * through it.
		 */
		private Container cOsAlarm;
		private OsModuleAPI iParent;
		private List <OsAlarmActivateTask> iOsAlarmActivateTask;
		private List <OsAlarmCallback> iOsAlarmCallback;
		private List <OsAlarmIncrementCounter> iOsAlarmIncrementCounter;
		private List <OsAlarmSetEvent> iOsAlarmSetEvent;
		private List <OsAlarmAutostart> iOsAlarmAutostart;
		/**
		 * Reference values found under the name OsAlarmAccessingApplication. This is only a subset
		 * of the container's reference values, so an index here does not match a position in
		 * cOsAlarm.getReferenceValues().
		 */
		private List<ReferenceValue>  iOsAlarmAccessingApplication;
		/**
		 * Single reference looked up by name when the wrapper is initialized; the getter and
		 * setter below work on this object.
		 */
		private ReferenceValue  iOsAlarmCounterRef;
		/**
		 * Two wrappers are equal when they wrap equal containers, which lets remove() find this
		 * wrapper in the parent's list even through a different wrapper object for the same
		 * container.
		 */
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

		/**
		 * Returns a new list of the sub-container wrappers in the order ActivateTask, Callback,
		 * IncrementCounter, SetEvent, Autostart. When a choice was set at initialization, only one
		 * action kind can still contribute entries. Reference values are not part of the result.
		 */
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

		/**
		 * Builds one initialized wrapper per OsAlarm container found in md, in the order
		 * gce.findContainers returns them. The ArrayList is created first, so an empty search
		 * gives an empty list.
		 */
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
			// Copies the container with gce.copyContainer, then names the copy after the original
			// plus the number of siblings at its level. A top-level alarm counts every container
			// of the module, whatever its kind: an alarm named Alm in a module holding five
			// containers gives a copy named Alm5. The new wrapper is initialized, so the action
			// choice applies to the copy too, and appended to the parent API's alarm list.
			Container newContainer = gce.copyContainer(getContainer());
			int nb = 0;
			// A container with no parent container is top level, so its siblings are counted in
			// the module instead.
			if (getContainer().getContainer() == null) {
				nb = (getContainer().getModuleConfiguration()).getContainers().size();
			} else {
				nb = (getContainer().getContainer()).getSubContainers().size();
			}
			newContainer.setShortName(newContainer.getShortName() + nb);
			OsAlarm newOsAlarm = new OsAlarm();
			newOsAlarm.initialize(newContainer, this.getParent());
			this.getParent().getOsAlarm().add(newOsAlarm);
			return newOsAlarm;
		}

		/** GCE remove function for container OsAlarm
		 */
		public OsAlarm remove() {
			// Detaches the container from whichever list holds it, then drops the wrapper from the
			// parent's list. That removal uses equals, so it removes the first wrapper around the
			// same container. Returns this so the caller still has the detached object.
			if (this.getContainer().getContainer() == null) {
				this.getContainer().getModuleConfiguration().getContainers().remove(this.getContainer());
			} else {
				this.getContainer().getContainer().getSubContainers().remove(this.getContainer());
			}
			iParent.getOsAlarm().remove(this);
			return this;
		}

		/**
		 * Sets the shared choice to 0; from now on each OsAlarm initialization keeps ActivateTask
		 * sub-containers and deletes the sub-containers of the other three action kinds from the
		 * model.
		 */
		public static void setOsAlarmActionToOsAlarmActivateTask() {
			choiceOsAlarmAction = 0;
		}

		/**
		 * Choice 1 keeps Callback sub-containers and deletes the other three action kinds at the
		 * next initializations.
		 */
		public static void setOsAlarmActionToOsAlarmCallback() {
			choiceOsAlarmAction = 1;
		}

		/**
		 * Choice 2 keeps IncrementCounter sub-containers and deletes the other three action kinds.
		 */
		public static void setOsAlarmActionToOsAlarmIncrementCounter() {
			choiceOsAlarmAction = 2;
		}

		/**
		 * Choice 3 keeps SetEvent sub-containers and deletes the other three action kinds.
		 */
		public static void setOsAlarmActionToOsAlarmSetEvent() {
			choiceOsAlarmAction = 3;
		}

		/**
		 * Back to -1, under which initialize() deletes nothing.
		 */
		public static void resetOsAlarmAction() {
			choiceOsAlarmAction = -1;
		}

		/**
		 * Binds the wrapper, then builds each action list and, when a choice other than -1 is set,
		 * empties the lists of the other kinds through the remove methods, which also delete those
		 * containers from cOsAlarm. Example: with choice 1 and an alarm holding one ActivateTask
		 * and two Callbacks, the ActivateTask list is emptied and its container deleted while both
		 * Callbacks stay. Autostart containers and the references are never pruned.
		 */
		private void initialize(Container c, OsModuleAPI parent) {
			cOsAlarm = c;
			iParent = parent;
			// When an action choice is set, the containers of the other actions are dropped
			iOsAlarmActivateTask = OsAlarmActivateTask.createFrom(c, this);
			// The ActivateTask list survives when the choice is 0 or unset; any of 1, 2 or 3
			// deletes all its entries.
			if ((choiceOsAlarmAction != 0) && (choiceOsAlarmAction != -1)) {
				// Removing index 0 shrinks the list by one each time, so the loop ends once the
				// list is empty.
				while (iOsAlarmActivateTask.size() > 0) {
					removeOsAlarmActivateTask(0);
				}
			}
			iOsAlarmCallback = OsAlarmCallback.createFrom(c, this);
			// Callback entries survive only for choice 1 or -1.
			if ((choiceOsAlarmAction != 1) && (choiceOsAlarmAction != -1)) {
				while (iOsAlarmCallback.size() > 0) {
					removeOsAlarmCallback(0);
				}
			}
			iOsAlarmIncrementCounter = OsAlarmIncrementCounter.createFrom(c, this);
			// IncrementCounter entries survive only for choice 2 or -1.
			if ((choiceOsAlarmAction != 2) && (choiceOsAlarmAction != -1)) {
				while (iOsAlarmIncrementCounter.size() > 0) {
					removeOsAlarmIncrementCounter(0);
				}
			}
			iOsAlarmSetEvent = OsAlarmSetEvent.createFrom(c, this);
			// SetEvent entries survive only for choice 3 or -1.
			if ((choiceOsAlarmAction != 3) && (choiceOsAlarmAction != -1)) {
				while (iOsAlarmSetEvent.size() > 0) {
					removeOsAlarmSetEvent(0);
				}
			}
			// Autostart sub-containers lie outside the action choice and are kept as found.
			iOsAlarmAutostart = OsAlarmAutostart.createFrom(c, this);
			// The list form is used for references the accessors below treat as indexed;
			// OsAlarmCounterRef on the next line is held as one value.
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

		/**
		 * Adds the sub-container even when choiceOsAlarmAction selects another action; the choice
		 * is applied only when an alarm wrapper is initialized, not on add.
		 */
		public OsAlarmActivateTask addOsAlarmActivateTask() {
			Container cont = gce.addContainer(cOsAlarm, "OsAlarmActivateTask");
			OsAlarmActivateTask obj = new OsAlarmActivateTask();
			iOsAlarmActivateTask.add(obj);
			obj.cOsAlarmActivateTask = cont;
			obj.initialize(cont, this);
			return obj;
		}

		/**
		 * Drops the wrapper at index first and then its container from cOsAlarm's sub-containers,
		 * so a bad index throws before the model changes. initialize() calls this with index 0
		 * while pruning.
		 */
		public void removeOsAlarmActivateTask(int index) {
			Container old = iOsAlarmActivateTask.remove(index).getContainer();
			cOsAlarm.getSubContainers().remove(old);
		}

		/**
		 * Creates the Callback sub-container under this alarm and wraps it, whatever the current
		 * action choice is.
		 */
		public OsAlarmCallback addOsAlarmCallback() {
			Container cont = gce.addContainer(cOsAlarm, "OsAlarmCallback");
			OsAlarmCallback obj = new OsAlarmCallback();
			iOsAlarmCallback.add(obj);
			obj.cOsAlarmCallback = cont;
			obj.initialize(cont, this);
			return obj;
		}

		/**
		 * Removes the Callback wrapper at index, then its container from this alarm's
		 * sub-containers.
		 */
		public void removeOsAlarmCallback(int index) {
			Container old = iOsAlarmCallback.remove(index).getContainer();
			cOsAlarm.getSubContainers().remove(old);
		}

		/**
		 * Creates an IncrementCounter sub-container under this alarm and wraps it.
		 */
		public OsAlarmIncrementCounter addOsAlarmIncrementCounter() {
			Container cont = gce.addContainer(cOsAlarm, "OsAlarmIncrementCounter");
			OsAlarmIncrementCounter obj = new OsAlarmIncrementCounter();
			iOsAlarmIncrementCounter.add(obj);
			obj.cOsAlarmIncrementCounter = cont;
			obj.initialize(cont, this);
			return obj;
		}

		/**
		 * Removes the IncrementCounter wrapper at index, then its container; also used by
		 * initialize() while pruning.
		 */
		public void removeOsAlarmIncrementCounter(int index) {
			Container old = iOsAlarmIncrementCounter.remove(index).getContainer();
			cOsAlarm.getSubContainers().remove(old);
		}

		/**
		 * Creates a SetEvent sub-container under this alarm and wraps it.
		 */
		public OsAlarmSetEvent addOsAlarmSetEvent() {
			Container cont = gce.addContainer(cOsAlarm, "OsAlarmSetEvent");
			OsAlarmSetEvent obj = new OsAlarmSetEvent();
			iOsAlarmSetEvent.add(obj);
			obj.cOsAlarmSetEvent = cont;
			obj.initialize(cont, this);
			return obj;
		}

		/**
		 * Removes the SetEvent wrapper at index, then its container; also used by initialize()
		 * while pruning.
		 */
		public void removeOsAlarmSetEvent(int index) {
			Container old = iOsAlarmSetEvent.remove(index).getContainer();
			cOsAlarm.getSubContainers().remove(old);
		}

		/**
		 * Creates an Autostart sub-container; these are never pruned by the action choice.
		 */
		public OsAlarmAutostart addOsAlarmAutostart() {
			Container cont = gce.addContainer(cOsAlarm, "OsAlarmAutostart");
			OsAlarmAutostart obj = new OsAlarmAutostart();
			iOsAlarmAutostart.add(obj);
			obj.cOsAlarmAutostart = cont;
			obj.initialize(cont, this);
			return obj;
		}

		/**
		 * Removes the Autostart wrapper at index, then its container from this alarm.
		 */
		public void removeOsAlarmAutostart(int index) {
			Container old = iOsAlarmAutostart.remove(index).getContainer();
			cOsAlarm.getSubContainers().remove(old);
		}
		/**
		 * Reads through the ReferenceValue to its target element; use the Reference variant to get
		 * the ReferenceValue object itself.
		 */
		public Identifiable  getOsAlarmAccessingApplication(int index) {
			return iOsAlarmAccessingApplication.get(index).getValue();
		}

		public ReferenceValue  getOsAlarmAccessingApplicationReference(int index) {
			return iOsAlarmAccessingApplication.get(index);
		}

		public List<ReferenceValue> getOsAlarmAccessingApplicationReferences() {
			return iOsAlarmAccessingApplication;
		}

		/**
		 * Changes the target of an existing entry only; to get a new entry call
		 * addOsAlarmAccessingApplication first, since an index past the end makes get throw.
		 */
		public void setOsAlarmAccessingApplication(int index, Identifiable  v) {
			iOsAlarmAccessingApplication.get(index).setValue(v);
		}
		/**
		 * Removes the entry from the wrapper list by index, then that same object from the
		 * container's reference values, so the container's other references keep their places.
		 */
		public void removeOsAlarmAccessingApplication(int index) {
			ReferenceValue  old = iOsAlarmAccessingApplication.remove(index);
			cOsAlarm.getReferenceValues().remove(old);
		}

		/**
		 * Returns the same list object as getOsAlarmAccessingApplicationReferences(); this
		 * overload without an index returns the list, not a target.
		 */
		public List<ReferenceValue> getOsAlarmAccessingApplication() {
			return iOsAlarmAccessingApplication;
		}

		/**
		 * Creates an empty reference value, attaches the definition found under
		 * OsAlarmAccessingApplication among the references of the container's definition, then
		 * appends it both to the container and to the wrapper list, so its index is the old list
		 * size. The cast assumes the alarm's definition is a ParamConfContainerDef; any other
		 * definition type throws ClassCastException.
		 */
		public ReferenceValue addOsAlarmAccessingApplication() {
			ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
			ConfigReference cr  = gce.findConfigReference( ((ParamConfContainerDef)cOsAlarm.getDefinition()).getReferences(), "OsAlarmAccessingApplication");
			newConfig.setDefinition(cr);
			cOsAlarm.getReferenceValues().add(newConfig);
			iOsAlarmAccessingApplication.add(newConfig);
			return newConfig;
		}
		/**
		 * Returns the target of the single counter reference held since initialization.
		 */
		public Identifiable  getOsAlarmCounterRef() {
			return iOsAlarmCounterRef.getValue();
		}

		/**
		 * Returns the ReferenceValue itself, for callers that need its definition or want to edit
		 * it directly.
		 */
		public ReferenceValue  getOsAlarmCounterRefReference() {
			return iOsAlarmCounterRef;
		}

		/**
		 * Replaces the target of the existing counter reference; no new ReferenceValue is created.
		 */
		public void setOsAlarmCounterRef(Identifiable  v) {
			iOsAlarmCounterRef.setValue(v);
		}

		/**
		 * Wrapper for one OsAlarmActivateTask sub-container of an alarm; it holds a single task
		 * reference and has no sub-containers of its own.
		 */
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
			 * Always a new empty list, since this container kind has no sub-container wrappers.
			 */
			public List<GCEClass> getContainers() {
				List<GCEClass> result = new ArrayList<>();
				return result;
			}

			public Container getContainer() {
				return cOsAlarmActivateTask;
			}

			/**
			 * Scans the given alarm container, not the module, so only that alarm's ActivateTask
			 * sub-containers are wrapped, each with the alarm wrapper as parent.
			 */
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
				// A sub-container copy counts the siblings inside the parent alarm: an alarm with
				// two sub-containers of any kind gives the copy the suffix 2. The new wrapper
				// joins the parent's ActivateTask list without checking the alarm's action choice.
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
				// An ActivateTask container normally sits inside an alarm, so the sub-container
				// branch is the usual path; the module branch covers a container without a parent
				// container.
				if (this.getContainer().getContainer() == null) {
					this.getContainer().getModuleConfiguration().getContainers().remove(this.getContainer());
				} else {
					this.getContainer().getContainer().getSubContainers().remove(this.getContainer());
				}
				iParent.getOsAlarmActivateTask().remove(this);
				return this;
			}

			/**
			 * Binds container and parent, then looks up the task reference by name once; later
			 * model changes to that reference object are seen through it.
			 */
			private void initialize(Container c, OsAlarm parent) {
				cOsAlarmActivateTask = c;
				iParent = parent;
				iOsAlarmActivateTaskRef = gce.findReferenceParameter(c, "OsAlarmActivateTaskRef");
			}

			public OsAlarm getParent() {
				return iParent;
			}

			/**
			 * Returns the element the task reference points to.
			 */
			public Identifiable  getOsAlarmActivateTaskRef() {
				return iOsAlarmActivateTaskRef.getValue();
			}

			public ReferenceValue  getOsAlarmActivateTaskRefReference() {
				return iOsAlarmActivateTaskRef;
			}

			/**
			 * Sets the target on the reference held since initialization.
			 */
			public void setOsAlarmActivateTaskRef(Identifiable  v) {
				iOsAlarmActivateTaskRef.setValue(v);
			}
		}


		// ------------------------------------------------------
		// Container: OsAlarmCallback
		// ------------------------------------------------------
		public static class OsAlarmCallback extends GCEClass {
			/**
			 * Callback sub-container of an alarm; its only parameter is the function name
			 * OsAlarmCallbackName.
			 */
			private Container cOsAlarmCallback;
			private OsAlarm iParent;

			/**
			 * Equality by wrapped container, so remove() can find this wrapper in the alarm's
			 * list.
			 */
			@Override
			public boolean equals(Object o) {
				if (o instanceof OsAlarmCallback) return cOsAlarmCallback.equals(((OsAlarmCallback) o).cOsAlarmCallback);
				return false;
			}

			@Override
			public int hashCode() {
				return cOsAlarmCallback.hashCode();
			}

			public List<GCEClass> getContainers() {
				List<GCEClass> result = new ArrayList<GCEClass>();
				return result;
			}

			public Container getContainer() {
				return cOsAlarmCallback;
			}

			/**
			 * Wraps every OsAlarmCallback container found inside the given alarm container.
			 */
			private static List<OsAlarmCallback> createFrom(Container md, OsAlarm parent) {
				List<OsAlarmCallback> ilst = new ArrayList<OsAlarmCallback>();
				List<Container> lst = gce.findContainers(md, "OsAlarmCallback");
				for (Container c : lst) {
					OsAlarmCallback obj = new OsAlarmCallback();
					obj.initialize(c, parent);
					ilst.add(obj);
				}
				return ilst;
			}

			/**
			 * Copies the container and suffixes the copy's name with the sibling count of its
			 * level, then appends the new wrapper to the parent alarm's Callback list.
			 */
			public OsAlarmCallback duplicate() {
				Container newContainer = gce.copyContainer(getContainer());
				int nb = 0;
				if (getContainer().getContainer() == null)
					nb = getContainer().getModuleConfiguration().getContainers().size();
				else
					nb = getContainer().getContainer().getSubContainers().size();
				newContainer.setShortName(newContainer.getShortName() + nb);
				OsAlarmCallback newOsAlarmCallback = new OsAlarmCallback();
				newOsAlarmCallback.initialize(newContainer, getParent());
				getParent().getOsAlarmCallback().add(newOsAlarmCallback);
				return newOsAlarmCallback;
			}

			/**
			 * Detaches the container from its parent container or module, then drops this wrapper
			 * from the alarm's Callback list.
			 */
			public OsAlarmCallback remove() {
				if (getContainer().getContainer() == null)
					getContainer().getModuleConfiguration().getContainers().remove(getContainer());
				else
					getContainer().getContainer().getSubContainers().remove(getContainer());
				iParent.getOsAlarmCallback().remove(this);
				return this;
			}

			/**
			 * Declared after the methods but assigned only in initialize(), like the other
			 * parameter fields.
			 */
			private FunctionNameValue iOsAlarmCallbackName;

			/**
			 * Looks up the function-name parameter once, so the getter and setter below work on
			 * that object.
			 */
			private void initialize(Container c, OsAlarm parent) {
				cOsAlarmCallback = c;
				iParent = parent;
				iOsAlarmCallbackName = gce.findFunctionNameParameter(c, "OsAlarmCallbackName");
			}

			public OsAlarm getParent() {
				return iParent;
			}

			/**
			 * Returns the parameter's value without conversion; unlike the numeric getters there
			 * is no null check because no unboxing takes place.
			 */
			public String getOsAlarmCallbackName() {
				return iOsAlarmCallbackName.getValue();
			}

			/**
			 * Returns the FunctionNameValue model object itself.
			 */
			public FunctionNameValue getOsAlarmCallbackNameParameter() {
				return iOsAlarmCallbackName;
			}

			public void setOsAlarmCallbackName(String v) {
				iOsAlarmCallbackName.setValue(v);
			}
		}

		// ------------------------------------------------------
		// Container: OsAlarmIncrementCounter
		// ------------------------------------------------------
		public static class OsAlarmIncrementCounter extends GCEClass {
			/**
			 * IncrementCounter sub-container of an alarm; it holds one counter reference.
			 */
			private Container cOsAlarmIncrementCounter;
			private OsAlarm iParent;

			/**
			 * Equality by wrapped container, matching hashCode below.
			 */
			@Override
			public boolean equals(Object o) {
				if (o instanceof OsAlarmIncrementCounter) return cOsAlarmIncrementCounter.equals(((OsAlarmIncrementCounter) o).cOsAlarmIncrementCounter);
				return false;
			}

			@Override
			public int hashCode() {
				return cOsAlarmIncrementCounter.hashCode();
			}

			public List<GCEClass> getContainers() {
				List<GCEClass> result = new ArrayList<GCEClass>();
				return result;
			}

			public Container getContainer() {
				return cOsAlarmIncrementCounter;
			}

			/**
			 * Wraps every OsAlarmIncrementCounter container found inside the given alarm
			 * container.
			 */
			private static List<OsAlarmIncrementCounter> createFrom(Container md, OsAlarm parent) {
				List<OsAlarmIncrementCounter> ilst = new ArrayList<OsAlarmIncrementCounter>();
				List<Container> lst = gce.findContainers(md, "OsAlarmIncrementCounter");
				for (Container c : lst) {
					OsAlarmIncrementCounter obj = new OsAlarmIncrementCounter();
					obj.initialize(c, parent);
					ilst.add(obj);
				}
				return ilst;
			}

			/**
			 * Same copy-and-suffix rule as the other duplicate methods; the new wrapper joins the
			 * parent alarm's IncrementCounter list.
			 */
			public OsAlarmIncrementCounter duplicate() {
				Container newContainer = gce.copyContainer(getContainer());
				int nb = 0;
				if (getContainer().getContainer() == null)
					nb = getContainer().getModuleConfiguration().getContainers().size();
				else
					nb = getContainer().getContainer().getSubContainers().size();
				newContainer.setShortName(newContainer.getShortName() + nb);
				OsAlarmIncrementCounter newOsAlarmIncrementCounter = new OsAlarmIncrementCounter();
				newOsAlarmIncrementCounter.initialize(newContainer, getParent());
				getParent().getOsAlarmIncrementCounter().add(newOsAlarmIncrementCounter);
				return newOsAlarmIncrementCounter;
			}

			/**
			 * Detaches the container, then removes this wrapper from the parent's list by
			 * equality.
			 */
			public OsAlarmIncrementCounter remove() {
				if (getContainer().getContainer() == null)
					getContainer().getModuleConfiguration().getContainers().remove(getContainer());
				else
					getContainer().getContainer().getSubContainers().remove(getContainer());
				iParent.getOsAlarmIncrementCounter().remove(this);
				return this;
			}

			private ReferenceValue iOsAlarmIncrementCounterRef;

			/**
			 * Binds container and parent and looks up the single counter reference by name.
			 */
			private void initialize(Container c, OsAlarm parent) {
				cOsAlarmIncrementCounter = c;
				iParent = parent;
				iOsAlarmIncrementCounterRef = gce.findReferenceParameter(c, "OsAlarmIncrementCounterRef");
			}

			public OsAlarm getParent() {
				return iParent;
			}

			/**
			 * Returns the element the counter reference points to.
			 */
			public Identifiable getOsAlarmIncrementCounterRef() {
				return iOsAlarmIncrementCounterRef.getValue();
			}

			public ReferenceValue getOsAlarmIncrementCounterRefReference() {
				return iOsAlarmIncrementCounterRef;
			}

			/**
			 * Sets the target on the reference held since initialization.
			 */
			public void setOsAlarmIncrementCounterRef(Identifiable v) {
				iOsAlarmIncrementCounterRef.setValue(v);
			}
		}

		// ------------------------------------------------------
		// Container: OsAlarmSetEvent
		// ------------------------------------------------------
		public static class OsAlarmSetEvent extends GCEClass {
			/**
			 * SetEvent sub-container of an alarm; it holds two single references, one for the
			 * event and one for the task.
			 */
			private Container cOsAlarmSetEvent;
			private OsAlarm iParent;

			/**
			 * Equality by wrapped container, matching hashCode below.
			 */
			@Override
			public boolean equals(Object o) {
				if (o instanceof OsAlarmSetEvent) return cOsAlarmSetEvent.equals(((OsAlarmSetEvent) o).cOsAlarmSetEvent);
				return false;
			}

			@Override
			public int hashCode() {
				return cOsAlarmSetEvent.hashCode();
			}

			public List<GCEClass> getContainers() {
				List<GCEClass> result = new ArrayList<GCEClass>();
				return result;
			}

			public Container getContainer() {
				return cOsAlarmSetEvent;
			}

			/**
			 * Wraps every OsAlarmSetEvent container found inside the given alarm container.
			 */
			private static List<OsAlarmSetEvent> createFrom(Container md, OsAlarm parent) {
				List<OsAlarmSetEvent> ilst = new ArrayList<OsAlarmSetEvent>();
				List<Container> lst = gce.findContainers(md, "OsAlarmSetEvent");
				for (Container c : lst) {
					OsAlarmSetEvent obj = new OsAlarmSetEvent();
					obj.initialize(c, parent);
					ilst.add(obj);
				}
				return ilst;
			}

			/**
			 * Copies the container, suffixes its name with the sibling count, wraps it and appends
			 * the wrapper to the parent alarm's SetEvent list.
			 */
			public OsAlarmSetEvent duplicate() {
				Container newContainer = gce.copyContainer(getContainer());
				int nb = 0;
				if (getContainer().getContainer() == null)
					nb = getContainer().getModuleConfiguration().getContainers().size();
				else
					nb = getContainer().getContainer().getSubContainers().size();
				newContainer.setShortName(newContainer.getShortName() + nb);
				OsAlarmSetEvent newOsAlarmSetEvent = new OsAlarmSetEvent();
				newOsAlarmSetEvent.initialize(newContainer, getParent());
				getParent().getOsAlarmSetEvent().add(newOsAlarmSetEvent);
				return newOsAlarmSetEvent;
			}

			/**
			 * Detaches the container, then removes this wrapper from the parent's SetEvent list.
			 */
			public OsAlarmSetEvent remove() {
				if (getContainer().getContainer() == null)
					getContainer().getModuleConfiguration().getContainers().remove(getContainer());
				else
					getContainer().getContainer().getSubContainers().remove(getContainer());
				iParent.getOsAlarmSetEvent().remove(this);
				return this;
			}

			private ReferenceValue iOsAlarmSetEventRef;

			private ReferenceValue iOsAlarmSetEventTaskRef;

			/**
			 * Looks up both references by name; each getter and setter below works on one of them
			 * independently.
			 */
			private void initialize(Container c, OsAlarm parent) {
				cOsAlarmSetEvent = c;
				iParent = parent;
				iOsAlarmSetEventRef = gce.findReferenceParameter(c, "OsAlarmSetEventRef");
				iOsAlarmSetEventTaskRef = gce.findReferenceParameter(c, "OsAlarmSetEventTaskRef");
			}

			public OsAlarm getParent() {
				return iParent;
			}

			/**
			 * Returns the target of the event reference.
			 */
			public Identifiable getOsAlarmSetEventRef() {
				return iOsAlarmSetEventRef.getValue();
			}

			public ReferenceValue getOsAlarmSetEventRefReference() {
				return iOsAlarmSetEventRef;
			}

			public void setOsAlarmSetEventRef(Identifiable v) {
				iOsAlarmSetEventRef.setValue(v);
			}

			/**
			 * Returns the target of the task reference.
			 */
			public Identifiable getOsAlarmSetEventTaskRef() {
				return iOsAlarmSetEventTaskRef.getValue();
			}

			public ReferenceValue getOsAlarmSetEventTaskRefReference() {
				return iOsAlarmSetEventTaskRef;
			}

			public void setOsAlarmSetEventTaskRef(Identifiable v) {
				iOsAlarmSetEventTaskRef.setValue(v);
			}
		}

		// ------------------------------------------------------
		// Container: OsAlarmAutostart
		// ------------------------------------------------------
		public static class OsAlarmAutostart extends GCEClass {
			/**
			 * Autostart sub-container of an alarm, with alarm time, autostart type, cycle time and
			 * app-mode references.
			 */
			private Container cOsAlarmAutostart;
			private OsAlarm iParent;

			/**
			 * Equality by wrapped container, matching hashCode below.
			 */
			@Override
			public boolean equals(Object o) {
				if (o instanceof OsAlarmAutostart) return cOsAlarmAutostart.equals(((OsAlarmAutostart) o).cOsAlarmAutostart);
				return false;
			}

			@Override
			public int hashCode() {
				return cOsAlarmAutostart.hashCode();
			}

			public List<GCEClass> getContainers() {
				List<GCEClass> result = new ArrayList<GCEClass>();
				return result;
			}

			public Container getContainer() {
				return cOsAlarmAutostart;
			}

			/**
			 * Wraps every OsAlarmAutostart container inside the given alarm container.
			 */
			private static List<OsAlarmAutostart> createFrom(Container md, OsAlarm parent) {
				List<OsAlarmAutostart> ilst = new ArrayList<OsAlarmAutostart>();
				List<Container> lst = gce.findContainers(md, "OsAlarmAutostart");
				for (Container c : lst) {
					OsAlarmAutostart obj = new OsAlarmAutostart();
					obj.initialize(c, parent);
					ilst.add(obj);
				}
				return ilst;
			}

			/**
			 * Copies the container, suffixes its name with the sibling count inside the alarm,
			 * wraps it and appends it to the parent's Autostart list.
			 */
			public OsAlarmAutostart duplicate() {
				Container newContainer = gce.copyContainer(getContainer());
				int nb = 0;
				if (getContainer().getContainer() == null)
					nb = getContainer().getModuleConfiguration().getContainers().size();
				else
					nb = getContainer().getContainer().getSubContainers().size();
				newContainer.setShortName(newContainer.getShortName() + nb);
				OsAlarmAutostart newOsAlarmAutostart = new OsAlarmAutostart();
				newOsAlarmAutostart.initialize(newContainer, getParent());
				getParent().getOsAlarmAutostart().add(newOsAlarmAutostart);
				return newOsAlarmAutostart;
			}

			/**
			 * Detaches the container, then removes this wrapper from the parent's Autostart list.
			 */
			public OsAlarmAutostart remove() {
				if (getContainer().getContainer() == null)
					getContainer().getModuleConfiguration().getContainers().remove(getContainer());
				else
					getContainer().getContainer().getSubContainers().remove(getContainer());
				iParent.getOsAlarmAutostart().remove(this);
				return this;
			}

			private IntegerValue iOsAlarmAlarmTime;

			private OsAlarmAutostartTypeEnum iOsAlarmAutostartType;

			private IntegerValue iOsAlarmCycleTime;

			private List<ReferenceValue> iOsAlarmAppModeRef;

			/**
			 * Reads both integer parameters, builds the enum wrapper for the autostart type and
			 * collects the app-mode references, all from the same container.
			 */
			private void initialize(Container c, OsAlarm parent) {
				cOsAlarmAutostart = c;
				iParent = parent;
				iOsAlarmAlarmTime = gce.findIntegerParameter(c, "OsAlarmAlarmTime");
				iOsAlarmAutostartType = OsAlarmAutostartTypeEnum.createFrom(c);
				iOsAlarmCycleTime = gce.findIntegerParameter(c, "OsAlarmCycleTime");
				iOsAlarmAppModeRef = gce.findReferenceParameters(c, "OsAlarmAppModeRef");
			}

			public OsAlarm getParent() {
				return iParent;
			}

			/**
			 * Returns null when the parameter holds no value; otherwise narrows it with
			 * intValue(), so a value outside the int range, such as 3000000000 set through
			 * setOsAlarmAlarmTime, does not come back as 3000000000.
			 */
			public Integer getOsAlarmAlarmTime() {
				if (iOsAlarmAlarmTime.getValue() == null)
					return null;
				return iOsAlarmAlarmTime.getValue().intValue();
			}

			public IntegerValue getOsAlarmAlarmTimeParameter() {
				return iOsAlarmAlarmTime;
			}

			/**
			 * Takes a BigInteger, so it can store values the Integer getter cannot return
			 * unchanged.
			 */
			public void setOsAlarmAlarmTime(BigInteger v) {
				iOsAlarmAlarmTime.setValue(v);
			}

			/**
			 * Keeps the text of the OsAlarmAutostartType enumeration parameter restricted to
			 * ABSOLUTE and RELATIVE. The field value mirrors the model only as of createFrom or
			 * the last accepted setValue.
			 */
			public static class OsAlarmAutostartTypeEnum extends GCEClass {
				private static String ABSOLUTE = "ABSOLUTE";
				private static String RELATIVE = "RELATIVE";

				private String value;
				private EnumerationValue iInstance;

				/**
				 * value stays null when the stored text is null or not one of the two literals; a
				 * stored lower-case absolute, for example, leaves value null because equals is
				 * case-sensitive, while iInstance still points at the parameter.
				 */
				private static OsAlarmAutostartTypeEnum createFrom(Container md) {
					OsAlarmAutostartTypeEnum obj = new OsAlarmAutostartTypeEnum();
					obj.iInstance = gce.findEnumParameter(md, "OsAlarmAutostartType");
					String val = obj.iInstance.getValue();
					if (val == null) return obj;
					if (val.equals(ABSOLUTE))
						obj.value = ABSOLUTE;
					if (val.equals(RELATIVE))
						obj.value = RELATIVE;
					return obj;
				}

				public static String ABSOLUTE() {
					return ABSOLUTE;
				}

				public static String RELATIVE() {
					return RELATIVE;
				}

				/**
				 * Returns a new fixed-size list each call; Arrays.asList rejects add and remove on
				 * it.
				 */
				public List<String> getEnums() {
					return Arrays.asList(ABSOLUTE, RELATIVE);
				}

				/**
				 * Compares the selected literals, not the underlying parameters, so the wrappers
				 * of two different autostart containers that both hold RELATIVE are equal.
				 */
				@Override
				public boolean equals(Object o) {
					if (o instanceof OsAlarmAutostartTypeEnum) return value.equals(((OsAlarmAutostartTypeEnum) o).value);
					return false;
				}

				@Override
				public int hashCode() {
					return value.hashCode();
				}

				public String getValue() {
					return value;
				}

				/**
				 * Writes both the cached value and the model parameter, but only for the two known
				 * literals; any other string is ignored without error and leaves both unchanged. A
				 * null argument throws NullPointerException from val.equals.
				 */
				public void setValue(String val) {
					if (val.equals(ABSOLUTE)) {
						// The assignment expression stores val in value and passes the same string
						// to the model in one step.
						iInstance.setValue(this.value = val);
					}
					if (val.equals(RELATIVE)) {
						iInstance.setValue(this.value = val);
					}
				}

			}

			/**
			 * Returns the enum wrapper; read the literal with getValue() on it.
			 */
			public OsAlarmAutostartTypeEnum getOsAlarmAutostartType() {
				return iOsAlarmAutostartType;
			}

			/**
			 * Forwards to the enum wrapper, so unknown literals are ignored there.
			 */
			public void setOsAlarmAutostartType(String v) {
				iOsAlarmAutostartType.setValue(v);
			}

			/**
			 * Null when unset; otherwise narrowed with intValue(), so values beyond the int range
			 * do not come back unchanged.
			 */
			public Integer getOsAlarmCycleTime() {
				if (iOsAlarmCycleTime.getValue() == null)
					return null;
				return iOsAlarmCycleTime.getValue().intValue();
			}

			public IntegerValue getOsAlarmCycleTimeParameter() {
				return iOsAlarmCycleTime;
			}

			/**
			 * Stores the BigInteger as given in the cycle-time parameter.
			 */
			public void setOsAlarmCycleTime(BigInteger v) {
				iOsAlarmCycleTime.setValue(v);
			}

			/**
			 * Returns the target of the index-th app-mode reference.
			 */
			public Identifiable getOsAlarmAppModeRef(int index) {
				return iOsAlarmAppModeRef.get(index).getValue();
			}

			public ReferenceValue getOsAlarmAppModeRefReference(int index) {
				return iOsAlarmAppModeRef.get(index);
			}

			public List<ReferenceValue> getOsAlarmAppModeRefReferences() {
				return iOsAlarmAppModeRef;
			}

			/**
			 * Changes the target of an existing entry; add one first to extend the list.
			 */
			public void setOsAlarmAppModeRef(int index, Identifiable v) {
				iOsAlarmAppModeRef.get(index).setValue(v);
			}

			/**
			 * Removes by index from the wrapper list, then that object from the autostart
			 * container's reference values.
			 */
			public void removeOsAlarmAppModeRef(int index) {
				ReferenceValue old = iOsAlarmAppModeRef.remove(index);
				cOsAlarmAutostart.getReferenceValues().remove(old);
			}

			/**
			 * Same list object as getOsAlarmAppModeRefReferences().
			 */
			public List<ReferenceValue> getOsAlarmAppModeRef() {
				return iOsAlarmAppModeRef;
			}

			/**
			 * Creates an empty reference, attaches the OsAlarmAppModeRef definition from the
			 * container definition's references, and appends it to both the container and the
			 * wrapper list, so its index equals the previous size.
			 */
			public ReferenceValue addOsAlarmAppModeRef() {
				ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
				ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef) this.cOsAlarmAutostart.getDefinition()).getReferences(), "OsAlarmAppModeRef");
				newConfig.setDefinition(cr);
				this.cOsAlarmAutostart.getReferenceValues().add(newConfig);
				iOsAlarmAppModeRef.add(newConfig);
				return newConfig;
			}

		}

	}




	// ------------------------------------------------------
	// Container: OsAppMode
	// ------------------------------------------------------
	public static class OsAppMode extends GCEClass {
		/**
		 * Wrapper for a top-level OsAppMode container, holding one integer id and no
		 * sub-containers.
		 */
		private Container cOsAppMode;
		private OsModuleAPI iParent;

		@Override
		public boolean equals(Object o) {
			// Equality by wrapped container, so OsModuleAPI's list removal in remove() finds the
			// matching wrapper.
			if (o instanceof OsAppMode) return cOsAppMode.equals(((OsAppMode) o).cOsAppMode);
			return false;
		}

		@Override
		public int hashCode() {
			return cOsAppMode.hashCode();
		}

		/**
		 * Always a new empty list, since an app mode has no sub-containers.
		 */
		public List<GCEClass> getContainers() {
			List<GCEClass> result = new ArrayList<GCEClass>();
			return result;
		}

		public Container getContainer() {
			return cOsAppMode;
		}

		/**
		 * Wraps every OsAppMode container of the module, each with the API object as parent.
		 */
		private static List<OsAppMode> createFrom(ModuleConfiguration md, OsModuleAPI parent) {
			List<OsAppMode> ilst = new ArrayList<OsAppMode>();
			List<Container> lst = gce.findContainers(md, "OsAppMode");
			for (Container c : lst) {
				OsAppMode obj = new OsAppMode();
				obj.initialize(c, parent);
				ilst.add(obj);
			}
			return ilst;
		}

		/**
		 * App modes are top level, so the suffix is the number of all containers in the module, of
		 * any kind; four containers give a copy named after the original plus 4.
		 */
		public OsAppMode duplicate() {
			Container newContainer = gce.copyContainer(getContainer());
			int nb = 0;
			if (getContainer().getContainer() == null)
				nb = getContainer().getModuleConfiguration().getContainers().size();
			else
				nb = getContainer().getContainer().getSubContainers().size();
			newContainer.setShortName(newContainer.getShortName() + nb);
			OsAppMode newOsAppMode = new OsAppMode();
			newOsAppMode.initialize(newContainer, getParent());
			getParent().getOsAppMode().add(newOsAppMode);
			return newOsAppMode;
		}

		/**
		 * Top-level containers are removed from the module's container list; the wrapper then
		 * leaves the API's app-mode list.
		 */
		public OsAppMode remove() {
			if (getContainer().getContainer() == null)
				getContainer().getModuleConfiguration().getContainers().remove(getContainer());
			else
				getContainer().getContainer().getSubContainers().remove(getContainer());
			iParent.getOsAppMode().remove(this);
			return this;
		}

		private IntegerValue iOsAppModeId;

		/**
		 * Binds container and parent and looks up the id parameter once.
		 */
		private void initialize(Container c, OsModuleAPI parent) {
			cOsAppMode = c;
			iParent = parent;
			iOsAppModeId = gce.findIntegerParameter(c, "OsAppModeId");
		}

		public OsModuleAPI getParent() {
			return iParent;
		}

		/**
		 * Null when unset; otherwise the id narrowed with intValue().
		 */
		public Integer getOsAppModeId() {
			if (iOsAppModeId.getValue() == null)
				return null;
			return iOsAppModeId.getValue().intValue();
		}

		public IntegerValue getOsAppModeIdParameter() {
			return iOsAppModeId;
		}

		/**
		 * Stores the id as a BigInteger in the parameter looked up at initialization.
		 */
		public void setOsAppModeId(BigInteger v) {
			iOsAppModeId.setValue(v);
		}
	}


	/**
	 * Wrapper for a top-level OsApplication container, holding a single hooks sub-container, a
	 * list of trusted functions, the OsTrusted flag and seven lists of references.
	 */
	public static class OsApplication extends GCEClass {
		private Container cOsApplication;
		private OsModuleAPI iParent;
		/**
		 * Single hooks wrapper, built with findContainer rather than a list search, so
		 * getContainers() always contributes it.
		 */
		private OsApplicationHooks iOsApplicationHooks;
		private List<OsApplicationTrustedFunction> iOsApplicationTrustedFunction;
		/**
		 * Boolean flag read once at initialization; the getter below unwraps it.
		 */
		private BooleanValue iOsTrusted;
		/**
		 * Each of these reference lists holds only the values found under its own name, so their
		 * indexes are independent of one another and of the container's full reference list.
		 */
		private List<ReferenceValue> iOsAppAlarmRef;
		private List<ReferenceValue> iOsAppCounterRef;
		private List<ReferenceValue> iOsAppIsrRef;
		private List<ReferenceValue> iOsAppResourceRef;
		private List<ReferenceValue> iOsAppScheduleTableRef;
		private List<ReferenceValue> iOsAppTaskRef;
		private List<ReferenceValue> iOsRestartTask;

		/**
		 * Equality by wrapped container, matching hashCode below.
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

		/**
		 * Wrapper for one OsApplicationTrustedFunction sub-container, holding one function-name
		 * parameter.
		 */
		public static class OsApplicationTrustedFunction extends GCEClass {
			private Container cOsApplicationTrustedFunction;
			private OsApplication iParent;
			private FunctionNameValue iOsTrustedFunctionName;

			/**
			 * Equality by wrapped container, so the parent application's list removal finds it.
			 */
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
			 * Always a new empty list; trusted functions have no sub-containers.
			 */
			public List<GCEClass> getContainers(){
				List<GCEClass> result = new ArrayList<GCEClass> ();
				return result;
			}

			public Container getContainer(){
				return cOsApplicationTrustedFunction;
			}

			/**
			 * Wraps every trusted-function container inside the given application container.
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
			 * Copies the container, suffixes its name with the sibling count inside the
			 * application, wraps it and appends it to the parent's trusted-function list.
			 */
			public OsApplicationTrustedFunction duplicate(){
				Container newContainer = gce.copyContainer(getContainer());
				int nb = 0;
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
			 * Detaches the container from the application, then removes this wrapper from the
			 * parent's list by equality.
			 */
			public OsApplicationTrustedFunction remove(){
				if (getContainer().getContainer() == null){
					getContainer().getModuleConfiguration().getContainers().remove(getContainer());
				} else {
					getContainer().getContainer().getSubContainers().remove(getContainer());
				}
				iParent.getOsApplicationTrustedFunction().remove(this);
				return this;
			}

			/**
			 * Binds container and parent and looks up the function name once.
			 */
			private void initialize(Container c, OsApplication parent){
				cOsApplicationTrustedFunction = c;
				iParent = parent;
				iOsTrustedFunctionName = gce.findFunctionNameParameter(c, "OsTrustedFunctionName");
			}

			public OsApplication getParent(){
				return iParent;
			}

			/**
			 * Returns the stored function name without conversion.
			 */
			public String getOsTrustedFunctionName(){
				return iOsTrustedFunctionName.getValue();
			}
			public FunctionNameValue getOsTrustedFunctionNameParameter(){
				return iOsTrustedFunctionName;
			}

			/**
			 * Writes the function name into the parameter found at initialization.
			 */
			public void setOsTrustedFunctionName(String v){
				iOsTrustedFunctionName.setValue(v);
			}
		}

		/**
		 * Wrapper for the single OsApplicationHooks sub-container of an application, holding three
		 * boolean hook flags. It has no duplicate or remove method and the parent offers no add,
		 * so it exists as long as its application wrapper does.
		 */
		public static class OsApplicationHooks extends GCEClass {
			private Container cOsApplicationHooks;
			private OsApplication iParent;
			private BooleanValue iOsAppErrorHook;
			private BooleanValue iOsAppShutdownHook;
			private BooleanValue iOsAppStartupHook;

			/**
			 * Equality by wrapped container, matching hashCode below.
			 */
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

			/**
			 * Always a new empty list; the hooks container has no sub-containers.
			 */
			public List<GCEClass> getContainers(){
				List<GCEClass> result = new ArrayList<GCEClass> ();
				return result;
			}

			public Container getContainer(){
				return cOsApplicationHooks;
			}

			/**
			 * Looks up one container rather than a list and wraps whatever gce.findContainer
			 * returns for that name.
			 */
			private static OsApplicationHooks createFrom(Container md, OsApplication parent){
				OsApplicationHooks obj = new OsApplicationHooks();
				Container c = gce.findContainer(md, "OsApplicationHooks");
				obj.initialize(c, parent);
				return obj;
			}

			/**
			 * Reads the three hook flags by name from the same container.
			 */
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
			 * Null when the flag has no value; otherwise the stored flag as a Boolean.
			 */
			public Boolean getOsAppErrorHook(){
				if (iOsAppErrorHook.getValue() == null) return null;
				return iOsAppErrorHook.getValue().booleanValue();
			}
			public BooleanValue getOsAppErrorHookParameter(){
				return iOsAppErrorHook;
			}

			/**
			 * Stores the Boolean as given, null included.
			 */
			public void setOsAppErrorHook(Boolean v){
				iOsAppErrorHook.setValue(v);
			}

			/**
			 * Null when unset; otherwise the shutdown-hook flag.
			 */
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

			/**
			 * Null when unset; otherwise the startup-hook flag.
			 */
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
		 * Hooks first, then the trusted functions; the hooks wrapper is always added, so the list
		 * has at least one entry.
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
		 * Wraps every OsApplication container of the module, each with the API object as parent.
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
		 * Applications are top level, so the copy's suffix is the count of all module containers;
		 * with seven containers an application named App gets a copy named App7. The new wrapper
		 * joins the API's application list.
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

		/**
		 * Detaches the container, then removes this wrapper from the API's application list.
		 */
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
		 * Builds the hooks wrapper and the trusted-function list, then reads the flag and the
		 * seven reference lists; none of these steps depend on each other, so their order does not
		 * change the result.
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
		 * Creates the trusted-function sub-container under this application, then wraps it and
		 * appends the wrapper.
		 */
		public OsApplicationTrustedFunction addOsApplicationTrustedFunction(){
			Container cont = gce.addContainer(cOsApplication, "OsApplicationTrustedFunction");
			OsApplicationTrustedFunction obj = new OsApplicationTrustedFunction();
			iOsApplicationTrustedFunction.add(obj);
			obj.cOsApplicationTrustedFunction = cont;
			obj.initialize(cont, this);
			return obj;
		}
		/**
		 * Removes the wrapper at index first, then its container from the application's
		 * sub-containers, so a bad index throws before the model changes.
		 */
		public void removeOsApplicationTrustedFunction(int index){
			Container old = iOsApplicationTrustedFunction.remove(index).getContainer();
			cOsApplication.getSubContainers().remove(old);
		}


		/**
		 * Null when unset; otherwise the OsTrusted flag.
		 */
		public Boolean getOsTrusted(){
			if (iOsTrusted.getValue() == null) return null;
			return iOsTrusted.getValue().booleanValue();
		}
		public BooleanValue getOsTrustedParameter(){
			return iOsTrusted;
		}

		/**
		 * Stores the Boolean as given in the OsTrusted parameter.
		 */
		public void setOsTrusted(Boolean v){
			iOsTrusted.setValue(v);
		}

		/**
		 * Returns the target of the index-th alarm reference.
		 */
		public Identifiable getOsAppAlarmRef(int index){
			return iOsAppAlarmRef.get(index).getValue();
		}
		public ReferenceValue getOsAppAlarmRefReference(int index){
			return iOsAppAlarmRef.get(index);
		}
		public List<ReferenceValue> getOsAppAlarmRefReferences(){
			return iOsAppAlarmRef;
		}
		/**
		 * Changes the target of an existing alarm reference; an index past the end throws.
		 */
		public void setOsAppAlarmRef(int index, Identifiable v){
			iOsAppAlarmRef.get(index).setValue(v);
		}

		/**
		 * Removes the alarm reference from the wrapper list by index, then the same object from
		 * the application's reference values, leaving other reference kinds untouched.
		 */
		public void removeOsAppAlarmRef(int index){
			ReferenceValue old = iOsAppAlarmRef.remove(index);
			cOsApplication.getReferenceValues().remove(old);
		}
		public List<ReferenceValue> getOsAppAlarmRef(){
			return iOsAppAlarmRef;
		}

		/**
		 * Creates an empty reference with the OsAppAlarmRef definition and appends it to both the
		 * container and the wrapper list; the cast to ParamConfContainerDef throws
		 * ClassCastException for any other definition type.
		 */
		public ReferenceValue addOsAppAlarmRef(){
			ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
			ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef) cOsApplication.getDefinition()).getReferences(), "OsAppAlarmRef");
			newConfig.setDefinition(cr);
			cOsApplication.getReferenceValues().add(newConfig);
			iOsAppAlarmRef.add(newConfig);
			return newConfig;
		}


		/**
		 * Returns the target of the index-th counter reference.
		 */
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
		 * Removes the counter reference by index from the wrapper list, then by object from the
		 * container.
		 */
		public void removeOsAppCounterRef(int index){
			ReferenceValue old = iOsAppCounterRef.remove(index);
			cOsApplication.getReferenceValues().remove(old);
		}
		public List<ReferenceValue> getOsAppCounterRef(){
			return iOsAppCounterRef;
		}

		/**
		 * Same creation steps as addOsAppAlarmRef, with the OsAppCounterRef definition; the new
		 * entry lands at the end of both lists.
		 */
		public ReferenceValue addOsAppCounterRef(){
			ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
			ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef) cOsApplication.getDefinition()).getReferences(), "OsAppCounterRef");
			newConfig.setDefinition(cr);
			cOsApplication.getReferenceValues().add(newConfig);
			iOsAppCounterRef.add(newConfig);
			return newConfig;
		}


		/**
		 * Returns the target of the index-th ISR reference.
		 */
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

		/**
		 * Removes the ISR reference by index, then by object from the application's reference
		 * values.
		 */
		public void removeOsAppIsrRef(int index){
			ReferenceValue old = iOsAppIsrRef.remove(index);
			cOsApplication.getReferenceValues().remove(old);
		}
		public List<ReferenceValue> getOsAppIsrRef(){
			return iOsAppIsrRef;
		}

		/**
		 * Creates an ISR reference with the OsAppIsrRef definition and appends it to both lists.
		 */
		public ReferenceValue addOsAppIsrRef(){
			ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
			ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef) cOsApplication.getDefinition()).getReferences(), "OsAppIsrRef");
			newConfig.setDefinition(cr);
			cOsApplication.getReferenceValues().add(newConfig);
			iOsAppIsrRef.add(newConfig);
			return newConfig;
		}


		/**
		 * Returns the target of the index-th resource reference.
		 */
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

		/**
		 * Removes the resource reference by index, then by object from the container.
		 */
		public void removeOsAppResourceRef(int index){
			ReferenceValue old = iOsAppResourceRef.remove(index);
			cOsApplication.getReferenceValues().remove(old);
		}
		public List<ReferenceValue> getOsAppResourceRef(){
			return iOsAppResourceRef;
		}

		/**
		 * Creates a resource reference with the OsAppResourceRef definition and appends it to both
		 * lists.
		 */
		public ReferenceValue addOsAppResourceRef(){
			ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
			ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef) cOsApplication.getDefinition()).getReferences(), "OsAppResourceRef");
			newConfig.setDefinition(cr);
			cOsApplication.getReferenceValues().add(newConfig);
			iOsAppResourceRef.add(newConfig);
			return newConfig;
		}


		/**
		 * Returns the target of the index-th schedule-table reference.
		 */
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

		/**
		 * Removes the schedule-table reference by index, then by object from the container.
		 */
		public void removeOsAppScheduleTableRef(int index){
			ReferenceValue old = iOsAppScheduleTableRef.remove(index);
			cOsApplication.getReferenceValues().remove(old);
		}
		public List<ReferenceValue> getOsAppScheduleTableRef(){
			return iOsAppScheduleTableRef;
		}

		/**
		 * Creates a schedule-table reference with the OsAppScheduleTableRef definition and appends
		 * it to both lists.
		 */
		public ReferenceValue addOsAppScheduleTableRef(){
			ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
			ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef) cOsApplication.getDefinition()).getReferences(), "OsAppScheduleTableRef");
			newConfig.setDefinition(cr);
			cOsApplication.getReferenceValues().add(newConfig);
			iOsAppScheduleTableRef.add(newConfig);
			return newConfig;
		}


		/**
		 * Returns the target of the index-th task reference.
		 */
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

		/**
		 * Removes the task reference by index, then by object from the container.
		 */
		public void removeOsAppTaskRef(int index){
			ReferenceValue old = iOsAppTaskRef.remove(index);
			cOsApplication.getReferenceValues().remove(old);
		}
		public List<ReferenceValue> getOsAppTaskRef(){
			return iOsAppTaskRef;
		}

		/**
		 * Creates a task reference with the OsAppTaskRef definition and appends it to both lists.
		 */
		public ReferenceValue addOsAppTaskRef(){
			ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
			ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef) cOsApplication.getDefinition()).getReferences(), "OsAppTaskRef");
			newConfig.setDefinition(cr);
			cOsApplication.getReferenceValues().add(newConfig);
			iOsAppTaskRef.add(newConfig);
			return newConfig;
		}


		/**
		 * Returns the target of the index-th restart-task reference; it is held as a list like the
		 * other references of this class.
		 */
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
		 * Removes the restart-task reference by index, then by object from the container.
		 */
		public void removeOsRestartTask(int index){
			ReferenceValue old = iOsRestartTask.remove(index);
			cOsApplication.getReferenceValues().remove(old);
		}
		public List<ReferenceValue> getOsRestartTask(){
			return iOsRestartTask;
		}

		/**
		 * Creates a reference with the OsRestartTask definition and appends it to both lists, so
		 * its index is the previous list size.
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

  
  /**
   * Wrapper for a top-level OsCounter container, with driver and time-constant sub-containers,
   * three integer parameters, the counter-type enum, seconds-per-tick values and
   * accessing-application references.
   */
  public static class OsCounter extends GCEClass
  {
    private Container cOsCounter;
    private OsModuleAPI iParent;
    private List<OsDriver> iOsDriver;
    private List<OsTimeConstant> iOsTimeConstant;
    private IntegerValue iOsCounterMaxAllowedValue;
    private IntegerValue iOsCounterMinCycle;
    private IntegerValue iOsCounterTicksPerBase;
    private OsCounterTypeEnum iOsCounterType;
    /**
     * Seconds per tick is held as a list of float values, so it is read and written by index.
     */
    private List<FloatValue> iOsSecondsPerTick;
    private List<ReferenceValue> iOsCounterAccessingApplication;
    
    
    /**
     * Equality by wrapped container, matching hashCode below.
     */
    @Override
    public boolean equals(Object o) {
      if (o instanceof OsCounter) {
        return this.cOsCounter.equals(((OsCounter)o).cOsCounter);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      return this.cOsCounter.hashCode();
    }
    
    /**
     * Drivers first, then time constants, in a new list each call.
     */
    public List<GCEClass> getContainers()
    {
      List<GCEClass> result = new ArrayList<GCEClass>();
      result.addAll(iOsDriver);
      result.addAll(iOsTimeConstant);
      return result;
    }
    
    public Container getContainer()
    {
      return cOsCounter;
    }
    
    /**
     * Wraps every OsCounter container of the module, each with the API object as parent.
     */
    private static List<OsCounter> createFrom(ModuleConfiguration md, OsModuleAPI parent)
    {
      List<OsCounter> ilst = new ArrayList<OsCounter>();
      List<Container> lst = gce.findContainers(md, "OsCounter"); 
      for (Container c: lst) {
        OsCounter obj = new OsCounter();
        obj.initialize(c, parent);
        ilst.add(obj);
      }
      return ilst;
    }
    
    /**
     * Counters are top level, so the copy's suffix counts every container in the module; the new
     * wrapper joins the API's counter list.
     */
    public OsCounter duplicate()
    {
      Container newContainer = gce.copyContainer(this.getContainer());
      int nb = 0;
      if (this.getContainer().getContainer() == null) {
        nb = this.getContainer().getModuleConfiguration().getContainers().size();
      } else {
        nb = this.getContainer().getContainer().getSubContainers().size();
      }
      newContainer.setShortName(newContainer.getShortName()+nb);
      OsCounter newOsCounter = new OsCounter();
      newOsCounter.initialize(newContainer, this.getParent());
      this.getParent().getOsCounter().add(newOsCounter);
      return newOsCounter;
    }
    
    /**
     * Detaches the container from the module, then removes this wrapper from the API's counter
     * list.
     */
    public OsCounter remove()
    {
      if (this.getContainer().getContainer() == null) {
        this.getContainer().getModuleConfiguration().getContainers().remove(this.getContainer());
      } else {
        this.getContainer().getContainer().getSubContainers().remove(this.getContainer());
      }
      this.iParent.getOsCounter().remove(this);
      return this;
    }
    
    /**
     * Builds the driver and time-constant lists before reading parameters; each lookup is by name
     * on the same container.
     */
    private void initialize(Container c, OsModuleAPI parent)
    {
      this.cOsCounter = c;
      this.iParent = parent;      
      this.iOsDriver = OsDriver.createFrom(c, this);
      this.iOsTimeConstant = OsTimeConstant.createFrom(c, this);
      this.iOsCounterMaxAllowedValue = gce.findIntegerParameter(c, "OsCounterMaxAllowedValue");
      this.iOsCounterMinCycle = gce.findIntegerParameter(c, "OsCounterMinCycle");
      this.iOsCounterTicksPerBase = gce.findIntegerParameter(c, "OsCounterTicksPerBase");
      this.iOsCounterType = OsCounterTypeEnum.createFrom(c);
      this.iOsSecondsPerTick = gce.findFloatParameters(c, "OsSecondsPerTick");
      this.iOsCounterAccessingApplication = gce.findReferenceParameters(c, "OsCounterAccessingApplication");
    }

    public OsModuleAPI getParent()
    {
      return iParent;
    }
    
    public List<OsDriver> getOsDriver()
    {
      return iOsDriver;
    }
    
    public List<OsTimeConstant> getOsTimeConstant()
    {
      return iOsTimeConstant;
    }

    /**
     * Creates the driver sub-container under this counter first, then wraps and appends it.
     */
    public OsDriver addOsDriver()
    {
      Container cont = gce.addContainer(this.cOsCounter, "OsDriver");
      OsDriver obj = new OsDriver();
      this.iOsDriver.add(obj);
      obj.cOsDriver = cont;
      obj.initialize(cont, this);
      return obj;
    }
    /**
     * Removes the driver wrapper at index, then its container from the counter's sub-containers.
     */
    public void removeOsDriver(int index)
    {
      Container old = this.iOsDriver.remove(index).getContainer();
      this.cOsCounter.getSubContainers().remove(old);
    }
    /**
     * Creates a time-constant sub-container under this counter, then wraps and appends it.
     */
    public OsTimeConstant addOsTimeConstant()
    {
      Container cont = gce.addContainer(this.cOsCounter, "OsTimeConstant");
      OsTimeConstant obj = new OsTimeConstant();
      this.iOsTimeConstant.add(obj);
      obj.cOsTimeConstant = cont;
      obj.initialize(cont, this);
      return obj;
    }
    /**
     * Removes the time-constant wrapper at index, then its container.
     */
    public void removeOsTimeConstant(int index)
    {
      Container old = this.iOsTimeConstant.remove(index).getContainer();
      this.cOsCounter.getSubContainers().remove(old);
    }
    /**
     * Null when unset; otherwise narrowed with intValue(), so a maximum beyond 2147483647 does not
     * come back unchanged.
     */
    public Integer getOsCounterMaxAllowedValue()
    {
      if (this.iOsCounterMaxAllowedValue.getValue() == null)
        return null;
      return this.iOsCounterMaxAllowedValue.getValue().intValue();
    }
    
    public IntegerValue getOsCounterMaxAllowedValueParameter()
    {
      return this.iOsCounterMaxAllowedValue;
    }
    
    /**
     * Stores the BigInteger as given.
     */
    public void setOsCounterMaxAllowedValue(BigInteger v)
    {
      this.iOsCounterMaxAllowedValue.setValue(v);
    }
    /**
     * Null when unset; otherwise the minimum cycle narrowed with intValue().
     */
    public Integer getOsCounterMinCycle()
    {
      if (this.iOsCounterMinCycle.getValue() == null)
        return null;
      return this.iOsCounterMinCycle.getValue().intValue();
    }
    
    public IntegerValue getOsCounterMinCycleParameter()
    {
      return this.iOsCounterMinCycle;
    }
    
    public void setOsCounterMinCycle(BigInteger v)
    {
      this.iOsCounterMinCycle.setValue(v);
    }
    /**
     * Null when unset; otherwise the ticks-per-base value narrowed with intValue().
     */
    public Integer getOsCounterTicksPerBase()
    {
      if (this.iOsCounterTicksPerBase.getValue() == null)
        return null;
      return this.iOsCounterTicksPerBase.getValue().intValue();
    }
    
    public IntegerValue getOsCounterTicksPerBaseParameter()
    {
      return this.iOsCounterTicksPerBase;
    }
    
    public void setOsCounterTicksPerBase(BigInteger v)
    {
      this.iOsCounterTicksPerBase.setValue(v);
    }
    /**
     * Keeps the OsCounterType enumeration parameter to HARDWARE or SOFTWARE, caching the literal
     * in value.
     */
    public static class OsCounterTypeEnum extends GCEClass
    {
      private static String HARDWARE = "HARDWARE";
      private static String SOFTWARE = "SOFTWARE";
      private String value;
      private EnumerationValue iInstance;
      
      /**
       * value stays null when the stored text is null or neither literal, while iInstance still
       * refers to the parameter.
       */
      private static OsCounterTypeEnum createFrom(Container md)
      {
        OsCounterTypeEnum obj = new OsCounterTypeEnum();
        obj.iInstance = gce.findEnumParameter(md, "OsCounterType");
        String val = obj.iInstance.getValue();
        if (val == null)
          return obj;
        if (val.equals(HARDWARE))
          obj.value = HARDWARE;
        if (val.equals(SOFTWARE))
          obj.value = SOFTWARE;
        return obj;
      }
      
      public static String HARDWARE()
      {
        return HARDWARE;
      }
      public static String SOFTWARE()
      {
        return SOFTWARE;
      }
      /**
       * Returns a new fixed-size list of the two literals.
       */
      public List<String> getEnums()
      {
        return Arrays.asList(new String[]{HARDWARE, SOFTWARE});
      }

      /**
       * Compares the literals, so wrappers of two different counters both set to HARDWARE are
       * equal.
       */
      @Override
      public boolean equals(Object o) {
        if (o instanceof OsCounterTypeEnum) {
          return this.value.equals(((OsCounterTypeEnum)o).value);
        }
        return false;
      }
      
      @Override
      public int hashCode() {
        return this.value.hashCode();
      }
      
      public String getValue()
      {
        return this.value;
      }
      
      /**
       * Accepts only the two literals and writes them to both the cached value and the model;
       * other strings are ignored, and null throws NullPointerException.
       */
      public void setValue(String val)
      {
        if (val.equals(HARDWARE)) {
          this.value = val;
          this.iInstance.setValue(val);
        }
        if (val.equals(SOFTWARE)) {
          this.value = val;
          this.iInstance.setValue(val);
        }
      }
    }
    public OsCounterTypeEnum getOsCounterType()
    {
      return this.iOsCounterType;
    }
    
    /**
     * Forwards to the enum wrapper, so unknown literals are silently ignored.
     */
    public void setOsCounterType(String v)
    {
      this.iOsCounterType.setValue(v);
    }
    /**
     * Null when the index-th value is unset; otherwise its double value.
     */
    public Double getOsSecondsPerTick(int index)
    {
      if (this.iOsSecondsPerTick.get(index).getValue() == null)
        return null;
      return this.iOsSecondsPerTick.get(index).getValue().doubleValue();
    }
    
    public FloatValue getOsSecondsPerTickParameter(int index)
    {
      return this.iOsSecondsPerTick.get(index);
    }
    
    public List<FloatValue> getOsSecondsPerTick()
    {
      return this.iOsSecondsPerTick;
    }
    
    /**
     * Changes an existing entry only; add one first to extend the list.
     */
    public void setOsSecondsPerTick(int index, Double v)
    {
      this.iOsSecondsPerTick.get(index).setValue(v);
    }
    
    /**
     * Removes by index from the wrapper list, then the same object from the counter's parameter
     * values, leaving other parameters in place.
     */
    public void removeOsSecondsPerTick(int index)
    {
      ParameterValue old = this.iOsSecondsPerTick.remove(index);
      this.cOsCounter.getParameterValues().remove(old);
    }
    
    /**
     * Creates a float value, attaches the OsSecondsPerTick definition found among the definition's
     * parameters, and appends it to both the container and the list, so its index is the previous
     * size.
     */
    public FloatValue addOsSecondsPerTick()
    {
      FloatValue newConfig = Autosar3xFactory.eINSTANCE.createFloatValue();
      ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef)this.cOsCounter.getDefinition()).getParameters(), "OsSecondsPerTick");
      
      newConfig.setDefinition(cp);
      this.cOsCounter.getParameterValues().add(newConfig);
      this.iOsSecondsPerTick.add(newConfig);
      return newConfig;
    }
    
    /**
     * Returns the target of the index-th accessing-application reference.
     */
    public Identifiable getOsCounterAccessingApplication(int index)
    {
      return this.iOsCounterAccessingApplication.get(index).getValue();
    }
    
    public ReferenceValue getOsCounterAccessingApplicationReference(int index)
    {
      return this.iOsCounterAccessingApplication.get(index);
    }
    
    public List<ReferenceValue> getOsCounterAccessingApplicationReferences()
    {
      return this.iOsCounterAccessingApplication;
    }

    public void setOsCounterAccessingApplication(int index, Identifiable v)
    {
      this.iOsCounterAccessingApplication.get(index).setValue(v);
    }
    
    /**
     * Removes the reference by index from the wrapper list, then by object from the counter's
     * reference values.
     */
    public void removeOsCounterAccessingApplication(int index)
    {
      ReferenceValue old = this.iOsCounterAccessingApplication.remove(index);
      this.cOsCounter.getReferenceValues().remove(old);
    }
    
    public List<ReferenceValue> getOsCounterAccessingApplication()
    {
      return this.iOsCounterAccessingApplication;
    }
    
    /**
     * Creates an empty reference with the OsCounterAccessingApplication definition and appends it
     * to both lists.
     */
    public ReferenceValue addOsCounterAccessingApplication()
    {
      ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
      ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef)this.cOsCounter.getDefinition()).getReferences(), "OsCounterAccessingApplication");
      
      newConfig.setDefinition(cr);
      this.cOsCounter.getReferenceValues().add(newConfig);
      this.iOsCounterAccessingApplication.add(newConfig);
      return newConfig;
    }
    
    
    /**
     * Wrapper for an OsDriver sub-container of a counter, holding a list of OsGptChannelRef
     * references.
     */
    public static class OsDriver extends GCEClass
    {
      private Container cOsDriver;
      private OsCounter iParent;
      private List<ReferenceValue> iOsGptChannelRef;
      
      
      /**
       * Equality by wrapped container, matching hashCode below.
       */
      @Override
      public boolean equals(Object o) {
        if (o instanceof OsDriver) {
          return this.cOsDriver.equals(((OsDriver)o).cOsDriver);
        }
        return false;
      }
      
      @Override
      public int hashCode() {
        return this.cOsDriver.hashCode();
      }
      
      public List<GCEClass> getContainers()
      {
        List<GCEClass> result = new ArrayList<GCEClass>();
        return result;
      }
      
      public Container getContainer()
      {
        return cOsDriver;
      }
      
      /**
       * Wraps every OsDriver container inside the given counter container.
       */
      private static List<OsDriver> createFrom(Container md, OsCounter parent)
      {
        List<OsDriver> ilst = new ArrayList<OsDriver>();
        List<Container> lst = gce.findContainers(md, "OsDriver"); 
        for (Container c: lst) {
          OsDriver obj = new OsDriver();
          obj.initialize(c, parent);
          ilst.add(obj);
        }
        return ilst;
      }
      
      /**
       * Copies the container, suffixes its name with the sibling count inside the counter, wraps
       * it and appends it to the parent's driver list.
       */
      public OsDriver duplicate()
      {
        Container newContainer = gce.copyContainer(this.getContainer());
        int nb = 0;
        if (this.getContainer().getContainer() == null) {
          nb = this.getContainer().getModuleConfiguration().getContainers().size();
        } else {
          nb = this.getContainer().getContainer().getSubContainers().size();
        }
        newContainer.setShortName(newContainer.getShortName()+nb);
        OsDriver newOsDriver = new OsDriver();
        newOsDriver.initialize(newContainer, this.getParent());
        this.getParent().getOsDriver().add(newOsDriver);
        return newOsDriver;
      }
      
      /**
       * Detaches the container, then removes this wrapper from the parent counter's driver list.
       */
      public OsDriver remove()
      {
        if (this.getContainer().getContainer() == null) {
          this.getContainer().getModuleConfiguration().getContainers().remove(this.getContainer());
        } else {
          this.getContainer().getContainer().getSubContainers().remove(this.getContainer());
        }
        this.iParent.getOsDriver().remove(this);
        return this;
      }
      
      /**
       * Binds container and parent and collects the GPT channel references by name.
       */
      private void initialize(Container c, OsCounter parent)
      {
        this.cOsDriver = c;
        this.iParent = parent;      
        this.iOsGptChannelRef = gce.findReferenceParameters(c, "OsGptChannelRef");
      }

      public OsCounter getParent()
      {
        return iParent;
      }
      
      /**
       * Returns the target of the index-th GPT channel reference.
       */
      public Identifiable getOsGptChannelRef(int index)
      {
        return this.iOsGptChannelRef.get(index).getValue();
      }
      
      public ReferenceValue getOsGptChannelRefReference(int index)
      {
        return this.iOsGptChannelRef.get(index);
      }
      
      public List<ReferenceValue> getOsGptChannelRefReferences()
      {
        return this.iOsGptChannelRef;
      }

      public void setOsGptChannelRef(int index, Identifiable v)
      {
        this.iOsGptChannelRef.get(index).setValue(v);
      }
      
      /**
       * Removes the reference by index, then by object from the driver's reference values.
       */
      public void removeOsGptChannelRef(int index)
      {
        ReferenceValue old = this.iOsGptChannelRef.remove(index);
        this.cOsDriver.getReferenceValues().remove(old);
      }
      
      public List<ReferenceValue> getOsGptChannelRef()
      {
        return this.iOsGptChannelRef;
      }
      
      /**
       * Creates a reference with the OsGptChannelRef definition and appends it to both the
       * container and the list.
       */
      public ReferenceValue addOsGptChannelRef()
      {
        ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
        ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef)this.cOsDriver.getDefinition()).getReferences(), "OsGptChannelRef");
        
        newConfig.setDefinition(cr);
        this.cOsDriver.getReferenceValues().add(newConfig);
        this.iOsGptChannelRef.add(newConfig);
        return newConfig;
      }
      
    }
    /**
     * Wrapper for an OsTimeConstant sub-container of a counter, holding a name string and a float
     * time value.
     */
    public static class OsTimeConstant extends GCEClass
    {
      private Container cOsTimeConstant;
      private OsCounter iParent;
      private StringValue iOsConstName;
      private FloatValue iOsTimeValue;
      
      
      /**
       * Equality by wrapped container, matching hashCode below.
       */
      @Override
      public boolean equals(Object o) {
        if (o instanceof OsTimeConstant) {
          return this.cOsTimeConstant.equals(((OsTimeConstant)o).cOsTimeConstant);
        }
        return false;
      }
      
      @Override
      public int hashCode() {
        return this.cOsTimeConstant.hashCode();
      }
      
      public List<GCEClass> getContainers()
      {
        List<GCEClass> result = new ArrayList<GCEClass>();
        return result;
      }
      
      public Container getContainer()
      {
        return cOsTimeConstant;
      }
      
      /**
       * Wraps every OsTimeConstant container inside the given counter container.
       */
      private static List<OsTimeConstant> createFrom(Container md, OsCounter parent)
      {
        List<OsTimeConstant> ilst = new ArrayList<OsTimeConstant>();
        List<Container> lst = gce.findContainers(md, "OsTimeConstant"); 
        for (Container c: lst) {
          OsTimeConstant obj = new OsTimeConstant();
          obj.initialize(c, parent);
          ilst.add(obj);
        }
        return ilst;
      }
      
      /**
       * Copies the container, suffixes its name with the sibling count inside the counter, wraps
       * it and appends it to the parent's list.
       */
      public OsTimeConstant duplicate()
      {
        Container newContainer = gce.copyContainer(this.getContainer());
        int nb = 0;
        if (this.getContainer().getContainer() == null) {
          nb = this.getContainer().getModuleConfiguration().getContainers().size();
        } else {
          nb = this.getContainer().getContainer().getSubContainers().size();
        }
        newContainer.setShortName(newContainer.getShortName()+nb);
        OsTimeConstant newOsTimeConstant = new OsTimeConstant();
        newOsTimeConstant.initialize(newContainer, this.getParent());
        this.getParent().getOsTimeConstant().add(newOsTimeConstant);
        return newOsTimeConstant;
      }
      
      /**
       * Detaches the container, then removes this wrapper from the parent counter's time-constant
       * list.
       */
      public OsTimeConstant remove()
      {
        if (this.getContainer().getContainer() == null) {
          this.getContainer().getModuleConfiguration().getContainers().remove(this.getContainer());
        } else {
          this.getContainer().getContainer().getSubContainers().remove(this.getContainer());
        }
        this.iParent.getOsTimeConstant().remove(this);
        return this;
      }
      
      /**
       * Looks up the string and float parameters by name once.
       */
      private void initialize(Container c, OsCounter parent)
      {
        this.cOsTimeConstant = c;
        this.iParent = parent;      
        this.iOsConstName = gce.findStringParameter(c, "OsConstName");
        this.iOsTimeValue = gce.findFloatParameter(c, "OsTimeValue");
      }

      public OsCounter getParent()
      {
        return iParent;
      }
      
      /**
       * Returns the stored string without conversion.
       */
      public String getOsConstName()
      {
        return this.iOsConstName.getValue();
      }

      public StringValue getOsConstNameParameter()
      {
        return this.iOsConstName;
      }

      public void setOsConstName(String v)
      {
        this.iOsConstName.setValue(v);
      }
      /**
       * Null when unset; otherwise the time value as a double.
       */
      public Double getOsTimeValue()
      {
        if (this.iOsTimeValue.getValue() == null)
          return null;
        return this.iOsTimeValue.getValue().doubleValue();
      }
      
      public FloatValue getOsTimeValueParameter()
      {
        return this.iOsTimeValue;
      }
      
      /**
       * Stores the Double as given.
       */
      public void setOsTimeValue(Double v)
      {
        this.iOsTimeValue.setValue(v);
      }
    }
  }
  /**
   * Wrapper for a top-level OsEvent container, holding a list of integer event masks and no
   * sub-containers.
   */
  public static class OsEvent extends GCEClass
  {
    private Container cOsEvent;
    private OsModuleAPI iParent;
    /**
     * Masks are held as a list, so each is read and written by index.
     */
    private List<IntegerValue> iOsEventMask;
    
    
    /**
     * Equality by wrapped container, matching hashCode below.
     */
    @Override
    public boolean equals(Object o) {
      if (o instanceof OsEvent) {
        return this.cOsEvent.equals(((OsEvent)o).cOsEvent);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      return this.cOsEvent.hashCode();
    }
    
    public List<GCEClass> getContainers()
    {
      List<GCEClass> result = new ArrayList<GCEClass>();
      return result;
    }
    
    public Container getContainer()
    {
      return cOsEvent;
    }
    
    /**
     * Wraps every OsEvent container of the module, each with the API object as parent.
     */
    private static List<OsEvent> createFrom(ModuleConfiguration md, OsModuleAPI parent)
    {
      List<OsEvent> ilst = new ArrayList<OsEvent>();
      List<Container> lst = gce.findContainers(md, "OsEvent"); 
      for (Container c: lst) {
        OsEvent obj = new OsEvent();
        obj.initialize(c, parent);
        ilst.add(obj);
      }
      return ilst;
    }
    
    /**
     * Events are top level, so the suffix counts all module containers; the copy's wrapper joins
     * the API's event list.
     */
    public OsEvent duplicate()
    {
      Container newContainer = gce.copyContainer(this.getContainer());
      int nb = 0;
      if (this.getContainer().getContainer() == null) {
        nb = this.getContainer().getModuleConfiguration().getContainers().size();
      } else {
        nb = this.getContainer().getContainer().getSubContainers().size();
      }
      newContainer.setShortName(newContainer.getShortName()+nb);
      OsEvent newOsEvent = new OsEvent();
      newOsEvent.initialize(newContainer, this.getParent());
      this.getParent().getOsEvent().add(newOsEvent);
      return newOsEvent;
    }
    
    /**
     * Detaches the container from the module, then removes this wrapper from the API's event list.
     */
    public OsEvent remove()
    {
      if (this.getContainer().getContainer() == null) {
        this.getContainer().getModuleConfiguration().getContainers().remove(this.getContainer());
      } else {
        this.getContainer().getContainer().getSubContainers().remove(this.getContainer());
      }
      this.iParent.getOsEvent().remove(this);
      return this;
    }
    
    private void initialize(Container c, OsModuleAPI parent)
    {
      this.cOsEvent = c;
      this.iParent = parent;      
      this.iOsEventMask = gce.findIntegerParameters(c, "OsEventMask");
    }

    public OsModuleAPI getParent()
    {
      return iParent;
    }
    
    /**
     * Null when the index-th mask is unset; otherwise narrowed with intValue(), so a mask using
     * bit 32 or higher does not come back unchanged.
     */
    public Integer getOsEventMask(int index)
    {
      if (this.iOsEventMask.get(index).getValue() == null)
        return null;
      return this.iOsEventMask.get(index).getValue().intValue();
    }
    
    public IntegerValue getOsEventMaskParameter(int index)
    {
      return this.iOsEventMask.get(index);
    }
    
    public List<IntegerValue> getOsEventMask()
    {
      return this.iOsEventMask;
    }
    
    /**
     * Changes an existing mask entry; an index past the end throws.
     */
    public void setOsEventMask(int index, BigInteger v)
    {
      this.iOsEventMask.get(index).setValue(v);
    }
    
    /**
     * Removes the mask by index from the list, then that object from the event's parameter values.
     */
    public void removeOsEventMask(int index)
    {
      ParameterValue old = this.iOsEventMask.remove(index);
      this.cOsEvent.getParameterValues().remove(old);
    }
    
    /**
     * Creates an integer value, attaches the OsEventMask definition from the container
     * definition's parameters and appends it to both the container and the list.
     */
    public IntegerValue addOsEventMask()
    {
      IntegerValue newConfig = Autosar3xFactory.eINSTANCE.createIntegerValue();
      ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef)this.cOsEvent.getDefinition()).getParameters(), "OsEventMask");
      
      newConfig.setDefinition(cp);
      this.cOsEvent.getParameterValues().add(newConfig);
      this.iOsEventMask.add(newConfig);
      return newConfig;
    }
    
  }
  /**
   * Wrapper for a top-level OsIsr container, with timing-protection sub-containers, priority and
   * vector address, stack sizes, the category enum and resource references.
   */
  public static class OsIsr extends GCEClass
  {
    private Container cOsIsr;
    private OsModuleAPI iParent;
    private List<OsIsrTimingProtection> iOsIsrTimingProtection;
    private IntegerValue iOsIsrPriority;
    private IntegerValue iOsIsrVectorAddress;
    /**
     * Stack sizes are a list, so they are read and written by index.
     */
    private List<IntegerValue> iOsIsrStackSize;
    private OsIsrCategoryEnum iOsIsrCategory;
    private List<ReferenceValue> iOsIsrResourceRef;
    
    
    /**
     * Equality by wrapped container, matching hashCode below.
     */
    @Override
    public boolean equals(Object o) {
      if (o instanceof OsIsr) {
        return this.cOsIsr.equals(((OsIsr)o).cOsIsr);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      return this.cOsIsr.hashCode();
    }
    
    /**
     * Only the timing-protection wrappers, in a new list each call.
     */
    public List<GCEClass> getContainers()
    {
      List<GCEClass> result = new ArrayList<GCEClass>();
      result.addAll(iOsIsrTimingProtection);
      return result;
    }
    
    public Container getContainer()
    {
      return cOsIsr;
    }
    
    /**
     * Wraps every OsIsr container of the module, each with the API object as parent.
     */
    private static List<OsIsr> createFrom(ModuleConfiguration md, OsModuleAPI parent)
    {
      List<OsIsr> ilst = new ArrayList<OsIsr>();
      List<Container> lst = gce.findContainers(md, "OsIsr"); 
      for (Container c: lst) {
        OsIsr obj = new OsIsr();
        obj.initialize(c, parent);
        ilst.add(obj);
      }
      return ilst;
    }
		
		/**
		 * ISRs are top level, so the copy's suffix counts every container of the module; with
		 * three containers an ISR named Isr gets a copy named Isr3.
		 */
		public OsIsr duplicate() {
			Container newContainer = gce.copyContainer(getContainer());
			
			int nb = 0;
			if (getContainer().getContainer()==null) {
				nb = getContainer().getModuleConfiguration().getContainers().size();
			} else {
				nb = getContainer().getContainer().getSubContainers().size();
			}
			
			newContainer.setShortName(newContainer.getShortName() + nb);
			OsIsr newOsIsr = new OsIsr();
			newOsIsr.initialize(newContainer,getParent());
			getParent().getOsIsr().add(newOsIsr);
			return newOsIsr;
		}
	
		/**
		 * Detaches the container from the module, then removes this wrapper from the API's ISR
		 * list.
		 */
		public OsIsr remove() {
			if (getContainer().getContainer()==null) {
				getContainer().getModuleConfiguration().getContainers().remove(getContainer());
			} else {
				getContainer().getContainer().getSubContainers().remove(getContainer());
			}
			iParent.getOsIsr().remove(this);
			return this;
		}
	
		/**
		 * Builds the timing-protection list, then reads each parameter and the category by name
		 * from the same container.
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
		 * Creates the timing-protection sub-container under this ISR, then wraps and appends it.
		 */
		public OsIsrTimingProtection addOsIsrTimingProtection() {
			Container cont = gce.addContainer(cOsIsr, "OsIsrTimingProtection");
			OsIsrTimingProtection obj = new OsIsrTimingProtection();
			iOsIsrTimingProtection.add(obj);
			obj.cOsIsrTimingProtection = cont;
			obj.initialize(cont,this);
			return obj;
		}
		
		/**
		 * Removes the wrapper at index first, then its container, so a bad index leaves the model
		 * untouched.
		 */
		public void removeOsIsrTimingProtection(int index) {
			Container old = iOsIsrTimingProtection.remove(index).getContainer();
			cOsIsr.getSubContainers().remove(old);
		}
		
	
		/**
		 * Null when unset; otherwise the priority narrowed with intValue().
		 */
		public Integer getOsIsrPriority() {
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
		 * Null when unset; otherwise narrowed with intValue(), so an address above 2147483647 does
		 * not come back unchanged.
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
		
	
		/**
		 * Null when the index-th stack size is unset; otherwise its int value.
		 */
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
		
		public List<IntegerValue> getOsIsrStackSize() { 
			return iOsIsrStackSize; 
		}
		
		public void setOsIsrStackSize(int index, BigInteger v)
		{
			(iOsIsrStackSize.get(index)).setValue(v);
		}
	
		/**
		 * Removes the stack size by index, then by object from the ISR's parameter values.
		 */
		public void removeOsIsrStackSize(int index) {
			ParameterValue old = iOsIsrStackSize.remove(index);
			cOsIsr.getParameterValues().remove(old);
		}
		
		/**
		 * Creates an integer value with the OsIsrStackSize definition and appends it to both the
		 * container and the list.
		 */
		public IntegerValue addOsIsrStackSize() {
			IntegerValue newConfig = Autosar3xFactory.eINSTANCE.createIntegerValue();
			ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef) cOsIsr.getDefinition()).getParameters(), "OsIsrStackSize");
			newConfig.setDefinition(cp);
			cOsIsr.getParameterValues().add(newConfig);
			iOsIsrStackSize.add(newConfig);
			return newConfig;
		}
		
		/**
		 * Keeps the OsIsrCategory enumeration parameter to CATEGORY_1 or CATEGORY_2, caching the
		 * literal in value.
		 */
		public static class OsIsrCategoryEnum extends GCEClass {
	
		    private static String CATEGORY_1 = "CATEGORY_1";
			public static String CATEGORY_1() { return CATEGORY_1; }
	
		    private static String CATEGORY_2 = "CATEGORY_2";
			public static String CATEGORY_2() { return CATEGORY_2; }
	
			private String value;
			private EnumerationValue iInstance;
			
			/**
			 * value stays null when the stored text is null or neither literal.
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
			
			public List<String> getEnums() {
				return Arrays.asList(CATEGORY_1, CATEGORY_2);
			}
			
			/**
			 * Compares the literals, so two ISRs of the same category have equal enum wrappers.
			 */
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
	         * Accepts only the two literals and writes them to the cached value and the model
	         * together; other strings are ignored and null throws NullPointerException.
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
		
		/**
		 * Forwards to the enum wrapper, so an unknown category string is silently ignored.
		 */
		public void setOsIsrCategory(String v) {
			iOsIsrCategory.setValue(v);
		}
		
	
		/**
		 * Returns the target of the index-th resource reference.
		 */
		public Identifiable getOsIsrResourceRef(int index) 
		{
			return (iOsIsrResourceRef.get(index)).getValue();
		}

		public ReferenceValue getOsIsrResourceRefReference(int index) { 
			return iOsIsrResourceRef.get(index); 
		}
		
		public List<ReferenceValue> getOsIsrResourceRefReferences() { 
			return iOsIsrResourceRef; 
		}
		
		public void setOsIsrResourceRef(int index, Identifiable v)
		{
			(iOsIsrResourceRef.get(index)).setValue(v);
		}
	
		/**
		 * Removes the reference by index, then by object from the ISR's reference values.
		 */
		public void removeOsIsrResourceRef(int index) {
			ReferenceValue old = iOsIsrResourceRef.remove(index);
			cOsIsr.getReferenceValues().remove(old);
		}
		
		public List<ReferenceValue> getOsIsrResourceRef() {
			return iOsIsrResourceRef;
		}

		/**
		 * Creates a reference with the OsIsrResourceRef definition and appends it to both the
		 * container and the list.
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
		 * Wrapper for an OsIsrTimingProtection sub-container, with resource-lock sub-containers
		 * and four lists of float budgets.
		 */
		public static class OsIsrTimingProtection extends GCEClass {
			private Container cOsIsrTimingProtection;
			private OsIsr iParent;
			private List<OsIsrResourceLock> iOsIsrResourceLock;
			private List<FloatValue> iOsIsrAllInterruptLockBudget;
			private List<FloatValue> iOsIsrExecutionBudget;
			private List<FloatValue> iOsIsrOsInterruptLockBudget;
			private List<FloatValue> iOsIsrTimeFrame;
			
			/**
			 * Equality by wrapped container, matching hashCode below.
			 */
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
			 * Only the resource-lock wrappers, in a new list each call.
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
			 * Wraps every timing-protection container inside the given ISR container.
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
			 * Copies the container, suffixes its name with the sibling count inside the ISR, wraps
			 * it and appends it to the parent's list.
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
		
			/**
			 * Detaches the container, then removes this wrapper from the parent ISR's
			 * timing-protection list.
			 */
			public OsIsrTimingProtection remove() {
				if (getContainer().getContainer()==null) {
					getContainer().getModuleConfiguration().getContainers().remove(getContainer());
				} else {
					getContainer().getContainer().getSubContainers().remove(getContainer());
				}
				iParent.getOsIsrTimingProtection().remove(this);
				return this;
			}
		
			/**
			 * Builds the resource-lock list first, then the four float lists, each looked up by
			 * name on the same container.
			 */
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
			 * Creates the resource-lock sub-container under this timing protection, then wraps and
			 * appends it.
			 */
			public OsIsrResourceLock addOsIsrResourceLock() {
				Container cont = gce.addContainer(cOsIsrTimingProtection, "OsIsrResourceLock");
				OsIsrResourceLock obj = new OsIsrResourceLock();
				iOsIsrResourceLock.add(obj);
				obj.cOsIsrResourceLock = cont;
				obj.initialize(cont,this);
				return obj;
			}
			
			/**
			 * Removes the resource-lock wrapper at index, then its container.
			 */
			public void removeOsIsrResourceLock(int index) {
				Container old = iOsIsrResourceLock.remove(index).getContainer();
				cOsIsrTimingProtection.getSubContainers().remove(old);
			}
			
		
			/**
			 * Null when the index-th budget is unset; otherwise its double value.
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
		
			/**
			 * Removes the budget by index, then by object from this container's parameter values.
			 */
			public void removeOsIsrAllInterruptLockBudget(int index) {
				ParameterValue old = iOsIsrAllInterruptLockBudget.remove(index);
				cOsIsrTimingProtection.getParameterValues().remove(old);
			}
			
			/**
			 * Creates a float value with the OsIsrAllInterruptLockBudget definition and appends it
			 * to both the container and the list.
			 */
			public FloatValue addOsIsrAllInterruptLockBudget() {
				FloatValue newConfig = Autosar3xFactory.eINSTANCE.createFloatValue();
				ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef) cOsIsrTimingProtection.getDefinition()).getParameters(), "OsIsrAllInterruptLockBudget");
				newConfig.setDefinition(cp);
				cOsIsrTimingProtection.getParameterValues().add(newConfig);
				iOsIsrAllInterruptLockBudget.add(newConfig);
				return newConfig;
			}
			
		
			/**
			 * Null when the index-th execution budget is unset; otherwise its double value.
			 */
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
		
			/**
			 * Removes the execution budget by index, then by object from the parameter values.
			 */
			public void removeOsIsrExecutionBudget(int index) {
				ParameterValue old = iOsIsrExecutionBudget.remove(index);
				cOsIsrTimingProtection.getParameterValues().remove(old);
			}
			
			/**
			 * Creates a float value with the OsIsrExecutionBudget definition and appends it to
			 * both lists.
			 */
			public FloatValue addOsIsrExecutionBudget() {
				FloatValue newConfig = Autosar3xFactory.eINSTANCE.createFloatValue();
				ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef) cOsIsrTimingProtection.getDefinition()).getParameters(), "OsIsrExecutionBudget");
				newConfig.setDefinition(cp);
				cOsIsrTimingProtection.getParameterValues().add(newConfig);
				iOsIsrExecutionBudget.add(newConfig);
				return newConfig;
			}
			
		
			/**
			 * Null when the index-th OS interrupt lock budget is unset; otherwise its double
			 * value.
			 */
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
		
			/**
			 * Removes the OS interrupt lock budget by index, then by object.
			 */
			public void removeOsIsrOsInterruptLockBudget(int index) {
				ParameterValue old = iOsIsrOsInterruptLockBudget.remove(index);
				cOsIsrTimingProtection.getParameterValues().remove(old);
			}
			
			/**
			 * Creates a float value with the OsIsrOsInterruptLockBudget definition and appends it
			 * to both lists.
			 */
			public FloatValue addOsIsrOsInterruptLockBudget() {
				FloatValue newConfig = Autosar3xFactory.eINSTANCE.createFloatValue();
				ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef) cOsIsrTimingProtection.getDefinition()).getParameters(), "OsIsrOsInterruptLockBudget");
				newConfig.setDefinition(cp);
				cOsIsrTimingProtection.getParameterValues().add(newConfig);
				iOsIsrOsInterruptLockBudget.add(newConfig);
				return newConfig;
			}
			
		
			/**
			 * Null when the index-th time frame is unset; otherwise its double value.
			 */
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
		
			/**
			 * Removes the time frame by index, then by object.
			 */
			public void removeOsIsrTimeFrame(int index) {
				ParameterValue old = iOsIsrTimeFrame.remove(index);
				cOsIsrTimingProtection.getParameterValues().remove(old);
			}
			
			/**
			 * Creates a float value with the OsIsrTimeFrame definition and appends it to both
			 * lists.
			 */
			public FloatValue addOsIsrTimeFrame() {
				FloatValue newConfig = Autosar3xFactory.eINSTANCE.createFloatValue();
				ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef) cOsIsrTimingProtection.getDefinition()).getParameters(), "OsIsrTimeFrame");
				newConfig.setDefinition(cp);
				cOsIsrTimingProtection.getParameterValues().add(newConfig);
				iOsIsrTimeFrame.add(newConfig);
				return newConfig;
			}
			
			/**
			 * Wrapper for an OsIsrResourceLock sub-container, holding one float budget and one
			 * resource reference.
			 */
			public static class OsIsrResourceLock extends GCEClass {
				private Container cOsIsrResourceLock;
				private OsIsrTimingProtection iParent;
				private FloatValue iOsIsrResourceLockBudget;
				private ReferenceValue iOsIsrResourceLockResourceRef;
				
				/**
				 * Equality by wrapped container, matching hashCode below.
				 */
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
				
				public List<GCEClass> getContainers() {
					List<GCEClass> result = new ArrayList<GCEClass>();
					return result;
				}
				
				public Container getContainer() {
					return cOsIsrResourceLock;
				}
				
				/**
				 * Wraps every resource-lock container inside the given timing-protection
				 * container.
				 */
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
				 * Copies the container, suffixes its name with the sibling count inside the timing
				 * protection, wraps it and appends it to the parent's list.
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
			
				/**
				 * Detaches the container, then removes this wrapper from the parent's
				 * resource-lock list.
				 */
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
				 * Looks up the budget and the resource reference by name once.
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
				 * Null when unset; otherwise the budget as a double.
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
				 * Returns the target of the resource reference.
				 */
				public Identifiable getOsIsrResourceLockResourceRef() {
					return iOsIsrResourceLockResourceRef.getValue();
				}

				public ReferenceValue getOsIsrResourceLockResourceRefReference() {
					return iOsIsrResourceLockResourceRef;
				}
				/**
				 * Sets the target on the reference held since initialization.
				 */
				public void setOsIsrResourceLockResourceRef(Identifiable v) {
					iOsIsrResourceLockResourceRef.setValue(v);
				}
				
			}
		}
  }

   
   
   
   
   
   //--------------------------
   // Container Os/OS
   //--------------------------
   public static class OsOS extends GCEClass {  
      
      
      //------------ Components (Sub-containers) --------------------------
      
      private Container cOsOS;
      /**
       * Parent is the API object; the OsOS container sits at module level and is the only one of
       * its kind the API wraps.
       */
      private OsModuleAPI iParent;
      private OsHooks iOsHooks;
      /**
       * Scalability classes are a list of enum wrappers, one per enumeration value found, so each
       * is read and written by index.
       */
      private List<OsScalabilityClassEnum> iOsScalabilityClass;
      private BooleanValue iOsStackMonitoring;
      private OsStatusEnum iOsStatus;
      private BooleanValue iOsUseGetServiceId;
      private BooleanValue iOsUseParameterAccess;
      private BooleanValue iOsUseResScheduler;
      private List<ReferenceValue> iOsTimingProtectionGptChannelRef;
      private List<ReferenceValue> iOsTimingProtectionMcuClockRef;
      /**
       * Single MCU clock reference, unlike the two list-form timing-protection references above.
       */
      private ReferenceValue iOsTickMcuClockRef;
      
      /**
       * Equality by wrapped container; it overrides Object.equals even without the annotation.
       */
      public boolean equals(Object o) {
         if (o instanceof OsOS) {
            return cOsOS.equals(((OsOS)o).cOsOS);
         }
         return false;
      }
      
      public int hashCode() {
         return cOsOS.hashCode();
      }
            
      /**
       * Only the hooks wrapper, always added, so the list has exactly one entry.
       */
      public List<GCEClass> getContainers() {
         List<GCEClass> result = new ArrayList<GCEClass>(); 
         result.add(iOsHooks);
         return result;
      } 

      public Container getContainer() {
         return cOsOS;
      }
      
      /**
       * Looks up one OsOS container rather than a list and wraps whatever gce.findContainer
       * returns for it.
       */
      private static OsOS createFrom(ModuleConfiguration md, OsModuleAPI parent) {
         OsOS obj = new OsOS ();
         Container c = gce.findContainer(md, "OsOS");
         obj.initialize(c, parent);
         return obj;
      }
      
      /**
       * Builds the hooks wrapper and both enum wrappers, then reads the flags and references by
       * name from the same container.
       */
      private void initialize(Container c, OsModuleAPI parent) {
         cOsOS = c;
         iParent = parent;
         iOsHooks = OsModuleAPI.OsOS.OsHooks.createFrom(c, this);
         iOsScalabilityClass = OsModuleAPI.OsOS.OsScalabilityClassEnum.createFrom(c);
         iOsStackMonitoring = gce.findBooleanParameter(c, "OsStackMonitoring");
         iOsStatus = OsModuleAPI.OsOS.OsStatusEnum.createFrom(c);
         iOsUseGetServiceId = gce.findBooleanParameter(c, "OsUseGetServiceId");
         iOsUseParameterAccess = gce.findBooleanParameter(c, "OsUseParameterAccess");
         iOsUseResScheduler = gce.findBooleanParameter(c, "OsUseResScheduler");
         iOsTimingProtectionGptChannelRef = gce.findReferenceParameters(c, "OsTimingProtectionGptChannelRef");
         iOsTimingProtectionMcuClockRef = gce.findReferenceParameters(c, "OsTimingProtectionMcuClockRef");
         iOsTickMcuClockRef = gce.findReferenceParameter(c, "OsTickMcuClockRef");
      }
      

      //------------ Base access --------------------------      
      
      public OsModuleAPI getParent() {
         // Returns the API object that built this wrapper.
         return iParent;
      }

      //------------ Sub-container access --------------------------      
      
      public OsHooks getOsHooks() {
         // Returns the hooks wrapper built at initialization; there is no add or remove for it.
         return iOsHooks;
      }
      
      
      //------------ Parameter access --------------------------
      
      
      
      //--------------------------
      // Enumeration OsScalabilityClass - Hide ACTUAL representation
      //--------------------------
      
      public static class OsScalabilityClassEnum extends GCEClass {  
         private static String SC1 = "SC1";                                   
         private static String SC2 = "SC2";                                   
         private static String SC3 = "SC3";                                   
         private static String SC4 = "SC4";                                       
         private String value;
         private EnumerationValue iInstance;
         
         /**
          * Wraps each enumeration value found under OsScalabilityClass. A value that is null or
          * not one of SC1 to SC4 leaves value null but the wrapper is still added, so list indexes
          * line up with the values found.
          */
         private static List<OsScalabilityClassEnum> createFrom(Container md) {
            List<OsScalabilityClassEnum> result = new ArrayList<OsScalabilityClassEnum>();
            List<EnumerationValue> evs = gce.findEnumParameters(md, "OsScalabilityClass");
            for (EnumerationValue ev : evs) {
               OsScalabilityClassEnum obj = new OsScalabilityClassEnum ();
               obj.iInstance = ev;
               String val = obj.iInstance.getValue();
               if (val != null && val.equals(SC1))
                  obj.value = SC1;
               if (val != null && val.equals(SC2))
                  obj.value = SC2;
               if (val != null && val.equals(SC3))
                  obj.value = SC3;
               if (val != null && val.equals(SC4))
                  obj.value = SC4;
               result.add(obj);
            }
            return result;
         } 
         
         public static String SC1() { return SC1; }                                     
         public static String SC2() { return SC2; }                                     
         public static String SC3() { return SC3; }                                     
         public static String SC4() { return SC4; }                                     

         public List<String> getEnums() {
            return Arrays.asList(SC1, SC2, SC3, SC4);
         }
         
         /**
          * Compares the literals, so two entries holding SC2 are equal; remove entries by index,
          * since removal by object would hit the first equal entry.
          */
         public boolean equals(Object o) {
            if (o instanceof OsScalabilityClassEnum) {
               return value.equals(((OsScalabilityClassEnum) o).value);
            }
            return false;         
         } 
      
         public int hashCode(){
            return value.hashCode();
         }         
         
         // Get/Set current value   
         public String  getValue() { return value; }                           
         /**
          * Accepts only SC1 to SC4 and writes the literal to both the cached value and the model;
          * other strings are ignored and null throws NullPointerException.
          */
         public void  setValue(String val) { 
            if (val.equals(SC1)) { 
               iInstance.setValue(value = val); 
            }
            if (val.equals(SC2)) { 
               iInstance.setValue(value = val); 
            }
            if (val.equals(SC3)) { 
               iInstance.setValue(value = val); 
            }
            if (val.equals(SC4)) { 
               iInstance.setValue(value = val); 
            }
         }                            
      };
      
      /**
       * Returns the index-th enum wrapper; read its literal with getValue().
       */
      public OsScalabilityClassEnum getOsScalabilityClass(int index) { return iOsScalabilityClass.get(index); } 
      public List<OsScalabilityClassEnum> getOsScalabilityClass(){ return iOsScalabilityClass; }                        
      /**
       * Forwards to the index-th wrapper, so an unknown literal is ignored there.
       */
      public void setOsScalabilityClass(int index, String v) { iOsScalabilityClass.get(index).setValue(v); }                     
      
      /**
       * Removes the wrapper by index, then its underlying enumeration value from the OsOS
       * parameter values.
       */
      public void removeOsScalabilityClass(int index) {
         OsScalabilityClassEnum old = iOsScalabilityClass.remove(index);
         cOsOS.getParameterValues().remove(old.iInstance);
      }
      
      /**
       * Creates an enumeration value with the OsScalabilityClass definition, appends it to the
       * container and wraps it. The new wrapper's value stays null until setValue is called with a
       * valid literal.
       */
      public OsScalabilityClassEnum addOsScalabilityClass() {
         EnumerationValue newConfig = Autosar3xFactory.eINSTANCE.createEnumerationValue(); 
         ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef)cOsOS.getDefinition()).getParameters(), "OsScalabilityClass");
         newConfig.setDefinition(cp);
         cOsOS.getParameterValues().add(newConfig); 
         OsScalabilityClassEnum obj = new OsScalabilityClassEnum ();
         obj.iInstance = newConfig;
         iOsScalabilityClass.add(obj);
         return obj;
      }
         
      
      /**
       * Null when unset; otherwise the stored Boolean.
       */
      public Boolean getOsStackMonitoring() { if (iOsStackMonitoring.getValue() == null) return null; return iOsStackMonitoring.getValue(); }     
      public BooleanValue getOsStackMonitoringParameter() { return iOsStackMonitoring; }                                 
      public void setOsStackMonitoring(Boolean v) { iOsStackMonitoring.setValue(v); }                    
      
      
      //--------------------------
      // Enumeration OsStatus - Hide ACTUAL representation
      //--------------------------
      
      public static class OsStatusEnum extends GCEClass {  
         private static String EXTENDED = "EXTENDED";                                   
         private static String STANDARD = "STANDARD";                                       
         private String value;
         private EnumerationValue iInstance;
         
         /**
          * value stays null when the stored text is null or neither EXTENDED nor STANDARD.
          */
         private static OsStatusEnum createFrom(Container md) {
            OsStatusEnum obj = new OsStatusEnum ();
            obj.iInstance = gce.findEnumParameter(md, "OsStatus");
            String val = obj.iInstance.getValue();
            if (val == null) return obj;
            if (val.equals(EXTENDED))
               obj.value = EXTENDED;
            if (val.equals(STANDARD))
               obj.value = STANDARD;
            return obj;
         } 
         
         public static String EXTENDED() { return EXTENDED; }                                     
         public static String STANDARD() { return STANDARD; }                                     

         public List<String> getEnums() {
            return Arrays.asList(EXTENDED, STANDARD);
         }
         
         /**
          * Compares the literals, not the parameters behind them.
          */
         public boolean equals(Object o) {
            if (o instanceof OsStatusEnum) {
               return value.equals(((OsStatusEnum) o).value);
            }
            return false;         
         } 
      
         public int hashCode(){
            return value.hashCode();
         }         
         
         // Get/Set current value   
         public String  getValue() { return value; }                           
         /**
          * Accepts only EXTENDED or STANDARD and writes to both the cached value and the model;
          * other strings are ignored and null throws NullPointerException.
          */
         public void  setValue(String val) { 
            if (val.equals(EXTENDED)) { 
               iInstance.setValue(value = val); 
            }
            if (val.equals(STANDARD)) { 
               iInstance.setValue(value = val); 
            }
         }                            
      };
      
      /**
       * Returns the status enum wrapper; set it through setOsStatus or its own setValue.
       */
      public OsStatusEnum getOsStatus() { return iOsStatus; }                                                                
      public void setOsStatus(String v) { iOsStatus.setValue(v); }                     
      
      /**
       * Null when unset; otherwise the stored Boolean.
       */
      public Boolean getOsUseGetServiceId() { if (iOsUseGetServiceId.getValue() == null) return null; return iOsUseGetServiceId.getValue(); }     
      public BooleanValue getOsUseGetServiceIdParameter() { return iOsUseGetServiceId; }                                 
      public void setOsUseGetServiceId(Boolean v) { iOsUseGetServiceId.setValue(v); }                    
      
      /**
       * Null when unset; otherwise the stored Boolean.
       */
      public Boolean getOsUseParameterAccess() { if (iOsUseParameterAccess.getValue() == null) return null; return iOsUseParameterAccess.getValue(); }     
      public BooleanValue getOsUseParameterAccessParameter() { return iOsUseParameterAccess; }                                 
      public void setOsUseParameterAccess(Boolean v) { iOsUseParameterAccess.setValue(v); }                    
      
      /**
       * Null when unset; otherwise the stored Boolean.
       */
      public Boolean getOsUseResScheduler() { if (iOsUseResScheduler.getValue() == null) return null; return iOsUseResScheduler.getValue(); }     
      public BooleanValue getOsUseResSchedulerParameter() { return iOsUseResScheduler; }                                 
      public void setOsUseResScheduler(Boolean v) { iOsUseResScheduler.setValue(v); }                    
      
      /**
       * Returns the target of the index-th GPT channel reference used for timing protection.
       */
      public Identifiable getOsTimingProtectionGptChannelRef(int index) { return iOsTimingProtectionGptChannelRef.get(index).getValue(); }            
      public ReferenceValue getOsTimingProtectionGptChannelRefReference(int index) { return iOsTimingProtectionGptChannelRef.get(index); }     
      public List<ReferenceValue> getOsTimingProtectionGptChannelRefReferences() { return iOsTimingProtectionGptChannelRef; } 
      public void setOsTimingProtectionGptChannelRef(int index, Identifiable v) { iOsTimingProtectionGptChannelRef.get(index).setValue(v); }          
      
      /**
       * Removes the reference by index, then by object from the OsOS reference values.
       */
      public void removeOsTimingProtectionGptChannelRef(int index) {
         ReferenceValue old = iOsTimingProtectionGptChannelRef.remove(index);
         cOsOS.getReferenceValues().remove(old);
      }
      
      public List<ReferenceValue> getOsTimingProtectionGptChannelRef(){ return iOsTimingProtectionGptChannelRef; }      
      
      /**
       * Creates a reference with the OsTimingProtectionGptChannelRef definition and appends it to
       * both the container and the list.
       */
      public ReferenceValue addOsTimingProtectionGptChannelRef() {
         ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue(); 
         ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef)cOsOS.getDefinition()).getReferences(), "OsTimingProtectionGptChannelRef");
         newConfig.setDefinition(cr);
         cOsOS.getReferenceValues().add(newConfig);          
         iOsTimingProtectionGptChannelRef.add(newConfig);
         return newConfig;
      }
      
      /**
       * Returns the target of the index-th MCU clock reference used for timing protection.
       */
      public Identifiable getOsTimingProtectionMcuClockRef(int index) { return iOsTimingProtectionMcuClockRef.get(index).getValue(); }            
      public ReferenceValue getOsTimingProtectionMcuClockRefReference(int index) { return iOsTimingProtectionMcuClockRef.get(index); }     
      public List<ReferenceValue> getOsTimingProtectionMcuClockRefReferences() { return iOsTimingProtectionMcuClockRef; } 
      public void setOsTimingProtectionMcuClockRef(int index, Identifiable v) { iOsTimingProtectionMcuClockRef.get(index).setValue(v); }          
      
      /**
       * Removes the reference by index, then by object from the OsOS reference values.
       */
      public void removeOsTimingProtectionMcuClockRef(int index) {
         ReferenceValue old = iOsTimingProtectionMcuClockRef.remove(index);
         cOsOS.getReferenceValues().remove(old);
      }
      
      public List<ReferenceValue> getOsTimingProtectionMcuClockRef(){ return iOsTimingProtectionMcuClockRef; }      
      
      /**
       * Creates a reference with the OsTimingProtectionMcuClockRef definition and appends it to
       * both lists.
       */
      public ReferenceValue addOsTimingProtectionMcuClockRef() {
         ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue(); 
         ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef)cOsOS.getDefinition()).getReferences(), "OsTimingProtectionMcuClockRef");
         newConfig.setDefinition(cr);
         cOsOS.getReferenceValues().add(newConfig);          
         iOsTimingProtectionMcuClockRef.add(newConfig);
         return newConfig;
      }
      
      /**
       * Returns the target of the single tick clock reference.
       */
      public Identifiable getOsTickMcuClockRef() { return iOsTickMcuClockRef.getValue(); }            
      public ReferenceValue getOsTickMcuClockRefReference() { return iOsTickMcuClockRef; }     
      public void setOsTickMcuClockRef(Identifiable v) { iOsTickMcuClockRef.setValue(v); }          
      
      
      //--------------------------
      // Container Os/OS/OsHooks
      //--------------------------
      
      public static class OsHooks extends GCEClass {  
         
         
         //------------ Components (Sub-containers) --------------------------
         
         private Container cOsHooks;
         /**
          * Parent is the OsOS wrapper; the hooks container is looked up inside the OsOS container.
          */
         private OsOS iParent;
         private BooleanValue iOsErrorHook;
         private BooleanValue iOsPostTaskHook;
         private BooleanValue iOsPreTaskHook;
         /**
          * Protection hook flags are a list, unlike the other five single hook flags.
          */
         private List<BooleanValue> iOsProtectionHook;
         private BooleanValue iOsShutdownHook;
         private BooleanValue iOsStartupHook;
         
         /**
          * Equality by wrapped container; overrides Object.equals without the annotation.
          */
         public boolean equals(Object o) {
            if (o instanceof OsHooks) {
               return cOsHooks.equals(((OsHooks)o).cOsHooks);
            }
            return false;
         }
         
         public int hashCode() {
            return cOsHooks.hashCode();
         }
                  
         /**
          * Always a new empty list; the hooks container has no sub-containers.
          */
         public List<GCEClass> getContainers() {
            List<GCEClass> result = new ArrayList<GCEClass>(); 
            return result;
         } 

         public Container getContainer() {
            return cOsHooks;
         }
         
         /**
          * Looks up one OsHooks container inside the OsOS container and wraps what
          * gce.findContainer returns.
          */
         private static OsHooks createFrom(Container md, OsOS parent) {
            OsHooks obj = new OsHooks ();
            Container c = gce.findContainer(md, "OsHooks");
            obj.initialize(c, parent);
            return obj;
         }
         
         /**
          * Reads the five single flags and the protection-hook list by name from the same
          * container.
          */
         private void initialize(Container c, OsOS parent) {
            cOsHooks = c;
            iParent = parent;
            iOsErrorHook = gce.findBooleanParameter(c, "OsErrorHook");
            iOsPostTaskHook = gce.findBooleanParameter(c, "OsPostTaskHook");
            iOsPreTaskHook = gce.findBooleanParameter(c, "OsPreTaskHook");
            iOsProtectionHook = gce.findBooleanParameters(c, "OsProtectionHook");
            iOsShutdownHook = gce.findBooleanParameter(c, "OsShutdownHook");
            iOsStartupHook = gce.findBooleanParameter(c, "OsStartupHook");
         }
         

         //------------ Base access --------------------------      
         
         public OsOS getParent() {
            // Returns the OsOS wrapper that built this one.
            return iParent;
         }

         //------------ Parameter access --------------------------
         
         
         public Boolean getOsErrorHook() { if (iOsErrorHook.getValue() == null) return null; return iOsErrorHook.getValue(); }     
         /**
          * Returns the BooleanValue model object for the error hook.
          */
         public BooleanValue getOsErrorHookParameter() { return iOsErrorHook; }                                 
         public void setOsErrorHook(Boolean v) { iOsErrorHook.setValue(v); }                    
         
         public Boolean getOsPostTaskHook() { if (iOsPostTaskHook.getValue() == null) return null; return iOsPostTaskHook.getValue(); }     
         public BooleanValue getOsPostTaskHookParameter() { return iOsPostTaskHook; }                                 
         public void setOsPostTaskHook(Boolean v) { iOsPostTaskHook.setValue(v); }                    
         
         public Boolean getOsPreTaskHook() { if (iOsPreTaskHook.getValue() == null) return null; return iOsPreTaskHook.getValue(); }     
         public BooleanValue getOsPreTaskHookParameter() { return iOsPreTaskHook; }                                 
         public void setOsPreTaskHook(Boolean v) { iOsPreTaskHook.setValue(v); }                    
         
         /**
          * Null when the index-th flag is unset; otherwise the stored Boolean.
          */
         public Boolean getOsProtectionHook(int index) { if (iOsProtectionHook.get(index).getValue() == null) return null; return iOsProtectionHook.get(index).getValue(); }     
         public BooleanValue getOsProtectionHookParameter(int index) { return iOsProtectionHook.get(index); }                                 
         public List<BooleanValue> getOsProtectionHook(){ return iOsProtectionHook; }                        
         public void setOsProtectionHook(int index, Boolean v) { iOsProtectionHook.get(index).setValue(v); }                     
         
         /**
          * Removes the flag by index, then by object from the hooks' parameter values.
          */
         public void removeOsProtectionHook(int index) {
            ParameterValue old = iOsProtectionHook.remove(index);
            cOsHooks.getParameterValues().remove(old);
         }
         
         /**
          * Creates a boolean value with the OsProtectionHook definition and appends it to both the
          * container and the list.
          */
         public BooleanValue addOsProtectionHook() {
            BooleanValue newConfig = Autosar3xFactory.eINSTANCE.createBooleanValue(); 
            ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef)cOsHooks.getDefinition()).getParameters(), "OsProtectionHook");
            newConfig.setDefinition(cp);
            cOsHooks.getParameterValues().add(newConfig); 
            iOsProtectionHook.add(newConfig);
            return newConfig;
         }
            
         
         /**
          * Null when unset; otherwise the stored Boolean.
          */
         public Boolean getOsShutdownHook() { if (iOsShutdownHook.getValue() == null) return null; return iOsShutdownHook.getValue(); }     
         public BooleanValue getOsShutdownHookParameter() { return iOsShutdownHook; }                                 
         public void setOsShutdownHook(Boolean v) { iOsShutdownHook.setValue(v); }                    
         
         /**
          * Null when unset; otherwise the stored Boolean.
          */
         public Boolean getOsStartupHook() { if (iOsStartupHook.getValue() == null) return null; return iOsStartupHook.getValue(); }     
         public BooleanValue getOsStartupHookParameter() { return iOsStartupHook; }                                 
         public void setOsStartupHook(Boolean v) { iOsStartupHook.setValue(v); }                    
         
      
      }
   
      //--------------------------
      // Container Os/OS/OsHooks end      
      //--------------------------
      
   }

   //--------------------------
   // Container Os/OS end      
   //--------------------------



	public static class OsResource extends GCEClass {

		/**
		 * The wrapped resource container; equality and every add and remove here go through it.
		 */
		private Container cOsResource;
		private OsModuleAPI iParent;

		/**
		 * Enum wrapper over OsResourceProperty, limited to INTERNAL, LINKED or STANDARD.
		 */
		private OsResourcePropertyEnum iOsResourceProperty;
		private List<ReferenceValue> iOsResourceAccessingApplication;
		private List<ReferenceValue> iOsResourceLinkedResourceRef;

		/**
		 * Equality by wrapped container, matching hashCode below.
		 */
		@Override
		public boolean equals(Object o) {
			if (o instanceof OsResource) {
				return cOsResource.equals(((OsResource) o).cOsResource);
			}
			return false;
		}

		@Override
		public int hashCode() {
			return cOsResource.hashCode();
		}

		/**
		 * Always a new empty list; resources have no sub-containers.
		 */
		public List<GCEClass> getContainers() {
			List<GCEClass> result = new ArrayList<GCEClass>();
			return result;
		}

		public Container getContainer() {
			return cOsResource;
		}

		/**
		 * Wraps every OsResource container of the module, each with the API object as parent.
		 */
		private static List<OsResource> createFrom(
				ModuleConfiguration md, OsModuleAPI parent) {

			List<OsResource> ilst = new ArrayList<OsResource>();

			List<Container> lst = gce.findContainers(md, "OsResource");
			for(Container c : lst) {
				OsResource obj = new OsResource();
				obj.initialize(c,parent);
				ilst.add(obj);
			}

			return ilst;
		}

		/**
		 * Creates a copy of this container and all its parameters,
		 * suffixes its short name with the number of containers at its level
		 * and adds it to the parent's list
		 *
		 * @return the new OsResource
		 */
		public OsResource duplicate() {
			// Resources are top level, so the suffix counts every container of the module: a
			// resource named Res in a module of nine containers gets a copy named Res9.
			Container newContainer = gce.copyContainer(this.getContainer());
			int nb = 0;
			if(this.getContainer().getContainer() == null) {
				nb = this.getContainer().getModuleConfiguration().getContainers().size();
			} else {
				nb = this.getContainer().getContainer().getSubContainers().size();
			}
			newContainer.setShortName(newContainer.getShortName() + nb);
			OsResource newOsResource = new OsResource();
			newOsResource.initialize(newContainer, this.getParent());
			this.getParent().getOsResource().add(newOsResource);
			return newOsResource;
		}

		/**
		 * Removes the OsResource and all its child nodes from its parent container
		 *
		 * @return this OsResource
		 */
		public OsResource remove() {
			// Resources are top level, so the module branch is the usual path here.
			if(this.getContainer().getContainer() == null) {
				this.getContainer().getModuleConfiguration().getContainers().remove(this.getContainer());
			} else {
				this.getContainer().getContainer().getSubContainers().remove(this.getContainer());
			}
			this.getParent().getOsResource().remove(this);
			return this;
		}

		/**
		 * Builds the property enum wrapper and reads both reference lists by name.
		 */
		private void initialize(
				Container c,
				OsModuleAPI parent) {
			cOsResource = c;
			iParent = parent;

			iOsResourceProperty = OsResourcePropertyEnum.createFrom(c);
			iOsResourceAccessingApplication = gce.findReferenceParameters(
					c, "OsResourceAccessingApplication");
			iOsResourceLinkedResourceRef = gce.findReferenceParameters(
					c, "OsResourceLinkedResourceRef");

		}

		public OsModuleAPI getParent() {
			return iParent;
		}

		/**
		 * Keeps the OsResourceProperty parameter to INTERNAL, LINKED or STANDARD, caching the
		 * literal in value.
		 */
		public static class OsResourcePropertyEnum extends GCEClass {
			private static String INTERNAL = "INTERNAL";
			private static String LINKED = "LINKED";
			private static String STANDARD = "STANDARD";

			private String value;
			private EnumerationValue iInstance;

			/**
			 * value stays null when the stored text is null or matches none of the three literals.
			 */
			private static OsResourcePropertyEnum createFrom(Container md) {
				OsResourcePropertyEnum obj = new OsResourcePropertyEnum();
				obj.iInstance = gce.findEnumParameter(md,"OsResourceProperty");
				String val = obj.iInstance.getValue();
				if(val == null) {
					return obj;
				}
				if(val.equals(INTERNAL)) {
					obj.value = INTERNAL;
				}
				if(val.equals(LINKED)) {
					obj.value = LINKED;
				}
				if(val.equals(STANDARD)) {
					obj.value = STANDARD;
				}
				return obj;
			}

			public static String INTERNAL() {
				return INTERNAL;
			}
			public static String LINKED() {
				return LINKED;
			}
			public static String STANDARD() {
				return STANDARD;
			}

			public List<String> getEnums() {
				return Arrays.asList(INTERNAL,LINKED,STANDARD);
			}

			/**
			 * Compares the literals, so two resources both marked LINKED have equal enum wrappers.
			 */
			@Override
			public boolean equals(Object o) {
				if (o instanceof OsResourcePropertyEnum) {
					return value.equals(((OsResourcePropertyEnum) o).value);
				}
				return false;
			}

			@Override
			public int hashCode() {
				return value.hashCode();
			}

			public String getValue() {
				return value;
			}

			/**
			 * Accepts only the three literals and writes to both the cached value and the model;
			 * other strings are ignored and null throws NullPointerException.
			 */
			public void setValue(String val) {
				if(val.equals(INTERNAL)) {
					iInstance.setValue(this.value = val);
				}
				if(val.equals(LINKED)) {
					iInstance.setValue(this.value = val);
				}
				if(val.equals(STANDARD)) {
					iInstance.setValue(this.value = val);
				}
			}
		}

		public OsResourcePropertyEnum getOsResourceProperty() {
			return iOsResourceProperty;
		}
		/**
		 * Forwards to the enum wrapper, so an unknown property is ignored.
		 */
		public void setOsResourceProperty(String v) {
			iOsResourceProperty.setValue(v);
		}
		/**
		 * Returns the target of the index-th accessing-application reference.
		 */
		public Identifiable getOsResourceAccessingApplication(int index) {
			return iOsResourceAccessingApplication.get(index).getValue();
		}
		public ReferenceValue getOsResourceAccessingApplicationReference(int index) {
			return iOsResourceAccessingApplication.get(index);
		}
		public List<ReferenceValue> getOsResourceAccessingApplicationReferences() {
			return iOsResourceAccessingApplication;
		}
		public void setOsResourceAccessingApplication(int index,Identifiable v) {
			iOsResourceAccessingApplication.get(index).setValue(v);
		}
		/**
		 * Removes the reference by index, then by object from the resource's reference values.
		 */
		public void removeOsResourceAccessingApplication(int index) {
			ReferenceValue old = iOsResourceAccessingApplication.remove(index);
			cOsResource.getReferenceValues().remove(old);
		}
		public List<ReferenceValue> getOsResourceAccessingApplication() {
			return iOsResourceAccessingApplication;
		}

		/**
		 * Creates a reference with the OsResourceAccessingApplication definition and appends it to
		 * both the container and the list.
		 */
		public ReferenceValue addOsResourceAccessingApplication() {
			ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
			ConfigReference cr =
				gce.findConfigReference(
						((ParamConfContainerDef)cOsResource.getDefinition()).getReferences(),
						"OsResourceAccessingApplication");
			newConfig.setDefinition(cr);
			cOsResource.getReferenceValues().add(newConfig);
			iOsResourceAccessingApplication.add(newConfig);
			return newConfig;
		}
		/**
		 * Returns the target of the index-th linked-resource reference.
		 */
		public Identifiable getOsResourceLinkedResourceRef(int index) {
			return iOsResourceLinkedResourceRef.get(index).getValue();
		}
		public ReferenceValue getOsResourceLinkedResourceRefReference(int index) {
			return iOsResourceLinkedResourceRef.get(index);
		}
		public List<ReferenceValue> getOsResourceLinkedResourceRefReferences() {
			return iOsResourceLinkedResourceRef;
		}
		public void setOsResourceLinkedResourceRef(int index,Identifiable v) {
			iOsResourceLinkedResourceRef.get(index).setValue(v);
		}
		/**
		 * Removes the linked-resource reference by index, then by object.
		 */
		public void removeOsResourceLinkedResourceRef(int index) {
			ReferenceValue old = iOsResourceLinkedResourceRef.remove(index);
			cOsResource.getReferenceValues().remove(old);
		}
		public List<ReferenceValue> getOsResourceLinkedResourceRef() {
			return iOsResourceLinkedResourceRef;
		}

		/**
		 * Creates a reference with the OsResourceLinkedResourceRef definition and appends it to
		 * both lists.
		 */
		public ReferenceValue addOsResourceLinkedResourceRef() {
			ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
			ConfigReference cr =
				gce.findConfigReference(
						((ParamConfContainerDef)cOsResource.getDefinition()).getReferences(),
						"OsResourceLinkedResourceRef");
			newConfig.setDefinition(cr);
			cOsResource.getReferenceValues().add(newConfig);
			iOsResourceLinkedResourceRef.add(newConfig);
			return newConfig;
		}
	}

	/**
	 * Wrapper for a top-level OsScheduleTable container, with autostart, expiry-point and sync
	 * sub-containers, duration, repeating flag, accessing-application references and a counter
	 * reference.
	 */
	public static class OsScheduleTable extends GCEClass {

		private Container cOsScheduleTable;
		private OsModuleAPI iParent;

		private List<OsScheduleTableAutostart> iOsScheduleTableAutostart;
		private List<OsScheduleTableExpiryPoint> iOsScheduleTableExpiryPoint;
		private List<OsScheduleTableSync> iOsScheduleTableSync;
		private IntegerValue iOsScheduleTableDuration;
		private BooleanValue iOsScheduleTableRepeating;
		private List<ReferenceValue> iOsSchTblAccessingApplication;
		private ReferenceValue iOsScheduleTableCounterRef;

		/**
		 * Equality by wrapped container, matching hashCode below.
		 */
		@Override
		public boolean equals(Object o) {
			if (o instanceof OsScheduleTable) {
				return cOsScheduleTable.equals(((OsScheduleTable) o).cOsScheduleTable);
			}
			return false;
		}

		@Override
		public int hashCode() {
			return cOsScheduleTable.hashCode();
		}

		/**
		 * Autostarts, then expiry points, then sync containers, in a new list each call.
		 */
		public List<GCEClass> getContainers() {
			List<GCEClass> result = new ArrayList<GCEClass>();
			result.addAll(iOsScheduleTableAutostart);
			result.addAll(iOsScheduleTableExpiryPoint);
			result.addAll(iOsScheduleTableSync);
			return result;
		}

		public Container getContainer() {
			return cOsScheduleTable;
		}

		/**
		 * Wraps every OsScheduleTable container of the module, each with the API object as parent.
		 */
		private static List<OsScheduleTable> createFrom(
				ModuleConfiguration md, OsModuleAPI parent) {

			List<OsScheduleTable> ilst = new ArrayList<OsScheduleTable>();

			List<Container> lst = gce.findContainers(md, "OsScheduleTable");
			for(Container c : lst) {
				OsScheduleTable obj = new OsScheduleTable();
				obj.initialize(c,parent);
				ilst.add(obj);
			}

			return ilst;
		}

		/**
		 * Creates a copy of this container and all its parameters,
		 * suffixes its short name with the number of containers at its level
		 * and adds it to the parent's list
		 *
		 * @return the new OsScheduleTable
		 */
		public OsScheduleTable duplicate() {
			// Schedule tables are top level, so a table named Tbl in a module of six containers
			// gets a copy named Tbl6.
			Container newContainer = gce.copyContainer(this.getContainer());
			int nb = 0;
			if(this.getContainer().getContainer() == null) {
				nb = this.getContainer().getModuleConfiguration().getContainers().size();
			} else {
				nb = this.getContainer().getContainer().getSubContainers().size();
			}
			newContainer.setShortName(newContainer.getShortName() + nb);
			OsScheduleTable newOsScheduleTable = new OsScheduleTable();
			newOsScheduleTable.initialize(newContainer, this.getParent());
			this.getParent().getOsScheduleTable().add(newOsScheduleTable);
			return newOsScheduleTable;
		}

		/**
		 * Removes the OsScheduleTable and all its child nodes from its parent container
		 *
		 * @return this OsScheduleTable
		 */
		public OsScheduleTable remove() {
			// Schedule tables are top level, so the module branch is the usual path here.
			if(this.getContainer().getContainer() == null) {
				this.getContainer().getModuleConfiguration().getContainers().remove(this.getContainer());
			} else {
				this.getContainer().getContainer().getSubContainers().remove(this.getContainer());
			}
			this.getParent().getOsScheduleTable().remove(this);
			return this;
		}

		/**
		 * Builds the three sub-container lists before reading parameters and references by name.
		 */
		private void initialize(
				Container c,
				OsModuleAPI parent) {
			cOsScheduleTable = c;
			iParent = parent;

			iOsScheduleTableAutostart = OsScheduleTableAutostart.createFrom(c,this);
			iOsScheduleTableExpiryPoint = OsScheduleTableExpiryPoint.createFrom(c,this);
			iOsScheduleTableSync = OsScheduleTableSync.createFrom(c,this);
			iOsScheduleTableDuration = gce.findIntegerParameter(
					c, "OsScheduleTableDuration");
			iOsScheduleTableRepeating = gce.findBooleanParameter(
					c, "OsScheduleTableRepeating");
			iOsSchTblAccessingApplication = gce.findReferenceParameters(
					c, "OsSchTblAccessingApplication");
			iOsScheduleTableCounterRef = gce.findReferenceParameter(
					c, "OsScheduleTableCounterRef");

		}

		public OsModuleAPI getParent() {
			return iParent;
		}

		public List<OsScheduleTableAutostart> getOsScheduleTableAutostart() {
			return iOsScheduleTableAutostart;
		}

		public List<OsScheduleTableExpiryPoint> getOsScheduleTableExpiryPoint() {
			return iOsScheduleTableExpiryPoint;
		}

		public List<OsScheduleTableSync> getOsScheduleTableSync() {
			return iOsScheduleTableSync;
		}
		/**
		 * Creates an autostart sub-container under this table, then wraps and appends it.
		 */
		public OsScheduleTableAutostart addOsScheduleTableAutostart() {
			Container cont = gce.addContainer(
					cOsScheduleTable,
					"OsScheduleTableAutostart");
			OsScheduleTableAutostart obj = new OsScheduleTableAutostart();
			iOsScheduleTableAutostart.add(obj);
			obj.cOsScheduleTableAutostart = cont;
			obj.initialize(cont,this);
			return obj;
		}
		/**
		 * Removes the autostart wrapper at index, then its container from this table.
		 */
		public void removeOsScheduleTableAutostart(int index) {
			Container old = iOsScheduleTableAutostart.remove(index).getContainer();
			cOsScheduleTable.getSubContainers().remove(old);
		}
		/**
		 * Creates an expiry-point sub-container under this table, then wraps and appends it.
		 */
		public OsScheduleTableExpiryPoint addOsScheduleTableExpiryPoint() {
			Container cont = gce.addContainer(
					cOsScheduleTable,
					"OsScheduleTableExpiryPoint");
			OsScheduleTableExpiryPoint obj = new OsScheduleTableExpiryPoint();
			iOsScheduleTableExpiryPoint.add(obj);
			obj.cOsScheduleTableExpiryPoint = cont;
			obj.initialize(cont,this);
			return obj;
		}
		/**
		 * Removes the expiry-point wrapper at index, then its container.
		 */
		public void removeOsScheduleTableExpiryPoint(int index) {
			Container old = iOsScheduleTableExpiryPoint.remove(index).getContainer();
			cOsScheduleTable.getSubContainers().remove(old);
		}
		/**
		 * Creates a sync sub-container under this table, then wraps and appends it.
		 */
		public OsScheduleTableSync addOsScheduleTableSync() {
			Container cont = gce.addContainer(
					cOsScheduleTable,
					"OsScheduleTableSync");
			OsScheduleTableSync obj = new OsScheduleTableSync();
			iOsScheduleTableSync.add(obj);
			obj.cOsScheduleTableSync = cont;
			obj.initialize(cont,this);
			return obj;
		}
		/**
		 * Removes the sync wrapper at index, then its container.
		 */
		public void removeOsScheduleTableSync(int index) {
			Container old = iOsScheduleTableSync.remove(index).getContainer();
			cOsScheduleTable.getSubContainers().remove(old);
		}

		/**
		 * Null when unset; otherwise the duration narrowed with intValue().
		 */
		public Integer getOsScheduleTableDuration() {
			if(iOsScheduleTableDuration.getValue() == null) {
				return null;
			}
			return iOsScheduleTableDuration.getValue().intValue();
		}
		public IntegerValue getOsScheduleTableDurationParameter() {
			return iOsScheduleTableDuration;
		}
		public void setOsScheduleTableDuration(BigInteger v) {
			iOsScheduleTableDuration.setValue(v);
		}
		/**
		 * Null when unset; otherwise the repeating flag.
		 */
		public Boolean getOsScheduleTableRepeating() {
			if(iOsScheduleTableRepeating.getValue() == null) {
				return null;
			}
			return iOsScheduleTableRepeating.getValue().booleanValue();
		}
		public BooleanValue getOsScheduleTableRepeatingParameter() {
			return iOsScheduleTableRepeating;
		}
		public void setOsScheduleTableRepeating(Boolean v) {
			iOsScheduleTableRepeating.setValue(v);
		}
		/**
		 * Returns the target of the index-th accessing-application reference.
		 */
		public Identifiable getOsSchTblAccessingApplication(int index) {
			return iOsSchTblAccessingApplication.get(index).getValue();
		}
		public ReferenceValue getOsSchTblAccessingApplicationReference(int index) {
			return iOsSchTblAccessingApplication.get(index);
		}
		public List<ReferenceValue> getOsSchTblAccessingApplicationReferences() {
			return iOsSchTblAccessingApplication;
		}
		public void setOsSchTblAccessingApplication(int index,Identifiable v) {
			iOsSchTblAccessingApplication.get(index).setValue(v);
		}
		/**
		 * Removes the reference by index, then by object from the table's reference values.
		 */
		public void removeOsSchTblAccessingApplication(int index) {
			ReferenceValue old = iOsSchTblAccessingApplication.remove(index);
			cOsScheduleTable.getReferenceValues().remove(old);
		}
		public List<ReferenceValue> getOsSchTblAccessingApplication() {
			return iOsSchTblAccessingApplication;
		}

		/**
		 * Creates a reference with the OsSchTblAccessingApplication definition and appends it to
		 * both lists.
		 */
		public ReferenceValue addOsSchTblAccessingApplication() {
			ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
			ConfigReference cr =
				gce.findConfigReference(
						((ParamConfContainerDef)cOsScheduleTable.getDefinition()).getReferences(),
						"OsSchTblAccessingApplication");
			newConfig.setDefinition(cr);
			cOsScheduleTable.getReferenceValues().add(newConfig);
			iOsSchTblAccessingApplication.add(newConfig);
			return newConfig;
		}
		/**
		 * Returns the target of the single counter reference.
		 */
		public Identifiable getOsScheduleTableCounterRef() {
			return iOsScheduleTableCounterRef.getValue();
		}
		public ReferenceValue getOsScheduleTableCounterRefReference() {
			return iOsScheduleTableCounterRef;
		}
		public void setOsScheduleTableCounterRef(Identifiable v) {
			iOsScheduleTableCounterRef.setValue(v);
		}
		/**
		  * ECU OS Schedule Table Autostart Configuration
		*/	
		public static class OsScheduleTableAutostart extends GCEClass
		{
			/**
			 * Autostart sub-container of a schedule table, with absolute value, autostart type,
			 * relative offset and app-mode references.
			 */
			private Container cOsScheduleTableAutostart;
			private OsScheduleTable iParent;
			private IntegerValue iOsScheduleTableAbsValue;
			private OsScheduleTableAutostartTypeEnum iOsScheduleTableAutostartType;
			private IntegerValue iOsScheduleTableRelOffset;
			private List<ReferenceValue> iOsScheduleTableAppModeRef;

			/**
			 * Equality by wrapped container, matching hashCode below.
			 */
			@Override
			public boolean equals(Object o)
			{
				if (o instanceof OsScheduleTableAutostart)
				{
					return cOsScheduleTableAutostart.equals(((OsScheduleTableAutostart)o).cOsScheduleTableAutostart);
				}
				else
				{
					return false;
				}
			}

			@Override
			public int hashCode()
			{
				return cOsScheduleTableAutostart.hashCode();
			}

			public List<GCEClass> getContainers()
			{
				List<GCEClass> result = new ArrayList<GCEClass>();
				return result;
			}

			public Container getContainer() { return cOsScheduleTableAutostart; }

			/**
			 * Wraps every autostart container inside the given schedule-table container.
			 */
			private static List<OsScheduleTableAutostart> createFrom(Container md, OsScheduleTable parent)
			{
				List<OsScheduleTableAutostart> ilst = new ArrayList<OsScheduleTableAutostart>();
				List<Container> lst = gce.findContainers(md,  "OsScheduleTableAutostart");
				for (Container c : lst)
				{
					OsScheduleTableAutostart obj = new OsScheduleTableAutostart();
					obj.initialize(c, parent);
					ilst.add(obj);
				}
				return ilst;
			}

			public OsScheduleTableAutostart duplicate()
			{
				// A table holding three sub-containers of any kind gives the copy the suffix 3.
				Container newContainer = gce.copyContainer(getContainer());
				// the copy's short name gets the current number of sibling containers appended
				int nb=0;
				if (getContainer().getContainer() == null)
					nb = getContainer().getModuleConfiguration().getContainers().size();
				else
					nb = getContainer().getContainer().getSubContainers().size();
				newContainer.setShortName(newContainer.getShortName() + nb);

				OsScheduleTableAutostart newOsScheduleTableAutostart = new OsScheduleTableAutostart();
				newOsScheduleTableAutostart.initialize(newContainer, getParent());
				getParent().getOsScheduleTableAutostart().add(newOsScheduleTableAutostart);
				return newOsScheduleTableAutostart;
			}

			/**
			 * Detaches the container, then removes this wrapper from the parent table's autostart
			 * list.
			 */
			public OsScheduleTableAutostart remove()
			{
				if (getContainer().getContainer() == null)
					getContainer().getModuleConfiguration().getContainers().remove(getContainer());
				else
					getContainer().getContainer().getSubContainers().remove(getContainer());
				iParent.getOsScheduleTableAutostart().remove(this);
				return this;
			}

			/**
			 * Reads both integer parameters, the type enum and the app-mode references by name.
			 */
			private void initialize(Container c, OsScheduleTable parent)
			{
				cOsScheduleTableAutostart = c;
				iParent = parent;
				iOsScheduleTableAbsValue = gce.findIntegerParameter(c, "OsScheduleTableAbsValue");
				iOsScheduleTableAutostartType = OsScheduleTableAutostartTypeEnum.createFrom(c);
				iOsScheduleTableRelOffset = gce.findIntegerParameter(c, "OsScheduleTableRelOffset");
				iOsScheduleTableAppModeRef = gce.findReferenceParameters(c, "OsScheduleTableAppModeRef");
			}

			/**
			 * Returns the schedule-table wrapper that built this one.
			 */
			public OsScheduleTable getParent() { return iParent; }

			/**
			  * Value of the OsScheduleTableAbsValue parameter, or null if it is not set.
			*/	
			public Integer getOsScheduleTableAbsValue() { if (iOsScheduleTableAbsValue.getValue() == null) { return null; } else {return iOsScheduleTableAbsValue.getValue().intValue(); }}			

			/**
			  * Get the OsScheduleTableAbsValue Configuration Parameter Model object.
			*/	
			public IntegerValue getOsScheduleTableAbsValueParameter() { return iOsScheduleTableAbsValue; }

			/**
			  * Sets the value of the OsScheduleTableAbsValue parameter.
			*/
			public void setOsScheduleTableAbsValue(BigInteger v) { iOsScheduleTableAbsValue.setValue(v); }

			/**
			  * Autostart type of the schedule table: ABSOLUTE, RELATIVE or SYNCHRON.
			*/	
			public static class OsScheduleTableAutostartTypeEnum extends GCEClass
			{
				/**
				 * The three accepted literals of OsScheduleTableAutostartType.
				 */
				private static String ABSOLUTE = "ABSOLUTE";
				private static String RELATIVE = "RELATIVE";
				private static String SYNCHRON = "SYNCHRON";
				private String value;
				private EnumerationValue iInstance;
				/**
				 * value stays null when the stored text is null or none of the three literals. The
				 * else after the null check binds to the ABSOLUTE test only, which changes nothing
				 * because the null branch has already returned.
				 */
				private static OsScheduleTableAutostartTypeEnum createFrom(Container md)
				{
					OsScheduleTableAutostartTypeEnum obj = new OsScheduleTableAutostartTypeEnum();
					obj.iInstance = gce.findEnumParameter(md, "OsScheduleTableAutostartType");
					String val = obj.iInstance.getValue();
					if (val == null) { return obj; }
					else
					if (val.equals(ABSOLUTE)) {obj.value = ABSOLUTE;}
					if (val.equals(RELATIVE)) {obj.value = RELATIVE;}
					if (val.equals(SYNCHRON)) {obj.value = SYNCHRON;}
					return obj;
				}
				public static String ABSOLUTE() { return ABSOLUTE; }
				public static String RELATIVE() { return RELATIVE; }
				public static String SYNCHRON() { return SYNCHRON; }
				public List<String> getEnums()
				{
					return Arrays.asList(ABSOLUTE, RELATIVE, SYNCHRON);
				}
				/**
				 * Compares the literals, not the parameters behind them.
				 */
				@Override
				public boolean equals(Object o)
				{
					if (o instanceof OsScheduleTableAutostartTypeEnum)
					{
						return value.equals(((OsScheduleTableAutostartTypeEnum)o).value);
					}
					else
					{
						return false;
					}
				}
				@Override
				public int hashCode()
				{
					return value.hashCode();
				}
				public String getValue() { return value; }
				// values outside the known literals are ignored
				public void setValue(String val)
				{
					if (val.equals(ABSOLUTE)) {iInstance.setValue(value = val);}
					if (val.equals(RELATIVE)) {iInstance.setValue(value = val);}
					if (val.equals(SYNCHRON)) {iInstance.setValue(value = val);}
				}
			}

			/**
			 * Returns the autostart-type enum wrapper.
			 */
			public OsScheduleTableAutostartTypeEnum getOsScheduleTableAutostartType() { return iOsScheduleTableAutostartType; }

			public void setOsScheduleTableAutostartType(String v) { iOsScheduleTableAutostartType.setValue(v); }

			/**
			  * Value of the OsScheduleTableRelOffset parameter, or null if it is not set.
			*/	
			public Integer getOsScheduleTableRelOffset() { if (iOsScheduleTableRelOffset.getValue() == null) { return null; } else {return iOsScheduleTableRelOffset.getValue().intValue(); }}			

			/**
			  * Get the OsScheduleTableRelOffset Configuration Parameter Model object.
			*/	
			public IntegerValue getOsScheduleTableRelOffsetParameter() { return iOsScheduleTableRelOffset; }

			/**
			  * Sets the value of the OsScheduleTableRelOffset parameter.
			*/
			public void setOsScheduleTableRelOffset(BigInteger v) { iOsScheduleTableRelOffset.setValue(v); }

			/**
			 * Returns the target of the index-th app-mode reference.
			 */
			public Identifiable getOsScheduleTableAppModeRef(int index) { return iOsScheduleTableAppModeRef.get(index).getValue(); }

			public ReferenceValue getOsScheduleTableAppModeRefReference(int index) { return iOsScheduleTableAppModeRef.get(index); }

			public List<ReferenceValue> getOsScheduleTableAppModeRefReferences() { return iOsScheduleTableAppModeRef; }

			public void setOsScheduleTableAppModeRef(int index, Identifiable v) { iOsScheduleTableAppModeRef.get(index).setValue(v); }

			/**
			 * Removes the reference by index, then by object from the autostart's reference
			 * values.
			 */
			public void removeOsScheduleTableAppModeRef(int index)
			{
				ReferenceValue old = iOsScheduleTableAppModeRef.remove(index);
				cOsScheduleTableAutostart.getReferenceValues().remove(old);
			}

			public List<ReferenceValue> getOsScheduleTableAppModeRef() { return iOsScheduleTableAppModeRef; }

			/**
			 * Creates a reference with the OsScheduleTableAppModeRef definition and appends it to
			 * both the container and the list.
			 */
			public ReferenceValue addOsScheduleTableAppModeRef()
			{
				ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
				ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef)cOsScheduleTableAutostart.getDefinition()).getReferences(), "OsScheduleTableAppModeRef");
				newConfig.setDefinition(cr);
				cOsScheduleTableAutostart.getReferenceValues().add(newConfig);
				iOsScheduleTableAppModeRef.add(newConfig);
				return newConfig;
			}

		}


    /**
     * Wrapper for an OsScheduleTableExpiryPoint sub-container, with event-setting, task-activation
     * and adjustable-point sub-containers and an integer offset.
     */
    public static class OsScheduleTableExpiryPoint extends GCEClass {
        private Container cOsScheduleTableExpiryPoint;
        private OsScheduleTable iParent;
        private List<OsScheduleTableEventSetting> iOsScheduleTableEventSetting;
        private List<OsScheduleTableTaskActivation> iOsScheduleTableTaskActivation;
        private List<OsScheduleTblAdjustableExpPoint> iOsScheduleTblAdjustableExpPoint;
        private IntegerValue iOsScheduleTblExpPointOffset;

        /* (non-Javadoc)
         * @see java.lang.Object#equals(java.lang.Object)
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof OsScheduleTableExpiryPoint) {
                return (cOsScheduleTableExpiryPoint.equals(((OsScheduleTableExpiryPoint) o).cOsScheduleTableExpiryPoint));
            } else {
                return false;
            }
        }
        /* (non-Javadoc)
         * @see java.lang.Object#hashCode()
         */
        @Override
        public int hashCode() {
            return cOsScheduleTableExpiryPoint.hashCode();
        }
        /**
         * Event settings, then task activations, then adjustable points, in a new list each call.
         */
        public List<GCEClass> getContainers() {
            List<GCEClass> result = new ArrayList<GCEClass>();
        result.addAll(iOsScheduleTableEventSetting);
    result.addAll(iOsScheduleTableTaskActivation);
    result.addAll(iOsScheduleTblAdjustableExpPoint);

            return result;
        }

        public Container getContainer() {
            return cOsScheduleTableExpiryPoint;
        }
        /**
         * Wraps every expiry-point container inside the given schedule-table container.
         */
        private static List<OsScheduleTableExpiryPoint> createFrom(Container md, OsScheduleTable parent) {
            List<OsScheduleTableExpiryPoint> ilst = new ArrayList<OsScheduleTableExpiryPoint>();
            List<Container> lst = gce.findContainers(md, "OsScheduleTableExpiryPoint");
            for (Container c : lst) {
                OsScheduleTableExpiryPoint obj=new OsScheduleTableExpiryPoint();
                obj.initialize(c, parent);
                ilst.add(obj);
            }
            return ilst;
        }
        /**
         * Copies the container, suffixes its name with the sibling count inside the table, wraps
         * it and appends it to the parent's list.
         */
        public OsScheduleTableExpiryPoint duplicate() {
            Container newContainer = gce.copyContainer(getContainer());
            int nb = 0;
            if (getContainer().getContainer() == null) {
            	nb = getContainer().getModuleConfiguration().getContainers().size();
            } else {
            	nb = getContainer().getContainer().getSubContainers().size();
            }
            newContainer.setShortName(newContainer.getShortName() + nb);
            OsScheduleTableExpiryPoint newOsScheduleTableExpiryPoint = new OsScheduleTableExpiryPoint();
            newOsScheduleTableExpiryPoint.initialize(newContainer, getParent());
            getParent().getOsScheduleTableExpiryPoint().add(newOsScheduleTableExpiryPoint);
            return newOsScheduleTableExpiryPoint;
        }
        /**
         * Detaches the container, then removes this wrapper from the parent table's expiry-point
         * list.
         */
        public OsScheduleTableExpiryPoint remove() {
            if (getContainer().getContainer() == null) {
            	getContainer().getModuleConfiguration().getContainers().remove(getContainer());
            } else {
            	getContainer().getContainer().getSubContainers().remove(getContainer());
            }
            iParent.getOsScheduleTableExpiryPoint().remove(this);
            return this;
        }
        /**
         * Builds the three sub-container lists before reading the offset by name.
         */
        private void initialize(Container c, OsScheduleTable parent) {
            this.cOsScheduleTableExpiryPoint = c;
            this.iParent = parent;
            this.iOsScheduleTableEventSetting = OsScheduleTableEventSetting.createFrom(c, this);
            this.iOsScheduleTableTaskActivation = OsScheduleTableTaskActivation.createFrom(c, this);
            this.iOsScheduleTblAdjustableExpPoint = OsScheduleTblAdjustableExpPoint.createFrom(c, this);
            this.iOsScheduleTblExpPointOffset = gce.findIntegerParameter(c, "OsScheduleTblExpPointOffset");
        }
        public OsScheduleTable getParent() {
            return iParent;
        }

        public List<OsScheduleTableEventSetting> getOsScheduleTableEventSetting() {
            return iOsScheduleTableEventSetting;
        }
    public List<OsScheduleTableTaskActivation> getOsScheduleTableTaskActivation() {
            return iOsScheduleTableTaskActivation;
        }
    public List<OsScheduleTblAdjustableExpPoint> getOsScheduleTblAdjustableExpPoint() {
            return iOsScheduleTblAdjustableExpPoint;
        }


        /**
         * Creates an event-setting sub-container under this expiry point, then wraps and appends
         * it.
         */
        public OsScheduleTableEventSetting addOsScheduleTableEventSetting() {
            Container cont = gce.addContainer(cOsScheduleTableExpiryPoint,"OsScheduleTableEventSetting");
            OsScheduleTableEventSetting obj = new OsScheduleTableEventSetting();
            this.iOsScheduleTableEventSetting.add(obj);
            obj.cOsScheduleTableEventSetting=cont;
            obj.initialize(cont, this);
            return obj;
        }
  /**
   * Removes the event-setting wrapper at index, then its container.
   */
  public void removeOsScheduleTableEventSetting(int index) {
            Container old = this.iOsScheduleTableEventSetting.remove(index).getContainer();
            cOsScheduleTableExpiryPoint.getSubContainers().remove(old);
        }

        /**
         * Creates a task-activation sub-container under this expiry point, then wraps and appends
         * it.
         */
        public OsScheduleTableTaskActivation addOsScheduleTableTaskActivation() {
            Container cont = gce.addContainer(cOsScheduleTableExpiryPoint,"OsScheduleTableTaskActivation");
            OsScheduleTableTaskActivation obj = new OsScheduleTableTaskActivation();
            this.iOsScheduleTableTaskActivation.add(obj);
            obj.cOsScheduleTableTaskActivation=cont;
            obj.initialize(cont, this);
            return obj;
        }
  /**
   * Removes the task-activation wrapper at index, then its container.
   */
  public void removeOsScheduleTableTaskActivation(int index) {
            Container old = this.iOsScheduleTableTaskActivation.remove(index).getContainer();
            cOsScheduleTableExpiryPoint.getSubContainers().remove(old);
        }

        /**
         * Creates an adjustable-point sub-container under this expiry point, then wraps and
         * appends it.
         */
        public OsScheduleTblAdjustableExpPoint addOsScheduleTblAdjustableExpPoint() {
            Container cont = gce.addContainer(cOsScheduleTableExpiryPoint,"OsScheduleTblAdjustableExpPoint");
            OsScheduleTblAdjustableExpPoint obj = new OsScheduleTblAdjustableExpPoint();
            this.iOsScheduleTblAdjustableExpPoint.add(obj);
            obj.cOsScheduleTblAdjustableExpPoint=cont;
            obj.initialize(cont, this);
            return obj;
        }
  /**
   * Removes the adjustable-point wrapper at index, then its container.
   */
  public void removeOsScheduleTblAdjustableExpPoint(int index) {
            Container old = this.iOsScheduleTblAdjustableExpPoint.remove(index).getContainer();
            cOsScheduleTableExpiryPoint.getSubContainers().remove(old);
        }


        /**
         * Null when unset; otherwise the offset narrowed with intValue().
         */
        public Integer getOsScheduleTblExpPointOffset() {
            if (iOsScheduleTblExpPointOffset.getValue() == null) {
                return null;
            } else {
                return iOsScheduleTblExpPointOffset.getValue().intValue();
            }
        }
        public IntegerValue getOsScheduleTblExpPointOffsetParameter() {
            return iOsScheduleTblExpPointOffset;
        }
          /**
           * Stores the BigInteger offset as given.
           */
          public void setOsScheduleTblExpPointOffset(BigInteger v) {
             this.iOsScheduleTblExpPointOffset.setValue(v);
        }

        /**
         * Wrapper for an OsScheduleTableEventSetting sub-container, holding an event reference and
         * a task reference.
         */
        public static class OsScheduleTableEventSetting extends GCEClass {
            private Container cOsScheduleTableEventSetting;
            private OsScheduleTableExpiryPoint iParent;
            private ReferenceValue iOsScheduleTableSetEventRef;
            private ReferenceValue iOsScheduleTableSetEventTaskRef;

       /* (non-Javadoc)
         * @see java.lang.Object#equals(java.lang.Object)
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof OsScheduleTableEventSetting) {
                return (cOsScheduleTableEventSetting.equals(((OsScheduleTableEventSetting) o).cOsScheduleTableEventSetting));
            } else {
                return false;
            }
        }
        /* (non-Javadoc)
         * @see java.lang.Object#hashCode()
         */
        @Override
        public int hashCode() {
            return cOsScheduleTableEventSetting.hashCode();
        }
        public List<GCEClass> getContainers() {
            List<GCEClass> result = new ArrayList<GCEClass>();

            return result;
        }

        public Container getContainer() {
            return cOsScheduleTableEventSetting;
        }
        /**
         * Wraps every event-setting container inside the given expiry-point container.
         */
        private static List<OsScheduleTableEventSetting> createFrom(Container md, OsScheduleTableExpiryPoint parent) {
            List<OsScheduleTableEventSetting> ilst = new ArrayList<OsScheduleTableEventSetting>();
            List<Container> lst = gce.findContainers(md, "OsScheduleTableEventSetting");
            for (Container c : lst) {
                OsScheduleTableEventSetting obj=new OsScheduleTableEventSetting();
                obj.initialize(c, parent);
                ilst.add(obj);
            }
            return ilst;
        }
        /**
         * Copies the container, suffixes its name with the sibling count inside the expiry point,
         * wraps it and appends it to the parent's list.
         */
        public OsScheduleTableEventSetting duplicate() {
            Container newContainer = gce.copyContainer(getContainer());
            int nb = 0;
            if (getContainer().getContainer() == null) {
            	nb = getContainer().getModuleConfiguration().getContainers().size();
            } else {
            	nb = getContainer().getContainer().getSubContainers().size();
            }
            newContainer.setShortName(newContainer.getShortName() + nb);
            OsScheduleTableEventSetting newOsScheduleTableEventSetting = new OsScheduleTableEventSetting();
            newOsScheduleTableEventSetting.initialize(newContainer, getParent());
            getParent().getOsScheduleTableEventSetting().add(newOsScheduleTableEventSetting);
            return newOsScheduleTableEventSetting;
        }
        /**
         * Detaches the container, then removes this wrapper from the parent's event-setting list.
         */
        public OsScheduleTableEventSetting remove() {
            if (getContainer().getContainer() == null) {
            	getContainer().getModuleConfiguration().getContainers().remove(getContainer());
            } else {
            	getContainer().getContainer().getSubContainers().remove(getContainer());
            }
            iParent.getOsScheduleTableEventSetting().remove(this);
            return this;
        }
        /**
         * Looks up both references by name once.
         */
        private void initialize(Container c, OsScheduleTableExpiryPoint parent) {
            this.cOsScheduleTableEventSetting = c;
            this.iParent = parent;
            this.iOsScheduleTableSetEventRef = gce.findReferenceParameter(c, "OsScheduleTableSetEventRef");
            this.iOsScheduleTableSetEventTaskRef = gce.findReferenceParameter(c, "OsScheduleTableSetEventTaskRef");
        }
        public OsScheduleTableExpiryPoint getParent() {
            return iParent;
        }


            /**
             * Returns the target of the event reference.
             */
            public Identifiable getOsScheduleTableSetEventRef() {
                return iOsScheduleTableSetEventRef.getValue();
            }
            public ReferenceValue getOsScheduleTableSetEventRefReference() {
                return iOsScheduleTableSetEventRef;
            }
            public void setOsScheduleTableSetEventRef(Identifiable v) {
                this.iOsScheduleTableSetEventRef.setValue(v);
            }
            /**
             * Returns the target of the task reference.
             */
            public Identifiable getOsScheduleTableSetEventTaskRef() {
                return iOsScheduleTableSetEventTaskRef.getValue();
            }
            public ReferenceValue getOsScheduleTableSetEventTaskRefReference() {
                return iOsScheduleTableSetEventTaskRef;
            }
            public void setOsScheduleTableSetEventTaskRef(Identifiable v) {
                this.iOsScheduleTableSetEventTaskRef.setValue(v);
            }



        }
        /**
         * Wrapper for an OsScheduleTableTaskActivation sub-container, holding one task reference.
         */
        public static class OsScheduleTableTaskActivation extends GCEClass {
            private Container cOsScheduleTableTaskActivation;
            private OsScheduleTableExpiryPoint iParent;
            private ReferenceValue iOsScheduleTableActivateTaskRef;

       /* (non-Javadoc)
         * @see java.lang.Object#equals(java.lang.Object)
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof OsScheduleTableTaskActivation) {
                return (cOsScheduleTableTaskActivation.equals(((OsScheduleTableTaskActivation) o).cOsScheduleTableTaskActivation));
            } else {
                return false;
            }
        }
        /* (non-Javadoc)
         * @see java.lang.Object#hashCode()
         */
        @Override
        public int hashCode() {
            return cOsScheduleTableTaskActivation.hashCode();
        }
        public List<GCEClass> getContainers() {
            List<GCEClass> result = new ArrayList<GCEClass>();

            return result;
        }

        public Container getContainer() {
            return cOsScheduleTableTaskActivation;
        }
        /**
         * Wraps every task-activation container inside the given expiry-point container.
         */
        private static List<OsScheduleTableTaskActivation> createFrom(Container md, OsScheduleTableExpiryPoint parent) {
            List<OsScheduleTableTaskActivation> ilst = new ArrayList<OsScheduleTableTaskActivation>();
            List<Container> lst = gce.findContainers(md, "OsScheduleTableTaskActivation");
            for (Container c : lst) {
                OsScheduleTableTaskActivation obj=new OsScheduleTableTaskActivation();
                obj.initialize(c, parent);
                ilst.add(obj);
            }
            return ilst;
        }
        /**
         * Copies the container, suffixes its name with the sibling count, wraps it and appends it
         * to the parent's list.
         */
        public OsScheduleTableTaskActivation duplicate() {
            Container newContainer = gce.copyContainer(getContainer());
            int nb = 0;
            if (getContainer().getContainer() == null) {
            	nb = getContainer().getModuleConfiguration().getContainers().size();
            } else {
            	nb = getContainer().getContainer().getSubContainers().size();
            }
            newContainer.setShortName(newContainer.getShortName() + nb);
            OsScheduleTableTaskActivation newOsScheduleTableTaskActivation = new OsScheduleTableTaskActivation();
            newOsScheduleTableTaskActivation.initialize(newContainer, getParent());
            getParent().getOsScheduleTableTaskActivation().add(newOsScheduleTableTaskActivation);
            return newOsScheduleTableTaskActivation;
        }
        /**
         * Detaches the container, then removes this wrapper from the parent's task-activation
         * list.
         */
        public OsScheduleTableTaskActivation remove() {
            if (getContainer().getContainer() == null) {
            	getContainer().getModuleConfiguration().getContainers().remove(getContainer());
            } else {
            	getContainer().getContainer().getSubContainers().remove(getContainer());
            }
            iParent.getOsScheduleTableTaskActivation().remove(this);
            return this;
        }
        /**
         * Looks up the single task reference by name.
         */
        private void initialize(Container c, OsScheduleTableExpiryPoint parent) {
            this.cOsScheduleTableTaskActivation = c;
            this.iParent = parent;
            this.iOsScheduleTableActivateTaskRef = gce.findReferenceParameter(c, "OsScheduleTableActivateTaskRef");
        }
        public OsScheduleTableExpiryPoint getParent() {
            return iParent;
        }


            /**
             * Returns the target of the task reference.
             */
            public Identifiable getOsScheduleTableActivateTaskRef() {
                return iOsScheduleTableActivateTaskRef.getValue();
            }
            public ReferenceValue getOsScheduleTableActivateTaskRefReference() {
                return iOsScheduleTableActivateTaskRef;
            }
            public void setOsScheduleTableActivateTaskRef(Identifiable v) {
                this.iOsScheduleTableActivateTaskRef.setValue(v);
            }



        }
        /**
         * Wrapper for an OsScheduleTblAdjustableExpPoint sub-container, holding max advance and
         * max retard.
         */
        public static class OsScheduleTblAdjustableExpPoint extends GCEClass {
            private Container cOsScheduleTblAdjustableExpPoint;
            private OsScheduleTableExpiryPoint iParent;
            private IntegerValue iOsScheduleTableMaxAdvance;
            private IntegerValue iOsScheduleTableMaxRetard;

       /* (non-Javadoc)
         * @see java.lang.Object#equals(java.lang.Object)
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof OsScheduleTblAdjustableExpPoint) {
                return (cOsScheduleTblAdjustableExpPoint.equals(((OsScheduleTblAdjustableExpPoint) o).cOsScheduleTblAdjustableExpPoint));
            } else {
                return false;
            }
        }
        /* (non-Javadoc)
         * @see java.lang.Object#hashCode()
         */
        @Override
        public int hashCode() {
            return cOsScheduleTblAdjustableExpPoint.hashCode();
        }
        public List<GCEClass> getContainers() {
            List<GCEClass> result = new ArrayList<GCEClass>();

            return result;
        }

        public Container getContainer() {
            return cOsScheduleTblAdjustableExpPoint;
        }
        /**
         * Wraps every adjustable-point container inside the given expiry-point container.
         */
        private static List<OsScheduleTblAdjustableExpPoint> createFrom(Container md, OsScheduleTableExpiryPoint parent) {
            List<OsScheduleTblAdjustableExpPoint> ilst = new ArrayList<OsScheduleTblAdjustableExpPoint>();
            List<Container> lst = gce.findContainers(md, "OsScheduleTblAdjustableExpPoint");
            for (Container c : lst) {
                OsScheduleTblAdjustableExpPoint obj=new OsScheduleTblAdjustableExpPoint();
                obj.initialize(c, parent);
                ilst.add(obj);
            }
            return ilst;
        }
        /**
         * Copies the container, suffixes its name with the sibling count, wraps it and appends it
         * to the parent's list.
         */
        public OsScheduleTblAdjustableExpPoint duplicate() {
            Container newContainer = gce.copyContainer(getContainer());
            int nb = 0;
            if (getContainer().getContainer() == null) {
            	nb = getContainer().getModuleConfiguration().getContainers().size();
            } else {
            	nb = getContainer().getContainer().getSubContainers().size();
            }
            newContainer.setShortName(newContainer.getShortName() + nb);
            OsScheduleTblAdjustableExpPoint newOsScheduleTblAdjustableExpPoint = new OsScheduleTblAdjustableExpPoint();
            newOsScheduleTblAdjustableExpPoint.initialize(newContainer, getParent());
            getParent().getOsScheduleTblAdjustableExpPoint().add(newOsScheduleTblAdjustableExpPoint);
            return newOsScheduleTblAdjustableExpPoint;
        }
        /**
         * Detaches the container, then removes this wrapper from the parent's adjustable-point
         * list.
         */
        public OsScheduleTblAdjustableExpPoint remove() {
            if (getContainer().getContainer() == null) {
            	getContainer().getModuleConfiguration().getContainers().remove(getContainer());
            } else {
            	getContainer().getContainer().getSubContainers().remove(getContainer());
            }
            iParent.getOsScheduleTblAdjustableExpPoint().remove(this);
            return this;
        }
        /**
         * Looks up both integer parameters by name once.
         */
        private void initialize(Container c, OsScheduleTableExpiryPoint parent) {
            this.cOsScheduleTblAdjustableExpPoint = c;
            this.iParent = parent;
            this.iOsScheduleTableMaxAdvance = gce.findIntegerParameter(c, "OsScheduleTableMaxAdvance");
            this.iOsScheduleTableMaxRetard = gce.findIntegerParameter(c, "OsScheduleTableMaxRetard");
        }
        public OsScheduleTableExpiryPoint getParent() {
            return iParent;
        }


            /**
             * Null when unset; otherwise max advance narrowed with intValue().
             */
            public Integer getOsScheduleTableMaxAdvance() {
                if (iOsScheduleTableMaxAdvance.getValue() == null) {
                    return null;
                } else {
                    return iOsScheduleTableMaxAdvance.getValue().intValue();
                }
            }
            public IntegerValue getOsScheduleTableMaxAdvanceParameter() {
                return iOsScheduleTableMaxAdvance;
            }
            public void setOsScheduleTableMaxAdvance(BigInteger v) {
                this.iOsScheduleTableMaxAdvance.setValue(v);
            }
            /**
             * Null when unset; otherwise max retard narrowed with intValue().
             */
            public Integer getOsScheduleTableMaxRetard() {
                if (iOsScheduleTableMaxRetard.getValue() == null) {
                    return null;
                } else {
                    return iOsScheduleTableMaxRetard.getValue().intValue();
                }
            }
            public IntegerValue getOsScheduleTableMaxRetardParameter() {
                return iOsScheduleTableMaxRetard;
            }
            public void setOsScheduleTableMaxRetard(BigInteger v) {
                this.iOsScheduleTableMaxRetard.setValue(v);
            }



        }
    }

	
		/**
		 * Wrapper for an OsScheduleTableSync sub-container of a schedule table, holding
		 * explicit-precision values and the sync-strategy enum. Its container and parameter names
		 * live in public constants that createFrom and initialize use.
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
			

			
			/**
			 * The wrapped sync container; equality and all edits go through it.
			 */
			private Container cOsScheduleTableSync;
			private OsScheduleTable iParent;
			
			/// Parameter values
			private List<IntegerValue> iOsScheduleTblExplicitPrecision;
			private OsScheduleTblSyncStrategyEnum iOsScheduleTblSyncStrategy;
			/**
			 * Equality by wrapped container; overrides Object.equals without the annotation.
			 */
			public boolean equals(Object o){
				if(o instanceof OsScheduleTableSync){
					return cOsScheduleTableSync.equals(((OsScheduleTableSync) o).cOsScheduleTableSync);
				}
				return false;
			}
			
			public int hashCode(){
				return cOsScheduleTableSync.hashCode();
			}
			
/**
 * Always a new empty list; sync containers have no sub-containers.
 */
public List<GCEClass> getContainers(){
	List<GCEClass> result = new ArrayList<GCEClass>();
	
	return result;
}
			
			public Container getContainer(){
				return this.cOsScheduleTableSync;
			}
			
			/**
			 * Wraps every container named by CONTAINER_NAME inside the given schedule-table
			 * container.
			 */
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
			
			/**
			 * Copies the container, suffixes its name with the sibling count inside the table,
			 * wraps it and appends it to the parent's sync list.
			 */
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
				this.getParent().getOsScheduleTableSync().add(newOsScheduleTableSync);
				return newOsScheduleTableSync;
			}
			
			/**
			 * Detaches the container, then removes this wrapper from the parent table's sync list.
			 */
			public OsScheduleTableSync remove(){
				if (this.getContainer().getContainer() == null) {
					this.getContainer().getModuleConfiguration().getContainers().remove(this.getContainer());
				}else{
					this.getContainer().getContainer().getSubContainers().remove(this.getContainer());
				}
				this.iParent.getOsScheduleTableSync().remove(this);
				return this;
			}	
			/**
			 * Reads the precision list and the strategy enum by their constant names.
			 */
			private void initialize(Container c, OsScheduleTable parent){
				cOsScheduleTableSync = c;
				iParent = parent;
				
				
				iOsScheduleTblExplicitPrecision = gce.findIntegerParameters(c, PARAMETER_NAME_OSSCHEDULETBLEXPLICITPRECISION);
				iOsScheduleTblSyncStrategy = OsScheduleTblSyncStrategyEnum.createFrom(c);
				
			}
			
			public OsScheduleTable getParent(){
				return this.iParent;
			}
			
			
	/**
	 * Null when the index-th precision is unset; otherwise narrowed with intValue().
	 */
	public Integer getOsScheduleTblExplicitPrecision(int index){		if (iOsScheduleTblExplicitPrecision.get(index).getValue() == null){return null;}else{return iOsScheduleTblExplicitPrecision.get(index).getValue().intValue();}
	}
	
	public IntegerValue getOsScheduleTblExplicitPrecisionParameter(int index){
		return iOsScheduleTblExplicitPrecision.get(index);
	}
	public List<IntegerValue> getOsScheduleTblExplicitPrecision(){
		return iOsScheduleTblExplicitPrecision;
	}
	
	/**
	 * Changes an existing precision entry; add one first to extend the list.
	 */
	public void setOsScheduleTblExplicitPrecision(int index,BigInteger v){
		iOsScheduleTblExplicitPrecision.get(index).setValue(v);
	}
	
/**
 * Removes the precision by index, then by object from the sync container's parameter values.
 */
public void removeOsScheduleTblExplicitPrecision(int index){
	ParameterValue old = iOsScheduleTblExplicitPrecision.remove(index);
	cOsScheduleTableSync.getParameterValues().remove(old);
}
/**
 * Creates an integer value with the OsScheduleTblExplicitPrecision definition and appends it to
 * both the container and the list.
 */
public IntegerValue addOsScheduleTblExplicitPrecision(){
	IntegerValue newConfig = Autosar3xFactory.eINSTANCE.createIntegerValue();
	ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef)cOsScheduleTableSync.getDefinition()).getParameters(),"OsScheduleTblExplicitPrecision");
	newConfig.setDefinition(cp);
	cOsScheduleTableSync.getParameterValues().add(newConfig);
	iOsScheduleTblExplicitPrecision.add(newConfig);
	return newConfig;
}


		/**
		 * Keeps the OsScheduleTblSyncStrategy parameter to EXPLICIT, IMPLICIT or NONE, caching the
		 * literal in value.
		 */
		public static class OsScheduleTblSyncStrategyEnum extends GCEClass{
				private static String EXPLICIT = "EXPLICIT";
			private static String IMPLICIT = "IMPLICIT";
			private static String NONE = "NONE";
			private String value;
			private EnumerationValue iInstance;
			/**
			 * value stays null when the stored text is null or none of the three literals.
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
			/**
			 * Compares the literals, not the parameters behind them.
			 */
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
			 * Accepts only the three literals and writes them to both the cached value and the
			 * model; other strings are ignored and null throws NullPointerException.
			 */
			public void setValue(String val){
				if(val.equals(EXPLICIT)){value = val; iInstance.setValue(val);}if(val.equals(IMPLICIT)){value = val; iInstance.setValue(val);}if(val.equals(NONE)){value = val; iInstance.setValue(val);}			}
		}
		
		public OsScheduleTblSyncStrategyEnum getOsScheduleTblSyncStrategy(){
			return iOsScheduleTblSyncStrategy;
		}
		
		/**
		 * Forwards to the enum wrapper, so an unknown strategy is ignored.
		 */
		public void setOsScheduleTblSyncStrategy(String v){
			iOsScheduleTblSyncStrategy.setValue(v);
		}
		
	
		}
		
	
		
	}





	
			
	
	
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
		 * The wrapped task container; equality and every add and remove of this wrapper go through
		 * it.
		 */
		private Container cOsTask;
				
		private OsModuleAPI iParent;
		
		// Sub container set
		private List<OsTaskAutostart> iOsTaskAutostart;
		/**
		 * Both sub-container lists are built in initialize() and handed out live by their getters.
		 */
		private List<OsTaskTimingProtection> iOsTaskTimingProtection;
		
		
		/// Parameter values
		private IntegerValue iOsTaskActivation;
		/**
		 * Single priority value; stack sizes below are a list read by index.
		 */
		private IntegerValue iOsTaskPriority;
		private List<IntegerValue> iOsTaskStackSize;
		private OsTaskScheduleEnum iOsTaskSchedule;
		
		/// Reference values
		private List<ReferenceValue> iOsTaskAccessingApplication;
		private List<ReferenceValue> iOsTaskEventRef;
		private List<ReferenceValue> iOsTaskResourceRef;
		
				
		/**
		 * Equality by wrapped container; overrides Object.equals without the annotation.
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
 * Autostarts, then timing protections, in a new list each call.
 */
public List<GCEClass> getContainers(){
	List<GCEClass> result = new ArrayList<GCEClass>();
	result.addAll(iOsTaskAutostart);result.addAll(iOsTaskTimingProtection);return result;
}
		
		public Container getContainer(){
			return this.cOsTask;
		}
		
		/**
		 * Wraps every container named by CONTAINER_NAME in the module, each with the API object as
		 * parent.
		 */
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
		 * Tasks are top level, so a task named T in a module of eight containers gets a copy named
		 * T8; the new wrapper joins the API's task list.
		 */
		public OsTask duplicate(){
			Container newContainer = gce.copyContainer(this.getContainer());
			int nb = 0;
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
		 * Detaches the container from the module, then removes this wrapper from the API's task
		 * list.
		 */
		public OsTask remove(){
			if (this.getContainer().getContainer() == null) {
				this.getContainer().getModuleConfiguration().getContainers().remove(this.getContainer());
			}else{
				this.getContainer().getContainer().getSubContainers().remove(this.getContainer());
			}
			this.iParent.getOsTask().remove(this);
			return this;
		}	
		/**
		 * Builds both sub-container lists, then reads parameters, the schedule enum and the three
		 * reference lists by name.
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
/**
 * Creates an autostart sub-container under this task, then wraps and appends it.
 */
public OsTaskAutostart addOsTaskAutostart(){
	Container cont = gce.addContainer(this.cOsTask, "OsTaskAutostart");
	OsTaskAutostart obj = new OsTaskAutostart();
	iOsTaskAutostart.add(obj);
	obj.cOsTaskAutostart = cont;
	obj.initialize(cont, this);
	return obj;
}
/**
 * Removes the autostart wrapper at index first, then its container from the task.
 */
public void removeOsTaskAutostart(int index){
	Container old = iOsTaskAutostart.remove(index).getContainer();
	this.cOsTask.getSubContainers().remove(old);
}

public List<OsTaskTimingProtection> getOsTaskTimingProtection(){
	return iOsTaskTimingProtection;
}
/**
 * Creates a timing-protection sub-container under this task, then wraps and appends it.
 */
public OsTaskTimingProtection addOsTaskTimingProtection(){
	Container cont = gce.addContainer(this.cOsTask, "OsTaskTimingProtection");
	OsTaskTimingProtection obj = new OsTaskTimingProtection();
	iOsTaskTimingProtection.add(obj);
	obj.cOsTaskTimingProtection = cont;
	obj.initialize(cont, this);
	return obj;
}
/**
 * Removes the timing-protection wrapper at index first, then its container.
 */
public void removeOsTaskTimingProtection(int index){
	Container old = iOsTaskTimingProtection.remove(index).getContainer();
	this.cOsTask.getSubContainers().remove(old);
}

		/**
		 * Null when unset; otherwise the activation count narrowed with intValue().
		 */
		public Integer getOsTaskActivation(){
	if (iOsTaskActivation.getValue() == null){return null;}else{return iOsTaskActivation.getValue().intValue();}
}

public IntegerValue getOsTaskActivationParameter(){
	return iOsTaskActivation;
}

public void setOsTaskActivation(BigInteger v){
	iOsTaskActivation.setValue(v);
}
		/**
		 * Null when unset; otherwise the priority narrowed with intValue().
		 */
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
 * Null when the index-th stack size is unset; otherwise narrowed with intValue().
 */
public Integer getOsTaskStackSize(int index){	if (iOsTaskStackSize.get(index).getValue() == null){return null;}else{return iOsTaskStackSize.get(index).getValue().intValue();}
}

public IntegerValue getOsTaskStackSizeParameter(int index){
	return iOsTaskStackSize.get(index);
}
public List<IntegerValue> getOsTaskStackSize(){
	return iOsTaskStackSize;
}

public void setOsTaskStackSize(int index, BigInteger v){
	iOsTaskStackSize.get(index).setValue(v);
}public void removeOsTaskStackSize(int index){
	// Removes the stack size by index from the list, then by object from the task's parameter
	// values.
	ParameterValue old = iOsTaskStackSize.remove(index);
	cOsTask.getParameterValues().remove(old);
}
/**
 * Creates an integer value with the stack-size definition and appends it to both the container and
 * the list.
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
		 * Keeps the OsTaskSchedule parameter to FULL or NON, caching the literal in value.
		 */
		public static class OsTaskScheduleEnum extends GCEClass{
				private static String FULL = "FULL";
			private static String NON = "NON";
			private String value;
			private EnumerationValue iInstance;
			private static OsTaskScheduleEnum createFrom(Container md){
				OsTaskScheduleEnum obj = new OsTaskScheduleEnum();
				// PARAMETER_NAME_OSTASKSCHEDULE is declared further down; it is read inside a
				// method, so the declaration order does not matter.
				obj.iInstance = gce.findEnumParameter(md, PARAMETER_NAME_OSTASKSCHEDULE);
				String val = obj.iInstance.getValue();
				if (val == null) return obj;
				if(val.equals(FULL)) obj.value = FULL;if(val.equals(NON)) obj.value = NON;
				return obj;
			}
			public static String FULL(){return FULL;}
public static String NON(){return NON;}
			public List<String> getEnums(){ return Arrays.asList(new String[]{FULL,NON});}
			/**
			 * Compares the literals, so two tasks both set to FULL have equal enum wrappers.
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
			 * Accepts only FULL or NON and writes to both the cached value and the model; other
			 * strings are ignored and null throws NullPointerException.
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
		
		/**
		 * Forwards to the enum wrapper, so an unknown schedule string is ignored.
		 */
		public void setOsTaskSchedule(String v){
			iOsTaskSchedule.setValue(v);
		}
		
/**
 * Returns the target of the index-th accessing-application reference.
 */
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

/**
 * Removes the reference by index, then by object from the task's reference values.
 */
public void removeOsTaskAccessingApplication(int index){
	ReferenceValue old = iOsTaskAccessingApplication.remove(index);
	cOsTask.getReferenceValues().remove(old);
}
public List<ReferenceValue> getOsTaskAccessingApplication(){
	return iOsTaskAccessingApplication;
}
/**
 * Creates a reference with the OsTaskAccessingApplication definition and appends it to both lists.
 */
public ReferenceValue addOsTaskAccessingApplication(){
	ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
	ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef)cOsTask.getDefinition()).getReferences(),"OsTaskAccessingApplication");
	newConfig.setDefinition(cr);
	cOsTask.getReferenceValues().add(newConfig);
	iOsTaskAccessingApplication.add(newConfig);
	return newConfig;
}

/**
 * Returns the target of the index-th event reference.
 */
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

/**
 * Removes the event reference by index, then by object.
 */
public void removeOsTaskEventRef(int index){
	ReferenceValue old = iOsTaskEventRef.remove(index);
	cOsTask.getReferenceValues().remove(old);
}
public List<ReferenceValue> getOsTaskEventRef(){
	return iOsTaskEventRef;
}
/**
 * Creates a reference with the OsTaskEventRef definition and appends it to both lists, so its
 * index is the previous list size.
 */
public ReferenceValue addOsTaskEventRef(){
	ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
	ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef)cOsTask.getDefinition()).getReferences(),"OsTaskEventRef");
	newConfig.setDefinition(cr);
	cOsTask.getReferenceValues().add(newConfig);
	iOsTaskEventRef.add(newConfig);
	return newConfig;
}

/**
 * Returns the target of the index-th resource reference.
 */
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

/**
 * Removes the resource reference by index, then by object.
 */
public void removeOsTaskResourceRef(int index){
	ReferenceValue old = iOsTaskResourceRef.remove(index);
	cOsTask.getReferenceValues().remove(old);
}
public List<ReferenceValue> getOsTaskResourceRef(){
	return iOsTaskResourceRef;
}
/**
 * Creates a reference with the OsTaskResourceRef definition and appends it to both lists.
 */
public ReferenceValue addOsTaskResourceRef(){
	ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
	ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef)cOsTask.getDefinition()).getReferences(),"OsTaskResourceRef");
	newConfig.setDefinition(cr);
	cOsTask.getReferenceValues().add(newConfig);
	iOsTaskResourceRef.add(newConfig);
	return newConfig;
}

				

        /**
         * Wrapper for an OsTaskAutostart sub-container of a task, holding a list of app-mode
         * references.
         */
        public static class OsTaskAutostart extends GCEClass {

            private Container cOsTaskAutostart;
            private OsTask iParent;
            private List<ReferenceValue> iOsTaskAppModeRef;

            @Override
            public boolean equals(Object o) {
                if (o instanceof OsTaskAutostart) {
                    return cOsTaskAutostart.equals(((OsTaskAutostart)o).cOsTaskAutostart);
                }
                return false;
            }
            @Override
            public int hashCode() {
                return cOsTaskAutostart.hashCode();
            }

            public List<GCEClass> getContainers() {
                List<GCEClass> result = new ArrayList<GCEClass>();
                return result;
            }

            public Container getContainer() {
                return cOsTaskAutostart;
            }

            /**
             * Wraps every autostart container inside the given task container.
             */
            private static List<OsTaskAutostart> createFrom(Container md, OsTask parent) {
                List<OsTaskAutostart> ilst = new ArrayList<OsTaskAutostart>();
                List<Container> lst = gce.findContainers(md, "OsTaskAutostart");
                for (Container c : lst) {
                    OsTaskAutostart obj = new OsTaskAutostart();
                    obj.initialize(c, parent);
                    ilst.add(obj);
                }
                return ilst;
            }

            /**
             * Copies the container, suffixes its name with the sibling count inside the task,
             * wraps it and appends it to the parent's autostart list.
             */
            public OsTaskAutostart duplicate() {
                Container newContainer = gce.copyContainer(getContainer());
                int  nb = 0;
                if (getContainer().getContainer() == null) {
                    nb = getContainer().getModuleConfiguration().getContainers().size();
                } else {
                    nb = getContainer().getContainer().getSubContainers().size();
                }
                newContainer.setShortName(newContainer.getShortName() + nb);
                OsTaskAutostart newOsTaskAutostart = new OsTaskAutostart();
                newOsTaskAutostart.initialize(newContainer, getParent());
                getParent().getOsTaskAutostart().add(newOsTaskAutostart);

                return newOsTaskAutostart;
            }

            /**
             * Detaches the container, then removes this wrapper from the parent task's autostart
             * list.
             */
            public OsTaskAutostart remove() {
                if (getContainer().getContainer() == null) {
                    getContainer().getModuleConfiguration().getContainers().remove(getContainer());
                } else {
                    getContainer().getContainer().getSubContainers().remove(getContainer());
                }
                iParent.getOsTaskAutostart().remove(this);

                return this;
            }

            private void initialize(Container c, OsTask parent) {
                cOsTaskAutostart = c;
                iParent = parent;
                iOsTaskAppModeRef = gce.findReferenceParameters(c, "OsTaskAppModeRef");
            }

            public OsTask getParent() {
                return iParent;
            }

            public Identifiable getOsTaskAppModeRef(int index) {
                // The cast matches the list's element type and changes nothing at run time.
                return ((ReferenceValue)(iOsTaskAppModeRef.get(index))).getValue();
            }

            public ReferenceValue getOsTaskAppModeRefReference(int index) {
                return ((ReferenceValue)(iOsTaskAppModeRef.get(index)));
            }

            public List<ReferenceValue> getOsTaskAppModeRefReferences() {
                return iOsTaskAppModeRef;
            }

            public void setOsTaskAppModeRef(int index, Identifiable v) {
                iOsTaskAppModeRef.get(index).setValue(v);
            }

            /**
             * Removes the reference by index, then by object from the autostart's reference
             * values.
             */
            public void removeOsTaskAppModeRef(int index) {
                ReferenceValue old = iOsTaskAppModeRef.remove(index);
                cOsTaskAutostart.getReferenceValues().remove(old);
            }

            public List<ReferenceValue> getOsTaskAppModeRef() {
                return iOsTaskAppModeRef;
            }

            /**
             * Creates a reference with the OsTaskAppModeRef definition and appends it to both the
             * container and the list.
             */
            public ReferenceValue addOsTaskAppModeRef() {
                ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
                ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef)cOsTaskAutostart.getDefinition()).getReferences(), "OsTaskAppModeRef");
                newConfig.setDefinition(cr);

                cOsTaskAutostart.getReferenceValues().add(newConfig);
                iOsTaskAppModeRef.add(newConfig);
                return newConfig;
            }

        }

        /**
         * Wrapper for an OsTaskTimingProtection sub-container, with resource-lock sub-containers
         * and four lists of float budgets.
         */
        public static class OsTaskTimingProtection extends GCEClass {

            private Container cOsTaskTimingProtection;
            private OsTask iParent;
            private List<OsTaskResourceLock> iOsTaskResourceLock;
            private List<FloatValue> iOsTaskAllInterruptLockBudget;
            private List<FloatValue> iOsTaskExecutionBudget;
            private List<FloatValue> iOsTaskOsInterruptLockBudget;
            private List<FloatValue> iOsTaskTimeFrame;

            @Override
            public boolean equals(Object o) {
                if (o instanceof OsTaskTimingProtection) {
                    return cOsTaskTimingProtection.equals(((OsTaskTimingProtection)o).cOsTaskTimingProtection);
                }
                return false;
            }
            @Override
            public int hashCode() {
                return cOsTaskTimingProtection.hashCode();
            }

            /**
             * Only the resource-lock wrappers, in a new list each call.
             */
            public List<GCEClass> getContainers() {
                List<GCEClass> result = new ArrayList<GCEClass>();
                result.addAll(iOsTaskResourceLock);
                return result;
            }

            public Container getContainer() {
                return cOsTaskTimingProtection;
            }

            /**
             * Wraps every timing-protection container inside the given task container.
             */
            private static List<OsTaskTimingProtection> createFrom(Container md, OsTask parent) {
                List<OsTaskTimingProtection> ilst = new ArrayList<OsTaskTimingProtection>();
                List<Container> lst = gce.findContainers(md, "OsTaskTimingProtection");
                for (Container c : lst) {
                    OsTaskTimingProtection obj = new OsTaskTimingProtection();
                    obj.initialize(c, parent);
                    ilst.add(obj);
                }
                return ilst;
            }

            /**
             * Copies the container, suffixes its name with the sibling count inside the task,
             * wraps it and appends it to the parent's list.
             */
            public OsTaskTimingProtection duplicate() {
                Container newContainer = gce.copyContainer(getContainer());
                int  nb = 0;
                if (getContainer().getContainer() == null) {
                    nb = getContainer().getModuleConfiguration().getContainers().size();
                } else {
                    nb = getContainer().getContainer().getSubContainers().size();
                }
                newContainer.setShortName(newContainer.getShortName() + nb);
                OsTaskTimingProtection newOsTaskTimingProtection = new OsTaskTimingProtection();
                newOsTaskTimingProtection.initialize(newContainer, getParent());
                getParent().getOsTaskTimingProtection().add(newOsTaskTimingProtection);

                return newOsTaskTimingProtection;
            }

            /**
             * Detaches the container, then removes this wrapper from the parent task's
             * timing-protection list.
             */
            public OsTaskTimingProtection remove() {
                if (getContainer().getContainer() == null) {
                    getContainer().getModuleConfiguration().getContainers().remove(getContainer());
                } else {
                    getContainer().getContainer().getSubContainers().remove(getContainer());
                }
                iParent.getOsTaskTimingProtection().remove(this);

                return this;
            }

            /**
             * Builds the resource-lock list, then the four float lists by name on the same
             * container.
             */
            private void initialize(Container c, OsTask parent) {
                cOsTaskTimingProtection = c;
                iParent = parent;
                iOsTaskResourceLock = OsTaskResourceLock.createFrom(c, this);
                iOsTaskAllInterruptLockBudget = gce.findFloatParameters(c, "OsTaskAllInterruptLockBudget");
                iOsTaskExecutionBudget = gce.findFloatParameters(c, "OsTaskExecutionBudget");
                iOsTaskOsInterruptLockBudget = gce.findFloatParameters(c, "OsTaskOsInterruptLockBudget");
                iOsTaskTimeFrame = gce.findFloatParameters(c, "OsTaskTimeFrame");
            }

            public OsTask getParent() {
                return iParent;
            }

            public List<OsTaskResourceLock> getOsTaskResourceLock() {
                return iOsTaskResourceLock;
            }

            /**
             * Creates a resource-lock sub-container under this timing protection, then wraps and
             * appends it.
             */
            public OsTaskResourceLock addOsTaskResourceLock() {
                Container cont = gce.addContainer(cOsTaskTimingProtection, "OsTaskResourceLock");
                OsTaskResourceLock obj = new OsTaskResourceLock();
                iOsTaskResourceLock.add(obj);
                obj.cOsTaskResourceLock = cont;
                obj.initialize(cont, this);
                return obj;
            }

            /**
             * Removes the resource-lock wrapper at index first, then its container.
             */
            public void removeOsTaskResourceLock(int index) {
                Container old = iOsTaskResourceLock.remove(index).getContainer();
                cOsTaskTimingProtection.getSubContainers().remove(old);
            }

            /**
             * Null when the index-th budget is unset; otherwise its double value.
             */
            public Double getOsTaskAllInterruptLockBudget(int index) {
                if (((FloatValue)(iOsTaskAllInterruptLockBudget.get(index))).getValue() == null) {
                    return null;
                }
                return ((FloatValue)(iOsTaskAllInterruptLockBudget.get(index))).getValue().doubleValue();
            }

            public FloatValue getOsTaskAllInterruptLockBudgetParameter(int index) {
                return ((FloatValue)(iOsTaskAllInterruptLockBudget.get(index)));
            }

            public List<FloatValue> getOsTaskAllInterruptLockBudget() {
                return iOsTaskAllInterruptLockBudget;
            }

            public void setOsTaskAllInterruptLockBudget(int index, Double v) {
                iOsTaskAllInterruptLockBudget.get(index).setValue(v);
            }

            /**
             * Removes the budget by index, then by object from the parameter values.
             */
            public void removeOsTaskAllInterruptLockBudget(int index) {
                ParameterValue old = iOsTaskAllInterruptLockBudget.remove(index);
                cOsTaskTimingProtection.getParameterValues().remove(old);
            }

            /**
             * Creates a float value with the OsTaskAllInterruptLockBudget definition and appends
             * it to both lists.
             */
            public FloatValue addOsTaskAllInterruptLockBudget() {
                FloatValue newConfig = Autosar3xFactory.eINSTANCE.createFloatValue();
                ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef)cOsTaskTimingProtection.getDefinition()).getParameters(), "OsTaskAllInterruptLockBudget");
                newConfig.setDefinition(cp);

                cOsTaskTimingProtection.getParameterValues().add(newConfig);
                iOsTaskAllInterruptLockBudget.add(newConfig);
                return newConfig;
            }

            /**
             * Null when the index-th execution budget is unset; otherwise its double value.
             */
            public Double getOsTaskExecutionBudget(int index) {
                if (((FloatValue)(iOsTaskExecutionBudget.get(index))).getValue() == null) {
                    return null;
                }
                return ((FloatValue)(iOsTaskExecutionBudget.get(index))).getValue().doubleValue();
            }

            public FloatValue getOsTaskExecutionBudgetParameter(int index) {
                return ((FloatValue)(iOsTaskExecutionBudget.get(index)));
            }

            public List<FloatValue> getOsTaskExecutionBudget() {
                return iOsTaskExecutionBudget;
            }

            public void setOsTaskExecutionBudget(int index, Double v) {
                iOsTaskExecutionBudget.get(index).setValue(v);
            }

            /**
             * Removes the execution budget by index, then by object.
             */
            public void removeOsTaskExecutionBudget(int index) {
                ParameterValue old = iOsTaskExecutionBudget.remove(index);
                cOsTaskTimingProtection.getParameterValues().remove(old);
            }

            /**
             * Creates a float value with the OsTaskExecutionBudget definition and appends it to
             * both lists.
             */
            public FloatValue addOsTaskExecutionBudget() {
                FloatValue newConfig = Autosar3xFactory.eINSTANCE.createFloatValue();
                ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef)cOsTaskTimingProtection.getDefinition()).getParameters(), "OsTaskExecutionBudget");
                newConfig.setDefinition(cp);

                cOsTaskTimingProtection.getParameterValues().add(newConfig);
                iOsTaskExecutionBudget.add(newConfig);
                return newConfig;
            }

            /**
             * Null when the index-th OS interrupt lock budget is unset; otherwise its double
             * value.
             */
            public Double getOsTaskOsInterruptLockBudget(int index) {
                if (((FloatValue)(iOsTaskOsInterruptLockBudget.get(index))).getValue() == null) {
                    return null;
                }
                return ((FloatValue)(iOsTaskOsInterruptLockBudget.get(index))).getValue().doubleValue();
            }

            public FloatValue getOsTaskOsInterruptLockBudgetParameter(int index) {
                return ((FloatValue)(iOsTaskOsInterruptLockBudget.get(index)));
            }

            public List<FloatValue> getOsTaskOsInterruptLockBudget() {
                return iOsTaskOsInterruptLockBudget;
            }

            public void setOsTaskOsInterruptLockBudget(int index, Double v) {
                iOsTaskOsInterruptLockBudget.get(index).setValue(v);
            }

            /**
             * Removes the OS interrupt lock budget by index, then by object.
             */
            public void removeOsTaskOsInterruptLockBudget(int index) {
                ParameterValue old = iOsTaskOsInterruptLockBudget.remove(index);
                cOsTaskTimingProtection.getParameterValues().remove(old);
            }

            /**
             * Creates a float value with the OsTaskOsInterruptLockBudget definition and appends it
             * to both lists.
             */
            public FloatValue addOsTaskOsInterruptLockBudget() {
                FloatValue newConfig = Autosar3xFactory.eINSTANCE.createFloatValue();
                ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef)cOsTaskTimingProtection.getDefinition()).getParameters(), "OsTaskOsInterruptLockBudget");
                newConfig.setDefinition(cp);

                cOsTaskTimingProtection.getParameterValues().add(newConfig);
                iOsTaskOsInterruptLockBudget.add(newConfig);
                return newConfig;
            }

            /**
             * Null when the index-th time frame is unset; otherwise its double value.
             */
            public Double getOsTaskTimeFrame(int index) {
                if (((FloatValue)(iOsTaskTimeFrame.get(index))).getValue() == null) {
                    return null;
                }
                return ((FloatValue)(iOsTaskTimeFrame.get(index))).getValue().doubleValue();
            }

            public FloatValue getOsTaskTimeFrameParameter(int index) {
                return ((FloatValue)(iOsTaskTimeFrame.get(index)));
            }

            public List<FloatValue> getOsTaskTimeFrame() {
                return iOsTaskTimeFrame;
            }

            public void setOsTaskTimeFrame(int index, Double v) {
                iOsTaskTimeFrame.get(index).setValue(v);
            }

            /**
             * Removes the time frame by index, then by object.
             */
            public void removeOsTaskTimeFrame(int index) {
                ParameterValue old = iOsTaskTimeFrame.remove(index);
                cOsTaskTimingProtection.getParameterValues().remove(old);
            }

            /**
             * Creates a float value with the OsTaskTimeFrame definition and appends it to both
             * lists.
             */
            public FloatValue addOsTaskTimeFrame() {
                FloatValue newConfig = Autosar3xFactory.eINSTANCE.createFloatValue();
                ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef)cOsTaskTimingProtection.getDefinition()).getParameters(), "OsTaskTimeFrame");
                newConfig.setDefinition(cp);

                cOsTaskTimingProtection.getParameterValues().add(newConfig);
                iOsTaskTimeFrame.add(newConfig);
                return newConfig;
            }


            /**
             * Wrapper for an OsTaskResourceLock sub-container, holding one float budget and one
             * resource reference.
             */
            public static class OsTaskResourceLock extends GCEClass {

                private Container cOsTaskResourceLock;
                private OsTaskTimingProtection iParent;
                private FloatValue iOsTaskResourceLockBudget;
                private ReferenceValue iOsTaskResourceLockResourceRef;

                @Override
                public boolean equals(Object o) {
                    if (o instanceof OsTaskResourceLock) {
                        return cOsTaskResourceLock.equals(((OsTaskResourceLock)o).cOsTaskResourceLock);
                    }
                    return false;
                }
                @Override
                public int hashCode() {
                    return cOsTaskResourceLock.hashCode();
                }

                public List<GCEClass> getContainers() {
                    List<GCEClass> result = new ArrayList<GCEClass>();
                    return result;
                }

                public Container getContainer() {
                    return cOsTaskResourceLock;
                }

                /**
                 * Wraps every resource-lock container inside the given timing-protection
                 * container.
                 */
                private static List<OsTaskResourceLock> createFrom(Container md, OsTaskTimingProtection parent) {
                    List<OsTaskResourceLock> ilst = new ArrayList<OsTaskResourceLock>();
                    List<Container> lst = gce.findContainers(md, "OsTaskResourceLock");
                    for (Container c : lst) {
                        OsTaskResourceLock obj = new OsTaskResourceLock();
                        obj.initialize(c, parent);
                        ilst.add(obj);
                    }
                    return ilst;
                }

                /**
                 * Copies the container, suffixes its name with the sibling count, wraps it and
                 * appends it to the parent's resource-lock list.
                 */
                public OsTaskResourceLock duplicate() {
                    Container newContainer = gce.copyContainer(getContainer());
                    int  nb = 0;
                    if (getContainer().getContainer() == null) {
                        nb = getContainer().getModuleConfiguration().getContainers().size();
                    } else {
                        nb = getContainer().getContainer().getSubContainers().size();
                    }
                    newContainer.setShortName(newContainer.getShortName() + nb);
                    OsTaskResourceLock newOsTaskResourceLock = new OsTaskResourceLock();
                    newOsTaskResourceLock.initialize(newContainer, getParent());
                    getParent().getOsTaskResourceLock().add(newOsTaskResourceLock);

                    return newOsTaskResourceLock;
                }

                /**
                 * Detaches the container, then removes this wrapper from the parent's
                 * resource-lock list.
                 */
                public OsTaskResourceLock remove() {
                    if (getContainer().getContainer() == null) {
                        getContainer().getModuleConfiguration().getContainers().remove(getContainer());
                    } else {
                        getContainer().getContainer().getSubContainers().remove(getContainer());
                    }
                    iParent.getOsTaskResourceLock().remove(this);

                    return this;
                }

                /**
                 * Looks up the budget and resource reference by name once.
                 */
                private void initialize(Container c, OsTaskTimingProtection parent) {
                    cOsTaskResourceLock = c;
                    iParent = parent;
                    iOsTaskResourceLockBudget = gce.findFloatParameter(c, "OsTaskResourceLockBudget");
                    iOsTaskResourceLockResourceRef = gce.findReferenceParameter(c, "OsTaskResourceLockResourceRef");
                }

                public OsTaskTimingProtection getParent() {
                    return iParent;
                }

                /**
                 * Null when unset; otherwise the budget as a double.
                 */
                public Double getOsTaskResourceLockBudget() {
                    if (iOsTaskResourceLockBudget.getValue() == null) {
                        return null;
                    }
                    return iOsTaskResourceLockBudget.getValue().doubleValue();
                }

                public FloatValue getOsTaskResourceLockBudgetParameter() {
                    return iOsTaskResourceLockBudget;
                }

                public void setOsTaskResourceLockBudget(Double v) {
                    iOsTaskResourceLockBudget.setValue(v);
                }

                /**
                 * Returns the target of the resource reference.
                 */
                public Identifiable getOsTaskResourceLockResourceRef() {
                    return iOsTaskResourceLockResourceRef.getValue();
                }

                public ReferenceValue getOsTaskResourceLockResourceRefReference() {
                    return iOsTaskResourceLockResourceRef;
                }

                /**
                 * Sets the target on the reference held since initialization.
                 */
                public void setOsTaskResourceLockResourceRef(Identifiable v) {
                    iOsTaskResourceLockResourceRef.setValue(v);
                }

            }


        }

	}

		
	
	



}
