/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of SystemTopologyInstance.
 * Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.system.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.system.System;
import autosar21.system.SystemTopologyInstance;
import autosar21.system.topology.SystemTopologyType;
import autosar21.util.Autosar21Factory;

public class SystemTopologyInstanceImpl extends IdentifiableImpl implements SystemTopologyInstance {

	/**
	 * Public in this stub; the constructor of an EMF-generated Impl is protected, leaving creation
	 * to the factory.
	 */
	public SystemTopologyInstanceImpl() {
		super(Autosar21Factory.eClass("SystemTopologyInstance"));
	}

	@Override
	public void setTopology(SystemTopologyType value) {
		set("topology", value);
	}

	@Override
	public void setSystem(System value) {
		set("system", value);
	}
}
