/*
 * Builds a one-ECU system model around a given composition and saves it to ASim_EcuSystem.arxml in
 * the project directory. Under a new ASim_pkg package it creates an ECU, a topology with one
 * instance of that ECU, and a system. The system owns communication, a software composition
 * instance pointing at the composition, a topology instance and a system mapping. The software
 * component to ECU mapping is then filled with one entry per atomic component prototype found in
 * the composition, nested compositions included, attached to the system mapping and exposed
 * through getSwCompToEcuMapping. A cancel request or an empty composition stops the run before
 * anything is saved.
 */
package core.autosar21.configuration.model;

import autosar21.ecuresource.ECU;
import autosar21.genericstructure.infrastructure.autosar.ARPackage;
import autosar21.genericstructure.infrastructure.autosar.AUTOSAR;
import autosar21.genericstructure.infrastructure.autosar.AutosarFactory;
import autosar21.swcomponent.components.AtomicSoftwareComponentType;
import autosar21.swcomponent.components.ComponentType;
import autosar21.swcomponent.composition.ComponentPrototype;
import autosar21.swcomponent.composition.CompositionType;
import autosar21.system.SoftwareComposition;
import autosar21.system.SystemCommunication;
import autosar21.system.SystemMapping;
import autosar21.system.SystemTopologyInstance;
import autosar21.system.swmapping.SwCompToEcuMapping;
import autosar21.system.swmapping.instanceref.SwCompToEcuMappingComponent;
import autosar21.system.topology.ECUInstance;
import autosar21.system.topology.SystemTopologyType;
import autosar21.util.Autosar21Factory;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.autosar21.ModelManagement;
import util.common.FileManagement;
import util.common.SystemUtil;

public class EcuSystemGenerator {

	private IProject project;
	private CompositionType composite;
	/**
	 * Replaced on every generate call once cancellation has been checked; it stays null if the run
	 * was cancelled or never started.
	 */
	private SwCompToEcuMapping swCompToEcuMapping;

	public EcuSystemGenerator(IProject project, CompositionType composite) {
		this.project = project;
		this.composite = composite;
	}

