/*
 * Prints a template once per distinct runnable name in the simulated model. FOR_ALL_RUNNABLE walks
 * the flat list from getRunnableList, sets Runnable_name and calls printTemplate, so the template
 * reads the current name from that public field. Global_OBS_Name comes from the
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

public class CompoObserverCPrinter extends TemplatePrinterWithUserCode {

	
	/* Variables for the template */
	public String file_name;
	public String project;
	public String Runnable_name;
	public String Global_OBS_Name;
	private ModelDescription modelDescription;

	public String author = System.getProperty("user.name");			
	
	private List<ASimModuleAPI.Atomic_component.Runnable> runnableList = null; // built lazily, then reused
	
	
	/*===========*/
	
	public CompoObserverCPrinter(String fileName, IProject project, ModelDescription modelDescription) throws IOException {
		super(fileName);
		this.file_name = fileName;
		this.project = project.getName();
		this.modelDescription = modelDescription;
		Global_OBS_Name = FileManagement.getProperty(project, "SIMULATED_COMPONENT_SHORTNAME");
		
	}

	public Date date() {
		return new java.util.Date();
	}

//========= PRIVATE METHODS =========

//Used to optimize loops
private List<ASimModuleAPI.Atomic_component.Runnable> getRunnableList() {
	// The list is filled on first use from every atomic component, in model order, and then
	// reused. Runnables added to the model after that first call are not seen.
	if (runnableList == null) {
		runnableList = new ArrayList<>();
		for (ASimModuleAPI.Atomic_component ac : modelDescription.getMyVFB_Simu().getAtomic_component()) {
			for (ASimModuleAPI.Atomic_component.Runnable runnable : ac.getRunnable()) {
				runnableList.add(runnable);
			}
		}
	}
	return runnableList;
}
	

public void FOR_ALL_RUNNABLE() {
	List<String> loopList = new ArrayList<>();
	for (ASimModuleAPI.Atomic_component.Runnable runnable : getRunnableList()) {
		Runnable_name = runnable.getRunnable_name();
		// Names already printed are skipped and the first occurrence wins: for runnables A, B, A
		// the template prints for A and B only. Runnable_name is still overwritten by a skipped
		// runnable, so after the loop it holds the last runnable's name.
		if (!loopList.contains(Runnable_name)) {
			loopList.add(Runnable_name);
			printTemplate();
		}
	}	
}
	
}
