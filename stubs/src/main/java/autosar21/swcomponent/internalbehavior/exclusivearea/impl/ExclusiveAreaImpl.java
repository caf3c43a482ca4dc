/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ExclusiveArea. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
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
