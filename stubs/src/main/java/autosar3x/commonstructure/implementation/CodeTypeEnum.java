/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the enumeration CodeTypeEnum (its
 * literals by name; stored in models by name).
 */
package autosar3x.commonstructure.implementation;

/**
 * A plain Java enum in this stub; an EMF-generated enum implements Enumerator, with a value, name
 * and literal for each constant.
 */
public enum CodeTypeEnum {
	SRC, OBJ
}
