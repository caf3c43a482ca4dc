/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of WaitPoint. Getters and setters
 * delegate to the features of its EClass in autosar21.ecore.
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