	public IStatus generate(IProgressMonitor monitor) {
		SystemUtil.out.printf("ECU and System generation...");
		monitor.beginTask("ECU and System generation...", 1);
		String filename = "ASim_EcuSystem.arxml";

		String projectPath = FileManagement.getProjectPath(project);
		String path =  projectPath + "/" + filename;

		AUTOSAR newAutosar = AutosarFactory.eINSTANCE.createAUTOSAR();

		ARPackage simuPkg = AutosarFactory.eINSTANCE.createARPackage();
		simuPkg.setShortName("ASim_pkg");
		ModelManagement.eINSTANCE.setLongName(simuPkg, "ASim_pkg");
		simuPkg.setUuid(ModelManagement.eINSTANCE.generateUuid());
		simuPkg.setAUTOSAR(newAutosar);

		ECU ecu = Autosar21Factory.eINSTANCE.createECU();
		ecu.setShortName("ASim_ecu");
		ModelManagement.eINSTANCE.setLongName(ecu, "ASim_ecu");
		ecu.setUuid(ModelManagement.eINSTANCE.generateUuid());
		ecu.setARPackage(simuPkg);

		// add system
		SystemTopologyType systemTopology = Autosar21Factory.eINSTANCE.createSystemTopologyType();
		systemTopology.setShortName("ASim_topology");
		ModelManagement.eINSTANCE.setLongName(systemTopology, "ASim_topology");
		systemTopology.setUuid(ModelManagement.eINSTANCE.generateUuid());
		systemTopology.setARPackage(simuPkg);

		// The ECU instance shares the ASim_ecu short name with the ECU it refers to, but it
		// belongs to the topology rather than the package.
		ECUInstance ecuInstance = Autosar21Factory.eINSTANCE.createECUInstance();
		ecuInstance.setShortName("ASim_ecu");
		ModelManagement.eINSTANCE.setLongName(ecuInstance, "ASim_ecu");
		ecuInstance.setUuid(ModelManagement.eINSTANCE.generateUuid());
		ecuInstance.setEcu(ecu);
		ecuInstance.setSystemTopologyType(systemTopology);

		autosar21.system.System system = Autosar21Factory.eINSTANCE.createSystem();
		system.setShortName("ASim_system");
		ModelManagement.eINSTANCE.setLongName(system, "ASim_system");
		system.setUuid(ModelManagement.eINSTANCE.generateUuid());
		system.setARPackage(simuPkg);

		SystemCommunication communication = Autosar21Factory.eINSTANCE.createSystemCommunication();
		communication.setSystem(system);
		// literal signals, system constants and system signals are not generated

		SoftwareComposition softwareCompo = Autosar21Factory.eINSTANCE.createSoftwareComposition();
		softwareCompo.setShortName("ASim_compositionInstance");
		ModelManagement.eINSTANCE.setLongName(softwareCompo, "ASim_compositionInstance");
		softwareCompo.setUuid(ModelManagement.eINSTANCE.generateUuid());
		// This is the link ModulesConfigurationGenerator follows back from the mapping to reach
		// the composition.
		softwareCompo.setSoftwareComposition(this.composite);
		softwareCompo.setSystem(system);

		SystemTopologyInstance systemTopoInstance = Autosar21Factory.eINSTANCE.createSystemTopologyInstance();
		systemTopoInstance.setShortName("ASim_systemTopologyInstance");
		ModelManagement.eINSTANCE.setLongName(systemTopoInstance, "ASim_systemTopologyInstance");
		systemTopoInstance.setTopology(systemTopology);
		systemTopoInstance.setUuid(ModelManagement.eINSTANCE.generateUuid());
		systemTopoInstance.setSystem(system);

		SystemMapping systemMapping = Autosar21Factory.eINSTANCE.createSystemMapping();
		systemMapping.setShortName("ASim_systemMapping");
		ModelManagement.eINSTANCE.setLongName(systemMapping, "ASim_systemMapping");
		systemMapping.setUuid(ModelManagement.eINSTANCE.generateUuid());
		systemMapping.setSystem(system);

		// Cancellation is checked once, after the system skeleton is built and before the mapping;
		// a cancelled run returns without saving, so the objects built so far are not written.
		if (monitor != null && monitor.isCanceled()) {
			return Status.CANCEL_STATUS;
		}

		swCompToEcuMapping = Autosar21Factory.eINSTANCE.createSwCompToEcuMapping();
		
		// An empty composition is reported as an error and nothing is saved, but the field already
		// holds a new mapping with no entries and no system mapping, which the getter then
		// returns.
		if (composite.getComponents().isEmpty()) {
			SystemUtil.err.println(
					"ERROR\nComposition " + composite.getShortName()+ " is empty.");
			return SystemUtil.aSimErrorDialog(
					"ECU and System generation - Composition " + composite.getShortName()+ " is empty.", null);
		}

		// The top-level call passes no parent prototype, so atomic components placed directly in
		// the composite get entries without a context prototype.
		swcsMapping(softwareCompo, swCompToEcuMapping, composite, null);
		
		// Naming and linking to the system mapping happen after the entries are added; the mapping
		// reaches the saved tree only through setSystemMapping.
		swCompToEcuMapping.setShortName("ASim_SWCompMapping");
		ModelManagement.eINSTANCE.setLongName(swCompToEcuMapping, "ASim_SWCompMapping");
		swCompToEcuMapping.setUuid(ModelManagement.eINSTANCE.generateUuid());
		swCompToEcuMapping.setSystemMapping(systemMapping);

		// save system
		ModelManagement.eINSTANCE.save(project, newAutosar, path, monitor);
		SystemUtil.out.println("OK");

		monitor.worked(1);
		monitor.done();
		return Status.OK_STATUS;
	}

	// maps every atomic component of the composition, including nested ones
	private void swcsMapping(SoftwareComposition softwareCompo, SwCompToEcuMapping swCompToEcuMapping,
			CompositionType composition, ComponentPrototype parent) {

		// Walks the prototypes depth first: a composition-typed prototype is descended into with
		// itself as the parent, an atomic one gets a mapping entry, and prototypes of any other
		// type are skipped.
		for (ComponentPrototype cp : composition.getComponents()) {
			ComponentType type = cp.getType();

			if (type instanceof CompositionType) {
				CompositionType internalCommposition = (CompositionType) type;
				swcsMapping(softwareCompo, swCompToEcuMapping, internalCommposition, cp);
			}

			if (type instanceof AtomicSoftwareComponentType) {
				SwCompToEcuMappingComponent swCompToEcuMappingComponent = Autosar21Factory.eINSTANCE
						.createSwCompToEcuMappingComponent();
				swCompToEcuMappingComponent.setTargetComponentPrototype(cp);
				// Only the immediate enclosing prototype is recorded as context. If the composite
				// holds prototype A of composition X, X holds prototype B of composition Y, and Y
				// contains atomic prototype C, then the entry for C lists B but not A.
				if (parent != null) {
					swCompToEcuMappingComponent.getContextComponentPrototypes().add(parent);
				}
				swCompToEcuMappingComponent.setSoftwareComposition(softwareCompo);
				swCompToEcuMapping.getComponents().add(swCompToEcuMappingComponent);
			}
		}
	}
	
	public SwCompToEcuMapping getSwCompToEcuMapping() {
		return swCompToEcuMapping;
	}
}
