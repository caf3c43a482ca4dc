/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation RecordElementImpl: the objects of RecordElement.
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
