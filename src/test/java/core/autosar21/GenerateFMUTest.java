/*
 * Checks that the 2.1 simulation project for the ControllerEcu composition builds a library
 * without compiler diagnostics, and that the fmu job packs that library and a model description
 * into a zip archive. The one test runs two jobs through the runner in a fixed order.
 * create-simulation-project must succeed first, because the fmu job reads the Sim21 project and
 * the library its build left in Debug. The archive is then opened as a zip: its binary entry is
 * compared with the library's bytes, and its modelDescription.xml is parsed with DOM.
 */
package core.autosar21;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.geensys.ab.asim.JobRunner;

/**
 * The fmu job for AUTOSAR 2.1: the job takes the directory as a string and names the archive itself
 * ({@code <directory>/<SIMULATED_COMPONENT_SHORTNAME>.fmu}, here the composition ControllerEcu).
 * The create-simulation-project job's first build compiles the generated C (ASim files on the 2.1 RTE's Rte_Type.h, the RTE's
 * definitions in Rte.c) without a gcc diagnostic into the library the FMU carries.
 */
class GenerateFMUTest {

	@Test
	void fmuOfTheSimulatedCompositionIsWrittenInTheGivenDirectory() throws Exception {
		JobRunner runner = new JobRunner("ar21/Model21");
		JobRunner.Result result = runner.run("create-simulation-project", "Sim21", "/Components/ControllerEcu", "Model21",
				"MinGWToolchain", "VFBSimulation", "2.1", runner.file("Model21/Controller.c").toString(), "false",
				runner.file("Sim21").toString());
		assertEquals(0, result.exitCode, result.output);
		// (?s) lets the dot cross line breaks, so "error:" or "warning:" anywhere in the output
		// fails the test; this is how a diagnostic-free gcc compile is asserted.
		assertFalse(result.output.matches("(?s).*(error|warning):.*"), result.output);
		// The library is named after the composition ControllerEcu, not after the project Sim21.
		Path library = runner.file("Sim21/Debug/ControllerEcu.dll");
		assertTrue(Files.isRegularFile(library), result.output);

		// createDirectory throws if fmu already exists beside the projects folder; the job is
		// given only this directory and picks the archive's file name itself.
		Path directory = Files.createDirectory(runner.projects.resolveSibling("fmu"));
		result = runner.run("fmu", "Sim21", directory.toString());
		assertEquals(0, result.exitCode, result.output);

		try (ZipFile fmu = new ZipFile(directory.resolve("ControllerEcu.fmu").toFile())) {
			ZipEntry binary = fmu.getEntry("binaries/win32/ControllerEcu.dll");
			assertNotNull(binary, "no library in the FMU");
			// Comparing the bytes shows that the archive carries exactly the library the build
			// produced.
			assertArrayEquals(Files.readAllBytes(library), fmu.getInputStream(binary).readAllBytes());
			Document description = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(fmu.getInputStream(fmu.getEntry("modelDescription.xml")));
			assertEquals("ControllerEcu", description.getDocumentElement().getAttribute("modelIdentifier"));
			assertEquals("{9d2f4a61-7c3b-4e8a-b5d0-6f1e2c3b4a59}", description.getDocumentElement().getAttribute("guid"));
			// The composition's boundary ports: the component's received speed and sent torque.
			NodeList scalars = description.getElementsByTagName("ScalarVariable");
			// Exactly two scalars; taking item(0) as the input relies on the order of the elements
			// in the description.
			assertEquals(2, scalars.getLength());
			Element input = (Element) scalars.item(0);
			assertEquals("Controller_RSpeed_value", input.getAttribute("name"));
			assertEquals("input", input.getAttribute("causality"));
			// Only one IntegerType element appears in the whole description, although there are
			// two scalars.
			assertEquals(1, description.getElementsByTagName("IntegerType").getLength());
		}
	}
}
