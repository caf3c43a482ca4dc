/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation AUTOSARImpl: the objects of AUTOSAR.
 */
package autosar21.genericstructure.infrastructure.autosar.impl;

import autosar21.genericstructure.infrastructure.autosar.AUTOSAR;
import autosar21.util.Autosar21Factory;
import stubs.emf.ModelObject;

public class AUTOSARImpl extends ModelObject implements AUTOSAR {

	public AUTOSARImpl() {
		super(Autosar21Factory.eClass("AUTOSAR"));
	}
}
