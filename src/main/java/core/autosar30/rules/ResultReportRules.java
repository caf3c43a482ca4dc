/*
 * Parses a simulation report into a TestDescription and marks failing test cases on the selected
 * report. analyseReportJob reads the report for "<log> path" lines and creates one test suite per
 * log path. It then scans each log file and turns each line that matches checkPattern or
 * warningPattern into a test case. check runs this on a selected .report file and, unless the
 * global result is OK, adds an error marker for each ERROR case at that case's log line. Read
 * errors are swallowed, so parsing keeps whatever was collected before the failure.
 */
package core.autosar30.rules;

import com.geensys.ab.common.validation.iresource.IResourceDiagnostic;
import com.geensys.ecl.pluglet.scripting.context.RuleScriptContext;
import com.geensys.ecl.pluglet.scripting.iscript.IRuleScript;

import core.common.asimDocumentGeneration.TestDescription;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;

public class ResultReportRules implements IRuleScript {

	/**
	 * Groups in order: timestamp, data name, controlled value, required value, state name,
	 * scenario path, then the 1-based scenario line after "|".
	 */
	private final static Pattern checkPattern = Pattern.compile("^([0-9\\.]+)[ :\t*]*Check[ \t]*([\\[\\].\\-a-zA-Z0-9_]+) - [\\s a-zA-Z0-9_]+[ :\t]+([a-zA-Z0-9_.\\-]+) <-> [\\s a-zA-Z0-9_]+[ :\t]+([a-zA-Z0-9_.\\-]+) - ([ A-Z_]+) - Scenario:([ .0-9a-zA-Z_\\\\]+)\\|([0-9]+)");
	/**
	 * Captures the timestamp and the comment text that comes before " - WARNING".
	 */
	private final static Pattern warningPattern = Pattern.compile("^([0-9\\.]+)[ :\t*]*([\\s a-zA-Z0-9_: -]+) - WARNING");
	
	// ----------------------------------------------------------------------
	// Public methods

	public void initialize(RuleScriptContext sc) {
		sc.setId("ab.asim.ASimReportValidation_3x");
		sc.setLabel("Software Design Simulation validation rules");
		sc.setDescription("Software Design Simulation is validated using a set of rules.");
		sc.setCategory("ASim");
	}


	public boolean isActivable(RuleScriptContext sc) {
		// The extension comparison ignores case, so ".REPORT" files also activate the rule.
		if ((sc.selectionMatches(IFile.class) == true) && ("report".equalsIgnoreCase( ((IFile)sc.getSelection()).getFileExtension() ))) {
			return true;
		}
		
		return false;
	}


