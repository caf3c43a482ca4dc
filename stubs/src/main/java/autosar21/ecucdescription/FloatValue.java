/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type FloatValue: the metaclass FloatValue.
 */
package autosar21.ecucdescription;

public interface FloatValue extends ParameterValue {

	Double getValue();

	void setValue(Double value);
}
