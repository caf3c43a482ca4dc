package util.autosar30;
import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.FloatValue;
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
import java.util.List;

/**
 * Wrapper classes over the OS module configuration containers. Each wrapper holds one Container
 * and its parent wrapper, and keeps cached lists in step with the model.
 */
public class OsModuleAPI extends GCEClass {

    /**
     * One shared helper serves every wrapper for model lookup, copying and adding of containers.
     */
    static GCE gce =  new GCE();

    public static class OsTask extends GCEClass {

        /**
         * Wraps one OsTaskAutostart container of an OsTask and caches its OsTaskAppModeRef
         * reference values.
         */
        public static class OsTaskAutostart extends GCEClass {

            private Container cOsTaskAutostart;
            private OsTask iParent;
            private List<ReferenceValue> iOsTaskAppModeRef;

            /**
             * Equality and hash come only from the wrapped container. Two wrappers over one
             * container are equal, and that is what lets the parent's list remove(this) find the
             * entry. Both need initialize to have run first.
             */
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

            /**
             * It has no child container types, so this is always a new empty list.
             */
            public List<GCEClass> getContainers() {
                List<GCEClass> result = new ArrayList<GCEClass>();
                return result;
            }

            public Container getContainer() {
                return cOsTaskAutostart;
            }

            /**
             * Builds one wrapper per matching container, in the order findContainers returns them.
             * It gives an empty list when there is none.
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

            public OsTaskAutostart duplicate() {
                Container newContainer = gce.copyContainer(getContainer());
                int  nb = 0;
                // A container with no parent container is top level, so its siblings are the
                // module configuration's containers. Otherwise they are the parent container's
                // sub-containers. remove() uses the same test to pick the list to detach from.
                if (getContainer().getContainer() == null) {
                    nb = getContainer().getModuleConfiguration().getContainers().size();
                } else {
                    nb = getContainer().getContainer().getSubContainers().size();
                }
                // The copy's short name gets the sibling count as a suffix, so it differs from the
                // source. With three containers under the same parent, "OsTaskAutostart" becomes
                // "OsTaskAutostart3". The count is read after copyContainer returns.
                newContainer.setShortName(newContainer.getShortName() + nb);
                OsTaskAutostart newOsTaskAutostart = new OsTaskAutostart();
                newOsTaskAutostart.initialize(newContainer, getParent());
                // The new wrapper is appended to the parent's cached list so later
                // getOsTaskAutostart calls include it without a rescan.
                getParent().getOsTaskAutostart().add(newOsTaskAutostart);

                return newOsTaskAutostart;
            }

            public OsTaskAutostart remove() {
                if (getContainer().getContainer() == null) {
                    getContainer().getModuleConfiguration().getContainers().remove(getContainer());
                } else {
                    getContainer().getContainer().getSubContainers().remove(getContainer());
                }
                // The model entry is detached first, then the wrapper leaves the parent's list.
                // The wrapper is returned so the caller still holds the detached container.
                iParent.getOsTaskAutostart().remove(this);

                return this;
            }

            /**
             * The references are read once here into a cached list. The add and remove methods
             * keep that list in step with the container.
             */
            private void initialize(Container c, OsTask parent) {
                cOsTaskAutostart = c;
                iParent = parent;
                iOsTaskAppModeRef = gce.findReferenceParameters(c, "OsTaskAppModeRef");
            }

            public OsTask getParent() {
                return iParent;
            }

            public Identifiable getOsTaskAppModeRef(int index) {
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

            public void removeOsTaskAppModeRef(int index) {
                // The entry leaves the cached list first. A bad index throws there, before the
                // container's reference values are touched, so the two stay in step.
                ReferenceValue old = iOsTaskAppModeRef.remove(index);
                cOsTaskAutostart.getReferenceValues().remove(old);
            }

            /**
             * This returns the cached list itself, as getOsTaskAppModeRefReferences does. Editing
             * it directly bypasses the container; use the add and remove methods to keep both in
             * step.
             */
            public List<ReferenceValue> getOsTaskAppModeRef() {
                return iOsTaskAppModeRef;
            }

            public ReferenceValue addOsTaskAppModeRef() {
                ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
                // The definition must be a ParamConfContainerDef, or the cast throws. The new
                // value has its definition set but no target.
                ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef)cOsTaskAutostart.getDefinition()).getReferences(), "OsTaskAppModeRef");
                newConfig.setDefinition(cr);

