/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type CompuMethod: the metaclass CompuMethod.
 */
package autosar21.swcomponent.datatype.computationmethod;

import autosar21.genericstructure.infrastructure.ARElement;

public interface CompuMethod extends ARElement {

	Compu getCompuInternalToPhys();

	Compu getCompuPhysToInternal();
}
