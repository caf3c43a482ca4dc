/*
 * Creates a C scenario source file in a workspace folder and opens it in an editor. runInWorkspace
 * calls generate, which resolves the folder, the project's first referenced project and its
 * SIMULATED_COMPONENT property. generate then passes these to addContentToFile, which gets the
 * text from getFileContent and streams it into IFile.create. I/O and workspace errors are logged
 * rather than returned, and generate's only return value is OK_STATUS.
 */
package core.common.scenarioCreation;

import com.geensys.ab.asim.Activator;
import com.geensys.ab.common.PlatformLogUtil;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;

import util.common.FileManagement;
import util.common.ProjectManagement;

/**
 * This class manages the scenario creation
 */
public class CScenarioCreationManager extends WorkspaceJob {

    private String scenarioName;
    private String folderName;

    /**
     * CScenarioCreationManager constructor
     *
     * @param folderName
     * @param scenarioName
     */
    public CScenarioCreationManager(String folderName, String scenarioName) {
        super("C Scenario creation");

        this.scenarioName = scenarioName;
        this.folderName = folderName;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.resources.WorkspaceJob#runInWorkspace(org.eclipse.core.runtime.IProgressMonitor)
     */
    @Override
    public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
        monitor.beginTask("C Scenario creation", 100);
        monitor.worked(1);
        IStatus status = generate(monitor);
        if(!status.isOK()) {
            // Any non-OK result from generate is reported as a cancellation rather than as the
            // original status.
            return Status.CANCEL_STATUS;
        }
        return status;
    }

    /**
     * Creates the C scenario file in the folder and opens it.
     *
     * @param monitor
     * @return the status of the creation
     */
    public IStatus generate(IProgressMonitor monitor) {
        IContainer folder = FileManagement.getFolder(folderName, monitor);
        final IFile file = folder.getFile(new Path(scenarioName));
        IProject project = folder.getProject();
        // Only the first referenced project is used; a project with no references makes this index
        // throw ArrayIndexOutOfBoundsException.
        IProject sourceProject = ProjectManagement.eINSTANCE.getReferencedProjects(project)[0];
        String sourceAutosarProjectName = sourceProject.getName();
        String componentName = FileManagement.getProperty(project, "SIMULATED_COMPONENT");
        addContentToFile(file, project.getName(), folderName, sourceAutosarProjectName, componentName);
        // The editor is opened only when the file really exists, so a failed creation just skips
        // the open.
        if(file != null && file.exists())
            FileManagement.eINSTANCE.doOpenFile(file, monitor);
        return Status.OK_STATUS;
    }

    /**
     * Creates the file with the scenario skeleton as content.
     *
     * @param file
     * @param projectName
     * @param folderName
     * @param sourceProjectName
     * @param component
     */
    public void addContentToFile(IFile file, String projectName, String folderName, String sourceProjectName, String component) {
        PipedInputStream in;
        try {
            byte[] content = getFileContent(file, projectName, folderName, sourceProjectName, component);
            // the pipe must hold the whole content, as it is written and read by the same thread
            in = new PipedInputStream(content.length);
            // Connecting the output end to the input end lets the written bytes be read back as
            // the InputStream that create expects.
            PipedOutputStream out = new PipedOutputStream(in);
            out.write(content);
            // Closing the writer marks end-of-stream, so create reads the buffered content and
            // then stops instead of waiting for more data.
            out.close();
            // IFile.create throws CoreException if the file already exists; that case is caught
            // below and only logged.
            file.create(in, true, new NullProgressMonitor());

        }
        catch(IOException e) {
            // Errors are printed and logged but not returned, so the caller still reports OK.
            e.printStackTrace();
            PlatformLogUtil.logAsError(Activator.getInstance(), e);
        }
        catch(CoreException e) {
            e.printStackTrace();
            PlatformLogUtil.logAsError(Activator.getInstance(), e);
        }
    }

    /**
     * Builds the header and the empty scenario function of the C file.
     *
     * @param file
     * @param projectName
     * @param folderName
     * @param sourceProjectName
     * @param component
     * @return the file content
     */
    private byte[] getFileContent(IFile file, String projectName, String folderName, String sourceProjectName, String component) {
        String content = "";
        String methodName = file.getName();
        // The C function name is the file name with its last extension removed, e.g. "step1.c"
        // gives "step1". A name with no dot makes lastIndexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        methodName = methodName.substring(0, methodName.lastIndexOf("."));
        content += "/*******************************************************************************\n";
        content += " * Copyright  : © 2010 by EXAMPLECORP. All rights reserved\n";
        content += " * Name       : " + file.getName() + "\n";
        content += " * Version    : 1.0\n";
        content += " * Description: \n";
        content += " *******************************************************************************\n";
        content += " * Project          : " + projectName + "\n";
        content += " * Folder path      : " + folderName + "\n";
        // The source project and component lines appear only when both names are non-empty.
        // Calling isEmpty here requires both to be non-null.
        if(!sourceProjectName.isEmpty() && !component.isEmpty()) {
            content += " * AAT project      : " + sourceProjectName + "\n";
            content += " * Autosar Component: " + component + "\n";

        }
        content += " *******************************************************************************\n";
        content += " * Author: \n";
        content += " * Date  : \n";
        content += " *******************************************************************************/\n\n";
        // The extern "C" guards give the scenario function C linkage when the file is compiled as
        // C++.
        content += "#ifdef __cplusplus\n";
        content += "extern \"C\" {\n";
        content += "#endif /* __cplusplus */\n";
        content += "\n";

        content += "#include <ASim_Api.h>\n";
        content += "#include <ASim_Generated_Api.h>\n";
        content += "\n";
        // For "step1.c" this emits "void step1(int id)" followed by an empty body.
        content += "void " + methodName + "(int id)" + "\n{\n}\n\n";
        content += "#ifdef __cplusplus\n";
        content += "}\n";
        content += "#endif /* __cplusplus */\n";

        return content.getBytes();
    }
   
}
