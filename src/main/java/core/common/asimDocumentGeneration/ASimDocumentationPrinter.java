/*
 * Fills an HTML template from a TestDescription. The public fields hold the values for the current
 * suite or case. FOR_TESTSUITES and FOR_TESTCASES loop over the items, set those fields and call
 * printTemplate once per item. Totals are read once in the constructor, so the description must be
 * fully parsed first. FOR_TESTCASES relies on the suite set by FOR_TESTSUITES.
 */
package core.common.asimDocumentGeneration;

import com.geensys.ab.common.io.TemplatePrinter;

import java.io.IOException;
import java.util.Date;

import org.eclipse.core.resources.IProject;

public class ASimDocumentationPrinter extends TemplatePrinter {

	private TestDescription testDescription;

	public String Project;
	public int nb_test;
	public int nb_warning;
	public int nb_error;
	public String log_name;
	public String color;
	public int test_number;
	public double time;
	public String data_element;
	public String required_value;
	public String controlled_value;
	public String scenario_file;
	public int scenario_line;
	public int log_line;
	public String comment;
	/**
	 * Taken from the JVM's user.name property when the printer is created.
	 */
	public String author = System.getProperty("user.name");
	
	/**
	 * The suite currently being printed, set by FOR_TESTSUITES; it is null before that loop runs.
	 */
	TestDescription.TestSuite testSuite = null;

	public ASimDocumentationPrinter(IProject project, String filePath, TestDescription testDescription) throws IOException {
		super(filePath);
		Project = project.getName();
		this.testDescription = testDescription;
		
		nb_test = this.testDescription.getNbTest();
		nb_warning = this.testDescription.getNbWarning();
		nb_error = this.testDescription.getNbError();
	}
	
	public Date date(){
		return new Date();
	}
	
	public void FOR_TESTSUITES(){
		// The counter is reset only here, so cases are numbered continuously across all suites:
		// two suites of three cases give 1 to 6.
		test_number = 0;
		for(TestDescription.TestSuite ts : testDescription.getTestSuites()){
			testSuite = ts;
			// Log paths are portable strings with '/' separators, so "C:/sim/out.log" gives
			// "out.log".
			int lastIndexOf = ts.getLogPath().lastIndexOf('/');
			log_name = (lastIndexOf != -1) ? ts.getLogPath().substring(lastIndexOf + 1) : ts.getLogPath();
			printTemplate();
		}
	}
	
	public void FOR_TESTCASES(){
		for(TestDescription.TestSuite.TestCase tc : this.testSuite.getTestCases()){
			test_number++;
			// FAILURE, INIT and EMPTY states fall to the default and get white.
			switch(tc.getTestState()){
				case OK:
					color = "rgb(95, 191, 95)";
					break;
				case WARNING:
					color = "rgb(238, 171, 61)";
					break;
				case ERROR:
					color = "rgb(159, 63, 63)";
					break;
				default:
					color = "rgb(255, 255, 255)";
					break;
			}
			time = tc.getTimestamp();
			data_element = tc.getDataName();
			required_value = tc.getRequiredValue();
			controlled_value = tc.getControlledValue();
			TestDescription.TestSuite.TestCase.Scenario scenario = tc.getScenario();
			// Scenario paths are split on backslash, so "scen\a.txt" gives "a.txt". A warning case
			// has no scenario: empty file, line 0.
			int lastIndexOf = (scenario != null) ? scenario.getPath().lastIndexOf('\\') : -1;
			scenario_file = (scenario == null) ? "" : (lastIndexOf != -1) ? scenario.getPath().substring(lastIndexOf + 1) : scenario.getPath();
			scenario_line = (scenario != null) ? scenario.getLine() : 0;
			// Both TestCase constructors create a Log, so this call cannot meet a null log.
			log_line = tc.getLog().getLine();
			comment = tc.getComment();
			printTemplate();
		}
	}

	
}
