/*
 * Gathers settings for a simulated-component template. The project name and model description come
 * from the caller. The simulated component short name, log directory and default file name come
 * from the project's properties through FileManagement. The log level comes from the plug-in's
 * preference store. All values are read once in the constructor, so later changes to the
 * properties or preferences do not reach this printer.
 */
package core.autosar30.generation.rtbFiles.simulatedComponent;

import com.geensys.ab.asim.Activator;
import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar30.generation.ModelDescription;

import java.io.IOException;
import java.util.Date;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.preference.IPreferenceStore;

import util.common.FileManagement;

public class CompoModelPrinter extends TemplatePrinterWithUserCode {

	
	/* Variables for the template */
	public String project;
	public ModelDescription modelDescription;
	public String LOG_DIRECTORY;
	public String DEFAULT_FILE_NAME;
	public String LOG_LEVEL;
	public String Simulated_Compo;
	public String author = System.getProperty("user.name");			
	
	/*===========*/
	
	public CompoModelPrinter(String shortname, IProject project, ModelDescription modelDescription) throws IOException {
		super(shortname);
		this.project = project.getName();
		this.modelDescription = modelDescription;
		Simulated_Compo = FileManagement.getProperty(project, "SIMULATED_COMPONENT_SHORTNAME");
		LOG_DIRECTORY=FileManagement.getProperty(project, "LOG_DIRECTORY");
		DEFAULT_FILE_NAME=FileManagement.getProperty(project, "DEFAULT_FILE_NAME");
		
		IPreferenceStore prefStore = Activator.getInstance().getPreferenceStore();
		LOG_LEVEL = prefStore.getString("logLevelDescriptionPreference");
		
	}

	
	public Date date() 
	{
		return new java.util.Date();
	}
	
}
