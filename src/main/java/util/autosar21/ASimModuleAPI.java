/*
 * Wraps the configuration module found under the definition name "VFB_Simu" in a tree of typed
 * wrapper classes. Each wrapper holds one model Container plus cached handles to its parameter
 * values, reference values and sub-containers. Building a wrapper works top-down: initialize calls
 * each child class's static createFrom, which asks the shared gce helper for the containers with a
 * given definition name and initializes one wrapper per container, and each of those does the same
 * for its own children. Every add and remove method edits both the cached Java list and the
 * matching list in the model, so the two stay in step only while edits go through these methods.
 * Container wrappers compare and hash by their wrapped Container, while the enum wrappers compare
 * by the literal they cache beside the EnumerationValue they edit.
 */
package util.autosar21;

import autosar21.ecucdescription.BooleanValue;
import autosar21.ecucdescription.Container;
import autosar21.ecucdescription.EnumerationValue;
import autosar21.ecucdescription.InstanceReferenceValue;
import autosar21.ecucdescription.IntegerValue;
import autosar21.ecucdescription.ModuleConfiguration;
import autosar21.ecucdescription.ParameterValue;
import autosar21.ecucdescription.ReferenceValue;
import autosar21.ecucdescription.StringValue;
import autosar21.ecucparameterdef.ConfigParameter;
import autosar21.ecucparameterdef.ConfigReference;
import autosar21.genericstructure.infrastructure.autosar.ARPackage;
import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.util.Autosar21Factory;

import com.geensys.ab.gce21.bswconfigapigen.java.GCE;
import com.geensys.ab.gce21.bswconfigapigen.java.GCEClass;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Root of the wrapper tree. Every nested wrapper reaches this object by following its parent links
 * upward, and duplicate and remove use those links to update the cached lists held here.
 */
public class ASimModuleAPI extends GCEClass {
  /**
   * One helper instance shared by the root and all nested classes for module, container and
   * parameter lookups, for creating containers and for copying them.
   */
  static GCE gce = new GCE();
  // Module defintion
  private ModuleConfiguration cVFB_Simu;

  // Container list
  private Simulation_parameters iSimulation_parameters;
  /**
   * One wrapper per Atomic_component container directly under the module, in the order
   * gce.findContainers returned them. Later entries come from addAtomic_component and duplicate,
   * and removals happen by index or by object equality.
   */
  private java.util.List<Atomic_component> iAtomic_component;
  private java.util.List<Type_definition> iType_definition;
   // Call selection for root containers copy
   public List<? extends GCEClass> getContainers()
   {
     // Builds a fresh list on each call, so callers can change it without touching the fields. The
     // order is the single Simulation_parameters wrapper, then all Atomic_component wrappers, then
     // all Type_definition wrappers. For example, with two components and one type definition the
     // result has four entries, and Simulation_parameters is at index 0.
     List<GCEClass> result = new ArrayList<GCEClass>();
     result.add((GCEClass) iSimulation_parameters);
     result.addAll(iAtomic_component);
     result.addAll(iType_definition);
     return result;
   }

   
 
   // Unique static factory based on an existing module
   public static ASimModuleAPI from(ModuleConfiguration mc) {
     // Reuse needs two checks to pass: the map must still hold an entry for mc, and the weak
     // referent must not have been collected. Only then is the existing wrapper returned, so
     // repeated calls for a module whose wrapper is still reachable give the same object.
     WeakReference<ASimModuleAPI> w = apiMap.get(mc);
     if(w != null) {
       ASimModuleAPI obj = w.get();
       if(obj != null) {
         return obj;
       }
     }
      // The wrapper is filled before it is stored in apiMap, so if initialize throws, no entry is
      // left behind for mc.
      ASimModuleAPI obj = new ASimModuleAPI();
      obj.cVFB_Simu = mc;
      obj.initialize();
      apiMap.put(mc,new WeakReference<>(obj));
      return obj;
   }
 
   // Converted modules 
   private static WeakHashMap<ModuleConfiguration,WeakReference<ASimModuleAPI>> apiMap = new WeakHashMap<>();
 
   // Static factory based on the module found in a package
   public static ASimModuleAPI from(ARPackage arp) {
      // Builds a new wrapper on every call and neither reads nor writes apiMap. Two calls
      // therefore return distinct objects, which still compare equal through equals when they wrap
      // the same module.
      ASimModuleAPI obj = new ASimModuleAPI();
      obj.cVFB_Simu = gce.findModule(arp,"VFB_Simu");
      obj.initialize();
      return obj;
   }

   /**
    * Only the two static factories use this constructor, and both set cVFB_Simu before calling
    * initialize, which depends on it.
    */
   private ASimModuleAPI() {}

   // Constructor to create a new module
   public ASimModuleAPI(ARPackage arp) {
      // Passes the runtime class to gce so it can create the new module in arp. A wrapper built
      // here is not registered in apiMap, so a later from(mc) for the same module builds a second,
      // equal wrapper.
      ModuleConfiguration mc = gce.addModule(arp,this.getClass());
      cVFB_Simu = mc;
      initialize();
   }
   
   public ModuleConfiguration getModuleConfiguration()
   {
     return cVFB_Simu;
   }
   
   /**
    * Two root wrappers are equal exactly when their modules are equal, which matches the
    * one-wrapper-per-module rule kept by apiMap. hashCode below uses the same module, so the two
    * methods stay consistent.
    */
   @Override
   public boolean equals(Object o) {
     if (o instanceof ASimModuleAPI) {
       return cVFB_Simu.equals(((ASimModuleAPI) o).cVFB_Simu); 
     }
     return false;
   }
   
   @Override
   public int hashCode() {
     return cVFB_Simu.hashCode();
   }
  /**
   * Reads the model once. Containers or values added to the model by other means after this point
   * do not appear in the cached lists until a new wrapper is built.
   */
  private void initialize()
  {
    // Simulation_parameters is looked up as a single container. The other two kinds are read as
    // lists that may hold any number of entries.
    iSimulation_parameters = Simulation_parameters.createFrom(cVFB_Simu,this); 
    
    iAtomic_component = Atomic_component.createFrom(cVFB_Simu,this); 
    
    iType_definition = Type_definition.createFrom(cVFB_Simu,this); 
    
  }
  public Simulation_parameters getSimulation_parameters()
  {
    return iSimulation_parameters; 
  }
  
  public java.util.List<Atomic_component> getAtomic_component()
  {
    return iAtomic_component; 
  }
  
  /**
   * Asks gce to create a new Atomic_component container in the module, then appends a wrapper for
   * it. initialize scans the new container, so the wrapper's Runnable and Port_definition lists
   * hold whatever sub-containers it has at that moment.
   */
  public Atomic_component addAtomic_component()
  {
    Container cont = gce.addContainer(cVFB_Simu, "Atomic_component");
    Atomic_component obj = new Atomic_component(); 
    iAtomic_component.add(obj);
    obj.cAtomic_component = cont;
    obj.initialize(cont,this);
    return obj;
  }
  
  /**
   * The index follows getAtomic_component order. The wrapper list is changed first, so an
   * out-of-range index throws IndexOutOfBoundsException before the module is touched. The
   * container is then removed from the module's container list by object.
   */
  public void removeAtomic_component(int index)
  {
    Container old = iAtomic_component.remove(index).getContainer(); 
    cVFB_Simu.getContainers().remove(old);
  }
  
  public java.util.List<Type_definition> getType_definition()
  {
    return iType_definition; 
  }
  
  /**
   * Same steps as addAtomic_component, applied to a new Type_definition container in the module
   * and the iType_definition list.
   */
  public Type_definition addType_definition()
  {
    Container cont = gce.addContainer(cVFB_Simu, "Type_definition");
    Type_definition obj = new Type_definition(); 
    iType_definition.add(obj);
    obj.cType_definition = cont;
    obj.initialize(cont,this);
    return obj;
  }
  
  /**
   * Removes by index from iType_definition first and then removes that wrapper's container from
   * the module, so an invalid index leaves the model unchanged.
   */
  public void removeType_definition(int index)
  {
    Container old = iType_definition.remove(index).getContainer(); 
    cVFB_Simu.getContainers().remove(old);
  }
  

   /**
    * Wrapper for the single Simulation_parameters container of the module. It has parameters but
    * no sub-containers, which is why its getContainers result is empty.
    */
   public static class Simulation_parameters extends GCEClass
   {
      private Container cSimulation_parameters;
      
      
      // Parent container
      private ASimModuleAPI iParent;
      
      private StringValue iEcu_name;
      private StringValue iGlobal_observer_name;
      private StringValue iOs_name;
      private IntegerValue iTick_frequency;
      private Simulation_parameters.Frequency_unitEnum iFrequency_unit;
      private IntegerValue iSimulation_id;
      /**
       * Holds a handle for each Scenario_path value. The index used by the accessors below is the
       * position in this list, starting with the values found at initialization and followed by
       * those added through addScenario_path.
       */
      private java.util.List<StringValue> iScenario_path;

      
      /**
       * Equality follows the wrapped Container, so two wrappers built separately over the same
       * container are equal.
       */
      @Override
      public boolean equals(Object o) {
        if (o instanceof Simulation_parameters) {
          return cSimulation_parameters.equals(((Simulation_parameters) o).cSimulation_parameters); 
        }
        return false;
      }
      @Override
      public int hashCode() {
        return cSimulation_parameters.hashCode();
      }
      
