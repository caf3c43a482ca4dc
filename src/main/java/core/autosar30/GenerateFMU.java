package core.autosar30;

import com.geensoft.cdt.project.CDTProjectManager;

import core.autosar30.generation.FmiFilesGenerator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.Adler32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.common.FileManagement;
import util.common.SystemUtil;

/**
 * This generator is to be run separately: it collects the generated sources and also uses 
 * configuration data to generate FMU-specific content.
 */
public class GenerateFMU extends WorkspaceJob {

  /** the current simulation project */
  private IProject project;
  
  /** the folder that will receive the generated content */
  private IPath directory;
  
  /**
   * Creates a job to generate the FMU.
   * 
   * @param project the current simulation project
   * @param directory the directory where component will be saved
   */
  public GenerateFMU(IProject project, IPath directory) {
    
    super("ASim");
    
    this.project = project;
    this.directory = directory;
  }
  
  /**
   * Runs the FMU generation in the workspace.
   * 
   * @param monitor the progress monitor
   * @return the status of the FMU generation
   */
  @Override
  public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
    
    monitor.beginTask("ASim", 3);
    
    // Generate component
    //--------------------

    SystemUtil.eINSTANCE.showConsoleByName("Standard console");
    String date= SystemUtil.eINSTANCE.date("yyyy.MM.dd hh:mm:ss");
    SystemUtil.out.println("\n***** "+date+" ASim - FMU Component generation for project "+project.getName()+" *****");
    
    // The folders Targets/FMU/binaries/win32, documentation and sources are created first, so the
    // binary copy below has a destination.
    createFolders(project, monitor);
        
    FmiFilesGenerator generator= new FmiFilesGenerator(project);
    IStatus status= generator.generate(monitor);
    // A failed generation returns before the binary is copied or the archive is written.
    if (!status.isOK()) {
      return status;
    }
    
    // Copy binary
    //-----------------
    // The binary is copied in a specific folder.
    IFile target= CDTProjectManager.eINSTANCE.getTargetFile(project); 
    IPath location= target.getLocation();
    
    try {
      // The built binary keeps its file name under Targets/FMU/binaries/win32. A failed copy is
      // printed and ends the job with an error before the archive is built.
      FileManagement.copyFile(
        location.toPortableString(), 
        project.getLocation()+"/Targets/FMU/binaries/win32/"+target.getName());
    } catch (IOException e) {
      e.printStackTrace();
      return SystemUtil.aSimErrorDialog("Problem during copy of the binary "+target.getName(), null);
    }
    
    // Zip component.
    //-----------------
    // Zip the FMU directory into the component file.
    String simulatedComponent= FileManagement.getProperty(project, "SIMULATED_COMPONENT_SHORTNAME");
    // The archive is named after SIMULATED_COMPONENT_SHORTNAME: a short name Foo gives
    // <directory>/Foo.fmu.
    IPath path= directory.append(simulatedComponent+".fmu");
    SystemUtil.out.print("FMU component \""+path+"\" creation...");
    // The contents of Targets/FMU become the archive root, so entries start with binaries/,
    // documentation/ and sources/, not with FMU/.
    try {
      zip(project.getFolder("Targets/FMU"), path.toOSString());
    } catch (IllegalStateException e) {
      SystemUtil.out.println("FAILED");
      return SystemUtil.aSimErrorDialog("Problem during creation of the FMU component "+path, null);
    }
    SystemUtil.out.println("OK");
    
    monitor.done();
    
