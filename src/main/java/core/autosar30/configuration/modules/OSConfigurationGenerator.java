package core.autosar30.configuration.modules;

import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.ecucparameterdef.ModuleDef;
import autosar3x.ecucparameterdef.ParamConfContainerDef;
import autosar3x.genericstructure.infrastructure.autosar.ARPackage;
import autosar3x.genericstructure.infrastructure.autosar.AUTOSAR;
import autosar3x.genericstructure.infrastructure.autosar.AutosarFactory;
import autosar3x.swcomponent.components.PPortPrototype;
import autosar3x.swcomponent.components.RPortPrototype;
import autosar3x.swcomponent.components.ServiceComponentType;
import autosar3x.swcomponent.composition.ComponentPrototype;
import autosar3x.swcomponent.composition.CompositionType;
import autosar3x.swcomponent.modedeclaration.ModeDeclaration;
import autosar3x.swcomponent.portinterface.ModeDeclarationGroupPrototype;
import autosar3x.swcomponent.swcinternalbehavior.InternalBehavior;
import autosar3x.swcomponent.swcinternalbehavior.RunnableEntity;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.DataReceivedEvent;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.ModeSwitchEvent;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.RTEEvent;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.TimingEvent;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.WaitPoint;
import autosar3x.swcomponent.swcinternalbehavior.servercall.ServerCallPoint;
import autosar3x.swcomponent.swcinternalbehavior.servercall.SynchronousServerCallPoint;
import autosar3x.system.swmapping.SwcToEcuMapping;
import autosar3x.system.swmapping.instanceref.SwCompToEcuMappingComponent;
import autosar3x.util.Autosar3xFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.autosar30.ModelAnalysis;
import util.autosar30.ModelManagement;
import util.common.FileManagement;
import util.common.SystemUtil;

/**
 *
 * Generate the GCE os module configuration (part of the system Service "os").
 *
 */
public class OSConfigurationGenerator {

	// private variable
	private IProject project;
	/**
	 * The mapping is walked several times. Each pass skips ServiceComponentType components, whose
	 * scheduling comes only from serviceComponents.
	 */
	private SwcToEcuMapping swcToEcuMapping;
	/**
	 * Only a service whose short name is "EcuM" leads to any BSW tasks or alarms.
	 */
	private List<ServiceComponentType> serviceComponents;

	// public variable
	/** Maps for each run activated by a task association between runnable and task (created in method "runnableTaskMapping"). */
	public static HashMap<String, String> runTaskMap;

	/**
	 * Create a new GCE OS module configuration generator with the given parameter.
	 * 
	 * @param project
	 *            the project in which the generation will be done
	 * @param swcToEcuMapping
	 *            the mapping between software components and ecu of the current implementation
	 * @param serviceComponents
	 *            the list of BSW service components used to determine the BSW scheduling
	 */
	public OSConfigurationGenerator(IProject project, SwcToEcuMapping swcToEcuMapping,
			List<ServiceComponentType> serviceComponents) {
		this.project = project;
		this.swcToEcuMapping = swcToEcuMapping;
		this.serviceComponents = serviceComponents;
	}

	/**
	 * Generate the OS module configuration.
	 * 
	 * @param monitor
	 *            the progress monitor
	 * @return the status of the operation (could have error status)
	 */
	public IStatus generate(IProgressMonitor monitor) {

		SystemUtil.out.printf("OS module configuration...");
		monitor.subTask("OS configuration...");

		// Autosar objects to generate
		String filename = "ASim_Os_Epc.xml";
		// The output is <project>/GCE_Configuration/System_Services/Os/ASim_Os_Epc.xml. Nothing is
		// saved when any step returns early.
		String projectPath = FileManagement.getProjectPath(project);
		String path = projectPath + "/GCE_Configuration/System_Services/Os/" + filename;

		// Initialization of Autosar empty object
		AUTOSAR newAutosar = AutosarFactory.eINSTANCE.createAUTOSAR();

		// Initialization of ASimulation package
		ARPackage simuPkg = AutosarFactory.eINSTANCE.createARPackage();
		simuPkg.setShortName("ASim_pkg");
		ModelManagement.eINSTANCE.setLongName(simuPkg, "ASim_pkg");
		simuPkg.setUuid(ModelManagement.eINSTANCE.generateUuid());
		// Everything hangs off newAutosar through this package and moduleConf.setARPackage, so
		// saving newAutosar writes the whole configuration.
		simuPkg.setAUTOSAR(newAutosar);

		// Find os module
		ModuleDef moduleDef = ModelAnalysis.eINSTANCE.findModuleDefinition(project, "/ARRoot/Os");
		// Every container below is typed by this definition, so generation stops before anything
		// is built.
		if (moduleDef == null) {
			SystemUtil.err.println("ERROR\nModuleDefinition \"/ARRoot/Os\" has not been found.");
			return SystemUtil.aSimErrorDialog("OS module configuration - ModuleDefinition \"/ARRoot/Os\" has not been found.",
					null);
		}

		// Create module configuration
		ModuleConfiguration moduleConf = Autosar3xFactory.eINSTANCE.createModuleConfiguration();
		moduleConf.setShortName("ASim_Os_Cfg");
		ModelManagement.eINSTANCE.setLongName(moduleConf, "ASim_Os_Cfg");
		moduleConf.setUuid(ModelManagement.eINSTANCE.generateUuid());
		moduleConf.setDefinition(moduleDef);
		// The containers below are built in dependency order. The app mode and application
		// containers come first because the resource, counter, task and alarm containers reference
		// them.
		moduleConf.setARPackage(simuPkg);

		// App mode configuration
		Container osAppModeContainer = osAppModeContainerConfiguration(moduleDef, moduleConf);

		// Application configuration
		Container osApplicationContainer = osApplicationContainerConfiguration(moduleDef, moduleConf);

		// OS configuration
		osOSContainerConfiguration(moduleDef, moduleConf);

		// Resource configuration
		Container osResourceContainer = osResourceContainerConfiguration(moduleDef, moduleConf, osApplicationContainer);

		// Counter configuration
		Container osCounterContainer = osCounterContainerConfiguration(moduleDef, moduleConf, osApplicationContainer);

		// osEventContainerConfiguration fills this map and osAlarmContainerConfiguration reads it,
		// so events must be configured before alarms.
		Map<ServerCallPoint, Container> scpToEventMap = new HashMap<ServerCallPoint, Container>();
		// Event configuration
		osEventContainerConfiguration(swcToEcuMapping, moduleDef, moduleConf, osApplicationContainer, scpToEventMap);

		// Fill relation runnable / task
		IStatus status = runnableTaskMapping(swcToEcuMapping);
		// runTaskMap must be filled before the task and alarm steps, since both look up runnables
		// in it.
		if (!status.isOK()) {
			return status;
		}

		// Tasks configuration.
		// ! Be sure that the runnable/task mapping has been created with the method "runnableTaskMapping".
		List<Container> tasks = osTaskContainersConfiguration(swcToEcuMapping, moduleDef, moduleConf, osAppModeContainer,
				osApplicationContainer, osResourceContainer);

		// Null means a component had no internal behavior or no runnable, and the detail was
		// printed where it happened. An empty list means there was no application component to
		// schedule.
		if (tasks == null || tasks.isEmpty()) {
			SystemUtil.err.println("ERROR\nNo task has been created");
			return SystemUtil.aSimErrorDialog("OS module configuration - No task has been created", null);
		}

		// Alarm configuration.
		status = osAlarmContainerConfiguration(
				swcToEcuMapping, moduleDef, moduleConf, osAppModeContainer, osApplicationContainer, tasks, osCounterContainer, scpToEventMap
				);
		if (!status.isOK()) {
			return status;
		}

		// Add tasks and alarms for services simulation
		status = osBswSchedulingConfiguration(
				moduleDef, moduleConf, osAppModeContainer, osApplicationContainer, tasks, osCounterContainer, osResourceContainer
				);
		if (!status.isOK()) {
			return status;
		}

		//Generate the EPC
		ModelManagement.eINSTANCE.save(project, newAutosar, path, monitor);

		SystemUtil.out.println("OK");
		return Status.OK_STATUS;

	}

