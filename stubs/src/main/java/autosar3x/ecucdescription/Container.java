/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type Container; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.ecucdescription;

import autosar3x.ecucparameterdef.ContainerDef;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

/**
 * Each accessor is a default method that reads, writes or lists the feature of that name through
 * Features.
 */
public interface Container extends Identifiable {
	default ModuleConfiguration getModuleConfiguration() {
		return (ModuleConfiguration) Features.get(this, "moduleConfiguration");
	}

	default void setModuleConfiguration(ModuleConfiguration value) {
		Features.set(this, "moduleConfiguration", value);
	}

	default Container getContainer() {
		return (Container) Features.get(this, "container");
	}

	default void setContainer(Container value) {
		Features.set(this, "container", value);
	}

	default ContainerDef getDefinition() {
		return (ContainerDef) Features.get(this, "definition");
	}

	default void setDefinition(ContainerDef value) {
		Features.set(this, "definition", value);
	}

	default EList<Container> getSubContainers() {
		return Features.list(this, "subContainers");
	}

	default EList<ParameterValue> getParameterValues() {
		return Features.list(this, "parameterValues");
	}

	default EList<ConfigReferenceValue> getReferenceValues() {
		return Features.list(this, "referenceValues");
	}
}
