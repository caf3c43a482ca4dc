/*
 * Builds a simulation project with the create-simulation-project job, generates targets with the
 * wrapper job, and runs the simulate job, checking its console output, report, logs and generated
 * files. The document, validate and build jobs then read what the runs produced. Order within the
 * first test matters: the report is deleted before the Debug run to show that it is rewritten, and
 * ASim.properties is edited on disk before the RTRT_ENABLE run. serverCall edits the example model
 * and C source by exact string replacement before creation, so it depends on the exact text of
 * those example files. simulationProject, properties and assertOk are the shared setup and checks.
 */
package core.common.simulation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.geensys.ab.asim.JobRunner;

/**
 * The simulate job from the start: the simulation of a target (core.common.SimulateTarget) of a project made
 * by the create-simulation-project job and built by the wrapper job. Automatic and Debug launch the standalone program through the CDT
 * launch configuration "Sim_C" (no debugger here: the debug launch runs the program too); with
 * RTRT on, the Test RealTime launch runs the RT-Builder model instead. Interactive writes the
 * RT-Builder entry point and command file, then starts RT-Builder (a stand-in recording its call).
 * The run's report and logs are what the document job reads: the test document and the report rules' markers.
 */
class SimulateTargetTest {

	@Test
	void automaticRunsTheProgramWhoseChecksMakeTheDocumentDebugRunsItTooAndRtrtRunsTheModel() throws Exception {
		// Three example projects are copied, and the first is the model that the project Sim
		// references.
		JobRunner runner = simulationProject("3.x", "ar30/Model30", "CScenarios", "doc/DocScenarios");
		// Two series: a passed and a failed check at the start, then the example scenario.
		assertOk(runner.run("wrapper", "Sim", "Automatic", "{{torque_at_start},{check_torque}}",
				"torque_at_start>" + runner.file("DocScenarios/torque_at_start.c") + ";check_torque>"
						+ runner.file("CScenarios/check_torque.c")));

		// The simulate job runs the Automatic target built by the wrapper call above.
		JobRunner.Result result = runner.run("simulate", "Sim", "Automatic");
		assertOk(result);
		// The program exits with 1 because one check fails, while the simulate job itself still
		// exits 0.
		assertTrue(result.output.contains("wrapper.exe (run): exit code 1"), result.output);
		// The program got the report name and log directory of the project's properties.
		Properties properties = properties(runner);
		// The log directory and the report name are taken from the properties written at creation.
		Path log = Paths.get(properties.getProperty("LOG_DIRECTORY"));
		String reportName = properties.getProperty("REPORT_FILE_NAME");
		// The report file is named REPORT_FILE_NAME plus ".report", inside the log directory.
		Path report = log.resolve(reportName + ".report");
		// The report holds one line naming itself, then one log line per scenario in series order,
		// each ending with a newline.
		assertEquals("<report> " + reportName + "\n<log> " + log.resolve("torque_at_start.log") + "\n<log> "
				+ log.resolve("check_torque.log") + "\n", Files.readString(report));
		String checks = Files.readString(log.resolve("check_torque.log"));
		// The passed check at the start records its scenario as a path with backslashes, followed
		// by the separator "|".
		assertTrue(checks.contains("Check Controller.PTorque.value - Current: 0 <-> Expected: 0 - OK - Scenario:Scenarios\\check_torque.c|"), checks);
		// The failing check shows a current value of 150 at 0.065, against the expected 0.
		assertTrue(checks.contains("0.065: Check Controller.PTorque.value - Current: 150 "), checks);

		// The document job on this run: the document lists the checks with their verdicts (rows: number, time,
		// data, required, controlled, scenario file and line (its minus one), log line (from 0));
		// the report rules mark the report at the failed check's log line.
		assertOk(runner.run("document", "Sim"));
		// The document is written into the model project's Documents folder, not into Sim.
		String document = Files.readString(runner.file("Model30/Documents/ASim_Document.html"));
		// The cells shared by both rows: time, data, required value, controlled value and scenario
		// file.
		String row = "<td>0.0</td><td>Controller.PTorque.value</td><td>0</td><td>0</td><td>torque_at_start.c</td>";
		assertTrue(document.contains("<h2>Log torque_at_start.log</h2>") && document.contains("<h2>Log check_torque.log</h2>"), document);
		assertTrue(document.contains("<tr style=\"background-color: rgb(95, 191, 95)\"><td>1</td>" + row + "<td>10</td><td>1</td>"), document);
		assertTrue(document.contains("<tr style=\"background-color: rgb(159, 63, 63)\"><td>2</td>" + row + "<td>11</td><td>2</td>"), document);
		// Validation runs over the whole workspace, "/".
		result = runner.run("validate", "/");
		assertOk(result);
		// The report's workspace path is "/Sim/" plus its path relative to the project, so this
		// only works while the log directory lies inside Sim.
		String reportPath = "/Sim/" + runner.file("Sim").relativize(report);
		assertTrue(result.output.contains(reportPath + ":2: ERROR: "), result.output);
		// Splitting on the path counts its occurrences: one occurrence gives two parts, so 2 - 1 =
		// 1 marker on the report.
		assertEquals(1, result.output.split(reportPath).length - 1, result.output);
		assertTrue(result.output.contains("/Model30/Documents/ASim_Document.html:0: INFO: Document ASim_Document.html is up-to-date."), result.output);

		// Deleting the report makes the next check prove that the Debug launch writes it again.
		Files.delete(report);
		result = runner.run("simulate", "Sim", "Debug");
		assertOk(result);
		// The launch mode shows in the output, "(debug)" here instead of "(run)".
		assertTrue(result.output.contains("wrapper.exe (debug): exit code 1"), result.output);
		assertTrue(Files.isRegularFile(report));

		// RTRT on: the model RT-Builder builds under OUTPUT_DIRECTORY (here a script) runs, not the program.
		Path model = Paths.get(properties.getProperty("OUTPUT_DIRECTORY"), "Automatic/bin/Controller/RTB_autosar_model.exe");
		Files.createDirectories(model.getParent());
		Files.writeString(model, "#!/bin/sh\necho RT-Builder model\n");
		// setPosixFilePermissions needs a POSIX file system, so this step only runs where the
		// script can be executed.
		Files.setPosixFilePermissions(model, PosixFilePermissions.fromString("rwxr-xr-x"));
		// Properties.store rewrites the whole file, with the loaded values plus RTRT_ENABLE=true.
		properties.setProperty("RTRT_ENABLE", "true");
		try (Writer writer = Files.newBufferedWriter(runner.file("Sim/ASim_Resources/ASim.properties"))) {
			properties.store(writer, null);
		}
		result = runner.run("simulate", "Sim", "Automatic");
		assertOk(result);
		// The script's echo comes directly before the exit line of the model executable.
		assertTrue(result.output.contains("RT-Builder model\nRTB_autosar_model.exe (run): exit code 0"), result.output);
		// With RTRT_ENABLE on, the wrapper program is not started at all.
		assertFalse(result.output.contains("wrapper.exe"), result.output);

		// After these runs, an edit of the model is regenerated by the next incremental build.
		Path arxml = runner.file("Model30/Controller.arxml");
		// The model edit changes the period from 0.02 to 0.04, and the regenerated alarm entry
		// must then contain 40.
		Files.writeString(arxml, Files.readString(arxml).replace("period=\"0.02\"", "period=\"0.04\""));
		// The build job in incremental mode regenerates from the edited model.
		assertOk(runner.run("build", "Sim", "incremental"));
		assertTrue(Files.readString(runner.file("Sim/C_Configuration/System_Services/Os/tpl_os_generated_configuration.c"))
				.contains("\"alarm_1\", CounterForAlarms, 1, 40,"));
	}

