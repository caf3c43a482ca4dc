/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type BooleanType: the metaclass BooleanType.
 */
package autosar21.swcomponent.datatype.datatypes;

public interface BooleanType extends PrimitiveType {
}
