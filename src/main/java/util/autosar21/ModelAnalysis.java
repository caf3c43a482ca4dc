/*
 * Reads AUTOSAR 2.1 models loaded in an Eclipse project and derives objects, lists and signal
 * names from them. Most lookups go through two private helpers. One resolves a qualified name
 * tagged with a type name against each AUTOSAR 2.1 resource of the project. The other collects
 * every instance of a class across those resources; the public find methods are thin wrappers over
 * them. Static helpers search ECU configuration containers and definitions by short name, and
 * recursive walkers descend composition hierarchies to collect ports, prototypes, connector maps
 * and component types. The class holds no fields, its constructor is private, and callers reach
 * the instance methods through the shared eINSTANCE.
 */
package util.autosar21;

import autosar21.bswmodule.BswModuleDescription;
import autosar21.ecucdescription.Container;
import autosar21.ecucdescription.EcuConfiguration;
import autosar21.ecucdescription.ModuleConfiguration;
import autosar21.ecucdescription.ParameterValue;
import autosar21.ecucdescription.ReferenceValue;
import autosar21.ecucparameterdef.ChoiceContainerDef;
import autosar21.ecucparameterdef.ConfigParameter;
import autosar21.ecucparameterdef.ConfigReference;
import autosar21.ecucparameterdef.ContainerDef;
import autosar21.ecucparameterdef.ModuleDef;
import autosar21.ecucparameterdef.ParamConfContainerDef;
import autosar21.genericstructure.commonpatterns.inlinetextmodel.inlines.Xfile;
import autosar21.genericstructure.infrastructure.autosar.ARPackage;
import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.components.AtomicSoftwareComponentType;
import autosar21.swcomponent.components.ComponentType;
import autosar21.swcomponent.components.PPortPrototype;
import autosar21.swcomponent.components.PortPrototype;
import autosar21.swcomponent.components.RPortPrototype;
import autosar21.swcomponent.components.SensorActuatorSoftwareComponentType;
import autosar21.swcomponent.components.ServiceComponentType;
import autosar21.swcomponent.composition.AssemblyConnectorPrototype;
import autosar21.swcomponent.composition.ComponentPrototype;
import autosar21.swcomponent.composition.CompositionType;
import autosar21.swcomponent.composition.ConnectorPrototype;
import autosar21.swcomponent.composition.DelegationConnectorPrototype;
import autosar21.swcomponent.datatype.datatypes.Datatype;
import autosar21.swcomponent.implementation.Implementation;
import autosar21.swcomponent.internalbehavior.InternalBehavior;
import autosar21.swcomponent.internalbehavior.RunnableEntity;
import autosar21.swcomponent.internalbehavior.dataelements.DataReadAccess;
import autosar21.swcomponent.internalbehavior.dataelements.DataReceivePoint;
import autosar21.swcomponent.internalbehavior.dataelements.DataSendPoint;
import autosar21.swcomponent.internalbehavior.dataelements.DataWriteAccess;
import autosar21.swcomponent.internalbehavior.dataelements.instanceref.DataReadAccessDataElement;
import autosar21.swcomponent.internalbehavior.dataelements.instanceref.DataReceivePointDataElement;
import autosar21.swcomponent.internalbehavior.dataelements.instanceref.DataSendPointDataElement;
import autosar21.swcomponent.internalbehavior.dataelements.instanceref.DataWriteAccessDataElement;
import autosar21.swcomponent.internalbehavior.interrunnablecommunication.InterRunnableVariable;
import autosar21.swcomponent.internalbehavior.portapioptions.PortAPIOption;
import autosar21.swcomponent.internalbehavior.rteevents.RTEEvent;
import autosar21.swcomponent.internalbehavior.servercall.ServerCallPoint;
import autosar21.swcomponent.internalbehavior.servercall.instanceref.ServerCallPointOperation;
import autosar21.swcomponent.portinterface.ArgumentPrototype;
import autosar21.swcomponent.portinterface.DataElementPrototype;
import autosar21.swcomponent.portinterface.DirectionKind;
import autosar21.swcomponent.portinterface.ModeDeclarationGroupPrototype;
import autosar21.swcomponent.portinterface.OperationPrototype;
import autosar21.system.swmapping.SwCompToEcuMapping;
import autosar21.system.swmapping.instanceref.SwCompToEcuMappingComponent;
import autosar21.util.Autosar21ResourceImpl;

import com.geensys.ab.common21.utils.AutosarUtil;
import com.geensys.ab.common21.utils.IdentifiableUtil21;
import com.geensys.ecl.pluglet.scripting.validation.CachingDiagnostician;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.artop.aal.workspace.preferences.AutosarPreferenceUtil;
import org.artop.ecl.emf.util.EcorePlatformUtil;
import org.artop.ecl.emf.validation.markers.ValidationMarkerManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

import util.common.SystemUtil;

public class ModelAnalysis {

	/**
	 * Single shared instance; the instance methods hold no state, so every caller can use it.
	 */
	public static final  ModelAnalysis eINSTANCE= new ModelAnalysis();
	
	private ModelAnalysis() { }

