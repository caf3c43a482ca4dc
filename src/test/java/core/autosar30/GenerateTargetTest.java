package core.autosar30;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.geensys.ab.asim.JobRunner;

/**
 * The build job for AUTOSAR 3.x: the build of the example simulation project runs ASimBuilder, which runs
 * GenerateTarget: the configuration models, then the OS, ASim and RTE C files.
 */
class GenerateTargetTest {

	private static final String SIM = "Simulation30/";
	private static final String OS_C = SIM + "C_Configuration/System_Services/Os/tpl_os_generated_configuration.c";

	@Test
	void buildGeneratesTheConfigurationAndTheCFilesOfTheComponent() throws Exception {
		JobRunner runner = new JobRunner("ar30/Model30", "ar30/Simulation30");
		JobRunner.Result result = runner.run("build", "Simulation30", "clean");
		assertEquals(0, result.exitCode, result.output);
		assertTrue(result.output.contains("Rte generation...OK"), result.output);

		// The configuration models, saved and read back by the C step.
		assertTrue(read(runner, SIM + "ASim_Composition.arxml").contains("shortName=\"Controller\""));
		assertTrue(read(runner, SIM + "ASim_EcuSystem.arxml").contains("shortName=\"ASim_SWCompMapping\""));
		for (String file : List.of("ASim/ASim_Epc.xml", "System_Services/Os/ASim_Os_Epc.xml", "Rte/ASim_Rte_Epc.xml",
				"ASim_Ecu_Epc.xml")) {
			assertTrue(Files.isRegularFile(runner.file(SIM + "GCE_Configuration/" + file)), file);
		}
		assertFalse(Files.exists(runner.file(SIM + "GCE_Configuration/System_Services/EcuM")));
		String properties = read(runner, SIM + "ASim_Resources/ASim.properties");
		assertTrue(properties.contains("ECU_CONFIGURATION=/Ecu/ASim_Ecu\n"), properties);
		assertTrue(properties.contains("BSW_MACROS=\n"), properties);

		// One task per runnable, started by an alarm at the period of its timing event (ms ticks).
		String os = read(runner, OS_C);
		assertTrue(os.contains("\"alarm_0\", CounterForAlarms, 1, 10, ALARM_AUTOSTART, task_0,"), os);
		assertTrue(os.contains("\"alarm_1\", CounterForAlarms, 1, 20, ALARM_AUTOSTART, task_1,"), os);
		assertTrue(read(runner, SIM + "C_Configuration/System_Services/Os/tpl_app_objects.h").contains("#define TASK_COUNT 2\n"));

		// The ports: the received speed is an input of the simulation, the sent torque an output.
		String asim = SIM + "C_Configuration/ASim/";
		String cfg = read(runner, asim + "ASim_Cfg.h");
		assertTrue(cfg.contains("#define Data_Controller_RSpeed_value 0\n") && cfg.contains("#define Data_Controller_PTorque_value 1\n"), cfg);
		assertTrue(read(runner, asim + "ASim_Hook.c").contains("void RW_Controller_RSpeed_value(Speed_T* value)"));
		assertTrue(read(runner, asim + "ASim_Hook_Start.c").contains("void Rte_WriteHook_Controller_PTorque_value_Start("));
		String scenarioApi = read(runner, asim + "ASim_CScen_Api.h");
		assertTrue(scenarioApi.contains("void ASim_Write_Controller_RSpeed_value(Speed_T value);"), scenarioApi);
		assertFalse(scenarioApi.contains("ASim_Write_Controller_PTorque_value"), scenarioApi);
		String rte = read(runner, SIM + "C_Configuration/Rte/Rte_Controller.h");
		assertTrue(rte.contains("Rte_IRead_Controller_Read_Speed_RSpeed_value") && rte.contains("Rte_Write_Controller_PTorque_value"), rte);

		// Every generated file is C a compiler accepts, with the headers of the simulation's basic
		// software (the bundle's, which the create-simulation-project job gives the project's C configurations).
		assertCompiles(runner.file(SIM + "C_Configuration"));
	}

