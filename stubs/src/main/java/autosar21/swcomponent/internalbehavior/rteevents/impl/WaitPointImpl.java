/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation WaitPointImpl: the objects of WaitPoint.
 */
package autosar21.swcomponent.internalbehavior.rteevents.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.internalbehavior.rteevents.RTEEvent;
import autosar21.swcomponent.internalbehavior.rteevents.WaitPoint;
import autosar21.util.Autosar21Factory;
import org.eclipse.emf.common.util.EList;

public class WaitPointImpl extends IdentifiableImpl implements WaitPoint {

	public WaitPointImpl() {
		super(Autosar21Factory.eClass("WaitPoint"));
	}

	@Override
	public EList<RTEEvent> getTriggers() {
		return list("triggers");
	}
}
