/*
 * Generates the standalone simulation sources for a project from its ASim module configuration and
 * its composition type. generate finds the module configuration, wraps it in a ModelDescription,
 * creates the target folder and then calls generateStandaloneFiles. That method writes four files
 * in a fixed order, each through a template printer run by execPrinterFromTemplate. Every step
 * reports failure as an IStatus, and the first status that is not OK is returned at once, so the
 * later steps are skipped.
 */
package core.autosar30.generation;

import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.swcomponent.composition.CompositionType;

import com.geensys.ab.asim.Activator;
import com.geensys.ab.common.PlatformLogUtil;
import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar30.generation.standaloneSimulationFiles.ASim_Generated_ApiPrinter;
import core.autosar30.generation.standaloneSimulationFiles.ASim_Type_HPrinter;
import core.autosar30.generation.standaloneSimulationFiles.CScen_CfgPrinter;

import java.io.IOException;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.autosar30.ModelAnalysis;
import util.common.FileManagement;
import util.common.SystemUtil;

public class StandaloneSimulationFilesGenerator {

    private IProject project;

    private CompositionType compositionType;

    public StandaloneSimulationFilesGenerator(IProject project, CompositionType compositionType) {
        this.project = project;
        this.compositionType = compositionType;
    }

    /**
     * Returns OK only after all four files are written. A missing module, a folder that cannot be
     * created or a failed printer each yield an error status, and a cancel request seen after the
     * folder step yields CANCEL_STATUS. The monitor is called before any null check, so a monitor
     * must be passed.
     */
    public IStatus generate(IProgressMonitor monitor) {
        monitor.beginTask("Standalone simulation files generation", 8);
        SystemUtil.out.print("Standalone simulation files generation...");
        monitor.subTask("Standalone simulation files generation...");
        // The module configuration is looked up by this fixed path in the project model. Without
        // it there is no ModelDescription to feed the printers, so generation ends here.
        ModuleConfiguration asimModuleConfiguration = ModelAnalysis.eINSTANCE.findModuleConfiguration(project,
                "/ASim_pkg/ASim_Rtb_Cfg");
        if (asimModuleConfiguration == null) {
            SystemUtil.err.println("\nASim module not found");
            return SystemUtil.aSimErrorDialog("Target configuration files generation - ASim module not found", null);
        }

        ModelDescription modelDescription = new ModelDescription(asimModuleConfiguration);

        IFolder binFolder = project.getFolder("Targets/Standalone_simulation/src");
        // The folder must exist before any printer opens a file under it. A false return from
        // mkdirs ends generation with an error status.
        if (!FileManagement.eINSTANCE.mkdirs(project, binFolder, monitor)) {
            return SystemUtil.aSimErrorDialog("Problem with creation of the folder Targets/Standalone_simulation/bin",
                    null);
        }
        // Cancellation is checked only at this point, so a cancel request either stops generation
        // before any file is written or has no effect.
        if (monitor != null && monitor.isCanceled()) {
            return Status.CANCEL_STATUS;
        }

        IStatus status = generateStandaloneFiles(binFolder, modelDescription, monitor);
        if (!status.isOK())
            return status;

        SystemUtil.out.println("OK");
        monitor.done();

        return Status.OK_STATUS;
    }

    /**
     * Files are written in the order CScen_Cfg.h, ASim_Generated_Api.h, ASim_Generated_Api.c,
     * ASim_Type.h. If one fails, the files already written are left in place and the later ones
     * are not produced.
     */
    private IStatus generateStandaloneFiles(IFolder folder, ModelDescription modelDescription,
            IProgressMonitor monitor) {
        try {
            String fileName;
            IStatus status;
            fileName = folder.getLocation().toPortableString() + "/CScen_Cfg.h";
            CScen_CfgPrinter cscen = new CScen_CfgPrinter(fileName, project);
            status = execPrinterFromTemplate(cscen, "/templates/standaloneSimulationFiles/CScen_Cfg.h");
            if (!status.isOK())
                return status;

            fileName = folder.getLocation().toPortableString() + "/ASim_Generated_Api.h";
            // The header and the source use the same printer class with the same inputs. Only the
            // template passed below decides which file content is produced.
            ASim_Generated_ApiPrinter printerHeader = new ASim_Generated_ApiPrinter(fileName, project, modelDescription,
                    compositionType);
            status = execPrinterFromTemplate(printerHeader, "/templates/standaloneSimulationFiles/ASim_Generated_Api.h");
            if (!status.isOK())
                return status;

            fileName = folder.getLocation().toPortableString() + "/ASim_Generated_Api.c";
            ASim_Generated_ApiPrinter printer = new ASim_Generated_ApiPrinter(fileName, project, modelDescription,
                    compositionType);
            status = execPrinterFromTemplate(printer, "/templates/standaloneSimulationFiles/ASim_Generated_Api.c");
            if (!status.isOK())
                return status;

            fileName = folder.getLocation().toPortableString() + "/ASim_Type.h";
            ASim_Type_HPrinter ASim_Type = new ASim_Type_HPrinter(fileName, project, compositionType);
            status = execPrinterFromTemplate(ASim_Type, "/templates/standaloneSimulationFiles/ASim_Type.h");
            if (!status.isOK())
                return status;

        } catch (IOException e) {
            // Constructing a printer can throw IOException. This handler covers those failures,
            // while template failures are already turned into a status by execPrinterFromTemplate.
            e.printStackTrace();
            PlatformLogUtil.logAsError(Activator.getInstance(), e);
            return SystemUtil.aSimErrorDialog("Standalone simulation files generation", null);
        }
        return Status.OK_STATUS;
    }

    /**
     * Reads the template from this plugin's bundle, prints it, then closes the printer. An
     * IOException from any of the three calls is logged and turned into an error status that names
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