	@Test
	void laterBuildsRedoTheStepsTheChangesNeed() throws Exception {
		JobRunner runner = new JobRunner("ar30/Model30", "ar30/Simulation30");
		assertEquals(0, runner.run("build", "Simulation30", "clean").exitCode);
		FileTime generated = Files.getLastModifiedTime(runner.file(OS_C));

		// Nothing changed: a full build (not a clean one) regenerates nothing.
		JobRunner.Result result = runner.run("build", "Simulation30");
		assertTrue(result.output.contains("Nothing to configure for project Simulation30"), result.output);
		assertEquals(generated, Files.getLastModifiedTime(runner.file(OS_C)));

		// The referenced model changed: both steps run again.
		edit(runner, "Model30/Controller.arxml", "period=\"0.02\"", "period=\"0.05\"");
		result = runner.run("build", "Simulation30", "incremental");
		assertTrue(result.output.contains("GCE Configuration") && result.output.contains("C Configuration"), result.output);
		assertTrue(read(runner, OS_C).contains("\"alarm_1\", CounterForAlarms, 1, 50, ALARM_AUTOSTART, task_1,"));

		// The project's own OS configuration edited by hand (an event without a mask): only the C
		// step runs, the configuration is marked manual, and the event gets one free mask.
		edit(runner, SIM + "GCE_Configuration/System_Services/Os/ASim_Os_Epc.xml", "<containers shortName=\"OsAppMode\"",
				"<containers shortName=\"ManualEvt\"><definition xsi:type=\"autosar3x:ParamConfContainerDef\" href=\"../../../"
						+ "ASim_Resources/Epd_Bmd_Resources/ASim_OsParamDef.epd#/ARRoot/Os/OsEvent?type=ParamConfContainerDef\"/>"
						+ "</containers><containers shortName=\"OsAppMode\"");
		result = runner.run("build", "Simulation30", "incremental");
		assertTrue(result.output.contains("C Configuration") && !result.output.contains("GCE Configuration"), result.output);
		assertTrue(read(runner, SIM + "ASim_Resources/ASim.properties").contains("GCE_MANUAL_CONFIGURATION=true"));
		String osHeader = read(runner, SIM + "C_Configuration/System_Services/Os/tpl_os_generated_configuration.h");
		assertEquals(List.of("#define ManualEvt 0x1"), lines(osHeader, "#define ManualEvt .*"));

		// Overwrites not prompted for: the manual configuration is kept at every referenced model
		// change, not only the first.
		edit(runner, SIM + "ASim_Resources/ASim.properties", "PROMPT_BEFORE_OVERWRITE=true", "PROMPT_BEFORE_OVERWRITE=false");
		for (String[] period : new String[][] { { "0.05", "0.06" }, { "0.06", "0.05" } }) {
			edit(runner, "Model30/Controller.arxml", "period=\"" + period[0] + "\"", "period=\"" + period[1] + "\"");
			result = runner.run("build", "Simulation30", "incremental");
			assertTrue(result.output.contains("C Configuration") && !result.output.contains("GCE Configuration"), result.output);
		}
		assertTrue(read(runner, SIM + "GCE_Configuration/System_Services/Os/ASim_Os_Epc.xml").contains("\"ManualEvt\""));

		// Regeneration disabled: a model change regenerates nothing.
		edit(runner, SIM + "ASim_Resources/ASim.properties", "DISABLE_REGENERATION=false", "DISABLE_REGENERATION=true");
		edit(runner, "Model30/Controller.arxml", "period=\"0.05\"", "period=\"0.04\"");
		generated = Files.getLastModifiedTime(runner.file(OS_C));
		result = runner.run("build", "Simulation30", "incremental");
		assertTrue(result.output.contains("\"Disable Regeneration\" option is checked"), result.output);
		assertEquals(generated, Files.getLastModifiedTime(runner.file(OS_C)));
	}

	@Test
	void ecuMServiceComponentAddsTheEcuMAndSchMConfigurationsAndTheirOsObjects() throws Exception {
		JobRunner runner = new JobRunner("ar30/Model30", "ar30/Simulation30");
		edit(runner, SIM + "ASim_Resources/ASim.properties", "/Components/Controller\n", "/Components/ControllerEcu\n");
		edit(runner, SIM + "ASim_Resources/ASim.properties", "_SHORTNAME=Controller\n", "_SHORTNAME=ControllerEcu\n");
		JobRunner.Result result = runner.run("build", "Simulation30", "clean");
		assertEquals(0, result.exitCode, result.output);
		String services = SIM + "GCE_Configuration/System_Services/";
		assertTrue(Files.isRegularFile(runner.file(services + "EcuM/ASim_EcuM_Cfg.epc")));
		assertTrue(Files.isRegularFile(runner.file(services + "SchM/ASim_SchM_Cfg.epc")));
		assertTrue(read(runner, SIM + "ASim_Resources/ASim.properties").contains("BSW_MACROS=INCLUDE_ECUM\n"));
		assertTrue(read(runner, SIM + "C_Configuration/ASim/ASim_Cfg.h").contains("#define INCLUDE_ECUM\n"));
		assertTrue(read(runner, OS_C).contains("{ \"EcuM_MainFunction_Task\","));

		// Every reference of the OS configuration, those of the EcuM tasks and alarms included, has
		// its definition in the Os module definition, where the OS API looks values up.
		NodeList references = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(runner.file(services + "Os/ASim_Os_Epc.xml").toFile()).getElementsByTagName("referenceValues");
		List<String> accessingApplications = new ArrayList<String>();
		for (int i = 0; i < references.getLength(); i++) {
			Element reference = (Element) references.item(i);
			NodeList definition = reference.getElementsByTagName("definition");
			assertEquals(1, definition.getLength(), ((Element) reference.getParentNode()).getAttribute("shortName"));
			String href = ((Element) definition.item(0)).getAttribute("href");
			if (href.contains("AccessingApplication")) {
				accessingApplications.add(((Element) reference.getParentNode()).getAttribute("shortName"));
			}
		}
		assertTrue(accessingApplications.containsAll(List.of("EcuM_StartupTwo_Task", "EcuM_StartupTwo_Alarm")), accessingApplications.toString());
	}

