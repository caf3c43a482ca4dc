/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type Sd: the metaclass Sd.
 */
package autosar21.genericstructure.commonpatterns.specialdata;

import autosar21.genericstructure.infrastructure.ARObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface Sd extends ARObject {

	String getGid();

	void setGid(String value);

	FeatureMap getMixed();
}
