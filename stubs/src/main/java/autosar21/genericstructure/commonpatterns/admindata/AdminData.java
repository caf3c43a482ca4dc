/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass AdminData: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.genericstructure.commonpatterns.admindata;

import autosar21.genericstructure.commonpatterns.specialdata.Sdg;
import autosar21.genericstructure.infrastructure.ARObject;

import org.eclipse.emf.common.util.EList;

public interface AdminData extends ARObject {

	EList<Sdg> getSdgs();
}
