/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the enumeration RealTypeEncodingEnum
 * (its literals by name; stored in models by name).
 */
package autosar3x.swcomponent.datatype.datatypes;

/**
 * Plain enum here; generated EMF enums implement Enumerator.
 */
public enum RealTypeEncodingEnum {
	SINGLE, DOUBLE
}
