package core.autosar30.generation.standaloneSimulationFiles;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import java.io.IOException;
import java.util.Date;

import org.eclipse.core.resources.IProject;

import util.common.FileManagement;

/**
 * Printer Class to generate the C scenario configuration file from template.
 *
 */
public class CScen_CfgPrinter extends TemplatePrinterWithUserCode {

	public String file_name;
	
	
	/* Fields for content generation */
	// Implement template nodes
	public String project_name;
	public String author;
	public String SCENARIO_PATH;
	public String SCENARIO_C_MATRIX;
	public String SCENARIO_C;
	public String SCENARIO_C_NB_PARALLEL_SCENARIO;
	public String SCENARIO_C_NB_SERIE;
	
	private String scenarioCList;
	
	/**
	 * Constructor of CScen_CfgPrinter.
	 * @param fileName name of the target file to generate.
	 * @throws IOException
	 */
	public CScen_CfgPrinter(final String fileName, final IProject project) throws IOException {
		super(fileName);
		
		this.author = System.getProperty("user.name");
		
		this.file_name = fileName;
		this.project_name = project.getName();
		
		// Project properties are read once at construction; later changes are not seen by this
		// printer.
		this.SCENARIO_PATH = FileManagement.getProperty(project, "SCENARIO_PATH");
		this.SCENARIO_C_NB_PARALLEL_SCENARIO = FileManagement.getProperty(project, "SCENARIO_C_NB_PARALLEL_SCENARIO");
		this.SCENARIO_C_NB_SERIE = FileManagement.getProperty(project, "SCENARIO_C_NB_SERIE");
		this.SCENARIO_C_MATRIX = FileManagement.getProperty(project, "SCENARIO_C_MATRIX");
		scenarioCList = FileManagement.getProperty(project, "SCENARIO_C_LIST");
		
	}

	/* Implement template nodes */
	public Date date() {
		return new java.util.Date();
	}
	
	public void FOR_SCN_C() {
		// The list is stored in bracketed form. Brackets are removed and the text is split on
		// commas with surrounding spaces, so "[s1, s2]" gives "s1" and "s2". "[]" gives one empty
		// entry, which the next check skips.
		String[] scenarioCs = scenarioCList.replaceAll("\\[", "").replaceAll("\\]", "").split("\\s*,\\s*");
		for (String scenario : scenarioCs) {
			if (!"".equals(scenario)) {
				SCENARIO_C = scenario;
				printTemplate();
			}
		}
	}

}
