/*
 * Lets tests run one headless job in-process. The constructor copies the named folders from
 * examples into a fresh temporary projects folder and fixes a workspace folder beside it. run
 * builds the launcher arguments, passes every copied project as a --project option in sorted order
 * and captures standard output while the launcher runs. One runner can run several jobs in turn
 * against the same workspace, so later runs see the projects and files left by earlier ones.
 */
package com.geensys.ab.asim;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import stubs.launcher.Main;

/**
 * Test helper: starts the plug-in the way the README's start command does (Equinox with the
 * class path's bundles, a fresh workspace), with example projects copied to a temporary folder,
 * runs one job and gives back its exit code and output.
 */
public final class JobRunner {

	/** The folder that holds the copied projects, one sub-folder per project. */
	public final Path projects;
	private final Path workspace;

	public JobRunner(String... exampleProjects) throws IOException {
		// Each runner gets its own temporary root, so tests never share a workspace. The workspace
		// folder is not created here; the launcher receives it through -data.
		Path root = Files.createTempDirectory("asim-test");
		projects = Files.createDirectory(root.resolve("projects"));
		workspace = root.resolve("workspace");
		for (String example : exampleProjects) {
			Path from = Paths.get("examples", example);
			// The copy is named after the last segment of the example path: ar30/Model30 becomes
			// projects/Model30.
			copy(from, projects.resolve(from.getFileName()));
		}
	}

	/** Runs the job with its arguments on the copied projects. */
	public Result run(String... job) throws Exception {
		List<String> args = new ArrayList<String>(List.of("-data", workspace.toString(), "-application",
				"com.geensys.ab.asim.jobs"));
		try (Stream<Path> folders = Files.list(projects)) {
			// Sorting gives the --project options a fixed order, so the projects open in the same
			// order on every run.
			folders.sorted().forEach(folder -> args.addAll(List.of("--project", folder.toString())));
		}
		args.addAll(List.of(job));
		PrintStream out = System.out;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// Only System.out is captured; standard error still reaches the console. The finally
		// restores the original stream even when the launcher throws.
		System.setOut(new PrintStream(output, true));
		try {
			int exitCode = Main.run(args.toArray(new String[0]));
			return new Result(exitCode, output.toString());
		} finally {
			System.setOut(out);
		}
	}

	public Path file(String path) {
		return projects.resolve(path);
	}

	private static void copy(Path from, Path to) throws IOException {
		try (Stream<Path> files = Files.walk(from)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				// The walk gives a folder before its contents, so each directory is created before
				// the files inside it are copied.
				Path target = to.resolve(from.relativize(file).toString());
				if (Files.isDirectory(file)) {
					Files.createDirectories(target);
				} else {
					// Copying without options throws if the target exists, so the copy counts on
					// the fresh temporary folder.
					Files.copy(file, target);
				}
			}
		}
	}

	public static final class Result {
		public final int exitCode;
		public final String output;

		Result(int exitCode, String output) {
			this.exitCode = exitCode;
			this.output = output;
		}
	}
}
