/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of SwCompToEcuMapping. Getters
 * and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.system.swmapping.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.system.SystemMapping;
import autosar21.system.swmapping.SwCompToEcuMapping;
import autosar21.system.swmapping.instanceref.SwCompToEcuMappingComponent;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

public class SwCompToEcuMappingImpl extends IdentifiableImpl implements SwCompToEcuMapping {

	/**
	 * This constructor is public here, unlike an EMF-generated Impl, whose protected constructor
	 * leaves creation to the factory.
	 */
	public SwCompToEcuMappingImpl() {
		super(Autosar21Factory.eClass("SwCompToEcuMapping"));
	}

	@Override
	public SystemMapping getSystemMapping() {
		return (SystemMapping) get("systemMapping");
	}

	@Override
	public void setSystemMapping(SystemMapping value) {
		set("systemMapping", value);
	}

	@Override
	public EList<SwCompToEcuMappingComponent> getComponents() {
		return list("components");
	}
}
