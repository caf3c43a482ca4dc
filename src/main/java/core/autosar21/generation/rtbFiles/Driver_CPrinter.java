/*
 * Emits one template entry per distinct type name in three passes over the model's typed data
 * definitions: inputs, outputs and all data. Each entry also carries a comment line naming the
 * type's kind. Each pass clears Loop_list and, for a new name, sets type_name before calling
 * getComment, because getComment reads that field rather than its argument's name.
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

public class Driver_CPrinter extends TemplatePrinterWithUserCode{
	public String project;
	public ModelDescription modelDescription;
	public List<ASimModuleAPI.Atomic_component.Port_definition.Data_definition> data_definitionList = new ArrayList<ASimModuleAPI.Atomic_component.Port_definition.Data_definition>();
	/**
	 * Type names already printed by the running pass, cleared at the start of each pass.
	 */
	public List<String> Loop_list = new ArrayList<String>();
	public String type_name;
	public String comment;
	public String author = System.getProperty("user.name"); 
	public Driver_CPrinter (String filename,IProject project, ModelDescription modelDescription) throws IOException 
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
			// Input definitions are looped over only to require at least one; the name check keeps
			// a type from printing twice.
			for( ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Input_definition input_definition : dd.getInput_definition())
				if (!dd.getType_ref().isEmpty())
				{
					ASimModuleAPI.Type_definition td;
					td = modelDescription.findReferencedTypeDef(dd);
					if (!Loop_list.contains(td.getType_name()))
					{
						
						type_name = td.getType_name();
						// type_name must already hold this type's name here, because getComment
						// builds its text from that field.
						comment =  getComment(td);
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
			for(ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Output_definition output_definition : dd.getOutput_definition())
				if (!dd.getType_ref().isEmpty())
				{
					ASimModuleAPI.Type_definition td;
					td = modelDescription.findReferencedTypeDef(dd);
					if (!Loop_list.contains(td.getType_name()))
					{
						type_name = td.getType_name();
						comment =  getComment(td);
						Loop_list.add(td.getType_name());
						printTemplate();
					}
				}
		}
	}
	public void FOR_ALL_DATA()
	{ 
		Loop_list.clear();
		// Every typed definition counts regardless of direction, so this pass covers the union of
		// the two above plus any definition with neither.
		for( ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd : data_definitionList)
		{
			if (!dd.getType_ref().isEmpty())
			{
				ASimModuleAPI.Type_definition td;

				td = modelDescription.findReferencedTypeDef(dd);

				if (!Loop_list.contains(td.getType_name())){
					type_name = td.getType_name();
					comment =  getComment(td);
					Loop_list.add(td.getType_name());
					printTemplate();
				}
			}
		}
	}
	/**
	 * Builds the text from the current type_name and the kind of td; with type_name Speed_T and a
	 * RealTypeImpl type it returns "* Speed_T : Real".
	 */
	public String getComment(ASimModuleAPI.Type_definition td)
	{
		String com = "* "+type_name +" : " ;

		if	("ArrayTypeImpl".equals(td.getAutosar_type()))
			return com+"Array";
		else	if	("IntegerTypeImpl".equals(td.getAutosar_type()))
			return com+"Integer";
		else	
			if	("CharTypeImpl".equals(td.getAutosar_type()))
				return com+"Char";
			else	
				if	("RealTypeImpl".equals(td.getAutosar_type()))
					return com+"Real";
				else if	("BooleanTypeImpl".equals(td.getAutosar_type()))
					return com+"Boolean";
				else  if	("RecordTypeImpl".equals(td.getAutosar_type()))
					return com+"Record";

		// Any other kind, StringTypeImpl included, yields null.
		return null;
	}
}
