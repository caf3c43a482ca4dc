/*
 * Lists the four kinds of target that TargetParameters.setTargetType accepts.
 */
package util.common;

public enum TargetTypeEnum{
	Interactive,
	Automatic,
	Debug,
	Catia
}
