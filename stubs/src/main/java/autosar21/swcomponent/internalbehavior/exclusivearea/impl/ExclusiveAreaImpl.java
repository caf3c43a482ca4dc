/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation ExclusiveAreaImpl: the objects of ExclusiveArea.
 */
package autosar21.swcomponent.internalbehavior.exclusivearea.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.internalbehavior.exclusivearea.ExclusiveArea;
import autosar21.util.Autosar21Factory;

public class ExclusiveAreaImpl extends IdentifiableImpl implements ExclusiveArea {

	public ExclusiveAreaImpl() {
		super(Autosar21Factory.eClass("ExclusiveArea"));
	}
}
