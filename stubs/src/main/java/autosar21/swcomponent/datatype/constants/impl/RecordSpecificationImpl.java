/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of RecordSpecification. Getters
 * and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.constants.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.datatype.constants.RecordSpecification;
import autosar21.swcomponent.datatype.constants.ValueSpecification;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

public class RecordSpecificationImpl extends IdentifiableImpl implements RecordSpecification {

	public RecordSpecificationImpl() {
		super(Autosar21Factory.eClass("RecordSpecification"));
	}

	@Override
	public EList<ValueSpecification> getElements() {
		return list("elements");
	}
}
