/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the abstract type Identifiable; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.genericstructure.infrastructure.identifiable;

import autosar3x.genericstructure.commonpatterns.multilanguagedata.MlData4;
import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.util.Features;

public interface Identifiable extends ARObject {
	default String getShortName() {
		return (String) Features.get(this, "shortName");
	}

	default void setShortName(String value) {
		Features.set(this, "shortName", value);
	}

	default MlData4 getLongName() {
		return (MlData4) Features.get(this, "longName");
	}

	default void setLongName(MlData4 value) {
		Features.set(this, "longName", value);
	}

	default String getUuid() {
		return (String) Features.get(this, "uuid");
	}

	default void setUuid(String value) {
		Features.set(this, "uuid", value);
	}
}
