/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass InstanceReferenceValue: the members the plug-in uses.
 * Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.ecucdescription;

import autosar21.ecucdescription.instanceref.InstanceReferenceValueValue;

public interface InstanceReferenceValue extends ConfigReferenceValue {

	InstanceReferenceValueValue getValue();

	void setValue(InstanceReferenceValueValue value);
}
