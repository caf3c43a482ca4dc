/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation DataWriteAccessImpl: the objects of DataWriteAccess.
 */
package autosar21.swcomponent.internalbehavior.dataelements.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.internalbehavior.RunnableEntity;
import autosar21.swcomponent.internalbehavior.dataelements.DataWriteAccess;
import autosar21.swcomponent.internalbehavior.dataelements.instanceref.DataWriteAccessDataElement;
import autosar21.util.Autosar21Factory;

public class DataWriteAccessImpl extends IdentifiableImpl implements DataWriteAccess {

	public DataWriteAccessImpl() {
		super(Autosar21Factory.eClass("DataWriteAccess"));
	}

	@Override
	public DataWriteAccessDataElement getDataElement() {
		return (DataWriteAccessDataElement) get("dataElement");
	}

	@Override
	public RunnableEntity getRunnableEntity() {
		return (RunnableEntity) get("runnableEntity");
	}
}