        // Call selection for subcontainers copy
  public List<GCEClass> getContainers()
  {
    // Returns an empty list because this container kind has no sub-containers to copy.
    List<GCEClass> result = new ArrayList<GCEClass>();
    return result;
  }
      public Container getContainer() {
         return cSimulation_parameters;
      }
        /**
         * Looks up a single container by definition name and passes the result straight to
         * initialize.
         */
        private static Simulation_parameters  createFrom(ModuleConfiguration md, ASimModuleAPI parent)
        {
          Simulation_parameters obj = new Simulation_parameters();
          Container c = gce.findContainer(md,"Simulation_parameters"); 
          obj.initialize(c,parent);
          return obj;
          
        }
        /**
         * Fetches one handle per parameter by its definition name. The setters below write through
         * these handles, so a value set here goes into the Container that the handles belong to.
         */
        private void initialize(Container c,ASimModuleAPI parent)
        {
          cSimulation_parameters = c;
          iParent = parent;
          
          
        iEcu_name = gce.findStringParameter(c, "Ecu_name");
        iGlobal_observer_name = gce.findStringParameter(c, "Global_observer_name");
        iOs_name = gce.findStringParameter(c, "Os_name");
        iTick_frequency = gce.findIntegerParameter(c, "Tick_frequency");
        // The enum wrapper reads Frequency_unit itself and also keeps the EnumerationValue, so
        // setFrequency_unit can write back to it.
        iFrequency_unit = Frequency_unitEnum.createFrom(c);
        iSimulation_id = gce.findIntegerParameter(c, "Simulation_id");
        iScenario_path = gce.findStringParameters(c, "Scenario_path");
        }
        public ASimModuleAPI getParent()
        {
          return iParent;
        }
    public String getEcu_name()
    {
      return iEcu_name.getValue();
    } 
    public StringValue getEcu_nameParameter()
    {
      return iEcu_name;
    } 
    public void setEcu_name(String v)
    {
      iEcu_name.setValue(v);
    }
    public String getGlobal_observer_name()
    {
      return iGlobal_observer_name.getValue();
    } 
    public StringValue getGlobal_observer_nameParameter()
    {
      return iGlobal_observer_name;
    } 
    public void setGlobal_observer_name(String v)
    {
      iGlobal_observer_name.setValue(v);
    }
    public String getOs_name()
    {
      return iOs_name.getValue();
    } 
    public StringValue getOs_nameParameter()
    {
      return iOs_name;
    } 
    public void setOs_name(String v)
    {
      iOs_name.setValue(v);
    }
    /**
     * Returns null when the parameter has no value. Otherwise BigInteger.intValue keeps only the
     * low 32 bits, so a stored 4294967301 (2^32 + 5) reads back as 5.
     */
    public Integer getTick_frequency()
    {
      if (iTick_frequency.getValue() == null) return null;
      return iTick_frequency.getValue().intValue();
    }
    public IntegerValue getTick_frequencyParameter() {
      return iTick_frequency;
    } 
    /**
     * Accepts a BigInteger even though the getter returns Integer, so values outside the int range
     * can be stored but not read back unchanged.
     */
    public void setTick_frequency(BigInteger v)
    {
      iTick_frequency.setValue(v);
    }
   /**
    * Pairs the model's EnumerationValue with a cached copy of its literal. The cached value is
    * limited to the three literals below and stays null for anything else.
    */
   public static class Frequency_unitEnum extends GCEClass  {
     private static String Hz = "Hz";
     private static String kHz = "kHz";
     private static String MHz = "MHz";
     private String value;
     private EnumerationValue iInstance;
     /**
      * The value stays null when the model holds no literal or holds one outside the three
      * accepted strings. For example, a stored "GHz" gives a wrapper whose getValue returns null
      * while the model still holds "GHz".
      */
     private  static Frequency_unitEnum createFrom(Container md) {
     Frequency_unitEnum obj = new Frequency_unitEnum();
     obj.iInstance = gce.findEnumParameter(md,"Frequency_unit");
     String val = obj.iInstance.getValue();
     if (val == null) return obj;
     // The three checks are separate ifs rather than else-ifs. Because the literals differ, at
     // most one of them can match.
     if (val.equals(Hz)) obj.value = Hz;
     if (val.equals(kHz)) obj.value = kHz;
     if (val.equals(MHz)) obj.value = MHz;
     return obj;
   }
    /**
     * These accessors expose the accepted literals, so callers can pass Frequency_unitEnum.kHz()
     * to setValue instead of spelling out the string.
     */
    public static String Hz() {
      return Hz;
    }
    public static String kHz() {
      return kHz;
    }
    public static String MHz() {
      return MHz;
    }
     /**
      * Compares the cached literals, not the EnumerationValue instances. Two wrappers over
      * different containers that both hold "MHz" are therefore equal.
      */
     @Override
  public boolean equals(Object o) {
    if (o instanceof Frequency_unitEnum) {
      return  value.equals(((Frequency_unitEnum) o).value); 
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
   * Only an exact, case-sensitive match of one of the three literals updates both the cached value
   * and the model. Any other string, such as "khz", leaves both unchanged and raises no error.
   */
  public void setValue(String val) {
    if (val.equals(Hz)) {
      value = val;
      iInstance.setValue(val);
    }
    if (val.equals(kHz)) {
      value = val;
      iInstance.setValue(val);
    }
    if (val.equals(MHz)) {
      value = val;
      iInstance.setValue(val);
    }
  }
   
   }
    
    public Simulation_parameters.Frequency_unitEnum getFrequency_unit()
    {
      return iFrequency_unit; 
    }
    /**
     * Delegates to the enum wrapper, so an unrecognized string is silently ignored here too.
     */
    public void setFrequency_unit(String v)
    {
      iFrequency_unit.setValue(v);
    }
    /**
     * Same null rule and 32-bit truncation as getTick_frequency.
     */
    public Integer getSimulation_id()
    {
      if (iSimulation_id.getValue() == null) return null;
      return iSimulation_id.getValue().intValue();
    }
    public IntegerValue getSimulation_idParameter() {
      return iSimulation_id;
    } 
    public void setSimulation_id(BigInteger v)
    {
      iSimulation_id.setValue(v);
    }
    /**
     * Returns the value at a position in iScenario_path. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    public String getScenario_path(int index)
    {
      return iScenario_path.get(index).getValue();
    } 
    public StringValue getScenario_pathParameter(int index)
    {
      return iScenario_path.get(index);
    } 
    public java.util.List<StringValue> getScenario_path()
    {
      return iScenario_path;
    }
    public void setScenario_path(int index, String v)
    {
      iScenario_path.get(index).setValue(v);
    }
    /**
     * Removes the handle from the cached list first and then the same object from the container's
     * parameter values. The cast lets it be removed from that list by identity.
     */
    public void removeScenario_path(int index)
    {
      ParameterValue old = (ParameterValue) iScenario_path.remove(index);
      cSimulation_parameters.getParameterValues().remove(old);
    }
    /**
     * Creates an empty StringValue through the model factory and binds it to the Scenario_path
     * definition found among the container definition's parameters, so the container's definition
     * must be set. The value is then appended to both the model and the cache. Its index is the
     * list size before the call, so a path with two values gets index 2.
     */
    public StringValue addScenario_path() {
    StringValue newConfig = Autosar21Factory.eINSTANCE.createStringValue();
    ConfigParameter  cp = gce.findConfigParameter(cSimulation_parameters.getDefinition().getParameters(),"Scenario_path");  
    newConfig.setDefinition(cp);
    cSimulation_parameters.getParameterValues().add(newConfig);
    iScenario_path.add(newConfig);
    return newConfig;
    }
      }
   /**
    * Wrapper for one Atomic_component container. It holds lists of Runnable and Port_definition
    * sub-wrappers and a single instance reference.
    */
   public static class Atomic_component extends GCEClass
   {
      private Container cAtomic_component;
      
      
      // Parent container
      private ASimModuleAPI iParent;
      
        // Sub containers
      
      private java.util.List<Atomic_component.Runnable> iRunnable;
      private java.util.List<Atomic_component.Port_definition> iPort_definition;
      /**
       * Instance reference with a two-level value: the InstanceReferenceValue holds a holder
       * object, and that holder holds the referenced Identifiable.
       */
      private InstanceReferenceValue iAtomic_component_ref;

      
      @Override
      public boolean equals(Object o) {
        if (o instanceof Atomic_component) {
          return cAtomic_component.equals(((Atomic_component) o).cAtomic_component); 
        }
        return false;
      }
      @Override
      public int hashCode() {
        return cAtomic_component.hashCode();
      }
      
        // Call selection for subcontainers copy
  public List<GCEClass> getContainers()
  {
    // Lists the sub-wrappers with all Runnable entries first, then all Port_definition entries.
    List<GCEClass> result = new ArrayList<GCEClass>();
    result.addAll(iRunnable);
    result.addAll(iPort_definition);
    return result;
  }
      public Container getContainer() {
         return cAtomic_component;
      }
        /**
         * Builds one wrapper per container in lst, in lst order, and passes parent to each so that
         * duplicate and remove can later reach the root's list.
         */
        private static java.util.List<Atomic_component>  createFrom(ModuleConfiguration md, ASimModuleAPI parent)
        {
          java.util.List<Atomic_component> ilst = new ArrayList<Atomic_component>();
          java.util.List<Container> lst = gce.findContainers(md,"Atomic_component");
         for (Container c:lst) {
           Atomic_component obj = new Atomic_component();
           obj.initialize(c,parent);
           ilst.add(obj);
         }
          return ilst;
        }
       /**
        * Copies this container through gce, renames the copy with a numeric suffix, wraps it and
        * appends the wrapper to the root's Atomic_component list. This method does not itself
        * insert newContainer into any container list of the model.
        */
       public Atomic_component duplicate()
       {
         Container newContainer = gce.copyContainer(getContainer());
         int nb = 0;
         // A container with no parent container sits directly in the module, so the module's
         // container list is counted. Otherwise the parent container's sub-containers are counted.
         if (getContainer().getContainer() == null) {
           nb = getContainer().getModuleConfiguration().getContainers().size();
         } else {
           nb = getContainer().getContainer().getSubContainers().size();
         }
         // The suffix is the size of the counted list when this line runs. For example, when the
         // module holds five containers, the copy of "Comp" becomes "Comp5". That count includes
         // Simulation_parameters and Type_definition containers, not only Atomic_component ones.
         newContainer.setShortName(newContainer.getShortName() + nb );
         Atomic_component newAtomic_component = new Atomic_component();
         newAtomic_component.initialize(newContainer,getParent());
         getParent().getAtomic_component().add(newAtomic_component);
         return newAtomic_component;
       }
       /**
        * Detaches the container from whichever list holds it, using the same parent test as
        * duplicate, and then drops the wrapper from the root's list. List.remove(Object) uses
        * equals, which compares containers, so it also removes a different wrapper object over the
        * same container. Returns this so the caller can still read the removed entry.
        */
       public Atomic_component remove()
       {
         if (getContainer().getContainer() == null) {
            getContainer().getModuleConfiguration().getContainers().remove(getContainer());
          } else {
            getContainer().getContainer().getSubContainers().remove(getContainer());
          }
         iParent.getAtomic_component().remove(this);         
         return this;
       }
        /**
         * Sub-wrappers are built before the reference handle is fetched. Each receives this as its
         * parent, which gives the chain from child up to the root that duplicate and remove rely
         * on.
         */
        private void initialize(Container c,ASimModuleAPI parent)
        {
          cAtomic_component = c;
          iParent = parent;
          
          
        iRunnable = Atomic_component.Runnable.createFrom(c,this);
        iPort_definition = Atomic_component.Port_definition.createFrom(c,this);
        iAtomic_component_ref = gce.findInstanceReferenceParameter(c, "Atomic_component_ref");
        }
        public ASimModuleAPI getParent()
        {
          return iParent;
        }
    
