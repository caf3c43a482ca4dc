/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass CharType: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.datatypes;

public interface CharType extends PrimitiveType {

	String getEncoding();
}
