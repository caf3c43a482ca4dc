/*
 * Generates the test document on the doc example, then runs the validate job twice. Over the whole
 * workspace, the report gets one error marker and the document is up to date. Over the document
 * alone, after a newer report is planted, the document is out of date. The document job runs first
 * because validation needs an existing document.
 */
package core.autosar30.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

import org.junit.jupiter.api.Test;

import com.geensys.ab.asim.JobRunner;

import core.common.asimDocumentGeneration.ASimDocumentationGeneratorTest;

/**
 * The test document's rule scripts, through the host's validation (the validate job): ResultReportRules
 * marks a report's failed checks, FinalDocumentRules the document once a newer report exists.
 */
class DocumentRulesTest {

	/**
	 * REPORT and DOCUMENT are workspace paths, in the form the validation output uses.
	 */
	private static final String REPORT = "/DocSimulation/Log/2026-01-05/run_2026-01-05_10h00m00s.report";
	private static final String DOCUMENT = "/DocModel/Documents/ASim_Document.html";

	@Test
	void failedCheckIsMarkedAndDocumentIsOutOfDateAfterANewerReport() throws Exception {
		JobRunner runner = ASimDocumentationGeneratorTest.docExample();
		assertEquals(0, runner.run("document", "DocSimulation").exitCode);

		JobRunner.Result result = runner.run("validate", "/");
		assertEquals(0, result.exitCode, result.output);
		// One marker on the report: the failed check, on its line of brake.log (from 0); the
		// passed check and the warning are not marked.
		assertTrue(result.output.contains(REPORT + ":1: ERROR: "), result.output);
		// Splitting the output at each mention of the report path and subtracting one counts the
		// mentions, so the report carries only the one marker.
		assertEquals(1, result.output.split(REPORT).length - 1, result.output);
		assertTrue(result.output.contains(DOCUMENT + ":0: INFO: Document ASim_Document.html is up-to-date."), result.output);

		// A later run writes its report in a folder of its own day, beside the first one.
		Path report = runner.file("DocSimulation/Log/2026-01-05/run_2026-01-05_10h00m00s.report");
		Path newer = runner.file("DocSimulation/Log/2026-01-06/run_2026-01-06_09h00m00s.report");
		Files.createDirectories(newer.getParent());
		Files.writeString(newer, "<report> run_2026-01-06_09h00m00s\n");
		// Its modification time is set one minute (60000 ms) after the first report's, so by time
		// it is the later run.
		Files.setLastModifiedTime(newer, FileTime.fromMillis(Files.getLastModifiedTime(report).toMillis() + 60000));
		// Only the document is validated this time, and its rule now finds the newer report.
		result = runner.run("validate", DOCUMENT);
		assertEquals(0, result.exitCode, result.output);
		assertTrue(result.output.contains(DOCUMENT + ":0: WARNING: Document ASim_Document.html is not up-to-date."),
				result.output);
	}
}
