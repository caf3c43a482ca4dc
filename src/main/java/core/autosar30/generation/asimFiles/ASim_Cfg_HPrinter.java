/*
 * Builds the values a header template needs from a model description and prints that template once
 * per distinct model item. The constructor stores the model's data definitions and then runs init,
 * which sums counts over atomic components and data definitions and reads project properties and
 * one preference. Each public FOR_ method sets one or more public fields and calls printTemplate,
 * so those fields hold the current item's values during each call. Duplicates are skipped using a
 * list that is local to each call. The subDataId counter and the ListTD4IntStruct record of
 * emitted types persist across calls for the printer's lifetime.
 */
package core.autosar30.generation.asimFiles;

import com.geensys.ab.asim.Activator;
import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar30.generation.ModelDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.preference.IPreferenceStore;

import util.autosar30.ASimModuleAPI.Atomic_component;
import util.autosar30.ASimModuleAPI.Atomic_component.Port_definition.Data_definition;
import util.autosar30.ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Input_definition;
import util.autosar30.ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Output_definition;
import util.autosar30.ASimModuleAPI.Atomic_component.Runnable;
import util.autosar30.ASimModuleAPI.Type_definition;
import util.autosar30.ModelAnalysis;
import util.common.FileManagement;

public class ASim_Cfg_HPrinter extends TemplatePrinterWithUserCode {
	public String file_name;
	public String project_name;
	/**
	 * Read by init, FOR_ALL_TYPEDEF, FOR_FREQ_UNIT and the sub-data and typedef helpers to find
	 * components, parameters and referenced types.
	 */
	private ModelDescription modelDescription;
	/**
	 * The empty list is replaced in the constructor by the model's full data definition list,
	 * which every data, input and output loop iterates.
	 */
	private List<Data_definition> data_definitionList = new ArrayList<Data_definition>();
	public String author = System.getProperty("user.name");
	public int Id;
	public int TickFreq;
	public int Log_Int;

	/**
	 * Starts at 2 and init adds each atomic component's runnable count, so components with 3 and 1
	 * runnables give Nb_Task 6 while Nb_Runnable gives 4.
	 */
	public int Nb_Task = 2;
	public int Nb_Runnable = 0;
	public int Nb_Input = 0;
	public int Nb_Output = 0;
	/**
	 * Nb_DataElements and Nb_ARRCC are both incremented once per data definition in init, so they
	 * are always equal after construction.
	 */
	public int Nb_DataElements = 0;
	public int Nb_ARRCC = 0;

	public double Coef;
	public String SWC_name;
	public String SWC_port_data_name;
	public String Runnable_name;
	public String Method_name;
	public String Data_name_id;
	public String Rte_api_method;
	public String simulatedComponent;
	public String LOG_LEVEL_DESCRIPTION;
	public String BSW_MACROS;
	public String BSW_MACRO;
	public String Global_OBS_Name;
	public String Internal_Structure;
	public String asim_project;
	public String SubElement;
	/**
	 * Sum over typed data definitions of their leaf counts from getNbSubElements, so the total
	 * matches the number of SubData entries a typed definition can expand to.
	 */
	public int Nb_PrimitiveElements = 0;
	public String guid;
	public String modelId;

	/**
	 * Types whose internal typedef has already been returned by getInternalStructure. The list is
	 * never cleared, so each type's text is produced once per printer even across repeated
	 * FOR_ALL_TYPEDEF calls.
	 */
	private List<Type_definition> ListTD4IntStruct = new ArrayList<Type_definition>();

	// This function creates an instance of TemplatePrinter which is able to read the original file and to save the
	// user code

	public ASim_Cfg_HPrinter(String fileName, IProject project, ModelDescription modelDescription) throws IOException {
		super(fileName);
		this.file_name = fileName;
		this.project_name = project.getName();
		this.modelDescription = modelDescription;
		// Must be assigned before init runs, because init iterates this list to count inputs,
		// outputs and leaf elements.
		data_definitionList = modelDescription.getAllDataDefinitionList();
		this.init(project);

		this.asim_project = project.getLocation().toPortableString();
	}

	// This function returns the current date

	public Date date() {
		return new Date();
	}

