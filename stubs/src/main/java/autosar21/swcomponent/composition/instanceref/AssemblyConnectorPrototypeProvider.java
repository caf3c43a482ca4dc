/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass AssemblyConnectorPrototypeProvider: the members the
 * plug-in uses. Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.composition.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.components.PPortPrototype;

public interface AssemblyConnectorPrototypeProvider extends ARObject {

	PPortPrototype getPPortPrototype();
}
