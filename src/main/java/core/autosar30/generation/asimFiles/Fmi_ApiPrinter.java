/*
 * Prints one template pass per scalar leaf of component port data, grouped by direction (input or
 * output) and by AUTOSAR element kind (integer, real, boolean, string). The constructor takes the
 * full data definition list from the model description. Each FOR_ method filters that list,
 * resolves each definition's type and passes it to the recursive getSubElementsSuffixForType,
 * which flattens arrays and records into a map from name suffix to C access expression. For each
 * map entry the public fields SubElement, LeftHand, RightHand and data_type are set and then
 * printTemplate() is called, so at each call these fields hold the current element's values.
 */
package core.autosar30.generation.asimFiles;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar30.generation.ModelDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;

import util.autosar30.ASimModuleAPI.Atomic_component.Port_definition.Data_definition;
import util.autosar30.ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Input_definition;
import util.autosar30.ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Output_definition;
import util.autosar30.ASimModuleAPI.Type_definition;

public class Fmi_ApiPrinter extends TemplatePrinterWithUserCode {

	/**
	 * Supplies the data definitions and resolves type references, both for a whole definition and
	 * for array and record members.
	 */
	private ModelDescription modelDescription;

	/**
	 * Replaced in the constructor by the model description's list, which every FOR_ method walks
	 * in list order.
	 */
	private List<Data_definition> data_definitionList = new ArrayList<Data_definition>();

	/**
	 * Read from the JVM system property once per instance, when the object is created.
	 */
	public String author = System.getProperty("user.name");
	public String file_name;

	public String project;

	/**
	 * Written by the FOR_ methods as they iterate, so each field holds the value for the
	 * definition or sub-element being processed and is overwritten by the next one.
	 */
	public String SWC_port_data_name;
	public String Data_name_id;
	public String data_type;
	public String SubElement;
	public String LeftHand;
	public String RightHand;

	/**
	 * The project must be non-null, since its name is read here. The file name goes both to the
	 * superclass and to file_name.
	 */
	public Fmi_ApiPrinter(String fileName, IProject project,
			ModelDescription modelDescription) throws IOException {
		super(fileName);
		this.file_name = fileName;
		this.project = project.getName();
		this.modelDescription = modelDescription;
		data_definitionList = modelDescription.getAllDataDefinitionList();
	}

	/**
	 * Returns a new Date on each call, so the value reflects the time of that call, not the time
	 * of construction.
	 */
	public Date date() {
		return new Date();
	}

	/**
	 * Prints integer leaves of input data. A definition is used only if its type reference is
	 * non-empty and it has exactly one input definition. The first definition seen with a given
	 * data name id wins and later ones with that id are skipped. dataNameIdList is local and
	 * starts empty on each call.
	 */
	public void FOR_INPUT_INTEGERS() {
		List<String> dataNameIdList = new ArrayList<String>();
		for (Data_definition dd : data_definitionList) {
			if (!dd.getType_ref().isEmpty()) {
				// Assigned before the input-count check, so it also changes for definitions that
				// are then skipped.
				SWC_port_data_name = dd.getSWC_port_data_name();

				if (dd.getInput_definition().size() == 1) {
					Input_definition id = (Input_definition) dd.getInput_definition().get(0);
					Data_name_id = id.getData_name_id();
					if (!dataNameIdList.contains(Data_name_id)) {
						// The id is recorded before the type is examined, so a definition that
						// yields no leaves still blocks later definitions with the same id.
						dataNameIdList.add(Data_name_id);
						Type_definition type = modelDescription
								.findReferencedTypeDef(dd);
						String prefix = "";
						// Arrays and strings are accessed through pData directly, and all other
						// types through (*pData). For an array whose element type is named T,
						// data_type becomes T_internal, taken from the element type rather than
						// the array type. A string gives data_type long.
						if ("ArrayTypeImpl".equals(type.getAutosar_type())) {
							data_type = modelDescription
									.findReferencedTypeDef(type).getType_name()
									+ "_internal";
							prefix = "pData";
						} else if ("StringTypeImpl".equals(type
								.getAutosar_type())) {
							data_type = "long";
							prefix = "pData";
						} else {
							data_type = type.getType_name() + "_internal";
							prefix = "(*pData)";
						}

						// For a plain integer type the map has one entry, from the empty suffix to
						// (*pData). A record or array gives one entry per nested integer. A type
						// with no integer inside gives an empty map, so nothing is printed for it.
						Map<String, String> suffixesMap = getSubElementsSuffixForType(
								"", "IntegerTypeImpl", prefix, type);
						// HashMap key order is unspecified, so the leaves of one definition are
						// printed in no guaranteed order rather than in declaration order.
						for (String suffix : suffixesMap.keySet()) {
							// With port data name Speed and suffix _v_1 this gives
							// SubData_Speed_v_1. A plain scalar with an empty suffix gives just
							// SubData_Speed.
							SubElement = "SubData_" + SWC_port_data_name
									+ suffix;
							LeftHand = suffixesMap.get(suffix);
							// Both sides receive the same access expression.
							RightHand = LeftHand;
							printTemplate();
						}
					}

				}
			}
		}
	}

