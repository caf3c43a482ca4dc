/*
 * Drives the coverage job through JobRunner on a newly created simulation project and checks the
 * files it leaves: .cproject and ASim.properties are read as Properties, and .project as text. The
 * .cproject values are captured right after creation so that both switches are measured against
 * that snapshot. Switching on must append COVERAGE to each tool's flags, and switching off must
 * give back the exact created strings. The profiling test in this package reuses CONFIGURATIONS,
 * load and createSimulationProject, so changing them changes that test too.
 */
package core.common.projectConfiguration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;

import com.geensys.ab.asim.JobRunner;

/**
 * The coverage job from the start, on a simulation project made by the create-simulation-project job: coverage on puts the gcc coverage
 * flags on the compilers and the linker of the three configurations and links a .gcov file beside
 * each linked C source; coverage off takes both away.
 */
class ConfigurationForCoverageManagerTest {

	/**
	 * The expected flags are the created string, one space, then this constant, so the job must
	 * append both flags in this order with single spaces for the equality to hold.
	 */
	static final String COVERAGE = "-fprofile-arcs -ftest-coverage";
	/**
	 * Every per-configuration check loops over these three names, which are the key prefixes in
	 * .cproject, such as "Debug.setting.flags.c".
	 */
	static final String[] CONFIGURATIONS = { "Debug", "Release", "Standalone" };

	@Test
	void coverageOnAddsTheFlagsAndGcovLinksAndOffRemovesThem() throws Exception {
		JobRunner runner = createSimulationProject("CygwinToolchain");
		// Snapshot taken before any coverage run; every later flag assertion compares against it.
		Properties created = load(runner.file("Sim30/.cproject"));

		// The arguments after the job name are the project name and the switch value, here "true"
		// to turn coverage on.
		JobRunner.Result on = runner.run("coverage", "Sim30", "true");
		// The job output is the failure message, so a non-zero exit shows what the job printed.
		assertEquals(0, on.exitCode, on.output);
		Properties cdt = load(runner.file("Sim30/.cproject"));
		for (String config : CONFIGURATIONS) {
			for (String tool : new String[] { "c", "cpp", "linker" }) {
				String key = config + ".setting.flags." + tool;
				// For "Release.setting.flags.cpp" with a created value X, the expected value is "X
				// -fprofile-arcs -ftest-coverage".
				assertEquals(created.getProperty(key) + " " + COVERAGE, cdt.getProperty(key), key);
			}
			// Coverage also forces the optimization setting to NONE in each of the three
			// configurations.
			assertEquals("NONE", cdt.getProperty(config + ".setting.optimization"), config);
		}
		// The switch is persisted in the project's ASim.properties as the string "true".
		assertEquals("true", load(runner.file("Sim30/ASim_Resources/ASim.properties")).getProperty("ENABLE_COVERAGE"));
		// The project is built again after the clean, with the coverage flags.
		assertTrue(Files.exists(runner.file("Sim30/Debug/SWC_Sources/Controller.c.gcno")));
		// The link to the file gcov writes for the linked source is made before gcov has run
		// (the simulate job does not run yet; the code links the files here, at the switch, not after the run).
		Path gcov = runner.file("Model30/Controller.c.gcov");
		String project = Files.readString(runner.file("Sim30/.project"));
		// The link is named under SWC_Sources, the folder that links the C source.
		assertTrue(project.contains("<name>SWC_Sources/Controller.c.gcov</name>"), project);
		// The link location is the absolute path of the .gcov file in the model project.
		assertTrue(project.contains("<location>" + gcov + "</location>"), project);
		// Only the link exists at this point; the target file does not, because no simulation has
		// produced it yet.
		assertFalse(Files.exists(gcov));

		// The same job with "false" must undo everything the "true" run did.
		JobRunner.Result off = runner.run("coverage", "Sim30", "false");
		assertEquals(0, off.exitCode, off.output);
		cdt = load(runner.file("Sim30/.cproject"));
		for (String config : CONFIGURATIONS) {
			for (String tool : new String[] { "c", "cpp", "linker" }) {
				String key = config + ".setting.flags." + tool;
				// This is exact equality with the snapshot, so removing the flags must not leave a
				// trailing space or a changed order.
				assertEquals(created.getProperty(key), cdt.getProperty(key), key);
			}
		}
		assertEquals("false", load(runner.file("Sim30/ASim_Resources/ASim.properties")).getProperty("ENABLE_COVERAGE"));
		// No .gcov text may remain anywhere in .project, so every gcov link is dropped.
		assertFalse(Files.readString(runner.file("Sim30/.project")).contains(".gcov"));
	}

	/** The create-simulation-project job: the simulation project Sim30 for the example component, its C source linked in SWC_Sources. */
	static JobRunner createSimulationProject(String compiler) throws Exception {
		// The runner is built from the ar30/Model30 example, the model project that the new Sim30
		// references.
		JobRunner runner = new JobRunner("ar30/Model30");
		// Argument order is name, component path, referenced project, toolchain id, simulation
		// mode, release, absolute source path, copy flag ("false" means the bundle folders are
		// linked), and project location; only the toolchain varies between callers.
		JobRunner.Result created = runner.run("create-simulation-project", "Sim30", "/Components/Controller", "Model30",
				compiler, "VFBSimulation", "3.x", runner.file("Model30/Controller.c").toString(), "false",
				runner.file("Sim30").toString());
		// A failed creation stops the calling test here, before any coverage or profiling step.
		assertEquals(0, created.exitCode, created.output);
		return runner;
	}

	/**
	 * Reads any file as java.util.Properties through a buffered reader that try-with-resources
	 * closes; a missing file throws IOException, and an absent key later reads as null.
	 */
	static Properties load(Path file) throws IOException {
		Properties properties = new Properties();
		try (Reader reader = Files.newBufferedReader(file)) {
			properties.load(reader);
		}
		return properties;
	}
}
