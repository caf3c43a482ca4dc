/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type WaitPoint: the metaclass WaitPoint.
 */
package autosar21.swcomponent.internalbehavior.rteevents;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import org.eclipse.emf.common.util.EList;

public interface WaitPoint extends Identifiable {

	EList<RTEEvent> getTriggers();
}
