/*
 * Builds an ASim module configuration for a composition and saves it as an XML file inside the
 * project. generate creates the package and module configuration, then
 * atomicComponentsContainerCreation walks every atomic component and service component, nesting
 * containers for runnables, ports, data access points, port API options and mode groups. Each
 * access point becomes a Data_definition container carrying generated RTE method names and a
 * reference to a shared Type_definition container. Instance counters number runnables, data,
 * inputs, outputs and API options across the whole run, and typeList caches type containers by
 * short name. The port lists filled at the start of atomicComponentsContainerCreation decide which
 * data containers also get Input_ or Output_ children, so they must be filled before any data
 * container is made.
 */
package core.autosar30.configuration.modules;

import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.ecucparameterdef.ModuleDef;
import autosar3x.ecucparameterdef.ParamConfContainerDef;
import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.genericstructure.infrastructure.autosar.ARPackage;
import autosar3x.genericstructure.infrastructure.autosar.AUTOSAR;
import autosar3x.genericstructure.infrastructure.autosar.AutosarFactory;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.swcomponent.communication.PPortComSpec;
import autosar3x.swcomponent.communication.ServerComSpec;
import autosar3x.swcomponent.components.ComponentType;
import autosar3x.swcomponent.components.PPortPrototype;
import autosar3x.swcomponent.components.PortPrototype;
import autosar3x.swcomponent.components.RPortPrototype;
import autosar3x.swcomponent.components.ServiceComponentType;
import autosar3x.swcomponent.composition.ComponentPrototype;
import autosar3x.swcomponent.composition.CompositionType;
import autosar3x.swcomponent.datatype.constants.PrimitiveSpecification;
import autosar3x.swcomponent.datatype.datatypes.ArrayType;
import autosar3x.swcomponent.datatype.datatypes.Datatype;
import autosar3x.swcomponent.datatype.datatypes.RecordElement;
import autosar3x.swcomponent.datatype.datatypes.RecordType;
import autosar3x.swcomponent.datatype.datatypes.StringType;
import autosar3x.swcomponent.measurementandcalibration.characteristic.CalprmElementPrototype;
import autosar3x.swcomponent.measurementandcalibration.characteristic.CalprmInterface;
import autosar3x.swcomponent.modedeclaration.ModeDeclarationGroup;
import autosar3x.swcomponent.portinterface.ArgumentPrototype;
import autosar3x.swcomponent.portinterface.DataElementPrototype;
import autosar3x.swcomponent.portinterface.DirectionKind;
import autosar3x.swcomponent.portinterface.ModeDeclarationGroupPrototype;
import autosar3x.swcomponent.portinterface.OperationPrototype;
import autosar3x.swcomponent.portinterface.PortInterface;
import autosar3x.swcomponent.portinterface.SenderReceiverInterface;
import autosar3x.swcomponent.swcinternalbehavior.InternalBehavior;
import autosar3x.swcomponent.swcinternalbehavior.RunnableEntity;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.DataReadAccess;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.DataReceivePoint;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.DataSendPoint;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.DataWriteAccess;
import autosar3x.swcomponent.swcinternalbehavior.portapioptions.PortAPIOption;
import autosar3x.swcomponent.swcinternalbehavior.servercall.AsynchronousServerCallPoint;
import autosar3x.swcomponent.swcinternalbehavior.servercall.ServerCallPoint;
import autosar3x.swcomponent.swcinternalbehavior.servercall.SynchronousServerCallPoint;
import autosar3x.swcomponent.swcinternalbehavior.servercall.instanceref.ServerCallPointOperation;
import autosar3x.util.Autosar3xFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

import util.autosar30.ModelAnalysis;
import util.autosar30.ModelManagement;
import util.common.FileManagement;
import util.common.SystemUtil;

/**
 * Meant as one object per generation run: nothing in this class resets the counters or lists
 * below, so a second generate call on the same object continues numbering from where the first
 * stopped and searches type containers left from the earlier run.
 */
public class ASimConfigurationGenerator {

	private IProject project;
	private CompositionType composition;
	/**
	 * Next Id for Input_ containers, shared by inputs made for received and read data, calibration
	 * elements, required-side mode groups and server-call out or inout arguments;
	 * post-incremented, so the first input is Input_0.
	 */
	private int inId = 0;
	/**
	 * Next Id for Output_ containers, shared by outputs made for sent and written data and for
	 * server-call in or inout arguments; numbered independently of inId, so Input_3 and Output_3
	 * can both exist.
	 */
	private int outId = 0;
	/**
	 * Runnable Ids run across all components: if the first component has two runnables they get 0
	 * and 1, and the next component's first runnable gets 2.
	 */
	int runnableId = 0;
	/**
	 * Next Id for Data_ containers across the whole configuration. Each creator names the
	 * container Data_<dataId> and then stores Id with dataId++, so name and Id agree: with dataId
	 * 7 the container is Data_7 with Id 7 and the counter moves to 8.
	 */
	int dataId = 0;
	/**
	 * Suffix for Port_Api_Option_ containers, numbered across all ports and components.
	 */
	int portApiOptionId = 0;
	/**
	 * Cache of every Type_definition container made so far; both typeDefinitionContainerCreation
	 * overloads search it by short name before creating a new one.
	 */
	List<Container> typeList = new ArrayList<Container>();
	/**
	 * Provided ports filled by getInOutForSimulation; a data send point or write access gets an
	 * Output_ child only when its provided port is in this list.
	 */
	List<PPortPrototype> pPortProtoList = new ArrayList<PPortPrototype>();
	/**
	 * Required ports filled alongside; membership decides Input_ children for receives, reads,
	 * calibration elements and mode groups, and Input_ or Output_ children for server-call points.
	 */
	List<RPortPrototype> rPortProtoList = new ArrayList<RPortPrototype>();

	/**
	 * Pairs a port container with a map of containers keyed by string; the constructor starts with
	 * an empty map.
	 */
	protected class PortDescription {
		protected Container portContainer;
		protected Map<String, Container> datasMap;

		public PortDescription(Container port) {
			this.portContainer = port;
			this.datasMap = new HashMap<String, Container>();
		}
	}

	/**
	 * The project is used to find the module definition, the internal behaviors and the output
	 * path; the composition supplies the components and ports to configure.
	 */
	public ASimConfigurationGenerator(IProject project, CompositionType composition) {
		this.composition = composition;
		this.project = project;
	}
	
	/**
	 * Runs the whole generation and returns either an OK status or the first error status met. The
	 * file is written only after every step succeeded; on a missing module definition or a
	 * component without runnables the method returns before save, so nothing is written by that
	 * call.
	 */
	public IStatus generate(IProgressMonitor monitor) {
		SystemUtil.out.printf("ASim module configuration...");
		monitor.subTask("ASim module configuration...");
		String filename = "ASim_Epc.xml";
		// Gives <project path>/GCE_Configuration/ASim/ASim_Epc.xml.
		String path = FileManagement.getProjectPath(project) + "/GCE_Configuration/ASim/" + filename;

		// Create an AUTOSAR container.
		AUTOSAR newAutosar = AutosarFactory.eINSTANCE.createAUTOSAR();

		// Create an ASim Package.
		ARPackage simuPkg = AutosarFactory.eINSTANCE.createARPackage();
		simuPkg.setShortName("ASim_pkg");
		ModelManagement.eINSTANCE.setLongName(simuPkg, "ASim_pkg");
		simuPkg.setUuid(ModelManagement.eINSTANCE.generateUuid());
		// Attaching the package to the root is what puts the module configuration, linked to this
		// package below, into the tree that save writes.
		simuPkg.setAUTOSAR(newAutosar);// Composition-Root relation.

		// Search for ASim module definition to create configuration.
		ModuleDef moduleDef = ModelAnalysis.eINSTANCE.findModuleDefinition(project, "/ARRoot/ASim");
		// Every container definition is looked up under this module definition, so without it no
		// configuration can be built and the run stops before creating one.
		if (moduleDef == null) {
			SystemUtil.err.println("ERROR\nASim module definition not found.\nThe project is not correctly loaded. Please close and re-open simulation project.");
			return SystemUtil.aSimErrorDialog("ASim module definition not found.\n" + "The project is not correctly loaded.\n" + "Please close and re-open simulation project.",null);
		}

		ModuleConfiguration moduleConf = Autosar3xFactory.eINSTANCE.createModuleConfiguration();
		moduleConf.setShortName("ASim_Rtb_Cfg");
		ModelManagement.eINSTANCE.setLongName(moduleConf, "ASim_Rtb_Cfg");
		moduleConf.setUuid(ModelManagement.eINSTANCE.generateUuid());
		// The definition link lets ModelManagement match each parameter name below to its
		// definition.
		moduleConf.setDefinition(moduleDef);
		// Linking the configuration to the package places it under newAutosar, the object handed
		// to save.
		moduleConf.setARPackage(simuPkg);

		// Create simulation paramters.
		simulationParametersContainerConfiguration(moduleDef, moduleConf);

		// Create atomic components list.
		IStatus status = atomicComponentsContainerCreation(moduleDef, moduleConf, composition);
		// Returning here skips save, so the partly built configuration is dropped with newAutosar.
		if (!status.isOK()) {
			return status;
		}
		
		// Saved only after both container steps, since every container and parameter has to be in
		// the tree before it is written.
		ModelManagement.eINSTANCE.save(project, newAutosar, path, monitor);
		SystemUtil.out.println("OK");
		return new Status(IStatus.OK, "ASIM - VFB Simulation", "ASim module configuration finished");
	}
	