	@Test
	void interactiveWritesTheEntryPointAndCommandFileAndStartsRtBuilder() throws Exception {
		// Only the 2.1 model is copied, so the entry point will reference Model21.
		JobRunner runner = simulationProject("2.1", "ar21/Model21");
		// The Interactive wrapper call gets no scenario arguments and produces a static library
		// under Targets/Interactive.
		assertOk(runner.run("wrapper", "Sim", "Interactive"));
		assertTrue(Files.isRegularFile(runner.file("Sim/Targets/Interactive/bin/Controller/clib/msw/libController.a")));

		assertOk(runner.run("simulate", "Sim", "Interactive"));
		// The entry point: the component, then the project's AUTOSAR files but ASim's module and
		// ECU configurations, parameter definitions and BMD files.
		Path bin = runner.file("Sim/Targets/Interactive/bin");
		List<String> entryPoint = Files.readAllLines(bin.resolve("rtbEntryPoint"));
		assertEquals("[Controller]", entryPoint.get(0));
		// The paths are compared by file name only and sorted, so their order and folders do not
		// matter, and exactly these five must be listed.
		assertEquals(List.of("ASim_Cfg.epc", "ASim_Composition.arxml", "ASim_EcuSystem.arxml", "ASim_VFB_Simu.epd",
				"Controller.arxml"), entryPoint.stream().skip(1).map(line -> Paths.get(line).getFileName().toString())
						.sorted().collect(Collectors.toList()));
		// The model file is listed by its absolute path in the referenced project.
		assertTrue(entryPoint.contains(runner.file("Model21/Controller.arxml").toString()), entryPoint.toString());
		// The command file is a single line of commands, each ending with ";", and it refers to
		// the entry point by its absolute path.
		assertEquals("open;openProject " + bin.resolve("Controller/Controller.sxprj") + ";importAUTOSAR "
				+ bin.resolve("rtbEntryPoint") + ";loadModel Controller/test_Controller;compile;",
				Files.readString(bin.resolve("ASim.rtbcmd")));

		// RT-Builder is started and not waited for: its record is complete soon after.
		Path record = bin.resolve("rtbuilder.log");
		String recorded = "";
		// The job does not wait for the started program, so the test polls up to 100 times with a
		// 100 ms sleep, about 10 s, until the record ends with "compile\n".
		for (int i = 0; i < 100 && !recorded.endsWith("compile\n"); i++) {
			Thread.sleep(100);
			// The record may not exist yet; a missing file counts as empty and polling continues.
			recorded = Files.exists(record) ? Files.readString(record) : "";
		}
		// Only the start is checked: the command line with the command file, then the first
		// recorded command.
		assertTrue(recorded.startsWith("rtbuilder.exe -cekou " + bin.resolve("ASim.rtbcmd") + "\nopen\n"), recorded);
	}

