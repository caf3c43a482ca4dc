package util.autosar30;
import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.EnumerationValue;
import autosar3x.ecucdescription.FunctionNameValue;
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
 * Typed wrapper over the Os module configuration; each nested class wraps one container kind and
 * keeps a link to the wrapper that owns it.
 */
public class OsModuleAPI extends GCEClass {

	/**
	 * One helper instance, shared by every wrapper class below, for container lookups, copying and
	 * parameter access.
	 */
	static GCE gce = new GCE();

	// ------------------------------------------------------
	// Container: OsAlarm
	// ------------------------------------------------------
	public static class OsAlarm extends GCEClass {

		// ------------------------------------------------------
		// Container: OsAlarmCallback
		// ------------------------------------------------------
		public static class OsAlarmCallback extends GCEClass {
			private Container cOsAlarmCallback;
			private OsAlarm iParent;

			/**
			 * Equality and hash follow the wrapped container, so two wrappers over the same
			 * container count as one. This lets remove() find this entry in the parent's list.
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

			/**
			 * No nested containers are wrapped for this kind, so this always returns a new empty
			 * list.
			 */
			public List<GCEClass> getContainers() {
				List<GCEClass> result = new ArrayList<GCEClass>();
				return result;
			}

			public Container getContainer() {
				return cOsAlarmCallback;
			}

			/**
			 * Builds one wrapper per matching child container of md, in lookup order; gives an
			 * empty list when none match.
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
			 * Copies this container and registers the copy with the same parent wrapper; the
			 * copy's short name gets the sibling count appended.
			 */
			public OsAlarmCallback duplicate() {
				Container newContainer = gce.copyContainer(getContainer());
				// The suffix is the sibling count read after the copy is made. For example, a
				// short name "Cb" with three siblings in the list gives "Cb3".
				int nb = 0;
				// A container with no parent container sits directly in the module configuration,
				// so its siblings are counted there.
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
			 * Detaches the container from whichever list holds it, top-level or nested, then drops
			 * this wrapper from the parent's cached list. Both steps are needed for the model and
			 * the wrapper view to agree.
			 */
			public OsAlarmCallback remove() {
				if (getContainer().getContainer() == null)
					getContainer().getModuleConfiguration().getContainers().remove(getContainer());
				else
					getContainer().getContainer().getSubContainers().remove(getContainer());
				iParent.getOsAlarmCallback().remove(this);
				return this;
			}

			private FunctionNameValue iOsAlarmCallbackName;

			/**
			 * Parameters are looked up once here and held; getters and setters work on these held
			 * values, not on fresh lookups.
			 */
			private void initialize(Container c, OsAlarm parent) {
				cOsAlarmCallback = c;
				iParent = parent;
				iOsAlarmCallbackName = gce.findFunctionNameParameter(c, "OsAlarmCallbackName");
			}

			public OsAlarm getParent() {
				return iParent;
			}

			public String getOsAlarmCallbackName() {
				return iOsAlarmCallbackName.getValue();
			}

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
			private Container cOsAlarmIncrementCounter;
			private OsAlarm iParent;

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
			 * Same copy-and-suffix rule as OsAlarmCallback.duplicate().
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

			public OsAlarmIncrementCounter remove() {
				if (getContainer().getContainer() == null)
					getContainer().getModuleConfiguration().getContainers().remove(getContainer());
				else
					getContainer().getContainer().getSubContainers().remove(getContainer());
				iParent.getOsAlarmIncrementCounter().remove(this);
				return this;
			}

			private ReferenceValue iOsAlarmIncrementCounterRef;

			private void initialize(Container c, OsAlarm parent) {
				cOsAlarmIncrementCounter = c;
				iParent = parent;
				iOsAlarmIncrementCounterRef = gce.findReferenceParameter(c, "OsAlarmIncrementCounterRef");
			}

			public OsAlarm getParent() {
				return iParent;
			}

			public Identifiable getOsAlarmIncrementCounterRef() {
				return iOsAlarmIncrementCounterRef.getValue();
			}

			public ReferenceValue getOsAlarmIncrementCounterRefReference() {
				return iOsAlarmIncrementCounterRef;
			}

			public void setOsAlarmIncrementCounterRef(Identifiable v) {
				iOsAlarmIncrementCounterRef.setValue(v);
			}
		}

