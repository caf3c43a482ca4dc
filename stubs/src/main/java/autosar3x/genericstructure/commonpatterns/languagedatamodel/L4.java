/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type L4; its accessors read
 * and write the EMF feature of the same name.
 */
package autosar3x.genericstructure.commonpatterns.languagedatamodel;

import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.util.Features;

public interface L4 extends ARObject {
	default String getText() {
		return (String) Features.get(this, "text");
	}

	default void setText(String value) {
		Features.set(this, "text", value);
	}
}
