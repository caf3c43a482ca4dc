/*
 * Fills a template-driven C configuration file with the data definitions of a ModelDescription.
 * The constructor reads the full data definition list once. Each of the three FOR_ALL_ methods
 * walks that list, sets the public fields for the current item and calls printTemplate() once for
 * each distinct name. Each call builds a new HashSet, so a name repeated in the list is printed
 * once per method and the first occurrence wins. Type names come from the referenced type
 * definition. Array types take a second lookup to reach the element type, and items without a type
 * reference fall back to double.
 */
package core.autosar21.generation.asimFiles;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar21.generation.ModelDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IProject;

import util.autosar21.ASimModuleAPI;

public class ASim_Cfg_CPrinter extends TemplatePrinterWithUserCode {


  /*
   * This is class is used to generate the ASim_Cfg_C file
   */

  private ModelDescription																		modelDescription;

  /**
   * The empty list created here is replaced in the constructor by the model description's full
   * list.
   */
  private List<ASimModuleAPI.Atomic_component.Port_definition.Data_definition>	data_definitionList	= new ArrayList<ASimModuleAPI.Atomic_component.Port_definition.Data_definition>();

  /**
   * Taken from the JVM's user.name property when the printer is created.
   */
  public String																																author							= System.getProperty("user.name");
  public String																																file_name;
  public String																																project;
  public String																																SWC_port_data_name;
  /**
   * The loop fields hold the values of the item being printed when printTemplate() runs, and keep
   * the last item's values after a loop ends.
   */
  public String																																Data_name_id;
  public String																																Type_ref_name;
  public String																																Type_ref_name_Complex;

  public ASim_Cfg_CPrinter(String fileName, IProject project, ModelDescription modelDescription) throws IOException {
    super(fileName);
    file_name = fileName;
    this.project = project.getName();
    this.modelDescription = modelDescription;
    // The list is read once here, so later changes to the model description are not seen by the
    // loops.
    data_definitionList = modelDescription.getAllDataDefinitionList();

  }

  /**
   * Returns the current time on each call, not the time the printer was created.
   */
  public Date date() {
    return new Date();
  }

  /*
   * generate list of all the input definition of the model
   */

  public void FOR_ALL_INPUT_DEF() {
    // Keyed by Data_name_id, so an input that appears under several data definitions is printed
    // only once.
    Set<String> LoopList = new HashSet<String>();

    for (ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd : data_definitionList) { // Check
                                                                                                    // on
                                                                                                    // data
                                                                                                    // definition
      Iterator<ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Input_definition> it = dd.getInput_definition().iterator(); // List
                                                                                                                                          // all
                                                                                                                                          // input
                                                                                                                                          // definition
      while (it.hasNext()) {
        ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Input_definition id = it.next();

        // The field is set before the duplicate check, so skipped duplicates still overwrite it,
        // although nothing is printed for them.
        Data_name_id = id.getData_name_id();

        if (!dd.getType_ref().isEmpty()) { // check the type
          ASimModuleAPI.Type_definition Type_refNiv1 = modelDescription.findReferencedTypeDef(dd);

          // For an array, Type_ref_name_Complex keeps the array type's own name, and a second
          // lookup on the array type gives the element type for Type_ref_name. For example, an
          // array type Arr_T that references uint8 gives Complex Arr_T and name uint8.
          if ("ArrayTypeImpl".equals(Type_refNiv1.getAutosar_type())) { // check
                                                                        // if
                                                                        // the
                                                                        // type
                                                                        // is
                                                                        // a
                                                                        // Array

            Type_ref_name_Complex = Type_refNiv1.getType_name();

            Type_ref_name = modelDescription.findReferencedTypeDef(Type_refNiv1).getType_name();

          } else {
            // For a non-array type both fields are the same name, for example Speed_T and Speed_T.
            Type_ref_name = Type_refNiv1.getType_name();
            Type_ref_name_Complex = Type_ref_name;
          }

        } else {
          // The fallback includes the closing parenthesis and newline. Type_ref_name_Complex takes
          // the same value, as for a non-array type.
          Type_ref_name = "double);\n";
          Type_ref_name_Complex = Type_ref_name;
        }

        // Only the first occurrence of an id is printed; type names worked out for later
        // duplicates are discarded.
        if (!LoopList.contains(Data_name_id)) {

          LoopList.add(Data_name_id);

          printTemplate();

        }

      }
    }
  }

