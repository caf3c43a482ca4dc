/*
 * Generates C source skeletons and RTE contract output for a set of software component
 * implementations and wires them into an Eclipse project, running as a workspace job. For each
 * implementation, generate first turns every runnable into a RunnableDescription inside a
 * ModelDescription (implementationAnalysis and its per-feature helpers). It then prints one C file
 * per runnable from a bundled template, links it into Src_C and records it in the implementation's
 * code descriptors, runs the RTE generator into a per-implementation folder and registers include
 * paths. The runnable descriptions pass from analysis to printing through the shared
 * CCodeDescription objects, so analysis must run before createSources. Finally a shared
 * Appl_Compiler_Cfg.h is merged with per-component macros, and the created links can be opened in
 * editors by a UI job.
 */
package core.autosar30.cCodeFileConfiguration;

import autosar3x.commonstructure.implementation.Code;
import autosar3x.commonstructure.implementation.CodeTypeEnum;
import autosar3x.commonstructure.internalbehavior.ExclusiveArea;
import autosar3x.ecucdescription.ReferenceValue;
import autosar3x.genericstructure.commonpatterns.inlinetextmodel.inlines.Url;
import autosar3x.genericstructure.commonpatterns.inlinetextmodel.inlines.Xfile;
import autosar3x.swcomponent.communication.PPortComSpec;
import autosar3x.swcomponent.communication.RPortComSpec;
import autosar3x.swcomponent.communication.UnqueuedReceiverComSpec;
import autosar3x.swcomponent.communication.UnqueuedSenderComSpec;
import autosar3x.swcomponent.components.AtomicSoftwareComponentType;
import autosar3x.swcomponent.components.PPortPrototype;
import autosar3x.swcomponent.components.PortPrototype;
import autosar3x.swcomponent.components.RPortPrototype;
import autosar3x.swcomponent.datatype.constants.ArraySpecification;
import autosar3x.swcomponent.datatype.constants.BooleanLiteral;
import autosar3x.swcomponent.datatype.constants.CharLiteral;
import autosar3x.swcomponent.datatype.constants.IntegerLiteral;
import autosar3x.swcomponent.datatype.constants.PrimitiveSpecification;
import autosar3x.swcomponent.datatype.constants.RealLiteral;
import autosar3x.swcomponent.datatype.constants.RecordSpecification;
import autosar3x.swcomponent.datatype.constants.StringLiteral;
import autosar3x.swcomponent.datatype.constants.ValueSpecification;
import autosar3x.swcomponent.datatype.datatypes.ArrayType;
import autosar3x.swcomponent.datatype.datatypes.Datatype;
import autosar3x.swcomponent.datatype.datatypes.RecordType;
import autosar3x.swcomponent.measurementandcalibration.characteristic.CalprmAccess;
import autosar3x.swcomponent.measurementandcalibration.characteristic.instanceref.CalprmAccessCalprmElementPrototype;
import autosar3x.swcomponent.modedeclaration.ModeDeclaration;
import autosar3x.swcomponent.modedeclaration.ModeDeclarationGroup;
import autosar3x.swcomponent.portinterface.ArgumentPrototype;
import autosar3x.swcomponent.portinterface.DirectionKind;
import autosar3x.swcomponent.portinterface.ModeDeclarationGroupPrototype;
import autosar3x.swcomponent.portinterface.OperationPrototype;
import autosar3x.swcomponent.portinterface.PortInterface;
import autosar3x.swcomponent.portinterface.SenderReceiverInterface;
import autosar3x.swcomponent.swcimplementation.SwcImplementation;
import autosar3x.swcomponent.swcinternalbehavior.RunnableEntity;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.DataReadAccess;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.DataReceivePoint;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.DataSendPoint;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.DataWriteAccess;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref.DataReadAccessDataElement;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref.DataReceivePointDataElement;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref.DataSendPointDataElement;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref.DataWriteAccessDataElement;
import autosar3x.swcomponent.swcinternalbehavior.interrunnablecommunication.CommunicationApproachType;
import autosar3x.swcomponent.swcinternalbehavior.interrunnablecommunication.InterRunnableVariable;
import autosar3x.swcomponent.swcinternalbehavior.modedeclarationgroup.ModeSwitchPoint;
import autosar3x.swcomponent.swcinternalbehavior.modedeclarationgroup.instanceref.ModeSwitchPointModeGroup;
import autosar3x.swcomponent.swcinternalbehavior.portapioptions.PortAPIOption;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.OperationInvokedEvent;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.RTEEvent;
import autosar3x.swcomponent.swcinternalbehavior.servercall.AsynchronousServerCallPoint;
import autosar3x.swcomponent.swcinternalbehavior.servercall.ServerCallPoint;
import autosar3x.swcomponent.swcinternalbehavior.servercall.instanceref.ServerCallPointOperation;
import autosar3x.util.Autosar3xFactory;
import autosar3x.util.Autosar3xReleaseDescriptor;

import com.geensys.ab.asim.Activator;
import com.geensys.ab.common.PlatformLogUtil;
import com.geensys.ab.compatibility.EditingDomainWorkspaceMappingRegistry;
import com.geensys.ab.compatibility.IEditingDomainWorkspaceMapping;
import com.geensys.ab.rtegen30.generator.RteGenerator;

import core.common.autosar2cdtProjectConversion.Autosar2cdtProjectManager;
import core.common.cCodeFileCreation.CCodeFilePrinter;
import core.common.cCodeFileCreation.ModelDescription;
import core.common.cCodeFileCreation.ModelDescription.CommunicationDescription;
import core.common.cCodeFileCreation.ModelDescription.RunnableDescription;
import core.common.cCodeFileCreation.ModelDescription.RunnableDescription.CalprmReaderDescription;
import core.common.cCodeFileCreation.ModelDescription.RunnableDescription.ClientCallDescription;
import core.common.cCodeFileCreation.ModelDescription.RunnableDescription.ConstantDescription;
import core.common.cCodeFileCreation.ModelDescription.RunnableDescription.IReaderDescription;
import core.common.cCodeFileCreation.ModelDescription.RunnableDescription.IReaderIrvDescription;
import core.common.cCodeFileCreation.ModelDescription.RunnableDescription.IWriterDescription;
import core.common.cCodeFileCreation.ModelDescription.RunnableDescription.IWriterIrvDescription;
import core.common.cCodeFileCreation.ModelDescription.RunnableDescription.ModeDescription;
import core.common.cCodeFileCreation.ModelDescription.RunnableDescription.ParameterDescription;
import core.common.cCodeFileCreation.ModelDescription.RunnableDescription.ReaderDescription;
import core.common.cCodeFileCreation.ModelDescription.RunnableDescription.ReaderIrvDescription;
import core.common.cCodeFileCreation.ModelDescription.RunnableDescription.ReceiverDescription;
import core.common.cCodeFileCreation.ModelDescription.RunnableDescription.SenderDescription;
import core.common.cCodeFileCreation.ModelDescription.RunnableDescription.WriterDescription;
import core.common.cCodeFileCreation.ModelDescription.RunnableDescription.WriterIrvDescription;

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

import util.autosar30.ModelAnalysis;
import util.common.FileManagement;
import util.common.ProjectManagement;
import util.common.SystemUtil;

/**
 *        Each runnable can have several implemenations
 *        A runnable supports multiple instantiation property in order to instantiate
 *        two times the same runnable but execute codes properly (Reentrant).
 */
public class CCodeFileCreationManager extends WorkspaceJob {
    
    /**
     * Target of one runnable's generated file. It also carries the RunnableDescription that
     * implementationAnalysis builds, so that createSources can print it later without analysing
     * the model again.
     */
    public static class CCodeDescription {
    
        /**
         * createSources joins this folder and filename with a slash, so "C:/work/src" and "Run1.c"
         * give "C:/work/src/Run1.c". addIncludePaths adds the folder as an include path only when
         * filename ends in ".h".
         */
        public String sourceFolder;
    
