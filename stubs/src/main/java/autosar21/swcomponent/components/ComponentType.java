/*
 * Stand-in for Artop's AUTOSAR 2.1 abstract metaclass ComponentType: the members the plug-in uses.
 * Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.components;

import autosar21.genericstructure.infrastructure.ARElement;

import org.eclipse.emf.common.util.EList;

public interface ComponentType extends ARElement {

	EList<PortPrototype> getPorts();
}
