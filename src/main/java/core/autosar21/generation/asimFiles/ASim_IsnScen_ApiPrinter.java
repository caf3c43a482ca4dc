/*
 * Generates C source for a simulation scenario API from the data definitions of a
 * ModelDescription. Public loop methods walk the definition list fetched at construction, store
 * type names and generated C snippets in public String fields, and call printTemplate() once per
 * item. Private recursive builders (checkData, codeToSetData, codeToGetData, copy) walk a
 * Type_definition tree of integers, chars, reals, booleans, arrays, strings and records to produce
 * C that parses, formats, checks or copies values through an array of string slots.
 * FOR_ALL_DATA_DEF_FOR_SET feeds IF_INPUT and IF_NOT_INPUT through dataDefinition, and
 * FOR_ALL_RETURNCODE feeds IF_RETURN_CODE_EXISTS through returnCodeExist, so each setter must run
 * before the method that reads its field.
 */
package core.autosar21.generation.asimFiles;

import autosar21.ecucdescription.BooleanValue;
import autosar21.ecucdescription.IntegerValue;
import autosar21.ecucdescription.StringValue;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar21.generation.ModelDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;

import util.autosar21.ASimModuleAPI.Atomic_component.Port_definition.Data_definition;
import util.autosar21.ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Input_definition;
import util.autosar21.ASimModuleAPI.Atomic_component.Port_definition.Data_definition.TypeEnum;
import util.autosar21.ASimModuleAPI.Type_definition;

/**
 * Every public loop method follows one pattern: set the public fields, then call printTemplate(),
 * so whatever the template reads from those fields reflects the current iteration.
 */
public class ASim_IsnScen_ApiPrinter extends TemplatePrinterWithUserCode {

	/**
	 * Resolves type references: the type of a data definition, the element type of an array, and
	 * the type of the i-th record field.
	 */
	private ModelDescription modelDescription;
	/**
	 * Replaced in the constructor by the list from the model description, so the initial empty
	 * list only holds until construction ends.
	 */
	private List<Data_definition> data_definitionList = new ArrayList<Data_definition>();
	
	/**
	 * Taken from the JVM's user.name system property when the instance is built.
	 */
	public String author = System.getProperty("user.name"); 
	public String file_name;
	public String project;
	
	//FOR_ALL_TYPES
	public String SWC_port_data_name; //on reprend aussi cet attribut
	/**
	 * Input identifier of the current definition; the per-kind loops use it to emit each
	 * identifier only once.
	 */
	public String Data_name_id;
	/**
	 * Generated C check block built by checkData for output and in-out ports.
	 */
	public String DataCheck;
	/**
	 * Generated C that parses string slots into the port value; built by codeToSetData.
	 */
	public String setData;
	public String setData2;
	public String Rte_api_method;
	public String Com_error_macro;
	/**
	 * Generated C that formats the port value back into string slots; built by codeToGetData.
	 */
	public String getData;
	public String data_type;
	public String data_type2;
	public String internal_data_type;
	public String basic_internal_data_type;
	public String copyData;
	public String copyData2;	
	public String ProviderMethod;
	/**
	 * Either "*" or empty, chosen by whether the generated C reaches the value through a
	 * dereferenced pointer.
	 */
	public String pointer; 
	/**
	 * Either "&" or empty; set together with pointer in IF_NOT_INPUT.
	 */
	public String addr;
	
	//FOR_INTEGERS, FOR_REALS, FOR_BOOLEANS, FOR_STRINGS
	public String SubElement;
	/**
	 * LeftHand and RightHand always receive the same C access expression, e.g. "pData[2]" or
	 * "(*pData).speed".
	 */
	public String LeftHand;
	public String RightHand;

	/**
	 * Builds a fresh Date on each call, so every use gets the current time.
	 */
	public Date date() {
		return new Date();
	}

	/**
	 * Constructeur de l'exportation de code C
	 * Les informations principales sont liées aux port de données
	 * 
	 * @param fileName le nom du code C
	 * @param project le projet utilisé
	 * @param modelDescription les portes de données
	 * 
	 * @throws IOException  
	 */
	public ASim_IsnScen_ApiPrinter(String fileName, IProject project, ModelDescription modelDescription) throws IOException {
		// The parent receives the output file name; the project is kept only by name.
		super(fileName);
		this.file_name = fileName;
		this.project = project.getName();
		this.modelDescription = modelDescription;
		// Every loop in this class iterates this list, so its order fixes the order of the
		// generated items.
		this.data_definitionList = modelDescription.getAllDataDefinitionList();
	}
	
