/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass SystemCommunication: the members the plug-in uses.
 * Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.system;

import autosar21.genericstructure.infrastructure.ARObject;

public interface SystemCommunication extends ARObject {

	void setSystem(System value);
}
