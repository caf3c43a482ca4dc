/*
 * Holds the values used to print a C header for one type definition: project name, current user,
 * the type definition, its name and that name in upper case. All of them are public fields, fixed
 * once construction ends.
 */
package core.autosar21.generation.rtbFiles.data;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import java.io.IOException;

import org.eclipse.core.resources.IProject;

import util.autosar21.ASimModuleAPI;

public class ModelPrinterTypeDefDataCCodeH extends TemplatePrinterWithUserCode {
	
	// GLOBAL PARAMETERS	
	public String project;
	/**
	 * Null when the user.name system property is not set.
	 */
	public String author = System.getProperty("user.name");	
	public ASimModuleAPI.Type_definition type_definition;
	public String type_name;
	public String type_nameUpper;

public ModelPrinterTypeDefDataCCodeH(String fileName, IProject project, ASimModuleAPI.Type_definition type_definition)
	throws IOException {
	super(fileName);
	this.project = project.getName();	
	this.type_definition = type_definition;
	this.type_name       =  this.type_definition.getType_name();
	// Upper-cases with the default locale, so a name such as "speed" becomes "SPEED".
	this.type_nameUpper = this.type_name.toUpperCase(); 
	
	}
	public java.util.Date date() {return new java.util.Date();}
}
