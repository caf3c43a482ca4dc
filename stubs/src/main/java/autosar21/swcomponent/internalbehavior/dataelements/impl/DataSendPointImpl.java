/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of DataSendPoint. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.dataelements.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.internalbehavior.dataelements.DataSendPoint;
import autosar21.swcomponent.internalbehavior.dataelements.instanceref.DataSendPointDataElement;
import autosar21.util.Autosar21Factory;

public class DataSendPointImpl extends IdentifiableImpl implements DataSendPoint {

	public DataSendPointImpl() {
		super(Autosar21Factory.eClass("DataSendPoint"));
	}

	@Override
	public DataSendPointDataElement getDataElement() {
		return (DataSendPointDataElement) get("dataElement");
	}
}
