/*
 * Runs the wrapper job end to end on a simulation project that simulationProject builds fresh for
 * each test. The Automatic test first gives the job a scenario that does not compile and expects
 * it to fail with the compiler's message. It then builds with the example scenario, checks the
 * generated headers and runs the program through assertProgramRunsTheScenario, which reads the
 * run's report and log and uses times to pick out the hook timings. The Interactive test plants a
 * stale file, builds, and checks that the RT-Builder outputs appear, the stale file is gone and no
 * program was compiled.
 */
package core.autosar30;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import com.geensys.ab.asim.JobRunner;

/**
 * The wrapper job for AUTOSAR 3.x from the start: a simulation project of the example component (the create-simulation-project job,
 * whose first build generates the target and compiles the simulation library), then its wrapper
 * builds: Automatic (the standalone program, compiled with the C scenarios and run as its launch
 * runs it), with a scenario that does not compile, and Interactive (the RT-Builder files).
 */
class GenerateWrapperTest {

	@Test
	void automaticBuildCompilesTheScenariosIntoAProgramThatRunsThem() throws Exception {
		JobRunner runner = simulationProject("ar30/Model30", "Model30", "3.x");
		Path broken = runner.file("CScenarios/broken.c");
		Files.writeString(broken, "#include <ASim_Api.h>\n\nvoid broken(int id)\n{\n\tASim_Wait(;\n}\n");

		// The scenario argument names the scenario in double braces, and the last argument ties
		// that name to its C file with ">", in the same shape as the successful build below.
		JobRunner.Result failed = runner.run("wrapper", "Sim", "Automatic", "{{broken}}", "broken>" + broken);
		assertEquals(1, failed.exitCode, failed.output);
		// The message names the scenario under the project's Scenarios folder, not the CScenarios
		// file written above.
		assertTrue(failed.output.contains("/Sim/Scenarios/broken.c:5: expected expression before"), failed.output);

		JobRunner.Result built = runner.run("wrapper", "Sim", "Automatic", "{{check_torque}}",
				"check_torque>" + runner.file("CScenarios/check_torque.c"));
		assertEquals(0, built.exitCode, built.output);
		// The scenario's function must be declared in the configuration header, and the write of
		// the speed input must appear in the API header as a function pointer.
		assertTrue(read(runner, "Sim/Targets/Standalone_simulation/src/CScen_Cfg.h").contains("void check_torque(int id);"));
		assertTrue(read(runner, "Sim/Targets/Standalone_simulation/src/ASim_Generated_Api.h")
				.contains("extern void (*ASim_Write_Controller_RSpeed_value)(Speed_T value);"));

		// The runner is the same, so the program is the one this second, successful build left in
		// the project.
		assertProgramRunsTheScenario(runner, "Sim/Standalone/wrapper.exe");
	}

	@Test
	void interactiveBuildWritesTheRtBuilderFiles() throws Exception {
		JobRunner runner = simulationProject("ar30/Model30", "Model30", "3.x");
		String bin = "Sim/Targets/Interactive/bin/";
		// The controllers of an earlier build, which the build removes with their whole folder.
		Path stale = runner.file(bin + "Controller/Control/src/Input_Old_T_CCode.h");
		// The parent folders are made first because Files.writeString does not create them.
		Files.createDirectories(stale.getParent());
		Files.writeString(stale, "");

		JobRunner.Result result = runner.run("wrapper", "Sim", "Interactive");
		assertEquals(0, result.exitCode, result.output);
		// Only the build can have removed the stale header, so its absence shows that the old
		// controller folder was cleared.
		assertFalse(Files.exists(stale));
		assertTrue(read(runner, bin + "ASim.rtbcmd").contains("/Interactive/Controller/Controller.sxprj"));
		assertTrue(read(runner, bin + "Controller/src/Controller_Runnables_Observer.h").contains("Read_Speed"));
		assertTrue(read(runner, bin + "Controller/Control/src/Define.h").contains("Speed_T"));
		for (String file : new String[] { "Controller/Controller.sxprj", "Controller/Controller_Model.rtbd",
				"Controller/Control/Input_Speed_T_Controller.rtbd", "Controller/Control/Data_Sender_Speed_T_Observer.rtbd",
				"Controller/clib/msw/Controller.dll", "Controller/clib/msw/libController.a" }) {
			assertTrue(Files.isRegularFile(runner.file(bin + file)), file);
		}
		// Each test has its own runner, so no Automatic build could have left this program here,
		// and its absence shows that the Interactive build compiled nothing.
		assertFalse(Files.exists(runner.file("Sim/Standalone/wrapper.exe")), "nothing compiled");
	}

