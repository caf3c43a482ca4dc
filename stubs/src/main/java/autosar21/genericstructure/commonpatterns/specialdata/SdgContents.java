/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass SdgContents: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.genericstructure.commonpatterns.specialdata;

import autosar21.genericstructure.infrastructure.ARObject;

import org.eclipse.emf.common.util.EList;

public interface SdgContents extends ARObject {

	EList<Sd> getSds();
}
