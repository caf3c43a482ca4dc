/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass DataReceivedEventData: the members the plug-in uses.
 * Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.rteevents.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.components.RPortPrototype;

public interface DataReceivedEventData extends ARObject {

	RPortPrototype getRPortPrototype();
}
