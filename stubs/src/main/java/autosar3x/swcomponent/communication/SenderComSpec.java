/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the abstract type SenderComSpec; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.communication;

import autosar3x.swcomponent.portinterface.DataElementPrototype;
import autosar3x.util.Features;

public interface SenderComSpec extends PPortComSpec {
	default DataElementPrototype getDataElement() {
		return (DataElementPrototype) Features.get(this, "dataElement");
	}
}
