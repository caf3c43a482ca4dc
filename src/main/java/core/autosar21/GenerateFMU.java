package core.autosar21;

import com.geensoft.cdt.project.CDTProjectManager;

import core.autosar21.generation.FmiFilesGenerator;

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
 * Workspace job that packs the project into an FMU archive. It creates the Targets/FMU folder
 * tree, generates the FMI files and copies the CDT-built library into binaries/win32. It then zips
 * Targets/FMU into the output directory.
 */
public class GenerateFMU extends WorkspaceJob {
	

	private IProject project;
	private String directory;
	private IStatus zipStatus;
	
	
	/**
	 ************************************************************************
	 * generateFMU controller
	 * 
	 * @param project
	 * @param directory
	 ************************************************************************
	 */
	public GenerateFMU(IProject project, String directory) {
		super("ASim");
		this.project = project;
		this.directory = directory;
	}
	
	/**
	 ************************************************************************
	 * Generate the FMU
	 * 
	 * @param monitor
	 * @return
	 ************************************************************************
	 */
	@Override
	public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
		
		// Three units of work are declared, and monitor.done() closes the task at the end.
		monitor.beginTask("ASim", 3);
		
		// Create folders for Files structures
		createFolders(project, monitor);
		
		// Generation of the files
		FmiFilesGenerator generator = new FmiFilesGenerator(project);
		// A failed generation returns its status at once, so nothing is copied or zipped.
		IStatus status = generator.generate(monitor);
		if (!status.isOK()) { return status; }
		
		// Put the cdt generated library to \binaries\win32\
		IFile target = CDTProjectManager.eINSTANCE.getTargetFile(project);
		IPath location = target.getLocation();
		try {
			// The library keeps its own file name under binaries/win32, a folder made by
			// createFolders. A copy failure is printed and returns an error status before zipping.
			FileManagement.copyFile(location.toPortableString(), project.getLocation()+"/Targets/FMU/binaries/win32/"+target.getName());
		} catch (IOException e) {
			e.printStackTrace();
			return SystemUtil.aSimErrorDialog("Problem during copy of the library to Targets/FMU/binaries/win32", null);
		}

		
		// Zip the folder
		zipStatus = null;
		zip(project.getFolder("Targets/FMU"), directory);
		if (zipStatus != null) { return zipStatus; }
		
		monitor.done();
		
		// The status here is always the generator's OK status.
		return status;
	
	}
	
	/**
	 ************************************************************************
	 * Create folders if they don't exists
	 * 
	 * @param monitor
	 * @return
	 **********************************************************************/
	private IStatus createFolders(IProject project, IProgressMonitor monitor) {
		
		// Folders are made in turn. The first failure returns an error status, and the later
		// folders are not attempted.
		IFolder folder = project.getFolder("Targets/FMU/binaries/win32");
		if (!FileManagement.eINSTANCE.mkdirs(project, folder, monitor)) {
			return SystemUtil.aSimErrorDialog("Problem during creation of the folder Targets/FMU/binaries/win32", null);
		}
		
		folder = project.getFolder("Targets/FMU/documentation");
		if (!FileManagement.eINSTANCE.mkdirs(project, folder, monitor)) {
			return SystemUtil.aSimErrorDialog("Problem during creation of the folder Targets/FMU/documentation", null);
		}
		
		folder = project.getFolder("Targets/FMU/sources");
		if (!FileManagement.eINSTANCE.mkdirs(project, folder, monitor)) {
			return SystemUtil.aSimErrorDialog("Problem during creation of the folder Targets/FMU/sources", null);
		}
		
		return Status.OK_STATUS ;
	}
	
	
	/**
	 ****************************************************************************************
	 * Create a zip from a target directory
	 * 
	 * @param targets : directory to put on zip
	 * @param directoy : directory where to place it
	 ****************************************************************************************
	 */
	private void zip(IContainer targets, String directoy) {
		
		// When Targets/FMU does not exist, no archive is written.
		if (!targets.exists()) { return; }

		try {
	        
			// Use FileOutputStream for the zip file
	        String simulatedComponent = FileManagement.getProperty(project, "SIMULATED_COMPONENT_SHORTNAME");
	        // The archive is named after the SIMULATED_COMPONENT_SHORTNAME property. For example,
	        // directory "C:/out" and short name "Ctrl" give "C:/out/Ctrl.fmu".
	        FileOutputStream dest = new FileOutputStream(directory + "/" + simulatedComponent + ".fmu");
			
	        // Create the CheckedOutputStream with Adler32
			CheckedOutputStream checksum = new CheckedOutputStream(dest, new Adler32());
			
			// Create the BufferedOutputStream to allow fluid stream
			BufferedOutputStream buff = new BufferedOutputStream(checksum);
			
			// Create the ZipOutputStream
			ZipOutputStream out = new ZipOutputStream(buff);
			
			// Set the compression ratio
			out.setMethod(ZipOutputStream.DEFLATED);
			out.setLevel(Deflater.BEST_COMPRESSION);
			
			// We have to get all then sub files of the targets
			File file = targets.getLocation().toFile();
			// The empty prefix makes entry paths relative to Targets/FMU, so binaries/,
			// documentation/ and sources/ sit at the archive root.
			recurciveZip(out, "", file.listFiles());
				
			// Closing the ZipOutputStream writes the archive's central directory, so it must come
			// first.
			out.close();
			buff.close();
			checksum.close();
			dest.close();
			
		}catch(Exception e) {
			// Any failure while zipping is printed and recorded as an error status for the job.
			e.printStackTrace();
			zipStatus = SystemUtil.aSimErrorDialog("Problem during creation of the FMU archive", null);
		}
		
	}
	
	
	/**
	 *******************************************************************************************
	 * Recurcive zip function
	 * 
	 * @param out : ZipOutputStream
	 * @param folder : current folder
	 * @param files : current set of files on which the recursive function is called
	 * @throws Exception
	 *******************************************************************************************
	 */
	private void recurciveZip(ZipOutputStream out, String folder, File[] files) throws Exception {
		
		// listFiles gives null for a non-directory or on an I/O error, and that case adds nothing.
		if (files == null) { return; }
		
		for ( File file : files ) {
			
			// Anything that is neither a regular file nor a directory is left out.
			if (file.exists() && file.isFile()) {
				
				// Create a new ZipEntry
				ZipEntry entry = new ZipEntry(folder+file.getName());
					
				// addentry to zip
				out.putNextEntry(entry);

				// Put the file in the ZipEntry
				FileInputStream fi  = new FileInputStream(file);
				// Copies at most 2048 bytes per read into the current entry.
				BufferedInputStream buffi = new BufferedInputStream(fi, 2048);
				
				int count;
				byte[] data = new byte[2048];	
				while ((count = buffi.read(data, 0, 2048)) != -1) {
					out.write(data, 0, count);
				}
				// The entry must be closed before the next putNextEntry.
				out.closeEntry();
				buffi.close();
				
			}else if (file.exists() && file.isDirectory()) {

				// The trailing slash marks a ZIP directory entry and prefixes its children. For
				// example, "binaries/" leads to "binaries/win32/" and then "binaries/win32/x.dll".
				String foldeName = folder+file.getName()+"/";
				
				// Create a new ZipEntry
				ZipEntry entry = new ZipEntry(foldeName);
					
				// addentry to zip
				out.putNextEntry(entry);
				
				recurciveZip(out, foldeName, file.listFiles());
				
			}
		}	
	}
	
}
