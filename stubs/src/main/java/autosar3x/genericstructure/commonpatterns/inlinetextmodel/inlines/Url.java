/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type Url; its accessors read
 * and write the EMF feature of the same name.
 */
package autosar3x.genericstructure.commonpatterns.inlinetextmodel.inlines;

import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.util.Features;

import java.net.URI;

public interface Url extends ARObject {
	default URI getValue() {
		return (URI) Features.get(this, "value");
	}

	default void setValue(URI value) {
		Features.set(this, "value", value);
	}
}
