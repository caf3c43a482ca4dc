/*
 * Stand-in for Artop's AUTOSAR 2.1 abstract metaclass SenderComSpec: the members the plug-in uses.
 * Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.communication;

import autosar21.swcomponent.communication.instanceref.SenderComSpecDataElement;

public interface SenderComSpec extends PPortComSpec {

	SenderComSpecDataElement getDataElement();
}
