package util.autosar30;

import autosar3x.ecucdescription.BooleanValue;
import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.EnumerationValue;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OsModuleAPI extends GCEClass {  
   
   
   /**
    * A single shared GCE instance performs every lookup for all wrappers in this file.
    */
   static GCE gce = new GCE();
   
   
   
   //--------------------------
   // Container Os/OS
   //--------------------------
   public static class OsOS extends GCEClass {  
      
      
      //------------ Components (Sub-containers) --------------------------
      
      private Container cOsOS;
      private OsModuleAPI iParent;
      private OsHooks iOsHooks;
      private List<OsScalabilityClassEnum> iOsScalabilityClass;
      private BooleanValue iOsStackMonitoring;
      private OsStatusEnum iOsStatus;
      private BooleanValue iOsUseGetServiceId;
      private BooleanValue iOsUseParameterAccess;
      private BooleanValue iOsUseResScheduler;
      private List<ReferenceValue> iOsTimingProtectionGptChannelRef;
      private List<ReferenceValue> iOsTimingProtectionMcuClockRef;
      private ReferenceValue iOsTickMcuClockRef;
      
      /**
       * Two wrappers are equal when they wrap equal containers. hashCode uses the same container,
       * so the two stay consistent.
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
       * OsHooks is the only sub-container of OsOS, so the list always has exactly one entry.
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
       * Looks up the container named "OsOS" in the module configuration and wraps it.
       */
      private static OsOS createFrom(ModuleConfiguration md, OsModuleAPI parent) {
         OsOS obj = new OsOS ();
         Container c = gce.findContainer(md, "OsOS");
         obj.initialize(c, parent);
         return obj;
      }
      
      /**
       * Caches wrappers for every parameter and reference once. Later changes made directly on the
       * container are not reflected in these fields.
       */
      private void initialize(Container c, OsModuleAPI parent) {
         cOsOS = c;
         iParent = parent;
         // OsHooks receives this object as its parent, so OsHooks.getParent leads back here. Its
         // container is looked up inside c.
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
         return iParent;
      }

      //------------ Sub-container access --------------------------      
      
      public OsHooks getOsHooks() {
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
          * Builds one wrapper per OsScalabilityClass enumeration value found in the container, in
          * the order the lookup returns them. A stored string that matches none of SC1 to SC4, or
          * a null one, leaves value null, but the wrapper is still kept so indexes line up with
          * the model.
          */
         private static List<OsScalabilityClassEnum> createFrom(Container md) {
            List<OsScalabilityClassEnum> result = new ArrayList<OsScalabilityClassEnum>();
            List<EnumerationValue> evs = gce.findEnumParameters(md, "OsScalabilityClass");
            for (EnumerationValue ev : evs) {
               OsScalabilityClassEnum obj = new OsScalabilityClassEnum ();
               obj.iInstance = ev;
               String val = obj.iInstance.getValue();
               // The null checks come first so a missing string never reaches equals. The value is
               // assigned from the constant rather than from val.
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

         /**
          * Lists the allowed values in declaration order. Only these strings are accepted by
          * setValue.
          */
         public List<String> getEnums() {
            return Arrays.asList(SC1, SC2, SC3, SC4);
         }
         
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
          * val must not be null, because val.equals is called on it. A string other than the four
          * constants changes neither the cached value nor the model. A match updates both in one
          * assignment, so getValue and the EnumerationValue stay equal.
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
      
      public OsScalabilityClassEnum getOsScalabilityClass(int index) { return iOsScalabilityClass.get(index); } 
      public List<OsScalabilityClassEnum> getOsScalabilityClass(){ return iOsScalabilityClass; }                        
      /**
       * Index-based update. An unrecognised string leaves both the entry and the model unchanged.
       */
      public void setOsScalabilityClass(int index, String v) { iOsScalabilityClass.get(index).setValue(v); }                     
      
      /**
       * Removes the wrapper from the cache first, then its underlying EnumerationValue from the
       * container. An index out of range throws before the container is touched, so the two stay
       * in step.
       */
      public void removeOsScalabilityClass(int index) {
         OsScalabilityClassEnum old = iOsScalabilityClass.remove(index);
         cOsOS.getParameterValues().remove(old.iInstance);
      }
      
      /**
       * The new EnumerationValue gets its definition, is attached to the container and is appended
       * to the cache, so its index matches the new last position. Its value stays null until
       * setValue is called with one of the constants.
       */
      public OsScalabilityClassEnum addOsScalabilityClass() {
         EnumerationValue newConfig = Autosar3xFactory.eINSTANCE.createEnumerationValue(); 
         // Casts the container definition to ParamConfContainerDef. Any other definition type
         // throws ClassCastException before anything is added.
         ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef)cOsOS.getDefinition()).getParameters(), "OsScalabilityClass");
         newConfig.setDefinition(cp);
         cOsOS.getParameterValues().add(newConfig); 
         OsScalabilityClassEnum obj = new OsScalabilityClassEnum ();
         obj.iInstance = newConfig;
         iOsScalabilityClass.add(obj);
         return obj;
      }
         
      
      /**
       * Returns null when the parameter holds no value, so callers must not unbox it directly. The
       * same applies to every Boolean getter below.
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
          * Wraps the single OsStatus enumeration value. When its string is null the wrapper
          * returns early with value null, and an unrecognised string also leaves value null.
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
          * Same rule as the scalability class. val must be non-null, and only EXTENDED or STANDARD
          * are written through to the model.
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
      
      public OsStatusEnum getOsStatus() { return iOsStatus; }                                                                
      public void setOsStatus(String v) { iOsStatus.setValue(v); }                     
      
      public Boolean getOsUseGetServiceId() { if (iOsUseGetServiceId.getValue() == null) return null; return iOsUseGetServiceId.getValue(); }     
      public BooleanValue getOsUseGetServiceIdParameter() { return iOsUseGetServiceId; }                                 
      public void setOsUseGetServiceId(Boolean v) { iOsUseGetServiceId.setValue(v); }                    
      
      public Boolean getOsUseParameterAccess() { if (iOsUseParameterAccess.getValue() == null) return null; return iOsUseParameterAccess.getValue(); }     
      public BooleanValue getOsUseParameterAccessParameter() { return iOsUseParameterAccess; }                                 
      public void setOsUseParameterAccess(Boolean v) { iOsUseParameterAccess.setValue(v); }                    
      
      public Boolean getOsUseResScheduler() { if (iOsUseResScheduler.getValue() == null) return null; return iOsUseResScheduler.getValue(); }     
      public BooleanValue getOsUseResSchedulerParameter() { return iOsUseResScheduler; }                                 
      public void setOsUseResScheduler(Boolean v) { iOsUseResScheduler.setValue(v); }                    
      
      public Identifiable getOsTimingProtectionGptChannelRef(int index) { return iOsTimingProtectionGptChannelRef.get(index).getValue(); }            
      public ReferenceValue getOsTimingProtectionGptChannelRefReference(int index) { return iOsTimingProtectionGptChannelRef.get(index); }     
      /**
       * This returns the live cached list, the same one that getOsTimingProtectionGptChannelRef()
       * returns. Adding or removing through it bypasses the container, so use the add and remove
       * methods to keep both in step.
       */
      public List<ReferenceValue> getOsTimingProtectionGptChannelRefReferences() { return iOsTimingProtectionGptChannelRef; } 
      public void setOsTimingProtectionGptChannelRef(int index, Identifiable v) { iOsTimingProtectionGptChannelRef.get(index).setValue(v); }          
      
      /**
       * Removes the ReferenceValue from the cache and then the same object from the container's
       * reference values.
       */
      public void removeOsTimingProtectionGptChannelRef(int index) {
         ReferenceValue old = iOsTimingProtectionGptChannelRef.remove(index);
         cOsOS.getReferenceValues().remove(old);
      }
      
      public List<ReferenceValue> getOsTimingProtectionGptChannelRef(){ return iOsTimingProtectionGptChannelRef; }      
      
      /**
       * The reference is created with its definition and attached to the container before it is
       * cached. Its target stays unset until setOsTimingProtectionGptChannelRef is called with the
       * new index.
       */
      public ReferenceValue addOsTimingProtectionGptChannelRef() {
         ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue(); 
         ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef)cOsOS.getDefinition()).getReferences(), "OsTimingProtectionGptChannelRef");
         newConfig.setDefinition(cr);
         cOsOS.getReferenceValues().add(newConfig);          
         iOsTimingProtectionGptChannelRef.add(newConfig);
         return newConfig;
      }
      
      public Identifiable getOsTimingProtectionMcuClockRef(int index) { return iOsTimingProtectionMcuClockRef.get(index).getValue(); }            
      public ReferenceValue getOsTimingProtectionMcuClockRefReference(int index) { return iOsTimingProtectionMcuClockRef.get(index); }     
      public List<ReferenceValue> getOsTimingProtectionMcuClockRefReferences() { return iOsTimingProtectionMcuClockRef; } 
      public void setOsTimingProtectionMcuClockRef(int index, Identifiable v) { iOsTimingProtectionMcuClockRef.get(index).setValue(v); }          
      
      /**
       * Mirrors the GPT channel removal: the cache entry is removed first, then the same
       * ReferenceValue from the container.
       */
      public void removeOsTimingProtectionMcuClockRef(int index) {
         ReferenceValue old = iOsTimingProtectionMcuClockRef.remove(index);
         cOsOS.getReferenceValues().remove(old);
      }
      
      public List<ReferenceValue> getOsTimingProtectionMcuClockRef(){ return iOsTimingProtectionMcuClockRef; }      
      
      /**
       * Mirrors the GPT channel add. The new reference is attached to the container and cached,
       * and has no target until it is set by index.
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
       * Reads the target of the single OsTickMcuClockRef reference.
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
         private OsOS iParent;
         private BooleanValue iOsErrorHook;
         private BooleanValue iOsPostTaskHook;
         private BooleanValue iOsPreTaskHook;
         private List<BooleanValue> iOsProtectionHook;
         private BooleanValue iOsShutdownHook;
         private BooleanValue iOsStartupHook;
         
         /**
          * Equality and hash follow the wrapped container, as in OsOS.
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
          * OsHooks has no sub-containers, so this is always a fresh empty list.
          */
         public List<GCEClass> getContainers() {
            List<GCEClass> result = new ArrayList<GCEClass>(); 
            return result;
         } 

         public Container getContainer() {
            return cOsHooks;
         }
         
         /**
          * Looks up the sub-container named "OsHooks" under md and wraps it with its OsOS parent.
          */
         private static OsHooks createFrom(Container md, OsOS parent) {
            OsHooks obj = new OsHooks ();
            Container c = gce.findContainer(md, "OsHooks");
            obj.initialize(c, parent);
            return obj;
         }
         
         private void initialize(Container c, OsOS parent) {
            cOsHooks = c;
            iParent = parent;
            iOsErrorHook = gce.findBooleanParameter(c, "OsErrorHook");
            iOsPostTaskHook = gce.findBooleanParameter(c, "OsPostTaskHook");
            iOsPreTaskHook = gce.findBooleanParameter(c, "OsPreTaskHook");
            // OsProtectionHook may occur several times, so it is held as a list, unlike the other
            // hooks.
            iOsProtectionHook = gce.findBooleanParameters(c, "OsProtectionHook");
            iOsShutdownHook = gce.findBooleanParameter(c, "OsShutdownHook");
            iOsStartupHook = gce.findBooleanParameter(c, "OsStartupHook");
         }
         

         //------------ Base access --------------------------      
         
         public OsOS getParent() {
            return iParent;
         }

         //------------ Parameter access --------------------------
         
         
         public Boolean getOsErrorHook() { if (iOsErrorHook.getValue() == null) return null; return iOsErrorHook.getValue(); }     
         public BooleanValue getOsErrorHookParameter() { return iOsErrorHook; }                                 
         public void setOsErrorHook(Boolean v) { iOsErrorHook.setValue(v); }                    
         
         public Boolean getOsPostTaskHook() { if (iOsPostTaskHook.getValue() == null) return null; return iOsPostTaskHook.getValue(); }     
         public BooleanValue getOsPostTaskHookParameter() { return iOsPostTaskHook; }                                 
         public void setOsPostTaskHook(Boolean v) { iOsPostTaskHook.setValue(v); }                    
         
         public Boolean getOsPreTaskHook() { if (iOsPreTaskHook.getValue() == null) return null; return iOsPreTaskHook.getValue(); }     
         public BooleanValue getOsPreTaskHookParameter() { return iOsPreTaskHook; }                                 
         public void setOsPreTaskHook(Boolean v) { iOsPreTaskHook.setValue(v); }                    
         
         /**
          * Returns null when the indexed hook holds no value, and throws for an index outside the
          * list.
          */
         public Boolean getOsProtectionHook(int index) { if (iOsProtectionHook.get(index).getValue() == null) return null; return iOsProtectionHook.get(index).getValue(); }     
         public BooleanValue getOsProtectionHookParameter(int index) { return iOsProtectionHook.get(index); }                                 
         public List<BooleanValue> getOsProtectionHook(){ return iOsProtectionHook; }                        
         public void setOsProtectionHook(int index, Boolean v) { iOsProtectionHook.get(index).setValue(v); }                     
         
         /**
          * Removes the BooleanValue from the cache and then from the container's parameter values.
          * An out-of-range index throws before the model changes.
          */
         public void removeOsProtectionHook(int index) {
            ParameterValue old = iOsProtectionHook.remove(index);
            cOsHooks.getParameterValues().remove(old);
         }
         
         /**
          * Creates an OsProtectionHook value with its definition and adds it to both the container
          * and the cache. Its value is unset, so getOsProtectionHook on the new index returns null
          * until it is set.
          */
         public BooleanValue addOsProtectionHook() {
            BooleanValue newConfig = Autosar3xFactory.eINSTANCE.createBooleanValue(); 
            ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef)cOsHooks.getDefinition()).getParameters(), "OsProtectionHook");
            newConfig.setDefinition(cp);
            cOsHooks.getParameterValues().add(newConfig); 
            iOsProtectionHook.add(newConfig);
            return newConfig;
         }
            
         
         public Boolean getOsShutdownHook() { if (iOsShutdownHook.getValue() == null) return null; return iOsShutdownHook.getValue(); }     
         public BooleanValue getOsShutdownHookParameter() { return iOsShutdownHook; }                                 
         public void setOsShutdownHook(Boolean v) { iOsShutdownHook.setValue(v); }                    
         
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

}
