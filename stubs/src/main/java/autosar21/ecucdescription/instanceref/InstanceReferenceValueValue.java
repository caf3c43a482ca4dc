/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass InstanceReferenceValueValue: the members the plug-in
 * uses. Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.ecucdescription.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface InstanceReferenceValueValue extends ARObject {

	Identifiable getValue();

	void setValue(Identifiable value);
}
