package core.autosar21;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.geensys.ab.asim.JobRunner;

/**
 * The build job for AUTOSAR 2.1: the build of a simulation project (ASimBuilder) runs
 * core.autosar21.GenerateTarget on examples/ar21. What differs from 3.x gets its own test: the C
 * step through the project's .mt templates (CCG project), the OS event and alarm of each
 * synchronous call point, the 2.1 hook printer's array access.
 */
class GenerateTargetTest {

	private static final String SIM = "Simulation21/";

	@Test
	void buildGeneratesTheConfigurationAndTheCFollowingTheModel() throws Exception {
		JobRunner runner = new JobRunner("ar21/Model21", "ar21/Simulation21");
		JobRunner.Result result = runner.run("build", "Simulation21", "clean");
		assertEquals(0, result.exitCode, result.output);
		assertTrue(result.output.contains("Rte generation...OK"), result.output);

		// GCE step: the system and the module configurations, CommonPublishedInformation in the
		// Os, Rte, EcuM and SchM modules, the ECU configuration's reference and the BSW macros.
		assertTrue(Files.isRegularFile(runner.file(SIM + "ASim_EcuSystem.arxml")));
		assertTrue(Files.isRegularFile(runner.file(SIM + "GCE_Configuration/ASim/ASim_Cfg.epc")));
		for (String module : new String[] { "System_Services/Os/ASim_Os_Cfg.epc", "Rte/ASim_Rte_Cfg.epc",
				"System_Services/EcuM/ASim_EcuM_Cfg.epc", "System_Services/SchM/ASim_SchM_Cfg.epc" }) {
			assertTrue(read(runner, "GCE_Configuration/" + module).contains("/CommonPublishedInformation/VendorId?"), module);
		}
		Map<String, String> runnableMapping = references(runner.file(SIM + "GCE_Configuration/Rte/ASim_Rte_Cfg.epc"),
				"Compute_Torque");
		assertTrue(String.valueOf(runnableMapping.get("MappedToTaskRef")).endsWith("ASim_Os_Cfg/task_1?type=Container"), runnableMapping.toString());
		assertTrue(String.valueOf(runnableMapping.get("RTEEventRef")).endsWith("ControllerBehavior/Every20ms?type=TimingEvent"), runnableMapping.toString());
		String properties = read(runner, "ASim_Resources/ASim.properties");
		assertTrue(properties.contains("ECU_CONFIGURATION=/Ecu/ASim_Ecu"), properties);
		assertTrue(properties.contains("BSW_MACROS=INCLUDE_ECUM"), properties);

		// C step, .mt templates: the OS (one task and cyclic alarm per timing event, the EcuM
		// tasks), the EcuM and SchM configurations; the project is no CCG (Java) project after it.
		String oil = read(runner, "C_Configuration/System_Services/Os/ASim_Os.oil");
		assertTrue(oil.matches("(?s).*ALARM alarm_0 \\{.*TASK = task_0;.*CYCLETIME = 10\\.0;.*ALARM alarm_1 \\{.*TASK = task_1;.*CYCLETIME = 20\\.0;.*"), oil);
		assertTrue(oil.contains("TASK EcuM_MainFunction_Task {"), oil);
		assertTrue(read(runner, "C_Configuration/System_Services/EcuM/EcuM_Cfg.h").contains("#define ECUM_USER_ASim 1"));
		assertTrue(read(runner, "C_Configuration/System_Services/EcuM/EcuM_PBcfg.c").contains("const EcuM_ConfigType EcuM_Config"));
		assertTrue(read(runner, "C_Configuration/System_Services/SchM/SchM_Cfg.h")
				.contains("#define SCHM_TASK_EcuM_MainFunction EcuM_MainFunction_Task"));
		String project = read(runner, ".project");
		assertFalse(project.contains("javanature"), project);
		assertFalse(Files.exists(runner.file(SIM + ".classpath")));

		// The 21 ASim files and the RTE of the ECU.
		try (Stream<Path> files = Files.list(runner.file(SIM + "C_Configuration/ASim"))) {
			assertEquals(21, files.count());
		}
		assertTrue(read(runner, "C_Configuration/ASim/ASim_Hook_Start.c").contains("Rte_IReadHook_Controller_Read_Speed_RSpeed_value_Start"));
		assertTrue(read(runner, "C_Configuration/Rte/Rte_Controller.h").contains("Rte_IRead_Controller_Read_Speed_RSpeed_value"));
		assertTrue(read(runner, "C_Configuration/Rte/Rte.c").contains("#include \"Rte_Controller.h\""));
	}

