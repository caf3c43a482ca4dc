/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation ARElementImpl: the base of the objects of ARElement.
 */
package autosar21.genericstructure.infrastructure.impl;

import autosar21.genericstructure.infrastructure.ARElement;
import autosar21.genericstructure.infrastructure.autosar.ARPackage;
import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import org.eclipse.emf.ecore.EClass;

public abstract class ARElementImpl extends IdentifiableImpl implements ARElement {

	protected ARElementImpl(EClass eClass) {
		super(eClass);
	}

	@Override
	public void setARPackage(ARPackage value) {
		set("ARPackage", value);
	}
}
