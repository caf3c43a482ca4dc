/*
 * For each implementation in the given map, this job reads its runnables from the AUTOSAR 2.1
 * model and fills a ModelDescription with what each runnable accesses. It then prints one C
 * skeleton per runnable from a bundled template, links each file into the project's Src_C folder
 * and records it in the implementation's Code descriptor. It also runs the RTE contract-phase
 * generator into a per-implementation folder and registers include paths for completion. generate
 * drives everything: it first configures the CDT project, then for each implementation runs
 * analysis, source creation, RTE generation and include paths in that order, and finally rewrites
 * Src_C/Appl_Compiler_Cfg.h once for all components. Analysis must come before source creation,
 * because createSources reads the RunnableDescription that implementationAnalysis stores on each
 * CCodeDescription. The openFiles flag and the filesToOpen list are shared by generate,
 * createSources and openCFiles to decide when the created files are opened.
 */
package core.autosar21.cCodeFileConfiguration;

import autosar21.ecucdescription.ReferenceValue;
import autosar21.genericstructure.commonpatterns.inlinetextmodel.inlines.Xfile;
import autosar21.swcomponent.communication.PPortComSpec;
import autosar21.swcomponent.communication.RPortComSpec;
import autosar21.swcomponent.communication.UnqueuedReceiverComSpec;
import autosar21.swcomponent.communication.UnqueuedSenderComSpec;
import autosar21.swcomponent.components.AtomicSoftwareComponentType;
import autosar21.swcomponent.components.PPortPrototype;
import autosar21.swcomponent.components.PortPrototype;
import autosar21.swcomponent.components.RPortPrototype;
import autosar21.swcomponent.datatype.constants.ArraySpecification;
import autosar21.swcomponent.datatype.constants.BooleanLiteral;
import autosar21.swcomponent.datatype.constants.CharLiteral;
import autosar21.swcomponent.datatype.constants.IntegerLiteral;
import autosar21.swcomponent.datatype.constants.PrimitiveSpecification;
import autosar21.swcomponent.datatype.constants.RealLiteral;
import autosar21.swcomponent.datatype.constants.RecordSpecification;
import autosar21.swcomponent.datatype.constants.StringLiteral;
import autosar21.swcomponent.datatype.constants.ValueSpecification;
import autosar21.swcomponent.datatype.datatypes.ArrayType;
import autosar21.swcomponent.datatype.datatypes.Datatype;
import autosar21.swcomponent.datatype.datatypes.RecordType;
import autosar21.swcomponent.implementation.Code;
import autosar21.swcomponent.implementation.CodeTypeEnum;
import autosar21.swcomponent.implementation.Implementation;
import autosar21.swcomponent.internalbehavior.RunnableEntity;
import autosar21.swcomponent.internalbehavior.dataelements.DataReadAccess;
import autosar21.swcomponent.internalbehavior.dataelements.DataReceivePoint;
import autosar21.swcomponent.internalbehavior.dataelements.DataSendPoint;
import autosar21.swcomponent.internalbehavior.dataelements.DataWriteAccess;
import autosar21.swcomponent.internalbehavior.dataelements.instanceref.DataReadAccessDataElement;
import autosar21.swcomponent.internalbehavior.dataelements.instanceref.DataReceivePointDataElement;
import autosar21.swcomponent.internalbehavior.dataelements.instanceref.DataSendPointDataElement;
import autosar21.swcomponent.internalbehavior.dataelements.instanceref.DataWriteAccessDataElement;
import autosar21.swcomponent.internalbehavior.exclusivearea.ExclusiveArea;
import autosar21.swcomponent.internalbehavior.exclusivearea.RunnableEntityCanEnterExclusiveArea;
import autosar21.swcomponent.internalbehavior.interrunnablecommunication.CommunicationApproachType;
import autosar21.swcomponent.internalbehavior.interrunnablecommunication.InterRunnableVariable;
import autosar21.swcomponent.internalbehavior.modedeclarationgroup.ModeSwitchPoint;
import autosar21.swcomponent.internalbehavior.modedeclarationgroup.instanceref.ModeSwitchPointModeGroup;
import autosar21.swcomponent.internalbehavior.portapioptions.PortAPIOption;
import autosar21.swcomponent.internalbehavior.rteevents.OperationInvokedEvent;
import autosar21.swcomponent.internalbehavior.rteevents.RTEEvent;
import autosar21.swcomponent.internalbehavior.servercall.AsynchronousServerCallPoint;
import autosar21.swcomponent.internalbehavior.servercall.ServerCallPoint;
import autosar21.swcomponent.internalbehavior.servercall.instanceref.ServerCallPointOperation;
import autosar21.swcomponent.measurementandcalibration.characteristic.CalprmAccess;
import autosar21.swcomponent.measurementandcalibration.characteristic.instanceref.CalprmAccessCalprmElementPrototype;
import autosar21.swcomponent.modedeclaration.ModeDeclaration;
import autosar21.swcomponent.modedeclaration.ModeDeclarationGroup;
import autosar21.swcomponent.portinterface.ArgumentPrototype;
import autosar21.swcomponent.portinterface.DirectionKind;
import autosar21.swcomponent.portinterface.ModeDeclarationGroupPrototype;
import autosar21.swcomponent.portinterface.OperationPrototype;
import autosar21.swcomponent.portinterface.PortInterface;
import autosar21.swcomponent.portinterface.SenderReceiverInterface;
import autosar21.swcomponent.vfberrors.ApplicationError;
import autosar21.util.Autosar21Factory;
import autosar21.util.Autosar21ReleaseDescriptor;

import com.geensys.ab.asim.Activator;
import com.geensys.ab.common.PlatformLogUtil;
import com.geensys.ab.compatibility.EditingDomainWorkspaceMappingRegistry;
import com.geensys.ab.compatibility.IEditingDomainWorkspaceMapping;
import com.geensys.ab.rtegen21.generator.RteGenerator;

import core.common.autosar2cdtProjectConversion.Autosar2cdtProjectManager;
import core.common.cCodeFileCreation.CCodeFilePrinter;
import core.common.cCodeFileCreation.ModelDescription;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.filesystem.URIUtil;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ListSelectionDialog;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.progress.UIJob;
import org.osgi.framework.Bundle;

import util.autosar21.ModelAnalysis;
import util.common.FileManagement;
import util.common.ProjectManagement;
import util.common.SystemUtil;

/**
 * Runs as an Eclipse WorkspaceJob, so runInWorkspace executes the whole generation inside the
 * workspace operation the platform sets up for the job.
 */
public class CCodeFileCreationManager extends WorkspaceJob {

	// Attributes
	private IProject project;
	/**
	 * Outer key is an implementation; its inner map ties each runnable to where its C file goes.
	 * The CCodeDescription values are mutated during analysis, so the same map instances must be
	 * used for analysis and source creation.
	 */
	private Map<Implementation, Map<RunnableEntity, CCodeDescription>> implementationsToGenerate;

	/**
	 * Target location of one runnable's C file, plus the description built for that runnable.
	 * createSources joins sourceFolder and filename with "/" to get the file path, and
	 * addIncludePaths uses sourceFolder for header entries.
	 */
	public static class CCodeDescription {
		public String sourceFolder;
		public String filename;
		/**
		 * Stays null until implementationAnalysis sets it. createSources hands it to the C file
		 * printer, so it must be filled before sources are created.
		 */
		private ModelDescription.RunnableDescription runnableDescription = null;

		public CCodeDescription(String sourceFolder, String filename) {
			this.sourceFolder = sourceFolder;
			this.filename = filename;
			this.runnableDescription = null;
		}

		protected ModelDescription.RunnableDescription getRunnableDescription() {
			return runnableDescription;
		}

		protected void setRunnableDescription(ModelDescription.RunnableDescription runnableDescription) {
			this.runnableDescription = runnableDescription;
		}

	}

	// Constructors
	public CCodeFileCreationManager(
			IProject project,
			Map<Implementation, Map<RunnableEntity, CCodeDescription>> implementationsToGenerate,
			boolean openFiles) {
		// The string is the job name the platform shows while the job runs.
		super("Implementation management");
		this.project = project;
		this.implementationsToGenerate = implementationsToGenerate;
		// Kept as the value to restore after the loop in generate. When it is true, the created C
		// files are opened once all generation is finished.
		this.openFiles  = openFiles;
	}
	
