/*
 * Runs the profiling job on a MinGW simulation project three times: without the Profiling system
 * property, then switched on and off with it set. The raw .cproject text is kept for the cancelled
 * run, so that even reordering or reformatting counts as a change. The parsed flags are kept for
 * the on and off comparisons that assertProfiling makes per configuration. Because the property is
 * JVM-wide and the job sees it, the test sets it only inside a try block and clears it in finally.
 */
package core.common.projectConfiguration;

import static core.common.projectConfiguration.ConfigurationForCoverageManagerTest.CONFIGURATIONS;
import static core.common.projectConfiguration.ConfigurationForCoverageManagerTest.load;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Properties;

import org.junit.jupiter.api.Test;

import com.geensys.ab.asim.JobRunner;

/**
 * The profiling job from the start, on a MinGW simulation project made by the create-simulation-project job: without the JVM's Profiling
 * system property (java -DProfiling) the job is cancelled and changes nothing; with it, profiling
 * on turns gprof on, defines PROFILING and links with -pg in the three configurations, and off
 * undoes it.
 */
class ConfigurationForProfilingManagerTest {

	@Test
	void profilingIsSwitchedOnAndOffOnlyUnderTheProfilingProperty() throws Exception {
		// The shared creation helper is called with the MinGW toolchain id.
		JobRunner runner = ConfigurationForCoverageManagerTest.createSimulationProject("MinGWToolchain");
		// Two snapshots: the text for a byte-for-byte check after cancellation, and the Properties
		// for the per-key flag comparisons.
		String created = Files.readString(runner.file("Sim30/.cproject"));
		Properties createdFlags = load(runner.file("Sim30/.cproject"));

		// The Profiling property is not set yet, so the job must cancel.
		JobRunner.Result cancelled = runner.run("profiling", "Sim30", "true");
		// A cancelled job exits with 1, not with an error of the test.
		assertEquals(1, cancelled.exitCode, cancelled.output);
		// Cancellation must leave .cproject exactly as creation wrote it.
		assertEquals(created, Files.readString(runner.file("Sim30/.cproject")));
		// ENABLE_PROFILING was written as "false" at creation and must stay so.
		assertEquals("false", load(runner.file("Sim30/ASim_Resources/ASim.properties")).getProperty("ENABLE_PROFILING"));

		// Only the presence of the property matters, so an empty value is enough; the job reads it
		// from this same JVM.
		System.setProperty("Profiling", "");
		try {
			JobRunner.Result on = runner.run("profiling", "Sim30", "true");
			// With the property set, the same call that was cancelled above now succeeds.
			assertEquals(0, on.exitCode, on.output);
			Properties cdt = load(runner.file("Sim30/.cproject"));
			for (String config : CONFIGURATIONS) {
				assertProfiling(true, createdFlags, cdt, config);
			}
			assertEquals("true", load(runner.file("Sim30/ASim_Resources/ASim.properties")).getProperty("ENABLE_PROFILING"));
			// The project is built again after the clean.
			assertTrue(Files.exists(runner.file("Sim30/Debug/Controller.dll")));

			// Switching off needs the property too, which is why it stays inside the try block.
			JobRunner.Result off = runner.run("profiling", "Sim30", "false");
			assertEquals(0, off.exitCode, off.output);
			cdt = load(runner.file("Sim30/.cproject"));
			for (String config : CONFIGURATIONS) {
				assertProfiling(false, createdFlags, cdt, config);
			}
			assertEquals("false", load(runner.file("Sim30/ASim_Resources/ASim.properties")).getProperty("ENABLE_PROFILING"));
		} finally {
			// Clearing in finally keeps the property from reaching later tests in the same JVM,
			// even when an assertion fails.
			System.clearProperty("Profiling");
		}
	}

	/** On: the created C and C++ flags end with -DPROFILING, the linker's with -pg, gprof is on; off: the created flags, gprof off. */
	private static void assertProfiling(boolean on, Properties created, Properties cdt, String config) {
		// For config "Debug" the prefix is "Debug.setting.", giving keys such as
		// "Debug.setting.flags.linker".
		String key = config + ".setting.";
		// A created C flag string X becomes "X -DPROFILING" when on, and stays exactly X when off.
		assertEquals(created.getProperty(key + "flags.c") + (on ? " -DPROFILING" : ""), cdt.getProperty(key + "flags.c"), config);
		assertEquals(created.getProperty(key + "flags.cpp") + (on ? " -DPROFILING" : ""), cdt.getProperty(key + "flags.cpp"), config);
		// The linker gets -pg rather than the define.
		assertEquals(created.getProperty(key + "flags.linker") + (on ? " -pg" : ""), cdt.getProperty(key + "flags.linker"), config);
		// String.valueOf(on) gives "true" or "false", the text expected for both gprof keys.
		assertEquals(String.valueOf(on), cdt.getProperty(key + "gprof.c"), config);
		assertEquals(String.valueOf(on), cdt.getProperty(key + "gprof.cpp"), config);
	}
}
