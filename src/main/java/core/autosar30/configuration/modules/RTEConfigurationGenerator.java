/*
 * Builds the Rte module configuration for the ECU described by a software-component-to-ECU mapping
 * and saves it as a new AUTOSAR model file in the project. generate creates a fresh AUTOSAR root
 * holding package ASim_pkg and a module configuration bound to the Rte module definition, then
 * fills it in three passes: component instances with their runnable-to-task mappings, synchronous
 * client-server instances, and a generation container of trace settings. The first two passes
 * return an error status that stops generate before anything is saved. All passes look up
 * containers under /ASim_pkg/ASim_Os_Cfg or /ASim_pkg/ASim_Rtb_Cfg, and task names come from
 * OSConfigurationGenerator.runTaskMap, so those must already be filled when this runs.
 */
package core.autosar30.configuration.modules;

import autosar3x.commonstructure.implementation.Implementation;
import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.ecucdescription.ParameterValue;
import autosar3x.ecucdescription.StringValue;
import autosar3x.ecucparameterdef.ModuleDef;
import autosar3x.ecucparameterdef.ParamConfContainerDef;
import autosar3x.genericstructure.infrastructure.autosar.ARPackage;
import autosar3x.genericstructure.infrastructure.autosar.AUTOSAR;
import autosar3x.genericstructure.infrastructure.autosar.AutosarFactory;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.swcomponent.components.ServiceComponentType;
import autosar3x.swcomponent.composition.ComponentPrototype;
import autosar3x.swcomponent.swcinternalbehavior.InternalBehavior;
import autosar3x.swcomponent.swcinternalbehavior.RunnableEntity;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.AsynchronousServerCallReturnsEvent;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.DataReceivedEvent;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.DataSendCompletedEvent;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.RTEEvent;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.WaitPoint;
import autosar3x.swcomponent.swcinternalbehavior.servercall.ServerCallPoint;
import autosar3x.swcomponent.swcinternalbehavior.servercall.SynchronousServerCallPoint;
import autosar3x.system.swmapping.SwcToEcuMapping;
import autosar3x.system.swmapping.instanceref.SwCompToEcuMappingComponent;
import autosar3x.util.Autosar3xFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.autosar30.ModelAnalysis;
import util.autosar30.ModelManagement;
import util.common.FileManagement;
import util.common.SystemUtil;

public class RTEConfigurationGenerator {
	private IProject project;
	/**
	 * Source of the component prototypes placed on this ECU; both instance passes walk its
	 * components in the same order and skip service components.
	 */
	private SwcToEcuMapping swcToEcuMapping;

	public RTEConfigurationGenerator(IProject project, SwcToEcuMapping swcToEcuMapping) {
		this.project = project;
		this.swcToEcuMapping = swcToEcuMapping;
	}

	/**
	 * Runs the three configuration passes in a fixed order and returns the first non-OK status
	 * unchanged; only when both checking passes succeed is the model written to disk and OK
	 * returned.
	 */
	public IStatus generate(IProgressMonitor monitor) {
		SystemUtil.out.printf("Rte module configuration...");
		monitor.subTask("Rte configuration...");

		String filename = "ASim_Rte_Epc.xml";
		String projectPath = FileManagement.getProjectPath(project);
		// The output always lands in the project's GCE_Configuration/Rte folder as
		// ASim_Rte_Epc.xml, overwriting any earlier run's file of that name.
		String path = projectPath + "/GCE_Configuration/Rte/" + filename;
		
		AUTOSAR newAutosar = AutosarFactory.eINSTANCE.createAUTOSAR();
		ARPackage simuPkg = AutosarFactory.eINSTANCE.createARPackage();
		simuPkg.setShortName("ASim_pkg");
		ModelManagement.eINSTANCE.setLongName(simuPkg, "ASim_pkg");
		simuPkg.setUuid(ModelManagement.eINSTANCE.generateUuid());
		// Linking the package to the new root, and the module configuration to the package below,
		// is what makes saving newAutosar write the whole configuration.
		simuPkg.setAUTOSAR(newAutosar);
		
		ModuleDef moduleDef = ModelAnalysis.eINSTANCE.findModuleDefinition(project, "/ARRoot/Rte");
		ModuleConfiguration moduleConf = Autosar3xFactory.eINSTANCE.createModuleConfiguration();
		moduleConf.setShortName("ASim_Rte_Cfg");
		ModelManagement.eINSTANCE.setLongName(moduleConf, "ASim_Rte_Cfg");
		moduleConf.setUuid(ModelManagement.eINSTANCE.generateUuid());
		moduleConf.setDefinition(moduleDef);
		moduleConf.setARPackage(simuPkg);
		
		IStatus status = swCompInstanceContainerConfiguration(moduleDef, moduleConf);
		if (!status.isOK()) {
			return status;
		}
		status = synchronousClientServerInstanceContainerConfiguration(moduleDef, moduleConf);
		if(!status.isOK()) {
			return status;
		}
		// Its boolean result is not checked because this pass has no failure branch.
		rteGeneratorContainerConfiguration(moduleDef, moduleConf);
		
		// Saving comes last so that an error status from an earlier pass leaves no partial file
		// behind.
		ModelManagement.eINSTANCE.save(project, newAutosar, path, monitor);
		SystemUtil.out.println("OK");
		return Status.OK_STATUS;
	}

