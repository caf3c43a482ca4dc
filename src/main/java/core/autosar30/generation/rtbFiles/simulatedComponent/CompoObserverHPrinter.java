/*
 * Prints a template once per distinct runnable name. The name and id of each runnable go into
 * public fields, which the template reads during printTemplate. FOR_ALL_RUNNABLE reads the
 * runnables from the model afresh on every call. SIMULATED_COMPO comes from the
 * SIMULATED_COMPONENT_SHORTNAME project property.
 */
package core.autosar30.generation.rtbFiles.simulatedComponent;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar30.generation.ModelDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.resources.IProject;

import util.autosar30.ASimModuleAPI;
import util.common.FileManagement;

public class CompoObserverHPrinter extends TemplatePrinterWithUserCode {

	
	/* Variables for the template */
	public String project;
	public ModelDescription modelDescription;
	public String SIMULATED_COMPO;
	public String Runnable_name;
	public Integer Runnable_id;
	public String author = System.getProperty("user.name");			
	
	/*===========*/
	
	public CompoObserverHPrinter(String filename, IProject project, ModelDescription modelDescription) throws IOException {
		super(filename);
		this.project = project.getName();
		this.modelDescription = modelDescription;
		SIMULATED_COMPO = FileManagement.getProperty(project, "SIMULATED_COMPONENT_SHORTNAME");
	}

	public Date date() { return new java.util.Date();}
	
	public void FOR_ALL_RUNNABLE() {
		List<String> LoopList=new ArrayList<String>();
	for (ASimModuleAPI.Atomic_component ac : this.modelDescription.getMyVFB_Simu().getAtomic_component())
		
		for (ASimModuleAPI.Atomic_component.Runnable runnable : ac.getRunnable()) {
	
			// Repeated names are skipped, so the first runnable with a name supplies the id. For
			// A(id 1), B(id 2), A(id 3), the template prints A with 1 and B with 2.
			if(!LoopList.contains(runnable.getRunnable_name()))
			{
				LoopList.add(runnable.getRunnable_name());
				Runnable_name = runnable.getRunnable_name();
				Runnable_id = runnable.getId();
				printTemplate();
				
			}
		}	
	}
	
}
