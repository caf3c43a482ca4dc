/*
 * Stores and reads project build and simulation settings as string properties, runs external
 * programs, and shows workbench dialogs or falls back to console output when no workbench is
 * running. Setters load a project's property set through FileManagement, add or replace keys, and
 * save it back; getters read single keys and split `|`-separated lists. Scenario matrices such as
 * `{{a, b}, {c}}` are parsed with one shared split pattern into series (inner groups) and parallel
 * entries (names within a group). Dialog helpers post work to the display thread with syncExec
 * (blocking) or asyncExec (non-blocking). The static `out`/`err` streams are shared by console
 * messages and by the process output pumps.
 */
package util.common;

import com.geensys.ab.asim.Activator;
import com.geensys.ecl.pluglet.scripting.script.Trace;

import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.IOConsole;
import org.osgi.framework.Bundle;

/**
 * Used through the `eINSTANCE` singleton for instance methods; the static helpers need no
 * instance.
 */
public class SystemUtil {

    /**
     * Only instance, since the constructor is private.
     */
    public static final SystemUtil eINSTANCE = new SystemUtil();
	private SystemUtil() {
	}

	/**
	 * Result of the array-access lookups below; "directAccess" maps to `directAcess`, and any
	 * other text maps to `AccessByPointer`.
	 */
	public enum ArrayAccessEnum { directAcess, AccessByPointer }


	/** Asim output and error streams */
	public static PrintStream out;
	public static PrintStream err;

	static {
		// Opened once when the class loads, so every later print and every process pump in
		// `system` writes to these same two console streams.
		out = Trace.getInstance().newConsolePrintStream();
		err = Trace.getInstance().newConsoleErrorPrintStream();
	}

	/**
	 * Activates every IOConsole whose name equals `consoleName` exactly, not just the first match;
	 * does nothing headless or when no console matches.
	 */
	public void showConsoleByName(String consoleName) {
		if (PlatformUI.isWorkbenchRunning()) {
			IConsoleManager consoleManager = ConsolePlugin.getDefault().getConsoleManager();
			for (IConsole console: consoleManager.getConsoles()) {
				if ((console instanceof IOConsole)) {
					IOConsole ioConsole = (IOConsole)console;
					if (ioConsole.getName().equals(consoleName)) {
						ioConsole.activate();
					}
				}
			}
		}
	}

	/**
	 * Same as the three-argument form with no exception attached.
	 */
	public static IStatus aSimErrorDialog(String reason, List<String> details) {
		return  aSimErrorDialog(reason, details, null);
	}

