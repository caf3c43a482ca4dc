/*
 * Turns a selected model element into an ECU system and keeps the resulting software component to
 * ECU mapping. An atomic component is first wrapped by CompositionGenerator into a new
 * composition, and that composition then replaces the component field. The composition goes to
 * EcuSystemGenerator, whose mapping is stored for getSwCompToEcuMapping. generate must complete
 * successfully before the getter is used, otherwise the getter returns null.
 */
package core.autosar21.configuration;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.components.AtomicSoftwareComponentType;
import autosar21.swcomponent.composition.CompositionType;
import autosar21.system.swmapping.SwCompToEcuMapping;

import core.autosar21.configuration.model.CompositionGenerator;
import core.autosar21.configuration.model.EcuSystemGenerator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;

public class ModelConfigurationGenerator {

	private IProject project;
	private SwCompToEcuMapping swCompToEcuMapping;
	private Identifiable component;

	public ModelConfigurationGenerator(IProject project, Identifiable component) {
		this.project = project;
		this.component = component;
	}

	public IStatus generate(IProgressMonitor monitor) {
		monitor.beginTask("ASim - Model Configuration", 3);
		IStatus status;

		// Only an atomic component needs wrapping; a composition passes straight to the ECU system
		// step, and any other Identifiable fails the cast below with a ClassCastException.
		if (component instanceof AtomicSoftwareComponentType) {

			CompositionGenerator generateComposition = new CompositionGenerator(project,
					(AtomicSoftwareComponentType) component);
			status = generateComposition.generate(new SubProgressMonitor(monitor, 1));
			if (!status.isOK()) {
				return status;
			}
			component = generateComposition.getCompositionType();
		}

		EcuSystemGenerator generateGenericEcuSystem = new EcuSystemGenerator(project, (CompositionType) component);
		status = generateGenericEcuSystem.generate(new SubProgressMonitor(monitor, 1));
		if (!status.isOK()) {
			return status;
		}
		swCompToEcuMapping = generateGenericEcuSystem.getSwCompToEcuMapping();
		monitor.done();
		return Status.OK_STATUS;
	}

	public SwCompToEcuMapping  getSwCompToEcuMapping() {
		return swCompToEcuMapping;
	}
}
