/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation BswModuleDescriptionImpl: the objects of BswModuleDescription.
 */
package autosar21.bswmodule.impl;

import autosar21.bswmodule.BswModuleDescription;
import autosar21.genericstructure.infrastructure.impl.ARElementImpl;
import autosar21.util.Autosar21Factory;

public class BswModuleDescriptionImpl extends ARElementImpl implements BswModuleDescription {

	public BswModuleDescriptionImpl() {
		super(Autosar21Factory.eClass("BswModuleDescription"));
	}
}
