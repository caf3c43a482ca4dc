/*
 * Stand-in for the RTE generator 2.1's (rtegen21) log listener interface: receives the messages,
 * warnings and errors of a log.
 */
package com.geensys.ab.rtegen21.log;

public interface LogListenner {

	void message(String message);

	void warning(String warning);

	void error(String error);
}
