/*
 * Builds a minimal single-ECU system around a given composition and saves it to
 * ASim_EcuSystem.arxml in the project directory. generate creates a fresh AUTOSAR root with an
 * ASim_pkg package holding an ECU, a communication cluster with one physical channel, an ECU
 * instance connected to that channel, a system, a software composition instance that refers to the
 * composition, and a system mapping. swcsMapping then fills a SwcToEcuMapping with entries for the
 * atomic prototypes. That mapping is tied to the system mapping and the ECU instance and kept for
 * getSwcToEcuMapping.
 */
package core.autosar30.configuration.model;

import autosar3x.ecuresource.ECU;
import autosar3x.genericstructure.infrastructure.autosar.ARPackage;
import autosar3x.genericstructure.infrastructure.autosar.AUTOSAR;
import autosar3x.genericstructure.infrastructure.autosar.AutosarFactory;
import autosar3x.swcomponent.components.AtomicSoftwareComponentType;
import autosar3x.swcomponent.components.ComponentType;
import autosar3x.swcomponent.composition.ComponentPrototype;
import autosar3x.swcomponent.composition.CompositionType;
import autosar3x.system.SoftwareComposition;
import autosar3x.system.SystemMapping;
import autosar3x.system.fibex.fibexcore.coretopology.CommunicationCluster;
import autosar3x.system.fibex.fibexcore.coretopology.CommunicationConnector;
import autosar3x.system.fibex.fibexcore.coretopology.EcuInstance;
import autosar3x.system.fibex.fibexcore.coretopology.PhysicalChannel;
import autosar3x.system.swmapping.SwcToEcuMapping;
import autosar3x.system.swmapping.instanceref.SwCompToEcuMappingComponent;
import autosar3x.util.Autosar3xFactory;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.autosar30.ModelManagement;
import util.common.FileManagement;
import util.common.SystemUtil;

public class EcuSystemGenerator {	
	private IProject project;
	private CompositionType composite;
	/**
	 * Created inside generate before the empty-composition check, so after that check fails it
	 * holds a mapping with no entries and no links.
	 */
	private SwcToEcuMapping swcToEcuMapping;
	