	/**
	 * A synchronous call with a timeout gets its own OS event (named after the call point), which
	 * the call point's alarm sets and the RTE's client-server instance refers to; the alarm's
	 * application reference has the 2.1 definition.
	 */
	@Test
	void synchronousCallWithTimeoutHasItsOwnOsEventInOsAndRte() throws Exception {
		JobRunner runner = new JobRunner("ar21/Model21", "ar21/Simulation21");
		edit(runner, "Model21/Controller.arxml",
				"  </topLevelPackages>\n  <topLevelPackages shortName=\"Components\">",
				"    <elements xsi:type=\"autosar21:ClientServerInterface\" shortName=\"LimitIf\">\n"
						+ "      <operations shortName=\"GetLimit\">\n"
						+ "        <arguments shortName=\"limit\" type=\"/Types/Speed_T?type=IntegerType\" direction=\"OUT\"/>\n"
						+ "      </operations>\n    </elements>\n"
						+ "  </topLevelPackages>\n  <topLevelPackages shortName=\"Components\">");
		edit(runner, "Model21/Controller.arxml", "    </elements>\n    <elements xsi:type=\"autosar21:InternalBehavior\"",
				"      <ports xsi:type=\"autosar21:RPortPrototype\" shortName=\"RLimit\" requiredInterface=\"/Interfaces/LimitIf?type=ClientServerInterface\"/>\n"
						+ "    </elements>\n    <elements xsi:type=\"autosar21:InternalBehavior\"");
		edit(runner, "Model21/Controller.arxml", "        </dataSendPoints>\n",
				"        </dataSendPoints>\n"
						+ "        <serverCallPoints xsi:type=\"autosar21:SynchronousServerCallPoint\" shortName=\"getLimit\" timeout=\"0.005\">\n"
						+ "          <operations rPortPrototype=\"/Components/Controller/RLimit?type=RPortPrototype\" operationPrototype=\"/Interfaces/LimitIf/GetLimit?type=OperationPrototype\"/>\n"
						+ "        </serverCallPoints>\n");

		JobRunner.Result result = runner.run("build", "Simulation21", "clean");
		assertEquals(0, result.exitCode, result.output);

		Path os = runner.file(SIM + "GCE_Configuration/System_Services/Os/ASim_Os_Cfg.epc");
		Map<String, String> alarm = references(os, "alarm_getLimit");
		assertTrue(String.valueOf(alarm.get("AccessingApplicationRef")).endsWith("/ASim_Os_Cfg/OsApplication?type=Container"), alarm.toString());
		assertFalse(alarm.containsKey(null), alarm.toString());
		Map<String, String> setEvent = references(os, "OsAlarmSetEvent");
		assertTrue(String.valueOf(setEvent.get("OsAlarmSetEventRef")).endsWith("/ASim_Os_Cfg/getLimitEvt?type=Container"), setEvent.toString());
		assertTrue(String.valueOf(setEvent.get("OsAlarmSetEventTaskRef")).endsWith("/ASim_Os_Cfg/task_1?type=Container"), setEvent.toString());

		Map<String, String> instance = references(runner.file(SIM + "GCE_Configuration/Rte/ASim_Rte_Cfg.epc"), "getLimit");
		assertTrue(String.valueOf(instance.get("OsEventRef")).endsWith("ASim_Os_Cfg/getLimitEvt?type=Container"), instance.toString());
		assertTrue(String.valueOf(instance.get("OsAlarmRef")).endsWith("ASim_Os_Cfg/alarm_getLimit?type=Container"), instance.toString());

		String oil = read(runner, "C_Configuration/System_Services/Os/ASim_Os.oil");
		assertTrue(oil.contains("EVENT getLimitEvt {\n    MASK = 1;"), oil);
		assertTrue(oil.matches("(?s).*ALARM alarm_getLimit \\{.*SETEVENT \\{\\s*TASK = task_1;\\s*EVENT = getLimitEvt;.*"), oil);
	}

