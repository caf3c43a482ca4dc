package core.autosar21.generation;

import autosar21.ecucdescription.EcuConfiguration;
import autosar21.ecucdescription.ModuleConfiguration;
import autosar21.swcomponent.components.ServiceComponentType;
import autosar21.swcomponent.composition.CompositionType;
import autosar21.system.swmapping.SwCompToEcuMapping;

import com.geensys.ab.asim.Activator;
import com.geensys.ab.ccg.template.Template;
import com.geensys.ab.common.PlatformLogUtil;
import com.geensys.ab.common.io.TemplatePrinterWithUserCode;
import com.geensys.ab.rtegen21.generator.RteGenerator;
import com.geensys.ab.rtegen21.log.Log;
import com.geensys.ab.rtegen21.log.LogManager;

import core.autosar21.generation.asimFiles.ASim_CScen_ApiPrinter;
import core.autosar21.generation.asimFiles.ASim_Cfg_CPrinter;
import core.autosar21.generation.asimFiles.ASim_Cfg_HPrinter;
import core.autosar21.generation.asimFiles.ASim_HookPrinter;
import core.autosar21.generation.asimFiles.ASim_IsnScen_ApiPrinter;
import core.autosar21.generation.asimFiles.Appl_Compiler_CfgPrinter;
import core.autosar21.generation.asimFiles.Fmi_ApiPrinter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;

import util.autosar21.ModelAnalysis;
import util.common.FileManagement;
import util.common.ProjectManagement;
import util.common.SystemUtil;

/**
 * Generates, in this order, the OS configuration, the BSW configuration (EcuM and SchM), the ASim
 * target C files, and finally the Rte. The first non-OK status stops the chain and is returned.
 */
public class SourceFilesGenerator {

	private IProject project;
	private String ecuConfName = ""; //$NON-NLS-1$
	private SwCompToEcuMapping swcToEcuMapping;

	/**
	 * Create the generator for the given project, ECU configuration and mapping <br>
	 */
	public SourceFilesGenerator(IProject project, String ecuConfName, SwCompToEcuMapping swcToEcuMapping ){
		this.project = project;
		this.ecuConfName = ecuConfName;
		this.swcToEcuMapping = swcToEcuMapping;
	}
	
	//********************************************************************************************
	//     Publics methods
	//********************************************************************************************	
	