    /**
     * Returns the first object, in resource order, that resolves from the fragment and is an
     * instance of cls, or null when no AUTOSAR 2.1 resource of the project yields one. Only
     * resources filtered by the project's configured AUTOSAR release are asked, and each resource
     * is asked in turn until one gives a matching object.
     */
    private <E extends Object> E findAutosarObject(IProject prj, Class<E> cls, String absoluteQualifiedName){
    
    	// The fragment joins the qualified name with the simple class name, e.g. "/Pkg/Comp" with
    	// ModuleDef gives "/Pkg/Comp?type=ModuleDef".
    	final String fragment = absoluteQualifiedName + "?type=" + cls.getSimpleName(); 
    	
    	for (Resource res : EcorePlatformUtil.getFilteredResources(prj, AutosarPreferenceUtil.getAutosarRelease(prj))) {
    		if (res instanceof Autosar21ResourceImpl) {
    			EObject object = res.getEObject(fragment);
    			// isInstance is false for null, so a fragment that does not resolve in this
    			// resource simply moves the search on to the next one.
    			if (cls.isInstance(object)) {
    				@SuppressWarnings("unchecked")
    				E tmp = (E)object;
    				return tmp;
    			}
    		}
    	}
    	return null;
    }
    
    /**
     * Gathers every instance of cls from the contents of all AUTOSAR 2.1 resources of the project,
     * in resource order and with no duplicate check; the list is empty when nothing matches. Each
     * call walks all resources again, so callers that loop over it repeat the full scan.
     */
    private <E extends EObject> List<E> findAutosarObjects(IProject prj, Class<E> cls){
    	
    	List<E> tmp = new ArrayList<E>();
    	
       	for (Resource res :  EcorePlatformUtil.getFilteredResources(prj, AutosarPreferenceUtil.getAutosarRelease(prj))) {
    		if (res instanceof Autosar21ResourceImpl) {
    	        TreeIterator<Object> iterator = AutosarUtil.instanceIterator(res.getAllContents(), cls );
    	        
                while (iterator.hasNext()) {
                    // The iterator is filtered by class, and its items are cast to E as they are
                    // added.
                    tmp.add((E) iterator.next());
                }
    		}
    	}
    	   	
    	return tmp;
    }
    
    /**
     * Builds a comma-separated list with one "INCLUDE_" entry per service component, using the
     * upper-cased short name, e.g. NvM and Dem give "INCLUDE_NVM,INCLUDE_DEM". An empty list gives
     * "".
     */
    public String getServicesMacros(List<ServiceComponentType> connectedServiceComponents){
    	    	
    	String bswMacros = "";
    	
    	for(ServiceComponentType serviceComponentType : connectedServiceComponents){
    		// Compute the list of BSW services
			if(bswMacros != "") {
				// A comma goes before every name except the first one.
				bswMacros = bswMacros + ",";
			}
    		bswMacros = bswMacros + "INCLUDE_" + serviceComponentType.getShortName().toUpperCase();
    	}
    	
    	return bswMacros;
    	
    }
    
    /**
     * The single-object finders below resolve through findAutosarObject and return null when no
     * resource holds a matching element of that type.
     */
    public ModuleConfiguration findModuleConfiguration(IProject project, String absoluteQualifiedName){
    	return findAutosarObject(project, ModuleConfiguration.class, absoluteQualifiedName);
    }
    
    public ModuleDef findModuleDefinition(IProject project, String absoluteQualifiedName){
    	return findAutosarObject(project, ModuleDef.class, absoluteQualifiedName);
    }

	public BswModuleDescription findModuleDescription(IProject project, String absoluteQualifiedName){
		return findAutosarObject(project, BswModuleDescription.class, absoluteQualifiedName);   	
	}
    
    
    public EcuConfiguration findEcuConfiguration(IProject project, String absoluteQualifiedName){
    	return findAutosarObject(project, EcuConfiguration.class, absoluteQualifiedName);   	
    }
    
    /**
     * The list finders below return every instance in the project through findAutosarObjects,
     * empty when there is none.
     */
    public List<EcuConfiguration> findEcuConfigurations(IProject project){
    	return findAutosarObjects(project, EcuConfiguration.class);
    }
    
    public SwCompToEcuMapping findSwCompToEcuMapping(IProject project, String absoluteQualifiedName){
    	return findAutosarObject(project, SwCompToEcuMapping.class, absoluteQualifiedName);   	
    }
    
    public autosar21.system.System findSystem(IProject project, String absoluteQualifiedName){
    	return findAutosarObject(project, autosar21.system.System.class, absoluteQualifiedName);   	
    }
    
    public Container findContainer(IProject project, String absoluteQualifiedName){
    	return findAutosarObject(project, Container.class, absoluteQualifiedName);
    }
    
    public CompositionType findComposition(IProject project, String absoluteQualifiedName){
    	return findAutosarObject(project, CompositionType.class, absoluteQualifiedName);   	
    }
    
    public List<CompositionType> findCompositions(IProject project){
    	return findAutosarObjects(project, CompositionType.class);
    }
    
    public List<ARPackage> findARPackages(IProject project){
    	return findAutosarObjects(project, ARPackage.class);
    }

	public List<ServiceComponentType> findServiceComponents(IProject project){
    	return findAutosarObjects(project, ServiceComponentType.class);
    }

	
	
	public SensorActuatorSoftwareComponentType findSensorActuatorSoftwareComponentType(IProject project, String absoluteQualifiedName){
    	return findAutosarObject(project, SensorActuatorSoftwareComponentType.class, absoluteQualifiedName);   	
    }

	 
    
    public AtomicSoftwareComponentType findAtomicSoftwareComponentType(IProject project, String absoluteQualifiedName){
    	return findAutosarObject(project, AtomicSoftwareComponentType.class, absoluteQualifiedName);   	
    }
    
    public List<AtomicSoftwareComponentType> findAtomicSoftwareComponentTypes(IProject project){
    	return findAutosarObjects(project, AtomicSoftwareComponentType.class);
    }
    
    public List<ComponentType >findComponentTypes(IProject project){
    	return findAutosarObjects(project, ComponentType.class);
    }	
    
