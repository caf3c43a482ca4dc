/*
 * Ensures a scenario file exists at a workspace path built from folderName and scenarioName, then
 * opens it in an editor. runInWorkspace calls generate. generate creates the file empty only when
 * it is missing, and leaves an existing file as it is and just opens it. Creation errors are
 * logged, and generate still returns OK_STATUS.
 */
package core.common.scenarioCreation;

import com.geensys.ab.asim.Activator;
import com.geensys.ab.common.PlatformLogUtil;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;

import util.common.FileManagement;

/**
 * This class manages the scenario creation
 */
public class IsnScenarioCreationManager extends WorkspaceJob {

    private String scenarioName;
    private String folderName;

    /**
     * IsnScenarioCreationManager constructor
     *
     * @param folderName
     * @param scenarioName
     */
    public IsnScenarioCreationManager(String folderName, String scenarioName) {
        super("ASim Project creation");

        this.scenarioName = scenarioName;
        this.folderName = folderName;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.resources.WorkspaceJob#runInWorkspace(org.eclipse.core.runtime.IProgressMonitor)
     */
    @Override
    public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
        monitor.beginTask("Isn Scenario creation", 100);
        monitor.worked(1);
        IStatus status = generate(monitor);
        // A non-OK result from generate becomes a cancellation status.
        if(!status.isOK()) {
            return Status.CANCEL_STATUS;
        }
        return status;
    }
    
    /**
     * Creates the empty scenario file if it does not exist and opens it.
     *
     * @param monitor
     * @return the status of the creation
     */
    public IStatus generate(IProgressMonitor monitor) {
        IWorkspaceRoot wsroot = ResourcesPlugin.getWorkspace().getRoot();
        // The path is relative to the workspace root, so folderName must begin with the project
        // name; e.g. "Sim/scen" and "a.isn" give "/Sim/scen/a.isn".
        String scenarioLocation = "/" + folderName + "/" + scenarioName;
        IFile file = wsroot.getFile(new Path(scenarioLocation));

        // An existing file is never overwritten; it is only opened below.
        if(!file.exists()) {
            try {
                PipedInputStream in = new PipedInputStream();
                PipedOutputStream out = new PipedOutputStream(in);
                // The pipe is closed before anything is written, so create reads end-of-stream at
                // once and the file is created empty.
                out.close();
                file.create(in, true, new NullProgressMonitor());
            }
            catch(CoreException e) {
                // Errors are printed and logged but not returned to the caller.
                e.printStackTrace();
                PlatformLogUtil.logAsError(Activator.getInstance(), e);
            }
            catch(IOException e) {
                e.printStackTrace();
                PlatformLogUtil.logAsError(Activator.getInstance(), e);

            }
        }

        // If creation failed, the file does not exist and no editor is opened.
        if(file != null && file.exists())
            FileManagement.eINSTANCE.doOpenFile(file, monitor);
        return Status.OK_STATUS;
    }
}
