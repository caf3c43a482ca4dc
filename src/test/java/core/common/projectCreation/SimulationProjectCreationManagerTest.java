/*
 * Runs the create-simulation-project job against copied example projects and inspects what it
 * writes. The checks cover .project (natures, builders and links, parsed by ProjectFile),
 * ASim_Resources/ASim.properties, the folder tree and .cproject, which is read as Properties.
 * Creation also performs a first build, which assertFirstBuildGeneratedTheTarget verifies by
 * looking for files under the two configuration folders. The three tests cover link mode on the
 * 3.x model, copy mode on the 2.1 model, and a second creation over an existing project, which
 * must be refused without touching it.
 */
package core.common.projectCreation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.geensys.ab.asim.JobRunner;

/**
 * The create-simulation-project job from the start: a simulation project made for a component of an example model project
 * (natures, build spec, properties, links, folders, CDT configurations), then its first build
 * generating the target; a second creation over the existing project.
 */
class SimulationProjectCreationManagerTest {

	/**
	 * Link mode: MinGW, VFB simulation, release 3.x, copy "false".
	 */
	@Test
	void vfbProjectLinkedToThe3xModelIsCreatedAndBuilt() throws Exception {
		JobRunner runner = new JobRunner("ar30/Model30");
		// The source is given relative to the copied projects; create resolves it to an absolute
		// path.
		JobRunner.Result result = create(runner, "Sim30", "/Components/Controller", "Model30", "MinGWToolchain",
				"VFBSimulation", "3.x", "Model30/Controller.c", "false");
		assertEquals(0, result.exitCode, result.output);

		ProjectFile project = new ProjectFile(runner.file("Sim30/.project"));
		// Only the first three natures are compared, in this order; any natures after them are not
		// checked.
		assertEquals(List.of("org.artop.aal.workspace.autosarnature", "com.geensys.ab.asim.asimVFBSimuNature",
				"org.eclipse.cdt.core.cnature"), project.natures.subList(0, 3));
		// The simulation builder must be the first build command in the build spec.
		assertEquals("com.geensys.ab.asim.asimBuilder", project.builders.get(0));

		Properties properties = load(runner.file("Sim30/ASim_Resources/ASim.properties"));
		assertEquals("/Components/Controller", properties.getProperty("SIMULATED_COMPONENT"));
		// The short name is the last segment of the component path "/Components/Controller".
		assertEquals("Controller", properties.getProperty("SIMULATED_COMPONENT_SHORTNAME"));
		assertEquals("MinGWToolchain", properties.getProperty("COMPILER_ID"));
		assertEquals("VFBSimulation", properties.getProperty("SIMULATION_MODE"));
		// The referenced projects are stored as a bracketed list, one project here.
		assertEquals("[Model30]", properties.getProperty("REFERENCED_PROJECTS"));
		// SOURCE_LIST holds the absolute source path exactly as it was passed to the job.
		assertEquals(runner.file("Model30/Controller.c").toString(), properties.getProperty("SOURCE_LIST"));
		assertEquals("false", properties.getProperty("ENABLE_COVERAGE"));
		// The bundle's folder on disk: on Linux its path keeps its leading "/".
		Path bundle = Paths.get(properties.getProperty("ASIM_PLUGIN_DIRECTORY"));
		// For release 3.x the bundle must contain an autosar30 folder; the path string is the
		// failure message.
		assertTrue(bundle.isAbsolute() && Files.isDirectory(bundle.resolve("autosar30")), bundle.toString());

		// Links: the referenced project's model file, the source, and the bundle's folders.
		assertEquals(runner.file("Model30/Controller.arxml").toString(), project.links.get("Model30/Controller.arxml"));
		// The source is linked in SWC_Sources under its own file name.
		assertEquals(runner.file("Model30/Controller.c").toString(), project.links.get("SWC_Sources/Controller.c"));
		// The bundle folders are linked into ASim_Resources under names that can differ from their
		// folder names: Standalone_Simulation points at standalone_wrapper, which sits at the
		// bundle root and not under autosar30.
		assertEquals(bundle.resolve("autosar30/Basic_Softwares").toString(), project.links.get("ASim_Resources/Basic_Softwares"));
		assertEquals(bundle.resolve("autosar30/simulation/Epd_Bmd_Resources").toString(),
				project.links.get("ASim_Resources/Epd_Bmd_Resources"));
		assertEquals(bundle.resolve("standalone_wrapper").toString(), project.links.get("ASim_Resources/Standalone_Simulation"));
		// These folders must be real directories on disk, not links; the first one is named after
		// the referenced project.
		for (String folder : List.of("Model30", "GCE_Configuration", "C_Configuration", "Scenarios", "SWC_Sources",
				"ASim_Resources/Templates")) {
			assertTrue(Files.isDirectory(runner.file("Sim30/" + folder)), folder);
		}

		Properties cdt = load(runner.file("Sim30/.cproject"));
		// The MinGW toolchain gives mingw base ids for Debug and Release.
		assertEquals("cdt.managedbuild.config.gnu.mingw.exe.debug", cdt.getProperty("Debug.baseId"));
		assertEquals("cdt.managedbuild.config.gnu.mingw.exe.release", cdt.getProperty("Release.baseId"));
		// The Standalone configuration builds an artifact named "wrapper", while Debug is named
		// after the component short name.
		assertEquals("wrapper", cdt.getProperty("Standalone.setting.artifact.name"));
		assertEquals("Controller", cdt.getProperty("Debug.setting.artifact.name"));
		// The first library path, index 0, points at the OS machine folder of the bundle for the
		// release.
		assertEquals(bundle.resolve("autosar30/Basic_Softwares/System_Services/Os/os_machine/win32").toString(),
				cdt.getProperty("Debug.libraryPaths.0"));

		// The job output is passed along so that an empty generation folder reports what the job
		// printed.
		assertFirstBuildGeneratedTheTarget(runner.file("Sim30"), result.output);
	}

