/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation SenderComSpecDataElementImpl: the objects of SenderComSpecDataElement.
 */
package autosar21.swcomponent.communication.instanceref.impl;

import autosar21.swcomponent.communication.instanceref.SenderComSpecDataElement;
import autosar21.swcomponent.portinterface.DataElementPrototype;
import autosar21.util.Autosar21Factory;
import stubs.emf.ModelObject;

public class SenderComSpecDataElementImpl extends ModelObject implements SenderComSpecDataElement {

	public SenderComSpecDataElementImpl() {
		super(Autosar21Factory.eClass("SenderComSpecDataElement"));
	}

	@Override
	public DataElementPrototype getDataElementPrototype() {
		return (DataElementPrototype) get("dataElementPrototype");
	}
}
