/*
 * Generates the C sources for simulating an AUTOSAR runtime environment inside an Eclipse project:
 * the OS configuration files, the ASim target configuration and scenario API files, and then the
 * RTE through an RteGenerator. generate runs these steps in a fixed order, and each step reports
 * back through an IStatus. The first status that is not OK is returned as it is, and no later step
 * runs. Every printer-based file goes through execPrinterFromTemplate, which loads a template from
 * the plug-in bundle, prints it to an absolute file path and closes the printer. The project, the
 * ECU configuration name and the SWC-to-ECU mapping are set once by the constructor and are shared
 * by every step; bswConfiguration adds EcuM and SchM template generation driven by the connected
 * service components.
 */
package core.autosar30.generation;

import autosar3x.ecucdescription.EcuConfiguration;
import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.swcomponent.components.ServiceComponentType;
import autosar3x.swcomponent.composition.CompositionType;
import autosar3x.system.swmapping.SwcToEcuMapping;

import com.geensys.ab.asim.Activator;
import com.geensys.ab.ccg.template.Template;
import com.geensys.ab.common.PlatformLogUtil;
import com.geensys.ab.common.io.TemplatePrinterWithUserCode;
import com.geensys.ab.rtegen30.generator.RteGenerator;
import com.geensys.ab.rtegen30.log.Log;
import com.geensys.ab.rtegen30.log.LogManager;

import core.autosar30.generation.asimFiles.ASim_CScen_ApiPrinter;
import core.autosar30.generation.asimFiles.ASim_Cfg_CPrinter;
import core.autosar30.generation.asimFiles.ASim_Cfg_HPrinter;
import core.autosar30.generation.asimFiles.ASim_HookPrinter;
import core.autosar30.generation.asimFiles.ASim_IsnScen_ApiPrinter;
import core.autosar30.generation.asimFiles.Appl_Compiler_CfgPrinter;
import core.autosar30.generation.asimFiles.Fmi_ApiPrinter;
import core.autosar30.generation.osFiles.OsDescription;
import core.autosar30.generation.osFiles.Tpl_app_objects_hPrinter;
import core.autosar30.generation.osFiles.Tpl_os_generated_configurationPrinter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;

import util.autosar30.ModelAnalysis;
import util.common.FileManagement;
import util.common.ProjectManagement;
import util.common.SystemUtil;

/**
 * Creation of the "autosar Runtime Environment simulation" source files.
 */

@SuppressWarnings("restriction")
public class SourceFilesGenerator {

  /**
   * Every output folder is resolved under this project, and every model lookup through
   * ModelAnalysis searches it.
   */
  private IProject project;           // ASim project
  
  /**
   * Selects the ECU configuration that findEcuConfiguration returns for RTE generation; the
   * constructor always overwrites the empty default.
   */
  private String ecuConfName = "";
  
  /**
   * Drives two lookups: the connected service components in bswConfiguration, and, through its
   * system mapping, the top-level software composition given to the CScen printers.
   */
  private SwcToEcuMapping swcToEcuMapping;
  
  /**
   * Only stores the three values; nothing is read or written until generate is called.
   */
  public SourceFilesGenerator(IProject project, String ecuConfName, SwcToEcuMapping swcToEcuMapping) {
    super();
    this.project = project;
    this.ecuConfName = ecuConfName;
    this.swcToEcuMapping = swcToEcuMapping;
  }

