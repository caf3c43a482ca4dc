/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ArrayType. Getters and setters
 * delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.datatypes.impl;

import autosar21.genericstructure.infrastructure.impl.ARElementImpl;
import autosar21.swcomponent.datatype.datatypes.ArrayElement;
import autosar21.swcomponent.datatype.datatypes.ArrayType;
import autosar21.util.Autosar21Factory;

public class ArrayTypeImpl extends ARElementImpl implements ArrayType {

	public ArrayTypeImpl() {
		super(Autosar21Factory.eClass("ArrayType"));
	}

	@Override
	public ArrayElement getElement() {
		return (ArrayElement) get("element");
	}
}