	/**
	 * Boucle for permettant de parcourir des types
	 */
	public void FOR_ALL_TYPES() {
		// Types are deduplicated by the short name of their container, so several ports sharing
		// one type produce a single set of helpers.
		List<String> definedTypes = new ArrayList<String>();
		for (Data_definition dd : this.data_definitionList) {
			// Definitions without a type reference have nothing to resolve and are skipped before
			// any lookup.
			if (dd.getType_ref().isEmpty()) {
				continue;
			}
			Type_definition type = modelDescription.findReferencedTypeDef(dd);
			if (definedTypes.contains(type.getContainer().getShortName())) {
				continue;
			}
			definedTypes.add(type.getContainer().getShortName());
			// Arrays and strings are addressed as pData directly, because a C array parameter is
			// already a pointer; other types go through (*pData) and set pointer to "*".
			if ("ArrayTypeImpl".equals(type.getAutosar_type())) {
				this.data_type = modelDescription.findReferencedTypeDef(dd).getType_name();
				// Generation starts at slot index 0 with an empty offset and one tab of indent;
				// records and arrays extend the index from there.
				this.getData = codeToGetData("strData", "pData", 0, "", type, 0, "\t");
				this.setData = codeToSetData("pData", "strData", 0, "", type, 0, "\t");
				this.copyData = copy("pData2", "pData1", 0, type, "\t");
				this.copyData2 = copy("pData2", "pData1", 0, type, "\t");
				this.data_type2 = modelDescription.findReferencedTypeDef(dd).getType_name() + "_internal";
				this.setData2 = codeToSetData("pData", "strData", 0, "", type, 0, "\t");
				this.pointer = "";
			}
			else if ("StringTypeImpl".equals(type.getAutosar_type())) {
				this.data_type = modelDescription.findReferencedTypeDef(dd).getType_name();
				this.getData = codeToGetData("strData", "pData", 0, "", type, 0, "\t");
				this.setData = codeToSetData("pData", "strData", 0, "", type, 0, "\t");
				this.copyData = copy("pData2", "pData1", 0, type, "\t");
				this.copyData2 = copy("pData2", "pData1", 0, type, "\t");
				this.data_type2 = modelDescription.findReferencedTypeDef(dd).getType_name() + "_internal";
				this.setData2 = codeToSetData("pData", "strData", 0, "", type, 0, "\t");
				this.pointer = "";
			}
			else {
				// Scalars and records land here; for a record, the builders append ".field" to
				// "(*pData)".
				this.data_type = modelDescription.findReferencedTypeDef(dd).getType_name();
				this.getData = codeToGetData("strData", "(*pData)", 0, "", type, 0, "\t");
				this.setData = codeToSetData("(*pData)", "strData", 0, "", type, 0, "\t");
				this.copyData = copy("(*pData2)", "(*pData1)", 0, type, "\t");
				this.copyData2 = copy("(*pData2)", "(*pData1)", 0, type, "\t");
				this.data_type2 = modelDescription.findReferencedTypeDef(dd).getType_name() + "_internal";
				this.setData2 = this.setData;
				this.pointer = "*";
			}
			// One template pass per distinct type, after all fields for that type are set.
			this.printTemplate();
		}
	}
	
	/**
	 * Boucle for permettant de parcourir des entiers
	 */
	public void FOR_INTEGERS() {
		// Holds the input identifiers already emitted so that a shared identifier produces integer
		// sub-elements only once.
		List<String> dataNameIdList = new ArrayList<String>();
		for (Data_definition dd : this.data_definitionList) {
			if (dd.getType_ref().isEmpty()) {
				continue;
			}
			this.SWC_port_data_name = dd.getSWC_port_data_name();
			// Only definitions with exactly one input definition are expanded; zero or several
			// inputs emit nothing here.
			if (dd.getInput_definition().size() == 1) {
				Input_definition id = dd.getInput_definition().get(0);
				this.Data_name_id = id.getData_name_id();
				if (dataNameIdList.contains(this.Data_name_id)) {
					continue;
				}
				dataNameIdList.add(this.Data_name_id);
				Type_definition type = modelDescription.findReferencedTypeDef(dd);
				String prefix = "";
				// data_type is the element type's internal name for arrays, "long" for strings,
				// and the type's own internal name otherwise.
				if ("ArrayTypeImpl".equals(type.getAutosar_type())) {
					this.data_type = modelDescription.findReferencedTypeDef(type).getType_name() + "_internal";
					prefix = "pData";
				} else if ("StringTypeImpl".equals(type.getAutosar_type())) {
					this.data_type = "long";
					prefix = "pData";
				} else {
					this.data_type = type.getType_name() + "_internal";
					prefix = "(*pData)";
				}
				
				// Flattens the port type into integer leaves. Example: port "Spd" as an array of 3
				// integers with prefix "pData" gives keys "_0", "_1", "_2", so SubElement becomes
				// "SubData_Spd_0" with LeftHand "pData[0]", and so on.
				Map<String, String> SubElements = getSubElementsSuffixForType("", "IntegerTypeImpl", prefix, type);
				// The map is a HashMap, so the leaves come out in its iteration order, not in
				// array or field order.
				for (String suffix : SubElements.keySet()) {
					this.SubElement = "SubData_" + this.SWC_port_data_name + suffix;
					this.RightHand = this.LeftHand = SubElements.get(suffix);
					this.printTemplate();
				}
			}
			
		}
	}

	/**
	 * Boucle for permettant de parcourir des réels
	 */
	public void FOR_REALS() {
		// Same walk as FOR_INTEGERS, keeping only leaves of real type.
		List<String> dataNameIdList = new ArrayList<String>();
		for (Data_definition dd : this.data_definitionList) {
			if (dd.getType_ref().isEmpty()) {
				continue;
			}
			this.SWC_port_data_name = dd.getSWC_port_data_name();
			if (dd.getInput_definition().size() == 1) {
				Input_definition id = dd.getInput_definition().get(0);
				this.Data_name_id = id.getData_name_id();
				if (dataNameIdList.contains(this.Data_name_id)) {
					continue;
				}
				dataNameIdList.add(this.Data_name_id);
				Type_definition type = modelDescription.findReferencedTypeDef(dd);
				String prefix = "";
				if ("ArrayTypeImpl".equals(type.getAutosar_type())) {
					this.data_type = modelDescription.findReferencedTypeDef(type).getType_name() + "_internal";
					prefix = "pData";
				} else if ("StringTypeImpl".equals(type.getAutosar_type())) {
					this.data_type = "long";
					prefix = "pData";
				} else {
					this.data_type = type.getType_name() + "_internal";
					prefix = "(*pData)";
				}
				
				// A record {a: real, b: integer} with prefix "(*pData)" yields only "_a" mapped to
				// "(*pData).a".
				Map<String, String> SubElements = getSubElementsSuffixForType("", "RealTypeImpl", prefix, type);
				for (String suffix : SubElements.keySet()) {
					this.SubElement = "SubData_" + this.SWC_port_data_name + suffix;
					this.RightHand = this.LeftHand = SubElements.get(suffix);
					this.printTemplate();
				}
			}
			
		}
	}
	
