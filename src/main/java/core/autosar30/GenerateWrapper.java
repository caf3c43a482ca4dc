/*
 * Builds the simulation wrapper for one project as a workspace job in three phases. Pre-generation
 * prints a banner, optionally validates the model, stores simulation properties, decides which
 * named steps are needed, snapshots resource modification stamps and links scenarios. Generation
 * runs the GCE configuration, C configuration and compile steps in that order, each only while its
 * name is pending. Post-generation copies target-specific files, refreshes the project and hands
 * the wrapper builder every resource whose stamp changed since the snapshot. Pending step names
 * live in a static per-project map, so every job for the same project reads and drains the same
 * set.
 */
package core.autosar30;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.swcomponent.composition.CompositionType;
import autosar3x.system.swmapping.SwcToEcuMapping;

import com.geensoft.cdt.project.CDTProjectManager;

import core.autosar30.configuration.ModelConfigurationGenerator;
import core.autosar30.configuration.modules.ASimConfigurationGenerator;
import core.autosar30.generation.RTBFilesGenerator;
import core.autosar30.generation.StandaloneSimulationFilesGenerator;
import core.common.builder.ASimWrapperBuilder;
import core.common.compiling.StandaloneCompiler;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.artop.ecl.emf.metamodel.MetaModelDescriptorRegistry;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;

import util.autosar30.ModelAnalysis;
import util.common.FileManagement;
import util.common.ProjectManagement;
import util.common.SystemUtil;
import util.common.TargetParameters;
import util.common.TargetTypeEnum;

public class GenerateWrapper extends WorkspaceJob {

	/**
	 * Kept per project across jobs, so pending operations outlive one run. A step is removed only
	 * after it succeeds, so a failed step stays queued and runs again on the project's next build.
	 */
	private static final Map<IProject, Set<String>> pendingOperations = Collections.synchronizedMap(new HashMap<IProject, Set<String>>());
	/**
	 * The set stored in pendingOperations for this project, not a copy, so steps added or removed
	 * here are seen by later jobs on the same project.
	 */
	private Set<String> operations;

	private TargetParameters tp;
	/**
	 * Filled by preGenerateWrapper and read by postGenerateWrapper, so it is null until the
	 * pre-generation phase has run.
	 */
	private Map<IResource, Long> resourcesPreGen;

	/**
	 * Creates the wrapper generation job.
	 * 
	 * @param targetParameters
	 *            the simulation target parameters
	 */
	public GenerateWrapper(TargetParameters targetParameters) {
		super("ASim");

		tp = targetParameters;
		// The first job for a project creates a synchronized set; later jobs reuse it, including
		// any steps a previous run failed to finish.
		operations = pendingOperations.computeIfAbsent(tp.getProject(), key -> Collections.synchronizedSet(new HashSet<String>()));
	}

	@Override
	public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {

		// Validation and the generation steps each take one-unit SubProgressMonitor slices of this
		// total.
		monitor.beginTask("ASim", 3);

		IStatus status = preGenerateWrapper(monitor);

		// Any non-OK result, including a declined validation, is reported as CANCEL rather than
		// the original status.
		if (!status.isOK()) {
			monitor.done();
			return Status.CANCEL_STATUS;
		}

		// Post-generation is skipped here, so no target files are copied and no changed resources
		// are passed to the builder.
		if (operations.isEmpty()) {
			SystemUtil.out.println("Nothing to build for project " + tp.getProject().getName());
			return Status.OK_STATUS;
		}

		status = generateWrapper(monitor);

		// A failed step was not removed from operations, so it is retried on the next build;
		// post-generation does not run.
		if (!status.isOK()) {
			monitor.done();
			return Status.CANCEL_STATUS;
		}

		status = postGenerateWrapper(monitor);

		if (!status.isOK()) {
			monitor.done();
			return Status.CANCEL_STATUS;
		}

		monitor.done();

		// postGenerateWrapper only returns OK_STATUS or throws, so this is OK.
		return status;
	}

