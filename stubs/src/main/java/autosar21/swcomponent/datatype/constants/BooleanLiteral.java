/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type BooleanLiteral: the metaclass BooleanLiteral.
 */
package autosar21.swcomponent.datatype.constants;

public interface BooleanLiteral extends PrimitiveSpecification {

	Boolean getValue();
}