	/**
	 * Fills the counters and the project-derived strings once at construction; the counters start
	 * from their field initialisers, so calling this again would add to them.
	 */
	private void init(IProject project) {
		for (Atomic_component atomic : modelDescription.getMyVFB_Simu().getAtomic_component()) {

			Nb_Task = Nb_Task + atomic.getRunnable().size();

			Nb_Runnable = Nb_Runnable + atomic.getRunnable().size();
		}

		for (Data_definition data_definition : data_definitionList) {
			Nb_Input += data_definition.getInput_definition().size();
			Nb_Output += data_definition.getOutput_definition().size();
			Nb_DataElements++;
			Nb_ARRCC++;

			// Only definitions with a non-empty type reference add leaves; a record of two
			// integers adds 2, and an array of 3 integers adds 3.
			if (!data_definition.getType_ref().isEmpty()) {
				Type_definition actualType = this.modelDescription.findReferencedTypeDef(data_definition);
				Nb_PrimitiveElements += this.getNbSubElements(actualType);
			}
		}

		// The project property holds the component's absolute name, which is passed to getUuid to
		// look up the model's identifier.
		String absoluteName = FileManagement.getProperty(project, "SIMULATED_COMPONENT");
		// guid is the UUID of the model ...
		guid = ModelAnalysis.eINSTANCE.getUuid(project, absoluteName);

		simulatedComponent = FileManagement.getProperty(project, "SIMULATED_COMPONENT_SHORTNAME");
		// This value is used to identify the model
		modelId = simulatedComponent;

		IPreferenceStore prefStore = Activator.getInstance().getPreferenceStore();
		String desc = prefStore.getString("logLevelDescriptionPreference");
		LOG_LEVEL_DESCRIPTION = desc + "_LEVEL_DESC";

		BSW_MACROS = FileManagement.getProperty(project, "BSW_MACROS");

		Global_OBS_Name = FileManagement.getProperty(project, "SIMULATED_COMPONENT_SHORTNAME");
	}

	/**
	 * Prints one entry per runnable name across all components; when two components share a
	 * runnable name, only the first one is printed, with its Id.
	 */
	public void FOR_ALL_RUNNABLE() {
		List<String> LoopList = new ArrayList<String>();
		for (Atomic_component atomic : modelDescription.getMyVFB_Simu().getAtomic_component()) {
			for (Runnable runnable : atomic.getRunnable()) {
				Runnable_name = runnable.getRunnable_name();
				if (!LoopList.contains(Runnable_name)) {
					LoopList.add(Runnable_name);
					Id = runnable.getId();
					this.printTemplate();
				}
			}
		}
	}

	/**
	 * Deduplicates by input data name id, so the Id printed is that of the first input carrying
	 * each name.
	 */
	public void FOR_ALL_INPUT() {
		List<String> LoopList = new ArrayList<String>();
		for (Data_definition data_definition : data_definitionList) {
			for (Input_definition input_definition : data_definition.getInput_definition()) {
				Data_name_id = input_definition.getData_name_id();
				if (!LoopList.contains(Data_name_id)) {
					LoopList.add(Data_name_id);
					Id = input_definition.getId();
					this.printTemplate();
				}
			}
		}
	}

	/**
	 * Prints inputs only when the access type value is Read_Write, IRead_IWrite or
	 * Sender_Receiver. Any other value skips them. Inputs sharing a method name print once.
	 */
	public void FOR_ALL_SR_INPUT() {
		List<String> LoopList = new ArrayList<String>();
		for (Data_definition data_definition : data_definitionList) {
			for (Input_definition input_definition : data_definition.getInput_definition()) {
				if ("Read_Write".equals(data_definition.getPoint_access_type().getValue())
						|| "IRead_IWrite".equals(data_definition.getPoint_access_type().getValue())) {
					Method_name = input_definition.getMethod_name();
					if (!LoopList.contains(Method_name)) {
						LoopList.add(Method_name);
						this.printTemplate();
					}
				} else if ("Sender_Receiver".equals(data_definition.getPoint_access_type().getValue())) {
					Method_name = input_definition.getMethod_name();
					if (!LoopList.contains(Method_name)) {
						LoopList.add(Method_name);
						this.printTemplate();
					}
				}

			}
		}
	}