	/**
	 * A composition holding two prototypes of one nested composition: each mapping entry of the
	 * system names the prototype that holds it, so the two instances stay apart.
	 */
	@Test
	void mappingEntriesOfNestedCompositionsNameTheirParentPrototype() throws Exception {
		JobRunner runner = new JobRunner("ar30/Model30", "ar30/Simulation30");
		edit(runner, SIM + "ASim_Resources/ASim.properties", "/Components/Controller\n", "/Components/ControllerEcu\n");
		edit(runner, SIM + "ASim_Resources/ASim.properties", "_SHORTNAME=Controller\n", "_SHORTNAME=ControllerEcu\n");
		edit(runner, "Model30/Controller.arxml",
				"      <components shortName=\"Controller\" type=\"/Components/Controller?type=ApplicationSoftwareComponentType\"/>\n",
				"      <components shortName=\"Left\" type=\"/Components/Pair?type=CompositionType\"/>\n"
						+ "      <components shortName=\"Right\" type=\"/Components/Pair?type=CompositionType\"/>\n");
		edit(runner, "Model30/Controller.arxml", "  </topLevelPackages>\n  <topLevelPackages shortName=\"Services\">",
				"    <elements xsi:type=\"autosar3x:CompositionType\" shortName=\"Pair\">\n"
						+ "      <components shortName=\"Controller\" type=\"/Components/Controller?type=ApplicationSoftwareComponentType\"/>\n"
						+ "    </elements>\n  </topLevelPackages>\n  <topLevelPackages shortName=\"Services\">");

		JobRunner.Result result = runner.run("build", "Simulation30", "clean");
		assertEquals(0, result.exitCode, result.output);
		String system = read(runner, SIM + "ASim_EcuSystem.arxml");
		assertTrue(system.contains("<contextComponentPrototypes href=\"Model30/Controller.arxml#/Components/ControllerEcu/Left?"), system);
		assertTrue(system.contains("<contextComponentPrototypes href=\"Model30/Controller.arxml#/Components/ControllerEcu/Right?"), system);
	}

	private static String read(JobRunner runner, String path) throws IOException {
		return Files.readString(runner.file(path));
	}

	private static void edit(JobRunner runner, String path, String from, String to) throws IOException {
		String text = read(runner, path);
		assertTrue(text.contains(from), path + " holds no " + from);
		Files.writeString(runner.file(path), text.replace(from, to));
	}

	private static List<String> lines(String text, String regex) {
		List<String> lines = new ArrayList<String>();
		Matcher matcher = Pattern.compile("(?m)^" + regex + "$").matcher(text);
		while (matcher.find()) {
			lines.add(matcher.group());
		}
		return lines;
	}

	/** gcc -fsyntax-only on every generated .c and .h file; skipped without gcc. */
	private static void assertCompiles(Path configuration) throws Exception {
		Path basicSoftware = Paths.get("target/classes/autosar30/Basic_Softwares");
		List<Path> files;
		try (Stream<Path> walk = Files.walk(configuration)) {
			files = walk.filter(file -> file.toString().matches(".*\\.[ch]")).collect(Collectors.toList());
		}
		assertEquals(28, files.size(), files.toString());
		for (Path file : files) {
			List<String> command = new ArrayList<String>(List.of("gcc", "-fsyntax-only", "-std=c99", "-x", "c"));
			for (Path folder : List.of(configuration.resolve("ASim"), configuration.resolve("Rte"),
					configuration.resolve("System_Services/Os"), basicSoftware.resolve("ASim/include"),
					basicSoftware.resolve("System_Services/Os/os"))) {
				command.add("-I" + folder);
			}
			command.add(file.toString());
			Process gcc;
			try {
				gcc = new ProcessBuilder(command).redirectErrorStream(true).start();
			} catch (IOException e) {
				return; // no gcc on this machine
			}
			String output = new String(gcc.getInputStream().readAllBytes());
			assertEquals(0, gcc.waitFor(), file + ":\n" + output);
		}
	}
}
