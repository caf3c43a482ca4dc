/*
 * Declares the scenario nature with an empty builder list, so configure and deconfigure write the
 * build spec back unchanged. setASimNature attaches the id to a project that lacks it.
 */
package core.common.builder;

import org.eclipse.core.resources.IProject;

/**
 * Nature of an ASim scenario project. Scenario projects are not built by ASim: no builder.
 */
public class ASimScenarioNature extends ASimNature {

	public static final String NATURE_ID = "com.geensys.ab.asim.asimScenarioNature"; //$NON-NLS-1$

	@Override
	protected String[] getBuilderIds() {
		return new String[0];
	}

	public static void setASimNature(IProject project) {
		addNature(project, NATURE_ID);
	}
}
