package util.autosar30;

import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.EnumerationValue;
import autosar3x.ecucdescription.FloatValue;
import autosar3x.ecucdescription.IntegerValue;
import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.ecucdescription.ParameterValue;
import autosar3x.ecucdescription.ReferenceValue;
import autosar3x.ecucdescription.StringValue;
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

public class OsModuleAPI extends GCEClass
{
  /**
   * A single shared instance serves every wrapper class in this file for model lookups and edits.
   */
  static GCE gce = new GCE();
  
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
    private List<FloatValue> iOsSecondsPerTick;
    private List<ReferenceValue> iOsCounterAccessingApplication;
    
    
    /**
     * Wrappers compare by the container they wrap. Two separately built wrappers of one container
     * are equal, and hashCode follows the same rule.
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
     * Drivers come first, then time constants. The returned list is new, so changing it leaves the
     * wrapper lists and the model untouched.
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
     * One wrapper per container found, in the order findContainers returns them. Each wrapper
     * builds its own children during initialize.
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
     * The copy's short name gets a numeric suffix equal to the size of the sibling list, read
     * after copying. For example, "OsCounter" with 3 siblings becomes "OsCounter3". A container
     * with no parent container counts the module's top-level containers instead.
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
      // The new wrapper is appended to the parent's live list, so the parent sees it without being
      // rebuilt.
      this.getParent().getOsCounter().add(newOsCounter);
      return newOsCounter;
    }
    
    /**
     * Removes the container from the model first, then drops the wrapper from the parent's list.
     * List.remove(Object) goes through equals, so any wrapper of the same container matches, not
     * only this instance.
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
     * Child wrappers are built from the container's current contents and receive this object as
     * parent. Parameter lookups happen once, so later edits made directly on the container are not
     * reflected here.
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
     * Creates the model container under this counter before wrapping it. The wrapper list and the
     * sub-containers then both gain the new entry.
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
     * The wrapper is removed by position in this wrapper list, and its container is then removed
     * by identity from the sub-containers. An out-of-range index throws before the model changes.
     */
    public void removeOsDriver(int index)
    {
      Container old = this.iOsDriver.remove(index).getContainer();
      this.cOsCounter.getSubContainers().remove(old);
    }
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
     * Same order as removeOsDriver: the wrapper is removed by index, then its container by
     * identity.
     */
    public void removeOsTimeConstant(int index)
    {
      Container old = this.iOsTimeConstant.remove(index).getContainer();
      this.cOsCounter.getSubContainers().remove(old);
    }
    /**
     * Returns null when the parameter holds no value. BigInteger.intValue keeps only the low 32
     * bits, so 4294967301 (2^32 + 5) reads back as 5.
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
     * Writes straight into the model parameter. No range check is done here.
     */
    public void setOsCounterMaxAllowedValue(BigInteger v)
    {
      this.iOsCounterMaxAllowedValue.setValue(v);
    }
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
    public static class OsCounterTypeEnum extends GCEClass
    {
      private static String HARDWARE = "HARDWARE";
      private static String SOFTWARE = "SOFTWARE";
      private String value;
      private EnumerationValue iInstance;
      
      /**
       * value stays null when the model holds no value or a literal other than the two known ones.
       * iInstance keeps the model entry either way.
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
       * Builds a new fixed-size list on each call. It cannot grow or shrink.
       */
      public List<String> getEnums()
      {
        return Arrays.asList(new String[]{HARDWARE, SOFTWARE});
      }

      /**
       * Both equals and hashCode read value, so they need an instance whose value was set to a
       * known literal.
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
       * Strings other than the two literals are ignored, and neither the cached value nor the
       * model changes. A null argument throws from val.equals.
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
    
    public void setOsCounterType(String v)
    {
      this.iOsCounterType.setValue(v);
    }
    /**
     * Returns null for an entry with no value. An out-of-range index throws
     * IndexOutOfBoundsException.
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
    
    /**
     * Returns the live list. Adding to or removing from it bypasses the container's parameter
     * values; use the add and remove methods to keep both in step.
     */
    public List<FloatValue> getOsSecondsPerTick()
    {
      return this.iOsSecondsPerTick;
    }
    
    public void setOsSecondsPerTick(int index, Double v)
    {
      this.iOsSecondsPerTick.get(index).setValue(v);
    }
    
    /**
     * The index counts only OsSecondsPerTick entries, not positions in the container's full
     * parameter list, which also holds the other parameters.
     */
    public void removeOsSecondsPerTick(int index)
    {
      ParameterValue old = this.iOsSecondsPerTick.remove(index);
      this.cOsCounter.getParameterValues().remove(old);
    }
    
    /**
     * The definition is looked up by name among the container definition's parameters. The cast
     * requires that definition to be a ParamConfContainerDef. The new entry is added to both the
     * model and the wrapper list, so their relative order stays aligned. It carries no value until
     * set, so the getter returns null for it.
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
     * Returns the element the reference points to, not the ReferenceValue itself. Use
     * getOsCounterAccessingApplicationReference for the latter.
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
     * The index counts only OsCounterAccessingApplication references among the container's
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
     * Same pattern as addOsSecondsPerTick, but for references. The new reference points to nothing
     * until setOsCounterAccessingApplication is called.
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
    
    
    public static class OsDriver extends GCEClass
    {
      private Container cOsDriver;
      private OsCounter iParent;
      private List<ReferenceValue> iOsGptChannelRef;
      
      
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
       * Same suffix rule as OsCounter.duplicate: the sibling count is appended to the copied short
       * name.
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
       * The cast requires the driver's definition to be a ParamConfContainerDef, and the
       * definition is matched by name.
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
    public static class OsTimeConstant extends GCEClass
    {
      private Container cOsTimeConstant;
      private OsCounter iParent;
      private StringValue iOsConstName;
      private FloatValue iOsTimeValue;
      
      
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
       * Same suffix rule as OsCounter.duplicate, applied to time constants.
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
       * Returns null when no value is set. Otherwise it is converted with doubleValue.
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
      
      public void setOsTimeValue(Double v)
      {
        this.iOsTimeValue.setValue(v);
      }
    }
  }
  public static class OsEvent extends GCEClass
  {
    private Container cOsEvent;
    private OsModuleAPI iParent;
    private List<IntegerValue> iOsEventMask;
    
    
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
     * Returns null when unset. Like the other integer getters, values beyond the int range keep
     * only their low 32 bits.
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
    
    public void setOsEventMask(int index, BigInteger v)
    {
      this.iOsEventMask.get(index).setValue(v);
    }
    
    /**
     * The index counts only OsEventMask entries, not the container's whole parameter list.
     */
    public void removeOsEventMask(int index)
    {
      ParameterValue old = this.iOsEventMask.remove(index);
      this.cOsEvent.getParameterValues().remove(old);
    }
    
    /**
     * The new mask is added to both the model and the wrapper list, and it stays empty until
     * setOsEventMask is called.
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
  public static class OsIsr extends GCEClass
  {
    private Container cOsIsr;
    private OsModuleAPI iParent;
    private List<OsIsrTimingProtection> iOsIsrTimingProtection;
    private IntegerValue iOsIsrPriority;
    private IntegerValue iOsIsrVectorAddress;
    private List<IntegerValue> iOsIsrStackSize;
    private OsIsrCategoryEnum iOsIsrCategory;
    private List<ReferenceValue> iOsIsrResourceRef;
    
    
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
     * One OsIsr wrapper per OsIsr container in the module, kept in lookup order.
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
  }
}
