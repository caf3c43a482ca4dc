/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation shared by the subtypes of
 * ReceiverComSpec. Getters and setters delegate to the features of its EClass in autosar21.ecore.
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
