/*
 * Generates the RTB configuration and C source files of an interactive target from the ASim module
 * configuration of an Eclipse project. generate finds the module configuration, wraps it in a
 * ModelDescription and creates Targets/Interactive/bin. generateRTBFiles then writes the
 * simulated-component files, refreshes the copied .wmf resources, produces per-type input, output
 * and data files under Control, and finishes with Define.h and Driver.c. Each file comes from a
 * bundle template run through execPrinterFromTemplate, which records the first failure in a shared
 * field and skips every later template once that field is set. Copy and folder errors return at
 * once, while a template error only stops later templates and is reported at the end.
 */
package core.autosar21.generation;

import autosar21.ecucdescription.ModuleConfiguration;

import com.geensys.ab.asim.Activator;
import com.geensys.ab.common.PlatformLogUtil;
import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar21.generation.rtbFiles.Define_hPrinter;
import core.autosar21.generation.rtbFiles.Driver_CPrinter;
import core.autosar21.generation.rtbFiles.ModelPrinterASimRTBCMD;
import core.autosar21.generation.rtbFiles.data.ModelPrinterTypeDefDataCCodeH;
import core.autosar21.generation.rtbFiles.data.ModelPrinterTypeDefDataCCodeRTB;
import core.autosar21.generation.rtbFiles.data.ModelPrinterTypeDefDataCControllerRTB;
import core.autosar21.generation.rtbFiles.input.ModelPrinterTypeDefInCCodeH;
import core.autosar21.generation.rtbFiles.input.ModelPrinterTypeDefInCCodeRTB;
import core.autosar21.generation.rtbFiles.input.ModelPrinterTypeDefInCControllerRTB;
import core.autosar21.generation.rtbFiles.output.ModelPrinterTypeDefOutCCodeH;
import core.autosar21.generation.rtbFiles.output.ModelPrinterTypeDefOutCCodeRTB;
import core.autosar21.generation.rtbFiles.output.ModelPrinterTypeDefOutCControllerRTB;
import core.autosar21.generation.rtbFiles.simulatedComponent.CompoModelPrinter;
import core.autosar21.generation.rtbFiles.simulatedComponent.CompoObserverCPrinter;
import core.autosar21.generation.rtbFiles.simulatedComponent.CompoObserverHPrinter;
import core.autosar21.generation.rtbFiles.simulatedComponent.ModelPrinterCompoModelRTB;
import core.autosar21.generation.rtbFiles.simulatedComponent.ModelPrinterCompoRunObsRTB;
import core.autosar21.generation.rtbFiles.simulatedComponent.ModelPrinterCompoSXPRJ;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

import util.autosar21.ASimModuleAPI;
import util.autosar21.ModelAnalysis;
import util.common.FileManagement;
import util.common.SystemUtil;

public class RTBFilesGenerator {

	/**
	 * Project whose module configuration is read and under whose Targets/Interactive/bin folder
	 * every file is written; it is fixed at construction.
	 */
	private IProject project;
	/** The status of the first template that failed: the templates after it are not printed. */
	private IStatus failure;

	public RTBFilesGenerator(IProject prj) {
		this.project = prj;
	}

