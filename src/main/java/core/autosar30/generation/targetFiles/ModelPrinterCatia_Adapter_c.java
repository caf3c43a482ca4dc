package core.autosar30.generation.targetFiles;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar30.generation.ModelDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.resources.IProject;

import util.autosar30.ASimModuleAPI.Atomic_component.Port_definition.Data_definition;
import util.autosar30.ASimModuleAPI.Type_definition;

/**
 * This class represents a Catia_Adapter_c printer class for the generation process
 *
 */
public class ModelPrinterCatia_Adapter_c extends TemplatePrinterWithUserCode {

	/** Name of the Autosar project that will be generated */
	public String project;

	public String author = System.getProperty("user.name");
    public ModelDescription modelDescription;
    public List<Data_definition> data_definitionList = new ArrayList<Data_definition>();

	public Integer Index;
	public String Data_Name;
	public String Direction;
	public String Type;
	public Integer Nb_Children;

	public Integer Data_Id;

	/**
	 * Creates a ModelPrinterCatia_Adapter_c and a target file to be printed
	 * @param fileName
	 *            the name of the file where the Catia_Adapter_c will be saved
	 * @param project
	 *            the project in which the template file will be loaded
	 * @param modelDescription
	 *            the Autosar model
	 * @throws IOException
	 *             returned if there's a problem when opening the file
	 */
	public ModelPrinterCatia_Adapter_c(String fileName, IProject project, ModelDescription modelDescription) throws IOException {
		super(fileName);
		this.project = project.getName();
		this.modelDescription = modelDescription;
		// Replaces the empty list created at field initialisation.
		data_definitionList = modelDescription.getAllDataDefinitionList();
	}

	public Date date() {
		return new java.util.Date();
	}

	/** Count inputs and outputs ids */
	public void GET_NB_CHILDREN() {
		// Counts one child per input and per output of every data definition whose type_ref is
		// non-empty. For example, 2 inputs and 1 output give 3. The filter is on the data
		// definition, not on the individual input or output.
		Nb_Children = 0;
		for (Data_definition dd : data_definitionList) {
			for (Data_definition.Input_definition input_definition : dd.getInput_definition()) {
				if( ! dd.getType_ref().isEmpty() )
					Nb_Children ++;
			}
		}
		for (Data_definition dd : data_definitionList) {
			for (Data_definition.Output_definition output_definition : dd.getOutput_definition()) {
				if( ! dd.getType_ref().isEmpty() )
					Nb_Children ++;
			}
		}
		// Printed after counting so the template sees the final total.
		printTemplate();
	}

	/** Adds all inputs and outputs to the Catia_Adapter_c */
	public void FOR_ALL_INPUTS_OUTPUTS_DECLARATION() {
		// Index runs on from inputs into outputs. With 3 inputs, the first output gets Index 3.
		Index = 0;
		for (Data_definition dd : data_definitionList) {
			for (Data_definition.Input_definition input_definition : dd.getInput_definition()) {
				if( ! dd.getType_ref().isEmpty() ) {
					Data_Name = "\"" +	dd.getData_name()+ "\"";
					// Declarations code direction as "1" for inputs and "2" for outputs. The
					// definition section uses "input" and "output" instead.
					Direction ="1";
					//find Type :
					Type_definition td = modelDescription.findReferencedTypeDef(dd);
					String autosar_type = td.getAutosar_type();
					if ("IntegerTypeImpl".equals(autosar_type))
						Type = "Int32";
					else if ("RealTypeImpl".equals(autosar_type))
						Type = "Float64";
					else if ("BooleanTypeImpl".equals(autosar_type))
						Type = "Int8";
					else if ("ArrayTypeImpl".equals(autosar_type))
						Type = "Error - Complex type not supported";
					else if ("RecordTypeImpl".equals(autosar_type))
						Type = "Error - Complex type not supported";
					else if ("CharTypeImpl".equals(autosar_type))
						Type = "Int8";
					// Each printTemplate call emits one entry from the current field values, so
					// Data_Name, Direction and Type must be set first.
					printTemplate();
					Index ++;
				}
			}
		}

		for (Data_definition dd : data_definitionList) {
			for (Data_definition.Output_definition output_definition : dd.getOutput_definition()) {
				if( ! dd.getType_ref().isEmpty() ) {
					Data_Name = "\"" + dd.getData_name() + "\"";
					Direction ="2";
					//find Type :
					Type_definition td = modelDescription.findReferencedTypeDef(dd);
					String autosar_type = td.getAutosar_type();
					if ("IntegerTypeImpl".equals(autosar_type))
						Type = "Int32";
					else if ("RealTypeImpl".equals(autosar_type))
						Type = "Float64";
					else if ("BooleanTypeImpl".equals(autosar_type))
						Type = "Int8";
					else if ("ArrayTypeImpl".equals(autosar_type))
						Type = "Error - Complex type not supported";
					else if ("RecordTypeImpl".equals(autosar_type))
						Type = "Error - Complex type not supported";
					else if ("CharTypeImpl".equals(autosar_type))
						Type = "Int8";
					printTemplate();
					Index ++;
				}
			}
		}
	}

	/** Adds all inputs and outputs ids to the Catia_Adapter_c */
	public void FOR_ALL_INPUTS_OUTPUTS_DEFINITION() {
		// Same order and filter as the declaration section, so the Index of each entry matches its
		// declaration.
		Index = 0;
		for (Data_definition dd : data_definitionList) {
			for (Data_definition.Input_definition id : dd.getInput_definition()) {
				if( ! dd.getType_ref().isEmpty() ) {
					Data_Id = id.getId();
					Direction = "input";
					printTemplate();
					Index ++;
				}
			}
		}

		for (Data_definition dd : data_definitionList) {
			for (Data_definition.Output_definition od : dd.getOutput_definition()) {
				if (! dd.getType_ref().isEmpty() ) {
					Data_Id = od.getId();
					Direction = "output";
					printTemplate();
					Index ++;
				}
			}
		}
	}
}
