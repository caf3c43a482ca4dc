/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass DataReadAccess: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.dataelements;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.internalbehavior.RunnableEntity;
import autosar21.swcomponent.internalbehavior.dataelements.instanceref.DataReadAccessDataElement;

public interface DataReadAccess extends Identifiable {

	DataReadAccessDataElement getDataElement();

	RunnableEntity getRunnableEntity();
}
