/*
 * Answers queries over the AUTOSAR 3.x models loaded in an Eclipse project and walks composition
 * hierarchies for simulation set-up. Project-wide lookups go through two private helpers: one
 * resolves a single object by its absolute qualified name, and the other collects every object of
 * a type across the project's AUTOSAR 3.x resources. The static helpers take model objects
 * directly: they search configuration definitions and containers, gather and prune composition
 * ports, and map requester ports to provider ports. Several methods fill caller-supplied lists or
 * maps instead of returning new ones, so callers must pass empty collections when they want a
 * fresh result. Input and output signal names are built as component_port_element strings and
 * sorted.
 */
package util.autosar30;

import autosar3x.bswmodule.bswoverview.BswModuleDescription;
import autosar3x.commonstructure.implementation.Implementation;
import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.EcuConfiguration;
import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.ecucdescription.ParameterValue;
import autosar3x.ecucdescription.ReferenceValue;
import autosar3x.ecucparameterdef.ChoiceContainerDef;
import autosar3x.ecucparameterdef.ConfigParameter;
import autosar3x.ecucparameterdef.ConfigReference;
import autosar3x.ecucparameterdef.ContainerDef;
import autosar3x.ecucparameterdef.ModuleDef;
import autosar3x.ecucparameterdef.ParamConfContainerDef;
import autosar3x.genericstructure.commonpatterns.inlinetextmodel.inlines.Xfile;
import autosar3x.genericstructure.infrastructure.autosar.ARPackage;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.swcomponent.components.ApplicationSoftwareComponentType;
import autosar3x.swcomponent.components.AtomicSoftwareComponentType;
import autosar3x.swcomponent.components.ComponentType;
import autosar3x.swcomponent.components.PPortPrototype;
import autosar3x.swcomponent.components.PortPrototype;
import autosar3x.swcomponent.components.RPortPrototype;
import autosar3x.swcomponent.components.SensorActuatorSoftwareComponentType;
import autosar3x.swcomponent.components.ServiceComponentType;
import autosar3x.swcomponent.composition.AssemblyConnectorPrototype;
import autosar3x.swcomponent.composition.ComponentPrototype;
import autosar3x.swcomponent.composition.CompositionType;
import autosar3x.swcomponent.composition.ConnectorPrototype;
import autosar3x.swcomponent.composition.DelegationConnectorPrototype;
import autosar3x.swcomponent.datatype.datatypes.Datatype;
import autosar3x.swcomponent.portinterface.ArgumentPrototype;
import autosar3x.swcomponent.portinterface.DataElementPrototype;
import autosar3x.swcomponent.portinterface.DirectionKind;
import autosar3x.swcomponent.portinterface.ModeDeclarationGroupPrototype;
import autosar3x.swcomponent.portinterface.OperationPrototype;
import autosar3x.swcomponent.swcimplementation.SwcImplementation;
import autosar3x.swcomponent.swcinternalbehavior.InternalBehavior;
import autosar3x.swcomponent.swcinternalbehavior.RunnableEntity;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.DataReadAccess;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.DataReceivePoint;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.DataSendPoint;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.DataWriteAccess;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref.DataReadAccessDataElement;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref.DataReceivePointDataElement;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref.DataSendPointDataElement;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref.DataWriteAccessDataElement;
import autosar3x.swcomponent.swcinternalbehavior.interrunnablecommunication.InterRunnableVariable;
import autosar3x.swcomponent.swcinternalbehavior.portapioptions.PortAPIOption;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.RTEEvent;
import autosar3x.swcomponent.swcinternalbehavior.servercall.ServerCallPoint;
import autosar3x.swcomponent.swcinternalbehavior.servercall.instanceref.ServerCallPointOperation;
import autosar3x.system.swmapping.SwcToEcuMapping;
import autosar3x.system.swmapping.instanceref.SwCompToEcuMappingComponent;
import autosar3x.util.Autosar3xResourceImpl;

import com.geensys.ab.common30.utils.AutosarUtil;
import com.geensys.ab.common30.utils.IdentifiableUtil30;
import com.geensys.ecl.pluglet.scripting.validation.CachingDiagnostician;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.artop.aal.workspace.preferences.AutosarPreferenceUtil;
import org.artop.ecl.emf.util.EcorePlatformUtil;
import org.artop.ecl.emf.validation.markers.ValidationMarkerManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

import util.common.SystemUtil;

/**
 * Stateless query facade over AUTOSAR 3.x project models; its only instance is eINSTANCE.
 */
public class ModelAnalysis {

	/**
	 * Shared instance that callers use; some instance methods call through it rather than through
	 * this.
	 */
	public static final ModelAnalysis eINSTANCE = new ModelAnalysis();
	
	/**
	 * Private so that eINSTANCE stays the only instance.
	 */
	private ModelAnalysis() {		
	}