	/**
	 * With the RTE 2.1 generator passing arrays by pointer, the hooks of an array declare a pointer
	 * and their bodies (Start and Return) dereference it; the RTE 3.x setting plays no part.
	 */
	@Test
	void arrayHooksFollowTheRte21ArrayAccessKind() throws Exception {
		JobRunner runner = new JobRunner("ar21/Model21", "ar21/Simulation21");
		edit(runner, "Model21/Controller.arxml", "  </topLevelPackages>\n  <topLevelPackages shortName=\"Interfaces\">",
				"    <elements xsi:type=\"autosar21:ArrayType\" shortName=\"Speeds_T\">\n"
						+ "      <element shortName=\"speed\" type=\"/Types/Speed_T?type=IntegerType\" maxNumberOfElements=\"4\"/>\n"
						+ "    </elements>\n"
						+ "  </topLevelPackages>\n  <topLevelPackages shortName=\"Interfaces\">");
		edit(runner, "Model21/Controller.arxml",
				"<dataElements shortName=\"value\" type=\"/Types/Speed_T?type=IntegerType\" isQueued=\"false\"/>\n    </elements>\n    <elements xsi:type=\"autosar21:SenderReceiverInterface\" shortName=\"TorqueIf\">",
				"<dataElements shortName=\"value\" type=\"/Types/Speeds_T?type=ArrayType\" isQueued=\"false\"/>\n    </elements>\n    <elements xsi:type=\"autosar21:SenderReceiverInterface\" shortName=\"TorqueIf\">");
		Path settings = runner.projects.resolveSibling("workspace/.metadata/.plugins/org.eclipse.core.runtime/.settings");
		Files.createDirectories(settings);
		Files.writeString(settings.resolve("com.geensys.ab.rtegen21.prefs"), "eclipse.preferences.version=1\narrayAccessKind=byPointer\n");

		JobRunner.Result result = runner.run("build", "Simulation21", "clean");
		assertEquals(0, result.exitCode, result.output);

		String hook = "Rte_IReadHook_Controller_Read_Speed_RSpeed_value";
		for (String file : new String[] { "ASim_Hook_Start.c", "ASim_Hook_Return.c" }) {
			String c = read(runner, "C_Configuration/ASim/" + file);
			assertTrue(c.contains("P2VAR(Speeds_T, RTE_APPL_DATA, AUTOMATIC) value0"), c);
			assertFalse(c.contains("VAR(Speeds_T, AUTOMATIC) value0"), c);
			assertTrue(c.contains("(*value0)"), c);
		}
		assertTrue(read(runner, "C_Configuration/ASim/ASim_Hook_Start.c").contains(hook + "_Start"));
	}

	/**
	 * A failing .mt template (here the EcuM one is missing from the project) stops the C step with
	 * its error, and the project is no CCG project any more.
	 */
	@Test
	void failingTemplateStopsTheCStepAndUnsetsTheCcgProject() throws Exception {
		JobRunner runner = new JobRunner("ar21/Model21", "ar21/Simulation21");
		Files.delete(runner.file(SIM + "ASim_Resources/Templates/System_Services/EcuM/EcuM_post-build_generator.mt"));

		JobRunner.Result result = runner.run("build", "Simulation21", "clean");
		assertNotEquals(0, result.exitCode, result.output);
		assertTrue(result.output.contains("Os generation...OK"), result.output);
		assertFalse(result.output.contains("Ecu State Manager files generation...OK"), result.output);
		assertTrue(Files.isRegularFile(runner.file(SIM + "C_Configuration/System_Services/Os/ASim_Os.oil")));
		assertFalse(Files.exists(runner.file(SIM + "C_Configuration/System_Services/SchM/SchM_Cfg.h")));
		assertFalse(Files.exists(runner.file(SIM + "C_Configuration/ASim")));
		assertFalse(read(runner, ".project").contains("javanature"));
	}

