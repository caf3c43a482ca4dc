/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type CompuMethod; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.datatype.computationmethod;

import autosar3x.genericstructure.infrastructure.ARElement;
import autosar3x.util.Features;

public interface CompuMethod extends ARElement {
	default Compu getCompuInternalToPhys() {
		return (Compu) Features.get(this, "compuInternalToPhys");
	}

	default Compu getCompuPhysToInternal() {
		return (Compu) Features.get(this, "compuPhysToInternal");
	}
}
