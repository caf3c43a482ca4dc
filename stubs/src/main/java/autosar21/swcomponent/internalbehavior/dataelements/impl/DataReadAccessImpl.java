/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation DataReadAccessImpl: the objects of DataReadAccess.
 */
package autosar21.swcomponent.internalbehavior.dataelements.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.internalbehavior.RunnableEntity;
import autosar21.swcomponent.internalbehavior.dataelements.DataReadAccess;
import autosar21.swcomponent.internalbehavior.dataelements.instanceref.DataReadAccessDataElement;
import autosar21.util.Autosar21Factory;

public class DataReadAccessImpl extends IdentifiableImpl implements DataReadAccess {

	public DataReadAccessImpl() {
		super(Autosar21Factory.eClass("DataReadAccess"));
	}

	@Override
	public DataReadAccessDataElement getDataElement() {
		return (DataReadAccessDataElement) get("dataElement");
	}

	@Override
	public RunnableEntity getRunnableEntity() {
		return (RunnableEntity) get("runnableEntity");
	}
}
