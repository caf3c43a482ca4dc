/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ARPackage. Getters and setters
 * delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.genericstructure.infrastructure.autosar.impl;

import autosar21.genericstructure.infrastructure.ARElement;
import autosar21.genericstructure.infrastructure.autosar.ARPackage;
import autosar21.genericstructure.infrastructure.autosar.AUTOSAR;
import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

public class ARPackageImpl extends IdentifiableImpl implements ARPackage {

	public ARPackageImpl() {
		super(Autosar21Factory.eClass("ARPackage"));
	}

	@Override
	public void setAUTOSAR(AUTOSAR value) {
		set("AUTOSAR", value);
	}

	@Override
	public EList<ARElement> getElements() {
		return list("elements");
	}
}
