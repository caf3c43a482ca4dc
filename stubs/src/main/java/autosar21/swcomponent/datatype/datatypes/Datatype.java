/*
 * Stand-in for Artop's AUTOSAR 2.1 abstract metaclass Datatype: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.datatypes;

import autosar21.genericstructure.infrastructure.ARElement;

public interface Datatype extends ARElement {
}
