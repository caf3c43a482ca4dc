/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type SenderComSpec: the abstract metaclass SenderComSpec.
 */
package autosar21.swcomponent.communication;

import autosar21.swcomponent.communication.instanceref.SenderComSpecDataElement;

public interface SenderComSpec extends PPortComSpec {

	SenderComSpecDataElement getDataElement();
}
