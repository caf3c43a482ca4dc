/*
 * Links C source files chosen per runnable entity into an Eclipse project and records them in an
 * AUTOSAR implementation model, then produces the supporting build files. The entry point runs a
 * fixed sequence. It configures the CDT project, drops model file entries no longer listed and
 * deletes their links, links the new files under Src_C, and runs the RTE contract generator. It
 * then registers include paths and writes or merges Appl_Compiler_Cfg.h, before refreshing the
 * project. Every step works on the same three fields: project, implementation and the
 * runnable-to-files map. Model edits go through the project's editing domain as separate
 * operations rather than being made directly.
 */
package core.autosar21.cCodeFileConfiguration;

import autosar21.ecucdescription.ReferenceValue;
import autosar21.genericstructure.commonpatterns.inlinetextmodel.inlines.Xfile;
import autosar21.swcomponent.implementation.Code;
import autosar21.swcomponent.implementation.CodeTypeEnum;
import autosar21.swcomponent.implementation.Implementation;
import autosar21.swcomponent.internalbehavior.RunnableEntity;
import autosar21.util.Autosar21Factory;
import autosar21.util.Autosar21ReleaseDescriptor;

import com.geensys.ab.asim.Activator;
import com.geensys.ab.common.PlatformLogUtil;
import com.geensys.ab.compatibility.EditingDomainWorkspaceMappingRegistry;
import com.geensys.ab.compatibility.IEditingDomainWorkspaceMapping;
import com.geensys.ab.rtegen21.generator.RteGenerator;

import core.common.autosar2cdtProjectConversion.Autosar2cdtProjectManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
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
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.EList;

import util.autosar21.ModelAnalysis;
import util.common.FileManagement;
import util.common.ProjectManagement;
import util.common.SystemUtil;

/**
 * A workspace job built around one implementation and one runnable-to-files map. Each run of
 * generate repeats the whole sequence on them.
 */
public class CCodeFileLinkManager extends WorkspaceJob{

	private IProject project;
	/**
	 * Its keys decide which existing file entries are candidates for removal. Entries of runnables
	 * not in the map are never touched. Its values supply the filesystem paths to link.
	 */
	private Map<RunnableEntity, CCodeDescription> runnable2CCodeLocationMap;
	private Implementation implementation;

	public static class CCodeDescription {
		/**
		 * Filesystem paths of the C sources and headers for one runnable. Each is linked into
		 * Src_C under its own file name, and each ".h" path also adds its directory as an include
		 * path.
		 */
		public List<String> filePathList = new ArrayList<String>();
	}
	
	public CCodeFileLinkManager(IProject project, Implementation implementation, Map<RunnableEntity, CCodeDescription> runnable2CCodeLocationMap) {
		super("Implementation management");
		this.project = project;
		this.runnable2CCodeLocationMap = runnable2CCodeLocationMap;
		this.implementation = implementation;
	}

	/**
	 * Reports three units of work; the RTE generation and the header step each consume one through
	 * a SubProgressMonitor. Anything other than OK from generate is turned into CANCEL_STATUS.
	 */
	@Override
	public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
		monitor.beginTask("Implementation management", 3);

		IStatus status = generate(monitor);
		
