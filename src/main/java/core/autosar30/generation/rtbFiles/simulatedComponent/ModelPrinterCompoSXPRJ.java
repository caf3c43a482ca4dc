/*
 * Collects values for a project-file template. The project name and model description come from
 * the caller. The simulated component short name and output directory come from the project's
 * properties. TOOL, ASim and SXPRJDIR hold the literal tokens "$TOOL", "$ASim" and "$SXPRJDIR", so
 * the template writes those tokens unchanged.
 */
package core.autosar30.generation.rtbFiles.simulatedComponent;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar30.generation.ModelDescription;

import java.io.IOException;

import org.eclipse.core.resources.IProject;

import util.common.FileManagement;

public class ModelPrinterCompoSXPRJ extends TemplatePrinterWithUserCode {

	
	/* Variables for the template */
	public String project;
	public ModelDescription modelDescription;
	public String SIMULATED_COMPO;
	public String OUTPUT_DIRECTORY;
	public String TOOL;
	public String ASim;
	public String SXPRJDIR;
	
	/*===========*/
	
	public ModelPrinterCompoSXPRJ(String filename, IProject project, ModelDescription modelDescription) throws IOException {
		super(filename);
		this.project = project.getName();
		this.modelDescription = modelDescription;
		SIMULATED_COMPO = FileManagement.getProperty(project, "SIMULATED_COMPONENT_SHORTNAME");
		OUTPUT_DIRECTORY = FileManagement.getProperty(project, "OUTPUT_DIRECTORY");
		TOOL= "$TOOL";
		ASim="$ASim";
		SXPRJDIR="$SXPRJDIR";
	}
	
}
