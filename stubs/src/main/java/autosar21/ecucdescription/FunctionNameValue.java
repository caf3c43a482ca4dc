/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass FunctionNameValue: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.ecucdescription;

public interface FunctionNameValue extends ParameterValue {

	String getValue();
	void setValue(String value);
}
