package core.autosar30;

import autosar3x.ecucdescription.EcuConfiguration;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.swcomponent.components.ServiceComponentType;
import autosar3x.system.swmapping.SwcToEcuMapping;

import com.geensoft.cdt.project.CDTProjectManager;

import core.autosar30.configuration.ModelConfigurationGenerator;
import core.autosar30.configuration.ModulesConfigurationGenerator;
import core.autosar30.generation.SourceFilesGenerator;
import core.common.builder.ASimBuilder;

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

/**
 * Coordinates the whole generation process of a target: initial generation, regeneration or refresh after an
 * Autosar file modification. The goal is to apply each generation step only once to generate the target. The
 * generation steps are execution of the GCE and generation of the C configuration.
 */
public class GenerateTarget extends WorkspaceJob {

  /** The operations to apply on the target */
  private Set<String> operations;

  /** The pending operations of each project, kept across jobs */
  private static final Map<IProject, Set<String>> pendingOperations= Collections.synchronizedMap(new HashMap<IProject, Set<String>>());

  /** Current simulation project */
  private IProject project;

  /** The builder that knows the changed resource. */
  private ASimBuilder builder;

  /**
   * Creates an Auto-configuration job. Starts the job to update the target on demand if required.
   * 
   * @param project
   *          the current simulation project
   * @param builder
   *          link to the project builder that knows the changed resources
   */
  public GenerateTarget(IProject project, ASimBuilder builder) {
    super("ASim");

    this.project= project;
    this.builder= builder;
    this.operations= pendingOperations.computeIfAbsent(project, key -> Collections.synchronizedSet(new HashSet<String>()));
  }

  /**
   * Executes in the workspace the target generation or modification as needed : Autosar file modification, initial
   * generation, or cleaning. <br>
   * The generation of the target proceeds in three steps:
   * <ol>
   * <li>Get the needed operations according to the nature of the trigger.
   * <li>Do the needed operations.
   * <li>Finalize the generation.
   * </ol>
   * 
   * @param monitor
   *          the progress monitor
   * @return the status of the job
   * @exception CoreException
   *              Fatal problem, operation not executed
   */
  @Override
  public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
    monitor.beginTask("ASim", 3);

    IStatus status= preGenerateTarget(monitor);
    if (!status.isOK()) {
      monitor.done();
      // Every failing step is reported as CANCEL_STATUS; the step's own status is not returned
      // from the job.
      return Status.CANCEL_STATUS;
    }

    // There may be nothing to do.
    if (operations.isEmpty()) {
      // Reached when regeneration is disabled, when there is no builder and the target already
      // exists, or when the delta held no relevant Autosar change.
      SystemUtil.out.println("Nothing to configure for project " + project.getName());
      return Status.OK_STATUS;
    }

    status= generateTarget(monitor);
    if (!status.isOK()) {
      monitor.done();
      return Status.CANCEL_STATUS;
    }

    status= postGenerateTarget(monitor);
    if (!status.isOK()) {
      monitor.done();
      return Status.CANCEL_STATUS;
    }
    monitor.done();

