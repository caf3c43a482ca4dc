/*
 * Prepares values for a template that prints one type definition. The constructor reads the type
 * name, records its length and that length plus 13, and sets the line separator. Each call to
 * date() returns a new current timestamp, so two calls during one print can differ.
 */
package core.autosar30.generation.rtbFiles.output;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import java.io.IOException;
import java.util.Date;

import org.eclipse.core.resources.IProject;

import util.autosar30.ASimModuleAPI;

public class ModelPrinterTypeDefOutCCodeRTB extends TemplatePrinterWithUserCode {

	
	/* Variables for the template */
	public String project;
	public String type_name;
	
	
	public ASimModuleAPI.Type_definition type_definition;
	public String author = System.getProperty("user.name");
	
	//***********************************************
	// Useful variables for the template: AutoCompletion
	//***********************************************
	
	public int type_name_length;
	public int type_name_length13;
	
	/*===========*/
	
	public ModelPrinterTypeDefOutCCodeRTB(String shortname, IProject project, ASimModuleAPI.Type_definition type_definition) throws IOException {
		super(shortname);
		this.project = project.getName();
		this.type_definition = type_definition;
		type_name = this.type_definition.getType_name();
		type_name_length = this.type_name.length();// Useful variable for the template
		// Length offset by 13 for the template: a 7-character name gives 7 and 20.
		type_name_length13 = type_name_length + 13;

		// Lines written by this printer end in a single newline character.
		this.setLineSeparator("\n");	
	}

	public Date date() {
		return new java.util.Date();
	}
	
}
