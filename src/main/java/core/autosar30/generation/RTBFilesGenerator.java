/*
 * Generates the RTB configuration files for a project's simulated component from the ASim module
 * configuration: generate finds the module, builds a ModelDescription and creates
 * Targets/Interactive/bin, then generateRTBFiles fills that folder. Most files are printed from
 * plug-in templates through execPrinterFromTemplate, and .wmf resources are copied from the
 * plug-in directory by deleteAndCopyFiles. The order is fixed: ASim.rtbcmd, then the simulated
 * component's sources and .rtbd files, then the old Control folder is deleted and recreated, then
 * one Input, Output and Data group per type referenced by a port data definition, and last
 * Define.h and Driver.c. The failure field is shared by all template calls: once one fails, later
 * templates are skipped and that status becomes the result.
 */
package core.autosar30.generation;

import autosar3x.ecucdescription.ModuleConfiguration;

import com.geensys.ab.asim.Activator;
import com.geensys.ab.common.PlatformLogUtil;
import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar30.generation.rtbFiles.Define_hPrinter;
import core.autosar30.generation.rtbFiles.Driver_CPrinter;
import core.autosar30.generation.rtbFiles.ModelPrinterASimRTBCMD;
import core.autosar30.generation.rtbFiles.data.ModelPrinterTypeDefDataCCodeH;
import core.autosar30.generation.rtbFiles.data.ModelPrinterTypeDefDataCCodeRTB;
import core.autosar30.generation.rtbFiles.data.ModelPrinterTypeDefDataCControllerRTB;
import core.autosar30.generation.rtbFiles.input.ModelPrinterTypeDefInCCodeH;
import core.autosar30.generation.rtbFiles.input.ModelPrinterTypeDefInCCodeRTB;
import core.autosar30.generation.rtbFiles.input.ModelPrinterTypeDefInCControllerRTB;
import core.autosar30.generation.rtbFiles.output.ModelPrinterTypeDefOutCCodeH;
import core.autosar30.generation.rtbFiles.output.ModelPrinterTypeDefOutCCodeRTB;
import core.autosar30.generation.rtbFiles.output.ModelPrinterTypeDefOutCControllerRTB;
import core.autosar30.generation.rtbFiles.simulatedComponent.CompoModelPrinter;
import core.autosar30.generation.rtbFiles.simulatedComponent.CompoObserverCPrinter;
import core.autosar30.generation.rtbFiles.simulatedComponent.CompoObserverHPrinter;
import core.autosar30.generation.rtbFiles.simulatedComponent.ModelPrinterCompoModelRTB;
import core.autosar30.generation.rtbFiles.simulatedComponent.ModelPrinterCompoRunObsRTB;
import core.autosar30.generation.rtbFiles.simulatedComponent.ModelPrinterCompoSXPRJ;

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

import util.autosar30.ASimModuleAPI;
import util.autosar30.ASimModuleAPI.Atomic_component;
import util.autosar30.ASimModuleAPI.Atomic_component.Port_definition.Data_definition;
import util.autosar30.ASimModuleAPI.Type_definition;
import util.autosar30.ModelAnalysis;
import util.common.FileManagement;
import util.common.SystemUtil;

/**
 * Holds the target project and the first template failure of the generation; every helper builds
 * absolute output paths from the project location.
 */
public class RTBFilesGenerator {

	/**
	 * The project whose property, folders and file-system location all output paths are taken
	 * from.
	 */
	private IProject project;
	/** The status of the first template that failed: the templates after it are not printed. */
	private IStatus failure;

	public RTBFilesGenerator(IProject project) {
		this.project = project;
	}
	
