/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation PrimitiveSpecificationImpl: the base of the objects of PrimitiveSpecification.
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
