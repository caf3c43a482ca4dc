/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation ECUInstanceImpl: the objects of ECUInstance.
 */
package autosar21.system.topology.impl;

import autosar21.ecuresource.ECU;
import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.system.topology.ECUInstance;
import autosar21.system.topology.SystemTopologyType;
import autosar21.util.Autosar21Factory;

public class ECUInstanceImpl extends IdentifiableImpl implements ECUInstance {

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
