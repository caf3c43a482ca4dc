/*
 * Holds one type definition's name for printing, with an upper-case copy, the project name, the
 * current user and a date() accessor returning the time of each call. The upper-case copy uses the
 * default locale, so "speed_t" becomes "SPEED_T".
 */
package core.autosar30.generation.rtbFiles.input;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import java.io.IOException;
import java.util.Date;

import org.eclipse.core.resources.IProject;

import util.autosar30.ASimModuleAPI.Type_definition;

@SuppressWarnings("all")
public class ModelPrinterTypeDefInCCodeH extends TemplatePrinterWithUserCode {
  public String project;
  
  public Type_definition type_definition;
  
  public String type_name;
  
  public String type_nameUpper;
  
  public String author = System.getProperty("user.name");
  
  public ModelPrinterTypeDefInCCodeH(final String filename, final IProject project, final Type_definition type_definition) throws IOException {
    super(filename);
    this.project = project.getName();
    this.type_definition = type_definition;
    this.type_name = type_definition.getType_name();
    // Reads the name from type_definition again rather than from type_name; both hold the same
    // string at this point.
    String _upperCase = type_definition.getType_name().toUpperCase();
    this.type_nameUpper = _upperCase;
  }
  
  public Date date() {
    return new Date();
  }
}
