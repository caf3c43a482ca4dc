/*
 * Runs the isn-scenario job twice on the scenario project copied beside the model project: the
 * first run must create the named file empty, and the second must succeed while keeping a user's
 * edit.
 */
package core.common.scenarioCreation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.geensys.ab.asim.JobRunner;

/** The isn-scenario job: an ISN scenario file in a folder of the example scenario project. */
class IsnScenarioCreationManagerTest {

	@Test
	void isnScenarioIsCreatedEmptyAndAnExistingOneIsKept() throws Exception {
		JobRunner runner = new JobRunner("ar30/Model30", "ar30/Scenario30");
		// The arguments are the target folder, relative to the copied projects, and the scenario
		// file name.
		JobRunner.Result result = runner.run("isn-scenario", "Scenario30/Scenarios", "speed_up.isn");
		assertEquals(0, result.exitCode, result.output);
		Path file = runner.file("Scenario30/Scenarios/speed_up.isn");
		// A new scenario file has no content at all.
		assertEquals("", Files.readString(file));

		// The user's scenario is there now: the job leaves it as it is.
		Files.writeString(file, "edited\n");
		// The second run on an existing file still exits 0 but must not rewrite the file.
		result = runner.run("isn-scenario", "Scenario30/Scenarios", "speed_up.isn");
		assertEquals(0, result.exitCode, result.output);
		assertEquals("edited\n", Files.readString(file));
	}
}
