/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of InterRunnableVariable. Getters
 * and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.interrunnablecommunication.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.datatype.datatypes.Datatype;
import autosar21.swcomponent.internalbehavior.interrunnablecommunication.CommunicationApproachType;
import autosar21.swcomponent.internalbehavior.interrunnablecommunication.InterRunnableVariable;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.Enumerator;

public class InterRunnableVariableImpl extends IdentifiableImpl implements InterRunnableVariable {

	public InterRunnableVariableImpl() {
		super(Autosar21Factory.eClass("InterRunnableVariable"));
	}

	@Override
	public Datatype getType() {
		return (Datatype) get("type");
	}

	/**
	 * Gives null for a null or unmatched stored value, where an EMF-generated enum getter never
	 * returns null.
	 */
	@Override
	public CommunicationApproachType getCommunicationApproach() {
		return CommunicationApproachType.get((Enumerator) get("communicationApproach"));
	}
}