	/**
	 * Resolves one object by its qualified name and type. It builds a URI fragment from the name
	 * and the simple class name, so "/Pkg/Comp" with ModuleDef becomes "/Pkg/Comp?type=ModuleDef".
	 * It then asks each filtered AUTOSAR 3.x resource of the project, in turn, to resolve that
	 * fragment. The first result that is an instance of cls is returned. Returns null when no
	 * resource yields a match.
	 */
	private <E> E findAutosarObject(IProject prj, Class<E> cls, String absoluteQualifiedName) {
		String fragment = absoluteQualifiedName + "?type=" + cls.getSimpleName();
		// Only resources that match the project's configured AUTOSAR release are searched, and
		// non-3.x resources are skipped below.
		for (Resource res: EcorePlatformUtil.getFilteredResources(prj, AutosarPreferenceUtil.getAutosarRelease(prj))) {
			if (res instanceof Autosar3xResourceImpl) {
				EObject object = res.getEObject(fragment);
				if (cls.isInstance(object)) {
					return cls.cast(object);
				}
			}
		}
		return null;
	}
	
	/**
	 * Collects every object of type cls across all AUTOSAR 3.x resources of the project. Objects
	 * appear in resource order, and within each resource in the containment traversal order. The
	 * unchecked cast relies on the iterator built for cls yielding instances of it. Returns an
	 * empty list when nothing matches.
	 */
	@SuppressWarnings("unchecked")
	private <E extends EObject> List<E> findAutosarObjects(IProject prj, Class<E> cls) {
		List<E> tmp = new ArrayList<E>();
		for (Resource res: EcorePlatformUtil.getFilteredResources(prj, AutosarPreferenceUtil.getAutosarRelease(prj))) {
			if (res instanceof Autosar3xResourceImpl) {
				TreeIterator<EObject> iterator = AutosarUtil.instanceIterator(res.getAllContents(), cls);
				while(iterator.hasNext()){
					tmp.add((E) iterator.next());
				}
			}
		}
		return tmp;
	}
	
	/**
	 * Joins one macro per service component with commas, upper-casing each short name behind an
	 * INCLUDE_ prefix. Services named "Dem" and "NvM" give "INCLUDE_DEM,INCLUDE_NVM". An empty
	 * list gives an empty string.
	 */
	public String getServicesMacros(List<ServiceComponentType> connectedServiceComponents) {
		String bswMacros = "";
		for (ServiceComponentType serviceComponentType : connectedServiceComponents) {
			// The result is still the initial literal only before the first append, so no comma
			// goes before the first macro.
			if(bswMacros != ""){
				bswMacros += ",";
			}
			bswMacros += "INCLUDE_"+serviceComponentType.getShortName().toUpperCase();
		}
		return bswMacros;
	}
	
	public ModuleConfiguration findModuleConfiguration(IProject project, String absoluteQualifiedName) {
		return this.findAutosarObject(project, ModuleConfiguration.class, absoluteQualifiedName);
	}

	public ModuleDef findModuleDefinition(IProject project, String absoluteQualifiedName) {
		return this.findAutosarObject(project, ModuleDef.class, absoluteQualifiedName);
	}

	public BswModuleDescription findModuleDescription(IProject project, String absoluteQualifiedName) {
		return this.findAutosarObject(project, BswModuleDescription.class, absoluteQualifiedName);
	}
	
	public EcuConfiguration findEcuConfiguration(IProject project, String absoluteQualifiedName) {
		return this.findAutosarObject(project, EcuConfiguration.class, absoluteQualifiedName);
	}

	public List<EcuConfiguration> findEcuConfigurations(IProject project) {
		return this.findAutosarObjects(project, EcuConfiguration.class);
	}
	
	public SwcToEcuMapping findSwcToEcuMapping(IProject project, String absoluteQualifiedName) {
		return this.findAutosarObject(project, SwcToEcuMapping.class, absoluteQualifiedName);
	}
	
	public autosar3x.system.System findSystem(IProject project, String absoluteQualifiedName) {
		return this.findAutosarObject(project, autosar3x.system.System.class, absoluteQualifiedName);
	}
	
	public Container findContainer(IProject project, String absoluteQualifiedName) {
		return this.findAutosarObject(project, Container.class, absoluteQualifiedName);
	}
	
	public CompositionType findComposition(IProject project, String absoluteQualifiedName) {
		return this.findAutosarObject(project, CompositionType.class, absoluteQualifiedName);
	}	
	
	public List<CompositionType> findCompositions(IProject project) {
		return this.findAutosarObjects(project, CompositionType.class);
	}	

	public List<ARPackage> findARPackages(IProject project) {
		return this.findAutosarObjects(project, ARPackage.class);
	}
	
	public List<ServiceComponentType> findServiceComponents(IProject project) {
		return this.findAutosarObjects(project, ServiceComponentType.class);
	}
	
	public SensorActuatorSoftwareComponentType findSensorActuatorSoftwareComponentType(IProject project, String absoluteQualifiedName) {
		return this.findAutosarObject(project, SensorActuatorSoftwareComponentType.class, absoluteQualifiedName);
	}	
	
	public ApplicationSoftwareComponentType findApplicationSoftwareComponent(IProject project, String absoluteQualifiedName) {
		return this.findAutosarObject(project, ApplicationSoftwareComponentType.class, absoluteQualifiedName);
	}	

	public List<AtomicSoftwareComponentType> findAtomicSoftwareComponentTypes(IProject project) {
		return this.findAutosarObjects(project, AtomicSoftwareComponentType.class);
	}	
	public List<ComponentType> findComponentTypes(IProject project) {
		return this.findAutosarObjects(project, ComponentType.class);
	}		
	
