/*
 * Gathers the settings for printing a simulated component model. The component's short name, log
 * directory and default file name come from project properties, and the log level comes from the
 * plugin's preference store. The model description is kept as given.
 */
package core.autosar21.generation.rtbFiles.simulatedComponent;

import com.geensys.ab.asim.Activator;
import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar21.generation.ModelDescription;

import java.io.IOException;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.preference.IPreferenceStore;

import util.common.FileManagement;

public class CompoModelPrinter  extends TemplatePrinterWithUserCode {
	
	// GLOBAL PARAMETERS
	public String project;

	public String author = System.getProperty("user.name");
	public ModelDescription modelDescription;	 	
	public String LOG_DIRECTORY;
	public String DEFAULT_FILE_NAME;
	public String LOG_LEVEL;

	public CompoModelPrinter(String _name, IProject _proj, ModelDescription description)
		throws IOException {
		super(_name);
		project = _proj.getName();
		modelDescription = description;

		Simulated_Compo = FileManagement.getProperty(_proj, "SIMULATED_COMPONENT_SHORTNAME");

		LOG_DIRECTORY = FileManagement.getProperty(_proj, "LOG_DIRECTORY");
		DEFAULT_FILE_NAME = FileManagement.getProperty(_proj, "DEFAULT_FILE_NAME");
		IPreferenceStore prefStore = Activator.getInstance().getPreferenceStore();
		// JFace's getString returns an empty string when the key has neither a value nor a
		// default.
		LOG_LEVEL = prefStore.getString("logLevelDescriptionPreference");
	}

	public java.util.Date date() {
		return new java.util.Date();
	}
	
    /**
     * Declared after the constructor but assigned in it, from the SIMULATED_COMPONENT_SHORTNAME
     * property.
     */
    public String Simulated_Compo;  
   
}
