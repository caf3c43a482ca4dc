/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass DataReadAccessDataElement: the members the plug-in
 * uses. Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.dataelements.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.components.RPortPrototype;
import autosar21.swcomponent.portinterface.DataElementPrototype;

public interface DataReadAccessDataElement extends ARObject {

	RPortPrototype getRPortPrototype();

	DataElementPrototype getDataElementPrototype();
}