	/**
	 * Uses the same filtering, deduplication and type handling as FOR_INPUT_INTEGERS, but over
	 * definitions with exactly one output definition, and reads the id from that output
	 * definition.
	 */
	public void FOR_OUTPUT_INTEGERS() {
		List<String> dataNameIdList = new ArrayList<String>();
		for (Data_definition dd : data_definitionList) {
			if (!dd.getType_ref().isEmpty()) {
				SWC_port_data_name = dd.getSWC_port_data_name();

				if (dd.getOutput_definition().size() == 1) {
					Output_definition od = (Output_definition) dd.getOutput_definition().get(0);
					Data_name_id = od.getData_name_id();
					// This deduplication list is separate from the input methods' lists, so an id
					// already printed as input can be printed again here.
					if (!dataNameIdList.contains(Data_name_id)) {
						dataNameIdList.add(Data_name_id);
						Type_definition type = modelDescription
								.findReferencedTypeDef(dd);

						String prefix = "";
						if ("ArrayTypeImpl".equals(type.getAutosar_type())) {
							data_type = modelDescription
									.findReferencedTypeDef(type).getType_name()
									+ "_internal";
							prefix = "pData";
						} else if ("StringTypeImpl".equals(type
								.getAutosar_type())) {
							data_type = "long";
							prefix = "pData";
						} else {
							data_type = type.getType_name() + "_internal";
							prefix = "(*pData)";
						}

						Map<String, String> elemntNamesMap = getSubElementsSuffixForType(
								"", "IntegerTypeImpl", prefix, type);

						for (String suffix : elemntNamesMap.keySet()) {
							SubElement = "SubData_" + SWC_port_data_name
									+ suffix;
							LeftHand = elemntNamesMap.get(suffix);
							RightHand = LeftHand;
							printTemplate();
						}
					}

				}
			}
		}
	}

	/**
	 * Works like FOR_INPUT_INTEGERS, except that the wanted element kind is RealTypeImpl, so only
	 * real-typed leaves of the resolved type are printed.
	 */
	public void FOR_INPUT_REALS() {
		List<String> dataNameIdList = new ArrayList<String>();
		for (Data_definition dd : data_definitionList) {
			if (!dd.getType_ref().isEmpty()) {
				SWC_port_data_name = dd.getSWC_port_data_name();

				if (dd.getInput_definition().size() == 1) {
					Input_definition id = (Input_definition) dd.getInput_definition().get(0);
					Data_name_id = id.getData_name_id();
					if (!dataNameIdList.contains(Data_name_id)) {
						dataNameIdList.add(Data_name_id);
						Type_definition type = modelDescription
								.findReferencedTypeDef(dd);

						String prefix = "";
						if ("ArrayTypeImpl".equals(type.getAutosar_type())) {
							data_type = modelDescription
									.findReferencedTypeDef(type).getType_name()
									+ "_internal";
							prefix = "pData";
						} else if ("StringTypeImpl".equals(type
								.getAutosar_type())) {
							data_type = "long";
							prefix = "pData";
						} else {
							data_type = type.getType_name() + "_internal";
							prefix = "(*pData)";
						}

						// A top-level integer type gives an empty map here, because only real
						// leaves match.
						Map<String, String> suffixesMap = getSubElementsSuffixForType(
								"", "RealTypeImpl", prefix, type);

						for (String suffix : suffixesMap.keySet()) {
							SubElement = "SubData_" + SWC_port_data_name
									+ suffix;
							LeftHand = suffixesMap.get(suffix);
							RightHand = LeftHand;
							printTemplate();
						}
					}

				}
			}
		}
	}

