/*
 * Generates C source text for a simulator scenario API from the data definitions of a model
 * description. Each FOR_ method walks the data definition list, skips or deduplicates entries,
 * fills the public string fields, and calls the inherited printTemplate once per kept item. The
 * private generators checkData, codeToSetData, codeToGetData and copy recurse over a type
 * definition: scalars become direct statements or blocks, arrays and strings become indexed C
 * loops, and records become per-member code. Two pieces of state tie calls together:
 * dataDefinition is set by FOR_ALL_DATA_DEF_FOR_SET for IF_INPUT and IF_NOT_INPUT, and
 * returnCodeExist is set by FOR_ALL_RETURNCODE and read and cleared by IF_RETURN_CODE_EXISTS.
 */
package core.autosar30.generation.asimFiles;

import autosar3x.ecucdescription.BooleanValue;
import autosar3x.ecucdescription.StringValue;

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
import util.autosar30.ASimModuleAPI.Type_definition;

/**
 * The public fields are the values handed out around each printTemplate call; each FOR_ or IF_
 * method overwrites only the fields it needs just before printing, so any other field keeps
 * whatever the last call left in it.
 */
public class ASim_IsnScen_ApiPrinter extends TemplatePrinterWithUserCode {
	private ModelDescription modelDescription;
	/**
	 * The empty list is replaced in the constructor by the model description's list, which every
	 * FOR_ loop then iterates directly.
	 */
	private List<Data_definition> data_definitionList = new ArrayList<Data_definition>();
	
	/**
	 * Read from the JVM system property once, when the printer is constructed.
	 */
	public String author = System.getProperty("user.name");
	public String file_name;
	public String project;
	public String SWC_port_data_name;
	public String Data_name_id;
	public String DataCheck;
	public String setData;
	public String setData2;
	public String Rte_api_method;
	public String Com_error_macro;
	public String getData;
	public String data_type;
	public String data_type2;
	public String internal_data_type;
	public String basic_internal_data_type;
	public String copyData;
	public String copyData2;
	public String ProviderMethod;
	public String pointer;
	public String addr;
	public String SubElement;
	public String LeftHand;
	public String RightHand;

	/**
	 * project and modelDescription are dereferenced here, so both must be non-null; fileName goes
	 * both to the superclass and to file_name.
	 */
	public ASim_IsnScen_ApiPrinter(String fileName, IProject project, ModelDescription modelDescription) throws IOException {
		super(fileName);
		this.file_name = fileName;
		this.project = project.getName();
		this.modelDescription = modelDescription;
		data_definitionList = modelDescription.getAllDataDefinitionList();
	}
	
	/**
	 * Returns a new Date on every call, so two calls in one run can differ.
	 */
	public Date date() {
		return new Date();
	}
	
	/**
	 * Prints once per distinct referenced type, setting the conversion code for that type: getData
	 * writes pData into the string table strData, setData parses strData back into pData, and
	 * copyData copies pData1 into pData2.
	 */
	public void FOR_ALL_TYPES() { 
		List<String> definedTypes = new ArrayList<String>();
		for (Data_definition dd : data_definitionList) {
			// Definitions without a type reference are skipped before findReferencedTypeDef is
			// asked for their type.
			if(dd.getType_ref().isEmpty()) continue;
			Type_definition type = modelDescription.findReferencedTypeDef(dd);
			// Deduplication is by the type's container short name, so when several data
			// definitions share one type only the first one encountered drives the output.
			if(definedTypes.contains(type.getContainer().getShortName())) continue;
			definedTypes.add(type.getContainer().getShortName());
			
			// Array and string types are addressed as plain pData with an empty pointer marker;
			// the final branch addresses other types through (*pData) and sets pointer to "*".
			if ("ArrayTypeImpl".equals(type.getAutosar_type())) {
				data_type = modelDescription.findReferencedTypeDef(dd).getType_name();
				getData = codeToGetData("strData", "pData", 0, "", type, 0, "\t");
				setData = codeToSetData("pData", "strData", 0, "", type, 0, "\t");	
				copyData = copy("pData2", "pData1", 0, type, "\t");
				// copyData2 is built from the same arguments as copyData, so the two strings are
				// always identical.
				copyData2 = copy("pData2", "pData1", 0, type, "\t");
				data_type2 = modelDescription.findReferencedTypeDef(dd).getType_name() + "_internal";
				setData2 = codeToSetData("pData", "strData", 0, "", type, 0, "\t");
				pointer = "";
			}else
				if ("StringTypeImpl".equals(type.getAutosar_type())) {
					data_type = modelDescription.findReferencedTypeDef(dd).getType_name();
					getData = codeToGetData("strData", "pData", 0, "", type, 0, "\t");
					setData = codeToSetData("pData", "strData", 0, "", type, 0, "\t");	
					copyData = copy("pData2", "pData1", 0, type, "\t");
					copyData2 = copy("pData2", "pData1", 0, type, "\t");
					data_type2 = modelDescription.findReferencedTypeDef(dd).getType_name() + "_internal";
					setData2 = codeToSetData("pData", "strData", 0, "", type, 0, "\t");
					pointer = "";
				}
			else {
				data_type = modelDescription.findReferencedTypeDef(dd).getType_name();
				getData = codeToGetData("strData", "(*pData)", 0, "", type, 0, "\t");
				setData = codeToSetData("(*pData)", "strData", 0, "", type, 0, "\t");	
				copyData = copy("(*pData2)", "(*pData1)", 0, type, "\t");
				copyData2 = copy("(*pData2)", "(*pData1)", 0, type, "\t");
				data_type2 = modelDescription.findReferencedTypeDef(dd).getType_name() + "_internal";
				// Here setData2 reuses setData; the array and string branches recompute it with
				// the same arguments, so in every branch it equals setData.
				setData2 = setData;
				pointer = "*";
			}
			printTemplate();
		}
	}
		
