/*
 * Numbers the objects of a generated model file and prints a template with those numbers. idMap
 * and idSeed are static, so all instances share them, and each constructor replaces the map and
 * restarts numbering at 1 before Init_Id assigns the ids. FOR_ALL_RUNNABLE needs those ids and the
 * port count. FOR_ALL_RUNNABLEv2 copies all_runnable_id into Line, so it must run after
 * FOR_ALL_RUNNABLE.
 */
package core.autosar30.generation.rtbFiles.simulatedComponent;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar30.generation.ModelDescription;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IProject;

import util.autosar30.ASimModuleAPI;
import util.common.FileManagement;

public class ModelPrinterCompoRunObsRTB extends TemplatePrinterWithUserCode {

	
	/* Variables for the template */
	public String project;
	public ModelDescription modelDescription;
	protected static  Map<String, Integer> idMap;
	protected static int idSeed = 1;
	public String SIMULATED_COMPO;
	public String OUTPUT_DIRECTORY;
	public int NbRegisteredObj;
	public int root_id;
	public int last_id;
	public int runnable_id;
	public int runnable_name_id;
	public int task_runnable_id;
	public String all_runnable_id="";
	public String all_task_runnable_id="";
	public String Runnable_name;
	public int Runnable_name4;
	public int Runnable_name_length;
	public int inp_id;
	public int SIMULATED_COMPO_LENGTH;
	public int NB_RUNNABLE;
	public int i = 0;
	public int simulation_id;
	public String PlaceForPort="";
	public String Line;
	public int controlledSimuId6_id;
	
	/*===========*/
	
	public ModelPrinterCompoRunObsRTB(String filename, IProject project, ModelDescription modelDescription) throws IOException {
		super(filename);
		this.project = project.getName();
		this.modelDescription = modelDescription;
		idMap = new HashMap<String, Integer>();
		SIMULATED_COMPO = FileManagement.getProperty(project, "SIMULATED_COMPONENT_SHORTNAME");
		idSeed = 1;
		Init_Id();
		this.setLineSeparator("\n");
	}

	
	/**
	 * Returns the stored id for a known key. Otherwise it stores the current seed for the key,
	 * advances the seed and returns the stored value. After a reset, the first key gets 1.
	 */
	public int getId(final String key) {
		if (!idMap.containsKey(key))
		{
			idMap.put(key, idSeed++);
		}
	return idMap.get(key);
}
	
	 private static int numberOfPorts = 0;
	 private static int height = 0;
	 
	 
	/**
	 * Example with one component holding runnables A and B: root_id 1, inp_id 2, A_id 3,
	 * Runnable_id 4 (taken right after the first runnable), B_id 5, taskA_id 6, taskB_id 7,
	 * controlledSimuId6_id 8, last_id 9. NbRegisteredObj is then 9. Runnables sharing a name share
	 * an id.
	 */
	public void Init_Id () {	
		 i=0;
		idMap.clear();
		root_id = getId("root_id");
		inp_id = getId("inp_id");
		for (ASimModuleAPI.Atomic_component atomic_component : this.modelDescription.getMyVFB_Simu().getAtomic_component())
			for (ASimModuleAPI.Atomic_component.Runnable runnable : atomic_component.getRunnable()) {
				getId(runnable.getRunnable_name() + "_id");
				 NB_RUNNABLE ++;
				if(i==0)
				 {
					runnable_id = getId("Runnable_id");
				 }
				i++;
			}
		for (ASimModuleAPI.Atomic_component atomic_component : this.modelDescription.getMyVFB_Simu().getAtomic_component())
			for (ASimModuleAPI.Atomic_component.Runnable runnable : atomic_component.getRunnable()) {
				getId("task" + runnable.getRunnable_name()  + "_id");
			}
	
		// Taken before NB_RUNNABLE is rewritten below: two runnables give four ports, and then
		// NB_RUNNABLE becomes 5.
		numberOfPorts = NB_RUNNABLE*2;
		height = 2400;
		
		SIMULATED_COMPO_LENGTH = SIMULATED_COMPO.length();
		NB_RUNNABLE =  (NB_RUNNABLE*2 )+1;
		 controlledSimuId6_id = getId("controlledSimuId6_id");
		last_id = getId("last_id");
		NbRegisteredObj = idMap.size();
		simulation_id = modelDescription.getMyVFB_Simu().getSimulation_parameters().getSimulation_id();
	

	}
	
	/**
	 * For each runnable, appends its id and task id, space-prefixed, to the two id strings, and
	 * appends an x y pair to PlaceForPort. It then prints the template once. Nothing clears these
	 * strings, so each call extends them.
	 */
	public void FOR_ALL_RUNNABLE() {
	i=0;	
	for (ASimModuleAPI.Atomic_component atomic_component : this.modelDescription.getMyVFB_Simu().getAtomic_component())
		for (ASimModuleAPI.Atomic_component.Runnable runnable : atomic_component.getRunnable()) {
			 	
			 all_runnable_id = all_runnable_id+" "+getId(runnable.getRunnable_name() + "_id");
			 all_task_runnable_id = all_task_runnable_id+" "+getId("task" + runnable.getRunnable_name()  + "_id");
			 
			// port position: x, then y spread evenly over the height
			    PlaceForPort = (PlaceForPort +3000 +" " + (i + 1) * (height / (numberOfPorts + 1)) + " ");
				i++;
           
		}
	printTemplate();
		}

	public void FOR_ALL_RUNNABLEv2() {
		i=0;	
	
		for (ASimModuleAPI.Atomic_component atomic_component : this.modelDescription.getMyVFB_Simu().getAtomic_component()){
			for (ASimModuleAPI.Atomic_component.Runnable runnable : atomic_component.getRunnable()) {
				Runnable_name = runnable.getRunnable_name();
				 Runnable_name_length = this.Runnable_name.length();
				runnable_name_id = getId(runnable.getRunnable_name()+ "_id");
				if(i==0)
				{
					// Only the first runnable gets this header. In the example it is a newline
					// followed by "4 85 0 9 runnables2 3 5 ", because numberOfPorts / 2 is the
					// runnable count.
					Line="\n"+runnable_id+" 85 0 9 runnables"+(numberOfPorts/2) +all_runnable_id+" ";
				}
				else Line="";
				task_runnable_id = getId("task" + runnable.getRunnable_name()  + "_id");
				// Name length plus 4: "A" gives 5.
				Runnable_name4 = this.Runnable_name_length+4;
				i++;
				printTemplate();
			}
	
			
		
	}
	
}
}
