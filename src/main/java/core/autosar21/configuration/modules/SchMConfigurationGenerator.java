/*
 * Builds a new AUTOSAR model holding one package, ASim_pkg, with a SchM module configuration, and
 * saves it as an EPC file under the project's GCE_Configuration/System_Services/SchM folder.
 * generate creates the root and package, looks up the SchM module definition and description by
 * model path, and attaches a new ModuleConfiguration to the package. It then fills the
 * CommonPublishedInformation container through CommonInfoConfiguration and the SchMConfiguration
 * container through the private helpers, which add child containers to the SchMConfiguration
 * container. The SchMConfiguration step looks up task and alarm containers under
 * /ASim_pkg/ASim_Os_Cfg, so that OS configuration must be findable in the project when generate
 * runs.
 */
package core.autosar21.configuration.modules;

import autosar21.bswmodule.BswModuleDescription;
import autosar21.ecucdescription.Container;
import autosar21.ecucdescription.ModuleConfiguration;
import autosar21.ecucparameterdef.ModuleDef;
import autosar21.ecucparameterdef.ParamConfContainerDef;
import autosar21.genericstructure.infrastructure.autosar.ARPackage;
import autosar21.genericstructure.infrastructure.autosar.AUTOSAR;
import autosar21.genericstructure.infrastructure.autosar.AutosarFactory;
import autosar21.util.Autosar21Factory;

import core.autosar21.configuration.modules.common.CommonInfoConfiguration;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.autosar21.ModelAnalysis;
import util.autosar21.ModelManagement;
import util.common.FileManagement;
import util.common.SystemUtil;

public class SchMConfigurationGenerator {
	/**
	 * Project given to the constructor; generate uses it to build the output path, to find the
	 * module definition and description, to find the OS containers, and to save the model.
	 */
	private IProject		project	= null;

	public SchMConfigurationGenerator(IProject project) {
		this.project = project;
	}
	
	/**
	 * The only return is Status.OK_STATUS, and nothing here catches exceptions, so any exception
	 * from the lookups or the save reaches the caller.
	 */
	public IStatus generate(IProgressMonitor monitor) {
		String filename = "ASim_SchM_Cfg.epc";
		
		SystemUtil.out.printf("BSW Scheduler module configuration..."); //$NON-NLS-1$
		monitor.subTask("BSW Scheduler configuration..."); //$NON-NLS-1$
		
		String projectPath= FileManagement.getProjectPath(project);
		// For a project path of /ws/P this gives
		// /ws/P/GCE_Configuration/System_Services/SchM/ASim_SchM_Cfg.epc.
		String path= projectPath + "/GCE_Configuration/System_Services/SchM/" + filename; //$NON-NLS-1$
		
		//Parent AUTOSAR and ARPackage
		AUTOSAR newAutosar= AutosarFactory.eINSTANCE.createAUTOSAR();	
		ARPackage simuPkg= AutosarFactory.eINSTANCE.createARPackage();
		simuPkg.setShortName("ASim_pkg"); //$NON-NLS-1$
		ModelManagement.eINSTANCE.setLongName(simuPkg, "ASim_pkg");
		simuPkg.setUuid(ModelManagement.eINSTANCE.generateUuid());
		// Linking the package to the root places it in newAutosar, the only object passed to save,
		// so anything not reachable from the package is not written.
		simuPkg.setAUTOSAR(newAutosar);

		// Recuperation de la ModuleDef
		ModuleDef moduleDef= ModelAnalysis.eINSTANCE.findModuleDefinition(project, "/ARRoot/SchM"); //$NON-NLS-1$
		
		// Recuperation de la BswModuleDescription
		BswModuleDescription bswModuleDesc= ModelAnalysis.eINSTANCE.findModuleDescription(project, "/ARRoot/SchM_Desc"); //$NON-NLS-1$
		
		//Create module configuration
		ModuleConfiguration moduleConf= Autosar21Factory.eINSTANCE.createModuleConfiguration();
		moduleConf.setShortName("ASim_SchM_Cfg"); //$NON-NLS-1$
		ModelManagement.eINSTANCE.setLongName(moduleConf, "ASim_SchM_Cfg");
		moduleConf.setUuid(ModelManagement.eINSTANCE.generateUuid());
		moduleConf.setDefinition(moduleDef);
		moduleConf.setModuleDescription(bswModuleDesc);
		// Attaching the configuration to the package puts it in the saved model. Its path becomes
		// /ASim_pkg/ASim_SchM_Cfg, the same pattern used to look up the OS containers below.
		moduleConf.setARPackage(simuPkg);
		// The eight zeros are, in order, AR major, minor and patch version, module id, SW major,
		// minor and patch version, and vendor id.
		CommonInfoConfiguration.eINSTANCE.commonPublishedInfoContainerConfiguration( moduleDef, moduleConf, 0, 0, 0, 0, 0, 0, 0, 0);
		schMConfigurationContainerConfiguration( moduleDef, bswModuleDesc, moduleConf);
		
		// Saving must come last because every container is added to the in-memory model before
		// this call.
		ModelManagement.eINSTANCE.save(project, newAutosar, path, monitor);
		SystemUtil.out.println("OK"); //$NON-NLS-1$
		return Status.OK_STATUS;
	}