        public String filename;
    
        /**
         * Null until implementationAnalysis sets it; createSources hands this value to the
         * printer, so that analysis has to run first for the same map.
         */
        private ModelDescription.RunnableDescription runnableDescription = null;
        
        
        /** Constructor */
        public CCodeDescription( String sourceFolder, String filename ) {
        
            this.sourceFolder = sourceFolder;
            this.filename = filename;
            this.runnableDescription = null;
        }
        
        
        protected ModelDescription.RunnableDescription getRunnableDescription() {
        
            return runnableDescription;
        }
        
        
        protected void setRunnableDescription( ModelDescription.RunnableDescription value ) {
        
            this.runnableDescription = value;
        }    }
    
    
    /**
     * Project that receives the Src_C folder, the file links, the RTE output and the include path
     * settings.
     */
    private IProject project;

    /**
     * Work list: each implementation maps each of its runnables to the place its C file is
     * written. The runnable keys drive both the analysis and the file creation for that
     * implementation.
     */
    private Map<SwcImplementation, Map<RunnableEntity, CCodeDescription>> implementationsToGenerate;

    /**
     * When true, the created links are opened after generation. generate turns it off while it
     * processes implementations and puts the saved value back before deciding whether to open
     * anything.
     */
    boolean openFiles = false;
    
    /**
     * Links queued by createSources for later opening. Filled on the job thread, then copied and
     * emptied by the UI job in openCFiles, or cleared by generate when opening is off.
     */
    private List<IFile> filesToOpen = new ArrayList<IFile>();
    
    /** Constructor */
    public CCodeFileCreationManager( IProject project, Map<SwcImplementation, Map<RunnableEntity, CCodeDescription>> implementationsToGenerate, boolean openFiles ) {
    
        // Job name shown in the progress view.
        super( "Implementation management" );
        this.project = project;
        this.implementationsToGenerate = implementationsToGenerate;
        this.openFiles = openFiles;
    }
    
    @Override
    public IStatus runInWorkspace( IProgressMonitor monitor ) throws CoreException {
    
        // Any status other than OK from generate is reported to the job framework as a
        // cancellation rather than passed on.
        IStatus status = generate( monitor );
        if (!status.isOK()) {
        
            return Status.CANCEL_STATUS;
        }
        
        return status;
    }
    
    /**
     * Runs the whole pipeline over implementationsToGenerate and returns OK after the loop and the
     * header step; when enabled, file opening is scheduled afterwards as a separate UI job.
     */
    public IStatus generate( IProgressMonitor monitor ) {
        // openFiles is forced off during the loop so that createSources queues every link in
        // filesToOpen instead of opening files one at a time; the saved value decides after the
        // loop whether the whole queue is offered at once.
        boolean old = openFiles;
        openFiles = false;
        filesToOpen.clear();
        try {
            // Work units: one for the project conversion, three per implementation (sources, RTE
            // generation, include paths) and one for the compiler configuration header. For
            // example, two implementations give 2*3+1+1 = 8 units.
            monitor.beginTask("", implementationsToGenerate.size()*3 + 1 + 1 );
            
            // The project conversion runs synchronously with one unit of this monitor, before any
            // implementation is processed.
            Autosar2cdtProjectManager confJob = new Autosar2cdtProjectManager(project, "CygwinToolchain", Autosar3xReleaseDescriptor.INSTANCE);
            confJob.generate(new SubProgressMonitor(monitor, 1));
            
            for (SwcImplementation implementation : implementationsToGenerate.keySet()) {
                // A cancel stops before the next implementation; the implementations already done
                // keep their files, and the header step below still runs.
                if (monitor.isCanceled()) {
                    break;
                }
                monitor.subTask(implementation.getShortName());
                SystemUtil.out.println( "\n***** ASim - Create/Update implementation " + implementation.getShortName() + " for project " + project.getName() + " *****\n");
                Map<RunnableEntity, CCodeDescription> runnable2CCodeLocationMap = implementationsToGenerate.get(implementation);
                // The component's short name names the model description; the header step
                // uppercases the same name for its macros.
                String aswcShortName = implementation.getBehavior().getComponent().getShortName();
                ModelDescription modelDescription = new ModelDescription(aswcShortName);
                // Analysis fills the RunnableDescription of each CCodeDescription in the map, and
                // createSources reads them on the next line, so these two calls must stay in this
                // order.
                implementationAnalysis( modelDescription, runnable2CCodeLocationMap );
                createSources( modelDescription , implementation, runnable2CCodeLocationMap, new SubProgressMonitor(monitor, 1));
                // The returned folder holds the RTE output for this implementation and is passed
                // on so it becomes an include path.
                IContainer folder = rteContractPhaseGeneration( implementation , new SubProgressMonitor(monitor, 1));
                addIncludePaths(folder, runnable2CCodeLocationMap, new SubProgressMonitor(monitor, 1));
                monitor.subTask("done");
            }
            openFiles = old;
            // Takes every key of the work list, so implementations skipped by a cancel still get
            // their macro block in the header.
            generateAppl_compiler_config_h(implementationsToGenerate.keySet(), new SubProgressMonitor(monitor, 1));
        } finally {
            monitor.done();
        }
        // Either hand the queued links to the UI job or drop them so they are not opened by a
        // later run.
        if (openFiles) {
            openCFiles();
        } else {
            filesToOpen.clear();
        }
        return Status.OK_STATUS;
    }
    
    /**
     * Schedules a UI job that opens the queued links. Files already open in the active page are
     * skipped, and a selection dialog replaces direct opening when there are many files.
     */
    protected void openCFiles() {
        (new UIJob("Opening C File...") {
            // Number of files above which the user is asked to choose; exactly this many or more
            // triggers the dialog.
            final int UI_THESHOLD = 5;
            @Override
            public IStatus runInUIThread(IProgressMonitor monitor) {
                // Copies the queue and empties it at once, so the shared list can be refilled by
                // another generate while this job works on its own copy.
                List<IFile> files = new ArrayList<IFile>();
                for (IFile s : filesToOpen) {
                    files.add(s);
                }
                filesToOpen.clear();
                
                // Every file already shown by a file editor of the active page is removed from the
                // copy, so it is not opened a second time.
                for (IEditorReference ier : PlatformUI.getWorkbench()
                        .getActiveWorkbenchWindow().getActivePage()
                        .getEditorReferences()) {
                    try {
                        IEditorInput editorInput = ier.getEditorInput();
                        if (editorInput instanceof FileEditorInput) {
                            FileEditorInput fei = (FileEditorInput) editorInput;
                            files.remove(fei.getFile());
                        }
                    } catch (PartInitException e) {
                        // An editor whose input cannot be restored is logged and skipped; the
                        // remaining editors are still checked.
                        PlatformLogUtil.logAsError(Activator.getInstance(), e);
                    }
                }
                // Fewer than five files are opened directly. Seven files, for example, bring up
                // the dialog with the first five preselected.
                if (files.size() < UI_THESHOLD) {
                    for (IFile f : files) {
                        FileManagement.eINSTANCE.doOpenFile(f, monitor);
                    }
                } else {
                    ListSelectionDialog dlg = new ListSelectionDialog(null,
                            files, new ArrayContentProvider(), 
                            new LabelProvider(),
                            "Select the C files to open");
                    // Preselects the first UI_THESHOLD files; this is safe because this branch
                    // only runs when the list holds at least that many.
                    dlg.setInitialSelections(files.subList(0,UI_THESHOLD).toArray());
                    dlg.open();
                    Object[] res = dlg.getResult();
                    // getResult is null when the dialog is cancelled, in which case nothing is
                    // opened.
                    if (res != null && res.length > 0) {
                        for (Object o : res) {
                            if (o instanceof IFile) {
                                FileManagement.eINSTANCE.doOpenFile((IFile) o, monitor);
                            }
                        }
                    }
                }
                return Status.OK_STATUS;
            }
        }).schedule();
        
    }
    