	/**
	 * Generate the C sources files
	 * @param monitor to follow the progress
	 * @return the status result
	 */
	public IStatus generate(IProgressMonitor monitor){
			
		IStatus status = Status.OK_STATUS;
		
		// Progress units are spent as follows. OS takes 1. EcuM takes 1 per matching component.
		// SchM takes 1. The ASim target files take 1. Rte takes 2, one through the sub-monitor and
		// one through worked().
		monitor.beginTask("C Configuration",8); //$NON-NLS-1$

		try{
			// Initialisation of CCG project
			ProjectManagement.eINSTANCE.setCCGProject(project,"ASim_Resources/Templates"); //$NON-NLS-1$
	
			// OS Configuration ---------------------------------------------------------------------------
			SystemUtil.out.print("Os generation..."); //$NON-NLS-1$
			monitor.subTask("Os generation..."); //$NON-NLS-1$
			// The OS step runs first. On failure its status is returned unchanged.
			status = osConfigGeneration(monitor);
			if(status.isOK()){
				SystemUtil.out.println("OK"); //$NON-NLS-1$
			}
			else{
				return status;
			}
			
			//----------------------------------------------------------------------------------------------
			// BSW configuration --------------------------------------------------------------------------
			status = bswConfiguration(monitor);
			// The CCG project set at the start must stay set through the OS and BSW template runs,
			// and is unset only after both succeed. The later ASim printers take their templates
			// from the plug-in bundle instead, so they run after the unset.
			if(!(status.isOK())){
				return status;
			}
			
			// Reset CCG project
			ProjectManagement.eINSTANCE.unsetCCGProject(project);
	
	
			// Generation of C sources ---------------------------------------------------------------------------------------
			SystemUtil.out.print("Target configuration files generation..."); //$NON-NLS-1$
			monitor.subTask("Target configuration files generation..."); //$NON-NLS-1$
			status = targetConfigGeneration(monitor);
			if(status.isOK()){
				SystemUtil.out.println("OK"); //$NON-NLS-1$
			}
			else{
				return status;
			}

			//----------------------------------------------------------------
			// Rte generation (through RteGenerator plugin) --------------
			SystemUtil.out.println("Rte generation..."); //$NON-NLS-1$
			monitor.subTask("Rte generation..."); //$NON-NLS-1$
			
			// The configuration is looked up by the name passed to the constructor. The error text
			// names VFB_Simu_Ecu whatever that name is.
			EcuConfiguration ecuConfiguration = ModelAnalysis.eINSTANCE.findEcuConfiguration(project, this.ecuConfName);
			if (ecuConfiguration==null){
				SystemUtil.err.println("VFB_Simu_Ecu ecu configuration not found"); //$NON-NLS-1$
				return SystemUtil.aSimErrorDialog("Rte generation - VFB_Simu_Ecu ecu configuration not found",null); //$NON-NLS-1$
			}
			
			RteGeneratorLogListenner logListenner = new RteGeneratorLogListenner();
			// The Rte output path is joined with '/', as the ASim files below, from
			// toPortableString().
			RteGenerator rteGen = new RteGenerator(project.getLocation().toPortableString()+"/C_Configuration/Rte", false, ecuConfiguration); //$NON-NLS-1$
			Log logger = LogManager.getLogInstance("com.geensys.ab.rtegen21"); //$NON-NLS-1$ 
			// The listener is attached only around the Rte call, so the messages it holds come
			// from this run alone.
			logger.addLogListenner(logListenner);
			// Success of this step is judged by the error messages the listener collected, not by
			// the status returned here, which is overwritten by the later steps.
			status = rteGen.generateRteForSimulation(new SubProgressMonitor(monitor, 1));
			logger.removeLogListenner(logListenner);

			// Every collected message is printed, and each is also added to the dialog list with a
			// trailing newline.
			if (!logListenner.getErrorMessages().isEmpty ()){
				List<String> errors = new ArrayList<String >();
				SystemUtil.err.println("\nASim - Error during execution of Rte Generation"); //$NON-NLS-1$
				SystemUtil.err.println("-----------------------------------------------"); //$NON-NLS-1$
				for (String errorMessage : logListenner.getErrorMessages()) {
					SystemUtil.err.println(errorMessage);
					errors.add(errorMessage+"\n"); //$NON-NLS-1$
				}
				SystemUtil.err.println("-----------------------------------------------"); //$NON-NLS-1$
				SystemUtil.err.println("ASim - Error during execution of Rte Generation"); //$NON-NLS-1$
				SystemUtil.err.println("\nASim - Simulation aborded"); //$NON-NLS-1$
				return SystemUtil.aSimErrorDialog("Rte generation - Error during execution of Rte Generation", errors); //$NON-NLS-1$
			}
			
			SystemUtil.out.println("Rte generation...OK"); //$NON-NLS-1$
			monitor.worked(1);

			// The Rte output and the ASim files are written through file-system paths built from
			// getLocation(). A refresh is needed so the workspace sees them.
			project.refreshLocal(IResource.DEPTH_INFINITE,new SubProgressMonitor(monitor, IProgressMonitor.UNKNOWN));
			
			// Cancellation is checked here only after all output has been written and the project
			// refreshed.
			if (monitor != null && monitor.isCanceled()) 
				return Status.CANCEL_STATUS;
			
		}
		catch (Exception e){
			SystemUtil.err.println("ERROR"); //$NON-NLS-1$
			PlatformLogUtil.logAsError(Activator.getInstance(),e);
			return SystemUtil.aSimErrorDialog("ASIM Sources files generation failed", null, e); //$NON-NLS-1$
		}
		
		// done() is reached only on full success. Early returns, including the cancel return, skip
		// it.
		monitor.done();
		
		return Status.OK_STATUS;
	}
	
	//********************************************************************************************
	//     Privates methods
	//********************************************************************************************	