    public List<SwCompToEcuMapping> findSwCompToEcuMappings(IProject project){
    	return findAutosarObjects(project, SwCompToEcuMapping.class);
    }
    
    public List<InternalBehavior> findInternalBehaviors(IProject project){
    	return findAutosarObjects(project, InternalBehavior.class);
    }
    
    public List<Implementation> findImplementations(IProject project){
    	return findAutosarObjects(project, Implementation.class);
    }
    
   	/**
   	 * Scans every InternalBehavior in the project and returns the first one whose component is
   	 * this exact object (identity, not equality), or null. Each call rescans all resources.
   	 */
   	public InternalBehavior findInternalBehaviorAssociatedToComponent (IProject project, ComponentType component) {
			
		List<InternalBehavior> internalBehaviours = findAutosarObjects(project, InternalBehavior.class);
		
		for (InternalBehavior inbh : internalBehaviours){
			if (inbh.getComponent() == component){
				return inbh;
			}
		}
		return null;
	}
	
	/**
	 * Returns the first Implementation in the project whose behavior is this exact
	 * InternalBehavior object, or null when none points to it.
	 */
	public Implementation findImplementationAssociatedToInternalBehavior (IProject project, InternalBehavior intBeh) {
		
		List<Implementation> implementations = findAutosarObjects(project, Implementation.class);
		
		for (Implementation imp : implementations){
			if (imp.getBehavior() == intBeh){
				return imp;
			}
		}
		return null;
	}
	
	/**
	 * Returns a list on all Implementations for a given composition type node.
	 * Performs a recursive search in the hierarchy.
	 * @param project : project to parse
	 * @param identifiable : root node (composition or atomic)
	 * @return list of implementations, empty list if no implementation found.
	 */
	public List<Implementation> getImplementationListForCompositionType(IProject project, Identifiable identifiable) {
		List<Implementation> implementationList = new ArrayList<Implementation>();
		InternalBehavior			intBehCurrent	 = null;
		Implementation				impCurrent		 = null;
		ComponentType				compCurrent		 = null;
		
		List<ComponentPrototype> componentProtoList = new ArrayList<ComponentPrototype>();
		
				
		
		// For a composition, each atomic non-service prototype found at any depth is resolved to
		// its behavior and then to its implementation. Prototypes without an implementation are
		// skipped. A type used by several prototypes adds its implementation once per prototype.
		if (identifiable instanceof CompositionType) {
			CompositionType composition = (CompositionType) identifiable;
			eINSTANCE.getAtomicComponentPrototypeList(composition, componentProtoList);
			for (ComponentPrototype component : componentProtoList) {

				compCurrent = component.getType();
				intBehCurrent = eINSTANCE.findInternalBehaviorAssociatedToComponent(project, compCurrent);
				impCurrent = eINSTANCE.findImplementationAssociatedToInternalBehavior(project, intBehCurrent);
				if (impCurrent != null) {
					implementationList.add(impCurrent);
				}
			}
		}
		// An atomic root is resolved directly. A root that is neither a composition nor an atomic
		// type leaves the list empty.
		if (identifiable instanceof AtomicSoftwareComponentType) {
			AtomicSoftwareComponentType componentType = (AtomicSoftwareComponentType) identifiable;
			intBehCurrent = eINSTANCE.findInternalBehaviorAssociatedToComponent(project, componentType);
			impCurrent = eINSTANCE.findImplementationAssociatedToInternalBehavior(project, intBehCurrent);
			if (impCurrent != null) {
				implementationList.add(impCurrent);
			}
		}
		return implementationList;
	}
	
	/**
	 * Delegates to the shared naming helper so names match those used by the rest of the tooling.
	 */
	public String getFullyQualifiedName(Identifiable id) {
		return IdentifiableUtil21.getFullyQualifiedName(id);
	}
	
    public List<PortPrototype> findPortPrototypes(IProject project){
    	return findAutosarObjects(project, PortPrototype.class);
    }
    
    public List<PortAPIOption> findPortAPIOptions(IProject project){
    	return findAutosarObjects(project, PortAPIOption.class);
    }
    
    public List<RunnableEntity> findRunnableEntities(IProject project){
    	return findAutosarObjects(project, RunnableEntity.class);
    }
    
    public List<InterRunnableVariable> findIRVs(IProject project){
    	return findAutosarObjects(project, InterRunnableVariable.class);
    }
    
    public List<DataReadAccess> findDataReadAccesses(IProject project){ 
    	return findAutosarObjects(project, DataReadAccess.class);
    }
    
    public List<DataWriteAccess> findDataWriteAccesses(IProject project){
    	return findAutosarObjects(project, DataWriteAccess.class);
    }
    
    public List<DataSendPoint> findDataSendPoints(IProject project){
    	return findAutosarObjects(project, DataSendPoint.class);
    }
    
    public List<DataReceivePoint> findDataReceivePoints(IProject project){
    	return findAutosarObjects(project, DataReceivePoint.class);
    }
    
    /**
     * Concatenates receive points, send points, read accesses and write accesses in that order.
     * This takes four separate full scans of the project.
     */
    public List<Identifiable> findDataAccessPoints(IProject project){
    	ArrayList<Identifiable> identifiables= new ArrayList<Identifiable>();
    	
    	identifiables.addAll(findDataReceivePoints(project));
    	identifiables.addAll(findDataSendPoints(project));
    	identifiables.addAll(findDataReadAccesses(project));
    	identifiables.addAll(findDataWriteAccesses(project));
    
    	return identifiables;    	
    }
    
    public  List<Datatype> findDatatypes(IProject project){
    	return findAutosarObjects(project, Datatype.class);
    }
    
