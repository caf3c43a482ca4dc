/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type Vt: the metaclass Vt.
 */
package autosar21.swcomponent.datatype.valuemodel;

import autosar21.genericstructure.infrastructure.ARObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface Vt extends ARObject {

	FeatureMap getMixed();
}
