/*
 * Drives the c-code-create and c-code-link jobs on the 2.1 example implementation ControllerImpl
 * and checks the C files, the model and the .project they write. Creation must write one skeleton
 * per runnable, the component's RTE header and the compiler configuration header, and record each
 * file in a single code descriptor. Linking runs twice on the same runnable with different file
 * lists, to show that the second list replaces the first even when a file name holds a space.
 */
package core.autosar21.cCodeFileConfiguration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.geensys.ab.asim.JobRunner;

/**
 * The c-code-create and c-code-link jobs for AUTOSAR 2.1 on examples/ar21/Model21 (component Controller, implementation
 * /Components/ControllerImpl). The 2.1 model keeps one code descriptor and each file's path as the
 * AbsoluteName extension (a URI string).
 */
class CCodeFileConfigurationTest {

	private static final String IMPL = "/Components/ControllerImpl";

	@Test
	void creationWritesASkeletonPerRunnableAndRecordsIt() throws Exception {
		JobRunner runner = new JobRunner("ar21/Model21");
		JobRunner.Result result = runner.run("c-code-create", "Model21", IMPL);
		assertEquals(0, result.exitCode, result.output);

		String read = Files.readString(runner.file("Model21/Src_C/Controller/Read_Speed.c"));
		assertTrue(read.contains("FUNC(void, CONTROLLER_CODE) Read_Speed()"), read);
		// The read skeleton reads the speed through the runnable's IRead call into a local
		// variable.
		assertTrue(read.contains("RSpeed_value_data = Rte_IRead_Read_Speed_RSpeed_value();"), read);
		String compute = Files.readString(runner.file("Model21/Src_C/Controller/Compute_Torque.c"));
		// The compute skeleton starts the torque from TorqueInit, defined as 10, and writes it
		// through the port.
		assertTrue(compute.contains("#define TorqueInit 10"), compute);
		assertTrue(compute.contains("Speed_T PTorque_value_data = TorqueInit;"), compute);
		assertTrue(compute.contains("(void) Rte_Write_PTorque_value(PTorque_value_data);"), compute);
		String header = Files.readString(runner.file("Model21/Src_C/Components/ControllerImpl/Rte_Controller.h"));
		assertTrue(header.contains("#define Rte_Write_PTorque_value "), header);

		String model = Files.readString(runner.file("Model21/Controller.arxml"));
		// Exactly one code descriptor, even with two runnables.
		assertEquals(1, count(model, "<codeDescriptor shortName=\"ControllerImpl\""), model);
		assertTrue(model.contains("key=\"com.geensys.ab.asim.AbsoluteName\" text=\"Src_C/Read_Speed.c\""), model);
		assertTrue(model.contains("value=\"/Components/ControllerBehavior/Compute_Torque?type=RunnableEntity\""), model);
		assertTrue(Files.readString(runner.file("Model21/.project")).contains("<name>Src_C/Compute_Torque.c</name>"));
		assertTrue(Files.readString(runner.file("Model21/Src_C/Appl_Compiler_Cfg.h")).contains("#define CONTROLLER_CODE "));
	}

	@Test
	void unlinkingAFileWhosePathIsEscapedRemovesItsLink() throws Exception {
		JobRunner runner = new JobRunner("ar21/Model21");
		// The sources are made in a temporary directory outside the workspace, so they can only be
		// linked by location.
		Path sources = Files.createTempDirectory("asim-c");
		Path a = Files.writeString(sources.resolve("a.c"), "int a;\n");
		Path b = Files.writeString(sources.resolve("my b.c"), "int b;\n");
		// The argument maps the runnable Read_Speed to a comma-separated list of two file paths.
		JobRunner.Result result = runner.run("c-code-link", "Model21", IMPL, "Read_Speed=" + a + "," + b);
		assertEquals(0, result.exitCode, result.output);
		String model = Files.readString(runner.file("Model21/Controller.arxml"));
		// The model stores the space in "my b.c" percent-encoded, while .project keeps the raw
		// location.
		assertTrue(model.contains("text=\"Src_C/my%20b.c\""), model);
		assertTrue(Files.readString(runner.file("Model21/.project")).contains("<location>" + b + "</location>"));

		// Linking again with only a.c replaces the earlier list, so b's model entry and project
		// link disappear.
		result = runner.run("c-code-link", "Model21", IMPL, "Read_Speed=" + a);
		assertEquals(0, result.exitCode, result.output);
		model = Files.readString(runner.file("Model21/Controller.arxml"));
		assertTrue(model.contains("text=\"Src_C/a.c\""), model);
		assertFalse(model.contains("my%20b.c"), model);
		String project = Files.readString(runner.file("Model21/.project"));
		assertTrue(project.contains("<location>" + a + "</location>"), project);
		assertFalse(project.contains("<name>Src_C/my b.c</name>"), project);
	}

	/**
	 * Pattern.quote makes part literal, and the limit -1 keeps trailing empty strings, so the
	 * number of pieces minus one is the number of occurrences; for example, "xAxA" split on "A"
	 * gives ["x", "x", ""], and 3 - 1 = 2.
	 */
	private static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}
}
