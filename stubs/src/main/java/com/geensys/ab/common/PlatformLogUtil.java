/*
 * Stand-in for the host tool's common library: com.geensys.ab.common.PlatformLogUtil, which writes
 * errors to a plug-in's log (the Eclipse error log, <workspace>/.metadata/.log).
 */
package com.geensys.ab.common;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;

public final class PlatformLogUtil {

	private PlatformLogUtil() {
	}

	public static void logAsError(Plugin plugin, Throwable throwable) {
		log(plugin, String.valueOf(throwable), throwable);
	}

	public static void logAsError(Plugin plugin, String message) {
		log(plugin, message, null);
	}

	private static void log(Plugin plugin, String message, Throwable throwable) {
		plugin.getLog().log(new Status(IStatus.ERROR, plugin.getBundle().getSymbolicName(), message, throwable));
	}
}
