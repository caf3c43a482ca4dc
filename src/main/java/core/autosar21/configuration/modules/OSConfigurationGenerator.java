/*
 * Builds an AUTOSAR OS module configuration for the components mapped to one ECU and saves it as
 * an .epc file in the project. generate is the only driver: it creates the AUTOSAR root, a package
 * and a ModuleConfiguration, then adds containers step by step into that same configuration. The
 * fixed containers (app mode, application, OS, resource, com, counter) come first, because later
 * steps reference them. OS events are created from wait points and server call points, recording
 * call point to event in scpToEventMap. runnableTaskMapping then fills the static runTaskMap,
 * which the task and alarm steps read to decide which runnable runs in which task, so it must run
 * before them.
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
import autosar21.swcomponent.components.PPortPrototype;
import autosar21.swcomponent.components.RPortPrototype;
import autosar21.swcomponent.components.ServiceComponentType;
import autosar21.swcomponent.composition.ComponentPrototype;
import autosar21.swcomponent.composition.CompositionType;
import autosar21.swcomponent.internalbehavior.InternalBehavior;
import autosar21.swcomponent.internalbehavior.RunnableEntity;
import autosar21.swcomponent.internalbehavior.rteevents.DataReceivedEvent;
import autosar21.swcomponent.internalbehavior.rteevents.ModeSwitchEvent;
import autosar21.swcomponent.internalbehavior.rteevents.RTEEvent;
import autosar21.swcomponent.internalbehavior.rteevents.TimingEvent;
import autosar21.swcomponent.internalbehavior.rteevents.WaitPoint;
import autosar21.swcomponent.internalbehavior.servercall.ServerCallPoint;
import autosar21.swcomponent.internalbehavior.servercall.SynchronousServerCallPoint;
import autosar21.swcomponent.modedeclaration.ModeDeclaration;
import autosar21.swcomponent.portinterface.ModeDeclarationGroupPrototype;
import autosar21.system.swmapping.SwCompToEcuMapping;
import autosar21.system.swmapping.instanceref.SwCompToEcuMappingComponent;
import autosar21.util.Autosar21Factory;

import core.autosar21.configuration.modules.common.CommonInfoConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.autosar21.ModelAnalysis;
import util.autosar21.ModelManagement;
import util.common.FileManagement;
import util.common.SystemUtil;

/**
 * generate is the only public method; every private step writes into the ModuleConfiguration it
 * receives, and steps pass created containers to each other as references.
 */
public class OSConfigurationGenerator {
	
	/**
	 * Used to build the output path and to look up module definitions and internal behaviors in
	 * the project model.
	 */
	private IProject project;
	/**
	 * Source of the component prototypes that the event, task and alarm steps all walk, in the
	 * order its getComponents list gives.
	 */
	private SwCompToEcuMapping swCompToEcuMapping;
	/**
	 * Only read by osBswSchedulingConfiguration, which checks for a service named "EcuM".
	 */
	private List<ServiceComponentType> serviceComponents;
	
	//RunnableName and TaskName Wiring
	public static HashMap<String, String> runTaskMap;
	
	/**
	 * Only stores the references; nothing is checked here, so a null argument fails later, inside
	 * generate.
	 */
	public OSConfigurationGenerator(
			IProject project,
			SwCompToEcuMapping swCompToEcuMapping,
			List<ServiceComponentType> serviceComponents) {

		this.project = project;
		this.swCompToEcuMapping = swCompToEcuMapping;
		this.serviceComponents = serviceComponents;
	}
	
