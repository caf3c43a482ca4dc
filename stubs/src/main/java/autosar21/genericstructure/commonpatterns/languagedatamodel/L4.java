/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type L4: the metaclass L4.
 */
package autosar21.genericstructure.commonpatterns.languagedatamodel;

import autosar21.genericstructure.infrastructure.ARObject;

public interface L4 extends ARObject {

	void setText(String value);
}
