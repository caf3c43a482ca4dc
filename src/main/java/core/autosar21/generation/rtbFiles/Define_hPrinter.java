/*
 * Prints one template entry per distinct type name among the model's typed data definitions, in
 * three passes: types used by inputs, types used by outputs, and types of all data. Each pass
 * clears the shared Loop_list first, then sets type_name before every printTemplate call. Without
 * the clear, a type printed by an earlier pass would be suppressed in the next.
 */
package core.autosar21.generation.rtbFiles;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar21.generation.ModelDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.resources.IProject;

import util.autosar21.ASimModuleAPI;

public class Define_hPrinter extends TemplatePrinterWithUserCode {
	public String project;
	public ModelDescription modelDescription;
	public List<ASimModuleAPI.Atomic_component.Port_definition.Data_definition> data_definitionList = new ArrayList<ASimModuleAPI.Atomic_component.Port_definition.Data_definition>();
	/**
	 * Names already printed by the current pass; all three passes reuse this list.
	 */
	public List<String> Loop_list = new ArrayList<String>();
	public String type_name;
	public String author = System.getProperty("user.name"); 

	public Define_hPrinter (String filename,IProject project, ModelDescription modelDescription) throws IOException 
	{
		super(filename);
		this.project = project.getName();
		this.modelDescription = modelDescription;
		this.data_definitionList =  modelDescription.getAllDataDefinitionList();

	}
	public Date date() {
		return new Date(); 
	}
	public void FOR_ALL_INPUT()
	{
		Loop_list.clear();
		for( ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd : data_definitionList)
		{
			// The body runs once per input definition, but the name check lets it print at most
			// once, so a definition with no inputs is simply skipped.
			for( ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Input_definition input_definition : dd.getInput_definition())
				if (!dd.getType_ref().isEmpty())
				{
					ASimModuleAPI.Type_definition td;
					td = modelDescription.findReferencedTypeDef(dd);
					
					if (!Loop_list.contains(td.getType_name()))
					{
						type_name = td.getType_name();
						Loop_list.add(td.getType_name());
						printTemplate();
					}
				}
		}
	}
	public void FOR_ALL_OUTPUT() 
	{ 
		Loop_list.clear();
		for( ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd : data_definitionList)
		{
			// This works like the input pass but is driven by output definitions, so only types
			// carried by some output are printed.
			for(ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Output_definition output_definition : dd.getOutput_definition())
				if (!dd.getType_ref().isEmpty())
				{
					ASimModuleAPI.Type_definition td;
					td = modelDescription.findReferencedTypeDef(dd);
					if (!Loop_list.contains(td.getType_name()))
					{
						type_name = td.getType_name();
						Loop_list.add(td.getType_name());
						printTemplate();
					}
				}
		}
	}
	public void FOR_ALL_DATA()
	{
		Loop_list.clear();
		// Unlike the other two passes, every typed definition counts here, whatever its direction.
		for( ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd : data_definitionList)
		{
			if (!dd.getType_ref().isEmpty())
			{
				ASimModuleAPI.Type_definition td;

				td = modelDescription.findReferencedTypeDef(dd);


				if (!Loop_list.contains(td.getType_name()))
				{
					type_name = td.getType_name();
					Loop_list.add(td.getType_name());
					printTemplate();
				}
			}
		}
	}
}
