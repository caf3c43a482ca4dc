/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation ConfigParameterImpl: the objects of ConfigParameter.
 */
package autosar21.ecucparameterdef.impl;

import autosar21.ecucparameterdef.ConfigParameter;
import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.util.Autosar21Factory;

public class ConfigParameterImpl extends IdentifiableImpl implements ConfigParameter {

	public ConfigParameterImpl() {
		super(Autosar21Factory.eClass("ConfigParameter"));
	}
}