  /**
   * Generates source files : ASim sources, Os sources and RTE sources
   * 
   * @param monitor the progress monitor
   * @return JobStatus if canceling action is requested or OK_STATUS otherwise
   */
  public IStatus generate(final IProgressMonitor monitor) {
    
    // Declares eight units of work in total; the OS, target configuration and RTE steps each
    // consume theirs through worked or a SubProgressMonitor.
    monitor.beginTask("C Configuration", 8);
    
    try {
    
      /**************************************************************************************************************************************
       * Generation of ServiceComponent OS Configuration
       *************************************************************************************************************************************/

      SystemUtil.out.print("Os generation...");
      monitor.subTask("Os generation...");
      
      // The OS step runs first; an error status such as a missing Os module ends generate here,
      // before any ASim or RTE file is written.
      IStatus jobStatus = osConfigGeneration(monitor);
      if (!jobStatus.isOK()) return jobStatus;
      
      SystemUtil.out.println("OK"); 

      /**************************************************************************************************************************************
       * Generation of ServiceComponent ASim_Cfg_H and ServiceComponent ASim_Cfg_C
       *************************************************************************************************************************************/

      SystemUtil.out.print("Target configuration files generation...");
      monitor.subTask("Target configuration files generation...");
      
      // This step can return CANCEL_STATUS as well as an error, because generateSourceFiles checks
      // for cancellation after writing its files; either one is passed straight back to the
      // caller.
      jobStatus = targetConfigGeneration(monitor);
      if (!jobStatus.isOK()) return jobStatus;
      
      SystemUtil.out.println("OK");


      /**************************************************************************************************************************************
       * Generation of RTE Configuration
       *************************************************************************************************************************************/

      SystemUtil.out.println("Rte generation...");
      monitor.subTask("Rte generation...");
      
      // The ECU configuration is looked up by the name given at construction; if it is not found,
      // RTE generation is skipped and an error dialog status is returned.
      EcuConfiguration ecuConfiguration = ModelAnalysis.eINSTANCE.findEcuConfiguration(project, ecuConfName);

      if (ecuConfiguration == null){
        SystemUtil.err.println("VFB_Simu_Ecu ecu configuration not found");
        return SystemUtil.aSimErrorDialog("Rte generation - VFB_Simu_Ecu ecu configuration not found", null);
      }
      
      // Collects the error messages that the RTE generator logs, because the outcome of this step
      // is judged from these messages below.
      RteGeneratorLogListenner logListenner = new RteGeneratorLogListenner();
 
      // The output folder is the Rte folder under C_Configuration, built from the project's file
      // system location with '/' separators.
      RteGenerator gen = new RteGenerator(project.getLocation().toPortableString() + "/C_Configuration/Rte", false, ecuConfiguration);
      
      // The listener is attached to the generator's log just before the run and removed right
      // after it, so only messages from this run are captured.
      Log log = LogManager.getLogInstance("com.geensys.ab.rtegen30");
      
      log.addLogListenner(logListenner);
      
      // The RTE generator gets one unit of the parent monitor; its output goes to the Rte folder
      // under C_Configuration.
      jobStatus = gen.generateRteForSimulation(new SubProgressMonitor(monitor, 1));
      
      log.removeLogListenner(logListenner);
      
      // A single captured error message is enough to abort. Each message is echoed to the error
      // stream and collected with a trailing newline for the dialog, so two messages show as two
      // lines.
      if (!logListenner.getErrorMessages().isEmpty()){
        
        List<String> errors = new ArrayList<String>();
        
        SystemUtil.err.println("\nASim - Error during execution of Rte Generation");
        SystemUtil.err.println("-----------------------------------------------");
        for (String errorMessage : logListenner.getErrorMessages()){
          SystemUtil.err.println(errorMessage);
          errors.add(errorMessage+"\n");
        }
        
        SystemUtil.err.println("-----------------------------------------------");
        SystemUtil.err.println("ASim - Error during execution of Rte Generation");
        SystemUtil.err.println("\nASim - Simulation aborded");

        return SystemUtil.aSimErrorDialog("Rte generation - Error during execution of Rte Generation", errors);
      }
      
      SystemUtil.out.println("Rte generation...OK");
      // Accounts for the RTE step after it has succeeded.
      monitor.worked(1);
    
      // Refreshes the whole project tree, because the printers and the RTE generator write through
      // file system locations and Eclipse would not otherwise see the new files.
      project.refreshLocal(IProject.DEPTH_INFINITE, new SubProgressMonitor(monitor, IProgressMonitor.UNKNOWN));

      // Cancellation is checked here only once, after all files have been generated.
      if (monitor != null && monitor.isCanceled())
        return Status.CANCEL_STATUS;

    }
    catch (Exception e) {
      // Any exception thrown by a step, including one from a template printer or a broken model
      // link, ends up here.
      SystemUtil.err.println("ERROR");
      // The exception is logged to the platform log under this plug-in before the dialog status is
      // built.
      PlatformLogUtil.logAsError(Activator.getInstance(),e);
      // The returned dialog status carries the exception; monitor.done is not called on this path.
      return SystemUtil.aSimErrorDialog("ASIM Sources files generation failed",null, e);  
    }

    // Reached only when every step succeeded and no cancellation was seen.
    monitor.done();

    return Status.OK_STATUS;
  }
  