	/**
	 * For each data definition with a type reference and exactly one input definition, prints once
	 * per integer leaf of its type; a Data_name_id already seen in this call is skipped, so the
	 * first definition with a given id wins.
	 */
	public void FOR_INTEGERS() {
		List<String> dataNameIdList = new ArrayList<String>();
		for (Data_definition dd : data_definitionList) {
			if(dd.getType_ref().isEmpty()) continue;
			// Set before the input-definition check, so the field also changes for definitions
			// that are then skipped.
			SWC_port_data_name = dd.getSWC_port_data_name();
			if(dd.getInput_definition().size()==1){
				Input_definition id = dd.getInput_definition().get(0);
				Data_name_id = id.getData_name_id();
				if(dataNameIdList.contains(Data_name_id)) continue;
				dataNameIdList.add(Data_name_id);
				Type_definition type = modelDescription.findReferencedTypeDef(dd);
				String prefix = "";
				// data_type is the array's referenced type name plus "_internal" for arrays,
				// "long" for strings, and the type's own name plus "_internal" otherwise; the
				// prefix follows the same pointer rule as FOR_ALL_TYPES.
				if ("ArrayTypeImpl".equals(type.getAutosar_type())){
					data_type = modelDescription.findReferencedTypeDef(type).getType_name()+"_internal";
					prefix = "pData";
				}else if ("StringTypeImpl".equals(type.getAutosar_type())) {
					data_type = "long";
					prefix = "pData";
				}else{
					data_type = type.getType_name()+"_internal";
					prefix = "(*pData)";
				}
				// Example: a record named with members a (integer) and b (array of 2 integers)
				// under prefix (*pData) yields _a to (*pData).a, _b_0 to (*pData).b[0] and _b_1 to
				// (*pData).b[1]; a plain integer type yields one empty suffix mapped to (*pData).
				Map<String, String> suffixesMap = getSubElementsSuffixForType("", "IntegerTypeImpl", prefix, type);
				// Iteration follows HashMap order, not member order, so the printed sub-elements
				// may come out in any order.
				for (String suffix : suffixesMap.keySet()) {
					// For port data Speed and suffix _b_0 this gives SubData_Speed_b_0.
					SubElement = "SubData_" + SWC_port_data_name + suffix;
					// Both sides receive the same C access expression.
					RightHand = LeftHand = suffixesMap.get(suffix);
					printTemplate();
				}
			}
		}
	}
	
	/**
	 * Same walk, filters and deduplication as FOR_INTEGERS, but selecting leaves of RealTypeImpl.
	 */
	public void FOR_REALS() {
		List<String> dataNameIdList = new ArrayList<String>();
		for (Data_definition dd : data_definitionList) {
			if(dd.getType_ref().isEmpty()) continue;
			SWC_port_data_name = dd.getSWC_port_data_name();
			if(dd.getInput_definition().size()==1){
				Input_definition id = dd.getInput_definition().get(0);
				Data_name_id = id.getData_name_id();
				if(dataNameIdList.contains(Data_name_id)) continue;
				dataNameIdList.add(Data_name_id);
				Type_definition type = modelDescription.findReferencedTypeDef(dd);
				String prefix = "";
				if ("ArrayTypeImpl".equals(type.getAutosar_type())){
					data_type = modelDescription.findReferencedTypeDef(type).getType_name()+"_internal";
					prefix = "pData";
				}else if ("StringTypeImpl".equals(type.getAutosar_type())) {
					data_type = "long";
					prefix = "pData";
				}else{
					data_type = type.getType_name()+"_internal";
					prefix = "(*pData)";
				}
				Map<String, String> suffixesMap = getSubElementsSuffixForType("", "RealTypeImpl", prefix, type);
				for (String suffix : suffixesMap.keySet()) {
					SubElement = "SubData_" + SWC_port_data_name + suffix;
					RightHand = LeftHand = suffixesMap.get(suffix);
					printTemplate();
				}
			}
		}
	}
	
	/**
	 * Same walk, filters and deduplication as FOR_INTEGERS, but selecting leaves of
	 * BooleanTypeImpl.
	 */
	public void FOR_BOOLEANS() {
		List<String> dataNameIdList = new ArrayList<String>();
		for (Data_definition dd : data_definitionList) {
			if(dd.getType_ref().isEmpty()) continue;
			SWC_port_data_name = dd.getSWC_port_data_name();
			if(dd.getInput_definition().size()==1){
				Input_definition id = dd.getInput_definition().get(0);
				Data_name_id = id.getData_name_id();
				if(dataNameIdList.contains(Data_name_id)) continue;
				dataNameIdList.add(Data_name_id);
				Type_definition type = modelDescription.findReferencedTypeDef(dd);
				String prefix = "";
				if ("ArrayTypeImpl".equals(type.getAutosar_type())){
					data_type = modelDescription.findReferencedTypeDef(type).getType_name()+"_internal";
					prefix = "pData";
				}else if ("StringTypeImpl".equals(type.getAutosar_type())) {
					data_type = "long";
					prefix = "pData";
				}else{
					data_type = type.getType_name()+"_internal";
					prefix = "(*pData)";
				}
				Map<String, String> suffixesMap = getSubElementsSuffixForType("", "BooleanTypeImpl", prefix, type);
				for (String suffix : suffixesMap.keySet()) {
					SubElement = "SubData_" + SWC_port_data_name + suffix;
					RightHand = LeftHand = suffixesMap.get(suffix);
					printTemplate();
				}
			}
		}
	}
	