  /*
   * generate the list of all the output definition of the model
   */

  public void FOR_ALL_OUTPUT_DEF() {
    // This set is separate from the one in FOR_ALL_INPUT_DEF, so an id present as both input and
    // output is printed by both methods.
    Set<String> LoopList = new HashSet<String>();

    for (ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd : data_definitionList) { // check
                                                                                                    // on
                                                                                                    // data
                                                                                                    // definition

      Iterator<ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Output_definition> it = dd.getOutput_definition().iterator();

      while (it.hasNext()) {
        ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Output_definition od = it.next();

        Data_name_id = od.getData_name_id(); // obtain the id of each output
                                             // of the type definition

        if (!dd.getType_ref().isEmpty()) {

          ASimModuleAPI.Type_definition Type_refNiv1 = modelDescription.findReferencedTypeDef(dd);

          // Unlike the input case, Type_ref_name_Complex gets the suffix "_internal);" appended.
          // An array Arr_T of uint8 gives Complex Arr_T_internal); and name uint8.
          if ("ArrayTypeImpl".equals(Type_refNiv1.getAutosar_type())) { // check
                                                                        // if
                                                                        // the
                                                                        // type
                                                                        // is
                                                                        // an
                                                                        // Array
            Type_ref_name_Complex = Type_refNiv1.getType_name() + "_internal);";

            Type_ref_name = modelDescription.findReferencedTypeDef(Type_refNiv1).getType_name();

          } else {
            Type_ref_name = Type_refNiv1.getType_name();
            // A non-array Speed_T gives Type_ref_name Speed_T and Type_ref_name_Complex
            // Speed_T_internal);.
            Type_ref_name_Complex = Type_ref_name + "_internal);";
          }

        } else {
          // Both fields fall back to double, matching the non-array pattern.
          Type_ref_name = "double";
          // No "_internal" suffix is added in the untyped case, and unlike the input fallback
          // there is no newline.
          Type_ref_name_Complex = "double);";
        }

        if (!LoopList.contains(Data_name_id)) {

          LoopList.add(Data_name_id);
          printTemplate();
        }

      }
    }
  }

  /*
   * generate the list of all the data definition of the model
   */

  public void FOR_ALL_DATA_DEF() {
    // Here duplicates are keyed by SWC_port_data_name rather than by the input or output data id.
    Set<String> LoopList = new HashSet<String>();

    for (ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd : data_definitionList) { // check
                                                                                                    // on
                                                                                                    // data
                                                                                                    // definition
      SWC_port_data_name = dd.getSWC_port_data_name();
      // Unlike the input and output loops, the type is looked up only for the first occurrence of
      // a name.
      if (!LoopList.contains(SWC_port_data_name)) {
        LoopList.add(SWC_port_data_name);

        if (!dd.getType_ref().isEmpty()) { // check on the type definition

          ASimModuleAPI.Type_definition Type_refNiv1;

          Type_refNiv1 = modelDescription.findReferencedTypeDef(dd);

          // Arrays are not treated specially here: the referenced type's own name gets the
          // "_internal);" suffix, for example Arr_T_internal);.
          Type_ref_name = Type_refNiv1.getType_name() + "_internal);";
        } else {
          // The untyped fallback keeps the trailing newline, as in FOR_ALL_INPUT_DEF.
          Type_ref_name = "double);\n";
        }

        printTemplate();

      }
    }
  }
}
