/*
 * Builds the Rte module configuration from the software-component-to-ECU mapping and saves it as
 * an .epc file in the project. generate creates a new AUTOSAR root holding one package and one
 * module configuration. It then fills containers in a fixed order: common published info, one
 * SwComponentInstance per non-service component with RunnableEntityMapping children, one
 * SynchronousClientServerInstance per synchronous server call point, and finally RteGeneration.
 * The mapping steps look up OS containers under /ASim_pkg/ASim_Os_Cfg, take task names from
 * OSConfigurationGenerator.runTaskMap and read hook methods from /ASim_pkg/ASim_Rtb_Cfg, so those
 * must already be in place. The first failed check returns an error status and nothing is saved.
 */
package core.autosar21.configuration.modules;

import autosar21.ecucdescription.Container;
import autosar21.ecucdescription.ModuleConfiguration;
import autosar21.ecucdescription.ParameterValue;
import autosar21.ecucdescription.StringValue;
import autosar21.ecucparameterdef.ModuleDef;
import autosar21.ecucparameterdef.ParamConfContainerDef;
import autosar21.genericstructure.infrastructure.autosar.ARPackage;
import autosar21.genericstructure.infrastructure.autosar.AUTOSAR;
import autosar21.genericstructure.infrastructure.autosar.AutosarFactory;
import autosar21.swcomponent.components.ServiceComponentType;
import autosar21.swcomponent.composition.ComponentPrototype;
import autosar21.swcomponent.implementation.Implementation;
import autosar21.swcomponent.internalbehavior.InternalBehavior;
import autosar21.swcomponent.internalbehavior.RunnableEntity;
import autosar21.swcomponent.internalbehavior.rteevents.AsynchronousServerCallReturnsEvent;
import autosar21.swcomponent.internalbehavior.rteevents.DataReceivedEvent;
import autosar21.swcomponent.internalbehavior.rteevents.DataSendCompletedEvent;
import autosar21.swcomponent.internalbehavior.rteevents.RTEEvent;
import autosar21.swcomponent.internalbehavior.rteevents.WaitPoint;
import autosar21.swcomponent.internalbehavior.servercall.ServerCallPoint;
import autosar21.swcomponent.internalbehavior.servercall.SynchronousServerCallPoint;
import autosar21.system.swmapping.SwCompToEcuMapping;
import autosar21.system.swmapping.instanceref.SwCompToEcuMappingComponent;
import autosar21.util.Autosar21Factory;

import core.autosar21.configuration.modules.common.CommonInfoConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.autosar21.ModelAnalysis;
import util.autosar21.ModelManagement;
import util.common.FileManagement;
import util.common.SystemUtil;

/**
 * Holds the project and the component mapping given at construction; generate is the only public
 * entry point and reads both fields in each of its configuration passes.
 */
public class RTEConfigurationGenerator {

	/**
	 * the current project */
	private IProject project;
	
	/**
	 * All software components to ECU mapping */
	private SwCompToEcuMapping swCompToEcuMapping;
	
	/**
	 * Constructor of RTEConfigurationGenerator.java
	 * @param _prj
	 * @param _swCompToEcuMapping
	 */
	public RTEConfigurationGenerator(IProject _prj, SwCompToEcuMapping _swCompToEcuMapping) {
		this.project = _prj;
		// Both configuration passes iterate this mapping's components in order, so its order
		// decides the order of the SwComponentInstance and SynchronousClientServerInstance
		// containers.
		this.swCompToEcuMapping = _swCompToEcuMapping;
	}
	