	/** A runner whose project "Sim" is made by the create-simulation-project job for the component of the model project, with the example C scenarios. */
	private static JobRunner simulationProject(String example, String model, String release) throws Exception {
		JobRunner runner = new JobRunner(example, "CScenarios");
		JobRunner.Result created = runner.run("create-simulation-project", "Sim", "/Components/Controller", model,
				"MinGWToolchain", "VFBSimulation", release, runner.file(model + "/Controller.c").toString(), "false",
				runner.file("Sim").toString());
		// Every later step needs this project and its first build, so a failure stops the test
		// here with the job's output.
		assertEquals(0, created.exitCode, created.output);
		return runner;
	}

	/**
	 * Runs the program as the Automatic launch does; it passes the example scenario and writes its
	 * log and report. The component ran on the OS's alarms (Compute_Torque every 20 ms from 1 ms on),
	 * its RTE calling the trace hooks that give it the speed written and log the torque it sends;
	 * the checks saw that torque.
	 */
	private static void assertProgramRunsTheScenario(JobRunner runner, String program) throws Exception {
		// The program runs with the project folder as its working directory, so the relative
		// library path Debug/Controller.dll resolves inside Sim.
		File project = runner.file("Sim").toFile();
		Path log = runner.file("Sim/Log/run");
		Process process = new ProcessBuilder(runner.file(program).toString(), "-report", "run", "-dll", "Debug/Controller.dll",
				"-defaultName", "Sim", "-logDirectory", log.toString(), "-logLevel", "N4_LEVEL_DESC", "-enableLogging", "true")
				.directory(project).redirectErrorStream(true).start();
		// Standard error is merged into this stream, which is read to the end before waitFor so
		// that a full pipe cannot stall the program; the text serves as the failure message.
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, process.waitFor(), output);
		// The report holds exactly two lines: its own name and the path of the single scenario
		// log.
		assertEquals("<report> run\n<log> " + log.resolve("check_torque.log") + "\n", Files.readString(log.resolve("run.report")));
		String checks = Files.readString(log.resolve("check_torque.log"));
		// The write hook starts every 20 ms from 1 ms on, so a run that ends at 0.065 s sees four
		// writes: 0.001, 0.021, 0.041 and 0.061.
		assertEquals(List.of("0.001", "0.021", "0.041", "0.061"), times(checks, "Rte_WriteHook_Controller_PTorque_value_Start"));
		for (String check : List.of("0.000: Check Controller.PTorque.value - Current: 0 ", "0.050: Check Controller.PTorque.value - Current: 50 ",
				"0.055: Check Controller.PTorque.value - Current: 50 ", "0.065: Check Controller.PTorque.value - Current: 150 ")) {
			assertTrue(checks.contains(check), checks);
		}
		// The log is framed by the start line at 0.000 and the end line at 0.065; these lines have
		// a space before the colon, so times would not match them.
		assertTrue(checks.startsWith("0.000 : Simulation start\n") && checks.endsWith("0.065 : Simulation end\n"), checks);
	}

	/** The times of the log's lines "<time>: <text>" */
	private static List<String> times(String log, String text) {
		List<String> times = new ArrayList<String>();
		// Multiline mode anchors each match to one whole log line, the quoted text matches
		// literally, and the time is the non-blank run before ": ". For example, "0.021:
		// Rte_WriteHook_Controller_PTorque_value_Start" searched with that hook name yields
		// "0.021".
		Matcher matcher = Pattern.compile("(?m)^(\\S+): " + Pattern.quote(text) + "$").matcher(log);
		while (matcher.find()) {
			times.add(matcher.group(1));
		}
		return times;
	}

	private static String read(JobRunner runner, String path) throws Exception {
		return Files.readString(runner.file(path));
	}
}
