/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass FloatValue: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.ecucdescription;

public interface FloatValue extends ParameterValue {

	/**
	 * Artop's generated interface also has getValue.
	 */
	void setValue(Double value);
}
