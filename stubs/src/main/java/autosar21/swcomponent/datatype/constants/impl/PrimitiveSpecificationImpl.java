/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation shared by the subtypes of
 * PrimitiveSpecification. Getters and setters delegate to the features of its EClass in
 * autosar21.ecore.
 */
package autosar21.swcomponent.datatype.constants.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.datatype.constants.PrimitiveSpecification;
import autosar21.swcomponent.datatype.datatypes.Datatype;

import org.eclipse.emf.ecore.EClass;

public abstract class PrimitiveSpecificationImpl extends IdentifiableImpl implements PrimitiveSpecification {

	protected PrimitiveSpecificationImpl(EClass eClass) {
		super(eClass);
	}

	@Override
	public Datatype getType() {
		return (Datatype) get("type");
	}
}
