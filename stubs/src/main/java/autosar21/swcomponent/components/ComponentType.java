/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ComponentType: the abstract metaclass ComponentType.
 */
package autosar21.swcomponent.components;

import autosar21.genericstructure.infrastructure.ARElement;
import org.eclipse.emf.common.util.EList;

public interface ComponentType extends ARElement {

	EList<PortPrototype> getPorts();
}
