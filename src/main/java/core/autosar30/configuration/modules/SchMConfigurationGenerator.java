/*
 * Builds the BSW scheduler (SchM) module configuration and saves it as a new AUTOSAR model file in
 * the project. generate creates a fresh AUTOSAR root with package ASim_pkg and a module
 * configuration bound to the /ARRoot/SchM definition, then adds a general container, one module
 * configuration for EcuM, and two main-function mappings. The periodic EcuM_MainFunction is tied
 * to a task and an alarm, while EcuM_StartupTwo gets a task only; both are looked up in the Os
 * configuration under /ASim_pkg/ASim_Os_Cfg. No step reports failure, so generate always saves and
 * returns OK.
 */
package core.autosar30.configuration.modules;

import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.ecucparameterdef.ModuleDef;
import autosar3x.ecucparameterdef.ParamConfContainerDef;
import autosar3x.genericstructure.infrastructure.autosar.ARPackage;
import autosar3x.genericstructure.infrastructure.autosar.AUTOSAR;
import autosar3x.genericstructure.infrastructure.autosar.AutosarFactory;
import autosar3x.util.Autosar3xFactory;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.autosar30.ModelAnalysis;
import util.autosar30.ModelManagement;
import util.common.FileManagement;
import util.common.SystemUtil;

public class SchMConfigurationGenerator {
	private IProject project;

	public SchMConfigurationGenerator(IProject project) {
		this.project = project;
	}

	/**
	 * The helpers run in sequence on the same moduleConf; only after all of them does the model
	 * get written to GCE_Configuration/System_Services/SchM.
	 */
	public IStatus generate(IProgressMonitor monitor) {
		SystemUtil.out.printf("BSW Scheduler module configuration...");
		monitor.subTask("BSW Scheduler configuration...");

		String filename = "ASim_SchM_Cfg.epc";
		String projectPath = FileManagement.getProjectPath(project);
		String path = projectPath + "/GCE_Configuration/System_Services/SchM/" + filename;
		
		AUTOSAR newAutosar = AutosarFactory.eINSTANCE.createAUTOSAR();
		ARPackage simuPkg = AutosarFactory.eINSTANCE.createARPackage();
		simuPkg.setShortName("ASim_pkg");
		ModelManagement.eINSTANCE.setLongName(simuPkg, "ASim_pkg");
		simuPkg.setUuid(ModelManagement.eINSTANCE.generateUuid());
		simuPkg.setAUTOSAR(newAutosar);
		
		ModuleDef moduleDef = ModelAnalysis.eINSTANCE.findModuleDefinition(project, "/ARRoot/SchM");
		ModelAnalysis.eINSTANCE.findModuleDescription(project, "/ARRoot/SchM_Desc");
		ModuleConfiguration moduleConf = Autosar3xFactory.eINSTANCE.createModuleConfiguration();
		moduleConf.setShortName("ASim_SchM_Cfg");
		ModelManagement.eINSTANCE.setLongName(moduleConf, "ASim_SchM_Cfg");
		moduleConf.setUuid(ModelManagement.eINSTANCE.generateUuid());
		moduleConf.setDefinition(moduleDef);
		// Attaching the module configuration to the package, which is already attached to the
		// root, is what lets the final save write it.
		moduleConf.setARPackage(simuPkg);
		
		generalContainerConfiguration(moduleDef, moduleConf);
		// All three implementation kinds are set to Static and the module literal names EcuM.
		moduleConfigurationContainerConfiguration(moduleDef, moduleConf, "SchMEcuMConfiguration", "Static", "Static", "Static", "EcuM");
		Container mainFucntionTask = ModelAnalysis.eINSTANCE.findContainer(project, "/ASim_pkg/ASim_Os_Cfg/EcuM_MainFunction_Task");
		Container mainFucntionAlarm = ModelAnalysis.eINSTANCE.findContainer(project, "/ASim_pkg/ASim_Os_Cfg/EcuM_MainFunction_Alarm");
		// Period 50, offset 0 and position 0 are passed as fixed values; the alarm found above
		// gives the main function its activation source.
		mainFunctionMappingContainerCreation(moduleDef, moduleConf, "SchMMainFunction_EcuM", "EcuM_MainFunction", 50, 0, 0, mainFucntionTask, mainFucntionAlarm);
		Container startupTwoTask = ModelAnalysis.eINSTANCE.findContainer(project, "/ASim_pkg/ASim_Os_Cfg/EcuM_StartupTwo_Task");
		// Passing null for period, offset and alarm leaves those parameters out of the StartupTwo
		// mapping, so it is bound only to its task.
		mainFunctionMappingContainerCreation(moduleDef, moduleConf, "SchMStartupTwo_EcuM", "EcuM_StartupTwo", null, null, 0, startupTwoTask, null);
		
		ModelManagement.eINSTANCE.save(project, newAutosar, path, monitor);
		SystemUtil.out.println("OK");
		return Status.OK_STATUS;
	}
	
