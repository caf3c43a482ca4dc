/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation ECUImpl: the objects of ECU.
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