	public EcuSystemGenerator(IProject project, CompositionType composite) {
		this.project = project;
		this.composite = composite;
	}
	public IStatus generate(IProgressMonitor monitor) {
		SystemUtil.out.printf("ECU and System generation...");
		monitor.beginTask("ECU and System generation...", 1);
		
		// create file name and path
		final String filename = "ASim_EcuSystem.arxml";
		String projectPath = FileManagement.getProjectPath(this.project);
		String path = projectPath + "/" + filename;
		
		// AUTOSAR
		AUTOSAR newAutosar = AutosarFactory.eINSTANCE.createAUTOSAR();

		// create new ARPackage
		ARPackage simuPkg = AutosarFactory.eINSTANCE.createARPackage();
		simuPkg.setShortName("ASim_pkg");
		ModelManagement.eINSTANCE.setLongName(simuPkg, "ASim_pkg");
		
		simuPkg.setUuid(ModelManagement.eINSTANCE.generateUuid());
		
		// attach package to the AUTOSAR root
		simuPkg.setAUTOSAR(newAutosar);

        // create ECU
		ECU ecu = Autosar3xFactory.eINSTANCE.createECU();
		ecu.setShortName("ASim_ecu");
        ModelManagement.eINSTANCE.setLongName(ecu, "ASim_ecu");

        ecu.setUuid(ModelManagement.eINSTANCE.generateUuid());
        ecu.setARPackage(simuPkg);

        // create CommunicationCluster
        CommunicationCluster comCluster = Autosar3xFactory.eINSTANCE.createCommunicationCluster();
        comCluster.setShortName("ASim_CommunicationCluster");
        ModelManagement.eINSTANCE.setLongName(comCluster, "ASim_CommunicationCluster");

        comCluster.setUuid(ModelManagement.eINSTANCE.generateUuid());
        comCluster.setARPackage(simuPkg);

        // create PhysicalChannel
        PhysicalChannel phyChannel = Autosar3xFactory.eINSTANCE.createPhysicalChannel();
        phyChannel.setShortName("ASim_PhysicalChannel");

        // The channel is attached to the cluster, and the connector below ties it to the ECU
        // instance; neither channel nor connector is given a package directly.
        phyChannel.setCommunicationCluster(comCluster);
        phyChannel.setUuid(ModelManagement.eINSTANCE.generateUuid());

		// create EcuInstance
		EcuInstance ecuInstance = Autosar3xFactory.eINSTANCE.createEcuInstance();
        ecuInstance.setShortName("ASim_ecu");
        ModelManagement.eINSTANCE.setLongName(ecuInstance, "ASim_ecu");

        ecuInstance.setUuid(ModelManagement.eINSTANCE.generateUuid());
        ecuInstance.setARPackage(simuPkg);

        // create CommunicationConnector
        CommunicationConnector comConnector = Autosar3xFactory.eINSTANCE.createCommunicationConnector();
        comConnector.setShortName("ASim_ComConnector");
        comConnector.setChannel(phyChannel);
        comConnector.setEcuInstance(ecuInstance);

        // create system
        autosar3x.system.System system = Autosar3xFactory.eINSTANCE.createSystem();
        system.setShortName("ASim_system");
        ModelManagement.eINSTANCE.setLongName(system, "ASim_system");

        system.setUuid(ModelManagement.eINSTANCE.generateUuid());
        // Only the cluster and the ECU instance are added as fibex elements of the system.
        system.getFibexElements().add(comCluster);
        system.getFibexElements().add(ecuInstance);
        system.setARPackage(simuPkg);

        // create software composition
        SoftwareComposition softwareCompo = Autosar3xFactory.eINSTANCE.createSoftwareComposition();
        softwareCompo.setShortName("ASim_compositionInstance");
        ModelManagement.eINSTANCE.setLongName(softwareCompo, "ASim_compositionInstance");

        softwareCompo.setUuid(ModelManagement.eINSTANCE.generateUuid());
        // Links the given composition type into the system; every mapping entry created later
        // refers back to this instance.
        softwareCompo.setSoftwareComposition(composite);
        softwareCompo.setSystem(system);

        // create SystemMapping
        SystemMapping systemMapping = Autosar3xFactory.eINSTANCE.createSystemMapping();
        systemMapping.setShortName("ASim_systemMapping");
        ModelManagement.eINSTANCE.setLongName(systemMapping, "ASim_systemMapping");

        systemMapping.setUuid(ModelManagement.eINSTANCE.generateUuid());
        systemMapping.setSystem(system);
        
        // Cancellation is checked once, after the system structure exists in memory but before
        // mapping and saving, so a cancelled run returns before save is called.
        if (monitor != null && monitor.isCanceled()) {
            return Status.CANCEL_STATUS;
        }
        
        // SwcToEcuMapping
        swcToEcuMapping = Autosar3xFactory.eINSTANCE.createSwcToEcuMapping();
    	// Only an empty top-level composition is rejected; a composition whose prototypes are all
    	// empty nested compositions passes and yields a mapping with no entries.
    	if(composite.getComponents().isEmpty()) {
    		SystemUtil.err.println("ERROR\n" + "Composition " + composite.getShortName() + " is empty.");
    		return SystemUtil.aSimErrorDialog("ECU and System generation - Composition " + composite.getShortName() + " is empty.", null);
    	}    	
        // A null parent marks the top level, so top-level atomic prototypes get no context
        // prototype.
        swcsMapping(softwareCompo, swcToEcuMapping, composite, null);
        
        swcToEcuMapping.setShortName("ASim_SWCompMapping");
        ModelManagement.eINSTANCE.setLongName(swcToEcuMapping, "ASim_SWCompMapping");
        
        swcToEcuMapping.setUuid(ModelManagement.eINSTANCE.generateUuid());
        swcToEcuMapping.setSystemMapping(systemMapping);
        // Every entry belongs to this one mapping on the single ECU instance, so all atomic
        // components land on one ECU.
        swcToEcuMapping.setEcuInstance(ecuInstance);
		
		// save
		ModelManagement.eINSTANCE.save(project, newAutosar, path, monitor);		
		SystemUtil.out.println("OK");

		monitor.worked(1);
		monitor.done();
		return Status.OK_STATUS;
	}
	
	/**
	 * Walks the composition depth-first and adds one mapping entry per atomic prototype at any
	 * depth. Each entry references its own prototype, the software composition and, when nested,
	 * the prototype of the composition that holds it.
	 */
	private void swcsMapping(
			SoftwareComposition softwareCompo,
			SwcToEcuMapping swCompToEcuMapping,
			CompositionType composition,
			ComponentPrototype parent) {
        // Entries follow the order of the prototypes, and a nested composition's entries come in
        // at its position; a prototype of any other type adds nothing. Example: prototypes A
        // (atomic) and C (a composition holding B) yield entry A, then entry B with context C.
        for(ComponentPrototype cp : composition.getComponents()) {
        	ComponentType type = cp.getType();
    		//CompositionRecursion
	        if(type instanceof CompositionType) {
				CompositionType internalCommposition = (CompositionType)type;
				swcsMapping(softwareCompo, swCompToEcuMapping, internalCommposition, cp);
			}
	        //SwcMapping
	        if(type instanceof AtomicSoftwareComponentType) {
	            SwCompToEcuMappingComponent swCompToEcuMappingComponent = Autosar3xFactory.eINSTANCE.createSwCompToEcuMappingComponent();
	            swCompToEcuMappingComponent.setTargetComponentPrototype(cp);
	            if (parent != null) {
	                swCompToEcuMappingComponent.getContextComponentPrototypes().add(parent);
	            }
	            swCompToEcuMappingComponent.setSoftwareComposition(softwareCompo);

	            swCompToEcuMapping.getComponents().add(swCompToEcuMappingComponent);
	        }
        }
	}
	
    /**
     * Null before generate reaches the mapping step, including after a cancelled run.
     */
    public SwcToEcuMapping getSwcToEcuMapping() {
    	return this.swcToEcuMapping;
    }
}
