/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of SystemCommunication. Getters
 * and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.system.impl;

import autosar21.system.System;
import autosar21.system.SystemCommunication;
import autosar21.util.Autosar21Factory;

import stubs.emf.ModelObject;

public class SystemCommunicationImpl extends ModelObject implements SystemCommunication {

	/**
	 * This constructor is public here, unlike an EMF-generated Impl, whose protected constructor
	 * leaves creation to the factory.
	 */
	public SystemCommunicationImpl() {
		super(Autosar21Factory.eClass("SystemCommunication"));
	}

	@Override
	public void setSystem(System value) {
		set("system", value);
	}
}
