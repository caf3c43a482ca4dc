/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of System. Getters and setters
 * delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.system.impl;

import autosar21.genericstructure.infrastructure.impl.ARElementImpl;
import autosar21.system.SoftwareComposition;
import autosar21.system.System;
import autosar21.system.SystemMapping;
import autosar21.util.Autosar21Factory;

public class SystemImpl extends ARElementImpl implements System {

	/**
	 * Public in this stub; an EMF-generated Impl's constructor is protected, so instances come
	 * from the factory.
	 */
	public SystemImpl() {
		super(Autosar21Factory.eClass("System"));
	}

	@Override
	public SoftwareComposition getSoftwareComposition() {
		return (SoftwareComposition) get("softwareComposition");
	}

	@Override
	public SystemMapping getMapping() {
		return (SystemMapping) get("mapping");
	}
}
