/*
 * Produces RTB description entries for the runnables of the simulated component. Init_Id, run by
 * the constructor, registers numeric ids and sets counts and port layout. FOR_ALL_RUNNABLE builds
 * id lists and port positions and prints once. FOR_ALL_RUNNABLEv2 prints once per runnable and
 * reads all_runnable_id, so it must run after FOR_ALL_RUNNABLE to see those ids.
 */
package core.autosar21.generation.rtbFiles.simulatedComponent;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar21.generation.ModelDescription;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IProject;

import util.autosar21.ASimModuleAPI;
import util.common.FileManagement;

public class ModelPrinterCompoRunObsRTB   extends TemplatePrinterWithUserCode {
	
	
// GLOBAL PARAMETERS

    public String project;
   
   public ModelDescription modelDescription; 
   
   /**
    * Static, so every instance shares one map and counter. Building a new printer replaces the map
    * and resets the seed to 1, which restarts numbering for all instances.
    */
   protected static Map<String, Integer> idMap;
   protected static int             idSeed = 1; 

// BOUCLE SUR LA GESTION DES ID STOCKES DANS idMap

	/**
	 * Methode retournant un id unique pour la chaine de caracteres passee en
	 * parametre. Si l?id a deja ete demande, le meme id est retourne.
	 */
	public int getId(String name) {
		// Ids start at 1 and rise by one per new key; repeating a key returns its stored id
		// without using up a new one.
		if (!idMap.containsKey(name))
			idMap.put(name, idSeed++);
		return idMap.get(name);
	}
	
	static private int     numberOfPorts = 0 ; 
    static private int     height        = 0 ; 
	public int NB_RUNNABLE;	
	
	public int  i     = 0     ;


	public String Runnable_name;
	public int Runnable_name_length;
	public int Runnable_name4 ;
	
	public int inp_id         ;	
	public int SIMULATED_COMPO_LENGTH; 
	public int NbRegisteredObj;
	public int last_id; 
	public int root_id;
	public int runnable_id;
    public int controlledSimuId6_id  ;      	
	public int simulation_id;

	public int task_runnable_id;
	public int runnable_name_id;
	
    public String Line;

   public String PlaceForPort  = "";
	
	public String OUTPUT_DIRECTORY;
	public String SIMULATED_COMPO;
	public ModelPrinterCompoRunObsRTB(String _name, IProject _proj, ModelDescription description)
		 throws IOException {
			super(_name);	
			project = _proj.getName();	
			
			modelDescription = description;   
			idMap            = new HashMap<String, Integer>();		
			
			SIMULATED_COMPO  = FileManagement.getProperty(_proj, "SIMULATED_COMPONENT_SHORTNAME");
			idSeed = 1;
			
			Init_Id();
			setLineSeparator("\n");
		}