	@Test
	void serverCallsOfTheComponentGetTheScenariosValueAndReturnCode() throws Exception {
		// Release 3.x: the client com spec's operation reference is an attribute, closed in the
		// same tag.
		serverCall("3.x", "ar30/Model30", "autosar3x", "operation=\"/Interfaces/GainIf/GetGain?type=OperationPrototype\"/>");
	}

	@Test
	void serverCallsOfTheComponentGetTheScenariosValueAndReturnCodeIn21() throws Exception {
		// Release 2.1: the operation is a child element inside requiredComSpecs.
		serverCall("2.1", "ar21/Model21", "autosar21", "><operation operationPrototype=\"/Interfaces/GainIf/GetGain?type=OperationPrototype\"/></requiredComSpecs>");
	}

	/**
	 * A component calling a server (client port RGain, operation GetGain, OUT argument gain): its
	 * RTE runs the call's hooks and the simulation's server, which gives the gain a scenario writes,
	 * and returns the code a scenario sets.
	 */
	private static void serverCall(String release, String example, String ns, String comSpecEnd) throws Exception {
		JobRunner runner = new JobRunner(example);
		// For "ar30/Model30" the model project name is "Model30".
		String model = Paths.get(example).getFileName().toString();
		Path arxml = runner.file(model + "/Controller.arxml");
		// Three replacements, on exact text of the example file: a ClientServerInterface GainIf
		// before the Components package, an RPort RGain after the existing ports, and a
		// synchronous server call point after dataSendPoints; unmatched text is left unchanged by
		// replace.
		Files.writeString(arxml, Files.readString(arxml)
				.replace("  </topLevelPackages>\n  <topLevelPackages shortName=\"Components\">", "<elements xsi:type=\"" + ns
						+ ":ClientServerInterface\" shortName=\"GainIf\"><operations shortName=\"GetGain\"><arguments shortName=\"gain\" "
						+ "type=\"/Types/Speed_T?type=IntegerType\" direction=\"OUT\"/></operations></elements>"
						+ "</topLevelPackages><topLevelPackages shortName=\"Components\">")
				.replace("      </ports>\n    </elements>", "</ports><ports xsi:type=\"" + ns + ":RPortPrototype\" shortName=\"RGain\" "
						+ "requiredInterface=\"/Interfaces/GainIf?type=ClientServerInterface\"><requiredComSpecs xsi:type=\"" + ns
						+ ":ClientComSpec\" " + comSpecEnd + "</ports></elements>")
				.replace("</dataSendPoints>", "</dataSendPoints><serverCallPoints xsi:type=\"" + ns + ":SynchronousServerCallPoint\" "
						+ "shortName=\"callGain\" timeout=\"0.001\"><operations rPortPrototype=\"/Components/Controller/RGain?type=RPortPrototype\" "
						+ "operationPrototype=\"/Interfaces/GainIf/GetGain?type=OperationPrototype\"/></serverCallPoints>"));
		Path code = runner.file(model + "/Controller.c");
		// The component now writes speed times the gain from the server call, and falls back to a
		// gain of 0 when the call does not return RTE_E_OK.
		Files.writeString(code, Files.readString(code).replace("(void) Rte_Write_PTorque_value((Speed_T) (speed / 2u));",
				"Speed_T gain = 1;\n\tif (Rte_Call_RGain_GetGain(&gain) != RTE_E_OK) {\n\t\tgain = 0;\n\t}\n"
						+ "\t(void) Rte_Write_PTorque_value((Speed_T) (speed * gain));"));
		Path scenario = Files.createDirectories(runner.file("Scen")).resolve("gain.c");
		// The scenario sets gain 3 and speed 100, so torque is 300 at 0.05; after return code 1 is
		// set, the call fails, the gain is 0, and torque is 0 at 0.05 + 0.02 = 0.07.
		Files.writeString(scenario, "#include <ASim_Api.h>\n#include <ASim_Generated_Api.h>\n\nvoid gain(int id)\n{\n"
				+ "\tASim_Write_Controller_RGain_GetGain_gain(3);\n\tASim_Write_Controller_RSpeed_value(100);\n\tASim_Wait(0.05);\n"
				+ "\tASim_Check_Controller_PTorque_value(EQ, 300, __FILE__, __LINE__);\n"
				+ "\tASim_SetReturnCode_Rte_Call_Controller_RGain_GetGain(1);\n\tASim_Wait(0.02);\n"
				+ "\tASim_Check_Controller_PTorque_value(EQ, 0, __FILE__, __LINE__);\n}\n");
		// The project is created only after the edits, so its first build generates from the
		// edited model and source.
		assertOk(runner.run("create-simulation-project", "Sim", "/Components/Controller", model, "MinGWToolchain",
				"VFBSimulation", release, code.toString(), "false", runner.file("Sim").toString()));
		// One series with the single scenario "gain", mapped by name to its file as "name>path".
		assertOk(runner.run("wrapper", "Sim", "Automatic", "{{gain}}", "gain>" + scenario));

		JobRunner.Result result = runner.run("simulate", "Sim", "Automatic");
		assertOk(result);
		// Exit code 0 means both checks passed.
		assertTrue(result.output.contains("wrapper.exe (run): exit code 0"), result.output);
		String log = Files.readString(Paths.get(properties(runner).getProperty("LOG_DIRECTORY"), "gain.log"));
		// The timestamps 0.050 and 0.070 follow from the two waits in the scenario.
		assertTrue(log.contains("0.050: Check Controller.PTorque.value - Current: 300 <-> Expected: 300 - OK"), log);
		assertTrue(log.contains("0.070: Check Controller.PTorque.value - Current: 0 <-> Expected: 0 - OK"), log);
	}

