/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass WaitPoint: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.rteevents;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

import org.eclipse.emf.common.util.EList;

public interface WaitPoint extends Identifiable {

	EList<RTEEvent> getTriggers();
}