    public java.util.List<Atomic_component.Runnable> getRunnable()
    {
      return iRunnable; 
    }
    
    public java.util.List<Atomic_component.Port_definition> getPort_definition()
    {
      return iPort_definition; 
    }
    
    /**
     * Creates a Runnable container under this component through gce and appends a wrapper for it.
     * The wrapper's parameter handles come from initialize scanning the new container.
     */
    public Atomic_component.Runnable addRunnable()
    {
      Container cont = gce.addContainer(cAtomic_component, "Runnable");
      Atomic_component.Runnable obj = new Atomic_component.Runnable(); 
      iRunnable.add(obj);
      obj.cRunnable = cont;
      obj.initialize(cont,this);
      return obj;
    }
    
    /**
     * Removes the Runnable wrapper at index and then its container from this component's
     * sub-containers. Because the cached list is changed first, a bad index leaves the model
     * unchanged.
     */
    public void removeRunnable(int index)
    {
      Container old = iRunnable.remove(index).getContainer(); 
      cAtomic_component.getSubContainers().remove(old);
    }
    
    /**
     * Same pattern as addRunnable, but for a Port_definition container under this component.
     */
    public Atomic_component.Port_definition addPort_definition()
    {
      Container cont = gce.addContainer(cAtomic_component, "Port_definition");
      Atomic_component.Port_definition obj = new Atomic_component.Port_definition(); 
      iPort_definition.add(obj);
      obj.cPort_definition = cont;
      obj.initialize(cont,this);
      return obj;
    }
    
    /**
     * Index into the Port_definition list. The container is removed by object from the same
     * sub-container list that also holds the Runnable containers.
     */
    public void removePort_definition(int index)
    {
      Container old = iPort_definition.remove(index).getContainer(); 
      cAtomic_component.getSubContainers().remove(old);
    }
    
    /**
     * Returns null when no holder has been created yet. Otherwise it returns the target stored in
     * the holder, which may itself be null.
     */
    public Identifiable getAtomic_component_ref()
    {
      if (iAtomic_component_ref.getValue() == null) return null;
      return iAtomic_component_ref.getValue().getValue();
    } 
    public InstanceReferenceValue getAtomic_component_refReference()
    {
      return iAtomic_component_ref;
    } 
    /**
     * Creates the holder on first use and then stores the target in it. Passing null leaves an
     * empty holder in place, and the getter then returns null from the holder.
     */
    public void setAtomic_component_ref(Identifiable v)
    {
      if (iAtomic_component_ref.getValue() == null) iAtomic_component_ref.setValue(Autosar21Factory.eINSTANCE.createInstanceReferenceValueValue());
      iAtomic_component_ref.getValue().setValue(v);
    }

    /**
     * Wrapper for one Runnable container inside an Atomic_component. It has no sub-containers, a
     * multi-valued name parameter, an Id and one instance reference.
     */
    public static class Runnable extends GCEClass
    {
      private Container cRunnable;
      
      
      // Parent container
      private Atomic_component iParent;
      
      /**
       * Multi-valued parameter. Index positions follow the found order, followed by any values
       * appended through addRunnable_name.
       */
      private java.util.List<StringValue> iRunnable_name;
      private IntegerValue iId;
      private InstanceReferenceValue iRunnable_ref;

      
      @Override
      public boolean equals(Object o) {
        if (o instanceof Runnable) {
          return cRunnable.equals(((Runnable) o).cRunnable); 
        }
        return false;
      }
      @Override
      public int hashCode() {
        return cRunnable.hashCode();
      }
      
        // Call selection for subcontainers copy
  public List<GCEClass> getContainers()
  {
    List<GCEClass> result = new ArrayList<GCEClass>();
    return result;
  }
      public Container getContainer() {
         return cRunnable;
      }
        private static java.util.List<Atomic_component.Runnable>  createFrom(Container md, Atomic_component parent)
        {
          java.util.List<Atomic_component.Runnable> ilst = new ArrayList<Atomic_component.Runnable>();
          java.util.List<Container> lst = gce.findContainers(md,"Runnable");
         for (Container c:lst) {
           Atomic_component.Runnable obj = new Atomic_component.Runnable();
           obj.initialize(c,parent);
           ilst.add(obj);
         }
          return ilst;
        }
       /**
        * The suffix counts all sub-containers of the parent Atomic_component, Port_definition
        * containers included. For example, two runnables and three ports give a copy of "Run"
        * named "Run5". The new wrapper is appended to the parent's Runnable list.
        */
       public Atomic_component.Runnable duplicate()
       {
         Container newContainer = gce.copyContainer(getContainer());
         int nb = 0;
         if (getContainer().getContainer() == null) {
           nb = getContainer().getModuleConfiguration().getContainers().size();
         } else {
           nb = getContainer().getContainer().getSubContainers().size();
         }
         newContainer.setShortName(newContainer.getShortName() + nb );
         Atomic_component.Runnable newRunnable = new Atomic_component.Runnable();
         newRunnable.initialize(newContainer,getParent());
         getParent().getRunnable().add(newRunnable);
         return newRunnable;
       }
       /**
        * Runnable containers have a parent container, so in practice the else branch applies.
        * Afterwards the wrapper is removed from the owning component's Runnable list by equality.
        */
       public Atomic_component.Runnable remove()
       {
         if (getContainer().getContainer() == null) {
            getContainer().getModuleConfiguration().getContainers().remove(getContainer());
          } else {
            getContainer().getContainer().getSubContainers().remove(getContainer());
          }
         iParent.getRunnable().remove(this);         
         return this;
       }
        /**
         * Stores the container and its owning component before fetching the handles by definition
         * name.
         */
        private void initialize(Container c,Atomic_component parent)
        {
          cRunnable = c;
          iParent = parent;
          
          
        iRunnable_name = gce.findStringParameters(c, "Runnable_name");
        iId = gce.findIntegerParameter(c, "Id");
        iRunnable_ref = gce.findInstanceReferenceParameter(c, "Runnable_ref");
        }
        public Atomic_component getParent()
        {
          return iParent;
        }
    public String getRunnable_name(int index)
    {
      return iRunnable_name.get(index).getValue();
    } 
    public StringValue getRunnable_nameParameter(int index)
    {
      return iRunnable_name.get(index);
    } 
    public java.util.List<StringValue> getRunnable_name()
    {
      return iRunnable_name;
    }
    public void setRunnable_name(int index, String v)
    {
      iRunnable_name.get(index).setValue(v);
    }
    /**
     * Removes from the cached list and then the same object from this Runnable's parameter values,
     * so an invalid index fails before the model changes.
     */
    public void removeRunnable_name(int index)
    {
      ParameterValue old = (ParameterValue) iRunnable_name.remove(index);
      cRunnable.getParameterValues().remove(old);
    }
    /**
     * The definition is found among the Runnable container definition's parameters by the name
     * "Runnable_name". The new value goes into both the model and the cache and ends up at the
     * last index.
     */
    public StringValue addRunnable_name() {
    StringValue newConfig = Autosar21Factory.eINSTANCE.createStringValue();
    ConfigParameter  cp = gce.findConfigParameter(cRunnable.getDefinition().getParameters(),"Runnable_name");  
    newConfig.setDefinition(cp);
    cRunnable.getParameterValues().add(newConfig);
    iRunnable_name.add(newConfig);
    return newConfig;
    }
    /**
     * Returns null when Id has no value. Larger values are truncated to the low 32 bits by
     * intValue.
     */
    public Integer getId()
    {
      if (iId.getValue() == null) return null;
      return iId.getValue().intValue();
    }
    public IntegerValue getIdParameter() {
      return iId;
    } 
    public void setId(BigInteger v)
    {
      iId.setValue(v);
    }
    /**
     * Same two-level read as getAtomic_component_ref: null when no holder exists, otherwise the
     * holder's target.
     */
    public Identifiable getRunnable_ref()
    {
      if (iRunnable_ref.getValue() == null) return null;
      return iRunnable_ref.getValue().getValue();
    } 
    public InstanceReferenceValue getRunnable_refReference()
    {
      return iRunnable_ref;
    } 
    /**
     * Creates the holder through the model factory the first time a target is set and then
     * overwrites the target in it.
     */
    public void setRunnable_ref(Identifiable v)
    {
      if (iRunnable_ref.getValue() == null) iRunnable_ref.setValue(Autosar21Factory.eINSTANCE.createInstanceReferenceValueValue());
      iRunnable_ref.getValue().setValue(v);
    }
      }
    /**
     * Wrapper for one Port_definition container inside an Atomic_component. It holds
     * Data_definition and Port_api_option_definition sub-wrappers and one instance reference.
     */
    public static class Port_definition extends GCEClass
    {
      private Container cPort_definition;
      
      
      // Parent container
      private Atomic_component iParent;
      
        // Sub containers
      