    /**
     * Rewrites Src_C/Appl_Compiler_Cfg.h from a fixed banner, the body of the existing file and
     * one macro block per component that has none yet. The work is done by an anonymous object
     * whose fields share state between its helpers, started by go().
     */
    protected void generateAppl_compiler_config_h(Collection<SwcImplementation> Swc, IProgressMonitor monitor) {
        
        new Object() {
            final String NAME = "Appl_Compiler_Cfg.h";
            // The header always lives directly in the project's Src_C folder, whichever
            // implementations are processed.
            final IFile file = project.getFolder("Src_C").getFile("Appl_Compiler_Cfg.h");
            final StringBuilder sb = new StringBuilder();
            final List<String> origCode = new ArrayList<String>();
            // Placeholder-to-text map applied by prints to every line; it holds at most the one
            // SWC-NAME entry.
            final Map<String, String> subst = new HashMap<String, String>(1);
            // Macro names found in the existing file's body; used to skip components whose block
            // is already present.
            final Set<String> alreadyDefined = new HashSet<String>();
            
            void go() {
                // Resets the shared state before reading, so go() starts from an empty body and an
                // empty set of known macros.
                subst.clear();
                origCode.clear();
                alreadyDefined.clear();
                // Without an accessible file the body stays empty and every component gets a
                // block.
                if (file.isAccessible()) {
                    read_file();
                }
                // The banner and include guard are rewritten on every run; only the lines found
                // between the guard and its closing endif are carried over below.
                prints(
                    "/*=============================================================================",
                    "**                                  EXAMPLE CORP",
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
                    "=============================================================================*/",
                    "",
                    "#ifndef APPL_COMPILER_CFG_H", 
                    "#define APPL_COMPILER_CFG_H",
                    ""
                );
                // Reinserts the kept body unchanged, including blocks written by earlier runs and
                // any hand edits.
                prints(origCode.toArray(new String[origCode.size()]));
                for (SwcImplementation impl : Swc) {
                    String name = impl.getBehavior().getComponent().getShortName().toUpperCase();
                    // A component counts as present when its uppercased short name plus "_CODE"
                    // was defined in the old body, e.g. component "Wiper" is skipped if WIPER_CODE
                    // is already there.
                    if (!alreadyDefined.contains(name + "_CODE")) {
                        // Setting the same key again replaces the previous component's name, so
                        // each block gets the current component.
                        subst.put("<SWC-NAME>", name);
                        // The marker character in each template line marks the column where the
                        // macro value must start; prints keeps it there after the substitution and
                        // then blanks the marker.
                        prints(
    "/*****************************************************************************/",
    "/* <SWC-NAME>                                                               \u00a3*/",
    "/*****************************************************************************/",
    "#define <SWC-NAME>_CODE                                        \u00a3AUTOMATIC",
    "#define <SWC-NAME>_VAR_NOINIT                                  \u00a3AUTOMATIC",
    "#define <SWC-NAME>_VAR_POWER_ON_INIT                           \u00a3AUTOMATIC",
    "#define <SWC-NAME>_VAR_FAST                                    \u00a3AUTOMATIC",
    "#define <SWC-NAME>_VAR                                         \u00a3AUTOMATIC",
    "#define <SWC-NAME>_CONST                                       \u00a3AUTOMATIC",
    "#define <SWC-NAME>_APPL_DATA                                   \u00a3AUTOMATIC",
    "#define <SWC-NAME>_APPL_CONST                                  \u00a3AUTOMATIC",
    "#define <SWC-NAME>_APPL_CODE                                   \u00a3AUTOMATIC",
    ""                        
                    );
                    }
                }
                // Closing guard written in the exact form read_file looks for, so the next run can
                // find the end of the body.
                prints(
                    "#endif /* APPL_COMPILER_CFG_H */"
                );
                // Writes the buffer only after all parts have been appended.
                save_file();                
            }
            
            // Writes the buffer into the workspace file, creating it when missing; failures are
            // logged and not rethrown.
            private void save_file() {
                try {
                    // Encodes the text with the charset the workspace reports for the file.
                    InputStream source = new ByteArrayInputStream(sb.toString().getBytes(file.getCharset()));
                    if (file.exists()) {
                        // The true flags force the write even when the resource is out of sync and
                        // keep the old contents in local history.
                        file.setContents(source, true, true, monitor);
                    } else {
                        file.create(source, true, monitor);
                    }
                    source.close();
                } catch (Exception e) {
                    PlatformLogUtil.logAsError(Activator.getInstance(), e);
                }
                
            }
            
            // Collects the body of the existing header: everything after the guard define up to
            // the closing endif comment. A failure is logged and leaves whatever was read so far.
            private void read_file() {
                try {
                    BufferedReader rd = new BufferedReader(new InputStreamReader(file.getContents()));
                    String line;
                    while ((line = rd.readLine()) != null) {
                        // Skips the banner by searching for the guard define; spaces around # and
                        // the name are tolerated. If the define is never found, this loop reads to
                        // the end and the body stays empty.
                        if (line.matches("^\\s*#\\s*define\\s+APPL_COMPILER_CFG_H\\s*")) {
                            line = rd.readLine();
                            // The line right after the guard is kept only if it is not blank; go()
                            // already prints an empty line after the guard, so keeping it would
                            // add one more blank line on each run.
                            if (line != null && !line.trim().isEmpty()) {
                                origCode.add(line);
                            }
                            break;
                        }
                    }
                    // Reads until the closing endif comment, or to the end of the file if that
                    // comment is missing.
                    while ((line = rd.readLine()) != null) {
                        if (line.matches("^\\s*#\\s*endif\\s*/[*]\\s*APPL_COMPILER_CFG_H\\s*[*]/\\s*")) {
                            break;
                        }
                        origCode.add(line);
                        // A line such as "#define WIPER_CODE   AUTOMATIC" splits into "#define",
                        // "WIPER_CODE", ...; the second token is recorded as an existing macro.
                        String[] parsed = line.trim().split("\\s+");
                        if (parsed.length > 1 && parsed[0].equals("#define")) {
                            alreadyDefined.add(parsed[1]);
                        }
                    }
                    rd.close();
                } catch (Exception e) {
                    PlatformLogUtil.logAsError(Activator.getInstance(), e);
                }
            }
            
            /** Appends the lines, aligning the text after the marker character to the marker's original column. */
            private StringBuilder prints(final String ... lines) {
                for (String s : lines) {
                    // The marker's column is taken before substitution, so it is the column from
                    // the template line.
                    int fixed = s.indexOf('\u00a3');
                    if (subst != null) {
                        for (Map.Entry<String, String> me : subst.entrySet()) {
                            // replaceAll reads the key as a regular expression and the value as a
                            // replacement pattern, so names used here must not carry characters
                            // special to either.
                            s = s.replaceAll(me.getKey(), me.getValue());
                        }
                    }
                    // Lines without the marker are appended as they are after substitution.
                    if (fixed >= 0) {
                        int fixed2 = s.indexOf('\u00a3');
                        StringBuilder sb2 = new StringBuilder(s);
                        // When the substitution was longer than the placeholder, the marker moved
                        // right; spaces in front of it are removed until it is back at its column
                        // or no space is left. With "LONGCOMPONENTNAME" (17 characters) replacing
                        // "<SWC-NAME>" (10 characters), seven spaces are removed.
                        while (fixed2 > fixed && ' ' == sb2.charAt(fixed2 - 1)) {
                            fixed2--;
                            sb2.deleteCharAt(fixed2);
                        }
                        // When the substitution was shorter, the marker moved left and spaces are
                        // inserted in front of it; "ABC" instead of "<SWC-NAME>" inserts seven.
                        while (fixed2 < fixed) {
                            sb2.insert(fixed2++, ' ');
                        }
                        // Once aligned, the marker itself becomes one space before the value.
                        s = sb2.toString().replace('\u00a3', ' ');
                    }
                    sb.append(s).append('\n');
                }
                return sb;
            }
        }.go();
    }
    
