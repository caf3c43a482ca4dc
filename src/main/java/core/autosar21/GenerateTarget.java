package core.autosar21;

import autosar21.ecucdescription.EcuConfiguration;
import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.components.ServiceComponentType;
import autosar21.system.swmapping.SwCompToEcuMapping;

import com.geensoft.cdt.project.CDTProjectManager;

import core.autosar21.configuration.ModelConfigurationGenerator;
import core.autosar21.configuration.ModulesConfigurationGenerator;
import core.autosar21.generation.SourceFilesGenerator;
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

import util.autosar21.ModelAnalysis;
import util.common.FileManagement;
import util.common.ProjectManagement;
import util.common.SystemUtil;

/**
 * Job that works out which target steps are needed, GCE configuration and then C configuration,
 * and runs them in that order.
 */
public class GenerateTarget extends WorkspaceJob {

	// Pending operations, kept per project across jobs
	private static final Map<IProject, Set<String>> pendingOperations = Collections.synchronizedMap(new HashMap<IProject, Set<String>>());

	// List of operations
	private Set<String> operations;

	// variables
	private IProject project;
	/**
	 * Null when the job is started from the UI command. In that case only the CDT target state
	 * decides what runs.
	 */
	private ASimBuilder builder;

	/**
	 * ************************************************************************
	 * Target generation job.
	 * 
	 * @param project
	 *            the simulation project
	 * @param builder
	 *            the builder that triggered the generation, or null
	 *********************************************************************** */
	public GenerateTarget(IProject project, ASimBuilder builder) {
		
		super("ASim");
		
		this.project = project;
		this.builder = builder;
		this.operations = pendingOperations.computeIfAbsent(project, key -> Collections.synchronizedSet(new HashSet<String>()));
		
	}

	/**
	 * ************************************************************************
	 * Generate the Target files
	 * 
	 * @param monitor
	 * @return
	 ************************************************************************
	 */
	@Override
	public IStatus runInWorkspace(final IProgressMonitor monitor) throws CoreException {

		// Three units are declared. Each generation step takes one unit through a
		// SubProgressMonitor.
		monitor.beginTask("ASim", 3);

		// prepare targets generation
		IStatus status = preGenerateTarget(monitor);
		// Every step failure is turned into CANCEL_STATUS, so the caller never sees the step's own
		// error status.
		if (!status.isOK()) { monitor.done(); return Status.CANCEL_STATUS; }

		// nothing to do
		if (operations.isEmpty()) {
			// Nothing is pending, so the job ends here with OK.
			SystemUtil.out.println("Nothing to configure for project " + project.getName());
			return Status.OK_STATUS;
		}
		
		// full generation of Targets
		status = generateTarget(monitor);
		if (!status.isOK()) { monitor.done(); return Status.CANCEL_STATUS; }

		// terminate targets generation
		status = postGenerateTarget(monitor);
		if (!status.isOK()) { monitor.done(); return Status.CANCEL_STATUS; }

		monitor.done();
		return status;
	}

	/**
	 * ************************************************************************
	 * Open console and analyze the operations to perform
	 * 
	 * @param monitor
	 ************************************************************************
	 */
	public IStatus preGenerateTarget(IProgressMonitor monitor) {

		// Ouvre la console
		SystemUtil.eINSTANCE.showConsoleByName("Standard console");

		// information message
		String date = SystemUtil.eINSTANCE.date("yyyy.MM.dd hh:mm:ss");
		SystemUtil.out.println("\n***** " + date + " ASim - Configuration of Target for project " + project.getName() + " *****");

		// analyze operations to perform
		getNeededOperations(operations, builder);

		// Always OK. Failures inside the analysis do not stop the job.
		return Status.OK_STATUS;
	}

	/**
	 * ************************************************************************
	 * Operations are GCEConfiguration, CConfiguration
	 * 
	 * @param monitor
	 * @return
	 ************************************************************************
	 */
	private IStatus generateTarget(IProgressMonitor monitor) {

		// Stays OK when neither operation is listed.
		IStatus status = Status.OK_STATUS;

		// GCE configuration must come first because it stores the ECU_CONFIGURATION property that
		// generateCConfiguration reads.
		if (operations.contains("GCEConfiguration")) {
			status = generateGCEConfiguration(new SubProgressMonitor(monitor, 1));
			if (!status.isOK()) { return status; }
			// An operation is removed only after it succeeds. Because the set is kept per project,
			// a failed one stays pending for the next job of that project.
			operations.remove("GCEConfiguration");
		}

		if (operations.contains("CConfiguration")) {
			status = generateCConfiguration(new SubProgressMonitor(monitor, 1));
			if (!status.isOK()) { return status; }
			operations.remove("CConfiguration");
		}

		return status;
	}

