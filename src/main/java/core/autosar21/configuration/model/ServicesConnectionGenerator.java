/*
 * Collects the atomic component prototypes of the given composition into a local list through
 * ModelAnalysis and reports one progress tick. getConnectedServiceComponents returns the service
 * component list created by the latest generate call, or null before the first one.
 */
package core.autosar21.configuration.model;

import autosar21.swcomponent.components.ServiceComponentType;
import autosar21.swcomponent.composition.ComponentPrototype;
import autosar21.swcomponent.composition.CompositionType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.autosar21.ModelAnalysis;

public class ServicesConnectionGenerator {

	private CompositionType composition;
	private List<ServiceComponentType> serviceComponents;

	public ServicesConnectionGenerator(IProject project, CompositionType composition) {
		this.composition = composition;
	}

	public IStatus generate(IProgressMonitor monitor) {
		monitor.beginTask("Services Connection...", 1);

		// Each call replaces the list with a new one, so a list returned earlier is not the one
		// the getter returns afterwards.
		serviceComponents = new ArrayList<ServiceComponentType>();
		ArrayList<ComponentPrototype> componentList = new ArrayList<ComponentPrototype>();
		
		ModelAnalysis.eINSTANCE.getAtomicComponentPrototypeList(composition, componentList);
		
		monitor.worked(1);
		monitor.done();
		return Status.OK_STATUS;
	}

	public List<ServiceComponentType> getConnectedServiceComponents() {
		return serviceComponents;
	}
}