    /**
     * Builds one RunnableDescription per runnable in the map and stores it in that runnable's
     * CCodeDescription. Each helper below adds the part of the description for one kind of model
     * access, read from the runnable and its internal behavior.
     */
    private void implementationAnalysis( ModelDescription modelDescription, Map<RunnableEntity, CCodeDescription> runnable2CCodeLocationMap ) {
    
        /** Building all description of runnables */
        for (RunnableEntity runnable : runnable2CCodeLocationMap.keySet()) {
        
            CCodeDescription codeDesc = runnable2CCodeLocationMap.get(runnable);
            // The fully qualified name becomes the description's long name, next to the short name
            // and the symbol.
            String runnableLongName = ModelAnalysis.eINSTANCE.getFullyQualifiedName(runnable);
            RunnableDescription runnableDescription = modelDescription.createRunnableDescription(runnable.getShortName(), runnableLongName, runnable.getSymbol());
            
            /** For each runnable retrieve the list of possible calls */
            codeDesc.setRunnableDescription(runnableDescription);
            // A missing multiple-instantiation flag counts as false, the same as an explicit
            // false.
            boolean smi = Boolean.TRUE.equals(runnable.getInternalBehavior().getSupportsMultipleInstantiation());
            runnableDescription.setMultiInstance(smi);
        
            EList<DataReadAccess> dataReadAccess = runnable.getDataReadAccess();
            EList<DataReceivePoint> dataReceivePoints = runnable.getDataReceivePoints();
            EList<DataSendPoint> dataSendPoints = runnable.getDataSendPoints();
            EList<DataWriteAccess> dataWriteAccess = runnable.getDataWriteAccess();
            EList<InterRunnableVariable> readVariables = runnable.getReadVariables();
            EList<InterRunnableVariable> writtenVariables = runnable.getWrittenVariables();
            EList<ServerCallPoint> serverCallPoints = runnable.getServerCallPoints();
            EList<ExclusiveArea> usesExclusiveAreas = runnable.getCanEnterExclusiveAreas();
            EList<ModeSwitchPoint> modeSwitchPoints = runnable.getModeSwitchPoints();
            EList<CalprmAccess> calprmAccesss = runnable.getCalprmAccess();
            // Events are defined on the internal behavior, which can hold events for all its
            // runnables; only those whose start-on-event is this runnable are kept.
            EList<RTEEvent> events = runnable.getInternalBehavior().getEvents();
            List<RTEEvent> myEvents = new ArrayList<RTEEvent>();
            for (RTEEvent evt : events) {
                if (runnable.equals(evt.getStartOnEvent())) {
                    myEvents.add(evt);
                }
            }
        
            /** DataReceivePoint */
            dataReceivePointAnalysis( runnableDescription, dataReceivePoints );
            
            /** DataSendPointAnalysis */
            dataSendPointAnalysis( runnableDescription, dataSendPoints );
            
            /** DataWriteAccessAnalysis */
            dataWriteAccessAnalysis( runnableDescription, dataWriteAccess );
            
            /** DataReadAccessAnalysis */
            dataReadAccessAnalysis( runnableDescription, dataReadAccess );
            
            /** ReadIrvAnalysis */
            readIrvAnalysis( runnable, runnableDescription, readVariables );
            
            /** WrittenIrvAnalysis */
            writtenIrvAnalysis( runnable, runnableDescription, writtenVariables );
            
            /** ServerCallPointsAnalysis */
            serverCallPointsAnalysis( runnable, runnableDescription, serverCallPoints );
            
            /** UsesExclusiveAreasAnalysis */
            usesExclusiveAreasAnalysis( runnableDescription, usesExclusiveAreas );
            
            /** ModeSwitchPointsAnalysis */
            modeSwitchPointsAnalysis( runnableDescription, modeSwitchPoints );
            
            /** CalprmAnalysis */
            calprmAnalysis( runnableDescription, calprmAccesss );
            
            /** ModesAnalysis */
            modesAnalysis( runnable.getInternalBehavior().getComponent(), runnableDescription, modeSwitchPoints );
            
            /** EventsAnalysis */
            eventsAnalysis( runnableDescription , myEvents );
        }
    }   
        
    /**
     * Adds a receiver description for each queued element and a reader description for each
     * unqueued one. Accesses whose instance reference lacks the port or the data element are
     * skipped.
     */
    private void dataReceivePointAnalysis( RunnableDescription runnableDescription, EList<DataReceivePoint> dataReceivePoints ) {
        
        for (DataReceivePoint drp : dataReceivePoints) {
            
            DataReceivePointDataElement dataElement = drp.getDataElement();
            
            if (dataElement != null && dataElement.getRPortPrototype() != null && dataElement.getDataElementPrototype() != null) {
        
                String portName = dataElement.getRPortPrototype().getShortName();
                String dataShortName = dataElement.getDataElementPrototype().getShortName();
                // Data names follow port_element_data, e.g. port "Speed" with element "Value"
                // gives "Speed_Value_data".
                String dataName = portName + "_" + dataShortName + "_data";
                Datatype type = dataElement.getDataElementPrototype().getType();
            
                // Passed by address unless the type is an array type.
                boolean address = true;
                if ( type instanceof ArrayType) {
            
                    address = false;
                }
                String typeName = type.getShortName(); 
                // The initial value comes from the port's unqueued receiver com spec for this
                // element, or null when none has one.
                ConstantDescription initValue = getDataInitValue(runnableDescription, dataElement);
                CommunicationDescription cd = null;
                // A missing queued flag counts as unqueued.
                boolean iq = Boolean.TRUE.equals(dataElement.getDataElementPrototype().getIsQueued());
                if (iq) {
                    
                   cd = runnableDescription.createrReceiverDescription();
                   ((ReceiverDescription) cd).setArgumentDescription( typeName, dataName, initValue, address );
                } else {
                    
                    cd = runnableDescription.createReaderDescription();
                    ((ReaderDescription) cd).setArgumentDescription( typeName, dataName, initValue, address );
                }
                // Port and element names are set on whichever description was created, so both
                // kinds carry the same identifiers.
                cd.setPort(portName);
                cd.setDataElemProto(dataShortName);
            }
        }
    }
    
    /**
     * Adds one calibration-parameter reader per complete access, never by address and without an
     * initial value; accesses missing their port or parameter are skipped.
     */
    private void calprmAnalysis( RunnableDescription runnableDescription, EList<CalprmAccess> calprmAccesss ) {
        
        for (CalprmAccess ca : calprmAccesss) {
            CalprmAccessCalprmElementPrototype calprmAccess = ca.getCalprmAccess();
            if (calprmAccess != null && calprmAccess.getPortPrototype() != null && calprmAccess.getCalprmElementPrototype() != null) {
        
                String portName = calprmAccess.getPortPrototype().getShortName();
                String calprmShortName = calprmAccess.getCalprmElementPrototype().getShortName();
                // The data name follows the same port_element_data pattern as the sender-receiver
                // accesses.
                String dataName = portName + "_" + calprmShortName + "_data";
                Datatype type = calprmAccess.getCalprmElementPrototype().getType();
            
                String typeName = type.getShortName();
                CommunicationDescription cd = runnableDescription.createCalprmReaderDescription();
                ((CalprmReaderDescription) cd).setArgumentDescription( typeName, dataName, false );
                
                cd.setPort(portName);
                cd.setDataElemProto(calprmShortName);
            }
        }
    }
    