		if (status.isOK() == false) {
			monitor.done();
			return Status.CANCEL_STATUS;
		}
		monitor.done();
		return status;
	}

	public IStatus generate(IProgressMonitor monitor) {
		SystemUtil.out.println("\n***** ASim - "+"Link/Update implementation "+implementation.getShortName()+" for project " + project.getName()+" *****\n");

		// The CDT project is configured with the named toolchain before any file is linked or any
		// include path is set on it.
		Autosar2cdtProjectManager confJob = new Autosar2cdtProjectManager(project,"CygwinToolchain", Autosar21ReleaseDescriptor.INSTANCE);
		confJob.generate(monitor);

		// Remove from the implementation the files no longer listed and delete their links.
		removeFilesFromImplementationAndLink(monitor);

		// Linking files to runnable entities and implementation.
		updateImplementationAndRunnableEntity(monitor);

		// Rte Contract phase generation.
		IContainer folder = rteContractPhaseGeneration(monitor);

		// Add folders containing .h files and the generated folder as include paths.
		addIncludePaths(folder, monitor);
		
		// Appl_compiler_config.h
		generateAppl_compiler_config_h(implementation,new SubProgressMonitor(monitor, 1));
		
		// The refresh makes the workspace see files written straight to disk by the RTE generator;
		// a failure here is only printed and generate still returns OK_STATUS.
		try {
			project.refreshLocal(IResource.DEPTH_INFINITE, monitor);
		} catch (CoreException e) {
			e.printStackTrace();
		}
		return Status.OK_STATUS;
	}

	/**
	 * Places the generated RTE contract code in a folder under Src_C named after the
	 * implementation's fully qualified name. It generates for the component of the
	 * implementation's behavior, writing to the folder's filesystem location. The folder is
	 * returned so addIncludePaths can add it.
	 */
	private IContainer rteContractPhaseGeneration(IProgressMonitor monitor) {
		String fqn = ModelAnalysis.eINSTANCE.getFullyQualifiedName(implementation);
		String folderPath = "/Src_C"+fqn;
		IContainer folder = FileManagement.getFolder(project, folderPath,monitor);
		RteGenerator gen = new RteGenerator(folder.getLocation().toPortableString(),false,implementation.getBehavior().getComponent());
		gen.generate(new SubProgressMonitor(monitor, 1));
		return folder;
	}

	/**
	 * Removal runs before linking, so the later duplicate check sees only entries that survive. An
	 * entry is kept if its resolved location equals any path in any runnable's list, not just its
	 * own runnable's. Matched entries are removed from the model only after the loop, so the EList
	 * is never changed while it is being iterated.
	 */
	private void removeFilesFromImplementationAndLink(IProgressMonitor monitor) {
		final Code code = implementation.getCodeDescriptor();
		if (code == null) { 
			return;
		}
		EList<Xfile> xfiles = code.getXfiles();
		final List<Xfile> removedXfiles = new ArrayList<Xfile>();
		for (Iterator<Xfile> iterator = xfiles.iterator(); iterator.hasNext();) {
			Xfile xfile = iterator.next();
			RunnableEntity xRunnableEntity = ModelAnalysis.eINSTANCE.getRunnableEntity(xfile);
			if (runnable2CCodeLocationMap.containsKey(xRunnableEntity)) {
				Object object = xfile.getExtensions().get("com.geensys.ab.asim.AbsoluteName");
				if (object != null && object instanceof String) {
					// The stored value is a URI of the project-relative path, so getPath decodes
					// it back to a path such as "/Src_C/a.c". For a link, getLocation gives the
					// target on disk, such as "/home/u/a.c", which is what the map holds.
					IFile file = project.getFile(java.net.URI.create((String)object).getPath());
					String xfileLocationForThisProject = file.getLocation().toString();
					boolean fileExist = false;
					for (RunnableEntity re : runnable2CCodeLocationMap.keySet()) {
						CCodeDescription cd = runnable2CCodeLocationMap.get(re);
						for (String filePath : cd.filePathList) {
							if (filePath.equals(xfileLocationForThisProject)) {
								fileExist = true;
								// This only leaves the inner loop; the outer loop keeps scanning,
								// which does not change the result.
								break;
							}
						}
					}
					if (fileExist == false) {
						removedXfiles.add(xfile);
						try {
							// Deleting a linked file removes the link from the project; the model
							// entry is removed later in one editing-domain operation.
							file.delete(true, monitor);
						} catch (CoreException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		final List<Xfile> removedXfilesfinal = new ArrayList<Xfile>(removedXfiles);

		IEditingDomainWorkspaceMapping mapping = EditingDomainWorkspaceMappingRegistry.getInstance().getDefaultMapping();
		SystemUtil.eINSTANCE.runOperation(mapping.getEditingDomain(project), "Implementation Updating",
				new Runnable() {
			@Override
			public void run() {
				code.getXfiles().removeAll(removedXfilesfinal);
			}
		},
		monitor);
	}

	/**
	 * Src_C is created first because every link is made inside it. Each file path gets its own
	 * editing-domain operation. When the implementation has no code descriptor, a new SRC Code
	 * named after the implementation is made and tied to it before the file entry is added.
	 */
	private void updateImplementationAndRunnableEntity(IProgressMonitor monitor) {
		final IFolder folder = project.getFolder("Src_C");
		if (folder.exists() == false) {
			try {
				folder.create(true, true, monitor);
			} catch (CoreException e) {
				e.printStackTrace();
			}
		}
		for (final RunnableEntity re : runnable2CCodeLocationMap.keySet()) {
			CCodeDescription cd = runnable2CCodeLocationMap.get(re);
			for (final String filePath : cd.filePathList) {
				IEditingDomainWorkspaceMapping mapping = EditingDomainWorkspaceMappingRegistry.getInstance().getDefaultMapping();
				SystemUtil.eINSTANCE.runOperation(mapping.getEditingDomain(project), "Implementation Updating", 
						new Runnable() {
					@Override
					public void run() {
						File file = new File(filePath);

						// Create or get Code (link to implementation).
						final Code code;
						EList<Xfile> xfiles;
						Code codeLocal = implementation.getCodeDescriptor();
						if (codeLocal == null) {
							Code copy = Autosar21Factory.eINSTANCE.createCode();
							copy.setShortName(implementation.getShortName());
							copy.setType(CodeTypeEnum.SRC);
							copy.setImplementation(implementation);
							xfiles = copy.getXfiles();
							code = copy;
						} else {
							xfiles = codeLocal.getXfiles();
							code = codeLocal;
						}

						// Duplicates are detected by bare file name only. For example, with
						// "/a/x.c" and "/b/x.c" in the lists, only the first gets a link and an
						// entry, and later runs skip the second as well.
						boolean fileAlreadyExist = false;
						for (Xfile xfile : xfiles) {
							String xfileName = xfile.getShortName();
							if (file.getName().equals(xfileName)) {
								fileAlreadyExist = true;
								break;
							}
						}

						if (fileAlreadyExist == false) {
							try {
								// Create a file link.
								IFile localFile = FileManagement.eINSTANCE.createLink(folder, file, monitor);

								// Update Implementation
								Xfile xfile = Autosar21Factory.eINSTANCE.createXfile();
								xfile.setShortName(file.getName());
								ReferenceValue ref = Autosar21Factory.eINSTANCE.createReferenceValue();
								ref.setValue(re);
								// The runnable reference and the project-relative URI are stored
								// as extensions of the entry; both are read back through the same
								// keys on the next run.
								xfile.getExtensions().put("com.geensys.ab.asim.RunnableEntityRef",ref);
								// Stored as a URI string of the project-relative path.
								// removeFilesFromImplementationAndLink reads it back, decoded, through
								// project.getFile.
								xfile.getExtensions().put("com.geensys.ab.asim.AbsoluteName", URIUtil.toURI(localFile.getProjectRelativePath()).toString());
								xfiles.add(xfile);
							} catch (Exception e) {
								e.printStackTrace();
								PlatformLogUtil.logAsError(Activator.getInstance(), e);
							}
						}
					}
				},
				monitor);
			}
		}
	}
	
	
	/** 
	 * Appl_Compiler_Cfg.h file content naming  
	 * @param impl
	 * @param monitor
	 */
	protected void generateAppl_compiler_config_h(final Implementation impl, final IProgressMonitor monitor)
	{
		// Rebuilds the header around whatever the user already placed between its include guard
		// and the closing endif. It adds a block of memory-class defines for the component only if
		// the component's "_CODE" name is not defined yet. This leaves hand-edited definitions
		// intact across runs.
		new Object() {
			final String NAME = "Appl_Compiler_Cfg.h";
			final IFile file = project.getFolder("Src_C").getFile(NAME);
			final StringBuilder sb = new StringBuilder();
			
			// Original code for the SWC if appl_compiler_config file was already created.
			final List<String> origCode = new ArrayList<String>();

			// Map used to replace some parts of definitions. 
			final Map<String, String> subst = new HashMap<String, String>(1);
			
			// HashSet used to know already defined items.
			final Set<String> alreadyDefined = new HashSet<String>();

			// Set when the existing header could not be read, so it is left as it is.
			boolean readFailed = false;

			// State is cleared first so a stale read cannot leak in. If an existing file cannot be
			// read, nothing is written, so a header that might hold user content is not
			// overwritten by a bare one.
			public void go()
			{
				subst.clear();
				origCode.clear();
				alreadyDefined.clear();
				
				if (file.isAccessible()) read_file();
				if (readFailed) return;
				prints(
					"/*=============================================================================",
					"**                                  EXAMPLECO"                                     ,
					"**                      Proprietary - Copyright (C) 2009"                          ,
					"**-----------------------------------------------------------------------------",
					"** File name         : Appl_Compiler_Cfg.h"                                         ,
					"**",
					"** Module name       : All AUTOSAR Modules"                                         ,
					"**",
					"** Requirement specification : AUTOSAR_SWS_CompilerAbstraction.pdf"                 ,
					"**",
					"** Summary: Compiler abstraction for all AUTOSAR Software Component"                ,
					"**",
					"=============================================================================*/",
					"",
					"#ifndef APPL_COMPILER_CFG_H",
					"#define APPL_COMPILER_CFG_H",
					"");
				prints(origCode.toArray(new String[origCode.size()]));

				// For example, a component named "Swc1" gives "SWC1". If the preserved body
				// already contains "#define SWC1_CODE ...", no block is appended, which keeps
				// repeated runs from duplicating it.
				String name = impl.getBehavior().getComponent().getShortName().toUpperCase();
				if (!alreadyDefined.contains(name+"_CODE"))
				{
					subst.put("<SWC-NAME>", name);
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
						"");
				}

				prints("#endif /* APPL_COMPILER_CFG_H */");

				// save file
				save_file();
			}

			// The bytes are encoded in the file's own charset, and the file is replaced if present
			// or created otherwise. Errors are logged and not rethrown, so generate goes on.
			private void save_file() {
				try {
					InputStream source = new ByteArrayInputStream(
							sb.toString().getBytes(file.getCharset())
						);

					if (file.exists())
					     file.setContents(source, true, true, monitor);
					else file.create(source, true, monitor);

					source.close();
				} catch (Exception e) {
					PlatformLogUtil.logAsError(Activator.getInstance(), e);
				} 
			}
			
			private void read_file() {
				try {
					BufferedReader rd = new BufferedReader(new InputStreamReader(file.getContents()));

					String line;
					// search: #define APPL_COMPILER_CFG_H
					while ((line=rd.readLine()) != null)
					{
						// Everything up to and including the guard define is skipped, because go
						// writes a fresh banner and guard. If no guard line exists, this loop
						// consumes the whole file and nothing is preserved.
						if (!line.matches("^\\s*#\\s*define\\s+APPL_COMPILER_CFG_H\\s*"))
							continue;
						line = rd.readLine();
						// The first line after the guard is kept only if it is not blank, which
						// stops the blank line written after the guard from piling up on each
						// regeneration.
						if (line != null && !line.trim().isEmpty())
							origCode.add(line);
						break;
					}

					// Add other lines until: #endif /* APPL_COMPILER_CFG_H */
					while ((line=rd.readLine()) != null)
					{
						if (line.matches("^\\s*#\\s*endif\\s*/[*]\\s*APPL_COMPILER_CFG_H\\s*[*]/\\s*"))
							break;
						origCode.add(line);

						// For example, "#define SWC1_CODE   AUTOMATIC" splits into three parts,
						// and "SWC1_CODE" is recorded as defined.
						String[] parsed = line.trim().split("\\s+");
						if (parsed.length > 1)
						{
							if (parsed[0].equals("#define"))
								alreadyDefined.add(parsed[1]);
						}
					}
					rd.close();
				} catch (Exception e) {
					readFailed = true;
					PlatformLogUtil.logAsError(Activator.getInstance(), e);
				} 
			}

			private StringBuilder prints(String... lines)
			{
				for (String s : lines)
				{
					// The marker character's column is taken from the template before
					// substitution; that column is where the value must start after names are
					// filled in.
					int fixed = s.indexOf('\u00a3');		// Column where to return the fixed character \u00a3

					if (subst != null)
						for (Map.Entry<String, String> me:    subst.entrySet())
							s = s.replaceAll(me.getKey(), me.getValue());
	
					if (fixed >= 0)
					{	// Return the fixed character here
						// For example, replacing "<SWC-NAME>" (10 characters) with "SWC1" (4)
						// moves the marker 6 columns left, so 6 spaces are inserted before it. A
						// longer name moves it right, and only spaces directly before it are
						// deleted. If those spaces run out, the value stays further right.
						int fixed2 = s.indexOf('\u00a3');
						StringBuilder sb2 = new StringBuilder(s);
						
						// Remove the unnecessary spaces right before fixed2 (Is caused by enlarging of the name)
						while (fixed2 > fixed && ' ' == sb2.charAt(fixed2-1))
							sb2.deleteCharAt(--fixed2);

						// Add the necessary spaces after fixed2 so that the fixed character fits
						while (fixed2 < fixed) sb2.insert(fixed2++, ' ');
						
						// The marker itself becomes one space, so the value follows it at the
						// original column.
						s = sb2.toString().replace('\u00a3', ' ');
					}
					
					sb.append(s).append('\n');
				}
	
				return sb;
			}
		}
		.go();
	}
	
	/**
	 * Every directory holding a listed ".h" file becomes an include path, taken up to the last '/'
	 * of its portable form. For example, "C:/src/inc/a.h" gives "C:/src/inc". The set removes
	 * repeats, and the generated RTE folder is always added.
	 */
	private void addIncludePaths(IContainer folder, IProgressMonitor monitor) {
		Set<String> includePaths = new HashSet<String>();
		for (CCodeDescription cc : this.runnable2CCodeLocationMap.values()) {
			for (String filePath : cc.filePathList) {
				filePath = FileManagement.eINSTANCE.converToPortablePath(filePath);
				if (filePath.endsWith(".h")) {
					int lastIndex = filePath.lastIndexOf("/");
					includePaths.add(filePath.substring(0,lastIndex));
				}
			}
		}
		IPath location = folder.getLocation();
		includePaths.add(location.toPortableString());
		ProjectManagement.eINSTANCE.updateConfigsForCompletion(project, includePaths,monitor);
	}
	
}
