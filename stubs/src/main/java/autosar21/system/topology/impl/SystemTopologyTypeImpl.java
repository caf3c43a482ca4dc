/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of SystemTopologyType. Getters
 * and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.system.topology.impl;

import autosar21.genericstructure.infrastructure.impl.ARElementImpl;
import autosar21.system.topology.SystemTopologyType;
import autosar21.util.Autosar21Factory;

public class SystemTopologyTypeImpl extends ARElementImpl implements SystemTopologyType {

	/**
	 * Public in this stub; the constructor of an EMF-generated Impl is protected, leaving creation
	 * to the factory.
	 */
	public SystemTopologyTypeImpl() {
		super(Autosar21Factory.eClass("SystemTopologyType"));
	}
}
