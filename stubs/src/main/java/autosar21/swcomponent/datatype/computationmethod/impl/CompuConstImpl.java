/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation CompuConstImpl: the objects of CompuConst.
 */
package autosar21.swcomponent.datatype.computationmethod.impl;

import autosar21.swcomponent.datatype.computationmethod.CompuConst;
import autosar21.swcomponent.datatype.computationmethod.CompuConstContent;
import autosar21.util.Autosar21Factory;
import stubs.emf.ModelObject;

public class CompuConstImpl extends ModelObject implements CompuConst {

	public CompuConstImpl() {
		super(Autosar21Factory.eClass("CompuConst"));
	}

	@Override
	public CompuConstContent getCompuConstContentType() {
		return (CompuConstContent) get("compuConstContentType");
	}
}
