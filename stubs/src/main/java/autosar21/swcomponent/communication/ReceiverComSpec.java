/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ReceiverComSpec: the abstract metaclass ReceiverComSpec.
 */
package autosar21.swcomponent.communication;

import autosar21.swcomponent.communication.instanceref.ReceiverComSpecDataElement;

public interface ReceiverComSpec extends RPortComSpec {

	ReceiverComSpecDataElement getDataElement();
}
