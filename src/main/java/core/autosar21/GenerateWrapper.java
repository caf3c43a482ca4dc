/*
 * Runs one ASim wrapper build for a project as an Eclipse workspace job. It decides which of three
 * steps the project needs (module configuration generation, C simulation file generation,
 * compilation), runs them in that fixed order, then copies target-specific outputs and reports
 * which workspace resources changed. runInWorkspace drives preGenerateWrapper, generateWrapper and
 * postGenerateWrapper in turn, and a non-OK status from any of them ends the job with a cancel
 * status. The steps still to do live in a static per-project set shared by every job for that
 * project, so steps that fail stay queued for the next run. Resource modification stamps are
 * snapshotted before and after generation, and the differing ones are handed to the project's
 * ASimWrapperBuilder.
 */
package core.autosar21;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.composition.CompositionType;
import autosar21.system.swmapping.SwCompToEcuMapping;

import com.geensoft.cdt.project.CDTProjectManager;

import core.autosar21.configuration.ModelConfigurationGenerator;
import core.autosar21.configuration.modules.ASimConfigurationGenerator;
import core.autosar21.generation.RTBFilesGenerator;
import core.autosar21.generation.StandaloneSimulationFilesGenerator;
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

import util.autosar21.ModelAnalysis;
import util.common.FileManagement;
import util.common.ProjectManagement;
import util.common.SystemUtil;
import util.common.TargetParameters;
import util.common.TargetTypeEnum;

public class GenerateWrapper extends WorkspaceJob {

  /**
   * Kept per project across jobs. An operation is removed only after it succeeds, so a failed step
   * and the steps after it stay queued for that project's next run.
   */
  private static final Map<IProject, Set<String>> pendingOperations = Collections.synchronizedMap(new HashMap<IProject, Set<String>>());
  /**
   * This is the shared set taken from pendingOperations, not a per-job copy, so two jobs on the
   * same project add to and remove from the same set.
   */
  private Set<String> operations;
  private TargetParameters      tp;
  /**
   * Filled by preGenerateWrapper and compared in postGenerateWrapper; it stays null until
   * preGenerateWrapper has run, so the post phase depends on that call order.
   */
  private Map<IResource, Long>  resourcesPreGen;

  public GenerateWrapper(TargetParameters targetParameters) {
    super("ASim");
    this.tp = targetParameters;
    // computeIfAbsent creates the project's set only on first use; later jobs for the same project
    // reuse it, including any operations a failed run left behind.
    this.operations = pendingOperations.computeIfAbsent(tp.getProject(), key -> Collections.synchronizedSet(new HashSet<String>()));
  }

  /**
   * Whatever non-OK status a phase returns, the caller receives Status.CANCEL_STATUS instead of
   * the phase's own error status.
   */
  public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
    monitor.beginTask("ASim", 3);
    IStatus status;

    status = preGenerateWrapper(monitor);
    if (!status.isOK()) {
      monitor.done();
      return Status.CANCEL_STATUS;
    }

    // When planning queues no step, the job ends with OK before generation and the post phase, so
    // nothing is copied and no changed resources are reported.
    if (operations.isEmpty()) {
      SystemUtil.out.println("Nothing to build for project " + tp.getProject().getName());
      return Status.OK_STATUS;
    }

    status = generateWrapper(monitor);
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

