/*
 * Wraps one atomic component in a new composition that holds a single prototype of it. The
 * composition sits in a new ASim_pkg package under a fresh AUTOSAR root, and the root is saved to
 * ASim_Composition.arxml in the project directory. The composition is kept so that
 * getCompositionType can hand it to the next generation step.
 */
package core.autosar21.configuration.model;

import autosar21.genericstructure.infrastructure.autosar.ARPackage;
import autosar21.genericstructure.infrastructure.autosar.AUTOSAR;
import autosar21.genericstructure.infrastructure.autosar.AutosarFactory;
import autosar21.swcomponent.components.AtomicSoftwareComponentType;
import autosar21.swcomponent.components.ComponentType;
import autosar21.swcomponent.composition.ComponentPrototype;
import autosar21.swcomponent.composition.CompositionType;
import autosar21.util.Autosar21Factory;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.autosar21.ModelManagement;
import util.common.FileManagement;
import util.common.SystemUtil;

public class CompositionGenerator {

	private IProject project;
	private AtomicSoftwareComponentType atomicComponent;

	/**
	 * Set only at the end of a generate call, so it is null before that.
	 */
	private CompositionType composition;

	public CompositionGenerator(IProject project, AtomicSoftwareComponentType atomicComponent) {
		this.project = project;
		this.atomicComponent = atomicComponent;
	}

	public IStatus generate(IProgressMonitor monitor) {
		SystemUtil.out.printf("Composition generation...");
		monitor.beginTask("Composition generation...", 1);
		String filename = "ASim_Composition.arxml";
		String projectPath = FileManagement.getProjectPath(project);
		String path =  projectPath + "/" + filename;

		AUTOSAR newAutosar = AutosarFactory.eINSTANCE.createAUTOSAR();

		ARPackage simuPkg = AutosarFactory.eINSTANCE.createARPackage();
		simuPkg.setShortName("ASim_pkg");
		simuPkg.setUuid(ModelManagement.eINSTANCE.generateUuid());
		simuPkg.setAUTOSAR(newAutosar);

		// add component composition
		CompositionType composition = Autosar21Factory.eINSTANCE.createCompositionType();
		// The composition and its prototype both reuse the component's short name, so a component
		// named Wiper yields composition Wiper containing prototype Wiper, each with a freshly
		// generated UUID.
		composition.setShortName(((ComponentType) atomicComponent).getShortName());
		ModelManagement.eINSTANCE.setLongName(composition, ((ComponentType) atomicComponent).getShortName());
		composition.setUuid(ModelManagement.eINSTANCE.generateUuid());
		composition.setARPackage(simuPkg);
		
		ComponentPrototype componentProto = Autosar21Factory.eINSTANCE.createComponentPrototype();
		componentProto.setShortName(((ComponentType) atomicComponent).getShortName());
		ModelManagement.eINSTANCE.setLongName(componentProto, ((ComponentType) atomicComponent).getShortName());
		// The prototype refers to the existing atomic component; the new objects here are the
		// root, the package, the composition and the prototype.
		componentProto.setType(atomicComponent);
		componentProto.setUuid(ModelManagement.eINSTANCE.generateUuid());
		componentProto.setCompositionType(composition);
		

		// save composition
		ModelManagement.eINSTANCE.save(project, newAutosar, path, monitor);
		SystemUtil.out.println("OK");
		this.composition = composition;
		monitor.worked(1);
		monitor.done();
		return Status.OK_STATUS;
	}
	
	public CompositionType getCompositionType() {
		return composition;
	}
}