	/**
	 * This method generates configuration of the Rte module
	 * @param monitor
	 * @return IStatus of the configuration
	 */
	public IStatus generate(IProgressMonitor monitor) {
		SystemUtil.out.printf("Rte module configuration...");
		monitor.subTask("Rte configuration...");
		
		String filename = "ASim_Rte_Cfg.epc";
		String path;
		String projectPath = FileManagement.getProjectPath(this.project);
		// With a project path P, the output goes to P/GCE_Configuration/Rte/ASim_Rte_Cfg.epc; the
		// file name never changes between runs.
		path = projectPath + "/GCE_Configuration/Rte/" + filename;
		
		AUTOSAR newAutosar = AutosarFactory.eINSTANCE.createAUTOSAR();
		ARPackage simuPkg = AutosarFactory.eINSTANCE.createARPackage();
		simuPkg.setShortName("ASim_pkg");
		ModelManagement.eINSTANCE.setLongName(simuPkg, "ASim_pkg");
		simuPkg.setUuid(ModelManagement.eINSTANCE.generateUuid());
		// Linking the package to the new root makes the package, and the module configuration
		// later attached to it, part of what is saved from newAutosar.
		simuPkg.setAUTOSAR(newAutosar);
		
		/*find RTE definition*/
		ModuleDef moduleDef = ModelAnalysis.eINSTANCE.findModuleDefinition(project, "/ARRoot/Rte");
				
		/*create RTE module configuration*/
		ModuleConfiguration moduleConf = Autosar21Factory.eINSTANCE.createModuleConfiguration();
		moduleConf.setShortName("ASim_Rte_Cfg");
		ModelManagement.eINSTANCE.setLongName(moduleConf, "ASim_Rte_Cfg");
		moduleConf.setUuid(ModelManagement.eINSTANCE.generateUuid());
		moduleConf.setDefinition(moduleDef);
		// With package ASim_pkg and module ASim_Rte_Cfg this configuration follows the same
		// /ASim_pkg/<module> layout the class uses to find the Os and Rtb configurations.
		moduleConf.setARPackage(simuPkg);
		
		/*add common published container*/
		CommonInfoConfiguration.eINSTANCE.commonPublishedInfoContainerConfiguration(moduleDef, moduleConf, 0, 0, 0, 0, 0, 0, 0, 0);
		
		/*SwComponentInstance container configuration*/
		IStatus status = swCompInstanceContainerConfiguration(moduleDef, moduleConf);
		// Returning here skips the later passes and the save, so a failed check leaves no file
		// written by this run.
		if (!status.isOK()) {
			return status;
		}
		
		/*SynchronousClientServerInstance container configuration*/
		status = synchronousClientServerInstanceContainerConfiguration(moduleDef, moduleConf);
		if (!status.isOK()) {
			return status;
		}
		
		/*RteGeneration container configuration*/
		rteGeneratorContainerConfiguration(moduleDef, moduleConf);
		
		// Saving happens only after every pass; the boolean from
		// rteGeneratorContainerConfiguration is not checked.
		ModelManagement.eINSTANCE.save(project, newAutosar, path, monitor);
		SystemUtil.out.println("OK");	
		return Status.OK_STATUS;
	}
	
