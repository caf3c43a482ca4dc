/*
 * Captures a type definition's name and three numbers derived from it: its length, its length plus
 * 12 and its length plus 16. It also fixes the line separator to a single newline. A five-letter
 * name such as "Speed" gives 5, 17 and 21.
 */
package core.autosar30.generation.rtbFiles.input;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import java.io.IOException;
import java.util.Date;

import org.eclipse.core.resources.IProject;

import util.autosar30.ASimModuleAPI.Type_definition;

@SuppressWarnings("all")
public class ModelPrinterTypeDefInCControllerRTB extends TemplatePrinterWithUserCode {
  public String project;
  
  public Type_definition type_definition;
  
  public String type_name;
  
  public int type_name_length;
  
  public int type_name_length12;
  
  public int type_name_length16;
  
  public String author = System.getProperty("user.name");
  
  public ModelPrinterTypeDefInCControllerRTB(final String filename, final IProject project, final Type_definition type_definition) throws IOException {
    super(filename);
    this.project = project.getName();
    this.type_definition = type_definition;
    this.type_name = type_definition.getType_name();
    int _length = this.type_name.length();
    this.type_name_length = _length;
    int _length_1 = this.type_name.length();
    int _plus = (_length_1 + 12);
    this.type_name_length12 = _plus;
    int _length_2 = this.type_name.length();
    // Every derived number is set only in the constructor, so they describe the name as it was at
    // construction.
    int _plus_1 = (_length_2 + 16);
    this.type_name_length16 = _plus_1;
    this.setLineSeparator("\n");
  }
  
  public Date date() {
    return new Date();
  }
}
