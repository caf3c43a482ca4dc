/*
 * Gives the ASim project natures one way to keep the project's build spec in step with the nature.
 * configure appends, in order, each builder id from getBuilderIds that the spec lacks; deconfigure
 * removes the first command of each id. Both copy the spec into a list, edit it and write the
 * whole description back, so builders of other natures keep their positions. The platform calls
 * setProject before configure or deconfigure, and both use the project it stores. addNature is the
 * subclasses' shared way to attach their nature id.
 */
package core.common.builder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Base of the ASim natures: configuring a nature adds its builders to the end of the project's
 * build spec, deconfiguring removes them.
 */
public abstract class ASimNature implements IProjectNature {

	private IProject project;

	/** The ids of the builders this nature puts in the build spec, in order. */
	protected abstract String[] getBuilderIds();

	public void configure() throws CoreException {
		IProjectDescription description = project.getDescription();
		List<ICommand> buildSpec = new ArrayList<ICommand>(Arrays.asList(description.getBuildSpec()));
		for (String builderId : getBuilderIds()) {
			// The check makes configure idempotent: running it twice still leaves one command per
			// builder.
			if (indexOf(buildSpec, builderId) < 0) {
				ICommand command = description.newCommand();
				command.setBuilderName(builderId);
				buildSpec.add(command);
			}
		}
		description.setBuildSpec(buildSpec.toArray(new ICommand[0]));
		// Nothing changes in the project until this write; the edits above act only on the copied
		// description.
		project.setDescription(description, new NullProgressMonitor());
	}

	public void deconfigure() throws CoreException {
		IProjectDescription description = project.getDescription();
		List<ICommand> buildSpec = new ArrayList<ICommand>(Arrays.asList(description.getBuildSpec()));
		for (String builderId : getBuilderIds()) {
			// Only the first command with this id is removed; any second command of the same
			// builder stays in the spec.
			int index = indexOf(buildSpec, builderId);
			if (index >= 0) {
				buildSpec.remove(index);
			}
		}
		description.setBuildSpec(buildSpec.toArray(new ICommand[0]));
		project.setDescription(description, new NullProgressMonitor());
	}

	public IProject getProject() {
		return project;
	}

	public void setProject(IProject project) {
		this.project = project;
	}

	/**
	 * Commands are matched by builder name alone; their arguments are not compared.
	 */
	private static int indexOf(List<ICommand> buildSpec, String builderId) {
		for (int i = 0; i < buildSpec.size(); i++) {
			if (builderId.equals(buildSpec.get(i).getBuilderName())) {
				return i;
			}
		}
		return -1;
	}

	/** Adds the nature to the project if it lacks it; errors are printed, not thrown. */
	protected static void addNature(IProject project, String natureId) {
		try {
			IProjectDescription description = project.getDescription();
			if (!description.hasNature(natureId)) {
				List<String> natures = new ArrayList<String>(Arrays.asList(description.getNatureIds()));
				natures.add(natureId);
				description.setNatureIds(natures.toArray(new String[0]));
				// Adding a nature id through setDescription makes the platform configure the
				// nature, which appends its builders to the build spec.
				project.setDescription(description, new NullProgressMonitor());
			}
		} catch (CoreException e) {
			// On failure the project stays without the nature, and only a stack trace on standard
			// error shows it.
			e.printStackTrace();
		}
	}
}
