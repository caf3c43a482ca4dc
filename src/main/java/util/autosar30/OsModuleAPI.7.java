package util.autosar30;

import autosar3x.ecucdescription.BooleanValue;
import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.EnumerationValue;
import autosar3x.ecucdescription.IntegerValue;
import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.ecucdescription.ReferenceValue;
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

/**
 * Typed wrapper over an OS module configuration. Each nested class caches the parameters of one
 * container when it is built, so later model edits made outside these wrappers are not reflected.
 */
public class OsModuleAPI extends GCEClass {

	/**
	 * One helper shared by all wrappers for lookups, copies and new containers.
	 */
	static GCE gce = new GCE();

	/**
	 * One OsResource container with its property enum and two reference lists. It has no
	 * sub-containers.
	 */
	public static class OsResource extends GCEClass {

		private Container cOsResource;
		private OsModuleAPI iParent;

		private OsResourcePropertyEnum iOsResourceProperty;
		private List<ReferenceValue> iOsResourceAccessingApplication;
		private List<ReferenceValue> iOsResourceLinkedResourceRef;

		/**
		 * Two wrappers are equal when they wrap the same container, which lets remove(this) find
		 * the matching entry in the parent's list.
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
		 * Always empty, since OsResource has no sub-container wrappers.
		 */
		public List<GCEClass> getContainers() {
			List<GCEClass> result = new ArrayList<GCEClass>();
			return result;
		}

		public Container getContainer() {
			return cOsResource;
		}

		/**
		 * Builds one wrapper per container found under the name "OsResource", in the order
		 * findContainers returns them.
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
			// The sibling count is read after the copy is made. For example, if 3 containers sit
			// at that level when counted, a short name "Res" becomes "Res3".
			Container newContainer = gce.copyContainer(this.getContainer());
			int nb = 0;
			// A top-level container has no parent container, so its siblings are counted in the
			// module configuration instead.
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
			// Detaches the container from whichever list holds it, then drops the wrapper so the
			// parent's list matches the model.
			if(this.getContainer().getContainer() == null) {
				this.getContainer().getModuleConfiguration().getContainers().remove(this.getContainer());
			} else {
				this.getContainer().getContainer().getSubContainers().remove(this.getContainer());
			}
			this.getParent().getOsResource().remove(this);
			return this;
		}

		private void initialize(
				Container c,
				OsModuleAPI parent) {
			cOsResource = c;
			iParent = parent;

			// Parameters are looked up once here. Later reads go through these cached objects.
			iOsResourceProperty = OsResourcePropertyEnum.createFrom(c);
			iOsResourceAccessingApplication = gce.findReferenceParameters(
					c, "OsResourceAccessingApplication");
			iOsResourceLinkedResourceRef = gce.findReferenceParameters(
					c, "OsResourceLinkedResourceRef");

		}

		public OsModuleAPI getParent() {
			return iParent;
		}

		public static class OsResourcePropertyEnum extends GCEClass {
			private static String INTERNAL = "INTERNAL";
			private static String LINKED = "LINKED";
			private static String STANDARD = "STANDARD";

			private String value;
			private EnumerationValue iInstance;

			/**
			 * The value stays null when the model value is unset or is not one of the three known
			 * names.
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
			 * Names other than the three known ones are ignored, so neither the model nor the
			 * cached value changes. val must not be null.
			 */
			public void setValue(String val) {
				if(val.equals(INTERNAL)) {
					// The assignment and the model update happen together, keeping the cached
					// value and the model in step.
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
		public void setOsResourceProperty(String v) {
			iOsResourceProperty.setValue(v);
		}
		public Identifiable getOsResourceAccessingApplication(int index) {
			return iOsResourceAccessingApplication.get(index).getValue();
		}
		public ReferenceValue getOsResourceAccessingApplicationReference(int index) {
			return iOsResourceAccessingApplication.get(index);
		}
		/**
		 * This is the cached list itself, not a copy. Adding to it does not add a value to the
		 * container.
		 */
		public List<ReferenceValue> getOsResourceAccessingApplicationReferences() {
			return iOsResourceAccessingApplication;
		}
		public void setOsResourceAccessingApplication(int index,Identifiable v) {
			iOsResourceAccessingApplication.get(index).setValue(v);
		}
		/**
		 * The index refers to the cached list. The same object is then removed from the
		 * container's reference values.
		 */
		public void removeOsResourceAccessingApplication(int index) {
			ReferenceValue old = iOsResourceAccessingApplication.remove(index);
			cOsResource.getReferenceValues().remove(old);
		}
		public List<ReferenceValue> getOsResourceAccessingApplication() {
			return iOsResourceAccessingApplication;
		}

		/**
		 * The new reference has a definition but no target. It is added to both the container and
		 * the cached list so later indexes stay aligned.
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
		public void removeOsResourceLinkedResourceRef(int index) {
			ReferenceValue old = iOsResourceLinkedResourceRef.remove(index);
			cOsResource.getReferenceValues().remove(old);
		}
		public List<ReferenceValue> getOsResourceLinkedResourceRef() {
			return iOsResourceLinkedResourceRef;
		}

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
	 * One OsScheduleTable container with its autostart, expiry point and sync sub-containers,
	 * duration, repeat flag and references.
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
		 * Order is all autostart, then all expiry point, then all sync wrappers.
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
		 * Builds one wrapper per container found under the name "OsScheduleTable", in the order
		 * findContainers returns them.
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
			// Same naming rule as OsResource.duplicate: the sibling count, for example 5, is
			// appended to the copied short name.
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
			// The wrapper is removed by container equality, so any wrapper over the same container
			// matches.
			if(this.getContainer().getContainer() == null) {
				this.getContainer().getModuleConfiguration().getContainers().remove(this.getContainer());
			} else {
				this.getContainer().getContainer().getSubContainers().remove(this.getContainer());
			}
			this.getParent().getOsScheduleTable().remove(this);
			return this;
		}

		private void initialize(
				Container c,
				OsModuleAPI parent) {
			cOsScheduleTable = c;
			iParent = parent;

			// Sub-container wrappers get this table as parent, which their own add/remove methods
			// rely on.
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
		 * The new container is added to the model by addContainer and to the cached list here, so
		 * both stay the same length.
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
		 * The index refers to the cached list. Its container is then removed from this table's
		 * sub-containers.
		 */
		public void removeOsScheduleTableAutostart(int index) {
			Container old = iOsScheduleTableAutostart.remove(index).getContainer();
			cOsScheduleTable.getSubContainers().remove(old);
		}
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
		public void removeOsScheduleTableExpiryPoint(int index) {
			Container old = iOsScheduleTableExpiryPoint.remove(index).getContainer();
			cOsScheduleTable.getSubContainers().remove(old);
		}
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
		public void removeOsScheduleTableSync(int index) {
			Container old = iOsScheduleTableSync.remove(index).getContainer();
			cOsScheduleTable.getSubContainers().remove(old);
		}

		/**
		 * Returns null when the duration is unset. intValue keeps only the low 32 bits, so values
		 * outside int range wrap.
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
		 * Returns null when the repeat flag is unset.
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
		public void removeOsSchTblAccessingApplication(int index) {
			ReferenceValue old = iOsSchTblAccessingApplication.remove(index);
			cOsScheduleTable.getReferenceValues().remove(old);
		}
		public List<ReferenceValue> getOsSchTblAccessingApplication() {
			return iOsSchTblAccessingApplication;
		}

		/**
		 * The new reference has a definition but no target, and is added to both the container and
		 * the cached list.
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
		 * Single reference, unlike the list-valued accessing applications.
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
	}

}
