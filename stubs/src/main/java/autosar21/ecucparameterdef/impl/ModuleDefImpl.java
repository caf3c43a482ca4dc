/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ModuleDef. Getters and setters
 * delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.ecucparameterdef.impl;

import autosar21.ecucparameterdef.ContainerDef;
import autosar21.ecucparameterdef.ModuleDef;
import autosar21.genericstructure.infrastructure.impl.ARElementImpl;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

public class ModuleDefImpl extends ARElementImpl implements ModuleDef {

	/**
	 * Artop's metamodel is generated by EMF, whose generated implementation constructors are
	 * protected and take no argument, with the EClass coming from eStaticClass(); this stub's
	 * constructor is public and looks up its EClass by name through Autosar21Factory instead.
	 */
	public ModuleDefImpl() {
		super(Autosar21Factory.eClass("ModuleDef"));
	}

	@Override
	public EList<ContainerDef> getContainers() {
		return list("containers");
	}
}
