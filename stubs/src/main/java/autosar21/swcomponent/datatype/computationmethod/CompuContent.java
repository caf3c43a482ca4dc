/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type CompuContent: the abstract metaclass CompuContent.
 */
package autosar21.swcomponent.datatype.computationmethod;

import autosar21.genericstructure.infrastructure.ARObject;

public interface CompuContent extends ARObject {
}