	/**
	 * With runnables A and B this assigns root_id 1, inp_id 2, A_id 3, Runnable_id 4, B_id 5,
	 * taskA_id 6, taskB_id 7, controlledSimuId6_id 8 and last_id 9, so NbRegisteredObj is 9.
	 * Runnables sharing a name share ids but are still counted. With no runnables, runnable_id
	 * stays 0.
	 */
	public void   Init_Id() {
		
		i = 0 ;
		// Clearing the map does not reset idSeed, so only the constructor's reset makes numbering
		// start at 1.
		idMap.clear();
		root_id    = getId("root_id");
		inp_id     = getId("inp_id");		
		
		for(ASimModuleAPI.Atomic_component atomic_component : 	modelDescription.getMyVFB_Simu().getAtomic_component()){
			for(ASimModuleAPI.Atomic_component.Runnable runnable : atomic_component.getRunnable()){
			getId(runnable.getRunnable_name().get(0).getValue()+"_id");
			// Adds to the field's current value, which is 0 only on the first call.
			NB_RUNNABLE++;
			if (i==0) {
			 runnable_id = getId("Runnable_id");
		 	
			}
			++i;
			}
		}
		for(ASimModuleAPI.Atomic_component atomic_component : 	modelDescription.getMyVFB_Simu().getAtomic_component()){
			for(ASimModuleAPI.Atomic_component.Runnable runnable : atomic_component.getRunnable()){
				getId("task"+runnable.getRunnable_name().get(0).getValue()+"_id");					
			}
		} 		
		
		// Must precede the change to NB_RUNNABLE below; with two runnables, numberOfPorts becomes
		// 4 and NB_RUNNABLE becomes 5.
		numberOfPorts = NB_RUNNABLE * 2;
		height        = 2400 ;
	
		
		SIMULATED_COMPO_LENGTH = SIMULATED_COMPO.length() ;
		
		NB_RUNNABLE = NB_RUNNABLE * 2 + 1;
		
		controlledSimuId6_id  = getId("controlledSimuId6_id");
		last_id = getId("last_id"); 
		NbRegisteredObj = idMap.size();
		simulation_id = modelDescription.getMyVFB_Simu().getSimulation_parameters().getSimulation_id();
	}
	
	
	public String   all_runnable_id      = "";
	public String   all_task_runnable_id = "";
	
// BOUCLE SUR TOUS LES Runnables 
// Loop inserted in RTB description file to duplicate this part of template 


	public void    FOR_ALL_RUNNABLE() {
		i = 0 ;	 
		for(ASimModuleAPI.Atomic_component atomic_component : 	modelDescription.getMyVFB_Simu().getAtomic_component()){
			for(ASimModuleAPI.Atomic_component.Runnable runnable : atomic_component.getRunnable()){

				// The two id strings and PlaceForPort are appended to and never reset, so a second
				// call repeats every entry.
				all_runnable_id = all_runnable_id 
						        + " " 
						        + String.valueOf(getId(runnable.getRunnable_name().get(0).getValue()+"_id"));
				
				all_task_runnable_id = all_task_runnable_id 
					                + " " 
									+ String.valueOf(getId("task"+runnable.getRunnable_name().get(0).getValue()+"_id"));
				
				// Integer division spaces the ports down a height of 2400. With four ports the
				// step is 2400 / 5 = 480, so two runnables add "3000 480 3000 960 ".
				PlaceForPort = PlaceForPort + 3000   + " " + String.valueOf((int)((i+1)*(height/(numberOfPorts+1)))) + " ";
				

			 ++i;
			}
		}
	 // Prints once after the loop, not once per runnable.
	 printTemplate();
	}	
	
	
// BOUCLE SUR TOUS LES Runnables 
// Loop inserted in RTB description file to duplicate this part of template 


	public void    FOR_ALL_RUNNABLEv2() {

		i = 0 ;
		for(ASimModuleAPI.Atomic_component atomic_component : 	modelDescription.getMyVFB_Simu().getAtomic_component()){
			for(ASimModuleAPI.Atomic_component.Runnable runnable : atomic_component.getRunnable()){
		
		    Runnable_name        = runnable.getRunnable_name().get(0).getValue() ;
		    Runnable_name_length = Runnable_name.length()    ;

			runnable_name_id = getId(runnable.getRunnable_name().get(0).getValue()+"_id"); 
					   
			// Only the first runnable carries the line listing all runnable ids
			if (i==0) {
				// With runnable_id 4, two runnables and ids 3 and 5, this yields a newline then "4
				// 85 0 9 runnables2 3 5 ". The count follows "runnables" with no space, and
				// all_runnable_id supplies its own leading space.
				Line ="\n"+String.valueOf(runnable_id)+" 85 0 9 runnables"  + (numberOfPorts/2) +all_runnable_id+" ";
			}
			else {
				Line ="";
			}
		
			
		
			task_runnable_id = getId("task"+runnable.getRunnable_name().get(0).getValue()+"_id");
			// For a name "Run" of length 3 this gives 7.
			Runnable_name4 = Runnable_name_length+ 4 ;
 
			++i;
			printTemplate();
			}
		}

	}
	
}
