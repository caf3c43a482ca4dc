/*
 * Drives the scenario parsing of SystemUtil and its setSimulationProperties against a project made
 * of two dynamic proxies, whose properties file is a byte array held in memory. Each test first
 * seeds the file with SIMULATION_MODE, RTRT_ENABLE and SCENARIO_C_MATRIX, then calls
 * setSimulationProperties, then reads the file back through FileManagement.loadProperties, so
 * every assertion sees what was written through setContents or create. The boolean result is
 * compared with the values the previous write left in that same file.
 */
package util.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;
import org.junit.jupiter.api.Test;

/**
 * Scenario maps and matrices as SystemUtil reads them: the maps "name>path;..." given to
 * FileManagement.scenariosLink, and the matrices "{{a,b},{c}}" that setSimulationProperties turns
 * into the simulation properties of ASim_Resources/ASim.properties.
 */
class SystemUtilTest {

	@Test
	void scenarioMapReadsNamePathEntriesUpToTheFirstEmptyOne() {
		// Trace: " a > /s/a.isn " is trimmed to a -> /s/a.isn, b -> /s/b.isn follows, and the
		// later " a>/s/a2.isn" replaces a's path. The empty entry between ";;" ends the reading,
		// so c never enters the map.
		Map<String, String> map = SystemUtil.getScenarioMap("a > /s/a.isn ;b>/s/b.isn; a>/s/a2.isn;;c>/s/c.isn");

		assertEquals(Map.of("a", "/s/a2.isn", "b", "/s/b.isn"), map);
		// An entry without '>' is not skipped: the call throws ArrayIndexOutOfBoundsException.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> SystemUtil.getScenarioMap("a>/s/a.isn;b"));
	}

	@Test
	void scenarioListKeepsEveryPathInOrderAndCanBeMerged() {
		// Names are dropped and paths are trimmed, and a repeated path such as /s/x.c is kept at
		// each of its places.
		List<String> paths = SystemUtil.getListScenarios("a>/s/x.c ; b > /s/y.c;c>/s/x.c");
		assertEquals(List.of("/s/x.c", "/s/y.c", "/s/x.c"), paths);

		// scenariosLink appends the ISN list to the C list in place.
		List<String> none = SystemUtil.getListScenarios("");
		// The list returned for "" must be modifiable, because addAll on an immutable list would
		// throw UnsupportedOperationException.
		none.addAll(paths);
		assertEquals(paths, none);
	}

	@Test
	void simulationPropertiesCountSeriesAndParallelScenariosAndResolveIsnPaths() throws IOException {
		IProject project = project(stored("Automatic", "false", "{}"));

		// Trace for the C matrix: it is stored verbatim, it has three braced groups, the parallel
		// count is also 3 here, and the list keeps the distinct names in first-seen order, a, b,
		// c, d, with the second b dropped. The ISN names go through the map to their paths, giving
		// two groups and the count 2.
		SystemUtil.eINSTANCE.setSimulationProperties(project, TargetTypeEnum.Automatic, false, "C:\\logs\\run_", true,
				"report", "{ {a, b, c}, {d} ,{b}}", "{{i1},{i2, i1}}", "i1>/s/one.isn;i2>/s/two.isn");

		Properties p = FileManagement.loadProperties(project);
		assertEquals("{ {a, b, c}, {d} ,{b}}", p.getProperty("SCENARIO_C_MATRIX"));
		assertEquals("3", p.getProperty("SCENARIO_C_NB_SERIE"));
		assertEquals("3", p.getProperty("SCENARIO_C_NB_PARALLEL_SCENARIO"));
		assertEquals("[a, b, c, d]", p.getProperty("SCENARIO_C_LIST"));
		// The rewritten ISN matrix puts ", " between groups but only "," inside a group, whatever
		// the spacing of the input.
		assertEquals("{{/s/one.isn}, {/s/two.isn,/s/one.isn}}", p.getProperty("SCENARIO_ISN_MATRIX"));
		assertEquals("2", p.getProperty("SCENARIO_ISN_NB_SERIE"));
		assertEquals("2", p.getProperty("SCENARIO_ISN_NB_PARALLEL_SCENARIO"));
		// Built from the project location /ws/Sim with "/Scenarios/" added, and wrapped in double
		// quotes.
		assertEquals("\"/ws/Sim/Scenarios/\"", p.getProperty("SCENARIO_PATH"));
		// The backslashes of the log prefix become forward slashes, and a yyyy-MM-dd shaped date
		// is appended; the tests match only the shape because the value depends on the clock.
		assertTrue(p.getProperty("LOG_DIRECTORY").matches("C:/logs/run_\\d{4}-\\d\\d-\\d\\d"), p.getProperty("LOG_DIRECTORY"));
		assertTrue(p.getProperty("REPORT_FILE_NAME").matches("report_\\d{4}-\\d\\d-\\d\\d_\\d\\dh\\d\\dm\\d\\ds"), p.getProperty("REPORT_FILE_NAME"));
	}

