/*
 * Runs the project's ASimCompile.bat through SystemUtil and reports the result as an Eclipse
 * status. A pattern for make errors such as "make: *** [all] Error 2" is passed along with the
 * command. A failed run shows an error dialog, and that dialog's status is returned instead of OK.
 */
package core.common.compiling;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.common.SystemUtil;
import util.common.TargetTypeEnum;

public class InternalCompiler {
	
	/**
	 * registry - singleton pattern
	 */
	public static InternalCompiler eINSTANCE = new InternalCompiler();

	/**
	 * Constructor
	 */	
	protected InternalCompiler() {
		super();
	}
	
	public IStatus compile(IProject project, TargetTypeEnum simulationMode, List<String> serviceComponents, IProgressMonitor monitor) {
		
		SystemUtil.out.println("Compilation...");
		monitor.subTask("Compilation...");
		
		// The path is wrapped in quotes so locations with spaces stay one argument, and the script
		// name is joined with a Windows backslash.
		boolean generationOK = SystemUtil.system("\"" + project.getLocation().toString() + "\\ASimCompile.bat" + "\"", null, true, true, SystemUtil.err, "make: .* Error [0-9]+");
		 
		if (!generationOK) {
			SystemUtil.out.println("Compilation...ERROR");
			IStatus status =
				SystemUtil.aSimErrorDialog("Compilation failed - See Standard console", null);
			return status;
		}
		SystemUtil.out.println("Compilation...OK");
		// Reports 20 units only after a successful run.
		monitor.worked(20);
		
		return new Status(IStatus.OK, "ASim", "Target compilation finished");
	}
}
