/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of DataReceivePoint. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.dataelements.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.internalbehavior.dataelements.DataReceivePoint;
import autosar21.swcomponent.internalbehavior.dataelements.instanceref.DataReceivePointDataElement;
import autosar21.util.Autosar21Factory;

public class DataReceivePointImpl extends IdentifiableImpl implements DataReceivePoint {

	public DataReceivePointImpl() {
		super(Autosar21Factory.eClass("DataReceivePoint"));
	}

	@Override
	public DataReceivePointDataElement getDataElement() {
		return (DataReceivePointDataElement) get("dataElement");
	}
}