	/**
	 * Runs the whole generation and returns OK, CANCEL_STATUS if the monitor was cancelled once
	 * the bin folder exists, or the error status of the first failing step.
	 */
	public IStatus generate(IProgressMonitor monitor) {

		monitor.beginTask("RTB Configuration", 8);

		SystemUtil.out.print("RTB configuration files generation...");
		monitor.subTask("RTB configuration files generation...");

		// Recuperation of aSim from the project
		ModuleConfiguration asimModuleConfiguration = ModelAnalysis.eINSTANCE.findModuleConfiguration(project,
		"/ASim_pkg/ASim_Rtb_Cfg");
		// Without the /ASim_pkg/ASim_Rtb_Cfg module there is nothing to describe, so generation
		// stops before any folder is created.
		if (asimModuleConfiguration == null) {
			SystemUtil.err.println("\nASim module not found");
			return SystemUtil.aSimErrorDialog("Target configuration files generation - ASim module not found", null);
		}

		// extract informations
		ModelDescription modelDescription = new ModelDescription(
				asimModuleConfiguration);


		// Creation of "bin" folder
		IFolder binFolder = project.getFolder("Targets/Interactive/bin");
		// A false result from mkdirs aborts before any file is written.
		if (!FileManagement.eINSTANCE.mkdirs(project, binFolder, monitor)) {
			return SystemUtil.aSimErrorDialog(
					"Problem with creation of the folder Targets/Interactive/bin", null);
		}
			// Cancel
			if (monitor != null && monitor.isCanceled())
				return Status.CANCEL_STATUS;
			
			// Generation of RTB files
			IStatus status = generateRTBFiles(binFolder, modelDescription, monitor);
			// Any non-OK status, including a template failure kept in the failure field, ends the
			// run here without printing OK.
			if (!status.isOK())
				return status;
		
		SystemUtil.out.println("OK");
		monitor.done();
		return Status.OK_STATUS;
	}	
	
