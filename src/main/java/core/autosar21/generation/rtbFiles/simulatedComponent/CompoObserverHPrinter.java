package core.autosar21.generation.rtbFiles.simulatedComponent;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar21.generation.ModelDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;

import util.autosar21.ASimModuleAPI;
import util.common.FileManagement;

public class CompoObserverHPrinter extends TemplatePrinterWithUserCode {
	
	// GLOBAL PARAMETERS
	public String project;

	public String author = System.getProperty("user.name");
	public ModelDescription modelDescription;	 	
	public List<String>   LoopList    = new ArrayList<String>();

	public CompoObserverHPrinter(String _name, IProject _proj, ModelDescription description)
		throws IOException {
		super(_name);
		project = _proj.getName();
		modelDescription = description;
		SIMULATED_COMPO = FileManagement.getProperty(_proj, "SIMULATED_COMPONENT_SHORTNAME");
	}
	
	 public java.util.Date date() {return new java.util.Date();}
	
    public String SIMULATED_COMPO;
    public String Runnable_name;


	// BOUCLE SUR TOUS LES Runnables 
	// Loop inserted in RTB description file to duplicate this part of template 

	public void  FOR_ALL_RUNNABLE() {

		// The list is cleared so names from an earlier call do not hold back output. Within one
		// call a repeated name prints once.
		LoopList.clear();
		for(ASimModuleAPI.Atomic_component ac : modelDescription.getMyVFB_Simu().getAtomic_component()){
			for(ASimModuleAPI.Atomic_component.Runnable runnable : ac.getRunnable()){
				// Only the first name entry is used. An empty name list throws here.
				if(! LoopList.contains(runnable.getRunnable_name().get(0).getValue())) {
					LoopList.add(runnable.getRunnable_name().get(0).getValue());								
					Runnable_name = runnable.getRunnable_name().get(0).getValue();
					printTemplate();
					}
				}
		}
	}
}