	/**
	 * Boucle for permettant de parcourir des booleans
	 */
	public void FOR_BOOLEANS() {
		// Same walk as FOR_INTEGERS, keeping only leaves of boolean type.
		List<String> dataNameIdList = new ArrayList<String>();
		for (Data_definition dd : this.data_definitionList) {
			if (dd.getType_ref().isEmpty()) {
				continue;
			}
			this.SWC_port_data_name = dd.getSWC_port_data_name();
			if (dd.getInput_definition().size() == 1) {
				Input_definition id = dd.getInput_definition().get(0);
				this.Data_name_id = id.getData_name_id();
				if (dataNameIdList.contains(this.Data_name_id)) {
					continue;
				}
				dataNameIdList.add(this.Data_name_id);
				Type_definition type = modelDescription.findReferencedTypeDef(dd);
				String prefix = "";
				if ("ArrayTypeImpl".equals(type.getAutosar_type())) {
					this.data_type = modelDescription.findReferencedTypeDef(type).getType_name() + "_internal";
					prefix = "pData";
				} else if ("StringTypeImpl".equals(type.getAutosar_type())) {
					this.data_type = "long";
					prefix = "pData";
				} else {
					this.data_type = type.getType_name() + "_internal";
					prefix = "(*pData)";
				}
				
				Map<String, String> SubElements = getSubElementsSuffixForType("", "BooleanTypeImpl", prefix, type);
				for (String suffix : SubElements.keySet()) {
					this.SubElement = "SubData_" + this.SWC_port_data_name + suffix;
					this.RightHand = this.LeftHand = SubElements.get(suffix);
					this.printTemplate();
				}
			}

		}
	}
	
	/**
	 * Boucle permettant de parcourir des chaines de caractères
	 */
	public void FOR_STRINGS() {
		// Same walk as FOR_INTEGERS, keeping only string leaves.
		List<String> dataNameIdList = new ArrayList<String>();
		for (Data_definition dd : this.data_definitionList) {
			if (dd.getType_ref().isEmpty()) {
				continue;
			}
			this.SWC_port_data_name = dd.getSWC_port_data_name();
			if (dd.getInput_definition().size() == 1) {
				Input_definition id = dd.getInput_definition().get(0);
				this.Data_name_id = id.getData_name_id();
				if (dataNameIdList.contains(this.Data_name_id)) {
					continue;
				}
				dataNameIdList.add(this.Data_name_id);
				Type_definition type = modelDescription.findReferencedTypeDef(dd);
				String prefix = "";
				if ("ArrayTypeImpl".equals(type.getAutosar_type())) {
					this.data_type = modelDescription.findReferencedTypeDef(type).getType_name() + "_internal";
					prefix = "pData";
				} else if ("StringTypeImpl".equals(type.getAutosar_type())) {
					this.data_type = "long";
					prefix = "pData";
				} else {
					this.data_type = type.getType_name() + "_internal";
					prefix = "(*pData)";
				}
				
				// A port whose type is itself a string matches at the root, giving the empty
				// suffix, so SubElement is "SubData_" plus the port name and LeftHand is "pData".
				Map<String, String> SubElements = getSubElementsSuffixForType("", "StringTypeImpl", prefix, type);
				for (String suffix : SubElements.keySet()) {
					this.SubElement = "SubData_" + this.SWC_port_data_name + suffix;
					this.RightHand = this.LeftHand = SubElements.get(suffix);
					this.printTemplate();
				}
			}

			
		}
	}

	/**
	 * Cette méthode gère le fait que certains types peuvent être des tableaux contentant d'autres types
	 * @param suffix le suffixe courant du sous-élément
	 * @param type le type 
	 * @param LeftHand l'objet qu'on remplace
	 * @param type_definition les définitions des types
	 */
	private Map<String, String> getSubElementsSuffixForType(String suffix,
			String type, String LeftHand, Type_definition type_definition) {
		// Returns a map from name suffix to C access expression for every leaf of the requested
		// kind. A match stops the descent; arrays and records recurse; any other kind contributes
		// an empty map, so non-matching leaves vanish.
		Map<String, String> suffixesMap = new HashMap<String, String>();
		if (type.equals(type_definition.getAutosar_type())) {
			suffixesMap.put(suffix, LeftHand);
			return suffixesMap;
		}
		if ("ArrayTypeImpl".equals(type_definition.getAutosar_type())) {
			// The element count comes from the first nb_elements value; each index adds "_i" to
			// the suffix and "[i]" to the access expression.
			for (int i = 0; i < type_definition.getNb_elements().get(0).getValue().intValue(); i++) {
				// The one-argument lookup resolves the array's element type.
				suffixesMap.putAll(getSubElementsSuffixForType(suffix + "_" + i, type, LeftHand + "[" + i + "]", modelDescription.findReferencedTypeDef(type_definition)));
			}
			return suffixesMap;
		}
		if ("RecordTypeImpl".equals(type_definition.getAutosar_type())) {
			// Each record field adds "_name" to the suffix and ".name" to the access, with the
			// field type resolved by its position.
			for (int i = 0; i < type_definition.getRecord_element_name().size(); i++) {
				String child = type_definition.getRecord_element_name().get(i).getValue();
				suffixesMap.putAll(getSubElementsSuffixForType(suffix + "_" + child, type, LeftHand + "." + child, modelDescription.findReferencedTypeDef(type_definition,i)));
			}
			return suffixesMap;
		}
		return suffixesMap;		
	}
	
