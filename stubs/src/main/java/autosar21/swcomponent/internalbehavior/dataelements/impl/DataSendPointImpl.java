/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation DataSendPointImpl: the objects of DataSendPoint.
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
