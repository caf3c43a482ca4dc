/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation ApplicationErrorImpl: the objects of ApplicationError.
 */
package autosar21.swcomponent.vfberrors.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.vfberrors.ApplicationError;
import autosar21.util.Autosar21Factory;

public class ApplicationErrorImpl extends IdentifiableImpl implements ApplicationError {

	public ApplicationErrorImpl() {
		super(Autosar21Factory.eClass("ApplicationError"));
	}
}
