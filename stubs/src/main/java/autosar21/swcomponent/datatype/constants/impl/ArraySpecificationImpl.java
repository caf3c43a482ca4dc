/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ArraySpecification. Getters
 * and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.constants.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.datatype.constants.ArraySpecification;
import autosar21.swcomponent.datatype.constants.ValueSpecification;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

public class ArraySpecificationImpl extends IdentifiableImpl implements ArraySpecification {

	/**
	 * Public here, whereas EMF generates this constructor as protected and expects creation
	 * through the package factory.
	 */
	public ArraySpecificationImpl() {
		super(Autosar21Factory.eClass("ArraySpecification"));
	}

	@Override
	public EList<ValueSpecification> getElements() {
		return list("elements");
	}
}