	/**
	 * Deduplicates outputs by data name id; as in FOR_ALL_OUTPUT's input counterpart, only the
	 * first output with a given name is printed.
	 */
	public void FOR_ALL_OUTPUT() {
		List<String> LoopList = new ArrayList<String>();
		for (Data_definition data_definition : data_definitionList) {
			for (Output_definition output_definition : data_definition.getOutput_definition()) {
				Data_name_id = output_definition.getData_name_id();
				Id = output_definition.getId();
				if (!LoopList.contains(Data_name_id)) {
					LoopList.add(Data_name_id);
					this.printTemplate();
				}
			}
		}
	}

	/**
	 * Same filter as FOR_ALL_SR_INPUT, applied to outputs: the three listed access types print,
	 * other values are skipped, and output methods are deduplicated by method name.
	 */
	public void FOR_ALL_SR_OUTPUT() {
		List<String> LoopList = new ArrayList<String>();
		for (Data_definition data_definition : data_definitionList) {
			for (Output_definition output_definition : data_definition.getOutput_definition()) {
				if ("Read_Write".equals(data_definition.getPoint_access_type().getValue())
						|| "IRead_IWrite".equals(data_definition.getPoint_access_type().getValue())) {
					Method_name = output_definition.getMethod_name();
					if (!LoopList.contains(Method_name)) {
						LoopList.add(Method_name);
						this.printTemplate();
					}
				} else if ("Sender_Receiver".equals(data_definition.getPoint_access_type().getValue())) {
					Method_name = output_definition.getMethod_name();
					if (!LoopList.contains(Method_name)) {
						LoopList.add(Method_name);
						this.printTemplate();
					}
				}
			}
		}
	}

	/**
	 * One entry per distinct port data name, keeping the first definition's Id.
	 */
	public void FOR_ALL_DATA() {
		List<String> LoopList = new ArrayList<String>();
		for (Data_definition data_definition : data_definitionList) {

			SWC_port_data_name = data_definition.getSWC_port_data_name();
			Id = data_definition.getId();
			if (!LoopList.contains(SWC_port_data_name)) {
				LoopList.add(SWC_port_data_name);
				this.printTemplate();
			}
		}
	}

	/**
	 * Kept as a field rather than reset per call, so a second FOR_ALL_SUB_DATA call continues
	 * numbering after the last Id of the first call.
	 */
	private int subDataId = 0;

	public void FOR_ALL_SUB_DATA() {
		List<String> LoopList = new ArrayList<String>();

		// get all primitive data elements (data belonging to a Data_definition with a type ref
		// and with exactly one input or one output definition)
		for (Data_definition data_definition : data_definitionList) {
			if (!data_definition.getType_ref().isEmpty()
					&& (data_definition.getInput_definition().size() == 1 || data_definition.getOutput_definition()
							.size() == 1)) {
				// get the Type definition
				Type_definition actualType = this.modelDescription.findReferencedTypeDef(data_definition);
				// This local variable hides the field of the same name, so the public
				// SWC_port_data_name field is not changed by this method.
				String SWC_port_data_name = data_definition.getSWC_port_data_name();
				if (!LoopList.contains(SWC_port_data_name)) {
					LoopList.add(SWC_port_data_name);

					// Example: port P typed as a record with integer field a and field b, an array
					// of 2 integers. This gives suffixes _a, _b_0 and _b_1, so SubData_P_a,
					// SubData_P_b_0 and SubData_P_b_1 print with Ids 0, 1 and 2.
					List<String> l = this.getSubElementsSuffix("", actualType);
					for (String suffix : l) {
						SubElement = "SubData_" + SWC_port_data_name + suffix;
						Id = subDataId++;
						this.printTemplate();
					}

				}
			}
		}
	}

	/**
	 * Counts primitive leaves recursively. Integer, char, real, boolean and string count as 1,
	 * since a string is a single leaf. An array multiplies its first Nb_elements value by its
	 * element's count. A record sums its fields. Any other kind counts 0. An array of 4 records
	 * each holding 2 reals gives 8.
	 */
	private int getNbSubElements(Type_definition type_definition) {
		int nbElems = 0;

		if ("IntegerTypeImpl".equals(type_definition.getAutosar_type())
				|| "CharTypeImpl".equals(type_definition.getAutosar_type())
				|| "RealTypeImpl".equals(type_definition.getAutosar_type())
				|| "BooleanTypeImpl".equals(type_definition.getAutosar_type())
				|| "StringTypeImpl".equals(type_definition.getAutosar_type())) {
			nbElems++;
		}

		else if ("ArrayTypeImpl".equals(type_definition.getAutosar_type())) {
			// The loop bound is the first Nb_elements entry, so that list must be non-empty for
			// array types.
			for (int i = 0; i < type_definition.getNb_elements().get(0).getValue().intValue(); i++) {
				Type_definition actualTypeDef = this.modelDescription.findReferencedTypeDef(type_definition);
				nbElems += this.getNbSubElements(actualTypeDef);
			}
		}

		else if ("RecordTypeImpl".equals(type_definition.getAutosar_type())) {

			for (int i = 0; i < type_definition.getRecord_element_name().size(); i++) {
				// The two-argument lookup resolves the type of the record field at index i, in the
				// same order as the record element names.
				Type_definition actualTypeDef = this.modelDescription.findReferencedTypeDef(type_definition, i);
				nbElems += this.getNbSubElements(actualTypeDef);
			}
		}
		return nbElems;
	}