    public  List<DataElementPrototype> findDataElementPrototypes(IProject project){
    	return findAutosarObjects(project, DataElementPrototype.class);
    }
    
    public List<ModeDeclarationGroupPrototype> findModeDeclarationGroupPrototypes(IProject project){
    	return findAutosarObjects(project, ModeDeclarationGroupPrototype.class);
    }
	
	public ARPackage findARPackage(IProject project, String absoluteQualifiedName){
    	return findAutosarObject(project, ARPackage.class, absoluteQualifiedName);
    }
	
	/**
	 * Walks the components mapped by this mapping and keeps the types of those whose prototype is
	 * typed by a service component. Order follows the mapping. A type used by two mapped
	 * prototypes appears twice.
	 */
	public List<ServiceComponentType> findConnectedServiceComponents(IProject project, SwCompToEcuMapping swCompToEcuMapping){

    	List<ServiceComponentType> serviceComponents = new ArrayList<ServiceComponentType>();
    	
    	// Get all mapped components
    	EList <SwCompToEcuMappingComponent> components = swCompToEcuMapping.getComponents();
    	for(SwCompToEcuMappingComponent swCompToEcuMappingComponent : components){
			ComponentPrototype componentPrototype = swCompToEcuMappingComponent.getTargetComponentPrototype();
			ComponentType componentType = componentPrototype.getType();
			if(componentType instanceof ServiceComponentType){
				serviceComponents.add((ServiceComponentType)componentType); 
			}
    	}
    	
    	return serviceComponents;
	}
	
	/**
	 * Linear search of the container definition's own parameters. Returns the first one whose
	 * short name equals shortname, or null. shortname must not be null, since equals is called on
	 * it.
	 */
	public static ConfigParameter findConfigParameter(ParamConfContainerDef paramContainerDef, String shortname){

		ConfigParameter ret = null;

		List<ConfigParameter> parameters = paramContainerDef.getParameters();
		ConfigParameter parameterValue;
		
		for (final Iterator<ConfigParameter> iterator = parameters.iterator(); iterator.hasNext();) {
			parameterValue = iterator.next();
			if(shortname.equals(parameterValue.getShortName())){
				ret = parameterValue;
				break;
			}
		}
		return ret;
	}	
	
	/**
	 * Same search as findConfigParameter, over the definition's references instead of its
	 * parameters.
	 */
	public static ConfigReference findConfigReference(ParamConfContainerDef paramContainerDef, String shortname){

		ConfigReference ret = null;

		List<ConfigReference> parameters = paramContainerDef.getReferences();
		ConfigReference parameterValue;
		
		for (final Iterator<ConfigReference> iterator = parameters.iterator(); iterator.hasNext();) {
			parameterValue = iterator.next();
			if(shortname.equals(parameterValue.getShortName())){
				ret = parameterValue;
				break;
			}
		}
		return ret;
	}	    
	
	/**
	 * Depth-first, pre-order search. A container is appended before its subcontainers are visited.
	 * It matches on the short name of the container's definition, not on the container's own name.
	 * Results are appended to the caller's list, which is also returned, so earlier entries stay
	 * in it.
	 */
	public static List<Container> findContainersByDefName(List<Container> containers, String shortname, List<Container> resultContainers){
		
	    for (Container container: containers) {  
	    	if(shortname.equals(container.getDefinition().getShortName())){
	    		resultContainers.add(container);
	    	}
	    	
			// Recursive call for subcontainers
			resultContainers = findContainersByDefName(container.getSubContainers(), shortname, resultContainers);
				    
	    }
	    
	    return resultContainers;
	}
	
	/**
	 * Looks only at this container's direct parameter values, not at subcontainers. It can return
	 * several values that share one definition name.
	 */
	public static List<ParameterValue> findParametersByContainer(Container container, String shortname){
		
		List<ParameterValue> paramValueList = new ArrayList<ParameterValue>();
 
	    for (ParameterValue parameterValue: container.getParameterValues()) {  
	    	if(shortname.equals(parameterValue.getDefinition().getShortName())){
	    		paramValueList.add(parameterValue);
	    	}
	    }
	    
	    return paramValueList;
	}
	
	// Returns null if the containerDef is not in the list
	public static ParamConfContainerDef findParamConfContainerDef(ModuleDef moduleDef, String shortName){
		// The search covers nested and choice definitions through findContainerDef. Only a
		// ParamConfContainerDef result is returned.
		ParamConfContainerDef paramConfContainerDef = null;

		ContainerDef containerDef = findContainerDef(moduleDef.getContainers(), shortName);

		if(containerDef instanceof ParamConfContainerDef){
			paramConfContainerDef = (ParamConfContainerDef)containerDef;
			
		} else {			
			// Two failure cases print different messages: no definition with that name, or a
			// definition with that name but of another kind, such as a choice container.
			if(containerDef == null){
				SystemUtil.err.println("Error : Object " + shortName + " does not exist.");
			} else {
				SystemUtil.err.println("Error : Type of object " + shortName);
			}
		}
		
		return paramConfContainerDef;
	}
	
	// Returns null if the containerDef is not in the list
	public static ChoiceContainerDef findChoiceContainerDef(ModuleDef moduleDef, String shortName){

		// Mirror of findParamConfContainerDef that accepts only a ChoiceContainerDef. Any other
		// kind of match is reported on the error stream and gives null.
		ChoiceContainerDef choiceContainerDef = null;
		
		ContainerDef containerDef = findContainerDef(moduleDef.getContainers(), shortName);

		if(containerDef instanceof ChoiceContainerDef){
			choiceContainerDef = (ChoiceContainerDef)containerDef;
			
		} else {			
			if(containerDef == null){
				SystemUtil.err.println("Error : Object " + shortName + " does not exist.");
			} else {
				SystemUtil.err.println("Error : Type of object " + shortName);
			}
		}
		return choiceContainerDef;
	}
	
