/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation shared by the subtypes of
 * SenderComSpec. Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.communication.impl;

import autosar21.swcomponent.communication.SenderComSpec;
import autosar21.swcomponent.communication.instanceref.SenderComSpecDataElement;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public abstract class SenderComSpecImpl extends ModelObject implements SenderComSpec {

	protected SenderComSpecImpl(EClass eClass) {
		super(eClass);
	}

	@Override
	public SenderComSpecDataElement getDataElement() {
		return (SenderComSpecDataElement) get("dataElement");
	}
}