      private java.util.List<Atomic_component.Port_definition.Data_definition> iData_definition;
      private java.util.List<Atomic_component.Port_definition.Port_api_option_definition> iPort_api_option_definition;
      /**
       * Two-level instance reference read and written by getPort_ref and setPort_ref.
       */
      private InstanceReferenceValue iPort_ref;

      
      @Override
      public boolean equals(Object o) {
        if (o instanceof Port_definition) {
          return cPort_definition.equals(((Port_definition) o).cPort_definition); 
        }
        return false;
      }
      @Override
      public int hashCode() {
        return cPort_definition.hashCode();
      }
      
        // Call selection for subcontainers copy
  public List<GCEClass> getContainers()
  {
    // Lists the sub-wrappers with all Data_definition entries first, then all
    // Port_api_option_definition entries.
    List<GCEClass> result = new ArrayList<GCEClass>();
    result.addAll(iData_definition);
    result.addAll(iPort_api_option_definition);
    return result;
  }
      public Container getContainer() {
         return cPort_definition;
      }
        private static java.util.List<Atomic_component.Port_definition>  createFrom(Container md, Atomic_component parent)
        {
          java.util.List<Atomic_component.Port_definition> ilst = new ArrayList<Atomic_component.Port_definition>();
          java.util.List<Container> lst = gce.findContainers(md,"Port_definition");
         for (Container c:lst) {
           Atomic_component.Port_definition obj = new Atomic_component.Port_definition();
           obj.initialize(c,parent);
           ilst.add(obj);
         }
          return ilst;
        }
       /**
        * The count used for the suffix covers every sub-container of the owning Atomic_component,
        * Runnable entries included, so the suffix is not the number of ports. The copy's wrapper
        * joins the parent's Port_definition list.
        */
       public Atomic_component.Port_definition duplicate()
       {
         Container newContainer = gce.copyContainer(getContainer());
         int nb = 0;
         if (getContainer().getContainer() == null) {
           nb = getContainer().getModuleConfiguration().getContainers().size();
         } else {
           nb = getContainer().getContainer().getSubContainers().size();
         }
         newContainer.setShortName(newContainer.getShortName() + nb );
         Atomic_component.Port_definition newPort_definition = new Atomic_component.Port_definition();
         newPort_definition.initialize(newContainer,getParent());
         getParent().getPort_definition().add(newPort_definition);
         return newPort_definition;
       }
       /**
        * Removes the container from its parent in the model, then this wrapper from the owner's
        * cached Port_definition list.
        */
       public Atomic_component.Port_definition remove()
       {
         if (getContainer().getContainer() == null) {
            getContainer().getModuleConfiguration().getContainers().remove(getContainer());
          } else {
            getContainer().getContainer().getSubContainers().remove(getContainer());
          }
         iParent.getPort_definition().remove(this);         
         return this;
       }
        /**
         * Builds both sub-wrapper lists with this as their parent, then fetches the Port_ref
         * handle.
         */
        private void initialize(Container c,Atomic_component parent)
        {
          cPort_definition = c;
          iParent = parent;
          
          
        iData_definition = Atomic_component.Port_definition.Data_definition.createFrom(c,this);
        iPort_api_option_definition = Atomic_component.Port_definition.Port_api_option_definition.createFrom(c,this);
        iPort_ref = gce.findInstanceReferenceParameter(c, "Port_ref");
        }
        public Atomic_component getParent()
        {
          return iParent;
        }
    
    public java.util.List<Atomic_component.Port_definition.Data_definition> getData_definition()
    {
      return iData_definition; 
    }
    
    public java.util.List<Atomic_component.Port_definition.Port_api_option_definition> getPort_api_option_definition()
    {
      return iPort_api_option_definition; 
    }
    
    /**
     * Creates a Data_definition container under this port through gce and caches a wrapper whose
     * own sub-lists are read from the new container.
     */
    public Atomic_component.Port_definition.Data_definition addData_definition()
    {
      Container cont = gce.addContainer(cPort_definition, "Data_definition");
      Atomic_component.Port_definition.Data_definition obj = new Atomic_component.Port_definition.Data_definition(); 
      iData_definition.add(obj);
      obj.cData_definition = cont;
      obj.initialize(cont,this);
      return obj;
    }
    
    /**
     * Removes the wrapper at index, then its container from this port's sub-containers.
     */
    public void removeData_definition(int index)
    {
      Container old = iData_definition.remove(index).getContainer(); 
      cPort_definition.getSubContainers().remove(old);
    }
    
    /**
     * Same pattern as addData_definition, for a Port_api_option_definition container.
     */
    public Atomic_component.Port_definition.Port_api_option_definition addPort_api_option_definition()
    {
      Container cont = gce.addContainer(cPort_definition, "Port_api_option_definition");
      Atomic_component.Port_definition.Port_api_option_definition obj = new Atomic_component.Port_definition.Port_api_option_definition(); 
      iPort_api_option_definition.add(obj);
      obj.cPort_api_option_definition = cont;
      obj.initialize(cont,this);
      return obj;
    }
    
    /**
     * Index into the Port_api_option_definition list. The container is removed from the same
     * sub-container list that holds the Data_definition containers.
     */
    public void removePort_api_option_definition(int index)
    {
      Container old = iPort_api_option_definition.remove(index).getContainer(); 
      cPort_definition.getSubContainers().remove(old);
    }
    
    /**
     * Returns null when the holder is missing, otherwise the target inside it.
     */
    public Identifiable getPort_ref()
    {
      if (iPort_ref.getValue() == null) return null;
      return iPort_ref.getValue().getValue();
    } 
    public InstanceReferenceValue getPort_refReference()
    {
      return iPort_ref;
    } 
    /**
     * Creates the holder lazily, as setAtomic_component_ref does.
     */
    public void setPort_ref(Identifiable v)
    {
      if (iPort_ref.getValue() == null) iPort_ref.setValue(Autosar21Factory.eINSTANCE.createInstanceReferenceValueValue());
      iPort_ref.getValue().setValue(v);
    }

      /**
       * Wrapper for one Data_definition container. It holds Input_definition and Output_definition
       * sub-wrappers, single string and integer parameters, two enum wrappers, several
       * multi-valued parameters and two multi-valued reference lists.
       */
      public static class Data_definition extends GCEClass
      {
        private Container cData_definition;
        
        
        // Parent container
        private Atomic_component.Port_definition iParent;
        
          // Sub containers
        
        private java.util.List<Atomic_component.Port_definition.Data_definition.Input_definition> iInput_definition;
        private java.util.List<Atomic_component.Port_definition.Data_definition.Output_definition> iOutput_definition;
        private StringValue iData_name;
        private IntegerValue iId;
        private java.util.List<StringValue> iHook_method;
        private StringValue iSWC_port_data_name;
        private StringValue iRte_api_method;
        private Atomic_component.Port_definition.Data_definition.TypeEnum iType;
        private Atomic_component.Port_definition.Data_definition.Point_access_typeEnum iPoint_access_type;
        /**
         * Booleans are held as BooleanValue handles, so each entry can be true, false or unset.
         */
        private java.util.List<BooleanValue> iReturn_code_control;
        private java.util.List<StringValue> iPoint_access_name;
        private java.util.List<StringValue> iProvider_method;
        /**
         * Plain references whose getValue returns the target directly. They live in the
         * container's reference values, not its parameter values.
         */
        private java.util.List<ReferenceValue> iType_ref;
        /**
         * Instance references with the two-level value. They share the container's reference-value
         * list with the Type_ref entries.
         */
        private java.util.List<InstanceReferenceValue> iPoint_Access_ref;

        
        @Override
        public boolean equals(Object o) {
          if (o instanceof Data_definition) {
            return cData_definition.equals(((Data_definition) o).cData_definition); 
          }
          return false;
        }
        @Override
        public int hashCode() {
          return cData_definition.hashCode();
        }
        
          // Call selection for subcontainers copy
  public List<GCEClass> getContainers()
  {
    // Lists the sub-wrappers with all Input_definition entries first, then all Output_definition
    // entries.
    List<GCEClass> result = new ArrayList<GCEClass>();
    result.addAll(iInput_definition);
    result.addAll(iOutput_definition);
    return result;
  }
        public Container getContainer() {
           return cData_definition;
        }
          /**
           * Builds one wrapper per Data_definition container under the given port, in found order,
           * each linked to parent.
           */
          private static java.util.List<Atomic_component.Port_definition.Data_definition>  createFrom(Container md, Atomic_component.Port_definition parent)
          {
            java.util.List<Atomic_component.Port_definition.Data_definition> ilst = new ArrayList<Atomic_component.Port_definition.Data_definition>();
            java.util.List<Container> lst = gce.findContainers(md,"Data_definition");
           for (Container c:lst) {
             Atomic_component.Port_definition.Data_definition obj = new Atomic_component.Port_definition.Data_definition();
             obj.initialize(c,parent);
             ilst.add(obj);
           }
            return ilst;
          }
         /**
          * The suffix counts every sub-container of the owning Port_definition,
          * Port_api_option_definition entries included. The copy's wrapper is appended to the
          * owner's Data_definition list.
          */
         public Atomic_component.Port_definition.Data_definition duplicate()
         {
           Container newContainer = gce.copyContainer(getContainer());
           int nb = 0;
           if (getContainer().getContainer() == null) {
             nb = getContainer().getModuleConfiguration().getContainers().size();
           } else {
             nb = getContainer().getContainer().getSubContainers().size();
           }
           newContainer.setShortName(newContainer.getShortName() + nb );
           Atomic_component.Port_definition.Data_definition newData_definition = new Atomic_component.Port_definition.Data_definition();
           newData_definition.initialize(newContainer,getParent());
           getParent().getData_definition().add(newData_definition);
           return newData_definition;
         }
         /**
          * Takes the container out of its parent and the wrapper out of the owning port's
          * Data_definition list.
          */
         public Atomic_component.Port_definition.Data_definition remove()
         {
           if (getContainer().getContainer() == null) {
              getContainer().getModuleConfiguration().getContainers().remove(getContainer());
            } else {
              getContainer().getContainer().getSubContainers().remove(getContainer());
            }
           iParent.getData_definition().remove(this);         
           return this;
         }
          /**
           * Sub-wrappers are built first. The parameter and reference handles are then fetched one
           * by one by definition name.
           */
          private void initialize(Container c,Atomic_component.Port_definition parent)
          {
            cData_definition = c;
            iParent = parent;
            
            
          iInput_definition = Atomic_component.Port_definition.Data_definition.Input_definition.createFrom(c,this);
          iOutput_definition = Atomic_component.Port_definition.Data_definition.Output_definition.createFrom(c,this);
          iData_name = gce.findStringParameter(c, "Data_name");
          iId = gce.findIntegerParameter(c, "Id");
          iHook_method = gce.findStringParameters(c, "Hook_method");
          iSWC_port_data_name = gce.findStringParameter(c, "SWC_port_data_name");
          iRte_api_method = gce.findStringParameter(c, "Rte_api_method");
          // Each enum wrapper reads its own EnumerationValue by definition name, so it has no link
          // back to this wrapper.
          iType = TypeEnum.createFrom(c);
          iPoint_access_type = Point_access_typeEnum.createFrom(c);
          iReturn_code_control = gce.findBooleanParameters(c, "Return_code_control");
          iPoint_access_name = gce.findStringParameters(c, "Point_access_name");
          iProvider_method = gce.findStringParameters(c, "Provider_method");
          iType_ref = gce.findReferenceParameters(c, "Type_ref");
          iPoint_Access_ref = gce.findInstanceReferenceParameters(c, "Point_Access_ref");
          }
          public Atomic_component.Port_definition getParent()
          {
            return iParent;
          }
      