	public IStatus preGenerateWrapper(IProgressMonitor monitor) throws CoreException {
		// Inits

		SystemUtil.eINSTANCE.showConsoleByName("Standard console");
		IStatus status = Status.OK_STATUS;
		String consoleDate = SystemUtil.eINSTANCE.date("yyyy.MM.dd hh:mm:ss");

		// Print indication

		SystemUtil.out.println("\n***** " + consoleDate + " ASim - " + tp.getTargetType().name() + " simulation"
				+ " - Build of Wrapper for project " + tp.getProject().getName() + " *****");

		// Run ModelValidation

		if (tp.getValidateModel()) {
			// Declining the validation dialog yields CANCEL, which stops the job before any step
			// is chosen.
			status = preValidateProject(tp.getProject(), new SubProgressMonitor(monitor, 1));
			if (!status.isOK())
				return status;
		}

		// The returned flag says whether the launch configuration changed; getNeededOperations
		// uses it to queue C configuration and compile.
		boolean launchConfigHasChanged = SystemUtil.eINSTANCE.setSimulationProperties(tp.getProject(),
				tp.getTargetType(), tp.getRtrtEnable(), tp.getLogDirectory(), tp.getLogEnable(),
				tp.getDefaultFileName(), tp.getScenarioCMatrix(), tp.getScenarioIsnMatrix(), tp.getScenarioIsnMap());

		// Get the ASim builder's individual resources change list
		ASimWrapperBuilder builder = ProjectManagement.eINSTANCE.getASimWrapperBuilder(tp.getProject());

		// Steps are only ever added here, so leftovers from an earlier failed run stay in the set.
		getNeededOperations(operations, builder, launchConfigHasChanged, tp.getTargetType());

		// Taken before scenariosLink, so resources that scenario linking creates appear later as
		// new and are reported as changed.
		resourcesPreGen = getAllResources(tp.getProject());

		status = FileManagement.scenariosLink(tp.getProject(), tp.getTargetType(), tp.getScenarioCMap(),
				tp.getScenarioIsnMap(), monitor);

		if (!status.isOK())
			return status;

		return status;
	}

	/**
	 * Order matters: C configuration may look up the composition the GCE step generated, and
	 * compile needs the generated sources. Each name is removed only after its step succeeds.
	 */
	private IStatus generateWrapper(IProgressMonitor monitor) {
		IStatus status = Status.OK_STATUS;

		// GCEConfiguration generation

		if (operations.contains("GCEConfiguration")) {
			status = generateGCEConfiguration(new SubProgressMonitor(monitor, 1));
			if (!status.isOK())
				return status;
			operations.remove("GCEConfiguration");
		}

		if (operations.contains("CConfiguration")) {
			status = generateCConfiguration(new SubProgressMonitor(monitor, 1));
			if (!status.isOK())
				return status;
			operations.remove("CConfiguration");
		}

		// Compile.

		if (operations.contains("Compile")) {
			// compile receives the parent monitor and creates its own one-unit slice.
			status = compile(monitor);
			if (!status.isOK())
				return status;
			operations.remove("Compile");
		}

		return status;
	}

