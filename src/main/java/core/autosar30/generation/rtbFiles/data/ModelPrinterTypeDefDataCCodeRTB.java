/*
 * Captures a type definition's name and two numbers derived from it for the template: its length,
 * and its length plus 11. It also fixes the line separator to a single newline. For example,
 * "Speed" gives 5 and 16.
 */
package core.autosar30.generation.rtbFiles.data;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import java.io.IOException;
import java.util.Date;

import org.eclipse.core.resources.IProject;

import util.autosar30.ASimModuleAPI.Type_definition;

@SuppressWarnings("all")
public class ModelPrinterTypeDefDataCCodeRTB extends TemplatePrinterWithUserCode {
  public String project;
  
  public Type_definition type_definition;
  
  public String type_name;
  
  public int type_nameLength;
  
  public int type_nameLength11;
  
  public String author = System.getProperty("user.name");
  
  public ModelPrinterTypeDefDataCCodeRTB(final String filename, final IProject project, final Type_definition type_definition) throws IOException {
    super(filename);
    this.project = project.getName();
    this.type_definition = type_definition;
    this.type_name = type_definition.getType_name();
    int _length = this.type_name.length();
    this.type_nameLength = _length;
    int _length_1 = this.type_name.length();
    // Computed once here, so reassigning the public type_name later leaves both numbers unchanged.
    int _plus = (_length_1 + 11);
    this.type_nameLength11 = _plus;
    this.setLineSeparator("\n");
  }
  
  public Date date() {
    return new Date();
  }
}