      public java.util.List<Atomic_component.Port_definition.Data_definition.Input_definition> getInput_definition()
      {
        return iInput_definition; 
      }
      
      public java.util.List<Atomic_component.Port_definition.Data_definition.Output_definition> getOutput_definition()
      {
        return iOutput_definition; 
      }
      
      /**
       * Creates an Input_definition container under this Data_definition and caches a wrapper
       * whose handles are fetched from it.
       */
      public Atomic_component.Port_definition.Data_definition.Input_definition addInput_definition()
      {
        Container cont = gce.addContainer(cData_definition, "Input_definition");
        Atomic_component.Port_definition.Data_definition.Input_definition obj = new Atomic_component.Port_definition.Data_definition.Input_definition(); 
        iInput_definition.add(obj);
        obj.cInput_definition = cont;
        obj.initialize(cont,this);
        return obj;
      }
      
      /**
       * Cached list first, then the container is removed from this Data_definition's
       * sub-containers.
       */
      public void removeInput_definition(int index)
      {
        Container old = iInput_definition.remove(index).getContainer(); 
        cData_definition.getSubContainers().remove(old);
      }
      
      /**
       * Same pattern as addInput_definition for an Output_definition container.
       */
      public Atomic_component.Port_definition.Data_definition.Output_definition addOutput_definition()
      {
        Container cont = gce.addContainer(cData_definition, "Output_definition");
        Atomic_component.Port_definition.Data_definition.Output_definition obj = new Atomic_component.Port_definition.Data_definition.Output_definition(); 
        iOutput_definition.add(obj);
        obj.cOutput_definition = cont;
        obj.initialize(cont,this);
        return obj;
      }
      
      /**
       * Removes by index from the Output_definition list, then the matching container from the
       * shared sub-container list.
       */
      public void removeOutput_definition(int index)
      {
        Container old = iOutput_definition.remove(index).getContainer(); 
        cData_definition.getSubContainers().remove(old);
      }
      