	public List<SwcToEcuMapping> findSwcToEcuMappings(IProject project) {
		return this.findAutosarObjects(project, SwcToEcuMapping.class);
	}	
	
	public List<InternalBehavior> findInternalBehaviors(IProject project) {
		return this.findAutosarObjects(project, InternalBehavior.class);
	}
	
	public List<Implementation> findImplementations(IProject project) {
		return this.findAutosarObjects(project, Implementation.class);
	}
	
	/**
	 * Returns the first internal behavior whose component is this exact object, compared by
	 * identity and not by name. Each call rescans every behavior in the project, or returns null
	 * when none refers to the component.
	 */
	public InternalBehavior findInternalBehaviorAssociatedToComponent(IProject project, ComponentType component) {
		for (InternalBehavior ib : this.findAutosarObjects(project, InternalBehavior.class)) {
			if (ib.getComponent() == component) {
				return ib;
			}
		}
		return null;
	}	

	/**
	 * Returns the first SWC implementation whose behavior is identical to ib, or null. Like the
	 * behavior lookup, it rescans the project on every call.
	 */
	public SwcImplementation findImplementationAssociatedToInternalBehavior(IProject project, InternalBehavior ib) {
		for (SwcImplementation imp : this.findAutosarObjects(project, SwcImplementation.class)) {
			if (imp.getBehavior() == ib) {
				return imp;
			}
		}
		return null;
	}	

	/**
	 * Chains component to behavior to implementation for the given element. A composition is first
	 * flattened into its non-service atomic component prototypes, nested compositions included. An
	 * atomic component type is resolved directly. Prototypes without an implementation are left
	 * out. Any other kind of identifiable yields an empty list, and two prototypes of the same
	 * type give the same implementation twice.
	 */
	public List<SwcImplementation> getImplementationListForCompositionType(IProject project, Identifiable identifiable) {

		List<SwcImplementation> implementationList = new ArrayList<SwcImplementation>();
		List<ComponentPrototype> componentProtoList = new ArrayList<ComponentPrototype>();
		
		if (identifiable instanceof CompositionType) {
			CompositionType composition = (CompositionType) identifiable;
			eINSTANCE.getAtomicComponentPrototypeList(composition, componentProtoList);
			for (ComponentPrototype component : componentProtoList) {
				InternalBehavior ib = eINSTANCE.findInternalBehaviorAssociatedToComponent(project, component.getType());
				SwcImplementation imp = eINSTANCE.findImplementationAssociatedToInternalBehavior(project, ib);
				if (imp != null) {
					implementationList.add(imp);
				}
			}
		}
		
		if (identifiable instanceof AtomicSoftwareComponentType) {
			AtomicSoftwareComponentType componentType = (AtomicSoftwareComponentType) identifiable;
			InternalBehavior ib = eINSTANCE.findInternalBehaviorAssociatedToComponent(project, componentType);
			SwcImplementation imp = eINSTANCE.findImplementationAssociatedToInternalBehavior(project, ib);
			if (imp != null) {
				implementationList.add(imp);
			}
		}		
		
		return implementationList;
	}
	
	public String getFullyQualifiedName(Identifiable id) {
		return IdentifiableUtil30.getFullyQualifiedName(id);
	}
	
	public List<PortPrototype> findPortPrototypes(IProject project) {
		return this.findAutosarObjects(project, PortPrototype.class);
	}

	public List<PortAPIOption> findPortAPIOptions(IProject project) {
		return this.findAutosarObjects(project, PortAPIOption.class);
	}

	public List<RunnableEntity> findRunnableEntities(IProject project) {
		return this.findAutosarObjects(project, RunnableEntity.class);
	}

	public List<InterRunnableVariable> findIRVs(IProject project) {
		return this.findAutosarObjects(project, InterRunnableVariable.class);
	}

	public List<DataReadAccess> findDataReadAccesses(IProject project) {
		return this.findAutosarObjects(project, DataReadAccess.class);
	}
	
	public List<DataWriteAccess> findDataWriteAccesses(IProject project) {
		return this.findAutosarObjects(project, DataWriteAccess.class);
	}

	public List<DataSendPoint> findDataSendPoints(IProject project) {
		return this.findAutosarObjects(project, DataSendPoint.class);
	}
	
	public List<DataReceivePoint> findDataReceivePoints(IProject project) {
		return this.findAutosarObjects(project, DataReceivePoint.class);
	}
	
	/**
	 * Concatenates the four access kinds in the order receive points, send points, read accesses,
	 * write accesses. Each kind costs its own full project scan.
	 */
	public List<Identifiable> findDataAccessPoints(IProject project) {
		ArrayList<Identifiable> identifiables = new ArrayList<Identifiable>(); 
		identifiables.addAll(this.findDataReceivePoints(project));
		identifiables.addAll(this.findDataSendPoints(project));
		identifiables.addAll(this.findDataReadAccesses(project));
		identifiables.addAll(this.findDataWriteAccesses(project));
		return identifiables;
	}

	public List<Datatype> findDatatypes(IProject project) {
		return this.findAutosarObjects(project, Datatype.class);
	}
	