	/**
	 * Runs the whole generation and returns OK_STATUS, CANCEL_STATUS when the monitor is cancelled
	 * before any file is written, or the first error status of a later step. The monitor is used
	 * before its null check, so callers must pass a non-null monitor.
	 */
	public IStatus generate(IProgressMonitor monitor) {
		monitor.beginTask("RTB Configuration", 8);		
		SystemUtil.out.print("RTB configuration files generation...");
		monitor.subTask("RTB configuration files generation...");
		// Looks the configuration up by this fixed path in the project model; a null result means
		// the ASim module is absent and nothing is generated.
		ModuleConfiguration asimModuleConfiguration = ModelAnalysis.eINSTANCE.findModuleConfiguration(project,"/ASim_pkg/ASim_Rtb_Cfg");

		// récupération de la configuration si le module lié existe
		if (asimModuleConfiguration == null) {
			SystemUtil.err.println("\nASim module not found");
			return SystemUtil.aSimErrorDialog("Target configuration files generation - ASim module not found", null);
		} 
		// contient la description de la configuration du module lié
		ModelDescription modelDescription = new ModelDescription(asimModuleConfiguration);
		
		// Root output folder: every path built later lies below it, either as this IFolder or as
		// its file-system location string.
		IFolder binFolder = project.getFolder("Targets/Interactive/bin");

		// The folder must exist before anything is written into it; a false result aborts with an
		// error dialog status.
		if (!FileManagement.eINSTANCE.mkdirs(project, binFolder, monitor)) {
			return SystemUtil.aSimErrorDialog("Problem with creation of the folder Targets/Interactive/bin", null);
		}
		/************************************************************************************************************
		 *      Generation des fichiers nécessaire au RTB
		 ************************************************************************************************************/
		if (monitor != null) {
			// Cancellation is checked only here, after the bin folder exists and before any file
			// is written; this class does not look at the monitor again.
			if (monitor.isCanceled()) {
				return Status.CANCEL_STATUS;
			}
		}

		// Any non-OK status, including a template failure held in the failure field, is returned
		// without printing OK or calling done on the monitor.
		IStatus status = generateRTBFiles(binFolder, modelDescription, monitor);
		if (!status.isOK()){
			return status;
		}

		SystemUtil.out.println("OK");
		monitor.done();
		return Status.OK_STATUS;
	}

