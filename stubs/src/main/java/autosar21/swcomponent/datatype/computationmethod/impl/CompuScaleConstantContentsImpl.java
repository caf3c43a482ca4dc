/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation CompuScaleConstantContentsImpl: the objects of CompuScaleConstantContents.
 */
package autosar21.swcomponent.datatype.computationmethod.impl;

import autosar21.swcomponent.datatype.computationmethod.CompuConst;
import autosar21.swcomponent.datatype.computationmethod.CompuScaleConstantContents;
import autosar21.util.Autosar21Factory;
import stubs.emf.ModelObject;

public class CompuScaleConstantContentsImpl extends ModelObject implements CompuScaleConstantContents {

	public CompuScaleConstantContentsImpl() {
		super(Autosar21Factory.eClass("CompuScaleConstantContents"));
	}

	@Override
	public CompuConst getCompuConst() {
		return (CompuConst) get("compuConst");
	}
}