	public List<DataElementPrototype> findDataElementPrototypes(IProject project) {
		return this.findAutosarObjects(project, DataElementPrototype.class);
	}

	public List<ModeDeclarationGroupPrototype> findModeDeclarationGroupPrototypes(IProject project) {
		return this.findAutosarObjects(project, ModeDeclarationGroupPrototype.class);
	}	
	
	public ARPackage findARPackage(IProject project, String absoluteQualifiedName) {
		return this.findAutosarObject(project, ARPackage.class, absoluteQualifiedName);
	}
	
	/**
	 * Takes the type of each component prototype mapped in the given mapping and keeps the service
	 * component types. The list keeps mapping order and is not de-duplicated, so two mapped
	 * prototypes of one service type add it twice.
	 */
	public List<ServiceComponentType> findConnectedServiceComponents(IProject project, SwcToEcuMapping swcToEcuMapping) {
		List<ServiceComponentType> serviceComponents = new ArrayList<ServiceComponentType>();

		for (SwCompToEcuMappingComponent swCompToEcuMappingComponent : swcToEcuMapping.getComponents()) {
			ComponentPrototype componentPrototype = swCompToEcuMappingComponent.getTargetComponentPrototype();
			ComponentType componentType = componentPrototype.getType();
			if (componentType instanceof ServiceComponentType) {
				serviceComponents.add((ServiceComponentType) componentType);
			}
		}
		return serviceComponents;
	}	

	/**
	 * Linear search of the container definition's parameters for the first one whose short name
	 * equals shortname. Returns null when none matches. shortname must not be null, since equals
	 * is called on it.
	 */
	public static ConfigParameter findConfigParameter(ParamConfContainerDef paramContainerDef, String shortname) {

		ConfigParameter ret = null;
		List<ConfigParameter> parameters = paramContainerDef.getParameters();
		for (ConfigParameter parameterValue : parameters) {
			if (shortname.equals(parameterValue.getShortName())) {
				ret = parameterValue;
				break;
			}
		}
		return ret;
	}

	/**
	 * Same first-match search as findConfigParameter, applied to the container definition's
	 * references.
	 */
	public static ConfigReference findConfigReference(ParamConfContainerDef paramContainerDef, String shortname) {

		ConfigReference ret = null;
		List<ConfigReference> parameters = paramContainerDef.getReferences();
		for (ConfigReference parameterValue : parameters) {
			if (shortname.equals(parameterValue.getShortName())) {
				ret = parameterValue;
				break;
			}
		}
		return ret;
	}	
	
	/**
	 * Depth-first, pre-order search for containers whose definition has the given short name.
	 * Matching containers are appended to resultContainers, which is both filled and returned. A
	 * parent therefore precedes its matching sub-containers. Every container must have a
	 * definition, or getDefinition().getShortName() fails.
	 */
	public static List<Container> findContainersByDefName(List<Container> containers, String shortname, List<Container> resultContainers) {

		for (Container container : containers) {
			if (shortname.equals(container.getDefinition().getShortName())) {
				resultContainers.add(container);
			}
			// Recursion runs for every container, matching or not, so matches nested under
			// non-matching containers are found too.
			resultContainers = findContainersByDefName(container.getSubContainers(), shortname, resultContainers);
		}
		return resultContainers;
	}
	
	/**
	 * Returns only the container's direct parameter values whose definition short name matches;
	 * sub-containers are not searched. Several values may match a multi-valued parameter, hence a
	 * list.
	 */
	public static List<ParameterValue> findParametersByContainer(Container container, String shortname) {

		List<ParameterValue> paramValueList = new ArrayList<ParameterValue>();

		for (ParameterValue parameterValue : container.getParameterValues()) {
			if (shortname.equals(parameterValue.getDefinition().getShortName())) {
				paramValueList.add(parameterValue);
			}
		}
		return paramValueList;
	}	
	
	/**
	 * Looks the name up anywhere in the module definition's container tree. It then returns the
	 * definition only if it is a ParamConfContainerDef. When the name is missing or names another
	 * kind of container, it prints an error to SystemUtil.err and returns null. Callers must
	 * therefore check for null.
	 */
	public static ParamConfContainerDef findParamConfContainerDef(ModuleDef moduleDef, String shortName) {

		ContainerDef containerDef = findContainerDef(moduleDef.getContainers(), shortName);
		ParamConfContainerDef paramConfContainerDef = null;
		if (containerDef instanceof ParamConfContainerDef) {
			paramConfContainerDef = (ParamConfContainerDef) containerDef;

		} else if (containerDef == null) {
			SystemUtil.err.println("Error : Object " + shortName + " does not exist.");

		} else {
			SystemUtil.err.println("Error : Type of object " + shortName);
		}
		return paramConfContainerDef;
	}

	/**
	 * Mirror of findParamConfContainerDef for choice containers, with the same printed errors and
	 * null result when the name is missing or of the wrong kind.
	 */
	public static ChoiceContainerDef findChoiceContainerDef(ModuleDef moduleDef, String shortName) {

		ContainerDef containerDef = findContainerDef(moduleDef.getContainers(), shortName);
		ChoiceContainerDef choiceContainerDef = null;
		if (containerDef instanceof ChoiceContainerDef) {
			choiceContainerDef = (ChoiceContainerDef) containerDef;

		} else if (containerDef == null) {
			SystemUtil.err.println("Error : Object " + shortName + " does not exist.");

		} else {
			SystemUtil.err.println("Error : Type of object " + shortName);
		}
		return choiceContainerDef;
	}

