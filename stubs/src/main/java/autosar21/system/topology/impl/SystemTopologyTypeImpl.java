/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation SystemTopologyTypeImpl: the objects of SystemTopologyType.
 */
package autosar21.system.topology.impl;

import autosar21.genericstructure.infrastructure.impl.ARElementImpl;
import autosar21.system.topology.SystemTopologyType;
import autosar21.util.Autosar21Factory;

public class SystemTopologyTypeImpl extends ARElementImpl implements SystemTopologyType {

	public SystemTopologyTypeImpl() {
		super(Autosar21Factory.eClass("SystemTopologyType"));
	}
}
