/*
 * Stand-in for the host tool's RTE generator (rtegen30) SystemUtil: the generator's settings.
 * Only the array access kind is read (by the plug-in's hook printers, to declare array arguments
 * like the generated RTE does). The host tool took it from its preferences; here, where no
 * preference page exists, it is the fixed value "directAccess", which the RteGenerator stand-in
 * follows too.
 */
package com.geensys.ab.rtegen30.util;

public class SystemUtil {

	public static final SystemUtil eINSTANCE = new SystemUtil();

	/** How the RTE API passes arrays: "directAccess" (the array type itself), else by pointer. */
	public String getArrayAccessKind() {
		return "directAccess";
	}
}
