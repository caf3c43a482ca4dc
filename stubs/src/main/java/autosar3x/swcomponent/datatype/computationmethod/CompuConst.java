/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type CompuConst; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.datatype.computationmethod;

import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.util.Features;

public interface CompuConst extends ARObject {
	default CompuConstContent getCompuConstContentType() {
		return (CompuConstContent) Features.get(this, "compuConstContentType");
	}
}