	/**
	 * Fill the map runTaskMap (maps for each run activated by a task association between runnable and task).
	 * 
	 * @param swCompToEcuMapping
	 * 
	 * @return the status of the operation (could have error status)
	 */
	private IStatus runnableTaskMapping(SwcToEcuMapping swCompToEcuMapping) {
		// For each runnable, get the associated task

		runTaskMap = new HashMap<String, String>();

		// Task numbers count events, not runnables. For example, runnable A with one TimingEvent
		// gets task_0. Runnable B with two TimingEvents gets task_1 and then task_2, and the later
		// put wins. No runnable is left mapped to task_1, so no task container with that name is
		// created.
		int taskId = 0;

		// This holds the first ModeSwitchEvent seen for each pair of group prototype and mode
		// declaration, across all components. Runnables in different components that are started
		// by the same mode therefore share one task.
		List<ModeSwitchEvent> modeSwitchEvtList = new ArrayList<ModeSwitchEvent>();

		for (SwCompToEcuMappingComponent swCompToEcuMappingComponent : swCompToEcuMapping.getComponents()) {
			ComponentPrototype componentPrototype = swCompToEcuMappingComponent.getTargetComponentPrototype();

			if (componentPrototype.getType() instanceof ServiceComponentType) {
				// BSW components are ignored
				// In any case, BSW are processed in osBswSchedulingConfiguration method
				continue;
			}

			// Get the internal behavior
			InternalBehavior internalBehavior = ModelAnalysis.eINSTANCE.findInternalBehaviorAssociatedToComponent(
					project, componentPrototype.getType()
					);
			// An error here ends generation, and no file is saved.
			if (internalBehavior == null) {
				SystemUtil.err.println(
						"ERROR\nComponent type " + componentPrototype.getType().getShortName()
								+ " has no internal behavior."
						);
				return SystemUtil.aSimErrorDialog(
						"OS module configuration - Component type " + componentPrototype.getType().getShortName()
								+ " has no internal behavior", null
						);
			}
			if (internalBehavior.getEvents().isEmpty()) {
				SystemUtil.err.println("ERROR\nInternal Behavior " + internalBehavior.getShortName() + " has no event.");
				return SystemUtil.aSimErrorDialog(
						"OS module configuration - Internal Behavior " + internalBehavior.getShortName()
								+ " has no event", null
						);
			}
			// Get all events (RTEEvents : ModeSwitchEvent, TimingEvent...)
			for (RTEEvent event : internalBehavior.getEvents()) {
				if (event instanceof ModeSwitchEvent) {
					ModeSwitchEvent modeSwitchEvent = (ModeSwitchEvent) event;
					ModeDeclarationGroupPrototype mdgp = modeSwitchEvent.getMode().getModeDeclarationGroupPrototype();
					ModeDeclaration md = modeSwitchEvent.getMode().getModeDeclaration();

					// Verify if there is a modeSwitchEvent linked on the same modeDeclaration
					ModeSwitchEvent modeSwitchEventBase = null;
					for (ModeSwitchEvent mse : modeSwitchEvtList) {
						ModeDeclarationGroupPrototype mdgpTmp = mse.getMode().getModeDeclarationGroupPrototype();
						ModeDeclaration mdTmp = mse.getMode().getModeDeclaration();
						// Matching is by object identity, not by short name, so distinct but
						// equal-looking mode references are not merged.
						if (mdgpTmp == mdgp && md == mdTmp) {
							modeSwitchEventBase = mse;
							break;
						}
					}
					if (modeSwitchEventBase != null) {
						// Get the name of the associated task (if exist) and associate it to the current event
						String previousRunnableName = modeSwitchEventBase.getStartOnEvent().getShortName();
						// The shared task is whatever the first event's runnable maps to at this
						// moment. No new task number is used up.
						String taskName = runTaskMap.get(previousRunnableName);
						runTaskMap.put(event.getStartOnEvent().getShortName(), taskName);
					} else {
						// First modeSwitchEvent according the modeDeclaration, recorded for next verify
						modeSwitchEvtList.add(modeSwitchEvent);
						// Should be activated by a new task
						runTaskMap.put(event.getStartOnEvent().getShortName(), "task_" + taskId++);
					}
				} else {
					// Should be activated by a new task
					runTaskMap.put(event.getStartOnEvent().getShortName(), "task_" + taskId++);
				}
			}
		}

		return Status.OK_STATUS;
	}