	/**
	 * Writes every RTB file under binFolder; folder creations and copy steps are checked at once
	 * and return early, while template statuses are not checked one by one but gathered through
	 * failure, which decides the result at the end.
	 */
	private IStatus generateRTBFiles(
			IFolder binFolder, 
			ModelDescription modelDescription, 
			IProgressMonitor monitor) {
		
		// All output file and folder names are built from this property; for a component named
		// Brake the sources go to bin/Brake/src/Brake_Model.h, bin/Brake/src/Brake_Model.c and so
		// on.
		String simulatedComponentName = FileManagement.getProperty(project, "SIMULATED_COMPONENT_SHORTNAME");
		
		// find path of aSim plug-In
		String asimDirectory = getASimPluginPath();

		// creation of the "bin/"simulated component name"/src" folder into bin
		IFolder folder = binFolder.getFolder(simulatedComponentName+"/src");
		// Creates bin/<name>/src before any component source is printed into it.
		if (!FileManagement.eINSTANCE.mkdirs(project, folder, monitor))
		{
			return SystemUtil.aSimErrorDialog(
			"Problem with creation of the folder Targets/Interactive/bin/"+simulatedComponentName+"/src", null);
		}
		
		try
		{
			// REFERENCE ASsim.rtbcmd	
			//file ASim.rtbcmd
			String folderName = binFolder.getLocation().toPortableString();
			// ASim.rtbcmd is written directly in bin, outside the component folder.
			String fileName = folderName + "/ASim.rtbcmd";
			// The returned status is overwritten by the next calls; a failure here is still kept
			// in the failure field and makes the following templates return at once.
			IStatus status = execPrinterFromTemplate(
					new ModelPrinterASimRTBCMD(fileName, project, modelDescription), modelDescription,
					"/templates/rtbFiles/AsimGenerateASim.rtbcmd");			
			
			// REFERENCE of the "simulated component name" files
			// - folder "bin/simulated component name/src"
			folderName += "/"+simulatedComponentName+"/src";
			
			//file "Simulated component name"_Model.h
			fileName = folderName+"/"+simulatedComponentName+"_Model.h";
			// The .h and the .c model files share the CompoModelPrinter class, each with its own
			// template.
			status = execPrinterFromTemplate(
					new CompoModelPrinter(fileName, project, modelDescription), modelDescription,
					"/templates/rtbFiles/simulatedComponent/Asim_Model.h");			
			
			//file "Simulated component name"_Model.c
			fileName = folderName+"/"+simulatedComponentName+"_Model.c";
			status = execPrinterFromTemplate(
					new CompoModelPrinter(fileName, project, modelDescription), modelDescription,
					"/templates/rtbFiles/simulatedComponent/Asim_Model.c");					
			
			//file "Simulated component name"_Runnables_Observer.h
			fileName = folderName+"/"+simulatedComponentName+"_Runnables_Observer.h";
			status = execPrinterFromTemplate(
					new CompoObserverHPrinter(fileName, project, modelDescription), modelDescription,
					"/templates/rtbFiles/simulatedComponent/ASim_Observer.h");			
			
			//file "Simulated component name"_Runnables_Observer.c
			fileName = folderName+"/"+simulatedComponentName+"_Runnables_Observer.c";
			status = execPrinterFromTemplate(
					new CompoObserverCPrinter(fileName, project, modelDescription), modelDescription,
					"/templates/rtbFiles/simulatedComponent/ASim_Observer.c");
		
			// - folder "bin/Simulated Component name"
			folderName = project.getLocation().toPortableString() + "/Targets/Interactive/bin/"+simulatedComponentName;
			
			//file "Simulated component name".sxprj
			fileName = folderName+"/"+simulatedComponentName+".sxprj";
			status = execPrinterFromTemplate(
					new ModelPrinterCompoSXPRJ(fileName, project, modelDescription), modelDescription,
					"/templates/rtbFiles/simulatedComponent/AsimGenerateCompo.sxprj");		
			
			//file "Simulated component name"_Runnables_Observer.rtbd
			fileName = folderName+"/"+simulatedComponentName+"_Runnables_Observer.rtbd";
			status = execPrinterFromTemplate(
					new ModelPrinterCompoRunObsRTB(fileName, project, modelDescription), modelDescription,
					"/templates/rtbFiles/simulatedComponent/AsimGenerateCompoRunObs.rtb");		

			//file "Simulated component name"_Model.rtbd
			fileName = folderName+"/"+simulatedComponentName+"_Model.rtbd";
			// Unlike the other component printers, this one is given only the file name.
			status = execPrinterFromTemplate(
					new ModelPrinterCompoModelRTB(fileName), modelDescription,
					"/templates/rtbFiles/simulatedComponent/AsimGenerateCompoModel.rtb");		

			// snippet for deleting and copying files linked to simulated component
			status = deleteAndCopyFiles("SIMULATED_COMPO", asimDirectory, simulatedComponentName, null);
			// Only the copy result is checked here; this step deletes the old Control folder, so
			// it has to run before the two mkdirs below, which recreate Control/src and
			// Control/clib/msw empty.
			if (!Status.OK_STATUS.equals(status))
				return status;
			
			// creating of other files
			// - creation of the "bin/Simulated component name/Control/src"
			folder = binFolder.getFolder(simulatedComponentName+"/Control/src");
			// Control/src receives the .h files of the type groups plus Define.h and Driver.c;
			// Control itself receives the .rtbd and .wmf files of those groups.
			if (!FileManagement.eINSTANCE.mkdirs(project, folder, monitor))
			{
				return SystemUtil.aSimErrorDialog(
				"Problem with creation of the folder Targets/Interactive/bin/"+simulatedComponentName+"/Control/src", null);
			}
			
			// - creation of the "bin/Simulated component name/Control/clib/msw"
			folder = binFolder.getFolder(simulatedComponentName+"/Control/clib/msw");
			// clib/msw is only created here; this class writes no file into it.
			if (!FileManagement.eINSTANCE.mkdirs(project, folder, monitor))
			{
				return SystemUtil.aSimErrorDialog(
				"Problem with creation of the folder Targets/Interactive/bin/"+simulatedComponentName+"/Control/clib/msw", null);
			}			
			
			// collect the data definitions of all ports of all atomic components
			List<Data_definition> data_definitionList = new ArrayList<ASimModuleAPI.Atomic_component.Port_definition.Data_definition>();
			// Flattens the data definitions of every port of every atomic component into one list
			// walked by all three generators below; a type used by several data definitions is
			// processed once per use and its files are rewritten under the same names.
			for (Atomic_component ac : modelDescription.getMyVFB_Simu().getAtomic_component())
			{
				for (Atomic_component.Port_definition pd : ac.getPort_definition())
				{
					for (Data_definition dd : pd.getData_definition())		
						data_definitionList.add(dd);
				}
			}
			
			// Inputs, outputs and data senders run in this order, each returning at its first copy
			// error or IOException; template failures inside them only set failure and surface at
			// the end.
			status = generateInputFiles(asimDirectory, simulatedComponentName, modelDescription, 
					data_definitionList, monitor);
			if (!Status.OK_STATUS.equals(status))
				return status;
			
			status = generateOutputFiles(asimDirectory, simulatedComponentName, modelDescription, 
					data_definitionList, monitor);
			if (!Status.OK_STATUS.equals(status))
				return status;

			status = generateDataFiles(asimDirectory, simulatedComponentName, modelDescription, 
					data_definitionList, monitor);
			if (!Status.OK_STATUS.equals(status))
				return status;
			
			// Folder "bin/Simulated component name/Control/
			// - /src
			
			//file Define.h
			fileName = folderName+"/Control/src"+"/Define.h";
			// Define.h and Driver.c go into bin/<name>/Control/src; their statuses are not read,
			// so a failure is reported only through the failure field.
			execPrinterFromTemplate(new Define_hPrinter(fileName, project, modelDescription), modelDescription,
			"/templates/rtbFiles/Define.h");			
			
			
			//file Driver.c
			fileName = folderName+"/Control/src"+"/Driver.c";
			execPrinterFromTemplate(new Driver_CPrinter(fileName, project, modelDescription), modelDescription,
			"/templates/rtbFiles/Driver.c");			
		}
		catch(IOException exception)
		{
			exception.printStackTrace();
			// The IOException can only come from calls made directly in this block, since the
			// helper methods catch their own; it is logged to the platform log and turned into an
			// error dialog status.
			PlatformLogUtil.logAsError
				(Activator.getInstance(), exception);
			return SystemUtil.aSimErrorDialog("RTB files generation failed", null);			
		}
		// failure holds the first template error set by any call above, including those made
		// inside the input, output and data generators.
		return failure == null ? Status.OK_STATUS : failure;
	}
	
