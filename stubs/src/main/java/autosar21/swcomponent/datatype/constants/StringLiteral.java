/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type StringLiteral: the metaclass StringLiteral.
 */
package autosar21.swcomponent.datatype.constants;

public interface StringLiteral extends PrimitiveSpecification {

	String getValue();
}
