/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ECUInstance. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.system.topology.impl;

import autosar21.ecuresource.ECU;
import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.system.topology.ECUInstance;
import autosar21.system.topology.SystemTopologyType;
import autosar21.util.Autosar21Factory;

public class ECUInstanceImpl extends IdentifiableImpl implements ECUInstance {

	/**
	 * This constructor is public here, while an EMF-generated Impl keeps its constructor protected
	 * and leaves creation to the factory.
	 */
	public ECUInstanceImpl() {
		super(Autosar21Factory.eClass("ECUInstance"));
	}

	@Override
	public void setEcu(ECU value) {
		set("ecu", value);
	}

	@Override
	public void setSystemTopologyType(SystemTopologyType value) {
		set("systemTopologyType", value);
	}
}
