/*
 * Walks the model's data definitions and calls printTemplate() once per distinct referenced type
 * name. Three loops differ only in which definitions they admit: those with inputs, those with
 * outputs, or all of them. Before each call the public type_name field is set to the current type.
 * Loop_list records names already printed, so a type shared by several definitions is emitted once
 * per loop. Every loop clears Loop_list first, so a later loop can print the same type again.
 */
package core.autosar30.generation.rtbFiles;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar30.generation.ModelDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.resources.IProject;

import util.autosar30.ASimModuleAPI.Atomic_component.Port_definition.Data_definition;
import util.autosar30.ASimModuleAPI.Type_definition;

@SuppressWarnings("all")
public class Define_hPrinter extends TemplatePrinterWithUserCode {
  public String project;
  
  public ModelDescription modelDescription;
  
  /**
   * The empty list assigned here is overwritten by the constructor with the model's full data
   * definition list.
   */
  public List<Data_definition> data_definitionList = new ArrayList<Data_definition>();
  ;
  
  /**
   * Type names already passed to printTemplate() in the current loop; List.contains compares with
   * equals, so matching is case-sensitive.
   */
  public List<String> Loop_list = new ArrayList<String>();
  ;
  
  public String type_name;
  
  /**
   * Taken from the JVM's user.name system property when the printer is created.
   */
  public String author = System.getProperty("user.name");
  
  public Define_hPrinter(final String filename, final IProject project, final ModelDescription modelDescription) throws IOException {
    super(filename);
    this.project = project.getName();
    this.modelDescription = modelDescription;
    this.data_definitionList = modelDescription.getAllDataDefinitionList();
  }
  
  /**
   * Returns a new Date on each call, so it gives the time of the call rather than the construction
   * time.
   */
  public Date date() {
    return new Date();
  }
  
  public void FOR_ALL_INPUT() {
    this.Loop_list.clear();
    // The inner body uses only i, never j. A definition with no input definitions is therefore
    // skipped, and one with three is checked three times but printed at most once because of
    // Loop_list.
    for (final Data_definition i : this.data_definitionList) {
      for (final Data_definition.Input_definition j : i.getInput_definition()) {
        // Definitions with an empty type reference have no type to resolve and are skipped.
        boolean _isEmpty = i.getType_ref().isEmpty();
        boolean _not = (!_isEmpty);
        if (_not) {
          final Type_definition currentTypeDef = this.modelDescription.findReferencedTypeDef(i);
          boolean _contains = this.Loop_list.contains(currentTypeDef.getType_name());
          boolean _not_1 = (!_contains);
          if (_not_1) {
            // type_name is assigned before printTemplate() runs, so that call sees the type now
            // being printed in the public field.
            this.type_name = currentTypeDef.getType_name();
            this.Loop_list.add(currentTypeDef.getType_name());
            this.printTemplate();
          }
        }
      }
    }
  }
  
  public void FOR_ALL_OUTPUT() {
    this.Loop_list.clear();
    for (final Data_definition i : this.data_definitionList) {
      // Same pattern as the input loop, but driven by output definitions.
      for (final Data_definition.Output_definition j : i.getOutput_definition()) {
        boolean _isEmpty = i.getType_ref().isEmpty();
        boolean _not = (!_isEmpty);
        if (_not) {
          final Type_definition currentTypeDef = this.modelDescription.findReferencedTypeDef(i);
          boolean _contains = this.Loop_list.contains(currentTypeDef.getType_name());
          boolean _not_1 = (!_contains);
          if (_not_1) {
            this.type_name = currentTypeDef.getType_name();
            this.Loop_list.add(currentTypeDef.getType_name());
            this.printTemplate();
          }
        }
      }
    }
  }
  
  public void FOR_ALL_DATA() {
    this.Loop_list.clear();
    // Visits each data definition once, whether or not it has inputs or outputs.
    for (final Data_definition i : this.data_definitionList) {
      boolean _isEmpty = i.getType_ref().isEmpty();
      boolean _not = (!_isEmpty);
      if (_not) {
        final Type_definition currentTypeDef = this.modelDescription.findReferencedTypeDef(i);
        boolean _contains = this.Loop_list.contains(currentTypeDef.getType_name());
        boolean _not_1 = (!_contains);
        if (_not_1) {
          this.type_name = currentTypeDef.getType_name();
          this.Loop_list.add(currentTypeDef.getType_name());
          this.printTemplate();
        }
      }
    }
  }
}
