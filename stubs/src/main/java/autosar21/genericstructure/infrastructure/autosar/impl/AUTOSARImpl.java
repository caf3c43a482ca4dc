/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of AUTOSAR. Getters and setters
 * delegate to the features of its EClass in autosar21.ecore.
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
