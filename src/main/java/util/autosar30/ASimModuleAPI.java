/*
 * Wraps the ASim module of an ECU configuration description in a tree of typed objects, so callers
 * can read and edit its containers and parameter values by name instead of searching generic model
 * lists. A wrapper is built by one of the from methods or by the public constructor, and each of
 * them calls initialize. initialize walks the module once and caches every child container wrapper
 * and parameter value object in fields; each nested class repeats this for its own subtree and
 * keeps a link back to its parent wrapper. The add and remove methods change the model lists and
 * the cached lists together, while setters write straight into the cached value objects.
 * Containers or values added to the model by other code after initialize are not seen until a new
 * wrapper is built.
 */
package util.autosar30;

import autosar3x.ecucdescription.BooleanValue;
import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.EnumerationValue;
import autosar3x.ecucdescription.InstanceReferenceValue;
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
 * Root wrapper for one ASim module configuration. It owns the cached wrappers for the three kinds
 * of top-level container, and its equality follows the wrapped module, so two wrappers built
 * separately for the same module compare equal.
 */
public class ASimModuleAPI extends GCEClass {
	/**
	 * A single shared lookup helper that every nested class also uses for all find, add and copy
	 * calls, so any change to how names are resolved affects the whole tree.
	 */
	static GCE gce = new GCE();
	/**
	 * The wrapped module; equals and hashCode read it, so it must be set before a wrapper is
	 * compared or put in a hash-based collection.
	 */
	private ModuleConfiguration cASim;
	/**
	 * Caches filled by initialize; they keep their list identity afterwards, and the add, remove,
	 * duplicate and remove() methods edit these same lists.
	 */
	private Simulation_parameters iSimulation_parameters;
	private List<Atomic_component> iAtomic_component;
	private List<Type_definition> iType_definition;
	/**
	 * Builds a fresh list on each call, in a fixed order: the simulation parameters first, then
	 * every atomic component, then every type definition. Changing the returned list changes
	 * neither the model nor the cached lists.
	 */
	public  List<? extends GCEClass> getContainers() {
	       List<GCEClass> result = new ArrayList<GCEClass>();
			result.add (iSimulation_parameters);
			result.addAll(iAtomic_component);
			result.addAll(iType_definition);
	       return result;
	      }
	/**
	 * Returns the wrapper already registered for this module while it is still reachable, so
	 * repeated calls share one cache tree and its edits. Otherwise it builds a new wrapper, runs
	 * initialize and registers it. For example, two calls with the same module and no garbage
	 * collection in between return the same object; after the first wrapper has been collected,
	 * the second call builds and registers a new one.
	 */
	public static ASimModuleAPI from(ModuleConfiguration mc) {
		WeakReference<ASimModuleAPI> w = apiMap.get(mc);
		if(w != null) {
			ASimModuleAPI obj = w.get();
			// The weak reference may already be cleared by the garbage collector even though its
			// map entry is still there, so a null here falls through to building a new wrapper.
			if(obj != null) {
				return obj;
			}
		}
		ASimModuleAPI obj = new ASimModuleAPI();
		obj.cASim = mc;
		obj.initialize();
		// Registers the wrapper only after initialize has finished, so a later lookup never sees a
		// half-filled wrapper.
		apiMap.put(mc, new WeakReference<ASimModuleAPI>(obj));
		return obj;
	}
	/**
	 * Keys are held weakly, and values are wrapped in WeakReference because each wrapper holds its
	 * module strongly through cASim. A plain value would keep the key reachable through the map's
	 * own value, so the entry could never be cleared.
	 */
	private static WeakHashMap<ModuleConfiguration, WeakReference<ASimModuleAPI>> apiMap = new WeakHashMap<ModuleConfiguration, WeakReference<ASimModuleAPI>>();
	/**
	 * Looks up the module named ASim in the package and wraps it. This path bypasses apiMap, so
	 * every call builds a fresh wrapper with its own caches, although equals still treats wrappers
	 * of the same module as equal.
	 */
	public static ASimModuleAPI from(ARPackage arp) { 
		ASimModuleAPI obj = new ASimModuleAPI();
		obj.cASim = gce.findModule(arp, "ASim");
		obj.initialize();
		return obj; 
	}
	/**
	 * Used only by the from methods, which set cASim themselves before calling initialize.
	 */
	private ASimModuleAPI() {}
	/**
	 * Creates a new module in the package through the helper, passing this class as the template,
	 * and then reads that new module into the caches. The result is not registered in apiMap, so
	 * from(mc) on the same module builds a separate wrapper.
	 */
	public ASimModuleAPI(ARPackage arp) {
		ModuleConfiguration mc = gce.addModule(arp, this.getClass());
		cASim = mc;
		initialize();
	}
	public ModuleConfiguration getModuleConfiguration() {
		return cASim; 
	}
	public boolean equals(Object o) {
		if(o instanceof ASimModuleAPI) {
			return cASim.equals(((ASimModuleAPI)o).cASim);
		} else {
			return false;
		}
	}
	public int hashCode() { return cASim.hashCode(); }
	/**
	 * Fills the three caches from the module. Each nested createFrom receives this wrapper as
	 * parent so that its children can reach the root's lists later.
	 */
	private void initialize() {
		iSimulation_parameters = Simulation_parameters.createFrom (cASim,this);
		iAtomic_component = Atomic_component.createFrom (cASim,this);
		iType_definition = Type_definition.createFrom (cASim,this);
	}
	public Simulation_parameters getSimulation_parameters () {
		return iSimulation_parameters;
	}
	public List<Atomic_component> getAtomic_component () {
		return iAtomic_component;
	}
	/**
	 * Creates a new Atomic_component container under the module, appends a wrapper to the cache,
	 * then initializes it. The new container is normally empty, so its runnable and port lists
	 * start out empty unless the helper fills it.
	 */
	public Atomic_component addAtomic_component () {
		Container cont = gce.addContainer(cASim, "Atomic_component");
		Atomic_component obj = new Atomic_component();
		iAtomic_component.add(obj);
		obj.cAtomic_component = cont;
		obj.initialize(cont,this);
		return obj;
	}
	/**
	 * The index refers to the cached list. An index outside 0..size-1 throws
	 * IndexOutOfBoundsException from List.remove before the model is touched.
	 */
	public void removeAtomic_component (int index) {
		Container old = iAtomic_component.remove (index).getContainer();
		// Removes the same container object from the module's top-level container list, so model
		// and cache lose the entry together.
		this.cASim.getContainers().remove(old);
	}
	public List<Type_definition> getType_definition () {
		return iType_definition;
	}
	/**
	 * Same steps as addAtomic_component, but for a new Type_definition container directly under
	 * the module.
	 */
	public Type_definition addType_definition () {
		Container cont = gce.addContainer(cASim, "Type_definition");
		Type_definition obj = new Type_definition();
		iType_definition.add(obj);
		obj.cType_definition = cont;
		obj.initialize(cont,this);
		return obj;
	}
	/**
	 * Index rules match removeAtomic_component: the cache is updated first, and then the model
	 * list drops the same container.
	 */
	public void removeType_definition (int index) {
		Container old = iType_definition.remove (index).getContainer();
		this.cASim.getContainers().remove(old);
	}
	/**
	 * Wrapper for the single Simulation_parameters container. It has no subcontainers, so
	 * getContainers always returns an empty list, and it holds one enumeration and two integer
	 * parameters.
	 */
	public static class Simulation_parameters extends GCEClass {
		private Container cSimulation_parameters;
		private ASimModuleAPI iParent;
		private Frequency_unitEnum iFrequency_unit;
		private IntegerValue iTick_frequency;
		private IntegerValue iSimulation_id;
		public boolean equals(Object o) {
			if(o instanceof Simulation_parameters) {
				return cSimulation_parameters.equals(((Simulation_parameters)o).cSimulation_parameters);
			} else {
				return false;
			}
		}
		public int hashCode() { return cSimulation_parameters.hashCode(); }
		public  List<GCEClass> getContainers() {
		       List<GCEClass> result = new ArrayList<GCEClass>();
		       return result;
		      }
		public Container getContainer() {
			return cSimulation_parameters; 
		}
		/**
		 * Looks up one container by name instead of a list, because this module keeps a single
		 * simulation parameter container, and then fills the parameter caches from it.
		 */
		private static Simulation_parameters createFrom(ModuleConfiguration md,ASimModuleAPI parent) {
			Simulation_parameters obj = new Simulation_parameters();
			Container c = gce.findContainer(md, "Simulation_parameters");
			obj.initialize(c,parent);
			return obj; 
		}
		/**
		 * Caches the frequency unit wrapper and the two integer value objects. The getters and
		 * setters below then work on these cached objects rather than searching again.
		 */
		private void initialize (Container c,ASimModuleAPI parent) {
			cSimulation_parameters = c;
			iParent = parent;
			iFrequency_unit = Frequency_unitEnum.createFrom(c);
			iTick_frequency = gce.findIntegerParameter(c, "Tick_frequency");
			iSimulation_id = gce.findIntegerParameter(c, "Simulation_id");
		}
		public ASimModuleAPI getParent () {
			return iParent;
		}
		/**
		 * String-based enumeration wrapper for the Frequency_unit parameter. It keeps the chosen
		 * literal in value and the model's EnumerationValue in iInstance so that setValue can
		 * write through.
		 */
		public static class Frequency_unitEnum extends GCEClass {
			/**
			 * The only literals this wrapper accepts; getEnums, the static accessors and both the
			 * read and write paths compare against these strings.
			 */
			private static String Hz = "Hz";
			private static String kHz = "kHz";
			private static String MHz = "MHz";
			private String value;
			private EnumerationValue iInstance;
			/**
			 * Reads the stored literal once. value stays null when the model has no value or holds
			 * a string outside the three literals; for example "kHz" sets value to kHz, while
			 * "khz" leaves it null because the match is case-sensitive.
			 */
			private static Frequency_unitEnum createFrom(Container md) {
				Frequency_unitEnum obj = new Frequency_unitEnum();
				obj.iInstance = gce.findEnumParameter(md, "Frequency_unit");
				String val = obj.iInstance.getValue();
				if(val==null) return obj;
				if(val.equals(Hz)) obj.value = Hz;
				if(val.equals(kHz)) obj.value = kHz;
				if(val.equals(MHz)) obj.value = MHz;
				return obj;
			}
			public static String Hz() { return Hz; }
			public static String kHz() { return kHz; }
			public static String MHz() { return MHz; }
			/**
			 * Returns a new fixed-size list on each call, in the declared order Hz, kHz, MHz.
			 */
			public List<String> getEnums() { return Arrays.asList(Hz,kHz,MHz); }
			/**
			 * Equality compares the chosen literals, not the underlying parameter objects, so two
			 * wrappers on different containers that both hold "Hz" are equal.
			 */
			public boolean equals(Object o) {
				if(o instanceof Frequency_unitEnum) {
					return this.value.equals(((Frequency_unitEnum)o).value);
				} else {
					return false;
				}
			}
			public int hashCode() { return value.hashCode(); }
			public String getValue() { return value; }
			/**
			 * Writes to both the model and the cache only when the argument is one of the three
			 * literals; any other string changes nothing. For example setValue("MHz") stores MHz
			 * in both places, while setValue("GHz") leaves both as they were. val must be non-null
			 * because equals is called on it.
			 */
			public void setValue(String val) {
				if(val.equals(Hz)) { iInstance.setValue(this.value=val); }
				if(val.equals(kHz)) { iInstance.setValue(this.value=val); }
				if(val.equals(MHz)) { iInstance.setValue(this.value=val); }
			}
		}
		public Frequency_unitEnum getFrequency_unit () {
			return iFrequency_unit;
		}
		/**
		 * Delegates to the enumeration wrapper, so the same literal check applies.
		 */
		public void setFrequency_unit (String v) {
			iFrequency_unit.setValue(v);
		}
		/**
		 * Returns null when the parameter has no value. Otherwise BigInteger.intValue keeps only
		 * the low 32 bits, so a stored 4294967301 (that is, 2^32 + 5) reads back as 5.
		 */
		public Integer getTick_frequency () {
			if(iTick_frequency.getValue()==null) return null;
			return iTick_frequency.getValue().intValue();
		}
		public IntegerValue getTick_frequencyParameter () {
			return iTick_frequency;
		}
		/**
		 * Takes a BigInteger and stores it unchanged, so no int range limit applies on the write
		 * side.
		 */
		public void setTick_frequency (BigInteger v) {
			iTick_frequency.setValue(v);
		}
		/**
		 * Reads the same way as getTick_frequency: null when unset, and truncated to 32 bits
		 * otherwise.
		 */
		public Integer getSimulation_id () {
			if(iSimulation_id.getValue()==null) return null;
			return iSimulation_id.getValue().intValue();
		}
		public IntegerValue getSimulation_idParameter () {
			return iSimulation_id;
		}
		public void setSimulation_id (BigInteger v) {
			iSimulation_id.setValue(v);
		}
	}
	/**
	 * Wrapper for one Atomic_component container. It caches its Runnable and Port_definition
	 * subcontainers plus one instance reference parameter, and it links back to the root wrapper.
	 */
	public static class Atomic_component extends GCEClass {
		private Container cAtomic_component;
		private ASimModuleAPI iParent;
		private List<Runnable> iRunnable;
		private List<Port_definition> iPort_definition;
		private InstanceReferenceValue iAtomic_component_ref;
		public boolean equals(Object o) {
			if(o instanceof Atomic_component) {
				return cAtomic_component.equals(((Atomic_component)o).cAtomic_component);
			} else {
				return false;
			}
		}
		public int hashCode() { return cAtomic_component.hashCode(); }
		/**
		 * Returns a fresh list with the runnables first and then the port definitions, taken from
		 * the caches.
		 */
		public  List<GCEClass> getContainers() {
		       List<GCEClass> result = new ArrayList<GCEClass>();
				result.addAll(iRunnable);
				result.addAll(iPort_definition);
		       return result;
		      }
		public Container getContainer() {
			return cAtomic_component; 
		}
		/**
		 * Wraps each matching container in the order the lookup returns them, passing the same
		 * root parent to all of them. If the lookup yields an empty list, the result is empty.
		 */
		private static List<Atomic_component> createFrom(ModuleConfiguration md,ASimModuleAPI parent) {
			List<Atomic_component> ilst = new ArrayList<Atomic_component>();
			List<Container> lst = gce.findContainers(md, "Atomic_component");
			for (Container c : lst) {
			Atomic_component obj = new Atomic_component();
			obj.initialize(c,parent);
			ilst.add(obj);
			}
			return ilst; 
		}
		/**
		 * Copies this container through the helper, renames the copy, wraps it and appends the
		 * wrapper to the parent's cached list. Runnable, Port_definition and the other nested
		 * types repeat these steps for their own parents.
		 */
		public Atomic_component duplicate () {
			Container newContainer = gce.copyContainer(getContainer());
			int nb = 0;
			// A null enclosing container means this container sits directly under the module
			// configuration, so the sibling count comes from the module's top-level containers;
			// otherwise it comes from the enclosing container's subcontainers.
			if(getContainer().getContainer()==null) {
			nb = getContainer().getModuleConfiguration().getContainers().size();
			} else {
			nb = getContainer().getContainer().getSubContainers().size();
			}
			// Appends the sibling count as a suffix. For example, with four containers counted at
			// the time of the call and a copy named "AC", the copy becomes "AC4".
			newContainer.setShortName( newContainer.getShortName()+nb);
			Atomic_component newAtomic_component = new Atomic_component();
			newAtomic_component.initialize(newContainer,getParent());
			// Registering the copy here makes it appear in getAtomic_component and in the root's
			// getContainers without building a new root wrapper.
			getParent().getAtomic_component().add(newAtomic_component);
			return newAtomic_component;
		}
		/**
		 * Detaches the container from whichever model list holds it, chosen by the same null check
		 * as duplicate, then drops this wrapper from the parent's cache. It returns itself so the
		 * caller can still read the detached values.
		 */
		public Atomic_component remove () {
			if(getContainer().getContainer()==null) {
				getContainer().getModuleConfiguration().getContainers().remove(getContainer());
			} else {
				getContainer().getContainer().getSubContainers().remove(getContainer());}
			// List.remove(Object) finds the entry through equals, which compares containers, so
			// any wrapper for the same container would match here.
			iParent.getAtomic_component().remove(this);
			return this;
		}
		/**
		 * Fills the child caches before the reference parameter; each child receives this
		 * component as its parent.
		 */
		private void initialize (Container c,ASimModuleAPI parent) {
			cAtomic_component = c;
			iParent = parent;
			iRunnable = Runnable.createFrom(c,this);
			iPort_definition = Port_definition.createFrom(c,this);
			iAtomic_component_ref = gce.findInstanceReferenceParameter(c, "Atomic_component_ref");
		}
		public ASimModuleAPI getParent () {
			return iParent;
		}
		public List<Runnable> getRunnable () {
			return iRunnable;
		}
		public List<Port_definition> getPort_definition () {
			return iPort_definition;
		}
		/**
		 * Adds the new container as a subcontainer of this component, not of the module, and then
		 * wraps it the same way as the root's add methods.
		 */
		public Runnable addRunnable () {
			Container cont = gce.addContainer(cAtomic_component, "Runnable");
			Runnable obj = new Runnable();
			iRunnable.add(obj);
			obj.cRunnable = cont;
			obj.initialize(cont,this);
			return obj;
		}
		/**
		 * Index into the cached runnable list. The model side removes the same container from this
		 * component's subcontainers, which also hold the port definitions.
		 */
		public void removeRunnable (int index) {
			Container old = iRunnable.remove (index).getContainer();
			this.cAtomic_component.getSubContainers().remove(old);
		}
		/**
		 * Same steps as addRunnable, for a Port_definition subcontainer.
		 */
		public Port_definition addPort_definition () {
			Container cont = gce.addContainer(cAtomic_component, "Port_definition");
			Port_definition obj = new Port_definition();
			iPort_definition.add(obj);
			obj.cPort_definition = cont;
			obj.initialize(cont,this);
			return obj;
		}
		/**
		 * Index rules match removeRunnable.
		 */
		public void removePort_definition (int index) {
			Container old = iPort_definition.remove (index).getContainer();
			this.cAtomic_component.getSubContainers().remove(old);
		}
		/**
		 * An instance reference holds a value object that in turn holds the target. The method
		 * returns null when that inner value object is absent, and otherwise returns whatever
		 * target it holds.
		 */
		public Identifiable getAtomic_component_ref () {
			if(iAtomic_component_ref.getValue()==null) return null;
			return iAtomic_component_ref.getValue().getValue();
		}
		public InstanceReferenceValue getAtomic_component_refReference () {
			return iAtomic_component_ref;
		}
		/**
		 * Creates the inner value object through the model factory on first use, so setting a
		 * target works even when the parameter was empty.
		 */
		public void setAtomic_component_ref (Identifiable v) {
			if(iAtomic_component_ref.getValue()==null) iAtomic_component_ref.setValue(Autosar3xFactory.eINSTANCE.createInstanceReferenceValueValue());
			iAtomic_component_ref.getValue().setValue(v);
		}
		/**
		 * Wrapper for one Runnable container. It has no subcontainers and holds an integer id, a
		 * name string and an instance reference.
		 */
		public static class Runnable extends GCEClass {
			private Container cRunnable;
			private Atomic_component iParent;
			private IntegerValue iId;
			private StringValue iRunnable_name;
			private InstanceReferenceValue iRunnable_ref;
			public boolean equals(Object o) {
				if(o instanceof Runnable) {
					return cRunnable.equals(((Runnable)o).cRunnable);
				} else {
					return false;
				}
			}
			public int hashCode() { return cRunnable.hashCode(); }
			public  List<GCEClass> getContainers() {
			       List<GCEClass> result = new ArrayList<GCEClass>();
			       return result;
			      }
			public Container getContainer() {
				return cRunnable; 
			}
			/**
			 * Builds one wrapper per Runnable subcontainer of the given component container, all
			 * sharing that component as parent.
			 */
			private static List<Runnable> createFrom(Container md,Atomic_component parent) {
				List<Runnable> ilst = new ArrayList<Runnable>();
				List<Container> lst = gce.findContainers(md, "Runnable");
				for (Container c : lst) {
				Runnable obj = new Runnable();
				obj.initialize(c,parent);
				ilst.add(obj);
				}
				return ilst; 
			}
			/**
			 * Same copy, rename and register steps as Atomic_component.duplicate; the new wrapper
			 * joins its component's runnable list.
			 */
			public Runnable duplicate () {
				Container newContainer = gce.copyContainer(getContainer());
				int nb = 0;
				if(getContainer().getContainer()==null) {
				nb = getContainer().getModuleConfiguration().getContainers().size();
				} else {
				nb = getContainer().getContainer().getSubContainers().size();
				}
				newContainer.setShortName( newContainer.getShortName()+nb);
				Runnable newRunnable = new Runnable();
				newRunnable.initialize(newContainer,getParent());
				getParent().getRunnable().add(newRunnable);
				return newRunnable;
			}
			/**
			 * Detaches the container and removes this wrapper from the component's runnable list,
			 * matching by container equality.
			 */
			public Runnable remove () {
				if(getContainer().getContainer()==null) {
					getContainer().getModuleConfiguration().getContainers().remove(getContainer());
				} else {
					getContainer().getContainer().getSubContainers().remove(getContainer());}
				iParent.getRunnable().remove(this);
				return this;
			}
			/**
			 * Caches the three parameter value objects once; later reads and writes go through
			 * these objects.
			 */
			private void initialize (Container c,Atomic_component parent) {
				cRunnable = c;
				iParent = parent;
				iId = gce.findIntegerParameter(c, "Id");
				iRunnable_name = gce.findStringParameter(c, "Runnable_name");
				iRunnable_ref = gce.findInstanceReferenceParameter(c, "Runnable_ref");
			}
			public Atomic_component getParent () {
				return iParent;
			}
			/**
			 * Returns null when no value is stored; a larger BigInteger is truncated to its low 32
			 * bits by intValue.
			 */
			public Integer getId () {
				if(iId.getValue()==null) return null;
				return iId.getValue().intValue();
			}
			public IntegerValue getIdParameter () {
				return iId;
			}
			public void setId (BigInteger v) {
				iId.setValue(v);
			}
			public String getRunnable_name () {
				return iRunnable_name.getValue();
			}
			public StringValue getRunnable_nameParameter () {
				return iRunnable_name;
			}
			public void setRunnable_name (String v) {
				iRunnable_name.setValue(v);
			}
			/**
			 * Returns null when the inner reference value object is missing; otherwise it returns
			 * that object's target.
			 */
			public Identifiable getRunnable_ref () {
				if(iRunnable_ref.getValue()==null) return null;
				return iRunnable_ref.getValue().getValue();
			}
			public InstanceReferenceValue getRunnable_refReference () {
				return iRunnable_ref;
			}
			/**
			 * Creates the inner reference value object on first use, then sets its target.
			 */
			public void setRunnable_ref (Identifiable v) {
				if(iRunnable_ref.getValue()==null) iRunnable_ref.setValue(Autosar3xFactory.eINSTANCE.createInstanceReferenceValueValue());
				iRunnable_ref.getValue().setValue(v);
			}
		}
		/**
		 * Wrapper for one Port_definition container inside an atomic component. It caches its
		 * Data_definition and Port_api_option_definition subcontainers and a Port_ref instance
		 * reference.
		 */
		public static class Port_definition extends GCEClass {
			private Container cPort_definition;
			private Atomic_component iParent;
			private List<Data_definition> iData_definition;
			private List<Port_api_option_definition> iPort_api_option_definition;
			private InstanceReferenceValue iPort_ref;
			public boolean equals(Object o) {
				if(o instanceof Port_definition) {
					return cPort_definition.equals(((Port_definition)o).cPort_definition);
				} else {
					return false;
				}
			}
			public int hashCode() { return cPort_definition.hashCode(); }
			/**
			 * Data definitions come first in the returned list, then API option definitions.
			 */
			public  List<GCEClass> getContainers() {
			       List<GCEClass> result = new ArrayList<GCEClass>();
					result.addAll(iData_definition);
					result.addAll(iPort_api_option_definition);
			       return result;
			      }
			public Container getContainer() {
				return cPort_definition; 
			}
			/**
			 * Wraps every Port_definition subcontainer of the component container, in lookup
			 * order.
			 */
			private static List<Port_definition> createFrom(Container md,Atomic_component parent) {
				List<Port_definition> ilst = new ArrayList<Port_definition>();
				List<Container> lst = gce.findContainers(md, "Port_definition");
				for (Container c : lst) {
				Port_definition obj = new Port_definition();
				obj.initialize(c,parent);
				ilst.add(obj);
				}
				return ilst; 
			}
			/**
			 * Same copy, rename and register steps as Atomic_component.duplicate; the copy is
			 * appended to the owning component's port list.
			 */
			public Port_definition duplicate () {
				Container newContainer = gce.copyContainer(getContainer());
				int nb = 0;
				if(getContainer().getContainer()==null) {
				nb = getContainer().getModuleConfiguration().getContainers().size();
				} else {
				nb = getContainer().getContainer().getSubContainers().size();
				}
				newContainer.setShortName( newContainer.getShortName()+nb);
				Port_definition newPort_definition = new Port_definition();
				newPort_definition.initialize(newContainer,getParent());
				getParent().getPort_definition().add(newPort_definition);
				return newPort_definition;
			}
			/**
			 * Detaches the container and drops this wrapper from the component's port list.
			 */
			public Port_definition remove () {
				if(getContainer().getContainer()==null) {
					getContainer().getModuleConfiguration().getContainers().remove(getContainer());
				} else {
					getContainer().getContainer().getSubContainers().remove(getContainer());}
				iParent.getPort_definition().remove(this);
				return this;
			}
			/**
			 * Builds the two child caches first, each with this port as parent, then looks up the
			 * reference parameter.
			 */
			private void initialize (Container c,Atomic_component parent) {
				cPort_definition = c;
				iParent = parent;
				iData_definition = Data_definition.createFrom(c,this);
				iPort_api_option_definition = Port_api_option_definition.createFrom(c,this);
				iPort_ref = gce.findInstanceReferenceParameter(c, "Port_ref");
			}
			public Atomic_component getParent () {
				return iParent;
			}
			public List<Data_definition> getData_definition () {
				return iData_definition;
			}
			public List<Port_api_option_definition> getPort_api_option_definition () {
				return iPort_api_option_definition;
			}
			/**
			 * Adds a Data_definition subcontainer under this port and appends its wrapper to the
			 * cache before initializing it.
			 */
			public Data_definition addData_definition () {
				Container cont = gce.addContainer(cPort_definition, "Data_definition");
				Data_definition obj = new Data_definition();
				iData_definition.add(obj);
				obj.cData_definition = cont;
				obj.initialize(cont,this);
				return obj;
			}
			/**
			 * Index into the cached data definition list; the port's subcontainer list drops the
			 * same container object.
			 */
			public void removeData_definition (int index) {
				Container old = iData_definition.remove (index).getContainer();
				this.cPort_definition.getSubContainers().remove(old);
			}
			/**
			 * Same steps as addData_definition, for a Port_api_option_definition subcontainer.
			 */
			public Port_api_option_definition addPort_api_option_definition () {
				Container cont = gce.addContainer(cPort_definition, "Port_api_option_definition");
				Port_api_option_definition obj = new Port_api_option_definition();
				iPort_api_option_definition.add(obj);
				obj.cPort_api_option_definition = cont;
				obj.initialize(cont,this);
				return obj;
			}
			/**
			 * Index rules match removeData_definition.
			 */
			public void removePort_api_option_definition (int index) {
				Container old = iPort_api_option_definition.remove (index).getContainer();
				this.cPort_definition.getSubContainers().remove(old);
			}
			/**
			 * Returns null when no inner reference value object exists; otherwise it returns the
			 * target stored in it.
			 */
			public Identifiable getPort_ref () {
				if(iPort_ref.getValue()==null) return null;
				return iPort_ref.getValue().getValue();
			}
			public InstanceReferenceValue getPort_refReference () {
				return iPort_ref;
			}
			/**
			 * Creates the inner reference value object on first use, then stores the target.
			 */
			public void setPort_ref (Identifiable v) {
				if(iPort_ref.getValue()==null) iPort_ref.setValue(Autosar3xFactory.eINSTANCE.createInstanceReferenceValueValue());
				iPort_ref.getValue().setValue(v);
			}
			/**
			 * Wrapper for one Data_definition container. Besides its Input and Output
			 * subcontainers it holds many parameters; those cached as List allow several values,
			 * which is why their accessors take an index and have add and remove methods.
			 */
			public static class Data_definition extends GCEClass {
				private Container cData_definition;
				private Port_definition iParent;
				private List<Input_definition> iInput_definition;
				private List<Output_definition> iOutput_definition;
				/**
				 * Each list caches value objects found at initialize time. Index positions here
				 * are positions in these lists, not in the container's full parameter or reference
				 * lists, which also hold the other parameters.
				 */
				private List<BooleanValue> iReturn_code_control;
				private TypeEnum iType;
				private Point_access_typeEnum iPoint_access_type;
				private IntegerValue iId;
				private List<StringValue> iPoint_access_name;
				private List<StringValue> iProvider_method;
				private List<StringValue> iHook_method;
				private StringValue iSWC_port_data_name;
				private StringValue iRte_api_method;
				private StringValue iData_name;
				private List<InstanceReferenceValue> iPoint_Access_ref;
				private List<ReferenceValue> iType_ref;
				public boolean equals(Object o) {
					if(o instanceof Data_definition) {
						return cData_definition.equals(((Data_definition)o).cData_definition);
					} else {
						return false;
					}
				}
				public int hashCode() { return cData_definition.hashCode(); }
				/**
				 * Inputs come first in the returned list, then outputs; parameters are not
				 * included.
				 */
				public  List<GCEClass> getContainers() {
				       List<GCEClass> result = new ArrayList<GCEClass>();
						result.addAll(iInput_definition);
						result.addAll(iOutput_definition);
				       return result;
				      }
				public Container getContainer() {
					return cData_definition; 
				}
				/**
				 * Wraps every Data_definition subcontainer of the port container, in lookup order.
				 */
				private static List<Data_definition> createFrom(Container md,Port_definition parent) {
					List<Data_definition> ilst = new ArrayList<Data_definition>();
					List<Container> lst = gce.findContainers(md, "Data_definition");
					for (Container c : lst) {
					Data_definition obj = new Data_definition();
					obj.initialize(c,parent);
					ilst.add(obj);
					}
					return ilst; 
				}
				/**
				 * Same copy, rename and register steps as Atomic_component.duplicate; the copy
				 * joins the port's data definition list.
				 */
				public Data_definition duplicate () {
					Container newContainer = gce.copyContainer(getContainer());
					int nb = 0;
					if(getContainer().getContainer()==null) {
					nb = getContainer().getModuleConfiguration().getContainers().size();
					} else {
					nb = getContainer().getContainer().getSubContainers().size();
					}
					newContainer.setShortName( newContainer.getShortName()+nb);
					Data_definition newData_definition = new Data_definition();
					newData_definition.initialize(newContainer,getParent());
					getParent().getData_definition().add(newData_definition);
					return newData_definition;
				}
				/**
				 * Detaches the container and removes this wrapper from the port's data definition
				 * list.
				 */
				public Data_definition remove () {
					if(getContainer().getContainer()==null) {
						getContainer().getModuleConfiguration().getContainers().remove(getContainer());
					} else {
						getContainer().getContainer().getSubContainers().remove(getContainer());}
					iParent.getData_definition().remove(this);
					return this;
				}
				/**
				 * Child caches are built first, then the two enumeration wrappers, then single and
				 * multi-valued parameters. Single values use the find...Parameter calls and
				 * multi-valued ones the find...Parameters calls.
				 */
				private void initialize (Container c,Port_definition parent) {
					cData_definition = c;
					iParent = parent;
					iInput_definition = Input_definition.createFrom(c,this);
					iOutput_definition = Output_definition.createFrom(c,this);
					iReturn_code_control = gce.findBooleanParameters(c, "Return_code_control");
					iType = TypeEnum.createFrom(c);
					iPoint_access_type = Point_access_typeEnum.createFrom(c);
					iId = gce.findIntegerParameter(c, "Id");
					iPoint_access_name = gce.findStringParameters(c, "Point_access_name");
					iProvider_method = gce.findStringParameters(c, "Provider_method");
					iHook_method = gce.findStringParameters(c, "Hook_method");
					iSWC_port_data_name = gce.findStringParameter(c, "SWC_port_data_name");
					iRte_api_method = gce.findStringParameter(c, "Rte_api_method");
					iData_name = gce.findStringParameter(c, "Data_name");
					iPoint_Access_ref = gce.findInstanceReferenceParameters(c, "Point_Access_ref");
					iType_ref = gce.findReferenceParameters(c, "Type_ref");
				}
				public Port_definition getParent () {
					return iParent;
				}
				public List<Input_definition> getInput_definition () {
					return iInput_definition;
				}
				public List<Output_definition> getOutput_definition () {
					return iOutput_definition;
				}
				public Input_definition addInput_definition () {
					Container cont = gce.addContainer(cData_definition, "Input_definition");
					Input_definition obj = new Input_definition();
					iInput_definition.add(obj);
					obj.cInput_definition = cont;
					obj.initialize(cont,this);
					return obj;
				}
				public void removeInput_definition (int index) {
					Container old = iInput_definition.remove (index).getContainer();
					this.cData_definition.getSubContainers().remove(old);
				}
				public Output_definition addOutput_definition () {
					Container cont = gce.addContainer(cData_definition, "Output_definition");
					Output_definition obj = new Output_definition();
					iOutput_definition.add(obj);
					obj.cOutput_definition = cont;
					obj.initialize(cont,this);
					return obj;
				}
				public void removeOutput_definition (int index) {
					Container old = iOutput_definition.remove (index).getContainer();
					this.cData_definition.getSubContainers().remove(old);
				}
				/**
				 * The index selects from the cached boolean list; out-of-range indexes throw
				 * IndexOutOfBoundsException, and an unset value comes back as null.
				 */
				public Boolean getReturn_code_control (int index) {
					if(iReturn_code_control.get(index).getValue()==null) return null;
					return iReturn_code_control.get(index).getValue();
				}
				public BooleanValue getReturn_code_controlParameter (int index) {
					return iReturn_code_control.get(index);
				}
				public List<BooleanValue> getReturn_code_control() {
					return iReturn_code_control;
				}
				/**
				 * Writes into the cached value object, so the model sees the change directly; a
				 * null argument clears the stored value as far as this call goes.
				 */
				public void setReturn_code_control (int index, Boolean v) {
					iReturn_code_control.get(index).setValue(v);
				}
				/**
				 * Removes the value object from the cache by index and then from the container's
				 * parameter values by object, so the two lists stay in step even though their
				 * indexes differ.
				 */
				public void removeReturn_code_control (int index) {
					ParameterValue old = iReturn_code_control.remove (index);
					this.cData_definition.getParameterValues().remove(old);
				}
				/**
				 * Creates a new boolean value, looks up its definition by name among the
				 * parameters of this container's definition, and then appends the value to both
				 * the model and the cache. The cast requires that the container's definition be a
				 * ParamConfContainerDef, otherwise it throws ClassCastException.
				 */
				public BooleanValue addReturn_code_control () {
					BooleanValue newConfig = Autosar3xFactory.eINSTANCE.createBooleanValue();
					ConfigParameter cp = gce.findConfigParameter( ((ParamConfContainerDef)cData_definition.getDefinition()).getParameters(), "Return_code_control");
					newConfig.setDefinition(cp);
					// Appending to the model first and then to the cache keeps the new value at
					// the end of both, so the next index in getReturn_code_control is the old
					// size.
					cData_definition.getParameterValues().add(newConfig);
					iReturn_code_control.add(newConfig);
					return newConfig;
				}
				/**
				 * Enumeration wrapper for the Type parameter with the literals In, Out and Inout;
				 * it works the same way as Frequency_unitEnum.
				 */
				public static class TypeEnum extends GCEClass {
					private static String In = "In";
					private static String Out = "Out";
					private static String Inout = "Inout";
					private String value;
					private EnumerationValue iInstance;
					/**
					 * value stays null when the stored string is missing or is not one of In, Out
					 * or Inout; for example "inout" does not match Inout.
					 */
					private static TypeEnum createFrom(Container md) {
						TypeEnum obj = new TypeEnum();
						obj.iInstance = gce.findEnumParameter(md, "Type");
						String val = obj.iInstance.getValue();
						if(val==null) return obj;
						if(val.equals(In)) obj.value = In;
						if(val.equals(Out)) obj.value = Out;
						if(val.equals(Inout)) obj.value = Inout;
						return obj;
					}
					public static String In() { return In; }
					public static String Out() { return Out; }
					public static String Inout() { return Inout; }
					public List<String> getEnums() { return Arrays.asList(In,Out,Inout); }
					public boolean equals(Object o) {
						if(o instanceof TypeEnum) {
							return this.value.equals(((TypeEnum)o).value);
						} else {
							return false;
						}
					}
					public int hashCode() { return value.hashCode(); }
					public String getValue() { return value; }
					/**
					 * Only the three literals are written through to the model; any other non-null
					 * string leaves both the model and the cache unchanged.
					 */
					public void setValue(String val) {
						if(val.equals(In)) { iInstance.setValue(this.value=val); }
						if(val.equals(Out)) { iInstance.setValue(this.value=val); }
						if(val.equals(Inout)) { iInstance.setValue(this.value=val); }
					}
				}
				public TypeEnum getType () {
					return iType;
				}
				/**
				 * Delegates to the wrapper, so an unknown string is ignored rather than rejected.
				 */
				public void setType (String v) {
					iType.setValue(v);
				}
				/**
				 * Enumeration wrapper for the Point_access_type parameter with seven literals. The
				 * matching in createFrom and setValue is exact and case-sensitive, as in the other
				 * enumeration wrappers.
				 */
				public static class Point_access_typeEnum extends GCEClass {
					private static String Read_Write = "Read_Write";
					private static String IRead_IWrite = "IRead_IWrite";
					private static String Sender_Receiver = "Sender_Receiver";
					private static String Synchronous_call = "Synchronous_call";
					private static String Asynchronous_call = "Asynchronous_call";
					private static String ModeGroup = "ModeGroup";
					private static String CalPrm = "CalPrm";
					private String value;
					private EnumerationValue iInstance;
					/**
					 * Each stored string is compared with the seven literals in order; at most one
					 * can match, so value ends up as that literal or stays null.
					 */
					private static Point_access_typeEnum createFrom(Container md) {
						Point_access_typeEnum obj = new Point_access_typeEnum();
						obj.iInstance = gce.findEnumParameter(md, "Point_access_type");
						String val = obj.iInstance.getValue();
						if(val==null) return obj;
						if(val.equals(Read_Write)) obj.value = Read_Write;
						if(val.equals(IRead_IWrite)) obj.value = IRead_IWrite;
						if(val.equals(Sender_Receiver)) obj.value = Sender_Receiver;
						if(val.equals(Synchronous_call)) obj.value = Synchronous_call;
						if(val.equals(Asynchronous_call)) obj.value = Asynchronous_call;
						if(val.equals(ModeGroup)) obj.value = ModeGroup;
						if(val.equals(CalPrm)) obj.value = CalPrm;
						return obj;
					}
					public static String Read_Write() { return Read_Write; }
					public static String IRead_IWrite() { return IRead_IWrite; }
					public static String Sender_Receiver() { return Sender_Receiver; }
					public static String Synchronous_call() { return Synchronous_call; }
					public static String Asynchronous_call() { return Asynchronous_call; }
					public static String ModeGroup() { return ModeGroup; }
					public static String CalPrm() { return CalPrm; }
					public List<String> getEnums() { return Arrays.asList(Read_Write,IRead_IWrite,Sender_Receiver,Synchronous_call,Asynchronous_call,ModeGroup,CalPrm); }
					public boolean equals(Object o) {
						if(o instanceof Point_access_typeEnum) {
							return this.value.equals(((Point_access_typeEnum)o).value);
						} else {
							return false;
						}
					}
					public int hashCode() { return value.hashCode(); }
					public String getValue() { return value; }
					/**
					 * Writes through only when the argument equals one of the seven literals; for
					 * example "Sender_Receiver" is stored, while "SenderReceiver" is ignored.
					 */
					public void setValue(String val) {
						if(val.equals(Read_Write)) { iInstance.setValue(this.value=val); }
						if(val.equals(IRead_IWrite)) { iInstance.setValue(this.value=val); }
						if(val.equals(Sender_Receiver)) { iInstance.setValue(this.value=val); }
						if(val.equals(Synchronous_call)) { iInstance.setValue(this.value=val); }
						if(val.equals(Asynchronous_call)) { iInstance.setValue(this.value=val); }
						if(val.equals(ModeGroup)) { iInstance.setValue(this.value=val); }
						if(val.equals(CalPrm)) { iInstance.setValue(this.value=val); }
					}
				}
				public Point_access_typeEnum getPoint_access_type () {
					return iPoint_access_type;
				}
				public void setPoint_access_type (String v) {
					iPoint_access_type.setValue(v);
				}
				/**
				 * null when unset; values beyond int range are truncated to their low 32 bits by
				 * intValue.
				 */
				public Integer getId () {
					if(iId.getValue()==null) return null;
					return iId.getValue().intValue();
				}
				public IntegerValue getIdParameter () {
					return iId;
				}
				public void setId (BigInteger v) {
					iId.setValue(v);
				}
				/**
				 * Reads by index from the cached string list; an unset value comes back as
				 * whatever the value object holds, with no extra null check here.
				 */
				public String getPoint_access_name (int index) {
					return iPoint_access_name.get(index).getValue();
				}
				public StringValue getPoint_access_nameParameter (int index) {
					return iPoint_access_name.get(index);
				}
				public List<StringValue> getPoint_access_name() {
					return iPoint_access_name;
				}
				public void setPoint_access_name (int index, String v) {
					iPoint_access_name.get(index).setValue(v);
				}
				/**
				 * Cache and model are both updated, the model by object identity through
				 * List.remove(Object), so the removed value does not linger in the container.
				 */
				public void removePoint_access_name (int index) {
					ParameterValue old = iPoint_access_name.remove (index);
					this.cData_definition.getParameterValues().remove(old);
				}
				/**
				 * Same steps as addReturn_code_control, but creates a string value tied to the
				 * Point_access_name definition.
				 */
				public StringValue addPoint_access_name () {
					StringValue newConfig = Autosar3xFactory.eINSTANCE.createStringValue();
					ConfigParameter cp = gce.findConfigParameter( ((ParamConfContainerDef)cData_definition.getDefinition()).getParameters(), "Point_access_name");
					newConfig.setDefinition(cp);
					cData_definition.getParameterValues().add(newConfig);
					iPoint_access_name.add(newConfig);
					return newConfig;
				}
				/**
				 * Index-based read from the cached Provider_method list; an out-of-range index
				 * throws.
				 */
				public String getProvider_method (int index) {
					return iProvider_method.get(index).getValue();
				}
				public StringValue getProvider_methodParameter (int index) {
					return iProvider_method.get(index);
				}
				public List<StringValue> getProvider_method() {
					return iProvider_method;
				}
				public void setProvider_method (int index, String v) {
					iProvider_method.get(index).setValue(v);
				}
				/**
				 * Removes the value from both the cache and the container's parameter values.
				 */
				public void removeProvider_method (int index) {
					ParameterValue old = iProvider_method.remove (index);
					this.cData_definition.getParameterValues().remove(old);
				}
				/**
				 * Creates a string value bound to the Provider_method definition and appends it to
				 * both lists, so its index is the old list size.
				 */
				public StringValue addProvider_method () {
					StringValue newConfig = Autosar3xFactory.eINSTANCE.createStringValue();
					ConfigParameter cp = gce.findConfigParameter( ((ParamConfContainerDef)cData_definition.getDefinition()).getParameters(), "Provider_method");
					newConfig.setDefinition(cp);
					cData_definition.getParameterValues().add(newConfig);
					iProvider_method.add(newConfig);
					return newConfig;
				}
				/**
				 * Index-based read from the cached Hook_method list.
				 */
				public String getHook_method (int index) {
					return iHook_method.get(index).getValue();
				}
				public StringValue getHook_methodParameter (int index) {
					return iHook_method.get(index);
				}
				public List<StringValue> getHook_method() {
					return iHook_method;
				}
				public void setHook_method (int index, String v) {
					iHook_method.get(index).setValue(v);
				}
				/**
				 * Removes the value from both the cache and the container's parameter values.
				 */
				public void removeHook_method (int index) {
					ParameterValue old = iHook_method.remove (index);
					this.cData_definition.getParameterValues().remove(old);
				}
				/**
				 * Creates a string value bound to the Hook_method definition and appends it to
				 * both lists.
				 */
				public StringValue addHook_method () {
					StringValue newConfig = Autosar3xFactory.eINSTANCE.createStringValue();
					ConfigParameter cp = gce.findConfigParameter( ((ParamConfContainerDef)cData_definition.getDefinition()).getParameters(), "Hook_method");
					newConfig.setDefinition(cp);
					cData_definition.getParameterValues().add(newConfig);
					iHook_method.add(newConfig);
					return newConfig;
				}
				/**
				 * Single-valued string read; it returns whatever the cached value object holds,
				 * including null.
				 */
				public String getSWC_port_data_name () {
					return iSWC_port_data_name.getValue();
				}
				public StringValue getSWC_port_data_nameParameter () {
					return iSWC_port_data_name;
				}
				public void setSWC_port_data_name (String v) {
					iSWC_port_data_name.setValue(v);
				}
				public String getRte_api_method () {
					return iRte_api_method.getValue();
				}
				public StringValue getRte_api_methodParameter () {
					return iRte_api_method;
				}
				public void setRte_api_method (String v) {
					iRte_api_method.setValue(v);
				}
				public String getData_name () {
					return iData_name.getValue();
				}
				public StringValue getData_nameParameter () {
					return iData_name;
				}
				public void setData_name (String v) {
					iData_name.setValue(v);
				}
				/**
				 * The index picks the instance reference; the method returns null when its inner
				 * value object is absent, otherwise that object's target.
				 */
				public Identifiable getPoint_Access_ref (int index) {
					if(iPoint_Access_ref.get(index).getValue()==null) return null;
					return iPoint_Access_ref.get(index).getValue().getValue();
				}
				public InstanceReferenceValue getPoint_Access_refReference (int index) {
					return iPoint_Access_ref.get(index);
				}
				/**
				 * Returns the same cached list as getPoint_Access_ref(), so adding to either one
				 * changes the cache but not the model.
				 */
				public List<InstanceReferenceValue> getPoint_Access_refReferences() {
					return iPoint_Access_ref;
				}
				/**
				 * Creates the inner reference value object for this index on first use, then sets
				 * its target.
				 */
				public void setPoint_Access_ref (int index, Identifiable v) {
					if(iPoint_Access_ref.get(index).getValue()==null) iPoint_Access_ref.get(index).setValue(Autosar3xFactory.eINSTANCE.createInstanceReferenceValueValue());
					iPoint_Access_ref.get(index).getValue().setValue(v);
				}
				/**
				 * Reference values live in the container's reference list, not its parameter list,
				 * so that is where the removed object is taken out.
				 */
				public void removePoint_Access_ref (int index) {
					InstanceReferenceValue old = iPoint_Access_ref.remove (index);
					this.cData_definition.getReferenceValues().remove(old);
				}
				public List<InstanceReferenceValue> getPoint_Access_ref() {
					return iPoint_Access_ref;
				}
				/**
				 * The definition is looked up among the container definition's references rather
				 * than its parameters. The new reference has no inner value object until
				 * setPoint_Access_ref is called, so getPoint_Access_ref returns null for it.
				 */
				public InstanceReferenceValue addPoint_Access_ref () {
					InstanceReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createInstanceReferenceValue();
					ConfigReference cr = gce.findConfigReference( ((ParamConfContainerDef)cData_definition.getDefinition()).getReferences(), "Point_Access_ref");
					newConfig.setDefinition(cr);
					cData_definition.getReferenceValues().add(newConfig);
					iPoint_Access_ref.add(newConfig);
					return newConfig;
				}
				/**
				 * A plain reference holds its target directly, so there is no inner value object
				 * to check, unlike the instance references above.
				 */
				public Identifiable getType_ref (int index) {
					return iType_ref.get(index).getValue();
				}
				public ReferenceValue getType_refReference (int index) {
					return iType_ref.get(index);
				}
				public List<ReferenceValue> getType_refReferences() {
					return iType_ref;
				}
				/**
				 * Sets the target on the cached reference at this index; an index outside the list
				 * throws before anything is written.
				 */
				public void setType_ref (int index, Identifiable v) {
					iType_ref.get(index).setValue(v);
				}
				/**
				 * Removes the reference from the cache and then from the container's reference
				 * values.
				 */
				public void removeType_ref (int index) {
					ReferenceValue old = iType_ref.remove (index);
					this.cData_definition.getReferenceValues().remove(old);
				}
				public List<ReferenceValue> getType_ref() {
					return iType_ref;
				}
				/**
				 * Creates a plain reference bound to the Type_ref definition and appends it to
				 * both the model and the cache.
				 */
				public ReferenceValue addType_ref () {
					ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
					ConfigReference cr = gce.findConfigReference( ((ParamConfContainerDef)cData_definition.getDefinition()).getReferences(), "Type_ref");
					newConfig.setDefinition(cr);
					cData_definition.getReferenceValues().add(newConfig);
					iType_ref.add(newConfig);
					return newConfig;
				}
				/**
				 * Wrapper for one Input_definition container: no subcontainers, just an integer id
				 * and two strings.
				 */
				public static class Input_definition extends GCEClass {
					private Container cInput_definition;
					private Data_definition iParent;
					private IntegerValue iId;
					private StringValue iMethod_name;
					private StringValue iData_name_id;
					public boolean equals(Object o) {
						if(o instanceof Input_definition) {
							return cInput_definition.equals(((Input_definition)o).cInput_definition);
						} else {
							return false;
						}
					}
					public int hashCode() { return cInput_definition.hashCode(); }
					public  List<GCEClass> getContainers() {
					       List<GCEClass> result = new ArrayList<GCEClass>();
					       return result;
					      }
					public Container getContainer() {
						return cInput_definition; 
					}
					/**
					 * Wraps every Input_definition subcontainer of the data definition container,
					 * in lookup order.
					 */
					private static List<Input_definition> createFrom(Container md,Data_definition parent) {
						List<Input_definition> ilst = new ArrayList<Input_definition>();
						List<Container> lst = gce.findContainers(md, "Input_definition");
						for (Container c : lst) {
						Input_definition obj = new Input_definition();
						obj.initialize(c,parent);
						ilst.add(obj);
						}
						return ilst; 
					}
					/**
					 * Same copy, rename and register steps as Atomic_component.duplicate; the copy
					 * joins the data definition's input list.
					 */
					public Input_definition duplicate () {
						Container newContainer = gce.copyContainer(getContainer());
						int nb = 0;
						if(getContainer().getContainer()==null) {
						nb = getContainer().getModuleConfiguration().getContainers().size();
						} else {
						nb = getContainer().getContainer().getSubContainers().size();
						}
						newContainer.setShortName( newContainer.getShortName()+nb);
						Input_definition newInput_definition = new Input_definition();
						newInput_definition.initialize(newContainer,getParent());
						getParent().getInput_definition().add(newInput_definition);
						return newInput_definition;
					}
					/**
					 * Detaches the container and removes this wrapper from the data definition's
					 * input list.
					 */
					public Input_definition remove () {
						if(getContainer().getContainer()==null) {
							getContainer().getModuleConfiguration().getContainers().remove(getContainer());
						} else {
							getContainer().getContainer().getSubContainers().remove(getContainer());}
						iParent.getInput_definition().remove(this);
						return this;
					}
					/**
					 * Caches the three value objects; the getters and setters below read and write
					 * them directly.
					 */
					private void initialize (Container c,Data_definition parent) {
						cInput_definition = c;
						iParent = parent;
						iId = gce.findIntegerParameter(c, "Id");
						iMethod_name = gce.findStringParameter(c, "Method_name");
						iData_name_id = gce.findStringParameter(c, "Data_name_id");
					}
					public Data_definition getParent () {
						return iParent;
					}
					/**
					 * null when unset; larger values are truncated to the low 32 bits by intValue.
					 */
					public Integer getId () {
						if(iId.getValue()==null) return null;
						return iId.getValue().intValue();
					}
					public IntegerValue getIdParameter () {
						return iId;
					}
					public void setId (BigInteger v) {
						iId.setValue(v);
					}
					public String getMethod_name () {
						return iMethod_name.getValue();
					}
					public StringValue getMethod_nameParameter () {
						return iMethod_name;
					}
					public void setMethod_name (String v) {
						iMethod_name.setValue(v);
					}
					public String getData_name_id () {
						return iData_name_id.getValue();
					}
					public StringValue getData_name_idParameter () {
						return iData_name_id;
					}
					public void setData_name_id (String v) {
						iData_name_id.setValue(v);
					}
				}
				/**
				 * Wrapper for one Output_definition container; its fields and methods mirror
				 * Input_definition, but it is registered in the output list of its data
				 * definition.
				 */
				public static class Output_definition extends GCEClass {
					private Container cOutput_definition;
					private Data_definition iParent;
					private IntegerValue iId;
					private StringValue iMethod_name;
					private StringValue iData_name_id;
					public boolean equals(Object o) {
						if(o instanceof Output_definition) {
							return cOutput_definition.equals(((Output_definition)o).cOutput_definition);
						} else {
							return false;
						}
					}
					public int hashCode() { return cOutput_definition.hashCode(); }
					public  List<GCEClass> getContainers() {
					       List<GCEClass> result = new ArrayList<GCEClass>();
					       return result;
					      }
					public Container getContainer() {
						return cOutput_definition; 
					}
					/**
					 * Wraps every Output_definition subcontainer of the data definition container,
					 * in lookup order.
					 */
					private static List<Output_definition> createFrom(Container md,Data_definition parent) {
						List<Output_definition> ilst = new ArrayList<Output_definition>();
						List<Container> lst = gce.findContainers(md, "Output_definition");
						for (Container c : lst) {
						Output_definition obj = new Output_definition();
						obj.initialize(c,parent);
						ilst.add(obj);
						}
						return ilst; 
					}
					/**
					 * Same copy, rename and register steps as Atomic_component.duplicate; the copy
					 * joins the data definition's output list.
					 */
					public Output_definition duplicate () {
						Container newContainer = gce.copyContainer(getContainer());
						int nb = 0;
						if(getContainer().getContainer()==null) {
						nb = getContainer().getModuleConfiguration().getContainers().size();
						} else {
						nb = getContainer().getContainer().getSubContainers().size();
						}
						newContainer.setShortName( newContainer.getShortName()+nb);
						Output_definition newOutput_definition = new Output_definition();
						newOutput_definition.initialize(newContainer,getParent());
						getParent().getOutput_definition().add(newOutput_definition);
						return newOutput_definition;
					}
					/**
					 * Detaches the container and removes this wrapper from the data definition's
					 * output list.
					 */
					public Output_definition remove () {
						if(getContainer().getContainer()==null) {
							getContainer().getModuleConfiguration().getContainers().remove(getContainer());
						} else {
							getContainer().getContainer().getSubContainers().remove(getContainer());}
						iParent.getOutput_definition().remove(this);
						return this;
					}
					/**
					 * Looks up the same three parameter names as Input_definition, but within an
					 * output container.
					 */
					private void initialize (Container c,Data_definition parent) {
						cOutput_definition = c;
						iParent = parent;
						iId = gce.findIntegerParameter(c, "Id");
						iMethod_name = gce.findStringParameter(c, "Method_name");
						iData_name_id = gce.findStringParameter(c, "Data_name_id");
					}
					public Data_definition getParent () {
						return iParent;
					}
					/**
					 * null when unset; values beyond int range are truncated by intValue.
					 */
					public Integer getId () {
						if(iId.getValue()==null) return null;
						return iId.getValue().intValue();
					}
					public IntegerValue getIdParameter () {
						return iId;
					}
					public void setId (BigInteger v) {
						iId.setValue(v);
					}
					public String getMethod_name () {
						return iMethod_name.getValue();
					}
					public StringValue getMethod_nameParameter () {
						return iMethod_name;
					}
					public void setMethod_name (String v) {
						iMethod_name.setValue(v);
					}
					public String getData_name_id () {
						return iData_name_id.getValue();
					}
					public StringValue getData_name_idParameter () {
						return iData_name_id;
					}
					public void setData_name_id (String v) {
						iData_name_id.setValue(v);
					}
				}
			}
			/**
			 * Wrapper for one Port_api_option_definition container: a single name string, a
			 * multi-valued Method_name list and a single plain Type_ref reference.
			 */
			public static class Port_api_option_definition extends GCEClass {
				private Container cPort_api_option_definition;
				private Port_definition iParent;
				private StringValue iPort_api_opt_name;
				private List<StringValue> iMethod_name;
				private ReferenceValue iType_ref;
				public boolean equals(Object o) {
					if(o instanceof Port_api_option_definition) {
						return cPort_api_option_definition.equals(((Port_api_option_definition)o).cPort_api_option_definition);
					} else {
						return false;
					}
				}
				public int hashCode() { return cPort_api_option_definition.hashCode(); }
				public  List<GCEClass> getContainers() {
				       List<GCEClass> result = new ArrayList<GCEClass>();
				       return result;
				      }
				public Container getContainer() {
					return cPort_api_option_definition; 
				}
				/**
				 * Wraps every Port_api_option_definition subcontainer of the port container, in
				 * lookup order.
				 */
				private static List<Port_api_option_definition> createFrom(Container md,Port_definition parent) {
					List<Port_api_option_definition> ilst = new ArrayList<Port_api_option_definition>();
					List<Container> lst = gce.findContainers(md, "Port_api_option_definition");
					for (Container c : lst) {
					Port_api_option_definition obj = new Port_api_option_definition();
					obj.initialize(c,parent);
					ilst.add(obj);
					}
					return ilst; 
				}
				/**
				 * Same copy, rename and register steps as Atomic_component.duplicate; the copy
				 * joins the port's option list.
				 */
				public Port_api_option_definition duplicate () {
					Container newContainer = gce.copyContainer(getContainer());
					int nb = 0;
					if(getContainer().getContainer()==null) {
					nb = getContainer().getModuleConfiguration().getContainers().size();
					} else {
					nb = getContainer().getContainer().getSubContainers().size();
					}
					newContainer.setShortName( newContainer.getShortName()+nb);
					Port_api_option_definition newPort_api_option_definition = new Port_api_option_definition();
					newPort_api_option_definition.initialize(newContainer,getParent());
					getParent().getPort_api_option_definition().add(newPort_api_option_definition);
					return newPort_api_option_definition;
				}
				/**
				 * Detaches the container and removes this wrapper from the port's option list.
				 */
				public Port_api_option_definition remove () {
					if(getContainer().getContainer()==null) {
						getContainer().getModuleConfiguration().getContainers().remove(getContainer());
					} else {
						getContainer().getContainer().getSubContainers().remove(getContainer());}
					iParent.getPort_api_option_definition().remove(this);
					return this;
				}
				/**
				 * Here Type_ref is looked up as a single reference, unlike Data_definition and
				 * Type_definition, which keep a list under the same name.
				 */
				private void initialize (Container c,Port_definition parent) {
					cPort_api_option_definition = c;
					iParent = parent;
					iPort_api_opt_name = gce.findStringParameter(c, "Port_api_opt_name");
					iMethod_name = gce.findStringParameters(c, "Method_name");
					iType_ref = gce.findReferenceParameter(c, "Type_ref");
				}
				public Port_definition getParent () {
					return iParent;
				}
				public String getPort_api_opt_name () {
					return iPort_api_opt_name.getValue();
				}
				public StringValue getPort_api_opt_nameParameter () {
					return iPort_api_opt_name;
				}
				public void setPort_api_opt_name (String v) {
					iPort_api_opt_name.setValue(v);
				}
				/**
				 * Index-based read from the cached Method_name list; an out-of-range index throws.
				 */
				public String getMethod_name (int index) {
					return iMethod_name.get(index).getValue();
				}
				public StringValue getMethod_nameParameter (int index) {
					return iMethod_name.get(index);
				}
				public List<StringValue> getMethod_name() {
					return iMethod_name;
				}
				public void setMethod_name (int index, String v) {
					iMethod_name.get(index).setValue(v);
				}
				/**
				 * Removes the value from both the cache and the container's parameter values.
				 */
				public void removeMethod_name (int index) {
					ParameterValue old = iMethod_name.remove (index);
					this.cPort_api_option_definition.getParameterValues().remove(old);
				}
				/**
				 * Creates a string value bound to the Method_name definition of this container and
				 * appends it to both lists.
				 */
				public StringValue addMethod_name () {
					StringValue newConfig = Autosar3xFactory.eINSTANCE.createStringValue();
					ConfigParameter cp = gce.findConfigParameter( ((ParamConfContainerDef)cPort_api_option_definition.getDefinition()).getParameters(), "Method_name");
					newConfig.setDefinition(cp);
					cPort_api_option_definition.getParameterValues().add(newConfig);
					iMethod_name.add(newConfig);
					return newConfig;
				}
				/**
				 * Returns the target held by the single plain reference.
				 */
				public Identifiable getType_ref () {
					return iType_ref.getValue();
				}
				public ReferenceValue getType_refReference () {
					return iType_ref;
				}
				/**
				 * Writes the target into the cached reference object, so the model sees it at
				 * once.
				 */
				public void setType_ref (Identifiable v) {
					iType_ref.setValue(v);
				}
			}
		}
	}
	/**
	 * Wrapper for one top-level Type_definition container. It has no subcontainers and holds
	 * single and multi-valued parameters plus a list of plain references.
	 */
	public static class Type_definition extends GCEClass {
		private Container cType_definition;
		private ASimModuleAPI iParent;
		private List<IntegerValue> iNb_elements;
		private StringValue iType_name;
		private List<StringValue> iRecord_element_name;
		private StringValue iAutosar_type;
		private List<ReferenceValue> iType_ref;
		public boolean equals(Object o) {
			if(o instanceof Type_definition) {
				return cType_definition.equals(((Type_definition)o).cType_definition);
			} else {
				return false;
			}
		}
		public int hashCode() { return cType_definition.hashCode(); }
		public  List<GCEClass> getContainers() {
		       List<GCEClass> result = new ArrayList<GCEClass>();
		       return result;
		      }
		public Container getContainer() {
			return cType_definition; 
		}
		/**
		 * Wraps every Type_definition container directly under the module, passing the root
		 * wrapper as parent.
		 */
		private static List<Type_definition> createFrom(ModuleConfiguration md,ASimModuleAPI parent) {
			List<Type_definition> ilst = new ArrayList<Type_definition>();
			List<Container> lst = gce.findContainers(md, "Type_definition");
			for (Container c : lst) {
			Type_definition obj = new Type_definition();
			obj.initialize(c,parent);
			ilst.add(obj);
			}
			return ilst; 
		}
		/**
		 * Copies and renames the container as in Atomic_component.duplicate; because these
		 * containers sit under the module, the suffix is normally the module's top-level container
		 * count.
		 */
		public Type_definition duplicate () {
			Container newContainer = gce.copyContainer(getContainer());
			int nb = 0;
			if(getContainer().getContainer()==null) {
			nb = getContainer().getModuleConfiguration().getContainers().size();
			} else {
			nb = getContainer().getContainer().getSubContainers().size();
			}
			newContainer.setShortName( newContainer.getShortName()+nb);
			Type_definition newType_definition = new Type_definition();
			newType_definition.initialize(newContainer,getParent());
			getParent().getType_definition().add(newType_definition);
			return newType_definition;
		}
		/**
		 * Detaches the container and drops this wrapper from the root's type definition list.
		 */
		public Type_definition remove () {
			if(getContainer().getContainer()==null) {
				getContainer().getModuleConfiguration().getContainers().remove(getContainer());
			} else {
				getContainer().getContainer().getSubContainers().remove(getContainer());}
			iParent.getType_definition().remove(this);
			return this;
		}
		/**
		 * Caches the two single string values and the three lists once; the accessors below work
		 * only on these cached objects.
		 */
		private void initialize (Container c,ASimModuleAPI parent) {
			cType_definition = c;
			iParent = parent;
			iNb_elements = gce.findIntegerParameters(c, "Nb_elements");
			iType_name = gce.findStringParameter(c, "Type_name");
			iRecord_element_name = gce.findStringParameters(c, "Record_element_name");
			iAutosar_type = gce.findStringParameter(c, "Autosar_type");
			iType_ref = gce.findReferenceParameters(c, "Type_ref");
		}
		public ASimModuleAPI getParent () {
			return iParent;
		}
		/**
		 * Index-based read; null when unset, otherwise truncated to 32 bits by intValue, so a
		 * stored 4294967296 reads back as 0.
		 */
		public Integer getNb_elements (int index) {
			if(iNb_elements.get(index).getValue()==null) return null;
			return iNb_elements.get(index).getValue().intValue();
		}
		public IntegerValue getNb_elementsParameter (int index) {
			return iNb_elements.get(index);
		}
		public List<IntegerValue> getNb_elements() {
			return iNb_elements;
		}
		/**
		 * Writes the BigInteger unchanged into the value object at this index.
		 */
		public void setNb_elements (int index, BigInteger v) {
			iNb_elements.get(index).setValue(v);
		}
		/**
		 * Removes the value from both the cache and the container's parameter values.
		 */
		public void removeNb_elements (int index) {
			ParameterValue old = iNb_elements.remove (index);
			this.cType_definition.getParameterValues().remove(old);
		}
		/**
		 * Creates an integer value bound to the Nb_elements definition and appends it to both
		 * lists; the new value starts without a number until setNb_elements is called.
		 */
		public IntegerValue addNb_elements () {
			IntegerValue newConfig = Autosar3xFactory.eINSTANCE.createIntegerValue();
			ConfigParameter cp = gce.findConfigParameter( ((ParamConfContainerDef)cType_definition.getDefinition()).getParameters(), "Nb_elements");
			newConfig.setDefinition(cp);
			cType_definition.getParameterValues().add(newConfig);
			iNb_elements.add(newConfig);
			return newConfig;
		}
		public String getType_name () {
			return iType_name.getValue();
		}
		public StringValue getType_nameParameter () {
			return iType_name;
		}
		public void setType_name (String v) {
			iType_name.setValue(v);
		}
		/**
		 * Index-based read from the cached Record_element_name list.
		 */
		public String getRecord_element_name (int index) {
			return iRecord_element_name.get(index).getValue();
		}
		public StringValue getRecord_element_nameParameter (int index) {
			return iRecord_element_name.get(index);
		}
		public List<StringValue> getRecord_element_name() {
			return iRecord_element_name;
		}
		public void setRecord_element_name (int index, String v) {
			iRecord_element_name.get(index).setValue(v);
		}
		/**
		 * Removes the value from both the cache and the container's parameter values.
		 */
		public void removeRecord_element_name (int index) {
			ParameterValue old = iRecord_element_name.remove (index);
			this.cType_definition.getParameterValues().remove(old);
		}
		/**
		 * Creates a string value bound to the Record_element_name definition and appends it to
		 * both lists.
		 */
		public StringValue addRecord_element_name () {
			StringValue newConfig = Autosar3xFactory.eINSTANCE.createStringValue();
			ConfigParameter cp = gce.findConfigParameter( ((ParamConfContainerDef)cType_definition.getDefinition()).getParameters(), "Record_element_name");
			newConfig.setDefinition(cp);
			cType_definition.getParameterValues().add(newConfig);
			iRecord_element_name.add(newConfig);
			return newConfig;
		}
		public String getAutosar_type () {
			return iAutosar_type.getValue();
		}
		public StringValue getAutosar_typeParameter () {
			return iAutosar_type;
		}
		public void setAutosar_type (String v) {
			iAutosar_type.setValue(v);
		}
		/**
		 * Returns the target of the plain reference at this index directly.
		 */
		public Identifiable getType_ref (int index) {
			return iType_ref.get(index).getValue();
		}
		public ReferenceValue getType_refReference (int index) {
			return iType_ref.get(index);
		}
		public List<ReferenceValue> getType_refReferences() {
			return iType_ref;
		}
		public void setType_ref (int index, Identifiable v) {
			iType_ref.get(index).setValue(v);
		}
		/**
		 * Removes the reference from the cache and then from the container's reference values.
		 */
		public void removeType_ref (int index) {
			ReferenceValue old = iType_ref.remove (index);
			this.cType_definition.getReferenceValues().remove(old);
		}
		public List<ReferenceValue> getType_ref() {
			return iType_ref;
		}
		/**
		 * Creates a plain reference bound to the Type_ref definition among this container
		 * definition's references and appends it to both the model and the cache.
		 */
		public ReferenceValue addType_ref () {
			ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
			ConfigReference cr = gce.findConfigReference( ((ParamConfContainerDef)cType_definition.getDefinition()).getReferences(), "Type_ref");
			newConfig.setDefinition(cr);
			cType_definition.getReferenceValues().add(newConfig);
			iType_ref.add(newConfig);
			return newConfig;
		}
	}
}