	@Test
	void saProjectWithTheBundleCopiedFromThe21ModelIsCreatedAndBuilt() throws Exception {
		// Copy mode: 2.1 model, Cygwin, SA simulation, copy "true", component ControllerEcu.
		JobRunner runner = new JobRunner("ar21/Model21");
		JobRunner.Result result = create(runner, "Sim21", "/Components/ControllerEcu", "Model21", "CygwinToolchain",
				"SASimulation", "2.1", "Model21/Controller.c", "true");
		assertEquals(0, result.exitCode, result.output);

		ProjectFile project = new ProjectFile(runner.file("Sim21/.project"));
		assertEquals(List.of("org.artop.aal.workspace.autosarnature", "com.geensys.ab.asim.asimSASimuNature",
				"org.eclipse.cdt.core.cnature"), project.natures.subList(0, 3));
		assertEquals("com.geensys.ab.asim.asimBuilder", project.builders.get(0));
		Properties properties = load(runner.file("Sim21/ASim_Resources/ASim.properties"));
		assertEquals("SASimulation", properties.getProperty("SIMULATION_MODE"));
		// The short name again comes from the last segment of the component path.
		assertEquals("ControllerEcu", properties.getProperty("SIMULATED_COMPONENT_SHORTNAME"));

		// Copy mode: the bundle's folders are in the project, the model file is still linked.
		assertEquals(runner.file("Model21/Controller.arxml").toString(), project.links.get("Model21/Controller.arxml"));
		// Exactly these two links, in document order; any bundle folder linked in copy mode would
		// add an entry and fail this.
		assertEquals(List.of("Model21/Controller.arxml", "SWC_Sources/Controller.c"), new ArrayList<>(project.links.keySet()));
		// One sample file per copied bundle folder; Templates ends up directly in ASim_Resources
		// as a copied folder.
		for (String file : List.of("Basic_Softwares/ASim/include/ASim_Api.h", "Templates/System_Services/Os/Os.mt",
				"Epd_Bmd_Resources/ASim_EcucParamDef.epd", "Standalone_Simulation/src/ASim_Wrapper.c")) {
			assertTrue(Files.isRegularFile(runner.file("Sim21/ASim_Resources/" + file)), file);
		}

		Properties cdt = load(runner.file("Sim21/.cproject"));
		// The Standalone configuration takes the Cygwin debug base id.
		assertEquals("cdt.managedbuild.config.gnu.cygwin.exe.debug", cdt.getProperty("Standalone.baseId"));
		// The C compiler command of the Debug configuration's Cygwin tool is set to gcc-4.
		assertEquals("gcc-4", cdt.getProperty("Debug.setting.command.cdt.managedbuild.tool.gnu.c.compiler.cygwin.exe.debug"));
		// Release 2.1 uses the autosar21 folder of the bundle, under the same
		// ASIM_PLUGIN_DIRECTORY.
		assertEquals(Paths.get(properties.getProperty("ASIM_PLUGIN_DIRECTORY"), "autosar21/Basic_Softwares/System_Services/Os/os_machine/win32")
				.toString(), cdt.getProperty("Debug.libraryPaths.0"));

		assertFirstBuildGeneratedTheTarget(runner.file("Sim21"), result.output);
	}

