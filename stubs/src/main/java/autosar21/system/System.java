/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass System: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.system;

import autosar21.genericstructure.infrastructure.ARElement;

public interface System extends ARElement {

	SoftwareComposition getSoftwareComposition();

	SystemMapping getMapping();
}