	// Returns null if the containerDef is not in the list
	private static ContainerDef findContainerDef(List<ContainerDef> containers, String shortname){
				
		// The search is depth-first and stops at the first hit. Each definition is tested first,
		// then the subcontainers of a ParamConfContainerDef are searched recursively, then a
		// choice's direct choices. The choices' own subcontainers are never searched. With [A
		// containing B, C], searching "B" returns B before C is looked at.
		ContainerDef ret = null;
		
		for (ContainerDef containerDef: containers) {   
			if(shortname.equals(containerDef.getShortName())){
				ret = containerDef;
				break;
			}
		    
		    // ParamConfContainerDef check
		    if(containerDef instanceof ParamConfContainerDef){
		    	ContainerDef cdef = findContainerDef(((ParamConfContainerDef)containerDef).getSubContainers(), shortname);
		    	if(cdef!= null){
		    		ret = cdef;
		    		break;
		    	} 		    	
		    }
		    
		    // Choice check
		    if(containerDef instanceof ChoiceContainerDef){
		    	for(ParamConfContainerDef choice : ((ChoiceContainerDef) containerDef).getChoices()) {
					if(shortname.equals(choice.getShortName())){
						// A matching choice returns at once. The remaining siblings are not
						// examined.
						return choice;
					}     	
		    	}
		    }
		}
		return ret;	
	}
	
	
	
	/**
	 * Order matters: the first call fills the lists with every port of the hierarchy, and the
	 * second removes the ports wired by connectors, leaving the unconnected ones. Both lists
	 * accumulate into whatever the caller passes.
	 */
	public static void getInOutForSimulation(CompositionType composition, List<PPortPrototype> pPortProtoList, List<RPortPrototype> rPortProtoList){
		
		getAllSWCPorts(composition, pPortProtoList, rPortProtoList);
		getAllNotConnectedSWCPorts(composition, pPortProtoList, rPortProtoList);
	}
	
	
	/**
	 * Removes connected ports from the lists built by getAllSWCPorts. The connectors of a
	 * composition are handled before it descends into child compositions, so a child sees removals
	 * already made by its parents.
	 */
	private static void getAllNotConnectedSWCPorts(CompositionType compo, List<PPortPrototype> pPortProtoList, List<RPortPrototype> rPortProtoList){

		List<ConnectorPrototype> connectors = compo.getConnectors();
		List<ComponentPrototype> components = compo.getComponents();

		for (ConnectorPrototype connector : connectors) {
			if (connector instanceof AssemblyConnectorPrototype) {
				AssemblyConnectorPrototype assemblyConnector = (AssemblyConnectorPrototype) connector;
				// Remove ports connected (the leaves!)
				// Only connected in this composition ; not connected to a port eventually connected outside ...(a_reqInit ; no connection)
				if(pPortProtoList.contains(assemblyConnector.getProvider().getPPortPrototype()))
					pPortProtoList.remove(assemblyConnector.getProvider().getPPortPrototype());
				// List.remove drops one occurrence per connector. A port that was added twice,
				// because its type is used by two prototypes, keeps one entry after a single
				// connector.
				if(rPortProtoList.contains(assemblyConnector.getRequester().getRPortPrototype()))
					rPortProtoList.remove(assemblyConnector.getRequester().getRPortPrototype());
			}
			// Handle DelegationConnectorPrototype
			if (connector instanceof DelegationConnectorPrototype) {
				DelegationConnectorPrototype delegationConnector = (DelegationConnectorPrototype) connector;
				// Remove ports connected (the leaves!)
				// Only connected in this composition ; not connected to a port eventually connected outside ...(a_reqInit ; no connection)
				if(pPortProtoList.contains(delegationConnector.getInnerPort().getPortPrototype()) && !pPortProtoList.contains(delegationConnector.getOuterPort()))
					pPortProtoList.remove(delegationConnector.getInnerPort().getPortPrototype());
				if(rPortProtoList.contains(delegationConnector.getInnerPort().getPortPrototype()) && !rPortProtoList.contains(delegationConnector.getOuterPort()))
					rPortProtoList.remove(delegationConnector.getInnerPort().getPortPrototype());
			}
		}
		//Recursively find all components
		for (ComponentPrototype component : components) {
			ComponentType type = component.getType();
	
			if (type instanceof CompositionType) {
				CompositionType compositionChild = (CompositionType) type;
				getAllNotConnectedSWCPorts(compositionChild, pPortProtoList, rPortProtoList);
			}
		}
	}
	
	
	
