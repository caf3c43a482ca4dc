/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of RecordElement. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.datatypes.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.datatype.datatypes.Datatype;
import autosar21.swcomponent.datatype.datatypes.RecordElement;
import autosar21.util.Autosar21Factory;

public class RecordElementImpl extends IdentifiableImpl implements RecordElement {

	public RecordElementImpl() {
		super(Autosar21Factory.eClass("RecordElement"));
	}

	@Override
	public Datatype getType() {
		return (Datatype) get("type");
	}
}