	private IStatus postGenerateWrapper(IProgressMonitor monitor) throws CoreException {

		// Special operation for Catia Mode
		if (tp.getTargetType() == TargetTypeEnum.Catia) {
			// The Catia output directory is created if needed; copy failures are only printed and
			// the job still returns OK.
			File folder = new File(tp.getTargetDirectory());
			if (!folder.exists()) {
				folder.mkdirs();
			}
			try {
				FileManagement.copyFile(tp.getProject().getLocation() + "/Targets/Catia/bin/Files.xml",
						tp.getTargetDirectory() + "/Files.xml");
				FileManagement.copyFile(tp.getProject().getLocation() + "/Targets/Catia/bin/RTB_autosar_model.dll",
						tp.getTargetDirectory() + "/RTB_autosar_model.dll");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Special operation for Interactive Mode
		else if (tp.getTargetType() == TargetTypeEnum.Interactive) {
			try {
				String component = FileManagement.getProperty(tp.getProject(), "SIMULATED_COMPONENT");
				// Keeps the text after the last slash, e.g. "/pkg/Comp" gives "Comp"; without a
				// slash lastIndexOf is -1 and the whole string is kept.
				String componentName = component.substring(component.lastIndexOf("/") + 1);
				File folder = new File(
						tp.getProject().getLocation() + "/Targets/Interactive/bin/" + componentName + "/clib/msw");
				if (!folder.exists()) {
					folder.mkdirs();
				}

				// Copies the CDT build target into the component's clib/msw folder under its own
				// name.
				IFile target = CDTProjectManager.eINSTANCE.getTargetFile(tp.getProject());
				IPath location = target.getLocation();
				FileManagement.copyFile(location.toPortableString(), tp.getProject().getLocation()
						+ "/Targets/Interactive/bin/" + componentName + "/clib/msw/" + target.getName());

				// Drops the last four characters of the target name and wraps the rest in "lib"
				// and ".a", e.g. "sim.exe" next to the target gives ".../libsim.a"; it is copied
				// as lib<componentName>.a.
				String libFile = location.removeLastSegments(1) + "/lib"
						+ target.getName().substring(0, target.getName().length() - 4) + ".a";
				FileManagement.copyFile(libFile, tp.getProject().getLocation() + "/Targets/Interactive/bin/"
						+ componentName + "/clib/msw/lib" + componentName + ".a");
			} catch (Exception e) {
				// Any exception, including a missing SIMULATED_COMPONENT property, is printed and
				// ignored.
				e.printStackTrace();
			}
		}

		// update resources changed during generation step.
		tp.getProject().refreshLocal(IResource.DEPTH_INFINITE, monitor);
		// Taken after the refresh so that files the generators wrote on disk carry updated stamps.
		Map<IResource, Long> resourcesPostGen = getAllResources(tp.getProject());

		// Only resources that are new or have a different stamp are kept; deleted ones are
		// dropped.
		Map<IResource, Long> localChangedRes = findLocalChangedRes(resourcesPreGen, resourcesPostGen);
		ASimWrapperBuilder aSimWrapperBuilder = ProjectManagement.eINSTANCE.getASimWrapperBuilder(tp.getProject());
		// Without a builder for the project the changed set is discarded.
		if (aSimWrapperBuilder != null) {
			aSimWrapperBuilder.setLocalChangedResources(localChangedRes);
		}

		return Status.OK_STATUS;
	}

	/**
	 * get all resources of the project, including linked resources, with their
	 * modification stamps
	 * 
	 * @param project
	 *            ASim project
	 * @return project resources with their modification stamps
	 * @throws CoreException
	 */
	private Map<IResource, Long> getAllResources(IProject project) throws CoreException {

		// Keyed by IResource equality, so each resource appears once.
		final Map<IResource, Long> resources = new HashMap<IResource, Long>();
		project.accept(new IResourceVisitor() {

			@Override
			public boolean visit(IResource resource) throws CoreException {
				resources.put(resource, resource.getModificationStamp());
				// Returning true descends into every member, so the whole tree, the project itself
				// included, is recorded.
				return true;
			}
		});
		return resources;
	}

	/**
	 * find modified files between pre-generation and post-generation step
	 * 
	 * @param resourcesPreGen
	 *            pre-generation project resources
	 * @param resourcesPostGen
	 *            post-generation project resources
	 * @return modified resource in this project
	 */
	private Map<IResource, Long> findLocalChangedRes(Map<IResource, Long> resourcesPreGen,
			Map<IResource, Long> resourcesPostGen) {
		// Example: pre {a:5, b:7} and post {a:5, b:8, c:1} give {b:8, c:1}; a resource present
		// only before generation is never reported.
		Map<IResource, Long> localChangedResources = new HashMap<IResource, Long>();
		for (IResource postRes : resourcesPostGen.keySet()) {
			Long postStamp = resourcesPostGen.get(postRes);
			boolean detected = false;
			// The scan finds the same entry a key lookup would, since matching is by equals.
			for (IResource preRes : resourcesPreGen.keySet()) {
				// if found in pre generation resources
				if (preRes.equals(postRes)) {
					detected = true;
					Long preStamp = resourcesPreGen.get(preRes);
					// Stamps are boxed Longs and are compared by value with equals.
					if (!preStamp.equals(postStamp)) {
						localChangedResources.put(postRes, postStamp);
					}
					break;
				}
			}
			// a new resource is created during generation, it is always being
			// taken as local changed resource
			if (!detected) {
				localChangedResources.put(postRes, postStamp);
			}
		}
		return localChangedResources;
	}

	/**
	 * Determines the operations needed for the build.
	 * 
	 * @param operations
	 *            the set receiving the needed operations
	 * @param builder
	 *            the ASim builder, may be null
	 * @param launchConfigurationHasChanged
	 *            the launch configuration has changed
	 * @param targetType
	 *            the target type
	 */
	private void getNeededOperations(Set<String> operations, ASimWrapperBuilder builder,
			boolean launchConfigurationHasChanged, TargetTypeEnum targetType) {
		// Only assigned and read in the incremental branch below.
		String gceManualConfiguration;

		// No builder: Interactive, Automatic and Debug targets get all three steps; a launch
		// configuration change alone adds C configuration and compile for other targets.
		if (builder == null) {
			if (launchConfigurationHasChanged) {
				operations.add("CConfiguration");
				operations.add("Compile");
			}
			if (TargetTypeEnum.Interactive == tp.getTargetType()) {
				operations.add("GCEConfiguration");
				operations.add("CConfiguration");
				operations.add("Compile");
			} else if (tp.getTargetType() == TargetTypeEnum.Automatic || tp.getTargetType() == TargetTypeEnum.Debug) {
				operations.add("GCEConfiguration");
				operations.add("CConfiguration");
				operations.add("Compile");
			}
		}
		// later builds (need for GCE_MANUAL_CONFIGURATION property !!)
		else if (builder.isCleanCommand() || builder.isFullBuildCommand()) {
			// compile is mandatory after a clean, after a fullbuild, or if no
			// builder
			builder.eraseCleanCommand();
			builder.eraseFullBuildCommand();

			// The clean and full-build flags are erased first so the next build takes the
			// incremental path; then all steps are queued and the consumed change list is cleared.
			operations.add("GCEConfiguration");
			operations.add("CConfiguration");
			operations.add("Compile");
			builder.clearResources();
		} else {

			boolean autosarFileInAutosarSourceProjectHasChanged = false;
			boolean autosarFileInASimProjectHasChanged = false;
			boolean cFileHasChanged = false;

			// Locations of non-linked changed resources; a linked file pointing to one of them is
			// skipped below, since the same file is already covered.
			Set<IPath> locations = new HashSet<IPath>();
			for (IResource resource : builder.getResources().keySet()) {
				if (!resource.isLinked()) {
					locations.add(resource.getLocation());
				}
			}

			List<IProject> referencedProjects = Arrays
					.asList(ProjectManagement.eINSTANCE.getReferencedProjects(tp.getProject()));

			for (IResource resource : builder.getResources().keySet()) {
				if (resource instanceof IFile) {
					IFile file = (IFile) resource;

					String fileExtension = file.getFullPath().getFileExtension();

					// Compile is queued for .c or .h files in this project whose path contains
					// "<project>/Scenarios".
					if (tp.getProject().equals(resource.getProject()) && fileExtension != null
							&& ("c".equalsIgnoreCase(fileExtension) || "h".equalsIgnoreCase(fileExtension))
							&& file.getFullPath().toPortableString()
									.contains(tp.getProject().getName() + "/Scenarios")) {
						operations.add("Compile");
					}

					// Only files registered with an AUTOSAR release descriptor count as model
					// changes.
					if (MetaModelDescriptorRegistry.INSTANCE.getDescriptor(file) instanceof AutosarReleaseDescriptor) {
						if (!file.isLinked() || !locations.contains(file.getLocation())) {
							// A change in a referenced project is a source-model change; a change
							// in this project is treated as a manual edit and persistently sets
							// GCE_MANUAL_CONFIGURATION to "true".
							if (referencedProjects.contains(resource.getProject())) {
								autosarFileInAutosarSourceProjectHasChanged = true;
							} else if (tp.getProject().equals(resource.getProject())) {
								FileManagement.setProperty(tp.getProject(), "GCE_MANUAL_CONFIGURATION", "true");
								autosarFileInASimProjectHasChanged = true;
							}
						}
					}
				}
			}

			// Read after the loop, so a manual edit detected in this same build already makes the
			// flag "true".
			gceManualConfiguration = FileManagement.getProperty(tp.getProject(), "GCE_MANUAL_CONFIGURATION");

			// Source-model change after manual edits: GCE is regenerated, and the flag reset, only
			// if the user agrees to overwrite. Kept manual edits are asked about again next time.
			if (autosarFileInAutosarSourceProjectHasChanged && "true".equals(gceManualConfiguration)) {

				// If the user keeps the manual edits, only C configuration and compile run and the
				// flag stays "true".
				if (SystemUtil.eINSTANCE.mustOverwriteConfiguration(tp.getProject())) {
					operations.add("GCEConfiguration");
					FileManagement.setProperty(tp.getProject(), "GCE_MANUAL_CONFIGURATION", "false");
				}
				operations.add("CConfiguration");
				operations.add("Compile");
			}

			else if (autosarFileInAutosarSourceProjectHasChanged) {
				// Source-model change without manual edits: regenerate everything.
				operations.add("GCEConfiguration");
				operations.add("CConfiguration");
				operations.add("Compile");
			} else if (autosarFileInASimProjectHasChanged || cFileHasChanged || launchConfigurationHasChanged) {
				operations.add("CConfiguration");
				operations.add("Compile");
			}

			else if (builder.needCompiled()) {
				// a file modification occurred, that implies a compilation
				operations.add("Compile");
			}

			// Includes steps carried over from earlier runs, so this fallback applies only when
			// nothing at all is pending.
			if (operations.isEmpty()) {
				// Automatic and Debug targets rebuild everything when the "Standalone" build has
				// not succeeded.
				if (TargetTypeEnum.Automatic.equals(targetType) || TargetTypeEnum.Debug.equals(targetType)) {
					// rebuild everything if the executable has not been built
					if (!CDTProjectManager.eINSTANCE.isBuildSuccess(tp.getProject(), "Standalone")) {
						operations.add("GCEConfiguration");
						operations.add("CConfiguration");
						operations.add("Compile");
					}
				}
			}

			// The builder's change list is cleared once consumed, so the same changes do not queue
			// steps again.
			builder.clearResources();

		}
	}

	/**
	 * Acts only for Automatic and Debug targets; any other target returns OK without generating
	 * anything.
	 */
	public IStatus generateGCEConfiguration(IProgressMonitor monitor) {
		monitor.beginTask("ASim - GCE Configuration", 2);
		IStatus status = Status.OK_STATUS;

		if (tp.getTargetType() == TargetTypeEnum.Automatic || tp.getTargetType() == TargetTypeEnum.Debug) {
			String componentName = FileManagement.getProperty(tp.getProject(), "SIMULATED_COMPONENT");
			Object o = null;

			// The SIMULATED_COMPONENT path is tried as an application component, then a
			// sensor-actuator component type, then a composition.
			o = ModelAnalysis.eINSTANCE.findApplicationSoftwareComponent(tp.getProject(), componentName);
			if (o == null) {
				o = ModelAnalysis.eINSTANCE.findSensorActuatorSoftwareComponentType(tp.getProject(), componentName);
			}
			if (o == null) {
				o = ModelAnalysis.eINSTANCE.findComposition(tp.getProject(), componentName);
			}

			Identifiable identifiable;

			// A found element goes through ModelConfigurationGenerator, whose SWC-to-ECU mapping
			// is then used; otherwise an existing mapping with that name is looked up.
			if (o != null) {
				ModelConfigurationGenerator modelConfigurationGenerator = new ModelConfigurationGenerator(
						tp.getProject(), (Identifiable) o);
				status = modelConfigurationGenerator.generate(new SubProgressMonitor(monitor, 1));
				if (!status.isOK())
					return status;
				identifiable = modelConfigurationGenerator.getSwCompToEcuMapping();
			} else {
				identifiable = ModelAnalysis.eINSTANCE.findSwcToEcuMapping(tp.getProject(), componentName);
			}

			if (identifiable != null) {
				// The mapping leads through the system mapping and system to the top-level
				// software composition that ASimConfigurationGenerator works on.
				CompositionType ct = ((SwcToEcuMapping) identifiable).getSystemMapping().getSystem()
						.getSoftwareComposition().getSoftwareComposition();
				ASimConfigurationGenerator asimConfiguration = new ASimConfigurationGenerator(tp.getProject(), ct);
				status = asimConfiguration.generate(monitor);
				if (!status.isOK())
					return status;
			} else {
				SystemUtil.err
						.println("ERROR: Target Component not found.\nThe project is not correctly loaded. If"
								+ " \"Loading Project...\" does not start immediately, please switch to an AUTOSAR view"
								+ " and select your simulation project or close and re-open simulation project.");
				// The error is printed to the console and also shown in a dialog, whose result
				// becomes the returned status.
				return SystemUtil
						.aSimErrorDialog(
								"Target Component not found.\nThe project is not correctly loaded. "
										+ "If \"Loading Project...\" does not start immediately, please switch to an AUTOSAR view "
										+ "and select your simulation project or close and re-open simulation project.",
								null);
			}
		}

		return status;
	}

	public IStatus generateCConfiguration(IProgressMonitor monitor) {
		IStatus status = Status.OK_STATUS;

		// Interactive targets generate RTB files; any exception there becomes CANCEL.
		if (tp.getTargetType() == TargetTypeEnum.Interactive) {
			try {
				RTBFilesGenerator generator = new RTBFilesGenerator(tp.getProject());
				status = generator.generate(monitor);
				if (!status.isOK())
					return status;
			} catch (Exception e) {
				e.printStackTrace();
				return Status.CANCEL_STATUS;
			}
		} else if (tp.getTargetType() == TargetTypeEnum.Automatic || tp.getTargetType() == TargetTypeEnum.Debug) {
			String componentName = FileManagement.getProperty(tp.getProject(), "SIMULATED_COMPONENT");
			Object o = null;

			o = ModelAnalysis.eINSTANCE.findApplicationSoftwareComponent(tp.getProject(), componentName);
			if (o == null) {
				o = ModelAnalysis.eINSTANCE.findSensorActuatorSoftwareComponentType(tp.getProject(), componentName);
			}
			// When a component is found, its composition is searched under "/ASim_pkg/" plus its
			// short name; if that lookup fails, SIMULATED_COMPONENT itself is tried as a
			// composition.
			if (o != null) {
				o = ModelAnalysis.eINSTANCE.findComposition(tp.getProject(),
						"/ASim_pkg/" + ((Identifiable) o).getShortName());
			}
			if (o == null) {
				o = ModelAnalysis.eINSTANCE.findComposition(tp.getProject(), componentName);
			}

			CompositionType ct = null;
			// If no composition was found, ct stays null and is passed to the generator as is.
			if (o instanceof CompositionType) {
				ct = (CompositionType) o;
			}

			StandaloneSimulationFilesGenerator generator = new StandaloneSimulationFilesGenerator(tp.getProject(), ct);
			status = generator.generate(monitor);
		}

		return status;
	}

	public IStatus compile(IProgressMonitor monitor) {
		IStatus status = Status.OK_STATUS;

		// Only Automatic and Debug targets are compiled; others return OK.
		if (tp.getTargetType() == TargetTypeEnum.Automatic || tp.getTargetType() == TargetTypeEnum.Debug)
			status = StandaloneCompiler.eINSTANCE.compile(tp.getProject(), new SubProgressMonitor(monitor, 1));

		return status;
	}

	private IStatus preValidateProject(IProject project, IProgressMonitor monitor) {
		monitor.beginTask("ASim - ModelValidation", 1);
		SystemUtil.out.print("\nModel Validation...");

		// On invalid models the user decides: yes continues with OK, no returns CANCEL.
		if (!ModelAnalysis.eINSTANCE.validateProject(project)) {
			SystemUtil.err.println("ERROR");

			if (SystemUtil.eINSTANCE.openQuestionDialog("ASim - Validation",
					"Your project contains errors.\nDo you want to launch the simulation "
							+ "(ASim could failed)")) {
				SystemUtil.out.println("Errors are ignored - OK");
				return Status.OK_STATUS;
			}
			return Status.CANCEL_STATUS;
		}
		SystemUtil.out.println("OK\n");
		monitor.done();
		return Status.OK_STATUS;
	}
}