    /**
     * Turns the runnable's first operation-invoked event that has an operation into server-side
     * parameters and the possible error. Later events of that kind are not used, because of the
     * break after the first.
     */
    private void eventsAnalysis( RunnableDescription runnableDescription, List<RTEEvent> rteEvent ) {
        
        for (RTEEvent ev : rteEvent) {
            if (ev instanceof OperationInvokedEvent) {
                OperationInvokedEvent oie = (OperationInvokedEvent) ev;
                if (oie.getOperation() != null) {
                    OperationPrototype op = oie.getOperation().getOperationPrototype();
                    // Only the first possible error is taken; an operation without errors sets the
                    // empty string.
                    String error = op.getPossibleErrors().isEmpty() ? "" : op.getPossibleErrors().get(0).getShortName();
                    runnableDescription.setPossibleError(error);
                    PPortPrototype pPort = oie.getOperation().getPPortPrototype();
                    if (pPort != null) {
                        // Port API option values for the event's provided port come first and are
                        // passed by value, followed by the operation arguments.
                        for (PortAPIOption pao : oie.getInternalBehavior().getPortAPIOptions()) {
                            if (pPort.equals(pao.getPort())) {
                                for (PrimitiveSpecification ps : pao.getPortArgValues()) {
                                    String type = ps.getType().getShortName();
                                    String name = ps.getShortName();
                                    ParameterDescription pd = runnableDescription.createParameterDescription();
                                    pd.setParameterDescription( type , name, false );
                                }
                            }
                        }
                    }
                    for (ArgumentPrototype ap : op.getArguments()) {
                        String type = ap.getType().getShortName();
                        String name = ap.getShortName();
                        // Every direction other than IN (OUT and INOUT, for example) passes the
                        // argument by address.
                        boolean address = !DirectionKind.IN.equals(ap.getDirection());
                        ParameterDescription pd = runnableDescription.createParameterDescription();
                        pd.setParameterDescription( type , name, address );
                    }
                    break;
                }
            }
        }
    }
    
    /**
     * Adds a sender description for each queued element and a writer description for each unqueued
     * one; incomplete instance references are skipped.
     */
    private void dataSendPointAnalysis( RunnableDescription runnableDescription, EList<DataSendPoint> dataSendPoints ) {
        
        for (DataSendPoint dsp : dataSendPoints) {
            
            DataSendPointDataElement dataElement = dsp.getDataElement();
            
            if (dataElement != null && dataElement.getPPortPrototype() != null && dataElement.getDataElementPrototype() != null) {
        
                String portName = dataElement.getPPortPrototype().getShortName();
                String dataShortName = dataElement.getDataElementPrototype().getShortName();
                String dataName = portName + "_" + dataShortName + "_data";
                Datatype type = dataElement.getDataElementPrototype().getType();
            
                // Only record types are passed by address here, the opposite of the receive side
                // where every type except arrays is.
                boolean address = false;
                if ( type instanceof RecordType) {
            
                    address = true;
                }
            
                String typeName = type.getShortName(); 
                ConstantDescription initValue = getDataInitValue(runnableDescription, dataElement);
                CommunicationDescription cd = null;
                boolean iq = Boolean.TRUE.equals(dataElement.getDataElementPrototype().getIsQueued());
                if (iq) {
                    cd = runnableDescription.createSenderDescription();
                    ((SenderDescription) cd).setArgumentDescription( typeName, dataName, initValue, address );
                } else {
                    cd = runnableDescription.createWriterDescription();
                    ((WriterDescription) cd).setArgumentDescription( typeName, dataName, initValue, address );
                }
                cd.setPort(dataElement.getPPortPrototype().getShortName());
                cd.setDataElemProto(dataElement.getDataElementPrototype().getShortName());
            }
        }
    }
    
    /**
     * Adds an implicit writer for each unqueued written element; accesses to queued elements add
     * nothing, and incomplete references are skipped.
     */
    private void dataWriteAccessAnalysis( RunnableDescription runnableDescription, EList<DataWriteAccess> dataWriteAccess ) {
        
        for (DataWriteAccess dwa : dataWriteAccess) {
            
            DataWriteAccessDataElement dataElement = dwa.getDataElement();
            if (dataElement != null && dataElement.getPPortPrototype() != null && dataElement.getDataElementPrototype() != null) {
                String portName = dataElement.getPPortPrototype().getShortName();
                String dataShortName = dataElement.getDataElementPrototype().getShortName();
                String dataName = portName + "_" + dataShortName + "_data";
                
                // Record types are passed by address, others by value.
                boolean address = false;
                Datatype type = dataElement.getDataElementPrototype().getType();
                
                if ( type instanceof RecordType) {
                    
                    address = true;
                }
                
                String typeName = type.getShortName();
                
                ConstantDescription cd = getDataInitValue(runnableDescription, dataElement);
                boolean iq = Boolean.TRUE.equals(dataElement.getDataElementPrototype().getIsQueued());
                if ( !iq) {
                    IWriterDescription id = runnableDescription.createIWriterDescription();
                    id.setPort(portName);
                    id.setDataElemProto(dataShortName);
                    id.setArgumentDescription( typeName, dataName, cd, address );
                    // The runnable name comes from the access's own runnable entity.
                    id.setRunnableShortName(dwa.getRunnableEntity().getShortName());
                }
            }
        }
    }
    
    /**
     * Adds an implicit reader for each unqueued read element. An access to a queued element adds
     * no description and is reported on the error stream instead.
     */
    private void dataReadAccessAnalysis( RunnableDescription runnableDescription, EList<DataReadAccess> dataReadAccess ) {
        
        for (DataReadAccess dra : dataReadAccess) {
            
            DataReadAccessDataElement dataElement = dra.getDataElement();
            if (dataElement != null && dataElement.getRPortPrototype() != null && dataElement.getDataElementPrototype() != null) {
                String portName = dataElement.getRPortPrototype().getShortName();
                String dataShortName = dataElement.getDataElementPrototype().getShortName();
                String dataName = portName + "_" + dataShortName + "_data";
                
                String typeName = dataElement.getDataElementPrototype().getType().getShortName();
                ConstantDescription cd = getDataInitValue(runnableDescription, dataElement);
                // Array types need a pointer, and the same flag is passed for both flag arguments
                // of the reader description.
                boolean needPointerCreation = false;
                if ( dataElement.getDataElementPrototype().getType() instanceof ArrayType) {
                    needPointerCreation = true;
                }
                boolean iq = Boolean.TRUE.equals(dataElement.getDataElementPrototype().getIsQueued());
                if (!iq) {
                    IReaderDescription id = runnableDescription.createIReaderDescription();
                    id.setPort(portName);
                    id.setDataElemProto(dataShortName);
                
                    id.setArgumentDescription( typeName, dataName, cd, needPointerCreation, needPointerCreation );
                    id.setRunnableShortName(dra.getRunnableEntity().getShortName());
                } else {
                    SystemUtil.err.println("The DataReadAccess \"" + dra.getShortName() + "\" is referencing the following DataElementPrototype \"" + dataShortName +"\" which is queued." );
                    SystemUtil.err.println("You can find this error by validating your AUTOSAR model.");
                }
            }
        }
    }
    
    /**
     * Adds one writer description per inter-runnable variable the runnable writes; an IMPLICIT
     * communication approach gives an implicit writer, any other value an explicit one.
     */
    private void writtenIrvAnalysis( RunnableEntity runnable, RunnableDescription runnableDescription, EList<InterRunnableVariable> writtenVariables ) {
        
        for (InterRunnableVariable irv : writtenVariables) {
        
            String irvShortName = irv.getShortName();
            // Variable data names are the short name plus "_irv", e.g. "Counter_irv", and carry no
            // initial value.
            String dataName = irvShortName + "_irv";
            String typeShortName = irv.getType().getShortName();
            CommunicationApproachType communicationApproach = irv.getCommunicationApproach();
            CommunicationDescription cd = null;
            // The approach is compared through its string form, so only the exact text IMPLICIT
            // selects the implicit kind.
            if ( "IMPLICIT".equals(communicationApproach.toString())) {
            
                cd = runnableDescription.createIWriterIrvDescription();
                ((IWriterIrvDescription) cd).setArgumentDescription( typeShortName, dataName, null, false );
            } else {
            
                cd = runnableDescription.createWriterIrvDescription();
                ((WriterIrvDescription) cd).setArgumentDescription( typeShortName, dataName, null, false );
            }
            cd.setRunnableShortName(runnable.getShortName());
            cd.setIrvName(irvShortName);
        }
    }
    
