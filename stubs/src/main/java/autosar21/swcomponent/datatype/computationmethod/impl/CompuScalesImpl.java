/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation CompuScalesImpl: the objects of CompuScales.
 */
package autosar21.swcomponent.datatype.computationmethod.impl;

import autosar21.swcomponent.datatype.computationmethod.CompuScale;
import autosar21.swcomponent.datatype.computationmethod.CompuScales;
import autosar21.util.Autosar21Factory;
import org.eclipse.emf.common.util.EList;
import stubs.emf.ModelObject;

public class CompuScalesImpl extends ModelObject implements CompuScales {

	public CompuScalesImpl() {
		super(Autosar21Factory.eClass("CompuScales"));
	}

	@Override
	public EList<CompuScale> getCompuScales() {
		return list("compuScales");
	}
}
