/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ECU. Getters and setters
 * delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.ecuresource.impl;

import autosar21.ecuresource.ECU;
import autosar21.genericstructure.infrastructure.impl.ARElementImpl;
import autosar21.util.Autosar21Factory;

public class ECUImpl extends ARElementImpl implements ECU {

	public ECUImpl() {
		super(Autosar21Factory.eClass("ECU"));
	}
}
