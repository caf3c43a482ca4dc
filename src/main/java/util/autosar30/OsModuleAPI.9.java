package util.autosar30;
import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.IntegerValue;
import autosar3x.ecucdescription.ReferenceValue;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;

import com.geensys.ab.gce30.bswconfigapigen.java.GCE;
import com.geensys.ab.gce30.bswconfigapigen.java.GCEClass;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class OsModuleAPI extends GCEClass {

/**
 * One instance is shared by every wrapper in this file, so all lookups, copies and additions go
 * through the same object.
 */
static GCE gce = new GCE();

public static class OsScheduleTable extends GCEClass {

    /**
     * Wraps one expiry point container and caches wrappers for its event settings, task
     * activations and adjustable points. The cached lists must stay in step with the container's
     * sub containers, so edits should go through the add, remove and duplicate methods here.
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
         * Returns a new list each call, in this order: event settings, then task activations, then
         * adjustable points. Changing it does not change the cached lists.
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
         * Builds one wrapper per matching container under md, in the order the lookup returns
         * them. An empty lookup gives an empty list, never null.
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
         * The copy's short name gets the current sibling count appended. For example, "EP" with 3
         * siblings becomes "EP3". The count is read after the copy call, from the module
         * configuration for a top-level container, otherwise from the parent container.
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
            // The new wrapper is appended to the parent's cached list, or the parent would not see
            // the copy.
            newOsScheduleTableExpiryPoint.initialize(newContainer, getParent());
            getParent().getOsScheduleTableExpiryPoint().add(newOsScheduleTableExpiryPoint);
            return newOsScheduleTableExpiryPoint;
        }
        /**
         * A container with no parent container is held by the module configuration's list, so it
         * must be removed there. Any other container is removed from its parent's sub containers.
         */
        public OsScheduleTableExpiryPoint remove() {
            if (getContainer().getContainer() == null) {
            	getContainer().getModuleConfiguration().getContainers().remove(getContainer());
            } else {
            	getContainer().getContainer().getSubContainers().remove(getContainer());
            }
            // Found by equals, which compares containers, so any wrapper around the same container
            // is removed.
            iParent.getOsScheduleTableExpiryPoint().remove(this);
            return this;
        }
        /**
         * Container and parent are set before the child lists are built, because each child
         * wrapper keeps this object as its parent.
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
         * The model container is created first, then wrapped. The wrapper's container is set
         * directly and then again by initialize, which also links the parent.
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
   * index counts positions in the cached list, which follows the lookup order at build time. An
   * index out of range throws before the model is touched.
   */
  public void removeOsScheduleTableEventSetting(int index) {
            Container old = this.iOsScheduleTableEventSetting.remove(index).getContainer();
            cOsScheduleTableExpiryPoint.getSubContainers().remove(old);
        }

        public OsScheduleTableTaskActivation addOsScheduleTableTaskActivation() {
            Container cont = gce.addContainer(cOsScheduleTableExpiryPoint,"OsScheduleTableTaskActivation");
            OsScheduleTableTaskActivation obj = new OsScheduleTableTaskActivation();
            this.iOsScheduleTableTaskActivation.add(obj);
            obj.cOsScheduleTableTaskActivation=cont;
            obj.initialize(cont, this);
            return obj;
        }
  public void removeOsScheduleTableTaskActivation(int index) {
            Container old = this.iOsScheduleTableTaskActivation.remove(index).getContainer();
            cOsScheduleTableExpiryPoint.getSubContainers().remove(old);
        }

        public OsScheduleTblAdjustableExpPoint addOsScheduleTblAdjustableExpPoint() {
            Container cont = gce.addContainer(cOsScheduleTableExpiryPoint,"OsScheduleTblAdjustableExpPoint");
            OsScheduleTblAdjustableExpPoint obj = new OsScheduleTblAdjustableExpPoint();
            this.iOsScheduleTblAdjustableExpPoint.add(obj);
            obj.cOsScheduleTblAdjustableExpPoint=cont;
            obj.initialize(cont, this);
            return obj;
        }
  public void removeOsScheduleTblAdjustableExpPoint(int index) {
            Container old = this.iOsScheduleTblAdjustableExpPoint.remove(index).getContainer();
            cOsScheduleTableExpiryPoint.getSubContainers().remove(old);
        }


        /**
         * Returns null when no value is set. A value beyond the int range keeps only its low 32
         * bits, so 2^32 + 5 reads as 5.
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
           * The value is passed on unchanged, with no range check, so it may not fit the int
           * returned by the getter.
           */
          public void setOsScheduleTblExpPointOffset(BigInteger v) {
             this.iOsScheduleTblExpPointOffset.setValue(v);
        }

        /**
         * Wraps one event setting container with its two references. It has no child containers.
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
        /**
         * Always an empty, fresh list, since this container type has no wrapped children.
         */
        public List<GCEClass> getContainers() {
            List<GCEClass> result = new ArrayList<GCEClass>();

            return result;
        }

        public Container getContainer() {
            return cOsScheduleTableEventSetting;
        }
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
         * Same naming rule as the expiry point copy: the short name plus the sibling count. The
         * result is added to the owning expiry point's list.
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
         * Removes the container from its owner in the model, then the wrapper from the parent's
         * cached list, matched by container.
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
             * Returns the referenced element itself, not the reference parameter. Use the
             * ...Reference accessor to reach the parameter.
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
         * Wraps one task activation container holding a single task reference. It has no child
         * containers.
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
         * Suffixes the copy's short name with the sibling count and registers it with the owning
         * expiry point.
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
         * The container leaves the model first, then the wrapper leaves the parent's cached list.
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
        private void initialize(Container c, OsScheduleTableExpiryPoint parent) {
            this.cOsScheduleTableTaskActivation = c;
            this.iParent = parent;
            this.iOsScheduleTableActivateTaskRef = gce.findReferenceParameter(c, "OsScheduleTableActivateTaskRef");
        }
        public OsScheduleTableExpiryPoint getParent() {
            return iParent;
        }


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
         * Wraps one adjustable expiry point container with its max advance and max retard
         * integers. It has no child containers.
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
         * Same naming and registration as the other duplicate methods: short name plus sibling
         * count, added to the parent's list.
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
         * The same two-step removal as its siblings: from the model owner first, then from the
         * parent's cached list.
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
             * Returns null when unset. Larger values are truncated to the low 32 bits by intValue.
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
             * Same null and truncation behaviour as the max advance getter.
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

}
}
