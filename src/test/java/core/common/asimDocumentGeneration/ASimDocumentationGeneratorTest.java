/*
 * Copies the doc example through docExample, which also rewrites the paths recorded in it, then
 * runs the document job and inspects the HTML written into the referenced model project. The first
 * test checks the summary counts and that each log's rows follow its heading in order. The second
 * gives the simulation two referenced projects and expects no document. docExample is public
 * because the rules test builds on the same copy.
 */
package core.common.asimDocumentGeneration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import com.geensys.ab.asim.JobRunner;

/**
 * The test document (the document job), through the start: the document of the simulation project's last
 * report (examples/doc), in the project it references.
 */
public class ASimDocumentationGeneratorTest {

	/**
	 * A copy of examples/doc (DocModel, and DocSimulation after a run: its report and logs). The
	 * example's absolute paths are those of a copy in /tmp/doc, as the simulation writes them; they
	 * are moved to this copy.
	 */
	public static JobRunner docExample() throws IOException {
		// The runner gets both example projects: the model, and the simulation with its report and
		// logs.
		JobRunner runner = new JobRunner("doc/DocModel", "doc/DocSimulation");
		List<Path> files;
		// Files.walk holds directories open until its stream is closed, so the walk sits in
		// try-with-resources and is collected before any file is rewritten.
		try (Stream<Path> all = Files.walk(runner.projects)) {
			files = all.filter(f -> f.toString().endsWith(".report") || f.toString().endsWith(".properties"))
					.collect(Collectors.toList());
		}
		for (Path file : files) {
			// Every "/tmp/doc/" becomes the copy's root followed by "/", so a path under
			// /tmp/doc/DocSimulation/Log then points into this copy's DocSimulation/Log.
			Files.writeString(file, Files.readString(file).replace("/tmp/doc/", runner.projects + "/"));
		}
		return runner;
	}

	@Test
	void documentListsEachLogsChecksAndWarningsWithTheirVerdicts() throws Exception {
		JobRunner runner = docExample();
		JobRunner.Result result = runner.run("document", "DocSimulation");
		assertEquals(0, result.exitCode, result.output);
		// The job prints the workspace path of the document it wrote.
		assertTrue(result.output.contains("Path: /DocModel/Documents/ASim_Document.html"), result.output);
		// The stylesheet is written beside the document.
		assertTrue(Files.isRegularFile(runner.file("DocModel/Documents/ASimDocumentation.css")));
		String document = Files.readString(runner.file("DocModel/Documents/ASim_Document.html"));
		// The summary counts three checks across the two logs, one of them failed, plus one
		// warning.
		assertTrue(document.contains("<p>Tests: 3. Warnings: 1. Errors: 1.</p>"), document);
		// Rows: number, time, data, required, controlled, scenario file and line (the log's minus
		// one), log line (from 0), comment. The brake log's warning follows its failed check.
		String ok = "<tr style=\"background-color: rgb(95, 191, 95)\"><td>1</td><td>1.5</td><td>Speed</td><td>12</td><td>12</td><td>speed_up.c</td><td>13</td><td>1</td><td></td></tr>";
		String error = "<tr style=\"background-color: rgb(159, 63, 63)\"><td>2</td><td>1.0</td><td>BrakeTorque</td><td>100</td><td>80</td><td>brake.c</td><td>8</td><td>1</td><td></td></tr>";
		String warning = "<tr style=\"background-color: rgb(238, 171, 61)\"><td>3</td><td>1.2</td><td>null</td><td>null</td><td>null</td><td></td><td>0</td><td>2</td><td>Brake pedal released before stop</td></tr>";
		// Headings and rows are located by position, so each log's rows must come after its own
		// heading and before the next heading.
		int speedUp = document.indexOf("<h2>Log speed_up.log</h2>");
		int brake = document.indexOf("<h2>Log brake.log</h2>");
		assertTrue(speedUp >= 0 && speedUp < document.indexOf(ok) && document.indexOf(ok) < brake, document);
		// In the brake log the error row comes before the warning row, matching their numbers 2
		// and 3.
		assertTrue(brake < document.indexOf(error) && document.indexOf(error) < document.indexOf(warning), document);
	}

	@Test
	void noDocumentForASimulationOfTwoReferencedProjects() throws Exception {
		JobRunner runner = docExample();
		// A folder named Other is made at the projects' root to serve as the second referenced
		// project.
		Files.createDirectory(runner.file("Other"));
		Path properties = runner.file("DocSimulation/ASim_Resources/ASim.properties");
		// The list as SystemUtil writes it (Arrays.toString): the second name after ", ".
		Files.writeString(properties, Files.readString(properties).replace("[DocModel]", "[DocModel, Other]"));
		// With two referenced projects the job still exits with 0, but it must write no Documents
		// folder into DocModel.
		JobRunner.Result result = runner.run("document", "DocSimulation");
		assertEquals(0, result.exitCode, result.output);
		assertFalse(Files.exists(runner.file("DocModel/Documents")), result.output);
	}
}
