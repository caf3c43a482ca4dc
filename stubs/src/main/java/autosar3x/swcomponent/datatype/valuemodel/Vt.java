/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type Vt; its accessors read
 * and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.datatype.valuemodel;

import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.util.Features;

import org.eclipse.emf.ecore.util.FeatureMap;

public interface Vt extends ARObject {
	default FeatureMap getMixed() {
		return (FeatureMap) Features.get(this, "mixed");
	}
}
