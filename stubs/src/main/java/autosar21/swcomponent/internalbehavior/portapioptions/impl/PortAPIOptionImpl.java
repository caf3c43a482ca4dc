/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of PortAPIOption. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.portapioptions.impl;

import autosar21.swcomponent.components.PortPrototype;
import autosar21.swcomponent.datatype.constants.PrimitiveSpecification;
import autosar21.swcomponent.internalbehavior.portapioptions.PortAPIOption;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

import stubs.emf.ModelObject;

public class PortAPIOptionImpl extends ModelObject implements PortAPIOption {

	public PortAPIOptionImpl() {
		super(Autosar21Factory.eClass("PortAPIOption"));
	}

	@Override
	public PortPrototype getPort() {
		return (PortPrototype) get("port");
	}

	@Override
	public EList<PrimitiveSpecification> getPortArgValues() {
		return list("portArgValues");
	}
}
