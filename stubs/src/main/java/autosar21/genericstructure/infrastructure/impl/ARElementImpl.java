/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation shared by the subtypes of
 * ARElement. Getters and setters delegate to the features of its EClass in autosar21.ecore.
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
