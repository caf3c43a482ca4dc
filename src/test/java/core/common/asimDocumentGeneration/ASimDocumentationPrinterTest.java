/*
 * Builds a TestDescription by hand, with two suites of two cases each, and prints it through
 * ASimDocumentationPrinter using a small text template instead of the HTML one. print fakes the
 * IProject with a proxy, hands the template to the printer from an initializer block, fixes the
 * line separator, prints and closes, then reads the written file back. The expected text shows
 * case numbers running on across suites, each suite named by its log's file name, scenario files
 * printed without their folders, and one color for each test state.
 */
package core.common.asimDocumentGeneration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import core.common.asimDocumentGeneration.TestDescription.TestState;
import core.common.asimDocumentGeneration.TestDescription.TestSuite;

/**
 * The test tree of a TestDescription (one suite per log, test cases in report order), as
 * ASimDocumentationPrinter turns it into the rows of the ASim document.
 */
class ASimDocumentationPrinterTest {

	/**
	 * FOR_TESTSUITES repeats its body for each suite and FOR_TESTCASES for each case, each closed
	 * by END; the ${...} fields are filled from the project, the suite or the case.
	 */
	private static final String TEMPLATE = "${Project}\n"
			+ "<%FOR_TESTSUITES%>\n"
			+ "[${log_name}]\n"
			+ "<%FOR_TESTCASES%>\n"
			+ "${test_number} ${color} ${data_element} ${scenario_file}:${scenario_line} log:${log_line}\n"
			+ "<%END%>\n"
			+ "<%END%>\n";

	/**
	 * JUnit creates this folder for each test and deletes it afterwards, so the document never
	 * outlives the test.
	 */
	@TempDir
	java.nio.file.Path dir;

	@Test
	void documentNumbersCasesAcrossSuitesAndNamesLogsAndScenarioFiles() throws IOException {
		TestDescription td = new TestDescription();
		// Only the log path's file name is printed, so "C:/sim/logs/run1.log" gives "[run1.log]".
		TestSuite run1 = td.addTestSuite(new Path("C:/sim/logs/run1.log"));
		// The seventh argument is the log line and the ninth is the scenario line, so 3 and 4
		// print as "speed.isn:4 log:3", with the folder before the backslash dropped.
		run1.addTestCase(0.5, "Speed", "10", "10", "EQ", TestState.OK, 3, "Scenarios\\speed.isn", 4, "");
		run1.addTestCase(1.0, "Speed", "10", "12", "EQ", TestState.ERROR, 7, "Scenarios\\speed.isn", 9, "");
		TestSuite run2 = td.addTestSuite(new Path("run2.log"));
		// The second suite's first case prints as number 3, not 1.
		run2.addTestCase(2.0, "Gear", "1", "1", "EQ", TestState.WARNING, 0, "gear.isn", 1, "late");
		// FAILURE prints white, rgb(255, 255, 255), where OK prints green, ERROR red and WARNING
		// orange.
		run2.addTestCase(3.0, "Gear", "2", "0", "EQ", TestState.FAILURE, 5, "gear.isn", 2, "");

		assertEquals("Sim\n"
				+ "[run1.log]\n"
				+ "1 rgb(95, 191, 95) Speed speed.isn:4 log:3\n"
				+ "2 rgb(159, 63, 63) Speed speed.isn:9 log:7\n"
				+ "[run2.log]\n"
				+ "3 rgb(238, 171, 61) Gear gear.isn:1 log:0\n"
				+ "4 rgb(255, 255, 255) Gear gear.isn:2 log:5\n", print(td));
	}

	private String print(TestDescription td) throws IOException {
		// The proxy answers only getName, with "Sim"; any other call throws, so the test fails if
		// the printer uses more of IProject.
		IProject project = (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(),
				new Class<?>[] { IProject.class }, (proxy, method, args) -> {
					if (method.getName().equals("getName")) {
						return "Sim";
					}
					throw new UnsupportedOperationException(method.getName());
				});
		java.nio.file.Path document = dir.resolve("ASim_Document.html");
		ASimDocumentationPrinter printer = new ASimDocumentationPrinter(project, document.toString(), td) {
			{
				// The initializer runs after the printer's constructor, so this template is set
				// before printTemplate uses it.
				readTemplate(TEMPLATE);
			}
		};
		// The expected text uses "\n", so the separator is fixed whatever the platform's default.
		printer.setLineSeparator("\n");
		printer.printTemplate();
		// The printer is closed before the read so that the whole document has been written to the
		// file.
		printer.close();
		return new String(Files.readAllBytes(document), StandardCharsets.UTF_8);
	}
}
