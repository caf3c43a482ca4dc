/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type Compu: the metaclass Compu.
 */
package autosar21.swcomponent.datatype.computationmethod;

import autosar21.genericstructure.infrastructure.ARObject;

public interface Compu extends ARObject {

	CompuContent getCompuContentType();
}
