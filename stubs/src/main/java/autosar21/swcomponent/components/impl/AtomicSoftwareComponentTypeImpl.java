/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of AtomicSoftwareComponentType.
 * Getters and setters delegate to the features of its EClass in autosar21.ecore.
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

	/**
	 * Public here, whereas EMF-generated Impl classes keep this constructor protected and are
	 * created through the package factory.
	 */
	public AtomicSoftwareComponentTypeImpl() {
		this(Autosar21Factory.eClass("AtomicSoftwareComponentType"));
	}
}
