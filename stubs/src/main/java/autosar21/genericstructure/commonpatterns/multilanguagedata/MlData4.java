/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass MlData4: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.genericstructure.commonpatterns.multilanguagedata;

import autosar21.genericstructure.commonpatterns.languagedatamodel.L4;
import autosar21.genericstructure.infrastructure.ARObject;

import org.eclipse.emf.common.util.EList;

public interface MlData4 extends ARObject {

	EList<L4> getL4s();
}
