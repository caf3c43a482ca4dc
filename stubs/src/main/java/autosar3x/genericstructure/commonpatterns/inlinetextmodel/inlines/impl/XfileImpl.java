/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of Xfile (EMF
 * object of the EClass Xfile).
 */
package autosar3x.genericstructure.commonpatterns.inlinetextmodel.inlines.impl;

import autosar3x.genericstructure.commonpatterns.inlinetextmodel.inlines.Xfile;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class XfileImpl extends ModelObject implements Xfile {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public XfileImpl(EClass eClass) {
		super(eClass);
	}
}
