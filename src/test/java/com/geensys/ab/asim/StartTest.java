/*
 * Checks the headless start end to end, through JobRunner and through a separate JVM. The tests
 * cover three things: the plug-in's preference store returns its defaults, a job's error text
 * reaches standard error without the platform log's entry format, and the C scenario job creates a
 * skeleton once and leaves an existing file alone. Each test uses its own runner, so its workspace
 * and copied projects start fresh.
 */
package com.geensys.ab.asim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.ProcessBuilder.Redirect;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

/** The headless start: the plug-in resolves, its preference defaults are set, a job runs, its errors are printed. */
class StartTest {

	@Test
	void preferenceDefaultsAreInThePluginStore() throws Exception {
		// The preferences job prints one key=value line per key, so the assertions look for exact
		// pairs in the captured output.
		JobRunner.Result result = new JobRunner().run("preferences", "logLevelDescriptionPreference",
				"LinkOrCopyPreference", "forceSimulationProjectCreation");
		assertEquals(0, result.exitCode, result.output);
		assertTrue(result.output.contains("logLevelDescriptionPreference=N4"), result.output);
		assertTrue(result.output.contains("LinkOrCopyPreference=Link"), result.output);
		assertTrue(result.output.contains("forceSimulationProjectCreation=prompt"), result.output);
	}

	@Test
	void errorMessagesOfAJobReachStandardErrorOfTheStartCommand() throws Exception {
		JobRunner runner = new JobRunner("ar30/Model30", "ar30/Simulation30");
		Path properties = runner.file("Simulation30/ASim_Resources/ASim.properties");
		// Replacing the component path in the simulation project's properties makes the clean
		// build miss its target component, the error this test expects to see.
		Files.writeString(properties, Files.readString(properties).replace("/Components/Controller", "/Components/NoSuch"));
		// A separate process is used because the runner captures only standard output. Here the
		// error stream and the exit code come from the process. The -data folder is the runner's
		// sibling workspace folder, the one run would also use.
		Process start = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				System.getProperty("java.class.path"), "stubs.launcher.Main", "-data", runner.projects.resolveSibling("workspace").toString(),
				"-application", "com.geensys.ab.asim.jobs", "--project", runner.file("Model30").toString(), "--project",
				runner.file("Simulation30").toString(), "build", "Simulation30", "clean").redirectOutput(Redirect.DISCARD).start();
		// Standard output is discarded so the child cannot block on a full pipe, and the error
		// stream is read to its end before waitFor.
		String errors = new String(start.getErrorStream().readAllBytes());
		// 1 is the exit code start returns for any status that is not OK.
		assertEquals(1, start.waitFor());
		assertTrue(errors.contains("Target Component not found."), errors);
		// Lines starting with !ENTRY are the platform log's entry format; their absence shows the
		// error reached standard error as plain text.
		assertFalse(errors.contains("!ENTRY"), errors);
	}

	@Test
	void cScenarioSkeletonIsCreatedOnceAndNotOverwritten() throws Exception {
		JobRunner runner = new JobRunner("ar30/Model30", "ar30/Scenario30");
		// The folder is given as a workspace path and the file name separately, in the order the
		// c-scenario job reads them.
		JobRunner.Result result = runner.run("c-scenario", "/Scenario30/Scenarios", "speed_up.c");
		assertEquals(0, result.exitCode, result.output);
		Path file = runner.file("Scenario30/Scenarios/speed_up.c");
		String content = Files.readString(file);
		assertTrue(content.contains("void speed_up(int id)"), content);
		assertTrue(content.contains("Autosar Component: Controller"), content);
		assertTrue(content.contains("AAT project      : Model30"), content);

		// The file exists now: the creation fails, is only logged, and the file is kept.
		Files.writeString(file, content + "/* edited */\n");
		result = runner.run("c-scenario", "/Scenario30/Scenarios", "speed_up.c");
		// Exit code 0 shows that the second creation's failure is not reported in the job's
		// status.
		assertEquals(0, result.exitCode, result.output);
		assertTrue(Files.readString(file).endsWith("/* edited */\n"));
	}
}
