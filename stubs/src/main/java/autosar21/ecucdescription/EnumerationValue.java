/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type EnumerationValue: the metaclass EnumerationValue.
 */
package autosar21.ecucdescription;

public interface EnumerationValue extends ParameterValue {

	String getValue();

	void setValue(String value);
}