	/**
	 * Returns the first non-OK status from a step, and stops there. Containers built before that
	 * point exist only in memory, because the file is saved only after every step has succeeded.
	 */
	public IStatus generate(IProgressMonitor monitor) {

		// printf adds no newline, so the "OK" printed on success ends this same console line,
		// while error paths print "ERROR" on a line of their own.
		SystemUtil.out.printf("OS module configuration...");
		monitor.subTask("OS configuration...");
		
		//***** Getting Path *****
		String filename = "ASim_Os_Cfg.epc";
		String projectPath = FileManagement.getProjectPath(project);
		// The file always goes to GCE_Configuration/System_Services/Os/ASim_Os_Cfg.epc under the
		// project root, so each run writes the same path.
		String path = projectPath + "/GCE_Configuration/System_Services/Os/" + filename;
		
		//***** New OS module configuration arxml file creation *****
		//New AUTOSAR object creation
		AUTOSAR newAutosar = AutosarFactory.eINSTANCE.createAUTOSAR();
		
		//New ARPackage object creation
		ARPackage simuPkg = AutosarFactory.eINSTANCE.createARPackage();
		simuPkg.setShortName("ASim_pkg");
		ModelManagement.eINSTANCE.setLongName(simuPkg, "ASim_pkg");
		simuPkg.setUuid(ModelManagement.eINSTANCE.generateUuid());
		// Attaching the package to the new root is what puts everything below it into the model
		// that is saved at the end.
		simuPkg.setAUTOSAR(newAutosar);
		
		//Searching and adding module definition autosar module and bsw module description
		ModuleDef moduleDef = ModelAnalysis.eINSTANCE.findModuleDefinition(project, "/ARRoot/Os");
		// Both are found by absolute path in the project model, and every container def used below
		// is then looked up by short name inside moduleDef.
		BswModuleDescription bswModuleDesc = ModelAnalysis.eINSTANCE.findModuleDescription(project, "/ARRoot/OsDesc");
		
		//New ModuleConfiguration object creation
		ModuleConfiguration moduleConf = Autosar21Factory.eINSTANCE.createModuleConfiguration();
		moduleConf.setShortName("ASim_Os_Cfg");
		ModelManagement.eINSTANCE.setLongName(moduleConf, "ASim_Os_Cfg");
		moduleConf.setUuid(ModelManagement.eINSTANCE.generateUuid());
		moduleConf.setDefinition(moduleDef);
		moduleConf.setModuleDescription(bswModuleDesc);
		// Placing the configuration in the package links it to newAutosar, so every container
		// created under moduleConf is saved with it.
		moduleConf.setARPackage(simuPkg);
		
		//PublishedInformation parameters configuration
		CommonInfoConfiguration.eINSTANCE.commonPublishedInfoContainerConfiguration(moduleDef, moduleConf, 0, 0, 0, 0, 0, 0, 0, 0);
		
		//OSAppModeContainer configuration
		Container osAppModeContainer = osAppModeContainerConfiguration(moduleDef, moduleConf);
		
		//OSApplicationContainer configuration
		Container osApplicationContainer = osApplicationContainerConfiguration(moduleDef, moduleConf);
		
		//OSOSContainer configuration
		osOSContainerConfiguration(moduleDef, moduleConf);
		
		//OSResource configuration
		Container osResourceContainer = osResourceContainerConfiguration(moduleDef, moduleConf, osApplicationContainer);
		
		//OSCom configuration
		osComContainerConfiguration(moduleDef, moduleConf);

		//OSCounter configuration
		Container osCounterContainer = osCounterContainerConfiguration(moduleDef, moduleConf, osApplicationContainer);
		
		//OSEvents configuration
		Map<ServerCallPoint, Container> scpToEventMap = new HashMap<>();
		// This must run before the alarm step, which reads scpToEventMap to link timeout alarms to
		// these OS events. It does not depend on runTaskMap, so it can run before
		// runnableTaskMapping.
		osEventContainerConfiguration(swCompToEcuMapping, moduleDef, moduleConf, osApplicationContainer, scpToEventMap);
		
		//OS TaskName & RunableName Wrapping
		IStatus status = runnableTaskMapping(swCompToEcuMapping);
		// On failure, runTaskMap keeps only the entries put before the error, because it is a
		// static field that has already been replaced.
		if(!status.isOK()) {
			return status;
		}
		//OSTasksConfiguration
		List<Container> tasks = osTaskContainersConfiguration(swCompToEcuMapping, moduleDef, moduleConf, osAppModeContainer, osApplicationContainer, osResourceContainer);
		
		// null means osTaskContainersConfiguration found a component with no internal behavior or
		// no runnables. An empty list means no runnable had an entry in runTaskMap, for example
		// when only service components are mapped.
		if (tasks == null || tasks.isEmpty()) {
			
			SystemUtil.err.println("ERROR\nNo task has been created");
			return SystemUtil.aSimErrorDialog("OS module configuration - No task has been created", null);
		}	
		
		//OSAlarmsConfiguration
		status = osAlarmContainerConfiguration(swCompToEcuMapping, moduleDef, moduleConf, osAppModeContainer, osApplicationContainer, tasks, osCounterContainer, scpToEventMap);
		// The alarm step fails if the mapping has no components, or if a component has no behavior
		// or no events.
		if(!status.isOK()) {
			
			return status;
		}
		
		//OSBswSchedulingConfiguration
		status = osBswSchedulingConfiguration(moduleDef, moduleConf, osAppModeContainer, osApplicationContainer, tasks, osCounterContainer, osResourceContainer);
		// The shown osBswSchedulingConfiguration only returns Status.OK_STATUS, so this branch is
		// kept for the status pattern used by the other steps.
		if(!status.isOK()) {
			
			return status;
		}
		
		//***** Saving Os configuration arxml file *****
		ModelManagement.eINSTANCE.save(project, newAutosar, path, monitor);
		
		// Reached only after the file has been saved, which completes the line started at the
		// beginning.
		SystemUtil.out.println("OK");
		return Status.OK_STATUS;		
	}
	
