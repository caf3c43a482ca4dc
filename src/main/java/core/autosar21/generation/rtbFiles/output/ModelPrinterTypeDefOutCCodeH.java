/*
 * Holds the project, user, output type definition, its name, that name's length and its upper-case
 * form for printing a C header. Unlike the RTB printers, it leaves the line separator unchanged.
 */
package core.autosar21.generation.rtbFiles.output;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import java.io.IOException;

import org.eclipse.core.resources.IProject;

import util.autosar21.ASimModuleAPI;

public class ModelPrinterTypeDefOutCCodeH extends TemplatePrinterWithUserCode {
	
	// GLOBAL PARAMETERS	
	
	public String project;
	/**
	 * Null when the user.name system property is not set.
	 */
	public String author = System.getProperty("user.name");	
	public ASimModuleAPI.Type_definition type_definition;
	public String type_name	   ;
	public int type_name_length;		
	public String type_nameUpper;
	
	public ModelPrinterTypeDefOutCCodeH(String fileName, IProject project, ASimModuleAPI.Type_definition type_definition)
	throws IOException {
		super(fileName);
		this.project           = project.getName();	
		this.type_definition   = type_definition              ;
		this.type_name         = this.type_definition.getType_name();
		this.type_name_length  = this.type_name.length()     ;		
		// Upper-cased with the default locale, so "torque" becomes "TORQUE".
		this.type_nameUpper = this.type_name.toUpperCase(); 
	
	}
	public java.util.Date date() {return new java.util.Date();}
}
