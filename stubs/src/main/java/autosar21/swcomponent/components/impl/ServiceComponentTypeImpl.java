/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation ServiceComponentTypeImpl: the objects of ServiceComponentType.
 */
package autosar21.swcomponent.components.impl;

import autosar21.swcomponent.components.ServiceComponentType;
import autosar21.swcomponent.components.impl.AtomicSoftwareComponentTypeImpl;
import autosar21.util.Autosar21Factory;

public class ServiceComponentTypeImpl extends AtomicSoftwareComponentTypeImpl implements ServiceComponentType {

	public ServiceComponentTypeImpl() {
		super(Autosar21Factory.eClass("ServiceComponentType"));
	}
}
