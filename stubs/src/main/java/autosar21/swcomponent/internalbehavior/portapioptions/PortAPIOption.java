/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass PortAPIOption: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.portapioptions;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.components.PortPrototype;
import autosar21.swcomponent.datatype.constants.PrimitiveSpecification;

import org.eclipse.emf.common.util.EList;

public interface PortAPIOption extends ARObject {

	PortPrototype getPort();

	EList<PrimitiveSpecification> getPortArgValues();
}