    return status;
  }

  /**
   * Plans the run: optional model validation, storing the simulation settings, computing the
   * needed operations, snapshotting resources, then checking scenario links. Only validation and
   * scenario linking can make it return a non-OK status.
   */
  public IStatus preGenerateWrapper(IProgressMonitor monitor) throws CoreException {
    SystemUtil.eINSTANCE.showConsoleByName("Standard console");
    IStatus status = Status.OK_STATUS;

    String date = SystemUtil.eINSTANCE.date("yyyy.MM.dd hh:mm:ss");
    SystemUtil.out.println("\n***** " + date + " ASim - " + tp.getTargetType().name() + " simulation - " + "Build of Wrapper for project " + tp.getProject().getName() + " *****");

    // A failed validation still lets the user continue; only a refusal cancels the job.
    if (tp.getValidateModel()) {
      status = preValidateProject(tp.getProject(), new SubProgressMonitor(monitor, 1));
      if (!status.isOK()) { return status; }
    }

    // The returned flag tells whether the stored launch settings changed; on its own it can queue
    // CConfiguration and Compile.
    boolean launchConfigHasChanged = SystemUtil.eINSTANCE.setSimulationProperties(tp.getProject(), tp.getTargetType(), tp.getRtrtEnable(), tp.getLogDirectory(), tp.getLogEnable(), tp.getDefaultFileName(), tp.getScenarioCMatrix(), tp.getScenarioIsnMatrix(), tp.getScenarioIsnMap());
    ASimWrapperBuilder builder = ProjectManagement.eINSTANCE.getASimWrapperBuilder(tp.getProject());

    // A null builder sends planning into the first branch of getNeededOperations.
    getNeededOperations(operations, builder, launchConfigHasChanged, tp.getTargetType());

    //ScenarioConfiguration ASim: Scenarios link verification
    resourcesPreGen = getAllResources(tp.getProject());
    // The snapshot just above is taken before scenario linking, so any resource the linking adds
    // or modifies is also reported as locally changed after generation.
    status = FileManagement.scenariosLink(tp.getProject(), tp.getTargetType(), tp.getScenarioCMap(), tp.getScenarioIsnMap(), monitor);
    if (!status.isOK()) { return status; }

    return status;
  }

  /**
   * Runs the queued steps in the fixed order GCEConfiguration, CConfiguration, Compile, whatever
   * order the set holds them in. A step leaves the set only after it returns OK. The first failure
   * returns at once, so that step and all later queued ones remain for the next run. Example: with
   * all three queued and CConfiguration failing, only GCEConfiguration is removed.
   */
  private IStatus generateWrapper(IProgressMonitor monitor) {
    IStatus status = Status.OK_STATUS;
    if (operations.contains("GCEConfiguration")) {
      status = generateGCEConfiguration(new SubProgressMonitor(monitor, 1));
      if (!status.isOK()) { return status; }

      operations.remove("GCEConfiguration");
    }

    if (operations.contains("CConfiguration")) {
      status = generateCConfiguration(new SubProgressMonitor(monitor, 1));
      if (!status.isOK()) { return status; }

      operations.remove("CConfiguration");
    }

    if (operations.contains("Compile")) {
      // compile receives the parent monitor itself and takes its own one-unit sub-monitor from it.
      status = compile(monitor);
      if (!status.isOK()) { return status; }

      operations.remove("Compile");
    }

    return status;
  }

  /**
   * Copies target-specific outputs, then refreshes the workspace and records what changed since
   * the first snapshot. Copy failures are only printed, so this phase returns OK unless refreshing
   * or visiting resources throws.
   */
  private IStatus postGenerateWrapper(IProgressMonitor monitor) throws CoreException {

    // For Catia, two files from the project's Targets/Catia/bin go into the configured target
    // directory, which is created first when missing.
    if (tp.getTargetType() == TargetTypeEnum.Catia) {
      File folder = new File(tp.getTargetDirectory());
      if (!folder.exists()) {
        folder.mkdirs();
      }
      try {
        FileManagement.copyFile(tp.getProject().getLocation() + "/Targets/Catia/bin/Files.xml", tp.getTargetDirectory() + "/Files.xml");
        FileManagement.copyFile(tp.getProject().getLocation() + "/Targets/Catia/bin/RTB_autosar_model.dll", tp.getTargetDirectory() + "/RTB_autosar_model.dll");
      } catch (IOException e) {
        e.printStackTrace();
      }

    }
    else if (tp.getTargetType() == TargetTypeEnum.Interactive) {
      try {
        String component = FileManagement.getProperty(tp.getProject(), "SIMULATED_COMPONENT");
        // Keeps the text after the last slash. With no slash, lastIndexOf gives -1 and the whole
        // value is used; for example, "/pkg/Comp" gives "Comp".
        String componentName = component.substring(component.lastIndexOf("/") + 1);

        // This per-component folder receives both the built target file and its library archive.
        File folder = new File(tp.getProject().getLocation() + "/Targets/Interactive/bin/" + componentName + "/clib/msw");
        if (!folder.exists()) {
          folder.mkdirs();
        }

        IFile target = CDTProjectManager.eINSTANCE.getTargetFile(tp.getProject());
        IPath location = target.getLocation();
        // The target file keeps its own name in the copy.
        FileManagement.copyFile(location.toPortableString(), tp.getProject().getLocation() + "/Targets/Interactive/bin/" + componentName + "/clib/msw/" + target.getName());

        // Construction lib library file location
        String libFile = location.removeLastSegments(1) + "/lib" + target.getName().substring(0, target.getName().length() - 4) + ".a";
        // The archive sits next to the target and is named after the target's name without its
        // extension, as the toolchain configuration names it. Example: "Sim.dll" gives "libSim.a",
        // copied as "libComp.a".
        FileManagement.copyFile(libFile, tp.getProject().getLocation() + "/Targets/Interactive/bin/" + componentName + "/clib/msw/lib" + componentName + ".a");

      } catch (Exception e) {
        e.printStackTrace();
      }
    }


    // The copies above go through file-system paths, so the workspace is refreshed before the
    // second snapshot; without this, new files and their new stamps would not be visible to
    // getAllResources.
    tp.getProject().refreshLocal(IResource.DEPTH_INFINITE, monitor);

    Map<IResource, Long> resourcesPostGen = getAllResources(tp.getProject());
    // Only resources that are new or carry a different stamp are kept; resources that existed only
    // in the first snapshot are not reported.
    Map<IResource, Long> localChangedRes = findLocalChangedRes(resourcesPreGen, resourcesPostGen);

    ASimWrapperBuilder aSimWrapperBuilder = ProjectManagement.eINSTANCE.getASimWrapperBuilder(tp.getProject());
    // Without a builder, the computed change set is dropped.
    if (aSimWrapperBuilder != null) {
      aSimWrapperBuilder.setLocalChangedResources(localChangedRes);
    }

    return Status.OK_STATUS;
  }

  /**
   * The visitor returns true for every resource, so the whole tree is walked, the project itself
   * included, mapping each resource to its current modification stamp.
   */
  private Map<IResource, Long> getAllResources(IProject project) throws CoreException {
    final Map<IResource, Long> resources = new HashMap<IResource, Long>();
    project.accept(new IResourceVisitor() {
        public boolean visit(IResource resource) throws CoreException {
        resources.put(resource, resource.getModificationStamp());
        return true;
        }
        });
    return resources;
  }

  /**
   * Reports each resource of the second snapshot that is missing from the first or whose stamp
   * differs. Example: pre {A:5, B:7} and post {A:5, B:9, C:1} give {B:9, C:1}.
   */
  private Map<IResource, Long> findLocalChangedRes(Map<IResource, Long> resourcesPreGen, Map<IResource, Long> resourcesPostGen) {

    Map<IResource, Long> localChangedResources = new HashMap<IResource, Long>();
    Boolean detected;
    Long preStamp, postStamp;

    for (IResource postRes : resourcesPostGen.keySet()) {
      postStamp = resourcesPostGen.get(postRes);
      detected = false;
      for (IResource preRes : resourcesPreGen.keySet()) {
        if (preRes.equals(postRes)) {
          detected = true;
          preStamp = resourcesPreGen.get(preRes);
          // Stamps are boxed Long values, so equals compares the numbers, where == would compare
          // object identity.
          if (!preStamp.equals(postStamp)) {
            localChangedResources.put(postRes, postStamp);
          }
          break;
        }
      }
      if (!detected) {
        localChangedResources.put(postRes, postStamp);
      }
    }

    return localChangedResources;
  }

  /**
   * These operations which are generated in getNeededOperations must be done in order
   * ASim
   * <ul>
   * <li>GCEConfiguration
   * <li>CConfiguration
   * <li>Compile
   * </ul>
   */
  private void getNeededOperations(Set<String> operations, ASimWrapperBuilder builder, boolean launchConfigurationHasChanged, TargetTypeEnum targetType ) {
    // Without a builder, a launch-settings change queues CConfiguration and Compile, and
    // Interactive, Automatic and Debug targets queue all three steps anyway; other target types
    // get only what the settings change added.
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
    } else if (builder.isCleanCommand() || builder.isFullBuildCommand()) {
      // cleaned / full builded by the user
      builder.eraseCleanCommand();
      // Both flags are erased so that only this run is a full one; later runs plan from recorded
      // resources unless the user cleans or fully builds again.
      builder.eraseFullBuildCommand();

      operations.add("GCEConfiguration");
      operations.add("CConfiguration");
      operations.add("Compile");

      // Clearing the recorded resources stops changes covered by this full run from triggering
      // work again.
      builder.clearResources();

    } else {
      // *.autosar or *.c has changed
      boolean autosarFileInAutosarSourceProjectHasChanged = false;
      boolean autosarFileInASimProjectHasChanged = false;
      boolean cFileHasChanged = false;

      // Locations of the non-linked recorded resources. A linked file whose location is in this
      // set is a second view of the same file and is skipped below, so that file is not counted
      // twice.
      Set<IPath> locations = new HashSet<IPath>();
      for (IResource resource : builder.getResources().keySet()) {

        if (!resource.isLinked()) {
          locations.add(resource.getLocation());
        }
      }

      // Changed AUTOSAR files in referenced projects count as source-model changes; those in this
      // project count as local configuration changes.
      List<IProject> referencedProjects = Arrays.asList(ProjectManagement.eINSTANCE.getReferencedProjects(tp.getProject()));
      for (IResource resource : builder.getResources().keySet()) {
        if (resource instanceof IFile) {
          IFile file = (IFile) resource;
          String fileExtension = file.getFullPath().getFileExtension();
          if (tp.getProject().equals(resource.getProject())) {
            if (fileExtension != null && ("c".equalsIgnoreCase(fileExtension) || "h".equalsIgnoreCase(fileExtension))) {
              // Only C sources and headers whose full path contains "<project name>/Scenarios"
              // queue Compile; other C files in the project do not.
              if (file.getFullPath().toPortableString().contains(tp.getProject().getName() + "/Scenarios")) {
                operations.add("Compile");
              }
            }
          }

          // AUTOSAR model files are recognised by their meta-model descriptor, not by their file
          // extension.
          if (MetaModelDescriptorRegistry.INSTANCE.getDescriptor(file) instanceof AutosarReleaseDescriptor) {
            if (file.isLinked()) {
              if (locations.contains(file.getLocation())) {
                // there is a non linked and linked versions of the file
                // the linked version is ignored.
                continue;
              }
            }

            if (referencedProjects.contains(resource.getProject())) {
              autosarFileInAutosarSourceProjectHasChanged = true;
              continue;
            }

            if (tp.getProject().equals(resource.getProject())) {
              // The property stays "true" across runs, and the branch below reads it to ask before
              // regenerating the module configuration on a later source-model change.
              FileManagement.setProperty(tp.getProject(), "GCE_MANUAL_CONFIGURATION", "true");

              autosarFileInASimProjectHasChanged = true;
              continue;
            }
          }
        }
      }

      // Only the first matching branch applies, from the widest change downward. Example: a
      // changed source model, the flag "true" and the user declining keep the existing module
      // configuration but still queue CConfiguration and Compile.
      String gceManualConfiguration = FileManagement.getProperty(tp.getProject(), "GCE_MANUAL_CONFIGURATION");
      if (autosarFileInAutosarSourceProjectHasChanged && "true".equals(gceManualConfiguration)) {
        // one file of the configuration has changed
        // ask the user for the overwriting configuration
        // The flag is cleared only when the user chose to overwrite, so kept manual edits are
        // asked about again at the next source change.
        if (SystemUtil.eINSTANCE.mustOverwriteConfiguration(tp.getProject())) {
          operations.add("GCEConfiguration");
          FileManagement.setProperty(tp.getProject(), "GCE_MANUAL_CONFIGURATION", "false");
        }
        operations.add("CConfiguration");
        operations.add("Compile");
      } else if (autosarFileInAutosarSourceProjectHasChanged) {
        operations.add("GCEConfiguration");
        operations.add("CConfiguration");
        operations.add("Compile");
      } else if (autosarFileInASimProjectHasChanged || cFileHasChanged || launchConfigurationHasChanged) {
        operations.add("CConfiguration");
        operations.add("Compile");
      } else if (builder.needCompiled()) {
        // others reasons...
        operations.add("Compile");
      }

      // If the last execution failed, We recompile/regenerate everything
      if (operations.isEmpty() && (TargetTypeEnum.Automatic.equals(targetType) || TargetTypeEnum.Debug.equals(targetType))) {
        // The emptiness test sees the shared set, so steps left from a failed run also skip this
        // check. When nothing is queued and the "Standalone" build is not reported as successful,
        // all three steps are queued.
        if (!CDTProjectManager.eINSTANCE.isBuildSuccess(tp.getProject(), "Standalone")) {
          operations.add("GCEConfiguration");
          operations.add("CConfiguration");
          operations.add("Compile");
        }
      }

      // Recorded resources are cleared once they are planned; a planned step that later fails is
      // kept by the shared operations set instead.
      builder.clearResources();
    }
  }

  /**
   * Generate modules configuration
   */
  public IStatus generateGCEConfiguration(IProgressMonitor monitor) {
    // Generation happens only for Automatic and Debug targets. The component named by
    // SIMULATED_COMPONENT is looked up as an atomic component, then as a sensor/actuator
    // component, then as a composition. When one is found, a model configuration is generated and
    // its component-to-ECU mapping is used; otherwise an existing mapping of that name is looked
    // up.
    monitor.beginTask("ASim - GCE Configuration", 2);
    IStatus status = Status.OK_STATUS;

    if (tp.getTargetType() == TargetTypeEnum.Automatic || tp.getTargetType() == TargetTypeEnum.Debug) {
      String componentName = FileManagement.getProperty(tp.getProject(), "SIMULATED_COMPONENT");
      Identifiable identifiable = ModelAnalysis.eINSTANCE.findAtomicSoftwareComponentType(tp.getProject(), componentName);
      if (identifiable == null) {
        identifiable = ModelAnalysis.eINSTANCE.findSensorActuatorSoftwareComponentType(tp.getProject(), componentName);
      }

      if (identifiable == null) {
        identifiable = ModelAnalysis.eINSTANCE.findComposition(tp.getProject(), componentName);
      }

      if (identifiable != null) {
        ModelConfigurationGenerator modelConfigurationGenerator = new ModelConfigurationGenerator(tp.getProject(), identifiable);
        status = modelConfigurationGenerator.generate(new SubProgressMonitor(monitor, 1));
        if (!status.isOK()) { return status; }
        identifiable = modelConfigurationGenerator.getSwCompToEcuMapping();
      }
      else {
        identifiable = ModelAnalysis.eINSTANCE.findSwCompToEcuMapping(tp.getProject(), componentName);
      }

      // With neither a component nor a mapping, the message is printed and the error dialog's
      // status is returned, so generateWrapper stops and this step stays queued.
      if (identifiable == null) {
        SystemUtil.err.println("ERROR: Target Component not found.\nThe project is not correctly loaded. If \"Loading Project...\" does not start immediately, please switch to an AUTOSAR view and select your simulation project or close and re-open simulation project.");
        return SystemUtil.aSimErrorDialog("Target Component not found.\nThe project is not correctly loaded. If \"Loading Project...\" does not start immediately, please switch to an AUTOSAR view and select your simulation project or close and re-open simulation project.", null);
      }

      // From the mapping, the system's top-level software composition type is reached and passed
      // to the module configuration generator, which gets the whole monitor rather than a
      // sub-monitor.
      CompositionType ct = ((SwCompToEcuMapping)identifiable).getSystemMapping().getSystem().getSoftwareComposition().getSoftwareComposition();
      ASimConfigurationGenerator asimConfiguration = new ASimConfigurationGenerator(tp.getProject(), ct);
      status = asimConfiguration.generate(monitor);
      if (!status.isOK()) { return status; }
    }

    return status;
  }

  /**
   * Generate the C simulation files
   */
  public IStatus generateCConfiguration(IProgressMonitor monitor) {
    // Interactive targets use the RTB file generator and Automatic and Debug targets use the
    // standalone generator; any other target returns OK with nothing generated.
    IStatus status = Status.OK_STATUS;

    if (tp.getTargetType() == TargetTypeEnum.Interactive) {
      // An exception is printed, and the step then reports a cancel status.
      try {
        RTBFilesGenerator generator = new RTBFilesGenerator(tp.getProject());
        status = generator.generate(monitor);
        // An OK status returns here; a non-OK one falls through and is returned unchanged at the
        // end.
        if (status.isOK()) { return status; }

      } catch (Exception e) {
        e.printStackTrace();
        status = Status.CANCEL_STATUS;
      }
    }
    else if (tp.getTargetType() == TargetTypeEnum.Automatic || tp.getTargetType() == TargetTypeEnum.Debug) {
      String componentName = FileManagement.getProperty(tp.getProject(), "SIMULATED_COMPONENT");
      Identifiable identifiable = ModelAnalysis.eINSTANCE.findAtomicSoftwareComponentType(tp.getProject(), componentName);
      if (identifiable == null) {
        identifiable = ModelAnalysis.eINSTANCE.findSensorActuatorSoftwareComponentType(tp.getProject(), componentName);
      }
      
      if (identifiable != null) {
        // The found component is replaced by the composition at "/ASim_pkg/<its short name>"; for
        // example, short name "Foo" leads to "/ASim_pkg/Foo". If that lookup fails, or no
        // component was found, the next check tries a composition with the property's name.
        identifiable = ModelAnalysis.eINSTANCE.findComposition(tp.getProject(), "/ASim_pkg/" + identifiable.getShortName());
      }
      
      if (identifiable == null) {
        identifiable = ModelAnalysis.eINSTANCE.findComposition(tp.getProject(), componentName);
      }
      
      CompositionType ct = null;
      // Anything that is not a composition, null included, leaves ct null, and the generator is
      // still built and run with it.
      if (identifiable instanceof CompositionType) {
        ct = (CompositionType)identifiable;
      }
      
      StandaloneSimulationFilesGenerator generator = new StandaloneSimulationFilesGenerator(tp.getProject(), ct);
      status = generator.generate(monitor);
    }

    return status;
  }

  /* Compile */
  public IStatus compile(IProgressMonitor monitor) {
    // Only Automatic and Debug targets compile. Other targets report OK without building, so
    // Compile is still removed from the queue.
    if (tp.getTargetType() == TargetTypeEnum.Automatic || tp.getTargetType() == TargetTypeEnum.Debug) {
      return StandaloneCompiler.eINSTANCE.compile(tp.getProject(), new SubProgressMonitor(monitor, 1));
    }

    return Status.OK_STATUS;
  }

  /**
   * Returns OK when the model validates or when the user agrees to go on despite errors, and
   * CANCEL only when the user declines.
   */
  private IStatus preValidateProject(IProject project, IProgressMonitor monitor) {
    monitor.beginTask("ASim - ModelValidation", 1);
    SystemUtil.out.print("\nModel Validation...");
    if (!ModelAnalysis.eINSTANCE.validateProject(project)) {
      SystemUtil.err.println("ERROR");
      // The dialog blocks this job until the user answers.
      if (SystemUtil.eINSTANCE.openQuestionDialog("ASim - Validation", "Your project contains errors.\n" + "Do you want to launch the simulation (ASim could failed)")) {
        SystemUtil.out.println("Errors are ignored - OK");
        return Status.OK_STATUS;
      }
      else { return Status.CANCEL_STATUS; }
    }
    else {
      SystemUtil.out.println("OK\n");
    }
    monitor.done();
    return Status.OK_STATUS;
  }

}
