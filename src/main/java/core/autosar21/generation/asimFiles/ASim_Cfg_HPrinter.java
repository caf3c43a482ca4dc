/*
 * Gathers counts and settings from a model description and the project, and keeps them in public
 * fields and FOR_* loop methods for a template printer of a configuration header. The constructor
 * takes the model's data-definition list, and init then computes totals for tasks, runnables,
 * inputs, outputs and primitive sub-elements, plus project properties. Each FOR_* method walks one
 * part of the model, skips names it has already seen in that call, sets fields such as Id,
 * Runnable_name or SubElement, and calls printTemplate once for each distinct entry. Two recursive
 * helpers walk type definitions: one counts or names the leaf elements of arrays and records, and
 * the other builds C typedef text, remembering across calls which types it has already emitted.
 */
package core.autosar21.generation.asimFiles;

import autosar21.ecucdescription.IntegerValue;
import autosar21.ecucdescription.StringValue;

import com.geensys.ab.asim.Activator;
import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar21.generation.ModelDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.preference.IPreferenceStore;

import util.autosar21.ASimModuleAPI.Atomic_component;
import util.autosar21.ASimModuleAPI.Type_definition;
import util.autosar21.ModelAnalysis;
import util.common.FileManagement;

public class ASim_Cfg_HPrinter extends TemplatePrinterWithUserCode {
	public String file_name;
	public String project_name;
	private ModelDescription modelDescription;

	/**
	 * The constructor replaces this empty list with the model's list, so it only holds until then.
	 */
	private List<Atomic_component.Port_definition.Data_definition> data_definitionList=new ArrayList<Atomic_component.Port_definition.Data_definition>();

	public String author    = System.getProperty("user.name");
	public int Id;
	public int TickFreq;
	public int Log_Int;
	/**
	 * Starts at 2, and init adds each component's runnable count, so 3 runnables in total give 5.
	 */
	public int Nb_Task=2;
	public int Nb_Runnable=0;
	public int Nb_Input=0;
	public int Nb_Output=0;
	public int Nb_DataElements=0;
	public int Nb_ARRCC =0;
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
	public int Nb_PrimitiveElements=0;
	public String guid, modelId;
	
	/**
	 * Constructor of the Printer 
	 * @param file_name			The path to write completed template into
	 * @param project			The project the generation is run for
	 * @param modelDescription	The model to generate from
	 * @throws IOException
	 */
	public ASim_Cfg_HPrinter(String file_name,IProject project,ModelDescription modelDescription) throws IOException {
		super(file_name);
		this.file_name   = file_name;
		this.project_name = project.getName();
		this.modelDescription=modelDescription;
		// Must come before init, which iterates this list to compute the input, output and
		// sub-element totals.
		this.data_definitionList=modelDescription.getAllDataDefinitionList();
		
		init(project);
		this.asim_project=project.getLocation().toPortableString();
	}

	public Date date(){
		return new Date();	
	}

	/**
	 * Computes the counters and project properties used by the template
	 */
	private void init(IProject project){
		
		// Runnables are counted once per component occurrence, with no check on names, unlike
		// FOR_ALL_RUNNABLE, which skips repeated names.
		for(Atomic_component ac:modelDescription.getMyVFB_Simu().getAtomic_component()) {
			Nb_Task+=ac.getRunnable().size();
			Nb_Runnable+=ac.getRunnable().size();
		}
		
		for(Atomic_component.Port_definition.Data_definition dd:this.data_definitionList) {
			Nb_Input+=dd.getInput_definition().size();
			Nb_Output+=dd.getOutput_definition().size();
			// Nb_DataElements and Nb_ARRCC both end up equal to the size of the data-definition
			// list, repeated names included.
			Nb_DataElements++;
			Nb_ARRCC++;
			// Only definitions with a type reference add leaves. For example, a record with two
			// integer fields plus an array of 3 integers adds 5.
			if (!dd.getType_ref().isEmpty()) {
				Nb_PrimitiveElements+=getNbSubElements(modelDescription.findReferencedTypeDef(dd));
			}
		}

		String absoluteName=FileManagement.getProperty(project, "SIMULATED_COMPONENT");
		this.guid=ModelAnalysis.eINSTANCE.getUuid(project,absoluteName);
		
		// modelId and simulatedComponent get the same short name, and Global_OBS_Name below reads
		// the same property again.
		this.modelId=this.simulatedComponent=FileManagement.getProperty(project, "SIMULATED_COMPONENT_SHORTNAME");
		
		IPreferenceStore prefStore = Activator.getInstance().getPreferenceStore();
		// For example, a preference value of "DEBUG" gives "DEBUG_LEVEL_DESC".
		LOG_LEVEL_DESCRIPTION=prefStore.getString("logLevelDescriptionPreference")+"_LEVEL_DESC";
		this.BSW_MACROS=FileManagement.getProperty(project, "BSW_MACROS");
		this.Global_OBS_Name=FileManagement.getProperty(project, "SIMULATED_COMPONENT_SHORTNAME");		
	}
	
