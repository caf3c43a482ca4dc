package core.autosar21;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.geensys.ab.asim.JobRunner;

/**
 * Job 12 for AUTOSAR 2.1: the job takes the directory as a string and names the archive itself
 * ({@code <directory>/<SIMULATED_COMPONENT_SHORTNAME>.fmu}, here the composition ControllerEcu).
 */
class GenerateFMUTest {

	@Test
	void fmuOfTheSimulatedCompositionIsWrittenInTheGivenDirectory() throws Exception {
		JobRunner runner = new JobRunner("ar21/Model21");
		JobRunner.Result result = runner.run("create-simulation-project", "Sim21", "/Components/ControllerEcu", "Model21",
				"MinGWToolchain", "VFBSimulation", "2.1", runner.file("Model21/Controller.c").toString(), "false",
				runner.file("Sim21").toString());
		assertEquals(0, result.exitCode, result.output);

		Path directory = Files.createDirectory(runner.projects.resolveSibling("fmu"));
		result = runner.run("fmu", "Sim21", directory.toString());
		assertEquals(0, result.exitCode, result.output);

		try (ZipFile fmu = new ZipFile(directory.resolve("ControllerEcu.fmu").toFile())) {
			assertNotNull(fmu.getEntry("binaries/win32/"));
			Document description = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(fmu.getInputStream(fmu.getEntry("modelDescription.xml")));
			assertEquals("ControllerEcu", description.getDocumentElement().getAttribute("modelIdentifier"));
			// The composition's boundary ports: the component's received speed and sent torque.
			NodeList scalars = description.getElementsByTagName("ScalarVariable");
			assertEquals(2, scalars.getLength());
			Element input = (Element) scalars.item(0);
			assertEquals("Controller_RSpeed_value", input.getAttribute("name"));
			assertEquals("input", input.getAttribute("causality"));
			assertEquals(1, description.getElementsByTagName("IntegerType").getLength());
		}
	}
}