	/**
	 * Configure the OsAlarm container in the OS module.
	 * 
	 * @param swCompToEcuMapping
	 * @param moduleDef
	 * @param moduleConf
	 * @param osAppModeContainer
	 * @param osApplicationContainer
	 * @param tasks
	 * @param osCounterContainer
	 * 
	 * @return the status of the operation (could have error status)
	 */
	private IStatus osAlarmContainerConfiguration(
			SwcToEcuMapping swCompToEcuMapping,
			ModuleDef moduleDef, ModuleConfiguration moduleConf, Container osAppModeContainer,
			Container osApplicationContainer, List<Container> tasks, Container osCounterContainer, Map<ServerCallPoint, Container> scpToEventMap
			) {

		// Def
		ParamConfContainerDef paramAlarmDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsAlarm");
		ParamConfContainerDef paramAlarmActivateTaskDef = ModelAnalysis.findParamConfContainerDef(
				moduleDef, "OsAlarmActivateTask"
				);
		ParamConfContainerDef paramAlarmSetEventDef = ModelAnalysis.findParamConfContainerDef(
				moduleDef, "OsAlarmSetEvent"
				);
		ParamConfContainerDef paramAlarmAutostartDef = ModelAnalysis.findParamConfContainerDef(
				moduleDef, "OsAlarmAutostart"
				);

		// Find all provided p-ports (simulation inputs) and required r-ports (simulation outputs)
		List<PPortPrototype> pPortProtoList = new ArrayList<PPortPrototype>();
		List<RPortPrototype> rPortProtoList = new ArrayList<RPortPrototype>();
		// Get the composition from the software mapping
		CompositionType composition =
				swCompToEcuMapping.getSystemMapping().getSystem().getSoftwareComposition().getSoftwareComposition();
		// This fills both lists, but only rPortProtoList is read below.
		ModelAnalysis.getInOutForSimulation(composition, pPortProtoList, rPortProtoList);

		// nbEvent numbers only the alarm_N alarms, across all tasks, in the order they are
		// created. Server call alarms are named after the call point instead and do not advance
		// it.
		int nbEvent = 0;
		// Call points that already have their alarm.
		List<ServerCallPoint> scpWithAlarm = new ArrayList<ServerCallPoint>();
		// Every event is visited once for each task. It is acted on only when its runnable maps to
		// that task, so each alarm refers to the task that runs its runnable.
		for (Container task : tasks) {

			if (swCompToEcuMapping.getComponents().isEmpty()) {
				SystemUtil.err.println(
						"ERROR\nComposition to ecu mapping " + swCompToEcuMapping.getShortName() + " is empty."
						);
				return SystemUtil.aSimErrorDialog(
						"OS module configuration - Composition to ecu mapping " + swCompToEcuMapping.getShortName()
								+ " is empty", null
						);
			}
			for (SwCompToEcuMappingComponent swCompToEcuMappingComponent : swCompToEcuMapping.getComponents()) {
				ComponentPrototype componentPrototype = swCompToEcuMappingComponent.getTargetComponentPrototype();

				// BSW components are ignored
				if (componentPrototype.getType() instanceof ServiceComponentType) {
					continue;
				}

				// Get the internal behavior
				InternalBehavior internalBehavior = ModelAnalysis.eINSTANCE
						.findInternalBehaviorAssociatedToComponent(project, componentPrototype.getType());
				if (internalBehavior == null) {
					SystemUtil.err.println(
							"ERROR\nComponent type " + componentPrototype.getType().getShortName()
									+ " has no internal behavior."
							);
					return SystemUtil.aSimErrorDialog(
							"OS module configuration - Component type "
									+ componentPrototype.getType().getShortName() + " has no internal behavior", null
									);
				}
				if (internalBehavior.getEvents().isEmpty()) {
					SystemUtil.err.println(
							"ERROR\nInternal Behavior " + internalBehavior.getShortName() + " has no event."
							);
					return SystemUtil.aSimErrorDialog(
							"OS module configuration - Internal Behavior " + internalBehavior.getShortName()
									+ " has no event", null
									);
				}
				// Get all events (RTEEvents : ModeSwitchEvent, TimingEvent...)
				for (RTEEvent event : internalBehavior.getEvents()) {

					// Verify if the runnable associated with the event is insert in the current task
					RunnableEntity runnableEntity = event.getStartOnEvent();
					String taskName = runTaskMap.get(runnableEntity.getShortName());
					// A runnable missing from runTaskMap gives null here, so the equals check
					// fails and its event is skipped.
					if (task.getShortName().equals(taskName)) {

						// A TimingEvent gets one autostarted cyclic alarm. Its cycle time is
						// period * 1000 truncated toward zero. Examples: a period of 0.01 gives
						// 10, 0.0025 gives 2, and 0.0004 gives 0.
						if (event instanceof TimingEvent) {
							TimingEvent timingEvent = (TimingEvent) event;

							// Create an alarm
							Container osAlarmContainer =
									ModelManagement.eINSTANCE.createConfigContainer(
											moduleConf, paramAlarmDef, "alarm_" + (nbEvent++)
											);

							// Set counter reference
							ModelManagement.eINSTANCE.setReferenceParameter(
									paramAlarmDef, osAlarmContainer, "OsAlarmCounterRef", osCounterContainer
									);

							// Set application reference
							ModelManagement.eINSTANCE.setReferenceParameter(
									paramAlarmDef, osAlarmContainer, "OsAlarmAccessingApplication",
									osApplicationContainer
									);

							// Set activated task reference
							Container osAlarmActivateTaskContainer =
									ModelManagement.eINSTANCE
											.createConfigContainerUnderContainer(
													osAlarmContainer, paramAlarmActivateTaskDef, "OsAlarmActivateTask"
													)
											;
							ModelManagement.eINSTANCE.setReferenceParameter(
									paramAlarmActivateTaskDef, osAlarmActivateTaskContainer, "OsAlarmActivateTaskRef", task
									);

							// Set auto-start
							Container osAlarmAutostartContainer =
									ModelManagement.eINSTANCE
											.createConfigContainerUnderContainer(
													osAlarmContainer, paramAlarmAutostartDef, "OsAlarmAutostart"
													)
											;
							ModelManagement.eINSTANCE.setIntegerParameter(
									paramAlarmAutostartDef, osAlarmAutostartContainer, "OsAlarmAlarmTime", 1
									);// not used, only cyclic
							ModelManagement.eINSTANCE.setIntegerParameter(
									paramAlarmAutostartDef, osAlarmAutostartContainer, "OsAlarmCycleTime", (int) (timingEvent
											.getPeriod() * 1000.0)
									);// in ms
							ModelManagement.eINSTANCE.setEnumParameter(
									paramAlarmAutostartDef, osAlarmAutostartContainer, "OsAlarmAutostartType", "ABSOLUTE"
									);
							// Set reference with AppMode
							ModelManagement.eINSTANCE.setReferenceParameter(
									paramAlarmAutostartDef, osAlarmAutostartContainer, "OsAlarmAppModeRef", osAppModeContainer
									);
						}

						// A DataReceivedEvent gets an alarm only when its r-port is in
						// rPortProtoList. Otherwise only its call point alarms below may be
						// created.
						if (event instanceof DataReceivedEvent) {
							DataReceivedEvent dataReceiveEvent = (DataReceivedEvent) event;
							RPortPrototype dataRPortPrototypeContext = dataReceiveEvent.getData().getRPortPrototype();

							// If the port is in the r-port list, it is not connected: trigger the runnable with an alarm
							if (rPortProtoList.contains(dataRPortPrototypeContext)) {

								// Warning, because a runnable will be activate by alarm
								// This runnable will be never activate if the port will not be connected as a simulation input
								SystemUtil.err.println();
								SystemUtil.err.println(
										"*\tWARNING : The dataReceiveEvent " + event.getShortName()
												+ " activates the runnable " + runnableEntity.getShortName()
												+ " contained in behavior " + internalBehavior.getShortName()
										);
								SystemUtil.err.println(
										"*\tThis event can not be generated because the port "
												+ dataRPortPrototypeContext.getShortName()
												+ " is not connected to a provided port."
										);
								SystemUtil.err.println("*\tASim adds a cyclic alarm of period 1.0s to trig the runnable.");
								// This is printed before nbEvent is incremented, so the alarm name
								// shown matches the one created just below.
								SystemUtil.out.println(
										"*\tYou can modify this period in EPC perspective, in ASim_Os_Cfg.epc" + ", and in the module 'alarm_"
												+ nbEvent + "'"
										);

								// Create an alarm
								Container osAlarmContainer =
										ModelManagement.eINSTANCE.createConfigContainer(
												moduleConf, paramAlarmDef, "alarm_" + (nbEvent++)
												);

								// Set counter reference
								ModelManagement.eINSTANCE.setReferenceParameter(
										paramAlarmDef, osAlarmContainer, "OsAlarmCounterRef", osCounterContainer
										);

								// Set application reference
								ModelManagement.eINSTANCE.setReferenceParameter(
										paramAlarmDef, osAlarmContainer, "OsAlarmAccessingApplication",
										osApplicationContainer
										);

								// Set activated task reference
								Container osAlarmActivateTaskContainer =
										ModelManagement.eINSTANCE.createConfigContainerUnderContainer(
												osAlarmContainer, paramAlarmActivateTaskDef, "OsAlarmActivateTask"
												);
								ModelManagement.eINSTANCE.setReferenceParameter(
										paramAlarmActivateTaskDef, osAlarmActivateTaskContainer, "OsAlarmActivateTaskRef",
										task
										);

								// Set auto-start
								Container osAlarmAutostartContainer =
										ModelManagement.eINSTANCE.createConfigContainerUnderContainer(
												osAlarmContainer, paramAlarmAutostartDef, "OsAlarmAutostart"
												);
								ModelManagement.eINSTANCE.setIntegerParameter(
										paramAlarmAutostartDef, osAlarmAutostartContainer, "OsAlarmAlarmTime", 1
										);// not used, only cyclic
								// 1000 ms matches the 1.0 s period announced in the warning above.
								ModelManagement.eINSTANCE.setIntegerParameter(
										paramAlarmAutostartDef, osAlarmAutostartContainer, "OsAlarmCycleTime", 1000
										);// in ms
								ModelManagement.eINSTANCE.setEnumParameter(
										paramAlarmAutostartDef, osAlarmAutostartContainer, "OsAlarmAutostartType", "ABSOLUTE"
										);
								ModelManagement.eINSTANCE.setReferenceParameter(
										paramAlarmAutostartDef, osAlarmAutostartContainer, "OsAlarmAppModeRef", osAppModeContainer
										);

							}
						}

						// Call point alarms are added, once per call point, when a TimingEvent or
						// DataReceivedEvent starts the runnable. This holds even when the DataReceivedEvent got
						// no alarm of its own above.
						if (event instanceof TimingEvent || event instanceof DataReceivedEvent) {
							// Create alarm for synchronous server call point
							for (ServerCallPoint scp : runnableEntity.getServerCallPoints()) {
								// check that the server call is synchronous and has a timeout
								if (scp instanceof SynchronousServerCallPoint && scp.getTimeout() != null
										&& scp.getTimeout() > 0.0 && !scpWithAlarm.contains(scp)) {
									scpWithAlarm.add(scp);
									// Unlike the other alarms, this one gets no autostart
									// container. It sets an event on the task instead of
									// activating it.
									Container osAlarmContainer = ModelManagement.eINSTANCE
											.createConfigContainer(moduleConf, paramAlarmDef, "alarm_" + scp.getShortName())
											;

									ModelManagement.eINSTANCE.setReferenceParameter(
											paramAlarmDef, osAlarmContainer, "OsAlarmCounterRef", osCounterContainer
											);

									ModelManagement.eINSTANCE.setReferenceParameter(
											paramAlarmDef, osAlarmContainer, "OsAlarmAccessingApplication", osApplicationContainer
											)
											;

									Container osAlarmSetEventContainer = ModelManagement.eINSTANCE
											.createConfigContainerUnderContainer(
													osAlarmContainer, paramAlarmSetEventDef, "OsAlarmSetEvent"
													);
									ModelManagement.eINSTANCE.setReferenceParameter(
											paramAlarmSetEventDef, osAlarmSetEventContainer, "OsAlarmSetEventTaskRef", task
											);

									// The condition above is also one of the two conditions used
									// in osEventContainerConfiguration. Every call point reaching
									// this line was therefore registered there, against the shared
									// SyncServerCallEvt.
									Container osEvent = scpToEventMap.get(scp);
									ModelManagement.eINSTANCE.setReferenceParameter(
											paramAlarmSetEventDef, osAlarmSetEventContainer, "OsAlarmSetEventRef", osEvent
											);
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
	 * Configure the os counter container in the OS module.
	 * 
	 * @param moduleDef
	 * @param moduleConf
	 * @param osApplicationContainer
	 * @return the configured counter container used for the task and alarms
	 */
	private Container osCounterContainerConfiguration(ModuleDef moduleDef,
			ModuleConfiguration moduleConf, Container osApplicationContainer) {

		ParamConfContainerDef paramOsCounterDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsCounter");
		ParamConfContainerDef paramOsCounterTimeConstantDef =
				ModelAnalysis.findParamConfContainerDef(moduleDef, "OsTimeConstant");

		// This one counter drives every alarm, for application and BSW alike.
		Container osCounterContainer = ModelManagement.eINSTANCE
				.createConfigContainer(moduleConf, paramOsCounterDef, "CounterForAlarms");

		ModelManagement.eINSTANCE.setEnumParameter(
				paramOsCounterDef, osCounterContainer, "OsCounterType", "HARDWARE"
				);

		// Alarm cycle times are written in this counter's ticks. A TimingEvent period of 1000 s
		// already gives 1000000, the maximum set here.
		ModelManagement.eINSTANCE.setIntegerParameter(
				paramOsCounterDef, osCounterContainer, "OsCounterMaxAllowedValue", 1000000
				);

		ModelManagement.eINSTANCE.setIntegerParameter(paramOsCounterDef, osCounterContainer, "OsCounterMinCycle", 1);

		ModelManagement.eINSTANCE.setIntegerParameter(
				paramOsCounterDef, osCounterContainer, "OsCounterTicksPerBase", 1
				);

		ModelManagement.eINSTANCE.setReferenceParameter(
				paramOsCounterDef, osCounterContainer, "OsCounterAccessingApplication",
				osApplicationContainer
				);
		Container osCounterTimeConstant =
				ModelManagement.eINSTANCE.createConfigContainerUnderContainer(
						osCounterContainer, paramOsCounterTimeConstantDef, "OsCounterTimeConstant"
						);

		ModelManagement.eINSTANCE.setFloatParameter(
				paramOsCounterTimeConstantDef, osCounterTimeConstant, "OsTimeValue", 1.0
				);

		ModelManagement.eINSTANCE.setStringParameter(
				paramOsCounterTimeConstantDef, osCounterTimeConstant, "OsConstName", "constant"
				);

		return osCounterContainer;
	}

	/**
	 * Configure the os event container in the OS module.
	 * 
	 * @param swCompToEcuMapping
	 * @param moduleDef
	 * @param moduleConf
	 * @param osApplicationContainer
	 * @param scpToEventMap
	 */
	private void osEventContainerConfiguration(
			SwcToEcuMapping swCompToEcuMapping,
			ModuleDef moduleDef, ModuleConfiguration moduleConf, Container osApplicationContainer,
			Map<ServerCallPoint, Container> scpToEventMap
			) {
		ParamConfContainerDef paramOsEventDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsEvent");
		// Masks are handed out as 1, 2, 3... in creation order across all components, and the wait
		// point events and the single SyncServerCallEvt share this sequence. Example: wait points
		// W1 and W2 followed by a qualifying call point give W1Evt=1, W2Evt=2 and
		// SyncServerCallEvt=3.
		int mask = 1;
		for (SwCompToEcuMappingComponent swCompToEcuMappingComponent : swCompToEcuMapping.getComponents()) {
			ComponentPrototype componentPrototype = swCompToEcuMappingComponent.getTargetComponentPrototype();
			// BSW components are ignored
			if (componentPrototype.getType() instanceof ServiceComponentType) {
				continue;
			}
			InternalBehavior internalBehavior = ModelAnalysis.eINSTANCE
					.findInternalBehaviorAssociatedToComponent(project, componentPrototype.getType());
			// A missing behavior is reported by runnableTaskMapping.
			if (internalBehavior == null) {
				continue;
			}

			for (RunnableEntity re : internalBehavior.getRunnables()) {
				for (WaitPoint wp : re.getWaitPoints()) {
					// Each wait point gets its own event, named after the wait point's short name
					// plus "Evt".
					Container osEventContainer = ModelManagement.eINSTANCE
							.createConfigContainer(moduleConf, paramOsEventDef, wp.getShortName() + "Evt");
					ModelManagement.eINSTANCE.setIntegerParameter(
							paramOsEventDef, osEventContainer, "OsEventMask", mask++
							);
				}
				// For each runnable create an event for each synchronous server call point which has a timeout
				// Or if the runnable can not be concurrently executed
				for (ServerCallPoint scp : re.getServerCallPoints()) {
					// A call point qualifies when it is synchronous with a positive timeout. It
					// also qualifies when its runnable cannot be invoked concurrently, and in that
					// case any kind of call point counts.
					if (
							(scp instanceof SynchronousServerCallPoint && scp.getTimeout() != null && scp.getTimeout() > 0.0)
									|| !re.getCanBeInvokedConcurrently()
							) {
						Container osEventContainer = null;

						/**
						 * If an Event "SyncServerCallEvt" is already created it means that the runnable can not be concurrently executed
						 *  and there are multiple Sync with timeout server call in the model because the code generator supports only one
						 *  server call blocking event so we need to get a reference on the same event for all the server call
						 */
						boolean alreadyDeclared = false;
						// At most one SyncServerCallEvt container exists. Every qualifying call
						// point, from any runnable, is mapped to it, and only its creation uses up
						// a mask value.
						for (Container osEvent : scpToEventMap.values()) {
							if ("SyncServerCallEvt".equals(osEvent.getShortName())) {
								alreadyDeclared = true;
								osEventContainer = osEvent;
								break;
							}
						}

						// Create the event only if has not been already declared
						if (!alreadyDeclared) {
							osEventContainer = ModelManagement.eINSTANCE
									.createConfigContainer(moduleConf, paramOsEventDef, "SyncServerCallEvt");

							ModelManagement.eINSTANCE.setIntegerParameter(
									paramOsEventDef, osEventContainer, "OsEventMask", mask++
									);
						}

						// register the event to map the server call to the OsEvent
						scpToEventMap.put(scp, osEventContainer);
					}

				}
			}
		}
	}

	/**
	 * Configure the os task list in the os module.
	 * 
	 * @param swCompToEcuMapping
	 * @param moduleDef
	 * @param moduleConf
	 * @param osAppModeContainer
	 * @param osApplicationContainer
	 * @param osResourceContainer
	 * @return the list of configured task containers
	 */
	private List<Container> osTaskContainersConfiguration(
			SwcToEcuMapping swCompToEcuMapping,
			ModuleDef moduleDef, ModuleConfiguration moduleConf, Container osAppModeContainer,
			Container osApplicationContainer, Container osResourceContainer
			) {

		ParamConfContainerDef paramOsTaskDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsTask");
		ParamConfContainerDef paramOsTaskAutostartDef =
				ModelAnalysis.findParamConfContainerDef(moduleDef, "OsTaskAutostart");

		List<Container> tasks = new ArrayList<Container>();

		for (SwCompToEcuMappingComponent swCompToEcuMappingComponent : swCompToEcuMapping.getComponents()) {
			ComponentPrototype componentPrototype = swCompToEcuMappingComponent.getTargetComponentPrototype();

			// BSW components are ignored (alarms are used to call services)
			if (componentPrototype.getType() instanceof ServiceComponentType) {
				continue;
			}

			// Check for an internal behavior
			InternalBehavior internalBehavior = ModelAnalysis.eINSTANCE
					.findInternalBehaviorAssociatedToComponent(project, componentPrototype.getType());
			// Errors here return null instead of a status. generate reports a null list as "No
			// task has been created".
			if (internalBehavior == null) {
				SystemUtil.err.println(
						"ERROR\nComponenent type " + componentPrototype.getType().getShortName()
								+ " has no internal behavior."
						);
				return null;
			}
			if (internalBehavior.getRunnables().isEmpty()) {
				SystemUtil.err.println(
						"ERROR\nInternal Behavior " + internalBehavior.getShortName() + " has no runnable."
						);
				return null;
			}

			//For each runnable, generate a task.
			//But, do not re-create a task which has been already created
			for (RunnableEntity runnable : internalBehavior.getRunnables()) {

				// Determine the name of the task
				boolean taskDefined = false;
				// A runnable that no event of the behavior starts is absent from runTaskMap and
				// gets no task.
				String taskName = runTaskMap.get(runnable.getShortName());
				if (taskName == null) {
					continue;
				}

				// Check if a task has been already created for this runnable
				for (Container task : tasks) {

					//Task is already created
					if (taskName.equals(task.getShortName())) {
						taskDefined = true;
					}
				}

				// Task does not exist, we create a new one
				if (!taskDefined) {

					// Get the events which start this runnable
					List<RTEEvent> listEvent =
							ModelAnalysis.findRTEEventsAssociatedToRunnable(internalBehavior, runnable.getShortName());

					// Check if a task should be autostarted according to the runnables declaration
					boolean autostartTask = false;
					for (RTEEvent event : listEvent) {
						if (event instanceof ModeSwitchEvent) {
							ModeSwitchEvent modeSwitchEvent = (ModeSwitchEvent) event;
							// The task autostarts only when a ModeSwitchEvent with activation
							// value 0, on a group prototype named "RUN", starts this runnable.
							if (modeSwitchEvent.getActivation().getValue() == 0
									&& modeSwitchEvent.getMode().getModeDeclarationGroupPrototype().getShortName()
											.equals("RUN")) {
								autostartTask = true;
							}
						}
					}

					// Task configuration
					Container osTaskContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramOsTaskDef, taskName);
					// Every application task gets the same settings: FULL scheduling, one
					// activation, priority 2, stack size 64, and the one shared resource.
					ModelManagement.eINSTANCE.setEnumParameter(paramOsTaskDef, osTaskContainer, "OsTaskSchedule", "FULL");
					ModelManagement.eINSTANCE.setIntegerParameter(paramOsTaskDef, osTaskContainer, "OsTaskActivation", 1);
					ModelManagement.eINSTANCE.setIntegerParameter(paramOsTaskDef, osTaskContainer, "OsTaskPriority", 2);
					ModelManagement.eINSTANCE.setIntegerParameter(paramOsTaskDef, osTaskContainer, "OsTaskStackSize", 64);
					ModelManagement.eINSTANCE.setReferenceParameter(paramOsTaskDef, osTaskContainer, "OsTaskResourceRef", osResourceContainer);
					ModelManagement.eINSTANCE.setReferenceParameter(
							paramOsTaskDef, osTaskContainer, "OsTaskAccessingApplication", osApplicationContainer
							);

					if (autostartTask) {
						Container osTaskAutostartContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(
								osTaskContainer, paramOsTaskAutostartDef, "OsTaskAutostart"
								);
						ModelManagement.eINSTANCE.setReferenceParameter(
								paramOsTaskAutostartDef, osTaskAutostartContainer, "OsTaskAppModeRef", osAppModeContainer
								);
					}

					tasks.add(osTaskContainer);
				}
			}
		}

		return tasks;
	}

	/**
	 * Configure the os resource container in the os module (used by the task).
	 * 
	 * @param moduleDef
	 * @param moduleConf
	 * @param osApplicationContainer
	 * @return the configured resource container
	 */
	private Container osResourceContainerConfiguration(
			ModuleDef moduleDef,
			ModuleConfiguration moduleConf, Container osApplicationContainer
			) {

		ParamConfContainerDef paramOsResourceDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsResource");

		// One STANDARD resource is shared by all application tasks.
		Container osResourceContainer = ModelManagement.eINSTANCE
				.createConfigContainer(moduleConf, paramOsResourceDef, "OsResource");
		ModelManagement.eINSTANCE.setEnumParameter(
				paramOsResourceDef, osResourceContainer, "OsResourceProperty", "STANDARD"
				);
		ModelManagement.eINSTANCE.setReferenceParameter(
				paramOsResourceDef, osResourceContainer, "OsResourceAccessingApplication",
				osApplicationContainer
				);

		return osResourceContainer;
	}

	/**
	 * Configure the os container of the os module schema.
	 * 
	 * @param moduleDef
	 * @param moduleConf
	 */
	private void osOSContainerConfiguration(ModuleDef moduleDef, ModuleConfiguration moduleConf) {

		ParamConfContainerDef paramOsOSDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsOS");
		ParamConfContainerDef paramOsHooksDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsHooks");

		Container osOSContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramOsOSDef, "OsOS");
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsOSDef, osOSContainer, "OsStackMonitoring", true);
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsOSDef, osOSContainer, "OsUseGetServiceId", true);
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsOSDef, osOSContainer, "OsUseParameterAccess", true);
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsOSDef, osOSContainer, "OsUseResScheduler", true);
		ModelManagement.eINSTANCE.setEnumParameter(paramOsOSDef, osOSContainer, "OsScalabilityClass", "SC2");
		ModelManagement.eINSTANCE.setEnumParameter(paramOsOSDef, osOSContainer, "OsStatus", "STANDARD");

		Container osHooksContainer =
				ModelManagement.eINSTANCE.createConfigContainerUnderContainer(osOSContainer, paramOsHooksDef, "OsHooks");
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsHooksDef, osHooksContainer, "OsErrorHook", false);
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsHooksDef, osHooksContainer, "OsPostTaskHook", true);
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsHooksDef, osHooksContainer, "OsPreTaskHook", true);
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsHooksDef, osHooksContainer, "OsProtectionHook", false);
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsHooksDef, osHooksContainer, "OsShutdownHook", true);
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsHooksDef, osHooksContainer, "OsStartupHook", true);
	}

	/**
	 * Configure the application container of the os module.
	 * 
	 * @param moduleDef
	 * @param moduleConf
	 * @return the configured application container
	 */
	private Container osApplicationContainerConfiguration(ModuleDef moduleDef, ModuleConfiguration moduleConf) {

		ParamConfContainerDef paramOsApplicationDef = ModelAnalysis.findParamConfContainerDef(moduleDef,"OsApplication");
		ParamConfContainerDef paramOsAppHooksDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsApplicationHooks");

		Container osApplicationContainer =
				ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramOsApplicationDef, "OsApplication");
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsApplicationDef, osApplicationContainer, "OsTrusted", false);

		Container osAppHooksContainer = ModelManagement.eINSTANCE
				.createConfigContainerUnderContainer(osApplicationContainer, paramOsAppHooksDef, "OsApplicationHooks");
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsAppHooksDef, osAppHooksContainer, "OsAppErrorHook", true);
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsAppHooksDef, osAppHooksContainer, "OsAppShutdownHook", true);
		ModelManagement.eINSTANCE.setBooleanParameter(paramOsAppHooksDef, osAppHooksContainer, "OsAppStartupHook", true);

		return osApplicationContainer;
	}

	/**
	 * Configure the app mode container of the os module.
	 * 
	 * @param moduleDef
	 * @param moduleConf
	 * @return the configured app mode container (used by the task for example)
	 */
	private Container osAppModeContainerConfiguration(ModuleDef moduleDef, ModuleConfiguration moduleConf) {

		ParamConfContainerDef paramOsAppModeDef = ModelAnalysis.findParamConfContainerDef(moduleDef,"OsAppMode");

		Container osAppModeContainer =
				ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramOsAppModeDef, "OsAppMode");

		// This is the only app mode. Autostarted tasks and autostarted alarms all refer to it.
		ModelManagement.eINSTANCE.setIntegerParameter(paramOsAppModeDef, osAppModeContainer, "OsAppModeId", 0);

		return osAppModeContainer;
	}

	/**
	 * Configure the necessary os scheduling to simulate the bsw behavior.
	 * 
	 * @param moduleDef
	 * @param moduleConf
	 * @param osAppModeContainer
	 * @param osApplicationContainer
	 * 
	 * @return the status of the operation (could have error status)
	 */
	private IStatus osBswSchedulingConfiguration(
			ModuleDef moduleDef,
			ModuleConfiguration moduleConf, Container osAppModeContainer, Container osApplicationContainer,
			List<Container> tasks, Container osCounterContainer, Container osResourceContainer
			) {

		// Only a service named "EcuM" is handled, and any other service adds nothing. The BSW
		// tasks created here are not added to the tasks list.
		for (ServiceComponentType service : serviceComponents) {

			//EcuM
			if ("EcuM".equals(service.getShortName())) {

				// Get param/def
				ParamConfContainerDef paramOsTaskDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsTask");
				// EcuM_StartupTwo_Task is autostarted with the app mode. EcuM_MainFunction_Task is
				// not autostarted. Each task has its own alarm.
				ParamConfContainerDef paramOsTaskAutostartDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsTaskAutostart");
				ParamConfContainerDef paramAlarmDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsAlarm");
				ParamConfContainerDef paramAlarmActivateTaskDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "OsAlarmActivateTask");

				// EcuM_StartupTwo_Task
				Container ecuMStartupTwoTaskContainer = bswTaskCreation(
						paramOsTaskDef, paramOsTaskAutostartDef, moduleDef, moduleConf, osAppModeContainer,
						osApplicationContainer, osResourceContainer, "EcuM_StartupTwo_Task", "FULL", 1, 2, 64, true
						);

				// EcuM_StartupTwo_Alarm
				bswAlarmsCreation(paramAlarmDef, paramAlarmActivateTaskDef, moduleDef, moduleConf, osAppModeContainer,
						osApplicationContainer, osCounterContainer, ecuMStartupTwoTaskContainer, "EcuM_StartupTwo_Alarm"
						);

				// EcuM_MainFunction_Task
				Container ecuMMainFunctionTaskContainer = bswTaskCreation(
						paramOsTaskDef, paramOsTaskAutostartDef, moduleDef, moduleConf, osAppModeContainer,
						osApplicationContainer, osResourceContainer, "EcuM_MainFunction_Task", "FULL", 1, 2, 64, false
						);

				// EcuM_MainFunction_Alarm
				bswAlarmsCreation(paramAlarmDef, paramAlarmActivateTaskDef, moduleDef, moduleConf, osAppModeContainer,
						osApplicationContainer, osCounterContainer, ecuMMainFunctionTaskContainer, "EcuM_MainFunction_Alarm"
						);

			}

		}

		return Status.OK_STATUS;
	}

	/**
	 * Creates a task for bsw.
	 * 
	 * @param paramOsTaskDef
	 * @param paramOsTaskAutostartDef
	 * @param moduleDef
	 * @param moduleConf
	 * @param osAppModeContainer
	 * @param osApplicationContainer
	 * @param osResourceContainer
	 * @param taskName
	 * @param schedulingMode
	 * @param activation
	 * @param priority
	 * @param stackSize
	 * @param autostartTask
	 * @return the created task container
	 */
	private Container bswTaskCreation(
			ParamConfContainerDef paramOsTaskDef, ParamConfContainerDef paramOsTaskAutostartDef, ModuleDef moduleDef,
			ModuleConfiguration moduleConf, Container osAppModeContainer, Container osApplicationContainer, Container osResourceContainer,
			String taskName, String schedulingMode, int activation, int priority, int stackSize, boolean autostartTask
			) {

		Container taskContainer =
				ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramOsTaskDef, taskName);

		// Task parameters set
		ModelManagement.eINSTANCE.setEnumParameter(paramOsTaskDef, taskContainer, "OsTaskSchedule", schedulingMode);
		ModelManagement.eINSTANCE.setIntegerParameter(paramOsTaskDef, taskContainer, "OsTaskActivation", activation);
		ModelManagement.eINSTANCE.setIntegerParameter(paramOsTaskDef, taskContainer, "OsTaskPriority", priority);
		ModelManagement.eINSTANCE.setIntegerParameter(paramOsTaskDef, taskContainer, "OsTaskStackSize", stackSize);

		// Task Association
		ModelManagement.eINSTANCE.setReferenceParameter(
				paramOsTaskDef, taskContainer, "OsTaskAccessingApplication", osApplicationContainer
				);

		// Autostart task
		if (autostartTask) {
			Container osTaskAutostartContainer = ModelManagement.eINSTANCE
					.createConfigContainerUnderContainer(taskContainer, paramOsTaskAutostartDef, "OsTaskAutostart");
			ModelManagement.eINSTANCE.setReferenceParameter(
					paramOsTaskAutostartDef, osTaskAutostartContainer, "OsTaskAppModeRef", osAppModeContainer
					);
		}

		return taskContainer;
	}

	/**
	 * Creates an alarm for bsw.
	 * 
	 * @param paramAlarmDef
	 * @param paramAlarmActivateTaskDef
	 * @param moduleDef
	 * @param moduleConf
	 * @param osAppModeContainer
	 * @param osApplicationContainer
	 * @param osCounterContainer
	 * @param task
	 * @param alarmName
	 */
	private void bswAlarmsCreation(ParamConfContainerDef paramAlarmDef,
			ParamConfContainerDef paramAlarmActivateTaskDef, ModuleDef moduleDef,
			ModuleConfiguration moduleConf, Container osAppModeContainer, Container osApplicationContainer, Container osCounterContainer,
			Container task, String alarmName) {

		// Alarm
		Container ecuMStartupTwoAlarmContainer =
				ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramAlarmDef, alarmName);

		// No OsAlarmAutostart container is created here, so these alarms carry no cycle time and
		// no app mode reference.
		ModelManagement.eINSTANCE.setReferenceParameter(
				paramAlarmDef, ecuMStartupTwoAlarmContainer, "OsAlarmCounterRef", osCounterContainer
				);
		ModelManagement.eINSTANCE.setReferenceParameter(
				paramAlarmDef, ecuMStartupTwoAlarmContainer, "OsAlarmAccessingApplication", osApplicationContainer
				);
		Container osAlarmActivateTaskContainer =
				ModelManagement.eINSTANCE.createConfigContainerUnderContainer(
						ecuMStartupTwoAlarmContainer, paramAlarmActivateTaskDef, "OsAlarmActivateTask"
						);

		ModelManagement.eINSTANCE.setReferenceParameter(
				paramAlarmActivateTaskDef, osAlarmActivateTaskContainer, "OsAlarmActivateTaskRef", task
				);
	}
}
