/*
 * Stand-in for Artop's AUTOSAR 2.1 abstract metaclass CompuScaleContents: the members the plug-in
 * uses. Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.computationmethod;

import autosar21.genericstructure.infrastructure.ARObject;

public interface CompuScaleContents extends ARObject {
}