	@Test
	void emptyMatricesAreStoredAsBracesWithNoScenario() throws IOException {
		IProject project = project(stored("Automatic", "false", "{}"));

		boolean changed = SystemUtil.eINSTANCE.setSimulationProperties(project, TargetTypeEnum.Automatic, false, null,
				false, "report", "", "", "");

		// False because the stored mode, RTRT flag and C matrix "{}" equal the new values; empty
		// matrices are written as "{}", "0" and "[]".
		assertFalse(changed);
		Properties p = FileManagement.loadProperties(project);
		assertEquals("{}", p.getProperty("SCENARIO_C_MATRIX"));
		assertEquals("0", p.getProperty("SCENARIO_C_NB_SERIE"));
		assertEquals("0", p.getProperty("SCENARIO_C_NB_PARALLEL_SCENARIO"));
		assertEquals("[]", p.getProperty("SCENARIO_C_LIST"));
		assertEquals("{}", p.getProperty("SCENARIO_ISN_MATRIX"));
		assertEquals("0", p.getProperty("SCENARIO_ISN_NB_SERIE"));
	}

	@Test
	void launchConfigurationChangesOnlyAroundInteractiveOrWithRtrtOrCMatrix() throws IOException {
		IProject project = project(stored("Automatic", "false", "{{a}}"));

		// Log settings, file name and ISN matrix are not compared.
		assertFalse(simulate(project, TargetTypeEnum.Debug, false, "{{a}}", "log", "{{i}}"));
		// Each call is compared with what the previous call stored. Moving to Interactive counts
		// as a change even though the RTRT flag and the C matrix are the same.
		assertTrue(simulate(project, TargetTypeEnum.Interactive, false, "{{a}}", "report", ""));
		// Leaving Interactive counts as a change too.
		assertTrue(simulate(project, TargetTypeEnum.Automatic, false, "{{a}}", "report", ""));
		// Only the RTRT flag differs from the previous call.
		assertTrue(simulate(project, TargetTypeEnum.Automatic, true, "{{a}}", "report", ""));
		// Only the C matrix differs from the previous call.
		assertTrue(simulate(project, TargetTypeEnum.Automatic, true, "{{a},{b}}", "report", ""));
		// The same arguments as the call before, so nothing differs from what that call stored.
		assertFalse(simulate(project, TargetTypeEnum.Automatic, true, "{{a},{b}}", "report", ""));
	}

	/**
	 * Fixes the log path to null, the fifth argument to false and the ISN map to a single entry,
	 * so that between calls only the mode, the RTRT flag, the default name and the matrices vary.
	 */
	private static boolean simulate(IProject project, TargetTypeEnum type, boolean rtrt, String cMatrix,
			String defaultName, String isnMatrix) {
		return SystemUtil.eINSTANCE.setSimulationProperties(project, type, rtrt, null, false, defaultName, cMatrix,
				isnMatrix, "i>/s/i.isn");
	}

	/**
	 * Seeds only the three keys whose earlier values the launch test compares against; every other
	 * key is absent until setSimulationProperties writes it.
	 */
	private static Properties stored(String simulationMode, String rtrt, String cMatrix) {
		Properties p = new Properties();
		p.setProperty("SIMULATION_MODE", simulationMode);
		p.setProperty("RTRT_ENABLE", rtrt);
		p.setProperty("SCENARIO_C_MATRIX", cMatrix);
		return p;
	}

	/** A project at /ws/Sim whose only file is ASim_Resources/ASim.properties, held in memory. */
	private static IProject project(Properties initial) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		initial.store(bytes, null);
		// The bytes sit in a one-element array so that the lambdas below, which can capture only
		// effectively final variables, can replace them.
		byte[][] content = { bytes.toByteArray() };
		IFile file = fake(IFile.class, (method, args) -> {
			switch (method) {
				// The file always reports that it exists. Any IFile method not listed here throws,
				// so an unexpected call fails the test.
				case "exists":
					return true;
				case "getContents":
					// A fresh stream over the current bytes each time, so every load reads from
					// the beginning.
					return new ByteArrayInputStream(content[0]);
				case "setContents":
				case "create":
					// Takes the whole new content from the stream passed as the first argument;
					// later getContents calls return these bytes.
					content[0] = ((InputStream) args[0]).readAllBytes();
					return null;
				default:
					throw new UnsupportedOperationException(method);
			}
		});
		return fake(IProject.class, (method, args) -> {
			switch (method) {
				case "getFile":
					// Asserting the path makes a lookup of any other file fail the test.
					assertEquals("ASim_Resources/ASim.properties", args[0]);
					return file;
				case "getLocation":
					return new Path("/ws/Sim");
				default:
					throw new UnsupportedOperationException(method);
			}
		});
	}

	/**
	 * Gets only the method name and its arguments, so overloads that share a name share a case. It
	 * may throw a checked exception because InvocationHandler.invoke may throw any Throwable.
	 */
	interface Handler {
		Object on(String method, Object[] args) throws Exception;
	}

	/**
	 * Builds a JDK dynamic proxy that implements only the given interface. Every call, including
	 * toString, equals and hashCode, reaches the handler by name, so those methods fall into the
	 * default case and throw.
	 */
	@SuppressWarnings("unchecked")
	static <T> T fake(Class<T> type, Handler handler) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> handler.on(method.getName(), args));
	}
}