	/**
	 * Returns the portable file-system path of the aSim plug-in
	 */
	private String getASimPluginPath()
	{
		// If the bundle root cannot be resolved to a file URL, the exception is only printed and
		// the caller still receives a path and goes on.
		String asimDirectory = "";
		Bundle bundle = Activator.getInstance().getBundle();
		try {
			// getFile keeps only the path part of the file URL of the bundle root.
			asimDirectory = FileLocator.toFileURL(bundle.getEntry("/")).getFile();
			
		} catch (IOException e) {
			e.printStackTrace();
		}		
		// A Windows URL path looks like /C:/work/asim/; the slash before the drive letter is
		// removed, giving C:/work/asim/, while a path such as /opt/asim/ does not match and is
		// kept.
		if (asimDirectory.matches("/[A-Za-z]:.*"))
			asimDirectory = asimDirectory.substring("/".length());	
		asimDirectory = FileManagement.eINSTANCE.converToPortablePath(asimDirectory);
		return asimDirectory;
	}
	
	/**
	 * Copy and add files for Input
	 */
	private IStatus generateInputFiles(
			String asimDirectory,
			String simulatedComponentName, 
			ModelDescription modelDescription,
			List<Data_definition> data_definitionList,
			IProgressMonitor monitor) {
		
		// creation of file for inputs
		for (Data_definition dd : data_definitionList)
		{
			// The index is not used: the body runs once per input definition of the data, so a
			// data with two input definitions copies and prints the same files twice, and one with
			// none is skipped.
			for (int i = 0; i < dd.getInput_definition().size(); i++)
			{
				// if the data is using a predefined type definition
				if (!dd.getType_ref().isEmpty())
				{
					// Data with an empty type_ref is skipped; otherwise the referenced type names
					// the whole group, e.g. type Speed gives Input_Speed_CCode.h in Control/src
					// and Input_Speed_CCode.rtbd and Input_Speed_Controller.rtbd in Control.
					Type_definition td = modelDescription.findReferencedTypeDef(dd);
					// Copies Input_<type>_Controller.wmf into Control, which exists because
					// generateRTBFiles recreated Control/src before calling this method.
					IStatus status = deleteAndCopyFiles("INPUT", asimDirectory, simulatedComponentName, td);
					if (!Status.OK_STATUS.equals(status))
						return status;							
					
					// The base is the absolute project location, the same one folderName uses in
					// generateRTBFiles.
					String FolderName = project.getLocation().toPortableString() + "/Targets/Interactive/bin/"+simulatedComponentName+"/Control";
					
					//file "Input_td.type_name"_CCode.h
					String fileName = FolderName+"/src"+"/Input_"+td.getType_name()+"_CCode.h";
					// Only IOExceptions raised outside execPrinterFromTemplate, which catches its
					// own, reach this handler, and they stop the whole loop.
					try {
						execPrinterFromTemplate(new ModelPrinterTypeDefInCCodeH(fileName, project, td), modelDescription,
						"/templates/rtbFiles/input/AsimGenerateTypeDefIn.h");	
						
						//file "Input_td.type_name"_CCode.rtbd
						fileName = FolderName+"/Input_"+td.getType_name()+"_CCode.rtbd";
						execPrinterFromTemplate(new ModelPrinterTypeDefInCCodeRTB(fileName, project, td), modelDescription,
						"/templates/rtbFiles/input/AsimGenerateTypeDefIn.rtb");	
						
						//file "Input_td.type_name"_Controller.rtbd
						fileName = FolderName+"/Input_"+td.getType_name()+"_Controller.rtbd";
						execPrinterFromTemplate(new ModelPrinterTypeDefInCControllerRTB(fileName, project, td), modelDescription,
						"/templates/rtbFiles/input/AsimGenerateTypeDefInControl.rtb");	
					} catch (IOException exception) {
						exception.printStackTrace();
						PlatformLogUtil.logAsError
							(Activator.getInstance(), exception);
						return SystemUtil.aSimErrorDialog("RTB input files generation failed", null);			
					}				
				}
			}
		}
		return Status.OK_STATUS;
	}
	
