/*
 * Writes the ASim HTML document for a TestDescription into the "Documents" folder of the project's
 * referenced project. It does so only when exactly one project is referenced; otherwise it does
 * nothing. It copies template resources, prints the document through ASimDocumentationPrinter, and
 * refreshes the folder. Finally it stores the report location as a persistent property, which
 * FinalDocumentRules reads to decide whether the document is stale.
 */
package core.common.asimDocumentGeneration;

import com.geensys.ab.asim.Activator;
import com.geensys.ab.common.PlatformLogUtil;

import java.io.IOException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.QualifiedName;
import org.osgi.framework.Bundle;

import util.common.FileManagement;
import util.common.ProjectManagement;
import util.common.SystemUtil;

public class ASimDocumentationGenerator {

	private TestDescription testDescription;
	private IProject project;

	/**
	 * Constructor
	 * @param project
	 * @param testDescription
	 */
	public ASimDocumentationGenerator(IProject project, TestDescription testDescription){
		this.project = project;
		this.testDescription = testDescription;
	}

	/**
	 * Generate the documentation
	 */
	public void generate() {
		IProject[] referencedProjects = ProjectManagement.eINSTANCE.getReferencedProjects(project);
		if(referencedProjects.length == 1){
			IProject iProject = referencedProjects[0];
			IFolder folder = iProject.getFolder("Documents");		
			if(!folder.exists()){
				try {
					// If creation fails, the error is only printed, and generation still goes on
					// to copy into the folder.
					folder.create(true, true, new NullProgressMonitor());
				} catch (CoreException e) {
					e.printStackTrace();
				}
			}
			try {
				// Copy the template resources into the documents folder
				Bundle bundle = Activator.getInstance().getBundle();
				FileManagement.copyDirContent(bundle, "/templates/asimDocumentation/ASimDocumentation_folder", true, folder, new NullProgressMonitor(), ".svn/");				
				
				// Build the ASim_Document.html file
				IFile document = folder.getFile("ASim_Document.html");
				ASimDocumentationPrinter templatePrinter = new ASimDocumentationPrinter(iProject, document.getLocation().toPortableString(), testDescription);
				templatePrinter.readTemplate(Activator.getInstance().getBundle(), "/templates/asimDocumentation/ASimDocumentation.html");
				templatePrinter.printTemplate();
				// Closing before the refresh ensures the workspace sees the complete file.
				templatePrinter.close();
				// The refresh makes the newly written file known to the workspace before its
				// persistent property is set below.
				folder.refreshLocal(IFolder.DEPTH_INFINITE, new NullProgressMonitor());
				
				// The value is null when the description came from a missing report, and
				// FinalDocumentRules then reports nothing.
				document.setPersistentProperty(new QualifiedName("ASim", "ReportLocation"), testDescription.getReportFileLocation());
				FileManagement.eINSTANCE.validate(document);
				SystemUtil.eINSTANCE.openInformationDialog("ASim Documentation", "Document has been successfully generated\nPath: " + document.getFullPath());
			} catch (CoreException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				PlatformLogUtil.logAsError(Activator.getInstance(), e);
			}
		}
	}
}
