package core.autosar30.projectCreation;

import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.swcomponent.components.ApplicationSoftwareComponentType;
import autosar3x.swcomponent.components.AtomicSoftwareComponentType;
import autosar3x.swcomponent.components.SensorActuatorSoftwareComponentType;
import autosar3x.swcomponent.composition.CompositionType;
import autosar3x.util.Autosar3xReleaseDescriptor;

import com.geensys.ab.asim.Activator;
import com.geensys.ab.common.PlatformLogUtil;
import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar30.configuration.model.CompositionGenerator;
import core.autosar30.configuration.modules.ASimConfigurationGenerator;
import core.autosar30.generation.ModelDescription;
import core.autosar30.generation.asimFiles.ASim_CScen_ApiPrinter;
import core.autosar30.generation.standaloneSimulationFiles.ASim_Type_HPrinter;

import java.io.IOException;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.artop.ecl.emf.workspace.loading.ModelLoadManager;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;

import util.autosar30.ModelAnalysis;
import util.common.FileManagement;
import util.common.ProjectManagement;
import util.common.SystemUtil;

/**
 * This class manages the creation of a scenario project
 *
 */
public class ScenarioProjectCreationManager extends WorkspaceJob {

	/** Project created */
	private IProject project;
	/** C compiler for the generation of the scenario API */
	private String compilerId;
	/** Name of the top component of the scenario */
	private String componentName;
	/** Name of the scenario project to be created */
	private String projectName;
	/** Path of the scenario project to be created */
	private IPath locationPath;
	/** Names of the Autosar projects referenced by the scenario project */
	private String[] referencedProjects;
	/** The Autosar release descriptor of the project (Autosar 3.0 in this case) */
	private static AutosarReleaseDescriptor autosarRelease = Autosar3xReleaseDescriptor.INSTANCE;

	/**
	 * @param projectName
	 *            the name to be given to the scenario project that will be created
	 * @param locationPath
	 *            the absolute path of the scenario project that will be created
	 * @param componentName
	 *            the name of the top component of the scenario
	 * @param referencedProjects
	 *            all the Autosar projects names referenced by the project
	 * @param compilerId
	 *            the C compiler id that will be used for the scenario API folder creation
	 */
	public ScenarioProjectCreationManager(String projectName, IPath locationPath, String componentName,
			String[] referencedProjects, String compilerId) {
		super("ASim Project creation");
		this.componentName = componentName;
		this.referencedProjects = referencedProjects;
		this.compilerId = compilerId;
		this.projectName = projectName;
		this.locationPath = locationPath;
	}

