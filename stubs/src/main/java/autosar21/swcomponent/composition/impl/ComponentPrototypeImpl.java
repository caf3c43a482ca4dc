/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ComponentPrototype. Getters
 * and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.composition.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.components.ComponentType;
import autosar21.swcomponent.composition.ComponentPrototype;
import autosar21.swcomponent.composition.CompositionType;
import autosar21.util.Autosar21Factory;

public class ComponentPrototypeImpl extends IdentifiableImpl implements ComponentPrototype {

	/**
	 * Public here, whereas EMF generates this constructor as protected and expects creation
	 * through the package factory.
	 */
	public ComponentPrototypeImpl() {
		super(Autosar21Factory.eClass("ComponentPrototype"));
	}

	@Override
	public ComponentType getType() {
		return (ComponentType) get("type");
	}

	@Override
	public void setType(ComponentType value) {
		set("type", value);
	}

	@Override
	public void setCompositionType(CompositionType value) {
		set("compositionType", value);
	}
}
