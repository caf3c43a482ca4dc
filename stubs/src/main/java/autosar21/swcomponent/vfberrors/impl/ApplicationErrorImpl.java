/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ApplicationError. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.vfberrors.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.vfberrors.ApplicationError;
import autosar21.util.Autosar21Factory;

public class ApplicationErrorImpl extends IdentifiableImpl implements ApplicationError {

	/**
	 * This constructor is public in this stub, while an EMF-generated Impl has a protected
	 * constructor that leaves creation to the factory.
	 */
	public ApplicationErrorImpl() {
		super(Autosar21Factory.eClass("ApplicationError"));
	}
}
