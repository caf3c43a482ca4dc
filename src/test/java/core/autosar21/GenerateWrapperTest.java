/*
 * Makes an AUTOSAR 2.1 simulation project for the Controller component, runs the wrapper job for
 * its Debug target with the check_torque C scenario, then runs the resulting standalone program
 * and reads its log. Each step needs the one before it: the wrapper needs the project, and the
 * program loads the Debug library that the project's first build produced. Passing checks in the
 * log show that the scenario ran against the generated OS and RTE configuration.
 */
package core.autosar21;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import com.geensys.ab.asim.JobRunner;

/**
 * The wrapper job for AUTOSAR 2.1 from the start: the wrapper build of a Debug target (2.1's own component
 * lookup and ASim configuration, then the compile of the standalone program with the scenario),
 * whose program runs the scenario with the 2.1 simulation library.
 */
class GenerateWrapperTest {

	@Test
	void debugBuildCompilesAProgramThatRunsTheScenario() throws Exception {
		JobRunner runner = new JobRunner("ar21/Model21", "CScenarios");
		assertEquals(0, runner.run("create-simulation-project", "Sim", "/Components/Controller", "Model21", "MinGWToolchain",
				"VFBSimulation", "2.1", runner.file("Model21/Controller.c").toString(), "false", runner.file("Sim").toString()).exitCode);
		// The scenario is given twice: once in double braces, and once as check_torque>path
		// pointing at its C source.
		JobRunner.Result result = runner.run("wrapper", "Sim", "Debug", "{{check_torque}}",
				"check_torque>" + runner.file("CScenarios/check_torque.c"));
		assertEquals(0, result.exitCode, result.output);
		assertTrue(result.output.contains("ASim - Debug simulation - Build of Wrapper for project Sim"), result.output);
		// The generated API declares the check function pointer for the torque port, using the
		// component's Speed_T type.
		assertTrue(Files.readString(runner.file("Sim/Targets/Standalone_simulation/src/ASim_Generated_Api.h"))
				.contains("extern void (*ASim_Check_Controller_PTorque_value)(int kind, Speed_T value, const char *file, int lineno);"));

		// The program runs the scenario with the 2.1 simulation library, as the Debug launch does.
		Process program = new ProcessBuilder(runner.file("Sim/Standalone/wrapper.exe").toString(), "-report", "run", "-dll",
				"Debug/Controller.dll", "-defaultName", "Sim", "-logDirectory", "Log", "-logLevel", "N4_LEVEL_DESC",
				"-enableLogging", "true").directory(runner.file("Sim").toFile()).redirectErrorStream(true).start();
		// Standard error is merged into standard output, and the output is read to the end before
		// waitFor; the text becomes the failure message.
		String output = new String(program.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, program.waitFor(), output);
		assertTrue(Files.readString(runner.file("Sim/Log/check_torque.log")).contains(
				"Check Controller.PTorque.value - Current: 0 <-> Expected: 0 - OK - Scenario:Scenarios\\check_torque.c|"));
		// The component ran on the OS configuration of Os.mt and the RTE: the torque it computed from the speed.
		assertTrue(Files.readString(runner.file("Sim/Log/check_torque.log")).contains("0.065: Check Controller.PTorque.value - Current: 150 "));
	}
}
