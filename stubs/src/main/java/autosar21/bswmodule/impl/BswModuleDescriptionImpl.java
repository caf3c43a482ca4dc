/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of BswModuleDescription. Getters
 * and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.bswmodule.impl;

import autosar21.bswmodule.BswModuleDescription;
import autosar21.genericstructure.infrastructure.impl.ARElementImpl;
import autosar21.util.Autosar21Factory;

public class BswModuleDescriptionImpl extends ARElementImpl implements BswModuleDescription {

	/**
	 * Public here, while Artop's generated constructor is protected.
	 */
	public BswModuleDescriptionImpl() {
		super(Autosar21Factory.eClass("BswModuleDescription"));
	}
}
