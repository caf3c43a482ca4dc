/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass DataSendPointDataElement: the members the plug-in
 * uses. Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.dataelements.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.components.PPortPrototype;
import autosar21.swcomponent.portinterface.DataElementPrototype;

public interface DataSendPointDataElement extends ARObject {

	PPortPrototype getPPortPrototype();

	DataElementPrototype getDataElementPrototype();
}
