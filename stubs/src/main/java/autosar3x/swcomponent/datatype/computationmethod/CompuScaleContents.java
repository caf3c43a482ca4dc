/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the abstract type CompuScaleContents.
 */
package autosar3x.swcomponent.datatype.computationmethod;

import autosar3x.genericstructure.infrastructure.ARObject;

public interface CompuScaleContents extends ARObject {
}
