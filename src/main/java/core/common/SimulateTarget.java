/*
 * Workspace job that runs one simulation of a project for a given target type. runInWorkspace
 * marks its single unit of work as done at once, then calls simulate. simulate prints a
 * timestamped banner and hands the project and target type to a new SimulationManager.
 * getSimulator returns the manager from the last run, or null before any run. OK status is
 * returned once launchSimulation returns.
 */
package core.common;

import core.common.simulation.SimulationManager;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.common.SystemUtil;
import util.common.TargetTypeEnum;

public class SimulateTarget extends WorkspaceJob {

	/**
	 * Assigned only in simulate, so it is null until the job has run.
	 */
	SimulationManager simulationManager;
	private IProject project;
	private TargetTypeEnum targetType;

	public SimulateTarget(final IProject project, final TargetTypeEnum targetType) {
		super("ASim");
		this.project = project;
		this.targetType = targetType;
	}

	public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
		monitor.beginTask("ASim - Simulation", 1);
		monitor.worked(1);
		IStatus status = simulate(monitor);
		return status;
	}

	public IStatus simulate(IProgressMonitor monitor) {
		String date = SystemUtil.eINSTANCE.date("yyyy.MM.dd hh:mm:ss");
		SystemUtil.out.println("\n***** " + date + " ASim"
				+ " - Start of " + targetType.name() + " Simulation for project " + project.getName() + " *****\n");
		monitor.subTask(targetType.name() + " simulation...");
		
		simulationManager = new SimulationManager(project, targetType);
		simulationManager.launchSimulation(monitor);
		monitor.done();
		return Status.OK_STATUS;
	}
	
	public SimulationManager getSimulator(){
		return simulationManager;
	}
}
