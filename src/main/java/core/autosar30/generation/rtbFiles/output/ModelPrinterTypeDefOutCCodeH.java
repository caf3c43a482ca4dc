/*
 * Feeds one type definition into a template printer. The constructor hands the short name to the
 * TemplatePrinterWithUserCode base, then reads the type name and stores its length and upper-case
 * form in public fields for the template. These fields are set once and not refreshed later.
 */
package core.autosar30.generation.rtbFiles.output;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import java.io.IOException;
import java.util.Date;

import org.eclipse.core.resources.IProject;

import util.autosar30.ASimModuleAPI;

public class ModelPrinterTypeDefOutCCodeH extends TemplatePrinterWithUserCode {

	
	/* Variables for the template */
	public String project;
	public String type_name;
	public String type_nameUpper;
	
	
	public ASimModuleAPI.Type_definition type_definition;
	/**
	 * Read from the JVM's user.name system property when the printer is created.
	 */
	public String author = System.getProperty("user.name");
	
	//***********************************************
	// Useful variables for the template: AutoCompletion
	//***********************************************
	
	public int type_name_length;

	
	/*===========*/
	
	public ModelPrinterTypeDefOutCCodeH(String shortname, IProject project, ASimModuleAPI.Type_definition type_definition) throws IOException {
		super(shortname);
		this.project = project.getName();
		this.type_definition = type_definition;
		type_name = this.type_definition.getType_name();
		type_name_length = this.type_name.length();// Useful variable for the template
		// The upper-case copy uses the default locale's case rules.
		type_nameUpper = this.type_name.toUpperCase();
	}

	public Date date() {
		return new java.util.Date();
	}
	
}
