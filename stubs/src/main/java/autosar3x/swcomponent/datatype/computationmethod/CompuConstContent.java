/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the abstract type CompuConstContent.
 */
package autosar3x.swcomponent.datatype.computationmethod;

import autosar3x.genericstructure.infrastructure.ARObject;

public interface CompuConstContent extends ARObject {
}
