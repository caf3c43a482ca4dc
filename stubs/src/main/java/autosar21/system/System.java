/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type System: the metaclass System.
 */
package autosar21.system;

import autosar21.genericstructure.infrastructure.ARElement;

public interface System extends ARElement {

	SoftwareComposition getSoftwareComposition();

	SystemMapping getMapping();
}