	private IStatus bswConfiguration(IProgressMonitor monitor) throws CoreException{
		
		// Runs the EcuM generation for each connected service component whose short name is
		// "EcuM". If at least one succeeds, it then runs the SchM generation once. With no such
		// component, nothing is generated and OK is returned.
		IStatus status;
		
		// 1. Check in ECU mapping which components and services are mapped on the given ECU
		List<ServiceComponentType> connectedServiceComponents = ModelAnalysis.eINSTANCE.findConnectedServiceComponents(project, swcToEcuMapping);
		
		// Check if Scheduler module must be configured
		boolean schMMustBeConfigured = false;
		
		// Check all service component connected on the given ECU
		for(ServiceComponentType connectedSWCType : connectedServiceComponents){
			
			// -------------------- EcuM Configuration DB generation -----------------------------------------------------
			if("EcuM".equals(connectedSWCType.getShortName())){ //$NON-NLS-1$
				SystemUtil.out.print("Ecu State Manager files generation..."); //$NON-NLS-1$
				monitor.subTask("Ecu State Manager files generation..."); //$NON-NLS-1$
				// A failure here returns before SchM runs. The CCG project has already been unset
				// inside ecuMConfigGeneration.
				status = ecuMConfigGeneration(monitor);
				if(status.isOK()){
					SystemUtil.out.println("OK"); //$NON-NLS-1$
				}
				else{
					return status;
				}
				monitor.worked(1);
				// SchM is configured only when an EcuM generation succeeded. Two components named
				// "EcuM" would run the EcuM template twice and spend two progress units.
				schMMustBeConfigured = true;
			}
		}
		
		//--------Scheduler Main file generation------------------------------------------------------------------
		if(schMMustBeConfigured){
			SystemUtil.out.print("BSW Scheduler files generation..."); //$NON-NLS-1$
			monitor.subTask("BSW Scheduler files generation..."); //$NON-NLS-1$
			status = schMConfigGeneration(monitor);
			if(status.isOK()){
				SystemUtil.out.println("OK"); //$NON-NLS-1$
			}
			else{
				return status;
			}
			monitor.worked(1);
		}

		return Status.OK_STATUS;
	}
	
	/**
	 * Generate the file "Oil" wich contains the OS configuration 
	 * @param monitor to follow the progress
	 * @return the status result
	 */
	private IStatus osConfigGeneration(IProgressMonitor monitor) throws CoreException{
		
		// Check oil module
		ModuleConfiguration oilModule = ModelAnalysis.eINSTANCE.findModuleConfiguration(this.project,"/ASim_pkg/ASim_Os_Cfg"); //$NON-NLS-1$
		// Each failure path in this method unsets the CCG project itself, because generate()
		// returns the status at once without unsetting it.
		if(oilModule == null){
			ProjectManagement.eINSTANCE.unsetCCGProject(project);
			SystemUtil.err.println("\nASim_Os_Cfg module not found\nERROR");  //$NON-NLS-1$
			return SystemUtil.aSimErrorDialog("Oil file generation - ASim_Os_Cfg module not found",null); //$NON-NLS-1$
		}
		
		// Check Template
		IFile oilFile = project.getFile("ASim_Resources/Templates/System_Services/Os/Os.mt"); //$NON-NLS-1$
		if(oilFile == null){
			ProjectManagement.eINSTANCE.unsetCCGProject(project);
			SystemUtil.err.println("\nTemplate Os_oil_generator not found");  //$NON-NLS-1$
			return SystemUtil.aSimErrorDialog("Oil file generation - Template Os_oil_generator not found",null);  //$NON-NLS-1$
		}
		
		// Run the oil template
		Template oilTemplate = new Template(oilFile);
		oilTemplate.setModuleDef(oilModule.getDefinition());
		oilTemplate.write();
		// run() returning false is the only failure signal from the template. Its run log is then
		// printed before the dialog.
		boolean ret = oilTemplate.run(oilModule);
		if(!ret){
			ProjectManagement.eINSTANCE.unsetCCGProject(project);
			SystemUtil.err.println('\n'+oilTemplate.getRunLog());
			SystemUtil.err.println("Error during execution of template Os_oil_generator"); //$NON-NLS-1$
			return SystemUtil.aSimErrorDialog("Oil file generation - Error during execution of template Os_oil_generator",null); //$NON-NLS-1$
		}
	
		// A cancel also leaves the CCG project unset before returning, for the same reason as the
		// failure paths above.
		if (monitor != null && monitor.isCanceled()){
			ProjectManagement.eINSTANCE.unsetCCGProject(project);
			return Status.CANCEL_STATUS;
		}

		monitor.worked(1);
	
		return Status.OK_STATUS;
	}
	
