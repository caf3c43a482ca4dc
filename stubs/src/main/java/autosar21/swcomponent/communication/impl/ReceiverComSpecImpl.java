/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation ReceiverComSpecImpl: the base of the objects of ReceiverComSpec.
 */
package autosar21.swcomponent.communication.impl;

import autosar21.swcomponent.communication.ReceiverComSpec;
import autosar21.swcomponent.communication.instanceref.ReceiverComSpecDataElement;
import org.eclipse.emf.ecore.EClass;
import stubs.emf.ModelObject;

public abstract class ReceiverComSpecImpl extends ModelObject implements ReceiverComSpec {

	protected ReceiverComSpecImpl(EClass eClass) {
		super(eClass);
	}

	@Override
	public ReceiverComSpecDataElement getDataElement() {
		return (ReceiverComSpecDataElement) get("dataElement");
	}
}