		// ------------------------------------------------------
		// Container: OsAlarmSetEvent
		// ------------------------------------------------------
		public static class OsAlarmSetEvent extends GCEClass {
			private Container cOsAlarmSetEvent;
			private OsAlarm iParent;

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
			 * Same copy-and-suffix rule as OsAlarmCallback.duplicate().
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

			private void initialize(Container c, OsAlarm parent) {
				cOsAlarmSetEvent = c;
				iParent = parent;
				iOsAlarmSetEventRef = gce.findReferenceParameter(c, "OsAlarmSetEventRef");
				iOsAlarmSetEventTaskRef = gce.findReferenceParameter(c, "OsAlarmSetEventTaskRef");
			}

			public OsAlarm getParent() {
				return iParent;
			}

			public Identifiable getOsAlarmSetEventRef() {
				return iOsAlarmSetEventRef.getValue();
			}

			public ReferenceValue getOsAlarmSetEventRefReference() {
				return iOsAlarmSetEventRef;
			}

			public void setOsAlarmSetEventRef(Identifiable v) {
				iOsAlarmSetEventRef.setValue(v);
			}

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
			private Container cOsAlarmAutostart;
			private OsAlarm iParent;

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
			 * Same copy-and-suffix rule as OsAlarmCallback.duplicate().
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

			private void initialize(Container c, OsAlarm parent) {
				cOsAlarmAutostart = c;
				iParent = parent;
				iOsAlarmAlarmTime = gce.findIntegerParameter(c, "OsAlarmAlarmTime");
				// The autostart type is wrapped in its own enum object, which keeps both the
				// parameter and the recognised literal.
				iOsAlarmAutostartType = OsAlarmAutostartTypeEnum.createFrom(c);
				iOsAlarmCycleTime = gce.findIntegerParameter(c, "OsAlarmCycleTime");
				// All matching reference values are held in one list; the index used by the
				// accessors below is a position in this list.
				iOsAlarmAppModeRef = gce.findReferenceParameters(c, "OsAlarmAppModeRef");
			}

			public OsAlarm getParent() {
				return iParent;
			}

			/**
			 * Returns null when the parameter has no value. A value outside the int range is cut
			 * to its low 32 bits by intValue(), e.g. 4294967301 (2^32 + 5) reads as 5.
			 */
			public Integer getOsAlarmAlarmTime() {
				if (iOsAlarmAlarmTime.getValue() == null)
					return null;
				return iOsAlarmAlarmTime.getValue().intValue();
			}

			public IntegerValue getOsAlarmAlarmTimeParameter() {
				return iOsAlarmAlarmTime;
			}

			public void setOsAlarmAlarmTime(BigInteger v) {
				iOsAlarmAlarmTime.setValue(v);
			}

			/**
			 * Holds the enumeration parameter together with the literal it currently matches, so
			 * the string can be read without a fresh lookup.
			 */
			public static class OsAlarmAutostartTypeEnum extends GCEClass {
				private static String ABSOLUTE = "ABSOLUTE";
				private static String RELATIVE = "RELATIVE";

				private String value;
				private EnumerationValue iInstance;

				/**
				 * value stays null when the stored text is unset or is neither literal, so
				 * getValue() then returns null.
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

				public List<String> getEnums() {
					return Arrays.asList(ABSOLUTE, RELATIVE);
				}

				/**
				 * Compares the chosen literal only, not the parameter it came from.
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
				 * Only the two literals are accepted; any other string leaves both the cached
				 * value and the model parameter unchanged. The assignment inside the call keeps
				 * the two in step.
				 */
				public void setValue(String val) {
					if (val.equals(ABSOLUTE)) {
						iInstance.setValue(this.value = val);
					}
					if (val.equals(RELATIVE)) {
						iInstance.setValue(this.value = val);
					}
				}

			}

			public OsAlarmAutostartTypeEnum getOsAlarmAutostartType() {
				return iOsAlarmAutostartType;
			}

			public void setOsAlarmAutostartType(String v) {
				iOsAlarmAutostartType.setValue(v);
			}