	/** A runner whose project "Sim" is made by the create-simulation-project job for the component of the model project (the first example). */
	private static JobRunner simulationProject(String release, String... examples) throws Exception {
		JobRunner runner = new JobRunner(examples);
		// The first example is the model project, and its last path segment is its name.
		String model = Paths.get(examples[0]).getFileName().toString();
		// Always a project named "Sim" for /Components/Controller, with MinGW, VFB simulation,
		// link mode and the model's Controller.c; only the release varies.
		assertOk(runner.run("create-simulation-project", "Sim", "/Components/Controller", model, "MinGWToolchain",
				"VFBSimulation", release, runner.file(model + "/Controller.c").toString(), "false", runner.file("Sim").toString()));
		return runner;
	}

	/**
	 * Reads Sim's ASim.properties each time it is called, so edits made by a job in between are
	 * seen.
	 */
	private static Properties properties(JobRunner runner) throws Exception {
		Properties properties = new Properties();
		try (Reader reader = Files.newBufferedReader(runner.file("Sim/ASim_Resources/ASim.properties"))) {
			properties.load(reader);
		}
		return properties;
	}

	private static void assertOk(JobRunner.Result result) {
		// Exit code 0 is required, and the job output is the failure message.
		assertEquals(0, result.exitCode, result.output);
	}
}
