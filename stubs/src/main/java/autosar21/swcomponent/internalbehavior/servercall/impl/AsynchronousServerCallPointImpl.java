/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation AsynchronousServerCallPointImpl: the objects of AsynchronousServerCallPoint.
 */
package autosar21.swcomponent.internalbehavior.servercall.impl;

import autosar21.swcomponent.internalbehavior.servercall.AsynchronousServerCallPoint;
import autosar21.swcomponent.internalbehavior.servercall.impl.ServerCallPointImpl;
import autosar21.util.Autosar21Factory;

public class AsynchronousServerCallPointImpl extends ServerCallPointImpl implements AsynchronousServerCallPoint {

	public AsynchronousServerCallPointImpl() {
		super(Autosar21Factory.eClass("AsynchronousServerCallPoint"));
	}
}
