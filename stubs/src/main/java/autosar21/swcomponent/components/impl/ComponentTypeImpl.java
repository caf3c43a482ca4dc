/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation shared by the subtypes of
 * ComponentType. Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.components.impl;

import autosar21.genericstructure.infrastructure.impl.ARElementImpl;
import autosar21.swcomponent.components.ComponentType;
import autosar21.swcomponent.components.PortPrototype;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public abstract class ComponentTypeImpl extends ARElementImpl implements ComponentType {

	protected ComponentTypeImpl(EClass eClass) {
		super(eClass);
	}

	@Override
	public EList<PortPrototype> getPorts() {
		return list("ports");
	}
}