    return status;
  }

  /**
   * Prepares the generation by determining the needed operations to bring the target in the expected state.
   * 
   * @param monitor
   *          the progress monitor
   * @return the status of the job
   */
  public IStatus preGenerateTarget(IProgressMonitor monitor) {
    // Show the standard console.
    SystemUtil.eINSTANCE.showConsoleByName("Standard console");

    // Analyse the reason of the regeneration/first generation and
    // get the operations to do.
    String date= SystemUtil.eINSTANCE.date("yyyy.MM.dd hh:mm:ss");
    SystemUtil.out.println("\n***** " + date + " ASim - Configuration of Target for project "
        + project.getName() + " *****");
    // operations is kept per project and shared by its GenerateTarget instances. Steps are added here
    // and removed only after they succeed, so a step that failed stays pending for the next run.
    getNeededOperations(operations, builder);

    return Status.OK_STATUS;
  }

  /**
   * Perform the target regeneration. Executes first the GCE configuration and second the
   * C configuration.
   * 
   * @param monitor
   *          the progress monitor
   * @return the status of the job
   */
  private IStatus generateTarget(IProgressMonitor monitor) {
    IStatus status= Status.OK_STATUS;

    // Generating the GCE configuration.
    if (operations.contains("GCEConfiguration")) {
      // The GCE step must run before the C step because it stores the ECU_CONFIGURATION property
      // that generateCConfiguration reads back.
      status= generateGCEConfiguration(new SubProgressMonitor(monitor, 1));
      if (!status.isOK()) {
        return status;
      }
      // The step is removed only after success. When the GCE step fails, the C step is not
      // attempted and both stay queued.
      operations.remove("GCEConfiguration");
    }

    // Generating the C configuration.
    if (operations.contains("CConfiguration")) {
      status= generateCConfiguration(new SubProgressMonitor(monitor, 1));
      if (!status.isOK()) {
        return status;
      }
      operations.remove("CConfiguration");
    }

    return status;
  }

  /**
   * Finalizes the generation; currently there is nothing to do.
   * 
   * @param monitor
   *          the progress monitor
   * @return the status of the job
   */
  private IStatus postGenerateTarget(IProgressMonitor monitor) {

    return Status.OK_STATUS;
  }

  /**
   * Determines the operation to apply on the target to bring the target in the expected state.<br>
   * The following rules apply :
   * <ul>
   * <li>If regeneration is disabled, nothing is done.
   * <li>Without builder, everything is generated if the target is not generated yet.
   * <li>On a clean command, everything is generated.
   * <li><i><b>Source project</b></i>: if an Autosar file of a referenced project has been changed:
   * <ul>
   * <li>If nothing has been changed manually before in the simulation project, applies the GCE and the
   * C configuration.
   * <li>If there are previous manual changes, applies the GCE only if the configuration must be overwritten,
   * and the C configuration.
   * </ul>
   * <li><i><b>Simulation project</b></i>: if an Autosar file of the simulation project has been changed, just
   * ask for the C configuration.
   * </ul>
   * 
   * @param operations
   *          the operations
   * @param builder
   *          the builder the project reference
   */
  private void getNeededOperations(Set<String> operations, ASimBuilder builder) {

    // If the option "Disable Regeneration" is checked, do nothing.
    if ("true".equals(FileManagement.getProperty(project, "DISABLE_REGENERATION"))) {
      // Clearing also drops steps left pending by an earlier failed run.
      SystemUtil.out.println("\"Disable Regeneration\" option is checked, the model will not be regenerated even if needed.");
      operations.clear();
      return;
    }

    // Without builder, generate only if the target is not generated yet.
    if (builder == null) {
      // Without a builder, nothing is queued once the target exists, even if sources changed.
      if (!CDTProjectManager.eINSTANCE.isTargetGenerated(project)) {
        operations.add("GCEConfiguration");
        operations.add("CConfiguration");
      }
      return;
    }

    // Click on clean in the "Project" menu.
    if (builder.isCleanCommand()) {
      // Both flags are reset so that the next build is not handled as a clean again.
      builder.eraseCleanCommand();
      builder.eraseFullBuildCommand();
      operations.add("GCEConfiguration");
      operations.add("CConfiguration");
      // The collected delta is discarded because everything is regenerated anyway.
      builder.clearResources();
      return;
    }

    // Otherwise determine if the delta file changes impose to reapply a specific operations
    boolean autosarFileInAutosarSourceProjectHasChanged= false;
    boolean autosarFileInASimProjectHasChanged= false;

    // Build a set of the locations of the non-linked changed resources, to avoid
    // counting twice a workspace file and a linked file pointing to the same
    // Autosar file.
    Set<IPath> locations= new HashSet<IPath>();

    // Only non-linked resources are recorded. A linked file whose location is in this set is the
    // same Autosar file seen through the link.
    for (IResource resource : builder.getResources().keySet()) {
      if (!resource.isLinked()) {
        locations.add(resource.getLocation());
      }
    }

    // Collect the list of the projects referenced by the simulation project
    // to be able to check if a delta belongs to one of these projects.
    List<IProject> referencedProjects= Arrays.asList(ProjectManagement.eINSTANCE.getReferencedProjects(project));

    // Analyse the delta to determine what has changed.
    for (IResource resource : builder.getResources().keySet()) {
      if (resource instanceof IFile) {
        IFile file= (IFile) resource;
        // Only files the metamodel registry recognizes as an Autosar release count; every other
        // changed file is ignored.
        if (MetaModelDescriptorRegistry.INSTANCE.getDescriptor(file) instanceof AutosarReleaseDescriptor) {
          if (file.isLinked() && locations.contains(file.getLocation())) {
            // Ignore the delta of the linked Autosar file if the same
            // location is already among the changed resources.
            continue;
          }

          // Referenced projects are checked first. A file in neither a referenced project nor the
          // simulation project is ignored.
          if (referencedProjects.contains(resource.getProject())) {
            // A "Source" project has been changed.
            autosarFileInAutosarSourceProjectHasChanged= true;
            continue;
          } else if (project.equals(resource.getProject())) {
            // The simulation project has been changed with an
            // Autosar file. It is assumed that the user has
            // done changes manually.
            FileManagement.setProperty(project, "GCE_MANUAL_CONFIGURATION", "true");
            autosarFileInASimProjectHasChanged= true;
            continue;
          }
        }
      }
    }

    // Determine the operations to be applied...
    // get the flag telling if the configuration has been changed manually.
    String gceManualConfiguration= FileManagement.getProperty(project, "GCE_MANUAL_CONFIGURATION");

    // A source-project change takes priority. If the same delta also touched the simulation
    // project, the manual flag was just set above, so the overwrite question applies.
    if (autosarFileInAutosarSourceProjectHasChanged) {
      if ("true".equals(gceManualConfiguration)) {
        // The user has made previous changes in the Autosar model files
        // of the simulation project. Only run the GCE if the configuration
        // must be overwritten.
        if (SystemUtil.eINSTANCE.mustOverwriteConfiguration(project)) {
          operations.add("GCEConfiguration");
          // Resetting the flag after an accepted overwrite means a later source change with no
          // manual edit in between queues both steps again without the overwrite check.
          FileManagement.setProperty(project, "GCE_MANUAL_CONFIGURATION", "false");
        }
        // Properties changed. We must do the configuration.
        operations.add("CConfiguration");
      } else {
        // The Autosar model files of the Source projects have been changed.
        // So, we must redo the whole chain of operation.
        operations.add("GCEConfiguration");
        operations.add("CConfiguration");
      }
    } else if (autosarFileInASimProjectHasChanged) {
      // An Autosar file of the simulation project has been changed: only redo the C configuration.
      operations.add("CConfiguration");
    }

    // Every path that analyses the delta clears it, so the same changes are not counted again by
    // the next job.
    builder.clearResources();
  }

  /**
   * Generates the target architecture by processing on the system model. First, configure the model for the
   * simulated component. Second, select the connected service components and generate the Autosar modules
   * configuration.
   * 
   * @param monitor
   *          the progress monitor
   * @return the status of the job
   */
  public IStatus generateGCEConfiguration(IProgressMonitor monitor) {
    // Two work units: one for the model configuration and one for the modules configuration. When
    // no component is found, only the second is used.
    monitor.beginTask("ASim - GCE Configuration", 2);

    SystemUtil.out.println("\n***** GCE Configuration *****");

    // Get the target in the provided Autosar file.
    String componentName= FileManagement.getProperty(project, "SIMULATED_COMPONENT");

    // Try to find a component matching by name the simulated component.
    Object component= ModelAnalysis.eINSTANCE.findApplicationSoftwareComponent(project, componentName);
    // Lookup order is application component, then sensor/actuator type, then composition; the
    // first match by name wins.
    if (component == null) {
      component= ModelAnalysis.eINSTANCE.findSensorActuatorSoftwareComponentType(project, componentName);
    }
    if (component == null) {
      component= ModelAnalysis.eINSTANCE.findComposition(project, componentName);
    }

    Identifiable swCompToEcuMapping;

    if (component != null) {
      // Generate the model configuration for the component.
      ModelConfigurationGenerator modelConfigurationGenerator= new ModelConfigurationGenerator(project,
          (Identifiable) component);
      IStatus status= modelConfigurationGenerator.generate(new SubProgressMonitor(monitor, 1));
      if (!status.isOK()) {
        return status;
      }
      swCompToEcuMapping= modelConfigurationGenerator.getSwCompToEcuMapping();
    } else {
      // No component found: look up the SwcToEcuMapping directly.
      swCompToEcuMapping= ModelAnalysis.eINSTANCE.findSwcToEcuMapping(project, componentName);
    }

    // Reached when neither the model generator nor the direct lookup yields a mapping for the
    // SIMULATED_COMPONENT name.
    if (swCompToEcuMapping == null) {
      SystemUtil.err.println("ERROR\nTarget Component not found.\n" +
          "The project is not correctly loaded. If \"Loading Project...\" does not start immediately, please "
          + "switch to an AUTOSAR view and select your simulation project or close and re-open simulation project.");
      return SystemUtil.aSimErrorDialog("Target Component not found.\n" +
          "The project is not correctly loaded. If \"Loading Project...\" does not start immediately, please "
          + "switch to an AUTOSAR view and select your simulation project or close and re-open simulation project.", null);
    }

    // Find the service components connected to the mapping.
    List<ServiceComponentType> connectedServiceComponents=
        ModelAnalysis.eINSTANCE.findConnectedServiceComponents(project, (SwcToEcuMapping) swCompToEcuMapping);

    // Generate the services configuration.
    ModulesConfigurationGenerator modulesConfigurationGenerator=
        new ModulesConfigurationGenerator(project, (SwcToEcuMapping) swCompToEcuMapping, connectedServiceComponents);
    IStatus status= modulesConfigurationGenerator.generate(new SubProgressMonitor(monitor, 1));
    if (!status.isOK()) {
      return status;
    }

    // Get an ECU configuration and put its full qualified name in a property.
    EcuConfiguration ecuConfiguration=
        modulesConfigurationGenerator.ecuConfigurationGenerator.getEcuConfiguration();
    String EcuConfigurationName= ModelAnalysis.eINSTANCE.getFullyQualifiedName(ecuConfiguration);
    // This property links the two steps across jobs. It is only rewritten when the GCE step runs,
    // so a C-only run uses the name stored by the last GCE run.
    FileManagement.setProperty(project, "ECU_CONFIGURATION", EcuConfigurationName);

    // Register the service components as list of macros to compile with.
    String servicesMacros= ModelAnalysis.eINSTANCE.getServicesMacros(connectedServiceComponents);
    // Stored as a property so that later compilation can use the macros of the connected service
    // components.
    FileManagement.setProperty(project, "BSW_MACROS", servicesMacros);

    monitor.done();

    return Status.OK_STATUS;
  }

  /**
   * Generates the source files from the ECU configuration and its first SW mapping.
   * 
   * @param monitor
   *          the progress monitor
   * @return the status of the job
   */
  public IStatus generateCConfiguration(IProgressMonitor monitor) {
    SystemUtil.out.println("\n***** C Configuration *****");

    // Find the configuration element matching the target.
    String ecuConfigurationName= FileManagement.getProperty(project, "ECU_CONFIGURATION");
    EcuConfiguration ecuConfiguration=
        ModelAnalysis.eINSTANCE.findEcuConfiguration(project, ecuConfigurationName);
    // Fails if the model is not loaded or the stored name no longer matches an ECU configuration
    // in the project.
    if (ecuConfiguration == null) {
      SystemUtil.err.println("ERROR: EcuConfiguration not found.\n" +
          "The project is not correctly loaded. If \"Loading Project...\" does not start immediately, please "
          + "switch to an AUTOSAR view and select your simulation project or close and re-open simulation project.");
      return SystemUtil.aSimErrorDialog("EcuConfiguration not found.\n" +
          "The project is not correctly loaded. If \"Loading Project...\" does not start immediately, please "
          + "switch to an AUTOSAR view and select your simulation project or close and re-open simulation project.", null);
    }

    // Get the first SW mapping of the ECU extract.
    SwcToEcuMapping swcToEcuMapping=
        (SwcToEcuMapping) ecuConfiguration.getEcuExtract().getMapping().getSwMappings().get(0);

    // Generate source files.
    SourceFilesGenerator generateSourceFiles=
        new SourceFilesGenerator(project, ecuConfigurationName, swcToEcuMapping);
    return generateSourceFiles.generate(monitor);
  }
}
