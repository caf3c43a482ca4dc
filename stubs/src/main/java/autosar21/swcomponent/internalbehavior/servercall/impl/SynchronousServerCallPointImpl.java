/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of SynchronousServerCallPoint.
 * Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.servercall.impl;

import autosar21.swcomponent.internalbehavior.servercall.SynchronousServerCallPoint;
import autosar21.swcomponent.internalbehavior.servercall.impl.ServerCallPointImpl;
import autosar21.util.Autosar21Factory;

public class SynchronousServerCallPointImpl extends ServerCallPointImpl implements SynchronousServerCallPoint {

	public SynchronousServerCallPointImpl() {
		super(Autosar21Factory.eClass("SynchronousServerCallPoint"));
	}
}
