/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation shared by the subtypes of
 * PrimitiveType. Getters and setters delegate to the features of its EClass in autosar21.ecore.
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
