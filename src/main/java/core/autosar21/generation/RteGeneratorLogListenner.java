/*
 * Log listener that keeps only error messages in a list and ignores plain messages and warnings;
 * getErrorMessages hands out that same list, and clearMessages empties it for reuse.
 */
package core.autosar21.generation;

import com.geensys.ab.rtegen21.log.LogListenner;

import java.util.ArrayList;
import java.util.List;

public class RteGeneratorLogListenner implements LogListenner {

	protected final List<String> errorMessages=new ArrayList<String>();
	
	@Override
	public void message(String paramString) {}

	@Override
	public void warning(String paramString) {}

	@Override
	public void error(String paramString) {
		this.errorMessages.add(paramString);
	}
	
	public List<String> getErrorMessages(){
		return this.errorMessages;
	}

	public void clearMessages() {
		this.errorMessages.clear();
	}

}
