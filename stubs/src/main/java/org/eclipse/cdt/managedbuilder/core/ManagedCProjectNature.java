/*
 * Stand-in for Eclipse CDT's ManagedCProjectNature: the managed-build nature (id
 * org.eclipse.cdt.managedbuilder.core.managedBuildNature, to be declared with this class in
 * plugin.xml). Configuring it adds the CDT build command (genmakebuilder) at the end of the
 * project's build spec, unless it is there, where StandaloneCompiler looks for it; deconfiguring
 * removes it.
 */
package org.eclipse.cdt.managedbuilder.core;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.runtime.CoreException;

public class ManagedCProjectNature implements IProjectNature {

	public static final String MNG_NATURE_ID = "org.eclipse.cdt.managedbuilder.core.managedBuildNature";
	public static final String BUILDER_ID = "org.eclipse.cdt.managedbuilder.core.genmakebuilder";

	private IProject project;

	@Override
	public void configure() throws CoreException {
		IProjectDescription description = project.getDescription();
		List<ICommand> commands = commandsWithoutBuilder(description);
		if (commands.size() == description.getBuildSpec().length) {
			ICommand command = description.newCommand();
			command.setBuilderName(BUILDER_ID);
			commands.add(command);
			description.setBuildSpec(commands.toArray(new ICommand[0]));
			project.setDescription(description, null);
		}
	}

	@Override
	public void deconfigure() throws CoreException {
		IProjectDescription description = project.getDescription();
		description.setBuildSpec(commandsWithoutBuilder(description).toArray(new ICommand[0]));
		project.setDescription(description, null);
	}

	private static List<ICommand> commandsWithoutBuilder(IProjectDescription description) {
		List<ICommand> commands = new ArrayList<>();
		for (ICommand command : description.getBuildSpec()) {
			if (!BUILDER_ID.equals(command.getBuilderName())) {
				commands.add(command);
			}
		}
		return commands;
	}

	@Override
	public IProject getProject() {
		return project;
	}

	@Override
	public void setProject(IProject project) {
		this.project = project;
	}
}
