/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of RecordType. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.datatypes.impl;

import autosar21.genericstructure.infrastructure.impl.ARElementImpl;
import autosar21.swcomponent.datatype.datatypes.RecordElement;
import autosar21.swcomponent.datatype.datatypes.RecordType;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

public class RecordTypeImpl extends ARElementImpl implements RecordType {

	public RecordTypeImpl() {
		super(Autosar21Factory.eClass("RecordType"));
	}

	@Override
	public EList<RecordElement> getElements() {
		return list("elements");
	}
}