	/**
	 * Walks the same cases as getNbSubElements, so the returned list's size equals that count for
	 * the same type. Arrays append _index and records append _fieldname to the inherited suffix,
	 * and a leaf returns that suffix unchanged.
	 */
	private List<String> getSubElementsSuffix(String suffix, Type_definition type_definition) {
		List<String> suffixes = new ArrayList<String>();

		if ("IntegerTypeImpl".equals(type_definition.getAutosar_type())
				|| "CharTypeImpl".equals(type_definition.getAutosar_type())
				|| "RealTypeImpl".equals(type_definition.getAutosar_type())
				|| "BooleanTypeImpl".equals(type_definition.getAutosar_type())
				|| "StringTypeImpl".equals(type_definition.getAutosar_type())) {
			suffixes.add(suffix);
		}

		else if ("ArrayTypeImpl".equals(type_definition.getAutosar_type())) {
			for (int i = 0; i < type_definition.getNb_elements().get(0).getValue().intValue(); i++) {
				Type_definition actualTypeDef = this.modelDescription.findReferencedTypeDef(type_definition);
				suffixes.addAll(this.getSubElementsSuffix(suffix + "_" + i, actualTypeDef));
			}
		}

		else if ("RecordTypeImpl".equals(type_definition.getAutosar_type())) {

			for (int i = 0; i < type_definition.getRecord_element_name().size(); i++) {
				String child = type_definition.getRecord_element_name().get(i).getValue();
				Type_definition actualTypeDef = this.modelDescription.findReferencedTypeDef(type_definition, i);
				suffixes.addAll(this.getSubElementsSuffix(suffix + "_" + child, actualTypeDef));
			}
		} else {
			// An unknown type kind yields an empty list, matching a count of 0.
			return suffixes;
		}
		return suffixes;
	}

	/**
	 * One entry per distinct RTE API method name, keeping the first definition's Id.
	 */
	public void FOR_ALL_RTE_API_METHOD() {
		List<String> LoopList = new ArrayList<String>();
		for (Data_definition data_definition : data_definitionList) {
			Rte_api_method = data_definition.getRte_api_method();
			Id = data_definition.getId();
			if (!LoopList.contains(Rte_api_method)) {
				LoopList.add(Rte_api_method);
				this.printTemplate();
			}
		}
	}

	/**
	 * Deduplicates by type name. Internal_Structure can be an empty string when the type was
	 * already emitted as a field or element of an earlier record or array.
	 */
	public void FOR_ALL_TYPEDEF() {
		List<String> LoopList = new ArrayList<String>();
		for (Type_definition type_definition : this.modelDescription.getMyVFB_Simu().getType_definition()) {
			if (!LoopList.contains(type_definition.getType_name())) {
				LoopList.add(type_definition.getType_name());
				Internal_Structure = getInternalStructure(type_definition);
				this.printTemplate();
			}
		}
	}

	/**
	 * Coef is the tick frequency converted to the stated unit's scale: 500 with kHz gives 0.5, and
	 * 500 with MHz gives 0.0005. Any other unit leaves Coef at its previous value, which is 0.0
	 * before the first assignment.
	 */
	public void FOR_FREQ_UNIT() {
		TickFreq = modelDescription.getMyVFB_Simu().getSimulation_parameters().getTick_frequency();
		if ("Hz".equals(modelDescription.getMyVFB_Simu().getSimulation_parameters().getFrequency_unit().getValue())) {
			Coef = 1. * TickFreq;
		}
		;
		if ("kHz".equals(modelDescription.getMyVFB_Simu().getSimulation_parameters().getFrequency_unit().getValue())) {
			Coef = 0.001 * TickFreq;
		}
		;
		if ("MHz".equals(modelDescription.getMyVFB_Simu().getSimulation_parameters().getFrequency_unit().getValue())) {
			Coef = 0.000001 * TickFreq;
		}
		;
		this.printTemplate();
	}

