/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type CharType: the metaclass CharType.
 */
package autosar21.swcomponent.datatype.datatypes;

public interface CharType extends PrimitiveType {

	String getEncoding();
}