	@Test
	void creatingOverAnExistingProjectIsCancelledAndLeavesIt() throws Exception {
		JobRunner runner = new JobRunner("ar30/Model30");
		// The first creation has to succeed; its exit code alone is checked.
		assertEquals(0, create(runner, "Sim30", "/Components/Controller", "Model30", "MinGWToolchain",
				"VFBSimulation", "3.x", "Model30/Controller.c", "false").exitCode);
		Path properties = runner.file("Sim30/ASim_Resources/ASim.properties");
		// Text snapshot, so that any rewrite of the properties, even with equal values, fails the
		// later check.
		String before = Files.readString(properties);

		// Every argument differs from the first creation, and the source is empty, so a partial
		// overwrite would show in the properties or the natures.
		JobRunner.Result again = create(runner, "Sim30", "/Components/ControllerEcu", "Model30", "CygwinToolchain",
				"SASimulation", "3.x", "", "true");
		// Refusal is reported with exit code 1 and the message below.
		assertEquals(1, again.exitCode, again.output);
		assertTrue(again.output.contains("Project already exist"), again.output);
		// The existing properties must be left byte for byte.
		assertEquals(before, Files.readString(properties));
		// The VFB nature is still there, so .project was not rewritten for SA simulation.
		assertTrue(new ProjectFile(runner.file("Sim30/.project")).natures.contains("com.geensys.ab.asim.asimVFBSimuNature"));
	}

	/** Runs the job, with the sources given relative to the copied projects and the new project beside them. */
	private static JobRunner.Result create(JobRunner runner, String name, String component, String referenced,
			String compiler, String mode, String release, String source, String copy) throws Exception {
		// An empty source is passed as an empty string instead of being resolved, and the new
		// project's location is always the runner file of the same name.
		return runner.run("create-simulation-project", name, component, referenced, compiler, mode, release,
				source.isEmpty() ? "" : runner.file(source).toString(), copy, runner.file(name).toString());
	}

	/** The first build wrote the module configurations and the C sources of the target. */
	private static void assertFirstBuildGeneratedTheTarget(Path project, String output) throws IOException {
		// A folder passes when at least one regular file exists anywhere below it; Files.walk
		// throws if the folder is missing, which also fails the test.
		for (String folder : List.of("GCE_Configuration", "C_Configuration")) {
			// try-with-resources closes the stream, which keeps directory handles open while it is
			// walked.
			try (Stream<Path> files = Files.walk(project.resolve(folder))) {
				assertTrue(files.anyMatch(Files::isRegularFile), folder + " is empty:\n" + output);
			}
		}
	}

	/**
	 * Same loading as in the coverage test: buffered reader, Properties.load, reader closed on
	 * exit.
	 */
	private static Properties load(Path file) throws IOException {
		Properties properties = new Properties();
		try (Reader reader = Files.newBufferedReader(file)) {
			properties.load(reader);
		}
		return properties;
	}

	/** The natures, builders and links of an Eclipse .project file. */
	private static final class ProjectFile {
		/**
		 * Nature ids in document order, trimmed.
		 */
		final List<String> natures = new ArrayList<>();
		/**
		 * Builder names in document order, so index 0 is the first build command.
		 */
		final List<String> builders = new ArrayList<>();
		/**
		 * Link name mapped to location; LinkedHashMap keeps document order for the copy-mode
		 * key-list check, and a repeated name would overwrite the earlier location.
		 */
		final Map<String, String> links = new LinkedHashMap<>();

		ProjectFile(Path file) throws Exception {
			// The default factory is not namespace-aware, and getElementsByTagName matches by
			// plain tag name anywhere in the document.
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file.toFile());
			NodeList natureNodes = document.getElementsByTagName("nature");
			for (int i = 0; i < natureNodes.getLength(); i++) {
				// Trimming removes the indentation and newlines around the text in pretty-printed
				// XML.
				natures.add(natureNodes.item(i).getTextContent().trim());
			}
			NodeList commands = document.getElementsByTagName("buildCommand");
			for (int i = 0; i < commands.getLength(); i++) {
				// Each buildCommand contributes the text of its first name element.
				builders.add(text((Element) commands.item(i), "name"));
			}
			NodeList linkNodes = document.getElementsByTagName("link");
			for (int i = 0; i < linkNodes.getLength(); i++) {
				Element link = (Element) linkNodes.item(i);
				// The name and location children of each link element form one map entry.
				links.put(text(link, "name"), text(link, "location"));
			}
		}

		private static String text(Element element, String child) {
			// Takes the first descendant with that tag; an element without one makes item(0) null,
			// and the resulting NullPointerException fails the test.
			return element.getElementsByTagName(child).item(0).getTextContent().trim();
		}
	}
}
