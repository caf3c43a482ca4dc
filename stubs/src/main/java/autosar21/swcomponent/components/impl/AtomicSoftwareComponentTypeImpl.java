/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation AtomicSoftwareComponentTypeImpl: the objects of AtomicSoftwareComponentType.
 */
package autosar21.swcomponent.components.impl;

import autosar21.swcomponent.components.AtomicSoftwareComponentType;
import autosar21.swcomponent.components.impl.ComponentTypeImpl;
import autosar21.util.Autosar21Factory;
import org.eclipse.emf.ecore.EClass;

public class AtomicSoftwareComponentTypeImpl extends ComponentTypeImpl implements AtomicSoftwareComponentType {

	protected AtomicSoftwareComponentTypeImpl(EClass eClass) {
		super(eClass);
	}

	public AtomicSoftwareComponentTypeImpl() {
		this(Autosar21Factory.eClass("AtomicSoftwareComponentType"));
	}
}
