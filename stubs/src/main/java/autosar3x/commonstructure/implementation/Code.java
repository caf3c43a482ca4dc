/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type Code; its accessors
 * read and write the EMF feature of the same name.
 */
package autosar3x.commonstructure.implementation;

import autosar3x.genericstructure.commonpatterns.inlinetextmodel.inlines.Xfile;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface Code extends Identifiable {
	default void setImplementation(Implementation value) {
		Features.set(this, "implementation", value);
	}

	default CodeTypeEnum getType() {
		return (CodeTypeEnum) Features.get(this, "type");
	}

	default void setType(CodeTypeEnum value) {
		Features.set(this, "type", value);
	}

	default EList<Xfile> getXfiles() {
		return Features.list(this, "xfiles");
	}
}
