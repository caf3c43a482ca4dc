/*
 * Stand-in for the host tool's RTE generator (rtegen30) LogManager: one Log per name (the RTE
 * generator writes to "com.geensys.ab.rtegen30").
 */
package com.geensys.ab.rtegen30.log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LogManager {

	private static final Map<String, Log> LOGS = new ConcurrentHashMap<>();

	private LogManager() {
	}

	public static Log getLogInstance(String name) {
		return LOGS.computeIfAbsent(name, n -> new Log());
	}
}
