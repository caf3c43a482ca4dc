/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type Datatype: the abstract metaclass Datatype.
 */
package autosar21.swcomponent.datatype.datatypes;

import autosar21.genericstructure.infrastructure.ARElement;

public interface Datatype extends ARElement {
}
