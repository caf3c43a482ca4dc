/*
 * Holds the simulated component's short name and output directory, both read from project
 * properties, plus three dollar-prefixed words for a project file template.
 */
package core.autosar21.generation.rtbFiles.simulatedComponent;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar21.generation.ModelDescription;

import java.io.IOException;

import org.eclipse.core.resources.IProject;

import util.common.FileManagement;

public class ModelPrinterCompoSXPRJ   extends TemplatePrinterWithUserCode {
	
// GLOBAL PARAMETERS

    public String project;
   
   public ModelDescription modelDescription; 
   
	public String SIMULATED_COMPO;
	public String OUTPUT_DIRECTORY;	
	public String TOOL; 
	public String ASim;
	public String SXPRJDIR;  
		
	public ModelPrinterCompoSXPRJ(String _name, IProject _proj, ModelDescription description)
		throws IOException {
			super(_name);	
			project = _proj.getName();	
			
			modelDescription = description;   
						
			SIMULATED_COMPO  = FileManagement.getProperty(_proj, "SIMULATED_COMPONENT_SHORTNAME");
			OUTPUT_DIRECTORY = FileManagement.getProperty(_proj, "OUTPUT_DIRECTORY");
			
			// Each concatenation gives the plain strings "$TOOL", "$ASim" and "$SXPRJDIR"; nothing
			// is substituted here.
			TOOL = "$"+"TOOL";
			ASim = "$"+"ASim";
			SXPRJDIR = "$"+"SXPRJDIR";
			
		}




	
}