	/**
	 * Fills the two maps from assembly connectors. Each delegation connector then rewires the
	 * requester to the innermost provider, using entries already stored by enclosing compositions.
	 * Example: a parent connects X.r to child port C.p, and inside C, C.p delegates to A.p. The
	 * parent pass stores X.r to C.p; the child pass finds X.r from C.p and stores X.r to A.p.
	 */
	public static void getProvPortFromReqPort(CompositionType compo, Map<RPortPrototype, PPortPrototype> mapPortReq2Prov, Map<PPortPrototype, RPortPrototype> mapPortProv2Req){

		List<ConnectorPrototype> connectors = compo.getConnectors();
		List<ComponentPrototype> components = compo.getComponents();

		for (ConnectorPrototype connector : connectors) {
			if (connector instanceof AssemblyConnectorPrototype) {
				AssemblyConnectorPrototype assemblyConnector = (AssemblyConnectorPrototype) connector;
				mapPortReq2Prov.put( assemblyConnector.getRequester().getRPortPrototype(), assemblyConnector.getProvider().getPPortPrototype());
				mapPortProv2Req.put( assemblyConnector.getProvider().getPPortPrototype(),assemblyConnector.getRequester().getRPortPrototype() );
			}
			
			if (connector instanceof DelegationConnectorPrototype) {
				DelegationConnectorPrototype delegationConnector = (DelegationConnectorPrototype) connector;
				PortPrototype innerPort = delegationConnector.getInnerPort().getPortPrototype();
				PortPrototype outerPort = delegationConnector.getOuterPort();
				
				PPortPrototype pPort = null;
				RPortPrototype rPort = null;
				
				// An outer requester port maps the inner requester to the provider already
				// recorded for the outer port.
				if (outerPort instanceof RPortPrototype){
					rPort = (RPortPrototype) innerPort;
					pPort = mapPortReq2Prov.get((RPortPrototype) outerPort);
				}
				// An outer provider port looks up its requester and points it at the inner
				// provider. Only mapPortReq2Prov is updated here.
				if (outerPort instanceof PPortPrototype){
					pPort = (PPortPrototype) innerPort;
					rPort = mapPortProv2Req.get((PPortPrototype) outerPort);
				}
				
				// When the outer port has no entry yet, as at the root, a null key or value is
				// stored, so the maps passed in must accept nulls.
				mapPortReq2Prov.put (rPort, pPort);				
			}
			
		}
		//Recursively find all components
		for (ComponentPrototype component : components) {
			ComponentType type = component.getType();
	
			if (type instanceof CompositionType) {
				CompositionType compositionChild = (CompositionType) type;
				getProvPortFromReqPort(compositionChild, mapPortReq2Prov, mapPortProv2Req);
			}
		}
	}
	
	/**
	 * Adds this composition's own ports, then the ports of every nested composition and atomic
	 * type, depth-first. Ports belong to types, so a type used by several prototypes contributes
	 * its ports once per prototype.
	 */
	private static void getAllSWCPorts(CompositionType compo, List<PPortPrototype> pPortProtoList, List<RPortPrototype> rPortProtoList){
		
		List<ComponentPrototype> components = compo.getComponents();
		
		for(PortPrototype portPrototype : compo.getPorts()){
			if (portPrototype instanceof PPortPrototype) 
				pPortProtoList.add((PPortPrototype) portPrototype);
			if (portPrototype instanceof RPortPrototype) 
 				rPortProtoList.add((RPortPrototype) portPrototype);
		}
		

		for (ComponentPrototype component : components) {
			ComponentType type = component.getType();
	
			if (type instanceof CompositionType) {
				CompositionType compositionChild = (CompositionType) type;
				getAllSWCPorts(compositionChild, pPortProtoList, rPortProtoList);
			}
			if (type instanceof AtomicSoftwareComponentType ){
				for(PortPrototype portPrototype : ((AtomicSoftwareComponentType)type).getPorts()){
					if (portPrototype instanceof PPortPrototype) 
						pPortProtoList.add((PPortPrototype) portPrototype);
					if (portPrototype instanceof RPortPrototype) 
						rPortProtoList.add((RPortPrototype) portPrototype);
				}
			}
			
		
		}										
	}
	