    /**
     * Mirror of writtenIrvAnalysis for the variables the runnable reads: IMPLICIT gives an
     * implicit reader, anything else an explicit reader.
     */
    private void readIrvAnalysis( RunnableEntity runnable, RunnableDescription runnableDescription, EList<InterRunnableVariable> readVariables ) {
        
        for (InterRunnableVariable irv : readVariables) {
        
            String irvShortName = irv.getShortName();
            String dataName = irvShortName + "_irv";
            String typeShortName = irv.getType().getShortName();
            CommunicationApproachType communicationApproach = irv.getCommunicationApproach();
            CommunicationDescription cd = null;
            if ( "IMPLICIT".equals(communicationApproach.toString())) {
            
                cd = runnableDescription.createIReaderIrvDescription();
                ((IReaderIrvDescription) cd).setArgumentDescription( typeShortName, dataName, null, false );
            } else {
            
                cd = runnableDescription.createReaderIrvDescription();
                ((ReaderIrvDescription) cd).setArgumentDescription( typeShortName, dataName, null, false );
            }
            cd.setRunnableShortName(runnable.getShortName());
            cd.setIrvName(irvShortName);
        }
    }
    
    /**
     * Adds one client call description per operation referenced by each server call point, marked
     * asynchronous when the call point is asynchronous.
     */
    private void serverCallPointsAnalysis( RunnableEntity runnable, RunnableDescription runnableDescription, EList<ServerCallPoint> serverCallPoints ) {
        
        for (ServerCallPoint scp : serverCallPoints) {
        
            boolean isAsync = false;
            if (scp instanceof AsynchronousServerCallPoint) {
            
                isAsync = true;
            }
            for (ServerCallPointOperation op : scp.getOperations()) {
            
                // Operations whose port or prototype is missing or still an unresolved proxy are
                // skipped, so names are only read from resolved objects.
                if (op.getRPortPrototype() != null && !op.getRPortPrototype().eIsProxy() && op.getOperationPrototype() != null && !op.getOperationPrototype().eIsProxy()) {
            
                    String portName = op.getRPortPrototype().getShortName();
                    OperationPrototype opProto = op.getOperationPrototype();
                    String opName = opProto.getShortName();
                    ClientCallDescription cccd = runnableDescription.createClientCallDescription(isAsync);
                    cccd.setPort(portName);
                    cccd.setOperationName(opName);
                    for (ArgumentPrototype arg : opProto.getArguments()) {
                    
                        boolean address = false;
                        // OUT and INOUT arguments are passed by address; all others by value.
                        if ( "OUT".equals(arg.getDirection().toString()) || "INOUT".equals(arg.getDirection().toString())) {
                        
                            address = true;
                        }
                        String argShortName = arg.getShortName();
                        // Argument names use the operation name, not the port: operation "Get"
                        // with argument "val" gives "Get_val_data".
                        String argName = opName + "_" + argShortName + "_data";
                        String argType = arg.getType().getShortName();
                    
                        cccd.setArgumentDescription( argType, argName, null, address );
                    }
                }
            }
        }
    }
    
    /**
     * Adds one exclusive area description per area the runnable can enter, named after the area.
     */
    private void usesExclusiveAreasAnalysis( RunnableDescription rd, EList<ExclusiveArea> usesExclusiveAreas ) {
        
        for (ExclusiveArea ea : usesExclusiveAreas) {
        
            String eaShortName = ea.getShortName();
            rd.createExclusiveAreaDescription(eaShortName);
        }
    }
    
    /**
     * Adds a mode switch description for each mode switch point. A missing mode group, prototype,
     * port, group type or initial mode throws a NullPointerException, which is caught so that
     * point is logged as invalid and the next one is processed.
     */
    private void modeSwitchPointsAnalysis( RunnableDescription rd, EList<ModeSwitchPoint> modeSwitchPoints ) {
        
        for (ModeSwitchPoint msp : modeSwitchPoints) {
            try
            {
        
                ModeSwitchPointModeGroup md = msp.getModeGroup();
                ModeDeclarationGroupPrototype mdgp = md.getModeDeclarationGroupPrototype();
                String mdshortName = mdgp.getShortName();
                String portShortName = md.getPPortPrototype().getShortName();
                ModeDeclarationGroup mdg = mdgp.getType();
                String mdgShortName = mdg.getShortName();
                // The switch data name follows port_group_switch, e.g. "ModePort_Power_switch".
                String dataName = portShortName + "_" + mdshortName + "_switch";
            
                ModeDescription msd = rd.createModeSwitchDescription(mdshortName);
                msd.setPort(portShortName);
                ConstantDescription initValue = getDataInitValue(rd, mdg);
                // The type name is the group type prefixed with "Rte_ModeType_", and the initial
                // value is the group's initial mode constant.
                msd.setArgumentDescription( "Rte_ModeType_" + mdgShortName, dataName, initValue );
            } catch (NullPointerException e)
            {
                PlatformLogUtil.logAsError(Activator.getInstance(), "Mode Switch point "+msp.getShortName()+" is not valid");
            }
        }
    }  
    
    /**
     * Adds a mode description for every mode group of every sender-receiver interface on the
     * component's ports, whichever runnable is being described.
     */
    private void modesAnalysis( AtomicSoftwareComponentType atomicSoftwareComponentType, RunnableDescription rd, EList<ModeSwitchPoint> modeSwitchPoints ) {
        
        for (PortPrototype pp : atomicSoftwareComponentType.getPorts()) {
        
            PortInterface pi = null;
            // Any port that is not a provided port is handled as a required port.
            if (pp instanceof PPortPrototype) {
            
                PPortPrototype ppp = (PPortPrototype)pp;
                pi = ppp.getProvidedInterface();
            } else {
            
                RPortPrototype rpp = (RPortPrototype)pp;
                pi = rpp.getRequiredInterface();
            }
            
            if (pi instanceof SenderReceiverInterface) {
            
                SenderReceiverInterface sri = (SenderReceiverInterface)pi;
                for ( ModeDeclarationGroupPrototype mdgp : sri.getModeGroups() ) {
            
                    String mdshortName = mdgp.getShortName();
                    String portShortName = pp.getShortName();
                    ModeDeclarationGroup mdg = mdgp.getType();
                    // A group type that is missing or an unresolved proxy is logged and skipped.
                    if (mdg != null && !mdg.eIsProxy())
                    {
                        String mdgShortName = mdg.getShortName();
                        // Mode data names follow port_group_mode, with no initial value.
                        String dataName = portShortName + "_" + mdshortName + "_mode";
                        ModeDescription msd = rd.createModeDescription(mdshortName);
                        msd.setPort(portShortName);
                        msd.setArgumentDescription( "Rte_ModeType_" + mdgShortName, dataName, null );
                    }
                    else
                    {
                        PlatformLogUtil.logAsError(Activator.getInstance(), "Mode Declaration Group Prototype "+mdgp.getShortName()+" is not valid");
                    }
                }
            }
        }
    }
    
