/*
 * Keeps a software component implementation's code descriptor in step with a map from runnable
 * entities to lists of C file paths, as an Eclipse workspace job. The job first configures the
 * project, then deletes Xfile entries (and their project files) that no mapped list names any
 * more, and links the listed files not yet present into the Src_C folder with Xfile entries that
 * record their runnable. It then runs the RTE generator into a folder derived from the
 * implementation's qualified name, registers header directories as include paths, and rewrites
 * Src_C/Appl_Compiler_Cfg.h while keeping its existing content. All steps share the project,
 * implementation and map set by the constructor, and generate runs them in a fixed order.
 */
package core.autosar30.cCodeFileConfiguration;

import autosar3x.commonstructure.implementation.Code;
import autosar3x.commonstructure.implementation.CodeTypeEnum;
import autosar3x.ecucdescription.ReferenceValue;
import autosar3x.genericstructure.commonpatterns.inlinetextmodel.inlines.Url;
import autosar3x.genericstructure.commonpatterns.inlinetextmodel.inlines.Xfile;
import autosar3x.swcomponent.swcimplementation.SwcImplementation;
import autosar3x.swcomponent.swcinternalbehavior.RunnableEntity;
import autosar3x.util.Autosar3xFactory;
import autosar3x.util.Autosar3xReleaseDescriptor;

import com.geensys.ab.asim.Activator;
import com.geensys.ab.common.PlatformLogUtil;
import com.geensys.ab.compatibility.EditingDomainWorkspaceMappingRegistry;
import com.geensys.ab.compatibility.IEditingDomainWorkspaceMapping;
import com.geensys.ab.rtegen30.generator.RteGenerator;

import core.common.autosar2cdtProjectConversion.Autosar2cdtProjectManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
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
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.EList;

import util.autosar30.ModelAnalysis;
import util.common.FileManagement;
import util.common.ProjectManagement;
import util.common.SystemUtil;

/**
 * This class link the selected files to the implementations
 * Class implemented with a Workspace Job
 */

public class CCodeFileLinkManager extends WorkspaceJob {

  /**
   * Project that receives the linked files, the generated RTE and the header, and that is
   * refreshed when the job ends.
   */
  private IProject project;
  /**
   * Implementation whose first code descriptor holds the Xfile entries kept in step with the map.
   */
  private SwcImplementation implementation;
  /**
   * Desired state: for each runnable entity, absolute paths of its files. Xfiles of a mapped
   * runnable that appear in no list are removed, and listed files whose name is not yet present
   * are linked.
   */
  private Map<RunnableEntity, CCodeDescription> runnable2CCodeLocationMap;

  /**
   * Only stores the references; the map is not copied, so changes the caller makes to it before
   * the job runs are seen by the job.
   */
  public CCodeFileLinkManager(IProject project,
      SwcImplementation implementation,
      Map<RunnableEntity, CCodeDescription> runnable2CCodeLocationMap) {
    super("Implementation management");
    this.project = project;
    this.runnable2CCodeLocationMap = runnable2CCodeLocationMap;
    this.implementation = implementation;
  }