	/**
	 * Creates the single Simulation_Parameters container with fixed values: Simulation_id 0,
	 * Frequency_unit kHz and Tick_frequency 1. It returns true in every case and generate does not
	 * read the result.
	 */
	private boolean simulationParametersContainerConfiguration(ModuleDef moduleDef, ModuleConfiguration moduleConf) {
		// Container + child
		ParamConfContainerDef paramConfContainerDef = ModelAnalysis.findParamConfContainerDef(moduleDef,
																							 "Simulation_parameters");
		Container simulationParametersContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf,
																								  paramConfContainerDef,
																								  "Simulation_Parameters");
		// Set container parameter according to definition
		ModelManagement.eINSTANCE.setIntegerParameter(paramConfContainerDef,
													  simulationParametersContainer,
													  "Simulation_id",
													  0);
		ModelManagement.eINSTANCE.setEnumParameter(paramConfContainerDef,
												   simulationParametersContainer,
												   "Frequency_unit",
												   "kHz");
		ModelManagement.eINSTANCE.setIntegerParameter(paramConfContainerDef,
													  simulationParametersContainer,
													  "Tick_frequency",
													  1);
		return true;
	}
	
	/**
	 * Gathers the simulation port lists and the required-to-provided port map first, because the
	 * data container creators read them later. Then each atomic component prototype gets a
	 * container named after its type, its runnable containers and its port containers; each
	 * service component type gets a container with port and mode-group containers only. The first
	 * component whose behavior check fails ends the loop, and its error status is returned;
	 * containers already added to moduleConf stay there.
	 */
	private IStatus atomicComponentsContainerCreation(ModuleDef moduleDef,
			ModuleConfiguration moduleConf, CompositionType composition) {

		// Container Definition
		ParamConfContainerDef paramAtomicComponentDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Atomic_component");

		// Get Ports for simulation
		ModelAnalysis.getInOutForSimulation(composition, pPortProtoList, rPortProtoList);

		// Get Components that can be called by client runnable
		Map<RPortPrototype, PPortPrototype> mapPortReq2Prov = new HashMap<RPortPrototype, PPortPrototype>();
		// getProvPortFromReqPort fills both maps; the required-to-provided one is passed on and is
		// used to build the Provider_method name of a receive point.
		Map<PPortPrototype, RPortPrototype> mapPortProv2Req = new HashMap<PPortPrototype, RPortPrototype>();
		ModelAnalysis.getProvPortFromReqPort(composition, mapPortReq2Prov, mapPortProv2Req);
		
		// Get Atomic Components
		List<ComponentPrototype> atomicComponentList = new ArrayList<ComponentPrototype>();
		ModelAnalysis.eINSTANCE.getAtomicComponentPrototypeList(composition, atomicComponentList);

		// A fresh runnable map is made per component, so it holds only the current component's
		// type, which is the key the port and data creators look up.
		for (ComponentPrototype componentPrototype : atomicComponentList) {
			// Add container to the ModuleConfiguration for each component
			Container atomicComponentContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramAtomicComponentDef, componentPrototype.getType().getShortName());
			// Set container parameter according to definition
			ModelManagement.eINSTANCE.setInstanceReferenceParameter(paramAtomicComponentDef, atomicComponentContainer, "Atomic_component_ref", componentPrototype);
			// Create all runnables configuration under each component.
			Map<ComponentType, List<RunnableEntity>> swcToRunsMap = new HashMap<ComponentType, List<RunnableEntity>>();
			// Runnables are handled before ports because portApiOptionContainersCreation reads the
			// first runnable from swcToRunsMap, and runnableContainersCreation adds the entry only
			// for a behavior with at least one runnable.
			IStatus status = runnableContainersCreation(moduleDef, componentPrototype, atomicComponentContainer, swcToRunsMap);
			if (!status.isOK()) {
				return status;
			}
			// The returned Ids of data containers are not used here; numbering continues through
			// the dataId field.
			portContainersCreation(moduleDef, moduleConf,
					componentPrototype, atomicComponentContainer,
					swcToRunsMap, mapPortReq2Prov);
		}
		// Add Service components
		List<ServiceComponentType> serviceList = new ArrayList<ServiceComponentType>();
		ModelAnalysis.getServiceComponentTypeList(composition, serviceList);
		// Service components get no runnable, data or API-option containers; their container is
		// named after the service type and holds port containers with sender-receiver mode groups
		// only.
		for (ServiceComponentType serviceType : serviceList) {
			// Add container to the ModuleConfiguration for each component
			Container serviceComponentContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramAtomicComponentDef, serviceType.getShortName());
			// Set container parameter according to definition
			ModelManagement.eINSTANCE.setInstanceReferenceParameter(paramAtomicComponentDef, serviceComponentContainer, "Atomic_component_ref", serviceType);

			portContainersCreation(moduleDef, moduleConf, serviceType,
					serviceComponentContainer);
		}
		return new Status(IStatus.OK, "ASim module configuration",
				"ASim module configuration finished");
	}

	/**
	 * Finds the internal behavior of the component type and refuses a missing behavior or one
	 * without runnables, each with its own error message and status. On success it records the
	 * runnable list under the component type and creates one Runnable container per runnable in
	 * list order, returning OK_STATUS.
	 */
	private IStatus runnableContainersCreation(ModuleDef moduleDef,
			ComponentPrototype componentPrototype, Container parentContainer,
			Map<ComponentType, List<RunnableEntity>> swcToRunsMap) {
		InternalBehavior internalBehavior = ModelAnalysis.eINSTANCE
				.findInternalBehaviorAssociatedToComponent(project,
						componentPrototype.getType());
		// Both failure cases are checked before the map is touched, so a component that fails
		// leaves no entry and no runnable containers.
		if (internalBehavior == null || internalBehavior.getRunnables().isEmpty()) {
			if( internalBehavior == null) {
				SystemUtil.err.println("ERROR\nComponent type " + componentPrototype.getType().getShortName() + " has no internal behavior.");
				return SystemUtil.aSimErrorDialog("ASim module configuration - Component type " + componentPrototype.getType().getShortName() + " has no internal behavior.",null);
	
			} else {
				SystemUtil.err.println("ERROR\nInternal Behavior " + internalBehavior.getShortName()+ " has no runnable.");
				return SystemUtil.aSimErrorDialog("ASim module configuration - Internal Behavior " + internalBehavior.getShortName() + " has no runnable.",null);
			}
		}
		// This entry lets the data creators find which runnables access a port, and gives
		// portApiOptionContainersCreation a non-empty list to read the behavior from.
		swcToRunsMap.put(componentPrototype.getType(),
				internalBehavior.getRunnables());
		for (RunnableEntity runnable : internalBehavior.getRunnables()) {
			runnableContainerCreation(moduleDef, parentContainer, runnable);
		}
		return Status.OK_STATUS;
	}

	/**
	 * For each port of the component type, creates a Port_definition container named after the
	 * port under the component container, references the port, then adds its data, API-option and
	 * mode-group containers.
	 */
	private void portContainersCreation(ModuleDef moduleDef,
			ModuleConfiguration moduleConf,
			ComponentPrototype componentPrototype,
			Container parentContainer,
			Map<ComponentType, List<RunnableEntity>> swcToRunsMap,
			Map<RPortPrototype, PPortPrototype> mapPortReq2Prov) {
		// Container Definition
		ParamConfContainerDef paramPortDefinitionDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Port_definition");
		// The call order sets the Data_ numbering per port: access points first, then calibration
		// elements, then mode groups. For a required port with one read point and one mode group,
		// starting at dataId 5, the read gets Data_5 and the mode group Data_6.
		for (PortPrototype portProto : componentPrototype.getType().getPorts()) {
			// Add container to the ModuleConfiguration
			Container portContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, paramPortDefinitionDef,	portProto.getShortName());
			// Set container parameter according to definition
			ModelManagement.eINSTANCE.setInstanceReferenceParameter(paramPortDefinitionDef, portContainer, "Port_ref", portProto);
			// Create getter and setter
			dataContainersCreation(moduleDef, moduleConf, portContainer, portProto, swcToRunsMap, mapPortReq2Prov);
			// Create Port_API_option container
			portApiOptionContainersCreation(moduleDef, moduleConf,
					portContainer, portProto, componentPrototype, swcToRunsMap);
			
			// Create modeGroups for sender receiver modeGroups
			portMDGContainersCreation(moduleDef, moduleConf, portContainer,
					portProto);
		}
	}
	
	/**
	 * Service-component variant: each port gets only its Port_definition container with a Port_ref
	 * and, for sender-receiver interfaces, its mode-group data containers.
	 */
	private void portContainersCreation(ModuleDef moduleDef,
			ModuleConfiguration moduleConf,
			ServiceComponentType componentPrototype,
			Container parentContainer) {
		// Container Definition
		ParamConfContainerDef paramPortDefinitionDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Port_definition");
		for (PortPrototype portProto : componentPrototype.getPorts()) {
			// Add container to the ModuleConfiguration
			Container portContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, paramPortDefinitionDef,	portProto.getShortName());
			// Set container parameter according to definition
			ModelManagement.eINSTANCE.setInstanceReferenceParameter(paramPortDefinitionDef, portContainer, "Port_ref", portProto);
			// Create modeGroups for sender receiver modeGroups
			portMDGContainersCreation(moduleDef, moduleConf, portContainer,
					portProto);
		}
	}

	/**
	 * Adds a Runnable container named after the runnable, with the next global runnable Id, the
	 * name repeated as Runnable_name and an instance reference to the runnable itself.
	 */
	private void runnableContainerCreation(ModuleDef moduleDef, Container parentContainer, RunnableEntity runnable) {
		// Container Definition
		ParamConfContainerDef paramRunnableDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Runnable");

		// Add container to the ModuleConfiguration for each runnable.
			Container runnableContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, paramRunnableDef, runnable.getShortName());
		// Set container parameter according to definition
		ModelManagement.eINSTANCE.setIntegerParameter(paramRunnableDef, runnableContainer, "Id", runnableId++);
		ModelManagement.eINSTANCE.setStringParameter(paramRunnableDef, runnableContainer, "Runnable_name", runnable.getShortName());
		// Set reference parameter with ARObject
		ModelManagement.eINSTANCE.setInstanceReferenceParameter(paramRunnableDef, runnableContainer, "Runnable_ref", runnable);

	}

	
	/**
	 * Builds the Data_definition containers for one port. It collects the runnables' access points
	 * on this port, keeps the first access per data element and per operation, and dispatches each
	 * by kind to its creator. A required port whose interface is a calibration interface also gets
	 * one container per calibration element. Returns the dataId reached after this port.
	 */
	private int dataContainersCreation(ModuleDef moduleDef,
			ModuleConfiguration moduleConf, Container parentContainer,
			PortPrototype portProto,
			Map<ComponentType, List<RunnableEntity>> swcToRunsMap,
			Map<RPortPrototype, PPortPrototype> mapPortReq2Prov) {

		// Looked up by the port's own component type; swcToRunsMap holds only the current
		// component's type, so the list is found when that type owns the port.
		List<RunnableEntity> runnableList = swcToRunsMap.get(portProto.getComponentType());
		// One port can be concerned by many dataRecievePoints in many runnables
		List<ARObject> pointAccessList = getAccessPointFromPort(portProto, runnableList, swcToRunsMap);
		// Deduplication works within this port's list only, so the same data element reached
		// through another port still gets its own container.
		pointAccessList = removeMultipleInstance(pointAccessList);

		// The checks run in this order and each access point takes the first branch it matches; an
		// object of another kind is skipped without a container.
		for (ARObject pointAccess : pointAccessList)
		{
			if (pointAccess instanceof DataReceivePoint)
			{
				//DataReceivePoint
				dataContainerForDrpCreation(moduleDef, moduleConf, parentContainer, portProto.getComponentType().getShortName(), mapPortReq2Prov, (DataReceivePoint) pointAccess);	
			}
			else if(pointAccess instanceof DataReadAccess)
			{
				//DataReadAccess
				dataContainerForDraCreation(moduleDef, moduleConf, parentContainer, portProto.getComponentType().getShortName(), mapPortReq2Prov, (DataReadAccess) pointAccess);
			}
			else if(pointAccess instanceof ServerCallPointOperation)
			{
				//ServerCallPoint
				dataContainerForScpCreation(moduleDef, moduleConf, parentContainer, portProto.getComponentType().getShortName(), mapPortReq2Prov, (ServerCallPointOperation) pointAccess);
			}
			else if(pointAccess instanceof DataSendPoint)
			{
				//dataSendPoint
				dataContainerForDspCreation(moduleDef, moduleConf, parentContainer, portProto.getComponentType().getShortName(), mapPortReq2Prov, (DataSendPoint) pointAccess);
			}
			else if(pointAccess instanceof DataWriteAccess)
			{
				//DataWriteAccess
				dataContainerForDwaCreation(moduleDef, moduleConf, parentContainer, portProto.getComponentType().getShortName(), mapPortReq2Prov, (DataWriteAccess) pointAccess);
			}
		}

		// Calprm specific
		if (portProto instanceof RPortPrototype)
		{
			// Calibration elements have no access point in the runnables, so they are read from
			// the interface instead: one In container per element, whether or not any runnable
			// uses it.
			RPortPrototype rpp = (RPortPrototype) portProto;
			if (rpp.getRequiredInterface() instanceof CalprmInterface)
			{
				CalprmInterface cpi = (CalprmInterface) rpp.getRequiredInterface();
				for (CalprmElementPrototype elem : cpi.getCalprmElements())
				{
						dataContainerForCalprmCreation(moduleDef, moduleConf, parentContainer, rpp, mapPortReq2Prov, elem);
				}
			}
		}

		// Return incremented Id to process concerned port.
		return this.dataId;
	}
	
	/**
	 * Adds a container per port argument value of each port API option that names this port; only
	 * the internal behavior of the component's first runnable is searched, so options must sit in
	 * that behavior to be found.
	 */
	private void portApiOptionContainersCreation(ModuleDef moduleDef,
			ModuleConfiguration moduleConf, Container parentContainer,
			PortPrototype portProto, ComponentPrototype componentPrototype,
			Map<ComponentType, List<RunnableEntity>> swcToRunsMap) {

		// This field can be located in any internalbehavior of the component
		InternalBehavior internalBehavior = swcToRunsMap.get(
				componentPrototype.getType()).get(0).getInternalBehavior();
		// get(0) cannot meet an empty list here, because the map entry exists only after
		// runnableContainersCreation confirmed at least one runnable.
		for (PortAPIOption portAPIOption : internalBehavior
				.getPortAPIOptions()) {
			// The option's port is compared by equals, so only options pointing at this exact port
			// prototype produce containers.
			if (portAPIOption.getPort().equals(portProto)) {
				// Add container for each portAPIOption
				portContainerFromAPIOptionCreation(moduleDef, moduleConf,
						portAPIOption, parentContainer);
			}
		}
	}
	
	/**
	 * Finds the port's interface from the required or provided side and creates one
	 * Data_definition container per mode group of a sender-receiver interface; other interfaces,
	 * and an empty or null group list, add nothing.
	 */
	private void portMDGContainersCreation(ModuleDef moduleDef,
			ModuleConfiguration moduleConf, Container parentContainer,
			PortPrototype portProto) {
		PortInterface pInterface = null;
		if (portProto instanceof RPortPrototype) {
			pInterface = ((RPortPrototype) portProto).getRequiredInterface();
		} else if (portProto instanceof PPortPrototype) {
			pInterface = ((PPortPrototype) portProto).getProvidedInterface(); 
		}
		if (pInterface instanceof SenderReceiverInterface) {
			EList<ModeDeclarationGroupPrototype> modeGroups = ((SenderReceiverInterface) pInterface).getModeGroups();
			if (modeGroups == null || modeGroups.isEmpty()) {
				return;
			}
			for (ModeDeclarationGroupPrototype modeGroup : modeGroups) {
				dataContainerForMdgCreation(moduleDef, moduleConf,
						parentContainer, portProto,
						portProto.getComponentType().getShortName(), modeGroup);
			}
		}
	}
	
	/**
	 * Creates the Data_definition container for one mode group. A required port gets an In
	 * container with the group name, ModeGroup access and Rte_ModeHook_/Rte_Mode_ names, plus an
	 * Input_ child when the port is in rPortProtoList; a provided port gets an Out container named
	 * Mode with Rte_SwitchHook_/Rte_Switch_ names and no Output_ child. For component Ctrl, port
	 * pMode and group Grp the API method is Rte_Switch_Ctrl_pMode_Grp.
	 */
	private void dataContainerForMdgCreation(ModuleDef moduleDef,
			ModuleConfiguration moduleConf, Container parentContainer,
			PortPrototype portProto, String componentName,
			ModeDeclarationGroupPrototype modeGroup)
	{
		// Container Definition
		ParamConfContainerDef paramDataDefinitionDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Data_definition");

		// Add container to the ModuleConfiguration
		Container dataDefinitionContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, paramDataDefinitionDef,	"Data_" + dataId);

		String modeGroupName = modeGroup.getShortName();

		// The container is named Data_<dataId> before either branch, and the Id with its increment
		// is set inside each branch.
		if (portProto instanceof RPortPrototype) {
			// Set container parameter according to definition
			ModelManagement.eINSTANCE.setIntegerParameter(paramDataDefinitionDef, dataDefinitionContainer, "Id", dataId++);
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Data_name", modeGroupName);
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "SWC_port_data_name", componentName + "_" + portProto.getShortName() + "_" + modeGroupName);
			ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Type", "In");
			ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_access_type", "ModeGroup");
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Hook_method", "Rte_ModeHook_" + componentName + "_" + portProto.getShortName() + "_" + modeGroupName);
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Rte_api_method", "Rte_Mode_" + componentName + "_" + portProto.getShortName() + "_" + modeGroupName);

			// With inId 4, port rMode and group Grp of component Ctrl this makes Input_4 with
			// Data_name_id Grp_4 and method RW_Ctrl_rMode_Grp, and inId becomes 5.
			if (this.rPortProtoList.contains(portProto)) {
				Integer currentId = inId++;
				inputContainerCreationOperation(moduleDef, dataDefinitionContainer,	componentName, modeGroupName + "_" + currentId, "RW_" + componentName + "_" + portProto.getShortName() + "_" + modeGroupName, currentId);
			}
		}
		else if (portProto instanceof PPortPrototype)
		{
			// Set container parameter according to definition
			ModelManagement.eINSTANCE.setIntegerParameter(paramDataDefinitionDef, dataDefinitionContainer, "Id", dataId++);
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Data_name", "Mode");
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "SWC_port_data_name", componentName + "_" + portProto.getShortName() + "_" + modeGroupName);
			ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Type", "Out");
			ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_access_type", "ModeGroup");
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Hook_method", "Rte_SwitchHook_" + componentName + "_" + portProto.getShortName() + "_" + modeGroupName);
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Rte_api_method", "Rte_Switch_" + componentName + "_" + portProto.getShortName() + "_" + modeGroupName);
		}

		// Set reference parameter
		Container containerType = typeDefinitionContainerCreation(moduleDef, moduleConf, modeGroup.getType());
		// Mode groups point at a shared Rte_ModeType_<group type> container made by the mode-group
		// overload, not at a data type.
		ModelManagement.eINSTANCE.setReferenceParameter(paramDataDefinitionDef, dataDefinitionContainer, "Type_ref", containerType);

	}
	
	/**
	 * Creates an In container of access type CalPrm for one calibration element of a required
	 * port, with the API name Rte_Calprm_<component>_<port>_<element>, no hook method and
	 * Return_code_control false. The element's type container is referenced, and an Input_ child
	 * is added when the port is in rPortProtoList.
	 */
	private void dataContainerForCalprmCreation(ModuleDef moduleDef,
			ModuleConfiguration moduleConf, Container parentContainer,
			RPortPrototype rPortPrototype,
			Map<RPortPrototype, PPortPrototype> mapPortReq2Prov,
			CalprmElementPrototype calprmElement)
	{
		String componentName = rPortPrototype.getComponentType().getShortName();
		String portName = rPortPrototype.getShortName();

		// Container Definition
		ParamConfContainerDef paramDataDefinitionDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Data_definition");

		// Add container to the ModuleConfiguration
		Container dataDefinitionContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, paramDataDefinitionDef,	"Data_" + dataId);

		// Set container parameter according to definition
		ModelManagement.eINSTANCE.setBooleanParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Return_code_control", false);
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Point_access_name",
				calprmElement.getShortName());
		ModelManagement.eINSTANCE.setIntegerParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Id", dataId++);
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Data_name",
				calprmElement.getShortName());
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "SWC_port_data_name", componentName
						+ "_" + portName + "_" + calprmElement.getShortName());
		ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Type", "In"); // In
		ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Point_access_type", "CalPrm");
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Rte_api_method", "Rte_Calprm_"
						+ componentName + "_" + portName + "_"
						+ calprmElement.getShortName());

		// Set reference parameter
		Container containerType = typeDefinitionContainerCreation(moduleDef,
				moduleConf, calprmElement.getType());
		ModelManagement.eINSTANCE.setReferenceParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Type_ref", containerType);

		// Example: component Ctrl, port rCal, element gain and inId 2 give Input_2 with
		// Data_name_id gain_2 and method RW_Ctrl_rCal_gain.
		if (this.rPortProtoList.contains(rPortPrototype)) {
			Integer currentId = inId++;
			inputContainerCreationOperation(moduleDef,
					dataDefinitionContainer, componentName,
					calprmElement.getShortName() + "_" + currentId, "RW_"
							+ componentName + "_" + portName + "_"
							+ calprmElement.getShortName(), currentId);
		}
	}

	/**
	 * Creates the In container for a data receive point. The element's queued flag picks the
	 * access type: queued data is Sender_Receiver with Rte_ReceiveHook_/Rte_Receive_ names,
	 * anything else is Read_Write with Rte_ReadHook_/Rte_Read_. When the required port has a
	 * connected provided port, Provider_method names that side's Rteg_Send_ or Rteg_Write_ method.
	 * It then links the type and the receive point and adds an Input_ child when the port is
	 * listed.
	 */
	private void dataContainerForDrpCreation(ModuleDef moduleDef,
			ModuleConfiguration moduleConf, Container parentContainer,
			String componentName,
			Map<RPortPrototype, PPortPrototype> mapPortReq2Prov,
			DataReceivePoint drp)
	{
		// Container Definition
		ParamConfContainerDef paramDataDefinitionDef = ModelAnalysis
				.findParamConfContainerDef(moduleDef, "Data_definition");
		
		// Add container to the ModuleConfiguration
		Container dataDefinitionContainer = ModelManagement.eINSTANCE
				.createConfigContainerUnderContainer(parentContainer,
						paramDataDefinitionDef, "Data_" + dataId);

		// Set container parameter according to definition
		ModelManagement.eINSTANCE.setBooleanParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Return_code_control", false);
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Point_access_name",
				drp.getShortName());
		ModelManagement.eINSTANCE.setIntegerParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Id", dataId++);
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Data_name",
				drp.getDataElement().getDataElementPrototype().getShortName());
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "SWC_port_data_name", componentName
						+ "_"
						+ drp.getDataElement().getRPortPrototype()
								.getShortName()
						+ "_"
						+ drp.getDataElement().getDataElementPrototype()
								.getShortName());
		ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Type", "In");

		// Boolean.TRUE.equals treats a null queued flag the same as false, so such elements take
		// the Read_Write branch.
		if (Boolean.TRUE.equals(drp.getDataElement()
				.getDataElementPrototype().getIsQueued())) {
			ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef,
					dataDefinitionContainer, "Point_access_type",
					"Sender_Receiver");
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
					dataDefinitionContainer, "Hook_method",
					"Rte_ReceiveHook_" + componentName + "_"
							+ drp.getDataElement().getRPortPrototype().getShortName() + "_"
							+ drp.getDataElement().getDataElementPrototype().getShortName());
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
					dataDefinitionContainer, "Rte_api_method", "Rte_Receive_"
							+ componentName + "_" + drp.getDataElement().getRPortPrototype().getShortName() + "_"
							+ drp.getDataElement().getDataElementPrototype().getShortName());
			// For provider component Sens, port pSpeed and element speed this gives
			// Rteg_Send_Sens_pSpeed_speed; an unconnected required port gets no Provider_method.
			PPortPrototype pPort = mapPortReq2Prov.get(drp.getDataElement().getRPortPrototype());
			if (pPort != null)
			{
				ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
						dataDefinitionContainer, "Provider_method",
						"Rteg_Send_"
								+ pPort.getComponentType().getShortName() + "_"
								+ pPort.getShortName() + "_"
								+ drp.getDataElement().getDataElementPrototype().getShortName());
			}
		} else {
			ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef,
					dataDefinitionContainer, "Point_access_type", "Read_Write");
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
					dataDefinitionContainer, "Hook_method", "Rte_ReadHook_"
							+ componentName
							+ "_"
							+ drp.getDataElement().getRPortPrototype()
									.getShortName()
							+ "_"
							+ drp.getDataElement().getDataElementPrototype()
									.getShortName());
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
					dataDefinitionContainer, "Rte_api_method", "Rte_Read_"
							+ componentName
							+ "_"
							+ drp.getDataElement().getRPortPrototype()
									.getShortName()
							+ "_"
							+ drp.getDataElement().getDataElementPrototype()
									.getShortName());
			// Same lookup as the queued branch, but naming the provider's write method, e.g.
			// Rteg_Write_Sens_pSpeed_speed.
			PPortPrototype pPort = mapPortReq2Prov.get(drp.getDataElement().getRPortPrototype());
			if (pPort != null)
			{
				ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
						dataDefinitionContainer, "Provider_method",
						"Rteg_Write_"
								+ pPort.getComponentType().getShortName() + "_"
								+ pPort.getShortName() + "_"
								+ drp.getDataElement().getDataElementPrototype().getShortName());
			}
		}
		// Set reference parameter
		Container containerType = typeDefinitionContainerCreation(moduleDef,
				moduleConf, drp.getDataElement().getDataElementPrototype()
						.getType());
		ModelManagement.eINSTANCE.setReferenceParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Type_ref", containerType);
		// Set referenceToPoint
		ModelManagement.eINSTANCE
				.setInstanceReferenceParameter(paramDataDefinitionDef,
						dataDefinitionContainer, "Point_Access_ref", drp);

		// Process potential proper Get Set
		inputContainerCreation(moduleDef, drp, dataDefinitionContainer,
				componentName);
	}
	
	/**
	 * Creates the In container for an implicit read access, with IRead_IWrite access type. Unlike
	 * a receive point it sets no Return_code_control or Point_access_name, and its hook and API
	 * names also carry the runnable's name, since each runnable has its own implicit read.
	 */
	private void dataContainerForDraCreation(ModuleDef moduleDef,
			ModuleConfiguration moduleConf, Container parentContainer,
			String componentName,
			Map<RPortPrototype, PPortPrototype> mapPortReq2Prov,
			DataReadAccess dra)
	{
		// Container Definition
		ParamConfContainerDef paramDataDefinitionDef = ModelAnalysis
				.findParamConfContainerDef(moduleDef, "Data_definition");

		// Add container to the ModuleConfiguration
		Container dataDefinitionContainer = ModelManagement.eINSTANCE
				.createConfigContainerUnderContainer(parentContainer,
						paramDataDefinitionDef, "Data_" + dataId);

		// Set container parameter according to definition
		ModelManagement.eINSTANCE.setIntegerParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Id", dataId++);

		DataElementPrototype dataElementPrototype = dra.getDataElement().getDataElementPrototype();
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Data_name",
				dataElementPrototype.getShortName());


		RPortPrototype portPrototype = dra.getDataElement().getRPortPrototype();
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "SWC_port_data_name", componentName
						+ "_" + portPrototype.getShortName() + "_"
						+ dataElementPrototype.getShortName());
		
		// For component Ctrl, runnable Run10ms, port rSpeed and element speed the hook is
		// Rte_IReadHook_Ctrl_Run10ms_rSpeed_speed.
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Hook_method",
				"Rte_IReadHook_" + componentName + "_"
						+ dra.getRunnableEntity().getShortName() + "_"
						+ portPrototype.getShortName() + "_"
						+ dataElementPrototype.getShortName());
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Rte_api_method", "Rte_IRead_"
						+ componentName + "_"
						+ dra.getRunnableEntity().getShortName() + "_"
						+ portPrototype.getShortName() + "_"
						+ dataElementPrototype.getShortName());

		ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Type", "In");

		ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Point_access_type",
				"IRead_IWrite");

		// Set reference parameter
		Container containerType = typeDefinitionContainerCreation(moduleDef,
				moduleConf, dataElementPrototype.getType());
		ModelManagement.eINSTANCE.setReferenceParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Type_ref", containerType);
		// Set referenceToPoint
		ModelManagement.eINSTANCE
				.setInstanceReferenceParameter(paramDataDefinitionDef,
						dataDefinitionContainer, "Point_Access_ref", dra);

		// Process potential proper Get Set
		inputContainerCreation(moduleDef, dra, dataDefinitionContainer,
				componentName);
		
	}

	/**
	 * Creates containers for one operation called through a server call point. An operation
	 * without arguments gets a single Out container with no type reference; otherwise each
	 * argument gets its own container whose type follows the argument's direction. Synchronous
	 * points are typed Synchronous_call; asynchronous ones are typed Asynchronous_call and also
	 * get an Rte_ResultHook_ value for Hook_method after the Rte_CallHook_ one.
	 */
	private void dataContainerForScpCreation(ModuleDef moduleDef,
			ModuleConfiguration moduleConf, Container parentContainer,
			String componentName,
			Map<RPortPrototype, PPortPrototype> mapPortReq2Prov,
			ServerCallPointOperation serverCallPointOperation)
	{
		// Container Definition
		ParamConfContainerDef paramDataDefinitionDef = ModelAnalysis
				.findParamConfContainerDef(moduleDef, "Data_definition");
		Container dataDefinitionContainer = null;
		ServerCallPoint scp = serverCallPointOperation.getServerCallPoint();
		OperationPrototype op = serverCallPointOperation.getOperationPrototype();
		String portName = serverCallPointOperation.getRPortPrototype().getShortName();

		// With no arguments there is no data type to reference, so this container carries names,
		// access type and the call point reference only.
		if (op.getArguments().size() == 0)
		{
			// Add container to the ModuleConfiguration
			dataDefinitionContainer = ModelManagement.eINSTANCE
					.createConfigContainerUnderContainer(parentContainer,
							paramDataDefinitionDef, "Data_" + dataId);

			// Set container parameter according to definition
			ModelManagement.eINSTANCE.setBooleanParameter(paramDataDefinitionDef,
					dataDefinitionContainer, "Return_code_control", false);
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
					dataDefinitionContainer, "Point_access_name",
					scp.getShortName());
			ModelManagement.eINSTANCE.setIntegerParameter(paramDataDefinitionDef,
					dataDefinitionContainer, "Id", dataId++);
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
					dataDefinitionContainer, "Data_name", op.getShortName()); 
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
					dataDefinitionContainer, "SWC_port_data_name", componentName
							+ "_" + portName + "_" + op.getShortName());

			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
					dataDefinitionContainer, "Hook_method", "Rte_CallHook_"
							+ componentName + "_" + portName + "_"
							+ op.getShortName());
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
					dataDefinitionContainer, "Rte_api_method", "Rte_Call_"
							+ componentName + "_" + portName + "_"
							+ op.getShortName());

			if (scp instanceof SynchronousServerCallPoint) {
				ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef,
						dataDefinitionContainer, "Point_access_type",
						"Synchronous_call");
			}
			// Both checks run independently; a call point of neither class gets no
			// Point_access_type.
			if (scp instanceof AsynchronousServerCallPoint) {
				ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef,
						dataDefinitionContainer, "Point_access_type",
						"Asynchronous_call");
				ModelManagement.eINSTANCE.setStringParameter(
						paramDataDefinitionDef, dataDefinitionContainer,
						"Hook_method",
						"Rte_ResultHook_" + componentName + "_" + portName
								+ "_" + op.getShortName());
			}

			ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef,
					dataDefinitionContainer, "Type", "Out");

			// Set referenceToPoint
			ModelManagement.eINSTANCE.setInstanceReferenceParameter(
					paramDataDefinitionDef, dataDefinitionContainer,
					"Point_Access_ref", scp);

			// for method call
			RPortPrototype rPortPrototype = serverCallPointOperation.getRPortPrototype();
			// Membership is tested on rPortProtoList and the output is numbered from outId; its
			// method name is <port>_<operation>, e.g. rCalc_Compute, with no RW_ prefix or
			// component name.
			if (this.rPortProtoList.contains(rPortPrototype)) {
				Integer currentId = outId++;
				outputContainerCreationOperation(moduleDef, dataDefinitionContainer, componentName, op.getShortName() + "_" + currentId, portName + "_" + op.getShortName(), currentId);
			}
		}
		else
		{
			// Each argument takes the next dataId, so an operation with three arguments, starting
			// at dataId 10, fills Data_10, Data_11 and Data_12, all sharing the same hook and API
			// method names.
			for (ArgumentPrototype arg : (List<ArgumentPrototype>) op.getArguments())
			{
				// Add container to the ModuleConfiguration
				dataDefinitionContainer = ModelManagement.eINSTANCE
						.createConfigContainerUnderContainer(parentContainer,
								paramDataDefinitionDef, "Data_" + dataId);

				// Set container parameter according to definition
				ModelManagement.eINSTANCE.setBooleanParameter(paramDataDefinitionDef,
						dataDefinitionContainer, "Return_code_control", false);
				ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
						dataDefinitionContainer, "Point_access_name",
						scp.getShortName());
				ModelManagement.eINSTANCE.setIntegerParameter(paramDataDefinitionDef,
						dataDefinitionContainer, "Id", dataId++);
				String dataName = op.getShortName() + "_" + arg.getShortName();
				ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
						dataDefinitionContainer, "Data_name", dataName);
				ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
						dataDefinitionContainer, "SWC_port_data_name", componentName
								+ "_" + portName + "_" + dataName);

				ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
						dataDefinitionContainer, "Hook_method", "Rte_CallHook_"
								+ componentName + "_" + portName + "_"
								+ op.getShortName());
				ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
						dataDefinitionContainer, "Rte_api_method", "Rte_Call_"
								+ componentName + "_" + portName + "_"
								+ op.getShortName());

				if (scp instanceof SynchronousServerCallPoint) {
					ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef,
							dataDefinitionContainer, "Point_access_type",
							"Synchronous_call");
				}
				if (scp instanceof AsynchronousServerCallPoint) {
					ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef,
							dataDefinitionContainer, "Point_access_type",
							"Asynchronous_call");
					ModelManagement.eINSTANCE.setStringParameter(
							paramDataDefinitionDef, dataDefinitionContainer,
							"Hook_method",
							"Rte_ResultHook_" + componentName + "_" + portName
									+ "_" + op.getShortName());
				}
				// Type is written from the simulation side: an argument the caller passes in is
				// data going out to the server, so IN maps to Out, OUT to In and INOUT to Inout.
				if(DirectionKind.IN == arg.getDirection()) {
					ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef,
							dataDefinitionContainer, "Type", "Out");
				}
				if(DirectionKind.OUT == arg.getDirection()) {
					ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef,
							dataDefinitionContainer, "Type", "In");
				}
				if(DirectionKind.INOUT == arg.getDirection()) {
					ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef,
							dataDefinitionContainer, "Type", "Inout");
				}

				// Set reference parameter
				Container containerType = typeDefinitionContainerCreation(
						moduleDef, moduleConf, arg.getType());
				ModelManagement.eINSTANCE.setReferenceParameter(
						paramDataDefinitionDef, dataDefinitionContainer, "Type_ref",
						containerType);
				
				
				// Set referenceToPoint
				ModelManagement.eINSTANCE.setInstanceReferenceParameter(
						paramDataDefinitionDef, dataDefinitionContainer,
						"Point_Access_ref", scp);

				RPortPrototype rPortPrototype = serverCallPointOperation.getRPortPrototype();
				if (this.rPortProtoList.contains(rPortPrototype)) {
					// The direction is compared by its name string here; an inout argument passes
					// both checks and gets an Input_ child from inId and an Output_ child from
					// outId. With arguments a in, b out and c inout, a gets one output, b one
					// input and c one of each.
					if(arg.getDirection().getName().equals("out") || arg.getDirection().getName().equals("inout")) {
						Integer currentId = inId++;
						inputContainerCreationOperation(moduleDef, dataDefinitionContainer, componentName, arg.getShortName() + "_" + currentId, portName + "_" + op.getShortName(), currentId);
					}
					if(arg.getDirection().getName().equals("in") || arg.getDirection().getName().equals("inout")) {
						Integer currentId = outId++;
						outputContainerCreationOperation(moduleDef, dataDefinitionContainer, componentName, arg.getShortName() + "_" + currentId, portName + "_" + op.getShortName(), currentId);
					}
				}
			}
		}
	}

	/**
	 * Creates the Out container for a data send point. As with receive points, the queued flag
	 * chooses Sender_Receiver with Rte_SendHook_/Rte_Send_ names or Read_Write with
	 * Rte_WriteHook_/Rte_Write_ names; no Provider_method is set on the sending side. It then
	 * links the type and the send point and may add an Output_ child.
	 */
	private void dataContainerForDspCreation(ModuleDef moduleDef,
			ModuleConfiguration moduleConf, Container parentContainer,
			String componentName,
			Map<RPortPrototype, PPortPrototype> mapPortReq2Prov,
			DataSendPoint dsp)
	{
		// Container Definition
		ParamConfContainerDef paramDataDefinitionDef = ModelAnalysis
				.findParamConfContainerDef(moduleDef, "Data_definition");

		// Add container to the ModuleConfiguration
		Container dataDefinitionContainer = ModelManagement.eINSTANCE
				.createConfigContainerUnderContainer(parentContainer,
						paramDataDefinitionDef, "Data_" + dataId);

		// Set container parameter according to definition
		ModelManagement.eINSTANCE.setBooleanParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Return_code_control", false);
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Point_access_name",
				dsp.getShortName());
		ModelManagement.eINSTANCE.setIntegerParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Id", dataId++);
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Data_name",
				dsp.getDataElement().getDataElementPrototype().getShortName());

		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "SWC_port_data_name", componentName
						+ "_"
						+ dsp.getDataElement().getPPortPrototype()
								.getShortName()
						+ "_"
						+ dsp.getDataElement().getDataElementPrototype()
								.getShortName());
		ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Type", "Out");
		// A null queued flag fails this test and takes the Read_Write branch.
		if (Boolean.TRUE.equals(dsp.getDataElement()
				.getDataElementPrototype().getIsQueued())) {
			ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef,
					dataDefinitionContainer, "Point_access_type",
					"Sender_Receiver");
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
					dataDefinitionContainer, "Hook_method", "Rte_SendHook_"
							+ componentName + "_"
							+ dsp.getDataElement().getPPortPrototype().getShortName() + "_"
							+ dsp.getDataElement().getDataElementPrototype().getShortName());
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
					dataDefinitionContainer, "Rte_api_method", "Rte_Send_"
							+ componentName + "_" + dsp.getDataElement().getPPortPrototype().getShortName() + "_"
							+ dsp.getDataElement().getDataElementPrototype().getShortName());
		} else {
			ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef,
					dataDefinitionContainer, "Point_access_type", "Read_Write");
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
					dataDefinitionContainer, "Hook_method", "Rte_WriteHook_"
							+ componentName
							+ "_"
							+ dsp.getDataElement().getPPortPrototype()
									.getShortName()
							+ "_"
							+ dsp.getDataElement().getDataElementPrototype()
									.getShortName());
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
					dataDefinitionContainer, "Rte_api_method", "Rte_Write_"
							+ componentName
							+ "_"
							+ dsp.getDataElement().getPPortPrototype()
									.getShortName()
							+ "_"
							+ dsp.getDataElement().getDataElementPrototype()
									.getShortName());
		}
		// Set reference parameter
		Container containerType = typeDefinitionContainerCreation(moduleDef,
				moduleConf, dsp.getDataElement().getDataElementPrototype()
						.getType());
		ModelManagement.eINSTANCE.setReferenceParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Type_ref", containerType);
		// Set referenceToPoint
		ModelManagement.eINSTANCE
				.setInstanceReferenceParameter(paramDataDefinitionDef,
						dataDefinitionContainer, "Point_Access_ref", dsp);

		// Adds an Output_ child only when the send point's provided port is in pPortProtoList.
		outputContainerCreation(moduleDef, dsp, dataDefinitionContainer,
				componentName);
	}
	
	/**
	 * Creates the Out container for an implicit write access with IRead_IWrite access type; like
	 * the implicit read, its hook and API names include the runnable name, and it sets no
	 * Return_code_control or Point_access_name.
	 */
	private void dataContainerForDwaCreation(ModuleDef moduleDef,
			ModuleConfiguration moduleConf, Container parentContainer,
			String componentName,
			Map<RPortPrototype, PPortPrototype> mapPortReq2Prov,
			DataWriteAccess dwa)
	{
		// Container Definition
		ParamConfContainerDef paramDataDefinitionDef = ModelAnalysis
				.findParamConfContainerDef(moduleDef, "Data_definition");

		// Add container to the ModuleConfiguration
		Container dataDefinitionContainer = ModelManagement.eINSTANCE
				.createConfigContainerUnderContainer(parentContainer,
						paramDataDefinitionDef, "Data_" + dataId);

		// Set container parameter according to definition
		ModelManagement.eINSTANCE.setIntegerParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Id", dataId++);
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Data_name",
				dwa.getDataElement().getDataElementPrototype().getShortName());

		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "SWC_port_data_name", componentName
						+ "_"
						+ dwa.getDataElement().getPPortPrototype()
								.getShortName()
						+ "_"
						+ dwa.getDataElement().getDataElementPrototype()
								.getShortName());

		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Hook_method", "Rte_IWriteHook_"
						+ componentName + "_"
						+ dwa.getRunnableEntity().getShortName() + "_"
						+ dwa.getDataElement().getPPortPrototype()
								.getShortName() + "_"
						+ dwa.getDataElement().getDataElementPrototype().getShortName());
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Rte_api_method", "Rte_IWrite_"
						+ componentName + "_"
						+ dwa.getRunnableEntity().getShortName() + "_"
						+ dwa.getDataElement().getPPortPrototype()
								.getShortName() + "_"
						+ dwa.getDataElement().getDataElementPrototype().getShortName());

		ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Type", "Out");

		ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Point_access_type",
				"IRead_IWrite");

		// Set reference parameter
		Container containerType = typeDefinitionContainerCreation(moduleDef,
				moduleConf, dwa.getDataElement().getDataElementPrototype()
						.getType());
		ModelManagement.eINSTANCE.setReferenceParameter(paramDataDefinitionDef,
				dataDefinitionContainer, "Type_ref", containerType);
		// Set referenceToPoint
		ModelManagement.eINSTANCE
				.setInstanceReferenceParameter(paramDataDefinitionDef,
						dataDefinitionContainer, "Point_Access_ref", dwa);

		// Adds an Output_ child only when the written port is in pPortProtoList.
		outputContainerCreation(moduleDef, dwa, dataDefinitionContainer,
				componentName);
	}

	/**
	 * Creates one Port_Api_Option_<n> container per port argument value of the option, with the
	 * value's name, its type reference and the names of the operations served by the option's
	 * port.
	 */
	private void portContainerFromAPIOptionCreation(ModuleDef moduleDef,
			ModuleConfiguration moduleConf, PortAPIOption portAPIOption,
			Container parentContainer) {
		// Container Definition
		ParamConfContainerDef paramPortApiOptionDefinitionDef = ModelAnalysis
				.findParamConfContainerDef(moduleDef,
						"Port_api_option_definition");
		// Add container to the ModuleConfiguration for each
		// portAPIOption/portArgValues.
		Container dataDefinitionContainer = null;

		// Collect the operations served by the provided port
		List<String> operationList = new ArrayList<String>();
		// Only a provided port contributes operation names, taken from its server com specs; for a
		// required port the list stays empty and no Method_name is written.
		if (portAPIOption.getPort() instanceof PPortPrototype) {
			PPortPrototype rport = (PPortPrototype) portAPIOption
					.getPort();
			for (PPortComSpec portComSpec : rport
					.getProvidedComSpecs()) {
				// Other provided com specs are passed over, since only server specs name an
				// operation.
				if (portComSpec instanceof ServerComSpec) {
					ServerComSpec serverComSpec = (ServerComSpec) portComSpec;
					operationList.add(serverComSpec.getOperation().getShortName());
				}
			}
		}

		// The suffix uses the counter before its increment, so with portApiOptionId 0 the first
		// container is Port_Api_Option_0.
		for (PrimitiveSpecification ps : portAPIOption.getPortArgValues()) {
			dataDefinitionContainer = ModelManagement.eINSTANCE
					.createConfigContainerUnderContainer(parentContainer,
							paramPortApiOptionDefinitionDef,
							"Port_Api_Option_" + portApiOptionId++);
			ModelManagement.eINSTANCE.setStringParameter(
					paramPortApiOptionDefinitionDef, dataDefinitionContainer,
					"Port_api_opt_name", ps.getShortName());
			// setStringParameter is called once per collected operation, so a port serving several
			// operations passes each name in turn under the same parameter.
			for (String operation : operationList) {
				ModelManagement.eINSTANCE.setStringParameter(
						paramPortApiOptionDefinitionDef,
						dataDefinitionContainer, "Method_name", operation);
			}
			// Set reference parameter
			Container containerType = typeDefinitionContainerCreation(
					moduleDef, moduleConf, ps.getType());
			ModelManagement.eINSTANCE.setReferenceParameter(
					paramPortApiOptionDefinitionDef, dataDefinitionContainer,
					"Type_ref", containerType);
		}
	}

	/**
	 * Derives the required port and data element from a receive point or read access and adds an
	 * Input_ child when that port is in rPortProtoList; for any other access kind both stay null.
	 */
	private void inputContainerCreation(ModuleDef moduleDef, Identifiable ident, Container parentContainer, String componentName) {
		RPortPrototype rPort = null;
		DataElementPrototype dep = null;
		if (ident instanceof DataReceivePoint) {
			DataReceivePoint drp = (DataReceivePoint) ident;
			rPort = drp.getDataElement().getRPortPrototype();
			dep = drp.getDataElement().getDataElementPrototype();
		}
		else if (ident instanceof DataReadAccess) {
			DataReadAccess dra = (DataReadAccess) ident;
			rPort = dra.getDataElement().getRPortPrototype();
			dep = dra.getDataElement().getDataElementPrototype();
		}
		if (this.rPortProtoList.contains(rPort)) {
			Integer currentId = inId++;
			// Example: component Ctrl, port rSpeed, element speed and inId 3 give Input_3 with
			// Data_name_id speed_3 and method RW_Ctrl_rSpeed_speed, and inId becomes 4.
			inputContainerCreationOperation(moduleDef, parentContainer, componentName, dep.getShortName() + "_" + currentId, "RW_" + componentName + "_" + rPort.getShortName() + "_" + dep.getShortName(), currentId);
		}
	}

	/**
	 * Creates the Input_<currentId> container under a data container and stores the Id, the data
	 * name with Id suffix and the access method name it is given; the caller has already advanced
	 * inId.
	 */
	private void inputContainerCreationOperation(ModuleDef moduleDef, Container parentContainer, String componentName, String dataNameId, String methodName, int currentId) {
		ParamConfContainerDef paramInputDefinitionDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Input_definition");
		Container inDefinitionContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, paramInputDefinitionDef, "Input_" + currentId);
		ModelManagement.eINSTANCE.setIntegerParameter(paramInputDefinitionDef, inDefinitionContainer, "Id", currentId);
		ModelManagement.eINSTANCE.setStringParameter(paramInputDefinitionDef, inDefinitionContainer, "Data_name_id", dataNameId);
		ModelManagement.eINSTANCE.setStringParameter(paramInputDefinitionDef, inDefinitionContainer, "Method_name", methodName);
	}

	/**
	 * Output counterpart of inputContainerCreation: derives the provided port and element from a
	 * write access or send point and adds an Output_ child when the port is in pPortProtoList.
	 */
	private void outputContainerCreation(ModuleDef moduleDef, Identifiable ident, Container parentContainer, String componentName) {
		PPortPrototype pPort = null;
		DataElementPrototype dep = null;
		if (ident instanceof DataWriteAccess) {
			DataWriteAccess dwa = (DataWriteAccess) ident;
			pPort = dwa.getDataElement().getPPortPrototype();
			dep = dwa.getDataElement().getDataElementPrototype();
		}
		if (ident instanceof DataSendPoint) {
			DataSendPoint dsp = (DataSendPoint) ident;
			pPort = dsp.getDataElement().getPPortPrototype();
			dep = dsp.getDataElement().getDataElementPrototype();
		}
		if (this.pPortProtoList.contains(pPort)) {
			Integer currentId = outId++;
			// Example: component Ctrl, port pTorque, element torque and outId 0 give Output_0 with
			// Data_name_id torque_0 and method RW_Ctrl_pTorque_torque.
			outputContainerCreationOperation(moduleDef, parentContainer, componentName, dep.getShortName() + "_" + currentId, "RW_" + componentName + "_" + pPort.getShortName() + "_" + dep.getShortName(), currentId);
		}
	}

	/**
	 * Creates the Output_<currentId> container under a data container with Id, data name and
	 * method name; the caller has already advanced outId.
	 */
	private void outputContainerCreationOperation(ModuleDef moduleDef, Container parentContainer, String componentName, String dataNameId, String methodName, Integer currentId) {
		ParamConfContainerDef paramOutputDefinitionDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Output_definition");
		Container inOutDefinitionContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, paramOutputDefinitionDef, "Output_" + currentId);
		ModelManagement.eINSTANCE.setIntegerParameter(paramOutputDefinitionDef, inOutDefinitionContainer, "Id", currentId);
		ModelManagement.eINSTANCE.setStringParameter(paramOutputDefinitionDef, inOutDefinitionContainer, "Data_name_id", dataNameId);
		ModelManagement.eINSTANCE.setStringParameter(paramOutputDefinitionDef, inOutDefinitionContainer, "Method_name", methodName);
	}

	/**
	 * Collects, in runnable order, every access point of the runnables that uses this port. For a
	 * required port that means receive points, read accesses and server-call operations, in that
	 * order per runnable; any other port is treated as provided and yields send points and write
	 * accesses.
	 */
	private List<ARObject> getAccessPointFromPort(PortPrototype portProto, List<RunnableEntity> runnableList, Map<ComponentType, List<RunnableEntity>> swcToRunsMap) {
		List<ARObject> pointAccessList = new ArrayList<ARObject>();
		for (RunnableEntity runnable : runnableList) {
			// The runnable list comes from swcToRunsMap, so it has to be present for the port's
			// component type or the loop has nothing to walk.
			if (portProto instanceof RPortPrototype) {
				for (DataReceivePoint drp : runnable.getDataReceivePoints()) {
					if (portProto.equals(drp.getDataElement().getRPortPrototype())) {
						pointAccessList.add(drp);
					}
				}

				for (DataReadAccess dra : runnable.getDataReadAccess()) {
					if (portProto.equals(dra.getDataElement().getRPortPrototype())) {
						pointAccessList.add(dra);
					}
				}

				// A server call point can carry several operations on different ports, so each
				// operation is matched to the port on its own.
				for (ServerCallPoint scp : runnable.getServerCallPoints()) {
					EList<ServerCallPointOperation> ope = scp.getOperations();
					for ( ServerCallPointOperation scpo : ope ) {
						if (portProto.equals(scpo.getRPortPrototype())) {
							pointAccessList.add(scpo);
						}
					}
				}
			}
			else {
				for (DataSendPoint dsp : runnable.getDataSendPoints()) {
					if (portProto.equals(dsp.getDataElement().getPPortPrototype())) {
						pointAccessList.add(dsp);
					}
				}
				
				for (DataWriteAccess dwa : runnable.getDataWriteAccess()) {
					if (portProto.equals(dwa.getDataElement().getPPortPrototype())) {
						pointAccessList.add(dwa);
					}
				}
			}
		}
		return pointAccessList;
	}

	/**
	 * Removes, in place, later access points that repeat an earlier data element or operation, and
	 * returns the same list. The first pass covers the data accesses regardless of kind: if
	 * runnable R1 receives speed and runnable R2 reads speed through the same port, R2's read
	 * access is dropped and speed gets one container. The second pass keeps the first server-call
	 * operation per operation prototype.
	 */
	private List<ARObject> removeMultipleInstance(List<ARObject> pointAccessList) {
		List<DataElementPrototype> dataElementList = new ArrayList<DataElementPrototype>();
		for (Iterator i = pointAccessList.iterator(); i.hasNext();)
		{
		    ARObject pointAccess = (ARObject) i.next();
			DataElementPrototype dep = null;
			if (pointAccess instanceof DataReceivePoint) {
				DataReceivePoint drp = (DataReceivePoint) pointAccess;
				dep = drp.getDataElement().getDataElementPrototype();
			}
			else if (pointAccess instanceof DataReadAccess) {
				DataReadAccess dra = (DataReadAccess) pointAccess;
				dep = dra.getDataElement().getDataElementPrototype();
			}
			else if (pointAccess instanceof DataSendPoint) {
				DataSendPoint dsp = (DataSendPoint) pointAccess;
				dep = dsp.getDataElement().getDataElementPrototype();
			}
			else if (pointAccess instanceof DataWriteAccess) {
				DataWriteAccess dwa = (DataWriteAccess) pointAccess;
				dep = dwa.getDataElement().getDataElementPrototype();
			}
			// Server-call operations are left for the second pass; any other entry without a data
			// element is removed as well.
			if (!(pointAccess instanceof ServerCallPointOperation)) {
				if (dep != null && !dataElementList.contains(dep))
				{
					dataElementList.add(dep);
				}
				else {
					// Iterator.remove is used so the list can shrink while it is being walked.
					i.remove();
				}
			}
		}
		// Matching on the operation means two call points, or two runnables, calling the same
		// operation through this port produce containers once.
		List<OperationPrototype> operationList = new ArrayList<OperationPrototype>();
		for (Iterator i = pointAccessList.iterator(); i.hasNext();)
		{
			ARObject pointAccess = (ARObject) i.next();
			if (pointAccess instanceof ServerCallPointOperation) {
				ServerCallPointOperation scpo = (ServerCallPointOperation) pointAccess;
				OperationPrototype op = scpo.getOperationPrototype();
				if (op != null && !operationList.contains(op))
				{
					operationList.add(op);
				}
				else {
					i.remove();
				}
			}
		}
		return pointAccessList;
	}

	/**
	 * Returns the Type_definition container for a data type, creating it at module level when
	 * typeList has none with the same short name. Arrays store their maximum element count and
	 * reference their element type, records add a name and a type reference per element, strings
	 * store their maximum length. Element types are built recursively before the outer type is
	 * added to typeList.
	 */
	private Container typeDefinitionContainerCreation(ModuleDef moduleDef,
			ModuleConfiguration moduleConf, Datatype type) {
		// Matching is by short name only, so two distinct types sharing a short name both map to
		// the first container made.
		for (Container typeContainer : this.typeList) {
			if (typeContainer.getShortName().equals(type.getShortName())) {
				return typeContainer;
			}
		}
		// Container Definition
		ParamConfContainerDef paramTypeDefinitionDef = ModelAnalysis
				.findParamConfContainerDef(moduleDef, "Type_definition");

		// Add container to the ModuleConfiguration
		Container typeDefinitionContainer = ModelManagement.eINSTANCE
				.createConfigContainer(moduleConf, paramTypeDefinitionDef,
						type.getShortName());

		// Set container parameter according to definition
		ModelManagement.eINSTANCE.setStringParameter(paramTypeDefinitionDef,
				typeDefinitionContainer, "Type_name", type.getShortName());
		// Autosar_type is the simple name of the object's runtime class, not an attribute of the
		// model.
		ModelManagement.eINSTANCE.setStringParameter(paramTypeDefinitionDef,
				typeDefinitionContainer, "Autosar_type", type.getClass()
						.getSimpleName());
		
		// For an array Buf of 8 UInt8 this sets Nb_elements to 8, creates or reuses the UInt8
		// container, and points Type_ref at it.
		if (type instanceof ArrayType) {
			ArrayType arrayType = (ArrayType) type;
			ModelManagement.eINSTANCE.setIntegerParameter(
					paramTypeDefinitionDef, typeDefinitionContainer,
					"Nb_elements", arrayType.getElement()
							.getMaxNumberOfElements());
			Container containerTypeParent = typeDefinitionContainerCreation(
					moduleDef, moduleConf, arrayType.getElement().getType());
			ModelManagement.eINSTANCE.setReferenceParameter(
					paramTypeDefinitionDef, typeDefinitionContainer,
					"Type_ref", containerTypeParent);
		}
		else if (type instanceof RecordType) {
			RecordType recordType = (RecordType) type;
			// Record_element_name and Type_ref are set once per element in element order; a record
			// Pos with fields x and y both of Int16 makes the Int16 container once and references
			// it for both.
			for (RecordElement recordElement : recordType.getElements()) {
				// Record Specificities
				ModelManagement.eINSTANCE.setStringParameter(paramTypeDefinitionDef, typeDefinitionContainer, "Record_element_name", recordElement.getShortName());
				// Generic
				Container containerTypeParent = typeDefinitionContainerCreation(moduleDef, moduleConf, recordElement.getType());
				ModelManagement.eINSTANCE.setReferenceParameter(paramTypeDefinitionDef, typeDefinitionContainer, "Type_ref", containerTypeParent);
			}
		}
		else if (type instanceof StringType) {
			StringType stringType = (StringType) type;
			// StringType spécificities
			ModelManagement.eINSTANCE.setIntegerParameter(paramTypeDefinitionDef, typeDefinitionContainer,	"Nb_elements", stringType.getMaxNumberOfChars());
		}
		// Registered only after its element types are handled, so those are in the cache first.
		this.typeList.add(typeDefinitionContainer);
		return typeDefinitionContainer;
	}

	/**
	 * Mode-group overload: returns or creates a module-level container named Rte_ModeType_<group
	 * name>, sharing typeList and its name lookup with the data-type overload.
	 */
	private Container typeDefinitionContainerCreation(ModuleDef moduleDef,
			ModuleConfiguration moduleConf, ModeDeclarationGroup mdg) {
		for (Container typeContainer : this.typeList) {
			if (typeContainer.getShortName().equals("Rte_ModeType_" + mdg.getShortName())) {
				return typeContainer;
			}
		}
		// Container Definition
		ParamConfContainerDef paramTypeDefinitionDef = ModelAnalysis
				.findParamConfContainerDef(moduleDef, "Type_definition");

		// Add container to the ModuleConfiguration
		Container typeDefinitionContainer = ModelManagement.eINSTANCE
				.createConfigContainer(moduleConf, paramTypeDefinitionDef,
						"Rte_ModeType_" + mdg.getShortName());

		// Set container parameter according to definition
		ModelManagement.eINSTANCE.setStringParameter(paramTypeDefinitionDef,
				typeDefinitionContainer, "Type_name", "Rte_ModeType_" + mdg.getShortName());
		// Autosar_type is fixed here, because a mode declaration group is not a data type whose
		// runtime class could be read as in the other overload.
		ModelManagement.eINSTANCE.setStringParameter(paramTypeDefinitionDef,
				typeDefinitionContainer, "Autosar_type", "IntegerTypeImpl");

		this.typeList.add(typeDefinitionContainer);
		return typeDefinitionContainer;
	}

}
