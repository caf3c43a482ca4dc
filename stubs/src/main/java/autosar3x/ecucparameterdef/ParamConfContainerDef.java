/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type ParamConfContainerDef;
 * its accessors read and write the EMF feature of the same name.
 */
package autosar3x.ecucparameterdef;

import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface ParamConfContainerDef extends ContainerDef {
	default EList<ConfigParameter> getParameters() {
		return Features.list(this, "parameters");
	}

	default EList<ConfigReference> getReferences() {
		return Features.list(this, "references");
	}

	default EList<ContainerDef> getSubContainers() {
		return Features.list(this, "subContainers");
	}
}
