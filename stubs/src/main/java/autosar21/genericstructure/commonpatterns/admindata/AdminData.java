/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type AdminData: the metaclass AdminData.
 */
package autosar21.genericstructure.commonpatterns.admindata;

import autosar21.genericstructure.commonpatterns.specialdata.Sdg;
import autosar21.genericstructure.infrastructure.ARObject;
import org.eclipse.emf.common.util.EList;

public interface AdminData extends ARObject {

	EList<Sdg> getSdgs();
}
