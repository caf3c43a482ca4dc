/*
 * Writes a model description by walking the model's typed data definitions. FOR_ALL_VARIABLES
 * flattens each input or output into scalar entries through printSubElementDescs, filling the
 * public fields before each printTemplate call, and records every scalar type it meets.
 * FOR_ALL_TYPES then prints one entry per distinct type name from that record, so it must run
 * after FOR_ALL_VARIABLES.
 */
package core.autosar21.generation.fmiFiles;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar21.generation.ModelDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.resources.IProject;

import util.autosar21.ASimModuleAPI;
import util.autosar21.ModelAnalysis;
import util.common.FileManagement;

public class Fmi_DescPrinter extends TemplatePrinterWithUserCode {


	private ModelDescription modelDescription;
	private List<ASimModuleAPI.Atomic_component.Port_definition.Data_definition>	data_definitionList	 = new ArrayList<ASimModuleAPI.Atomic_component.Port_definition.Data_definition>();
	public String author = System.getProperty("user.name"); 
	public String file_name;
	public String project;
	public String guid;
	public String modelId;
	public String modelName;
	public String description;
	public String version;
	public String generationTool;

	public String typeName;    
	public String basicType;
	public String additionTypeParameters;
	public String dataName;
	public int dataReference;
	public String causality;
	public String dataType;
	public String initValue;



	public Fmi_DescPrinter (String fileName,IProject project, ModelDescription modelDescription) throws IOException 
	{
		super(fileName);
		this.file_name = fileName;
		this.project = project.getName();
		String absoluteName = FileManagement.getProperty(project, "SIMULATED_COMPONENT");
		// The GUID comes from the component's full name, while the name and id below use its short
		// name.
		guid = ModelAnalysis.eINSTANCE.getUuid(project,absoluteName );
		modelName = modelId= FileManagement.getProperty(project, "SIMULATED_COMPONENT_SHORTNAME");
		description = "";
		version = "1.0";
		generationTool="AUTOSAR BUILDER ASim";
		version = "1.0";
		this.modelDescription = modelDescription;
		this.data_definitionList = modelDescription.getAllDataDefinitionList();
		// This overrides the field initializer of subDataId, so with three data definitions the
		// first printed variable gets reference 3, the next 4, and so on.
		subDataId = data_definitionList.size();

		
	}
	public Date date() {
		return new Date();
	}

	public void FOR_ALL_VARIABLES()
	{
		description = "";
		initValue = "";


		for(ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd : data_definitionList)
			if (!dd.getType_ref().isEmpty() ){

				boolean exist = false;
				ASimModuleAPI.Type_definition type;
				
				// Only a definition with exactly one input or exactly one output is printed. When
				// both hold, output wins because it is checked last, and zero or several of either
				// leaves the definition out.
				if (dd.getInput_definition().size() == 1)
				{
					causality = "input";
					exist = true;
				}

				if (dd.getOutput_definition().size() == 1)
				{
					causality = "output";
					exist = true;
				}

				if (exist) {
					String SWC_port_data_name = dd.getSWC_port_data_name();
					type = modelDescription.findReferencedTypeDef(dd);

					printSubElementDescs(SWC_port_data_name, type);

				}
			}
	}
	/**
	 * Never reset after construction, so a second FOR_ALL_VARIABLES pass continues numbering where
	 * the first stopped.
	 */
	private int subDataId = 0;
	/**
	 * Holds only the scalar kinds printed by printSubElementDescs, in print order and possibly
	 * repeated; FOR_ALL_TYPES drops the repeats by name.
	 */
	private List<ASimModuleAPI.Type_definition> typesToDefine = new ArrayList<ASimModuleAPI.Type_definition>();

	/**
	 * Flattens a type recursively. Each scalar kind takes the next reference and prints once,
	 * arrays and records recurse with a dotted name, and any other kind prints nothing.
	 */
	private void printSubElementDescs(String name, ASimModuleAPI.Type_definition type) {
		if	("IntegerTypeImpl".equals(type.getAutosar_type()))
		{
			dataType = "Integer";
			dataReference = subDataId++;
			dataName = name; 
			typeName = type.getType_name();
			typesToDefine.add(type);
			printTemplate();
		} else	if	("CharTypeImpl".equals(type.getAutosar_type()) || "StringTypeImpl".equals(type.getAutosar_type()))
		{
			dataType = "String";
			dataReference = subDataId++;
			dataName = name; 
			typeName = type.getType_name();
			typesToDefine.add(type);
			printTemplate();}
			else if	("RealTypeImpl".equals(type.getAutosar_type()))
			{
				dataType = "Real";
				dataReference = subDataId++;
				dataName = name;
				typeName = type.getType_name();
				typesToDefine.add(type);
				printTemplate(); }
				else	if	("BooleanTypeImpl".equals(type.getAutosar_type()))
				{
					dataType = "Boolean";
					dataReference = subDataId++;
					dataName = name; 
					typeName = type.getType_name();
					typesToDefine.add(type);
					printTemplate(); 
				}
				else if	(("ArrayTypeImpl").equals(type.getAutosar_type()))
				{
					// The element count is the first entry of the array's size list, so an array
					// of 3 named x yields x.0, x.1 and x.2, each with the element type.
					for (int i = 0; i < type.getNb_elements().get(0).getValue().intValue(); i++) {
						printSubElementDescs(name+"."+i,modelDescription.findReferencedTypeDef(type));
					}
					return;
				}
				else	if	("RecordTypeImpl".equals(type.getAutosar_type()))
				{
					for (int i =0; i < type.getRecord_element_name().size(); i++)
					{
						String child = type.getRecord_element_name().get(i).getValue();
						// Record members append their own names, so field a inside element 0 of x
						// becomes x.0.a.
						printSubElementDescs(name+"."+child,modelDescription.findReferencedTypeDef(type,i));
					}
					return;
				}
	}
	public void FOR_ALL_TYPES()
	{
		
		List<String> definedTypes = new ArrayList<String>();
		for( ASimModuleAPI.Type_definition type : typesToDefine) {
				typeName = type.getType_name();
				
				// The first type seen with a given name wins; later entries with that name are
				// skipped even if their kind differs.
				if (!definedTypes.contains(typeName)) {
					
					definedTypes.add(typeName);
					if	("IntegerTypeImpl".equals(type.getAutosar_type()))
					{
						basicType = "IntegerType";
					} else if	("CharTypeImpl".equals(type.getAutosar_type()) || "StringTypeImpl".equals(type.getAutosar_type()))
					{
						basicType = "StringType";
					}
					else if	("RealTypeImpl".equals(type.getAutosar_type()))
					{
						basicType = "RealType";
					}
					else if	("BooleanTypeImpl".equals(type.getAutosar_type()))
					{
						basicType = "BooleanType";
					}
					additionTypeParameters = "";
					printTemplate();
				}
			}
	}
}
