/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation SynchronousServerCallPointImpl: the objects of SynchronousServerCallPoint.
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
