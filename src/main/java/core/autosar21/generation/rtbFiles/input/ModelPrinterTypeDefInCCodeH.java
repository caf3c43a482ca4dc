/*
 * Gathers the project name, current user, type definition, its name and the upper-cased name
 * needed to print a C header for an input type. Nothing is computed after construction.
 */
package core.autosar21.generation.rtbFiles.input;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import java.io.IOException;

import org.eclipse.core.resources.IProject;

import util.autosar21.ASimModuleAPI;

public class ModelPrinterTypeDefInCCodeH extends TemplatePrinterWithUserCode  {
	
	// GLOBAL PARAMETERS	
	public String project;
	public String author = System.getProperty("user.name");
	public ASimModuleAPI.Type_definition type_definition;
	public String type_name;
	public String type_nameUpper;

	public ModelPrinterTypeDefInCCodeH(String fileName, IProject project, ASimModuleAPI.Type_definition type_definition)
		throws IOException {
		super(fileName);
		this.project = project.getName();
		this.type_definition = type_definition;
		this.type_name = this.type_definition.getType_name();
		// Calls getType_name a second time instead of reusing type_name, so both fields come from
		// the same getter. Upper-casing follows the default locale.
		this.type_nameUpper = this.type_definition.getType_name().toUpperCase();
	}

	public java.util.Date date() {return new java.util.Date();}
	
}