	/**
	 * A composition holding two prototypes of one nested composition: each mapping entry of the
	 * system names the prototype that holds it, so the two instances stay apart.
	 */
	@Test
	void mappingEntriesOfNestedCompositionsNameTheirParentPrototype() throws Exception {
		JobRunner runner = new JobRunner("ar21/Model21", "ar21/Simulation21");
		edit(runner, "Model21/Controller.arxml",
				"      <components shortName=\"Controller\" type=\"/Components/Controller?type=AtomicSoftwareComponentType\"/>\n",
				"      <components shortName=\"Left\" type=\"/Components/Pair?type=CompositionType\"/>\n"
						+ "      <components shortName=\"Right\" type=\"/Components/Pair?type=CompositionType\"/>\n");
		edit(runner, "Model21/Controller.arxml", "  </topLevelPackages>\n  <topLevelPackages shortName=\"Services\">",
				"    <elements xsi:type=\"autosar21:CompositionType\" shortName=\"Pair\">\n"
						+ "      <components shortName=\"Controller\" type=\"/Components/Controller?type=AtomicSoftwareComponentType\"/>\n"
						+ "    </elements>\n  </topLevelPackages>\n  <topLevelPackages shortName=\"Services\">");

		JobRunner.Result result = runner.run("build", "Simulation21", "clean");
		assertEquals(0, result.exitCode, result.output);
		String system = read(runner, "ASim_EcuSystem.arxml");
		assertTrue(system.contains("<contextComponentPrototypes href=\"Model21/Controller.arxml#/Components/ControllerEcu/Left?"), system);
		assertTrue(system.contains("<contextComponentPrototypes href=\"Model21/Controller.arxml#/Components/ControllerEcu/Right?"), system);
	}

	private static String read(JobRunner runner, String path) throws IOException {
		return Files.readString(runner.file(SIM + path));
	}

	private static void edit(JobRunner runner, String path, String text, String replacement) throws IOException {
		Path file = runner.file(path);
		String content = Files.readString(file);
		assertTrue(content.contains(text), text);
		Files.writeString(file, content.replace(text, replacement));
	}

	/**
	 * The reference values of the first container named shortName in a module configuration file:
	 * the short name of each one's definition (null when it has none) and its value (the target's
	 * URI as written in the file).
	 */
	private static Map<String, String> references(Path file, String shortName) throws Exception {
		NodeList elements = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file.toFile())
				.getElementsByTagName("*");
		Map<String, String> references = new LinkedHashMap<>();
		for (int i = 0; i < elements.getLength(); i++) {
			Element container = (Element) elements.item(i);
			if (shortName.equals(container.getAttribute("shortName"))
					&& container.getTagName().matches("containers|subContainers")) {
				for (Node child = container.getFirstChild(); child != null; child = child.getNextSibling()) {
					if (child instanceof Element && ((Element) child).getTagName().equals("referenceValues")) {
						references.put(definition((Element) child), value((Element) child));
					}
				}
				return references;
			}
		}
		throw new AssertionError("no container " + shortName + " in " + file);
	}

	private static String definition(Element value) {
		NodeList definitions = value.getElementsByTagName("definition");
		if (definitions.getLength() == 0) {
			return null;
		}
		Matcher name = Pattern.compile("/(\\w+)\\?type=").matcher(((Element) definitions.item(0)).getAttribute("href"));
		return name.find() ? name.group(1) : null;
	}

	private static String value(Element value) {
		if (value.hasAttribute("value")) {
			return value.getAttribute("value");
		}
		NodeList values = value.getElementsByTagName("value");
		return values.getLength() == 0 ? null : ((Element) values.item(0)).getAttribute("href");
	}
}