	/**
	 * Configure swCompInstance container of Rte module.
	 * @param _moduleDef
	 * @param _moduleConf
	 * @return IStatus of swCompInstanceContainerConfiguration
	 */
	private IStatus swCompInstanceContainerConfiguration(ModuleDef _moduleDef, ModuleConfiguration _moduleConf) {
		ParamConfContainerDef paramSwComponentInstanceDef = ModelAnalysis.findParamConfContainerDef(_moduleDef, "SwComponentInstance");
		// Both definitions are looked up once and reused for every component and runnable below.
		ParamConfContainerDef paramRunnableEntityMappingDef = ModelAnalysis.findParamConfContainerDef(_moduleDef, "RunnableEntityMapping");
		
		for (SwCompToEcuMappingComponent swCompToEcuMappingComponent : swCompToEcuMapping.getComponents()) {
			ComponentPrototype componentPrototype = swCompToEcuMappingComponent.getTargetComponentPrototype();
			// Service component types get no container; the same filter in
			// synchronousClientServerInstanceContainerConfiguration keeps both passes on the same
			// set of components.
			if (componentPrototype.getType() instanceof ServiceComponentType) {	//XXX we don't want to create configuration container for ServiceComponentType
				continue;
			}
			/*Create SwComponentInstance config container*/
			Container atomicComponentContainer = ModelManagement.eINSTANCE.createConfigContainer(_moduleConf, paramSwComponentInstanceDef, componentPrototype.getType().getShortName());
			/*find internal behavior of component and find associated implementation
			 * then set reference parameter*/
			InternalBehavior internalBehavior = ModelAnalysis.eINSTANCE.findInternalBehaviorAssociatedToComponent(project, componentPrototype.getType());
			// A component type without internal behavior stops the whole generation with an error
			// dialog status, even though its SwComponentInstance container was already added to
			// the module configuration.
			if(internalBehavior == null){
				SystemUtil.err.println("ERROR\nComponent type " + componentPrototype.getType().getShortName() + " has no internal behavior.");
				return SystemUtil.aSimErrorDialog("Rte module configuration - Component type " + componentPrototype.getType().getShortName() + " has no internal behavior", null);
			}
			Implementation implementation = ModelAnalysis.eINSTANCE.findImplementationAssociatedToInternalBehavior(project, internalBehavior);
			// ImplementationRef is optional: it is set only when an implementation is found, while
			// a missing behavior is an error.
			if(implementation != null){
				ModelManagement.eINSTANCE.setReferenceParameter(paramSwComponentInstanceDef, atomicComponentContainer, "ImplementationRef", implementation);
			}
			
			/*set instance reference*/
			ModelManagement.eINSTANCE.setInstanceReferenceParameter(paramSwComponentInstanceDef, atomicComponentContainer, "SoftwareComponentInstanceRef", componentPrototype);
			
			// A behavior with no runnables is an error, since every runnable must yield at least
			// one RunnableEntityMapping.
			if(internalBehavior.getRunnables().isEmpty()){
				SystemUtil.err.println("ERROR\nInternal behavior " + internalBehavior.getShortName() + " has no runnable.");
				return SystemUtil.aSimErrorDialog("Rte module configuration - Internal behavior " + internalBehavior.getShortName() + " has no runnable", null);
			}else{
				for (RunnableEntity runnable : internalBehavior.getRunnables()) {
					List<RTEEvent> rteEventList = ModelAnalysis.findRTEEventsAssociatedToRunnable(internalBehavior, runnable.getShortName());
					// Each runnable must have at least one RTE event; the first one without any
					// aborts generation.
					if (rteEventList.isEmpty()) {
						SystemUtil.err.println("ERROR\nRunnable " + runnable.getShortName() + " has no event.");
						return SystemUtil.aSimErrorDialog("Rte module configuration - Runnable " + runnable.getShortName() + " has no event", null);
					}
					for (RTEEvent event : rteEventList) {
						// One RunnableEntityMapping container is made per event, named after the
						// runnable. When a runnable has several events, the event's short name is
						// appended so that each container gets its own short name.
						String mappingName = rteEventList.size() > 1 ? runnable.getShortName() + "_" + event.getShortName() : runnable.getShortName();
						// For example, runnable Run with events E1 and E2 gives containers Run_E1
						// and Run_E2 under the component container, while with only E1 it gives a
						// single container named Run.
						Container runnableEntityMappingContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(atomicComponentContainer, paramRunnableEntityMappingDef, mappingName);
						ModelManagement.eINSTANCE.setReferenceParameter(paramRunnableEntityMappingDef, runnableEntityMappingContainer, "RTEEventRef", event);
						// Every mapping gets PositionInTask 1 and ActivationOffset 0.0, whatever
						// the runnable or event.
						ModelManagement.eINSTANCE.setIntegerParameter(paramRunnableEntityMappingDef, runnableEntityMappingContainer, "PositionInTask", 1);
						ModelManagement.eINSTANCE.setFloatParameter(paramRunnableEntityMappingDef, runnableEntityMappingContainer, "ActivationOffset", 0.0);
						
						/*set USED-OS-EVENT-REF if runnable has waitPoint AND event is AsynchronousServerCallReturnsEvent or DataReceivedEvent or DataSendCompletedEvent*/
						if(((event instanceof AsynchronousServerCallReturnsEvent) || (event instanceof DataReceivedEvent) || (event instanceof DataSendCompletedEvent))
								&& !runnable.getWaitPoints().isEmpty()){
							// Each wait point whose triggers include this event sets
							// UsedOsEventRef to the OS container named after the wait point plus
							// Evt; for example wait point WP1 gives /ASim_pkg/ASim_Os_Cfg/WP1Evt.
							// Several matching wait points mean several setReferenceParameter
							// calls on the same container.
							for (WaitPoint wp : runnable.getWaitPoints()) {
								for (RTEEvent rteEvent : wp.getTriggers()) {
									if(event.equals(rteEvent)){
										Container osEvent = ModelAnalysis.eINSTANCE.findContainer(project, "/ASim_pkg/ASim_Os_Cfg/" + wp.getShortName() + "Evt");
										ModelManagement.eINSTANCE.setReferenceParameter(paramRunnableEntityMappingDef, runnableEntityMappingContainer, "UsedOsEventRef", osEvent);
									}
								}
							}
						}
						
						// The task name comes from OSConfigurationGenerator.runTaskMap keyed by
						// the runnable short name, so the OS generator must have filled it. If the
						// map has Run to Task_A, both Run_E1 and Run_E2 reference
						// /ASim_pkg/ASim_Os_Cfg/Task_A.
						Container task = ModelAnalysis.eINSTANCE.findContainer(project, "/ASim_pkg/ASim_Os_Cfg/" + OSConfigurationGenerator.runTaskMap.get(runnable.getShortName()));
						ModelManagement.eINSTANCE.setReferenceParameter(paramRunnableEntityMappingDef, runnableEntityMappingContainer, "MappedToTaskRef", task);
					}
				}
			}
		
		}
		
		// Reached only when every non-service component passed the behavior, runnable and event
		// checks.
		return Status.OK_STATUS;
	}
	