                // Each new value goes into both the container and the cached list. Adding to only
                // one would put the index-based accessors out of step with the model.
                cOsTaskAutostart.getReferenceValues().add(newConfig);
                iOsTaskAppModeRef.add(newConfig);
                return newConfig;
            }

        }

        /**
         * Wraps one OsTaskTimingProtection container. It caches its OsTaskResourceLock children
         * and four float parameter lists, each of which may hold several values.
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
             * This is a fresh list each call, so changes to it do not reach iOsTaskResourceLock.
             */
            public List<GCEClass> getContainers() {
                List<GCEClass> result = new ArrayList<GCEClass>();
                result.addAll(iOsTaskResourceLock);
                return result;
            }

            public Container getContainer() {
                return cOsTaskTimingProtection;
            }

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

            public OsTaskTimingProtection remove() {
                if (getContainer().getContainer() == null) {
                    getContainer().getModuleConfiguration().getContainers().remove(getContainer());
                } else {
                    getContainer().getContainer().getSubContainers().remove(getContainer());
                }
                iParent.getOsTaskTimingProtection().remove(this);

                return this;
            }

            private void initialize(Container c, OsTask parent) {
                cOsTaskTimingProtection = c;
                iParent = parent;
                // The children are wrapped with this object as their parent, so their remove() and
                // duplicate() update this object's list.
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
             * addContainer creates the child container under this one. The wrapper is then
             * appended and initialized against it.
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
             * The wrapper and its container are removed together. An out-of-range index throws
             * before the model changes.
             */
            public void removeOsTaskResourceLock(int index) {
                Container old = iOsTaskResourceLock.remove(index).getContainer();
                cOsTaskTimingProtection.getSubContainers().remove(old);
            }

            public Double getOsTaskAllInterruptLockBudget(int index) {
                // An unset value comes back as null instead of being unboxed. A stored 0.5 comes
                // back as 0.5.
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

            /**
             * This writes through to the FloatValue in the model; a null argument is passed on as
             * is.
             */
            public void setOsTaskAllInterruptLockBudget(int index, Double v) {
                iOsTaskAllInterruptLockBudget.get(index).setValue(v);
            }

            /**
             * The value is dropped from the cached list and then from the container's parameter
             * values, matching what the add method inserted.
             */
            public void removeOsTaskAllInterruptLockBudget(int index) {
                ParameterValue old = iOsTaskAllInterruptLockBudget.remove(index);
                cOsTaskTimingProtection.getParameterValues().remove(old);
            }

            public FloatValue addOsTaskAllInterruptLockBudget() {
                FloatValue newConfig = Autosar3xFactory.eINSTANCE.createFloatValue();
                ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef)cOsTaskTimingProtection.getDefinition()).getParameters(), "OsTaskAllInterruptLockBudget");
                newConfig.setDefinition(cp);

                cOsTaskTimingProtection.getParameterValues().add(newConfig);
                iOsTaskAllInterruptLockBudget.add(newConfig);
                return newConfig;
            }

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

            public void removeOsTaskExecutionBudget(int index) {
                ParameterValue old = iOsTaskExecutionBudget.remove(index);
                cOsTaskTimingProtection.getParameterValues().remove(old);
            }

            public FloatValue addOsTaskExecutionBudget() {
                FloatValue newConfig = Autosar3xFactory.eINSTANCE.createFloatValue();
                ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef)cOsTaskTimingProtection.getDefinition()).getParameters(), "OsTaskExecutionBudget");
                newConfig.setDefinition(cp);

                cOsTaskTimingProtection.getParameterValues().add(newConfig);
                iOsTaskExecutionBudget.add(newConfig);
                return newConfig;
            }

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

            public void removeOsTaskOsInterruptLockBudget(int index) {
                ParameterValue old = iOsTaskOsInterruptLockBudget.remove(index);
                cOsTaskTimingProtection.getParameterValues().remove(old);
            }

            public FloatValue addOsTaskOsInterruptLockBudget() {
                FloatValue newConfig = Autosar3xFactory.eINSTANCE.createFloatValue();
                ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef)cOsTaskTimingProtection.getDefinition()).getParameters(), "OsTaskOsInterruptLockBudget");
                newConfig.setDefinition(cp);

                cOsTaskTimingProtection.getParameterValues().add(newConfig);
                iOsTaskOsInterruptLockBudget.add(newConfig);
                return newConfig;
            }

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

            public void removeOsTaskTimeFrame(int index) {
                ParameterValue old = iOsTaskTimeFrame.remove(index);
                cOsTaskTimingProtection.getParameterValues().remove(old);
            }

            public FloatValue addOsTaskTimeFrame() {
                FloatValue newConfig = Autosar3xFactory.eINSTANCE.createFloatValue();
                ConfigParameter cp = gce.findConfigParameter(((ParamConfContainerDef)cOsTaskTimingProtection.getDefinition()).getParameters(), "OsTaskTimeFrame");
                newConfig.setDefinition(cp);

                cOsTaskTimingProtection.getParameterValues().add(newConfig);
                iOsTaskTimeFrame.add(newConfig);
                return newConfig;
            }


            /**
             * Wraps one OsTaskResourceLock container. Unlike its parent's parameters, the budget
             * and the resource reference are held as one value each, not as lists.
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

                /**
                 * It has no child container types, so this is always a new empty list.
                 */
                public List<GCEClass> getContainers() {
                    List<GCEClass> result = new ArrayList<GCEClass>();
                    return result;
                }

                public Container getContainer() {
                    return cOsTaskResourceLock;
                }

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
                 * The same suffix rule as the other duplicate methods applies, and the copy joins
                 * the OsTaskTimingProtection parent's list.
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

                public OsTaskResourceLock remove() {
                    if (getContainer().getContainer() == null) {
                        getContainer().getModuleConfiguration().getContainers().remove(getContainer());
                    } else {
                        getContainer().getContainer().getSubContainers().remove(getContainer());
                    }
                    iParent.getOsTaskResourceLock().remove(this);

                    return this;
                }

                private void initialize(Container c, OsTaskTimingProtection parent) {
                    cOsTaskResourceLock = c;
                    iParent = parent;
                    // Each lookup here returns a single value, so the getters and setters below
                    // take no index.
                    iOsTaskResourceLockBudget = gce.findFloatParameter(c, "OsTaskResourceLockBudget");
                    iOsTaskResourceLockResourceRef = gce.findReferenceParameter(c, "OsTaskResourceLockResourceRef");
                }

                public OsTaskTimingProtection getParent() {
                    return iParent;
                }

                /**
                 * An unset budget returns null instead of failing on unboxing.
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

                public Identifiable getOsTaskResourceLockResourceRef() {
                    return iOsTaskResourceLockResourceRef.getValue();
                }

                public ReferenceValue getOsTaskResourceLockResourceRefReference() {
                    return iOsTaskResourceLockResourceRef;
                }

                public void setOsTaskResourceLockResourceRef(Identifiable v) {
                    iOsTaskResourceLockResourceRef.setValue(v);
                }

            }


        }

    }

}
