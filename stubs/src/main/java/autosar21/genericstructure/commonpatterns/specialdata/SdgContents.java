/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type SdgContents: the metaclass SdgContents.
 */
package autosar21.genericstructure.commonpatterns.specialdata;

import autosar21.genericstructure.infrastructure.ARObject;
import org.eclipse.emf.common.util.EList;

public interface SdgContents extends ARObject {

	EList<Sd> getSds();
}