	/**
	 * This method configures SynchronousClientServerInstance container of the RTE module.
	 * A container is created for each SynchronousServerCallPoint(scp) of the runnables.
	 * @param _moduleDef
	 * @param _moduleConf
	 * @return IStatus status of the configuration
	 */
	private IStatus synchronousClientServerInstanceContainerConfiguration(ModuleDef _moduleDef, ModuleConfiguration _moduleConf) {
		/*create containers of synchronousClientServerInstance and corresponding configuration*/
		ParamConfContainerDef paramSynchronousClientServerInstanceDef = ModelAnalysis.findParamConfContainerDef(_moduleDef, "SynchronousClientServerInstance");
		
		// This second pass repeats the behavior and runnable checks independently of the first,
		// walking the same mapping components.
		for (SwCompToEcuMappingComponent swCompToEcuMappingComponent : swCompToEcuMapping.getComponents()) {
			ComponentPrototype componentPrototype = swCompToEcuMappingComponent.getTargetComponentPrototype();
			if (componentPrototype.getType() instanceof ServiceComponentType) {	//XXX we don't want to create configuration container for ServiceComponentType
				continue;
			}
			
			/*find behavior of component; runnables of behavior are traversed against server call point list in order to configure synchronous client server*/
			InternalBehavior internalBehavior = ModelAnalysis.eINSTANCE.findInternalBehaviorAssociatedToComponent(project, componentPrototype.getType());
			if(internalBehavior == null){
				SystemUtil.err.println("ERROR\nComponent type " + componentPrototype.getType().getShortName() + " has no internal behavior.");
				return SystemUtil.aSimErrorDialog("Rte module configuration - Component type " + componentPrototype.getType().getShortName() + " has no internal behavior", null);
			}
			
			if(internalBehavior.getRunnables().isEmpty()){
				SystemUtil.err.println("ERROR\nInternal behavior " + internalBehavior.getShortName() + " has no runnable.");
				return SystemUtil.aSimErrorDialog("Rte module configuration - Internal behavior " + internalBehavior.getShortName() + " has no runnable", null);
			}else{
				for (RunnableEntity runnable : internalBehavior.getRunnables()) {
					for (ServerCallPoint scp : runnable.getServerCallPoints()) {
						// Only synchronous call points get a SynchronousClientServerInstance
						// container; other server call points are skipped.
						if(scp instanceof SynchronousServerCallPoint){
								// The container is created directly under the module
								// configuration, not under the component's SwComponentInstance,
								// and is named after the call point alone.
								Container runnableEntityMappingContainer = ModelManagement.eINSTANCE.createConfigContainer(_moduleConf, paramSynchronousClientServerInstanceDef, scp.getShortName());
								
								/*config of SynchronousServerCallPointRef*/
								ModelManagement.eINSTANCE.setInstanceReferenceParameter(paramSynchronousClientServerInstanceDef, runnableEntityMappingContainer, "SynchronousServerCallPointRef", scp);
								
								/*config of OsEventRef*/
								Container osEvent = ModelAnalysis.eINSTANCE.findContainer(project, "/ASim_pkg/ASim_Os_Cfg/" + scp.getShortName() + "Evt");
								// OsEventRef and OsAlarmRef are optional and set only if the OS
								// configuration has matching containers; call point Call1 looks
								// for /ASim_pkg/ASim_Os_Cfg/Call1Evt and
								// /ASim_pkg/ASim_Os_Cfg/alarm_Call1.
								if (osEvent != null) {
									ModelManagement.eINSTANCE.setReferenceParameter(paramSynchronousClientServerInstanceDef, runnableEntityMappingContainer, "OsEventRef", osEvent);
								}
								
								/*config of OsAlarmRef*/
								Container osAlarm = ModelAnalysis.eINSTANCE.findContainer(project, "/ASim_pkg/ASim_Os_Cfg/alarm_" + scp.getShortName());
								if (osAlarm != null) {
									ModelManagement.eINSTANCE.setReferenceParameter(paramSynchronousClientServerInstanceDef, runnableEntityMappingContainer, "OsAlarmRef", osAlarm);
								}
						}
					}
				}
			}
			
		}
		
		return Status.OK_STATUS;
	}
	
