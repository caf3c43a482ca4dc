/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of CalprmComponentType. Getters
 * and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.components.impl;

import autosar21.swcomponent.components.CalprmComponentType;
import autosar21.swcomponent.components.impl.ComponentTypeImpl;
import autosar21.util.Autosar21Factory;

public class CalprmComponentTypeImpl extends ComponentTypeImpl implements CalprmComponentType {

	/**
	 * Public here, whereas an EMF-generated Impl keeps its constructor protected and is created
	 * through the factory.
	 */
	public CalprmComponentTypeImpl() {
		super(Autosar21Factory.eClass("CalprmComponentType"));
	}
}
