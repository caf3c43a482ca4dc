/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type System; its accessors
 * read and write the EMF feature of the same name.
 */
package autosar3x.system;

import autosar3x.genericstructure.infrastructure.ARElement;
import autosar3x.system.fibex.fibexcore.FibexElement;
import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface System extends ARElement {
	default SoftwareComposition getSoftwareComposition() {
		return (SoftwareComposition) Features.get(this, "softwareComposition");
	}

	default SystemMapping getMapping() {
		return (SystemMapping) Features.get(this, "mapping");
	}

	default EList<FibexElement> getFibexElements() {
		return Features.list(this, "fibexElements");
	}
}
