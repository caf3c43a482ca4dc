/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation SenderComSpecImpl: the base of the objects of SenderComSpec.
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
