/*
 * Stand-in for the RTE generator 2.1's (rtegen21) SystemUtil: its settings in the host tool. The
 * array access kind is the preference "arrayAccessKind" of "com.geensys.ab.rtegen21":
 * "directAccess" (the default, also outside a running platform: an array is passed as the array)
 * or another kind (an array is passed by pointer).
 */
package com.geensys.ab.rtegen21.util;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

public final class SystemUtil {

	public static final SystemUtil eINSTANCE = new SystemUtil();

	private static final String DIRECT_ACCESS = "directAccess";

	private SystemUtil() {
	}

	public String getArrayAccessKind() {
		IPreferencesService preferences = Platform.getPreferencesService();
		return preferences == null ? DIRECT_ACCESS
				: preferences.getString("com.geensys.ab.rtegen21", "arrayAccessKind", DIRECT_ACCESS, null);
	}
}