    /**
     * Returns the initial value from the first unqueued receiver com spec of the port that names
     * this element and has a value; null when no com spec matches.
     */
    private ConstantDescription getDataInitValue( RunnableDescription runnableDescription, DataReceivePointDataElement dataElement ) {
        for (RPortComSpec rPortComSpec : dataElement.getRPortPrototype().getRequiredComSpecs() ) {
            if (rPortComSpec instanceof UnqueuedReceiverComSpec) {
                UnqueuedReceiverComSpec urcs = (UnqueuedReceiverComSpec) rPortComSpec;
                ValueSpecification initValue = urcs.getInitValue();
                if (dataElement.getDataElementPrototype().equals(urcs.getDataElement()) && initValue != null) {
                    return valueSpecificationAnalysis(runnableDescription, null, initValue);
                }
            }
        }
        return null;
    }
    /**
     * Sender counterpart: searches the provided com specs for an unqueued sender spec of this
     * element with a non-null initial value.
     */
    private ConstantDescription getDataInitValue( RunnableDescription runnableDescription, DataSendPointDataElement dataElement ) {
        
        for (PPortComSpec rPortComSpec : dataElement.getPPortPrototype().getProvidedComSpecs() ) {
        
            if (rPortComSpec instanceof UnqueuedSenderComSpec) {
            
                UnqueuedSenderComSpec urcs = (UnqueuedSenderComSpec)rPortComSpec;
                ValueSpecification initValue = urcs.getInitValue();
                if (dataElement.getDataElementPrototype().equals(urcs.getDataElement()) && initValue != null) {
            
                    return valueSpecificationAnalysis(runnableDescription,null,initValue) ;
                }
            }
        }
        return null;
    }
    
    /**
     * Same lookup as for send points, on the provided com specs of the written element's port.
     */
    private ConstantDescription getDataInitValue( RunnableDescription runnableDescription, DataWriteAccessDataElement dataElement ) {
        
        for (PPortComSpec portComSpec : dataElement.getPPortPrototype().getProvidedComSpecs() ) {
        
            if (portComSpec instanceof UnqueuedSenderComSpec) {
            
                UnqueuedSenderComSpec uscs = (UnqueuedSenderComSpec)portComSpec;
                ValueSpecification initValue = uscs.getInitValue();
                if (dataElement.getDataElementPrototype().equals(uscs.getDataElement()) && initValue != null) {
            
                    return valueSpecificationAnalysis(runnableDescription, null, initValue) ;
                }
            }
        }
        return null;
    }
    
    /**
     * Same lookup as for receive points, on the required com specs of the read element's port.
     */
    private ConstantDescription getDataInitValue( RunnableDescription runnableDescription, DataReadAccessDataElement dataElement ) {
        for (RPortComSpec rPortComSpec : dataElement.getRPortPrototype().getRequiredComSpecs() ) {
            if (rPortComSpec instanceof UnqueuedReceiverComSpec) {
                UnqueuedReceiverComSpec urcs = (UnqueuedReceiverComSpec) rPortComSpec;
                ValueSpecification initValue = urcs.getInitValue();
                if (dataElement.getDataElementPrototype().equals(urcs.getDataElement()) && initValue != null) {
                    return valueSpecificationAnalysis(runnableDescription, null, initValue);
                }
            }
        }
        return null;
    }
    
    /**
     * Builds the initial mode constant; group "Power" with initial mode "OFF" gives
     * "RTE_MODE_Power_OFF". A missing initial mode throws here, which modeSwitchPointsAnalysis
     * catches.
     */
    private ConstantDescription getDataInitValue( RunnableDescription rd, ModeDeclarationGroup mdg ) {
        ModeDeclaration initialMode = mdg.getInitialMode();
        String initShortName = "RTE_MODE_" + mdg.getShortName() + "_" + initialMode.getShortName();
        
        return rd.createConstantDescription( null, initShortName );
    }
    
    /**
     * Converts a value specification into a tree of constant descriptions under cd (null for a
     * root). A literal gives a node named after it with one child holding its value text; records
     * and arrays give a node whose children are built recursively from their elements.
     */
    private ConstantDescription valueSpecificationAnalysis( RunnableDescription rd, ConstantDescription cd, ValueSpecification initValue ) {
        ConstantDescription cst = null;
        try
        {
            if (initValue instanceof IntegerLiteral) {
                cst = rd.createConstantDescription(cd, initValue.getShortName());
                // For example, an integer literal "Init" of value 5 becomes the node "Init" with
                // the child "5".
                rd.createConstantDescription( cst, ((IntegerLiteral) initValue).getValue().toString() );
            } else if (initValue instanceof BooleanLiteral) {
                cst = rd.createConstantDescription(cd, initValue.getShortName());
                // Boolean values are uppercased, so true becomes "TRUE".
                rd.createConstantDescription( cst, ((BooleanLiteral) initValue).getValue().toString().toUpperCase() );
            } else if (initValue instanceof CharLiteral) {
                cst = rd.createConstantDescription(cd, initValue.getShortName());
                rd.createConstantDescription( cst, ((CharLiteral) initValue).getValue().toString() );
            } else if (initValue instanceof RealLiteral) {
                cst = rd.createConstantDescription(cd, initValue.getShortName());
                rd.createConstantDescription( cst, ((RealLiteral) initValue).getValue().toString() );
            } else if (initValue instanceof StringLiteral) {
                cst = rd.createConstantDescription(cd, initValue.getShortName());
                rd.createConstantDescription( cst, ((StringLiteral) initValue).getValue().toString() );
            } else if (initValue instanceof RecordSpecification) {
                cst = rd.createConstantDescription(cd, initValue.getShortName());
                for (ValueSpecification vs : ((RecordSpecification) initValue).getElements()) {
                    valueSpecificationAnalysis( rd, cst, vs );
                }
            } else if (initValue instanceof ArraySpecification) {
                // Array elements become children of the array node in list order, just as record
                // elements do above.
                cst = rd.createConstantDescription(cd, initValue.getShortName());
                for (ValueSpecification vs : ((ArraySpecification) initValue).getElements()) {
                    valueSpecificationAnalysis( rd, cst, vs );
                }
            }
        } catch (NullPointerException e){
            // On a NullPointerException the node created so far, if any, is still returned; kinds
            // other than those listed return null.
            PlatformLogUtil.logAsError(Activator.getInstance(), "Constant \""+initValue.getShortName()+"\" is not valid");
        }
        return cst;
    }  
    
    /**
     * For each runnable, prints its C file from the bundled template, links that file into Src_C,
     * records it in the implementation and either opens the link or queues it.
     */
    private void createSources(ModelDescription modelDescription,
            SwcImplementation implementation,  Map<RunnableEntity, CCodeDescription> runnable2CCodeLocationMap,
            IProgressMonitor monitor) {

        try {
            monitor.beginTask("", 3 /* monitor createSources */);
            
            monitor.subTask("creating sources");
            /**
             * Si le dossier n'existe pas, il est créé
             */
            IFolder folder = project.getFolder("Src_C");
            if (!folder.exists())
            {
                try
                {
                    folder.create(true, true, monitor);
                }
                catch (CoreException e)
                {
                    e.printStackTrace();
                }
            }

            /** Creating a link for each runnable */
            for (RunnableEntity re : runnable2CCodeLocationMap.keySet()) {

                CCodeDescription codeDescription = runnable2CCodeLocationMap.get(re);
                RunnableDescription rd = codeDescription.getRunnableDescription();
                // The file path comes from the CCodeDescription, and the link made below points to
                // this file.
                String fileName = codeDescription.sourceFolder + "/" + codeDescription.filename;
                try {
                    
                    String implementationName = ModelAnalysis.eINSTANCE.getFullyQualifiedName(implementation);
                    /** Printing C code template for the runnable */
                    CCodeFilePrinter templatePrinter = new CCodeFilePrinter(fileName, rd, implementationName, project.getName());
                    // The template is read from the plugin bundle; the printer fills it from the
                    // runnable description set during analysis.
                    templatePrinter.readTemplate(Activator.getInstance().getBundle(), "/templates/ccodeFileTemplate.c");
                    templatePrinter.printTemplate();
                    templatePrinter.close();

                } catch (FileNotFoundException e) {
                    // A failed print is logged, and the link and model entry below are still
                    // created for the path.
                    e.printStackTrace();
                    PlatformLogUtil.logAsError(Activator.getInstance(), e);
                } catch (IOException e) {
                    e.printStackTrace();
                    PlatformLogUtil.logAsError(Activator.getInstance(), e);
                }

                
                // Creates a workspace link in Src_C to the file just printed.
                IFile link = FileManagement.eINSTANCE.createLink(folder, new File(fileName), new SubProgressMonitor(monitor, 1));
                // Records the link in the implementation's code descriptor, tied to this runnable.
                updateImplementationAndRunnableEntity(re, link, implementation, new SubProgressMonitor(monitor, 1));
                /** update open status */
                if (openFiles) {
                  FileManagement.eINSTANCE.doOpenFile( link, new SubProgressMonitor(monitor, 1));
                } else {
                    monitor.worked(1);
                    filesToOpen.add(link);
                }
                
            }
            
        } finally {
            monitor.done();
        }
    }
    
