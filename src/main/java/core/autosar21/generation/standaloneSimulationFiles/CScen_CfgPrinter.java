/*
 * Reads scenario settings from the project's properties when constructed and prints one template
 * section per scenario name found in the SCENARIO_C_LIST property, exposing the current name in
 * SCENARIO_C.
 */
package core.autosar21.generation.standaloneSimulationFiles;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import java.io.IOException;
import java.util.Date;

import org.eclipse.core.resources.IProject;

import util.common.FileManagement;

public class CScen_CfgPrinter extends TemplatePrinterWithUserCode {
  public String file_name;
  
  public String project_name;
  
  public String author;
  
  public String SCENARIO_PATH;
  
  public String SCENARIO_C_MATRIX;
  
  public String SCENARIO_C;
  
  public String SCENARIO_C_NB_PARALLEL_SCENARIO;
  
  public String SCENARIO_C_NB_SERIE;
  
  private String scenarioCList;
  
  public CScen_CfgPrinter(final String fileName, final IProject project) throws IOException {
    super(fileName);
    this.author = System.getProperty("user.name");
    this.file_name = fileName;
    String _name = project.getName();
    this.project_name = _name;
    // Properties are read once here, so later changes to the project are not seen by this printer.
    String _property = FileManagement.getProperty(project, "SCENARIO_PATH");
    this.SCENARIO_PATH = _property;
    String _property_1 = FileManagement.getProperty(project, "SCENARIO_C_NB_PARALLEL_SCENARIO");
    this.SCENARIO_C_NB_PARALLEL_SCENARIO = _property_1;
    String _property_2 = FileManagement.getProperty(project, "SCENARIO_C_NB_SERIE");
    this.SCENARIO_C_NB_SERIE = _property_2;
    String _property_3 = FileManagement.getProperty(project, "SCENARIO_C_MATRIX");
    this.SCENARIO_C_MATRIX = _property_3;
    String _property_4 = FileManagement.getProperty(project, "SCENARIO_C_LIST");
    this.scenarioCList = _property_4;
  }
  
  /**
   * Get the current date and time
   */
  public Date date() {
    return new Date();
  }
  
  /**
   * Strips square brackets, then splits on commas together with surrounding whitespace. For
   * example, "[a, b]" gives a and b, while "[]" leaves one empty string that is skipped, so
   * nothing prints.
   */
  public void FOR_SCN_C() {
    String _scenarioCList = this.scenarioCList;
    String _replaceAll = _scenarioCList.replaceAll("\\[", "");
    String _replaceAll_1 = _replaceAll.replaceAll("\\]", "");
    final String[] _split = _replaceAll_1.split("\\s*,\\s*");
    for (final String scenario : _split) {
      boolean _notEquals = (!"".equals(scenario));
      if (_notEquals) {
        this.SCENARIO_C = scenario;
        this.printTemplate();
      }
    }
  }
}