	//Connecting RunnableName and TaskName
	private IStatus runnableTaskMapping(SwCompToEcuMapping swCompToEcuMapping) {
		// A new map is assigned on every call, so the public static field holds only the mapping
		// from the latest generation. It is keyed by runnable short name and holds task names.
		runTaskMap = new HashMap<>();
		// One counter is shared across all components, so task names are unique within a run:
		// task_0, task_1, and so on.
		int taskId = 0;
		// Holds the first ModeSwitchEvent seen for each pair of mode group prototype and mode
		// declaration, so later events on the same mode can reuse its task.
		List<ModeSwitchEvent> modeSwitchEvtList = new ArrayList<ModeSwitchEvent>();
		
		for (SwCompToEcuMappingComponent swCompToEcuMappingComponent : swCompToEcuMapping.getComponents()) {
			ComponentPrototype componentPrototype = swCompToEcuMappingComponent.getTargetComponentPrototype();
			// Service components have no application runnables here and get no tasks.
			if (componentPrototype.getType() instanceof ServiceComponentType) {
				continue;
			}
			else {
				InternalBehavior internalBehavior = ModelAnalysis.eINSTANCE.findInternalBehaviorAssociatedToComponent(project, componentPrototype.getType());
				// Missing behavior aborts the whole generation with an error dialog status.
				if (internalBehavior == null) {
					SystemUtil.err.println("ERROR\nComponent type " + componentPrototype.getType().getShortName() + " has no internal behavior.");
					return SystemUtil.aSimErrorDialog("OS module configuration - Component type " + componentPrototype.getType().getShortName() + " has no internal behavior", null);
				}
				// A behavior with no events is also an error, even though its runnables could
				// exist, because only events create task names.
				if (internalBehavior.getEvents().isEmpty()) {
					SystemUtil.err.println("ERROR\nInternal Behavior " + internalBehavior.getShortName() + " has no event.");
					return SystemUtil.aSimErrorDialog("OS module configuration - Internal Behavior " + internalBehavior.getShortName() + " has no event", null);
				}
				else {
					// Each event maps its starting runnable to a task. Because the key is the
					// runnable's short name, a second event starting the same runnable replaces
					// the first entry. For example, a TimingEvent giving task_0 followed by a
					// DataReceivedEvent giving task_1 leaves the runnable on task_1.
					for (RTEEvent event : internalBehavior.getEvents()) {
						if (event instanceof ModeSwitchEvent) {
							ModeSwitchEvent modeSwitchEvent = (ModeSwitchEvent) event;
							ModeDeclarationGroupPrototype mdgp = modeSwitchEvent.getMode().getModeDeclarationGroupPrototype();
							ModeDeclaration md = modeSwitchEvent.getMode().getModeDeclaration();
							ModeSwitchEvent modeSwitchEventBase = null;
							for(ModeSwitchEvent mse : modeSwitchEvtList) {
								ModeDeclarationGroupPrototype mdgpTmp = mse.getMode().getModeDeclarationGroupPrototype();
								ModeDeclaration mdTmp = mse.getMode().getModeDeclaration();
								// The match compares object references, not names, so only events
								// on the very same group prototype and declaration objects share a
								// task.
								if(mdgpTmp == mdgp && md == mdTmp) {
									modeSwitchEventBase = mse;
									break;
								}
							}
							// Example: runnable A starts on a mode switch to (G, M) and gets
							// task_0; runnable B on the same (G, M) is found here and also gets
							// task_0, with no new id used.
							if(modeSwitchEventBase != null) {
								// The earlier event's runnable name is looked up in runTaskMap to
								// reuse exactly the task it was given.
								String previousRunnableName = modeSwitchEventBase.getStartOnEvent().getShortName();
								String taskName = runTaskMap.get(previousRunnableName);
								runTaskMap.put(event.getStartOnEvent().getShortName(), taskName);
							} else {
								modeSwitchEvtList.add(modeSwitchEvent);
								// Postfix increment: the name uses the current id, then the
								// counter advances for the next task.
								runTaskMap.put(event.getStartOnEvent().getShortName(), "task_" + taskId++);
							}
						} else {
							//TimingEvent, DataReceivedEvent...
							runTaskMap.put(event.getStartOnEvent().getShortName(), "task_" + taskId++);
						}						
					}
					
				}
			}
		}
		return Status.OK_STATUS;
	}
	
