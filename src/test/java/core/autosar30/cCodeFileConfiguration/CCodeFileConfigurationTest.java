/*
 * Checks the two C code jobs on a fresh copy of the example model per test, reading back the
 * skeletons, headers, project files and model file that they write. The creation test runs
 * c-code-create twice and edits user code between the runs, to show that regeneration keeps that
 * code and records nothing twice. The linking test runs c-code-link with two files and then with
 * one, and checks that the model references and project links follow the second list. count gives
 * the number of occurrences of a literal piece of text and backs every "recorded once" check.
 */
package core.autosar30.cCodeFileConfiguration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import com.geensys.ab.asim.JobRunner;

/**
 * The c-code-create and c-code-link jobs for AUTOSAR 3.x on examples/ar30/Model30 (component Controller, implementation
 * /Components/ControllerImpl): C skeletons per runnable (CCodeFileCreationManager), existing C files
 * linked to a runnable (CCodeFileLinkManager), both recorded in the model file.
 */
class CCodeFileConfigurationTest {

	/**
	 * Both jobs take this implementation as their target.
	 */
	private static final String IMPL = "/Components/ControllerImpl";

	@Test
	void creationWritesASkeletonPerRunnableAndRecordsIt() throws Exception {
		JobRunner runner = new JobRunner("ar30/Model30");
		JobRunner.Result result = runner.run("c-code-create", "Model30", IMPL);
		assertEquals(0, result.exitCode, result.output);

		// One skeleton per runnable: its function and the RTE calls of its accesses, the data
		// initialised from the port's com spec (a sender com spec for the send point).
		String read = Files.readString(runner.file("Model30/Src_C/Controller/Read_Speed.c"));
		assertTrue(read.contains("FUNC(void, CONTROLLER_CODE) Read_Speed()"), read);
		assertTrue(read.contains("Speed_T RSpeed_value_data = SpeedInit;"), read);
		assertTrue(read.contains("RSpeed_value_data = Rte_IRead_Read_Speed_RSpeed_value();"), read);
		String compute = Files.readString(runner.file("Model30/Src_C/Controller/Compute_Torque.c"));
		// The initial value of the send point comes from the sender com spec and is defined as a
		// macro in the skeleton itself.
		assertTrue(compute.contains("#define TorqueInit 10"), compute);
		assertTrue(compute.contains("Speed_T PTorque_value_data = TorqueInit;"), compute);
		assertTrue(compute.contains("(void) Rte_Write_PTorque_value(PTorque_value_data);"), compute);
		// Compute_Torque only writes, so its skeleton has no implicit read call.
		assertFalse(compute.contains("Rte_IRead"), compute);

		// The contract header declares those calls; the include paths reach it and the bundle's
		// OS headers (absolute paths: no drive letter to strip here).
		String header = Files.readString(runner.file("Model30/Src_C/Components/ControllerImpl/Rte_Controller.h"));
		assertTrue(header.contains("#define Rte_IRead_Read_Speed_RSpeed_value "), header);
		assertTrue(header.contains("#define Rte_Write_PTorque_value "), header);
		String cdt = Files.readString(runner.file("Model30/.cproject"));
		assertTrue(cdt.contains("Model30/Src_C/Components/ControllerImpl\n"), cdt);
		// At least one Release include path must be absolute and end at the bundle's Os folder.
		assertTrue(Pattern.compile("(?m)^Release\\.includes\\.c\\.\\d+=/\\S*/autosar30/Basic_Softwares/System_Services/Os/os/$").matcher(cdt).find(), cdt);
		// No include path of any configuration may start with anything other than "/", so every
		// include path is absolute.
		assertFalse(Pattern.compile("(?m)^\\w+\\.includes\\.c\\.\\d+=[^/]").matcher(cdt).find(), cdt);

		// Linked into Src_C and recorded once each in the model file, with its runnable.
		String project = Files.readString(runner.file("Model30/.project"));
		assertTrue(project.contains("<name>Src_C/Read_Speed.c</name>"), project);
		assertTrue(project.contains("<name>Src_C/Compute_Torque.c</name>"), project);
		String model = Files.readString(runner.file("Model30/Controller.arxml"));
		// Exactly one URL for the skeleton and one reference to the runnable show that each is
		// recorded once.
		assertEquals(1, count(model, "<url value=\"Src_C/Read_Speed.c\"/>"), model);
		assertEquals(1, count(model, "value=\"/Components/ControllerBehavior/Compute_Torque?type=RunnableEntity\""), model);

		// A second run keeps the user code of the skeletons and of Appl_Compiler_Cfg.h.
		Path skeleton = runner.file("Model30/Src_C/Controller/Read_Speed.c");
		// A line of user code goes just before the body's end marker, inside the region that the
		// second run must keep.
		Files.writeString(skeleton, read.replace("/* USER CODE END Read_Speed_body */", "\tspeed = RSpeed_value_data;\n\t/* USER CODE END Read_Speed_body */"));
		Path config = runner.file("Model30/Src_C/Appl_Compiler_Cfg.h");
		// Likewise, a user definition goes just before the line that closes the header guard.
		Files.writeString(config, Files.readString(config).replace("#endif /* APPL_COMPILER_CFG_H */", "#define MY_CODE\n#endif /* APPL_COMPILER_CFG_H */"));
		result = runner.run("c-code-create", "Model30", IMPL);
		assertEquals(0, result.exitCode, result.output);
		assertTrue(Files.readString(skeleton).contains("\tspeed = RSpeed_value_data;\n"));
		String cfg = Files.readString(config);
		assertTrue(cfg.contains("#define MY_CODE\n"), cfg);
		// The generated definition is still there exactly once, so the second run did not append
		// it again.
		assertEquals(1, count(cfg, "#define CONTROLLER_CODE "), cfg);
		// The Read_Speed.c entry of the model file was not added a second time either.
		assertEquals(1, count(Files.readString(runner.file("Model30/Controller.arxml")), "<xfiles shortName=\"Read_Speed.c\">"));
	}