	/**
	 * ************************************************************************
	 * target specific post-generation operations
	 * 
	 * @param monitor
	 * @return
	 ************************************************************************
	 */
	private IStatus postGenerateTarget(IProgressMonitor monitor) {

		return Status.OK_STATUS;
	}

	/**
	 * ************************************************************************
	 * List the operations to be performed based on previous analysis
	 * 
	 * @param operations
	 * @param builder
	 ************************************************************************
	 */
	private void getNeededOperations(Set<String> operations, ASimBuilder builder) {

		// special User solicitation
		String disableRegeneration = FileManagement.getProperty(project, "DISABLE_REGENERATION");
		// Only the exact value "true" disables regeneration. It also drops operations left over
		// from an earlier run.
		if ("true".equals(disableRegeneration)) {
			SystemUtil.out.println("\"Disable Regeneration\" option is checked, the model will not be regenerated even if needed.");
			operations.clear();
			return;
		}

		// When generating directly from command UI
		if (builder == null) {
			// From the UI, both steps are queued only when the CDT target has not been generated
			// yet. Otherwise nothing is added.
			boolean isTargetGenerated = CDTProjectManager.eINSTANCE.isTargetGenerated(project);
			if (!isTargetGenerated) { 
				operations.add("GCEConfiguration");
				operations.add("CConfiguration");
			}
			return;
		}

		// if it is a clean command, all operation will be executed
		if (builder.isCleanCommand()) {

			// The clean and full-build flags are reset and recorded changes are dropped, because
			// everything is regenerated anyway.
			builder.eraseCleanCommand();
			builder.eraseFullBuildCommand();
			operations.add("GCEConfiguration");
			operations.add("CConfiguration");
			builder.clearResources();
			return;
		}

		boolean autosarFileInAutosarSourceProjectHasChanged = false;
		boolean autosarFileInASimProjectHasChanged = false;

		// get the location files of each IResource
		Set<IPath> locations = new HashSet<IPath>();
		// These are the locations of changed non-linked resources. A linked file pointing at one
		// of them is skipped below, so the change is counted once, through the original.
		for (IResource res : builder.getResources().keySet()) { if (!res.isLinked()) { locations.add(res.getLocation()); } }

		// for each changed resource, find where it comes from
		List<IProject> referencedProjects = Arrays.asList(ProjectManagement.eINSTANCE.getReferencedProjects(project));
		for (IResource res : builder.getResources().keySet()) {

			// only work with files
			if (!(res instanceof IFile)) continue;
			IFile file = (IFile) res;

			// only worry about Autosar files
			if (!(MetaModelDescriptorRegistry.INSTANCE.getDescriptor(file) instanceof AutosarReleaseDescriptor)) { continue; }

			// if a file is a Linked one and the main was triggered, do not do
			// anything
			if (file.isLinked() && locations.contains(file.getLocation())) continue;

			// If Autosar file comes from referenced project
			if (referencedProjects.contains(res.getProject())) {
				// A changed AUTOSAR file in a referenced project calls for regenerating both
				// steps, unless the configuration was edited by hand.
				autosarFileInAutosarSourceProjectHasChanged = true;
				continue;
			}
			
			// If Autosar file inside ASim project
			else if (project.equals(res.getProject())) {
				// An AUTOSAR edit inside the ASim project marks the configuration as manual, which
				// guards it against overwrite on later upstream changes.
				FileManagement.setProperty(project, "GCE_MANUAL_CONFIGURATION", "true");
				autosarFileInASimProjectHasChanged = true;
			}
		}

		// check override configuration mode
		String manualConfiguration = FileManagement.getProperty(project, "GCE_MANUAL_CONFIGURATION");

		// Referenced Projects have changed while the configuration was edited manually
		if (autosarFileInAutosarSourceProjectHasChanged && "true".equals(manualConfiguration)) {
			// After manual edits, the GCE configuration is regenerated, and the manual flag
			// cleared, only if the user agrees. The C configuration always is.
			if (SystemUtil.eINSTANCE.mustOverwriteConfiguration(project)) {
				operations.add("GCEConfiguration");
				FileManagement.setProperty(project, "GCE_MANUAL_CONFIGURATION", "false");
			}
			operations.add("CConfiguration");

		}
		// AUTOSAR files of Referenced Projects have changed, we do everything
		else if (autosarFileInAutosarSourceProjectHasChanged) { 
			operations.add("GCEConfiguration");
			operations.add("CConfiguration");
		} 
		else if (autosarFileInASimProjectHasChanged) { operations.add("CConfiguration"); }

		// reset Resources after analysis
		builder.clearResources();

	}