	/**
	 * Output counterpart of FOR_INPUT_REALS: it requires exactly one output definition and prints
	 * real-typed leaves.
	 */
	public void FOR_OUTPUT_REALS() {
		List<String> dataNameIdList = new ArrayList<String>();
		for (Data_definition dd : data_definitionList) {
			if (!dd.getType_ref().isEmpty()) {
				SWC_port_data_name = dd.getSWC_port_data_name();

				if (dd.getOutput_definition().size() == 1) {
					Output_definition od = (Output_definition) dd.getOutput_definition().get(0);
					Data_name_id = od.getData_name_id();
					if (!dataNameIdList.contains(Data_name_id)) {
						dataNameIdList.add(Data_name_id);
						Type_definition type = modelDescription
								.findReferencedTypeDef(dd);

						String prefix = "";
						if ("ArrayTypeImpl".equals(type.getAutosar_type())) {
							data_type = modelDescription
									.findReferencedTypeDef(type).getType_name()
									+ "_internal";
							prefix = "pData";
						} else if ("StringTypeImpl".equals(type
								.getAutosar_type())) {
							data_type = "long";
							prefix = "pData";
						} else {
							data_type = type.getType_name() + "_internal";
							prefix = "(*pData)";
						}

						Map<String, String> elemntNamesMap = getSubElementsSuffixForType(
								"", "RealTypeImpl", prefix, type);
						for (String suffix : elemntNamesMap.keySet()) {
							SubElement = "SubData_" + SWC_port_data_name
									+ suffix;
							LeftHand = elemntNamesMap.get(suffix);
							RightHand = LeftHand;
							printTemplate();
						}
					}

				}
			}
		}
	}

	/**
	 * Input pass for boolean leaves, with the filtering and deduplication described for
	 * FOR_INPUT_INTEGERS.
	 */
	public void FOR_INPUT_BOOLEANS() {
		List<String> dataNameIdList = new ArrayList<String>();
		for (Data_definition dd : data_definitionList) {
			if (!dd.getType_ref().isEmpty()) {
				SWC_port_data_name = dd.getSWC_port_data_name();

				if (dd.getInput_definition().size() == 1) {
					Input_definition id = (Input_definition) dd.getInput_definition().get(0);
					Data_name_id = id.getData_name_id();
					if (!dataNameIdList.contains(Data_name_id)) {
						dataNameIdList.add(Data_name_id);
						Type_definition type = modelDescription
								.findReferencedTypeDef(dd);

						String prefix = "";
						if ("ArrayTypeImpl".equals(type.getAutosar_type())) {
							data_type = modelDescription
									.findReferencedTypeDef(type).getType_name()
									+ "_internal";
							prefix = "pData";
						} else if ("StringTypeImpl".equals(type
								.getAutosar_type())) {
							data_type = "long";
							prefix = "pData";
						} else {
							data_type = type.getType_name() + "_internal";
							prefix = "(*pData)";
						}

						Map<String, String> suffixesMap = getSubElementsSuffixForType(
								"", "BooleanTypeImpl", prefix, type);

						for (String suffix : suffixesMap.keySet()) {
							SubElement = "SubData_" + SWC_port_data_name
									+ suffix;
							LeftHand = suffixesMap.get(suffix);
							RightHand = LeftHand;
							printTemplate();
						}
					}

				}
			}
		}
	}

