/*
 * Stand-in for the host tool's code generator library (CCG): com.geensys.ab.ccg.Util. In the host,
 * these switches pause and resume some of the host's own workspace listeners that misbehave while
 * a generation changes many files. Those listeners are not part of this stand-in, so both switches
 * do nothing.
 */
package com.geensys.ab.ccg;

public final class Util {

	private Util() {
	}

	public static void disableBrokenWorkspaceListeners() {
	}

	public static void enableBrokenWorkspaceListeners() {
	}
}
