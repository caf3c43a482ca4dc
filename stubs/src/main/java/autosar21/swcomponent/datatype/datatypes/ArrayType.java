/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ArrayType: the metaclass ArrayType.
 */
package autosar21.swcomponent.datatype.datatypes;

public interface ArrayType extends Datatype {

	ArrayElement getElement();
}
