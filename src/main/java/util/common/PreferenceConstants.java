/*
 * Holds the preference store keys and their default values as string constants, with each
 * *_PREFERENCE key paired with a *_DEFAULT value. It also holds three option words.
 * PreferenceInitializer registers each key and default pair as a store default.
 */
package util.common;

public class PreferenceConstants {
	public static final String LOG_LEVEL_DESCRIPTION_PREFERENCE = "logLevelDescriptionPreference";
	public static final String LOG_LEVEL_DESCRIPTION_DEFAULT = "N4";

	public static final String LOG_DIRECTORY_PREFERENCE = "logPreference";
	public static final String LOG_DIRECTORY_DEFAULT = "";
	
	/**
	 * Each key string is the name under which the value is saved. Renaming one, including this key
	 * with spaces, means values saved under the old name are no longer found.
	 */
	public static final String INITIAL_CONSOLE_COMMAND_PREFERENCE = "Console Initial Command";
	public static final String INITIAL_CONSOLE_COMMAND_DEFAULT = "";
	
	public static final String LINK_OR_COPY_PREFERENCE = "LinkOrCopyPreference";
	public static final String LINK_OR_COPY_DEFAULT = "Link";

	public static final String VALIDATE_BEFORE_SIMULATION_PRJ_CREATION_PREFERENCE = "validateBeforeSimulationProjectCreation";
	public static final String VALIDATE_BEFORE_SIMULATION_PRJ_CREATION_DEFAULT = "prompt";
	public static final String FORCE_SIMULATION_PRJ_CREATION_PREFERENCE = "forceSimulationProjectCreation";
	public static final String FORCE_SIMULATION_PRJ_CREATION_DEFAULT = "prompt";
	
	public static final String VALIDATE_BEFORE_TESTCASE_PRJ_CREATION_PREFERENCE = "validateBeforeTestcaseProjectCreation";
	public static final String VALIDATE_BEFORE_TESTCASE_PRJ_CREATION_DEFAULT = "prompt";
	public static final String FORCE_TESTCASE_PRJ_CREATION_PREFERENCE = "forceTestcaseProjectCreation";
	public static final String FORCE_TESTCASE_PRJ_CREATION_DEFAULT = "prompt";

	/**
	 * The four validate and force defaults above are the same text as PROMPT_CONSTANT. An
	 * untouched preference therefore compares equal to PROMPT_CONSTANT until a user saves another
	 * value.
	 */
	public static final String PROMPT_CONSTANT = "prompt";
	public static final String NEVER_CONSTANT = "never";
	public static final String ALWAYS_CONSTANT = "always";
}
