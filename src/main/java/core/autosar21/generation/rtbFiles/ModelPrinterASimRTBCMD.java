/*
 * Builds, at construction, a single semicolon-separated command string from two project properties
 * and exposes it through public fields for the template. It also sets the line separator to a bare
 * newline.
 */
package core.autosar21.generation.rtbFiles;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar21.generation.ModelDescription;

import java.io.IOException;

import org.eclipse.core.resources.IProject;

import util.common.FileManagement;

public class ModelPrinterASimRTBCMD extends TemplatePrinterWithUserCode{
	public String project;
	public ModelDescription modelDescription;
	public String SIMULATED_COMPO;
	public String Output_directory;
	public String field;
	public ModelPrinterASimRTBCMD (String fileName,IProject project, ModelDescription modelDescription) throws IOException
	{  
		super(fileName);
		this.project = project.getName();
		this.modelDescription = modelDescription;
		SIMULATED_COMPO = FileManagement.getProperty(project, "SIMULATED_COMPONENT_SHORTNAME");
		Output_directory = FileManagement.getProperty(project, "OUTPUT_DIRECTORY");
		// With OUTPUT_DIRECTORY /out and short name C this gives
		// /out/Interactive/C/C.sxprj;importAUTOSAR /out/Interactive/rtbEntryPoint;loadModel
		// C/test_C.
		field = Output_directory+"/Interactive/"+SIMULATED_COMPO+"/"+SIMULATED_COMPO+".sxprj"+";importAUTOSAR "+Output_directory+"/Interactive/rtbEntryPoint"+
		";loadModel "+SIMULATED_COMPO +"/test_"+SIMULATED_COMPO;
		this.setLineSeparator("\n");
	}
}