	/**
	 * Generate C sources for the ASim _Package according to the module configuration <br>
	 * Sources will be created in the 'C_Configuration/ASim' directory <br>
	 * @param monitor to follow the progress
	 * @return the status result
	 */
	private IStatus targetConfigGeneration(IProgressMonitor monitor) throws Exception{
		
		IStatus status;
		
		IFolder srcFolder = project.getFolder("C_Configuration/ASim"); //$NON-NLS-1$
		
		// The folder is created before any printer writes into it. Failure is reported without
		// trying to generate anything.
		if(!FileManagement.eINSTANCE.mkdirs(project, srcFolder, monitor)){
			return SystemUtil.aSimErrorDialog("Problem with creation of the folder C_Configuration/ASim", null); //$NON-NLS-1$
		}
		
		ModuleConfiguration asimModuleConfiguration = ModelAnalysis.eINSTANCE.findModuleConfiguration(project,"/ASim_pkg/ASim_Rtb_Cfg"); //$NON-NLS-1$
		if(asimModuleConfiguration == null){
			SystemUtil.err.println("\nASim module not found"); //$NON-NLS-1$
			return SystemUtil.aSimErrorDialog("Target configuration files generation - ASim module not found", null); //$NON-NLS-1$
		}

		// Read the module definition and configuration informations contains into the configuration file
		ModelDescription modelDescription = new ModelDescription(asimModuleConfiguration);
	
		// Generation of the configuration C file
		status = generateSourceFiles(srcFolder, modelDescription, monitor);
		if(!(status.isOK())){
			return status;
		}
		
		return Status.OK_STATUS;
	}
	
	
	/**
	 * Follows the same steps as the OS generation: find the module, check the template, then set
	 * the definition, write and run. Progress is not counted here, because the caller calls
	 * worked(1).
	 */
	private IStatus ecuMConfigGeneration(IProgressMonitor monitor) throws CoreException{
		// Check EcuM_Cfg module
		ModuleConfiguration ecuMModule = ModelAnalysis.eINSTANCE.findModuleConfiguration(this.project,"/ASim_pkg/ASim_EcuM_Cfg"); //$NON-NLS-1$
		if(ecuMModule == null){
			ProjectManagement.eINSTANCE.unsetCCGProject(project);
			SystemUtil.err.println("\nASim_EcuM_Cfg module not found\nERROR");  //$NON-NLS-1$
			return SystemUtil.aSimErrorDialog("Ecu State Manager configuration generation - ASim_EcuM_Cfg module not found",null); //$NON-NLS-1$
		}
		
		// Check Template
		IFile ecuMFile = project.getFile("ASim_Resources/Templates/System_Services/EcuM/EcuM_post-build_generator.mt"); //$NON-NLS-1$
		if(ecuMFile == null){
			ProjectManagement.eINSTANCE.unsetCCGProject(project);
			SystemUtil.err.println("\nTemplate EcuM_Config_generator not found");  //$NON-NLS-1$
			return SystemUtil.aSimErrorDialog("Ecu State Manager configuration generation - Template EcuM_Config_generator not found",null);  //$NON-NLS-1$
		}
	
		// Run the EcuM config template
		Template ecuMTemplate = new Template(ecuMFile);
		ecuMTemplate.setModuleDef(ecuMModule.getDefinition());
		ecuMTemplate.write();
		boolean ret = ecuMTemplate.run(ecuMModule);
		if(!ret){
			ProjectManagement.eINSTANCE.unsetCCGProject(project);
			SystemUtil.err.println('\n'+ecuMTemplate.getRunLog());
			SystemUtil.err.println("Error during execution of template EcuM_Config_generator"); //$NON-NLS-1$
			return SystemUtil.aSimErrorDialog("Ecu State Manager configuration generation - Error during execution of template EcuM_Config_generator",null); //$NON-NLS-1$
		}
	
		if (monitor != null && monitor.isCanceled()){
			ProjectManagement.eINSTANCE.unsetCCGProject(project);
			return Status.CANCEL_STATUS;
		}
	
		return Status.OK_STATUS;
	}
	