	/**
	 * For each non-service component, creates a SwComponentInstance container with its
	 * implementation and instance references, then one RunnableEntityMapping child per runnable
	 * and triggering event. It returns an error on the first component with no internal behavior,
	 * behavior with no runnables, or runnable with no event; containers already added stay in
	 * moduleConf, but generate then skips saving.
	 */
	private IStatus swCompInstanceContainerConfiguration(ModuleDef moduleDef, ModuleConfiguration moduleConf) {
		ParamConfContainerDef paramSwComponentInstanceDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "SwComponentInstance");
		ParamConfContainerDef paramRunnableEntityMappingDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "RunnableEntityMapping");

		for (SwCompToEcuMappingComponent swCompToEcuMappingComponent : swcToEcuMapping.getComponents()) {
			ComponentPrototype componentPrototype = swCompToEcuMappingComponent.getTargetComponentPrototype();
			if (componentPrototype.getType() instanceof ServiceComponentType) {
				continue;
			}
			
			// The container is named after the component type's short name, not the prototype's.
			Container atomicComponentContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramSwComponentInstanceDef, componentPrototype.getType().getShortName());
			
			InternalBehavior internalBehavior = ModelAnalysis.eINSTANCE.findInternalBehaviorAssociatedToComponent(project, componentPrototype.getType());
			if(internalBehavior == null) {
				SystemUtil.err.println("ERROR\nComponent type " + componentPrototype.getType().getShortName() + " has no internal behavior.");
				return SystemUtil.aSimErrorDialog("Rte module configuration - Component type " + componentPrototype.getType().getShortName()
						+ " has no internal behavior", null);
			}
			
			Implementation implementation = ModelAnalysis.eINSTANCE.findImplementationAssociatedToInternalBehavior(project, internalBehavior);
			// An implementation is optional; when none is found the ImplementationRef parameter is
			// simply not written.
			if (implementation != null) {
				ModelManagement.eINSTANCE.setReferenceParameter(paramSwComponentInstanceDef, atomicComponentContainer, "ImplementationRef", (Identifiable) implementation);
			}
			ModelManagement.eINSTANCE.setInstanceReferenceParameter(paramSwComponentInstanceDef, atomicComponentContainer, "SoftwareComponentInstanceRef", componentPrototype);

			if (internalBehavior.getRunnables().isEmpty()) {
				SystemUtil.err.println("ERROR\nInternal behavior " + internalBehavior.getShortName() + " has no runnable.");
				return SystemUtil.aSimErrorDialog("Rte module configuration - Internal behavior " + internalBehavior.getShortName()
						+ " has no runnable", null);
			}
			
			for (RunnableEntity runnable : internalBehavior.getRunnables()) {
				// Events are matched to the runnable through its short name within this internal
				// behavior.
				List<RTEEvent> rteEventList = ModelAnalysis.findRTEEventsAssociatedToRunnable(internalBehavior, runnable.getShortName());
				if (rteEventList.isEmpty()) {
					SystemUtil.err.println("ERROR\nRunnable " + runnable.getShortName() + " has no event.");
					return SystemUtil.aSimErrorDialog("Rte module configuration - Runnable " + runnable.getShortName() + " has no event", null);
				}
				
				for(RTEEvent event : rteEventList) {
					// One mapping container is created per triggering event, named after the
					// runnable. When a runnable has several events, the event's short name is
					// appended so that each container gets its own short name.
					String mappingName = rteEventList.size() > 1 ? runnable.getShortName() + "_" + event.getShortName() : runnable.getShortName();
					Container runnableEntityMappingContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(atomicComponentContainer, paramRunnableEntityMappingDef, mappingName);
					
					ModelManagement.eINSTANCE.setReferenceParameter(paramRunnableEntityMappingDef, runnableEntityMappingContainer, "RTEEventRef", event);
					// Every mapping gets the same position 1 in its task and a zero activation
					// offset, whatever the event.
					ModelManagement.eINSTANCE.setIntegerParameter(paramRunnableEntityMappingDef, runnableEntityMappingContainer, "PositionInTask", 1);
					ModelManagement.eINSTANCE.setFloatParameter(paramRunnableEntityMappingDef, runnableEntityMappingContainer, "ActivationOffset", 0.0);
					// Only events a runnable can wait on (asynchronous server return, data
					// received, data send completed) get an Os event, and only through a wait
					// point of this runnable whose trigger is this very event; a wait point named
					// RxWait links the container /ASim_pkg/ASim_Os_Cfg/RxWaitEvt.
					if((event instanceof AsynchronousServerCallReturnsEvent || event instanceof DataReceivedEvent || event instanceof DataSendCompletedEvent) &&
							!runnable.getWaitPoints().isEmpty()) {
						for(WaitPoint wp : runnable.getWaitPoints()) {
							if(event.equals(wp.getTrigger())) {
								Container osEvent = ModelAnalysis.eINSTANCE.findContainer(project, "/ASim_pkg/ASim_Os_Cfg/" + wp.getShortName() + "Evt");
								ModelManagement.eINSTANCE.setReferenceParameter(paramRunnableEntityMappingDef, runnableEntityMappingContainer, "UsedOsEventRef", osEvent);
							}
						}
					}
					// The task comes from the runnable's short name, so every event mapping of one
					// runnable refers to the same task; for a runnable mapped to Task_A the path
					// is /ASim_pkg/ASim_Os_Cfg/Task_A.
					Container task = ModelAnalysis.eINSTANCE.findContainer(project, "/ASim_pkg/ASim_Os_Cfg/" + OSConfigurationGenerator.runTaskMap.get(runnable.getShortName()));
					ModelManagement.eINSTANCE.setReferenceParameter(paramRunnableEntityMappingDef, runnableEntityMappingContainer, "MappedToTaskRef", task);			
				}
			}	
		}
		return Status.OK_STATUS;
	}
	
	/**
	 * Adds one module-level SynchronousClientServerInstance container per synchronous server call
	 * point, named after the call point, for every runnable of every non-service component. Each
	 * refers to its call point, to the shared SyncServerCallEvt Os event, and to an alarm named
	 * alarm_ plus the call point name; Os references that cannot be found are left out rather than
	 * failing. The behavior and runnable checks mirror the first pass.
	 */
	private IStatus synchronousClientServerInstanceContainerConfiguration(ModuleDef moduleDef,
			ModuleConfiguration moduleConf) {
		ParamConfContainerDef paramSynchronousClientServerInstanceDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "SynchronousClientServerInstance");
		
		for (SwCompToEcuMappingComponent swCompToEcuMappingComponent : swcToEcuMapping.getComponents()) {
			ComponentPrototype componentPrototype = swCompToEcuMappingComponent.getTargetComponentPrototype();
			if (componentPrototype.getType() instanceof ServiceComponentType) {
				continue;
			}
			InternalBehavior internalBehavior = ModelAnalysis.eINSTANCE.findInternalBehaviorAssociatedToComponent(project, componentPrototype.getType());
			if (internalBehavior == null) {
				SystemUtil.err.println("ERROR\nComponent type " + componentPrototype.getType().getShortName() + " has no internal behavior.");
				return SystemUtil.aSimErrorDialog("Rte module configuration - Component type " + componentPrototype.getType().getShortName()
						+ " has no internal behavior", null);
			}
			
			if (internalBehavior.getRunnables().isEmpty()) {
				SystemUtil.err.println("ERROR\nInternal behavior " + internalBehavior.getShortName() + " has no runnable.");
				return SystemUtil.aSimErrorDialog("Rte module configuration - Internal behavior " + internalBehavior.getShortName()
						+ " has no runnable", null);
			}
			for(RunnableEntity runnable : internalBehavior.getRunnables()) {
				for(ServerCallPoint scp : runnable.getServerCallPoints()) {
					// Asynchronous call points are ignored here; they are handled through wait
					// points in the first pass.
					if (scp instanceof SynchronousServerCallPoint) {
						Container runnableEntityMappingContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramSynchronousClientServerInstanceDef, scp.getShortName());
						
						ModelManagement.eINSTANCE.setInstanceReferenceParameter(paramSynchronousClientServerInstanceDef, runnableEntityMappingContainer, "SynchronousServerCallPointRef", scp);
						Container osEvent = ModelAnalysis.eINSTANCE.findContainer(project, "/ASim_pkg/ASim_Os_Cfg/SyncServerCallEvt");
						if (osEvent != null) {
							ModelManagement.eINSTANCE.setReferenceParameter(paramSynchronousClientServerInstanceDef, runnableEntityMappingContainer, "OsEventRef", osEvent);
						}
						Container osAlarm = ModelAnalysis.eINSTANCE.findContainer(project, "/ASim_pkg/ASim_Os_Cfg/alarm_"+ scp.getShortName());
						if ( osAlarm != null) {
							ModelManagement.eINSTANCE.setReferenceParameter(paramSynchronousClientServerInstanceDef, runnableEntityMappingContainer, "OsAlarmRef", osAlarm);
						}
					}
				}
			}
		}
		return Status.OK_STATUS;
	}
	/**
	 * Fills a single RteGeneration container with fixed settings: measurement support on, no
	 * calibration, compatibility mode, memory optimization, trace level 1 and five task trace
	 * function names. Then every distinct Hook_method value found in Data_definition containers of
	 * the Rtb configuration adds a pair of trace names; hooks H1, H1, H2 give H1_Start, H1_Return,
	 * H2_Start, H2_Return. It always returns true.
	 */
	private boolean rteGeneratorContainerConfiguration(ModuleDef moduleDef, ModuleConfiguration moduleConf) {
		ParamConfContainerDef paramRteGenerationDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "RteGeneration");

		Container rteGenerationContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramRteGenerationDef, "RteGeneration");
		ModelManagement.eINSTANCE.setBooleanParameter(paramRteGenerationDef, rteGenerationContainer, "RteMeasurementSupport", true);
		ModelManagement.eINSTANCE.setEnumParameter(paramRteGenerationDef, rteGenerationContainer, "RteCalibrationSupport", "NONE");
		ModelManagement.eINSTANCE.setEnumParameter(paramRteGenerationDef, rteGenerationContainer, "RteGenerationMode", "COMPATIBILITY_MODE");
		ModelManagement.eINSTANCE.setEnumParameter(paramRteGenerationDef, rteGenerationContainer, "RteOptimizationMode", "MEMORY");
		ModelManagement.eINSTANCE.setIntegerParameter(paramRteGenerationDef, rteGenerationContainer, "RteVfbTrace", 1);
		ModelManagement.eINSTANCE.setFunctionNameParameter(paramRteGenerationDef, rteGenerationContainer, "RteVfbTraceFunction", "Rte_Task_Dispatch");
		ModelManagement.eINSTANCE.setFunctionNameParameter(paramRteGenerationDef, rteGenerationContainer, "RteVfbTraceFunction", "Rte_Task_Activate");
		ModelManagement.eINSTANCE.setFunctionNameParameter(paramRteGenerationDef, rteGenerationContainer, "RteVfbTraceFunction", "Rte_Task_SetEvent");
		ModelManagement.eINSTANCE.setFunctionNameParameter(paramRteGenerationDef, rteGenerationContainer, "RteVfbTraceFunction", "Rte_Task_WaitEvent");
		ModelManagement.eINSTANCE.setFunctionNameParameter(paramRteGenerationDef, rteGenerationContainer, "RteVfbTraceFunction", "Rte_Task_WaitEventRet");
		
	 	// The Rtb configuration is read without a null check, so it must exist in the project or
	 	// this line's use below throws.
	 	ModuleConfiguration module = ModelAnalysis.eINSTANCE.findModuleConfiguration(project, "/ASim_pkg/ASim_Rtb_Cfg");
	 	List<String> hookList = new ArrayList<String>();
	 	List<Container> resultContainers = new ArrayList<Container>();
	 	for(Container portContainer : ModelAnalysis.findContainersByDefName(module.getContainers(), "Data_definition", resultContainers)) {
	 		List<ParameterValue> paramList = ModelAnalysis.findParametersByContainer(portContainer, "Hook_method");
	 		for(ParameterValue parameterValue : paramList) {
	 			// The cast requires every Hook_method value to be a StringValue; any other value
	 			// type throws ClassCastException.
	 			StringValue stringParam = (StringValue) parameterValue;
	 			String value = stringParam.getValue();
	 			// hookList keeps a hook's pair of trace names from being written twice when
	 			// several data definitions share it.
	 			if(!hookList.contains(value)) {
	 				hookList.add(value);
					ModelManagement.eINSTANCE.setFunctionNameParameter(paramRteGenerationDef, rteGenerationContainer, "RteVfbTraceFunction", value + "_Start");
					ModelManagement.eINSTANCE.setFunctionNameParameter(paramRteGenerationDef, rteGenerationContainer, "RteVfbTraceFunction", value + "_Return");
	 			}
 	 		}
	 	}
		return true;
	}
}
