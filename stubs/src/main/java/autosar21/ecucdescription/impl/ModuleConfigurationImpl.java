/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ModuleConfiguration. Getters
 * and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.ecucdescription.impl;

import autosar21.bswmodule.BswModuleDescription;
import autosar21.ecucdescription.Container;
import autosar21.ecucdescription.ModuleConfiguration;
import autosar21.ecucparameterdef.ModuleDef;
import autosar21.genericstructure.infrastructure.impl.ARElementImpl;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

public class ModuleConfigurationImpl extends ARElementImpl implements ModuleConfiguration {

	/**
	 * Public here, while Artop's generated constructor is protected.
	 */
	public ModuleConfigurationImpl() {
		super(Autosar21Factory.eClass("ModuleConfiguration"));
	}

	@Override
	public ModuleDef getDefinition() {
		return (ModuleDef) get("definition");
	}

	@Override
	public void setDefinition(ModuleDef value) {
		set("definition", value);
	}

	/**
	 * Setter only; Artop's generated class also implements getModuleDescription.
	 */
	@Override
	public void setModuleDescription(BswModuleDescription value) {
		set("moduleDescription", value);
	}

	@Override
	public EList<Container> getContainers() {
		return list("containers");
	}
}
