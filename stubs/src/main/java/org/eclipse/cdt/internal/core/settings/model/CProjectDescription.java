/*
 * Stand-in for Eclipse CDT's internal CProjectDescription: the build description of one project,
 * its project type (e.g. cdt.managedbuild.target.gnu.cygwin.exe), its configurations in creation
 * order and the active one. It stores itself in and loads itself from the Properties of the
 * project's description file (CDTProjectManager reads and writes the file).
 */
package org.eclipse.cdt.internal.core.settings.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.managedbuilder.internal.core.Configuration;
import org.eclipse.core.resources.IProject;

/**
 * CDT keeps a project description as XML in the project's .cproject file and returns its
 * configurations as an array; this stub keeps a list and writes flat Properties keys instead.
 */
public class CProjectDescription implements ICProjectDescription {

	private final IProject project;
	private final String projectType;
	private final List<Configuration> configurations = new ArrayList<>();
	private Configuration active;

	public CProjectDescription(IProject project, String projectType) {
		this.project = project;
		this.projectType = projectType;
	}

	public IProject getProject() {
		return project;
	}

	public String getProjectType() {
		return projectType;
	}

	public List<Configuration> getConfigurations() {
		return Collections.unmodifiableList(configurations);
	}

	public void addConfiguration(Configuration configuration) {
		configurations.add(configuration);
	}

	@Override
	public Configuration getConfigurationByName(String name) {
		for (Configuration configuration : configurations) {
			if (configuration.getName().equals(name)) {
				return configuration;
			}
		}
		return null;
	}

	@Override
	public ICConfigurationDescription getActiveConfiguration() {
		return active;
	}

	public void setActiveConfiguration(Configuration configuration) {
		active = configuration;
	}

	/** Writes the description: projectType, active, configuration.<i> = name, then each configuration. */
	public void store(Map<Object, Object> properties) {
		properties.put("projectType", projectType);
		if (active != null) {
			properties.put("active", active.getName());
		}
		for (int i = 0; i < configurations.size(); i++) {
			properties.put("configuration." + i, configurations.get(i).getName());
			configurations.get(i).store(properties);
		}
	}

	public static CProjectDescription load(IProject project, Map<Object, Object> properties) {
		CProjectDescription description = new CProjectDescription(project, (String) properties.get("projectType"));
		for (int i = 0; properties.containsKey("configuration." + i); i++) {
			description.addConfiguration(Configuration.load(description, (String) properties.get("configuration." + i), properties));
		}
		description.active = description.getConfigurationByName((String) properties.get("active"));
		return description;
	}
}