	/**
	 * Each detail string becomes one or more ERROR children of a MultiStatus whose message is
	 * `reason`. With no details, `reason` itself is the only child. Headless, the text goes to
	 * `err`. Otherwise a dialog is posted asynchronously, so this returns before the user sees it
	 * and can be called from any thread.
	 */
	public static IStatus aSimErrorDialog(String reason, List<String> details, Exception ex) {
		List<String> structuredDetails = new ArrayList<String>();
		if (details != null) {
			for (String detail : details) {
				// The separator is used as a regex; a detail such as "a\n\tb" on a "\n" system
				// gives two children, "a" and "   b", because tabs become three spaces.
				String[] lines = detail.split(System.getProperty("line.separator"));
				for (String line : lines){
					line = line.replaceAll("\t", "   ");
					structuredDetails.add(line);
				}   
			}
		}

		Bundle bundle= Activator.getInstance().getBundle();
		// Created with OK severity, but each ERROR child added below raises the MultiStatus
		// severity to ERROR, which the dialog's ERROR display mask needs.
		final MultiStatus multiStatus =	new MultiStatus(bundle.getSymbolicName(), IStatus.OK, reason, ex);

		if (structuredDetails.size() != 0) {
			for (String detail : structuredDetails)
			{
				multiStatus.add(new Status(IStatus.ERROR, bundle.getSymbolicName(), detail, null));
			}
		}
		else {
			// With an empty or null details list the dialog would otherwise have no child to show,
			// so the reason is repeated as one.
			multiStatus.add(new Status(IStatus.ERROR, bundle.getSymbolicName(), reason, null));
		}

		// Headless, the message goes to the shared error stream, with each child on its own
		// tab-indented line.
		if (!PlatformUI.isWorkbenchRunning())
		{
			err.println(multiStatus.getMessage());
			for (IStatus status : multiStatus.getChildren())
			{
				err.println("\t" + status.getMessage());
			}
		}
		else
		{
			final IWorkbench wb = PlatformUI.getWorkbench();
			final Display display = wb.getDisplay();

			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					ErrorDialog failedDialog = new ErrorDialog(display.getActiveShell(),
							"Asim", "ASim - Generation failed",multiStatus,IStatus.ERROR) {
						@Override
						protected int getShellStyle() {
							return super.getShellStyle() | 0x4000;
						}
					};
					failedDialog.open();
				}
			};
			// asyncExec lets a non-UI thread queue the dialog without waiting for it to close.
			display.asyncExec(runnable);
		}
		// The same status is returned in both branches so callers can log or propagate it.
		return multiStatus;
	}

	/**
	 * Use system tools to execute other applications.
	 */
	public static boolean system(String prog,String[] arguments,boolean wait,boolean show, PrintStream stderr, String errorMatchString) {
		Process p = null;
		try {
			if (arguments != null) {
				// When `show` is false the program is launched through `cmd.exe /c "start /wait
				// prog"`, and the arguments follow as separate array elements; when `show` is
				// true, `prog` is executed directly.
				final String exec[] = (!show?new String[]{"cmd.exe", "/c", "start /wait "+prog} : new String[]{prog});
				String[] commands = new String[exec.length + arguments.length];
				System.arraycopy(exec, 0, commands, 0, exec.length);
				System.arraycopy(arguments, 0, commands, exec.length, arguments.length);
				// A launch failure is reported as a stack trace on the given `stderr` stream and
				// as a false return.
				p = Runtime.getRuntime().exec(commands);
			}
			else {
				p = Runtime.getRuntime().exec((!show?new String[]{"cmd.exe", "/c", "start /wait "+prog} : new String[]{prog}));
			}
		} catch (IOException ex) {
			ex.printStackTrace(stderr);
			return false;
		}

		StreamPumper in = null;
		// Waiting mode forwards this JVM's standard input to the child, with input closing on quit
		// turned off so System.in stays open afterwards. Otherwise the child's stdin is closed at
		// once so it does not block reading it.
		if (wait) {
			in = new StreamPumper(System.in, p.getOutputStream());
			in.setCloseInputOnQuit(false);
		} else {		
			try {
				p.getOutputStream().close();
			} catch (IOException e) {
				e.printStackTrace(stderr);
			}
		}

		// The child's stdout and stderr are pumped to the shared console streams. Output closing
		// on quit is turned off because those streams are reused by every call.
		StreamPumper out =  new StreamPumper(p.getInputStream(), SystemUtil.out);
		StreamPumper err1 = new StreamPumper(p.getErrorStream(), SystemUtil.err);
		// Text in the child's error output matching this string marks the run as failed in waiting
		// mode, even with a zero exit code.
		err1.setErrorMatchString(errorMatchString);
		out.setCloseOutputsOnQuit(false);
		err1.setCloseOutputsOnQuit(false);
		//on attend la fin du process
		if (wait) {
			try {
				p.waitFor();
			} catch (InterruptedException e) {
				e.printStackTrace(stderr);
			}
			out.quit();
			err1.quit();	
			if (in != null) {
				in.quit();
			}
			// In waiting mode success needs both a zero exit code and no error match; for example,
			// exit 0 with a matched error line returns false.
			if (p.exitValue() != 0) {
				return false;
			}	
			return !err1.isErrorDetected();
		}
		// Without waiting, true only means the process started.
		return true;
	}


	/**
	 * Starts `prog` directly with its arguments and returns immediately. The child's streams are
	 * never read, and true only means the launch did not throw.
	 */
	public static boolean system(String prog,String[] arguments) {
		try {
			if (arguments != null) {
				final String exec[] = new String[]{prog};
				String[] commands = new String[exec.length + arguments.length];
				System.arraycopy(exec, 0, commands, 0, exec.length);
				System.arraycopy(arguments, 0, commands, exec.length, arguments.length);
				Runtime.getRuntime().exec(commands);
			}
			else {
				Runtime.getRuntime().exec(new String[]{prog});
			}
		} catch (IOException ex) {
			ex.printStackTrace();
			return false;
		}
		return true;
	}


	/**
	 * Asks the user only when both the auto-reconfiguration and the prompt flags are the exact
	 * string "true"; `setProjectProperties` writes both as "true". Otherwise the answer is false,
	 * meaning do not overwrite.
	 */
	public boolean mustOverwriteConfiguration(IProject project)
	{
		boolean overwrieConfirmation = false;
		if ("true".equals(FileManagement.getProperty(project, "GCE_AUTO_RECONFIGURATION"))
				&& "true".equals(FileManagement.getProperty(project, "PROMPT_BEFORE_OVERWRITE")))
		{
			// The first referenced project is taken as the configuration source.
			IProject sourceProject = ProjectManagement.eINSTANCE.getReferencedProjects(project)[0];
			overwrieConfirmation = overwriteGCEConfigurationQuestion(project, sourceProject);
		}
		return overwrieConfirmation;
	}

	private boolean overwriteGCEConfigurationQuestion(final IProject project, final IProject sourceProject)
	{
		Display display = Activator.getInstance().getWorkbench().getDisplay();
		// A one-element array lets the UI-thread runnable hand its answer back; syncExec blocks
		// until the question dialog is answered.
		final Boolean[] overwrite = new Boolean[1];
		if (display != null  && !display.isDisposed()) {
			display.syncExec( new  Runnable() {
				public  void  run() {
					if (!display.isDisposed()) {
						Shell shell = display.getActiveShell();
						overwrite[0] = MessageDialog.openQuestion(shell,
								"GCE Configuration Colision",
								"Do you want to overwrite GCE configuration in ASim project " + project.getName() + " ?\n(Overwrite configuration will erase your personnel configuration in simulation project.)");
					}
				}
			});
		}
		return overwrite[0];
	}

	public void openInformationDialog(final String title, final String message)
	{
		// Headless runs print the information to the console, as aSimErrorDialog does.
		if (!PlatformUI.isWorkbenchRunning()) {
			out.println(title + ": " + message);
			return;
		}
		// syncExec keeps the caller blocked until the dialog is dismissed; if the display is
		// missing or disposed, nothing is shown.
		Display display = Activator.getInstance().getWorkbench().getDisplay();
		if (display != null  && !display.isDisposed()) {
			display.syncExec( new  Runnable() {
				public  void  run() {
					if (!display.isDisposed()) {
						Shell shell = display.getActiveShell();
						MessageDialog.openInformation(shell, title, message);
					}
				}
			});
		}
	}

	public void openWarningDialog(final String title, final String message)
	{
		// Headless runs print the warning to the console, as aSimErrorDialog does.
		if (!PlatformUI.isWorkbenchRunning()) {
			err.println(title + ": " + message);
			return;
		}
		Display display = Activator.getInstance().getWorkbench().getDisplay();
		if (display != null  && !display.isDisposed()) {
			display.syncExec( new  Runnable() {
				public  void  run() {
					if (!display.isDisposed()) {
						Shell shell = display.getActiveShell();
						MessageDialog.openWarning(shell, title, message);
					}
				}
			});
		}
	}

	/**
	 * Unlike the information and warning helpers, this goes straight to the workbench display
	 * without a headless check, blocking until closed.
	 */
	public void openErrorDialog(final String title, final String message)
	{
		Display display = Activator.getInstance().getWorkbench().getDisplay();
		if (display != null  && !display.isDisposed()) {
			display.syncExec( new  Runnable() {
				public  void  run() {
					if (!display.isDisposed()) {
						Shell shell = display.getActiveShell();
						MessageDialog.openError(shell, title, message);
					}
				}
			});
		}
	}

	public boolean openQuestionDialog(final String title, final String message)
	{
		// Stays false when the display is gone and no question could be asked.
		final boolean[] result = new boolean[1];
		Display display = Activator.getInstance().getWorkbench().getDisplay();
		if (display != null  && !display.isDisposed()) {
			display.syncExec( new Runnable() {
				public void run() {
					if (!display.isDisposed()) {
						Shell shell = display.getActiveShell();
						result[0] = MessageDialog.openQuestion(shell, title, message);
					}
				}
			});
		}
		return result[0];
	}

	public int openQuestionRememberMyDecisionDialog(final String title, final String message, final IPreferenceStore pref, final String key)
	{
		// Holds the dialog's return code, a button id; it stays 0 if no dialog was shown. With
		// `pref` and `key` given, the toggle's outcome is recorded in that store by the dialog
		// class.
		final int[] result = new int[1];
		Display display = Activator.getInstance().getWorkbench().getDisplay();
		if (display != null  && !display.isDisposed()) {
			display.syncExec( new Runnable() {
				public void run() {
					if (!display.isDisposed()) {
						Shell shell = display.getActiveShell();
						MessageDialogWithToggle dialog = MessageDialogWithToggle.openYesNoCancelQuestion(
								shell,
								title,
								message,
								"Remember my decision - Can be reverted in ASim preferences",
								false, // toggle default state
								pref,
								key);
						result[0] = dialog.getReturnCode();
					}
				}
			});
		}
		return result[0];
	}

	public String openDirectoryDialog(final String title,final String message,final String initValue)
	{
		final Display display = Activator.getInstance().getWorkbench().getDisplay();
		// Starts as "" so a missing display yields an empty string, while a cancelled dialog
		// yields null from `open()`.
		final String[] sourceFolder = { "" };
		if (display != null  && !display.isDisposed()) {
			display.syncExec( new Runnable() {
				public void run() {
					if (!display.isDisposed()) {
						// Parented on the active workbench window's shell rather than the
						// display's active shell.
						DirectoryDialog fd = new DirectoryDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),4096);
						fd.setText(title);
						fd.setMessage(message);
						if (initValue != null && !initValue.isEmpty())
						{
							fd.setFilterPath(initValue);
						}
						String dirName = fd.open();
                        sourceFolder[0] = dirName;
					}
				}
			});
		}
		return sourceFolder[0];
	}

	/**
	 * <p>
	 * Open the given perspective in the first workbench window.
	 * The switch is posted asynchronously to the display thread.
	 * </p>
	 */
	public static void openPerspective(String perspectiveId) {

		// The switch is applied in the first workbench window only. If there are no windows, or
		// no workbench (headless), nothing happens.
		if (!PlatformUI.isWorkbenchRunning()) {
			return;
		}
		// Uses the current thread's display on the UI thread and the default display elsewhere;
		// the switch is always queued with asyncExec.
		Display display = Display.getCurrent();
		if (display == null) {
			display = Display.getDefault();
		}

		if (display != null) {
			display.asyncExec(new Runnable() {

				@Override
				public void run() {
					IWorkbench workbench = PlatformUI.getWorkbench();
					// Only the first window is switched; a WorkbenchException is printed to `err`
					// and not rethrown.
					IWorkbenchWindow[] windows = workbench.getWorkbenchWindows();
					if (windows.length != 0) {
						IWorkbenchWindow window = windows[0];
						try {
							workbench.showPerspective(perspectiveId,
									window);
						} catch (WorkbenchException e) {
							e.printStackTrace(err);
						}
					}
				}
			});
		} else {
			err.println("Cannot open perspective debug!");
		}
	}


	/**
	 * Loads the project properties, overwrites the build keys and resets the reconfiguration flags
	 * to their defaults, then saves. The result is always OK_STATUS; a failure to resolve the
	 * plug-in directory only leaves that value empty.
	 */
	public IStatus setProjectProperties(IProject project, String simulatedComponent, String compilerId, String simulationMode, List<String> sourceList, List<String>includeList,String[] referencedProjects) {
		Properties properties = FileManagement.loadProperties(project);

		// retrieve path of the simulator pluglet
		Bundle bundle = Activator.getInstance().getBundle();
		String pluginDirectory = "";
		try {
			// The bundle root is turned into a file-system URL; on IOException `pluginDirectory`
			// stays "".
			pluginDirectory = FileLocator.toFileURL(bundle.getEntry("/")).getFile();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// drop the leading slash of the file URL path before a drive letter ("/C:/...")
		if (pluginDirectory.matches("/[A-Za-z]:.*")) {
			pluginDirectory = pluginDirectory.substring("/".length());
		}

		String outputDirectory = project.getLocation() + "/Targets";
		outputDirectory = FileManagement.eINSTANCE.converToPortablePath(outputDirectory);
		pluginDirectory = FileManagement.eINSTANCE.converToPortablePath(pluginDirectory);

		properties.setProperty("ASIM_PLUGIN_DIRECTORY", pluginDirectory);
		properties.setProperty("OUTPUT_DIRECTORY", outputDirectory);
		properties.setProperty("COMPILER_ID", compilerId);
		properties.setProperty("SIMULATION_MODE", simulationMode);
		properties.setProperty("SIMULATED_COMPONENT", simulatedComponent);
		// Keeps the text after the last slash, so "a/b/Comp" gives "Comp"; with no slash,
		// lastIndexOf is -1 and the whole name is kept.
		properties.setProperty("SIMULATED_COMPONENT_SHORTNAME", simulatedComponent.substring(simulatedComponent.lastIndexOf("/")+1));

		properties.setProperty("SOURCE_LIST",getSourcesAsString(sourceList));
		properties.setProperty("INCLUDE_LIST", getIncludesAsString(includeList));

		properties.setProperty("GCE_MANUAL_CONFIGURATION", "false");
		properties.setProperty("GCE_AUTO_RECONFIGURATION", "true");
		properties.setProperty("PROMPT_BEFORE_OVERWRITE", "true");
		// Stored in Arrays.toString form, for example "[p1, p2]", or "null" for a null array.
		properties.setProperty("REFERENCED_PROJECTS", Arrays.toString(referencedProjects));

		properties.setProperty("DISABLE_REGENERATION", "false");


		// Nothing is persisted until this save, so every key set above is written together.
		FileManagement.saveProperties(project, properties);

		return Status.OK_STATUS;
	}


	/**
	 * Returns null when the key is absent, and a list otherwise; "a.c||b.c" gives [a.c, b.c]
	 * because empty entries are dropped.
	 */
	public  List<String> getSourceList(IProject project){
		List<String> sourceList;
		String sources = FileManagement.getProperty(project, "SOURCE_LIST");
		if (sources == null) {
			return null;
		} else {
			sourceList = new ArrayList<String>();
			// `|` is a regex metacharacter, so it is escaped to split on the literal bar.
			String[]sourceArray = sources.split("\\|");
			for (String source : sourceArray)
			{
				if (!source.isEmpty()) {
					sourceList.add(source);
				}
			}
		}
		return sourceList;
	}

	/**
	 * Same parsing as getSourceList but for the include key.
	 */
	public  List<String> getIncludeList(IProject project){
		List<String> sourceList;
		String sources = FileManagement.getProperty(project, "INCLUDE_LIST");
		if (sources == null) {
			return null;
		} else {
			sourceList = new ArrayList<String>();
			String[]sourceArray = sources.split("\\|");
			for (String source : sourceArray)
			{
				if (!source.isEmpty()) {
					sourceList.add(source);
				}
			}
		}
		return sourceList;
	}

	/**
	 * Joins with `|`, the separator getSourceList splits on. A bar is added only once the text is
	 * non-empty, so leading empty entries add no separator.
	 */
	public void setSourceList(IProject project,List<String> list){
		String sources = "";
		for (String source : list){
			if (!"".equals(sources)) {
				sources += "|";
			}
			sources += source;
		}
		FileManagement.setProperty(project, "SOURCE_LIST", sources);
	}

	public void setIncludeList(IProject project,List<String> list){
		String sources = "";
		for (String source : list){
			if (!"".equals(sources)) {
				sources += "|";
			}
			sources += source;
		}
		FileManagement.setProperty(project, "INCLUDE_LIST", sources);
	}

	/**
	 * Case-sensitive suffix test: "x.cpp" is true, while "x.C" and "x.h" are false.
	 */
	public boolean isCFile(String name){
		if (name.endsWith(".c") || name.endsWith(".cpp")){
			return true;
		}
		return false;
	}

	/**
	 * Null gives ""; otherwise the same `|` join as setSourceList, for example [a, b] gives "a|b".
	 */
	private String getSourcesAsString(List<String> list){
		if (list == null) {
			return "";
		}
		String sources = "";
		for (String source : list){
			if (!"".equals(sources)) {
				sources += "|";
			}
			sources += source;
		}
		return sources;
	}

	private String getIncludesAsString(List<String> list){
		return getSourcesAsString(list);
	}

	/**
	 * Writes only the compiler, component and referenced-project keys, leaving the others as
	 * loaded, and always returns OK_STATUS.
	 */
	public IStatus setScenarioProjectProperties(	 IProject project,
			String simulatedComponent, String[] referencedProjects, String compilerId)
	{
		Properties properties = FileManagement.loadProperties(project);

		properties.setProperty("COMPILER_ID", compilerId);
		properties.setProperty("SIMULATED_COMPONENT", simulatedComponent);
		properties.setProperty("REFERENCED_PROJECTS", Arrays.toString(referencedProjects));

		FileManagement.saveProperties(project, properties);

		return Status.OK_STATUS;
	}


	/**
	 * Derives the log directory, report name, matrix counts and scenario lists, then writes them
	 * all in one save. Returns whether the launch configuration changed compared with the values
	 * stored before this call.
	 */
	public boolean setSimulationProperties(
			IProject project,
			TargetTypeEnum targetType,
			Boolean rtrtEnable,
			String logDirectory,
			boolean logEnable,
			String defaultFileName,
			String scenarioCMatrix,
			String scenarioIsnMatrix,
			String scenarioIsnMap)
	{
		Properties properties = FileManagement.loadProperties(project);

		// The date is appended directly to a caller-supplied directory, with no separator added;
		// without one, the directory becomes "<project>/Log/<date>".
		String date = date("yyyy-MM-dd");
		if (logDirectory != null && !logDirectory.isEmpty()) {
			logDirectory += date;
		} else {
			logDirectory = project.getLocation().toString() + "/Log/" + date;
		}

		logDirectory = FileManagement.eINSTANCE.converToPortablePath(logDirectory);

		String reportName = getReportFileName(defaultFileName);

		// The counts are taken from the matrix of names before the next line replaces each name
		// with its mapped path.
		Integer nbSerieScenarioIsn = getNbSerie(scenarioIsnMatrix);
		Integer nbParallelScenarioIsn = getNbParallelScenario(scenarioIsnMatrix);
		scenarioIsnMatrix = addDbQuoteAndFullPathScenarioIsnMatrix(scenarioIsnMatrix, scenarioIsnMap);

        // An empty C matrix becomes "{}", which the shared split leaves as one piece, so the
        // series count, parallel count and list below come out as 0, 0 and [].
        if (scenarioCMatrix == null || scenarioCMatrix.isEmpty()) {
        	scenarioCMatrix = "{}";
        }
		Integer nbSerieScenarioC = getNbSerie(scenarioCMatrix);
		Integer nbParallelScenarioC = getNbParallelScenario(scenarioCMatrix);
		List<String> scenarioCList = getScenarioList(scenarioCMatrix);

		// Must run before the setters below, because it compares the new values against those
		// already in `properties`.
		boolean isLaunchConfigChanged = isLaunchConfigChanged(properties, targetType, rtrtEnable, logDirectory, logEnable, defaultFileName, scenarioCMatrix, scenarioIsnMatrix);
		String tempDirectory = project.getLocation() + "/ASim_Resources/temp";
		String scenariosPath = getScenariosDestination(project);

		tempDirectory = FileManagement.eINSTANCE.converToPortablePath(tempDirectory);


		properties.setProperty("TEMP_DIRECTORY", tempDirectory);


		properties.setProperty("LOG_ENABLE", logEnable?"true" : "false");
		properties.setProperty("LOG_DIRECTORY", logDirectory);
		properties.setProperty("DEFAULT_FILE_NAME", defaultFileName);
		properties.setProperty("REPORT_FILE_NAME", reportName);
		properties.setProperty("SIMULATION_MODE", targetType.toString());
		properties.setProperty("RTRT_ENABLE", rtrtEnable.toString());

		properties.setProperty("SCENARIO_C_MATRIX", scenarioCMatrix);
		properties.setProperty("SCENARIO_C_NB_SERIE", nbSerieScenarioC.toString());
		properties.setProperty("SCENARIO_C_NB_PARALLEL_SCENARIO", nbParallelScenarioC.toString());
		properties.setProperty("SCENARIO_C_LIST", scenarioCList.toString());

		properties.setProperty("SCENARIO_ISN_MATRIX", scenarioIsnMatrix);

		properties.setProperty("SCENARIO_ISN_NB_SERIE", nbSerieScenarioIsn.toString());
		properties.setProperty("SCENARIO_ISN_NB_PARALLEL_SCENARIO", nbParallelScenarioIsn.toString());

		// Scenario path
		properties.setProperty("SCENARIO_PATH", '"' + scenariosPath + '"');

		// All keys set above are persisted only here.
		FileManagement.saveProperties(project, properties);

		return isLaunchConfigChanged;
	}


	// Scenario path
	public static String getScenariosDestination(IProject project)
	{
		// Portable (forward-slash) project path with a trailing slash, for example
		// "/ws/p/Scenarios/".
		return project.getLocation().toPortableString() + "/Scenarios/";
	}

	/**
	 * Only three tests decide: a mode change with "Interactive" on either side, a changed flag
	 * text, or a changed C matrix text. The log settings, file name and the other matrix are
	 * passed in but not compared.
	 */
	private static boolean isLaunchConfigChanged(
			Properties properties,
			TargetTypeEnum targetType,
			Boolean rtrtEnable,
			String logDirectory,
			boolean logEnable,
			String defaultFileName,
			String scenarioCMatrix,
			String scenarioIsnMatrix) {
		String simMode = properties.getProperty("SIMULATION_MODE");
		// A switch between two non-interactive modes does not count as a change, while Interactive
		// to any other mode does, in either direction.
		if (!targetType.toString().equals(simMode)
				&& (simMode.equals("Interactive")|| targetType.equals(TargetTypeEnum.Interactive)))
		{
			return true;
		}

		if (!rtrtEnable.toString().equals(properties.getProperty("RTRT_ENABLE")))
		{
			return true;
		}

		if (!scenarioCMatrix.equals(properties.getProperty("SCENARIO_C_MATRIX"))) {
			return true;
		}
		return false;
	}

	/**
	 * Rebuilds the matrix with each scenario name replaced by its mapped path. With map
	 * "a>/x/a;b>/x/b;c>/x/c", "{{a, b}, {c}}" becomes "{{/x/a,/x/b}, {/x/c}}". A name missing from
	 * the map is appended as the text "null".
	 */
	private static String addDbQuoteAndFullPathScenarioIsnMatrix(String scenarioMatrix, String scenarioIsnMap)
	{
		String scenarioMatWithDbQuote = "{";

		boolean firstI = true;
		Map<String, String> scenarioFullPathMap = getScenarioMap(scenarioIsnMap);
		String scenario;
		String scenarioFullPath;
		String[] scenarioRegex;

		// Splits on the opening "{{", on "}, {" between groups and on the closing "}}". "{{a, b},
		// {c}}" gives ["", "a, b", "c"], so the loop starts at index 1 to skip the leading empty
		// piece.
		String[] scenarioListRegex = scenarioMatrix.split("\\s*(\\{\\s*\\{|\\}\\s*,\\s*\\{|\\}\\s*\\})\\s*");
		for(int i = 1; i < scenarioListRegex.length; i++) {
			if (!firstI) {
				scenarioMatWithDbQuote += ", ";
			} else {
				firstI = false;
			}

			scenarioMatWithDbQuote += "{";
			boolean firstJ = true;
			String scenarioList = scenarioListRegex[i];
			scenarioRegex = scenarioList.split("\\s*(,)\\s*");
			for (int j = 0; j < scenarioRegex.length; j++) {
				if (!firstJ) {
					scenarioMatWithDbQuote += ",";
				} else {
					firstJ = false;
				}
				scenario = scenarioRegex[j];

				// Inner groups are rejoined with "," without spaces, while groups are separated by
				// ", ".
				scenarioFullPath = scenarioFullPathMap.get(scenario);
				scenarioMatWithDbQuote += scenarioFullPath;
			}
			scenarioMatWithDbQuote += "}";
		}

		scenarioMatWithDbQuote += "}";
		return scenarioMatWithDbQuote;
	}

	/**
	 * Collects distinct scenario names in first-seen order; "{{a, b}, {b, c}}" gives [a, b, c].
	 */
	private static List<String> getScenarioList(String scenarioMatrix)
	{
		List<String> scenarioList = new ArrayList<String>();
		String scenario;
		String[] scenarioRegex;

		String[] scenarioListRegex = scenarioMatrix.split("\\s*(\\{\\s*\\{|\\}\\s*,\\s*\\{|\\}\\s*\\})\\s*");
		for(int i = 1; i < scenarioListRegex.length; i++) {
			String scenarioParallel = scenarioListRegex[i];
			scenarioRegex = scenarioParallel.split("\\s*(,)\\s*");
			for (int j = 0; j < scenarioRegex.length; j++) {
				scenario = scenarioRegex[j];
				// Uses linear contains, so duplicates across or within groups are kept once.
				if (!scenarioList.contains(scenario)) {
					scenarioList.add(scenario);
				}
			}
		}
		return scenarioList;
	}

	/**
	 * Largest group size: "{{a, b}, {c}}" gives 2, and "{}" gives 0 because the split yields a
	 * single piece and the loop never runs.
	 */
	private static int getNbParallelScenario(String scenarioMatrix)
	{
		int nbParallelScenario = 0;
		String[] scenarioRegex;
		String[] scenarioListRegex = scenarioMatrix.split("\\s*(\\{\\s*\\{|\\}\\s*,\\s*\\{|\\}\\s*\\})\\s*");
		for(int i = 1; i < scenarioListRegex.length; i++) {
			String scenarioParallel = scenarioListRegex[i];
			scenarioRegex = scenarioParallel.split("\\s*(,)\\s*");
			if (nbParallelScenario < scenarioRegex.length) {
				nbParallelScenario = scenarioRegex.length;
			}
		}
		return nbParallelScenario;
	}

	/**
	 * Number of groups, which is the pieces minus the leading empty one: "{{a, b}, {c}}" gives 3 -
	 * 1 = 2, and "{}" gives 1 - 1 = 0.
	 */
	private static int getNbSerie(String scenarioMatrix)
	{
		String[] scenarioListRegex = scenarioMatrix.split("\\s*(\\{\\s*\\{|\\}\\s*,\\s*\\{|\\}\\s*\\})\\s*");
		return (scenarioListRegex.length - 1);
	}

	/**
	 * Reads "name > path; name > path" entries and returns the paths in order, duplicates
	 * included; "s1>/p/s1; s2>/p/s2" gives [/p/s1, /p/s2].
	 */
	public static List<String> getListScenarios(String scenarioMap)
	{
		List<String> scenarioList = new ArrayList<String>();
		String scenarioSrcPath;

		String[] scenarioMapRegex = scenarioMap.split("\\s*(;)\\s*");
		for (int i = 0; i < scenarioMapRegex.length; i++) {

			String scenario = scenarioMapRegex[i];
			// Processing stops at the first empty entry, so an empty input string yields an empty
			// list.
			if (scenario.isEmpty()) {
				break;
			}
			String[] scenarioRegex = scenario.split("\\s*(>)\\s*");
			// The text after ">" is the path; an entry without ">" has no index 1.
			scenarioSrcPath = scenarioRegex[1];

			scenarioList.add(scenarioSrcPath);
		}

		return scenarioList;
	}

	/**
	 * Same entry format as getListScenarios, but keyed by name, so a repeated name keeps its last
	 * path.
	 */
	public static Map<String, String> getScenarioMap(String scenarioMap)
	{
		Map<String, String> scenarioResultMap = new HashMap<String, String>();

		String[] scenarioMapRegex = scenarioMap.split("\\s*(;)\\s*");
		for (int i = 0; i < scenarioMapRegex.length; i++) {
			String scenario = scenarioMapRegex[i];
			if (scenario.isEmpty()) {
				break;
			}
			String[] scenarioRegex = scenario.split("\\s*(>)\\s*");
			// Spaces around ";" and ">" are absorbed by the split patterns, so "a > /p/a" maps "a"
			// to "/p/a".
			scenarioResultMap.put(scenarioRegex[0], scenarioRegex[1]);
		}

		return scenarioResultMap;
	}

	/**
	 * Get report file name append with date.
	 */
	public String getReportFileName(String defaultFileName)
	{
		// kk is the 1-24 hour, and the quoted letters are literal. A report named "rep" at
		// 14:05:09 ends in "_14h05m09s" after the date part.
		String date = date("_yyyy-MM-dd_kk'h'mm'm'ss's'");
		defaultFileName += date;
		return defaultFileName;
	}

	/**
	 * Runs `runnable` as an EMF operation on the editing domain, inside a workspace run that holds
	 * the root rule. The returned status stays CANCEL_STATUS if the history or the workspace run
	 * throws; the exception is only printed.
	 */
	public IStatus runOperation(final TransactionalEditingDomain editingDomain, final String name, final Runnable runnable, IProgressMonitor monitor)
	{
		HashMap<String, Object> transactionOptions = new HashMap<String, Object>();
		// Two option flags are passed unchanged to the transaction that AbstractEMFOperation
		// opens.
		transactionOptions.put("block_cd_prop", Boolean.TRUE);
		transactionOptions.put("no_validation", Boolean.TRUE);

		final AbstractEMFOperation operation = new AbstractEMFOperation(editingDomain, name, transactionOptions) {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
				// Any exception from the runnable propagates out of execute and is caught below,
				// leaving the cancel status.
				runnable.run();
				return Status.OK_STATUS;
			}
		};
		final IStatus[] ret = { Status.CANCEL_STATUS };
		IWorkspaceRunnable workspaceRunnable = new IWorkspaceRunnable() {

			public void run(IProgressMonitor monitor) throws CoreException {
				// Headless, the platform's operation history runs the operation.
				IOperationHistory operationHistory = PlatformUI.isWorkbenchRunning() ? PlatformUI.getWorkbench().getOperationSupport()
						.getOperationHistory() : OperationHistoryFactory.getOperationHistory();
				try {
					// The workbench history is used when a workbench is running, and the platform
					// default history otherwise.
					ret[0] = operationHistory.execute(operation, monitor, null);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};
		try {
			// AVOID_UPDATE batches resource change notifications until the whole operation
			// finishes.
			ResourcesPlugin.getWorkspace().run(workspaceRunnable, ResourcesPlugin.getWorkspace().getRoot(),
					IWorkspace.AVOID_UPDATE, monitor);
		} catch (CoreException e) {
			e.printStackTrace();
		}
		return ret[0];
	}

	/**
	 * Get simple date use to append the current date time with the name.
	 * @return Date as String.
	 */
	public String date(String dateFormat) {
		// A new formatter is built per call, using the current time in the default time zone and
		// locale.
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		return sdf.format(cal.getTime());
	}

	public String getSimulatedComponent(IProject project)
	{
		// Returns null when the key has never been written.
		String simulatedComponent = FileManagement.getProperty(project, "SIMULATED_COMPONENT");
		return simulatedComponent;
	}

	public ArrayAccessEnum getRte3xArrayAccessKind() {
		String accesStr = com.geensys.ab.rtegen30.util.SystemUtil.eINSTANCE.getArrayAccessKind();
		// Only the exact text "directAccess" gives `directAcess`; any other value, including
		// different case, gives `AccessByPointer`.
		return accesStr.equals("directAccess")? ArrayAccessEnum.directAcess : ArrayAccessEnum.AccessByPointer;
	}

	/**
	 * Same mapping as the 3x lookup, but reading the other generator's setting.
	 */
	public ArrayAccessEnum getRte21ArrayAccessKind() {
		String accesStr = com.geensys.ab.rtegen21.util.SystemUtil.eINSTANCE.getArrayAccessKind();
		return accesStr.equals("directAccess")? ArrayAccessEnum.directAcess : ArrayAccessEnum.AccessByPointer;
	}
}