	/**
	 * BSW_MACROS must be non-null here. Brackets are removed and the text is split on commas with
	 * surrounding spaces, so "[A, B,,C]" prints A, B and C, and the empty piece is skipped.
	 */
	public void FOR_BSW() {
		String bswMacros = BSW_MACROS.replaceAll("\\[", "").replaceAll("\\]", "");
		for (String bswMacro : bswMacros.split("\\s*,\\s*"))
			if (!"".equals(bswMacro)) {
				BSW_MACRO = bswMacro;
				this.printTemplate();
			}
		;
	}

	/**
	 * Returns C typedefs naming each type with an _internal suffix. Integer and char map to long,
	 * boolean to short and real to double. A string maps to a long array of its Nb_elements.
	 * Records and arrays first prepend typedefs for component types not yet emitted, so
	 * dependencies appear before use.
	 */
	private String getInternalStructure(Type_definition type_definition) {
		if (!ListTD4IntStruct.contains(type_definition)) {
			// Marking the type before recursing stops a type from being emitted twice within one
			// record or array expansion.
			ListTD4IntStruct.add(type_definition);

			if ("IntegerTypeImpl".equals(type_definition.getAutosar_type())) {

				return "typedef long " + type_definition.getType_name() + "_internal;";
			}

			else if ("CharTypeImpl".equals(type_definition.getAutosar_type())) {
				return "typedef long " + type_definition.getType_name() + "_internal;";
			}

			else if ("BooleanTypeImpl".equals(type_definition.getAutosar_type())) {
				return "typedef short " + type_definition.getType_name() + "_internal;";
			}

			else if ("RealTypeImpl".equals(type_definition.getAutosar_type())) {
				return "typedef double " + type_definition.getType_name() + "_internal;";
			}

			else if ("RecordTypeImpl".equals(type_definition.getAutosar_type())) {

				String RecordEltName = "";

				for (int i = 0; i < type_definition.getRecord_element_name().size(); i++) {
					Type_definition local_type_definition = modelDescription.findReferencedTypeDef(type_definition, i);

					// Skips field types already emitted by an earlier call; the struct below still
					// refers to them by their _internal name.
					if (!ListTD4IntStruct.contains(local_type_definition)) {
						RecordEltName += this.getInternalStructure(local_type_definition) + "\n";
					}
				}

				RecordEltName += "typedef struct {\n";

				for (int i = 0; i < type_definition.getRecord_element_name().size(); i++) {
					Type_definition local_type_definition = modelDescription.findReferencedTypeDef(type_definition, i);
					RecordEltName += local_type_definition.getType_name() + "_internal " + type_definition.getRecord_element_name().get(i).getValue() + ";\n";
				}

				RecordEltName += "}" + type_definition.getType_name() + "_internal;";
				return RecordEltName;
			}

			else if ("ArrayTypeImpl".equals(type_definition.getAutosar_type())) {

				Type_definition local_type_definition = modelDescription.findReferencedTypeDef(type_definition);

				if (!ListTD4IntStruct.contains(local_type_definition)) {
					return this.getInternalStructure(local_type_definition) + "\n" + "typedef "
							+ local_type_definition.getType_name() + "_internal " + type_definition.getType_name()
							+ "_internal[" + type_definition.getNb_elements().get(0).getValue() + "];";
				}
				// The element type was already emitted, so only the array typedef is returned.
				return "typedef " + modelDescription.findReferencedTypeDef(type_definition).getType_name() + "_internal "
						+ type_definition.getType_name() + "_internal[" + type_definition.getNb_elements().get(0).getValue()
						+ "];";
			}

			else if ("StringTypeImpl".equals(type_definition.getAutosar_type())) {
				return "typedef long " + type_definition.getType_name() + "_internal[" + type_definition.getNb_elements().get(0).getValue()
						+ "];";
			}

		}
		// Reached for a type already in ListTD4IntStruct or for an unknown type kind, and returns
		// an empty string.
		return "";
	}

}
