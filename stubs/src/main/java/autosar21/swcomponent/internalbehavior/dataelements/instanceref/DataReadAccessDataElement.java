/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type DataReadAccessDataElement: the metaclass DataReadAccessDataElement.
 */
package autosar21.swcomponent.internalbehavior.dataelements.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.components.RPortPrototype;
import autosar21.swcomponent.portinterface.DataElementPrototype;

public interface DataReadAccessDataElement extends ARObject {

	RPortPrototype getRPortPrototype();

	DataElementPrototype getDataElementPrototype();
}
