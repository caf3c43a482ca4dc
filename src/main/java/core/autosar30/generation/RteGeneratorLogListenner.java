/*
 * Collects the error messages reported through the LogListenner callbacks into a list, discarding
 * plain messages and warnings.
 */
package core.autosar30.generation;

import com.geensys.ab.rtegen30.log.LogListenner;

import java.util.ArrayList;
import java.util.List;

public class RteGeneratorLogListenner implements LogListenner {

	protected final List<String> errorMessages = new ArrayList<String>();

	@Override
	public void error(String message) {
		errorMessages.add(message);
	}

	@Override
	public void message(String message) {
	}

	@Override
	public void warning(String message) {
	}

	public List<String> getErrorMessages() {
		// Returns the live list itself, so clearMessages also empties what callers already hold.
		return errorMessages;
	}

	public void clearMessages() {
		errorMessages.clear();
	}
}