    /**
     * Runs the RTE generator for the implementation's component into a folder under Src_C,
     * refreshes the project so the generated files appear in the workspace, and returns that
     * folder.
     */
    private IContainer rteContractPhaseGeneration( SwcImplementation implementation , IProgressMonitor monitor) {
        
        try {
            monitor.beginTask("", 3 /* monitor  rteContractPhaseGeneration */);
            
            monitor.subTask("rteContractPhaseGeneration");
            /** RTE Contract Phase Generation for implementation */
            String fqn = ModelAnalysis.eINSTANCE.getFullyQualifiedName(implementation);
            // The folder path is "/Src_C" followed directly by the implementation's fully
            // qualified name.
            String folderPath = "/Src_C"+fqn;
            IContainer folder = FileManagement.getFolder(project, folderPath, new SubProgressMonitor(monitor, 1));
            
            // The generator writes to the folder's file system location, which is why the refresh
            // below is needed before the workspace sees the output.
            RteGenerator gen = new RteGenerator(folder.getLocation().toPortableString(), false, implementation.getBehavior().getComponent() );
            gen.generate( new SubProgressMonitor(monitor, 1));
            
            try
            {
                // Refresh failures are printed and ignored; the folder is returned either way.
                project.refreshLocal(IResource.DEPTH_INFINITE, new SubProgressMonitor(monitor, 1));
            }
            catch (CoreException e)
            {
                e.printStackTrace();
            }
            
            return folder;
        } finally {
            monitor.done();
        }
    }
    
    /**
     * Adds an Xfile for the link to the implementation's first code descriptor, creating a source
     * code descriptor when there is none. The change goes through SystemUtil.runOperation on the
     * project's editing domain.
     */
    private void updateImplementationAndRunnableEntity( final RunnableEntity runnableEntity, final IFile localFile, final SwcImplementation implementation, IProgressMonitor monitor ) {
    
        IEditingDomainWorkspaceMapping defaultMapping =
            EditingDomainWorkspaceMappingRegistry.getInstance().
                getDefaultMapping();
            SystemUtil.eINSTANCE.runOperation(defaultMapping.getEditingDomain(project),
                "Implementation Updating", new Runnable(){
                
                public void run() {
                    EList<Code> codes = implementation.getCodeDescriptors();
                    Code code = null;
                    // Without a code descriptor, a new one of type SRC named after the
                    // implementation is created and added; otherwise the first existing one is
                    // used and any others are left as they are.
                    if (codes.isEmpty()) {
                        code = Autosar3xFactory.eINSTANCE.createCode();
                        code.setShortName(implementation.getShortName());
                        code.setType(CodeTypeEnum.SRC);
                        code.setImplementation(implementation);
                        codes.add(code);
                        } else {
                        code = codes.get(0);
                    }
                    
                    EList<Xfile> xfiles = code.getXfiles();
                
                    boolean fileAlreadyExist = false;
                    // Entries are matched by file name only, so a file with the same name in
                    // another folder counts as already listed and is not added.
                    for (Xfile xfile : xfiles) {
                    
                        String xfileName = xfile.getShortName();
                        if (localFile.getName().equals(xfileName)) {
                        
                            /** The file already exists */
                            fileAlreadyExist = true;
                            break;
                        }
                    }
                    
                    if (!fileAlreadyExist) {
                    
                        /** Creating the Url of the xfile with the path relative to the project (using slashes) */
                        Url url = Autosar3xFactory.eINSTANCE.createUrl();
                        // The URL stores the project-relative path as a URI, with slashes as
                        // separators.
                        url.setValue( URIUtil.toURI( localFile.getProjectRelativePath() ));
                        
                        /** Creating the Xfile reference named after the local file */
                        Xfile xfile = Autosar3xFactory.eINSTANCE.createXfile();
                        xfile.setShortName(localFile.getName()); //Shortname of the Xfile
                        xfile.setUrl( url );
                        
                        xfiles.add( xfile );
                        
                        ReferenceValue ref = Autosar3xFactory.eINSTANCE.createReferenceValue();
                        ref.setValue( runnableEntity );
                        // The runnable is attached under a fixed extension key as a reference
                        // value, linking the file entry back to its runnable.
                        xfile.getExtensions().put("com.geensys.ab.asim.RunnableEntityRef", ref);
                        
                    }
                }
            } , monitor);
    }
    
    /**
     * Collects the include paths for the implementation and passes them to the project's
     * configuration in one call: header source folders, two OS folders from the plugin bundle,
     * Src_C and the RTE output folder.
     */
    private void addIncludePaths( IContainer folder, Map<RunnableEntity, CCodeDescription> runnable2CCodeLocationMap, IProgressMonitor monitor ) {
        try {
            monitor.beginTask("", 1);
            monitor.subTask("adding include paths");
            /** Gathering include path of the swc */
            Set<String> includePaths = new HashSet<String>();
            for (CCodeDescription cc:runnable2CCodeLocationMap.values()) {
            
                String sourceFolder = cc.sourceFolder;
                sourceFolder = FileManagement.eINSTANCE.converToPortablePath(sourceFolder );
                // Only folders of descriptions whose filename ends in ".h" become include paths;
                // ".c" targets add nothing.
                if (cc.filename.endsWith(".h")) {
                
                    includePaths.add(sourceFolder);
                }
            }
            
            String compilerInclude;
            String stdTypesInclude;
            String src_cInclude;
            try {
                Bundle bundle = Activator.getInstance().getBundle();
                // Both OS include folders are resolved inside the plugin bundle through a file URL
                // of its root entry.
                compilerInclude  = FileLocator.toFileURL( bundle.getEntry("/")).getFile() + "autosar30/Basic_Softwares/System_Services/Os/os/";
                stdTypesInclude = FileLocator.toFileURL( bundle.getEntry("/")).getFile() + "autosar30/Basic_Softwares/System_Services/Os/os_machine/exe-libpcl/";
                src_cInclude = project.getFolder("Src_C").getLocation().toString();
                // File URL paths on Windows start with a slash before the drive, as in "/C:/x/";
                // the slash is stripped to give "C:/x/".
                if (compilerInclude.matches("/[A-Za-z]:.*")) compilerInclude = compilerInclude.substring(1);
                if (stdTypesInclude.matches("/[A-Za-z]:.*")) stdTypesInclude = stdTypesInclude.substring(1);
                includePaths.add( compilerInclude );
                includePaths.add( stdTypesInclude );
                includePaths.add( src_cInclude );
            } catch (IOException e) {
                e.printStackTrace();
                PlatformLogUtil.logAsError(Activator.getInstance(), e);
            }
            includePaths.add(folder.getLocation().toPortableString()); //Adding the folder containing implementation header file.

            // Hands the complete set to the project configuration using this method's monitor.
            ProjectManagement.eINSTANCE.updateConfigsForCompletion(project, includePaths, monitor);
        } finally {
            monitor.done();
        }
    }
    
}
