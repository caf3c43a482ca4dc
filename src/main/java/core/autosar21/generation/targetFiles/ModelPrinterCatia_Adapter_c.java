/*
 * Fills the public fields with per-signal values and calls printTemplate once per value set,
 * writing the printer's output file from the data definitions of a ModelDescription.
 * GET_NB_CHILDREN prints a single total count. FOR_ALL_INPUTS_OUTPUTS_DECLARATION prints one entry
 * per counted input or output, with its quoted name, direction code and mapped type.
 * FOR_ALL_INPUTS_OUTPUTS_DEFINITION prints the same entries with their ids. All three walk
 * data_definitionList with the same filter and order, inputs before outputs, so a given Index
 * names the same signal in both list passes.
 */
package core.autosar21.generation.targetFiles;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar21.generation.ModelDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.resources.IProject;

import util.autosar21.ASimModuleAPI;

public class ModelPrinterCatia_Adapter_c extends TemplatePrinterWithUserCode
{
	/**
	 * Nom du projet
	 */
	public String project;
	
	/**
	 * Description du model ASim
	 */
	public ModelDescription modelDescription;
	
	/**
	 * Liste des définitions de données
	 */  	
	public List<ASimModuleAPI.Atomic_component.Port_definition.Data_definition> data_definitionList = new ArrayList<ASimModuleAPI.Atomic_component.Port_definition.Data_definition>();
	
	
	/**
	 * Nom de l'utilisateur courant
	 */   	
	public String author = System.getProperty("user.name");

	
	/**
	 * Position of the current entry. Each list pass resets it to 0 and increments it after each
	 * print, counting across inputs and then outputs.
	 */
	public Integer Index;
	
	
	public String Data_Name;
	
	
	/**
	 * Set to "1" or "2" by the declaration pass and to "input" or "output" by the definition pass.
	 */
	public String Direction;
	
	
	public String Type;
	
	
	/**
	 * Set only by GET_NB_CHILDREN; it stays null until that method runs.
	 */
	public Integer Nb_Children;
	
	
	public Integer Data_Id;
  	

   /**
    * Constructeur
    * 
    * @param fileName		nom du fichier de sortie
    * @param project		projet
    * @param modelDescription	description du model ASim
    * 
    */  
    public ModelPrinterCatia_Adapter_c(String fileName, IProject project, ModelDescription modelDescription) throws IOException
   {
      super(fileName);
      // Only the project name is kept, not the IProject.
      this.project = project.getName();
      this.modelDescription = modelDescription;
      
      // Replaces the empty list created at the field; every generation method iterates this list.
      this.data_definitionList = modelDescription.getAllDataDefinitionList();
 	}


   /**
    * Renvoit la date du jour
    * 
    * @return date du jour
    */
   public Date date()
   {
      return new Date();
   }
   
   /**
    * Counts one child per input definition and per output definition of each data definition with
    * a non-empty type_ref. The check is on the data definition, so one with an empty type_ref adds
    * nothing. Example: A with type_ref "T", two inputs and one output, plus B with an empty
    * type_ref and three inputs, gives 3.
    */
   public void GET_NB_CHILDREN()
    {
        Nb_Children = 0;
        for (ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd: this.data_definitionList)
        {
            for(ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Input_definition input_definition: dd.getInput_definition())
            {
                if(!dd.getType_ref().isEmpty())
                {
                    Nb_Children ++;
                }
            }
        }
        for (ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd: this.data_definitionList)
        {
            for(ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Output_definition output_definition: dd.getOutput_definition())
            {
                if(!dd.getType_ref().isEmpty())
                {
                    Nb_Children ++;
                }
            }
        }
        printTemplate();
    }
   
   public void FOR_ALL_INPUTS_OUTPUTS_DECLARATION()
    {
        Index = 0;
        for (ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd: this.data_definitionList)
        {
            for(ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Input_definition input_definition: dd.getInput_definition())
            {
                if(!dd.getType_ref().isEmpty())
                {
                    // The data name is surrounded by double-quote characters, so Speed becomes
                    // "Speed".
                    Data_Name = "\"" + dd.getData_name() + "\"";
                    Direction = "1";
                    ASimModuleAPI.Type_definition td = modelDescription.findReferencedTypeDef(dd);

                    String autosar_type = td.getAutosar_type();

                    // Maps the referenced type's implementation class name to a target type name:
                    // integers to Int32, reals to Float64, booleans and chars to Int8, and arrays
                    // and records to an error text. A name matching none of these leaves Type as
                    // set for the previous entry, or null for the first.
                    if ("IntegerTypeImpl".equals(autosar_type))
                    {
                        Type = "Int32";
                    }
                    else if ("RealTypeImpl".equals(autosar_type))
                    {
                        Type = "Float64";
                    }
                    else if ("BooleanTypeImpl".equals(autosar_type))
                    {
                        Type = "Int8";
                    }
                    else if ("ArrayTypeImpl".equals(autosar_type))
                    {
                        Type = "Error - Complex type not supported";
                    }
                    else if ("RecordTypeImpl".equals(autosar_type))
                    {
                        Type = "Error - Complex type not supported";
                    }
                    else if ("CharTypeImpl".equals(autosar_type))
                    {
                        Type = "Int8";
                    }
                    
                    printTemplate();
                    // Incremented only after a print, so skipped data definitions leave no gap in
                    // the numbering.
                    Index++;
                }
            }
        }
        // Outputs are numbered after all inputs, continuing from the input count.
        for (ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd: this.data_definitionList)
        {
            for(ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Output_definition output_definition: dd.getOutput_definition())
            {
                if(!dd.getType_ref().isEmpty())
                {
                    Data_Name = "\"" + dd.getData_name() + "\"";
                    Direction = "2";
                    ASimModuleAPI.Type_definition td = modelDescription.findReferencedTypeDef(dd);

                    String autosar_type = td.getAutosar_type();

                    if ("IntegerTypeImpl".equals(autosar_type))
                    {
                        Type = "Int32";
                    }
                    else if ("RealTypeImpl".equals(autosar_type))
                    {
                        Type = "Float64";
                    }
                    else if ("BooleanTypeImpl".equals(autosar_type))
                    {
                        Type = "Int8";
                    }
                    else if ("ArrayTypeImpl".equals(autosar_type))
                    {
                        Type = "Error - Complex type not supported";
                    }
                    else if ("RecordTypeImpl".equals(autosar_type))
                    {
                        Type = "Error - Complex type not supported";
                    }
                    else if ("CharTypeImpl".equals(autosar_type))
                    {
                        Type = "Int8";
                    }
                    
                    printTemplate();
                    Index++;
                }
            }
        }
    }
   
   public void FOR_ALL_INPUTS_OUTPUTS_DEFINITION()
    {
        Index = 0;
        for (ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd: this.data_definitionList)
        {
            for(ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Input_definition id: dd.getInput_definition())
            {
                if(!dd.getType_ref().isEmpty())
                {
                    // The id comes from the individual input definition, while the name and type
                    // in the declaration pass come from the enclosing data definition.
                    Data_Id = id.getId();
                    Direction = "input";

                    printTemplate();
                    Index++;
                }
            }
        }
        // Same filter and order as in the declaration pass, so each Index here matches the entry
        // with that Index there.
        for (ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd: this.data_definitionList)
        {
            for(ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Output_definition od: dd.getOutput_definition())
            {
                if(!dd.getType_ref().isEmpty())
                {
                    Data_Id = od.getId();
                    Direction = "output";

                    printTemplate();
                    Index++;
                }
            }
        }            
    }
}