	/**
	 * Creates the SchMGeneral container with development error detection and the version info API
	 * turned off, and writes SchMOsHookRef with a null target.
	 */
	private void generalContainerConfiguration (ModuleDef moduleDef, ModuleConfiguration moduleConf) {
		ParamConfContainerDef paramConfDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "SchMGeneral");
	
		//SchMGeneral
		Container confContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramConfDef, "SchMGeneral");
		ModelManagement.eINSTANCE.setBooleanParameter(paramConfDef, confContainer, "SchMDevErrorDetect", false);
		ModelManagement.eINSTANCE.setBooleanParameter(paramConfDef, confContainer, "SchMVersionInfoApi", false);
		ModelManagement.eINSTANCE.setReferenceParameter(paramConfDef, confContainer, "SchMOsHookRef", null);
	}
	
	/**
	 * The three implementation strings are written as enum parameter values and the literal as a
	 * plain string, all in one new SchMModuleConfiguration container named containerName.
	 */
	private void moduleConfigurationContainerConfiguration(ModuleDef moduleDef, ModuleConfiguration moduleConf, String containerName,
			String activationPointImpl, String cancelationPointImpl, String exclusiveAreaImpl, String schMModuleLiteral) 
	{

		ParamConfContainerDef moduleConfDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "SchMModuleConfiguration");
	
		Container mainFunctionContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, moduleConfDef, containerName);
		ModelManagement.eINSTANCE.setEnumParameter(moduleConfDef, mainFunctionContainer, "ActivationPointImplementation", activationPointImpl);
		ModelManagement.eINSTANCE.setEnumParameter(moduleConfDef, mainFunctionContainer, "CancelationPointImplementation", cancelationPointImpl);
		ModelManagement.eINSTANCE.setEnumParameter(moduleConfDef, mainFunctionContainer, "ExclusiveAreaImplementation", exclusiveAreaImpl);
		ModelManagement.eINSTANCE.setStringParameter(moduleConfDef, mainFunctionContainer, "SchMModuleLiteral", schMModuleLiteral);
	}
	
	/**
	 * Creates one SchMMainFunctionMapping container. Period, offset and alarm are optional: each
	 * is written only when non-null. The function name, position in task and task reference are
	 * always written, and SchMMainFunctionRef is always set with a null target.
	 */
	private void mainFunctionMappingContainerCreation(ModuleDef moduleDef, ModuleConfiguration moduleConf, String containerName, String schMMainFunction, 
			Integer schMMainFunctionPeriod, Integer schMMainFunctionOffset, Integer schMPositionInTask, Container schMMappedToTask, Container schMOsAlarmRef) 
	{

		ParamConfContainerDef mainFunctionDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "SchMMainFunctionMapping");
	
		Container mainFunctionContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, mainFunctionDef, containerName);
		ModelManagement.eINSTANCE.setFunctionNameParameter(mainFunctionDef, mainFunctionContainer, "SchMMainFunction", schMMainFunction);
		if (schMMainFunctionPeriod != null) {
			ModelManagement.eINSTANCE.setIntegerParameter(mainFunctionDef, mainFunctionContainer, "SchMMainFunctionPeriod", schMMainFunctionPeriod);
		}
		if (schMMainFunctionOffset != null) {
			ModelManagement.eINSTANCE.setIntegerParameter(mainFunctionDef, mainFunctionContainer, "SchMMainFunctionOffset", schMMainFunctionOffset);
		}
		ModelManagement.eINSTANCE.setIntegerParameter(mainFunctionDef, mainFunctionContainer, "SchMPositionInTask", schMPositionInTask);
		ModelManagement.eINSTANCE.setReferenceParameter(mainFunctionDef, mainFunctionContainer, "SchMMainFunctionRef", null);
		ModelManagement.eINSTANCE.setReferenceParameter(mainFunctionDef, mainFunctionContainer, "SchMMappedToTask", schMMappedToTask);
		if (schMOsAlarmRef != null) {
			ModelManagement.eINSTANCE.setReferenceParameter(mainFunctionDef, mainFunctionContainer, "SchMOsAlarmRef", schMOsAlarmRef);
		}
	}
}
