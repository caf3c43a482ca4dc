/*
 * Prepares one type definition for printing an RTB description. Besides project, user and name, it
 * holds the name's length and that length plus 11, and it switches the printer to "\n" line
 * endings.
 */
package core.autosar21.generation.rtbFiles.data;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import java.io.IOException;

import org.eclipse.core.resources.IProject;

import util.autosar21.ASimModuleAPI;

public class ModelPrinterTypeDefDataCCodeRTB extends TemplatePrinterWithUserCode {
	
	// GLOBAL PARAMETERS	
	public String project;
	public ASimModuleAPI.Type_definition type_definition;
	
	/**
	 * Null when the user.name system property is not set.
	 */
	public String author = System.getProperty("user.name");	
	
	public String type_name;
	
	public int type_nameLength   ;
	public int type_nameLength11 ;
	public ModelPrinterTypeDefDataCCodeRTB(String fileName, IProject project, ASimModuleAPI.Type_definition type_definition)
	throws IOException {
	super(fileName);
	this.project = project.getName();	
	this.type_definition = type_definition;
	this.type_name       =  this.type_definition.getType_name();
	this.type_nameLength   = this.type_name.length();
	// For a type named "Speed" this gives 5 + 11 = 16.
	this.type_nameLength11 = this.type_name.length()+11;	
	setLineSeparator("\n");
	
	}
	public java.util.Date date() {return new java.util.Date();}
}
