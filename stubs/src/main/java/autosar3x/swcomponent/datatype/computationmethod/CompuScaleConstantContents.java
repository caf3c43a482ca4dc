/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type
 * CompuScaleConstantContents; its accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.datatype.computationmethod;

import autosar3x.util.Features;

public interface CompuScaleConstantContents extends CompuScaleContents {
	default CompuConst getCompuConst() {
		return (CompuConst) Features.get(this, "compuConst");
	}
}