	/**
	 * For each task, it rescans every event of every non-service component and handles the events
	 * whose runnable maps to that task. It creates cyclic alarms for TimingEvents, and for
	 * DataReceivedEvents whose R-port is in the list that getInOutForSimulation returns. For
	 * synchronous server call points with a positive timeout, it creates SetEvent alarms. Work
	 * grows as tasks times events.
	 */
	private IStatus osAlarmContainerConfiguration(SwCompToEcuMapping swCompToEcuMapping, ModuleDef moduleDef, ModuleConfiguration moduleConf, Container osAppModeContainer, Container osApplicationContainer, List<Container> tasks, Container osCounterContainer, Map<ServerCallPoint, Container> scpToEventMap) {
					
		// The four alarm container defs are looked up once and shared by every alarm created
		// below.
		ParamConfContainerDef paramAlarmDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsAlarm");
		ParamConfContainerDef paramAlarmActivateTaskDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsAlarmActivateTask");
		ParamConfContainerDef paramAlarmSetEventDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsAlarmSetEvent");
		ParamConfContainerDef paramAlarmAutostartDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsAlarmAutostart");
		
		List<PPortPrototype> pPortProtoList = new ArrayList<>();
		List<RPortPrototype> rPortProtoList = new ArrayList<>();
		
		CompositionType composition = swCompToEcuMapping.getSystemMapping().getSystem().getSoftwareComposition().getSoftwareComposition();
		// Fills both lists from the whole software composition. The warning below treats
		// membership in rPortProtoList as the R-port having no provided port connected.
		ModelAnalysis.getInOutForSimulation(composition, pPortProtoList, rPortProtoList);
		// Counts only activation alarms, across all tasks, giving the names alarm_0, alarm_1, and
		// so on; timeout alarms are named after their call point instead.
		int nbEvent = 0;
		// Call points that already have their alarm.
		List<ServerCallPoint> scpWithAlarm = new ArrayList<ServerCallPoint>();
		for(Container task : tasks) {
			// Checked inside the loop, so it only matters when tasks is non-empty, which generate
			// ensures before calling.
			if (swCompToEcuMapping.getComponents().isEmpty()) {
				SystemUtil.err.println("ERROR\nComposition to ecu mapping " + swCompToEcuMapping.getShortName() + " is empty.");
				return SystemUtil.aSimErrorDialog("OS module configuration - Composition to ecu mapping " + swCompToEcuMapping.getShortName() + " is empty", null);
			}
			else {
				for (SwCompToEcuMappingComponent swCompToEcuMappingComponent : swCompToEcuMapping.getComponents()) { 
					ComponentPrototype componentPrototype = swCompToEcuMappingComponent.getTargetComponentPrototype();
					if (componentPrototype.getType() instanceof ServiceComponentType) {
						continue;
					}
					else {
						InternalBehavior internalBehavior = ModelAnalysis.eINSTANCE.findInternalBehaviorAssociatedToComponent(project, componentPrototype.getType());
						if (internalBehavior == null) {
							SystemUtil.err.println("ERROR\nComponent type " + componentPrototype.getType().getShortName() + " has no internal behavior.");
							return SystemUtil.aSimErrorDialog("OS module configuration - Component type " + componentPrototype.getType().getShortName() + " has no internal behavior", null);
						}
						if (internalBehavior.getEvents().isEmpty()) {
							SystemUtil.err.println("ERROR\nInternal Behavior " + internalBehavior.getShortName() + " has no event.");
							return SystemUtil.aSimErrorDialog("OS module configuration - Internal Behavior " + internalBehavior.getShortName() + " has no event", null);
						}
						else {
							for (RTEEvent event : internalBehavior.getEvents()) {
								RunnableEntity runnableEntity = event.getStartOnEvent();
								String taskName = runTaskMap.get(runnableEntity.getShortName());
								// Task containers were created with the mapped task name as their
								// short name, so this string comparison links an event to its task
								// container.
								if(task.getShortName().equals(taskName)) {
									if(event instanceof TimingEvent) {
										TimingEvent timingEvent = (TimingEvent) event;
										//Alarm configuration ...
										Container osAlarmContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramAlarmDef, "alarm_" + nbEvent++);
										ModelManagement.eINSTANCE.setReferenceParameter(paramAlarmDef, osAlarmContainer, "OsAlarmCounterRef", osCounterContainer);
										ModelManagement.eINSTANCE.setReferenceParameter(paramAlarmDef, osAlarmContainer, "AccessingApplicationRef", osApplicationContainer);
										Container osAlarmActivateTaskContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(osAlarmContainer, paramAlarmActivateTaskDef, "OsAlarmActivateTask");
										ModelManagement.eINSTANCE.setReferenceParameter(paramAlarmActivateTaskDef, osAlarmActivateTaskContainer, "OsAlarmActivateTaskRef", task);
										Container osAlarmAutostartContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(osAlarmContainer, paramAlarmAutostartDef, "OsAlarmAutostart");
										ModelManagement.eINSTANCE.setFloatParameter(paramAlarmAutostartDef, osAlarmAutostartContainer, "OsAlarmAlarmTime", 1.0);
										// The cycle is the event period times 1000. For example, a
										// period of 0.01 gives 10.0, and the first expiry is
										// always 1.0.
										ModelManagement.eINSTANCE.setFloatParameter(paramAlarmAutostartDef, osAlarmAutostartContainer, "OsAlarmCycleTime", timingEvent.getPeriod()*1000.0);
										ModelManagement.eINSTANCE.setReferenceParameter(paramAlarmAutostartDef, osAlarmAutostartContainer, "OsAlarmAppModeRef", osAppModeContainer);
									}
									if(event instanceof DataReceivedEvent) {
										DataReceivedEvent dataReceiveEvent = (DataReceivedEvent) event;
										RPortPrototype dataRPortPrototypeContext = dataReceiveEvent.getData().getRPortPrototype();
										// A DataReceivedEvent on a port outside this list gets no
										// alarm here.
										if(rPortProtoList.contains(dataRPortPrototypeContext)) {
											SystemUtil.err.println();
											SystemUtil.err.println("*\tWARNING : The dataReceiveEvent " + event.getShortName() + " activates the runnable " + runnableEntity.getShortName() + " contained in behavior " + internalBehavior.getShortName());
											SystemUtil.err.println("*\tThis event can not be generated because the port " + dataRPortPrototypeContext.getShortName() + " is not connected to a provided port.");
											SystemUtil.err.println("*\tASim adds a cyclic alarm of period 1.0s to trig the runnable.");
											// nbEvent is printed before the increment on the next
											// line, so the name shown matches the alarm created
											// just after.
											SystemUtil.out.println("*\tYou can modify this period in EPC perspective, in ASim_Os_Cfg.epc, and in the module 'alarm_" + nbEvent + "'");
											Container osAlarmContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramAlarmDef, "alarm_" + nbEvent++);
											ModelManagement.eINSTANCE.setReferenceParameter(paramAlarmDef, osAlarmContainer, "OsAlarmCounterRef", osCounterContainer);
											ModelManagement.eINSTANCE.setReferenceParameter(paramAlarmDef, osAlarmContainer, "AccessingApplicationRef", osApplicationContainer);
											Container osAlarmActivateTaskContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(osAlarmContainer, paramAlarmActivateTaskDef, "OsAlarmActivateTask");
											ModelManagement.eINSTANCE.setReferenceParameter(paramAlarmActivateTaskDef, osAlarmActivateTaskContainer, "OsAlarmActivateTaskRef", task);
											Container osAlarmAutostartContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(osAlarmContainer, paramAlarmAutostartDef, "OsAlarmAutostart");
											ModelManagement.eINSTANCE.setFloatParameter(paramAlarmAutostartDef, osAlarmAutostartContainer, "OsAlarmAlarmTime", 1.0);
											// A fixed cycle of 1000.0, which the warning above
											// presents as 1.0 s, replaces the missing data
											// trigger.
											ModelManagement.eINSTANCE.setFloatParameter(paramAlarmAutostartDef, osAlarmAutostartContainer, "OsAlarmCycleTime", 1000.0);
											ModelManagement.eINSTANCE.setReferenceParameter(paramAlarmAutostartDef, osAlarmAutostartContainer, "OsAlarmAppModeRef", osAppModeContainer);
										}
									}
									// Runnables started by other event kinds, such as
									// ModeSwitchEvent, get no timeout alarms here.
									if (event instanceof TimingEvent || event instanceof DataReceivedEvent) {
										for(ServerCallPoint scp : runnableEntity.getServerCallPoints()) {
											// Same timeout condition that
											// osEventContainerConfiguration used to put call
											// points into scpToEventMap, so the event looked up
											// below was created there.
											if(scp instanceof SynchronousServerCallPoint && scp.getTimeout() != null && scp.getTimeout() > 0.0 && !scpWithAlarm.contains(scp)) {
												scpWithAlarm.add(scp);
												// These alarms have no autostart child, so they stay
												// inactive until set at run time.
												Container osAlarmContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramAlarmDef, "alarm_" + scp.getShortName());
												ModelManagement.eINSTANCE.setReferenceParameter(paramAlarmDef, osAlarmContainer, "OsAlarmCounterRef", osCounterContainer);
												ModelManagement.eINSTANCE.setReferenceParameter(paramAlarmDef, osAlarmContainer, "AccessingApplicationRef", osApplicationContainer);
												Container osAlarmSetEventContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(osAlarmContainer, paramAlarmSetEventDef, "OsAlarmSetEvent");
												ModelManagement.eINSTANCE.setReferenceParameter(paramAlarmSetEventDef, osAlarmSetEventContainer, "OsAlarmSetEventTaskRef", task);
												Container osEvent = scpToEventMap.get(scp);
												ModelManagement.eINSTANCE.setReferenceParameter(paramAlarmSetEventDef, osAlarmSetEventContainer, "OsAlarmSetEventRef", osEvent);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return Status.OK_STATUS;
	}
	
	/**
	 * Creates the single counter that every alarm in this module references, with fixed tick
	 * settings: maximum value 1000000, minimum cycle 1, one tick per base.
	 */
	private Container osCounterContainerConfiguration(ModuleDef moduleDef, ModuleConfiguration moduleConf, Container osApplicationContainer) {
		
		ParamConfContainerDef paramOsCounterDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsCounter");
		ParamConfContainerDef paramOsCounterTimeConstantDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsCounterTimeConstant");
		
		Container osCounterContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramOsCounterDef, "CounterForAlarms");
		ModelManagement.eINSTANCE.setEnumParameter(paramOsCounterDef, osCounterContainer, "OsCounterType", "HARDWARE");
		ModelManagement.eINSTANCE.setEnumParameter(paramOsCounterDef, osCounterContainer, "OsCounterUnit", "TICKS");
		ModelManagement.eINSTANCE.setEnumParameter(paramOsCounterDef, osCounterContainer, "OsCounterDriver", "OSINTERNAL");
		ModelManagement.eINSTANCE.setIntegerParameter(paramOsCounterDef, osCounterContainer, "OsCounterMaxAllowedValue", 1000000);
		ModelManagement.eINSTANCE.setIntegerParameter(paramOsCounterDef, osCounterContainer, "OsCounterMinCycle", 1);
		ModelManagement.eINSTANCE.setIntegerParameter(paramOsCounterDef, osCounterContainer, "OsCounterTicksPerBase", 1);
		ModelManagement.eINSTANCE.setReferenceParameter(paramOsCounterDef, osCounterContainer, "AccessingApplicationRef", osApplicationContainer);
		Container osCounterTimeConstant = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(osCounterContainer, paramOsCounterTimeConstantDef, "OsCounterTimeConstant");
		ModelManagement.eINSTANCE.setIntegerParameter(paramOsCounterTimeConstantDef, osCounterTimeConstant, "OsCounterNs", 1);
		ModelManagement.eINSTANCE.setStringParameter(paramOsCounterTimeConstantDef, osCounterTimeConstant, "OsCounterConstName", "constant");
		
		return osCounterContainer;
	}
	
	/**
	 * Creates one OS event per wait point, and one per server call point that either has a
	 * positive synchronous timeout or belongs to a runnable that cannot be invoked concurrently.
	 * The call point events are recorded in scpToEventMap for the alarm step.
	 */
	private void osEventContainerConfiguration(SwCompToEcuMapping swCompToEcuMapping, ModuleDef moduleDef, ModuleConfiguration moduleConf, Container osApplicationContainer, Map<ServerCallPoint, Container> scpToEventMap) {
		
		ParamConfContainerDef paramOsEventDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsEvent");
		// Masks are consecutive integers counted across all components. The first event created
		// gets 1 and the next gets 2, whatever kind of event it is.
		int mask = 1;
		for(SwCompToEcuMappingComponent swCompToEcuMappingComponent : swCompToEcuMapping.getComponents()) {
			ComponentPrototype componentPrototype = swCompToEcuMappingComponent.getTargetComponentPrototype();
			if (componentPrototype.getType() instanceof ServiceComponentType) {
				continue;
			}
			InternalBehavior internalBehavior = ModelAnalysis.eINSTANCE.findInternalBehaviorAssociatedToComponent(project, componentPrototype.getType());
			//Missing behaviors are reported by runnableTaskMapping
			if (internalBehavior == null) {
				continue;
			}
			for(RunnableEntity re : internalBehavior.getRunnables()) {
				for(WaitPoint wp : re.getWaitPoints()) {
					// Wait point events are named after the wait point and are not recorded in
					// scpToEventMap.
					Container osEventContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramOsEventDef, wp.getShortName() + "Evt");
					ModelManagement.eINSTANCE.setIntegerParameter(paramOsEventDef, osEventContainer, "OsEventMask", mask++);
				}
				for(ServerCallPoint scp : re.getServerCallPoints()) {
					// Non-concurrent runnables get an event for every call point, whatever its
					// type or timeout. The alarm step links only the timed synchronous ones.
					if ((scp instanceof SynchronousServerCallPoint && scp.getTimeout() != null && scp.getTimeout() > 0.0) || !re.getCanBeInvokedConcurrently()) {
						Container osEventContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramOsEventDef, scp.getShortName() + "Evt");
						ModelManagement.eINSTANCE.setIntegerParameter(paramOsEventDef, osEventContainer, "OsEventMask", mask++);
						scpToEventMap.put(scp, osEventContainer);
					}
				}
			}
		}
	}
	
	/**
	 * Creates one OsTask container per distinct task name found in runTaskMap, in component order
	 * and then runnable order. It returns null if a component has no behavior or no runnables, and
	 * generate treats that as a failure.
	 */
	private List<Container> osTaskContainersConfiguration(SwCompToEcuMapping swCompToEcuMapping, ModuleDef moduleDef, ModuleConfiguration moduleConf, Container osAppModeContainer, Container osApplicationContainer, Container osResourceContainer) {
		
		ParamConfContainerDef paramOsTaskDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsTask");
		ParamConfContainerDef paramOsTaskAutostartDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsTaskAutostart");
		List<Container> tasks = new ArrayList<>();
		for (SwCompToEcuMappingComponent swCompToEcuMappingComponent : swCompToEcuMapping.getComponents()) {
			ComponentPrototype componentPrototype = swCompToEcuMappingComponent.getTargetComponentPrototype();
			if (componentPrototype.getType() instanceof ServiceComponentType) {
				continue;
			}
			else {
				InternalBehavior internalBehavior = ModelAnalysis.eINSTANCE.findInternalBehaviorAssociatedToComponent(project, componentPrototype.getType());
				if (internalBehavior == null) {
					SystemUtil.err.println("ERROR\nComponenent type " + componentPrototype.getType().getShortName() + " has no internal behavior.");
					return null;
				}
				if (internalBehavior.getRunnables().isEmpty()) {
					SystemUtil.err.println("ERROR\nInternal Behavior " + internalBehavior.getShortName() + " has no runnable.");
					return null;
				}
				else {
					for (RunnableEntity runnable : internalBehavior.getRunnables()) {
						boolean taskDefined = false;
						// A runnable that no event starts has no entry here and gets no task; the
						// RTE step reports it.
						String taskName = runTaskMap.get(runnable.getShortName());
						// The name comes from runnableTaskMapping, so that step must have run in
						// this generation.
						if (taskName == null) {
							continue;
						}
						// A linear search over the tasks created so far; a name already present
						// means another runnable shares the task, as with runnables started by the
						// same mode switch.
						for(Container task : tasks) {
							if(taskName.equals(task.getShortName())) {
								taskDefined = true;
							}
						}
						if(!taskDefined) {
							// Only the events of the first runnable seen for a task decide
							// autostart, because later runnables with the same task name skip this
							// block.
							List<RTEEvent> listEvent = ModelAnalysis.findRTEEventsAssociatedToRunnable(internalBehavior, runnable.getShortName());
							boolean autostartTask = false;
							for(RTEEvent event : listEvent) {
								if(event instanceof ModeSwitchEvent) {
									ModeSwitchEvent modeSwitchEvent = (ModeSwitchEvent) event;
									// Autostart needs a ModeSwitchEvent whose activation value is
									// 0 and whose mode group prototype is named exactly "RUN".
									if(modeSwitchEvent.getActivation().getValue() == 0 && modeSwitchEvent.getMode().getModeDeclarationGroupPrototype().getShortName().equals("RUN")) {
										autostartTask = true;
									}
								}
							}
							Container osTaskContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramOsTaskDef, taskName);
							// Every application task gets the same fixed settings: full
							// scheduling, zero budget and time frame, one activation, priority 2
							// and stack size 50.
							ModelManagement.eINSTANCE.setEnumParameter(paramOsTaskDef, osTaskContainer, "OsTaskSchedule", "FULL");
							ModelManagement.eINSTANCE.setFloatParameter(paramOsTaskDef, osTaskContainer, "OsTaskExecutionBudget", 0.0);
							ModelManagement.eINSTANCE.setFloatParameter(paramOsTaskDef, osTaskContainer, "OsTaskTimeFrame", 0.0);
							ModelManagement.eINSTANCE.setIntegerParameter(paramOsTaskDef, osTaskContainer, "OsTaskActivation", 1);
							ModelManagement.eINSTANCE.setIntegerParameter(paramOsTaskDef, osTaskContainer, "OsTaskPriority", 2);
							ModelManagement.eINSTANCE.setIntegerParameter(paramOsTaskDef, osTaskContainer, "OsTaskStackSize", 50);
							// All application tasks reference the single resource created by
							// osResourceContainerConfiguration.
							ModelManagement.eINSTANCE.setReferenceParameter(paramOsTaskDef, osTaskContainer, "OsTaskResourceRef", osResourceContainer);
							ModelManagement.eINSTANCE.setReferenceParameter(paramOsTaskDef, osTaskContainer, "AccessingApplicationRef", osApplicationContainer);
							if(autostartTask) {
								Container osTaskAutostartContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(osTaskContainer, paramOsTaskAutostartDef, "OsTaskAutostart");
								ModelManagement.eINSTANCE.setReferenceParameter(paramOsTaskAutostartDef, osTaskAutostartContainer, "OsTaskAppModeRef", osAppModeContainer);	
							}
							// Added only when new, so each task name yields one container.
							tasks.add(osTaskContainer);
						}
					}
				}
			}
			
		}
		return tasks;
	}
	
	/**
	 * Creates one OsCom container with all hooks and extensions off and standard status.
	 */
	private void osComContainerConfiguration(ModuleDef moduleDef, ModuleConfiguration moduleConf) {
		
		ParamConfContainerDef paramOsComDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsCom");
		
		Container osComContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramOsComDef, "OsCom");
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsComDef, osComContainer, "ComErrorHook", false);
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsComDef, osComContainer, "ComStartComExtension", false);
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsComDef, osComContainer, "ComUseGetServiceId", false);
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsComDef, osComContainer, "ComUseParameterAccess", false);
		ModelManagement.eINSTANCE.setEnumParameter(paramOsComDef, osComContainer, "OsComStatus", "COMSTANDARD");
		// ComAppMode is created through createStringParameter, unlike the other parameters here,
		// which use set calls with values.
		ModelManagement.eINSTANCE.createStringParameter(paramOsComDef, osComContainer, "ComAppMode");
	}
	
	/**
	 * The one resource returned here is referenced by every application task.
	 */
	private Container osResourceContainerConfiguration(ModuleDef moduleDef, ModuleConfiguration moduleConf, Container osApplicationContainer) {
		
		ParamConfContainerDef paramOsResourceDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsResource");
		
		Container osResourceContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramOsResourceDef, "OsResource");
		ModelManagement.eINSTANCE.setEnumParameter(paramOsResourceDef, osResourceContainer, "OsResourceProperty", "STANDARD");
		ModelManagement.eINSTANCE.setReferenceParameter(paramOsResourceDef, osResourceContainer, "AccessingApplicationRef", osApplicationContainer);
		
		return osResourceContainer;
	}
	
	/**
	 * Fixed OS settings: stack monitoring, service id, parameter access and resource scheduler on,
	 * scalability class SC1. In the hooks child, the pre-task, post-task, startup and shutdown
	 * hooks are on, and the error and protection hooks are off.
	 */
	private void osOSContainerConfiguration(ModuleDef moduleDef, ModuleConfiguration moduleConf) {
		
		ParamConfContainerDef paramOsOSDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsOS");
		ParamConfContainerDef paramOsHooksDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsHooks");
		
		Container osOSContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramOsOSDef, "OsOS");
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsOSDef, osOSContainer, "OsStackMonitoring", true);
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsOSDef, osOSContainer, "OsUseGetServiceId", true);
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsOSDef, osOSContainer, "OsUseParameterAccess", true);
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsOSDef, osOSContainer, "OsUseResScheduler", true);
		ModelManagement.eINSTANCE.setEnumParameter(paramOsOSDef, osOSContainer, "OsScalabilityClass", "SC1");
		ModelManagement.eINSTANCE.setEnumParameter(paramOsOSDef, osOSContainer, "OsStatus", "STANDARD");
		Container osHooksContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(osOSContainer, paramOsHooksDef, "OsHooks");
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsHooksDef, osHooksContainer, "OsErrorHook", false);
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsHooksDef, osHooksContainer, "OsPostTaskHook", true);
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsHooksDef, osHooksContainer, "OsPreTaskHook", true);
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsHooksDef, osHooksContainer, "OsProtectionHook", false);
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsHooksDef, osHooksContainer, "OsShutdownHook", true);
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsHooksDef, osHooksContainer, "OsStartupHook", true);		
	}
	
	/**
	 * The single application created here is referenced through AccessingApplicationRef by the
	 * counter, the resource, every task and every alarm.
	 */
	private Container osApplicationContainerConfiguration(ModuleDef moduleDef, ModuleConfiguration moduleConf) {
		
		ParamConfContainerDef paramOsApplicationDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsApplication");
		ParamConfContainerDef paramOsAppHooksDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsAppHooks");
		
		Container osApplicationContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramOsApplicationDef, "OsApplication");
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsApplicationDef, osApplicationContainer, "OsTrusted", false);
		Container osAppHooksContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(osApplicationContainer, paramOsAppHooksDef, "OsAppHooks");
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsAppHooksDef, osAppHooksContainer, "OsAppErrorHook", true);
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsAppHooksDef, osAppHooksContainer, "OsAppShutdownHook", true);
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsAppHooksDef, osAppHooksContainer, "OsAppStartupHook", true);
		
		return osApplicationContainer;
	}
	
	/**
	 * The single app mode, with id 0, is referenced by task autostart and by alarm autostart
	 * containers.
	 */
	private Container osAppModeContainerConfiguration(ModuleDef moduleDef, ModuleConfiguration moduleConf) {
		
		ParamConfContainerDef paramOsAppModeDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsAppMode");
		
		Container osAppModeContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramOsAppModeDef, "OsAppMode");
		ModelManagement.eINSTANCE.setIntegerParameter(paramOsAppModeDef, osAppModeContainer, "OsAppModeId", 0);
		
		return osAppModeContainer;
	}
	
	/**
	 * Adds two EcuM tasks and one activation alarm each for every service component named exactly
	 * "EcuM". With none, nothing is added; with several, the containers are created once per
	 * match.
	 */
	private IStatus osBswSchedulingConfiguration(ModuleDef moduleDef, ModuleConfiguration moduleConf, Container osAppModeContainer, Container osApplicationContainer, List<Container> tasks, Container osCounterContainer, Container osResourceContainer) {
		for(ServiceComponentType service : serviceComponents) {
			if("EcuM".equals(service.getShortName())){
				ParamConfContainerDef paramOsTaskDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsTask");
				ParamConfContainerDef paramOsTaskAutostartDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsTaskAutostart");
				ParamConfContainerDef paramAlarmDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsAlarm");
				ParamConfContainerDef paramAlarmActivateTaskDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsAlarmActivateTask");
				// Only the StartupTwo task is autostarted; the MainFunction task is created
				// without autostart.
				Container ecuMStartupTwoTaskContainer = bswTaskCreation(paramOsTaskDef, paramOsTaskAutostartDef, moduleDef, moduleConf, osAppModeContainer, osApplicationContainer, osResourceContainer, "EcuM_StartupTwo_Task", "FULL", 1, 2, 50, true);
				bswAlarmsCreation(paramAlarmDef, paramAlarmActivateTaskDef, moduleDef, moduleConf, osAppModeContainer, osApplicationContainer, osCounterContainer, ecuMStartupTwoTaskContainer, "EcuM_StartupTwo_Alarm");
				Container ecuMMainFunctionTaskContainer = bswTaskCreation(paramOsTaskDef, paramOsTaskAutostartDef, moduleDef, moduleConf, osAppModeContainer, osApplicationContainer, osResourceContainer, "EcuM_MainFunction_Task", "FULL", 1, 2, 50, false);
				bswAlarmsCreation(paramAlarmDef, paramAlarmActivateTaskDef, moduleDef, moduleConf, osAppModeContainer, osApplicationContainer, osCounterContainer, ecuMMainFunctionTaskContainer, "EcuM_MainFunction_Alarm");
			}
		}
		return Status.OK_STATUS;
	}
	
	/**
	 * Builds one BSW task from the given schedule, activation, priority and stack size. Unlike
	 * application tasks, it gets no execution budget, time frame or resource reference, and it
	 * gets an autostart child only when autostartTask is true.
	 */
	private Container bswTaskCreation(ParamConfContainerDef paramOsTaskDef, ParamConfContainerDef paramOsTaskAutostartDef, ModuleDef moduleDef, ModuleConfiguration moduleConf, Container osAppModeContainer, Container osApplicationContainer, Container osResourceContainer, String taskName, String schedulingMode, int activation, int priority, int stackSize, boolean autostartTask) {
		Container taskContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramOsTaskDef, taskName);
		ModelManagement.eINSTANCE.setEnumParameter(paramOsTaskDef, taskContainer, "OsTaskSchedule", schedulingMode);
		ModelManagement.eINSTANCE.setIntegerParameter(paramOsTaskDef, taskContainer, "OsTaskActivation", activation);
		ModelManagement.eINSTANCE.setIntegerParameter(paramOsTaskDef, taskContainer, "OsTaskPriority", priority);
		ModelManagement.eINSTANCE.setIntegerParameter(paramOsTaskDef, taskContainer, "OsTaskStackSize", stackSize);
		ModelManagement.eINSTANCE.setReferenceParameter(paramOsTaskDef, taskContainer, "AccessingApplicationRef", osApplicationContainer);
		if(autostartTask) {
			Container osTaskAutostartContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(taskContainer, paramOsTaskAutostartDef, "OsTaskAutostart");
			ModelManagement.eINSTANCE.setReferenceParameter(paramOsTaskAutostartDef, osTaskAutostartContainer, "OsTaskAppModeRef", osAppModeContainer);	
		}
		return taskContainer;
	}
	
	/**
	 * Creates an alarm that activates the given task on the shared counter. It has no
	 * OsAlarmAutostart child, so no alarm time or cycle is set here.
	 */
	private void bswAlarmsCreation(ParamConfContainerDef paramAlarmDef, ParamConfContainerDef paramAlarmActivateTaskDef, ModuleDef moduleDef, ModuleConfiguration moduleConf, Container osAppModeContainer, Container osApplicationContainer, Container osCounterContainer, Container task, String alarmName) {
		Container ecuMStartupTwoAlarmContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramAlarmDef, alarmName);
		ModelManagement.eINSTANCE.setReferenceParameter(paramAlarmDef, ecuMStartupTwoAlarmContainer, "OsAlarmCounterRef", osCounterContainer);
		ModelManagement.eINSTANCE.setReferenceParameter(paramAlarmDef, ecuMStartupTwoAlarmContainer, "AccessingApplicationRef", osApplicationContainer);
		Container osAlarmActivateTaskContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(ecuMStartupTwoAlarmContainer, paramAlarmActivateTaskDef, "OsAlarmActivateTask");
		ModelManagement.eINSTANCE.setReferenceParameter(paramAlarmActivateTaskDef, osAlarmActivateTaskContainer, "OsAlarmActivateTaskRef", task);
	}
}