	/**
	 * Output pass for boolean leaves, under the single-output-definition rule.
	 */
	public void FOR_OUTPUT_BOOLEANS() {
		List<String> dataNameIdList = new ArrayList<String>();
		for (Data_definition dd : data_definitionList) {
			if (!dd.getType_ref().isEmpty()) {
				SWC_port_data_name = dd.getSWC_port_data_name();

				if (dd.getOutput_definition().size() == 1) {
					Output_definition od = (Output_definition) dd.getOutput_definition().get(0);
					Data_name_id = od.getData_name_id();
					if (!dataNameIdList.contains(Data_name_id)) {
						dataNameIdList.add(Data_name_id);
						Type_definition type = modelDescription
								.findReferencedTypeDef(dd);

						String prefix = "";
						if ("ArrayTypeImpl".equals(type.getAutosar_type())) {
							data_type = modelDescription
									.findReferencedTypeDef(type).getType_name()
									+ "_internal";
							prefix = "pData";
						} else if ("StringTypeImpl".equals(type
								.getAutosar_type())) {
							data_type = "long";
							prefix = "pData";
						} else {
							data_type = type.getType_name() + "_internal";
							prefix = "(*pData)";
						}

						Map<String, String> elemntNamesMap = getSubElementsSuffixForType(
								"", "BooleanTypeImpl", prefix, type);

						for (String suffix : elemntNamesMap.keySet()) {
							SubElement = "SubData_" + SWC_port_data_name
									+ suffix;
							LeftHand = elemntNamesMap.get(suffix);
							RightHand = LeftHand;
							printTemplate();
						}
					}

				}
			}
		}
	}

	/**
	 * Input pass for string leaves. A top-level string type gets data_type long and prefix pData
	 * and matches at once, giving one entry with an empty suffix and the access expression pData.
	 */
	public void FOR_INPUT_STRINGS() {
		List<String> dataNameIdList = new ArrayList<String>();
		for (Data_definition dd : data_definitionList) {
			if (!dd.getType_ref().isEmpty()) {
				SWC_port_data_name = dd.getSWC_port_data_name();

				if (dd.getInput_definition().size() == 1) {
					Input_definition id = (Input_definition) dd.getInput_definition().get(0);
					Data_name_id = id.getData_name_id();
					if (!dataNameIdList.contains(Data_name_id)) {
						dataNameIdList.add(Data_name_id);
						Type_definition type = modelDescription
								.findReferencedTypeDef(dd);

						String prefix = "";
						if ("ArrayTypeImpl".equals(type.getAutosar_type())) {
							data_type = modelDescription
									.findReferencedTypeDef(type).getType_name()
									+ "_internal";
							prefix = "pData";
						} else if ("StringTypeImpl".equals(type
								.getAutosar_type())) {
							data_type = "long";
							prefix = "pData";
						} else {
							data_type = type.getType_name() + "_internal";
							prefix = "(*pData)";
						}

						Map<String, String> elemntNamesMap = getSubElementsSuffixForType(
								"", "StringTypeImpl", prefix, type);

						for (String suffix : elemntNamesMap.keySet()) {
							SubElement = "SubData_" + SWC_port_data_name
									+ suffix;
							LeftHand = elemntNamesMap.get(suffix);
							RightHand = LeftHand;
							printTemplate();
						}
					}

				}
			}
		}
	}

