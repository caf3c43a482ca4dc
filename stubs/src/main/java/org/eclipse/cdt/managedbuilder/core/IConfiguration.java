/*
 * Stand-in for Eclipse CDT's IConfiguration (managed build): a build configuration, created from a
 * built-in parent configuration such as cdt.managedbuild.config.gnu.cygwin.exe.debug.
 */
package org.eclipse.cdt.managedbuilder.core;

public interface IConfiguration {

	String getName();

	String getId();

	/** The id without this configuration's own suffix: the id of the built-in configuration it comes from. */
	String getBaseId();

	/** The built-in configuration this one was created from; null for a built-in one. */
	IConfiguration getParent();
}
