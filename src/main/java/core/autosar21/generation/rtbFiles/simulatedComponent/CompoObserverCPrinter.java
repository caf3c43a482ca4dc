/*
 * Prints one template section per distinct runnable name of the simulated model. getRunnableList
 * gathers the runnables of every atomic component once and caches them. FOR_ALL_RUNNABLE walks
 * that list, sets Runnable_name and calls printTemplate for each name not yet printed in that
 * call.
 */
package core.autosar21.generation.rtbFiles.simulatedComponent;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar21.generation.ModelDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;

import util.autosar21.ASimModuleAPI;
import util.common.FileManagement;

public class CompoObserverCPrinter  extends TemplatePrinterWithUserCode {

	// GLOBAL PARAMETERS
	public String project;
	public String author = System.getProperty("user.name");
	private ModelDescription modelDescription;	 	
	private List<ASimModuleAPI.Atomic_component.Runnable>   runnableList    = null;
	public String file_name;
	public String Global_OBS_Name;
	public CompoObserverCPrinter(String _name, IProject _proj, ModelDescription description)
		throws IOException {
		super(_name);

         file_name = _name; // File name of the Local Observer "C" File

		project = _proj.getName();

		modelDescription = description;
		Global_OBS_Name = FileManagement.getProperty(_proj, "SIMULATED_COMPONENT_SHORTNAME");
	}
	
	 public java.util.Date date() {return new java.util.Date();}

	/**
	 * Builds the list on first use and returns the same list afterwards, so components or
	 * runnables added to the model later are not picked up.
	 */
	private List<ASimModuleAPI.Atomic_component.Runnable> getRunnableList() {
		if (runnableList == null) {
			runnableList = new ArrayList<ASimModuleAPI.Atomic_component.Runnable>();
			for(ASimModuleAPI.Atomic_component ac : modelDescription.getMyVFB_Simu().getAtomic_component()){
				for(ASimModuleAPI.Atomic_component.Runnable runnable : ac.getRunnable()){
					runnableList.add(runnable);
				}
			}
		}		
		return runnableList;
	}

	// PROPRIETES LIEES AUX COMPOSANTS

	public String Runnable_name; 


	// BOUCLE SUR TOUS LES Runnables 
	// Loop inserted in RTB description file to duplicate this part of template 
	public void  FOR_ALL_RUNNABLE() {
		List<String> loopList = new ArrayList<String>();
		for (ASimModuleAPI.Atomic_component.Runnable runnable : getRunnableList()) {
			// Runnables whose name list does not hold exactly one entry are skipped.
			if(runnable.getRunnable_name().size()==1) {
				
				Runnable_name = runnable.getRunnable_name().get(0).getValue(); 
				// Duplicate names print once: runnables named A, B, A give two prints. loopList is
				// local, so each call starts afresh.
				if(!loopList.contains(Runnable_name)){
					loopList.add(Runnable_name);								
					printTemplate();
					}
				}
		}

	}
}
