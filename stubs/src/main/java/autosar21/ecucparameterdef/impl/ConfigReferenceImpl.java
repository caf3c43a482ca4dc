/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ConfigReference. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.ecucparameterdef.impl;

import autosar21.ecucparameterdef.ConfigReference;
import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.util.Autosar21Factory;

public class ConfigReferenceImpl extends IdentifiableImpl implements ConfigReference {

	/**
	 * Public here, while Artop's generated constructor is protected.
	 */
	public ConfigReferenceImpl() {
		super(Autosar21Factory.eClass("ConfigReference"));
	}
}
