/*
 * Provides workspace and file-system helpers for an Eclipse plug-in. These helpers collect AUTOSAR
 * model files from project trees, copy or link bundle content into folders, and read and write a
 * per-project properties file. They also keep a Scenarios folder of links in step with configured
 * scenario paths and write two generated files under Targets/Interactive/bin. The four property
 * methods share the fixed path ASim_Resources/ASim.properties, and setProperty rewrites that whole
 * file through loadProperties and saveProperties. createRTBCmdFile embeds the location of the file
 * made by createRTBEntryPoint, so the entry point is normally created first. Many methods print
 * exceptions and carry on rather than propagate them.
 */
package util.common;

import com.geensys.ab.asim.Activator;
import com.geensys.ab.common.PlatformLogUtil;
import com.geensys.ab.common.validation.ABDiagnosticRoot;
import com.geensys.ab.common.validation.ABDiagnostician;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.artop.aal.workspace.preferences.AutosarPreferenceUtil;
import org.artop.ecl.emf.metamodel.MetaModelDescriptorRegistry;
import org.artop.ecl.emf.workspace.loading.ModelLoadManager;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceStatus;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.osgi.framework.Bundle;

/**
 * Holds no instance state, so the instance methods behave the same whether they are reached
 * through eINSTANCE or through a subclass; the protected constructor limits construction to
 * subclasses and this package.
 */
public class FileManagement {

	/**
	 * The field is public, static and not final, so it can be reassigned; createRTBEntryPoint
	 * calls through it rather than through this.
	 */
	public static FileManagement eINSTANCE = new FileManagement();

	protected FileManagement(){}

	/**
	 * Acts only while the workbench runs, and then monitor must be non-null. The editor is opened
	 * later on the UI thread via asyncExec, so the method reports one unit of work and returns
	 * before the editor exists. A PartInitException from opening is swallowed.
	 */
	public void doOpenFile(final IFile f, final IProgressMonitor monitor) {
		if (PlatformUI.isWorkbenchRunning()) {
			monitor.subTask("Opening file...");
			final IWorkbench workbench = PlatformUI.getWorkbench();
			workbench.getDisplay().asyncExec(new Runnable() {
				public void run() {
					IWorkbenchPage page = workbench.getActiveWorkbenchWindow().getActivePage();
					try {
						IDE.openEditor(page, f, true);
					} catch (PartInitException exception) {
					}
				}
			});
			monitor.worked(1);
		}
	}

