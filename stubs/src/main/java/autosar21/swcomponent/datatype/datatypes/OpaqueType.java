/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type OpaqueType: the metaclass OpaqueType.
 */
package autosar21.swcomponent.datatype.datatypes;

public interface OpaqueType extends PrimitiveType {

	Integer getNumberOfBits();
}