  /**
   * Scans the service components connected through swcToEcuMapping and runs EcuM generation once
   * for each component whose short name is EcuM. SchM generation follows once, after the loop, if
   * at least one match was found. For example, the components [EcuM, Dem] give one EcuM run and
   * then one SchM run. With no match, the method returns OK and does no work.
   */
  private IStatus bswConfiguration(IProgressMonitor monitor) throws CoreException {
    IStatus jobStatus;
    boolean schMMustBeConfigured = false;
    /**************************************************************************************************************************************
     * Generation of ServiceComponent EcuM and ServiceComponent SchM
     *************************************************************************************************************************************/

    for (Object serviceComponent : ModelAnalysis.eINSTANCE.findConnectedServiceComponents(project, swcToEcuMapping)){
      // The cast expects every connected service component to be a ServiceComponentType; any other
      // element throws ClassCastException.
      ServiceComponentType serviceComponentType = (ServiceComponentType) serviceComponent;
      // Calling equals on the constant means a null short name simply does not match.
      if ("EcuM".equals(serviceComponentType.getShortName())) {
        SystemUtil.out.print("Ecu State Manager files generation...");
        monitor.subTask("Ecu State Manager files generation...");
        
        // A failing or cancelled EcuM generation stops the scan and skips SchM entirely.
        jobStatus = ecuMConfigGeneration(monitor);
        if (!jobStatus.isOK()) return jobStatus;
        
        SystemUtil.out.println("OK"); 
        
        monitor.worked(1);
        
        // A flag is used here, not a direct call, so SchM is generated at most once and only after
        // all EcuM runs.
        schMMustBeConfigured = true;
      }
    }
    
    if (schMMustBeConfigured) {
      SystemUtil.out.print("BSW Scheduler files generation...");
      monitor.subTask("BSW Scheduler files generation...");
      
      // Runs only after a successful EcuM generation, because the flag is set only after one.
      jobStatus = schMConfigGeneration(monitor);
      if (!jobStatus.isOK()) return jobStatus;
      
      SystemUtil.out.println("OK"); 
      
      monitor.worked(1);
    }
    
    return Status.OK_STATUS;
  }

  /**
   * Os Configuration
   * 
   * @param monitor Progress Monitor
   * @return JobStatus if canceling action is requested or OK_STATUS otherwise
   * @throws Exception on error generation
   */
  private IStatus osConfigGeneration(IProgressMonitor monitor) throws Exception{
    // Reused for each of the three OS output paths below.
    String fileName;
    
    // OS files go to C_Configuration/System_Services/Os under the project; the folder is created,
    // if it is missing, before any printer writes into it.
    IFolder mkdir = project.getFolder(
        "C_Configuration/System_Services/Os");
    
    // If the folder cannot be created, the method stops with an error dialog status before reading
    // the model.
    if (!FileManagement.eINSTANCE.mkdirs(project, mkdir, monitor)) {
      return SystemUtil.aSimErrorDialog("Problem with creation of the " + "folder C_Configuration/System_Services",null);
    }
    
    /*****************************************************************
     * Os Module Configuration
     *****************************************************************/

    ModuleConfiguration osConf = ModelAnalysis.eINSTANCE.findModuleConfiguration(project, "/ASim_pkg/ASim_Os_Cfg");

    // Without the ASim_Os_Cfg module no OS file is written, and generate stops before the target
    // configuration step.
    if (osConf == null) {
      SystemUtil.err.println("\nOs module not found");
      return SystemUtil.aSimErrorDialog("Target configuration files generation - Os module not found", null);
    }
    
    /*****************************************************************
     * Os Configuration Class
     *****************************************************************/
    
    OsDescription osDesc = new OsDescription(osConf);
    
    /********************************************************
     * tpl_app_objects_h
     ********************************************************/

    fileName = mkdir.getLocation().toPortableString() + "/tpl_app_objects.h";
    
    // Each printer gets the absolute file system path of its output file, built from the folder
    // location with '/' separators.
    TemplatePrinterWithUserCode tplAppObjects_cPrinter; 
    // The same OsDescription, built once from the module configuration, feeds all three OS
    // printers, so they all see the same OS objects.
    tplAppObjects_cPrinter = new Tpl_app_objects_hPrinter(fileName, project, osDesc);
    execPrinterFromTemplate(tplAppObjects_cPrinter, "/templates/osFiles/tpl_app_objects.h");
     
    /********************************************************
     * tpl_os_generated_configuration_h
     ********************************************************/

    fileName = mkdir.getLocation().toPortableString() + "/tpl_os_generated_configuration.h";
    
    TemplatePrinterWithUserCode tplOsGeneratedConfiguration_hPrinter; 
    // The header and the C file use the same printer class; only the bundle template passed to
    // execPrinterFromTemplate differs.
    tplOsGeneratedConfiguration_hPrinter = new Tpl_os_generated_configurationPrinter(fileName, project, osDesc);
    execPrinterFromTemplate(tplOsGeneratedConfiguration_hPrinter, "/templates/osFiles/tpl_os_generated_configuration.h");

    /********************************************************
     * tpl_os_generated_configuration_c
     ********************************************************/

    fileName = mkdir.getLocation().toPortableString() + "/tpl_os_generated_configuration.c";
    
    TemplatePrinterWithUserCode tplOsGeneratedConfiguration_cPrinter; 
    // A new printer instance is created for the C file, because each printer is closed once its
    // file is written.
    tplOsGeneratedConfiguration_cPrinter = new Tpl_os_generated_configurationPrinter(fileName, project, osDesc);
    execPrinterFromTemplate(tplOsGeneratedConfiguration_cPrinter, "/templates/osFiles/tpl_os_generated_configuration.c");

    // The whole OS step counts as one unit of work, whatever the number of files written.
    monitor.worked(1);

    return Status.OK_STATUS;
  }