      public String getData_name()
      {
        return iData_name.getValue();
      } 
      public StringValue getData_nameParameter()
      {
        return iData_name;
      } 
      public void setData_name(String v)
      {
        iData_name.setValue(v);
      }
      /**
       * Returns null when Id has no value. Values beyond the int range keep only their low 32
       * bits.
       */
      public Integer getId()
      {
        if (iId.getValue() == null) return null;
        return iId.getValue().intValue();
      }
      public IntegerValue getIdParameter() {
        return iId;
      } 
      public void setId(BigInteger v)
      {
        iId.setValue(v);
      }
      public String getHook_method(int index)
      {
        return iHook_method.get(index).getValue();
      } 
      public StringValue getHook_methodParameter(int index)
      {
        return iHook_method.get(index);
      } 
      public java.util.List<StringValue> getHook_method()
      {
        return iHook_method;
      }
      public void setHook_method(int index, String v)
      {
        iHook_method.get(index).setValue(v);
      }
      /**
       * Removes the handle at index from the cache and the same object from this container's
       * parameter values.
       */
      public void removeHook_method(int index)
      {
        ParameterValue old = (ParameterValue) iHook_method.remove(index);
        cData_definition.getParameterValues().remove(old);
      }
      /**
       * Binds a new StringValue to the Hook_method definition taken from this container's
       * definition, then appends it to the model and the cache.
       */
      public StringValue addHook_method() {
      StringValue newConfig = Autosar21Factory.eINSTANCE.createStringValue();
      ConfigParameter  cp = gce.findConfigParameter(cData_definition.getDefinition().getParameters(),"Hook_method");  
      newConfig.setDefinition(cp);
      cData_definition.getParameterValues().add(newConfig);
      iHook_method.add(newConfig);
      return newConfig;
      }
      public String getSWC_port_data_name()
      {
        return iSWC_port_data_name.getValue();
      } 
      public StringValue getSWC_port_data_nameParameter()
      {
        return iSWC_port_data_name;
      } 
      public void setSWC_port_data_name(String v)
      {
        iSWC_port_data_name.setValue(v);
      }
      public String getRte_api_method()
      {
        return iRte_api_method.getValue();
      } 
      public StringValue getRte_api_methodParameter()
      {
        return iRte_api_method;
      } 
      public void setRte_api_method(String v)
      {
        iRte_api_method.setValue(v);
      }
     /**
      * Enum wrapper for the Type parameter with three accepted literals. As with
      * Frequency_unitEnum, the cached value stays null for anything else.
      */
     public static class TypeEnum extends GCEClass  {
       private static String In = "In";
       private static String Out = "Out";
       private static String Inout = "Inout";
       private String value;
       private EnumerationValue iInstance;
       /**
        * A null or unrecognized model literal leaves value null. For example, a stored "in" in
        * lower case does not match In.
        */
       private  static TypeEnum createFrom(Container md) {
       TypeEnum obj = new TypeEnum();
       obj.iInstance = gce.findEnumParameter(md,"Type");
       String val = obj.iInstance.getValue();
       if (val == null) return obj;
       if (val.equals(In)) obj.value = In;
       if (val.equals(Out)) obj.value = Out;
       if (val.equals(Inout)) obj.value = Inout;
       return obj;
     }
      public static String In() {
        return In;
      }
      public static String Out() {
        return Out;
      }
      public static String Inout() {
        return Inout;
      }
       @Override
    public boolean equals(Object o) {
      if (o instanceof TypeEnum) {
        return  value.equals(((TypeEnum) o).value); 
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
     * Writes only an exact match of one of the three literals, to both the cache and the model.
     * Other strings change nothing.
     */
    public void setValue(String val) {
      if (val.equals(In)) {
        value = val;
        iInstance.setValue(val);
      }
      if (val.equals(Out)) {
        value = val;
        iInstance.setValue(val);
      }
      if (val.equals(Inout)) {
        value = val;
        iInstance.setValue(val);
      }
    }
     
     }
      
      public Atomic_component.Port_definition.Data_definition.TypeEnum getType()
      {
        return iType; 
      }
      /**
       * Delegates to TypeEnum.setValue, so an unaccepted string is ignored.
       */
      public void setType(String v)
      {
        iType.setValue(v);
      }
     /**
      * Enum wrapper for Point_access_type with seven accepted literals. It follows the same read,
      * cache and write rules as the other enum wrappers.
      */
     public static class Point_access_typeEnum extends GCEClass  {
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
        * The seven checks are independent ifs. Since the literals are all different, at most one
        * match sets value.
        */
       private  static Point_access_typeEnum createFrom(Container md) {
       Point_access_typeEnum obj = new Point_access_typeEnum();
       obj.iInstance = gce.findEnumParameter(md,"Point_access_type");
       String val = obj.iInstance.getValue();
       if (val == null) return obj;
       if (val.equals(Read_Write)) obj.value = Read_Write;
       if (val.equals(IRead_IWrite)) obj.value = IRead_IWrite;
       if (val.equals(Sender_Receiver)) obj.value = Sender_Receiver;
       if (val.equals(Synchronous_call)) obj.value = Synchronous_call;
       if (val.equals(Asynchronous_call)) obj.value = Asynchronous_call;
       if (val.equals(ModeGroup)) obj.value = ModeGroup;
       if (val.equals(CalPrm)) obj.value = CalPrm;
       return obj;
     }
      public static String Read_Write() {
        return Read_Write;
      }
      public static String IRead_IWrite() {
        return IRead_IWrite;
      }
      public static String Sender_Receiver() {
        return Sender_Receiver;
      }
      public static String Synchronous_call() {
        return Synchronous_call;
      }
      public static String Asynchronous_call() {
        return Asynchronous_call;
      }
      public static String ModeGroup() {
        return ModeGroup;
      }
      public static String CalPrm() {
        return CalPrm;
      }
       @Override
    public boolean equals(Object o) {
      if (o instanceof Point_access_typeEnum) {
        return  value.equals(((Point_access_typeEnum) o).value); 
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
     * Updates the cache and the EnumerationValue together only for one of the seven literals. For
     * example, "Read_write" with a lower-case w is ignored.
     */
    public void setValue(String val) {
      if (val.equals(Read_Write)) {
        value = val;
        iInstance.setValue(val);
      }
      if (val.equals(IRead_IWrite)) {
        value = val;
        iInstance.setValue(val);
      }
      if (val.equals(Sender_Receiver)) {
        value = val;
        iInstance.setValue(val);
      }
      if (val.equals(Synchronous_call)) {
        value = val;
        iInstance.setValue(val);
      }
      if (val.equals(Asynchronous_call)) {
        value = val;
        iInstance.setValue(val);
      }
      if (val.equals(ModeGroup)) {
        value = val;
        iInstance.setValue(val);
      }
      if (val.equals(CalPrm)) {
        value = val;
        iInstance.setValue(val);
      }
    }
     
     }
      
      public Atomic_component.Port_definition.Data_definition.Point_access_typeEnum getPoint_access_type()
      {
        return iPoint_access_type; 
      }
      /**
       * Delegates to the enum wrapper, which drops unaccepted strings.
       */
      public void setPoint_access_type(String v)
      {
        iPoint_access_type.setValue(v);
      }
      /**
       * Returns null for an unset entry, otherwise the boolean. The index follows the order of
       * iReturn_code_control.
       */
      public Boolean getReturn_code_control(int index)
      {
        if (iReturn_code_control.get(index).getValue() == null) return null;
        return iReturn_code_control.get(index).getValue().booleanValue();
      }
      public BooleanValue getReturn_code_controlParameter(int index) {
        return iReturn_code_control.get(index);
      } 
      public java.util.List<BooleanValue> getReturn_code_control()
      {
        return iReturn_code_control;
      }
      /**
       * Writes the Boolean through the handle at index. Passing null is handed straight to
       * setValue.
       */
      public void setReturn_code_control(int index, Boolean v)
      {
        iReturn_code_control.get(index).setValue(v);
      }
      /**
       * Removes from the cache first and then the same object from the container's parameter
       * values.
       */
      public void removeReturn_code_control(int index)
      {
        ParameterValue old = (ParameterValue) iReturn_code_control.remove(index);
        cData_definition.getParameterValues().remove(old);
      }
      /**
       * Creates a BooleanValue through the model factory, binds the Return_code_control definition
       * and appends it to the model and the cache.
       */
      public BooleanValue addReturn_code_control() {
      BooleanValue newConfig = Autosar21Factory.eINSTANCE.createBooleanValue();
      ConfigParameter  cp = gce.findConfigParameter(cData_definition.getDefinition().getParameters(),"Return_code_control");  
      newConfig.setDefinition(cp);
      cData_definition.getParameterValues().add(newConfig);
      iReturn_code_control.add(newConfig);
      return newConfig;
      }
      public String getPoint_access_name(int index)
      {
        return iPoint_access_name.get(index).getValue();
      } 
      public StringValue getPoint_access_nameParameter(int index)
      {
        return iPoint_access_name.get(index);
      } 
      public java.util.List<StringValue> getPoint_access_name()
      {
        return iPoint_access_name;
      }
      public void setPoint_access_name(int index, String v)
      {
        iPoint_access_name.get(index).setValue(v);
      }
      /**
       * Cache first, then the container's parameter values, so a bad index leaves the model
       * unchanged.
       */
      public void removePoint_access_name(int index)
      {
        ParameterValue old = (ParameterValue) iPoint_access_name.remove(index);
        cData_definition.getParameterValues().remove(old);
      }
      /**
       * The definition is looked up by the name "Point_access_name" among the container
       * definition's parameters.
       */
      public StringValue addPoint_access_name() {
      StringValue newConfig = Autosar21Factory.eINSTANCE.createStringValue();
      ConfigParameter  cp = gce.findConfigParameter(cData_definition.getDefinition().getParameters(),"Point_access_name");  
      newConfig.setDefinition(cp);
      cData_definition.getParameterValues().add(newConfig);
      iPoint_access_name.add(newConfig);
      return newConfig;
      }
      public String getProvider_method(int index)
      {
        return iProvider_method.get(index).getValue();
      } 
      public StringValue getProvider_methodParameter(int index)
      {
        return iProvider_method.get(index);
      } 
      public java.util.List<StringValue> getProvider_method()
      {
        return iProvider_method;
      }
      public void setProvider_method(int index, String v)
      {
        iProvider_method.get(index).setValue(v);
      }
      /**
       * Removes the Provider_method handle at index from both the cache and the model.
       */
      public void removeProvider_method(int index)
      {
        ParameterValue old = (ParameterValue) iProvider_method.remove(index);
        cData_definition.getParameterValues().remove(old);
      }
      /**
       * Same creation steps as addHook_method, bound to the Provider_method definition.
       */
      public StringValue addProvider_method() {
      StringValue newConfig = Autosar21Factory.eINSTANCE.createStringValue();
      ConfigParameter  cp = gce.findConfigParameter(cData_definition.getDefinition().getParameters(),"Provider_method");  
      newConfig.setDefinition(cp);
      cData_definition.getParameterValues().add(newConfig);
      iProvider_method.add(newConfig);
      return newConfig;
      }
      /**
       * Plain reference, so the target is read in one step with no holder check.
       */
      public Identifiable getType_ref(int index)
      {
        return iType_ref.get(index).getValue();
      } 
      public ReferenceValue getType_refReference(int index)
      {
        return iType_ref.get(index);
      } 
      /**
       * Returns the same list object as getType_ref() below, so changes made through either one
       * are visible through both.
       */
      public java.util.List<ReferenceValue> getType_refReferences()
      {
        return iType_ref;
      }
                  public void setType_ref(int index, Identifiable v)
      {
        iType_ref.get(index).setValue(v);
      }
              /**
               * Removes from the container's reference values rather than its parameter values, by
               * object, so other references in that list stay in place.
               */
              public void removeType_ref(int index)
      {
        ReferenceValue old = iType_ref.remove(index);
        cData_definition.getReferenceValues().remove(old);
      }
      
      public  java.util.List<ReferenceValue> getType_ref() 
      {
         return iType_ref;
      }
      /**
       * The definition comes from the container definition's references, not its parameters. The
       * new value is appended to the model and the cache.
       */
      public ReferenceValue addType_ref() {
        ReferenceValue newConfig = Autosar21Factory.eINSTANCE.createReferenceValue();
        ConfigReference cr = gce.findConfigReference(cData_definition.getDefinition().getReferences(), "Type_ref");
        newConfig.setDefinition(cr);
        cData_definition.getReferenceValues().add(newConfig);
        iType_ref.add(newConfig);
        return newConfig;
      }
      /**
       * Two-level read: null when the entry at index has no holder, otherwise the holder's target.
       */
      public Identifiable getPoint_Access_ref(int index)
      {
        if (iPoint_Access_ref.get(index).getValue() == null) return null;
        return iPoint_Access_ref.get(index).getValue().getValue();
      } 
      public InstanceReferenceValue getPoint_Access_refReference(int index)
      {
        return iPoint_Access_ref.get(index);
      } 
      public java.util.List<InstanceReferenceValue> getPoint_Access_refReferences()
      {
        return iPoint_Access_ref;
      }
                  /**
                   * Creates the holder for the entry at index on first use and then sets its
                   * target.
                   */
                  public void setPoint_Access_ref(int index, Identifiable v)
      {
        if (iPoint_Access_ref.get(index).getValue() == null) iPoint_Access_ref.get(index).setValue(Autosar21Factory.eINSTANCE.createInstanceReferenceValueValue());
        iPoint_Access_ref.get(index).getValue().setValue(v);
      }

              /**
               * Removes the entry from the cache and then from the reference values. Removal by
               * object leaves the Type_ref entries in the same list untouched.
               */
              public void removePoint_Access_ref(int index)
      {
        InstanceReferenceValue old = iPoint_Access_ref.remove(index);
        cData_definition.getReferenceValues().remove(old);
      }
      
      /**
       * Returns the same list as getPoint_Access_refReferences.
       */
      public  java.util.List<InstanceReferenceValue> getPoint_Access_ref() 
      {
         return iPoint_Access_ref;
      }
      /**
       * Creates an InstanceReferenceValue with no holder, so getPoint_Access_ref returns null for
       * it until setPoint_Access_ref is called.
       */
      public InstanceReferenceValue addPoint_Access_ref() {
        InstanceReferenceValue newConfig = Autosar21Factory.eINSTANCE.createInstanceReferenceValue();
        ConfigReference cr = gce.findConfigReference(cData_definition.getDefinition().getReferences(), "Point_Access_ref");
        newConfig.setDefinition(cr);
        cData_definition.getReferenceValues().add(newConfig);
        iPoint_Access_ref.add(newConfig);
        return newConfig;
      }

        /**
         * Wrapper for one Input_definition container inside a Data_definition. It has three single
         * parameters and no sub-containers.
         */
        public static class Input_definition extends GCEClass
        {
          private Container cInput_definition;
          
          
          // Parent container
          private Atomic_component.Port_definition.Data_definition iParent;
          
          private StringValue iMethod_name;
          private StringValue iData_name_id;
          private IntegerValue iId;

          
          @Override
          public boolean equals(Object o) {
            if (o instanceof Input_definition) {
              return cInput_definition.equals(((Input_definition) o).cInput_definition); 
            }
            return false;
          }
          @Override
          public int hashCode() {
            return cInput_definition.hashCode();
          }
          
            // Call selection for subcontainers copy
  public List<GCEClass> getContainers()
  {
    List<GCEClass> result = new ArrayList<GCEClass>();
    return result;
  }
          public Container getContainer() {
             return cInput_definition;
          }
            /**
             * Builds one wrapper per Input_definition container under the given Data_definition,
             * in found order.
             */
            private static java.util.List<Atomic_component.Port_definition.Data_definition.Input_definition>  createFrom(Container md, Atomic_component.Port_definition.Data_definition parent)
            {
              java.util.List<Atomic_component.Port_definition.Data_definition.Input_definition> ilst = new ArrayList<Atomic_component.Port_definition.Data_definition.Input_definition>();
              java.util.List<Container> lst = gce.findContainers(md,"Input_definition");
             for (Container c:lst) {
               Atomic_component.Port_definition.Data_definition.Input_definition obj = new Atomic_component.Port_definition.Data_definition.Input_definition();
               obj.initialize(c,parent);
               ilst.add(obj);
             }
              return ilst;
            }
           /**
            * The suffix counts all sub-containers of the owning Data_definition, so
            * Output_definition entries raise it too. For example, one input and two outputs give
            * "In3".
            */
           public Atomic_component.Port_definition.Data_definition.Input_definition duplicate()
           {
             Container newContainer = gce.copyContainer(getContainer());
             int nb = 0;
             if (getContainer().getContainer() == null) {
               nb = getContainer().getModuleConfiguration().getContainers().size();
             } else {
               nb = getContainer().getContainer().getSubContainers().size();
             }
             newContainer.setShortName(newContainer.getShortName() + nb );
             Atomic_component.Port_definition.Data_definition.Input_definition newInput_definition = new Atomic_component.Port_definition.Data_definition.Input_definition();
             newInput_definition.initialize(newContainer,getParent());
             getParent().getInput_definition().add(newInput_definition);
             return newInput_definition;
           }
           /**
            * Removes the container from its parent and the wrapper from the owner's
            * Input_definition list by equality.
            */
           public Atomic_component.Port_definition.Data_definition.Input_definition remove()
           {
             if (getContainer().getContainer() == null) {
                getContainer().getModuleConfiguration().getContainers().remove(getContainer());
              } else {
                getContainer().getContainer().getSubContainers().remove(getContainer());
              }
             iParent.getInput_definition().remove(this);         
             return this;
           }
            /**
             * Stores the container and owner, then fetches three single handles by definition
             * name.
             */
            private void initialize(Container c,Atomic_component.Port_definition.Data_definition parent)
            {
              cInput_definition = c;
              iParent = parent;
              
              
            iMethod_name = gce.findStringParameter(c, "Method_name");
            iData_name_id = gce.findStringParameter(c, "Data_name_id");
            iId = gce.findIntegerParameter(c, "Id");
            }
            public Atomic_component.Port_definition.Data_definition getParent()
            {
              return iParent;
            }
        public String getMethod_name()
        {
          return iMethod_name.getValue();
        } 
        public StringValue getMethod_nameParameter()
        {
          return iMethod_name;
        } 
        public void setMethod_name(String v)
        {
          iMethod_name.setValue(v);
        }
        public String getData_name_id()
        {
          return iData_name_id.getValue();
        } 
        public StringValue getData_name_idParameter()
        {
          return iData_name_id;
        } 
        public void setData_name_id(String v)
        {
          iData_name_id.setValue(v);
        }
        /**
         * Returns null when Id is unset. Otherwise the value is truncated to int by intValue.
         */
        public Integer getId()
        {
          if (iId.getValue() == null) return null;
          return iId.getValue().intValue();
        }
        public IntegerValue getIdParameter() {
          return iId;
        } 
        public void setId(BigInteger v)
        {
          iId.setValue(v);
        }
          }
        /**
         * Wrapper for one Output_definition container. It mirrors Input_definition with the same
         * three parameters, fetched in a different order.
         */
        public static class Output_definition extends GCEClass
        {
          private Container cOutput_definition;
          
          
          // Parent container
          private Atomic_component.Port_definition.Data_definition iParent;
          
          private StringValue iMethod_name;
          private IntegerValue iId;
          private StringValue iData_name_id;

          
          @Override
          public boolean equals(Object o) {
            if (o instanceof Output_definition) {
              return cOutput_definition.equals(((Output_definition) o).cOutput_definition); 
            }
            return false;
          }
          @Override
          public int hashCode() {
            return cOutput_definition.hashCode();
          }
          
            // Call selection for subcontainers copy
  public List<GCEClass> getContainers()
  {
    List<GCEClass> result = new ArrayList<GCEClass>();
    return result;
  }
          public Container getContainer() {
             return cOutput_definition;
          }
            private static java.util.List<Atomic_component.Port_definition.Data_definition.Output_definition>  createFrom(Container md, Atomic_component.Port_definition.Data_definition parent)
            {
              java.util.List<Atomic_component.Port_definition.Data_definition.Output_definition> ilst = new ArrayList<Atomic_component.Port_definition.Data_definition.Output_definition>();
              java.util.List<Container> lst = gce.findContainers(md,"Output_definition");
             for (Container c:lst) {
               Atomic_component.Port_definition.Data_definition.Output_definition obj = new Atomic_component.Port_definition.Data_definition.Output_definition();
               obj.initialize(c,parent);
               ilst.add(obj);
             }
              return ilst;
            }
           /**
            * The suffix counts every sub-container of the owning Data_definition, Input_definition
            * entries included.
            */
           public Atomic_component.Port_definition.Data_definition.Output_definition duplicate()
           {
             Container newContainer = gce.copyContainer(getContainer());
             int nb = 0;
             if (getContainer().getContainer() == null) {
               nb = getContainer().getModuleConfiguration().getContainers().size();
             } else {
               nb = getContainer().getContainer().getSubContainers().size();
             }
             newContainer.setShortName(newContainer.getShortName() + nb );
             Atomic_component.Port_definition.Data_definition.Output_definition newOutput_definition = new Atomic_component.Port_definition.Data_definition.Output_definition();
             newOutput_definition.initialize(newContainer,getParent());
             getParent().getOutput_definition().add(newOutput_definition);
             return newOutput_definition;
           }
           /**
            * Removes from the model first and then the wrapper from the owner's Output_definition
            * list.
            */
           public Atomic_component.Port_definition.Data_definition.Output_definition remove()
           {
             if (getContainer().getContainer() == null) {
                getContainer().getModuleConfiguration().getContainers().remove(getContainer());
              } else {
                getContainer().getContainer().getSubContainers().remove(getContainer());
              }
             iParent.getOutput_definition().remove(this);         
             return this;
           }
            /**
             * Fetches the handles by definition name. Their order here has no effect on the
             * result.
             */
            private void initialize(Container c,Atomic_component.Port_definition.Data_definition parent)
            {
              cOutput_definition = c;
              iParent = parent;
              
              
            iMethod_name = gce.findStringParameter(c, "Method_name");
            iId = gce.findIntegerParameter(c, "Id");
            iData_name_id = gce.findStringParameter(c, "Data_name_id");
            }
            public Atomic_component.Port_definition.Data_definition getParent()
            {
              return iParent;
            }
        public String getMethod_name()
        {
          return iMethod_name.getValue();
        } 
        public StringValue getMethod_nameParameter()
        {
          return iMethod_name;
        } 
        public void setMethod_name(String v)
        {
          iMethod_name.setValue(v);
        }
        /**
         * Null when unset. Larger values keep only their low 32 bits.
         */
        public Integer getId()
        {
          if (iId.getValue() == null) return null;
          return iId.getValue().intValue();
        }
        public IntegerValue getIdParameter() {
          return iId;
        } 
        public void setId(BigInteger v)
        {
          iId.setValue(v);
        }
        public String getData_name_id()
        {
          return iData_name_id.getValue();
        } 
        public StringValue getData_name_idParameter()
        {
          return iData_name_id;
        } 
        public void setData_name_id(String v)
        {
          iData_name_id.setValue(v);
        }
          }
      }
      /**
       * Wrapper for one Port_api_option_definition container. Unlike Data_definition, it holds
       * Type_ref as a single reference rather than a list.
       */
      public static class Port_api_option_definition extends GCEClass
      {
        private Container cPort_api_option_definition;
        
        
        // Parent container
        private Atomic_component.Port_definition iParent;
        
        private StringValue iPort_api_opt_name;
        private java.util.List<StringValue> iMethod_name;
        private ReferenceValue iType_ref;

        
        @Override
        public boolean equals(Object o) {
          if (o instanceof Port_api_option_definition) {
            return cPort_api_option_definition.equals(((Port_api_option_definition) o).cPort_api_option_definition); 
          }
          return false;
        }
        @Override
        public int hashCode() {
          return cPort_api_option_definition.hashCode();
        }
        
          // Call selection for subcontainers copy
  public List<GCEClass> getContainers()
  {
    List<GCEClass> result = new ArrayList<GCEClass>();
    return result;
  }
        public Container getContainer() {
           return cPort_api_option_definition;
        }
          private static java.util.List<Atomic_component.Port_definition.Port_api_option_definition>  createFrom(Container md, Atomic_component.Port_definition parent)
          {
            java.util.List<Atomic_component.Port_definition.Port_api_option_definition> ilst = new ArrayList<Atomic_component.Port_definition.Port_api_option_definition>();
            java.util.List<Container> lst = gce.findContainers(md,"Port_api_option_definition");
           for (Container c:lst) {
             Atomic_component.Port_definition.Port_api_option_definition obj = new Atomic_component.Port_definition.Port_api_option_definition();
             obj.initialize(c,parent);
             ilst.add(obj);
           }
            return ilst;
          }
         /**
          * The suffix counts all sub-containers of the owning Port_definition, Data_definition
          * entries included.
          */
         public Atomic_component.Port_definition.Port_api_option_definition duplicate()
         {
           Container newContainer = gce.copyContainer(getContainer());
           int nb = 0;
           if (getContainer().getContainer() == null) {
             nb = getContainer().getModuleConfiguration().getContainers().size();
           } else {
             nb = getContainer().getContainer().getSubContainers().size();
           }
           newContainer.setShortName(newContainer.getShortName() + nb );
           Atomic_component.Port_definition.Port_api_option_definition newPort_api_option_definition = new Atomic_component.Port_definition.Port_api_option_definition();
           newPort_api_option_definition.initialize(newContainer,getParent());
           getParent().getPort_api_option_definition().add(newPort_api_option_definition);
           return newPort_api_option_definition;
         }
         /**
          * Detaches the container and then removes the wrapper from the owner's
          * Port_api_option_definition list.
          */
         public Atomic_component.Port_definition.Port_api_option_definition remove()
         {
           if (getContainer().getContainer() == null) {
              getContainer().getModuleConfiguration().getContainers().remove(getContainer());
            } else {
              getContainer().getContainer().getSubContainers().remove(getContainer());
            }
           iParent.getPort_api_option_definition().remove(this);         
           return this;
         }
          /**
           * Fetches one string, one multi-valued string and one single reference handle by
           * definition name.
           */
          private void initialize(Container c,Atomic_component.Port_definition parent)
          {
            cPort_api_option_definition = c;
            iParent = parent;
            
            
          iPort_api_opt_name = gce.findStringParameter(c, "Port_api_opt_name");
          iMethod_name = gce.findStringParameters(c, "Method_name");
          iType_ref = gce.findReferenceParameter(c, "Type_ref");
          }
          public Atomic_component.Port_definition getParent()
          {
            return iParent;
          }
      public String getPort_api_opt_name()
      {
        return iPort_api_opt_name.getValue();
      } 
      public StringValue getPort_api_opt_nameParameter()
      {
        return iPort_api_opt_name;
      } 
      public void setPort_api_opt_name(String v)
      {
        iPort_api_opt_name.setValue(v);
      }
      public String getMethod_name(int index)
      {
        return iMethod_name.get(index).getValue();
      } 
      public StringValue getMethod_nameParameter(int index)
      {
        return iMethod_name.get(index);
      } 
      public java.util.List<StringValue> getMethod_name()
      {
        return iMethod_name;
      }
      public void setMethod_name(int index, String v)
      {
        iMethod_name.get(index).setValue(v);
      }
      /**
       * Removes the Method_name handle at index from the cache and the same object from this
       * container's parameter values.
       */
      public void removeMethod_name(int index)
      {
        ParameterValue old = (ParameterValue) iMethod_name.remove(index);
        cPort_api_option_definition.getParameterValues().remove(old);
      }
      /**
       * Binds a new StringValue to the Method_name definition of this container kind and appends
       * it to the model and the cache.
       */
      public StringValue addMethod_name() {
      StringValue newConfig = Autosar21Factory.eINSTANCE.createStringValue();
      ConfigParameter  cp = gce.findConfigParameter(cPort_api_option_definition.getDefinition().getParameters(),"Method_name");  
      newConfig.setDefinition(cp);
      cPort_api_option_definition.getParameterValues().add(newConfig);
      iMethod_name.add(newConfig);
      return newConfig;
      }
              /**
               * Single plain reference, so the target is read directly from the ReferenceValue
               * with no holder level.
               */
              public Identifiable getType_ref()
      {
        return iType_ref.getValue();
      } 
      public ReferenceValue getType_refReference()
      {
        return iType_ref;
      } 
                  /**
                   * Writes the target straight into the ReferenceValue, so no holder has to be
                   * created first.
                   */
                  public void setType_ref(Identifiable v)
      {
        iType_ref.setValue(v);
      }

          }
    }
      }
   /**
    * Wrapper for one Type_definition container directly under the module. It has single and
    * multi-valued parameters and a list of plain references.
    */
   public static class Type_definition extends GCEClass
   {
      private Container cType_definition;
      
      
      // Parent container
      private ASimModuleAPI iParent;
      