	/**
	 * Depth-first search for the first container definition with the given short name. At each
	 * entry it first compares the entry itself, then recurses into a ParamConfContainerDef's
	 * sub-containers, and then compares the names of a ChoiceContainerDef's choices. Choices are
	 * matched by name only; their own sub-containers are not searched.
	 */
	private static ContainerDef findContainerDef(List<ContainerDef> containers, String shortname) {

		ContainerDef ret = null;
		for (ContainerDef containerDef : containers) {
			if (shortname.equals(containerDef.getShortName())) {
				ret = containerDef;
				break;
			}
			if (containerDef instanceof ParamConfContainerDef) {
				ContainerDef cdef = findContainerDef(((ParamConfContainerDef) containerDef).getSubContainers(), shortname);
				if (cdef != null) {
					ret = cdef;
					break;
				}
			}
			if (containerDef instanceof ChoiceContainerDef) {
				for (ParamConfContainerDef choice : ((ChoiceContainerDef) containerDef).getChoices()) {
					if (shortname.equals(choice.getShortName())) {
						return choice;
					}
				}
			}
		}
		return ret;
	}
		
	/**
	 * Computes the ports a simulation must drive or observe. It collects every port of the
	 * composition tree, then strips those wired up internally. The order is required, because the
	 * pruning step only removes entries that the collection step put in the lists. The caller's
	 * lists end up holding the remaining provided and required ports.
	 */
	public static void getInOutForSimulation(CompositionType composition, List<PPortPrototype> pPortProtoList, List<RPortPrototype> rPortProtoList) {
		getAllSWCPorts(composition, pPortProtoList, rPortProtoList);
		
		// Remove the SWC port prototypes that are connected inside the composition
		getAllNotConnectedSWCPorts(composition, pPortProtoList, rPortProtoList);
	}

	/**
	 * Removes connected ports from the lists, level by level and parents before children. An
	 * assembly connector removes both its provider and requester ports. A delegation connector
	 * removes its inner port only when its outer port is no longer in the list. That holds once an
	 * assembly connector at an enclosing level removed the outer port, and it is why the parent's
	 * connectors must be processed before recursing.
	 */
	private static void getAllNotConnectedSWCPorts(CompositionType compo, List<PPortPrototype> pPortProtoList, List<RPortPrototype> rPortProtoList) {
		List<ConnectorPrototype> connectors = compo.getConnectors();
		List<ComponentPrototype> components = compo.getComponents();

		for (ConnectorPrototype connector : connectors) {
			if (connector instanceof AssemblyConnectorPrototype) {
				AssemblyConnectorPrototype assemblyConnector = (AssemblyConnectorPrototype) connector;
				if (pPortProtoList.contains(assemblyConnector.getProvider().getPPortPrototype())) {
					pPortProtoList.remove(assemblyConnector.getProvider().getPPortPrototype());
				}
				if (rPortProtoList.contains(assemblyConnector.getRequester().getRPortPrototype())) {
					rPortProtoList.remove(assemblyConnector.getRequester().getRPortPrototype());
				}
			}
			if (connector instanceof DelegationConnectorPrototype) {
				DelegationConnectorPrototype delegationConnector = (DelegationConnectorPrototype) connector;
				if (pPortProtoList.contains(delegationConnector.getInnerPort().getPortPrototype())) {
					// Keeps an inner port whose outer composition port is still unconnected, so
					// the signal stays visible as a boundary port of the tree.
					if (!pPortProtoList.contains(delegationConnector.getOuterPort())) {
						pPortProtoList.remove(delegationConnector.getInnerPort().getPortPrototype());
					}
				}
				if (rPortProtoList.contains(delegationConnector.getInnerPort().getPortPrototype())) {
					if (!rPortProtoList.contains(delegationConnector.getOuterPort())) {
						rPortProtoList.remove(delegationConnector.getInnerPort().getPortPrototype());
					}
				}				
			}
		}
		for (ComponentPrototype component : components) {
			ComponentType type = component.getType();
			if (type instanceof CompositionType) {
				CompositionType compositionChild = (CompositionType) type;
				getAllNotConnectedSWCPorts(compositionChild, pPortProtoList, rPortProtoList);
			}
		}
	} 
	
