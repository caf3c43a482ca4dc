/*
 * Stand-in for the RTE generator 2.1's (rtegen21) LogManager: one Log per name (the RTE generator
 * reports to "com.geensys.ab.rtegen21").
 */
package com.geensys.ab.rtegen21.log;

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