	public String check(RuleScriptContext sc) {
		Object selection = sc.getSelection();
		if (!(selection instanceof IFile)){
			return null;
		}
		TestDescription td = analyseReportJob(((IFile) selection).getLocation().toOSString());
		if(td.getGlobalTestResult() == TestDescription.TestState.OK)
			return null;
		for (TestDescription.TestSuite ts : td.getTestSuites()){
			for (TestDescription.TestSuite.TestCase tc : ts.getTestCases()){
				if (tc.getTestState() == TestDescription.TestState.ERROR){
					sc.setLevel(2);
					// The marker goes on the report file, but its line number is the zero-based
					// line counted in the log file.
					new IResourceDiagnostic(sc.getSelection(), "Mon marqueur", sc) {
						@Override
						protected void addExtraMarkerAttributes(IMarker mark, Map<Object, Object> attrs) throws CoreException {
							attrs.put(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
							attrs.put(IMarker.LINE_NUMBER, tc.getLog().getLine());
						}
					}.chainup();
				}
			}
		}
		return null;
	}
	

	public void release(RuleScriptContext sc) {
	}

	/**
	 * A missing report yields an empty description, and its report location stays null. Public:
	 * the document job builds its test description with it.
	 */
	public TestDescription analyseReportJob(String simuPath){
		TestDescription td = new TestDescription();

		File simuFile = new File(simuPath);
		if (!simuFile.exists())
			return td;
		td.setReportFileLocation(simuPath);
		List<String> listLog = getLogs(simuFile);

		for(String log : listLog){
			// Every log path becomes a suite, even one whose file is missing; such a suite simply
			// stays empty.
			TestDescription.TestSuite ts = td.addTestSuite(new Path(log));
			analyseLogLines(log, ts);
		}

		return td;
	}
	
	private List<String> getLogs(File simuFile){
		List<String> listLog = new ArrayList<String>();
		try{
			FileReader fileReader = new FileReader(simuFile);
			BufferedReader buff = new BufferedReader(fileReader);
			String line = buff.readLine();
			// Only tags named "log" are kept, and the path must run to the end of the line: "<log>
			// C:/sim/out.log" yields "C:/sim/out.log".
			Pattern pattern = Pattern.compile("<([\\w]+)>[ \t]*([/\\\\\\.\\-a-zA-Z0-9_: éèà']+)$");
			while(line != null){
				Matcher matcher = pattern.matcher(line);
				while(matcher.find()){
					String type = matcher.group(1);
					if("log".equals(type)){
						String log = matcher.group(2);
						listLog.add(log);
					}
				}
				line = buff.readLine();
			}
		}catch(Exception e){}
		return listLog;
	}

	private void analyseLogLines(String logPath, TestDescription.TestSuite testSuite){
		try{
			File logFile = new File(logPath);
			if(!logFile.exists())
				return ;
			
			// The first workspace file at this location is passed to each test case, or null if
			// the log lies outside the workspace.
			IFile[] iLogFile = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocationURI(logFile.toURI());
			FileReader fileReader = new FileReader(logFile);
			char[] charBuffer = new char[1024];
			int nbRead = fileReader.read(charBuffer);
			int lineNumber = 0;
			String strBuffer = "";
			while(nbRead != -1){
				// The file is read in 1024-character chunks, and a partial line is carried into
				// the next chunk; only text followed by a newline forms a line.
				strBuffer += new String(charBuffer, 0, nbRead);
				int index = -1;
				while((index = strBuffer.indexOf("\n")) >= 0){
					String line = strBuffer.substring(0, index);
					if(index <= strBuffer.length())
						strBuffer = strBuffer.substring(index + 1);
					else
						strBuffer = "";
					// This cheap substring filter runs before the regular expressions in
					// addTestCase.
					if(line.contains("ERROR") || line.contains("WARNING") || line.contains("Check")){
						this.addTestCase(iLogFile.length > 0 ? iLogFile[0] : null, lineNumber, testSuite, line);
					}
					// Every line is counted, matched or not, starting from 0, so the numbers stay
					// true positions in the log.
					lineNumber++;
				}
				nbRead = fileReader.read(charBuffer);
			}
		}catch(Exception e){}
	}

	private void addTestCase(IFile log, int lineNumber, TestDescription.TestSuite testSuite, String line){
		Matcher matcher = checkPattern.matcher(line);
		if(matcher.find()){
			// A timestamp such as "1.2.3" matches the pattern, but it throws here, and the catch
			// in analyseLogLines then ends that log's scan.
			double timestamp = Double.valueOf(matcher.group(1));
			String dataName = matcher.group(2);
			String controlledValue = matcher.group(3);
			String requiredValue = matcher.group(4);
			// The captured text must exactly name a TestState constant, such as ERROR, or valueOf
			// throws.
			TestDescription.TestState testState = TestDescription.TestState.valueOf(matcher.group(5));
			String scenPath = matcher.group(6);
			// Converts the 1-based scenario line to 0-based: "|12" is stored as 11.
			int scenLine = Integer.valueOf(matcher.group(7)) - 1;			
			// checkPattern has no check-kind group.
			testSuite.addTestCase(timestamp, dataName, requiredValue, controlledValue, null, testState, lineNumber, scenPath, scenLine, "");
		}else{
			matcher = warningPattern.matcher(line);
			if(matcher.find()){
				double timestamp = Double.valueOf(matcher.group(1));
				String comment = matcher.group(2);
				// A warning line produces a case with no data, values or scenario, and that case
				// is counted as a WARNING.
				testSuite.addTestCase(timestamp, comment, TestDescription.TestState.WARNING, lineNumber);
			}
		}
	}
}