	/**
	 * This method configures the RteGenerationContainer of the module configuration.
	 * @param _moduleDef
	 * @param _moduleConf
	 */
	private boolean rteGeneratorContainerConfiguration(ModuleDef _moduleDef, ModuleConfiguration _moduleConf){
		ParamConfContainerDef paramRteGenerationDef = ModelAnalysis.findParamConfContainerDef(_moduleDef, "RteGeneration");
		// One RteGeneration container per module configuration, filled with fixed generation
		// settings followed by the trace function names.
		Container rteGenerationContainer = ModelManagement.eINSTANCE.createConfigContainer(_moduleConf, paramRteGenerationDef, "RteGeneration");
		
		/*RTE-MEASUREMENT-SUPPORT*/
		ModelManagement.eINSTANCE.setBooleanParameter(paramRteGenerationDef, rteGenerationContainer, "RteMeasurementSupport", true);
		
		/*RTE-CALIBRATION-SUPPORT*/
		ModelManagement.eINSTANCE.setEnumParameter(paramRteGenerationDef, rteGenerationContainer, "RteCalibrationSupport", "none");
		
		/*RTE-GENERATION-MODE*/
		ModelManagement.eINSTANCE.setEnumParameter(paramRteGenerationDef, rteGenerationContainer, "RteGenerationMode", "CompatibilityMode");
		
		/*RTE-OPTIMIZATION-MODE*/
		ModelManagement.eINSTANCE.setEnumParameter(paramRteGenerationDef, rteGenerationContainer, "RteOptimizationMode", "Memory");
		
		/*RTE-VFB-TRACE*/
		ModelManagement.eINSTANCE.setIntegerParameter(paramRteGenerationDef, rteGenerationContainer, "RteVfbTrace", 1);
		
		// Five fixed trace function names are set, each with its own call under the same
		// RteVfbTraceFunction parameter name; hook names from the Rtb configuration are added
		// after them.
		ModelManagement.eINSTANCE.setFunctionNameParameter(paramRteGenerationDef, rteGenerationContainer, "RteVfbTraceFunction", "Rte_Task_Dispatch");
		ModelManagement.eINSTANCE.setFunctionNameParameter(paramRteGenerationDef, rteGenerationContainer, "RteVfbTraceFunction", "Rte_Task_Activate");
		ModelManagement.eINSTANCE.setFunctionNameParameter(paramRteGenerationDef, rteGenerationContainer, "RteVfbTraceFunction", "Rte_Task_SetEvent");
		ModelManagement.eINSTANCE.setFunctionNameParameter(paramRteGenerationDef, rteGenerationContainer, "RteVfbTraceFunction", "Rte_Task_WaitEvent");
		ModelManagement.eINSTANCE.setFunctionNameParameter(paramRteGenerationDef, rteGenerationContainer, "RteVfbTraceFunction", "Rte_Task_WaitEventRet");
		
		
		/*for hook method*/
		ModuleConfiguration module = ModelAnalysis.eINSTANCE.findModuleConfiguration(project, "/ASim_pkg/ASim_Rtb_Cfg");
		List<String> hookList = new ArrayList<String>();
		// An empty list handed to findContainersByDefName when searching the module's containers.
		List<autosar21.ecucdescription.Container> resultContainers = new ArrayList<autosar21.ecucdescription.Container>();
		
		for(autosar21.ecucdescription.Container portContainer : ModelAnalysis.findContainersByDefName(module.getContainers(), "Data_definition", resultContainers)){
			List<ParameterValue> paramList = ModelAnalysis.findParametersByContainer(portContainer, "Hook_method");
			for(ParameterValue parameterValue : paramList){
				// The cast expects every Hook_method value to be a StringValue; any other
				// parameter type throws ClassCastException and ends generation.
				StringValue stringParam = (StringValue)parameterValue;
				String value = stringParam.getValue();
				// hookList keeps the names already handled, so a hook named MyHook used by two
				// Data_definition containers adds MyHook_Start and MyHook_Return only once.
				if(!hookList.contains(value)){
					hookList.add(value);	//XXX avoid duplicate
					ModelManagement.eINSTANCE.setFunctionNameParameter(paramRteGenerationDef, rteGenerationContainer, "RteVfbTraceFunction", value + "_Start");
					ModelManagement.eINSTANCE.setFunctionNameParameter(paramRteGenerationDef, rteGenerationContainer, "RteVfbTraceFunction", value + "_Return");
				}
			}
		}
		
		
		// Always true, and generate does not use the result.
		return true;
	}
	
}
