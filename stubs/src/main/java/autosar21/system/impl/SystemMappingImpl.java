/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of SystemMapping. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.system.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.system.System;
import autosar21.system.SystemMapping;
import autosar21.system.swmapping.SwCompToEcuMapping;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

public class SystemMappingImpl extends IdentifiableImpl implements SystemMapping {

	/**
	 * This constructor is public here, while an EMF-generated Impl keeps its constructor protected
	 * and leaves creation to the factory.
	 */
	public SystemMappingImpl() {
		super(Autosar21Factory.eClass("SystemMapping"));
	}

	@Override
	public System getSystem() {
		return (System) get("system");
	}

	@Override
	public void setSystem(System value) {
		set("system", value);
	}

	@Override
	public EList<SwCompToEcuMapping> getSwMappings() {
		return list("swMappings");
	}
}