	@Test
	void linkingThenUnlinkingKeepsModelAndLinksInStep() throws Exception {
		JobRunner runner = new JobRunner("ar30/Model30");
		// The files to link live outside the project, in a temporary folder, so their links point
		// at absolute locations.
		Path sources = Files.createTempDirectory("asim-c");
		Path a = Files.writeString(sources.resolve("a.c"), "int a;\n");
		Path b = Files.writeString(sources.resolve("b.c"), "int b;\n");
		// The runnable is followed by "=" and the comma-separated paths of its files.
		JobRunner.Result result = runner.run("c-code-link", "Model30", IMPL, "Read_Speed=" + a + "," + b);
		assertEquals(0, result.exitCode, result.output);
		String model = Files.readString(runner.file("Model30/Controller.arxml"));
		assertTrue(model.contains("<url value=\"Src_C/a.c\"/>") && model.contains("<url value=\"Src_C/b.c\"/>"), model);
		// Read_Speed is referenced twice, once for each linked file.
		assertEquals(2, count(model, "value=\"/Components/ControllerBehavior/Read_Speed?type=RunnableEntity\""), model);
		assertTrue(Files.readString(runner.file("Model30/.project")).contains("<location>" + b + "</location>"));
		// Linking on its own also produces the contract header and the compiler configuration,
		// without a c-code-create run.
		assertTrue(Files.isRegularFile(runner.file("Model30/Src_C/Components/ControllerImpl/Rte_Controller.h")));
		assertTrue(Files.readString(runner.file("Model30/Src_C/Appl_Compiler_Cfg.h")).contains("#define CONTROLLER_CODE "));

		// The second link names only a.c for Read_Speed, so this list replaces the earlier one and
		// b.c must leave both the model and the project.
		result = runner.run("c-code-link", "Model30", IMPL, "Read_Speed=" + a);
		assertEquals(0, result.exitCode, result.output);
		model = Files.readString(runner.file("Model30/Controller.arxml"));
		assertTrue(model.contains("<url value=\"Src_C/a.c\"/>"), model);
		assertFalse(model.contains("Src_C/b.c"), model);
		String project = Files.readString(runner.file("Model30/.project"));
		assertTrue(project.contains("<location>" + a + "</location>"), project);
		assertFalse(project.contains("<name>Src_C/b.c</name>"), project);
		assertTrue(Files.isRegularFile(b), "the linked file itself stays");
	}

	private static int count(String text, String part) {
		// Splitting on the quoted part with limit -1 keeps trailing empty pieces, so there is
		// always one piece more than there are occurrences, even when the text ends with the part.
		// For example, "xAxA" split on "A" gives "x", "x" and "", a count of 2, while empty text
		// gives one piece and a count of 0.
		return text.split(Pattern.quote(part), -1).length - 1;
	}
}
