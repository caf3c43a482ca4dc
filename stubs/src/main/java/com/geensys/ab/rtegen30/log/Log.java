/*
 * Stand-in for the host tool's RTE generator (rtegen30) Log: a named log that passes each message
 * to the listeners added at that time.
 */
package com.geensys.ab.rtegen30.log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Log {

	private final List<LogListenner> listenners = new CopyOnWriteArrayList<>();

	public void addLogListenner(LogListenner listenner) {
		listenners.add(listenner);
	}

	public void removeLogListenner(LogListenner listenner) {
		listenners.remove(listenner);
	}

	public void error(String message) {
		listenners.forEach(l -> l.error(message));
	}

	public void warning(String message) {
		listenners.forEach(l -> l.warning(message));
	}

	public void message(String message) {
		listenners.forEach(l -> l.message(message));
	}
}
