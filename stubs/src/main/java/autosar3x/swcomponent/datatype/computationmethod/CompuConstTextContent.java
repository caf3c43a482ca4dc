/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type CompuConstTextContent;
 * its accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.datatype.computationmethod;

import autosar3x.swcomponent.datatype.valuemodel.Vt;
import autosar3x.util.Features;

public interface CompuConstTextContent extends CompuConstContent {
	default Vt getVt() {
		return (Vt) Features.get(this, "vt");
	}
}