  /**
   * Creation of ServiceComponent ASim_Cfg_H and ServiceComponent ASim_Cfg_C source files 
   * as C_Configuration\\Asim
   * 
   * @param monitor Progress Monitor
   * @return JobStatus if canceling action is requested or OK_STATUS otherwise
   * @throws Exception on error generation
   */
  private IStatus targetConfigGeneration(IProgressMonitor monitor) throws Exception{

    // Receives the result of generateSourceFiles, which can be an error or CANCEL_STATUS.
    IStatus jobStatus;

    // All ASim target files go into C_Configuration/ASim, which is created here if it is missing.
    IFolder mkdir = project.getFolder(
        "C_Configuration/ASim");
    
    if (!FileManagement.eINSTANCE.mkdirs(project, mkdir, monitor)) {
      return SystemUtil.aSimErrorDialog("Problem with creation of the " + "folder C_Configuration/ASim",null);
    }
    
    /*****************************************************************
     * ASim Module Configuration
     *****************************************************************/

    ModuleConfiguration asimModuleConfiguration = ModelAnalysis.eINSTANCE.findModuleConfiguration(project, "/ASim_pkg/ASim_Rtb_Cfg");

    // The ASim_Rtb_Cfg module is the only model input for ModelDescription; without it no ASim
    // file is generated.
    if (asimModuleConfiguration == null) {
      SystemUtil.err.println("\nASim module not found");
      return SystemUtil.aSimErrorDialog("Target configuration files generation - ASim module not found", null);
    }
    
    /*****************************************************************
     * ASim model description
     *****************************************************************/
    
    ModelDescription modelDescription = new ModelDescription(asimModuleConfiguration);
    
    /*****************************************************************
     * Simulation configurations source files generation.
     *****************************************************************/
    
    jobStatus = generateSourceFiles(mkdir, modelDescription, monitor);
    // Cancellation from generateSourceFiles is passed on, so generate stops before RTE generation.
    if (!jobStatus.isOK()) return jobStatus;

    return Status.OK_STATUS;
  }
  
