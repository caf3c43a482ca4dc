/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type SystemCommunication: the metaclass SystemCommunication.
 */
package autosar21.system;

import autosar21.genericstructure.infrastructure.ARObject;

public interface SystemCommunication extends ARObject {

	void setSystem(System value);
}