	/**
	 * Boucle permettant de lister tous les noms de port de données et tous les getters et setters de ces ports
	 */
	public void FOR_ALL_DATA_DEF() {
		// Emits one pass per typed data definition, declaring names, provider methods and internal
		// types for every port.
		for (Data_definition dd : this.data_definitionList) 
		{
			if (dd.getType_ref().isEmpty()) {
				continue;
			}
			this.SWC_port_data_name = dd.getSWC_port_data_name();
			// Reset so a value from an earlier definition cannot carry over; when several provider
			// methods exist, the last one wins.
			this.ProviderMethod = "";
			for (StringValue method : dd.getProvider_method())
			{
				this.ProviderMethod = method.getValue();
			}
			Type_definition type = modelDescription.findReferencedTypeDef(dd);
			this.internal_data_type = type.getType_name() + "_internal";
			// basic_internal_data_type names the scalar unit: the element type for arrays, "long"
			// for strings, or the type itself.
			if ("ArrayTypeImpl".equals(type.getAutosar_type())) {
				this.basic_internal_data_type = modelDescription.findReferencedTypeDef(type).getType_name() + "_internal";
			} else if ("StringTypeImpl".equals(type.getAutosar_type())) {
				this.basic_internal_data_type = "long";
			} else {
				this.basic_internal_data_type = this.internal_data_type;
			}
			this.printTemplate();
		}
	}

	/**
	 * Current definition shared with IF_INPUT and IF_NOT_INPUT; it is null until
	 * FOR_ALL_DATA_DEF_FOR_SET has run, and those methods dereference it.
	 */
	private Data_definition dataDefinition = null;
	
	/**
	 * Boucle gérant le cas ou les ports de données sont des entrées
	 */
	public void FOR_ALL_DATA_DEF_FOR_SET() {
		for (Data_definition dd : this.data_definitionList) {
			// Only In and Inout ports pass; this loop filters by direction alone.
			if (!TypeEnum.In().equals(dd.getType().getValue()) && !TypeEnum.Inout().equals(dd.getType().getValue())) {
				continue;
			}
			this.SWC_port_data_name = dd.getSWC_port_data_name();
			// Set before printTemplate() so any IF_INPUT or IF_NOT_INPUT call in the same pass
			// sees this definition.
			this.dataDefinition = dd;
			this.printTemplate();
		}
	}

	/**
	 * Boucle gérant le cas ou les opérations sur les données sont des entrées
	 */
	public void IF_INPUT() {
		List<String> dataNameIdList = new ArrayList<String>();
		// Prints only when the current definition has exactly one input definition.
		if (this.dataDefinition.getInput_definition().size() == 1) {
			Input_definition id = this.dataDefinition.getInput_definition().get(0);
			this.Data_name_id = id.getData_name_id();
			if (dataNameIdList.contains(this.Data_name_id)) {
				return;
			}
			dataNameIdList.add(this.Data_name_id);
			Type_definition type = modelDescription.findReferencedTypeDef(this.dataDefinition);
			// The internal type names follow the same array, string and scalar split as
			// FOR_ALL_DATA_DEF.
			this.internal_data_type = type.getType_name() + "_internal";
			if ("ArrayTypeImpl".equals(type.getAutosar_type())) {
				this.basic_internal_data_type = modelDescription.findReferencedTypeDef(type).getType_name() + "_internal";
			} else if ("StringTypeImpl".equals(type.getAutosar_type())) {
				this.basic_internal_data_type = "long";
			} else {
				this.basic_internal_data_type = type.getType_name() + "_internal";
			}
			this.printTemplate();

		}
	}
	
	/**
	 * Boucle gérant le fait que les entrées de données soient des sorties
	 */
	public void IF_NOT_INPUT() {
		// Runs only for definitions with no input definitions at all.
		if (!this.dataDefinition.getInput_definition().isEmpty()) {
			return;
		}
		this.ProviderMethod = "";
		for (StringValue method : this.dataDefinition.getProvider_method())
		{
			this.ProviderMethod = method.getValue();
		}
		// Nothing is printed unless a provider method is present; the last listed one is used.
		if (!this.ProviderMethod.isEmpty()) {
			Type_definition type = modelDescription.findReferencedTypeDef(this.dataDefinition);
			this.data_type = modelDescription.findReferencedTypeDef(this.dataDefinition).getType_name();
			// Records are passed by pointer, so pointer becomes "*" and addr becomes "&"; other
			// types pass by value with both empty.
			if ("RecordTypeImpl".equals(type.getAutosar_type())) {
				this.pointer = "*";
				this.addr = "&";
			} else {
				this.pointer = "";
				this.addr = "";
			}
			this.printTemplate();
		}
	}
	
	
	/**
	 * Boucle gérant le fait que les ports de données soit en entrée de sortie ou les deux à la fois
	 */
	public void FOR_ALL_DATA_DEF_FOR_CHECK() {
		for (Data_definition dd : this.data_definitionList) {
			// The type reference is checked first because checkData needs a resolved type.
			if (dd.getType_ref().isEmpty()) {//pas besoin de vérifier
				continue;
			}
			// Only Out and Inout ports get a value check.
			if (!TypeEnum.Inout().equals(dd.getType().getValue()) && !TypeEnum.Out().equals(dd.getType().getValue())) {//pas besoin de vérifier
				continue;
			}
			this.SWC_port_data_name = dd.getSWC_port_data_name();
			if (!dd.getType_ref().isEmpty()) {
				Type_definition type = modelDescription.findReferencedTypeDef(dd);
				if ("ArrayTypeImpl".equals(type.getAutosar_type())) {
					this.data_type = modelDescription.findReferencedTypeDef(type).getType_name() + "_internal";
					// Checks are indented by two tabs; arrays and strings index pData directly,
					// while other types use (*pData).
					this.DataCheck = checkData("pData", 0, "", this.SWC_port_data_name, "", type, 0, "\t\t");
				} else if ("StringTypeImpl".equals(type.getAutosar_type())) {
					this.data_type = "long";
					this.DataCheck = checkData("pData", 0, "", this.SWC_port_data_name, "", type, 0, "\t\t");
				} else {
					this.data_type = type.getType_name() + "_internal";
					this.DataCheck = checkData(("(*pData)"), 0, "", this.SWC_port_data_name, "", type, 0, "\t\t");
				}
			}
			// Prints even when the type branch produced no new DataCheck, so the field then keeps
			// the previous port's text.
			this.printTemplate();
		}
	}

