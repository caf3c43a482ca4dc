/*
 * Generates the FMU's modelDescription.xml from the ASim module configuration in an Eclipse
 * project. generate finds the configuration at the fixed path /ASim_pkg/ASim_Rtb_Cfg and wraps it
 * in a ModelDescription. It then creates Targets/FMU and hands both to fmiConfigGeneration, which
 * fills a bundled template through Fmi_DescPrinter. Each failure becomes an error-dialog status,
 * cancellation returns CANCEL_STATUS, and any exception is logged and reported as a failure.
 */
package core.autosar30.generation;

import autosar3x.ecucdescription.ModuleConfiguration;

import com.geensys.ab.asim.Activator;
import com.geensys.ab.common.PlatformLogUtil;
import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar30.generation.fmiFiles.Fmi_DescPrinter;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.autosar30.ModelAnalysis;
import util.common.FileManagement;
import util.common.SystemUtil;

public class FmiFilesGenerator {
	
	private IProject project;
	
	public FmiFilesGenerator(IProject project) {
		this.project = project;
		}
	
	public IStatus generate(IProgressMonitor monitor) {
		
		
		
		monitor.beginTask("FMI Configuration", 0x8);
		try {
			SystemUtil.out.print("FMI configuration files generation...");
			monitor.subTask("FMI configuration files generation...");
			
			/*------------------------------------
			 * Search for the ASim module configuration and build the model description
			 * Use the application model analyzer interface
			 */
			ModuleConfiguration asimModuleConfiguration = ModelAnalysis.eINSTANCE.findModuleConfiguration(project, "/ASim_pkg/ASim_Rtb_Cfg");
			// Without the configuration there is nothing to describe, so generation stops with an
			// error status before any folder is created.
			if (asimModuleConfiguration == null) {
				SystemUtil.err.println("\nASim module not found");
				return SystemUtil.aSimErrorDialog("Target configuration files generation - ASim module not found", null);
			}
			ModelDescription modelDescription = new ModelDescription(asimModuleConfiguration);
			

			//---- creation of the FMU folder
			IFolder folder_FMI;
			folder_FMI = project.getFolder("Targets/FMU/");
			// mkdirs creates Targets/FMU together with any missing parents; if it fails,
			// generation ends before any file is written.
			if (!FileManagement.eINSTANCE.mkdirs(project, folder_FMI, monitor))
				return SystemUtil.aSimErrorDialog("Problem with creation of the folder Targets/FMU", null);

			if (monitor != null && monitor.isCanceled())
				return Status.CANCEL_STATUS;
			
			
			
			//---- FMI Configuration files generation
			
			IStatus status = fmiConfigGeneration (folder_FMI, modelDescription, monitor);
			// A cancel or error status from the descriptor step is returned unchanged, so "OK" is
			// printed and done() called only on success.
			if (! status.isOK()) return status;
						
		} catch (Exception e) {
			// Any exception from the lookup, folder creation or template printing ends up here, is
			// written to the platform log and is turned into an error-dialog status.
			SystemUtil.err.println("ERROR");
			PlatformLogUtil.logAsError(Activator.getInstance(), e);
			return SystemUtil.aSimErrorDialog("Fmi files generation failed", null, e);
		}
		SystemUtil.out.println("OK");
		monitor.done();
		return Status.OK_STATUS;
	}
	
	private IStatus fmiConfigGeneration (IFolder fmiFolder,
			ModelDescription modelDescription,
			IProgressMonitor monitor)
	throws Exception {
		
		// The target path is the folder's filesystem location in portable, forward-slash form
		// followed by the fixed file name.
		String fileName = fmiFolder.getLocation().toPortableString()+"/modelDescription.xml";
		execPrinterFromTemplate(new Fmi_DescPrinter(fileName, project, modelDescription),
								"/templates/fmi/modelDescription.xml"); 
		monitor.worked(1);
		if (monitor != null && monitor.isCanceled())
			return Status.CANCEL_STATUS;
		
			
		return Status.OK_STATUS;
	}

	private void execPrinterFromTemplate(TemplatePrinterWithUserCode templatePrinter, String template)
		throws Exception {
		// The template is loaded as a resource of the plugin bundle before printing, because
		// printTemplate works on the loaded template.
		templatePrinter.readTemplate(Activator.getInstance().getBundle(), template);
		templatePrinter.printTemplate();
		templatePrinter.close();
	}
	
}
