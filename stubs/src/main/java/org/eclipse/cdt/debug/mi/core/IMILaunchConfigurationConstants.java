/*
 * Stand-in for Eclipse CDT's IMILaunchConfigurationConstants (old CDI/MI debugger): the launch
 * configuration attribute names that SimulationManager sets.
 */
package org.eclipse.cdt.debug.mi.core;

public interface IMILaunchConfigurationConstants {

	/** Attribute: the debugger program (gdb) to run. */
	String ATTR_DEBUG_NAME = "org.eclipse.cdt.debug.mi.core.DEBUG_NAME";

	/** Attribute: the id of the command factory the debugger uses (e.g. the Cygwin one). */
	String ATTR_DEBUGGER_COMMAND_FACTORY = "org.eclipse.cdt.debug.mi.core.commandFactory";
}
