/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of DataReadAccess. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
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
