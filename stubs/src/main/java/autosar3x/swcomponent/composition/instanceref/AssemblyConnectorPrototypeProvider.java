/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type
 * AssemblyConnectorPrototypeProvider; its accessors read and write the EMF feature of the same
 * name.
 */
package autosar3x.swcomponent.composition.instanceref;

import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.swcomponent.components.PPortPrototype;
import autosar3x.util.Features;

public interface AssemblyConnectorPrototypeProvider extends ARObject {
	default PPortPrototype getPPortPrototype() {
		return (PPortPrototype) Features.get(this, "pPortPrototype");
	}
}