	/**
	 * Raised by FOR_ALL_RETURNCODE and cleared by IF_RETURN_CODE_EXISTS after printing, so the
	 * guarded section prints once per raise.
	 */
	private boolean returnCodeExist = false;
	
	/**
	 * Boucle gérant le cas ou le returnCode existe
	 */
	public void FOR_ALL_RETURNCODE() {
		// Deduplicates by RTE API method name so each method gets one return-code pass.
		List<String> LoopList = new ArrayList<String>();
		for (Data_definition dd : this.data_definitionList) {
			for (BooleanValue value : dd.getReturn_code_control()) {
				// Boolean.TRUE.equals treats a null value as false, so only an explicit true
				// enables return-code handling.
				if (!Boolean.TRUE.equals(value.getValue())) {
					continue;
				}
				// The flag and fields are set before the duplicate test, so a repeated method
				// still raises the flag without printing again.
				this.returnCodeExist = true;
				this.SWC_port_data_name = dd.getSWC_port_data_name();
				this.Rte_api_method = dd.getRte_api_method();
				this.Com_error_macro = "RTE_E_COM_STOPPED";
				if (LoopList.contains(this.Rte_api_method)) {
					continue;
				}
				LoopList.add(this.Rte_api_method);
				this.printTemplate();
			}
		}
	}

	
	/**
	 * Boucle gérant le fait que le returnCode existe
	 */
	public void IF_RETURN_CODE_EXISTS() {
		// Prints nothing while no enabled return code has been seen since the last print.
		if (!this.returnCodeExist) {
			return;
		}
		this.printTemplate();
		// Cleared after printing so a later call prints only if FOR_ALL_RETURNCODE raises the flag
		// again.
		this.returnCodeExist = false;
	}
	