  /**
   * Creation of EcuM source files 
   * 
   * @param monitor Progress Monitor
   * @return JobStatus if canceling action is requested or OK_STATUS otherwise
   * @throws CoreException
   */
  private IStatus ecuMConfigGeneration(IProgressMonitor monitor) throws CoreException {

    /*****************************************************************
     * EcuM Module Configuration
     *****************************************************************/
    
    ModuleConfiguration configuration = ModelAnalysis.eINSTANCE.findModuleConfiguration(project, "/ASim_pkg/ASim_EcuM_Cfg");

    // Every failure and cancel path in this method calls unsetCCGProject on the project before
    // returning.
    if (configuration == null) {
      ProjectManagement.eINSTANCE.unsetCCGProject(project);
      
      SystemUtil.err.println("\nASim_EcuM_Cfg module not found\nERROR");
      return SystemUtil.aSimErrorDialog("Ecu State Manager configuration generation - ASim_EcuM_Cfg module not found", null);
    }
    
    /*****************************************************************
     * Find and initialize the template
     *****************************************************************/
    
    IFile mtFile = project.getFile("ASim_Resources/Templates/System_Services/EcuM/EcuM_post-build_generator.mt");
    
    // The template path is relative to the project, under ASim_Resources, not inside the plug-in
    // bundle like the printer templates.
    if (mtFile == null) {
      ProjectManagement.eINSTANCE.unsetCCGProject(project);
      SystemUtil.err.println("\nTemplate EcuM_Config_generator not found");
      return SystemUtil.aSimErrorDialog("Ecu State Manager configuration generation - Template EcuM_Config_generator not found", null);
    }


    // The module definition is set and written into the template before run, which then runs it
    // against the module configuration.
    Template mtTemplate = new Template(mtFile);

    mtTemplate.setModuleDef(configuration.getDefinition());
    mtTemplate.write();

    /*****************************************************************
     * Execute the template
     *****************************************************************/

    if (!mtTemplate.run(configuration)) {
      ProjectManagement.eINSTANCE.unsetCCGProject(project);
      // The template's run log is printed first, so the cause of the failure appears on the error
      // stream before the summary line.
      SystemUtil.err.println("\n" + mtTemplate.getRunLog());
      SystemUtil.err.println("Error during execution of template EcuM_Config_generator");
      return SystemUtil.aSimErrorDialog("Ecu State Manager configuration generation - Error during execution of template EcuM_Config_generator", null);
    }
    
    // Cancellation is checked only after the template has run, so a cancelled run may still have
    // written its output.
    if (monitor != null && monitor.isCanceled()) {
      ProjectManagement.eINSTANCE.unsetCCGProject(project);
      return Status.CANCEL_STATUS;
    }

    return Status.OK_STATUS;
  }


  /**
   * Creation of SchM source files 
   * 
   * @param monitor Progress Monitor
   * @return JobStatus if canceling action is requested or OK_STATUS otherwise
   * @throws CoreException
   */
  private IStatus schMConfigGeneration(IProgressMonitor monitor) throws CoreException {

    /*****************************************************************
     * SchM Module Configuration
     *****************************************************************/
    
    ModuleConfiguration configuration = ModelAnalysis.eINSTANCE.findModuleConfiguration(project, "/ASim_pkg/ASim_SchM_Cfg");

    // Follows the same pattern as the EcuM step: each early exit unsets the CCG project before
    // returning its status.
    if (configuration == null) {
      ProjectManagement.eINSTANCE.unsetCCGProject(project);
      SystemUtil.err.println("\nASim_SchM_Cfg module not found\nERROR");
      return SystemUtil.aSimErrorDialog("BSW Scheduler configuration generation - ASim_SchM_Cfg module not found", null);
    }
    
    // The SchM template is read from the project's ASim_Resources tree, next to the EcuM template.
    IFile mtFile = project.getFile("ASim_Resources/Templates/System_Services/SchM/SchM_pre-compile_generator.mt");
    
    if (mtFile == null) {
      ProjectManagement.eINSTANCE.unsetCCGProject(project);
      
      SystemUtil.err.println("\nTemplate SchM_Config_generator not found");
      return SystemUtil.aSimErrorDialog("BSW Scheduler configuration generation - Template SchM_Config_generator not found", null);
    }


    // The module definition is again set and written before the run, so the template is prepared
    // for the SchM configuration it runs against.
    Template mtTemplate = new Template(mtFile);
    
    mtTemplate.setModuleDef(configuration.getDefinition());
    mtTemplate.write();
    
    // On failure, the run log is printed to the error stream ahead of the error summary.
    if (!mtTemplate.run(configuration)) {
      ProjectManagement.eINSTANCE.unsetCCGProject(project);
      
      SystemUtil.err.println("\n" + mtTemplate.getRunLog());
      SystemUtil.err.println("Error during execution of template SchM_Config_generator");
      return SystemUtil.aSimErrorDialog("BSW Scheduler configuration generation - Error during execution of template SchM_Config_generator", null);
    }
    
    // A cancel request is seen only after the SchM template has finished running.
    if (monitor != null && monitor.isCanceled()) {
      ProjectManagement.eINSTANCE.unsetCCGProject(project);
      return Status.CANCEL_STATUS;
    }

    return Status.OK_STATUS;
  }

