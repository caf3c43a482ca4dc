/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type RealLiteral: the metaclass RealLiteral.
 */
package autosar21.swcomponent.datatype.constants;

public interface RealLiteral extends PrimitiveSpecification {

	Double getValue();
}
