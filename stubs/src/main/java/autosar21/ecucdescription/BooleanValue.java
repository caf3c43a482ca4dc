/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type BooleanValue: the metaclass BooleanValue.
 */
package autosar21.ecucdescription;

public interface BooleanValue extends ParameterValue {

	Boolean getValue();

	void setValue(Boolean value);
}
