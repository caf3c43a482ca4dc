/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of Url (EMF
 * object of the EClass Url).
 */
package autosar3x.genericstructure.commonpatterns.inlinetextmodel.inlines.impl;

import autosar3x.genericstructure.commonpatterns.inlinetextmodel.inlines.Url;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class UrlImpl extends ModelObject implements Url {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public UrlImpl(EClass eClass) {
		super(eClass);
	}
}