	/**
	 * Same walk, filters and deduplication as FOR_INTEGERS, but selecting StringTypeImpl leaves; a
	 * top-level string type maps the empty suffix to pData.
	 */
	public void FOR_STRINGS() {
		List<String> dataNameIdList = new ArrayList<String>();
		for (Data_definition dd : data_definitionList) {
			if(dd.getType_ref().isEmpty()) continue;
			SWC_port_data_name = dd.getSWC_port_data_name();
			if(dd.getInput_definition().size()==1){
				Input_definition id = dd.getInput_definition().get(0);
				Data_name_id = id.getData_name_id();
				if(dataNameIdList.contains(Data_name_id)) continue;
				dataNameIdList.add(Data_name_id);
				Type_definition type = modelDescription.findReferencedTypeDef(dd);
				String prefix = "";
				if ("ArrayTypeImpl".equals(type.getAutosar_type())){
					data_type = modelDescription.findReferencedTypeDef(type).getType_name()+"_internal";
					prefix = "pData";
				}else if ("StringTypeImpl".equals(type.getAutosar_type())) {
					data_type = "long";
					prefix = "pData";
				}else{
					data_type = type.getType_name()+"_internal";
					prefix = "(*pData)";
				}
				Map<String, String> suffixesMap = getSubElementsSuffixForType("", "StringTypeImpl", prefix, type);
				for (String suffix : suffixesMap.keySet()) {
					SubElement = "SubData_" + SWC_port_data_name + suffix;
					RightHand = LeftHand = suffixesMap.get(suffix);
					printTemplate();
				}
			}
		}
	}
	
	// Maps the suffix of every sub-element of the given Autosar type to its C access expression
	private Map<String,String> getSubElementsSuffixForType(String suffix, String type, String leftHand, Type_definition type_definition) {
		Map<String,String> suffixesMap = new HashMap<String, String>();
		// Base case: a node of the wanted kind contributes its accumulated suffix and access
		// expression and is not descended into further.
		if(type.equals(type_definition.getAutosar_type())){
			suffixesMap.put(suffix, leftHand);
			return suffixesMap;
		}
		// Each array element i appends _i to the suffix and [i] to the expression, then recurses
		// into the type returned for the array definition.
		if ("ArrayTypeImpl".equals(type_definition.getAutosar_type())){
			for(int i=0; i<type_definition.getNb_elements().get(0).getValue().intValue(); i++){
				suffixesMap.putAll(getSubElementsSuffixForType(suffix+"_"+i, type, leftHand+"["+i+"]",modelDescription.findReferencedTypeDef(type_definition)));
			}
			return suffixesMap;
		}
		// Each record member appends _name to the suffix and .name to the expression, and recurses
		// into that member's type found by its index.
		if ("RecordTypeImpl".equals(type_definition.getAutosar_type())){
			for(int i=0; i<type_definition.getRecord_element_name().size(); i++){
				String child = type_definition.getRecord_element_name().get(i).getValue();
				suffixesMap.putAll(getSubElementsSuffixForType(suffix+"_"+child, type, leftHand+"."+child, modelDescription.findReferencedTypeDef(type_definition, i)));
			}
			return suffixesMap;
		}
		// Any other non-matching kind, such as an integer when reals are wanted, contributes
		// nothing.
		return suffixesMap;
	}
	
	/**
	 * Prints once per data definition that has a type reference, with no deduplication, setting
	 * the port name, provider method and internal type names.
	 */
	public void FOR_ALL_DATA_DEF() { 
		for (Data_definition dd : data_definitionList) {
			if(dd.getType_ref().isEmpty()) continue;
			SWC_port_data_name = dd.getSWC_port_data_name();
			// The last provider method wins. If there is none, ProviderMethod is empty.
			ProviderMethod = "";
			for (StringValue method : dd.getProvider_method()){
				ProviderMethod = method.getValue();
			}
			Type_definition type = modelDescription.findReferencedTypeDef(dd);
			// internal_data_type always comes from the top-level type, even for arrays and
			// strings.
			internal_data_type = type.getType_name()+"_internal";
			// basic_internal_data_type is the array's referenced type name plus "_internal" for
			// arrays, "long" for strings, and internal_data_type otherwise.
			if ("ArrayTypeImpl".equals(type.getAutosar_type())){
				basic_internal_data_type = modelDescription.findReferencedTypeDef(type).getType_name()+"_internal";
			}else if ("StringTypeImpl".equals(type.getAutosar_type())) {
				basic_internal_data_type = "long";
			}else{
				basic_internal_data_type = internal_data_type;
			}
			printTemplate();
		}
	}
		
	/**
	 * Current definition of the FOR_ALL_DATA_DEF_FOR_SET pass, read by IF_INPUT and IF_NOT_INPUT;
	 * it stays null until that pass has run.
	 */
	private Data_definition dataDefinition = null;
	