  @Override
  public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
    // Three units of work: the RTE generation and the header generation each consume one through a
    // SubProgressMonitor.
    monitor.beginTask("Implementation management", 3);
    IStatus status = generate(monitor);
    // A non-OK status from generate is reported as CANCEL_STATUS rather than passed on; both paths
    // close the monitor first.
    if (!status.isOK()) {
      monitor.done();
      return Status.CANCEL_STATUS;
    } else {
      monitor.done();
      return status;
    }
  }

  /**
   * Errors inside the steps are printed or logged and do not stop the later steps, so the method
   * reaches OK_STATUS unless an unchecked exception escapes.
   */
  public IStatus generate(IProgressMonitor monitor) {
    SystemUtil.out
        .println("\n***** ASim - Link/Update implementation "
            + implementation.getShortName() + " for project "
            + project.getName() + " *****\n");
    // 1 - First Configuration management
    Autosar2cdtProjectManager confJob = new Autosar2cdtProjectManager(project,
        "CygwinToolchain", Autosar3xReleaseDescriptor.INSTANCE);
    // Project configuration runs first with the toolchain id "CygwinToolchain" and the AUTOSAR 3.x
    // release descriptor.
    confJob.generate(monitor);

    // 2 - delete removed files from implementation and link
    removeFilesFromImplementationAndLink(monitor);

    // 3 - update implementation and runnable entity
    updateImplementationAndRunnableEntity(monitor);

    // 4 - rte generation
    IContainer folder = rteContractPhaseGeneration(monitor);
    // Must follow RTE generation, because the generation folder it returns is added as an include
    // path.
    addIncludePaths(folder, monitor);
    
    // 5 - Generating Appl_Compiler_Cfg.h
    generateAppl_compiler_config_h(implementation, new SubProgressMonitor(monitor, 1));

    // Update project
    try {
      // Infinite depth so that files written or deleted in the earlier steps become visible in the
      // workspace; a failure here is only printed.
      project.refreshLocal(IResource.DEPTH_INFINITE, monitor);
    } catch (CoreException e) {
      e.printStackTrace();
    }

    return Status.OK_STATUS;
  }

  /**
   * Execution of {@link RteGenerator} for a implementation
   * 
   * @param monitor
   * @return Source Folder used for generation
   */
  private IContainer rteContractPhaseGeneration(IProgressMonitor monitor) {
    // The folder path is the qualified name appended directly to "/Src_C", with no separator added
    // here, so each implementation gets its own generation folder.
    String fqn = ModelAnalysis.eINSTANCE.getFullyQualifiedName(implementation);

    // 1st step: Use or create a SrcFolder where to put the generation
    String folderPath = "/Src_C" + fqn;
    IContainer folder = FileManagement.getFolder(project, folderPath, monitor);

    // 2nd step: generate rte
    RteGenerator gen = new RteGenerator(folder.getLocation().toPortableString(),
        false, implementation.getBehavior().getComponent());
    gen.generate(new SubProgressMonitor(monitor, 1));

    return folder;
  }

  /**
   * Remove old files from impl base on previous file and removed link
   * 
   * @param monitor
   */
  private void removeFilesFromImplementationAndLink(IProgressMonitor monitor) {
    EList<Code> codeList = implementation.getCodeDescriptors();
    if (codeList != null && !codeList.isEmpty()) {
      // Only the first code descriptor is examined; any further descriptors are left unchanged.
      final Code code = codeList.get(0);
      EList<Xfile> xfiles = code.getXfiles();
      // remove deleted files
      final List<Xfile> removedXfiles = new ArrayList<Xfile>();
      for (Xfile xfile : xfiles) {
        // get file link
        RunnableEntity xRunnableEntity = ModelAnalysis.eINSTANCE
            .getRunnableEntity(xfile);
        // Xfiles whose runnable is not a key of the map are skipped, so files of runnables outside
        // this update survive.
        if (runnable2CCodeLocationMap.containsKey(xRunnableEntity)) {
          // The URL holds a project-relative path, as written by
          // updateImplementationAndRunnableEntity, so it is resolved against the project.
          IFile file = project.getFile(xfile.getUrl().getValue().getPath());
          // is file still in link
          String mainFileLocation = file.getLocation().toString();
          boolean fileExist = false;
          for (RunnableEntity re : runnable2CCodeLocationMap.keySet()) {
            CCodeDescription cd = runnable2CCodeLocationMap.get(re);
            for (String filePath : cd.filePathList) {
              if (filePath.equals(mainFileLocation)) {
                fileExist = true;
                // Leaves only the inner loop; the outer loop keeps scanning, which cannot reset a
                // found match.
                break;
              }
            }
          }
          // remove file if unused
          if (!fileExist) {
            removedXfiles.add(xfile);
            try {
              // Deleting a linked resource removes the link, not the target file. A failed delete
              // is only printed, and the Xfile is still removed from the model.
              file.delete(true, monitor);
            } catch (CoreException e) {
              e.printStackTrace();
            }
          }
        }
      }
      // remove link in implementation
      final List<Xfile> removedXfilesfinal = new ArrayList<Xfile>(removedXfiles);
      IEditingDomainWorkspaceMapping defaultMapping = EditingDomainWorkspaceMappingRegistry
          .getInstance().getDefaultMapping();
      // The Xfiles are removed after the loop, inside an operation on the project's editing
      // domain, so the list being iterated above is never modified during iteration.
      SystemUtil.eINSTANCE.runOperation(
          defaultMapping.getEditingDomain(project),
          "Implementation Updating", new Runnable() {
            public void run() {
              code.getXfiles().removeAll(removedXfilesfinal);
            }
          }, monitor);
    }
  }

  /**
   * Update implementation and runnable entity with links
   * 
   * @param monitor
   */
  private void updateImplementationAndRunnableEntity(IProgressMonitor monitor) {
    // create Src_C folder if doesn't exist
    final IFolder folder = project.getFolder("Src_C");
    if (!folder.exists()) {
      try {
        folder.create(true, true, monitor);
      } catch (CoreException e) {
        e.printStackTrace();
      }
    }
    // One editing operation per file path. Each looks up the code descriptor anew, so a descriptor
    // created for the first file is reused for the next ones.
    for (final RunnableEntity re : runnable2CCodeLocationMap.keySet()) {
      CCodeDescription cd = runnable2CCodeLocationMap.get(re);
      for (final String filePath : cd.filePathList) {
        IEditingDomainWorkspaceMapping defaultMapping = EditingDomainWorkspaceMappingRegistry
            .getInstance().getDefaultMapping();
        SystemUtil.eINSTANCE.runOperation(
            defaultMapping.getEditingDomain(project),
            "Implementation Updating", new Runnable() {
              public void run() {
                File file = new File(filePath);
                // 1st search code desc for implementation
                EList<Code> codeList = implementation.getCodeDescriptors();
                Code code = null;
                // With no descriptor, a new SRC-type Code named after the implementation is
                // created and added, and becomes the first descriptor.
                if (codeList == null || codeList.isEmpty()) {
                  // no code descr, add one
                  code = Autosar3xFactory.eINSTANCE.createCode();
                  code.setShortName(implementation.getShortName());
                  code.setType(CodeTypeEnum.SRC);
                  codeList.add(code);
                } else {
                  code = codeList.get(0);
                }
                // 2nd check code link if already exist
                EList<Xfile> xfiles = code.getXfiles();
                // Duplicates are detected by simple file name only, across all runnables. A second
                // path such as "b/util.c" is skipped when "a/util.c" is already listed.
                boolean fileAlreadyExist = false;
                for (Xfile xfile : xfiles) {
                  String xfileName = xfile.getShortName();
                  if (file.getName().equals(xfileName)) {
                    fileAlreadyExist = true;
                    break;
                  }
                }
                if (!fileAlreadyExist) {
                  try {
                    // add code link
                    IFile localFile = FileManagement.eINSTANCE.createLink(
                        folder, file, monitor);
                    Url url = Autosar3xFactory.eINSTANCE.createUrl();
                    url.setValue(URIUtil.toURI(localFile
                        .getProjectRelativePath()));
                    Xfile xfile = Autosar3xFactory.eINSTANCE.createXfile();
                    xfile.setShortName(file.getName());
                    xfile.setUrl(url);
                    // add extension
                    ReferenceValue ref = Autosar3xFactory.eINSTANCE
                        .createReferenceValue();
                    // The owning runnable is stored as an extension entry on the Xfile, keyed by
                    // the RunnableEntityRef string.
                    ref.setValue(re);
                    xfile
                        .getExtensions()
                        .put(
                            "com.geensys.ab.asim.RunnableEntityRef",
                            ref);
                    xfiles.add(xfile);
                  } catch (Exception e) {
                    e.printStackTrace();
                    PlatformLogUtil.logAsError(Activator.getInstance(), e);
                  }
                }
              }
            }, monitor);
      }
    }
  }

  /**
   * Class of all information of CCode
   */
  public static class CCodeDescription {
    /**
     * Absolute filesystem paths, compared verbatim with link locations during removal and scanned
     * for a ".h" suffix for include paths.
     */
    public List<String> filePathList = new ArrayList<String>();
  }

  /**
   * Builds the header in an anonymous object whose fields hold the state of one go() call.
   * Existing lines between the guard define and the guard #endif are kept, their #define names are
   * collected, and the component's block is added only when NAME_CODE is not yet defined, so
   * repeated runs add it once per component. The file is always Src_C/Appl_Compiler_Cfg.h,
   * independent of the implementation's generation folder; the impl parameter supplies the
   * component name.
   */
  protected void generateAppl_compiler_config_h (SwcImplementation impl, final IProgressMonitor monitor) {
    new Object() {
      final String          NAME;
      final IFile           file;
      final StringBuilder   sb;
      final List<String>    origCode;
      final Map<String,String> subst;
      final Set<String>     alreadyDefined;
      // Set when the existing header could not be read, so it is left as it is.
      boolean               readFailed;
      {
        NAME            = "Appl_Compiler_Cfg.h";
        file            = project.getFolder("Src_C").getFile(NAME);
        sb              = new StringBuilder ();
        origCode        = new ArrayList<String> ();
        // Maps placeholder tokens to replacements; prints uses each key as a regular expression
        // and each value as a replacement string.
        subst           = new HashMap<String,String> (1);
        alreadyDefined  = new HashSet<String> ();
      }
      public void go () {

        subst.clear ();
        origCode.clear ();
        alreadyDefined.clear ();

        // Read of the existing file if it exists
        if (file.isAccessible()) {
          read_file ();
        }
        // An existing file that could not be read is left unchanged instead of being overwritten
        // without its former content.
        if (readFailed) {
          return;
        }

        // Generate header
        prints (
        /*----+----1----+----2----+----3----+----4----+----5----+----6----+----7----+----8----+----9----+----0----+----1----+----2*/
        /* 0 */ "/*=============================================================================",
        /* 1 */ "**                                  ACME CORP",
        /* 2 */ "**                      Proprietary - Copyright (C) 2009",
        /* 3 */ "**-----------------------------------------------------------------------------",
        /* 4 */ "** File name         : " + NAME,
        /* 5 */ "**",
        /* 6 */ "** Module name       : All AUTOSAR Modules",
        /* 7 */ "**",
        /* 8 */ "** Requirement specification : AUTOSAR_SWS_CompilerAbstraction.pdf",
        /* 9 */ "**",
        /*10 */ "** Summary: Compiler abstraction for all AUTOSAR Software Component",
        /*11 */ "**",
        /*12 */ "=============================================================================*/",
        /*13 */ "",
        /*14 */ "#ifndef APPL_COMPILER_CFG_H",
        /*15 */ "#define APPL_COMPILER_CFG_H",
        /*16 */ ""
        );

        // Write any existing content
        prints (origCode.toArray (new String [origCode.size ()]));

        // Add AB's defines if they do not already exist
        String name = impl.getBehavior ().getComponent ().getShortName ().toUpperCase ();
        if (! alreadyDefined.contains (name + "_CODE")) {
          // Substitution is set only here, so the banner printed earlier passes through prints
          // unchanged.
          subst.put ("<SWC-NAME>", name);
          
          prints (
          /*----+----1----+----2----+----3----+----4----+----5----+----6----+----7----+----8----+----9----+----0----+----1----+----2*/
          /* 0 */ "/*****************************************************************************/",
          /* 1 */ "/* <SWC-NAME>                                                               £*/",
          /* 2 */ "/*****************************************************************************/",
          /* 3 */ "#define <SWC-NAME>_CODE                                        £AUTOMATIC",
          /* 4 */ "#define <SWC-NAME>_VAR_NOINIT                                  £AUTOMATIC",
          /* 5 */ "#define <SWC-NAME>_VAR_POWER_ON_INIT                           £AUTOMATIC",
          /* 6 */ "#define <SWC-NAME>_VAR_FAST                                    £AUTOMATIC",
          /* 7 */ "#define <SWC-NAME>_VAR                                         £AUTOMATIC",
          /* 8 */ "#define <SWC-NAME>_CONST                                       £AUTOMATIC",
          /* 9 */ "#define <SWC-NAME>_APPL_DATA                                   £AUTOMATIC",
          /*10 */ "#define <SWC-NAME>_APPL_CONST                                  £AUTOMATIC",
          /*11 */ "#define <SWC-NAME>_APPL_CODE                                   £AUTOMATIC",
          /*12 */ ""
          );
        }

        // Add ending bracket
        prints ("#endif /* APPL_COMPILER_CFG_H */");

        // Save the newly created content
        save_file ();
      }
      private void save_file () {
        try {
          // Bytes are encoded with the file's charset; create or setContents is chosen by whether
          // the file exists, and both force the write.
          InputStream source = new ByteArrayInputStream (sb.toString ().getBytes (file.getCharset ()));
          if (file.exists ()) {
            file.setContents (source, true, true, monitor);
          }
          else {
            file.create (source, true, monitor);
          }
          source.close ();
        }
        catch (Exception ex) {
          PlatformLogUtil.logAsError(Activator.getInstance(), ex);
        }
      }
      private void read_file () {
        try {
          BufferedReader reader = new BufferedReader (new InputStreamReader (file.getContents ()));
          String line;
          // Read until #define APPL_COMPILER_CFG_H
          while ((line = reader.readLine ()) != null) {
            // Lines up to and including the guard define, the banner among them, are discarded
            // because go() writes them again.
            if (line.matches ("^\\s*#\\s*define\\s+APPL_COMPILER_CFG_H\\s*")) {
              // Keep the following line unless it is blank
              line = reader.readLine ();
              if ((line != null) && ! line.trim ().isEmpty ()) {
                origCode.add (line);
              }
              // Break to stop while loop
              break;
            }
          }
          // Read until endif of APPL_COMPILER_CFG_H */
          while ((line = reader.readLine ()) != null) {
            // The closing #endif with its guard comment is not kept because go() appends it. If it
            // is never found, all remaining lines are kept.
            if (line.matches ("^\\s*#\\s*endif\\s*/[*]\\s*APPL_COMPILER_CFG_H\\s*[*]/\\s*")) {
              // Break to stop while loop
              break;
            }
            origCode.add (line);
            // Splitting on runs of whitespace finds the name in "#define   FOO  1" as FOO; a form
            // such as "# define FOO" is not recognised.
            String [] parsed = line.trim ().split ("\\s+");
            if ((parsed.length > 1) && parsed [0].equals ("#define")) {
              // In case of multiple blanks in a #define statement
              alreadyDefined.add (parsed [1]);
            }
          }
          reader.close ();
        }
        catch (Exception ex) {
          // Checked by go(), which then returns without writing.
          readFailed = true;
          PlatformLogUtil.logAsError(Activator.getInstance(), ex);
        }
      }
      private StringBuilder prints (String... lines) {
        // Join all the lines passed to the function
        for (String line:lines) {
          // The marker column is taken before substitution. In "#define <SWC-NAME>_CODE
          // …£AUTOMATIC", replacing the 10-character placeholder with "DOOR" moves the marker 6
          // columns left, and 6 blanks are inserted to restore it.
          int fixedPos = line.indexOf ('£');
          
          // Change all identifiers in line with appropriate values
          if (subst != null) {
            for (Map.Entry<String,String> entry: subst.entrySet ()) {
              // replaceAll treats the key as a regular expression; "<SWC-NAME>" contains no
              // special characters.
              line = line.replaceAll (entry.getKey (), entry.getValue ());
            }
          }
          // Realign to fixed position marked by the £ sign
          if (fixedPos >= 0) { 
            int pos = line.indexOf ('£');
            StringBuilder buf = new StringBuilder (line);
              // Remove superfluous blanks
              while ((pos > fixedPos) && (' ' == buf.charAt (pos - 1))) {
                buf.deleteCharAt (--pos);
              }
              // Add missing blanks
              while (pos < fixedPos) {
                buf.insert (pos++, ' ');
              }
            // The marker becomes a single space, so the value starts one column after the marker
            // column.
            line = buf.toString ().replace ('£', ' ');
          }
          // Append output line followed by a linefeed
          sb.append (line).append ('\n');
        }
        // Returns the shared builder; the callers in this document ignore it.
        return sb;
      }
    }.go ();
  }

  /**
   * Include paths are a set, so a directory holding several headers is added once.
   */
  private void addIncludePaths(IContainer folder, IProgressMonitor monitor) {
    Set<String> includePaths = new HashSet<String>();
    for (CCodeDescription cc : runnable2CCodeLocationMap.values()) {
      for (String filePath : cc.filePathList) {
        filePath = FileManagement.eINSTANCE.converToPortablePath(filePath);
        // Look for include .h files
        if (filePath.endsWith(".h")) {
          // The directory is everything before the last '/', for example "C:/prj/inc/a.h" gives
          // "C:/prj/inc"; files not ending in ".h" add nothing.
          int lastIndex = filePath.lastIndexOf("/");
          includePaths.add(filePath.substring(0, lastIndex));
        }
      }
    }
    // Add Src_C path
    includePaths.add(folder.getLocation().toPortableString());
    // The generation folder from step 4 is added next to the header directories before the project
    // configuration is updated.
    ProjectManagement.eINSTANCE.updateConfigsForCompletion(project, includePaths, monitor);
  }

}
