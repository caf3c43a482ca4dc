/*
 * Reads the simulated component short name and the output directory from project properties and
 * joins them into one command string kept in field. It also fixes the line separator to a single
 * newline. For example, directory "out" and component "Comp" give
 * "out/Interactive/Comp/Comp.sxprj;importAUTOSAR out/Interactive/rtbEntryPoint;loadModel
 * Comp/test_Comp".
 */
package core.autosar30.generation.rtbFiles;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar30.generation.ModelDescription;

import java.io.IOException;

import org.eclipse.core.resources.IProject;

import util.common.FileManagement;

@SuppressWarnings("all")
public class ModelPrinterASimRTBCMD extends TemplatePrinterWithUserCode {
  public String project;
  
  public ModelDescription modelDescription;
  
  public String SIMULATED_COMPO;
  
  public String Output_directory;
  
  public String field;
  
  public ModelPrinterASimRTBCMD(final String fileName, final IProject project, final ModelDescription modelDescription) throws IOException {
    super(fileName);
    this.project = project.getName();
    this.modelDescription = modelDescription;
    this.SIMULATED_COMPO = FileManagement.getProperty(project, "SIMULATED_COMPONENT_SHORTNAME");
    this.Output_directory = FileManagement.getProperty(project, "OUTPUT_DIRECTORY");
    StringBuilder _builder = new StringBuilder();
    // A property that comes back null is written as the text "null", since StringBuilder appends
    // null strings that way.
    _builder.append(this.Output_directory);
    _builder.append("/Interactive/");
    _builder.append(this.SIMULATED_COMPO);
    _builder.append("/");
    _builder.append(this.SIMULATED_COMPO);
    _builder.append(".sxprj;importAUTOSAR ");
    _builder.append(this.Output_directory);
    _builder.append("/Interactive/rtbEntryPoint;loadModel ");
    _builder.append(this.SIMULATED_COMPO);
    _builder.append("/test_");
    _builder.append(this.SIMULATED_COMPO);
    this.field = _builder.toString();
    this.setLineSeparator("\n");
  }
}