	// Returns the list of events that start the given runnable
	public static List<RTEEvent> findRTEEventsAssociatedToRunnable(InternalBehavior intbeh, String shortName){
		// Matches on the short name of each event's start-on-event runnable. Several events may
		// start the same runnable, and all of them are returned in the behavior's order.
		List<RTEEvent> event = new ArrayList<RTEEvent>();
		
		// Get the list of events associated to the runnables
		List<RTEEvent> rteEvents = intbeh.getEvents();
		
		for(RTEEvent rteEvent : rteEvents){
			if(shortName.equals(rteEvent.getStartOnEvent().getShortName())){
				event.add(rteEvent);
			}
		}
				
		return event;
	}
	
    
    // Find inputs
	public List<String> findInputs(IProject project){
		
		// Names have the form componentType_port_element, where componentType is the short name of
		// the type owning the port. For example, component Ctrl, port Speed and element Value give
		// "Ctrl_Speed_Value". The list is deduplicated with contains and sorted at the end.
		List<String> elements = new ArrayList<String>();
		
		String ct,pp,de,name;
		// Every InternalBehavior in the project is scanned, whether or not its component is used
		// in any composition.
		List<InternalBehavior> internalBehaviors = findInternalBehaviors(project);

		for(InternalBehavior internalBehavior : internalBehaviors) {
			EList<RunnableEntity> runnables = internalBehavior.getRunnables();
			
			for(RunnableEntity runnable: runnables) {
    			//DataReadAccess
    			for(DataReadAccess dra : runnable.getDataReadAccess()){
    				DataReadAccessDataElement dataElement = dra.getDataElement();
    				ct = dataElement.getRPortPrototype().getComponentType().getShortName();
      				pp = dataElement.getRPortPrototype().getShortName();
      				de = dataElement.getDataElementPrototype().getShortName();
      				name = ct + "_" + pp + "_"  + de;
					if (!elements.contains(name)) {
						elements.add(name);
					}
    			}
    			//DataReceivePoint
    			for(DataReceivePoint drp : runnable.getDataReceivePoints()){
    				DataReceivePointDataElement dataElement = drp.getDataElement();
    				ct = dataElement.getRPortPrototype().getComponentType().getShortName();
      				pp = dataElement.getRPortPrototype().getShortName();
      				de = dataElement.getDataElementPrototype().getShortName();
      				name = ct + "_" + pp + "_"  + de;
					// The return-code entry is added only when the base name is new. If a read
					// access or an earlier receive point already produced that name, no
					// "_Return_code" entry is added for it here.
					if (!elements.contains(name)) {
						elements.add(name);
						elements.add(name + "_Return_code"); //add return code for data receive point
					}
    			}
    			//ServerCallPoint
    			for(ServerCallPoint scp : runnable.getServerCallPoints()){
    				// For each operation, the "<op>_Return_code" entry after the argument loop is
    				// added once, even when several call points use the same operation.
    				for (ServerCallPointOperation scpo : scp.getOperations()){
    					//Here special naming with operation
      					ct = scpo.getRPortPrototype().getComponentType().getShortName();
      					// Names for operation arguments insert the operation name, e.g. operation
      					// Get with argument val on port Srv of Ctrl gives "Ctrl_Srv_Get_val".
      					pp = scpo.getRPortPrototype().getShortName();
     					OperationPrototype op = scpo.getOperationPrototype();
     					for (ArgumentPrototype arg : op.getArguments()) {
     						//Exclude all "IN" arguments
     						if (DirectionKind.OUT.equals(arg.getDirection()) || DirectionKind.INOUT.equals(arg.getDirection())) {
     							de = op.getShortName() + "_" + arg.getShortName();
     							name = ct + "_" + pp + "_"  + de;
     							if (!elements.contains(name)) {
     								elements.add(name);
     							}
     						}
     					}
    					//Add return code for Server Call point
    					name = ct + "_" + pp + "_"  + op.getShortName() + "_Return_code";
    					if (!elements.contains(name)) {
    						elements.add(name);
    					}
    				}
    			}		
    			for(DataSendPoint dsp : runnable.getDataSendPoints()){
    				DataSendPointDataElement dataElement = dsp.getDataElement();
                    ct = dataElement.getPPortPrototype().getComponentType().getShortName();
    				pp = dataElement.getPPortPrototype().getShortName();
    				de = dataElement.getDataElementPrototype().getShortName();
    				name = ct + "_" + pp + "_"  + de;
    				// Only the send status is an input; the data element itself is listed by
    				// findOutputs. The check here tests the name with the suffix.
    				if (!elements.contains(name + "_Return_code")) {
    					elements.add(name + "_Return_code");
    				}
    			}			
            }			
		}
		// Natural String order is case-sensitive, so upper-case names sort before lower-case ones.
		Collections.sort(elements);
		return elements;
	}
		
	// Find outputs
	public List<String> findOutputs(IProject project){
		
		// Mirror of findInputs for values the components emit: send points, write accesses and IN
		// or INOUT server arguments, named the same way. No return-code entries are produced. An
		// INOUT argument appears in both the input and output lists.
		List<String> elements = new ArrayList<String>();
		
		String ct,pp,de,name;
		List<InternalBehavior> internalBehaviors = findInternalBehaviors(project);
		
		for(InternalBehavior internalBehavior : internalBehaviors) {
			EList<RunnableEntity> runnables = internalBehavior.getRunnables();
		
			for(RunnableEntity runnable: runnables) {
				//DataSendPoint
				for(DataSendPoint dsp : runnable.getDataSendPoints()){
					DataSendPointDataElement dataElement = dsp.getDataElement();
		            ct = dataElement.getPPortPrototype().getComponentType().getShortName();
					pp = dataElement.getPPortPrototype().getShortName();
					de = dataElement.getDataElementPrototype().getShortName();
					name = ct + "_" + pp + "_"  + de;
					if (!elements.contains(name)) {
						elements.add(name);
					}
				}
				//DataWriteAccess
				for(DataWriteAccess dwa : runnable.getDataWriteAccess()){
					DataWriteAccessDataElement dataElement = dwa.getDataElement();
    				ct = dataElement.getPPortPrototype().getComponentType().getShortName();
      				pp = dataElement.getPPortPrototype().getShortName();
      				de = dataElement.getDataElementPrototype().getShortName();
      				name = ct + "_" + pp + "_"  + de;
					if (!elements.contains(name)) {
						elements.add(name);
					}
				}
				//ServerCallPoint
				for(ServerCallPoint scp : runnable.getServerCallPoints()){
					for (ServerCallPointOperation scpo : scp.getOperations()){
						//Here special naming with operation
						ct = scpo.getRPortPrototype().getComponentType().getShortName();
						pp = scpo.getRPortPrototype().getShortName();
						OperationPrototype op = scpo.getOperationPrototype();
						for (ArgumentPrototype arg : op.getArguments()) {
							//Exclude all "OUT" arguments
							if (DirectionKind.IN.equals(arg.getDirection()) || DirectionKind.INOUT.equals(arg.getDirection())) {
								de = op.getShortName() + "_" + arg.getShortName();
								name = ct + "_" + pp + "_"  + de;
								if (!elements.contains(name)) {
									elements.add(name);
								}
							}
						}
					}		
				}
			}
		}
		// Sorting keeps the output order independent of the order in which resources and runnables
		// were scanned.
		Collections.sort(elements);
		return elements;
	}	
	
	
	/**
	 * Collects prototypes, not types, of atomic components that are not service components,
	 * depth-first through nested compositions. A null list makes the call do nothing. A type used
	 * by two prototypes yields two entries.
	 */
	public void getAtomicComponentPrototypeList(CompositionType composition, List<ComponentPrototype> componentProtoList){

		if(componentProtoList==null)
			return;
		
		List<ComponentPrototype> components = composition.getComponents();
		

		for (ComponentPrototype component : components) {
			ComponentType type = component.getType();
			if (type instanceof AtomicSoftwareComponentType && !(type instanceof ServiceComponentType) ){
				componentProtoList.add(component);
			}  
			if (type instanceof CompositionType) {
				CompositionType compositionChild = (CompositionType) type;
				getAtomicComponentPrototypeList(compositionChild, componentProtoList);
			}
			
		
        }
		
	}
	
