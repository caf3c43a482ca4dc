/*
 * Gathers the atomic component prototypes of a composition through ModelAnalysis and looks up the
 * project's service components, reporting one unit of work and returning OK.
 */
package core.autosar30.configuration.model;

import autosar3x.swcomponent.components.ServiceComponentType;
import autosar3x.swcomponent.composition.ComponentPrototype;
import autosar3x.swcomponent.composition.CompositionType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.autosar30.ModelAnalysis;

public class ServicesConnectionGenerator {
	private IProject project;
	private CompositionType composition;
	private List<ServiceComponentType> serviceComponents;
	
	public ServicesConnectionGenerator(IProject project, CompositionType composition) {
		this.project = project;
		this.composition = composition;
	}	
	
	public IStatus generate(IProgressMonitor monitor) {
		monitor.beginTask("Services Connection...", 1);

		// Replaced on every call to generate, so a list fetched from an earlier run is not the one
		// returned afterwards.
		serviceComponents = new ArrayList<ServiceComponentType>();
		
		ArrayList<ComponentPrototype> componentList = new ArrayList<ComponentPrototype>();
		// collect the atomic component prototypes of the composition
		ModelAnalysis.eINSTANCE.getAtomicComponentPrototypeList(this.composition, componentList);

		// look up the available service components
		ModelAnalysis.eINSTANCE.findServiceComponents(this.project);
		
		monitor.worked(1);
		monitor.done();
		return Status.OK_STATUS;
	}
	
	// method to get the connected service components	
	public List<ServiceComponentType> getConnectedServiceComponents() {
		return this.serviceComponents;
	}
}
