/*
 * Collects, for an input type's controller RTB file, the project, user, type definition and its
 * name, plus the name's length shifted by 0, 12 and 16. The line separator is then set to "\n".
 */
package core.autosar21.generation.rtbFiles.input;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import java.io.IOException;

import org.eclipse.core.resources.IProject;

import util.autosar21.ASimModuleAPI;

public class ModelPrinterTypeDefInCControllerRTB extends TemplatePrinterWithUserCode {
	
	// GLOBAL PARAMETERS	
	public String project;
	public ASimModuleAPI.Type_definition type_definition;
	public String author = System.getProperty("user.name");	
	
	public String      type_name         ;   
	public int         type_name_length  ;   
	public int         type_name_length12;   
	public int         type_name_length16;   
	
	public ModelPrinterTypeDefInCControllerRTB(String fileName, IProject project, ASimModuleAPI.Type_definition type_definition)
	throws IOException {
	super(fileName);
	this.project = project.getName();	
	this.type_definition    = type_definition        ;
	this.type_name          = this.type_definition.getType_name();
	this.type_name_length   = this.type_name.length();
	this.type_name_length12 = this.type_name.length()+12;
	// For a name "Temp" (length 4) the three lengths are 4, 16 and 20, each recomputed from the
	// string rather than from type_name_length.
	this.type_name_length16 = this.type_name.length()+16;		
	setLineSeparator("\n");
	}
	public java.util.Date date() {return new java.util.Date();}
}
