/*
 * Ties the SA simulation nature id to the ASim builder followed by the wrapper builder, so
 * configuring the nature appends them in that order. setASimNature adds the nature to a project
 * that lacks it.
 */
package core.common.builder;

import org.eclipse.core.resources.IProject;

/**
 * Nature of an ASim simulation project (SA mode): the ASim builder and the wrapper builder.
 */
public class ASimSASimuNature extends ASimNature {

	public static final String NATURE_ID = "com.geensys.ab.asim.asimSASimuNature"; //$NON-NLS-1$

	@Override
	protected String[] getBuilderIds() {
		return new String[] { ASimBuilder.BUILDER_ID, ASimWrapperBuilder.BUILDER_ID };
	}

	public static void setASimNature(IProject project) {
		addNature(project, NATURE_ID);
	}
}
