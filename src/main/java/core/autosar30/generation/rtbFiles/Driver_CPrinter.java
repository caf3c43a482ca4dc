/*
 * Walks the model's data definitions and calls printTemplate() once per distinct referenced type
 * name, among definitions with inputs, with outputs, or all of them. Before each call it fills the
 * public comment field with a one-line description of the type. getComment builds that text from
 * the type's AUTOSAR kind and the type_name field, which is why each loop assigns type_name first
 * and comment second. Loop_list is cleared at the start of each loop, so deduplication applies
 * only within one loop.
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

/**
 * Generate generic Driver for entrypoint
 *
 */
@SuppressWarnings("all")
public class Driver_CPrinter extends TemplatePrinterWithUserCode {
  public String project;
  
  public ModelDescription modelDescription;
  
  /**
   * The empty list assigned here is replaced by the model's full list in the constructor.
   */
  public List<Data_definition> data_definitionList = new ArrayList<Data_definition>();
  ;
  
  /**
   * Names already printed in the current loop; compared with equals, so "Speed" and "speed" count
   * as different types.
   */
  public List<String> Loop_list = new ArrayList<String>();
  ;
  
  public String type_name;
  
  /**
   * Set by each loop from getComment; it is null when the type's kind matches none of the six
   * recognised kinds.
   */
  public String comment;
  
  /**
   * Defaults to the JVM's user.name system property.
   */
  public String author = System.getProperty("user.name");
  
  public Driver_CPrinter(final String filename, final IProject project, final ModelDescription modelDescription) throws IOException {
    super(filename);
    this.project = project.getName();
    this.modelDescription = modelDescription;
    this.data_definitionList = modelDescription.getAllDataDefinitionList();
  }
  
  /**
   * A fresh Date on every call, giving the current time.
   */
  public Date date() {
    return new Date();
  }
  
  public void FOR_ALL_INPUT() {
    this.Loop_list.clear();
    for (final Data_definition i : this.data_definitionList) {
      // The body depends only on i, so a definition runs once per input definition it has and is
      // skipped when it has none; Loop_list keeps repeats from printing twice.
      for (final Data_definition.Input_definition j : i.getInput_definition()) {
        // An empty type reference means there is no type to describe or print.
        if (!i.getType_ref().isEmpty()) {
          final Type_definition currentTypeDef = this.modelDescription.findReferencedTypeDef(i);
          if (!this.Loop_list.contains(currentTypeDef.getType_name())) {
            this.type_name = currentTypeDef.getType_name();
            // Must come after the type_name assignment above, because getComment reads
            // this.type_name rather than typeDef's own name; swapping the two lines would describe
            // the new type under the previous name.
            this.comment = this.getComment(currentTypeDef);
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
      // Same steps as the input loop, keyed on output definitions.
      for (final Data_definition.Output_definition j : i.getOutput_definition()) {
        if (!i.getType_ref().isEmpty()) {
          final Type_definition currentTypeDef = this.modelDescription.findReferencedTypeDef(i);
          if (!this.Loop_list.contains(currentTypeDef.getType_name())) {
            this.type_name = currentTypeDef.getType_name();
            this.comment = this.getComment(currentTypeDef);
            this.Loop_list.add(currentTypeDef.getType_name());
            this.printTemplate();
          }
        }
      }
    }
  }
  
  public void FOR_ALL_DATA() {
    this.Loop_list.clear();
    // One pass per data definition, independent of inputs and outputs.
    for (final Data_definition i : this.data_definitionList) {
      if (!i.getType_ref().isEmpty()) {
        final Type_definition currentTypeDef = this.modelDescription.findReferencedTypeDef(i);
        if (!this.Loop_list.contains(currentTypeDef.getType_name())) {
          this.type_name = currentTypeDef.getType_name();
          this.comment = this.getComment(currentTypeDef);
          this.Loop_list.add(currentTypeDef.getType_name());
          this.printTemplate();
        }
      }
    }
  }
  
  /**
   * Maps the type definition's AUTOSAR kind string to "* <type_name> : <Kind>" for the array,
   * integer, char, real, boolean and record kinds. It returns null for any other kind, including a
   * null one. For example, with type_name "Speed" and kind "IntegerTypeImpl" the result is "*
   * Speed : Integer".
   */
  public String getComment(final Type_definition typeDef) {
    String _xifexpression = null;
    // Calling equals on the string constant means a null kind just falls through every branch
    // instead of throwing.
    if ("ArrayTypeImpl".equals(typeDef.getAutosar_type())) {
      StringBuilder _builder = new StringBuilder();
      _builder.append("* ");
      // Reads the field, not typeDef.getType_name(), so callers must set type_name before calling.
      _builder.append(this.type_name);
      _builder.append(" : Array");
      _xifexpression = _builder.toString();
    } else {
      String _xifexpression_1 = null;
      if ("IntegerTypeImpl".equals(typeDef.getAutosar_type())) {
        StringBuilder _builder_1 = new StringBuilder();
        _builder_1.append("* ");
        _builder_1.append(this.type_name);
        _builder_1.append(" : Integer");
        _xifexpression_1 = _builder_1.toString();
      } else {
        String _xifexpression_2 = null;
        if ("CharTypeImpl".equals(typeDef.getAutosar_type())) {
          StringBuilder _builder_2 = new StringBuilder();
          _builder_2.append("* ");
          _builder_2.append(this.type_name);
          _builder_2.append(" : Char");
          _xifexpression_2 = _builder_2.toString();
        } else {
          String _xifexpression_3 = null;
          if ("RealTypeImpl".equals(typeDef.getAutosar_type())) {
            StringBuilder _builder_3 = new StringBuilder();
            _builder_3.append("* ");
            _builder_3.append(this.type_name);
            _builder_3.append(" : Real");
            _xifexpression_3 = _builder_3.toString();
          } else {
            String _xifexpression_4 = null;
            if ("BooleanTypeImpl".equals(typeDef.getAutosar_type())) {
              StringBuilder _builder_4 = new StringBuilder();
              _builder_4.append("* ");
              _builder_4.append(this.type_name);
              _builder_4.append(" : Boolean");
              _xifexpression_4 = _builder_4.toString();
            } else {
              String _xifexpression_5 = null;
              if ("RecordTypeImpl".equals(typeDef.getAutosar_type())) {
                StringBuilder _builder_5 = new StringBuilder();
                _builder_5.append("* ");
                _builder_5.append(this.type_name);
                _builder_5.append(" : Record");
                _xifexpression_5 = _builder_5.toString();
              }
              // Each nesting level hands its result outward; when no kind matched, the null left
              // in _xifexpression_5 travels up to the return.
              _xifexpression_4 = _xifexpression_5;
            }
            _xifexpression_3 = _xifexpression_4;
          }
          _xifexpression_2 = _xifexpression_3;
        }
        _xifexpression_1 = _xifexpression_2;
      }
      _xifexpression = _xifexpression_1;
    }
    return _xifexpression;
  }
}