	/**
	 * Writes every generated file in a fixed order and returns the first error status, or
	 * OK_STATUS. Copy and folder errors return immediately; template failures are only collected
	 * in the failure field and surface in the final return.
	 */
	private IStatus generateRTBFiles(IFolder binFolder, ModelDescription modelDescription, IProgressMonitor monitor){

		// ======================================		
		// récupération du nom de la simulatedComponent
		String simulatedComponentName = FileManagement.getProperty(project, "SIMULATED_COMPONENT_SHORTNAME");
		
		// obtention du chemin du plugin ASim
		final String asimDirectory = getASimPluginPath();

		// ======================================
		// création du répertoire pour la simulatedComponent
		IFolder folder = binFolder.getFolder(simulatedComponentName+"/src");
		// The component folder name comes from the SIMULATED_COMPONENT_SHORTNAME project property;
		// for a name N this creates Targets/Interactive/bin/N/src.
		if (!FileManagement.eINSTANCE.mkdirs(project, folder, monitor)) {
			return SystemUtil.aSimErrorDialog("Problem with creation of the folder Targets/Interactive/bin/"
					+simulatedComponentName+"/src", null);
		}

		// Printer constructors can throw IOException, which lands in this catch; errors while
		// reading or printing a template are handled inside execPrinterFromTemplate instead.
		try {
			// ======================================
			// génération du fichier .rtbcmd pour la simulatedComponent complète	
			String folderName = binFolder.getLocation().toPortableString();
			String fileName = folderName + "/ASim.rtbcmd";
			ModelPrinterASimRTBCMD compoPrinter = new ModelPrinterASimRTBCMD(fileName,project,modelDescription);
			// The returned status is ignored here and at every later call: a failure is kept in
			// the failure field and makes the following templates skip.
			execPrinterFromTemplate(compoPrinter,modelDescription,"/templates/rtbFiles/AsimGenerateASim.rtbcmd");

			// ========================================
			// génération des model et observer
			folderName = folderName + "/" +simulatedComponentName+"/src";
			// For a component N the next four files are bin/N/src/N_Model.h, N_Model.c,
			// N_Runnables_Observer.h and N_Runnables_Observer.c; header and source use the same
			// printer class with different templates.
			fileName = folderName + "/" +simulatedComponentName+"_Model.h";
			core.autosar21.generation.rtbFiles.simulatedComponent.CompoModelPrinter compoModelPrinterH = new core.autosar21.generation.rtbFiles.simulatedComponent.CompoModelPrinter(fileName,project,modelDescription);
			execPrinterFromTemplate(compoModelPrinterH,modelDescription,"/templates/rtbFiles/simulatedComponent/Asim_Model.h");

			fileName = folderName + "/" +simulatedComponentName+"_Model.c";
			core.autosar21.generation.rtbFiles.simulatedComponent.CompoModelPrinter compoModelPrinterC = new core.autosar21.generation.rtbFiles.simulatedComponent.CompoModelPrinter(fileName,project,modelDescription);
			execPrinterFromTemplate(compoModelPrinterC,modelDescription,"/templates/rtbFiles/simulatedComponent/Asim_Model.c");
		
			fileName = folderName + "/" +simulatedComponentName+"_Runnables_Observer.h";
			CompoObserverHPrinter compoObsPrinterH = new CompoObserverHPrinter(fileName, project,modelDescription);
			execPrinterFromTemplate(compoObsPrinterH,modelDescription,"/templates/rtbFiles/simulatedComponent/ASim_Observer.h");

			fileName = folderName + "/" +simulatedComponentName+"_Runnables_Observer.c";
			CompoObserverCPrinter compoObsPrinterC = new CompoObserverCPrinter(fileName, project,modelDescription);
			execPrinterFromTemplate(compoObsPrinterC,modelDescription,"/templates/rtbFiles/simulatedComponent/ASim_Observer.c");

			// ========================================
			// génération des .sxprj et .rtbd pour la simulatedComponent
			folderName = project.getLocation().toPortableString()+"/Targets/Interactive/bin/"+simulatedComponentName;
			// folderName is now the component folder bin/N itself, rebuilt from the project
			// location; the project file and the .rtbd descriptions sit there, beside the src
			// folder.
			fileName = folderName + "/" +simulatedComponentName+".sxprj";
			ModelPrinterCompoSXPRJ printerSXPRJ = new ModelPrinterCompoSXPRJ(fileName, project, modelDescription);
			execPrinterFromTemplate(printerSXPRJ, modelDescription, "/templates/rtbFiles/simulatedComponent/AsimGenerateCompo.sxprj");

			fileName = folderName + "/" +simulatedComponentName+"_Runnables_Observer.rtbd";
			ModelPrinterCompoRunObsRTB printerRunObs = new ModelPrinterCompoRunObsRTB(fileName,project,modelDescription);
			execPrinterFromTemplate(printerRunObs, modelDescription, "/templates/rtbFiles/simulatedComponent/AsimGenerateCompoRunObs.rtb");

			fileName = folderName + "/" +simulatedComponentName+"_Model.rtbd";
			// Unlike the other printers, this one is given only the file name.
			ModelPrinterCompoModelRTB printerModel = new ModelPrinterCompoModelRTB(fileName);
			execPrinterFromTemplate(printerModel, modelDescription, "/templates/rtbFiles/simulatedComponent/AsimGenerateCompoModel.rtb");

			// ========================================
			// Suppression et réecriture des fichiers .wmf pour la simulatedComponent 
			IStatus status = deleteAndCopyFiles("SIMULATED_COMPO", asimDirectory, simulatedComponentName, null);
			// This step also deletes bin/N/Control, so it must run before the Control folders are
			// created and filled below; moving it later would remove the freshly generated
			// controller files.
			if (!Status.OK_STATUS.equals(status)){
				return status;
			}

			// ======================================
			// création du répertoire pour le Controller
			folder = binFolder.getFolder(simulatedComponentName+"/Control/src");
			// Control/src receives the per-type headers, Define.h and Driver.c; Control/clib/msw
			// is only created here, and nothing in this class writes into it.
			if (!FileManagement.eINSTANCE.mkdirs(project, folder, monitor)) {
				return SystemUtil.aSimErrorDialog("Problem with creation of the folder Targets/Interactive/bin/"
						+simulatedComponentName+"/Control/src", null);
			}

			folder = binFolder.getFolder(simulatedComponentName+"/Control/clib/msw");
			if (!FileManagement.eINSTANCE.mkdirs(project, folder, monitor)) {
				return SystemUtil.aSimErrorDialog("Problem with creation of the folder Targets/Interactive/bin/"
						+simulatedComponentName+"/Control/clib/msw", null);
			}

			// ======================================
			// on récupère une liste de tous les datatype utilisés
			List<ASimModuleAPI.Atomic_component.Port_definition.Data_definition> data_definitionList = new ArrayList<ASimModuleAPI.Atomic_component.Port_definition.Data_definition>();
			// Flattens every data definition of every port of every atomic component into one
			// list, in model order; the same type can appear several times, so per-type files may
			// be written more than once.
			for (ASimModuleAPI.Atomic_component ac : modelDescription.getMyVFB_Simu().getAtomic_component()){
				for (ASimModuleAPI.Atomic_component.Port_definition pd : ac.getPort_definition()){
					for (ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd : pd.getData_definition()){
						data_definitionList.add(dd);
					}
				}
			}

			// ======================================
			// Suppression et réecriture des fichiers .wmf pour les fichiers in
			status = generateInputFiles(asimDirectory, simulatedComponentName,modelDescription, data_definitionList, monitor);
			// Input, output and data passes run in this order, and the first non-OK status skips
			// the remaining passes and Define.h and Driver.c.
			if (!Status.OK_STATUS.equals(status)){
				return status;
			}

			// ======================================
			// Suppression et réecriture des fichiers .wmf pour les fichiers out
			status = generateOutputFiles(asimDirectory, simulatedComponentName,modelDescription, data_definitionList, monitor);
			if (!Status.OK_STATUS.equals(status)){
				return status;
			}

			// ======================================
			// Suppression et réecriture des fichiers .wmf pour les fichiers DATA
			status = generateDataFiles(asimDirectory, simulatedComponentName, modelDescription, data_definitionList, monitor);
			if (!Status.OK_STATUS.equals(status)){
				return status;
			}

			//	****************************************************************************************************
			// définitions de constantes utilisées	
			// ****************************************************************************************************

			// génération de define.h
			fileName = folderName + "/Control/src/Define.h";
			// folderName still points at bin/N, so Define.h and Driver.c land in
			// bin/N/Control/src.
			Define_hPrinter dh = new Define_hPrinter(fileName,project,modelDescription);
			execPrinterFromTemplate(dh,modelDescription, "/templates/rtbFiles/Define.h");

			// génération driver.c
			fileName = folderName + "/Control/src/Driver.c";
			Driver_CPrinter drvC = new Driver_CPrinter(fileName,project,modelDescription);
			execPrinterFromTemplate(drvC,modelDescription, "/templates/rtbFiles/Driver.c");
		} catch (IOException e) {
			e.printStackTrace();
			PlatformLogUtil.logAsError(Activator.getInstance(), e);
			return SystemUtil.aSimErrorDialog("RTB files generation failed",null);
		}

		// failure holds the first template error on this instance, including one from an earlier
		// call, because nothing resets the field.
		return failure == null ? Status.OK_STATUS : failure;
	}