	/**
	 * Builds a C block that compares the current value pData with the expected text in
	 * value[mainIndex+offset], logs OK or ERROR, and sets exitCode to CHECK_ERROR on mismatch.
	 * arrayIndex names nested loop variables i0, i1 and so on; DataName gains "[%d]" per array
	 * level and vide2 gains ", iN" as the matching printf arguments.
	 */
	@SuppressWarnings("unused")
	private String checkData(String pData, int arrayIndex, String offset,
			String DataName, String vide2, Type_definition type_definition, int mainIndex, String tab) {
		// Integers parse the expectation with strtol in base 10 and compare it exactly with the
		// current value.
		if ("IntegerTypeImpl".equals(type_definition.getAutosar_type())) {
			return tab + "{\n" + 
					tab + "	long lValue = strtol(value["+mainIndex+offset+"], NULL, 10);\n" +
					tab + "	if(lValue!="+pData+")\n" +
					tab + "	{\n" + 
					tab + "		printLogUsingLevelDesc(getDefaultLog(), ASIM_CHECK_ERROR, \"%.3f: Check "+DataName+" - Current: %ld == Expected: %ld - ERROR - Scenario:null|0\\n\", getCurrentTime()"+vide2+", "+pData+", lValue);\n" +
					tab + "		ASim_Error_Error(\"%.3f: Check "+DataName+" - Current: %ld == Expected: %ld\\n\", getCurrentTime()"+vide2+", "+pData+", lValue);\n" +
					tab + "		getModel()->exitCode = CHECK_ERROR;\n" +
					tab + "	}\n" +
					tab + "	else\n" +
					tab + "	{\n" +
					tab + "		printLogUsingLevelDesc(getDefaultLog(), ASIM_CHECK_OK, \"%.3f: Check "+DataName+" - Current: %ld == Expected: %ld - OK - Scenario:null|0\\n\", getCurrentTime()"+vide2+", "+pData+", lValue);\n" +
					tab + "	}\n" +
					tab + "}\n";
		}
		// Chars are compared as numbers, but the log prints the expected slot text with %s.
		if ("CharTypeImpl".equals(type_definition.getAutosar_type())) {
			return tab + "{\n" + 
					tab + "	long lValue = strtol(value["+mainIndex+offset+"], NULL, 10);\n" +
					tab + "	if(lValue!="+pData+")\n" +
					tab + "	{\n" + 
					tab + "		printLogUsingLevelDesc(getDefaultLog(), ASIM_CHECK_ERROR, \"%.3f: Check "+DataName+" - Current: %d == Expected: %s - ERROR - Scenario:null|0\\n\", getCurrentTime()"+vide2+", "+pData+", value["+mainIndex+offset+"]);\n" +
					tab + "		ASim_Error_Error(\"%.3f: Check "+DataName+" - Current: %d == Expected: %s\\n\", getCurrentTime()"+vide2+", "+pData+", value["+mainIndex+offset+"]); \n" +
					tab + "		getModel()->exitCode = CHECK_ERROR;\n" +
					tab + "	}\n" +
					tab + "	else\n" +
					tab + "	{\n" +
					tab + "		printLogUsingLevelDesc(getDefaultLog(), ASIM_CHECK_OK, \"%.3f: Check "+DataName+" - Current: %d == Expected: %s - OK - Scenario:null|0\\n\", getCurrentTime()"+vide2+", "+pData+", value["+mainIndex+offset+"]); \n" +
					tab + "	}\n" +
					tab + "}\n";
		}
		// Flags an error only when the difference exceeds both 1e-7 times the current value and
		// 1e-5. Example: current 100.0, expected 100.000005, difference 5e-6, not above 1e-5, so
		// OK; current 1.0, expected 1.0001, difference 1e-4 exceeds both bounds, so ERROR.
		if ("RealTypeImpl".equals(type_definition.getAutosar_type())) {
			return tab + "{\n" + 
					tab + "	double dValue = strtod(value["+mainIndex+offset+"], NULL);\n" +
					tab + "	if(fabs("+pData+"-dValue)>fabs("+pData+"*0.0000001) && fabs("+pData+"-dValue)>0.00001){\n" +
					
					tab + "		printLogUsingLevelDesc(getDefaultLog(), ASIM_CHECK_ERROR, \"%.3f: Check "+DataName+" - Current: %.7f == Expected: %.7f - ERROR - Scenario:null|0\\n\", getCurrentTime()"+vide2+", "+pData+", dValue);\n" +
					tab + "		ASim_Error_Error(\"%.3f: Check "+DataName+" - Current: %.7f == Expected: %.7f\\n\", getCurrentTime()"+vide2+", "+pData+", dValue);\n" +
					tab + "		getModel()->exitCode = CHECK_ERROR;\n" +
					tab + "	}\n" +
					tab + "	else\n" +
					tab + "	{\n" +
					tab + "		printLogUsingLevelDesc(getDefaultLog(), ASIM_CHECK_OK, \"%.3f: Check "+DataName+" - Current: %.7f == Expected: %.7f - OK - Scenario:null|0\\n\", getCurrentTime()"+vide2+", "+pData+", dValue);\n" +
					tab + "	}\n" +
					tab + "}\n";
		}
		// Accepts "0" or "false" as 0 and "1" or "true" as 1; any other text leaves -1 and only
		// emits warnings, without touching exitCode.
		if ("BooleanTypeImpl".equals(type_definition.getAutosar_type())) {
			return tab + "{\n" + 					
					tab + "	int requiredValue = -1;\n" +
					tab + "	if(!strcmp(value["+mainIndex+offset+"], \"0\") || !strcmp(value["+mainIndex+offset+"], \"false\")) requiredValue = 0;\n" +
					tab + "	else if(!strcmp(value["+mainIndex+offset+"], \"1\") || !strcmp(value["+mainIndex+offset+"], \"true\")) requiredValue = 1;\n" +
					tab + "	if(requiredValue == -1)\n" +
					tab + "	{\n" +
					tab + "		ASim_Default_Warning(\"%.3f: Check %d - Value for check is not valid\\n\", getCurrentTime(), id);" +
					tab + "		ASim_Error_Warning(\"%.3f: Check %d - Value for check is not valid\\n\", getCurrentTime(), id);" +
					tab + "	}\n" +
					tab + "	else if(requiredValue != "+pData+")\n" + 
					tab + "	{\n" +
					tab + "		printLogUsingLevelDesc(getDefaultLog(), ASIM_CHECK_ERROR, \"%.3f: Check "+DataName+" - Current: %d == Expected: %d - ERROR - Scenario:null|0\\n\", getCurrentTime()"+vide2+", "+pData+", requiredValue);\n" +
					tab + "		ASim_Error_Error(\"%.3f: Check "+DataName+" - Current: %d == Expected: %d\\n\", getCurrentTime()"+vide2+", "+pData+", requiredValue);\n" +
					tab + "		getModel()->exitCode = CHECK_ERROR;\n" +
					tab + "	}\n" +
					tab + "	else\n" +
					tab + "	{\n" +
					tab + "		printLogUsingLevelDesc(getDefaultLog(), ASIM_CHECK_OK, \"%.3f: Check "+DataName+" - Current: %d == Expected: %d - OK - Scenario:null|0\\n\", getCurrentTime()"+vide2+", "+pData+", requiredValue);\n" +
					tab + "	}\n" +
					tab + "}\n";
		}		
		// Emits a loop over the element count and recurses with pData[iN], offset "+iN" and
		// arrayIndex+1, so nested arrays get distinct loop variables. Example: array of 4 integers
		// named X checks pData[i0] against value[0+i0] with label "X[%d]".
		if ("ArrayTypeImpl".equals(type_definition.getAutosar_type())) {
			return 	tab + "{\n" + 
					tab + "	int i"+arrayIndex+";\n" +
					tab + "	for(i"+arrayIndex+"=0; i"+arrayIndex+"<"+type_definition.getNb_elements().get(0).getValue()+"; i"+arrayIndex+"++)\n" + 
					tab + "	{\n" +				
					checkData(pData+"[i"+arrayIndex+"]", arrayIndex+1, "+i"+arrayIndex, DataName+"[%d]", vide2+", i"+arrayIndex, modelDescription.findReferencedTypeDef(type_definition), mainIndex, tab+"\t\t") +
					tab + "	}\n" + 
					tab + "}\n";
		}
		if ("StringTypeImpl".equals(type_definition.getAutosar_type())) {
			return 	tab + "{\n" + 
					tab + "	int i"+arrayIndex+";\n" +
					tab + "	for(i"+arrayIndex+"=0; i"+arrayIndex+"<"+type_definition.getNb_elements().get(0).getValue()+"; i"+arrayIndex+"++)\n" + 
					tab + "	{\n" +				
					tab + "		// strcmp()\n" +
					tab + "	}\n" + 
					tab + "}\n";
		}
		// Fields take consecutive slots: mainIndex restarts at 0 and each field gets
		// offset*fieldCount. Example: record {a,b} at top level reads value[0+0*2] and
		// value[1+0*2]; inside an array loop with offset "+i0", element i0 reads value[0+i0*2] and
		// value[1+i0*2].
		if ("RecordTypeImpl".equals(type_definition.getAutosar_type())) {
			String retour = "";
			int index = 0;
			mainIndex = 0;

			if(offset.isEmpty()) {
				offset = "+0";
			}
			
			for (int i = 0; i < type_definition.getRecord_element_name().size(); i++) {
				retour += checkData(pData+"."+type_definition.getRecord_element_name().get(i).getValue(), arrayIndex,
						offset+"*"+type_definition.getRecord_element_name().size(),
						DataName+"."+type_definition.getRecord_element_name().get(i).getValue(),
						vide2, modelDescription.findReferencedTypeDef(type_definition, index), mainIndex, tab);
				index++;
				mainIndex++;
			}
			return retour;
		}
		// Kinds not listed above return null.
		return null;
	}
	
