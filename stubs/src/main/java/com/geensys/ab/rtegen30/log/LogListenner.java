/*
 * Stand-in for the host tool's RTE generator (rtegen30) LogListenner: receives the messages of a
 * Log it is added to, by kind.
 */
package com.geensys.ab.rtegen30.log;

public interface LogListenner {

	void error(String message);

	void warning(String message);

	void message(String message);
}