	/**
	 * Keeps In and Inout definitions only, without checking the type reference, and sets
	 * dataDefinition before each printTemplate so the IF_ methods reached while printing see the
	 * current definition.
	 */
	public void FOR_ALL_DATA_DEF_FOR_SET() {
		for (Data_definition dd : data_definitionList) {
			if(!Data_definition.TypeEnum.In().equals(dd.getType().getValue()) &&
					!Data_definition.TypeEnum.Inout().equals(dd.getType().getValue())) continue;
			SWC_port_data_name = dd.getSWC_port_data_name();
			dataDefinition = dd;
			printTemplate();
		}
	}

	/**
	 * Needs dataDefinition to be set, otherwise the first call throws NullPointerException; it
	 * prints only when the definition has exactly one input definition.
	 */
	public void IF_INPUT() {
		List<String> dataNameIdList = new ArrayList<String>();
		if(dataDefinition.getInput_definition().size()==1){
			Input_definition id = dataDefinition.getInput_definition().get(0);
			Data_name_id = id.getData_name_id();
			if(dataNameIdList.contains(Data_name_id)) return;
			dataNameIdList.add(Data_name_id);
			Type_definition type = modelDescription.findReferencedTypeDef(dataDefinition);
			// The type names follow the same rule as FOR_ALL_DATA_DEF, with the non-array,
			// non-string case built directly from the type name.
			internal_data_type = type.getType_name()+"_internal";
			if ("ArrayTypeImpl".equals(type.getAutosar_type())){
				basic_internal_data_type = modelDescription.findReferencedTypeDef(type).getType_name()+"_internal";
			}else if ("StringTypeImpl".equals(type.getAutosar_type())) {
				basic_internal_data_type = "long";
			}else{
				basic_internal_data_type = type.getType_name()+"_internal";
			}
			printTemplate();
		}
	}

	/**
	 * Prints only for a definition with no input definitions and a non-empty provider method; as
	 * in FOR_ALL_DATA_DEF, the last provider method listed wins.
	 */
	public void IF_NOT_INPUT() {
		if(!dataDefinition.getInput_definition().isEmpty()) return;

		ProviderMethod = "";
		for(StringValue method : dataDefinition.getProvider_method()){
			ProviderMethod = method.getValue();
		}
		
		if(!ProviderMethod.isEmpty()){
			Type_definition type = modelDescription.findReferencedTypeDef(dataDefinition);
			data_type = modelDescription.findReferencedTypeDef(dataDefinition).getType_name();
			// Records are passed by address, so pointer becomes "*" and addr "&"; all other kinds
			// get empty markers.
			if ("RecordTypeImpl".equals(type.getAutosar_type())){
				pointer = "*"; addr = "&";
			} else {pointer = ""; addr = "";}
			printTemplate();
		}
	}

	/**
	 * Prints once per Inout or Out definition that has a type reference, with DataCheck holding C
	 * code that compares the current value against expected strings in value[] and sets
	 * CHECK_ERROR on mismatch.
	 */
	public void FOR_ALL_DATA_DEF_FOR_CHECK() {
		for (Data_definition dd : data_definitionList) {
			if(dd.getType_ref().isEmpty() || 
					(!Data_definition.TypeEnum.Inout().equals(dd.getType().getValue()) &&
							!Data_definition.TypeEnum.Out().equals(dd.getType().getValue()))) continue;
			SWC_port_data_name = dd.getSWC_port_data_name();
			if(!dd.getType_ref().isEmpty()){
				Type_definition type = modelDescription.findReferencedTypeDef(dd);
				if ("ArrayTypeImpl".equals(type.getAutosar_type())){
					data_type = modelDescription.findReferencedTypeDef(type).getType_name()+"_internal";
					// Example: an array of 4 integers named Speed produces a loop over i0 whose
					// checks read value[0+i0] and report Speed[%d] with i0 as the extra argument.
					DataCheck = checkData("pData", 0, "", SWC_port_data_name, "", type, 0, "\t\t");
				}else if ("StringTypeImpl".equals(type.getAutosar_type())) {
					data_type = "long";
					DataCheck = checkData("pData", 0, "", SWC_port_data_name, "", type, 0, "\t\t");
				}else{
					data_type = type.getType_name()+"_internal";
					DataCheck = checkData("(*pData)", 0, "", SWC_port_data_name, "", type, 0, "\t\t");
				}
			}
			printTemplate();
		}
	}

	/**
	 * Set by FOR_ALL_RETURNCODE and cleared by IF_RETURN_CODE_EXISTS after it prints, so
	 * FOR_ALL_RETURNCODE must run first for the conditional block to appear.
	 */
	private boolean returnCodeExist = false;
	
	/**
	 * The flag is set for every controlled return-code entry, duplicates included. Only the first data
	 * definition of each Rte_api_method is printed. Com_error_macro is always RTE_E_COM_STOPPED.
	 */
	public void FOR_ALL_RETURNCODE() {
		// The list is local, so deduplication by Rte_api_method holds within one call only.
		List<String> LoopList = new ArrayList<String>();
		for(Data_definition dd : data_definitionList){
			for(BooleanValue value: dd.getReturn_code_control()){
				if(!Boolean.TRUE.equals(value.getValue())) continue;
				returnCodeExist = true;
				SWC_port_data_name = dd.getSWC_port_data_name();
				Rte_api_method = dd.getRte_api_method();
				Com_error_macro = "RTE_E_COM_STOPPED";
				// The fields are already overwritten before this check, so a skipped duplicate
				// still leaves its own values in them.
				if(LoopList.contains(Rte_api_method)) continue;
				LoopList.add(Rte_api_method);
				printTemplate();
			}
		}
	}
	
