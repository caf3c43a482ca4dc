/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass BooleanValue: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.ecucdescription;

public interface BooleanValue extends ParameterValue {

	Boolean getValue();

	void setValue(Boolean value);
}
