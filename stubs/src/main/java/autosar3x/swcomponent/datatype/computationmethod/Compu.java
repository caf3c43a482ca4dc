/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type Compu; its accessors
 * read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.datatype.computationmethod;

import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.util.Features;

public interface Compu extends ARObject {
	default CompuContent getCompuContentType() {
		return (CompuContent) Features.get(this, "compuContentType");
	}
}
