/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type CompuConstContent: the abstract metaclass CompuConstContent.
 */
package autosar21.swcomponent.datatype.computationmethod;

import autosar21.genericstructure.infrastructure.ARObject;

public interface CompuConstContent extends ARObject {
}
