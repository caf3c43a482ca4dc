/*
 * Wraps one atomic component type into a new composition holding a single prototype and writes it
 * to ASim_Composition.arxml in the project directory. A fresh AUTOSAR root holds an ASim_pkg
 * package, and the composition sits in that package. The composition and its prototype both take
 * the atomic type's short name as short and long name, and each created element gets a generated
 * UUID. The composition is stored for getCompositionType only after the save call returns.
 */
package core.autosar30.configuration.model;

import autosar3x.genericstructure.infrastructure.autosar.ARPackage;
import autosar3x.genericstructure.infrastructure.autosar.AUTOSAR;
import autosar3x.genericstructure.infrastructure.autosar.AutosarFactory;
import autosar3x.swcomponent.components.AtomicSoftwareComponentType;
import autosar3x.swcomponent.composition.ComponentPrototype;
import autosar3x.swcomponent.composition.CompositionType;
import autosar3x.util.Autosar3xFactory;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.autosar30.ModelManagement;
import util.common.FileManagement;
import util.common.SystemUtil;

public class CompositionGenerator {
	private IProject project;
	private AtomicSoftwareComponentType atomicComponent;
	private CompositionType composition;
	
	public CompositionGenerator(IProject project, AtomicSoftwareComponentType atomicComponent) {
	    this.project = project;
	    this.atomicComponent = atomicComponent;
	}
	
	public IStatus generate(IProgressMonitor monitor) {
		SystemUtil.out.printf("Composition generation...");
		monitor.beginTask("Composition generation...", 1);

		// create file name and path
		final String filename = "ASim_Composition.arxml";
		// Project path and fixed file name are joined with a slash, so every run targets the same
		// file.
		String projectPath = FileManagement.getProjectPath(this.project);
		String path = projectPath + "/" + filename;
		
		// AUTOSAR
		final AUTOSAR newAutosar = AutosarFactory.eINSTANCE.createAUTOSAR();
		
		// create new ARPackage
		final ARPackage simuPkg = AutosarFactory.eINSTANCE.createARPackage();
		simuPkg.setShortName("ASim_pkg");
		simuPkg.setUuid(ModelManagement.eINSTANCE.generateUuid());
		
		// attach package to the AUTOSAR root
		simuPkg.setAUTOSAR(newAutosar);
		
		// create the composition type
		CompositionType composition = Autosar3xFactory.eINSTANCE.createCompositionType();
		// Reusing the atomic component's short name means a component named Wiper yields
		// composition Wiper containing prototype Wiper.
		composition.setShortName(atomicComponent.getShortName());
		ModelManagement.eINSTANCE.setLongName(composition, atomicComponent.getShortName());
		
		composition.setUuid(ModelManagement.eINSTANCE.generateUuid());
		composition.setARPackage(simuPkg);
		
		// create component Prototype
		ComponentPrototype componentProto = Autosar3xFactory.eINSTANCE.createComponentPrototype();
		componentProto.setShortName(atomicComponent.getShortName());
		ModelManagement.eINSTANCE.setLongName(componentProto, atomicComponent.getShortName());

		// The prototype is typed by the given atomic component, and setCompositionType places it
		// inside the new composition.
		componentProto.setType(atomicComponent);
		componentProto.setUuid(ModelManagement.eINSTANCE.generateUuid());
		componentProto.setCompositionType(composition);
		
		// save
		ModelManagement.eINSTANCE.save(project, newAutosar, path, monitor);		
		SystemUtil.out.println("OK");
		
		// Set after saving, so getCompositionType returns null until generate has reached this
		// point.
		this.composition = composition;
		
		monitor.worked(1);
		monitor.done();
		return Status.OK_STATUS;
	}
	
	public CompositionType getCompositionType() {
		return this.composition;
	}
}