  /**
   * Creation of the source files
   * 
   * @param mkdir the folder
   * @return JobStatus if canceling action is requested or OK_STATUS otherwise
   * @throws Exception on error generation
   */
  private IStatus generateSourceFiles(IFolder mkdir, ModelDescription modelDescription, IProgressMonitor monitor) throws Exception{

    // Each output path is the absolute location of mkdir plus a file name; the printer then writes
    // to that path.
    String fileName;
    /********************************************************
     * Appl_Compiler_Cfg_h
     ********************************************************/

    fileName = mkdir.getLocation().toPortableString() + "/Appl_Compiler_Cfg.h";

    // Every printer in this method, except the CScen group, is built from the project and the
    // ModelDescription only.
    TemplatePrinterWithUserCode applCompilerCfg_hPrinter; 
    applCompilerCfg_hPrinter = new Appl_Compiler_CfgPrinter(fileName, project, modelDescription);
    execPrinterFromTemplate(applCompilerCfg_hPrinter, "/templates/asimFiles/Appl_Compiler_Cfg.h");
    
    /********************************************************
     * ASim_Cfg_h
     ********************************************************/

    fileName = mkdir.getLocation().toPortableString() + "/ASim_Cfg.h";

    TemplatePrinterWithUserCode aSimCfg_hPrinter; 
    aSimCfg_hPrinter = new ASim_Cfg_HPrinter(fileName, project, modelDescription);
    execPrinterFromTemplate(aSimCfg_hPrinter, "/templates/asimFiles/Asim_Cfg.h");

    /********************************************************
     * ASim_Hook_c
     ********************************************************/

    fileName = mkdir.getLocation().toPortableString() + "/ASim_Hook.c";

    // ASim_Hook.c, ASim_Hook_Start.c and ASim_Hook_Return.c all use ASim_HookPrinter; only the
    // template gives each file its content.
    TemplatePrinterWithUserCode aSimHook_cPrinter; 
    aSimHook_cPrinter = new ASim_HookPrinter(fileName, project, modelDescription);
    execPrinterFromTemplate(aSimHook_cPrinter, "/templates/asimFiles/Asim_Hook.c");
   
    /********************************************************
     * ASim_Hook_Start_c
     ********************************************************/

    fileName = mkdir.getLocation().toPortableString() + "/ASim_Hook_Start.c";

    TemplatePrinterWithUserCode aSimHookStart_cPrinter; 
    aSimHookStart_cPrinter = new ASim_HookPrinter(fileName, project, modelDescription);
    execPrinterFromTemplate(aSimHookStart_cPrinter, "/templates/asimFiles/Asim_Hook_Start.c");

    /********************************************************
     * ASim_Hook_Return_c
     ********************************************************/

    fileName = mkdir.getLocation().toPortableString() + "/ASim_Hook_Return.c";

    TemplatePrinterWithUserCode aSimHookReturn_cPrinter; 
    aSimHookReturn_cPrinter = new ASim_HookPrinter(fileName, project, modelDescription);
    execPrinterFromTemplate(aSimHookReturn_cPrinter, "/templates/asimFiles/Asim_Hook_Return.c");

    /********************************************************
     * ASim_Cfg_c
     ********************************************************/

    fileName = mkdir.getLocation().toPortableString() + "/ASim_Cfg.c";

    // ASim_Cfg.c is printed after its header ASim_Cfg.h, from the same ModelDescription.
    TemplatePrinterWithUserCode aSimCfg_cPrinter; 
    aSimCfg_cPrinter = new ASim_Cfg_CPrinter(fileName, project, modelDescription);
    execPrinterFromTemplate(aSimCfg_cPrinter, "/templates/asimFiles/ASim_Cfg.c");

  
    /********************************************************
     * ASim_IsnScen_GetId_Api_c
     ********************************************************/

    fileName = mkdir.getLocation().toPortableString() + "/ASim_IsnScen_GetId_Api.c";

    // ASim_IsnScen_ApiPrinter produces six outputs: the GetId, Set, Check and Get API files plus
    // ASim_Scen_Util.c and .h. Each output gets a new printer instance.
    TemplatePrinterWithUserCode aSimIsnScenGetIdApi_cPrinter; 
    aSimIsnScenGetIdApi_cPrinter = new ASim_IsnScen_ApiPrinter(fileName, project, modelDescription);
    execPrinterFromTemplate(aSimIsnScenGetIdApi_cPrinter, "/templates/asimFiles/ASim_IsnScen_GetId_Api.c");

    /********************************************************
     * ASim_IsnScen_Set_Api_c
     ********************************************************/

    fileName = mkdir.getLocation().toPortableString() + "/ASim_IsnScen_Set_Api.c";

    TemplatePrinterWithUserCode aSimIsnScenSetApi_cPrinter; 
    aSimIsnScenSetApi_cPrinter = new ASim_IsnScen_ApiPrinter(fileName, project, modelDescription);
    execPrinterFromTemplate(aSimIsnScenSetApi_cPrinter, "/templates/asimFiles/ASim_IsnScen_Set_Api.c");
    
    /********************************************************
     * ASim_IsnScen_Check_Api_c
     ********************************************************/

    fileName = mkdir.getLocation().toPortableString() + "/ASim_IsnScen_Check_Api.c";

    TemplatePrinterWithUserCode aSimIsnScenCheckApi_cPrinter; 
    aSimIsnScenCheckApi_cPrinter = new ASim_IsnScen_ApiPrinter(fileName, project, modelDescription);
    execPrinterFromTemplate(aSimIsnScenCheckApi_cPrinter, "/templates/asimFiles/ASim_IsnScen_Check_Api.c");
    
    /********************************************************
     * ASim_IsnScen_Get_Api_c
     ********************************************************/

    fileName = mkdir.getLocation().toPortableString() + "/ASim_IsnScen_Get_Api.c";

    TemplatePrinterWithUserCode aSimIsnScenGetApi_cPrinter; 
    aSimIsnScenGetApi_cPrinter = new ASim_IsnScen_ApiPrinter(fileName, project, modelDescription);
    execPrinterFromTemplate(aSimIsnScenGetApi_cPrinter, "/templates/asimFiles/ASim_IsnScen_Get_Api.c");

    /********************************************************
     * Asim_Scen_Util_c
     ********************************************************/

    fileName = mkdir.getLocation().toPortableString() + "/ASim_Scen_Util.c";

    TemplatePrinterWithUserCode aSimIsnScenUtils_cPrinter; 
    aSimIsnScenUtils_cPrinter = new ASim_IsnScen_ApiPrinter(fileName, project, modelDescription);
    execPrinterFromTemplate(aSimIsnScenUtils_cPrinter, "/templates/asimFiles/Asim_Scen_Util.c");

    /********************************************************
     * Asim_Scen_Util_h
     ********************************************************/

    fileName = mkdir.getLocation().toPortableString() + "/ASim_Scen_Util.h";

    // The header uses the same printer class as the C files around it; the template decides that
    // this output is a header.
    TemplatePrinterWithUserCode aSimIsnScenUtils_hPrinter; 
    aSimIsnScenUtils_hPrinter = new ASim_IsnScen_ApiPrinter(fileName, project, modelDescription);
    execPrinterFromTemplate(aSimIsnScenUtils_hPrinter, "/templates/asimFiles/Asim_Scen_Util.h");


    // Follows the mapping to its system and on to the top-level software composition. A null link
    // anywhere in this chain throws, and generate's catch turns the exception into an error
    // dialog.
    CompositionType compo = swcToEcuMapping.getSystemMapping().getSystem().getSoftwareComposition().getSoftwareComposition();

    /********************************************************
     * ASim_CScen_Api_h
     ********************************************************/

    fileName = mkdir.getLocation().toPortableString() + "/ASim_CScen_Api.h";

    // Only the CScen printers receive the composition; the header and the six API C files below
    // all share the same compo instance.
    TemplatePrinterWithUserCode aSimCScenApi_hPrinter; 
    aSimCScenApi_hPrinter = new ASim_CScen_ApiPrinter(fileName, project, modelDescription, compo);
    execPrinterFromTemplate(aSimCScenApi_hPrinter, "/templates/asimFiles/ASim_CScen_Api.h");

    /********************************************************
     * ASim_CScen_Write_Api_c
     ********************************************************/

    fileName = mkdir.getLocation().toPortableString() + "/ASim_CScen_Write_Api.c";

    TemplatePrinterWithUserCode aSimCScenWriteApi_cPrinter; 
    aSimCScenWriteApi_cPrinter = new ASim_CScen_ApiPrinter(fileName, project, modelDescription, compo);
    execPrinterFromTemplate(aSimCScenWriteApi_cPrinter, "/templates/asimFiles/ASim_CScen_Write_Api.c");

    /********************************************************
     * ASim_CScen_Read_Api_c
     ********************************************************/

    fileName = mkdir.getLocation().toPortableString() + "/ASim_CScen_Read_Api.c";

    TemplatePrinterWithUserCode aSimCScenReadApi_cPrinter; 
    aSimCScenReadApi_cPrinter = new ASim_CScen_ApiPrinter(fileName, project, modelDescription, compo);
    execPrinterFromTemplate(aSimCScenReadApi_cPrinter, "/templates/asimFiles/ASim_CScen_Read_Api.c");
    
    /********************************************************
     * ASim_CScen_Check_Api_c
     ********************************************************/

    fileName = mkdir.getLocation().toPortableString() + "/ASim_CScen_Check_Api.c";

    TemplatePrinterWithUserCode aSimCScenCheckApi_cPrinter; 
    aSimCScenCheckApi_cPrinter = new ASim_CScen_ApiPrinter(fileName, project, modelDescription, compo);
    execPrinterFromTemplate(aSimCScenCheckApi_cPrinter, "/templates/asimFiles/ASim_CScen_Check_Api.c");
    
    /********************************************************
     * ASim_CScen_RetCode_Api_c
     ********************************************************/

    fileName = mkdir.getLocation().toPortableString() + "/ASim_CScen_RetCode_Api.c";

    TemplatePrinterWithUserCode aSimCScenRetCodeApi_cPrinter; 
    aSimCScenRetCodeApi_cPrinter = new ASim_CScen_ApiPrinter(fileName, project, modelDescription, compo);
    execPrinterFromTemplate(aSimCScenRetCodeApi_cPrinter, "/templates/asimFiles/ASim_CScen_RetCode_Api.c");

    /********************************************************
     * ASim_CScen_AccessCount_Api_c
     ********************************************************/

    fileName = mkdir.getLocation().toPortableString() + "/ASim_CScen_AccessCount_Api.c";

    TemplatePrinterWithUserCode aSimCScenAccessCountApi_cPrinter; 
    aSimCScenAccessCountApi_cPrinter = new ASim_CScen_ApiPrinter(fileName, project, modelDescription, compo);
    execPrinterFromTemplate(aSimCScenAccessCountApi_cPrinter, "/templates/asimFiles/ASim_CScen_AccessCount_Api.c");

    /********************************************************
     * ASim_CScen_ServerCall_Api_c
     ********************************************************/

    fileName = mkdir.getLocation().toPortableString() + "/ASim_CScen_ServerCall_Api.c";

    TemplatePrinterWithUserCode aSimCScenServerCallApi_cPrinter; 
    aSimCScenServerCallApi_cPrinter = new ASim_CScen_ApiPrinter(fileName, project, modelDescription, compo);
    execPrinterFromTemplate(aSimCScenServerCallApi_cPrinter, "/templates/asimFiles/ASim_CScen_ServerCall_Api.c");

    /********************************************************
     * Fmi_Set_Api_c
     ********************************************************/

    fileName = mkdir.getLocation().toPortableString() + "/Fmi_Set_Api.c";

    // The Set and Get FMI API files share Fmi_ApiPrinter, which gets the ModelDescription but not
    // the composition.
    TemplatePrinterWithUserCode aSimFmiSetApi_cPrinter; 
    aSimFmiSetApi_cPrinter = new Fmi_ApiPrinter(fileName, project, modelDescription);
    execPrinterFromTemplate(aSimFmiSetApi_cPrinter, "/templates/asimFiles/Fmi_Set_Api.c");
    
    /********************************************************
     * Fmi_Get_Api_c
     ********************************************************/

    fileName = mkdir.getLocation().toPortableString() + "/Fmi_Get_Api.c";

    TemplatePrinterWithUserCode aSimFmiGetApi_cPrinter; 
    aSimFmiGetApi_cPrinter = new Fmi_ApiPrinter(fileName, project, modelDescription);
    execPrinterFromTemplate(aSimFmiGetApi_cPrinter, "/templates/asimFiles/Fmi_Get_Api.c");

    // All twenty-two files written by this method count as a single unit of work.
    monitor.worked(1);
    
    // Cancellation is checked only after every file has been written, so a cancel never leaves
    // this group half written.
    if (monitor != null && monitor.isCanceled())
      return Status.CANCEL_STATUS;
    
    return Status.OK_STATUS;
  }


  /**
   * Execute the printer with template
   * 
   * @param templatePrinter the printer to run
   * @param template path of the template in the bundle
   * @throws Exception on error generation
   */
  private void execPrinterFromTemplate(TemplatePrinterWithUserCode templatePrinter, String template) throws Exception{
      // The template is loaded from this plug-in's bundle at the given path, then printed to the
      // output path the printer was built with, and the printer is closed last. Each printer is
      // used exactly once.
      templatePrinter.readTemplate(Activator.getInstance().getBundle(), template);
      templatePrinter.printTemplate();
      templatePrinter.close();
  }


}
