/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of
 * AsynchronousServerCallReturnsEvent. Getters and setters delegate to the features of its EClass
 * in autosar21.ecore.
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
