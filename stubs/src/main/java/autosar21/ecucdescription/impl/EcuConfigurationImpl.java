/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of EcuConfiguration. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.ecucdescription.impl;

import autosar21.ecucdescription.EcuConfiguration;
import autosar21.ecucdescription.ModuleConfiguration;
import autosar21.genericstructure.infrastructure.impl.ARElementImpl;
import autosar21.system.System;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

public class EcuConfigurationImpl extends ARElementImpl implements EcuConfiguration {

	/**
	 * Public here, while Artop's generated constructor is protected.
	 */
	public EcuConfigurationImpl() {
		super(Autosar21Factory.eClass("EcuConfiguration"));
	}

	@Override
	public System getEcuExtract() {
		return (System) get("ecuExtract");
	}

	@Override
	public void setEcuExtract(System value) {
		set("ecuExtract", value);
	}

	@Override
	public EList<ModuleConfiguration> getModules() {
		return list("modules");
	}
}