	/**
	 * Fills a requester-to-provider map, plus the reverse map, across the composition tree.
	 * Assembly connectors add entries in both maps. A delegation connector copies the enclosing
	 * level's mapping to its inner port. For example, if Top wires A.P to B.R by assembly and B
	 * delegates B.R to inner X.R, then X.R maps to A.P. This works only because parent levels are
	 * visited before their children.
	 */
	public static void getProvPortFromReqPort(CompositionType compo, Map<RPortPrototype, PPortPrototype> mapPortReq2Prov, Map<PPortPrototype, RPortPrototype> mapPortProv2Req) {

		List<ConnectorPrototype> connectors = compo.getConnectors();
		List<ComponentPrototype> components = compo.getComponents();

		for (ConnectorPrototype connector : connectors) {
			if (connector instanceof AssemblyConnectorPrototype) {
				AssemblyConnectorPrototype assemblyConnector = (AssemblyConnectorPrototype) connector;
				mapPortReq2Prov.put(assemblyConnector.getRequester().getRPortPrototype(), assemblyConnector.getProvider().getPPortPrototype());
				mapPortProv2Req.put(assemblyConnector.getProvider().getPPortPrototype(), assemblyConnector.getRequester().getRPortPrototype());
			}
			if (connector instanceof DelegationConnectorPrototype) {
				DelegationConnectorPrototype delegationConnector = (DelegationConnectorPrototype) connector;
				PortPrototype innerPort = delegationConnector.getInnerPort().getPortPrototype();
				PortPrototype outerPort = delegationConnector.getOuterPort();
				PPortPrototype pPort = null;
				RPortPrototype rPort = null;
				// An outer R port delegates to an inner R port, so the inner port inherits the
				// provider already recorded for the outer one.
				if (outerPort instanceof RPortPrototype) {
					rPort = (RPortPrototype) innerPort;
					pPort = mapPortReq2Prov.get((RPortPrototype) outerPort);
				}
				// An outer P port delegates to an inner P port. The requester wired to the outer
				// port is found in the reverse map and then recorded against the inner provider.
				if (outerPort instanceof PPortPrototype) {
					pPort = (PPortPrototype) innerPort;
					rPort = mapPortProv2Req.get((PPortPrototype) outerPort);
				}
				// The lookups above return null when the outer port has no entry, and null is
				// stored as well.
				mapPortReq2Prov.put(rPort, pPort);
			}
		}
		for (ComponentPrototype component : components) {
			ComponentType type = component.getType();
			if (type instanceof CompositionType) {
				CompositionType compositionChild = (CompositionType) type;
				getProvPortFromReqPort(compositionChild, mapPortReq2Prov, mapPortProv2Req);
			}
		}
	}
	
	/**
	 * Appends ports to the caller's lists without de-duplication. It adds the composition's own
	 * ports, and for each component prototype either recurses into a nested composition or adds
	 * the ports of an atomic component type. A type used by several prototypes contributes its
	 * ports once per prototype.
	 */
	private static void getAllSWCPorts(CompositionType compo, List<PPortPrototype> pPortProtoList, List<RPortPrototype> rPortProtoList) {

		List<ComponentPrototype> components = compo.getComponents();

		for (PortPrototype portPrototype : compo.getPorts()) {
			if (portPrototype instanceof PPortPrototype) {
				pPortProtoList.add((PPortPrototype) portPrototype);
			}
			if (portPrototype instanceof RPortPrototype) {
				rPortProtoList.add((RPortPrototype) portPrototype);
			}
		}
		
		for (ComponentPrototype component : components) {
			ComponentType type = component.getType();
			if (type instanceof CompositionType) {
				CompositionType compositionChild = (CompositionType) type;
				getAllSWCPorts(compositionChild, pPortProtoList, rPortProtoList);
			}
			if (type instanceof AtomicSoftwareComponentType) {
				for (PortPrototype portPrototype : type.getPorts()) {
					if (portPrototype instanceof PPortPrototype) {
						pPortProtoList.add((PPortPrototype) portPrototype);
					}
					if (portPrototype instanceof RPortPrototype) {
						rPortProtoList.add((RPortPrototype) portPrototype);
					}
				}
			}
		}
	} 	
	
	/**
	 * Returns the events of the behavior whose started runnable has the given short name. Each
	 * event must have a start-on-event runnable, since its short name is read unguarded.
	 */
	public static List<RTEEvent> findRTEEventsAssociatedToRunnable(InternalBehavior intbeh, String shortName) {
		List<RTEEvent> event = new ArrayList<RTEEvent>();
		for (RTEEvent rteEvent : intbeh.getEvents()) {
			if (shortName.equals(rteEvent.getStartOnEvent().getShortName())) {
				event.add(rteEvent);
			}
		}
		return event;
	}