	public void FOR_ALL_RUNNABLE(){
		List<String> LoopList= new ArrayList<String>();
		for(Atomic_component ac:this.modelDescription.getMyVFB_Simu().getAtomic_component()) {
			for(Atomic_component.Runnable runnable:ac.getRunnable()) {
				// Only the first name entry of a runnable is used. When names repeat, the Id of
				// the first runnable with that name is the one printed.
				Runnable_name=runnable.getRunnable_name().get(0).getValue();
				if(!LoopList.contains(Runnable_name)){
					LoopList.add(Runnable_name);
					this.Id=runnable.getId();
					printTemplate();
				}
			}
		}
	}

	public void FOR_ALL_INPUT(){
		List<String> LoopList= new ArrayList<String>();
		for(Atomic_component.Port_definition.Data_definition dd:this.data_definitionList) {
			for(Atomic_component.Port_definition.Data_definition.Input_definition id:dd.getInput_definition()) {
				Data_name_id=id.getData_name_id();
				if(!LoopList.contains(Data_name_id)){
					LoopList.add(Data_name_id);
					this.Id=id.getId();
					printTemplate();
				}
			}
		}
	}
	
	public void FOR_ALL_SR_INPUT(){
		List<String> LoopList= new ArrayList<String>();
		for(Atomic_component.Port_definition.Data_definition dd:this.data_definitionList) {
			for(Atomic_component.Port_definition.Data_definition.Input_definition id:dd.getInput_definition()) {
				// The filter depends only on the enclosing data definition, so either all of its
				// inputs are considered or none are. Inputs are then collapsed by method name.
				if("Read_Write".equals(dd.getPoint_access_type().getValue())||"IRead_IWrite".equals(dd.getPoint_access_type().getValue())||"Sender_Receiver".equals(dd.getPoint_access_type().getValue())){
					this.Method_name=id.getMethod_name();
					if(!LoopList.contains(Method_name)){
						LoopList.add(Method_name);
						printTemplate();
					}
				}
			}
		}
	}

	public void FOR_ALL_OUTPUT(){
		List<String> LoopList= new ArrayList<String>();
		for(Atomic_component.Port_definition.Data_definition dd:this.data_definitionList) {
			for(Atomic_component.Port_definition.Data_definition.Output_definition od:dd.getOutput_definition()){
				Data_name_id=od.getData_name_id();
				// Unlike FOR_ALL_INPUT, Id is set before the duplicate check, so after the loop it
				// holds the last output's id even if that output was skipped.
				Id=od.getId();
				if(!LoopList.contains(Data_name_id)){
					LoopList.add(Data_name_id);
					printTemplate();
				}
			}
		}
	}
	
	public void FOR_ALL_SR_OUTPUT(){
		List<String> LoopList= new ArrayList<String>();
		for(Atomic_component.Port_definition.Data_definition dd:this.data_definitionList) {
			for(Atomic_component.Port_definition.Data_definition.Output_definition od:dd.getOutput_definition()){
				if("Read_Write".equals(dd.getPoint_access_type().getValue())||"IRead_IWrite".equals(dd.getPoint_access_type().getValue())||"Sender_Receiver".equals(dd.getPoint_access_type().getValue())){
					this.Method_name=od.getMethod_name();
					if(!LoopList.contains(Method_name)){
						LoopList.add(Method_name);
						printTemplate();
					}
				}
			}
		}
	}	
	public void FOR_ALL_DATA(){
		List<String> LoopList= new ArrayList<String>();
		for(Atomic_component.Port_definition.Data_definition dd:this.data_definitionList) {
			// Collapses on the port data name, so the Id of the first definition with that name is
			// the one printed.
			SWC_port_data_name=dd.getSWC_port_data_name();
			Id=dd.getId();
			if(!LoopList.contains(SWC_port_data_name)){
				LoopList.add(SWC_port_data_name);
				printTemplate();
			}
		}
	}

