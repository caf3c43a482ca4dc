/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type CompuConst: the metaclass CompuConst.
 */
package autosar21.swcomponent.datatype.computationmethod;

import autosar21.genericstructure.infrastructure.ARObject;

public interface CompuConst extends ARObject {

	CompuConstContent getCompuConstContentType();
}