	/**
	 * Returns the file-system directory of the ASim plugin bundle, from which the RTB_ASim
	 * resources are copied. If FileLocator cannot resolve the bundle root, the error is only
	 * printed and the empty string goes on to the path conversion.
	 */
	private String getASimPluginPath(){
		Bundle bundle = Activator.getInstance().getBundle();
		String asimDirectory = "";
		try {
			asimDirectory = FileLocator.toFileURL(bundle.getEntry("/")).getFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A file URL path on Windows starts with a slash before the drive letter:
		// /C:/eclipse/plugins/asim/ becomes C:/eclipse/plugins/asim/, while /opt/asim/ does not
		// match and is kept.
		if (asimDirectory.matches("/[A-Za-z]:.*")){
			asimDirectory = asimDirectory.substring("/".length());
		}

		asimDirectory = FileManagement.eINSTANCE.converToPortablePath(asimDirectory);
		return asimDirectory;
	}

	/**
	 * For each typed data definition, copies the Controller .wmf and writes the input header and
	 * two .rtbd files. For a type T the outputs are Control/src/Input_T_CCode.h,
	 * Control/Input_T_CCode.rtbd, Control/Input_T_Controller.rtbd and
	 * Control/Input_T_Controller.wmf.
	 */
	private IStatus generateInputFiles(String asimDirectory, String simulatedComponentName,ModelDescription modelDescription, 
			List<ASimModuleAPI.Atomic_component.Port_definition.Data_definition> data_definitionList, IProgressMonitor monitor){
		String FolderName = project.getLocation().toPortableString() + "/Targets/Interactive/bin/"
				+simulatedComponentName+"/Control";
		for(ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd : data_definitionList){
			// The body does not use i: a data definition with three input definitions writes the
			// same files three times, and one with none writes nothing.
			for(int i=0; i<dd.getInput_definition().size();i++){
				// Definitions without a type reference get no files, since no type name is
				// available to build them from.
				if (!dd.getType_ref().isEmpty()){
					// Resolves the type reference to its Type_definition; its type name is what
					// distinguishes the generated file names.
					ASimModuleAPI.Type_definition td = modelDescription.findReferencedTypeDef(dd);
					// The .wmf copy comes first; if it fails, no files for this type are printed
					// and the remaining definitions are skipped.
					IStatus status = deleteAndCopyFiles("INPUT", asimDirectory, simulatedComponentName,td);
					if (!Status.OK_STATUS.equals(status)){
						return status;
					}
					String fileName = FolderName + "/src/Input_"+td.getType_name()+"_CCode.h";
					try {
						ModelPrinterTypeDefInCCodeH printerH = new ModelPrinterTypeDefInCCodeH(fileName,project,td);
						execPrinterFromTemplate(printerH,modelDescription,"/templates/rtbFiles/input/AsimGenerateTypeDefIn.h");

						fileName = FolderName + "/Input_"+td.getType_name()+"_CCode.rtbd";
						ModelPrinterTypeDefInCCodeRTB printerCCode = new ModelPrinterTypeDefInCCodeRTB(fileName,project,td);
						execPrinterFromTemplate(printerCCode,modelDescription,"/templates/rtbFiles/input/AsimGenerateTypeDefIn.rtb");

						fileName = FolderName + "/Input_"+td.getType_name()+"_Controller.rtbd";
						ModelPrinterTypeDefInCControllerRTB printerController = new ModelPrinterTypeDefInCControllerRTB(fileName,project,td);
						execPrinterFromTemplate(printerController,modelDescription,"/templates/rtbFiles/input/AsimGenerateTypeDefInControl.rtb");
					} catch (IOException e) {
						e.printStackTrace();
						PlatformLogUtil.logAsError(Activator.getInstance(), e);
						return SystemUtil.aSimErrorDialog("RTB input files generation failed",null);
					}
				}
			}
		}
		return Status.OK_STATUS;
	}

	/**
	 * Same scheme as generateInputFiles with the Output_ prefix, the output templates and one pass
	 * per output definition; for a type T it writes Control/src/Output_T_CCode.h,
	 * Control/Output_T_CCode.rtbd, Control/Output_T_Controller.rtbd and
	 * Control/Output_T_Controller.wmf.
	 */
	private IStatus generateOutputFiles(String asimDirectory, String simulatedComponentName,ModelDescription modelDescription, 
			List<ASimModuleAPI.Atomic_component.Port_definition.Data_definition> data_definitionList, IProgressMonitor monitor){
		String FolderName = project.getLocation().toPortableString() + "/Targets/Interactive/bin/"
				+simulatedComponentName+"/Control";
		for(ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd : data_definitionList){
			// As in the input pass, i is unused, so the files are rewritten once per output
			// definition.
			for(int i=0; i<dd.getOutput_definition().size();i++){
				if (!dd.getType_ref().isEmpty()){
					ASimModuleAPI.Type_definition td = modelDescription.findReferencedTypeDef(dd);
					IStatus status = deleteAndCopyFiles("OUTPUT", asimDirectory, simulatedComponentName,td);
					if (!Status.OK_STATUS.equals(status)){
						return status;
					}
					String fileName = FolderName + "/src/Output_"+td.getType_name()+"_CCode.h";
					try {
						ModelPrinterTypeDefOutCCodeH printerH = new ModelPrinterTypeDefOutCCodeH(fileName,project,td);
						execPrinterFromTemplate(printerH,modelDescription,"/templates/rtbFiles/output/AsimGenerateTypeDefOut.h");

						fileName = FolderName + "/Output_"+td.getType_name()+"_CCode.rtbd";
						ModelPrinterTypeDefOutCCodeRTB printerCCode = new ModelPrinterTypeDefOutCCodeRTB(fileName,project,td);
						execPrinterFromTemplate(printerCCode,modelDescription,"/templates/rtbFiles/output/AsimGenerateTypeDefOut.rtb");

						fileName = FolderName + "/Output_"+td.getType_name()+"_Controller.rtbd";
						ModelPrinterTypeDefOutCControllerRTB printerController = new ModelPrinterTypeDefOutCControllerRTB(fileName,project,td);
						execPrinterFromTemplate(printerController,modelDescription,"/templates/rtbFiles/output/AsimGenerateTypeDefOutControl.rtb");
					} catch (IOException e) {
						e.printStackTrace();
						PlatformLogUtil.logAsError(Activator.getInstance(), e);
						return SystemUtil.aSimErrorDialog("RTB output files generation failed",null);
					}
				}
			}
		}
		return Status.OK_STATUS;
	}

	/**
	 * Unlike the input and output passes, this one has no inner loop: each data definition with a
	 * type reference produces its files once. For a type T these are Control/src/Data_T_CCode.h,
	 * Control/Data_T_CCode.rtbd, Control/Data_Sender_T_Observer.rtbd and the copied
	 * Data_Sender_T_Observer.wmf.
	 */
	private IStatus generateDataFiles(String asimDirectory, String simulatedComponentName,ModelDescription modelDescription, 
			List<ASimModuleAPI.Atomic_component.Port_definition.Data_definition> data_definitionList, IProgressMonitor monitor){
		String FolderName = project.getLocation().toPortableString() + "/Targets/Interactive/bin/"
				+simulatedComponentName+"/Control";
		for(ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd : data_definitionList){
			if (!dd.getType_ref().isEmpty()){
				ASimModuleAPI.Type_definition td = modelDescription.findReferencedTypeDef(dd);
				// The .wmf copy must succeed before the type's files are printed; a failure
				// returns at once and skips the remaining definitions.
				IStatus status = deleteAndCopyFiles("DATA", asimDirectory, simulatedComponentName,td);
				if (!Status.OK_STATUS.equals(status)){
					return status;
				}
				String fileName = FolderName + "/src/Data_"+td.getType_name()+"_CCode.h";
				try {
					ModelPrinterTypeDefDataCCodeH printerH = new ModelPrinterTypeDefDataCCodeH(fileName,project,td);
					execPrinterFromTemplate(printerH,modelDescription,"/templates/rtbFiles/data/AsimGenerateTypeDefData.h");

					fileName = FolderName + "/Data_"+td.getType_name()+"_CCode.rtbd";
					ModelPrinterTypeDefDataCCodeRTB printerCCode = new ModelPrinterTypeDefDataCCodeRTB(fileName,project,td);
					execPrinterFromTemplate(printerCCode,modelDescription,"/templates/rtbFiles/data/AsimGenerateTypeDefData.rtb");

					fileName = FolderName + "/Data_Sender_"+td.getType_name()+"_Observer.rtbd";
					ModelPrinterTypeDefDataCControllerRTB printerController = new ModelPrinterTypeDefDataCControllerRTB(fileName,project,td);
					execPrinterFromTemplate(printerController,modelDescription,"/templates/rtbFiles/data/AsimGenerateTypeDefDataControl.rtb");
				} catch (IOException e) {
					e.printStackTrace();
					PlatformLogUtil.logAsError(Activator.getInstance(), e);
					return SystemUtil.aSimErrorDialog("RTB data_sender files generation failed",null);
				}
			}			
		}
		return Status.OK_STATUS;
	}

	/**
	 * Copies fixed resources from the plugin's RTB_ASim/resourcesForRTB folder into the target
	 * tree, replacing the XXXX placeholder with the component or type name. file2copy selects the
	 * case, and any other value copies nothing and returns OK_STATUS. type_definition is read only
	 * in the INPUT, OUTPUT and DATA cases, so SIMULATED_COMPO accepts null.
	 */
	private IStatus deleteAndCopyFiles(String file2copy, String asimDirectory, String simulatedComponentName,ASimModuleAPI.Type_definition type_definition){
		try {
			// copie des fichiers de ressources RTB puis suppression des anciens fichiers
			if ("SIMULATED_COMPO".equals(file2copy)){
				// Example for component N: XXXX_Model.wmf is copied to bin/N/N_Model.wmf.
				FileManagement.copyFile(asimDirectory+"/RTB_ASim/resourcesForRTB/XXXX_Model.wmf", project.getLocation().toPortableString()
						+ "/Targets/Interactive/bin/"+simulatedComponentName+"/"+simulatedComponentName+"_Model.wmf");
				FileManagement.copyFile(asimDirectory+"/RTB_ASim/resourcesForRTB/XXXX_Runnables_Observer.wmf", project.getLocation().toPortableString()
						+ "/Targets/Interactive/bin/"+simulatedComponentName+"/"+simulatedComponentName+"_Runnables_Observer.wmf");
				FileManagement.copyFile(asimDirectory+"/RTB_ASim/resourcesForRTB/sildex.def", project.getLocation().toPortableString()
						+ "/Targets/Interactive/bin/"+simulatedComponentName+"/"+"sildex.def");
				// Deletes the previous N.lib and the Control path under bin/N; the caller
				// recreates the Control folders afterwards.
				FileManagement.deleteFile(project.getLocation().toPortableString()
						+ "/Targets/Interactive/bin/"+simulatedComponentName+"/"+simulatedComponentName+".lib");
				FileManagement.deleteFile(project.getLocation().toPortableString()
						+ "/Targets/Interactive/bin/"+simulatedComponentName+"/Control");
			}else if ("INPUT".equals(file2copy)){
				FileManagement.copyFile(asimDirectory+"/RTB_ASim/resourcesForRTB/Input_XXXX_Controller.wmf", project.getLocation().toPortableString()
						+ "/Targets/Interactive/bin/"+simulatedComponentName+"/Control"+"/"+"Input_"+
						type_definition.getType_name()+"_Controller.wmf");
			}else if ("OUTPUT".equals(file2copy)){
				FileManagement.copyFile(asimDirectory+"/RTB_ASim/resourcesForRTB/Output_XXXX_Controller.wmf", project.getLocation().toPortableString()
						+ "/Targets/Interactive/bin/"+simulatedComponentName+"/Control"+"/"+"Output_"+
						type_definition.getType_name()+"_Controller.wmf");
			}else if ("DATA".equals(file2copy)){
				FileManagement.copyFile(asimDirectory+"/RTB_ASim/resourcesForRTB/Data_Sender_XXXX_Observer.wmf", project.getLocation().toPortableString()
						+ "/Targets/Interactive/bin/"+simulatedComponentName+"/Control"+"/"+"Data_Sender_"+
						type_definition.getType_name()+"_Observer.wmf");
			}

		} catch (IOException e) {
			e.printStackTrace();
			PlatformLogUtil.logAsError(Activator.getInstance(), e);
			return SystemUtil.aSimErrorDialog("Error during copy of RTB files",null);
		}
		return Status.OK_STATUS;
	}

	/**
	 * Loads the template from the plugin bundle, prints it to the printer's file and closes the
	 * printer. Once failure is set, every later call returns it at once without touching the
	 * printer. Only the first failing template is therefore reported, and its error dialog status
	 * is both stored and returned.
	 */
	private IStatus execPrinterFromTemplate(TemplatePrinterWithUserCode templatePrinter,ModelDescription modelDescription, String template){
		if (failure != null)
			return failure;
		try {
			templatePrinter.readTemplate(Activator.getInstance().getBundle(), template);
			templatePrinter.printTemplate();
			templatePrinter.close();
		} catch (IOException e) {
			e.printStackTrace();
			PlatformLogUtil.logAsError(Activator.getInstance(), e);
			return failure = SystemUtil.aSimErrorDialog("Execution of template \"" + template + "\" failed",null);
		}
		return Status.OK_STATUS;
	}
	
	
}
