/*
 * Stand-in for the host tool's EditingDomainWorkspaceMappingRegistry: its default mapping gives a
 * project's editing domain for the project's AUTOSAR release (the domain that
 * WorkspaceEditingDomainUtil and EcorePlatformUtil load the project's models in).
 */
package com.geensys.ab.compatibility;

import org.artop.aal.workspace.preferences.AutosarPreferenceUtil;
import org.artop.ecl.emf.util.WorkspaceEditingDomainUtil;

public final class EditingDomainWorkspaceMappingRegistry {

	private static final EditingDomainWorkspaceMappingRegistry INSTANCE = new EditingDomainWorkspaceMappingRegistry();

	private final IEditingDomainWorkspaceMapping defaultMapping = project -> WorkspaceEditingDomainUtil
			.getEditingDomain(project, AutosarPreferenceUtil.getAutosarRelease(project));

	private EditingDomainWorkspaceMappingRegistry() {
	}

	public static EditingDomainWorkspaceMappingRegistry getInstance() {
		return INSTANCE;
	}

	public IEditingDomainWorkspaceMapping getDefaultMapping() {
		return defaultMapping;
	}
}
