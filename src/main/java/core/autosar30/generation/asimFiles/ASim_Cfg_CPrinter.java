/*
 * Prints a configuration file from a template, repeating template sections once for each input,
 * output and data definition of the model. Each FOR_ALL method walks the data definitions taken
 * from the ModelDescription, sets the public fields, and calls printTemplate once for each name
 * not seen before in that call. Types are resolved through the ModelDescription: for an array
 * type, the element type is looked up one level further. Untyped data falls back to double. Some
 * field values carry the closing ");" and, in places, a line break.
 */
package core.autosar30.generation.asimFiles;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar30.generation.ModelDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IProject;

import util.autosar30.ASimModuleAPI.Atomic_component.Port_definition.Data_definition;
import util.autosar30.ASimModuleAPI.Type_definition;

public class ASim_Cfg_CPrinter extends TemplatePrinterWithUserCode {

    private ModelDescription modelDescription;

    /**
     * Replaced in the constructor by the model's full data definition list. The empty initial list
     * only covers the time before that assignment.
     */
    private List<Data_definition> data_definitionList = new ArrayList<Data_definition>();

    // FOR INPUT_DEFINITION && OUTPUT_DEFINITION
    public String Data_name_id;

    // FOR DATA_DEFINITION
    public String SWC_port_data_name;

    // FOR INPUT_DEFINITION && OUTPUT_DEFINITION && DATA_DEFINITION
    public String Type_ref_name;

    // COMPLEX FOR INPUT_DEFINITION && OUTPUT_DEFINITION
    public String Type_ref_name_Complex;

    /**
     * Read from the JVM's user.name system property when the printer is created.
     */
    public String author = System.getProperty("user.name");

    public String file_name;

    public String project;

    public ASim_Cfg_CPrinter(String fileName, IProject project, ModelDescription modelDescription) throws IOException {
        super(fileName);

        this.file_name = fileName;

        this.project = project.getName();

        this.modelDescription = modelDescription;

        this.data_definitionList = modelDescription.getAllDataDefinitionList();
    }

    /**
     * Returns a new Date on each call, so each use gives the current time.
     */
    public Date date() {

        return new Date();
    }

    /**
     * For a data definition typed by an array "Arr" whose referenced type is "Int", this sets
     * Type_ref_name_Complex to "Arr" and Type_ref_name to "Int". For a non-array type "Int", both
     * fields are set to "Int".
     */
    public void FOR_ALL_INPUT_DEF() {
        Set<String> LoopList = new HashSet<String>();
        for (Data_definition dd : data_definitionList) {

            for (Data_definition.Input_definition id : dd.getInput_definition()) {
                Data_name_id = id.getData_name_id();
                if (!dd.getType_ref().isEmpty()) {
                    Type_definition Type_refNiv1 = modelDescription.findReferencedTypeDef(dd);
                    if ("ArrayTypeImpl".equals(Type_refNiv1.getAutosar_type())) {

                        Type_ref_name_Complex = Type_refNiv1.getType_name();
                        Type_ref_name = modelDescription.findReferencedTypeDef(Type_refNiv1).getType_name();
                    } else {
                        Type_ref_name = Type_refNiv1.getType_name();
                        Type_ref_name_Complex = Type_ref_name;
                    }
                } else {
                    // Untyped data is printed as double. The value carries the closing ");" and a
                    // line break. Type_ref_name_Complex takes the same value, as for a non-array type.
                    Type_ref_name = "double" + ");" + "\n";
                    Type_ref_name_Complex = Type_ref_name;
                }

                // The first definition with a given name is the one printed, and later duplicates
                // are skipped even if their type differs. The fields are assigned before this
                // check, so a skipped duplicate still overwrites them.
                if (!LoopList.contains(Data_name_id)) {
                    LoopList.add(Data_name_id);
                    printTemplate();
                }
            }
        }
    }

    public void FOR_ALL_OUTPUT_DEF() {
        Set<String> LoopList = new HashSet<String>();
        for (Data_definition dd : data_definitionList) {
            for (Data_definition.Output_definition od : dd.getOutput_definition()) {
                Data_name_id = od.getData_name_id();
                if (!dd.getType_ref().isEmpty()) {
                    Type_definition Type_refNiv1 = modelDescription.findReferencedTypeDef(dd);

                    if ("ArrayTypeImpl".equals(Type_refNiv1.getAutosar_type())) {
                        // Output values add "_internal);" to the complex name. A non-array "Int"
                        // gives "Int" and "Int_internal);", and an untyped output gives "double"
                        // and "double);".
                        Type_ref_name_Complex = Type_refNiv1.getType_name() + "_internal" + ");";
                        Type_ref_name = modelDescription.findReferencedTypeDef(Type_refNiv1).getType_name();

                    } else {
                        Type_ref_name = Type_refNiv1.getType_name();
                        Type_ref_name_Complex = Type_ref_name + "_internal" + ");";
                    }

                } else {
                    Type_ref_name = "double";
                    Type_ref_name_Complex = "double" + ");";
                }

                if (!LoopList.contains(Data_name_id)) {
                    LoopList.add(Data_name_id);
                    printTemplate();
                }
            }
        }
    }

    public void FOR_ALL_DATA_DEF() {
        Set<String> LoopList = new HashSet<String>();
        for (Data_definition dd : data_definitionList) {
            SWC_port_data_name = dd.getSWC_port_data_name();
            // Duplicates are keyed on SWC_port_data_name and are skipped before any type lookup.
            // The set is local, so each call of this method starts with no names seen.
            if (!LoopList.contains(SWC_port_data_name)) {
                LoopList.add(SWC_port_data_name);
                if (!dd.getType_ref().isEmpty()) {
                    Type_ref_name = modelDescription.findReferencedTypeDef(dd).getType_name() + "_internal" + ");";

                } else {
                    Type_ref_name = "double" + ");" + "\n";
                }

                printTemplate();
            }
        }
    }

}