			/**
			 * Returns null when unset; larger values are cut to int as in getOsAlarmAlarmTime().
			 */
			public Integer getOsAlarmCycleTime() {
				if (iOsAlarmCycleTime.getValue() == null)
					return null;
				return iOsAlarmCycleTime.getValue().intValue();
			}

			public IntegerValue getOsAlarmCycleTimeParameter() {
				return iOsAlarmCycleTime;
			}

			public void setOsAlarmCycleTime(BigInteger v) {
				iOsAlarmCycleTime.setValue(v);
			}

			public Identifiable getOsAlarmAppModeRef(int index) {
				return iOsAlarmAppModeRef.get(index).getValue();
			}

			public ReferenceValue getOsAlarmAppModeRefReference(int index) {
				return iOsAlarmAppModeRef.get(index);
			}

			/**
			 * Same held list as getOsAlarmAppModeRef().
			 */
			public List<ReferenceValue> getOsAlarmAppModeRefReferences() {
				return iOsAlarmAppModeRef;
			}

			public void setOsAlarmAppModeRef(int index, Identifiable v) {
				iOsAlarmAppModeRef.get(index).setValue(v);
			}

			/**
			 * Removes the reference at index from both the cached list and the container's
			 * reference values, so later indexes keep matching. A bad index throws before the
			 * model is touched.
			 */
			public void removeOsAlarmAppModeRef(int index) {
				ReferenceValue old = iOsAlarmAppModeRef.remove(index);
				cOsAlarmAutostart.getReferenceValues().remove(old);
			}

			/**
			 * Returns the held list itself. Adding or removing through it does not update the
			 * container's reference values, unlike addOsAlarmAppModeRef and
			 * removeOsAlarmAppModeRef.
			 */
			public List<ReferenceValue> getOsAlarmAppModeRef() {
				return iOsAlarmAppModeRef;
			}

			/**
			 * Creates an unset reference, binds it to the OsAlarmAppModeRef definition taken from
			 * the container's definition, and appends it to both lists so its index matches in
			 * each. The cast requires that definition to be a ParamConfContainerDef.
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
		private Container cOsAppMode;
		private OsModuleAPI iParent;

		@Override
		public boolean equals(Object o) {
			if (o instanceof OsAppMode) return cOsAppMode.equals(((OsAppMode) o).cOsAppMode);
			return false;
		}

		@Override
		public int hashCode() {
			return cOsAppMode.hashCode();
		}

		public List<GCEClass> getContainers() {
			List<GCEClass> result = new ArrayList<GCEClass>();
			return result;
		}

		public Container getContainer() {
			return cOsAppMode;
		}

		/**
		 * Top-level lookup that reads OsAppMode containers from the module configuration rather
		 * than from a parent container.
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
		 * Same naming rule as the nested duplicates: the suffix is the sibling count, counted in
		 * the module configuration when the container is top-level.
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
			// The copy is added to the module wrapper's cached list, so later lookups through
			// getParent() include it.
			getParent().getOsAppMode().add(newOsAppMode);
			return newOsAppMode;
		}

		public OsAppMode remove() {
			if (getContainer().getContainer() == null)
				getContainer().getModuleConfiguration().getContainers().remove(getContainer());
			else
				getContainer().getContainer().getSubContainers().remove(getContainer());
			iParent.getOsAppMode().remove(this);
			return this;
		}

		private IntegerValue iOsAppModeId;

		private void initialize(Container c, OsModuleAPI parent) {
			cOsAppMode = c;
			iParent = parent;
			iOsAppModeId = gce.findIntegerParameter(c, "OsAppModeId");
		}

		public OsModuleAPI getParent() {
			return iParent;
		}

		/**
		 * Returns null when unset; larger values are cut to int as in getOsAlarmAlarmTime().
		 */
		public Integer getOsAppModeId() {
			if (iOsAppModeId.getValue() == null)
				return null;
			return iOsAppModeId.getValue().intValue();
		}

		public IntegerValue getOsAppModeIdParameter() {
			return iOsAppModeId;
		}

		public void setOsAppModeId(BigInteger v) {
			iOsAppModeId.setValue(v);
		}
	}

}
