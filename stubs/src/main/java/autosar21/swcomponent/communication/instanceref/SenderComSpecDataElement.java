/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass SenderComSpecDataElement: the members the plug-in
 * uses. Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.communication.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.portinterface.DataElementPrototype;

public interface SenderComSpecDataElement extends ARObject {

	DataElementPrototype getDataElementPrototype();
}