	/**
	 * Copy and add files for Output
	 */
	private IStatus generateOutputFiles(
			String asimDirectory,
			String simulatedComponentName, 
			ModelDescription modelDescription,
			List<Data_definition> data_definitionList,
			IProgressMonitor monitor) {
		
		// creation of file for outputs
		for (Data_definition dd : data_definitionList)
		{
			// As for inputs, the body repeats once per output definition without using the index,
			// and the file names start with Output_ instead of Input_.
			for (int i = 0; i < dd.getOutput_definition().size(); i++)
			{
				// if the data is using a predefined type definition
				if (!dd.getType_ref().isEmpty())
				{
					Type_definition td = modelDescription.findReferencedTypeDef(dd);
					IStatus status = deleteAndCopyFiles("OUTPUT", asimDirectory, simulatedComponentName, td);
					if (!Status.OK_STATUS.equals(status))
						return status;							
					
					String FolderName = project.getLocation().toPortableString() + "/Targets/Interactive/bin/"+simulatedComponentName+"/Control";
					
					//file "Output_td.type_name"_CCode.h
					String fileName = FolderName+"/src"+"/Output_"+td.getType_name()+"_CCode.h";
					try {
						execPrinterFromTemplate(new ModelPrinterTypeDefOutCCodeH(fileName, project, td), modelDescription,
						"/templates/rtbFiles/output/AsimGenerateTypeDefOut.h");	
						
						//file "Output_td.type_name"_CCode.rtbd
						fileName = FolderName+"/Output_"+td.getType_name()+"_CCode.rtbd";
						execPrinterFromTemplate(new ModelPrinterTypeDefOutCCodeRTB(fileName, project, td), modelDescription,
						"/templates/rtbFiles/output/AsimGenerateTypeDefOut.rtb");	
						
						//file "Output_td.type_name"_Controller.rtbd
						fileName = FolderName+"/Output_"+td.getType_name()+"_Controller.rtbd";
						execPrinterFromTemplate(new ModelPrinterTypeDefOutCControllerRTB(fileName, project, td), modelDescription,
						"/templates/rtbFiles/output/AsimGenerateTypeDefOutControl.rtb");	
					} catch (IOException exception) {
						exception.printStackTrace();
						PlatformLogUtil.logAsError
							(Activator.getInstance(), exception);
						return SystemUtil.aSimErrorDialog("RTB output files generation failed", null);			
					}				
				}
			}
		}
		return Status.OK_STATUS;
	}
	