	/**
	 ************************************************************************
	 * Get models information and add necessary data model partition and
	 * configuration
	 * 
	 * @param monitor
	 * @return status (OK or error)
	 ************************************************************************
	 */
	public IStatus generateGCEConfiguration(IProgressMonitor monitor) {

		// Two units: the model configuration, then the module configuration.
		monitor.beginTask("ASim - GCE Configuration", 2);
		SystemUtil.out.println("\n***** GCE Configuration *****");

		// get the component selected. Is it an Atomic or a Composition
		String name = FileManagement.getProperty(project, "SIMULATED_COMPONENT");

		// serach the component in the project
		Identifiable component = ModelAnalysis.eINSTANCE.findAtomicSoftwareComponentType(project, name);

		// otherwise search a sensor/actuator component, then a composition
		if(component == null) component = ModelAnalysis.eINSTANCE.findSensorActuatorSoftwareComponentType(project, name);
		// The lookup order is atomic, then sensor/actuator, then composition, and the first match
		// wins.
		if (component == null) component = ModelAnalysis.eINSTANCE.findComposition(project, name);

		// find the SwCompToEcuMapping or create it
		if (component != null) {

			// generate mapping model
			ModelConfigurationGenerator genConfig = new ModelConfigurationGenerator(project, component);

			// Generation
			IStatus status = genConfig.generate(new SubProgressMonitor(monitor, 1));
			if (!status.isOK()) { return status; }
			
			// get the generated mapping
			component = genConfig.getSwCompToEcuMapping();
		}
		else {
			// When no component type matches the name, the name is taken as the SwCompToEcuMapping
			// itself.
			component = ModelAnalysis.eINSTANCE.findSwCompToEcuMapping(project, name);
		}

		// mapping not found
		if (component == null) {
			// The error goes both to the console and to a dialog.
			SystemUtil.err.println("ERROR\n" + "Target Component not found.\nThe project is not correctly loaded. If \"Loading Project...\" does not start immediately, please switch to an AUTOSAR view and select your simulation project or close and re-open simulation project.");
			return SystemUtil.aSimErrorDialog("Target Component not found.\nThe project is not correctly loaded. If \"Loading Project...\" does not start immediately, please switch to an AUTOSAR view and select your simulation project or close and re-open simulation project.", null);
		}

		// get all Service components connected to the mapping
		List<ServiceComponentType> serviceComponents = ModelAnalysis.eINSTANCE.findConnectedServiceComponents(project, (SwCompToEcuMapping) component);

		// generate ecu configuration
		ModulesConfigurationGenerator mcg = new ModulesConfigurationGenerator(project, (SwCompToEcuMapping) component, serviceComponents);

		// Generation
		IStatus status = mcg.generate(new SubProgressMonitor(monitor, 1));
		if (!status.isOK()) { return status; }

		// get the ECU configuration
		EcuConfiguration ecuConfiguration = mcg.ecuConfigurationGenerator.getEcuConfiguration();
		// The fully qualified name is stored so that generateCConfiguration can find this ECU
		// configuration, including on a later run.
		String ecuConfigurationReference = ModelAnalysis.eINSTANCE.getFullyQualifiedName(ecuConfiguration);
		FileManagement.setProperty(project, "ECU_CONFIGURATION", ecuConfigurationReference);

		// Macros of the connected bsw services
		String BSWMacros = ModelAnalysis.eINSTANCE.getServicesMacros(serviceComponents);
		FileManagement.setProperty(project, "BSW_MACROS", BSWMacros);

		monitor.done();
		return Status.OK_STATUS;
	}

	/**
	 ************************************************************************
	 * Generate the C source files from the ECU configuration
	 * 
	 * @param monitor
	 * @return status (OK or error)
	 ************************************************************************
	 */
	public IStatus generateCConfiguration(IProgressMonitor monitor) {

		SystemUtil.out.println("\n***** C Configuration *****");

		// When the GCE step was skipped, this is the reference stored by an earlier run.
		String ecuConfigurationReference = FileManagement.getProperty(project, "ECU_CONFIGURATION");
		EcuConfiguration ecuConfiguration = ModelAnalysis.eINSTANCE.findEcuConfiguration(project, ecuConfigurationReference);

		// ECU configuration not found
		if (ecuConfiguration == null) {
			SystemUtil.err.println("ERROR: EcuConfiguration not found.\n" + "The project is not correctly loaded. If \"Loading Project...\" does not start immediately, please switch to an AUTOSAR view and select your simulation project or close and re-open simulation project.");
			return SystemUtil.aSimErrorDialog("EcuConfiguration not found.\n" + "The project is not correctly loaded. If \"Loading Project...\" does not start immediately, please switch to an AUTOSAR view and select your simulation project or close and re-open simulation project.", null);
		}

		// get the ECU Mapping (only the first mapping is considered)
		SwCompToEcuMapping swCompToEcuMapping = (SwCompToEcuMapping) ecuConfiguration.getEcuExtract().getMapping().getSwMappings().get(0);

		// generate configuration files
		SourceFilesGenerator generator = new SourceFilesGenerator(project, ecuConfigurationReference, swCompToEcuMapping);

		// Only the first software mapping of the ECU extract is passed to the generator.
		return generator.generate(monitor);
	}
}
