/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type EcuConfiguration; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.ecucdescription;

import autosar3x.genericstructure.infrastructure.ARElement;
import autosar3x.system.System;
import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface EcuConfiguration extends ARElement {
	default System getEcuExtract() {
		return (System) Features.get(this, "ecuExtract");
	}

	default void setEcuExtract(System value) {
		Features.set(this, "ecuExtract", value);
	}

	default EList<ModuleConfiguration> getModules() {
		return Features.list(this, "modules");
	}
}