	/**
	 * Follows the same steps as the EcuM generation, for the BSW Scheduler module and template.
	 */
	private IStatus schMConfigGeneration(IProgressMonitor monitor) throws CoreException{
		
		// Check SchM_Cfg module
		ModuleConfiguration schMModule = ModelAnalysis.eINSTANCE.findModuleConfiguration(this.project,"/ASim_pkg/ASim_SchM_Cfg"); //$NON-NLS-1$
		if(schMModule == null){
			ProjectManagement.eINSTANCE.unsetCCGProject(project);
			SystemUtil.err.println("\nASim_SchM_Cfg module not found\nERROR");  //$NON-NLS-1$
			return SystemUtil.aSimErrorDialog("BSW Scheduler configuration generation - ASim_SchM_Cfg module not found",null); //$NON-NLS-1$
		}
			
		// Check Template
		IFile schMFile = project.getFile("ASim_Resources/Templates/System_Services/SchM/SchM_pre-compile_generator.mt"); //$NON-NLS-1$
		if(schMFile == null){
			ProjectManagement.eINSTANCE.unsetCCGProject(project);
			SystemUtil.err.println("\nTemplate SchM_Config_generator not found");  //$NON-NLS-1$
			return SystemUtil.aSimErrorDialog("BSW Scheduler configuration generation - Template SchM_Config_generator not found",null);  //$NON-NLS-1$
		}
			
		// Run the SchM config template
		Template schMTemplate = new Template(schMFile);
		schMTemplate.setModuleDef(schMModule.getDefinition());
		schMTemplate.write();
		boolean ret = schMTemplate.run(schMModule);
		if(!ret){
			ProjectManagement.eINSTANCE.unsetCCGProject(project);
			SystemUtil.err.println('\n'+schMTemplate.getRunLog());
			SystemUtil.err.println("Error during execution of template SchM_Config_generator"); //$NON-NLS-1$
			return SystemUtil.aSimErrorDialog("BSW Scheduler configuration generation - Error during execution of template SchM_Config_generator",null); //$NON-NLS-1$
		}
		
		if (monitor != null && monitor.isCanceled()){
			ProjectManagement.eINSTANCE.unsetCCGProject(project);
			return Status.CANCEL_STATUS;
		}
	
		return Status.OK_STATUS;
	}
	
	
	/**
	 * Generate source files who compose the AsimService (configuration, hooks, scenario API and FMI API sources) <br>
	 * @param SrcFolder - The folder where to create the source files <br>
	 * @param modelDescription - the object who contains informations stored into the configuration file of the module  
	 * @param monitor - the progress monitor <br>
	 * @return the IStatus of the operation
	 */
	private IStatus generateSourceFiles(IFolder SrcFolder, ModelDescription modelDescription, IProgressMonitor monitor) throws Exception{
	
		// Each output name is paired with a template path inside the bundle. The two spellings are
		// independent, for example Asim_Cfg.h as the template and ASim_Cfg.h as the output, so
		// renaming one does not rename the other.
		String name = SrcFolder.getLocation().toPortableString()+"/Appl_Compiler_Cfg.h"; //$NON-NLS-1$
		
		// Generation of Appl_Compiler_Cfg.h
		this.exePrinterFromTemplate(new Appl_Compiler_CfgPrinter(name, this.project, modelDescription), "/templates/asimFiles/Appl_Compiler_Cfg.h"); //$NON-NLS-1$
		
		// Generation of ASim_Cfg.h
		name = SrcFolder.getLocation().toPortableString()+"/ASim_Cfg.h"; //$NON-NLS-1$
		
		this.exePrinterFromTemplate(new ASim_Cfg_HPrinter(name, project, modelDescription),"/templates/asimFiles/Asim_Cfg.h"); //$NON-NLS-1$

		// Generation of ASim_Hook.c
		name = SrcFolder.getLocation().toPortableString()+"/ASim_Hook.c"; //$NON-NLS-1$
		
		// The same printer class serves the three hook files. Only the template passed to it
		// differs.
		this.exePrinterFromTemplate(new ASim_HookPrinter(name, project, modelDescription),"/templates/asimFiles/Asim_Hook.c"); //$NON-NLS-1$
		
		// Generation of ASim_Hook_Start.c
		name = SrcFolder.getLocation().toPortableString()+"/ASim_Hook_Start.c"; //$NON-NLS-1$
		
		this.exePrinterFromTemplate(new ASim_HookPrinter(name, project, modelDescription),"/templates/asimFiles/Asim_Hook_Start.c"); //$NON-NLS-1$
		
		// Generation of ASim_Hook_Return.c
		name = SrcFolder.getLocation().toPortableString()+"/ASim_Hook_Return.c"; //$NON-NLS-1$
		
		this.exePrinterFromTemplate(new ASim_HookPrinter(name, project, modelDescription),"/templates/asimFiles/Asim_Hook_Return.c"); //$NON-NLS-1$
		
		// Generation of ASim_Cfg.c
		name = SrcFolder.getLocation().toPortableString()+"/ASim_Cfg.c"; //$NON-NLS-1$
		
		this.exePrinterFromTemplate(new ASim_Cfg_CPrinter(name, project, modelDescription),"/templates/asimFiles/ASim_Cfg.c"); //$NON-NLS-1$
		
		// Generation of ASim_IsnScen_GetId_Api.c
		name = SrcFolder.getLocation().toPortableString()+"/ASim_IsnScen_GetId_Api.c"; //$NON-NLS-1$
		
		// The ASim_IsnScen_ApiPrinter is also used for the two Scen_Util files below. What each
		// file contains is set by its template.
		this.exePrinterFromTemplate(new ASim_IsnScen_ApiPrinter(name, project, modelDescription),"/templates/asimFiles/ASim_IsnScen_GetId_Api.c"); //$NON-NLS-1$
		
		// Generation of ASim_IsnScen_Set_Api.c
		name = SrcFolder.getLocation().toPortableString()+"/ASim_IsnScen_Set_Api.c"; //$NON-NLS-1$
		
		this.exePrinterFromTemplate(new ASim_IsnScen_ApiPrinter(name, project, modelDescription),"/templates/asimFiles/ASim_IsnScen_Set_Api.c"); //$NON-NLS-1$
		
		// Generation of ASim_IsnScen_Check_Api.c
		name = SrcFolder.getLocation().toPortableString()+"/ASim_IsnScen_Check_Api.c"; //$NON-NLS-1$
		
		this.exePrinterFromTemplate(new ASim_IsnScen_ApiPrinter(name, project, modelDescription),"/templates/asimFiles/ASim_IsnScen_Check_Api.c"); //$NON-NLS-1$
		
		// Generation of ASim_IsnScen_Get_Api.c
		name = SrcFolder.getLocation().toPortableString()+"/ASim_IsnScen_Get_Api.c"; //$NON-NLS-1$
		
		this.exePrinterFromTemplate(new ASim_IsnScen_ApiPrinter(name, project, modelDescription),"/templates/asimFiles/ASim_IsnScen_Get_Api.c"); //$NON-NLS-1$
		
		// Generation of ASim_Scen_Util.c
		name = SrcFolder.getLocation().toPortableString()+"/ASim_Scen_Util.c"; //$NON-NLS-1$
		
		this.exePrinterFromTemplate(new ASim_IsnScen_ApiPrinter(name, project, modelDescription),"/templates/asimFiles/Asim_Scen_Util.c"); //$NON-NLS-1$
		
		// Generation of ASim_Scen_Util.h
		name = SrcFolder.getLocation().toPortableString()+"/ASim_Scen_Util.h"; //$NON-NLS-1$
		
		this.exePrinterFromTemplate(new ASim_IsnScen_ApiPrinter(name, project, modelDescription),"/templates/asimFiles/Asim_Scen_Util.h"); //$NON-NLS-1$
		
		// Get Composition
		CompositionType compo = swcToEcuMapping.getSystemMapping().getSystem().getSoftwareComposition().getSoftwareComposition();
		
		// Generation of ASim_CScen_Api.h
		name = SrcFolder.getLocation().toPortableString()+"/ASim_CScen_Api.h"; //$NON-NLS-1$
		
		// Only the CScen printers receive the software composition.
		this.exePrinterFromTemplate(new ASim_CScen_ApiPrinter(name, project, modelDescription,compo),"/templates/asimFiles/ASim_CScen_Api.h"); //$NON-NLS-1$
	
		// Generation of ASim_CScen_Write_Api.c
		name = SrcFolder.getLocation().toPortableString()+"/ASim_CScen_Write_Api.c"; //$NON-NLS-1$
		
		this.exePrinterFromTemplate(new ASim_CScen_ApiPrinter(name, project, modelDescription,compo),"/templates/asimFiles/ASim_CScen_Write_Api.c"); //$NON-NLS-1$
		
		// Generation of ASim_CScen_Read_Api.c
		name = SrcFolder.getLocation().toPortableString()+"/ASim_CScen_Read_Api.c"; //$NON-NLS-1$
		
		this.exePrinterFromTemplate(new ASim_CScen_ApiPrinter(name, project, modelDescription,compo),"/templates/asimFiles/ASim_CScen_Read_Api.c"); //$NON-NLS-1$
		
		// Generation of ASim_CScen_Check_Api.c
		name = SrcFolder.getLocation().toPortableString()+"/ASim_CScen_Check_Api.c"; //$NON-NLS-1$
		
		this.exePrinterFromTemplate(new ASim_CScen_ApiPrinter(name, project, modelDescription, compo),"/templates/asimFiles/ASim_CScen_Check_Api.c"); //$NON-NLS-1$
		
		// Generation of ASim_CScen_RetCode_Api.c
		name = SrcFolder.getLocation().toPortableString()+"/ASim_CScen_RetCode_Api.c"; //$NON-NLS-1$
		
		this.exePrinterFromTemplate(new ASim_CScen_ApiPrinter(name, project, modelDescription, compo),"/templates/asimFiles/ASim_CScen_RetCode_Api.c"); //$NON-NLS-1$
		
		// Generation of ASim_CScen_AccessCount_Api.c
		name = SrcFolder.getLocation().toPortableString()+"/ASim_CScen_AccessCount_Api.c"; //$NON-NLS-1$
		
		this.exePrinterFromTemplate(new ASim_CScen_ApiPrinter(name, project, modelDescription, compo),"/templates/asimFiles/ASim_CScen_AccessCount_Api.c"); //$NON-NLS-1$
		
		// Generation of ASim_CScen_ServerCall_Api.c
		name = SrcFolder.getLocation().toPortableString()+"/ASim_CScen_ServerCall_Api.c"; //$NON-NLS-1$
		
		this.exePrinterFromTemplate(new ASim_CScen_ApiPrinter(name, project, modelDescription, compo),"/templates/asimFiles/ASim_CScen_ServerCall_Api.c"); //$NON-NLS-1$
		
		// Generation of Fmi_Set_Api.c
		name = SrcFolder.getLocation().toPortableString()+"/Fmi_Set_Api.c"; //$NON-NLS-1$
		
		this.exePrinterFromTemplate(new Fmi_ApiPrinter(name, project, modelDescription),"/templates/asimFiles/Fmi_Set_Api.c"); //$NON-NLS-1$
		
		// Generation of Fmi_Get_Api.c
		name = SrcFolder.getLocation().toPortableString()+"/Fmi_Get_Api.c"; //$NON-NLS-1$
		
		this.exePrinterFromTemplate(new Fmi_ApiPrinter(name, project, modelDescription),"/templates/asimFiles/Fmi_Get_Api.c"); //$NON-NLS-1$

		// The whole batch counts as a single progress unit. Cancellation is checked only after
		// every file has been written.
		monitor.worked(1);
		if (monitor != null && monitor.isCanceled()) 
			return Status.CANCEL_STATUS;
		
		return Status.OK_STATUS;
	}


	/**
	 * Execute the printer according to the template in parameter <br>
	 * @param templatePrinter - the printer to executed <br>
	 * @param templatePath - the path where to find the template <br>
	 * @throws Exception 
	 */
	private void exePrinterFromTemplate(TemplatePrinterWithUserCode templatePrinter, String templatePath) throws Exception {

		// The template is read from this plug-in's bundle, not from the project's ASim_Resources
		// folder used by the OS, EcuM and SchM templates.
		templatePrinter.readTemplate(Activator.getInstance().getBundle(), templatePath);
		templatePrinter.printTemplate();
		// The printer is closed right after printing, so each output file is finished before the
		// next printer starts.
		templatePrinter.close();
		
	}

}
