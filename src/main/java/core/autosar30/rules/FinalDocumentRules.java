/*
 * Checks whether a selected workspace file named ASim_Document.html is newer than every report
 * file related to the report it was built from. check reads the report path stored as a persistent
 * property on the document. It then compares that report's modification time with the newest
 * ".report" file found recursively under the report's grandparent folder. An up-to-date document
 * gets a marker with a CERTIFIED attribute, and a stale one returns a message. The documentation
 * generator writes this property, so generation must happen before this check can report anything.
 */
package core.autosar30.rules;

import com.geensys.ab.common.validation.iresource.IResourceDiagnostic;
import com.geensys.ecl.pluglet.scripting.context.RuleScriptContext;
import com.geensys.ecl.pluglet.scripting.iscript.IRuleScript;

import java.io.File;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.QualifiedName;

/**
 * This rule script checks if the generated ASim document is up-to-date with the latest report files.
 */
public class FinalDocumentRules implements IRuleScript {

	// ----------------------------------------------------------------------
	// Public methods

	public void initialize(RuleScriptContext sc) {
		sc.setId("ab.asim.ASimDocumentValidation_3x");
		sc.setLabel("Final document validation rules");
		sc.setDescription("Software Design final document is validated using a set of rules.");
		sc.setCategory("ASim");
	}


	public boolean isActivable(RuleScriptContext sc) {
		// The selection must be an IFile before the cast on the next line can be made.
		if ((sc.selectionMatches(IFile.class)==true)) {
			if("ASim_Document.html".equals(((IFile)sc.getSelection()).getName())) return true;
		}
		
		return false;
	}


	public String check(RuleScriptContext sc) {
		Object selection = sc.getSelection();
		// A non-file selection returns an empty string, while every other early exit below returns
		// null.
		if (!(selection instanceof IFile)){
			return "";
		}
		IFile file = (IFile) selection;
		try {
			String reportLocation = file.getPersistentProperty(new QualifiedName("ASim", "ReportLocation"));
			// No property means the document was never generated with a report location, so
			// nothing is reported.
			if (reportLocation == null){
				return null;
			}
			File reportFile = new File(reportLocation);
			if (!reportFile.exists()){
				return null;
			}
			// The document is up to date only if its report is at least as new as every report in
			// the searched tree.
			if (this.isLastReportFile(reportFile) == true){
				sc.setLevel(4);
				// The anonymous subclass adds CERTIFIED=OK to the attributes of the marker placed
				// on the document.
				new IResourceDiagnostic(file, "Document ASim_Document.html is up-to-date.", sc) {
					@Override
					protected void addExtraMarkerAttributes(IMarker mark, Map<Object, Object> attrs) throws CoreException {
						attrs.put("CERTIFIED", "OK");
					}
				}.chainup();
				return null;
			}else{
				sc.setLevel(3);
				return "Document ASim_Document.html is not up-to-date. Please, relaunch documentation generator of ASim.";
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}
		return null;
	}

	public void release(RuleScriptContext sc) {
	}

	private boolean isLastReportFile(File file){
		// The search starts two levels up: for a report at /sim/run1/a.report, every .report under
		// /sim is compared.
		File folder = file.getParentFile().getParentFile();
		// Equal times count as up to date, so the report from which the document was built passes
		// against itself.
		return file.lastModified() >= this.lastReportFileDate(folder);
	}
	
	private long lastReportFileDate(File folder){
		// This stays 0 when the folder is missing or holds no .report file, so any existing report
		// then counts as the latest.
		long lastModified = 0;
		if(folder.isDirectory()){
			for(File file : folder.listFiles()){
				if(file.isFile()){
					if (file.getName().endsWith(".report")){
						long localLastModified = file.lastModified();
						if (localLastModified > lastModified){
							lastModified = localLastModified;
						}
					}
				}else if(file.isDirectory()){
					// Subfolders are searched recursively, and only the newest time among them and
					// the folder's own files is kept.
					long localLastModified = this.lastReportFileDate(file);
					if (localLastModified > lastModified){
						lastModified = localLastModified;
					}
				}
			}
		}
		return lastModified;
	}
}