	/**
	 *	Méthode qui converti le code
	 * 
	 */
	@SuppressWarnings("unused")
	private String codeToSetData(String LeftHand, String RightHand, int arrayIndex, String offset, Type_definition type_definition, int mainIndex, String tab) {
		// Produces C that parses the string slot RightHand[mainIndex+offset] into LeftHand, using
		// the same slot layout as checkData so each value is read from the slot it is checked
		// against.
		if ("IntegerTypeImpl".equals(type_definition.getAutosar_type())) {
			return tab + LeftHand + " = strtol("+RightHand+"["+mainIndex+offset+"], NULL, 10);\n";
		}
		if ("CharTypeImpl".equals(type_definition.getAutosar_type())) {
			return tab + LeftHand + " = strtol("+RightHand+"["+mainIndex+offset+"], NULL, 10);\n";
		}
		if ("RealTypeImpl".equals(type_definition.getAutosar_type())) {
			return tab + LeftHand + " = strtod("+RightHand+"["+mainIndex+offset+"], NULL);\n";
		}
		if ("BooleanTypeImpl".equals(type_definition.getAutosar_type())) {
			// The generated nested conditional gives 0 for "0"/"false", 1 for "1"/"true", and -1
			// for any other text.
			return tab + LeftHand + " = !strcmp("+RightHand+"["+mainIndex+offset+"], \"0\") || !strcmp("+RightHand+"["+mainIndex+offset+"], \"false\") ? 0 : !strcmp("+RightHand+"["+mainIndex+offset+"], \"1\") || !strcmp("+RightHand+"["+mainIndex+offset+"], \"true\") ? 1 : -1;\n";
		}		
		// Only the target gains "[iN]"; the source stays the flat slot array, indexed through the
		// "+iN" offset.
		if ("ArrayTypeImpl".equals(type_definition.getAutosar_type())) {
			return 	tab + "{\n" + 
					tab + "	int i"+arrayIndex+";\n" +
					tab + "	for(i"+arrayIndex+"=0; i"+arrayIndex+"<"+type_definition.getNb_elements().get(0).getValue()+"; i"+arrayIndex+"++)\n" + 
					tab + "	{\n" +
					codeToSetData(LeftHand+"[i"+arrayIndex+"]", RightHand, arrayIndex+1, "+i"+arrayIndex, modelDescription.findReferencedTypeDef(type_definition), mainIndex, tab+"\t\t") +					
					tab + "	}\n" + 
					tab + "}\n";
		}
		// Each character position iN is parsed from its own slot mainIndex+iN.
		if ("StringTypeImpl".equals(type_definition.getAutosar_type())) {
			return 	tab + "{\n" + 
					tab + "	int i"+arrayIndex+";\n" +
					tab + "	for(i"+arrayIndex+"=0; i"+arrayIndex+"<"+type_definition.getNb_elements().get(0).getValue()+"; i"+arrayIndex+"++)\n" + 
					tab + "	{\n" +				
					tab + "		// strcpy()\n" +
					tab + "		"+LeftHand+"[i"+arrayIndex+"]" + " = strtol("+RightHand+"["+mainIndex+"+i"+arrayIndex+"], NULL, 10);\n" +
					tab + "	}\n" + 
					tab + "}\n";
		}
		// Record fields use the same offset*fieldCount layout as checkData, each field getting the
		// next mainIndex.
		if ("RecordTypeImpl".equals(type_definition.getAutosar_type())) {
			String retour = "";
			int index = 0;
			mainIndex = 0;

			if(offset.isEmpty()) {
				offset = "+0";
			}
			
			for (int i = 0; i < type_definition.getRecord_element_name().size(); i++) {
				retour += codeToSetData(LeftHand+"."+type_definition.getRecord_element_name().get(i).getValue(), RightHand, arrayIndex,
						offset+"*"+type_definition.getRecord_element_name().size(),
						modelDescription.findReferencedTypeDef(type_definition, index), mainIndex, tab);
				index++;
				mainIndex++;
			}
			return retour;
		}				
		return null;
	}
	
