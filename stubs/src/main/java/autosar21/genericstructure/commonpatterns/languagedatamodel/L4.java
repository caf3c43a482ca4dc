/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass L4: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.genericstructure.commonpatterns.languagedatamodel;

import autosar21.genericstructure.infrastructure.ARObject;

public interface L4 extends ARObject {

	void setText(String value);
}