	/**
	 * Builds the sorted, de-duplicated names of values flowing into runnables, each formatted as
	 * componentType_port_element. Read accesses and receive points add the data element. For
	 * receive points, the first addition also adds a _Return_code entry. Server calls add each OUT
	 * or INOUT argument as operation_argument, plus a single operation return code. Send points
	 * add only their return code.
	 */
	public List<String> findInputs(IProject project) {
	
		List<String> elements = new ArrayList<String>();
		
		for (InternalBehavior internalBehavior : this.findInternalBehaviors(project)) {
			for (RunnableEntity runnable : internalBehavior.getRunnables()) {
				
				for (DataReadAccess dra: runnable.getDataReadAccess()) {
					DataReadAccessDataElement dataElement = dra.getDataElement();
					String ct = dataElement.getRPortPrototype().getComponentType().getShortName();
					String pp = dataElement.getRPortPrototype().getShortName();
					String de = dataElement.getDataElementPrototype().getShortName();
					// Example: component type "Ctrl", port "Speed" and element "Value" give
					// "Ctrl_Speed_Value".
					String name = ct+"_"+pp+"_"+de;
					if (!elements.contains(name)) {
						elements.add(name);
					}
				}
				
				for (DataReceivePoint drp: runnable.getDataReceivePoints()) {
					DataReceivePointDataElement dataElement = drp.getDataElement();
					String ct = dataElement.getRPortPrototype().getComponentType().getShortName();
					String pp = dataElement.getRPortPrototype().getShortName();
					String de = dataElement.getDataElementPrototype().getShortName();
					String name = ct+"_"+pp+"_"+de;
					if (!elements.contains(name)) {
						elements.add(name);
						elements.add(name + "_Return_code");
					}
				}
				
				for (ServerCallPoint scp: runnable.getServerCallPoints()) {
					for (ServerCallPointOperation scpo: scp.getOperations()) {
						String ct = scpo.getRPortPrototype().getComponentType().getShortName();
						String pp = scpo.getRPortPrototype().getShortName();
						OperationPrototype op = scpo.getOperationPrototype();
						for (ArgumentPrototype arg: op.getArguments()) {
							if (DirectionKind.OUT.equals(arg.getDirection()) || DirectionKind.INOUT.equals(arg.getDirection())) {
								String de = op.getShortName()+"_"+arg.getShortName();
								String name = ct+"_"+pp+"_"+de;
								if (!elements.contains(name)) {
									elements.add(name);
								}
							}
						}
						// One return-code entry per called operation, even when several call
						// points use it.
						String name = ct+"_"+pp+"_"+op.getShortName()+"_Return_code";
						if (!elements.contains(name)) {
							elements.add(name);
						}
					}
				}
				
				// A send point feeds a status back to the runnable, so it contributes only its
				// return code here, while its data goes to findOutputs.
				for (DataSendPoint dsp: runnable.getDataSendPoints()) {
					DataSendPointDataElement dataElement = dsp.getDataElement();
					String ct = dataElement.getPPortPrototype().getComponentType().getShortName();
					String pp = dataElement.getPPortPrototype().getShortName();
					String de = dataElement.getDataElementPrototype().getShortName();
					String name = ct+"_"+pp+"_"+de;
					if (!elements.contains(name+"_Return_code")) {
						elements.add(name+"_Return_code");
					}
				}
			}
		}
		// Sorting makes the order independent of model traversal order.
		Collections.sort(elements);
		return elements;
	}
	
	/**
	 * Counterpart of findInputs for values leaving runnables. Send points and write accesses add
	 * componentType_port_element. Server calls add each IN or INOUT argument as
	 * componentType_port_operation_argument. The names are de-duplicated and sorted, and no
	 * return-code entries are produced here.
	 */
	public List<String> findOutputs(IProject project) {
		List<String> elements = new ArrayList<String>();
		
		List<InternalBehavior> internalBehaviors = this.findInternalBehaviors(project);
		for (InternalBehavior internalBehavior : internalBehaviors) {
			for (RunnableEntity runnable : internalBehavior.getRunnables()) {
				
				for (DataSendPoint dsp: runnable.getDataSendPoints()) {
					DataSendPointDataElement dataElement = dsp.getDataElement();
					String ct = dataElement.getPPortPrototype().getComponentType().getShortName();
					String pp = dataElement.getPPortPrototype().getShortName();
					String de = dataElement.getDataElementPrototype().getShortName();
					String name = ct+"_"+pp+"_"+de;
					if (!elements.contains(name)) {
						elements.add(name);
					}
				}

				for (DataWriteAccess dwa: runnable.getDataWriteAccess()) {
					DataWriteAccessDataElement dataElement = dwa.getDataElement();
					String ct = dataElement.getPPortPrototype().getComponentType().getShortName();
					String pp = dataElement.getPPortPrototype().getShortName();
					String de = dataElement.getDataElementPrototype().getShortName();
					String name = ct+"_"+pp+"_"+de;
					if (!elements.contains(name)) {
						elements.add(name);
					}
				}
				
				for (ServerCallPoint scp: runnable.getServerCallPoints()) {
					for (ServerCallPointOperation scpo: scp.getOperations()) {
						String ct = scpo.getRPortPrototype().getComponentType().getShortName();
						String pp = scpo.getRPortPrototype().getShortName();
						OperationPrototype op = scpo.getOperationPrototype();
						for (ArgumentPrototype arg: op.getArguments()) {
							if (DirectionKind.IN.equals(arg.getDirection()) || DirectionKind.INOUT.equals(arg.getDirection())) {
								String de = op.getShortName()+"_"+arg.getShortName();
								String name = ct+"_"+pp+"_"+de;
								if (!elements.contains(name)) {
									elements.add(name);
								}
							}
						}
					}
				}
			}
		}
		Collections.sort(elements);
		return elements;
	}
	
	/**
	 * Appends to componentProtoList every atomic component prototype that is not a service
	 * component, at any depth of the composition tree. Nested compositions are searched
	 * recursively but are not themselves added.
	 */
	public void getAtomicComponentPrototypeList(CompositionType composition, List<ComponentPrototype> componentProtoList) {

		List<ComponentPrototype> components = composition.getComponents();

		for (ComponentPrototype component : components) {
			ComponentType type = component.getType();
			if (type instanceof AtomicSoftwareComponentType && !(type instanceof ServiceComponentType)) {
				componentProtoList.add(component);
			}
			if (type instanceof CompositionType) {
				CompositionType compositionChild = (CompositionType) type;
				getAtomicComponentPrototypeList(compositionChild, componentProtoList);
			}
		}
	} 	
	
