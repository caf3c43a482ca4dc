/*
 * Builds an AUTOSAR 3.x simulation project for the Controller component, runs the fmu job on it,
 * and opens the archive to check the library, the folder entries and the model description against
 * the project's ASim configuration header. A second test puts a plain file where the job's
 * Targets/FMU folder goes and checks that the job fails before writing any archive. In both tests
 * the fmu job relies on a finished build: create-simulation-project in the first, a clean build in
 * the second. The job writes into a directory made beside the projects folder and names the
 * archive after the component.
 */
package core.autosar30;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.geensys.ab.asim.JobRunner;

/**
 * The fmu job for AUTOSAR 3.x: a simulation project made by the create-simulation-project job (its first build generates the
 * target and builds the active configuration's library with gcc), then the FMU: the model
 * description of the component's variables and the library, zipped to {@code <directory>/<component>.fmu}.
 */
class GenerateFMUTest {

	@Test
	void fmuHoldsTheModelDescriptionOfTheComponentAndItsLibrary() throws Exception {
		JobRunner runner = new JobRunner("ar30/Model30");
		JobRunner.Result result = runner.run("create-simulation-project", "Sim30", "/Components/Controller", "Model30",
				"MinGWToolchain", "VFBSimulation", "3.x", runner.file("Model30/Controller.c").toString(), "false",
				runner.file("Sim30").toString());
		assertEquals(0, result.exitCode, result.output);
		// The active configuration (Debug) builds the component's shared library.
		Path library = runner.file("Sim30/Debug/Controller.dll");
		// Without the library the rest of the test is meaningless, so the build output is the
		// failure message.
		assertTrue(Files.isRegularFile(library), result.output);

		// createDirectory throws if fmu already exists, so the folder must be new.
		Path directory = Files.createDirectory(runner.projects.resolveSibling("fmu"));
		result = runner.run("fmu", "Sim30", directory.toString());
		assertEquals(0, result.exitCode, result.output);

		try (ZipFile fmu = new ZipFile(directory.resolve("Controller.fmu").toFile())) {
			// Entries are relative to Targets/FMU.
			ZipEntry binary = fmu.getEntry("binaries/win32/Controller.dll");
			assertNotNull(binary, "no library in the FMU");
			// Comparing the bytes shows that the archive carries exactly the built library.
			assertArrayEquals(Files.readAllBytes(library), fmu.getInputStream(binary).readAllBytes());
			// Zip folder entries end with a slash; both folders must be present as entries of
			// their own.
			assertNotNull(fmu.getEntry("documentation/"));
			assertNotNull(fmu.getEntry("sources/"));

			Document description = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(fmu.getInputStream(fmu.getEntry("modelDescription.xml")));
			Element root = description.getDocumentElement();
			assertEquals("fmiModelDescription", root.getTagName());
			assertEquals("Controller", root.getAttribute("modelIdentifier"));
			assertEquals("Controller", root.getAttribute("modelName"));
			assertEquals("{5b0c8e2a-3f61-4d9e-9a7c-1e2f3a4b5c6d}", root.getAttribute("guid"));

			// The received speed is an input, the sent torque an output; value references start
			// after the data definitions (2 here), one per scalar.
			Map<String, String> variables = new LinkedHashMap<>();
			NodeList scalars = description.getElementsByTagName("ScalarVariable");
			// Each scalar's causality, value reference and declared type are joined into one
			// string, such as "input 2 Speed_T", so a single map comparison checks all three; a
			// scalar without an Integer child would throw a NullPointerException here.
			for (int i = 0; i < scalars.getLength(); i++) {
				Element scalar = (Element) scalars.item(i);
				Element type = (Element) scalar.getElementsByTagName("Integer").item(0);
				variables.put(scalar.getAttribute("name"), scalar.getAttribute("causality") + " "
						+ scalar.getAttribute("valueReference") + " " + type.getAttribute("declaredType"));
			}
			// Map equality ignores order. The value references 2 and 3 are ASIM_NB_DATA_ELEMENT,
			// which is 2, plus the offsets 0 and 1 checked in the header below.
			assertEquals(Map.of("Controller_RSpeed_value", "input 2 Speed_T", "Controller_PTorque_value", "output 3 Speed_T"),
					variables);
			// The FMU's functions know the scalars by the same numbers.
			String configuration = Files.readString(runner.file("Sim30/C_Configuration/ASim/ASim_Cfg.h"));
			// The trailing newline keeps a longer value, such as 20, from matching.
			assertTrue(configuration.contains("#define ASIM_NB_DATA_ELEMENT 2\n"), configuration);
			assertTrue(configuration.contains("#define SubData_Controller_RSpeed_value (ASIM_NB_DATA_ELEMENT + 0)\n"), configuration);
			assertTrue(configuration.contains("#define SubData_Controller_PTorque_value (ASIM_NB_DATA_ELEMENT + 1)\n"), configuration);
			// Speed_T, used twice, is defined once.
			NodeList types = description.getElementsByTagName("Type");
			// Only one Type element, named Speed_T and holding one IntegerType.
			assertEquals(1, types.getLength());
			assertEquals("Speed_T", ((Element) types.item(0)).getAttribute("name"));
			assertEquals(1, ((Element) types.item(0)).getElementsByTagName("IntegerType").getLength());
		}

		// Without its library the job fails: an FMU without binary is of no use.
		Files.delete(library);
		// A rerun into the same directory must exit with 1 once the library is gone.
		result = runner.run("fmu", "Sim30", directory.toString());
		assertEquals(1, result.exitCode, result.output);
	}

	@Test
	void fmuFolderThatCannotBeMadeFailsTheJobWithoutArchive() throws Exception {
		// This test uses the prebuilt Simulation30 example and needs only a clean build, not a
		// project creation.
		JobRunner runner = new JobRunner("ar30/Model30", "ar30/Simulation30");
		assertEquals(0, runner.run("build", "Simulation30", "clean").exitCode);
		Files.createDirectories(runner.file("Simulation30/Targets"));
		// A regular file at Targets/FMU stops the job from making that folder.
		Files.writeString(runner.file("Simulation30/Targets/FMU"), "a file in the way\n");

		Path directory = Files.createDirectory(runner.projects.resolveSibling("fmu"));
		JobRunner.Result result = runner.run("fmu", "Simulation30", directory.toString());
		assertEquals(1, result.exitCode, result.output);
		assertTrue(result.output.contains("Problem with creation of the folder Targets/FMU"), result.output);
		// No archive is left behind when the folder cannot be made.
		assertFalse(Files.exists(directory.resolve("Controller.fmu")));
	}
}
