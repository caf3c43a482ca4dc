/*
 * Runs the create-scenario-project job on each release's example model through
 * createScenarioProject. That helper makes the project "Scen", checks the generated API, the type
 * header, the properties and the project file that both releases share, and returns the runner.
 * Each test then checks its release's include path in the .cproject file. Every test starts from
 * its own runner, so the two projects never meet.
 */
package core.autosar30.projectCreation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import com.geensys.ab.asim.JobRunner;

/**
 * The create-scenario-project job: a scenario project for the component Controller of the example model, 3.x
 * (core.autosar30.projectCreation.ScenarioProjectCreationManager) and 2.1 (its twin in
 * core.autosar21): the scenario API and type headers from the component's data elements and
 * types, the temporary ASim configuration and composition removed, the CDT include path of the
 * project's release.
 */
class ScenarioProjectCreationManagerTest {

	@Test
	void scenarioProjectOfA3xComponent() throws Exception {
		JobRunner runner = createScenarioProject("ar30/Model30");
		String cproject = Files.readString(runner.file("Scen/.cproject"));
		// The 3.x project's include path reaches the ASim headers of the 3.x bundle.
		assertTrue(cproject.contains("autosar30/Basic_Softwares/ASim/include"), cproject);
	}

	/** The 2.1 project gets the 2.1 tree's ASim include folder, not the 3.x one. */
	@Test
	void scenarioProjectOfA21ComponentIncludesThe21AsimHeaders() throws Exception {
		JobRunner runner = createScenarioProject("ar21/Model21");
		String cproject = Files.readString(runner.file("Scen/.cproject"));
		assertTrue(cproject.contains("autosar21/Basic_Softwares/ASim/include"), cproject);
		// No 3.x path at all may appear in the 2.1 project.
		assertFalse(cproject.contains("autosar30/"), cproject);
	}

	/** Creates the project "Scen" for /Components/Controller of the example model, checks what both releases share. */
	private static JobRunner createScenarioProject(String model) throws Exception {
		JobRunner runner = new JobRunner(model);
		// The model project's name is the part after the first slash, so "ar21/Model21" gives
		// "Model21"; the job takes this name, and the properties and links must use it.
		String modelProject = model.substring(model.indexOf('/') + 1);
		JobRunner.Result result = runner.run("create-scenario-project", "Scen", "/Components/Controller", modelProject,
				"CygwinToolchain", runner.file("Scen").toString());
		assertEquals(0, result.exitCode, result.output);

		// The scenario API: writes of the input, reads and checks of both data elements, return codes.
		String api = Files.readString(runner.file("Scen/ASim_Resources/ASim_Generated_Api.h"));
		// The API header includes the generated type header, which is where Speed_T is defined.
		assertTrue(api.contains("#include \"ASim_Type.h\""), api);
		assertTrue(api.contains("void ASim_Write_Controller_RSpeed_value(Speed_T value);"), api);
		// The component itself writes PTorque, so scenarios get a read for it but no write.
		assertFalse(api.contains("ASim_Write_Controller_PTorque_value"), api);
		assertTrue(api.contains("void ASim_Read_Controller_PTorque_value(Speed_T *value);"), api);
		// A check carries the source file and line of its call, besides a kind and the expected
		// value.
		assertTrue(api.contains("void ASim_Check_Controller_RSpeed_value(int kind, Speed_T value, const char *file, int lineno);"), api);
		assertTrue(api.contains("void ASim_SetReturnCode_Rte_Write_Controller_PTorque_value(Std_ReturnType code);"), api);
		// The types of the model.
		String types = Files.readString(runner.file("Scen/ASim_Resources/ASim_Type.h"));
		assertTrue(types.contains("typedef uint16 Speed_T;"), types);
		// The upper limit is the uint16 maximum, 65535.
		assertTrue(types.contains("#define Speed_T_UpperLimit ((Speed_T) 65535)"), types);

		String properties = Files.readString(runner.file("Scen/ASim_Resources/ASim.properties"));
		assertTrue(properties.contains("SIMULATED_COMPONENT=/Components/Controller"), properties);
		// The referenced projects are written as a bracketed list, which here holds only the model
		// project.
		assertTrue(properties.contains("REFERENCED_PROJECTS=[" + modelProject + "]"), properties);
		String project = Files.readString(runner.file("Scen/.project"));
		assertTrue(project.contains("com.geensys.ab.asim.asimScenarioNature"), project);
		// The model file is linked into the scenario project under the model project's name.
		assertTrue(project.contains("<name>" + modelProject + "/Controller.arxml</name>"), project);
		// The ASim configuration and the composition made around the atomic component were only for the API.
		assertFalse(Files.exists(runner.file("Scen/GCE_Configuration")));
		assertFalse(Files.exists(runner.file("Scen/ASim_Composition.arxml")));
		return runner;
	}
}
