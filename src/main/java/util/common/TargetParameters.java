/*
 * Mutable holder of the settings for one target run: project, target type, model validation and
 * RTRT flags, target directory, four scenario names and logging options. Scenario and log values
 * live in two private inner objects. The setters and getters reach through those objects, so
 * callers see one flat set of properties. No setter checks its argument.
 */
package util.common;

import org.eclipse.core.resources.IProject;

public class TargetParameters {
	/**
	 * project and targetType have no initial value, so their getters return null until the
	 * matching setter is called.
	 */
	IProject project;

	/**
	 * The scenario holder is created in the constructor and never replaced, so the scenario
	 * accessors never meet a null holder. Each of its four names stays null until it is set.
	 */
	private class ScenarioParameters {
		String scenarioCMatrix = null;
		String scenarioCMap = null;
		String scenarioIsnMatrix = null;
		String scenarioIsnMap = null;
	}

	/**
	 * The log holder follows the same pattern: logEnable starts false and both strings start null.
	 * By contrast, targetDirectory starts as an empty string rather than null.
	 */
	private class LogParameters {
		boolean logEnable = false;
		String defaultFileName = null;
		String logDirectory = null;
	}
	
	boolean validateModel = false;
	TargetTypeEnum targetType;
	boolean rtrtEnable = false;
	/**
	 * Callers that check for "not set" must test null for the scenario and log strings but test
	 * for an empty string here.
	 */
	String targetDirectory = "";
	
	ScenarioParameters scenarioParameters;
	LogParameters logParameters = new LogParameters();

	public TargetParameters() {
		scenarioParameters = new ScenarioParameters();
	}

	public void setProject(IProject project) {
		this.project = project;
	}


	public void setValidateModel(boolean validateModel) {
		this.validateModel = validateModel;
	}


	public void setTargetType(TargetTypeEnum targetType) {
		this.targetType = targetType;
	}


	public void setRtrtEnable(boolean rtrtEnable) {
		this.rtrtEnable = rtrtEnable;
	}


	public void setTargetDirectory(String targetDirectory) {
		this.targetDirectory = targetDirectory;
	}


	public void setScenarioCMatrix(String scenarioCMatrix) {
		scenarioParameters.scenarioCMatrix = scenarioCMatrix;
	}


	public void setScenarioCMap(String scenarioCMap) {
		scenarioParameters.scenarioCMap = scenarioCMap;
	}


	public void setScenarioIsnMatrix(String scenarioIsnMatrix) {
		scenarioParameters.scenarioIsnMatrix = scenarioIsnMatrix;
	}


	public void setScenarioIsnMap(String scenarioIsnMap) {
		scenarioParameters.scenarioIsnMap = scenarioIsnMap;
	}


	public void setLogEnable(boolean logEnable) {
		logParameters.logEnable = logEnable;
	}


	public void setDefaultFileName(String defaultFileName) {
		logParameters.defaultFileName = defaultFileName;
	}


	public void setLogDirectory(String logDirectory) {
		logParameters.logDirectory = logDirectory;
	}


	public IProject getProject() {
		return project;
	}


	public boolean getValidateModel() {
		return validateModel;
	}


	public TargetTypeEnum getTargetType() {
		return targetType;
	}


	public boolean getRtrtEnable() {
		return rtrtEnable;
	}


	public String getTargetDirectory() {
		return targetDirectory;
	}


	public String getScenarioCMatrix() {
		return scenarioParameters.scenarioCMatrix;
	}


	public String getScenarioCMap() {
		return scenarioParameters.scenarioCMap;
	}


	public String getScenarioIsnMatrix() {
		return scenarioParameters.scenarioIsnMatrix;
	}


	public String getScenarioIsnMap() {
		return scenarioParameters.scenarioIsnMap;
	}


	public boolean getLogEnable() {
		return logParameters.logEnable;
	}


	public String getDefaultFileName() {
		return logParameters.defaultFileName;
	}


	public String getLogDirectory() {
		return logParameters.logDirectory;
	}

}
