/*
 * Builds FMI model-description output from a model's data definitions. The constructor reads the
 * model identity from project properties and takes the full list of data definitions from the
 * ModelDescription. FOR_ALL_VARIABLES flattens each printable definition through
 * printSubElementDescs, which recurses through arrays and records. For each scalar leaf it sets
 * the public fields and calls printTemplate, and it records the leaf's type in typesToDefine.
 * FOR_ALL_TYPES then prints one entry per distinct type name, so it must be called after
 * FOR_ALL_VARIABLES.
 */
package core.autosar30.generation.fmiFiles;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar30.generation.ModelDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.resources.IProject;

import util.autosar30.ASimModuleAPI.Atomic_component.Port_definition.Data_definition;
import util.autosar30.ASimModuleAPI.Type_definition;
import util.autosar30.ModelAnalysis;
import util.common.FileManagement;

/**
 * Templates for AUTOSAR Configuration Desc
 * 
 */
public class Fmi_DescPrinter extends TemplatePrinterWithUserCode{

	/***************************************************************************
	 * Fields
	 **************************************************************************/

	private ModelDescription modelDescription;

	public String file_name, project;
	private List<Data_definition> data_definitionList=new ArrayList<Data_definition>();
	
	public String author = System.getProperty("user.name");	
	public String guid;
	public String modelId;
	public String modelName;
	public String description;
	public String version;
	public String generationTool;
	public String typeName;
	public String basicType;
	public String additionTypeParameters;
	
	/***************************************************************************
	 * Generation statements 
	 **************************************************************************/
	public String dataName;
	public int dataReference;
	public String causality;
	public String dataType;
	public String initValue;
	
	/***************************************************************************
	 * Generation statements 
	 **************************************************************************/

	public Fmi_DescPrinter(String fileName, IProject project,ModelDescription modelDescription) throws IOException {
		super(fileName);		
		this.file_name = fileName;
		this.project = project.getName();		
		// Identity values come from project properties: the UUID is looked up for the simulated
		// component file, and both modelId and modelName take the component short name.
		String simFile=FileManagement.getProperty(project, "SIMULATED_COMPONENT");
		guid=ModelAnalysis.eINSTANCE.getUuid(project,simFile);
		modelId=modelName=FileManagement.getProperty(project, "SIMULATED_COMPONENT_SHORTNAME");
		description="";
		version="1.0";
		generationTool="AUTOSAR BUILDER ASim";
		version="1.0";
		
		this.modelDescription=modelDescription;
		data_definitionList=modelDescription.getAllDataDefinitionList();
		// Leaf reference numbers start at the number of data definitions rather than at zero, so
		// with three definitions the first leaf gets reference 3. This assignment replaces the
		// field's initial 0, which is set before the constructor body runs.
		subDataId=data_definitionList.size();
	}

	/*************************************************************************
	 * Methods
	 ************************************************************************/
	public Date date(){
		return new Date();
	}
		
	/*************************************************************************
	 * Methods
	 ************************************************************************/
	public void FOR_ALL_VARIABLES(){
		description="";
		initValue="";
		// Only definitions with a non-empty type reference and exactly one input or exactly one
		// output definition are printed. When both counts are one, the output check runs second,
		// so causality ends as output.
		for(Data_definition dd: data_definitionList){
			if(!dd.getType_ref().isEmpty()){
				boolean exist=false;
				if(dd.getInput_definition().size()==1){
					causality="input";
					exist=true;
				}
				if(dd.getOutput_definition().size()==1){
					causality="output";
					exist=true;
				}
				
				if (exist) {
					String SWC_port_data_name=dd.getSWC_port_data_name();
					Type_definition type=modelDescription.findReferencedTypeDef(dd);
					printSubElementDescs(SWC_port_data_name,type);
				}
			}
		}
	}
	private int subDataId=0;
	private List<Type_definition> typesToDefine=new ArrayList<Type_definition>();
	/**
	 * Recursively flattens a type into scalar leaves. Each scalar kind sets dataType, takes the
	 * next reference number, sets the name and type name, records the type for FOR_ALL_TYPES and
	 * prints one template entry. Any other type kind prints nothing.
	 */
	private void printSubElementDescs(String name,Type_definition type){
		if ("IntegerTypeImpl".equals(type.getAutosar_type())){
			dataType="Integer";
			dataReference=subDataId++;
			dataName=name;
			typeName=type.getType_name();
			typesToDefine.add(type);
			printTemplate();
		}else if ("CharTypeImpl".equals(type.getAutosar_type())
				||"StringTypeImpl".equals(type.getAutosar_type())
				){
			dataType="String";
			dataReference=subDataId++;
			dataName=name;
			typeName=type.getType_name();
			typesToDefine.add(type);
			printTemplate();
		}else if ("RealTypeImpl".equals(type.getAutosar_type())){
			dataType="Real";
			dataReference=subDataId++;
			dataName=name;
			typeName=type.getType_name();
			typesToDefine.add(type);
			printTemplate();
		}else if ("BooleanTypeImpl".equals(type.getAutosar_type())){
			dataType="Boolean";
			dataReference=subDataId++;
			dataName=name;
			typeName=type.getType_name();
			typesToDefine.add(type);
			printTemplate();
		}else if ("ArrayTypeImpl".equals(type.getAutosar_type())){
			// Each array element reuses the element type found for the array, with its index
			// appended: a two-element array x yields x.0 and x.1. The element count comes from the
			// first nb_elements value.
			for (int i = 0; i < type.getNb_elements().get(0).getValue().intValue(); i++) {
				printSubElementDescs(name+"."+i,modelDescription.findReferencedTypeDef(type));
			}
		}else if ("RecordTypeImpl".equals(type.getAutosar_type())){
			for(int i=0;i<type.getRecord_element_name().size();i++){
				String child = type.getRecord_element_name().get(i).getValue();
				
				// Record members take their element name and the type found for member i, so a
				// record r with fields a and b yields r.a and r.b. The recursion goes deeper when
				// a member is itself an array or record.
				printSubElementDescs(name+"."+child ,modelDescription.findReferencedTypeDef(type,i));
			}		
		}	
	}

	/**
	 * Types are deduplicated by name, so the first entry with a given name decides its basic type.
	 * Every entry was added by one of the four scalar branches, so one of the branches below
	 * always sets basicType.
	 */
	public void FOR_ALL_TYPES(){
		List<String> definedTypes=new ArrayList<String>();
		for(Type_definition type_definition:typesToDefine){
			typeName=type_definition.getType_name();
			if(!definedTypes.contains(typeName)){
				definedTypes.add(typeName);
				if ("IntegerTypeImpl".equals(type_definition.getAutosar_type())){
					basicType="IntegerType";
				}else if ("CharTypeImpl".equals(type_definition.getAutosar_type())
						||"StringTypeImpl".equals(type_definition.getAutosar_type())
						){
					basicType="StringType";
				}else if ("RealTypeImpl".equals(type_definition.getAutosar_type())){
					basicType="RealType";
				}else if ("BooleanTypeImpl".equals(type_definition.getAutosar_type())){
					basicType="BooleanType";
				}
				additionTypeParameters="";
				printTemplate();
			}
		}
	}
}
