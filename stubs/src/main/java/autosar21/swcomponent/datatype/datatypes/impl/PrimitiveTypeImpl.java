/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation PrimitiveTypeImpl: the base of the objects of PrimitiveType.
 */
package autosar21.swcomponent.datatype.datatypes.impl;

import autosar21.genericstructure.infrastructure.impl.ARElementImpl;
import autosar21.swcomponent.datatype.datatypes.PrimitiveType;
import autosar21.swcomponent.measurementandcalibration.datadefproperties.SwDataDefProps;
import org.eclipse.emf.ecore.EClass;

public abstract class PrimitiveTypeImpl extends ARElementImpl implements PrimitiveType {

	protected PrimitiveTypeImpl(EClass eClass) {
		super(eClass);
	}

	@Override
	public SwDataDefProps getSwDataDefProps() {
		return (SwDataDefProps) get("swDataDefProps");
	}
}
