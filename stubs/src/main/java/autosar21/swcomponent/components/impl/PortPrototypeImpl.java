/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation shared by the subtypes of
 * PortPrototype. Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.components.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.components.ComponentType;
import autosar21.swcomponent.components.PortPrototype;

import org.eclipse.emf.ecore.EClass;

public abstract class PortPrototypeImpl extends IdentifiableImpl implements PortPrototype {

	protected PortPrototypeImpl(EClass eClass) {
		super(eClass);
	}

	@Override
	public ComponentType getComponentType() {
		return (ComponentType) get("componentType");
	}
}
