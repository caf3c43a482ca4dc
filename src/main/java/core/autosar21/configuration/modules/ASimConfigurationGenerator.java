/*
 * Builds the ASim simulation module configuration for one composition and saves it as an
 * ASim_Cfg.epc file in the project. generate creates a new AUTOSAR root holding one package and
 * one module configuration bound to the project's VFB_Simu module definition. It then adds a fixed
 * simulation parameters container, followed by one container for each atomic component prototype
 * and each service component type. Under each component it nests runnable containers, then per
 * port the data definition, port API option and mode group containers, plus Input or Output
 * containers for ports in the simulation in/out lists. Type definitions sit at module level and
 * are shared by short name through typeList. All counters and lists are instance state that start
 * at zero or empty when the object is built, and generate itself never resets them.
 */
package core.autosar21.configuration.modules;

import autosar21.ecucdescription.Container;
import autosar21.ecucdescription.ModuleConfiguration;
import autosar21.ecucparameterdef.ModuleDef;
import autosar21.ecucparameterdef.ParamConfContainerDef;
import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.genericstructure.infrastructure.autosar.ARPackage;
import autosar21.genericstructure.infrastructure.autosar.AUTOSAR;
import autosar21.genericstructure.infrastructure.autosar.AutosarFactory;
import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.communication.PPortComSpec;
import autosar21.swcomponent.communication.ServerComSpec;
import autosar21.swcomponent.components.ComponentType;
import autosar21.swcomponent.components.PPortPrototype;
import autosar21.swcomponent.components.PortPrototype;
import autosar21.swcomponent.components.RPortPrototype;
import autosar21.swcomponent.components.ServiceComponentType;
import autosar21.swcomponent.composition.ComponentPrototype;
import autosar21.swcomponent.composition.CompositionType;
import autosar21.swcomponent.datatype.constants.PrimitiveSpecification;
import autosar21.swcomponent.datatype.datatypes.ArrayType;
import autosar21.swcomponent.datatype.datatypes.Datatype;
import autosar21.swcomponent.datatype.datatypes.RecordElement;
import autosar21.swcomponent.datatype.datatypes.RecordType;
import autosar21.swcomponent.datatype.datatypes.StringType;
import autosar21.swcomponent.internalbehavior.InternalBehavior;
import autosar21.swcomponent.internalbehavior.RunnableEntity;
import autosar21.swcomponent.internalbehavior.dataelements.DataReadAccess;
import autosar21.swcomponent.internalbehavior.dataelements.DataReceivePoint;
import autosar21.swcomponent.internalbehavior.dataelements.DataSendPoint;
import autosar21.swcomponent.internalbehavior.dataelements.DataWriteAccess;
import autosar21.swcomponent.internalbehavior.portapioptions.PortAPIOption;
import autosar21.swcomponent.internalbehavior.servercall.AsynchronousServerCallPoint;
import autosar21.swcomponent.internalbehavior.servercall.ServerCallPoint;
import autosar21.swcomponent.internalbehavior.servercall.SynchronousServerCallPoint;
import autosar21.swcomponent.internalbehavior.servercall.instanceref.ServerCallPointOperation;
import autosar21.swcomponent.measurementandcalibration.characteristic.CalprmElementPrototype;
import autosar21.swcomponent.measurementandcalibration.characteristic.CalprmInterface;
import autosar21.swcomponent.modedeclaration.ModeDeclarationGroup;
import autosar21.swcomponent.portinterface.ArgumentPrototype;
import autosar21.swcomponent.portinterface.DataElementPrototype;
import autosar21.swcomponent.portinterface.DirectionKind;
import autosar21.swcomponent.portinterface.ModeDeclarationGroupPrototype;
import autosar21.swcomponent.portinterface.OperationPrototype;
import autosar21.swcomponent.portinterface.PortInterface;
import autosar21.swcomponent.portinterface.SenderReceiverInterface;
import autosar21.util.Autosar21Factory;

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

import util.autosar21.ModelAnalysis;
import util.autosar21.ModelManagement;
import util.common.FileManagement;
import util.common.SystemUtil;

public class ASimConfigurationGenerator {
	
	/**
	 * Used to build the output path and to look up the module definition and each component's
	 * internal behavior.
	 */
	private IProject project;
	/**
	 * Source of the atomic component prototypes, service component types and port connections that
	 * are configured.
	 */
	private CompositionType composition;
	
	// counter which is set to 0 at each new simulation
	private int inId = 0;
	/**
	 * inId numbers Input_definition containers and outId numbers Output_definition containers;
	 * each is read and then post-incremented once per created container, across all components, so
	 * the Ids are unique within one generator instance.
	 */
	private int outId = 0;
	/**
	 * Id given to each Runnable container; it keeps counting across components, so the first
	 * runnable of the second component continues after the last runnable of the first.
	 */
	int runnableId = 0;
	/**
	 * Shared by every data definition builder: the container is named "Data_" plus the current
	 * value before the Id parameter takes that value and increments it, so a value of 4 gives
	 * container Data_4 with Id 4 and leaves 5.
	 */
	int dataId = 0;
	/**
	 * Suffix of Port_Api_Option_ container names, post-incremented once for each port argument
	 * value.
	 */
	int portApiOptionId = 0;
	
	/**
	 * Type definition containers already created under the module configuration; the
	 * typeDefinitionContainerCreation overloads search it by short name so each type name is
	 * created only once.
	 */
	List<Container> typeList = new ArrayList<Container>();
	/**
	 * Filled by ModelAnalysis.getInOutForSimulation; a provided port found here gets Output
	 * containers for its sent or written data.
	 */
	List<PPortPrototype> pPortProtoList = new ArrayList<PPortPrototype>();
	/**
	 * Filled alongside pPortProtoList; a required port found here gets Input containers, and for
	 * server calls also Output containers for in arguments.
	 */
	List<RPortPrototype> rPortProtoList = new ArrayList<RPortPrototype>();
	
	/**
	 * ASimConfigurationGenerator Constructor
	 * @param project
	 * @param composition
	 */
	public ASimConfigurationGenerator(IProject project, CompositionType composition) {
		this.composition = composition;
		this.project = project;
	}
	
	/**
	 * Generate module configuration
	 * @param monitor
	 */
	public IStatus generate(IProgressMonitor monitor) {
		// printf adds no newline, so the "OK" printed at the end of a successful run appears on
		// the same console line.
		SystemUtil.out.printf("ASim module configuration...");
		
		monitor.subTask("ASim module configuration...");
		
		final String filename = "ASim_Cfg.epc";
		// The file is written under GCE_Configuration/ASim inside the project folder; the
		// generator itself creates no folders.
		final String path = FileManagement.getProjectPath(this.project) + "/GCE_Configuration/ASim/" + filename;
		AUTOSAR newAutosar;
		
		// A new Autosar object for all definitions
		newAutosar = AutosarFactory.eINSTANCE.createAUTOSAR();
		
		// A new Simu package for all definition
		ARPackage simuPkg;
		// The package is attached to the new root through setAUTOSAR, so saving newAutosar writes
		// the package and everything nested in it.
		simuPkg = AutosarFactory.eINSTANCE.createARPackage();
		simuPkg.setShortName("ASim_pkg");
		ModelManagement.eINSTANCE.setLongName(simuPkg, "ASim_pkg");
		simuPkg.setUuid(ModelManagement.eINSTANCE.generateUuid());
		simuPkg.setAUTOSAR(newAutosar);

		// If the definition is missing, an error status is returned before any configuration is
		// built or saved.
		ModuleDef moduleDef = ModelAnalysis.eINSTANCE.findModuleDefinition(this.project, "/AUTOSAR_SIMU/VFB_Simu");
		if (moduleDef == null)
		{
			SystemUtil.err.println("ERROR\nASim module definition not found.\nThe project is not correctly loaded. Please close and re-open simulation project.");
			return SystemUtil.aSimErrorDialog("ASim module definition not found.\nThe project is not correctly loaded.\nPlease close and re-open simulation project.", null);
			
		}
		
		// Every container created later hangs below this module configuration, either directly
		// (parameters, components, types) or nested inside component containers.
		ModuleConfiguration moduleConf = Autosar21Factory.eINSTANCE.createModuleConfiguration();
		moduleConf.setShortName("ASim_Rtb_Cfg");
		ModelManagement.eINSTANCE.setLongName(moduleConf, "ASim_Rtb_Cfg");
		moduleConf.setUuid(ModelManagement.eINSTANCE.generateUuid());
		// The definition link lets the ModelManagement setters resolve parameter definitions such
		// as Id or Type_ref by name.
		moduleConf.setDefinition(moduleDef);
		moduleConf.setARPackage(simuPkg);
		
		// Simulation Parameters Configuration
		simulationParametersContainerConfiguration(moduleDef, moduleConf);
		
		// Atomic Components Configuration
		IStatus status = atomicComponentsContainerCreation(moduleDef, moduleConf, this.composition); 
		// A component failure, such as a missing internal behavior or a behavior without
		// runnables, aborts before saving, so no file is written in that case.
		if (!status.isOK())
			return status;
		
		// Saving happens only after every container has been built, so the file contains the
		// complete model or nothing from this run.
		ModelManagement.eINSTANCE.save(this.project, newAutosar, path, monitor);
		
		SystemUtil.out.println("OK");
		
		return new Status(Status.OK, "ASIM - VFB Simulation", "ASim module configuration finished");
	}
	