	/**
	 * Appends the type of every service component prototype in the tree. A service type used by
	 * several prototypes is added once per prototype.
	 */
	public static void getServiceComponentTypeList(CompositionType composition, List<ServiceComponentType> componentTypeList) {

		List<ComponentPrototype> components = composition.getComponents();

		for (ComponentPrototype component : components) {

			ComponentType type = component.getType();
			if (type instanceof ServiceComponentType) {
				componentTypeList.add((ServiceComponentType) type);
			}

			if (type instanceof CompositionType) {
				CompositionType compositionChild = (CompositionType) type;
				getServiceComponentTypeList(compositionChild, componentTypeList);
			}
		}
	} 	
	
	/**
	 * Returns the behavior's runnable list as obtained from the model; no copy is made here. The
	 * implementation must have a behavior, or the call fails.
	 */
	public List<RunnableEntity> getAllRunnables(SwcImplementation implementation) {
		InternalBehavior behavior = implementation.getBehavior();
		return behavior.getRunnables();
	}

	/**
	 * Reads the runnable entity that an Xfile refers to through a reference value stored in its
	 * extensions map under a fixed key. Returns null when the entry is missing, is not a reference
	 * value, or refers to something other than a runnable entity.
	 */
	public RunnableEntity getRunnableEntity(Xfile xfile) {
		Map<String, Object> extensions = xfile.getExtensions();
		Object reRef = extensions.get("com.geensys.ab.asim.RunnableEntityRef");
		if (reRef instanceof ReferenceValue) {
			ReferenceValue ref = (ReferenceValue) reRef;
			Identifiable ident = ref.getValue();
			if (ident instanceof RunnableEntity) {
				RunnableEntity r = (RunnableEntity) ident;
				return r;
			}
		}
		return null;
	}	

	/**
	 * Validates every AR package in the project and refreshes its validation markers. It returns
	 * false when any package's diagnostic has error severity. The loop does not stop at the first
	 * error, so markers get updated for all packages. The diagnostician is disposed in finally,
	 * even when validation throws.
	 */
	public boolean validateProject(IProject project) {
		// Create the model validator
		CachingDiagnostician diagnostician = new CachingDiagnostician().enableCache();
		try {
			List<ARPackage> arPackages = eINSTANCE.findARPackages(project);
			boolean modelIsOk = true;
			
			for (ARPackage arPackage: arPackages) {
				// Validate the model
				Diagnostic diagnostic = diagnostician.validate(arPackage, 2);
				// Handle validation markers on resource
				ValidationMarkerManager.getInstance().handleDiagnostic(diagnostic, 2);
				// Any error marks the model as invalid
				if(diagnostic.getSeverity() == Diagnostic.ERROR) {
					modelIsOk = false;
				}
			}
			return modelIsOk;
		} finally {
			diagnostician.dispose();
		}
	}	

	/**
	 * Lists the given composition first, then each nested composition type depth-first. The
	 * contains check only sees the list built in the current call, so a type reached through
	 * separate branches can appear more than once.
	 */
	public List<CompositionType> findCompositionTypes(CompositionType compositionType) {
		
		List<CompositionType> compositionTypeList = new ArrayList<CompositionType>();
		
		compositionTypeList.add(compositionType);
		
		for (ComponentPrototype componentPrototype : compositionType.getComponents()) {
			ComponentType type = componentPrototype.getType();
			if (type instanceof CompositionType && !compositionTypeList.contains(type)) {
				compositionTypeList.addAll(findCompositionTypes((CompositionType) type));
			}
		}
		return compositionTypeList;
	}
	
	/**
	 * Collects the type of every atomic component prototype in the composition and all its nested
	 * compositions, service components included. A type appears once per prototype that uses it.
	 */
	public List<AtomicSoftwareComponentType> findAtomicComponentTypes(CompositionType compositionType) {
		
		List<CompositionType> compositionTypeList = findCompositionTypes(compositionType);
		
		if (compositionTypeList == null) {
			return null;
		}

		List<AtomicSoftwareComponentType> atomicSoftwareComponentList = new ArrayList<AtomicSoftwareComponentType>();
		
		for (CompositionType compo : compositionTypeList) {
			for (ComponentPrototype cp : compo.getComponents()) {
				ComponentType ct = cp.getType();
				if (ct instanceof AtomicSoftwareComponentType) {
					atomicSoftwareComponentList.add((AtomicSoftwareComponentType) ct);
				}
			}
		}
		
		return atomicSoftwareComponentList;
	}
	
	/**
	 * Resolves any identifiable by qualified name, using the type fragment "?type=Identifiable".
	 * Returns its UUID, or null when the object is not found.
	 */
	public String getUuid(IProject project, String absoluteQualifiedName) {
		Identifiable ident = eINSTANCE.findAutosarObject(project, Identifiable.class, absoluteQualifiedName);
		
		if (ident != null) {
			return ident.getUuid();
		}
		
		return null;
	}	
}
