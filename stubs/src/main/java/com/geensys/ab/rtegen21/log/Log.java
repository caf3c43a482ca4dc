/*
 * Stand-in for the RTE generator 2.1's (rtegen21) Log: a named log that passes the errors reported
 * to it on to its listeners (the generator stand-in reports only errors).
 */
package com.geensys.ab.rtegen21.log;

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

	public void error(String error) {
		listenners.forEach(l -> l.error(error));
	}
}