      private StringValue iAutosar_type;
      /**
       * Multi-valued integer parameter. Each entry is read through intValue with the same null and
       * truncation rules as the single integer getters.
       */
      private java.util.List<IntegerValue> iNb_elements;
      private StringValue iType_name;
      private java.util.List<StringValue> iRecord_element_name;
      private java.util.List<ReferenceValue> iType_ref;

      
      @Override
      public boolean equals(Object o) {
        if (o instanceof Type_definition) {
          return cType_definition.equals(((Type_definition) o).cType_definition); 
        }
        return false;
      }
      @Override
      public int hashCode() {
        return cType_definition.hashCode();
      }
      
        // Call selection for subcontainers copy
  public List<GCEClass> getContainers()
  {
    List<GCEClass> result = new ArrayList<GCEClass>();
    return result;
  }
      public Container getContainer() {
         return cType_definition;
      }
        private static java.util.List<Type_definition>  createFrom(ModuleConfiguration md, ASimModuleAPI parent)
        {
          java.util.List<Type_definition> ilst = new ArrayList<Type_definition>();
          java.util.List<Container> lst = gce.findContainers(md,"Type_definition");
         for (Container c:lst) {
           Type_definition obj = new Type_definition();
           obj.initialize(c,parent);
           ilst.add(obj);
         }
          return ilst;
        }
       /**
        * Top-level containers have no parent container, so the module's container list is counted,
        * including Simulation_parameters and Atomic_component entries. For example, one parameters
        * container, two components and two type definitions give a copy of "T" named "T5".
        */
       public Type_definition duplicate()
       {
         Container newContainer = gce.copyContainer(getContainer());
         int nb = 0;
         if (getContainer().getContainer() == null) {
           nb = getContainer().getModuleConfiguration().getContainers().size();
         } else {
           nb = getContainer().getContainer().getSubContainers().size();
         }
         newContainer.setShortName(newContainer.getShortName() + nb );
         Type_definition newType_definition = new Type_definition();
         newType_definition.initialize(newContainer,getParent());
         getParent().getType_definition().add(newType_definition);
         return newType_definition;
       }
       /**
        * Takes the first branch for containers held directly by the module, then removes the
        * wrapper from the root's Type_definition list.
        */
       public Type_definition remove()
       {
         if (getContainer().getContainer() == null) {
            getContainer().getModuleConfiguration().getContainers().remove(getContainer());
          } else {
            getContainer().getContainer().getSubContainers().remove(getContainer());
          }
         iParent.getType_definition().remove(this);         
         return this;
       }
        /**
         * Links this wrapper to the root and fetches five handles by definition name. The three
         * multi-valued ones become lists.
         */
        private void initialize(Container c,ASimModuleAPI parent)
        {
          cType_definition = c;
          iParent = parent;
          
          
        iAutosar_type = gce.findStringParameter(c, "Autosar_type");
        iNb_elements = gce.findIntegerParameters(c, "Nb_elements");
        iType_name = gce.findStringParameter(c, "Type_name");
        iRecord_element_name = gce.findStringParameters(c, "Record_element_name");
        iType_ref = gce.findReferenceParameters(c, "Type_ref");
        }
        public ASimModuleAPI getParent()
        {
          return iParent;
        }
    public String getAutosar_type()
    {
      return iAutosar_type.getValue();
    } 
    public StringValue getAutosar_typeParameter()
    {
      return iAutosar_type;
    } 
    public void setAutosar_type(String v)
    {
      iAutosar_type.setValue(v);
    }
    /**
     * Returns null for an unset entry, otherwise the low 32 bits of the stored BigInteger.
     */
    public Integer getNb_elements(int index)
    {
      if (iNb_elements.get(index).getValue() == null) return null;
      return iNb_elements.get(index).getValue().intValue();
    }
    public IntegerValue getNb_elementsParameter(int index) {
      return iNb_elements.get(index);
    } 
    public java.util.List<IntegerValue> getNb_elements()
    {
      return iNb_elements;
    }
    /**
     * Stores the BigInteger unchanged, so a value above the int range reads back truncated.
     */
    public void setNb_elements(int index, BigInteger v)
    {
      iNb_elements.get(index).setValue(v);
    }
    /**
     * Removes from the cache first and then the same object from the container's parameter values.
     */
    public void removeNb_elements(int index)
    {
      ParameterValue old = (ParameterValue) iNb_elements.remove(index);
      cType_definition.getParameterValues().remove(old);
    }
    /**
     * Creates an IntegerValue bound to the Nb_elements definition and appends it to both the model
     * and the cache.
     */
    public IntegerValue addNb_elements() {
    IntegerValue newConfig = Autosar21Factory.eINSTANCE.createIntegerValue();
    ConfigParameter  cp = gce.findConfigParameter(cType_definition.getDefinition().getParameters(),"Nb_elements");  
    newConfig.setDefinition(cp);
    cType_definition.getParameterValues().add(newConfig);
    iNb_elements.add(newConfig);
    return newConfig;
    }
    public String getType_name()
    {
      return iType_name.getValue();
    } 
    public StringValue getType_nameParameter()
    {
      return iType_name;
    } 
    public void setType_name(String v)
    {
      iType_name.setValue(v);
    }
    public String getRecord_element_name(int index)
    {
      return iRecord_element_name.get(index).getValue();
    } 
    public StringValue getRecord_element_nameParameter(int index)
    {
      return iRecord_element_name.get(index);
    } 
    public java.util.List<StringValue> getRecord_element_name()
    {
      return iRecord_element_name;
    }
    public void setRecord_element_name(int index, String v)
    {
      iRecord_element_name.get(index).setValue(v);
    }
    /**
     * Removes the Record_element_name handle at index from both the cache and the container's
     * parameter values.
     */
    public void removeRecord_element_name(int index)
    {
      ParameterValue old = (ParameterValue) iRecord_element_name.remove(index);
      cType_definition.getParameterValues().remove(old);
    }
    /**
     * The definition is looked up by the name "Record_element_name" among this container
     * definition's parameters.
     */
    public StringValue addRecord_element_name() {
    StringValue newConfig = Autosar21Factory.eINSTANCE.createStringValue();
    ConfigParameter  cp = gce.findConfigParameter(cType_definition.getDefinition().getParameters(),"Record_element_name");  
    newConfig.setDefinition(cp);
    cType_definition.getParameterValues().add(newConfig);
    iRecord_element_name.add(newConfig);
    return newConfig;
    }
    /**
     * Plain reference read in one step by index, with no holder check.
     */
    public Identifiable getType_ref(int index)
    {
      return iType_ref.get(index).getValue();
    } 
    public ReferenceValue getType_refReference(int index)
    {
      return iType_ref.get(index);
    } 
    public java.util.List<ReferenceValue> getType_refReferences()
    {
      return iType_ref;
    }
                  public void setType_ref(int index, Identifiable v)
    {
      iType_ref.get(index).setValue(v);
    }
              /**
               * Removes from the container's reference values by object rather than by position.
               */
              public void removeType_ref(int index)
    {
      ReferenceValue old = iType_ref.remove(index);
      cType_definition.getReferenceValues().remove(old);
    }
    
    public  java.util.List<ReferenceValue> getType_ref() 
    {
       return iType_ref;
    }
    /**
     * Binds a new ReferenceValue to the Type_ref definition found among the container definition's
     * references, then appends it to the model and the cache.
     */
    public ReferenceValue addType_ref() {
      ReferenceValue newConfig = Autosar21Factory.eINSTANCE.createReferenceValue();
      ConfigReference cr = gce.findConfigReference(cType_definition.getDefinition().getReferences(), "Type_ref");
      newConfig.setDefinition(cr);
      cType_definition.getReferenceValues().add(newConfig);
      iType_ref.add(newConfig);
      return newConfig;
    }

      }

}
