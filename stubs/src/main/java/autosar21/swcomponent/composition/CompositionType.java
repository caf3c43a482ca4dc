/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass CompositionType: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.composition;

import autosar21.swcomponent.components.ComponentType;

import org.eclipse.emf.common.util.EList;

public interface CompositionType extends ComponentType {

	EList<ComponentPrototype> getComponents();

	EList<ConnectorPrototype> getConnectors();
}
