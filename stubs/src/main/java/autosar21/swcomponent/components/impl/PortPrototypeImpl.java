/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation PortPrototypeImpl: the base of the objects of PortPrototype.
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
