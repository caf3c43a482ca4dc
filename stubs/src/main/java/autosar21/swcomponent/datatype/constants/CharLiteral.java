/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type CharLiteral: the metaclass CharLiteral.
 */
package autosar21.swcomponent.datatype.constants;

public interface CharLiteral extends PrimitiveSpecification {

	String getValue();
}
