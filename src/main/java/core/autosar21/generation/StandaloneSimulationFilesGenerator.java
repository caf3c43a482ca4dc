/*
 * Generates four C headers and sources for a standalone simulation into the project's
 * Targets/Standalone_simulation/src folder. generate finds the ASim module configuration, wraps it
 * in a ModelDescription, creates the output folder and checks for cancellation. It then passes to
 * generateStandaloneFiles, which builds one template printer per output file and runs each through
 * execPrinterFromTemplate. Every step returns a non-OK IStatus on failure, and the first failure
 * stops the chain, so later files are not written. The project and composition type come from the
 * constructor and are handed to the printers.
 */
package core.autosar21.generation;

import autosar21.ecucdescription.ModuleConfiguration;
import autosar21.swcomponent.composition.CompositionType;

import com.geensys.ab.asim.Activator;
import com.geensys.ab.common.PlatformLogUtil;
import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar21.generation.standaloneSimulationFiles.ASim_Generated_ApiPrinter;
import core.autosar21.generation.standaloneSimulationFiles.ASim_Type_HPrinter;
import core.autosar21.generation.standaloneSimulationFiles.CScen_CfgPrinter;

import java.io.IOException;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.autosar21.ModelAnalysis;
import util.common.FileManagement;
import util.common.SystemUtil;

public class StandaloneSimulationFilesGenerator {

  /**
   * Both fields are set only by the constructor and read by generateStandaloneFiles when it builds
   * the printers.
   */
  private IProject				project;
  private CompositionType	compositionType;

  public StandaloneSimulationFilesGenerator(IProject project, CompositionType compositionType) {
    this.project = project;
    this.compositionType = compositionType;
  }

  /**
   * Returns OK, CANCEL_STATUS, or the status of the first failing step.
   */
  public IStatus generate(IProgressMonitor monitor) {
    monitor.beginTask("Standalone simulation files generation", 8);
    SystemUtil.out.print("Standalone simulation files generation...");
    monitor.subTask("Standalone simulation files generation...");

    // Search for ASim module configuration
    ModuleConfiguration asimModuleConfiguration = ModelAnalysis.eINSTANCE.findModuleConfiguration(project, "/ASim_pkg/ASim_Rtb_Cfg");

    // Without the ASim configuration no ModelDescription can be built, so generation stops here,
    // before any folder is created.
    if (asimModuleConfiguration == null) {
      SystemUtil.err.println("\nASim module not found");
      return SystemUtil.aSimErrorDialog("Target configuration files generation - ASim module not found", null);
    }

    ModelDescription modelDescription = new ModelDescription(asimModuleConfiguration);

    // The path is relative to the project root; the generated files are later placed under this
    // folder's filesystem location.
    IFolder binFolder = project.getFolder("Targets/Standalone_simulation/src");

    // Create the folder
    if (!FileManagement.eINSTANCE.mkdirs(project, binFolder, monitor)) {
      // mkdirs reported failure, so no file is generated.
      return SystemUtil.aSimErrorDialog("Problem with creation of the folder " + "Targets/Standalone_simulation/bin", null);
    }
    // Cancellation is checked only here, once, before any file is written; once generation starts
    // it runs to the end or to the first error.
    if (monitor != null) {
      if (monitor.isCanceled()) {
        return Status.CANCEL_STATUS;
      }
    }
    IStatus status = generateStandaloneFiles(binFolder, modelDescription, monitor);

    if (!status.isOK()) {
      return status;
    }

    SystemUtil.out.println("OK");
    // Reached only when every file was generated; error returns leave the monitor task open.
    monitor.done();
    return Status.OK_STATUS;
  }

  /**
   * Writes CScen_Cfg.h, ASim_Generated_Api.h, ASim_Generated_Api.c and ASim_Type.h in that order.
   * Each path joins the folder's absolute location, in portable form with forward slashes, and the
   * file name.
   */
  private IStatus generateStandaloneFiles(IFolder folder, ModelDescription modelDescription, IProgressMonitor monitor) {
    CScen_CfgPrinter				cscent_Cfg_Printer;
    ASim_Generated_ApiPrinter			asim_Generated_Api_Printer;
    ASim_Type_HPrinter				asim_Type_H_Printer;

    try {
      // File CScen_Cfg.h
      String fileName = folder.getLocation().toPortableString() + "/CScen_Cfg.h";
      // This printer gets only the file name and project, unlike the others, which also receive
      // the model description or composition type.
      cscent_Cfg_Printer = new CScen_CfgPrinter(fileName, project);

      IStatus status = execPrinterFromTemplate(cscent_Cfg_Printer, "/templates/standaloneSimulationFiles/CScen_Cfg.h");
      if (!status.isOK()) {
        return status;
      }

      // File ASim_Generated_Api.h
      fileName = folder.getLocation().toPortableString() + "/ASim_Generated_Api.h";
      asim_Generated_Api_Printer = new ASim_Generated_ApiPrinter(fileName, project, modelDescription, compositionType);

      status = execPrinterFromTemplate(asim_Generated_Api_Printer, "/templates/standaloneSimulationFiles/ASim_Generated_Api.h");
      if (!status.isOK()) {
        return status;
      }

      // File ASim_Generated_Api.c
      fileName = folder.getLocation().toPortableString() + "/ASim_Generated_Api.c";
      // A new printer is built for the .c file because each printer is bound to one output file at
      // construction and is closed after printing.
      asim_Generated_Api_Printer = new ASim_Generated_ApiPrinter(fileName, project, modelDescription, compositionType);

      status = execPrinterFromTemplate(asim_Generated_Api_Printer, "/templates/standaloneSimulationFiles/ASim_Generated_Api.c");
      if (!status.isOK()) {
        return status;
      }
      
      //File_ASim_Type_H
      fileName = folder.getLocation().toPortableString() + "/ASim_Type.h";
      // This printer uses the composition type but not the model description.
      asim_Type_H_Printer=new ASim_Type_HPrinter(fileName, project, compositionType);
      status = execPrinterFromTemplate(asim_Type_H_Printer, "/templates/standaloneSimulationFiles/ASim_Type.h");
      if (!status.isOK()) {
        return status;
      }
    } catch (IOException e) {
      // execPrinterFromTemplate handles its own IOExceptions, so an exception caught here comes
      // from building a printer.
      e.printStackTrace();
      PlatformLogUtil.logAsError(Activator.getInstance(), e);
      return SystemUtil.aSimErrorDialog("Standalone simulation files generation", null);
    }

    return Status.OK_STATUS;
  }

  /**
   * Loads the template from the Activator's plugin bundle, prints it into the printer's output
   * file and closes the printer. Any IOException is logged and turned into an error status naming
   * the template.
   */
  private IStatus execPrinterFromTemplate(TemplatePrinterWithUserCode templatePrinter, String template) {
    try {
      templatePrinter.readTemplate(Activator.getInstance().getBundle(), template);
      templatePrinter.printTemplate();
      templatePrinter.close();
    } catch (IOException e) {
      e.printStackTrace();
      PlatformLogUtil.logAsError(Activator.getInstance(), e);
      return SystemUtil.aSimErrorDialog("Execution of template \"" + template + "\" failed", null);
    }
    return Status.OK_STATUS;
  }
}