	/**************************************************************************************************************************************************************************
	 * SchM configuration
	 *************************************************************************************************************************************************************************/
	private void schMConfigurationContainerConfiguration( ModuleDef moduleDef, BswModuleDescription bswModuleDesc, ModuleConfiguration moduleConf) {
		// search the SchMConfiguration container definition and create its container
		ParamConfContainerDef paramConfDef= ModelAnalysis.findParamConfContainerDef( moduleDef, "SchMConfiguration"); //$NON-NLS-1$
		// This container is the parent that both helpers below add their child containers to.
		Container confContainer= ModelManagement.eINSTANCE.createConfigContainer( moduleConf, paramConfDef, "SchMConfiguration"); //$NON-NLS-1$
		
		Container mainFucntionTask= ModelAnalysis.eINSTANCE.findContainer( project, "/ASim_pkg/ASim_Os_Cfg/EcuM_MainFunction_Task");
		Container mainFucntionAlarm= ModelAnalysis.eINSTANCE.findContainer( project, "/ASim_pkg/ASim_Os_Cfg/EcuM_MainFunction_Alarm");
		// Maps EcuM_MainFunction with period 50, offset 0 and position 0 to the EcuM main-function
		// task, triggered by the matching alarm.
		mainFunctionMappingContainerCreation( moduleDef, paramConfDef, confContainer, "SchMMainFunction_EcuM", "EcuM_MainFunction", 50, 0, 0, mainFucntionTask, mainFucntionAlarm);
	
		Container startupTwoTask= ModelAnalysis.eINSTANCE.findContainer( project, "/ASim_pkg/ASim_Os_Cfg/EcuM_StartupTwo_Task");
		// The null period and offset leave those parameters out, and the null alarm leaves out
		// SchMOsAlarmRef, so only the function name, position 0 and the task reference are
		// written.
		mainFunctionMappingContainerCreation( moduleDef, paramConfDef, confContainer, "SchMStartupTwo_EcuM", "EcuM_StartupTwo", null, null, 0, startupTwoTask, null);
		
		// All three implementation enums are set to the literal Static, and the module literal is
		// EcuM.
		moduleConfigurationContainerCreation( moduleDef, paramConfDef, confContainer, "SchMEcuMConfiguration", "Static", "Static", "Static", "EcuM");
		
		ModelManagement.eINSTANCE.setBooleanParameter( paramConfDef, confContainer, "SchMDevErrorDetect", Boolean.FALSE);
		ModelManagement.eINSTANCE.setBooleanParameter( paramConfDef, confContainer, "SchMVersionInfoApi", Boolean.FALSE);
	}
	
	/**
	 * Looks up the SchMModuleConfiguration definition in moduleDef, creates a child container
	 * named containerName under confContainer, and writes three enum parameters and one string
	 * parameter into it.
	 */
	private void moduleConfigurationContainerCreation( ModuleDef moduleDef, ParamConfContainerDef paramConfDef, Container confContainer, String containerName, String activationPointImpl, String cancelationPointImpl, String exclusiveAreaImpl, String schMModuleLiteral) {
		// Create SchMModuleConfiguration container
		ParamConfContainerDef moduleConfDef= ModelAnalysis.findParamConfContainerDef( moduleDef, "SchMModuleConfiguration"); //$NON-NLS-1$
		Container mainFunctionContainer= ModelManagement.eINSTANCE.createConfigContainerUnderContainer( confContainer, moduleConfDef, containerName);
	
		ModelManagement.eINSTANCE.setEnumParameter( moduleConfDef, mainFunctionContainer, "ActivationPointImplementation", activationPointImpl);
		ModelManagement.eINSTANCE.setEnumParameter( moduleConfDef, mainFunctionContainer, "CancelationPointImplementation", cancelationPointImpl);
		ModelManagement.eINSTANCE.setEnumParameter( moduleConfDef, mainFunctionContainer, "ExclusiveAreaImplementation", exclusiveAreaImpl);
		ModelManagement.eINSTANCE.setStringParameter( moduleConfDef, mainFunctionContainer, "SchMModuleLiteral", schMModuleLiteral);
	}

	/**
	 * Period, offset and alarm are boxed or object types so that null can mean the parameter is
	 * left out. The function name, position and task reference are written on every call.
	 */
	private void mainFunctionMappingContainerCreation( ModuleDef moduleDef, ParamConfContainerDef paramConfDef, Container confContainer, String containerName, String schMMainFunction, Integer schMMainFunctionPeriod, Integer schMMainFunctionOffset, Integer schMPositionInTask, Container schMMappedToTask, Container schMOsAlarmRef) {
		// Create SchMMainFunctionMapping container
		ParamConfContainerDef mainFunctionDef= ModelAnalysis.findParamConfContainerDef( moduleDef, "SchMMainFunctionMapping"); //$NON-NLS-1$
		Container mainFunctionContainer= ModelManagement.eINSTANCE.createConfigContainerUnderContainer( confContainer, mainFunctionDef, containerName);
	
		ModelManagement.eINSTANCE.setFunctionNameParameter( mainFunctionDef, mainFunctionContainer, "SchMMainFunction", schMMainFunction);
		if (null != schMMainFunctionPeriod) {
			ModelManagement.eINSTANCE.setIntegerParameter( mainFunctionDef, mainFunctionContainer, "SchMMainFunctionPeriod", schMMainFunctionPeriod);
		}
		if (null != schMMainFunctionOffset) {
			ModelManagement.eINSTANCE.setIntegerParameter( mainFunctionDef, mainFunctionContainer, "SchMMainFunctionOffset", schMMainFunctionOffset);
		}
		ModelManagement.eINSTANCE.setIntegerParameter( mainFunctionDef, mainFunctionContainer, "SchMPositionInTask", schMPositionInTask);
		ModelManagement.eINSTANCE.setReferenceParameter( mainFunctionDef, mainFunctionContainer, "SchMMappedToTask", schMMappedToTask);
		if (null != schMOsAlarmRef) {
			ModelManagement.eINSTANCE.setReferenceParameter( mainFunctionDef, mainFunctionContainer, "SchMOsAlarmRef", schMOsAlarmRef);
		}
	}
	
}
