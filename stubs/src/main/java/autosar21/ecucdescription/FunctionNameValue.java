/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type FunctionNameValue: the metaclass FunctionNameValue.
 */
package autosar21.ecucdescription;

public interface FunctionNameValue extends ParameterValue {

	String getValue();

	void setValue(String value);
}
