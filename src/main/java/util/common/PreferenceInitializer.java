/*
 * Fills the default layer of the plugin's preference store from the PreferenceConstants key and
 * default pairs. setDefault does not touch values a user has already saved, so those values still
 * win when a key is read, and the defaults apply only to unset keys.
 */
package util.common;

import com.geensys.ab.asim.Activator;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class PreferenceInitializer extends AbstractPreferenceInitializer {

	public void initializeDefaultPreferences() {
		// Defaults go into the store that the Activator instance returns. A store obtained some
		// other way would not see them.
		IPreferenceStore store = Activator.getInstance().getPreferenceStore();

		// Each call writes a different key, so the order of these calls does not matter. A key
		// left out here reads as the store's built-in empty default.
		store.setDefault(PreferenceConstants.LOG_LEVEL_DESCRIPTION_PREFERENCE, PreferenceConstants.LOG_LEVEL_DESCRIPTION_DEFAULT);
		store.setDefault(PreferenceConstants.LOG_DIRECTORY_PREFERENCE, PreferenceConstants.LOG_DIRECTORY_DEFAULT);
		store.setDefault(PreferenceConstants.INITIAL_CONSOLE_COMMAND_PREFERENCE, PreferenceConstants.INITIAL_CONSOLE_COMMAND_DEFAULT);
		store.setDefault(PreferenceConstants.LINK_OR_COPY_PREFERENCE, PreferenceConstants.LINK_OR_COPY_DEFAULT);
		store.setDefault(PreferenceConstants.VALIDATE_BEFORE_SIMULATION_PRJ_CREATION_PREFERENCE, PreferenceConstants.VALIDATE_BEFORE_SIMULATION_PRJ_CREATION_DEFAULT);
		store.setDefault(PreferenceConstants.VALIDATE_BEFORE_TESTCASE_PRJ_CREATION_PREFERENCE, PreferenceConstants.VALIDATE_BEFORE_TESTCASE_PRJ_CREATION_DEFAULT);
		store.setDefault(PreferenceConstants.FORCE_SIMULATION_PRJ_CREATION_PREFERENCE, PreferenceConstants.FORCE_SIMULATION_PRJ_CREATION_DEFAULT);
		store.setDefault(PreferenceConstants.FORCE_TESTCASE_PRJ_CREATION_PREFERENCE, PreferenceConstants.FORCE_TESTCASE_PRJ_CREATION_DEFAULT);
	}
	

}
