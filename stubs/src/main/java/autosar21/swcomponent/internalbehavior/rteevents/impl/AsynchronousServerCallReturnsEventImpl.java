/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation AsynchronousServerCallReturnsEventImpl: the objects of AsynchronousServerCallReturnsEvent.
 */
package autosar21.swcomponent.internalbehavior.rteevents.impl;

import autosar21.swcomponent.internalbehavior.rteevents.AsynchronousServerCallReturnsEvent;
import autosar21.swcomponent.internalbehavior.rteevents.impl.RTEEventImpl;
import autosar21.util.Autosar21Factory;

public class AsynchronousServerCallReturnsEventImpl extends RTEEventImpl implements AsynchronousServerCallReturnsEvent {

	public AsynchronousServerCallReturnsEventImpl() {
		super(Autosar21Factory.eClass("AsynchronousServerCallReturnsEvent"));
	}
}
