/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type BooleanType.
 */
package autosar3x.swcomponent.datatype.datatypes;

public interface BooleanType extends Datatype {
}