	/**
	 * Prints at most once per FOR_ALL_RETURNCODE pass that found a controlled entry; a second call
	 * prints nothing until the flag is set again.
	 */
	public void IF_RETURN_CODE_EXISTS() {
		if(returnCodeExist){
			printTemplate();
			returnCodeExist = false;
		}
		
	}
	
	/**
	 * Builds C code that checks pData against the expected string value[mainIndex offset]; vide2
	 * collects extra printf arguments placed after getCurrentTime(), and arrayIndex names the loop
	 * variable i0, i1 and so on.
	 */
	private String checkData(String pData, int arrayIndex, String offset, String DataName, String vide2, Type_definition type_definition, int mainIndex, String indent) {

		if("IntegerTypeImpl".equals(type_definition.getAutosar_type())) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(indent + "{\n");
			// With mainIndex 0 and offset +i0 this reads value[0+i0]; an empty offset gives
			// value[0].
			buffer.append(indent + "\tlong lValue = strtol(value[" + mainIndex + offset + "], NULL, 10);\n");
			buffer.append(indent + "\tif(lValue!=" + pData + ")\n");
			buffer.append(indent + "\t{\n");
			buffer.append(indent + "\t\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_CHECK_ERROR, \"%.3f: Check " + DataName + " - Current: %ld == Expected: %ld - ERROR - Scenario:null|0\\n\", getCurrentTime()" + vide2 + ", " + pData + ", lValue);\n");
			buffer.append(indent + "\t\tASim_Error_Error(\"%.3f: Check " + DataName + " - Current: %ld == Expected: %ld\\n\", getCurrentTime()" + vide2 + ", " + pData + ", lValue);\n");
			buffer.append(indent + "\t\tgetModel()->exitCode = CHECK_ERROR;\n");
			buffer.append(indent + "\t}\n");
			buffer.append(indent + "\telse\n");
			buffer.append(indent + "\t{\n");
			buffer.append(indent + "\t\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_CHECK_OK, \"%.3f: Check " + DataName + " - Current: %ld == Expected: %ld - OK - Scenario:null|0\\n\", getCurrentTime()" + vide2 + ", " + pData + ", lValue);\n");
			buffer.append(indent + "\t}\n");
			buffer.append(indent + "}\n");
			return buffer.toString();
		}
		if("CharTypeImpl".equals(type_definition.getAutosar_type())) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(indent + "{\n");
			buffer.append(indent + "\tlong lValue = strtol(value[" + mainIndex + offset + "], NULL, 10);\n");
			buffer.append(indent + "\tif(lValue!=" + pData + ")\n");
			buffer.append(indent + "\t{\n");
			// For chars, the comparison uses the parsed number, but the log prints the expected
			// raw string with %s.
			buffer.append(indent + "\t\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_CHECK_ERROR, \"%.3f: Check " + DataName + " - Current: %d == Expected: %s - ERROR - Scenario:null|0\\n\", getCurrentTime()" + vide2 + ", " + pData + ", value[" + mainIndex + offset + "]);\n");
			buffer.append(indent + "\t\tASim_Error_Error(\"%.3f: Check " + DataName + " - Current: %d == Expected: %s\\n\", getCurrentTime()" + vide2 + ", " + pData + ", value[" + mainIndex + offset + "]); \n");
			buffer.append(indent + "\t\tgetModel()->exitCode = CHECK_ERROR;\n");
			buffer.append(indent + "\t}\n");
			buffer.append(indent + "\telse\n");
			buffer.append(indent + "\t{\n");
			buffer.append(indent + "\t\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_CHECK_OK, \"%.3f: Check " + DataName + " - Current: %d == Expected: %s - OK - Scenario:null|0\\n\", getCurrentTime()" + vide2 + ", " + pData + ", value[" + mainIndex + offset + "]); \n");
			buffer.append(indent + "\t}\n");
			buffer.append(indent + "}\n");
			return buffer.toString();
		}
		if("RealTypeImpl".equals(type_definition.getAutosar_type())) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(indent + "{\n");
			buffer.append(indent + "\tdouble dValue = strtod(value[" + mainIndex + offset + "], NULL);\n");
			// Fails only when the difference exceeds both the relative bound |x|*1e-7 and the
			// absolute bound 1e-5; for example 100 against 100.000005 differs by 5e-6, under 1e-5,
			// so it passes.
			buffer.append(indent + "\tif(fabs(" + pData + "-dValue)>fabs(" + pData + "*0.0000001) && fabs(" + pData + "-dValue)>0.00001){\n");
			buffer.append(indent + "\t\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_CHECK_ERROR, \"%.3f: Check " + DataName + " - Current: %.7f == Expected: %.7f - ERROR - Scenario:null|0\\n\", getCurrentTime()" + vide2 + ", " + pData + ", dValue);\n");
			buffer.append(indent + "\t\tASim_Error_Error(\"%.3f: Check " + DataName + " - Current: %.7f == Expected: %.7f\\n\", getCurrentTime()" + vide2 + ", " + pData + ", dValue);\n");
			buffer.append(indent + "\t\tgetModel()->exitCode = CHECK_ERROR;\n");
			buffer.append(indent + "\t}\n");
			buffer.append(indent + "\telse\n");
			buffer.append(indent + "\t{\n");
			buffer.append(indent + "\t\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_CHECK_OK, \"%.3f: Check " + DataName + " - Current: %.7f == Expected: %.7f - OK - Scenario:null|0\\n\", getCurrentTime()" + vide2 + ", " + pData + ", dValue);\n");
			buffer.append(indent + "\t}\n");
			buffer.append(indent + "}\n");
			return buffer.toString();
		}
		if("BooleanTypeImpl".equals(type_definition.getAutosar_type())) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(indent + "{\n");
			// The expected string maps "0" or "false" to 0 and "1" or "true" to 1; anything else
			// stays -1 and produces a warning in place of a comparison.
			buffer.append(indent + "\tint requiredValue = -1;\n");
			buffer.append(indent + "\tif(!strcmp(value[" + mainIndex + offset + "], \"0\") || !strcmp(value[" + mainIndex + offset + "], \"false\")) requiredValue = 0;\n");
			buffer.append(indent + "\telse if(!strcmp(value[" + mainIndex + offset + "], \"1\") || !strcmp(value[" + mainIndex + offset + "], \"true\")) requiredValue = 1;\n");
			buffer.append(indent + "\tif(requiredValue == -1)\n");
			buffer.append(indent + "\t{\n");
			buffer.append(indent + "\t\tASim_Default_Warning(\"%.3f: Check %d - Value for check is not valid\\n\", getCurrentTime(), id);");
			buffer.append(indent + "\t\tASim_Error_Warning(\"%.3f: Check %d - Value for check is not valid\\n\", getCurrentTime(), id);");
			buffer.append(indent + "\t}\n");
			buffer.append(indent + "\telse if(requiredValue != " + pData + ")\n");
			buffer.append(indent + "\t{\n");
			buffer.append(indent + "\t\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_CHECK_ERROR, \"%.3f: Check " + DataName + " - Current: %d == Expected: %d - ERROR - Scenario:null|0\\n\", getCurrentTime()" + vide2 + ", " + pData + ", requiredValue);\n");
			buffer.append(indent + "\t\tASim_Error_Error(\"%.3f: Check " + DataName + " - Current: %d == Expected: %d\\n\", getCurrentTime()" + vide2 + ", " + pData + ", requiredValue);\n");
			buffer.append(indent + "\t\tgetModel()->exitCode = CHECK_ERROR;\n");
			buffer.append(indent + "\t}\n");
			buffer.append(indent + "\telse\n");
			buffer.append(indent + "\t{\n");
			buffer.append(indent + "\t\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_CHECK_OK, \"%.3f: Check " + DataName + " - Current: %d == Expected: %d - OK - Scenario:null|0\\n\", getCurrentTime()" + vide2 + ", " + pData + ", requiredValue);\n");
			buffer.append(indent + "\t}\n");
			buffer.append(indent + "}\n");
			return buffer.toString();
		}
		// Emits a loop over the element count taken from the first Nb_elements entry, with the
		// body generated for the array's referenced type.
		if("ArrayTypeImpl".equals(type_definition.getAutosar_type())) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(indent + "{\n");
			buffer.append(indent + "\tint i" + arrayIndex + ";\n");
			buffer.append(indent + "\tfor(i" + arrayIndex + "=0; i" + arrayIndex + "<" + type_definition.getNb_elements().get(0).getValue() + "; i" + arrayIndex + "++)\n");
			buffer.append(indent + "\t{\n");
			// The element expression gains [iN], DataName gains [%d] and vide2 gains iN, so the
			// log shows the index; the offset is replaced by +iN rather than appended, and
			// mainIndex is passed through unchanged.
			buffer.append(checkData(pData+"[i"+arrayIndex+"]", arrayIndex + 1, "+i" + arrayIndex, DataName+"[%d]", vide2 + ", i" + arrayIndex, modelDescription.findReferencedTypeDef(type_definition), mainIndex, indent+"\t\t"));
			buffer.append(indent + "\t}\n");
			buffer.append(indent + "}\n");
			return buffer.toString();
		}
		if("StringTypeImpl".equals(type_definition.getAutosar_type())) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(indent + "{\n");
			buffer.append(indent + "\tint i" + arrayIndex + ";\n");
			buffer.append(indent + "\tfor(i" + arrayIndex + "=0; i" + arrayIndex + "<" + type_definition.getNb_elements().get(0).getValue() + "; i" + arrayIndex + "++)\n");
			buffer.append(indent + "\t{\n");
			buffer.append(indent + "\t\t// strcmp()\n");
			buffer.append(indent + "\t}\n");
			buffer.append(indent + "}\n");
			return buffer.toString();
		}
		// Members take consecutive slots from mainIndex 0, each with the offset times the member
		// count; for a 3-member record inside an array on i0, member k reads value[k+i0*3], and at
		// top level value[k+0*3].
		if("RecordTypeImpl".equals(type_definition.getAutosar_type())) {
			String retour = "";
			mainIndex = 0;
			if(offset.isEmpty()) offset = "+0";

			for(int i=0; i<type_definition.getRecord_element_name().size(); i++){
				retour += checkData(pData+"."+type_definition.getRecord_element_name().get(i).getValue(), arrayIndex, offset+"*" +type_definition.getRecord_element_name().size(), DataName+"."+type_definition.getRecord_element_name().get(i).getValue(), vide2, modelDescription.findReferencedTypeDef(type_definition, i), mainIndex, indent);
				mainIndex++;
			}
			return retour;
		}
		// Kinds not listed here yield null.
		return null;
	}
	
	/**
	 * Builds C code that parses strings from rightHand[mainIndex offset] into the C lvalue
	 * leftHand, recursing through arrays and records with the same slot scheme as checkData.
	 */
	private String codeToSetData(String leftHand, String rightHand, int arrayIndex, String offset, Type_definition type_definition, int mainIndex, String indent) {

		if("IntegerTypeImpl".equals(type_definition.getAutosar_type())) {
			return indent + leftHand + " = strtol(" + rightHand + "[" + mainIndex + offset + "], NULL, 10);\n";
		}
		if("CharTypeImpl".equals(type_definition.getAutosar_type())) {
			return indent + leftHand + " = strtol(" + rightHand + "[" + mainIndex + offset + "], NULL, 10);\n";
		}
		if("RealTypeImpl".equals(type_definition.getAutosar_type())) {
			return indent + leftHand + " = strtod(" + rightHand + "[" + mainIndex + offset + "], NULL);\n";
		}
		if("BooleanTypeImpl".equals(type_definition.getAutosar_type())) {
			// The ternary yields 0 for "0" or "false", 1 for "1" or "true", and -1 for any other
			// string.
			return indent + leftHand + " = !strcmp(" + rightHand + "[" + mainIndex + offset + "], \"0\") || !strcmp(" + rightHand + "[" + mainIndex + offset + "], \"false\") ? 0 : !strcmp(" + rightHand + "[" + mainIndex + offset + "], \"1\") || !strcmp(" + rightHand + "[" + mainIndex + offset + "], \"true\") ? 1 : -1;\n";
		}
		if("ArrayTypeImpl".equals(type_definition.getAutosar_type())) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(indent + "{\n");
			buffer.append(indent + "\tint i" + arrayIndex + ";\n");
			buffer.append(indent + "\tfor(i" + arrayIndex + "=0; i" + arrayIndex + "<" + type_definition.getNb_elements().get(0).getValue() + "; i" + arrayIndex + "++)\n");
			buffer.append(indent + "\t{\n");
			// Only leftHand gains [iN]; rightHand stays the string table, indexed through the
			// replaced offset +iN.
			buffer.append(codeToSetData(leftHand+"[i"+arrayIndex+"]",rightHand, arrayIndex + 1, "+i" + arrayIndex, modelDescription.findReferencedTypeDef(type_definition), mainIndex, indent+"\t\t"));
			buffer.append(indent + "\t}\n");
			buffer.append(indent + "}\n");
			return buffer.toString();
		}
		if("StringTypeImpl".equals(type_definition.getAutosar_type())) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(indent + "{\n");
			buffer.append(indent + "\tint i" + arrayIndex + ";\n");
			buffer.append(indent + "\tfor(i" + arrayIndex + "=0; i" + arrayIndex + "<" + type_definition.getNb_elements().get(0).getValue() + "; i" + arrayIndex + "++)\n");
			buffer.append(indent + "\t{\n");
			buffer.append(indent + "\t\t// strcpy()\n");
			// Each string element is parsed from its own slot rightHand[mainIndex+iN] with strtol.
			buffer.append(indent + "\t\t" + leftHand+"[i"+arrayIndex+"]" + " = strtol(" + rightHand + "[" + mainIndex + "+i" + arrayIndex + "], NULL, 10);\n");
			buffer.append(indent + "\t}\n");
			buffer.append(indent + "}\n");
			return buffer.toString();
		}
		if("RecordTypeImpl".equals(type_definition.getAutosar_type())) {
			String retour = "";
			mainIndex = 0;
			if(offset.isEmpty()) offset = "+0";
			
			for(int i=0; i<type_definition.getRecord_element_name().size(); i++){
				// Same member walk as in checkData: mainIndex restarts at 0 and the offset is
				// scaled by the member count.
				retour += codeToSetData(leftHand+"."+type_definition.getRecord_element_name().get(i).getValue(),rightHand, arrayIndex,  offset+"*" +type_definition.getRecord_element_name().size(), modelDescription.findReferencedTypeDef(type_definition, i), mainIndex, indent);
				mainIndex++;
			}
			return retour;
		}
		return null;
	}
	
	/**
	 * Builds C code that writes leftHand's string slots from the C value rightHand, the reverse
	 * direction of codeToSetData, using the same slot layout.
	 */
	private String codeToGetData(String leftHand, String rightHand, int arrayIndex, String offset, Type_definition type_definition, int mainIndex, String indent) {

		if("IntegerTypeImpl".equals(type_definition.getAutosar_type())) {
			return indent + "sprintf(" + leftHand + "[" + mainIndex + offset + "], \"%ld\", " + rightHand + ");\n";
		}
		if("CharTypeImpl".equals(type_definition.getAutosar_type())) {
			// Chars are assigned to the slot directly, with no sprintf formatting.
			return indent + leftHand + "[" + mainIndex + offset + "] = " + rightHand + ";\n";
		}
		if("RealTypeImpl".equals(type_definition.getAutosar_type())) {
			return indent + "sprintf(" + leftHand + "[" + mainIndex + offset + "], \"%lf\", " + rightHand + ");\n";
		}
		if("BooleanTypeImpl".equals(type_definition.getAutosar_type())) {
			return indent + "sprintf(" + leftHand + "[" + mainIndex + offset + "], \"%d\", " + rightHand + ");\n";
		}
		if("ArrayTypeImpl".equals(type_definition.getAutosar_type())) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(indent + "{\n");
			buffer.append(indent + "\tint i" + arrayIndex + ";\n");
			buffer.append(indent + "\tfor(i" + arrayIndex + "=0; i" + arrayIndex + "<" + type_definition.getNb_elements().get(0).getValue() + "; i" + arrayIndex + "++)\n");
			buffer.append(indent + "\t{\n");
			// Here the value side rightHand gains [iN], while leftHand stays the string table
			// indexed through the offset.
			buffer.append(codeToGetData(leftHand,rightHand+"[i"+arrayIndex+"]", arrayIndex + 1, "+i" + arrayIndex, modelDescription.findReferencedTypeDef(type_definition), mainIndex, indent+"\t\t"));
			buffer.append(indent + "\t}\n");
			buffer.append(indent + "}\n");
			return buffer.toString();
		}
		if("StringTypeImpl".equals(type_definition.getAutosar_type())) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(indent + "{\n");
			buffer.append(indent + "\tint i" + arrayIndex + ";\n");
			buffer.append(indent + "\tfor(i" + arrayIndex + "=0; i" + arrayIndex + "<" + type_definition.getNb_elements().get(0).getValue() + "; i" + arrayIndex + "++)\n");
			buffer.append(indent + "\t{\n");
			buffer.append(indent + "\t\t//strcpy\n");
			// Each element rightHand[iN] is stored in the slot leftHand[mainIndex+iN].
			buffer.append(indent + "\t\t" + leftHand+"["+mainIndex+"+i"+ arrayIndex +"]" + " = " + rightHand + "[i" + arrayIndex + "]" + ";\n");
			buffer.append(indent + "\t}\n");
			buffer.append(indent + "}\n");
			return buffer.toString();
		}
		if("RecordTypeImpl".equals(type_definition.getAutosar_type())) {
			String retour = "";
			if(offset.isEmpty()) offset = "+0";

			// Here mainIndex restarts at 0, as in codeToSetData. Members take one slot each, with
			// the offset scaled by the member count.
			mainIndex = 0;
			for(int i=0; i<type_definition.getRecord_element_name().size(); i++){
				retour += codeToGetData(leftHand,rightHand+"."+type_definition.getRecord_element_name().get(i).getValue(), arrayIndex, offset+"*" +type_definition.getRecord_element_name().size(), modelDescription.findReferencedTypeDef(type_definition, i), mainIndex, indent);
				mainIndex++;
			}
			return retour;
		}
		return null;
	}
	
	/**
	 * Builds C code that copies rightHand into leftHand value by value, recursing through arrays
	 * and records; unlike the other generators it uses no string-table slots.
	 */
	private String copy(String leftHand, String rightHand, Integer arrayIndex, Type_definition type_definition, String indent) {
		if("IntegerTypeImpl".equals(type_definition.getAutosar_type()) ||
		   "CharTypeImpl".equals(type_definition.getAutosar_type()) ||
		   "RealTypeImpl".equals(type_definition.getAutosar_type()) ||
		   "BooleanTypeImpl".equals(type_definition.getAutosar_type())) {
			return indent + leftHand + " = " + rightHand + ";\n";
		}
		if("ArrayTypeImpl".equals(type_definition.getAutosar_type())) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(indent + "{\n");
			buffer.append(indent + "\tint i" + arrayIndex + ";\n");
			buffer.append(indent + "\tfor(i" + arrayIndex + "=0; i" + arrayIndex + "<" + type_definition.getNb_elements().get(0).getValue().intValue() + "; i" + arrayIndex + "++)\n");
			buffer.append(indent + "\t{\n");
			// Both sides are indexed by the same loop variable, and the element type comes from
			// the array definition.
			buffer.append(copy(leftHand+"[i"+arrayIndex+"]",rightHand+"[i"+arrayIndex+"]",arrayIndex+1, modelDescription.findReferencedTypeDef(type_definition),indent+"\t\t"));
			buffer.append(indent + "\t}\n");
			buffer.append(indent + "}\n");
			return buffer.toString();
		}
		if("StringTypeImpl".equals(type_definition.getAutosar_type())) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(indent + "{\n");
			buffer.append(indent + "\tint i" + arrayIndex + ";\n");
			buffer.append(indent + "\tfor(i" + arrayIndex + "=0; i" + arrayIndex + "<" + type_definition.getNb_elements().get(0).getValue().intValue() + "; i" + arrayIndex + "++)\n");
			buffer.append(indent + "\t{\n");
			// The generated copy stops at the first NUL character, so elements after the
			// terminator keep their previous contents in leftHand.
			buffer.append(indent + "\t\tif(" + rightHand+"[i"+arrayIndex+"]" + " == '\\0')\n");
			buffer.append(indent + "\t\t{\n");
			buffer.append(indent + "\t\t\tbreak;\n");
			buffer.append(indent + "\t\t}\n");
			buffer.append(indent + "\t\t" + leftHand+"["+"i"+ arrayIndex +"]" + " = " + rightHand+"["+"i"+ arrayIndex +"]" + ";\n");
			buffer.append(indent + "\t}\n");
			buffer.append(indent + "}\n");
			return buffer.toString();
		}
		if("RecordTypeImpl".equals(type_definition.getAutosar_type())) {
			String retour = "";
			int index = 0;
			for (StringValue recordname : type_definition.getRecord_element_name()) {
				// Members are copied in declaration order at the same indent, with each member
				// type looked up by its index.
				retour += copy(leftHand + "." + recordname.getValue(), rightHand + "." + recordname.getValue(), arrayIndex, modelDescription.findReferencedTypeDef(type_definition, index), indent);
				index++;
			}
			return retour;
		}
		return null;
	}

}
