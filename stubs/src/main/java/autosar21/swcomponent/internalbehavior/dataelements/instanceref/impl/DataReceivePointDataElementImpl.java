/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation DataReceivePointDataElementImpl: the objects of DataReceivePointDataElement.
 */
package autosar21.swcomponent.internalbehavior.dataelements.instanceref.impl;

import autosar21.swcomponent.components.RPortPrototype;
import autosar21.swcomponent.internalbehavior.dataelements.instanceref.DataReceivePointDataElement;
import autosar21.swcomponent.portinterface.DataElementPrototype;
import autosar21.util.Autosar21Factory;
import stubs.emf.ModelObject;

public class DataReceivePointDataElementImpl extends ModelObject implements DataReceivePointDataElement {

	public DataReceivePointDataElementImpl() {
		super(Autosar21Factory.eClass("DataReceivePointDataElement"));
	}

	@Override
	public RPortPrototype getRPortPrototype() {
		return (RPortPrototype) get("rPortPrototype");
	}

	@Override
	public DataElementPrototype getDataElementPrototype() {
		return (DataElementPrototype) get("dataElementPrototype");
	}
}
