/*
 * Generates the FMI modelDescription.xml file for a project under Targets/FMU. generate finds the
 * ASim_Rtb_Cfg module configuration and wraps it in a ModelDescription. It then creates the output
 * folder, checks for cancellation, and has fmiConfigGeneration run a template printer over the
 * bundled modelDescription template. Any exception on this path is logged and turned into an
 * error-dialog status instead of being thrown.
 */
package core.autosar21.generation;

import autosar21.ecucdescription.ModuleConfiguration;

import com.geensys.ab.asim.Activator;
import com.geensys.ab.common.PlatformLogUtil;
import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar21.generation.fmiFiles.Fmi_DescPrinter;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.autosar21.ModelAnalysis;
import util.common.FileManagement;
import util.common.SystemUtil;

public class FmiFilesGenerator {
	private IProject	project	= null;

	public FmiFilesGenerator(IProject project) {
		this.project= project;
	}


	public IStatus generate(IProgressMonitor monitor) {
		monitor.beginTask("FMI Configuration", 8); //$NON-NLS-1$
	
		try {
			SystemUtil.out.print("FMI configuration files generation..."); //$NON-NLS-1$
			monitor.subTask("FMI configuration files generation..."); //$NON-NLS-1$
	
			// Recherche du ModuleConfiguration ASim
			ModuleConfiguration asimModuleConfiguration = ModelAnalysis.eINSTANCE.findModuleConfiguration(project, "/ASim_pkg/ASim_Rtb_Cfg"); //$NON-NLS-1$
			// Without the ASim module there is nothing to describe, so generate returns before any
			// folder or file is created.
			if (null == asimModuleConfiguration) {
				SystemUtil.err.println("\nASim module not found");
				return SystemUtil.aSimErrorDialog("Target configuration files generation - ASim module not found", null);
			}
	
			// Création de la structure de données ModelDescription
			// contenant toutes les informations à extraire de l'EPC
			ModelDescription modelDescription = new ModelDescription(asimModuleConfiguration);
	
			IFolder folder = project.getFolder("Targets/FMU/"); //$NON-NLS-1$
			if (!FileManagement.eINSTANCE.mkdirs(project, folder, monitor)) {
				return SystemUtil.aSimErrorDialog("Problem with creation of the folder Targets/FMU", null);
			}
			if ((monitor != null) && monitor.isCanceled()){
				return Status.CANCEL_STATUS;
			}

			// A cancel or error status from the file step is passed up unchanged, so OK is not
			// printed and monitor.done is not called.
			IStatus status = fmiConfigGeneration(folder, modelDescription, monitor);
			if (!status.isOK()) {
				return status;
			}
		} catch (Exception e) {
			SystemUtil.err.println("ERROR"); //$NON-NLS-1$
			PlatformLogUtil.logAsError(Activator.getInstance(), e);
			return SystemUtil.aSimErrorDialog("Fmi files generation failed", null, e);
		}
		SystemUtil.out.println("OK"); //$NON-NLS-1$
		monitor.done();
	
		return Status.OK_STATUS;
	}


	private IStatus fmiConfigGeneration(IFolder folder, ModelDescription modelDescription, IProgressMonitor monitor) throws Exception {
		// For a folder at /ws/P/Targets/FMU this gives /ws/P/Targets/FMU/modelDescription.xml.
		// toPortableString writes the location with forward slashes.
		String fileName = folder.getLocation().toPortableString() + "/modelDescription.xml"; //$NON-NLS-1$
		execPrinterFromTemplate(new Fmi_DescPrinter(fileName, project, modelDescription), "/templates/fmi/modelDescription.xml"); //$NON-NLS-1$
		monitor.worked(1);
		if ((monitor != null) && monitor.isCanceled()){
			return Status.CANCEL_STATUS;
		}

		return Status.OK_STATUS;
	}

	/**
	 * Execute the printer passed as parameter with the template corresponding to the template file name
	 * @param cPrinter the printer
	 * @param templateFileName the template file name
	 * @throws Exception the exception
	 */
	private void execPrinterFromTemplate(TemplatePrinterWithUserCode cPrinter, String templateFileName) throws Exception {
		// The template is read from the plug-in bundle named by Activator, not from the workspace.
		// It must be read before printTemplate, and close follows the printing.
		cPrinter.readTemplate(Activator.getInstance().getBundle(), templateFileName);
		cPrinter.printTemplate();
		cPrinter.close();
	}
}
