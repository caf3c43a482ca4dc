/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation ConfigReferenceImpl: the objects of ConfigReference.
 */
package autosar21.ecucparameterdef.impl;

import autosar21.ecucparameterdef.ConfigReference;
import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.util.Autosar21Factory;

public class ConfigReferenceImpl extends IdentifiableImpl implements ConfigReference {

	public ConfigReferenceImpl() {
		super(Autosar21Factory.eClass("ConfigReference"));
	}
}
