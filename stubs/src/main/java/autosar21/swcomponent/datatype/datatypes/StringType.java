/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type StringType: the metaclass StringType.
 */
package autosar21.swcomponent.datatype.datatypes;

public interface StringType extends PrimitiveType {

	String getEncoding();

	Integer getMaxNumberOfChars();
}
