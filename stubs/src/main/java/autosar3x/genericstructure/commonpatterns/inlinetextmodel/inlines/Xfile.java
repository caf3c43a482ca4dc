/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type Xfile; its accessors
 * read and write the EMF feature of the same name.
 */
package autosar3x.genericstructure.commonpatterns.inlinetextmodel.inlines;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.util.Features;

import java.util.Map;

public interface Xfile extends Identifiable {
	default Url getUrl() {
		return (Url) Features.get(this, "url");
	}

	default void setUrl(Url value) {
		Features.set(this, "url", value);
	}

	/** The extensions by key: a live view of the EMF map feature extensions. */
	default Map<String, Object> getExtensions() {
		return Features.<String, Object>map(this, "extensions");
	}
}
