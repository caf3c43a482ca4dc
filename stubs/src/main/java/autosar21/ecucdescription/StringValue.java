/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type StringValue: the metaclass StringValue.
 */
package autosar21.ecucdescription;

public interface StringValue extends ParameterValue {

	String getValue();

	void setValue(String value);
}