	/**
	 * Any status that is not OK from generate is reported to the platform as a cancellation rather
	 * than passed on.
	 */
	@Override
	public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
		IStatus status = generate(monitor);
		return status.isOK() ? status : Status.CANCEL_STATUS;
	}

	/**
	 * This method generates all the action needed for the implementations.
	 * 
	 * @param monitor
	 */
	public IStatus generate(IProgressMonitor monitor) {
		// reset the opener file
		boolean old = openFiles;
		// openFiles is forced to false while implementations are processed, so createSources
		// queues each link in filesToOpen instead of opening an editor per file. The caller's
		// value is restored after the loop to decide whether the queued files are opened.
		openFiles = false;
		filesToOpen.clear();
		try {
			// Total work is three units per implementation (sources, RTE generation, include
			// paths), plus one for the CDT configuration and one for the compiler header. For
			// example, two implementations give 3*2+1+1 = 8 units.
			monitor.beginTask("", 3*implementationsToGenerate.size()+1+1);
			
			// The CDT project is configured with the "CygwinToolchain" toolchain before any source
			// is written, and takes the first work unit.
			Autosar2cdtProjectManager confJob = new Autosar2cdtProjectManager(project,
					"CygwinToolchain",
					Autosar21ReleaseDescriptor.INSTANCE);
			confJob.generate(new SubProgressMonitor(monitor, 1));

			for (Implementation implementation : implementationsToGenerate
					.keySet()) {
				// Cancellation is checked only between implementations. After a break, the loop
				// exits normally: openFiles is restored and Appl_Compiler_Cfg.h is still written.
				if( monitor. isCanceled() ) break;
				final String sname = implementation.getShortName();
				monitor.subTask(sname);
				SystemUtil.out
						.println("\n***** ASim - Create/Update implementation "
								+ sname
								+ " for project " + project.getName()
								+ " *****\n");

				Map<RunnableEntity, CCodeDescription> runnable2CCodeLocationMap = implementationsToGenerate
						.get(implementation);
				// The short name of the component behind the implementation's behavior names the
				// ModelDescription that collects all of this implementation's runnables.
				String aswcShortName = implementation.getBehavior().getComponent()
						.getShortName();
				ModelDescription modelDescription = new ModelDescription(
						aswcShortName);
				// Must run before createSources, since it stores the RunnableDescription on each
				// CCodeDescription in runnable2CCodeLocationMap.
				implementationAnalysis(modelDescription,
						runnable2CCodeLocationMap);
				createSources(modelDescription, implementation,
						runnable2CCodeLocationMap, new SubProgressMonitor(monitor, 1));
				// Returns the folder the RTE files were generated into, which addIncludePaths then
				// adds to the include paths.
				IContainer folder = rteContractPhaseGeneration(implementation, new SubProgressMonitor(monitor, 1));
				addIncludePaths(folder, runnable2CCodeLocationMap,  new SubProgressMonitor(monitor, 1));
				monitor.subTask("done");
			}
			openFiles = old;
			// Runs once with every implementation key, after the loop, so one header covers all
			// the components handled in this run.
			generateAppl_compiler_config_h(implementationsToGenerate.keySet(), new SubProgressMonitor(monitor, 1));
		}
		finally {
			monitor.done();
		}
		// With openFiles true, the queued links are handed to a UI job; otherwise they are
		// dropped, so nothing queued survives into a later run.
		if( openFiles ) openCFiles(); 
		else filesToOpen.clear();
		return Status.OK_STATUS;
	}

	/**
	 * Schedules a UI-thread job, because editors and dialogs must be opened there; generate itself
	 * runs in the workspace job.
	 */
	protected void openCFiles() {
		new UIJob("Opening C File..."){
			// Up to four files are opened directly; five or more are offered in a selection dialog
			// instead.
			final int UI_THESHOLD = 5; 
			public IStatus runInUIThread(IProgressMonitor monitor) {
				List<IFile> files = new ArrayList<IFile>();
				// Takes a snapshot of the shared list and clears it before any editor work, so
				// filesToOpen is empty once this job has picked its files.
				for( IFile s : filesToOpen) files.add(s);
				filesToOpen.clear();
				
				// remove already opened editors from the list of files to open
				for (IEditorReference ier : PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().getActivePage().getEditorReferences()) {
					try {
						IEditorInput editorInput = ier.getEditorInput();
						if (editorInput instanceof FileEditorInput) {
							FileEditorInput fei = (FileEditorInput) editorInput;
							// Files already shown in an open editor are removed (by equals on the
							// IFile), so only files without an editor remain.
							files.remove(fei.getFile());
						}
					} catch (PartInitException e) {
						PlatformLogUtil.logAsError(Activator.getInstance(), e);
					}
				}
				// For example, four remaining files are opened straight away; with five or more
				// the user picks from the list.
				if( files.size() < UI_THESHOLD ){
					// simply open the files...
					for (IFile f : files) {
						FileManagement.eINSTANCE.doOpenFile(f, monitor);
					}
				}
				else {
					ListSelectionDialog dlg = new ListSelectionDialog(null, files, new ArrayContentProvider(), new LabelProvider(), "Select the C files to open");
					// The first five files are checked in the dialog by default. subList(0, 5)
					// cannot fail here, because this branch only runs with at least five entries.
					dlg.setInitialSelections(files.subList(0, UI_THESHOLD).toArray());
					dlg.open();
					// A null or empty result (for example, the dialog was cancelled or nothing was
					// checked) opens nothing. Only IFile entries from the result are opened.
					Object[] res = dlg.getResult();
					if( res != null && res.length > 0 ){
						for (Object o : res) {
							if( o instanceof IFile ){
								FileManagement.eINSTANCE.doOpenFile((IFile)o, monitor);
							}
						}
					}
				}
				return Status.OK_STATUS;
			}
		}.schedule();
	}

	//---------------------------------------
	boolean openFiles = false;
	/**
	 * Links collected by createSources while openFiles is false, and consumed and cleared by
	 * openCFiles or by generate.
	 */
	private List<IFile> filesToOpen = new ArrayList<IFile>();
	/**
	 * Rebuilds Src_C/Appl_Compiler_Cfg.h. It keeps the body of an existing file and appends a
	 * block of AUTOMATIC defines for each component not yet defined there. An anonymous object
	 * carries the file handle, the output buffer, the preserved lines and the substitution map
	 * across its helper methods.
	 */
	protected void generateAppl_compiler_config_h(final Collection<Implementation> Swc, final  IProgressMonitor monitor) {
		new Object (){
			final String NAME = "Appl_Compiler_Cfg.h";
			// The header always lives directly in Src_C under this fixed name, whatever folders
			// the C files were placed in.
			final IFile file = project.getFolder("Src_C").getFile(NAME);
			final StringBuilder sb =  new StringBuilder();
			final List<String> origCode = new ArrayList<String>();
			// Placeholder-to-value pairs applied to every printed line. Only "<SWC-NAME>" is ever
			// put in, and it is overwritten for each component.
			final Map<String,String> subst = new HashMap<String, String>(1);
			
			// Macro names found on #define lines of the existing body. A component block is
			// skipped when its NAME_CODE macro is already among them.
			final Set<String> alreadyDefined = new HashSet<String>();
			
			public void go(){
				// All state is reset first, so an old substitution or an earlier read cannot leak
				// into this output.
				subst.clear();
				origCode.clear();
				alreadyDefined.clear();
				// Only a file that is accessible is read back. Otherwise the output holds just the
				// banner, the new component blocks and the closing #endif.
				if( file.isAccessible() ) read_file();
				
				// The banner and opening include guard are always written fresh. Preserved lines
				// from the old file go after them, so they are never duplicated.
				prints(
				"/*=============================================================================",
				"**                                  SAMPLECO",
				"**                      Proprietary - Copyright (C) 2009",
				"**-----------------------------------------------------------------------------",
				"** File name         : Appl_Compiler_Cfg.h",
				"**",
				"** Module name       : All AUTOSAR Modules",
				"**",
				"** Requirement specification : AUTOSAR_SWS_CompilerAbstraction.pdf",
				"**",
				"** Summary: Compiler abstraction for all AUTOSAR Software Component",
				"**",
				"=============================================================================*/", ""
				, "#ifndef APPL_COMPILER_CFG_H", "#define APPL_COMPILER_CFG_H", ""
				);
				// subst is still empty at this point, so the preserved lines pass through
				// unchanged unless they contain the marker character that prints realigns.
				prints(origCode.toArray(new String[origCode.size()]));
				for( Implementation impl: Swc ){
					// The component short name is upper-cased for the macros. For example,
					// "SpeedCtrl" gives the block only if SPEEDCTRL_CODE was not already defined
					// in the preserved body.
					String name = impl.getBehavior().getComponent().getShortName().toUpperCase();
					if( !alreadyDefined.contains(name+"_CODE")){
						subst.put("<SWC-NAME>", name);
						prints(
						"/*****************************************************************************/",
						"/* <SWC-NAME>                                                               £*/",
						"/*****************************************************************************/",
						"#define <SWC-NAME>_CODE                                        £AUTOMATIC",
						"#define <SWC-NAME>_VAR_NOINIT                                  £AUTOMATIC",
						"#define <SWC-NAME>_VAR_POWER_ON_INIT                           £AUTOMATIC",
						"#define <SWC-NAME>_VAR_FAST                                    £AUTOMATIC",
						"#define <SWC-NAME>_VAR                                         £AUTOMATIC",
						"#define <SWC-NAME>_CONST                                       £AUTOMATIC",
						"#define <SWC-NAME>_APPL_DATA                                   £AUTOMATIC",
						"#define <SWC-NAME>_APPL_CONST                                  £AUTOMATIC",
						"#define <SWC-NAME>_APPL_CODE                                   £AUTOMATIC", "");
					}
				}
				// The guard is closed last, and the whole buffer is written in one step by
				// save_file.
				prints("#endif /* APPL_COMPILER_CFG_H */");
				save_file();
			}
			// Encodes the buffer in the file's own charset, replaces the contents if the file
			// exists or creates it otherwise, and logs any exception instead of throwing it.
			private void save_file() {
				try{
					InputStream source = new ByteArrayInputStream(sb.toString().getBytes(file.getCharset()));
					if( file.exists() ) file.setContents(source, true, true, monitor);
					else file.create(source, true, monitor);
					source.close();
				} catch (Exception e) {
					PlatformLogUtil.logAsError(Activator.getInstance(), e);
				} 
			}

			// Reads in two phases. The first loop skips everything up to the include-guard
			// #define. The second loop keeps every line up to the closing guard comment and
			// records each #define name. If the guard #define is never found, the first loop
			// consumes the whole file and nothing is preserved.
			private void read_file() {
				try{
					BufferedReader rd = new BufferedReader(new InputStreamReader(file.getContents()));
					String line;
					while( (line = rd.readLine()) != null ){
						// The pattern tolerates spaces, so "# define  APPL_COMPILER_CFG_H" also
						// matches.
						if( line.matches("^\\s*#\\s*define\\s+APPL_COMPILER_CFG_H\\s*") ) {
							line = rd.readLine();
							// The line right after the guard is dropped if it is blank, which is
							// the empty line this method itself writes after the guard. Re-runs
							// therefore do not pile up blank lines at the top.
							if( line == null || line.trim().isEmpty()) break;
							origCode.add(line);
							break;
						}
					}
					while( (line = rd.readLine()) != null ){
						if( line.matches("^\\s*#\\s*endif\\s*/[*]\\s*APPL_COMPILER_CFG_H\\s*[*]/\\s*") ) break;
						origCode.add(line);
						// For example, "#define SPEEDCTRL_CODE   AUTOMATIC" splits into tokens
						// whose second entry, "SPEEDCTRL_CODE", is recorded as defined.
						String[] parsed = line.trim().split("\\s+");
						if( parsed.length > 1 && parsed[0].equals("#define") ) alreadyDefined.add(parsed[1]);
					}
					rd.close();
				} catch (Exception e) {
					PlatformLogUtil.logAsError(Activator.getInstance(), e);
				}
			}
			
			// Appends each line to the shared buffer after applying the substitutions. If the
			// template line contains the '£' marker, the marker is put back at the column it had
			// in the template, which keeps the macro values aligned.
			private StringBuilder prints(String... lines){
				for (String s : lines) {
					// The marker column is taken from the template text before substitution, and
					// becomes the target column after it.
					final int fixed = s.indexOf('£');
					if( subst != null ){
						for( Map.Entry<String, String> me : subst.entrySet() ) {
							// replaceAll treats the key as a regular expression; "<SWC-NAME>"
							// holds no special characters, so it matches literally.
							s = s.replaceAll(me.getKey(), me.getValue());
						}
					}
					if( fixed >= 0 ) {
						 // realign the '£' marker to its original column, then blank it
						 int fixed2 = s.indexOf('£');
						 // For example, with the marker at column c, "<SWC-NAME>" (10 characters)
						 // replaced by "ABC" moves the marker to c-7, and seven spaces are
						 // inserted before it. A 14-character name moves it to c+4, and up to four
						 // spaces directly before it are deleted, stopping at any non-space.
						 StringBuilder sb2 = new StringBuilder(s);
						 while( fixed2 > fixed && ' ' == sb2.charAt(fixed2-1) ) sb2.deleteCharAt(--fixed2);
						 while( fixed2 < fixed ) sb2.insert(fixed2++, ' '); 
						 // The marker itself becomes a space, so in the component block the value
						 // AUTOMATIC starts one column after the template's marker column.
						 s = sb2.toString().replace('£', ' ');
					}
					// Every line ends with '\n', including the empty strings used as blank
					// separator lines.
					sb.append(s).append('\n');
				}
				return sb;
			}
		}.go();
	}

	/**
	 * For each runnable, creates a RunnableDescription from its short name, fully qualified name
	 * and symbol, stores it on the runnable's CCodeDescription, and passes each kind of access the
	 * runnable has to its analysis method. Each of those methods appends descriptions to the same
	 * RunnableDescription.
	 */
	private void implementationAnalysis(
			ModelDescription modelDescription,
			Map<RunnableEntity, CCodeDescription> runnableToCCodeLocationMap) {
		// Browse all Runnable to manage in this implementation
		for (RunnableEntity runnable : runnableToCCodeLocationMap.keySet()) {
			CCodeDescription codeDesc = runnableToCCodeLocationMap
					.get(runnable);
			String runnableLongName = ModelAnalysis.eINSTANCE
					.getFullyQualifiedName(runnable);
			ModelDescription.RunnableDescription runnableDescription = modelDescription
					.createRunnableDescription(runnable.getShortName(),
							runnableLongName, runnable.getSymbol());
			codeDesc.setRunnableDescription(runnableDescription);
			// A null multiple-instantiation setting counts as false, because only Boolean.TRUE
			// matches.
			boolean smi = Boolean.TRUE.equals(runnable.getInternalBehavior()
					.getSupportsMultipleInstantiation());
			runnableDescription.setMultiInstance(smi);

			// get the list of object of a runnable
			EList<DataReadAccess> dataReadAccess = runnable
					.getDataReadAccess();
			EList<DataReceivePoint> dataReceivePoints = runnable
					.getDataReceivePoints();
			EList<DataSendPoint> dataSendPoints = runnable
					.getDataSendPoints();
			EList<DataWriteAccess> dataWriteAccess = runnable
					.getDataWriteAccess();
			EList<InterRunnableVariable> readVariables = runnable
					.getReadVariables();
			EList<InterRunnableVariable> writtenVariables = runnable
					.getWrittenVariables();
			EList<ServerCallPoint> serverCallPoints = runnable
					.getServerCallPoints();
			EList<RunnableEntityCanEnterExclusiveArea> usesExclusiveAreas = runnable
					.getUsesExclusiveAreas();
			EList<ModeSwitchPoint> modeSwitchPoints = runnable
					.getModeSwitchPoints();
			EList<CalprmAccess> calprmAccesss = runnable.getCalprmAccess();
			EList<RTEEvent> events = runnable.getInternalBehavior().getEvents();
			// The behavior's event list covers every runnable of the component, so only events
			// whose start-on-event is this runnable are kept.
			List<RTEEvent> myEvents = new ArrayList<RTEEvent>();
			for (RTEEvent evt : events) {
				if (runnable.equals(evt.getStartOnEvent())) {
					myEvents.add(evt);
				}
			}

			// Analyze each object
			dataReceivePointAnalysis(runnableDescription, dataReceivePoints);
			dataSendPointAnalysis(runnableDescription, dataSendPoints);
			dataWriteAccessAnalysis(runnableDescription, dataWriteAccess);
			dataReadAccessAnalysis(runnableDescription, dataReadAccess);
			readIrvAnalysis(runnable, runnableDescription, readVariables);
			writtenIrvAnalysis(runnable, runnableDescription, writtenVariables);
			serverCallPointsAnalysis(runnable, runnableDescription,
					serverCallPoints);
			usesExclusiveAreasAnalysis(runnableDescription,
					usesExclusiveAreas);
			modeSwitchPointsAnalysis(runnableDescription, modeSwitchPoints);
			calprmAnalysis(runnableDescription, calprmAccesss);
			modesAnalysis(runnable.getInternalBehavior().getComponent(),
					runnableDescription, modeSwitchPoints);

			// manage the event
			eventsAnalysis(runnableDescription, myEvents);
		}
	}

	/**
	 * This method manage all data receive point.
	 * 
	 * @param runnableDescription
	 * @param dataReceivePoints
	 */
	private void dataReceivePointAnalysis(
			ModelDescription.RunnableDescription runnableDescription,
			EList<DataReceivePoint> dataReceivePoints) {
		// Entries without an instance reference, receiving port or data element are skipped. The
		// argument name joins port and element, for example port "PpSpeed" and element "Value"
		// give "PpSpeed_Value_data".
		for (DataReceivePoint drp : dataReceivePoints) {
			DataReceivePointDataElement dataElement = drp.getDataElement();
			if (dataElement != null
					&& dataElement.getRPortPrototype() != null
					&& dataElement.getDataElementPrototype() != null) {
				String portName = dataElement.getRPortPrototype()
						.getShortName();
				String dataShortName = dataElement.getDataElementPrototype()
						.getShortName();
				String dataName = portName + "_" + dataShortName + "_data";
				Datatype type = dataElement.getDataElementPrototype()
						.getType();
				boolean address = true;
				// The address flag passed on is false for array types and true for all other
				// types.
				if (type instanceof ArrayType) {
					address = false;
				}
				String typeName = type.getShortName();
				ModelDescription.RunnableDescription.ConstantDescription initValue = getDataInitValue(
						runnableDescription, dataElement);
				ModelDescription.CommunicationDescription cd = null;
				// Check whether the data is queued
				boolean iq = Boolean
						.TRUE
						.equals(dataElement.getDataElementPrototype()
								.getIsQueued());
				// A queued element becomes a receiver description and an unqueued one a reader
				// description. A null isQueued counts as unqueued. Either kind then gets the port
				// and element names.
				if ( iq ) {
					cd = runnableDescription.createrReceiverDescription();
					((ModelDescription.RunnableDescription.ReceiverDescription) cd)
							.setArgumentDescription(typeName, dataName,
									initValue, address);
				} else {
					cd = runnableDescription.createReaderDescription();
					((ModelDescription.RunnableDescription.ReaderDescription) cd)
							.setArgumentDescription(typeName, dataName,
									initValue, address);
				}
				cd.setPort(portName);
				cd.setDataElemProto(dataShortName);
			}
		}
	}

	/**
	 * This method manage the calibration parameter accesses.
	 * 
	 * @param runnableDescription
	 * @param calprmAccesss
	 */
	private void calprmAnalysis(
			ModelDescription.RunnableDescription runnableDescription,
			EList<CalprmAccess> calprmAccesss) {
		// Each access needs its port, its nested access and its element prototype to be present;
		// otherwise it is skipped. The argument is named port_element_data, always passed with
		// address false and given no init value.
		for (CalprmAccess ca : calprmAccesss) {
			CalprmAccessCalprmElementPrototype calprmAccess = ca
					.getCalprmAccess();
			// Checking if calprm is valid or not
			if (calprmAccess != null && calprmAccess.getPortPrototype() != null
					&& calprmAccess.getCalprmAccess() != null
					&& calprmAccess.getCalprmElementPrototype() != null) {
				String portName = calprmAccess.getPortPrototype()
						.getShortName();
				String calprmShortName = calprmAccess
						.getCalprmElementPrototype().getShortName();
				String dataName = portName + "_" + calprmShortName + "_data";
				Datatype type = calprmAccess.getCalprmElementPrototype()
						.getType();
				String typeName = type.getShortName();
				ModelDescription.CommunicationDescription cd = runnableDescription
						.createCalprmReaderDescription();
				((ModelDescription.RunnableDescription.CalprmReaderDescription) cd)
						.setArgumentDescription(typeName, dataName, false);
				cd.setPort(portName);
				cd.setDataElemProto(calprmShortName);
			}
		}
	}

	/**
	 * This method manage all events.
	 * 
	 * @param runnableDescription
	 */
	private void eventsAnalysis(
			ModelDescription.RunnableDescription runnableDescription,
			List<RTEEvent> rteEvent) {
		// Only OperationInvokedEvents with an operation reference contribute, and the loop stops
		// after the first one. Any further operation-invoked events for this runnable are ignored.
		for (RTEEvent ev : rteEvent) {
			if (ev instanceof OperationInvokedEvent) {
				OperationInvokedEvent oie = (OperationInvokedEvent) ev;
				if (oie.getOperation() != null) {
					OperationPrototype op = oie.getOperation()
							.getOperationPrototype();
					// The first possible error's short name is cast from an ApplicationError and
					// recorded; an operation without possible errors records an empty string.
					String error = op.getPossibleErrors().isEmpty() ? ""
							: ((ApplicationError) op.getPossibleErrors().get(0)).getShortName();
					runnableDescription.setPossibleError(error);
					PPortPrototype pPort = oie.getOperation()
							.getPPortPrototype();
					// Argument values of port API options are added as by-value parameters before
					// the operation arguments, but only for options whose port is the event's
					// provided port.
					if (pPort != null) {
						for (PortAPIOption pao : oie.getInternalBehavior()
								.getPortAPIOptions()) {
							if (pPort.equals(pao.getPort())) {
								for (PrimitiveSpecification ps : pao
										.getPortArgValues()) {
									String type = ps.getType().getShortName();
									String name = ps.getShortName();
									ModelDescription.RunnableDescription.ParameterDescription pd = runnableDescription
											.createParameterDescription();
									pd.setParameterDescription(type, name,
											false);
								}
							}
						}
					}
					// Operation arguments follow in declaration order. IN arguments are passed by
					// value and every other direction by address. For example, IN "a" and OUT "b"
					// give a by value and b by address.
					for (ArgumentPrototype ap : op.getArguments()) {
						String type = ap.getType().getShortName();
						String name = ap.getShortName();
						boolean address = !DirectionKind.IN.equals(ap
								.getDirection());
						ModelDescription.RunnableDescription.ParameterDescription pd = runnableDescription
								.createParameterDescription();
						pd.setParameterDescription(type, name, address);
					}
					// Ends the event loop once one operation has been described.
					break;
				}
			}
		}
	}

	/**
	 * This method manage the data send point.
	 * 
	 * @param runnableDescription
	 * @param dataSendPoints
	 */
	private void dataSendPointAnalysis(
			ModelDescription.RunnableDescription runnableDescription,
			EList<DataSendPoint> dataSendPoints) {
		// Send points follow the same skip and naming rules as receive points, but here record
		// types get the address flag and all other types do not.
		for (DataSendPoint dsp : dataSendPoints) {
			DataSendPointDataElement dataElement = dsp.getDataElement();
			if (dataElement != null
					&& dataElement.getPPortPrototype() != null
					&& dataElement.getDataElementPrototype() != null) {
				String portName = dataElement.getPPortPrototype()
						.getShortName();
				String dataShortName = dataElement.getDataElementPrototype()
						.getShortName();
				String dataName = portName + "_" + dataShortName + "_data";
				Datatype type = dataElement.getDataElementPrototype()
						.getType();
				boolean address = false;
				if (type instanceof RecordType) {
					address = true;
				}
				String typeName = type.getShortName();
				ModelDescription.RunnableDescription.ConstantDescription initValue = getDataInitValue(
						runnableDescription, dataElement);
				ModelDescription.CommunicationDescription cd = null;
				// Check whether the data is queued
				boolean iq = Boolean
						.TRUE
						.equals(dataElement.getDataElementPrototype()
								.getIsQueued());
					
				// Queued elements become sender descriptions and unqueued ones writer
				// descriptions; a null isQueued counts as unqueued.
				if ( iq ) {
					cd = runnableDescription.createSenderDescription();
					((ModelDescription.RunnableDescription.SenderDescription) cd)
							.setArgumentDescription(typeName, dataName,
									initValue, address);
				} else {
					cd = runnableDescription.createWriterDescription();
					((ModelDescription.RunnableDescription.WriterDescription) cd)
							.setArgumentDescription(typeName, dataName,
									initValue, address);
				}

				cd.setPort(dataElement.getPPortPrototype().getShortName());
				cd.setDataElemProto(dataElement.getDataElementPrototype()
						.getShortName());
			}
		}
	}

	/**
	 * This method manage the data write access.
	 * 
	 * @param runnableDescription
	 * @param dataWriteAccess
	 */
	private void dataWriteAccessAnalysis(
			ModelDescription.RunnableDescription runnableDescription,
			EList<DataWriteAccess> dataWriteAccess) {
		// Only unqueued elements produce an implicit-writer description; queued ones add nothing.
		// Record types are flagged for address, and the entry is tagged with the short name of the
		// access's own runnable.
		for (DataWriteAccess dwa : dataWriteAccess) {
			DataWriteAccessDataElement dataElement = dwa.getDataElement();
			if (dataElement != null
					&& dataElement.getPPortPrototype() != null
					&& dataElement.getDataElementPrototype() != null) {
				String portName = dataElement.getPPortPrototype()
						.getShortName();
				String dataShortName = dataElement.getDataElementPrototype()
						.getShortName();
				String dataName = portName + "_" + dataShortName + "_data";
				boolean address = false;
				Datatype type = dataElement.getDataElementPrototype()
						.getType();
				if (type instanceof RecordType) {
					address = true;
				}
				String typeName = type.getShortName();
				ModelDescription.RunnableDescription.ConstantDescription cd = getDataInitValue(
						runnableDescription, dataElement);

				// Check whether the data is queued
				boolean iq = Boolean
						.TRUE
						.equals(dataElement.getDataElementPrototype()
								.getIsQueued());

				// The init value is looked up in the provided com specs before the queued check,
				// and is only used when the element is unqueued.
				if (!iq) {
					ModelDescription.RunnableDescription.IWriterDescription id = runnableDescription
							.createIWriterDescription();
					id.setPort(portName);
					id.setDataElemProto(dataShortName);
					id.setArgumentDescription(typeName, dataName, cd, address);
					id.setRunnableShortName(dwa.getRunnableEntity()
							.getShortName());
				}
			}
		}
	}

	/**
	 * This method manage the data read access.
	 * 
	 * @param runnableDescription
	 * @param dataReadAccess
	 */
	private void dataReadAccessAnalysis(
			ModelDescription.RunnableDescription runnableDescription,
			EList<DataReadAccess> dataReadAccess) {
		// Implicit reads produce an implicit-reader description for unqueued elements. Array types
		// set both pointer flags passed to the description.
		for (DataReadAccess dra : dataReadAccess) {
			DataReadAccessDataElement dataElement = dra.getDataElement();
			if (dataElement != null
					&& dataElement.getRPortPrototype() != null
					&& dataElement.getDataElementPrototype() != null) {
				String portName = dataElement.getRPortPrototype()
						.getShortName();
				String dataShortName = dataElement.getDataElementPrototype()
						.getShortName();
				String dataName = portName + "_" + dataShortName + "_data";
				String typeName = dataElement.getDataElementPrototype()
						.getType().getShortName();
				ModelDescription.RunnableDescription.ConstantDescription cd = getDataInitValue(
						runnableDescription, dataElement);
				boolean needPointerCreation = false;
				if (dataElement.getDataElementPrototype().getType() instanceof ArrayType) {
					needPointerCreation = true;
				}
				// Check whether the data is queued
				boolean iq = Boolean
						.TRUE
						.equals(dataElement.getDataElementPrototype()
								.getIsQueued());
				// Queued elements are not described; two lines naming the access and the element
				// are printed on SystemUtil.err instead.
				if( !iq ){
					ModelDescription.RunnableDescription.IReaderDescription id = runnableDescription
							.createIReaderDescription();
					id.setPort(portName);
					id.setDataElemProto(dataShortName);
					id.setArgumentDescription(typeName, dataName, cd,
							needPointerCreation, needPointerCreation);
					id.setRunnableShortName(dra.getRunnableEntity()
							.getShortName());
				}
				else {
					SystemUtil.err.println("The DataReadAccess \""+dra.getShortName()+"\" is referencing the following DataElementPrototype \""+dataShortName+"\" which is queued.");
					SystemUtil.err.println("You can find this error by validating your AUTOSAR model.");
				}
				
			}
		}
	}

	/**
	 * This method manage written IRV.
	 * 
	 * @param runnable
	 * @param runnableDescription
	 * @param writtenVariables
	 */
	private void writtenIrvAnalysis(RunnableEntity runnable, ModelDescription.RunnableDescription runnableDescription,
			EList<InterRunnableVariable> writtenVariables) {
		// Each written inter-runnable variable is named short name plus "_irv", with no init value
		// and address false.
		for (InterRunnableVariable irv : writtenVariables) {
			String irvShortName = irv.getShortName();
			String dataName = irvShortName + "_irv";
			String typeShortName = irv.getType().getShortName();
			CommunicationApproachType communicationApproach = irv
					.getCommunicationApproach();
			ModelDescription.CommunicationDescription cd = null;
			// The approach is compared through its toString. Only "IMPLICIT" selects the implicit
			// writer; every other value selects the explicit writer.
			if ("IMPLICIT".equals(communicationApproach.toString())) {
				cd = runnableDescription
						.createIWriterIrvDescription();
				((ModelDescription.RunnableDescription.IWriterIrvDescription) cd)
						.setArgumentDescription(typeShortName, dataName, null,
								false);
			} else {
				cd = runnableDescription
						.createWriterIrvDescription();
				((ModelDescription.RunnableDescription.WriterIrvDescription) cd)
						.setArgumentDescription(typeShortName, dataName, null,
								false);
			}
			// Both kinds are tagged with the writing runnable's short name and the variable's
			// short name.
			cd.setRunnableShortName(runnable.getShortName());
			cd.setIrvName(irvShortName);
		}
	}

	/**
	 * This method manage read IRV.
	 * 
	 * @param runnable
	 * @param runnableDescription
	 * @param readVariables
	 */
	private void readIrvAnalysis(RunnableEntity runnable, ModelDescription.RunnableDescription runnableDescription,
			EList<InterRunnableVariable> readVariables) {
		// Mirrors writtenIrvAnalysis for read variables: "IMPLICIT" gives an implicit reader,
		// anything else an explicit reader, each named short name plus "_irv".
		for (InterRunnableVariable irv : readVariables) {
			String irvShortName = irv.getShortName();
			String dataName = irvShortName + "_irv";
			String typeShortName = irv.getType().getShortName();
			CommunicationApproachType communicationApproach = irv
					.getCommunicationApproach();
			ModelDescription.CommunicationDescription cd = null;
			if ("IMPLICIT".equals(communicationApproach.toString())) {
				cd = runnableDescription
						.createIReaderIrvDescription();
				((ModelDescription.RunnableDescription.IReaderIrvDescription) cd)
						.setArgumentDescription(typeShortName, dataName, null,
								false);
			} else {
				cd = runnableDescription
						.createReaderIrvDescription();
				((ModelDescription.RunnableDescription.ReaderIrvDescription) cd)
						.setArgumentDescription(typeShortName, dataName, null,
								false);
			}
			cd.setRunnableShortName(runnable.getShortName());
			cd.setIrvName(irvShortName);
		}
	}

	/**
	 * This method manage all server call points.
	 * 
	 * @param runnable
	 * @param runnableDescription
	 * @param serverCallPoints
	 */
	private void serverCallPointsAnalysis(RunnableEntity runnable,
			ModelDescription.RunnableDescription runnableDescription,
			EList<ServerCallPoint> serverCallPoints) {
		// A point is asynchronous only when it is an AsynchronousServerCallPoint. Each of its
		// operations becomes its own client-call description with the same async flag.
		for (ServerCallPoint scp : serverCallPoints) {
			boolean isAsync = false;
			if (scp instanceof AsynchronousServerCallPoint) {
				isAsync = true;
			}
			for (ServerCallPointOperation op : scp.getOperations()) {
				// Operations whose port or operation prototype is missing or an unresolved proxy
				// are skipped.
				if (op.getRPortPrototype() != null
						&& !op.getRPortPrototype().eIsProxy()
						&& op.getOperationPrototype() != null
						&& !op.getOperationPrototype().eIsProxy()) {
					String portName = op.getRPortPrototype().getShortName();
					OperationPrototype opProto = op.getOperationPrototype();
					String opName = opProto.getShortName();
					ModelDescription.RunnableDescription.ClientCallDescription cccd = runnableDescription
							.createClientCallDescription(isAsync);
					cccd.setPort(portName);
					cccd.setOperationName(opName);

					// Arguments are named after the operation, not the port: for example,
					// operation "GetTemp" with argument "value" gives "GetTemp_value_data". OUT
					// and INOUT arguments are flagged for address.
					for (ArgumentPrototype arg : opProto.getArguments()) {
						boolean address = false;
						if ("OUT".equals(arg.getDirection().toString())
								|| "INOUT".equals(arg.getDirection().toString())) {
							address = true;
						}
						String argShortName = arg.getShortName();
						String argName = opName + "_" + argShortName + "_data";
						String argType = arg.getType().getShortName();
						cccd.setArgumentDescription(argType, argName, null,
								address);
					}
				}
			}
		}
	}

	/**
	 * This method manage exclusive areas.
	 * 
	 * @param rd
	 * @param usesExclusiveAreas
	 */
	private void usesExclusiveAreasAnalysis(
			ModelDescription.RunnableDescription rd,
			EList<RunnableEntityCanEnterExclusiveArea> usesExclusiveAreas) {
		// Adds one exclusive-area description per entry, named by the area's short name, in list
		// order.
		for (RunnableEntityCanEnterExclusiveArea ceea : usesExclusiveAreas) {
			ExclusiveArea ea = ceea.getExclusiveArea();
			String eaShortName = ea.getShortName();
			rd.createExclusiveAreaDescription(eaShortName);
		}
	}

	/**
	 * This method manage mode switch point
	 * 
	 * @param rd
	 * @param modeSwitchPoints
	 */
	private void modeSwitchPointsAnalysis(
			ModelDescription.RunnableDescription rd,
			EList<ModeSwitchPoint> modeSwitchPoints) {
		// Any null link in the chain (mode group, prototype, port, group type or initial mode)
		// raises a NullPointerException. It is caught and logged with the point's name, and
		// processing moves on to the next point.
		for (ModeSwitchPoint msp : modeSwitchPoints) {
			try {
				ModeSwitchPointModeGroup md = msp.getModeGroup();
				ModeDeclarationGroupPrototype mdgp = md
						.getModeDeclarationGroupPrototype();
				String mdshortName = mdgp.getShortName();
				String portShortName = md.getPPortPrototype().getShortName();
				ModeDeclarationGroup mdg = mdgp.getType();
				String mdgShortName = mdg.getShortName();
				// For example, port "PpMode" and group prototype "Ignition" give
				// "PpMode_Ignition_switch". The C type is "Rte_ModeType_" followed by the group's
				// type name.
				String dataName = portShortName + "_" + mdshortName + "_switch";
				ModelDescription.RunnableDescription.ModeDescription msd = rd
						.createModeSwitchDescription(mdshortName);
				msd.setPort(portShortName);
				ModelDescription.RunnableDescription.ConstantDescription initValue = getDataInitValue(
						rd, mdg);
				msd.setArgumentDescription("Rte_ModeType_" + mdgShortName,
						dataName, initValue);
			} catch (NullPointerException e) {
				PlatformLogUtil.logAsError(Activator.getInstance(), "Mode Switch point "
						+ msp.getShortName() + " is not valid");
			}

		}
	}

	/**
	 * This method manage runnable mode.
	 * 
	 * @param atomicSoftwareComponentType
	 * @param rd
	 */
	private void modesAnalysis(
			AtomicSoftwareComponentType atomicSoftwareComponentType,
			ModelDescription.RunnableDescription rd,
			EList<ModeSwitchPoint> modeSwitchPoints) {
		// get the port and interface of Atomic Software Component Type
		for (PortPrototype pp : atomicSoftwareComponentType.getPorts()) {
			// Scans every port of the component, not just those this runnable touches, so each
			// runnable of the component gets the same mode descriptions. Any port that is not a
			// PPortPrototype is cast to RPortPrototype.
			PortInterface pi = null;
			if (pp instanceof PPortPrototype) {
				PPortPrototype ppp = (PPortPrototype) pp;
				pi = ppp.getProvidedInterface();
			} else {
				RPortPrototype rpp = (RPortPrototype) pp;
				pi = rpp.getRequiredInterface();
			}
			// Only sender-receiver interfaces are searched for mode groups; other interface kinds
			// add nothing.
			if (pi instanceof SenderReceiverInterface) {
				SenderReceiverInterface sri = (SenderReceiverInterface) pi;
				for (ModeDeclarationGroupPrototype mdgp : sri.getModeGroups()) {
					String mdshortName = mdgp.getShortName();
					String portShortName = pp.getShortName();
					ModeDeclarationGroup mdg = mdgp.getType();
					// A group prototype whose type is missing or unresolved is logged and skipped.
					// Valid ones are named port_group_mode, with no init value.
					if (mdg != null && !mdg.eIsProxy()) {
						String mdgShortName = mdg.getShortName();
						String dataName = portShortName + "_" + mdshortName
								+ "_mode";
						ModelDescription.RunnableDescription.ModeDescription msd = rd
								.createModeDescription(mdshortName);
						msd.setPort(portShortName);
						msd.setArgumentDescription("Rte_ModeType_"
								+ mdgShortName, dataName, null);
					} else {
						PlatformLogUtil.logAsError(Activator.getInstance(),
								"Mode Declaration Group Prototype "
										+ mdgp.getShortName()
										+ " is not valid");
					}
				}
			}
		}
	}

	/**
	 * This method allows to find the value init for a given
	 * DataReceivePointDataElement.
	 * 
	 * @param runnableDescription
	 * @param dataElement
	 * @return
	 */
	private ModelDescription.RunnableDescription.ConstantDescription getDataInitValue(
			ModelDescription.RunnableDescription runnableDescription,
			DataReceivePointDataElement dataElement) {
		// Searches the receiving port's required com specs for an unqueued receiver com spec whose
		// data element has the same prototype. The first match with a non-null init value is
		// converted; otherwise the result is null.
		for (RPortComSpec rPortComSpec : dataElement.getRPortPrototype()
				.getRequiredComSpecs()) {
			if (rPortComSpec instanceof UnqueuedReceiverComSpec) {
				UnqueuedReceiverComSpec urcs = (UnqueuedReceiverComSpec) rPortComSpec;
				ValueSpecification initValue = urcs.getInitValue();
				if (dataElement.getDataElementPrototype().equals(
						urcs.getDataElement().getDataElementPrototype())) {
					// Validate the initValue is existing
					if (initValue != null) {
						return valueSpecificationAnalysis(runnableDescription,
								null, initValue);
					}
				}
			}
		}
		return null;
	}

	/**
	 * This method allows to find the value init for a given
	 * DataSendPointDataElement.
	 * 
	 * @param runnableDescription
	 * @param dataElement
	 * @return
	 */
	private ModelDescription.RunnableDescription.ConstantDescription getDataInitValue(
			ModelDescription.RunnableDescription runnableDescription,
			DataSendPointDataElement dataElement) {
		// Same search over the sending port's provided com specs, matching unqueued sender com
		// specs. Returns null when no matching spec carries an init value.
		for (PPortComSpec rPortComSpec : dataElement.getPPortPrototype()
				.getProvidedComSpecs()) {
			if (rPortComSpec instanceof UnqueuedSenderComSpec) {
				UnqueuedSenderComSpec urcs = (UnqueuedSenderComSpec) rPortComSpec;
				ValueSpecification initValue = urcs.getInitValue();
				if (dataElement.getDataElementPrototype().equals(
						urcs.getDataElement().getDataElementPrototype())) {
					// Validate the initValue is existing
					if (initValue != null) {
						return valueSpecificationAnalysis(runnableDescription,
								null, initValue);
					}
				}
			}
		}
		return null;
	}

	/**
	 * This method allows to find the value init for a given
	 * DataWriteAccessDataElement.
	 * 
	 * @param runnableDescription
	 * @param dataElement
	 * @return
	 */
	private ModelDescription.RunnableDescription.ConstantDescription getDataInitValue(
			ModelDescription.RunnableDescription runnableDescription,
			DataWriteAccessDataElement dataElement) {
		// Identical lookup for implicit write accesses, through the provided com specs of the
		// writing port.
		for (PPortComSpec rPortComSpec : dataElement.getPPortPrototype()
				.getProvidedComSpecs()) {
			if (rPortComSpec instanceof UnqueuedSenderComSpec) {
				UnqueuedSenderComSpec urcs = (UnqueuedSenderComSpec) rPortComSpec;
				ValueSpecification initValue = urcs.getInitValue();
				if (dataElement.getDataElementPrototype().equals(
						urcs.getDataElement().getDataElementPrototype())) {
					// Validate the initValue is existing
					if (initValue != null) {
						return valueSpecificationAnalysis(runnableDescription,
								null, initValue);
					}
				}
			}
		}
		return null;

	}

	/**
	 * This method allows to find the value init for a given
	 * DataReadAccessDataElement.
	 * 
	 * @param runnableDescription
	 * @param dataElement
	 * @return
	 */
	private ModelDescription.RunnableDescription.ConstantDescription getDataInitValue(
			ModelDescription.RunnableDescription runnableDescription,
			DataReadAccessDataElement dataElement) {
		// Identical lookup for implicit read accesses, through the required com specs of the
		// reading port.
		for (RPortComSpec rPortComSpec : dataElement.getRPortPrototype()
				.getRequiredComSpecs()) {
			if (rPortComSpec instanceof UnqueuedReceiverComSpec) {
				UnqueuedReceiverComSpec urcs = (UnqueuedReceiverComSpec) rPortComSpec;
				ValueSpecification initValue = urcs.getInitValue();
				if (dataElement.getDataElementPrototype().equals(
						urcs.getDataElement().getDataElementPrototype())) {
					// Validate the initValue is existing
					if (initValue != null) {
						return valueSpecificationAnalysis(runnableDescription,
								null, initValue);
					}
				}
			}
		}
		return null;
	}

	/**
	 * This method allows to find the initial value init for a given
	 * ModeDeclarationGroup.
	 * 
	 * @param rd
	 * @param mdg
	 * @return
	 */
	private ModelDescription.RunnableDescription.ConstantDescription getDataInitValue(
			ModelDescription.RunnableDescription rd, ModeDeclarationGroup mdg) {

		// Builds the initial-mode constant name from group and mode. For example, group "Ignition"
		// with initial mode "OFF" gives "RTE_MODE_Ignition_OFF", created as a top-level constant
		// with no parent.
		ModeDeclaration initialMode = mdg.getInitialMode();
		String initShortName = "RTE_MODE_" + mdg.getShortName() + "_"
				+ initialMode.getShortName();
		return rd.createConstantDescription(null, initShortName);
	}

	/**
	 * This method manage a value specification object.
	 * 
	 * @param initValue
	 * @return
	 */
	private ModelDescription.RunnableDescription.ConstantDescription valueSpecificationAnalysis(
			ModelDescription.RunnableDescription rd,
			ModelDescription.RunnableDescription.ConstantDescription cd,
			ValueSpecification initValue) {
		// Builds a tree of constant descriptions under cd, which is null at the top. Each
		// specification becomes a node named by its short name. A literal gets one child holding
		// its value text; records and arrays get one child subtree per element. Returns the top
		// node, or null for any other specification kind.
		ModelDescription.RunnableDescription.ConstantDescription cst = null;
		try {
			if (initValue instanceof IntegerLiteral) {
				cst = rd.createConstantDescription(cd,
						initValue.getShortName());
				rd.createConstantDescription(cst, ((IntegerLiteral) initValue)
						.getValue().toString());
			} else if (initValue instanceof BooleanLiteral) {
				cst = rd.createConstantDescription(cd,
						initValue.getShortName());
				// Boolean values are upper-cased, so true becomes the child text "TRUE".
				rd.createConstantDescription(cst,
						((BooleanLiteral) initValue).getValue().toString()
								.toUpperCase());
			} else if (initValue instanceof CharLiteral) {
				cst = rd.createConstantDescription(cd,
						initValue.getShortName());
				rd.createConstantDescription(cst, ((CharLiteral) initValue)
						.getValue().toString());
			} else if (initValue instanceof RealLiteral) {
				cst = rd.createConstantDescription(cd,
						initValue.getShortName());
				rd.createConstantDescription(cst, ((RealLiteral) initValue)
						.getValue().toString());
			} else if (initValue instanceof StringLiteral) {
				cst = rd.createConstantDescription(cd,
						initValue.getShortName());
				rd.createConstantDescription(cst, ((StringLiteral) initValue)
						.getValue().toString());
			} else if (initValue instanceof RecordSpecification) {
				cst = rd.createConstantDescription(cd,
						initValue.getShortName());
				for (ValueSpecification vs : ((RecordSpecification) initValue)
						.getElements()) {
					// The recursive results are not needed: each element attaches itself by
					// receiving this node as its parent.
					valueSpecificationAnalysis(rd, cst, vs);
				}
			} else if (initValue instanceof ArraySpecification) {
				cst = rd.createConstantDescription(cd,
						initValue.getShortName());
				for (ValueSpecification vs : ((ArraySpecification) initValue)
						.getElements()) {
					valueSpecificationAnalysis(rd, cst, vs);
				}
			}
		} catch (NullPointerException e) {
			// A null value anywhere in the specification is caught and logged with the constant's
			// name. Whatever nodes were already created stay in the description.
			PlatformLogUtil.logAsError(Activator.getInstance(), "Constant \""
					+ initValue.getShortName()
					+ "\" is not valid");
		}
		return cst;
	}

	private void createSources(
			ModelDescription modelDescription,
			Implementation implementation,
			Map<RunnableEntity, CCodeDescription> runnable2CCodeLocationMap,
			IProgressMonitor monitor) {
		try {
			// For each runnable, the steps are: print the file, link it, record it in the model,
			// then open or queue it.
			monitor.beginTask("", 3);
			monitor.subTask("creating sources");
			// Src_C is created when missing. A failure there is only printed, and linking into the
			// folder is still attempted.
			IFolder folder = project.getFolder("Src_C");
			if (!folder.exists()) {
				try {
					folder.create(true, true, monitor);
				} catch (CoreException e) {
					e.printStackTrace();
				}
			}

			for (RunnableEntity re : runnable2CCodeLocationMap.keySet()) {
				CCodeDescription codeDescription = runnable2CCodeLocationMap
						.get(re);
				ModelDescription.RunnableDescription rd = codeDescription
						.getRunnableDescription();
				// The printed file sits outside the workspace at sourceFolder + "/" + filename,
				// for example "work/src" and "Foo.c" give "work/src/Foo.c".
				String fileName = codeDescription.sourceFolder + "/"
						+ codeDescription.filename;
				try {

					String implementationName = ModelAnalysis.eINSTANCE
							.getFullyQualifiedName(implementation);
					// The printer gets the target path, the runnable's description, the
					// implementation's qualified name and the project name, and fills the bundled
					// template with them.
					CCodeFilePrinter templatePrinter = new CCodeFilePrinter(
							fileName, rd, implementationName,
							project.getName());

					templatePrinter.readTemplate(
							Activator.getInstance().getBundle(),
							"/templates/ccodeFileTemplate.c");
					templatePrinter.printTemplate();
					// The printer is closed only after a successful print. File and IO errors are
					// logged, and the loop still goes on to link and record the file.
					templatePrinter.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					PlatformLogUtil.logAsError(Activator.getInstance(), e);
				} catch (IOException e) {
					e.printStackTrace();
					PlatformLogUtil.logAsError(Activator.getInstance(), e);
				}


				// The workspace sees the file through a link in Src_C that points at the external
				// path; the link is what gets recorded and opened.
				IFile link = FileManagement.eINSTANCE.createLink(folder, new File(fileName),
						new SubProgressMonitor(monitor, 1));
				updateImplementationAndRunnableEntity(re, link, implementation, new SubProgressMonitor(monitor, 1));
				// During generate openFiles is false, so the link is queued and one work unit is
				// marked done instead of opening it.
				if( openFiles ) FileManagement.eINSTANCE.doOpenFile(link, new SubProgressMonitor(monitor, 1));
				else {
					monitor.worked(1);
					filesToOpen.add(link);
				}
			}
		}
		finally {
			monitor.done();
		}
	}

	private IContainer rteContractPhaseGeneration(
			Implementation implementation, IProgressMonitor monitor) {
		try {
			// Three units: folder lookup, RTE generation and workspace refresh.
			monitor.beginTask("", 3);
			monitor.subTask("rteContractPhaseGeneration");
			String fqn = ModelAnalysis.eINSTANCE
					.getFullyQualifiedName(implementation);
			// The implementation's qualified name is appended to "/Src_C" with no separator of its
			// own.
			String folderPath = "/Src_C" + fqn;
			IContainer folder = FileManagement.getFolder(project, folderPath,
					new SubProgressMonitor(monitor, 1));
			// The generator writes to the folder's file-system location for the implementation's
			// component, outside workspace tracking.
			RteGenerator gen = new RteGenerator(folder.getLocation()
					.toPortableString(), false, implementation.getBehavior()
					.getComponent());
			gen.generate(new SubProgressMonitor(monitor, 1));
			try {
				// The whole project is refreshed so the workspace picks up the files the generator
				// wrote directly to disk; a refresh failure is only printed.
				project.refreshLocal(IResource.DEPTH_INFINITE,
						new SubProgressMonitor(monitor, 1));
			} catch (CoreException e) {
				e.printStackTrace();
			}
			return folder;
		}
		finally {
			monitor.done();
		}
	}

	/**
	 * Refreshes the whole project, then opens Src_C/<name>, using only the last segment of the
	 * given path.
	 */
	private void openFile(String fileName, IProgressMonitor monitor) {
		File file = new File(fileName);

		try {
			project.refreshLocal(IResource.DEPTH_INFINITE, monitor);
			String localFilePath = "Src_C/" + file.getName();
			IFile localFile = project.getFile(localFilePath);
			FileManagement.eINSTANCE.doOpenFile(localFile, monitor);
		} catch (CoreException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Records the created file in the model through an operation on the project's editing domain,
	 * so the model change goes through that domain.
	 */
	private void updateImplementationAndRunnableEntity(
			final RunnableEntity runnableEntity, final IFile localFile,
			final Implementation implementation, final IProgressMonitor monitor) {
		IEditingDomainWorkspaceMapping defaultMapping = EditingDomainWorkspaceMappingRegistry
				.getInstance().getDefaultMapping();
		SystemUtil.eINSTANCE.runOperation(defaultMapping.getEditingDomain(project),
				"Implementation Updating", new Runnable() {
					@Override
					public void run() {
						Code code = implementation.getCodeDescriptor();
						// An implementation without a code descriptor gets a new one of type SRC
						// named after the implementation.
						if (code == null) {
							code = Autosar21Factory.eINSTANCE.createCode();
							code.setShortName(implementation.getShortName());
							code.setType(CodeTypeEnum.SRC);
							code.setImplementation(implementation);
						}

						EList<Xfile> xfiles = code.getXfiles();
						boolean fileAlreadyExist = false;
						for (Xfile xfile : xfiles) {
							String xfileName = xfile.getShortName();
							// Files are matched only by name. For example, a second run on Foo.c,
							// even for another runnable, adds no second Xfile.
							if (localFile.getName().equals(xfileName)) {
								fileAlreadyExist = true;
								break;
							}
						}

						if (!fileAlreadyExist) {
							Xfile xfile = Autosar21Factory.eINSTANCE
									.createXfile();
							xfile.setShortName(localFile.getName());
							ReferenceValue ref = Autosar21Factory.eINSTANCE
									.createReferenceValue();
							ref.setValue(runnableEntity);
							// The new Xfile stores a reference to its runnable and the link's
							// project-relative path as a URI string, under two extension keys.
							xfile.getExtensions().put(
									"com.geensys.ab.asim.RunnableEntityRef",
									ref);
							xfile.getExtensions().put(
									"com.geensys.ab.asim.AbsoluteName",
									URIUtil.toURI(localFile.getProjectRelativePath()).toString());
							xfiles.add(xfile);
						}
					}
				}, monitor);
	}

	/**
	 * Collects include paths in a set, so duplicates are dropped, and passes them to the project
	 * configuration used for completion.
	 */
	private void addIncludePaths(IContainer folder,
			Map<RunnableEntity, CCodeDescription> runnable2CCodeLocationMap,
			IProgressMonitor monitor) {
		try {
			monitor.beginTask("", 1);
			monitor.subTask("adding include paths");
			Set<String> includePaths = new HashSet<String>();
			// Add include paths
			for (CCodeDescription cc : runnable2CCodeLocationMap.values()) {
				String sourceFolder = cc.sourceFolder;
				sourceFolder = FileManagement.eINSTANCE
						.converToPortablePath(sourceFolder);
				// Only entries whose file name ends in ".h" contribute their folder; C sources add
				// none.
				if (cc.filename.endsWith(".h")) {
					includePaths.add(sourceFolder);
				}
			}
	
			// add standard includes
			try {
				// Two OS include folders shipped inside this bundle are added, resolved to file
				// URLs so they have real file-system paths.
				Bundle bundle = Activator.getInstance().getBundle();
				String compilerInclude = FileLocator.toFileURL(
						bundle.getEntry("/")).getFile()
						+ "autosar21/Basic_Softwares/System_Services/Os/os/";
				String stdTypesInclude = FileLocator.toFileURL(
						bundle.getEntry("/")).getFile()
						+ "autosar21/Basic_Softwares/System_Services/Os/os_machine/exe-libpcl/";
				// The project's own Src_C folder is always included, since the compiler header is
				// written there.
				String src_cInclude = project.getFolder("Src_C").getLocation()
						.toString();
	
				// Strip the leading "/" of the bundle paths before a drive letter ("/C:/...")
				if (compilerInclude.matches("/[A-Za-z]:.*")) {
					compilerInclude = compilerInclude.substring(1);
				}
				if (stdTypesInclude.matches("/[A-Za-z]:.*")) {
					stdTypesInclude = stdTypesInclude.substring(1);
				}
	
				// A failure to resolve the bundle folders drops all three of these paths, Src_C
				// included; the generated RTE folder below is still added.
				includePaths.add(compilerInclude);
				includePaths.add(stdTypesInclude);
				includePaths.add(src_cInclude);
			} catch (IOException e) {
				e.printStackTrace();
				PlatformLogUtil.logAsError(Activator.getInstance(), e);
			}
	
			// Add the generated folder to the include paths.
			includePaths.add(folder.getLocation().toPortableString());
	
			// The collected set, including the RTE output folder, is applied to the project in one
			// call.
			ProjectManagement.eINSTANCE.updateConfigsForCompletion(project,
					includePaths, new SubProgressMonitor(monitor, 1));
		} finally {
			monitor.done();
		}
	}

	
}
