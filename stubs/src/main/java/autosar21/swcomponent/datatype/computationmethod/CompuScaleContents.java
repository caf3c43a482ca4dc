/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type CompuScaleContents: the abstract metaclass CompuScaleContents.
 */
package autosar21.swcomponent.datatype.computationmethod;

import autosar21.genericstructure.infrastructure.ARObject;

public interface CompuScaleContents extends ARObject {
}