	@SuppressWarnings("unused")
	private String codeToGetData(String LeftHand, String RightHand, int arrayIndex, String offset, Type_definition type_definition, int mainIndex, String tab) {
		// Inverse of codeToSetData: formats the value RightHand into slot
		// LeftHand[mainIndex+offset], with %ld for integers, %lf for reals and %d for booleans.
		if ("IntegerTypeImpl".equals(type_definition.getAutosar_type())) {
			return tab + "sprintf("+LeftHand+"["+mainIndex+offset+"], \"%ld\", "+RightHand+");\n";
		}
		if ("CharTypeImpl".equals(type_definition.getAutosar_type())) {
			// Chars are stored straight into the slot instead of being formatted.
			return tab + LeftHand+"["+mainIndex+offset+"]" + " = "+RightHand+";\n";
		}
		if ("RealTypeImpl".equals(type_definition.getAutosar_type())) {
			return tab + "sprintf("+LeftHand+"["+mainIndex+offset+"], \"%lf\", "+RightHand+");\n";
		}
		if ("BooleanTypeImpl".equals(type_definition.getAutosar_type())) {
			return tab + "sprintf("+LeftHand+"["+mainIndex+offset+"], \"%d\", "+RightHand+");\n";
		}		
		// Here the value side gains "[iN]" while the slot array stays flat, mirroring
		// codeToSetData.
		if ("ArrayTypeImpl".equals(type_definition.getAutosar_type())) {
			return 	tab + "{\n" +
			tab + "	int i"+arrayIndex+";\n" +
			tab + "	for(i"+arrayIndex+"=0; i"+arrayIndex+"<"+type_definition.getNb_elements().get(0).getValue()+"; i"+arrayIndex+"++)\n" + 
			tab + "	{\n" +
			codeToGetData(LeftHand, RightHand+"[i"+arrayIndex+"]", arrayIndex+1, "+i"+arrayIndex, modelDescription.findReferencedTypeDef(type_definition), mainIndex, tab+"\t\t") +
			tab + "	}\n" + tab + "}\n";
		}
		if ("StringTypeImpl".equals(type_definition.getAutosar_type())) {
			return 	tab + "{\n" +
			tab + "	int i"+arrayIndex+";\n" +
			tab + "	for(i"+arrayIndex+"=0; i"+arrayIndex+"<"+type_definition.getNb_elements().get(0).getValue()+"; i"+arrayIndex+"++)\n" + 
			tab + "	{\n" +
			tab + "		//strcpy\n" +
			tab + "		"+LeftHand+"["+mainIndex+"+i"+arrayIndex+"]" + " = "+ RightHand+"[i"+arrayIndex+"];\n" +
			tab + "	}\n" + tab + "}\n";
		}
		if ("RecordTypeImpl".equals(type_definition.getAutosar_type())) {
			String retour = "";
			int index = 0;

			// An empty offset becomes "+0" so the appended "*fieldCount" still forms a valid C
			// expression.
			if(offset.isEmpty()) {
				offset = "+0";
			}
			
			// Fields are laid out as in codeToSetData, with mainIndex reset to 0 so the
			// field positions start from the first field.
			mainIndex = 0;
			for (int i = 0; i < type_definition.getRecord_element_name().size(); i++) {
				retour += codeToGetData(LeftHand, RightHand+"."+type_definition.getRecord_element_name().get(i).getValue(), arrayIndex,
						offset+"*"+type_definition.getRecord_element_name().size(),
						modelDescription.findReferencedTypeDef(type_definition, index), mainIndex, tab);
				index++;
				mainIndex++;
			}
			return retour;
		}				
		return null;
	}
	@SuppressWarnings("unused")
	private String copy(String LeftHand, String RightHand, Integer arrayIndex, Type_definition type_definition, String tab) {
		if ("IntegerTypeImpl".equals(type_definition.getAutosar_type()) || 
				"CharTypeImpl".equals(type_definition.getAutosar_type()) || 
				"RealTypeImpl".equals(type_definition.getAutosar_type()) || 
				"BooleanTypeImpl".equals(type_definition.getAutosar_type())) {
			return tab + LeftHand + " = "+RightHand+";\n";
		}
		// Both sides gain "[iN]" and the recursion uses arrayIndex+1, so nested arrays copy with
		// separate loop variables.
		if ("ArrayTypeImpl".equals(type_definition.getAutosar_type())) {
			return 	tab + "{\n" + 
					tab + "	int i"+arrayIndex+";\n" +
					tab + "	for(i"+arrayIndex+"=0; i"+arrayIndex+"<"+type_definition.getNb_elements().get(0).getValue().intValue()+"; i"+arrayIndex+"++)\n" + 
					tab + "	{\n" +	
					copy(LeftHand+"[i"+arrayIndex+"]", RightHand+"[i"+arrayIndex+"]", arrayIndex+1, modelDescription.findReferencedTypeDef(type_definition), tab+"\t\t") +
					tab + "	}\n" + 
					tab + "}\n";
		}
		// Copying stops at the first '\0' in the source, so the terminator and anything after it
		// are not copied.
		if ("StringTypeImpl".equals(type_definition.getAutosar_type())) {
			return 	tab + "{\n" + 
					tab + "	int i"+arrayIndex+";\n" +
					tab + "	for(i"+arrayIndex+"=0; i"+arrayIndex+"<"+type_definition.getNb_elements().get(0).getValue().intValue()+"; i"+arrayIndex+"++)\n" + 
					tab + "	{\n" +				
					tab + "		if("+RightHand+"[i"+arrayIndex+"]" + " == \'\\0\')\n" +
					tab + "		{\n" +
					tab + "			break;\n" +
					tab + "		}\n" +
					tab + "		"+LeftHand+"[i"+arrayIndex+"]" + " = "+RightHand+"[i"+arrayIndex+"];\n" +
					tab + "	}\n" + 
					tab + "}\n";
		}
		// Fields are copied one after another with the same arrayIndex, since they are siblings
		// rather than nested loops; each field's type is resolved by position.
		if ("RecordTypeImpl".equals(type_definition.getAutosar_type())) {
			String retour = "";
			int index = 0;
			for (StringValue recordname : type_definition.getRecord_element_name()) {
				retour += copy(LeftHand+"."+recordname.getValue(), RightHand+"."+recordname.getValue(), arrayIndex, modelDescription.findReferencedTypeDef(type_definition, index), tab);
				index++;
			}
			return retour;
		}
		// Kinds not listed above return null.
		return null;
	}
}