	/**
	 * Output pass for string leaves, handled like FOR_INPUT_STRINGS but over output definitions.
	 */
	public void FOR_OUTPUT_STRINGS() {
		List<String> dataNameIdList = new ArrayList<String>();
		for (Data_definition dd : data_definitionList) {
			if (!dd.getType_ref().isEmpty()) {
				SWC_port_data_name = dd.getSWC_port_data_name();

				if (dd.getOutput_definition().size() == 1) {
					Output_definition od = (Output_definition) dd.getOutput_definition().get(0);
					Data_name_id = od.getData_name_id();
					if (!dataNameIdList.contains(Data_name_id)) {
						dataNameIdList.add(Data_name_id);
						Type_definition type = modelDescription
								.findReferencedTypeDef(dd);

						String prefix = "";
						if ("ArrayTypeImpl".equals(type.getAutosar_type())) {
							data_type = modelDescription
									.findReferencedTypeDef(type).getType_name()
									+ "_internal";
							prefix = "pData";
						} else if ("StringTypeImpl".equals(type
								.getAutosar_type())) {
							data_type = "long";
							prefix = "pData";
						} else {
							data_type = type.getType_name() + "_internal";
							prefix = "(*pData)";
						}

						Map<String, String> elemntNamesMap = getSubElementsSuffixForType(
								"", "StringTypeImpl", prefix, type);
						for (String suffix : elemntNamesMap.keySet()) {
							SubElement = "SubData_" + SWC_port_data_name
									+ suffix;
							LeftHand = elemntNamesMap.get(suffix);
							RightHand = LeftHand;
							printTemplate();
						}
					}

				}
			}
		}
	}

	/**
	 * Walks arrays and records down to the elements of the given AUTOSAR type.
	 * 
	 * @param suffix
	 *            name suffix collected so far
	 * @param type
	 *            AUTOSAR type of the wanted elements
	 * @param leftHand
	 *            access expression of the element, e.g. (*pData).field[0]
	 * @param type_definition
	 *            type definition of the current element
	 * @return map with (key, value) = (name of element suffix, left hand string of element)
	 */
	private Map<String, String> getSubElementsSuffixForType(String suffix,
			String type, String leftHand,
			Type_definition type_definition) {

		// Each call builds a new map and merges the children's maps into it with putAll, so a
		// later child with the same key replaces an earlier one.
		Map<String, String> suffixesMap = new HashMap<String, String>();
		// The match test comes first, so a type of the wanted kind is treated as a leaf and
		// recursion stops with the suffix and access expression built so far. Any kind that
		// neither matches nor is an array or record falls through to the final branch and
		// contributes an empty map.
		if (type.equals(type_definition.getAutosar_type())) {
			suffixesMap.put(suffix, leftHand);
			return suffixesMap;
		}

		else if ("ArrayTypeImpl".equals(type_definition.getAutosar_type())) {
			// The length comes from the first Nb_elements value. A
			// length of zero or less yields an empty map. For example, a record with field v of
			// two integers gives keys _v_0 and _v_1, mapped to (*pData).v[0] and (*pData).v[1].
			for (int i = 0; i < type_definition
					.getNb_elements().get(0).getValue().intValue(); i++) {
				// Each index appends _i to the suffix and [i] to the access expression. The
				// element type is resolved from the array's type definition. For an array of
				// arrays with prefix pData this gives keys like _0_1 with expressions like
				// pData[0][1].
				suffixesMap
						.putAll(getSubElementsSuffixForType(suffix + "_" + i,
								type, leftHand + "[" + i + "]",
								modelDescription
										.findReferencedTypeDef(type_definition)));
			}
			return suffixesMap;
		}

		else if ("RecordTypeImpl".equals(type_definition.getAutosar_type())) {
			// Each record member appends _name to the suffix and .name to the access expression.
			// The member's type is looked up by its index i, so member names and referenced types
			// are paired by position.
			for (int i = 0; i < type_definition.getRecord_element_name().size(); i++) {
				String child = type_definition
						.getRecord_element_name().get(i).getValue();

				suffixesMap.putAll(getSubElementsSuffixForType(suffix + "_"
						+ child, type, leftHand + "." + child,
						modelDescription.findReferencedTypeDef(
								type_definition, i)));
			}
			return suffixesMap;
		} else
			return suffixesMap;

	}

}
