/*
 * Stand-in for Eclipse CDT's internal managed-build Configuration: one named build configuration
 * of a project description, which is both its IConfiguration and its ICConfigurationDescription.
 * It keeps its settings as named strings (flags, commands, artifact, environment, build options;
 * CDTProjectManager names them), its entry lists (include paths, libraries, library paths) and its
 * source entries, and stores them in and loads them from the Properties of the project's
 * description file under the prefix "<name>.".
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.BiFunction;

import org.eclipse.cdt.core.settings.model.CIncludePathEntry;
import org.eclipse.cdt.core.settings.model.CLibraryFileEntry;
import org.eclipse.cdt.core.settings.model.CLibraryPathEntry;
import org.eclipse.cdt.core.settings.model.CSourceEntry;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICLanguageSettingEntry;
import org.eclipse.cdt.core.settings.model.ICSettingEntry;
import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.cdt.internal.core.settings.model.CProjectDescription;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class Configuration implements IConfiguration, ICConfigurationDescription {

	/** Entry lists: C and C++ include paths, library files and library paths. */
	public static final String C_INCLUDES = "includes.c";
	public static final String CPP_INCLUDES = "includes.cpp";
	public static final String LIBRARIES = "libraries";
	public static final String LIBRARY_PATHS = "libraryPaths";

	private static final Map<String, BiFunction<String, Integer, ICLanguageSettingEntry>> ENTRY_KINDS = new LinkedHashMap<>();
	static {
		ENTRY_KINDS.put(C_INCLUDES, CIncludePathEntry::new);
		ENTRY_KINDS.put(CPP_INCLUDES, CIncludePathEntry::new);
		ENTRY_KINDS.put(LIBRARIES, CLibraryFileEntry::new);
		ENTRY_KINDS.put(LIBRARY_PATHS, CLibraryPathEntry::new);
	}

	private final CProjectDescription description;
	private final String name;
	private final String id;
	private final String baseId;
	private final Map<String, String> settings = new TreeMap<>();
	private final Map<String, List<ICLanguageSettingEntry>> entries = new TreeMap<>();
	private List<ICSourceEntry> sourceEntries = new ArrayList<>();

	/** A configuration of the description, created from the built-in configuration baseId. */
	public Configuration(CProjectDescription description, String name, String baseId) {
		// Here the id is the base id plus the name, so name Debug with base
		// cdt.managedbuild.config.gnu.cygwin.exe.debug gives
		// cdt.managedbuild.config.gnu.cygwin.exe.debug.Debug; CDT instead derives a child id from
		// the base id and a random number.
		this(description, name, baseId + "." + name, baseId);
	}

	private Configuration(CProjectDescription description, String name, String id, String baseId) {
		this.description = description;
		this.name = name;
		this.id = id;
		this.baseId = baseId;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getBaseId() {
		return baseId;
	}

	@Override
	public IConfiguration getParent() {
		// Each call builds a new Configuration with no description and no settings, named and
		// identified by baseId, so two calls give different objects; CDT returns the built-in
		// parent configuration itself, with its settings.
		return description == null ? null : new Configuration(null, baseId, baseId, baseId);
	}

	@Override
	public void setActive() {
		// There is no read-only check here; in CDT, setActive on a read-only description throws
		// WriteAccessException.
		description.setActiveConfiguration(this);
	}

	public ICConfigurationDescription getConfigurationDescription() {
		return this;
	}

	public CProjectDescription getProjectDescription() {
		return description;
	}

	/** The named setting, or null when unset. */
	public String getSetting(String key) {
		return settings.get(key);
	}

	/** The names of the settings that are set. */
	public Set<String> getSettingKeys() {
		return settings.keySet();
	}

	/** Sets the named setting; null unsets it. */
	public void setSetting(String key, String value) {
		if (value == null) {
			settings.remove(key);
		} else {
			settings.put(key, value);
		}
	}

	/** A copy of the entry list of that kind (C_INCLUDES ...). */
	public List<ICLanguageSettingEntry> getEntries(String kind) {
		return new ArrayList<>(entries.getOrDefault(kind, List.of()));
	}

	public void setEntries(String kind, List<ICLanguageSettingEntry> newEntries) {
		entries.put(kind, new ArrayList<>(newEntries));
	}

	public List<ICSourceEntry> getSourceEntries() {
		return new ArrayList<>(sourceEntries);
	}

	public void setSourceEntries(List<ICSourceEntry> newEntries) {
		sourceEntries = new ArrayList<>(newEntries);
	}

	/** Writes this configuration into the description's properties under "<name>.". */
	public void store(Map<Object, Object> properties) {
		String prefix = name + ".";
		properties.put(prefix + "baseId", baseId);
		settings.forEach((key, value) -> properties.put(prefix + "setting." + key, value));
		entries.forEach((kind, list) -> {
			for (int i = 0; i < list.size(); i++) {
				properties.put(prefix + kind + "." + i, list.get(i).getValue());
				if (list.get(i).getFlags() != 0) {
					properties.put(prefix + kind + "." + i + ".flags", String.valueOf(list.get(i).getFlags()));
				}
			}
		});
		for (int i = 0; i < sourceEntries.size(); i++) {
			ICSourceEntry entry = sourceEntries.get(i);
			properties.put(prefix + "source." + i, entry.getFullPath().toString());
			List<String> exclusions = new ArrayList<>();
			for (IPath exclusion : entry.getExclusionPatterns()) {
				exclusions.add(exclusion.toString());
			}
			if (!exclusions.isEmpty()) {
				properties.put(prefix + "source." + i + ".exclusions", String.join("|", exclusions));
			}
		}
	}

	/** Reads the configuration of that name from the description's properties. */
	public static Configuration load(CProjectDescription description, String name, Map<Object, Object> properties) {
		String prefix = name + ".";
		Configuration configuration = new Configuration(description, name, (String) properties.get(prefix + "baseId"));
		properties.forEach((key, value) -> {
			if (((String) key).startsWith(prefix + "setting.")) {
				configuration.settings.put(((String) key).substring(prefix.length() + 8), (String) value);
			}
		});
		ENTRY_KINDS.forEach((kind, factory) -> {
			List<ICLanguageSettingEntry> list = new ArrayList<>();
			for (int i = 0; properties.containsKey(prefix + kind + "." + i); i++) {
				String flags = (String) properties.get(prefix + kind + "." + i + ".flags");
				list.add(factory.apply((String) properties.get(prefix + kind + "." + i),
						flags == null ? 0 : Integer.parseInt(flags)));
			}
			if (!list.isEmpty()) {
				configuration.entries.put(kind, list);
			}
		});
		for (int i = 0; properties.containsKey(prefix + "source." + i); i++) {
			String exclusions = (String) properties.get(prefix + "source." + i + ".exclusions");
			List<IPath> paths = new ArrayList<>();
			if (exclusions != null) {
				for (String exclusion : exclusions.split("\\|")) {
					paths.add(new Path(exclusion));
				}
			}
			configuration.sourceEntries.add(new CSourceEntry(new Path((String) properties.get(prefix + "source." + i)),
					paths.toArray(new IPath[0]), ICSettingEntry.VALUE_WORKSPACE_PATH));
		}
		return configuration;
	}
}
