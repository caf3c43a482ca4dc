/*
 * Holds one type definition's name for printing, together with an upper-case copy, the project
 * name, the current user and a date() accessor that returns the time of each call. The upper-case
 * form follows String.toUpperCase in the default locale, so "speed_t" becomes "SPEED_T".
 */
package core.autosar30.generation.rtbFiles.data;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import java.io.IOException;
import java.util.Date;

import org.eclipse.core.resources.IProject;

import util.autosar30.ASimModuleAPI.Type_definition;

@SuppressWarnings("all")
public class ModelPrinterTypeDefDataCCodeH extends TemplatePrinterWithUserCode {
  public String project;
  
  public Type_definition type_definition;
  
  public String type_name;
  
  public String type_nameUpper;
  
  public String author = System.getProperty("user.name");
  
  public ModelPrinterTypeDefDataCCodeH(final String filename, final IProject project, final Type_definition type_definition) throws IOException {
    super(filename);
    this.project = project.getName();
    this.type_definition = type_definition;
    this.type_name = type_definition.getType_name();
    // Requires a non-null type name; the copy is taken once and does not follow later changes to
    // type_name.
    String _upperCase = this.type_name.toUpperCase();
    this.type_nameUpper = _upperCase;
  }
  
  public Date date() {
    return new Date();
  }
}
