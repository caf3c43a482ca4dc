/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation CalprmComponentTypeImpl: the objects of CalprmComponentType.
 */
package autosar21.swcomponent.components.impl;

import autosar21.swcomponent.components.CalprmComponentType;
import autosar21.swcomponent.components.impl.ComponentTypeImpl;
import autosar21.util.Autosar21Factory;

public class CalprmComponentTypeImpl extends ComponentTypeImpl implements CalprmComponentType {

	public CalprmComponentTypeImpl() {
		super(Autosar21Factory.eClass("CalprmComponentType"));
	}
}
