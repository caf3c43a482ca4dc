/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of CompositionType. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.composition.impl;

import autosar21.swcomponent.components.impl.ComponentTypeImpl;
import autosar21.swcomponent.composition.ComponentPrototype;
import autosar21.swcomponent.composition.CompositionType;
import autosar21.swcomponent.composition.ConnectorPrototype;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

public class CompositionTypeImpl extends ComponentTypeImpl implements CompositionType {

	/**
	 * Public here, whereas EMF generates this constructor as protected and expects creation
	 * through the package factory.
	 */
	public CompositionTypeImpl() {
		super(Autosar21Factory.eClass("CompositionType"));
	}

	@Override
	public EList<ComponentPrototype> getComponents() {
		return list("components");
	}

	@Override
	public EList<ConnectorPrototype> getConnectors() {
		return list("connectors");
	}
}