	/**
	 * Walks the container depth-first and adds each file whose registered metamodel descriptor is
	 * an AUTOSAR release descriptor. The same list is threaded through every recursive call and
	 * returned. A null list is replaced by a new one at the top call. If members() fails, for
	 * example on a closed project, the catch ends the walk of that container and keeps what was
	 * already collected.
	 */
	public List<IFile> getAllAutosarResources(IContainer project, List<IFile> autosarFilesList){
		if (autosarFilesList == null){
			autosarFilesList = new ArrayList<IFile>();
		}
		IResource file;
		try {
			for (IResource resource : project.members()) {
				file = resource;

				if (file instanceof IFile){
					if (MetaModelDescriptorRegistry.INSTANCE.getDescriptor((IFile)file) instanceof AutosarReleaseDescriptor) {
						IFile f = (IFile)file;
						autosarFilesList.add(f);
					}
				}
				if (file instanceof IFolder){
					// The recursive call gets a non-null list and returns that same list, so this
					// reassignment does not change which list is filled.
					autosarFilesList = getAllAutosarResources(((IFolder)file), autosarFilesList);
				}
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}

		return autosarFilesList;
	}

	/**
	 * Does the same walk as getAllAutosarResources but skips any AUTOSAR file whose simple name,
	 * not its path, is in excludedFiles. A listed name is therefore skipped in every folder.
	 * excludedFiles must be non-null once an AUTOSAR file is met.
	 */
	public List<IFile> getNecessaryAutosarResourcesForRTB(IContainer project, List<IFile> autosarFilesList, List<String> excludedFiles){
		if (autosarFilesList == null){
			autosarFilesList = new ArrayList<IFile>();
		}

		IResource file;
		try {
			for (IResource resource : project.members()) {
				file = resource;
				if (file instanceof IFile){
					if (MetaModelDescriptorRegistry.INSTANCE.getDescriptor((IFile)file) instanceof AutosarReleaseDescriptor) {
						IFile f = (IFile)file;
						if(!excludedFiles.contains(f.getName())){
							autosarFilesList.add(f);
						}
					}
				}
				if (file instanceof IFolder){
					autosarFilesList = getNecessaryAutosarResourcesForRTB(((IFolder)file), autosarFilesList, excludedFiles);
				}
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}

		return autosarFilesList;
	}

	/**
	 * Copies the bundle entries directly under dir into a local directory. findEntries is called
	 * non-recursively, and recursion happens here one level at a time for entries ending in "/"
	 * when recurse is true. Entries whose path ends with any excluded pattern are skipped. An
	 * IOException on one file is printed and the loop moves on to the next entry.
	 */
	public void copyDirContent(Bundle bundle, String dir, boolean recurse, File destination, String... excludedPattern) {
		@SuppressWarnings("rawtypes")
		Enumeration entryPaths = bundle.findEntries(dir, "*", false);
		// Runs before the null check, so the destination directory exists even when dir has no
		// entries. mkdir creates only the last path component, so the parent must already exist.
		destination.mkdir();
		if (entryPaths == null) {
			return;
		}
		while (entryPaths.hasMoreElements()) {
			URL urlFile = (URL) entryPaths.nextElement();
			String filePath = urlFile.getPath();
			if (isInclude(filePath, excludedPattern)) {
				if (filePath.endsWith("/") && recurse) {
					// The trailing slash is trimmed first because getFileName would return "" for
					// it; for example "/templates/sub/" becomes "/templates/sub", then "sub", and
					// recursion continues on dir + "/sub".
					String filename = getFileName(filePath.substring(0, filePath.length() - 1));
					File destinationDir = new File(destination, filename);
					copyDirContent(bundle, dir + "/" + filename, true, destinationDir, excludedPattern);
				} else {
					String filename = getFileName(filePath);
					File file = new File(destination, filename);
					try {
						copyFile(file, urlFile);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Creates missing parent directories and the file, then streams the URL content in 4096-byte
	 * chunks. FileOutputStream truncates the file, so any old content is replaced.
	 */
	public static void copyFile(File destFile, URL inputURL) throws IOException {
		if (!destFile.exists()) {
			if (!destFile.getParentFile().exists()) {
				destFile.getParentFile().mkdirs();
			}
			destFile.createNewFile();
		}
		InputStream openStream = inputURL.openStream();
		FileOutputStream fileOutputStream = new FileOutputStream(destFile);
		byte[] buf = new byte[4096];
		int read = openStream.read(buf);
		// read returns -1 at end of stream, which ends the loop.
		while (read >= 0) {
			fileOutputStream.write(buf, 0, read);
			read = openStream.read(buf);
		}
		fileOutputStream.close();
		openStream.close();
	}

	/**
	 * Workspace counterpart of the File-based copyDirContent; it writes through copyFile(IFile,
	 * URL, IProgressMonitor) so the resource tree stays in sync. A missing destination is created
	 * only when it is a folder, not a project. Folder creation errors propagate as CoreException,
	 * while per-file IOExceptions are printed and skipped.
	 */
	public static void copyDirContent(Bundle bundle, String dirSource, boolean recurse, IContainer destination, IProgressMonitor monitor, String... excludedPattern) throws CoreException {
		@SuppressWarnings("rawtypes")
		Enumeration entryPaths = bundle.findEntries(dirSource, "*", false);
		// IFolder.create needs an existing parent; recursion creates each level before its
		// children, so nested folders are built top-down.
		if (!destination.exists() && destination.getType() == IResource.FOLDER) {
			((IFolder)destination).create(true, true, monitor);
		}
		if (entryPaths == null) {
			return;
		}
		while (entryPaths.hasMoreElements()) {
			URL urlFile = (URL) entryPaths.nextElement();
			String filePath = urlFile.getPath();
			if (isInclude(filePath, excludedPattern)) {
				if (filePath.endsWith("/") && recurse) {
					String filename = getFileName(filePath.substring(0, filePath.length() - 1));
					copyDirContent(bundle, dirSource + "/" + filename, true, destination.getFolder(new Path(filename)), monitor, excludedPattern);
				} else {
					String filename = getFileName(filePath);
					IFile file = destination.getFile(new Path(filename));
					try {
						copyFile(file, urlFile, monitor);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Mirrors the bundle's directory tree under destination, but each file becomes a workspace
	 * link to the bundle file's local path instead of a copy. Directories are created as real
	 * folders. A name that already exists is left as it is and a warning is printed.
	 */
	public void createLinksForDirContent(Bundle bundle, String dirSource, boolean recurse, IContainer destination, IProgressMonitor monitor, String... excludedPattern) throws CoreException {
		@SuppressWarnings("rawtypes")
		Enumeration entryPaths = bundle.findEntries(dirSource, "*", false);
		if (!destination.exists() && destination.getType() == IResource.FOLDER) {
			((IFolder)destination).create(true, true, monitor);
		}
		if (entryPaths == null) {
			return;
		}
		while (entryPaths.hasMoreElements()) {
			URL urlFile = (URL) entryPaths.nextElement();
			String filePath = urlFile.getPath();
			if (isInclude(filePath, excludedPattern)) {
				if (filePath.endsWith("/") && recurse) {
					String filename = getFileName(filePath.substring(0, filePath.length() - 1));
					createLinksForDirContent(bundle, dirSource + "/" + filename, true, destination.getFolder(new Path(filename)), monitor, excludedPattern);
				} else {
					try {
						// FileLocator.toFileURL turns the bundle entry URL into a file: URL, so
						// the link can point at a real path on disk.
						String fileDirectory = FileLocator.toFileURL(bundle.getEntry(filePath)).getFile();
						// This drops the leading slash of the file URL path before a drive letter.
						// For example "/C:/ws/plugin/a.arxml" becomes "C:/ws/plugin/a.arxml"
						// before it is used as the link target.
						if (fileDirectory.matches("/[A-Za-z]:.*")) fileDirectory = fileDirectory.substring(1);
						// Normalises separators so the string is valid input for Path before it
						// becomes the link target.
						fileDirectory= converToPortablePath(fileDirectory);
						String filename = getFileName(filePath);
						IFile link = (IFile)destination.getFile(new Path(filename));
						// The existence check decides the outcome, so REPLACE only applies to a
						// link that is being newly created.
						if (!link.exists())
							link.createLink(new Path(fileDirectory), IResource.REPLACE, monitor);	
						else
							SystemUtil.err.println("Warning: The source file " + filePath +" can not be added to the project because a resource "+ filename+" already exists");							
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	/**
	 * setContents is called with force true and keepHistory true, so an overwrite keeps a
	 * local-history entry; create is used when the file is absent. The caller's stream is closed
	 * here after the write.
	 */
	public static void copyFile(IFile file, URL inputURL, IProgressMonitor monitor) throws IOException, CoreException {
		InputStream openStream = inputURL.openStream();
		if (file.exists()) {
			file.setContents(openStream, true, true, monitor);
		} else {
			file.create(openStream, true, monitor);
		}
		openStream.close();
	}

	/**
	 * Matches by suffix and is case-sensitive; for example ".txt" excludes "/a/readme.txt", and
	 * ".svn/" excludes the directory entry "/d/.svn/". With no patterns every path is included.
	 */
	protected static boolean isInclude(String filePath, String... excludedPattern) {
		for (String excludedPattern2 : excludedPattern) {
			if (filePath.endsWith(excludedPattern2)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns the text after the last "/", or the whole string when there is none, since
	 * lastIndexOf gives -1 and substring starts at 0; a trailing "/" gives "".
	 */
	protected static String getFileName(String filePath) {
		int lastIndexOf = filePath.lastIndexOf("/");
		String filename = filePath.substring(lastIndexOf + 1, filePath.length());
		return filename;
	}
	
	/**
	 * First collapses runs of doubled backslashes, then turns every backslash into "/", then
	 * collapses repeated slashes. For example C:\a\\b//c becomes C:/a/b/c. The while loops repeat
	 * until no doubled separator remains.
	 */
	public String converToPortablePath(String path) {
		while (path.contains("\\\\"))
			path = path.replace("\\\\", "\\");
		path = path.replace('\\', '/');
		while (path.contains("//"))
			path = path.replace("//", "/");
		return path;
	}

	/**
	 * Returns the text after the last dot. A name with no dot, or whose only dot is its first
	 * character, is returned whole. For example "a.tar.gz" gives "gz", while ".project" and
	 * "Makefile" come back unchanged.
	 */
	public static String getExtension(File file) {
		int i = file.getName().lastIndexOf('.');
		if (i > 0 && i < file.getName().length()) {
			String ext = file.getName().substring(i + 1);
			return ext;}
		else
			return file.getName();
	}
	
	/**
	 * Renvoie la valeur de la propriété 'property' du fichier 'ASim_properties'. Si la propriété n'existe pas elle retourne null.
	 */
	public static String getProperty(IProject project, String property){
		// Returns null when the file is missing, when the key is absent, or when the contents
		// could not be read, since properties then stays empty.
		Properties properties = new Properties();
		IFile propertyFile = project.getFile("ASim_Resources/ASim.properties");
		if(!propertyFile.exists()){
			return null;
		}
		try {
			InputStream contents = null;
			try {
				contents = propertyFile.getContents();
			} catch (CoreException e) {
				// OUT_OF_SYNC_LOCAL means the file changed on disk outside the workspace; a
				// depth-zero refresh syncs just this file, and the read is retried once.
				if(e.getStatus().getCode() == IResourceStatus.OUT_OF_SYNC_LOCAL){
					try {
						propertyFile.refreshLocal(IResource.DEPTH_ZERO, new NullProgressMonitor());
						contents = propertyFile.getContents();
					} catch (CoreException e1) {
						SystemUtil.err.println("ERROR\nASim.properties file is out of sync. Automatic refresh failed. Please refresh your simulation project manually.");
					}
				}
				else{
					e.printStackTrace();
				}
			}
			if(contents != null){
				properties.load(contents);
				contents.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return properties.getProperty(property);
	}

	/**
	 * Met à jour (avec la nouvelle valeur) la propriété 'property' dans 'ASim_properties'. Si la propriété n'existe pas
	 * elle est créée.
	 */
	public static void setProperty(IProject project, String property, String value){
		// Rewrites the whole file. A missing file loads as an empty set, so the saved file then
		// holds only this property.
		Properties properties = loadProperties(project);
		properties.setProperty(property, value);
		saveProperties(project, properties);
	}

	/**
	 * Charge le fichier 'ASim_properties'.
	 */
	public static Properties loadProperties(IProject project){
		// Unlike getProperty, there is no refresh for an out-of-sync file: any CoreException,
		// including a missing file, is swallowed and an empty set is returned.
		Properties properties = new Properties();
		IFile fileProperty = project.getFile("ASim_Resources/ASim.properties");
		try {
			InputStream contents = fileProperty.getContents();
			properties.load(contents);
			contents.close();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (CoreException e) {
		}
		return properties;
	}

	/**
	 * Sauvegarde le contenu de la map (attribut properties) dans 'ASim_properties'.
	 */
	public static void saveProperties(IProject project, Properties properties) {
		// Properties.store writes a timestamp comment line and ISO 8859-1 escaped entries to
		// memory first, then the bytes go through the workspace API. setContents keeps no history.
		// create needs the ASim_Resources folder to exist, otherwise the CoreException is printed.
		IFile fileProperty = project.getFile("ASim_Resources/ASim.properties");
		try {
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			properties.store(outputStream, "generated at " + Calendar.getInstance().getTime());
			byte[] byteArray = outputStream.toByteArray();
			outputStream.close();
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArray);
			if(fileProperty.exists()){
				fileProperty.setContents(byteArrayInputStream, true, false, new NullProgressMonitor());
			}
			else{
				fileProperty.create(byteArrayInputStream, true, new NullProgressMonitor());
			}
			byteArrayInputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Collects simple file names, not paths, depth-first, so the same name in two folders is added
	 * twice. extension is compared without a dot and is case-sensitive. A file with no extension
	 * gives null from getFileExtension and never matches. The recursive results are ignored
	 * because every call fills the same list in place.
	 */
	public static List<String> getFilesInFolder(IResource file, String extension, List<String> fileList, IProgressMonitor monitor) throws CoreException {
		if(file == null){
			return fileList;
		}
		if(fileList == null){
			fileList = new ArrayList<String>();
		}
		if (file instanceof IContainer) {
			IContainer oneContainer = (IContainer) file;
			for (IResource oneMember : oneContainer.members()) {
				getFilesInFolder(oneMember, extension, fileList, monitor);
			}
		}

		if (file instanceof IFile) {
			IFile sourceFile = (IFile) file;
			if (extension.equals(sourceFile.getFileExtension())) {
				fileList.add(sourceFile.getName());
			}
		}
		return fileList;
	}

	public IProject getProject(EObject object){
		// An object not contained in any EMF resource has no project, so null is returned.
		if(object.eResource() == null){
			return null;
		}
		else{
			return WorkspaceSynchronizer.getFile(object.eResource()).getProject();
		}
	}

	/**
	 * Both properties must be non-empty; for example LOG_DIRECTORY "logs" and REPORT_FILE_NAME
	 * "run1" give "logs/run1.report". Each getProperty call reads the properties file again.
	 */
	public IPath getReportPath(IProject project) {
		String reportName = getProperty(project, "REPORT_FILE_NAME");
		String logDirectory = getProperty(project, "LOG_DIRECTORY");
		
		if(reportName != null && !reportName.isEmpty() &&
		   logDirectory != null && !logDirectory.isEmpty()){
			return new Path(logDirectory + "/" + reportName + ".report");
		}
		else{
			return null;
		}
	}

	public static String getProjectPath(IProject project){
		// Returns the workspace-relative path, for example "/MyProj", not a file-system location.
		return project.getFullPath().toPortableString();
	}
	

	/**
	 * Extensions are listed without a leading dot, the same form that IFile.getFileExtension
	 * returns.
	 */
	public static List<String> VALID_AUTOSAR_EXTENSIONS = Arrays.asList("epc", "epd", "bmd", "arxml", "autosar", "xml");


	public static void loadAllAutosarContainerResource(IProject project){
		AutosarReleaseDescriptor autosarRelease = AutosarPreferenceUtil.getAutosarRelease(project);
		// Reloads the project's models for the AUTOSAR release configured in the project
		// preferences.
		ModelLoadManager.INSTANCE.reloadModel(project, true, autosarRelease, false, new NullProgressMonitor());
	}

	/**
	 * Returns the folder identifier by the path in parameter
	 * @param project, 
	 * @param folderPath : folder path
	 */
	public static IContainer getFolder(IProject project, String folderPath, IProgressMonitor monitor){
		//Creating all the directories without SubProgressMonitor
		if(!folderPath.isEmpty()){
			// Creates each missing segment in order from the project root, skipping empty
			// segments. For example "out//gen/" creates "out/" and then "out/gen/" and returns
			// out/gen. A path made only of slashes leaves folder null. A creation failure is
			// printed and the handle is still returned.
			IFolder folder = null;
			String sourcePath = "";
			for (String folderName : folderPath.split("/")) {
				if (!folderName.isEmpty()) {
					sourcePath += folderName + "/";
					folder = project.getFolder(sourcePath);
					if (!folder.exists()) {
						try {
							folder.create(true, true, monitor);
						} catch (CoreException e) {
							e.printStackTrace();
						}
					}	
				}
			}
			return folder;
		}
		return project;
	}


	/**
	 * Recurses up to the topmost missing ancestor, then creates folders on the way back down. It
	 * returns true when the folder already exists or is created, and false when a create fails at
	 * any level.
	 */
	public boolean mkdirs(IProject project, IFolder folder, IProgressMonitor monitor){
		if(folder.exists()) return true;
		IContainer parent = folder.getParent();
		if( parent instanceof IFolder){
			boolean result = mkdirs(project, (IFolder)parent,monitor);
			if(result){
				try {
					folder.create(true, true,monitor);
				} catch (CoreException e) {
					e.printStackTrace();
					return false;
				}
			}
			return result;
		}
		else if(parent instanceof IProject){
			try {
				folder.create(true, true,monitor);
			} catch (CoreException e) {
				e.printStackTrace();
				return false;
			}
			return true;
		}
		// A folder's parent is normally a folder or a project, so this line is reached only for
		// other parent types.
		return true;
	}

	/**
	 * Returns the folder identifier by the path in parameter.
	 * Be carefull : this function must not be used if the project name is not part of the request !
	 * @param monitor 
	 * @param folderPath : folder path
	 */
	public static IContainer getFolder(String folderPath, IProgressMonitor monitor){
		// Nothing is created; the returned handles may point at resources that do not exist. One
		// leading and one trailing slash are stripped, and the first segment is taken as the
		// project. For example "/P/a/b/" gives folder P/a/b, and "P" gives project P.
		if(folderPath.isEmpty()){
			return null;
		}
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		if(folderPath.startsWith("/")){
			folderPath = folderPath.substring(1);
		}
		if(folderPath.endsWith("/")){
			folderPath = folderPath.substring(0, folderPath.length() - 1);
		}
		if (!folderPath.contains("/")){	
			return workspaceRoot.getProject(folderPath);
		}
		else{
			return workspaceRoot.getFolder(new Path(folderPath));
		}
	}

	/**
	 * Link the scenarios into the simulation project in the "Scenarios" folder.
	 * It parses the scenarioCMap and scenarioIsnMap properties and links each scenario of the lists in the "Scenarios" folder.
	 * It deletes the others which are in the folder and which are not in the list, restore consistency
	 */
	public static IStatus scenariosLink(IProject project, TargetTypeEnum targetType, String scenarioCMap, String scenarioIsnMap, IProgressMonitor monitor){
		// Checks that every scenario path exists on disk first; if any are missing, all of them
		// are reported and an error status is returned without touching the folder. Then the
		// Scenarios folder is reconciled: files whose location matches a listed scenario are kept
		// and dropped from the pending list, other files are deleted, and the remaining scenarios
		// are linked. Subfolders are not touched. getListScenarios must return a mutable list,
		// since addAll and remove are used on it.
		List<String> scenarioList = SystemUtil.getListScenarios(scenarioCMap);
		scenarioList.addAll(SystemUtil.getListScenarios(scenarioIsnMap));
		List<String> missingScenarios = new ArrayList<String>();
		for (String s : scenarioList) {
			File scenarioFile = new File(s);
			if(!scenarioFile.exists()){
				missingScenarios.add(s + " does not exist");
			}
		}
		if(!missingScenarios.isEmpty()){
			SystemUtil.err.println("ERROR: Configuration is inconsistent - Some scenaries do not exist:");
			for (String scen : missingScenarios) {
				SystemUtil.err.println(scen);
			}
			return SystemUtil.aSimErrorDialog("Configuration is inconsistent - Some scenaries do not exist, see details.", missingScenarios);
		}
		try {
			// If Scenarios does not exist, members() throws and the catch below returns that
			// status.
			IResource[] resources = project.getFolder("/Scenarios").members();
			for (IResource resource : resources) {
				if(resource instanceof IFile){
					IFile file = (IFile)resource;
					int fileIndex = -1;
					for (int j = 0; j<scenarioList.size(); j++) {
						String s = scenarioList.get(j);
						File scenarioFile = new File(s);
						// File.equals compares pathnames as given, without making them canonical,
						// so a relative and an absolute form of the same file do not match.
						if(scenarioFile.equals(file.getLocation().toFile())){
							fileIndex = j; break;
						}
					}
					if(fileIndex != -1){
						// Only the first matching entry is removed, so a scenario listed twice
						// still reaches the linking loop below.
						scenarioList.remove(fileIndex);
					}
					else{
						file.delete(true, new SubProgressMonitor(monitor, IProgressMonitor.UNKNOWN));
					}
				}
			}
			for (String scenario : scenarioList) {
				String scenarioShortname = new Path(scenario).lastSegment();
				IFile file = project.getFolder("/Scenarios").getFile(scenarioShortname);
				// Links are named by the last path segment, so two scenarios with the same file
				// name in different directories map to one link; REPLACE lets the later one win.
				file.createLink(new Path(scenario), IResource.REPLACE, new SubProgressMonitor(monitor, IProgressMonitor.UNKNOWN));
			}
		} catch (CoreException e) {
			e.printStackTrace();
			return e.getStatus();
		}
		return Status.OK_STATUS;
	}

	public static void emptyScenarioFolder(IProject project){
		IFolder scenarioFolder = project.getFolder("/Scenarios");
		if(scenarioFolder.exists()){
			IResource[] resources;
			try {
				resources = scenarioFolder.members();
				for (IResource resource : resources) {
					// Deletes every member, including subfolders; for a linked resource, deleting
					// removes only the link and not the target on disk.
					resource.delete(true, new NullProgressMonitor());
				}
			} catch (CoreException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Writes a text file with a bracketed header holding the SIMULATED_COMPONENT_SHORTNAME
	 * property, followed by one absolute location per AUTOSAR file that is not excluded. For
	 * example, shortname "Comp" and two files give "[Comp]\n/ws/P/a.arxml\n/ws/P/b.arxml\n". A
	 * missing property gives "[null]". Any existing file is deleted and recreated, and the bin
	 * folder must already exist. The handle is returned even when writing failed.
	 */
	public IFile createRTBEntryPoint(IProject project){
		IFile file;
		List<IFile> autosarFilesList = new ArrayList<IFile>();
		
		// Names are compared with IFile.getName, so these exclusions apply wherever the files sit
		// in the project.
		List<String> excludedFiles = Arrays.asList("ASim_Ecu_Cfg.epc", "ASim_Rte_Cfg.epc", "ASim_Os_Cfg.epc", "Geensys_SchM_Bmd.xml", "ASim_OsParamDef.epd", "ASim_OsBMDFile.bmd", "Geensys_EcuM_Bmd.xml", "ASim_EcucParamDef.epd", "ASim_EcuM_Cfg.epc", "ASim_SchM_Cfg.epc");
		
		autosarFilesList = eINSTANCE.getNecessaryAutosarResourcesForRTB(project, autosarFilesList, excludedFiles);
		file = project.getFile("Targets/Interactive/bin/rtbEntryPoint");
		try {
			String library = FileManagement.getProperty(project, "SIMULATED_COMPONENT_SHORTNAME");
			String paths = "[" +library+ "]\n";
			IPath location = null;
			for(IFile autosarFile : autosarFilesList){
				location = autosarFile.getLocation();
				// getLocation is null when a file has no local file-system location, and such
				// files are left out of the list.
				if(location!=null){
				paths += location + "\n";}
			}
			
			// String.getBytes uses the platform default charset.
			byte[] bytes = paths.toString().getBytes();

			// The whole payload is held in memory and read by create() on this same thread, so
			// its size is not bounded by a buffer.
			InputStream in = new ByteArrayInputStream(bytes);

			if(file.exists()){
				file.delete(true, new NullProgressMonitor());
			}
			file.create(in, true, new NullProgressMonitor());
			in.close();

		} catch (IOException e) {
			e.printStackTrace();
		} catch (CoreException e) {
			e.printStackTrace();
		}
		return file;
	}

	public IFile createRTBCmdFile(IProject project, IFile rtbEntryPointFile) {

		// Builds one line of semicolon-separated commands that name the component's project file,
		// the entry point file's location, and a model called test_ plus the shortname. It
		// replaces any existing ASim.rtbcmd and returns it, or null if writing failed.
		String componentShortname = FileManagement.getProperty(project, "SIMULATED_COMPONENT_SHORTNAME");

		//"Dead" path If the library does not exists
		IFile sxprjFile = project.getFile("Targets/Interactive/bin/" + componentShortname + "/" + componentShortname + ".sxprj");

		String command = "open;openProject " + sxprjFile.getLocation() + ";" +
				"importAUTOSAR "+ rtbEntryPointFile.getLocation()+";" + 
				"loadModel " + componentShortname+ "/test_" + componentShortname + ";" +
				"compile;";

		byte[] bytes = command.toString().getBytes();

		// This uses a pipe: the command is written and closed before create() reads it, so it
		// must fit in 100000 bytes.
		PipedInputStream in = new PipedInputStream(100000);
		PipedOutputStream out;
		try {
			out = new PipedOutputStream(in);
			out.write(bytes);
			out.close();

			IFile file = project.getFile("Targets/Interactive/bin/ASim.rtbcmd");
			if(file.exists()){
				file.delete(true, new NullProgressMonitor());
			}
			file.create(in, true, new NullProgressMonitor());
			return file;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (CoreException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Mirrors the folder structure of src under dst as real folders and links each .xml or .arxml
	 * file back to its source location. Existing destination files are kept. dst must already
	 * exist, and the suffix test is case-sensitive.
	 */
	public void recursiveLink(IContainer src/*source resource*/, IFolder dst/*destination folder*/, IProgressMonitor monitor ) throws CoreException {
		IFolder destfolder;
		IFile destfile, srcFile;
		for (IResource r : src.members()) {


			if (r instanceof IContainer) {
				destfolder = dst.getFolder(r.getName()) ;
				if ( ! destfolder.exists() )
					destfolder.create(IResource.REPLACE, true, monitor);
				recursiveLink( (IContainer)r, destfolder , monitor);
			}
			else if (r.getName().endsWith(".xml")||r.getName().endsWith(".arxml")){     
				destfile = dst.getFile( r.getName() );
				srcFile = (IFile)r;
				if ( !destfile.exists() ) {
					destfile.createLink(srcFile.getLocation(), IResource.REPLACE, monitor);
				}
			}
		}
	}


	/**
	 * Plain file-system copy through buffered streams that overwrites dest. The loop ends when
	 * read returns -1 at end of file.
	 */
	public static void copyFile(String src, String dest ) throws IOException{
		InputStream in = new BufferedInputStream(new FileInputStream(src) );
		OutputStream out = new BufferedOutputStream(new FileOutputStream(dest));
		byte[] buf = new byte[4096];
		for(int n; (n = in.read(buf, 0, buf.length)) > 0; )
		{
			out.write(buf, 0, n);
		}
		in.close();
		out.close();
	}

	/**
	 * Deletes depth-first: listFiles returns null for a plain file or a missing path, so the
	 * recursion stops there. The boolean result of delete is not checked.
	 */
	public static void deleteFile(String file) throws IOException{

              File MyFile = new File(file); 
              // A folder goes with its content, which File.delete() alone leaves (and the folder).
              File[] content = MyFile.listFiles();
              for (int i = 0; content != null && i < content.length; i++) deleteFile(content[i].getPath());

              MyFile.delete(); 
      }




	/**
	 * Create a link file into the container folder.
	 * If file already exists (name exists in the folder) then it takes the next index of the file (Ex. instructionFile(2).xml)
	 */
	public IFile createLink(IContainer container, File file, IProgressMonitor monitor) {
		// The new link is named after the file. If that name is taken by a link to the same
		// absolute path, the existing link is reused. Otherwise numbered names are tried until one
		// is free, for example "trace(1).xml" and then "trace(2).xml". A name with no dot makes
		// the method return null instead. It also returns null if creating the link fails.
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IFile linkFile = root.getFile(container.getFullPath().append("/" + file.getName()));
		// Create unique name 
		if(linkFile.exists()){
			// If the existing link already points to this file, reuse it
			if (linkFile.getLocation().toOSString().equals( file.getAbsolutePath()))
				return linkFile;

			// Parse filename
			String[] split = file.getName().split("\\.");
			String extension = "";
			String fileName = "";

			if(split.length > 1){
				extension = split[split.length - 1];
				fileName = split[split.length - 2];
			}
			else{
				return null;
			}

			int index = 1;
			while(linkFile.exists()){
				linkFile = root.getFile(container.getFullPath().append("/" + fileName + "(" + index + ")." + extension));
				index++;
			}
		}
		try {
			linkFile.createLink(new Path(file.getPath()), IResource.REPLACE, new SubProgressMonitor(monitor, 1));
		} catch (CoreException e) {
			e.printStackTrace();
			return null;
		}
		return linkFile;
	}

	/**
	 * Resolves the plug-in's /RTB_ASim bundle entry to a local directory path through
	 * FileLocator.toFileURL. An IOException is both printed and written to the platform log.
	 */
	public String getRTBRootPath() {
		String rtbPath = null;
		try {
			Bundle bundle = com.geensys.ab.asim.Activator.getInstance().getBundle();
			URL entry = bundle.getEntry("/RTB_ASim");
			if (entry!=null) {
				URL fileURL = FileLocator.toFileURL(entry);
				rtbPath  =fileURL.getPath();
				// This strips the leading slash of a drive path, so "/C:/x/RTB_ASim/" becomes
				// "C:/x/RTB_ASim/". The result is null when there is no such entry or on an IO
				// error.
				if (rtbPath.matches("/[A-Za-z]:.*")) {
					rtbPath = rtbPath.substring(1);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			PlatformLogUtil.logAsError(com.geensys.ab.asim.Activator.getInstance(), e);
		}
		return rtbPath;
	}

	public String getRTBExePath() {
		String rtbPath = getRTBRootPath();
		// A null root stays null, so callers must check the result before using it as a path.
		if (rtbPath!=null) rtbPath += "/bin.msw/rtbuilder.exe";
		return rtbPath;
	}
	
	/**
	 * Validation runs first, and existing markers are cleared only after it returns, so if
	 * validate throws the old markers remain. The diagnostician is disposed in every case through
	 * the finally block.
	 */
	public void validate(IResource folder) {
		ABDiagnostician diag=new ABDiagnostician();
		try {
			ABDiagnosticRoot res=diag.validate(folder);
			ABDiagnostician.clearAllMarkers(folder);
			res.createMarkers();	
		} finally {
			diag.dispose();
		}
	}
}