	/**
	 * Runs the process of the project creation
	 * @param monitor
	 *            the progress monitor given to show the progression of the creation
	 * @return status during the execution of the method
	 */
	public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
		// Work is taken in steps of 2+1+1+1+1, plus 3 when an atomic component is wrapped, plus
		// 3+4+1 in generateScenarioAPI.
		monitor.beginTask("ASim Scenario Project creation", 18);
		IStatus status = generate(monitor);
		monitor.done();
		// isOK is true only for OK severity. Warnings and errors are all reported as
		// CANCEL_STATUS, and their message is dropped.
		return ((status.isOK()) ? status : Status.CANCEL_STATUS);
	}

	/**
	 * Generates a scenario project with a scen_api file
	 * @param monitor
	 *            the progress monitor given to show the progression of the creation
	 * @return status during the execution of the method
	 */
	public IStatus generate(IProgressMonitor monitor) {
		// Creation of a basic Autosar3.0 project
		SystemUtil.out.println("\n***** ASim - " + projectName + " Scenario Project creation *****\n");
		IStatus status;
		status = ProjectManagement.eINSTANCE.createASimProject(
				projectName,
				locationPath,
				null,
				autosarRelease,
				false,
				new SubProgressMonitor(monitor, 2));
		// Stop before getCreatedProject when creation failed.
		if (!status.isOK()) {
			return status;
		}
		// The new project is read back from ProjectManagement, not from the returned status.
		project = ProjectManagement.eINSTANCE.getCreatedProject();
		// Add all the resources needed by the scenario project
		ProjectManagement.eINSTANCE.addNeededResourcesForAutosar30ScenarioProject(
				project, referencedProjects, new SubProgressMonitor(monitor, 1));
		// Modification of the project properties
		status = SystemUtil.eINSTANCE.setScenarioProjectProperties(project, componentName, referencedProjects, compilerId);
		if (!status.isOK()) {
			return status;
		}
		monitor.worked(1);
		// Creation of the scenario project GCE_Configuration directory
		ProjectManagement.eINSTANCE.createConfigForScenarioProject(project, compilerId, new SubProgressMonitor(monitor, 1));

		// Load all the scenario project resources
		FileManagement.loadAllAutosarContainerResource(project);
		// Resources are loaded before the model lookups below search the project.
		monitor.worked(1);

		// Find the corresponding composition or atomic software component
		CompositionType compositionType = ModelAnalysis.eINSTANCE.findComposition(project, componentName);
		ApplicationSoftwareComponentType type = ModelAnalysis.eINSTANCE.findApplicationSoftwareComponent(project, componentName);
		SensorActuatorSoftwareComponentType sensorActuatorComponentType = ModelAnalysis.eINSTANCE.findSensorActuatorSoftwareComponentType(project, componentName);

		// An atomic component with the given name takes precedence over a composition of that
		// name. A composition is generated around the component and replaces compositionType. An
		// application component is chosen before a sensor/actuator one.
		if (type != null || sensorActuatorComponentType != null) {
			Object softwareComponentType = ((type != null) ? type
					: ((sensorActuatorComponentType != null) ? sensorActuatorComponentType : null));
			CompositionGenerator generator = new CompositionGenerator(project, ((AtomicSoftwareComponentType) softwareComponentType));
			status = generator.generate(new SubProgressMonitor(monitor, 3));
			if (!status.isOK())
				return status;
			compositionType = generator.getCompositionType();
		}

		// An IOException is printed, and generate then returns an error status.
		try {
			status = generateScenarioAPI(project, compositionType, monitor);
			if (!status.isOK())
				return status;
		} catch (IOException e) {
			e.printStackTrace();
			return new Status(IStatus.ERROR, "ASim", "Scenario API file generation failed");
		}

		return new Status(IStatus.OK, "ASim", "Project Configuration finished");
	}

	/**
	 * Generates the scenario_api file in a scenario project
	 * @param project the scenario project
	 * @return status during the execution of the method
	 * @throws IOException returned if there is a problem during the file creation
	 */
	public static IStatus generateScenarioAPI(IProject project, CompositionType compositionType, IProgressMonitor monitor) throws IOException {
		// A null monitor is allowed because this method is also called statically.
		if (monitor == null) {
			monitor = new NullProgressMonitor();
		}

		// With no composition given, fall back to the one named by the project's simulated
		// component.
		if (compositionType == null) {
			// Get the top composition's name
			String componentName = SystemUtil.eINSTANCE.getSimulatedComponent(project);
			compositionType = ModelAnalysis.eINSTANCE.findComposition(project, componentName);
		}

		// Creates configuration
		ASimConfigurationGenerator generator = new ASimConfigurationGenerator(project, compositionType);
		// The full monitor is passed in, then 3 units are marked as worked.
		IStatus status = generator.generate(monitor);
		monitor.worked(3);
		if (!status.isOK()) {
			return status;
		}

		// Retrieves the ASim module configuration
		ModuleConfiguration asimModuleConfiguration =
				ModelAnalysis.eINSTANCE.findModuleConfiguration(project, "/ASim_pkg/ASim_Rtb_Cfg");
		// Test if autosar configuration is ok
		if (asimModuleConfiguration == null) {
			SystemUtil.err.println("\nASim module not found");
			return SystemUtil.aSimErrorDialog("Target configuration files generation - ASim module not found", null);
		}

		// Instantiates a modelDescription
		SystemUtil.out.print("Scenario API file generation...");
		monitor.subTask("Scenario API file generation...");
		ModelDescription modelDescription = new ModelDescription(asimModuleConfiguration);
		String fileName = project.getLocation().toPortableString() + "/ASim_Resources/ASim_Generated_Api.h";
		// A template failure shows the error dialog from execPrinterFromTemplate and returns its
		// status.
		status = execPrinterFromTemplate(
				new ASim_CScen_ApiPrinter(fileName, project, modelDescription, compositionType),
				"/templates/scenario/ASim_Generated_Api.h");
		if (!status.isOK())
			return status;

		fileName = project.getLocation().toPortableString() + "/ASim_Resources/ASim_Type.h";
		status = execPrinterFromTemplate(
				new ASim_Type_HPrinter(fileName, project, compositionType),
				"/templates/standaloneSimulationFiles/ASim_Type.h");
		if (!status.isOK())
			return status;

		SystemUtil.out.println("OK");
		monitor.worked(4);

		// Clean up unused resources
		eraseResources(project.getName(), new SubProgressMonitor(monitor, 1));

		return Status.OK_STATUS;
	}

	/**
	 * Runs the chosen template for the decided project
	 * @param templatePrinter
	 *            any of the printer classes
	 * @param template
	 *            the path of the template
	 * @return status during the execution of the method
	 */
	private static IStatus execPrinterFromTemplate(TemplatePrinterWithUserCode templatePrinter, String template) {
		try {
			// The template path is resolved inside the plug-in bundle, not the workspace.
			templatePrinter.readTemplate(Activator.getInstance().getBundle(), template);
			templatePrinter.printTemplate();
			templatePrinter.close();
		} catch (IOException e) {
			e.printStackTrace();
			PlatformLogUtil.logAsError(Activator.getInstance(), e);
			return SystemUtil.aSimErrorDialog("Execution of template \"" + template + "\" failed", null);
		}
		return Status.OK_STATUS;
	}

	/**
	 * Erases the GCE_Configuration directory and the composition file of the ASim project Autosar model
	 * @param projectName
	 *            the name of the project
	 * @param monitor
	 *            the progress monitor
	 */
	private static void eraseResources(String projectName, IProgressMonitor monitor) {
		// Up to 3 of the 4 units are used, since each deletion happens only if its resource
		// exists.
		monitor.beginTask("Project cleaning", 4);
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		try {
			// delete GCE config
			String gceConfiguration = projectName + "/GCE_Configuration";
			IFolder gceConfigurationFolder = root.getFolder(new Path(gceConfiguration));
			if (gceConfigurationFolder.exists()) {
				// force=true deletes even resources not in sync with the file system.
				gceConfigurationFolder.delete(true, new SubProgressMonitor(monitor, 1));
			}

			// delete composition
			String composition = projectName + "/ASim_Composition.arxml";
			IFile compositionFile = root.getFile(new Path(composition));
			if (compositionFile.exists()) {
				// unload resource
				ModelLoadManager.INSTANCE.unloadFile(compositionFile, false, new SubProgressMonitor(monitor, 1));
				// delete file
				compositionFile.delete(true, new SubProgressMonitor(monitor, 1));
			}
		} catch (CoreException e) {
			// The exception is only printed. Deletions after the failing one are skipped, and
			// monitor.done still runs.
			e.printStackTrace();
		}
		monitor.done();
	}
}