	/**
	 * Always returns true and the caller ignores the result; the values are fixed: Simulation_id
	 * 0, Frequency_unit kHz and Tick_frequency 1, meaning one tick per kHz unit.
	 */
	private boolean simulationParametersContainerConfiguration(ModuleDef moduleDef, ModuleConfiguration moduleConf) {
		
		ParamConfContainerDef paramConfContainerDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Simulation_parameters");
		
		// Created directly under the module configuration, not under a component container.
		Container simulationParametersContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramConfContainerDef, "Simulation_Parameters");
		ModelManagement.eINSTANCE.setIntegerParameter(paramConfContainerDef, simulationParametersContainer, "Simulation_id", 0);
		ModelManagement.eINSTANCE.setEnumParameter(paramConfContainerDef, simulationParametersContainer, "Frequency_unit", "kHz");
		ModelManagement.eINSTANCE.setIntegerParameter(paramConfContainerDef, simulationParametersContainer, "Tick_frequency", 1);
		
		return true;
		
	}
	
	private IStatus atomicComponentsContainerCreation(ModuleDef moduleDef, ModuleConfiguration moduleConf, CompositionType composition) {
				
		// One Atomic_component definition serves both the atomic component containers and the
		// service component containers below.
		ParamConfContainerDef paramAtomicComponentDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Atomic_component");
		
		/* Simulation in/out management */
		ModelAnalysis.getInOutForSimulation(composition, pPortProtoList, rPortProtoList);
		// Both maps are filled by getProvPortFromReqPort, but only the required-to-provided map is
		// passed on; it supplies the Provider_method of data receive points.
		Map<RPortPrototype, PPortPrototype> mapPortReq2Prov = new HashMap<RPortPrototype, PPortPrototype>();
		Map<PPortPrototype, RPortPrototype> mapPortProv2Req = new HashMap<PPortPrototype, RPortPrototype>();
		ModelAnalysis.getProvPortFromReqPort(composition, mapPortReq2Prov, mapPortProv2Req);
		
		
		List<ComponentPrototype> atomicComponentList = new ArrayList<ComponentPrototype>();
		// The list is filled in place by the analysis call, so it is empty when the composition
		// holds no atomic components and the loop then does nothing.
		ModelAnalysis.eINSTANCE.getAtomicComponentPrototypeList(composition, atomicComponentList);
		for (ComponentPrototype componentPrototype : atomicComponentList)
		{
			// The container is named after the component type, so two prototypes of the same type
			// get containers with the same short name.
			Container atomicComponentContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramAtomicComponentDef, componentPrototype.getType().getShortName());
			ModelManagement.eINSTANCE.setInstanceReferenceParameter(paramAtomicComponentDef, atomicComponentContainer, "Atomic_component_ref", componentPrototype);
			
			// A new map per component, so it only ever holds this prototype's type and its
			// runnables; portContainersCreation must run after runnableContainersCreation because
			// it reads this entry.
			Map<ComponentType, List<RunnableEntity>> swcToRunsMap = new HashMap<ComponentType, List<RunnableEntity>>();
			// Runnable Entities Configuration
			IStatus status = runnableContainersCreation(moduleDef, componentPrototype, atomicComponentContainer, swcToRunsMap);
			// The first failing component ends the whole generation; containers made for earlier
			// components stay in the unsaved model.
			if (!status.isOK())
				return status;
			
			// PRef Port Configuration
			portContainersCreation(moduleDef, moduleConf, componentPrototype, atomicComponentContainer, swcToRunsMap, mapPortReq2Prov);
			
		}
		
		/* Services */
		List<ServiceComponentType> serviceList = new ArrayList<ServiceComponentType>();
		// Service component types get the same kind of container but have no runnables, so only
		// ports and mode groups are configured for them.
		ModelAnalysis.getServiceComponentTypeList(composition, serviceList);
		for (ServiceComponentType serviceType : serviceList)
		{
			Container serviceComponentContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramAtomicComponentDef, serviceType.getShortName());
			// The instance reference points at the service type itself, whereas atomic components
			// reference their prototype.
			ModelManagement.eINSTANCE.setInstanceReferenceParameter(paramAtomicComponentDef, serviceComponentContainer, "Atomic_component_ref", serviceType);
			
			// PRef Port Configuration
			portContainersCreation(moduleDef, moduleConf, serviceType, serviceComponentContainer);
			
		}
		
		return new Status(Status.OK, "ASim module configuration", "ASim module configuration finished");
	}
	
	private IStatus runnableContainersCreation(ModuleDef moduleDef, ComponentPrototype componentPrototype,
			Container parentContainer, Map<ComponentType, List<RunnableEntity>> swcToRunsMap) {
		// The behavior is resolved from the project by component type; both checks below return an
		// error status instead of creating partial runnable containers.
		InternalBehavior internalBehavior = ModelAnalysis.eINSTANCE.findInternalBehaviorAssociatedToComponent(this.project, componentPrototype.getType());
		if (internalBehavior == null)
		{
			SystemUtil.err.println("ERROR\nComponent type " + componentPrototype.getType().getShortName() + " has no internal behavior.");
			return SystemUtil.aSimErrorDialog("ASim module configuration - Component type " + componentPrototype.getType().getShortName() + " has no internal behavior.", null);
		}
		
		// An empty runnable list is rejected here because portApiOptionContainersCreation later
		// reads the first runnable of the stored list to reach the internal behavior.
		if (internalBehavior.getRunnables().isEmpty())
		{
			SystemUtil.err.println("ERROR\nInternal Behavior " + internalBehavior.getShortName() + " has no runnable.");
			return SystemUtil.aSimErrorDialog("ASim module configuration - Internal Behavior " + internalBehavior.getShortName() + " has no runnable.", null);
		}
		
		// Keyed by component type, which is also what dataContainersCreation gets back from each
		// port's getComponentType.
		swcToRunsMap.put(componentPrototype.getType(), internalBehavior.getRunnables());

		// Runnable containers are added before any port container, so they come first under the
		// component container.
		for (RunnableEntity runnable : internalBehavior.getRunnables()) {
			runnableContainerCreation(moduleDef, parentContainer, runnable);
		}
		
		return Status.OK_STATUS;
		
	}
	
	private void portContainersCreation(ModuleDef moduleDef, ModuleConfiguration moduleConf,
			ComponentPrototype componentPrototype, Container parentContainer, Map<ComponentType, List<RunnableEntity>> swcToRunsMap, 
			Map<RPortPrototype,PPortPrototype> mapPortReq2Prov) {
		
		ParamConfContainerDef paramPortDefinitionDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Port_definition");

		// Ports are taken from the prototype's type, so each prototype of a type gets the same set
		// of port containers.
		for (PortPrototype portProto : componentPrototype.getType().getPorts()) {
			Container portContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, paramPortDefinitionDef, portProto.getShortName());
			ModelManagement.eINSTANCE.setInstanceReferenceParameter(paramPortDefinitionDef, portContainer, "Port_ref", portProto);
			
			// Data definitions come first, then port API options, then mode group data, all as
			// children of this port container in that order.
			dataContainersCreation(moduleDef, moduleConf, portContainer, portProto, swcToRunsMap, mapPortReq2Prov);
			
			// Passes the prototype so the component's internal behavior can be found through the
			// runnables stored in swcToRunsMap.
			portApiOptionContainersCreation(moduleDef, moduleConf, portContainer, portProto, componentPrototype, swcToRunsMap);
			
			portMDGContainersCreation(moduleDef, moduleConf, portContainer, portProto); 
		}

	}
	
	/**
	 * Service overload: without runnables there are no access points or API options, so each port
	 * only gets its reference and its mode group containers.
	 */
	private void portContainersCreation(ModuleDef moduleDef, ModuleConfiguration moduleConf,
			ServiceComponentType componentPrototype, Container parentContainer) {
		
		ParamConfContainerDef paramPortDefinitionDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Port_definition");

		// getPorts is read straight from the service type, as the service container references the
		// type and not a prototype.
		for (PortPrototype portProto : componentPrototype.getPorts()) {
			Container portContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, paramPortDefinitionDef, portProto.getShortName());
			ModelManagement.eINSTANCE.setInstanceReferenceParameter(paramPortDefinitionDef, portContainer, "Port_ref", portProto);
			 
			portMDGContainersCreation(moduleDef, moduleConf, portContainer, portProto); 
		}

	}
	
	private void runnableContainerCreation(ModuleDef moduleDef, Container parentContainer,
			RunnableEntity runnable) {
		ParamConfContainerDef paramRunnableDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Runnable");
		Container runnableContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, paramRunnableDef, runnable.getShortName());
		// runnableId is post-incremented, so the first runnable of the run gets Id 0.
		ModelManagement.eINSTANCE.setIntegerParameter(paramRunnableDef, runnableContainer, "Id", runnableId++);
		ModelManagement.eINSTANCE.setStringParameter(paramRunnableDef, runnableContainer, "Runnable_name", runnable.getShortName());
		// Also records the runnable's short name as a string parameter just above, so the
		// simulator has both the name and the model reference.
		ModelManagement.eINSTANCE.setInstanceReferenceParameter(paramRunnableDef, runnableContainer, "Runnable_ref", runnable);
	}
	
	private int dataContainersCreation(ModuleDef moduleDef, ModuleConfiguration moduleConf, Container parentContainer, PortPrototype portProto, 
			Map<ComponentType, List<RunnableEntity>> swcToRunsMap, Map<RPortPrototype,PPortPrototype> mapPortReq2Prov ) {
		
		// Looks up the runnables through the port's own component type; the port must belong to
		// the type stored by runnableContainersCreation, otherwise runnableList is null.
		List<RunnableEntity> runnableList = swcToRunsMap.get(portProto.getComponentType());
		// Collects every access point of every runnable that targets this port; one data element
		// may appear several times when several runnables use it.
		List<ARObject> pointAccessList = getAccessPointFromPort(portProto, runnableList, swcToRunsMap);
		// Keeps one access point per data element and one per server operation, so each element or
		// operation yields exactly one data definition here.
		pointAccessList = removeMultipleInstance(pointAccessList);
		// Dispatch on the concrete access point kind; receive, read and call points only come from
		// required ports and send and write points only from provided ports.
		for (ARObject pointAccess : pointAccessList) {
			
			if (pointAccess instanceof DataReceivePoint)
			{
				DataReceivePoint drp = (DataReceivePoint)pointAccess;
				// The component name passed on is the port's owner type, which becomes the prefix
				// of the generated RTE names.
				dataContainerForDrpCreation(moduleDef,moduleConf,parentContainer,portProto.getComponentType().getShortName(),mapPortReq2Prov,drp);
			}
			else if (pointAccess instanceof DataReadAccess)
			{
				DataReadAccess dra = (DataReadAccess)pointAccess;
				dataContainerForDraCreation(moduleDef,moduleConf,parentContainer,portProto.getComponentType().getShortName(),mapPortReq2Prov,dra);
			}    
			else if (pointAccess instanceof ServerCallPointOperation)
			{
				ServerCallPointOperation scpo = (ServerCallPointOperation)pointAccess;
				dataContainerForScpCreation(moduleDef,moduleConf,parentContainer,portProto.getComponentType().getShortName(),mapPortReq2Prov,scpo);
			}
			else if (pointAccess instanceof DataSendPoint)
			{
				DataSendPoint dsp = (DataSendPoint)pointAccess;
				dataContainerForDspCreation(moduleDef,moduleConf,parentContainer,portProto.getComponentType().getShortName(),mapPortReq2Prov,dsp);
			}
			else if (pointAccess instanceof DataWriteAccess)
			{
				DataWriteAccess dwa = (DataWriteAccess)pointAccess;
				dataContainerForDwaCreation(moduleDef,moduleConf,parentContainer,portProto.getComponentType().getShortName(),mapPortReq2Prov,dwa);
			}
			
		}   
		
		// Data container for CalPrm
		if (portProto instanceof RPortPrototype) {
			// Calibration parameters have no access points in the runnables, so required ports
			// with a CalprmInterface get one data definition per element straight from the
			// interface.
			RPortPrototype rpp = (RPortPrototype)portProto;
			if (rpp.getRequiredInterface() instanceof CalprmInterface) {
				CalprmInterface cpi = (CalprmInterface)rpp.getRequiredInterface();
				for (CalprmElementPrototype elem : cpi.getCalprmElements()) {
					dataContainerForCalprmCreation(moduleDef, moduleConf, parentContainer, rpp, mapPortReq2Prov, elem);
				}
			}
		}
		
		// Returns the shared counter after this port's containers; the caller does not use the
		// value.
		return dataId;
		
	}
	
	private void portApiOptionContainersCreation(ModuleDef moduleDef, ModuleConfiguration moduleConf, Container parentContainer, PortPrototype portProto, 
			ComponentPrototype componentPrototype, Map<ComponentType, List<RunnableEntity>> swcToRunsMap){
		
		// Get the internal Behavior of the component.
		InternalBehavior internalBehavior = swcToRunsMap.get(componentPrototype.getType()).get(0).getInternalBehavior();
		
		// Get all PortAPIoption of the internal Behavior
		for(PortAPIOption portAPIOption : internalBehavior.getPortAPIOptions()) {
			// Only options whose port equals the current port are turned into containers; equals
			// on model objects compares identity unless overridden.
			if(portAPIOption.getPort().equals(portProto)) {
				// PortAPIOption in the good port
				portContainerFromAPIOptionCreation(moduleDef, moduleConf, portAPIOption, parentContainer);
			}
		}
	}
	
	private void portMDGContainersCreation(ModuleDef moduleDef, ModuleConfiguration moduleConf, Container parentContainer, PortPrototype portProto) {
		
		// Stays null for any other port kind, which the instanceof test below treats like a non
		// sender-receiver interface and skips.
		PortInterface pInterface = null;
		if (portProto instanceof RPortPrototype) {
			pInterface = ((RPortPrototype)portProto).getRequiredInterface();
		} else if (portProto instanceof PPortPrototype) {
			pInterface = ((PPortPrototype)portProto).getProvidedInterface();
		}
		
		// Mode groups are read only from sender-receiver interfaces; a null or empty mode group
		// list creates nothing.
		if (pInterface instanceof SenderReceiverInterface) {
			EList<ModeDeclarationGroupPrototype> modeGroups = ((SenderReceiverInterface)pInterface).getModeGroups();
			if (modeGroups != null && !modeGroups.isEmpty()) {
				for(ModeDeclarationGroupPrototype modeGroup : modeGroups) {
					// One data definition is created per mode group prototype of the interface.
					dataContainerForMdgCreation(moduleDef,moduleConf,parentContainer,portProto,portProto.getComponentType().getShortName(),modeGroup);
				}
			}
		}
		
		
	}
	
	private void dataContainerForMdgCreation(ModuleDef moduleDef,
			ModuleConfiguration moduleConf, Container parentContainer,
			PortPrototype portProto, String componentName,
			ModeDeclarationGroupPrototype modeGroup) {

		ParamConfContainerDef paramDataDefinitionDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Data_definition");
		// The container name uses dataId before the branches below assign it as Id and increment
		// it.
		Container dataDefinitionContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, paramDataDefinitionDef, "Data_" + dataId);
		String modeGroupName = modeGroup.getShortName();
		
		// A required port receives modes: Type In with Rte_ModeHook_ and Rte_Mode_ names, for
		// example component C, port P and group G give Rte_Mode_C_P_G.
		if (portProto instanceof RPortPrototype) {
			ModelManagement.eINSTANCE.setIntegerParameter(paramDataDefinitionDef, dataDefinitionContainer, "Id", dataId++);
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Data_name", modeGroupName);
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "SWC_port_data_name", 
					componentName + "_" + portProto.getShortName() + "_" + modeGroupName);
			ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Type", "In");
			// ModeGroup marks this data definition as a mode rather than a data element access.
			ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_access_type", "ModeGroup");
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Hook_method", 
					"Rte_ModeHook_" + componentName + "_" + portProto.getShortName() + "_" + modeGroupName);
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Rte_api_method", 
					"Rte_Mode_" + componentName + "_" + portProto.getShortName() + "_" + modeGroupName);
			// Input containers are added only when the port was listed as a simulation input; the
			// method name gets the RW_ prefix like the other read and write inputs.
			if(rPortProtoList.contains(portProto)) {
				// The Integer is taken before incrementing, so the input's Id and its Data_name_id
				// suffix agree, for example G_3 with Id 3.
				Integer currentId = inId++;
				inputContainerCreationOperation(moduleDef, dataDefinitionContainer, componentName, modeGroupName + "_" + currentId, 
						"RW_" + componentName + "_" + portProto.getShortName() + "_" + modeGroupName, currentId);
			}
		}
		else if (portProto instanceof PPortPrototype) {
			// A provided port switches modes: Type Out, a fixed Data_name of Mode, and
			// Rte_SwitchHook_ and Rte_Switch_ names; no Output container is created for this case.
			ModelManagement.eINSTANCE.setIntegerParameter(paramDataDefinitionDef, dataDefinitionContainer, "Id", dataId++);
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Data_name", "Mode");
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "SWC_port_data_name", 
					componentName + "_" + portProto.getShortName() + "_" + modeGroupName);
			ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Type", "Out");
			ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_access_type", "ModeGroup");
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Hook_method", 
					"Rte_SwitchHook_" + componentName + "_" + portProto.getShortName() + "_" + modeGroupName);
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Rte_api_method", 
					"Rte_Switch_" + componentName + "_" + portProto.getShortName() + "_" + modeGroupName);
		}
		
		// Uses the mode group overload, which names the type Rte_ModeType_ plus the group's short
		// name.
		Container containerType = typeDefinitionContainerCreation(moduleDef, moduleConf, modeGroup.getType());
		ModelManagement.eINSTANCE.setReferenceParameter(paramDataDefinitionDef, dataDefinitionContainer, "Type_ref", containerType);
	}
	
	private void dataContainerForCalprmCreation(ModuleDef moduleDef,ModuleConfiguration moduleConf,
			Container parentContainer, RPortPrototype rPortPrototype, 
			Map<RPortPrototype,PPortPrototype> mapPortReq2Prov, CalprmElementPrototype calprmElement) {
		
		// Names come from the required port and its owning type rather than from an access point.
		String componentName = rPortPrototype.getComponentType().getShortName();
		String portName = rPortPrototype.getShortName();
		
		ParamConfContainerDef paramDataDefinitionDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Data_definition");
		
		Container dataDefinitionContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, paramDataDefinitionDef, "Data_" + dataId);
		
		// Return_code_control is false here, as it is for the receive, send and call points.
		ModelManagement.eINSTANCE.setBooleanParameter(paramDataDefinitionDef, dataDefinitionContainer , "Return_code_control" , false);
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_access_name", calprmElement.getShortName());
		// Post-increment after the container was named with the same value, so name and Id stay
		// equal.
		ModelManagement.eINSTANCE.setIntegerParameter(paramDataDefinitionDef, dataDefinitionContainer, "Id", dataId++);
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Data_name", calprmElement.getShortName());
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "SWC_port_data_name", componentName + "_" + portName + "_"+calprmElement.getShortName());
		// Calibration data is always an input of the component, with Point_access_type CalPrm and
		// an Rte_Calprm_ API name such as Rte_Calprm_C_P_E.
		ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Type", "In");
		ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_access_type", "CalPrm");
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Rte_api_method", "Rte_Calprm_" + componentName + "_" + portName + "_"+calprmElement.getShortName());
		
		Container containerType = typeDefinitionContainerCreation(moduleDef, moduleConf, calprmElement.getType());
		ModelManagement.eINSTANCE.setReferenceParameter(paramDataDefinitionDef, dataDefinitionContainer, "Type_ref", containerType);
		
		// Only ports in the simulation input list get an Input container; its Data_name_id is the
		// element name plus the input Id.
		if (rPortProtoList.contains(rPortPrototype))
		{
			Integer currentId = inId++;
			inputContainerCreationOperation(moduleDef, dataDefinitionContainer, componentName, calprmElement.getShortName() + "_" + currentId, 
					"RW_" + componentName + "_" + portName+"_"+calprmElement.getShortName(), currentId);
		}
		
	}
	
	private void dataContainerForDrpCreation(ModuleDef moduleDef,
			ModuleConfiguration moduleConf, Container parentContainer,
			String componentName, Map<RPortPrototype, PPortPrototype> mapPortReq2Prov,
			DataReceivePoint drp) {

		ParamConfContainerDef paramDataDefinitionDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Data_definition");
		Container dataDefinitionContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, paramDataDefinitionDef, "Data_" + dataId);

		ModelManagement.eINSTANCE.setBooleanParameter(paramDataDefinitionDef, dataDefinitionContainer , "Return_code_control" , false);
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_access_name", drp.getShortName());
		ModelManagement.eINSTANCE.setIntegerParameter(paramDataDefinitionDef, dataDefinitionContainer, "Id", dataId++);
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Data_name", drp.getDataElement().getDataElementPrototype().getShortName());
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "SWC_port_data_name", componentName + "_" + drp.getDataElement().getRPortPrototype().getShortName() + "_"+drp.getDataElement().getDataElementPrototype().getShortName());
		ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Type", "In");
		// Boolean.TRUE.equals treats a null isQueued like false, so unset queueing falls to the
		// Read_Write branch.
		if (Boolean.TRUE.equals(drp.getDataElement().getDataElementPrototype().getIsQueued()))
		{
			// Queued data uses the receive API: Hook Rte_ReceiveHook_C_P_E and API
			// Rte_Receive_C_P_E for component C, port P and element E.
			ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_access_type", "Sender_Receiver");
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Hook_method", "Rte_ReceiveHook_" + componentName + "_" + drp.getDataElement().getRPortPrototype().getShortName() + "_" + drp.getDataElement().getDataElementPrototype().getShortName());
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Rte_api_method", "Rte_Receive_" + componentName + "_" + drp.getDataElement().getRPortPrototype().getShortName() + "_"+drp.getDataElement().getDataElementPrototype().getShortName());
			// The provider name comes from the connected provided port; an unconnected required
			// port gets no Provider_method.
			PPortPrototype pPort = mapPortReq2Prov.get(drp.getDataElement().getRPortPrototype());
			// The provider name follows the provider's own type and port, for example
			// Rteg_Send_S_Q_E for provider type S and port Q.
			if (pPort !=null)
				ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Provider_method", "Rteg_Send_" + pPort.getComponentType().getShortName() + "_" + pPort.getShortName() + "_"+drp.getDataElement().getDataElementPrototype().getShortName());
		}
		else
		{
			// Unqueued data uses the read API and, when connected, an Rteg_Write_ provider method.
			ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_access_type", "Read_Write");
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Hook_method", "Rte_ReadHook_" + componentName + "_" + drp.getDataElement().getRPortPrototype().getShortName() + "_" + drp.getDataElement().getDataElementPrototype().getShortName());
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Rte_api_method", "Rte_Read_" + componentName + "_" + drp.getDataElement().getRPortPrototype().getShortName() + "_"+drp.getDataElement().getDataElementPrototype().getShortName());
			PPortPrototype pPort = mapPortReq2Prov.get(drp.getDataElement().getRPortPrototype());
			if (pPort !=null)
				ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Provider_method", "Rteg_Write_" + pPort.getComponentType().getShortName() + "_" + pPort.getShortName() + "_"+drp.getDataElement().getDataElementPrototype().getShortName());
		}
		
		// The type container is shared: a second element with a type of the same short name reuses
		// the existing container.
		Container containerType = typeDefinitionContainerCreation(moduleDef, moduleConf, drp.getDataElement().getDataElementPrototype().getType());
		ModelManagement.eINSTANCE.setReferenceParameter(paramDataDefinitionDef, dataDefinitionContainer, "Type_ref", containerType);
		ModelManagement.eINSTANCE.setInstanceReferenceParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_Access_ref", drp);

		// Adds an Input child only when the receiving port is in the simulation input list.
		inputContainerCreation(moduleDef, drp, dataDefinitionContainer, componentName);

	}
	
	private void dataContainerForDraCreation(ModuleDef moduleDef,
			ModuleConfiguration moduleConf, Container parentContainer,
			String componentName, Map<RPortPrototype, PPortPrototype> mapPortReq2Prov,
			DataReadAccess dra) {

		ParamConfContainerDef paramDataDefinitionDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Data_definition");
		
		// No Return_code_control or Point_access_name is set for implicit reads.
		Container dataDefinitionContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, paramDataDefinitionDef, "Data_" + dataId);
		ModelManagement.eINSTANCE.setIntegerParameter(paramDataDefinitionDef, dataDefinitionContainer, "Id", dataId++);
		DataElementPrototype dataElementPrototype = dra.getDataElement().getDataElementPrototype();
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Data_name", dataElementPrototype.getShortName());
		RPortPrototype portPrototype = dra.getDataElement().getRPortPrototype();
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "SWC_port_data_name", componentName + "_" + portPrototype.getShortName() + "_"+dataElementPrototype.getShortName());
		// Implicit access names include the runnable, for example Rte_IRead_C_R_P_E for component
		// C, runnable R, port P and element E.
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Hook_method", "Rte_IReadHook_" + componentName + "_" + dra.getRunnableEntity().getShortName() + "_" + portPrototype.getShortName() + "_"+dataElementPrototype.getShortName());
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Rte_api_method", "Rte_IRead_" + componentName + "_" + dra.getRunnableEntity().getShortName() + "_" + portPrototype.getShortName() + "_"+dataElementPrototype.getShortName());
		ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Type", "In");
		// IRead_IWrite marks implicit access, unlike the Read_Write explicit case chosen for
		// unqueued receive points.
		ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_access_type", "IRead_IWrite");
		
		Container containerType = typeDefinitionContainerCreation(moduleDef, moduleConf, dataElementPrototype.getType());
		ModelManagement.eINSTANCE.setReferenceParameter(paramDataDefinitionDef, dataDefinitionContainer, "Type_ref", containerType);
		ModelManagement.eINSTANCE.setInstanceReferenceParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_Access_ref", dra);

		// Same Input rule as receive points: only ports in rPortProtoList get an Input container.
		inputContainerCreation(moduleDef, dra, dataDefinitionContainer, componentName);
	}
	
	private void dataContainerForScpCreation(ModuleDef moduleDef,
			ModuleConfiguration moduleConf, Container parentContainer, String componentName, Map<RPortPrototype, PPortPrototype> mapPortReq2Prov, ServerCallPointOperation serverCallPointOperation) {
	
		ParamConfContainerDef paramDataDefinitionDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Data_definition");
		ServerCallPoint scp = serverCallPointOperation.getServerCallPoint();
		OperationPrototype op = serverCallPointOperation.getOperationPrototype();
		String portName = serverCallPointOperation.getRPortPrototype().getShortName();
		Container dataDefinitionContainer;
		// An operation with arguments yields one data definition per argument; one without
		// arguments yields a single definition for the operation itself.
		if (op.getArguments().size() != 0 )
		{
			for (ArgumentPrototype arg : op.getArguments())
			{
				// Each argument gets its own Data_ container and its own Id from dataId.
				dataDefinitionContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, paramDataDefinitionDef, "Data_" + dataId);
				ModelManagement.eINSTANCE.setBooleanParameter(paramDataDefinitionDef, dataDefinitionContainer , "Return_code_control" , false);
				ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_access_name", scp.getShortName());
				ModelManagement.eINSTANCE.setIntegerParameter(paramDataDefinitionDef, dataDefinitionContainer, "Id", dataId++);
				// The data name joins operation and argument, for example operation Op with
				// argument a gives Op_a.
				String dataName = op.getShortName() + "_" + arg.getShortName();

				ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Data_name", dataName);
				ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "SWC_port_data_name", componentName + "_" + portName + "_"+dataName);
				
				// Every argument of one operation shares the same Rte_CallHook_ and Rte_Call_
				// names, as they only depend on port and operation.
				ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Hook_method", "Rte_CallHook_" + componentName + "_" + portName + "_" + op.getShortName());
				ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Rte_api_method", "Rte_Call_" + componentName + "_" + portName+ "_" +op.getShortName());
				if (scp instanceof SynchronousServerCallPoint)
					ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_access_type", "Synchronous_call");
				// For asynchronous calls a second Hook_method with the Rte_ResultHook_ prefix is
				// set after the Rte_CallHook_ one.
				if (scp instanceof AsynchronousServerCallPoint) {
					ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_access_type", "Asynchronous_call");
					ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Hook_method", "Rte_ResultHook_" + componentName + "_" + portName + "_" + op.getShortName());
					}
				// Directions are mirrored from the caller's view: an IN argument leaves the
				// component (Out), an OUT argument comes back (In) and INOUT becomes Inout.
				if (DirectionKind.IN == arg.getDirection())
					ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Type", "Out");
				if (DirectionKind.OUT == arg.getDirection())
					ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Type", "In");
				if (DirectionKind.INOUT == arg.getDirection())
					ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Type", "Inout");
				
				// The argument's own type is configured, so calls with differently typed arguments
				// add several type definitions.
				Container containerType = typeDefinitionContainerCreation(moduleDef, moduleConf, arg.getType());
				ModelManagement.eINSTANCE.setReferenceParameter(paramDataDefinitionDef, dataDefinitionContainer, "Type_ref", containerType);
				// The reference points at the server call point, not the operation, so all
				// arguments of a call share it.
				ModelManagement.eINSTANCE.setInstanceReferenceParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_Access_ref", scp);
	
				RPortPrototype rPortPrototype = serverCallPointOperation.getRPortPrototype();
				// In/out containers are made only for ports listed as simulation inputs; the
				// direction tests below compare the enum's literal names.
				if (rPortProtoList.contains(rPortPrototype)) {
					// out and inout arguments get an Input container, since their value flows back
					// into the component.
					if (arg.getDirection().getName().equals("out") || arg.getDirection().getName().equals("inout"))
					{	
						Integer currentId = inId++;
						// Unlike data element inputs, the method name has no RW_ prefix or
						// component name: port P and operation Op give P_Op.
						inputContainerCreationOperation(moduleDef, dataDefinitionContainer, componentName, arg.getShortName() + "_" + currentId, 
								portName + "_" + op.getShortName(), currentId);
					}
					// in and inout arguments get an Output container, so an inout argument gets
					// one of each, for example Input 2 and Output 5 under the same data
					// definition.
					if (arg.getDirection().getName().equals("in") || arg.getDirection().getName().equals("inout"))
					{	
						Integer currentId = outId++;
						outputContainerCreationOperation(moduleDef, dataDefinitionContainer, componentName, arg.getShortName() + "_" + currentId, 
								portName + "_" + op.getShortName(), currentId);
					}
				}
			}
		}
		else
		{
			// Without arguments the single container holds the operation name and no Type_ref is
			// set.
			dataDefinitionContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, paramDataDefinitionDef, "Data_" + dataId);
			ModelManagement.eINSTANCE.setBooleanParameter(paramDataDefinitionDef, dataDefinitionContainer , "Return_code_control" , false);
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_access_name", scp.getShortName());
			ModelManagement.eINSTANCE.setIntegerParameter(paramDataDefinitionDef, dataDefinitionContainer, "Id", dataId++);

			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Data_name", op.getShortName());
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "SWC_port_data_name", componentName + "_" + portName + "_"+op.getShortName());
			
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Hook_method", "Rte_CallHook_" + componentName + "_" + portName + "_" + op.getShortName());
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Rte_api_method", "Rte_Call_" + componentName + "_" + portName + "_"+op.getShortName());
			if (scp instanceof SynchronousServerCallPoint)
				ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_access_type", "Synchronous_call");
			if (scp instanceof AsynchronousServerCallPoint) {
				ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_access_type", "Asynchronous_call");
				ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Hook_method", "Rte_ResultHook_" + componentName + "_" + portName + "_" + op.getShortName());
			}
			// A call without arguments is always an output of the component.
			ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Type", "Out");
			ModelManagement.eINSTANCE.setInstanceReferenceParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_Access_ref", scp);
	
			RPortPrototype rPortPrototype = serverCallPointOperation.getRPortPrototype();
			// The Output container of an argumentless call is named after the operation plus the
			// output Id, for example Op_0.
			if (rPortProtoList.contains(rPortPrototype))
			{	
				Integer currentId = outId++;
				outputContainerCreationOperation(moduleDef, dataDefinitionContainer, componentName, op.getShortName() + "_" + currentId, 
						portName + "_" + op.getShortName(), currentId);
			}
		}
		
	}
	
	private void dataContainerForDspCreation(ModuleDef moduleDef,
			ModuleConfiguration moduleConf, Container parentContainer,
			String componentName, Map<RPortPrototype, PPortPrototype> mapPortReq2Prov,
			DataSendPoint dsp) {

		ParamConfContainerDef paramDataDefinitionDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Data_definition");
		Container dataDefinitionContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, paramDataDefinitionDef, "Data_" + dataId);

		ModelManagement.eINSTANCE.setBooleanParameter(paramDataDefinitionDef, dataDefinitionContainer , "Return_code_control" , false);
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_access_name", dsp.getShortName());
		ModelManagement.eINSTANCE.setIntegerParameter(paramDataDefinitionDef, dataDefinitionContainer, "Id", dataId++);

		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Data_name", dsp.getDataElement().getDataElementPrototype().getShortName());
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "SWC_port_data_name", componentName + "_" + dsp.getDataElement().getPPortPrototype().getShortName() + "_"+dsp.getDataElement().getDataElementPrototype().getShortName());
		ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Type", "Out");
		// Same queued test as for receive points: only an explicit TRUE gives Sender_Receiver with
		// Rte_SendHook_ and Rte_Send_ names.
		if (Boolean.TRUE.equals(dsp.getDataElement().getDataElementPrototype().getIsQueued()))
		{
			ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_access_type", "Sender_Receiver");
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Hook_method", "Rte_SendHook_" + componentName + "_" + dsp.getDataElement().getPPortPrototype().getShortName() + "_" + dsp.getDataElement().getDataElementPrototype().getShortName());
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Rte_api_method", "Rte_Send_" + componentName + "_" + dsp.getDataElement().getPPortPrototype().getShortName() + "_"+dsp.getDataElement().getDataElementPrototype().getShortName());
		}
		else
		{
			// Unqueued or unset queueing gives Read_Write with Rte_WriteHook_ and Rte_Write_
			// names; send points never get a Provider_method.
			ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_access_type", "Read_Write");
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Hook_method", "Rte_WriteHook_" + componentName + "_" + dsp.getDataElement().getPPortPrototype().getShortName() + "_" + dsp.getDataElement().getDataElementPrototype().getShortName());
			ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Rte_api_method", "Rte_Write_" + componentName + "_" + dsp.getDataElement().getPPortPrototype().getShortName() + "_"+dsp.getDataElement().getDataElementPrototype().getShortName());
		}
		
		Container containerType = typeDefinitionContainerCreation(moduleDef, moduleConf, dsp.getDataElement().getDataElementPrototype().getType());
		ModelManagement.eINSTANCE.setReferenceParameter(paramDataDefinitionDef, dataDefinitionContainer, "Type_ref", containerType);
		ModelManagement.eINSTANCE.setInstanceReferenceParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_Access_ref", dsp);

		// Adds an Output child only when the sending port is in pPortProtoList.
		outputContainerCreation(moduleDef, dsp, dataDefinitionContainer, componentName);
	}
	
	private void dataContainerForDwaCreation(ModuleDef moduleDef,
			ModuleConfiguration moduleConf, Container parentContainer,
			String componentName, Map<RPortPrototype, PPortPrototype> mapPortReq2Prov,
			DataWriteAccess dwa) {

		ParamConfContainerDef paramDataDefinitionDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Data_definition");
		Container dataDefinitionContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, paramDataDefinitionDef, "Data_" + dataId);

		ModelManagement.eINSTANCE.setIntegerParameter(paramDataDefinitionDef, dataDefinitionContainer, "Id", dataId++);

		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Data_name", dwa.getDataElement().getDataElementPrototype().getShortName());
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "SWC_port_data_name", componentName + "_" + dwa.getDataElement().getPPortPrototype().getShortName() + "_"+dwa.getDataElement().getDataElementPrototype().getShortName());
		// Like implicit reads, the names include the runnable: Rte_IWrite_C_R_P_E.
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Hook_method", "Rte_IWriteHook_" + componentName + "_" + dwa.getRunnableEntity().getShortName() + "_" + dwa.getDataElement().getPPortPrototype().getShortName() + "_" + dwa.getDataElement().getDataElementPrototype().getShortName());
		ModelManagement.eINSTANCE.setStringParameter(paramDataDefinitionDef, dataDefinitionContainer, "Rte_api_method", "Rte_IWrite_" + componentName + "_" + dwa.getRunnableEntity().getShortName() + "_" + dwa.getDataElement().getPPortPrototype().getShortName() + "_"+dwa.getDataElement().getDataElementPrototype().getShortName());	
		ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Type", "Out");
		ModelManagement.eINSTANCE.setEnumParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_access_type", "IRead_IWrite");
		
		Container containerType = typeDefinitionContainerCreation(moduleDef, moduleConf, dwa.getDataElement().getDataElementPrototype().getType());
		ModelManagement.eINSTANCE.setReferenceParameter(paramDataDefinitionDef, dataDefinitionContainer, "Type_ref", containerType);
		ModelManagement.eINSTANCE.setInstanceReferenceParameter(paramDataDefinitionDef, dataDefinitionContainer, "Point_Access_ref", dwa);

		// Output containers for implicit writes follow the same pPortProtoList rule as send
		// points.
		outputContainerCreation(moduleDef, dwa, dataDefinitionContainer, componentName);
	}
	
	private void portContainerFromAPIOptionCreation(ModuleDef moduleDef, ModuleConfiguration moduleConf, PortAPIOption portAPIOption, Container parentContainer) {
		
		ParamConfContainerDef paramPortApiOptionDefinitionDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Port_api_option_definition");	
		
		// Stays empty for required ports, so their option containers get no Method_name.
		List<String> operationList = new ArrayList<String>() ;
		
		// The local name rport holds a provided port here; operation names are taken only from its
		// ServerComSpecs.
		if (portAPIOption.getPort() instanceof PPortPrototype) {
			PPortPrototype rport = (PPortPrototype)portAPIOption.getPort();
			for (PPortComSpec portComSpec : rport.getProvidedComSpecs()) {
				if(portComSpec instanceof ServerComSpec) {
					ServerComSpec serverComSpec = (ServerComSpec)portComSpec;
					operationList.add(serverComSpec.getOperation().getOperationPrototype().getShortName());
				}
			}
		}
		
		
		// One container is created per port argument value, each with its own Port_Api_Option_
		// number.
		for(PrimitiveSpecification ps : portAPIOption.getPortArgValues()) {
			Container dataDefinitionContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, paramPortApiOptionDefinitionDef, "Port_Api_Option_" + portApiOptionId++);
			
			ModelManagement.eINSTANCE.setStringParameter(paramPortApiOptionDefinitionDef, dataDefinitionContainer, "Port_api_opt_name", ps.getShortName());
			// Method_name is set once per collected operation, so a port with several server
			// operations passes several names to the setter for the same container.
			for (String operation : operationList) {
				ModelManagement.eINSTANCE.setStringParameter(paramPortApiOptionDefinitionDef, dataDefinitionContainer, "Method_name", operation);
			}
			
			// The argument value's type goes through the shared type cache like data element
			// types.
			Container containerType = typeDefinitionContainerCreation(moduleDef, moduleConf, ps.getType());
			ModelManagement.eINSTANCE.setReferenceParameter(paramPortApiOptionDefinitionDef, dataDefinitionContainer, "Type_ref", containerType);
		}
		
	}
	
	/**
	 * Only receive points and read accesses are expected; for any other object rPort stays null
	 * and the contains test below fails, so nothing is created.
	 */
	private void inputContainerCreation(ModuleDef moduleDef, Identifiable ident, Container parentContainer, String componentName) {
		
		RPortPrototype rPort = null;
		DataElementPrototype dep = null;
		
		if (ident instanceof DataReceivePoint)
		{
			DataReceivePoint drp = (DataReceivePoint) ident;
			rPort = drp.getDataElement().getRPortPrototype();
			dep = drp.getDataElement().getDataElementPrototype();
		}
		else if (ident instanceof DataReadAccess)
		{
			DataReadAccess dra = (DataReadAccess) ident;
			rPort = dra.getDataElement().getRPortPrototype();
			dep = dra.getDataElement().getDataElementPrototype();
		}
		
		if (rPortProtoList.contains(rPort))
		{	
			// Read before increment, so for element E and inId 7 the container is Input_7 with Id
			// 7, Data_name_id E_7 and Method_name RW_C_P_E.
			Integer currentId = inId++;
			inputContainerCreationOperation(moduleDef, parentContainer, componentName, dep.getShortName() + "_" + currentId, 
					"RW_" + componentName + "_" + rPort.getShortName() + "_"+dep.getShortName(), currentId);
		}
	}
	
	/**
	 * The container is named Input_ plus the Id, so the Id passed in must be unique among inputs
	 * to keep names apart.
	 */
	private void inputContainerCreationOperation(ModuleDef moduleDef, Container parentContainer, String componentName, String dataNameId, String methodName, int currentId) {
		
		ParamConfContainerDef paramInputDefinitionDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Input_definition");
		
		Container inDefinitionContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, paramInputDefinitionDef, "Input_" + currentId);
		ModelManagement.eINSTANCE.setIntegerParameter(paramInputDefinitionDef, inDefinitionContainer, "Id", currentId);
		ModelManagement.eINSTANCE.setStringParameter(paramInputDefinitionDef, inDefinitionContainer, "Data_name_id", dataNameId);
		ModelManagement.eINSTANCE.setStringParameter(paramInputDefinitionDef, inDefinitionContainer, "Method_name", methodName);
	}
	
	/**
	 * Mirrors inputContainerCreation for write accesses and send points; any other object leaves
	 * pPort null and creates nothing.
	 */
	private void outputContainerCreation(ModuleDef moduleDef, Identifiable ident, Container parentContainer, String componentName) {
		
		PPortPrototype pPort = null;
		DataElementPrototype dep = null;
		
		if (ident instanceof DataWriteAccess)
		{
			DataWriteAccess dwa = (DataWriteAccess) ident;
			pPort = dwa.getDataElement().getPPortPrototype();
			dep = dwa.getDataElement().getDataElementPrototype();
		}
		if (ident instanceof DataSendPoint)
		{
			DataSendPoint dsp = (DataSendPoint) ident;
			pPort = dsp.getDataElement().getPPortPrototype();
			dep = dsp.getDataElement().getDataElementPrototype();
		}
		
		if(pPortProtoList.contains(pPort))
		{
			// Uses the shared output counter, so outputs from data elements and from server call
			// arguments are numbered in one sequence.
			Integer currentId = outId++;
			outputContainerCreationOperation(moduleDef, parentContainer, componentName, dep.getShortName() + "_" + currentId, 
					"RW_" + componentName + "_" + pPort.getShortName() + "_"+dep.getShortName(), currentId);
		}
	}
	
	/**
	 * Builds an Output_ container whose name suffix and Id are both the given value.
	 */
	private void outputContainerCreationOperation(ModuleDef moduleDef, Container parentContainer, String componentName, String dataNameId, String methodName, Integer currentId) {
		
		ParamConfContainerDef paramOutputDefinitionDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Output_definition");
		Container inOutDefinitionContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, paramOutputDefinitionDef, "Output_" + currentId);
		ModelManagement.eINSTANCE.setIntegerParameter(paramOutputDefinitionDef, inOutDefinitionContainer, "Id", currentId);
		ModelManagement.eINSTANCE.setStringParameter(paramOutputDefinitionDef, inOutDefinitionContainer, "Data_name_id", dataNameId);
		ModelManagement.eINSTANCE.setStringParameter(paramOutputDefinitionDef, inOutDefinitionContainer, "Method_name", methodName);
	}
	
	/**
	 * runnableList must not be null; it comes from swcToRunsMap, which runnableContainersCreation
	 * fills before any port is handled.
	 */
	private List<ARObject> getAccessPointFromPort(PortPrototype portProto, List<RunnableEntity> runnableList, Map<ComponentType, List<RunnableEntity>> swcToRunsMap) {
		List<ARObject> pointAccessList = new ArrayList<ARObject>();

		// Points are gathered runnable by runnable, so the order is receive points, read accesses
		// and call operations of the first runnable, then those of the next one.
		for ( RunnableEntity runnable : runnableList)
		{
			// A required port collects receive, read and server call points; any other port kind
			// is treated as provided and collects send and write points.
			if (portProto instanceof RPortPrototype) {
				for ( DataReceivePoint drp : runnable.getDataReceivePoints())
				{
					if (portProto.equals(drp.getDataElement().getRPortPrototype()))
						pointAccessList.add(drp);
				}

				for ( DataReadAccess dra : runnable.getDataReadAccess())
				{
					if (portProto.equals(dra.getDataElement().getRPortPrototype()))
						pointAccessList.add(dra);
				}

				// A call point can address several operations and ports, so each operation
				// instance is checked against the port on its own.
				for ( ServerCallPoint scp : runnable.getServerCallPoints())
				{
					EList<ServerCallPointOperation> ope = scp.getOperations();
					for (ServerCallPointOperation scpo : ope) {
						if (portProto.equals(scpo.getRPortPrototype()))
							pointAccessList.add(scpo);
					}
				}
			}
			else { // case of port is PPortPrototype
				for ( DataSendPoint dsp : runnable.getDataSendPoints())
				{
					if (portProto.equals(dsp.getDataElement().getPPortPrototype()))
						pointAccessList.add(dsp);
				}

				for ( DataWriteAccess dwa : runnable.getDataWriteAccess())
				{
					if (portProto.equals(dwa.getDataElement().getPPortPrototype()))
						pointAccessList.add(dwa);
				}

			}
		}
		
		return pointAccessList;
	}
	
	/**
	 * Filters the given list in place and returns that same list; two passes keep only the first
	 * entry per data element and per operation prototype.
	 */
	private List<ARObject> removeMultipleInstance(List<ARObject> pointAccessList)
	{
		List<DataElementPrototype> dataElementList = new ArrayList<DataElementPrototype>();
		Iterator<ARObject> iterator = pointAccessList.iterator();
		while (iterator.hasNext())
		{
			ARObject pointAccess = iterator.next();
			DataElementPrototype dep = null;
			// Reads the data element of each data access kind; for two runnables both reading
			// element E, the second read access is later removed.
			if (pointAccess instanceof DataReceivePoint)
			{
				DataReceivePoint drp = (DataReceivePoint)pointAccess;
				dep = drp.getDataElement().getDataElementPrototype();
			}
			else if (pointAccess instanceof DataReadAccess)
			{
				DataReadAccess dra = (DataReadAccess)pointAccess;
				dep = dra.getDataElement().getDataElementPrototype();
			}	
			else if (pointAccess instanceof DataSendPoint)
			{
				DataSendPoint dsp = (DataSendPoint)pointAccess;
				dep = dsp.getDataElement().getDataElementPrototype();
			}	
			else if (pointAccess instanceof DataWriteAccess)
			{
				DataWriteAccess dwa = (DataWriteAccess)pointAccess;
				dep = dwa.getDataElement().getDataElementPrototype();
			}
			else if (pointAccess instanceof ServerCallPointOperation)
			{
				// Call operations are skipped here and filtered in the second pass by operation
				// instead of data element.
				continue;
			}
			
			// An entry whose kind is not recognised leaves dep null and is removed; the first
			// entry for a data element wins whatever its kind, so a read access and a receive
			// point on the same element keep only the earlier one.
			if (dep == null || dataElementList.contains(dep))
				iterator.remove();
			else
				dataElementList.add(dep);
		}
		List<OperationPrototype> operationList = new ArrayList<OperationPrototype>();
		Iterator<ARObject> iterator1 = pointAccessList.iterator();
		while (iterator1.hasNext())
		{
			ARObject pointAccess = iterator1.next();
			if (pointAccess instanceof ServerCallPointOperation)
			{
				ServerCallPointOperation scpo = (ServerCallPointOperation)pointAccess;
				OperationPrototype op = scpo.getOperationPrototype();
				// Operations are compared by prototype, so two call points invoking the same
				// operation on this port keep only the first one.
				if (op == null || operationList.contains(op))
					iterator1.remove();
				else
					operationList.add(op);
			}
		}
		return pointAccessList;
	}
	
	/**
	 * Returns the existing container when one with the same short name is in typeList, so types
	 * are matched by name only, not by package or identity.
	 */
	private Container typeDefinitionContainerCreation(ModuleDef moduleDef, ModuleConfiguration moduleConf, Datatype type) {
		
		// Check if type already created
		Iterator iterator = this.typeList.iterator();
		while (iterator.hasNext())
		{
			Container typeContainer = (Container) iterator.next();
			// This loop also matches the mode types named Rte_ModeType_ since both overloads share
			// typeList.
			if (typeContainer.getShortName().equals(type.getShortName()))
				return typeContainer;
		}
		
		// Type does not exist and must be created
		ParamConfContainerDef paramTypeDefinitionDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Type_definition");
		// New types are created directly under the module configuration, not inside the component
		// that first needed them.
		Container typeDefinitionContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramTypeDefinitionDef, type.getShortName());
		ModelManagement.eINSTANCE.setStringParameter(paramTypeDefinitionDef, typeDefinitionContainer, "Type_name", type.getShortName());
		// Autosar_type is the runtime class's simple name, the same form as the IntegerTypeImpl
		// value set for mode types.
		ModelManagement.eINSTANCE.setStringParameter(paramTypeDefinitionDef, typeDefinitionContainer, "Autosar_type", type.getClass().getSimpleName());
		if (type instanceof ArrayType)
		{		
			ArrayType arrayType = (ArrayType)type;
			// Arrays store their maximum element count and reference the element type, which is
			// created first by the recursive call when not yet known.
			ModelManagement.eINSTANCE.setIntegerParameter(paramTypeDefinitionDef, typeDefinitionContainer, "Nb_elements", arrayType.getElement().getMaxNumberOfElements());

			Container containerTypeParent = typeDefinitionContainerCreation(moduleDef, moduleConf, arrayType.getElement().getType());
			ModelManagement.eINSTANCE.setReferenceParameter(paramTypeDefinitionDef, typeDefinitionContainer, "Type_ref", containerTypeParent);
		}
		else if (type instanceof RecordType)
		{		
			RecordType recordType = (RecordType)type;
			// Each record element adds a Record_element_name and then a Type_ref, so names and
			// references are appended as pairs in element order.
			for (RecordElement recordElement : recordType.getElements())
			{
				ModelManagement.eINSTANCE.setStringParameter(paramTypeDefinitionDef, typeDefinitionContainer, "Record_element_name", recordElement.getShortName());
				Container containerTypeParent = typeDefinitionContainerCreation(moduleDef, moduleConf, recordElement.getType());
				ModelManagement.eINSTANCE.setReferenceParameter(paramTypeDefinitionDef, typeDefinitionContainer, "Type_ref", containerTypeParent);
			}
		}
		else if (type instanceof StringType)
		{		
			StringType stringType = (StringType)type;
			// Strings store their maximum character count as Nb_elements, the same parameter
			// arrays use.
			ModelManagement.eINSTANCE.setIntegerParameter(paramTypeDefinitionDef, typeDefinitionContainer, "Nb_elements", stringType.getMaxNumberOfChars());
		}

		// Added only after any nested types, so element types appear in typeList and under the
		// module before their parent.
		this.typeList.add(typeDefinitionContainer);
		return typeDefinitionContainer;

	}
	
	/**
	 * Mode group overload: the type container is named Rte_ModeType_ plus the group's short name
	 * and is cached in the same list as data types.
	 */
	private Container typeDefinitionContainerCreation(ModuleDef moduleDef, ModuleConfiguration moduleConf, ModeDeclarationGroup mdg) {
		
		// Check if type already created
		Iterator iterator = this.typeList.iterator();
		while (iterator.hasNext())
		{
			Container typeContainer = (Container) iterator.next();
			if (typeContainer.getShortName().equals("Rte_ModeType_" + mdg.getShortName()))
				return typeContainer;
		}
		
		// Type does not exist and must be created
		ParamConfContainerDef paramTypeDefinitionDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "Type_definition");
		Container typeDefinitionContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramTypeDefinitionDef, "Rte_ModeType_" + mdg.getShortName());
		ModelManagement.eINSTANCE.setStringParameter(paramTypeDefinitionDef, typeDefinitionContainer, "Type_name",  "Rte_ModeType_" + mdg.getShortName());
		// Mode types are always described as an integer type regardless of the group's modes.
		ModelManagement.eINSTANCE.setStringParameter(paramTypeDefinitionDef, typeDefinitionContainer, "Autosar_type", "IntegerTypeImpl");
		this.typeList.add(typeDefinitionContainer);
		return typeDefinitionContainer;

	}
	
	
	/**
	 * Pairs a port container with a map from names to containers; the map starts empty when an
	 * instance is built.
	 */
	protected class PortDescription
	{
		protected Container portContainer;
		protected Map<String, Container> datasMap;
		
		public PortDescription(Container port)
		{
			this.portContainer = port;
			this.datasMap = new HashMap<String, Container>();
		}
	}


}
