/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the abstract type ComponentType; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.components;

import autosar3x.genericstructure.infrastructure.ARElement;
import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface ComponentType extends ARElement {
	default EList<PortPrototype> getPorts() {
		return Features.list(this, "ports");
	}
}
