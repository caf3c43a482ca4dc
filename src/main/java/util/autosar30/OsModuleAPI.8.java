package util.autosar30;
import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.EnumerationValue;
import autosar3x.ecucdescription.IntegerValue;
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

public class OsModuleAPI extends GCEClass
{
	static GCE gce = new GCE();

	/**
	  * ECU OS Schedule Table Configuration
	*/	
	public static class OsScheduleTable extends GCEClass
	{
		/**
		  * ECU OS Schedule Table Autostart Configuration
		*/	
		public static class OsScheduleTableAutostart extends GCEClass
		{
			private Container cOsScheduleTableAutostart;
			private OsScheduleTable iParent;
			private IntegerValue iOsScheduleTableAbsValue;
			private OsScheduleTableAutostartTypeEnum iOsScheduleTableAutostartType;
			private IntegerValue iOsScheduleTableRelOffset;
			private List<ReferenceValue> iOsScheduleTableAppModeRef;

			@Override
			public boolean equals(Object o)
			{
				// Two wrappers are equal exactly when they wrap the same model container.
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
				// Autostart entries have no sub-containers, so this list is always empty.
				List<GCEClass> result = new ArrayList<GCEClass>();
				return result;
			}

			public Container getContainer() { return cOsScheduleTableAutostart; }

			/**
			 * Builds one wrapper per matching container found under md, in the order they are
			 * found, all sharing the given parent.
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
				Container newContainer = gce.copyContainer(getContainer());
				// the copy's short name gets the current number of sibling containers appended
				int nb=0;
				if (getContainer().getContainer() == null)
					nb = getContainer().getModuleConfiguration().getContainers().size();
				else
					nb = getContainer().getContainer().getSubContainers().size();
				// For example, with three sibling containers a copy of "Start" is named "Start3".
				newContainer.setShortName(newContainer.getShortName() + nb);

				OsScheduleTableAutostart newOsScheduleTableAutostart = new OsScheduleTableAutostart();
				// The copy gets this entry's parent and is added to the parent's autostart list,
				// so it is visible without reloading.
				newOsScheduleTableAutostart.initialize(newContainer, getParent());
				getParent().getOsScheduleTableAutostart().add(newOsScheduleTableAutostart);
				return newOsScheduleTableAutostart;
			}

			public OsScheduleTableAutostart remove()
			{
				// A container with no parent container sits directly in the module configuration,
				// so it is removed from there instead.
				if (getContainer().getContainer() == null)
					getContainer().getModuleConfiguration().getContainers().remove(getContainer());
				else
					getContainer().getContainer().getSubContainers().remove(getContainer());
				// Found by equals, which compares the wrapped container, so any wrapper over this
				// container is removed.
				iParent.getOsScheduleTableAutostart().remove(this);
				return this;
			}

			private void initialize(Container c, OsScheduleTable parent)
			{
				cOsScheduleTableAutostart = c;
				iParent = parent;
				iOsScheduleTableAbsValue = gce.findIntegerParameter(c, "OsScheduleTableAbsValue");
				iOsScheduleTableAutostartType = OsScheduleTableAutostartTypeEnum.createFrom(c);
				iOsScheduleTableRelOffset = gce.findIntegerParameter(c, "OsScheduleTableRelOffset");
				iOsScheduleTableAppModeRef = gce.findReferenceParameters(c, "OsScheduleTableAppModeRef");
			}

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
				private static String ABSOLUTE = "ABSOLUTE";
				private static String RELATIVE = "RELATIVE";
				private static String SYNCHRON = "SYNCHRON";
				private String value;
				private EnumerationValue iInstance;
				/**
				 * Leaves value null when the parameter is unset or holds a literal other than the
				 * three below; the later checks are separate ifs, not part of the else chain.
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

			public Identifiable getOsScheduleTableAppModeRef(int index) { return iOsScheduleTableAppModeRef.get(index).getValue(); }

			public ReferenceValue getOsScheduleTableAppModeRefReference(int index) { return iOsScheduleTableAppModeRef.get(index); }

			/**
			 * This is the live list, so changes to it do not reach the model container's reference
			 * values.
			 */
			public List<ReferenceValue> getOsScheduleTableAppModeRefReferences() { return iOsScheduleTableAppModeRef; }

			public void setOsScheduleTableAppModeRef(int index, Identifiable v) { iOsScheduleTableAppModeRef.get(index).setValue(v); }

			public void removeOsScheduleTableAppModeRef(int index)
			{
				// Throws IndexOutOfBoundsException for a bad index before the model container is
				// touched.
				ReferenceValue old = iOsScheduleTableAppModeRef.remove(index);
				// Also removed from the container's own references so the model and this list hold
				// the same entries.
				cOsScheduleTableAutostart.getReferenceValues().remove(old);
			}

			public List<ReferenceValue> getOsScheduleTableAppModeRef() { return iOsScheduleTableAppModeRef; }

			public ReferenceValue addOsScheduleTableAppModeRef()
			{
				ReferenceValue newConfig = Autosar3xFactory.eINSTANCE.createReferenceValue();
				// The definition is taken from this container's definition, which must be a
				// ParamConfContainerDef.
				ConfigReference cr = gce.findConfigReference(((ParamConfContainerDef)cOsScheduleTableAutostart.getDefinition()).getReferences(), "OsScheduleTableAppModeRef");
				newConfig.setDefinition(cr);
				// The new reference has no target until setOsScheduleTableAppModeRef is called.
				cOsScheduleTableAutostart.getReferenceValues().add(newConfig);
				iOsScheduleTableAppModeRef.add(newConfig);
				return newConfig;
			}

		}

	}

}