	/**
	 * Collects service component types at any depth, in depth-first order and with no duplicate
	 * check.
	 */
	public static void getServiceComponentTypeList(CompositionType composition, List<ServiceComponentType> componentTypeList){
				
		List<ComponentPrototype> components = composition.getComponents();
		

		for (ComponentPrototype component : components) {
			ComponentType type = component.getType();
			if (type instanceof ServiceComponentType){
				componentTypeList.add((ServiceComponentType) type);
			}  
			if (type instanceof CompositionType) {
				CompositionType compositionChild = (CompositionType) type;
				getServiceComponentTypeList(compositionChild, componentTypeList);
			}
			
		
        }
		
	}
	
    // Return a list of all the runnables of the Implementation
	public List<RunnableEntity> getAllRunnables(Implementation implementation) {
		// The runnables come from the implementation's behavior.
		InternalBehavior behavior = implementation.getBehavior();
		return behavior.getRunnables();
	}
	
	/**
	 * Follows the fixed extension key to a ReferenceValue. Returns its value only when that value
	 * is a RunnableEntity; any other content, or a missing key, gives null.
	 */
	public RunnableEntity getRunnableEntity(Xfile xfile) {
		Map<String, Object> extensions = xfile.getExtensions();

		Object reRef = extensions.get("com.geensys.ab.asim.RunnableEntityRef");
		if (reRef instanceof ReferenceValue) {
			ReferenceValue ref = (ReferenceValue) reRef;
			Identifiable ident = ref.getValue();
			if (ident instanceof RunnableEntity) {
				return (RunnableEntity) ident;
			}
		}

		return null;
	}
	
	public boolean validateProject(IProject project) {
		// Caching is enabled for the duration of the loop, and the finally block disposes the
		// diagnostician even when validation throws.
		CachingDiagnostician diagnostician = new CachingDiagnostician().enableCache();
		try {
			List<ARPackage> arPackages = eINSTANCE.findARPackages(project);
			boolean modelIsOk = true;
			// Every package is validated and reported to the marker manager, even after one has
			// failed, so markers appear for the whole project. A project with no packages returns
			// true.
			for (ARPackage arPackage : arPackages) {
				Diagnostic diagnostic = diagnostician.validate(arPackage, 2);
				ValidationMarkerManager.getInstance().handleDiagnostic(diagnostic, 2);

				// Only a diagnostic whose severity equals ERROR marks the model as failing;
				// warnings do not.
				if (diagnostic.getSeverity() == Diagnostic.ERROR) {
					modelIsOk = false;
				}
			}
			return modelIsOk;
		} finally {
			diagnostician.dispose();
		}
	}
	
	/**
	 * Returns a list of all composition types (recursively) for a given composition type
	 * @param compositionType : the root composition type
	 * @return list of CompositionType including compositionType
	 */
	public List<CompositionType> findCompositionTypes(CompositionType compositionType) {
		List<CompositionType> compositionTypeList = new ArrayList<CompositionType>();

		compositionTypeList.add(compositionType);
		//Builds the list of all subcompositions recursively
		for (ComponentPrototype componentPrototype : compositionType.getComponents()) {
			ComponentType type = componentPrototype.getType();

			// The contains test sees only the list built in this call. A child composition type
			// listed twice at the same level is skipped. A composition reached through two
			// different children is added once per branch, e.g. A and B both containing D gives
			// [root, A, D, B, D].
			if (type instanceof CompositionType && !compositionTypeList. contains(type)) {
				compositionTypeList.addAll(findCompositionTypes((CompositionType) type));
			}
		}

		return compositionTypeList;
	}
 
	/**
	 * Gets all atomicSoftwareComponentTypes for a given compositionType.
	 * Only the atomic components present in the list of compositionType will be returned.
	 * @param compositionType
	 * @return list of AtomicSoftwareComponentTypes for a given compositionType
	 */
	public List<AtomicSoftwareComponentType> findAtomicComponentTypes(CompositionType compositionType) {
		List<CompositionType> compositionTypeList = findCompositionTypes(compositionType);

		if(compositionTypeList == null) {
			return null;
		}
		
		List<AtomicSoftwareComponentType> atomicSoftwareComponentList = new ArrayList<AtomicSoftwareComponentType>();

		//Search all prototypes for composition components. 
        //Can be optimized by removing twice the same prototype.
        for(CompositionType compo : compositionTypeList) {
        	for (ComponentPrototype cp : compo.getComponents()) {
				ComponentType ct = cp.getType();

				//Add the component if it is atomic
				if (ct instanceof AtomicSoftwareComponentType) {
					atomicSoftwareComponentList.add((AtomicSoftwareComponentType)ct);
				}
        	}
        }

		return atomicSoftwareComponentList;
	}
	
	public String getUuid(IProject project, String absoluteQualifiedName){
		// Looking up with Identifiable as the type puts "?type=Identifiable" into the fragment.
		// The UUID is returned only when an object resolves; otherwise the result is null.
		Identifiable ident = eINSTANCE.findAutosarObject(project, Identifiable.class, absoluteQualifiedName);

		if(ident != null){
			return ident.getUuid();
		}
		
		return null;
	}
}