    return status;
  }

  // /////////////////////////////////////
  // UTILITIES
  // /////////////////////////////////////
  
  /**
   * Checks whether the folders needed for the generation exist in the project and creates them if required.
   * 
   * @param project the project of the simulation
   * @param monitor the progress monitor
   * @return the status of the folder creation
   */
  private IStatus createFolders(IProject project,
      IProgressMonitor monitor) {

      // Folder Targets/FMU/binaries/win32 
      IFolder folder= project.getFolder("Targets/FMU/binaries/win32");
      if (!FileManagement.eINSTANCE.mkdirs(project, folder, monitor)) {
        return SystemUtil.aSimErrorDialog("Problem during creation of the folder Targets/FMU/binaries/win32", null);
      }
      
      // Folder Targets/FMU/documentation 
      folder= project.getFolder("Targets/FMU/documentation");
      if (!FileManagement.eINSTANCE.mkdirs(project, folder, monitor)){
        return SystemUtil.aSimErrorDialog("Problem during creation of the folder Targets/FMU/documentation", null);
      }

      // Folder Targets/FMU/sources 
      folder= project.getFolder("Targets/FMU/sources");
      if (!FileManagement.eINSTANCE.mkdirs(project, folder, monitor)){
        return SystemUtil.aSimErrorDialog("Problem during creation of the folder Targets/FMU/sources", null);
      }
      
      return Status.OK_STATUS;
  }

  /**
   * Zip a directory in a file.
   * 
   * @param container the directory to zip
   * @param directory the name of the zip file
   */
  private void zip(IContainer container, String directory) {
    // A missing container writes no file at all rather than an empty archive.
    if (!container.exists()) {
      return;
    }

    try {
      FileOutputStream dest= new FileOutputStream(directory);
      CheckedOutputStream checksum= new CheckedOutputStream(dest, new Adler32());
      BufferedOutputStream buff= new BufferedOutputStream(checksum);
      ZipOutputStream out= new ZipOutputStream(buff);

      // Every entry is deflated at the highest compression level, trading speed for size.
      out.setMethod(ZipOutputStream.DEFLATED);
      out.setLevel(Deflater.BEST_COMPRESSION);

      File containerFile= container.getLocation().toFile();
      // The empty prefix keeps entry names relative to the container.
      recurciveZip(out, "", containerFile.listFiles());

      // Closing the ZipOutputStream writes the central directory, so the archive is only readable
      // after this call.
      out.close();
      buff.close();
      checksum.close();
      dest.close();
    } catch (Exception e) {
      e.printStackTrace();
      throw new IllegalStateException(e);
    }
  }

  /**
   * Recursively adds files and directories to a zip stream.
   * 
   * @param out
   *          the stream to write to
   * @param folder
   *          the directory for the zip entry
   * @param files
   *          the files in the directory
   * @exception Exception
   *              Unknown problem
   */
  private void recurciveZip(ZipOutputStream out, String folder, File[] files) throws Exception {
    // listFiles yields null for a path that is not a readable directory; that case adds no
    // entries.
    if (files == null) {
      return;
    }

    for (File f : files) {
      // Entries that vanished after listing, or are neither a file nor a directory, are skipped.
      if (f.exists() && f.isFile()) {
        // Names always use '/', as the ZIP format expects, whatever the platform separator: prefix
        // sources/ and file a.c give sources/a.c.
        ZipEntry entry= new ZipEntry(folder + f.getName());
        out.putNextEntry(entry);
        FileInputStream fi= new FileInputStream(f);
        BufferedInputStream buffi= new BufferedInputStream(fi, 2048);

        byte[] data= new byte[2048];
        int count;
        // Reads up to 2048 bytes at a time and writes only count bytes, since the last read is
        // usually shorter.
        while ((count= buffi.read(data, 0, 2048)) != -1) {
          out.write(data, 0, count);
        }
        out.closeEntry();
        buffi.close();
      } else if (f.exists() && f.isDirectory()) {
        // The trailing '/' marks a directory entry, which keeps empty directories in the archive.
        // It needs no closeEntry because the next putNextEntry closes it.
        String foldeName= folder + f.getName() + "/";
        ZipEntry entry= new ZipEntry(foldeName);
        out.putNextEntry(entry);
        recurciveZip(out, foldeName, f.listFiles());
      }
    }
  }
 }