	/**
	 * Never reset, so the Ids keep counting upward if FOR_ALL_SUB_DATA is called more than once on
	 * the same printer.
	 */
	private int subDataId=0;
	public void FOR_ALL_SUB_DATA(){
		List<String> LoopList= new ArrayList<String>();
		for(Atomic_component.Port_definition.Data_definition dd:this.data_definitionList) {
			if (!dd.getType_ref().isEmpty()) {
				// Only typed definitions with exactly one input or exactly one output are
				// expanded.
				if(dd.getInput_definition().size()==1||dd.getOutput_definition().size()==1){
					Type_definition type=modelDescription.findReferencedTypeDef(dd);
					String SWC_port_data_name=dd.getSWC_port_data_name();
					if(!LoopList.contains(SWC_port_data_name)){
						LoopList.add(SWC_port_data_name);
						// For example, port data "Speed" of a record type with an integer field a
						// and an array field b of 2 integers prints SubData_Speed_a,
						// SubData_Speed_b_0 and SubData_Speed_b_1, with Ids 0, 1 and 2.
						for (String suffix : getSubElementsSuffix("", type)) {
							this.SubElement="SubData_"+SWC_port_data_name + suffix;
							this.Id=subDataId++;
							printTemplate();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Primitive types count as 1. An array counts its element-type count times the element number,
	 * and a record sums its fields. Any other type contributes 0.
	 */
	private int getNbSubElements(Type_definition type_definition) {
		int nbElems=0;
		if("IntegerTypeImpl".equals(type_definition.getAutosar_type())||"CharTypeImpl".equals(type_definition.getAutosar_type())||
				"RealTypeImpl".equals(type_definition.getAutosar_type())||"BooleanTypeImpl".equals(type_definition.getAutosar_type())||
				"StringTypeImpl".equals(type_definition.getAutosar_type())){    
			nbElems++;
		}else if ("ArrayTypeImpl".equals(type_definition.getAutosar_type())) {
			for (int i=0; i<type_definition.getNb_elements().get(0).getValue().intValue();i++) {
				nbElems += getNbSubElements(modelDescription.findReferencedTypeDef(type_definition));
			}
		} else if ("RecordTypeImpl".equals(type_definition.getAutosar_type())) {
			for (int i=0; i<type_definition.getRecord_element_name().size();i++) {
				nbElems += getNbSubElements(modelDescription.findReferencedTypeDef(type_definition, i));
			}			
		}
		return nbElems;
	}
	
	/**
	 * Follows the same walk as getNbSubElements, so the number of suffixes equals that count for
	 * the same type. A primitive returns the suffix built so far, array levels append _index and
	 * record levels append _fieldName.
	 */
	private List<String> getSubElementsSuffix(String suffix, Type_definition type_definition) {
		List<String> suffixes = new ArrayList<String>();
		if("IntegerTypeImpl".equals(type_definition.getAutosar_type())||"CharTypeImpl".equals(type_definition.getAutosar_type())||
				"RealTypeImpl".equals(type_definition.getAutosar_type())||"BooleanTypeImpl".equals(type_definition.getAutosar_type())||
				"StringTypeImpl".equals(type_definition.getAutosar_type())){    
			suffixes.add(suffix);
		}else if ("ArrayTypeImpl".equals(type_definition.getAutosar_type())) {
			for (int i=0; i<type_definition.getNb_elements().get(0).getValue().intValue();i++) {
				suffixes.addAll(getSubElementsSuffix(suffix+"_"+i, modelDescription.findReferencedTypeDef(type_definition)));
			}
		} else if ("RecordTypeImpl".equals(type_definition.getAutosar_type())) {
			for (int i=0; i<type_definition.getRecord_element_name().size();i++) {
				String child = type_definition.getRecord_element_name().get(i).getValue();
				suffixes.addAll(getSubElementsSuffix(suffix+"_"+child, modelDescription.findReferencedTypeDef(type_definition, i)));
			}			
		} else {
			return suffixes;
		}
		return suffixes;
	}	

	public void FOR_ALL_RTE_API_METHOD(){
		List<String> LoopList= new ArrayList<String>();
		for(Atomic_component.Port_definition.Data_definition dd:this.data_definitionList) {
			Rte_api_method=dd.getRte_api_method();
			Id=dd.getId();
			// Collapses on the API method name, keeping the Id of the first definition that uses
			// it.
			if(!LoopList.contains(Rte_api_method)){
				LoopList.add(Rte_api_method);
				printTemplate();
			}
		}
	}

	public void FOR_ALL_TYPEDEF(){
		List<String> LoopList= new ArrayList<String>();
		for(Type_definition type_definition:this.modelDescription.getMyVFB_Simu().getType_definition()) {
			// Collapses on type name. getInternalStructure may still return an empty string for a
			// type it already emitted while handling an earlier record or array.
			if(!LoopList.contains(type_definition.getType_name()))
			{   
				LoopList.add(type_definition.getType_name());
				Internal_Structure=this.getInternalStructure(type_definition);
				printTemplate();
			}
		}
	}

	public void FOR_FREQ_UNIT(){
		// Coef converts the tick frequency to the given unit, for example 1000 with kHz gives 1.0.
		// Any other unit leaves Coef at its earlier value, which is 0.0 on first use.
		TickFreq=this.modelDescription.getMyVFB_Simu().getSimulation_parameters().getTick_frequency();
		if ("Hz".equals(this.modelDescription.getMyVFB_Simu().getSimulation_parameters().getFrequency_unit().getValue()))
		{
			Coef=1.0*TickFreq;
		}
		if ("kHz".equals(this.modelDescription.getMyVFB_Simu().getSimulation_parameters().getFrequency_unit().getValue()))
		{
			Coef=0.001*TickFreq;
		}
		if ("MHz".equals(this.modelDescription.getMyVFB_Simu().getSimulation_parameters().getFrequency_unit().getValue()))
		{
			Coef=0.000001*TickFreq;
		}
		printTemplate();
	}
	public void FOR_BSW(){

		// For example, a property value of "[A, B]" has its brackets removed and is split on
		// commas with surrounding spaces into A and B. Empty pieces are skipped, so "[]" prints
		// nothing.
		for (String bswMacro  : BSW_MACROS.replaceAll("\\[", "").replaceAll("\\]","").split("\\s*,\\s*")) {
			if(!"".equals(bswMacro)){
				this.BSW_MACRO=bswMacro;
				printTemplate();
			}
		}

	}
	/**
	 * Shared by every call to getInternalStructure for the life of the printer, so each type's
	 * typedef is produced at most once.
	 */
	private List<Type_definition> ListTD4IntStruct = new ArrayList<Type_definition>();
	/**
	 * Maps integer and char types to long, boolean to short, real to double and string to an array
	 * of long, each named with an _internal suffix. Records and arrays recurse into the types they
	 * reference.
	 */
	private String getInternalStructure(Type_definition type_definition){
		if(!this.ListTD4IntStruct.contains(type_definition))
		{
			this.ListTD4IntStruct.add(type_definition);
			if("IntegerTypeImpl".equals(type_definition.getAutosar_type()))
			{
				return "typedef long "+type_definition.getType_name()+"_internal;";
			}
			else if("CharTypeImpl".equals(type_definition.getAutosar_type()))
			{
				return "typedef long "+type_definition.getType_name()+"_internal;";
			}
			else if("BooleanTypeImpl".equals(type_definition.getAutosar_type()))
			{
				return "typedef short "+type_definition.getType_name()+"_internal;";
			}	
			else if("RealTypeImpl".equals(type_definition.getAutosar_type()))
			{
				return "typedef double "+type_definition.getType_name()+"_internal;";
			}
			else if("RecordTypeImpl".equals(type_definition.getAutosar_type()))
			{   String RecordEltName ="";
			// Field types not yet emitted are written first, so the struct can refer to them. If
			// two fields share a type T, the second field finds T already in the list and T's
			// typedef appears only once.
			for(int i=0;i<type_definition.getRecord_element_name().size();i++)
			{ 
				Type_definition td = this.modelDescription.findReferencedTypeDef(type_definition, i);
				if(!this.ListTD4IntStruct.contains(td))
					RecordEltName+=this.getInternalStructure(td)+"\n";     
			}
			RecordEltName+="typedef struct {\n"; 
			for(int i=0;i<type_definition.getRecord_element_name().size();i++)
			{               
				// Field lines always name the referenced type's _internal typedef, whether it was
				// emitted here or earlier.
				RecordEltName+=this.modelDescription.findReferencedTypeDef(type_definition, i).getType_name()+"_internal "+type_definition.getRecord_element_name().get(i).getValue()+";\n";    
			}  
			RecordEltName+="}"+type_definition.getType_name()+"_internal;";
			return RecordEltName;
			}
			else if ("ArrayTypeImpl".equals(type_definition.getAutosar_type()))
			{   Type_definition td=this.modelDescription.findReferencedTypeDef(type_definition);
			// When the element type is new, its typedef is placed ahead of the array typedef.
			// Otherwise only the array line is returned.
			if(!this.ListTD4IntStruct.contains(td)){
				return this.getInternalStructure(td)+"\ntypedef "+td.getType_name()+"_internal "+type_definition.getType_name()+"_internal["+type_definition.getNb_elements().get(0).getValue()+"];";
			}
			else
			{
				return "typedef "+this.modelDescription.findReferencedTypeDef(type_definition).getType_name()+"_internal "+type_definition.getType_name()+"_internal["+type_definition.getNb_elements().get(0).getValue()+"];";
			}
			}
			else if("StringTypeImpl".equals(type_definition.getAutosar_type()))
			{
				return "typedef long "+type_definition.getType_name()+"_internal["+type_definition.getNb_elements().get(0).getValue()+"];";
			}
		}
		// Returned for types already in the list and for any unrecognized type.
		return "";
	}

}