	/**
	 * Copy and add files for data senders
	 */
	private IStatus generateDataFiles(
			String asimDirectory,
			String simulatedComponentName, 
			ModelDescription modelDescription,
			List<Data_definition> data_definitionList,
			IProgressMonitor monitor) {
		
		// creation of file for data_senders
		for (Data_definition dd : data_definitionList)
		{
				// if the data is using a predefined type definition
				if (!dd.getType_ref().isEmpty())
				{
					// Unlike the input and output generators there is no per-definition loop: each
					// data definition with a type_ref produces exactly one Data group, whatever
					// its inputs and outputs.
					Type_definition td = modelDescription.findReferencedTypeDef(dd);
					IStatus status = deleteAndCopyFiles("DATA", asimDirectory, simulatedComponentName, td);
					if (!Status.OK_STATUS.equals(status))
						return status;		
		
					String FolderName = project.getLocation().toPortableString() + "/Targets/Interactive/bin/"+simulatedComponentName+"/Control";
					
					//file: "Data_"+td.getType_name()+"_CCode.h"
					String fileName = FolderName+"/src"+"/Data_"+td.getType_name()+"_CCode.h";
					try {
						execPrinterFromTemplate(new ModelPrinterTypeDefDataCCodeH(fileName, project, td), modelDescription,
						"/templates/rtbFiles/data/AsimGenerateTypeDefData.h");	
						
						//file: "Data_"+td.getType_name()+"_CCode.rtbd"
						fileName = FolderName+"/Data_"+td.getType_name()+"_CCode.rtbd";
						execPrinterFromTemplate(new ModelPrinterTypeDefDataCCodeRTB(fileName, project, td), modelDescription,
						"/templates/rtbFiles/data/AsimGenerateTypeDefData.rtb");	
						
						//file: "Data_Sender_"+td.getType_name()+"_Observer.rtbd"
						fileName = FolderName+"/Data_Sender_"+td.getType_name()+"_Observer.rtbd";
						// This printer writes a Data_Sender_<type>_Observer.rtbd file, matching
						// the .wmf copied under the same base name.
						execPrinterFromTemplate(new ModelPrinterTypeDefDataCControllerRTB(fileName, project, td), modelDescription,
						"/templates/rtbFiles/data/AsimGenerateTypeDefDataControl.rtb");	
					} catch (IOException exception) {
						exception.printStackTrace();
						PlatformLogUtil.logAsError
							(Activator.getInstance(), exception);
						return SystemUtil.aSimErrorDialog("RTB data_sender files generation failed", null);			
					}				
				}
		}
		return Status.OK_STATUS;
	}	

