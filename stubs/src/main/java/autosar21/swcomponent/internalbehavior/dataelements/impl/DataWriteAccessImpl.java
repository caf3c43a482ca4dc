/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of DataWriteAccess. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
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