	/**
	 * Copies the *.wmf resource files for the simulated component or for a type definition into the
	 * "bin/..." folders; for the simulated component, the previous *.lib file and "Control" folder are deleted
	 * @param file2copy kind of files to copy: SIMULATED_COMPO, INPUT, OUTPUT or DATA
	 * @param asimDirectory
	 * @param simulatedComponentName
	 * @param type_definition
	 */
	private IStatus deleteAndCopyFiles(String file2copy, 
			String asimDirectory, String simulatedComponentName, Type_definition type_definition) {
		try
		{
			// The string selects the branch; any other value copies nothing and still returns OK.
			// type_definition is read only in the INPUT, OUTPUT and DATA branches, so it may be
			// null for SIMULATED_COMPO.
			if ("SIMULATED_COMPO".equals(file2copy))
			{
				// 0 - snippet for deleting and copying "* .wmf" files linked to simulated component
				FileManagement.copyFile(asimDirectory+"/RTB_ASim/resourcesForRTB/XXXX_Model.wmf", 
							project.getLocation().toPortableString()+"/Targets/Interactive/bin/"+simulatedComponentName+"/"+simulatedComponentName+"_Model.wmf");
				// The XXXX in each resource name is replaced by the target name: with component
				// Brake, XXXX_Runnables_Observer.wmf becomes
				// bin/Brake/Brake_Runnables_Observer.wmf.
				FileManagement.copyFile(asimDirectory+"/RTB_ASim/resourcesForRTB/XXXX_Runnables_Observer.wmf", 
							project.getLocation().toPortableString()+"/Targets/Interactive/bin/"+simulatedComponentName+"/"+simulatedComponentName+"_Runnables_Observer.wmf");
				FileManagement.copyFile(asimDirectory+"/RTB_ASim/resourcesForRTB/sildex.def", 
							project.getLocation().toPortableString()+"/Targets/Interactive/bin/"+simulatedComponentName+"/sildex.def");
				// - delete previous *.lib file
				FileManagement.deleteFile(project.getLocation().toPortableString()+"/Targets/Interactive/bin/"+simulatedComponentName+"/"+simulatedComponentName+".lib");

				// - Delete Control folder
				FileManagement.deleteFile(project.getLocation().toPortableString()+"/Targets/Interactive/bin/"+simulatedComponentName+"/Control");				
			}
			else
				if ("INPUT".equals(file2copy))
				{
					FileManagement.copyFile(asimDirectory+"/RTB_ASim/resourcesForRTB/Input_XXXX_Controller.wmf", 
							project.getLocation().toPortableString()+"/Targets/Interactive/bin/"+simulatedComponentName+"/Control/Input_"+
							type_definition.getType_name()+"_Controller.wmf");					
				}
				else if ("OUTPUT".equals(file2copy))
				{
					FileManagement.copyFile(asimDirectory+"/RTB_ASim/resourcesForRTB/Output_XXXX_Controller.wmf", 
							project.getLocation().toPortableString()+"/Targets/Interactive/bin/"+simulatedComponentName+"/Control/Output_"+
							type_definition.getType_name()+"_Controller.wmf");				
				}
				else if ("DATA".equals(file2copy))
				{
					FileManagement.copyFile(asimDirectory+"/RTB_ASim/resourcesForRTB/Data_Sender_XXXX_Observer.wmf", 
							project.getLocation().toPortableString()+"/Targets/Interactive/bin/"+simulatedComponentName+"/Control/Data_Sender_"+
							type_definition.getType_name()+"_Observer.wmf");						
				}
		}
		catch(IOException exception)
		{
			exception.printStackTrace();
			PlatformLogUtil.logAsError
				(Activator.getInstance(), exception);
			return SystemUtil.aSimErrorDialog("Error during copy of RTB files", null);			
		}			
		return Status.OK_STATUS;
	}
	
	/**
	 * Reads the given template of the plug-in, prints it with the given printer and closes the printer
	 */
	private IStatus execPrinterFromTemplate(TemplatePrinterWithUserCode templatePrinter,ModelDescription modelDescription, String template) {
		// Once a template has failed, each later call returns that same status without reading or
		// printing anything.
		if (failure != null)
			return failure;
		try {
			// readTemplate loads the template from the plug-in bundle, printTemplate writes it out
			// and close finishes the printer.
			templatePrinter.readTemplate(Activator.getInstance().getBundle(), template);
			templatePrinter.printTemplate();
			templatePrinter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
			PlatformLogUtil.logAsError
				(Activator.getInstance(), exception);
			// Assigns and returns the error in one step, so the caller's status and the failure
			// field hold the same object.
			return failure = SystemUtil.aSimErrorDialog("Execution of template \""+template+"\" failed", null);			
		}
		return Status.OK_STATUS;
	}
}
