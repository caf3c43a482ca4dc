package core.common.asimDocumentGeneration;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IPath;

/**
 * Results of one report: one TestSuite per log file, each holding the test cases parsed from that
 * log.
 */
public class TestDescription {

	// =========================================================================
	// Enumerators
	// =========================================================================

	public enum TestState{
		/**
		 * ResultReportRules maps report text to these names with valueOf, so renaming a constant
		 * changes which lines parse.
		 */
		INIT,
		OK,
		WARNING,
		ERROR,
		FAILURE,
		EMPTY
	}

	// =========================================================================
	// Data
	// =========================================================================

	/**
	 **************************************************************************
	 * An abstract class of test
	 **************************************************************************
	 */
	abstract public class AbstractTest{
	}

	/**
	 **************************************************************************
	 * A test suite
	 **************************************************************************
	 */
	public class TestSuite extends AbstractTest{

		/**
		 **************************************************************************
		 * A single test case
		 **************************************************************************
		 */
		public class TestCase extends AbstractTest{

			/**
			 **************************************************************************
			 * A classic scenario description
			 **************************************************************************
			 */
			public class Scenario{
				/** The path of the test scenario */
				private String path;
				/** The line where the test is called in the test scenario */
				private int line;

				public Scenario(String p, int l){
					path = p;
					line = l;
				}

				public int getLine() {
					return line;
				}

				public String getPath() {
					return path;
				}
			}

			/**
			 **************************************************************************
			 * A log description
			 **************************************************************************
			 */
			public class Log{

				/** The line number of the log file */
				private int line;

				public Log(int l){ line = l; }

				public int getLine(){
					return line;
				}
			}

			/** The timestamp of the test */
			private double timestamp;
			/** The data tested in this test case  */
			private String dataName;
			/** The kind of the performed check */
			private String checkKind;
			/** The required value for the test to succeed */
			private String requiredValue;
			/** The value that we tested */
			private String controlledValue;
			/** The state of the test */
			private TestState testState;
			/** The log line of the test */
			private Log log;
			/** The scenario that made the test failed */
			private Scenario scenario;
			/** The comment in case of failure, error or warning */
			private String comment;


			/**
			 **************************************************************************
			 * Constructor 1
			 * 
			 * @param ts: the timestamp
			 * @param dn: the name of the tested data
			 * @param rv: the required value
			 * @param cv: the controlled value
			 * @param ck: the check kind
			 * @param tr: the test result (OK, WARNING, ERROR)
			 * @param ll: the line where the test is described in the log file
			 * @param sp: the path of the scenario file
			 * @param sl: the line where the test is performed in the scenario file
			 * @param c : the comment in case of warning/error
			 **************************************************************************
			 */
			public TestCase(double ts, String dn, String rv, String cv, String ck,
					TestState tr, int ll, String sp, int sl, String c){
				// Always creates a Log and a Scenario, even when their values are null or 0.
				super();
				timestamp = ts;
				dataName = dn;
				requiredValue = rv;
				controlledValue = cv;
				checkKind = ck;
				testState = tr;
				// For parsed reports, this is the 0-based line index counted by analyseLogLines.
				log = new Log(ll);
				scenario = new Scenario(sp, sl);
				comment = c;
			}

			/**
			 **************************************************************************
			 * Constructor 2
			 * 
			 * @param ts: the timestamp
			 * @param c: the comment 
			 * @param tr: the test state
			 * @param ll: the line where the test is described in the log file
			 * 
			 **************************************************************************
			 */
			public TestCase(double ts, String c, TestState tr, int ll){
				// Leaves dataName, checkKind, both values and scenario null, so getScenario
				// returns null for these cases.
				super();
				timestamp = ts;
				testState = tr;
				log = new Log(ll);
				comment = c;
			}

			public TestState getTestState(){
				return testState;
			}

			public double getTimestamp(){
				return timestamp;
			}

			public String getDataName(){
				return dataName;
			}
			
			public String getCheckKind(){
				return checkKind;
			}

			public String getRequiredValue(){
				return requiredValue;
			}

			public String getControlledValue(){
				return controlledValue;
			}

			public String getComment(){
				return comment;
			}

			public Log getLog(){
				return log;
			}

			public Scenario getScenario(){
				return scenario;
			}
		}

		////////////////////////////////////////////////////////////////////////////////////

		/** The path of the log file */
		private IPath logPath;
		/** The list of test cases that have been performed */
		private List<TestCase> testCaseList;


		/**
		 **************************************************************************
		 * 
		 * @param p the path of the log file
		 **************************************************************************
		 */
		public TestSuite(IPath p){
			// TestSuite is an inner class, so instances belong to one TestDescription and are
			// created through addTestSuite.
			super();
			logPath = p;
			testCaseList = new ArrayList<TestCase>();
		}

		/**
		 **************************************************************************
		 * 
		 * @param timestamp
		 * @param dataName
		 * @param comment
		 **************************************************************************
		 */
		public TestCase addTestCase(double timestamp, String dataName, String requiredValue, String controlledValue, String checkKind,
				TestState testState, int lineLog, String scenPath, int scenLine, String comment){
			// Appends in call order, with no check for duplicates.
			TestCase tc = new TestCase(timestamp, dataName, requiredValue, controlledValue, checkKind, testState, lineLog, scenPath, scenLine, comment);
			testCaseList.add(tc);
			count(testState);
			return tc;
		}

		/**
		 **************************************************************************
		 * 
		 * @param timestamp
		 * @param comment
		 * @param tr
		 **************************************************************************
		 */
		public TestCase addTestCase(double timestamp, String comment, TestState tr, int lineLog){
			TestCase tc = new TestCase(timestamp, comment, tr, lineLog);
			testCaseList.add(tc);
			count(tr);
			return tc;
		}

		/** Counts a test case added to this suite in the description's totals. */
		private void count(TestState testState){
			incrementNbTest();
			if(testState == TestState.WARNING)
				incrementNbWarning();
			else if(testState == TestState.ERROR)
				incrementNbError();
			else if(testState == TestState.FAILURE)
				incrementNbFailure();
		}

		public List<TestCase> getTestCases(){
			// Returns the internal list itself, so changes made by callers alter this suite.
			return testCaseList;
		}

		public String getLogPath(){
			// Portable form uses '/' separators, which ASimDocumentationPrinter relies on to
			// extract the file name.
			return logPath.toPortableString();
		}

		public String getLogName(){
			// Returns null for a path with no segments.
			return logPath.lastSegment();
		}

		public boolean isEmpty(){
			return testCaseList.isEmpty();
		}
	}


	///////////////////////////////////////////////////////////////////////////////

	/** The testSuiteList, i.e. the list of the log annotations */
	private List<TestSuite> testSuiteList;
	/** The total number of test cases  */
	private Integer nbTest;
	/** The total number of warning */
	private Integer nbWarning;
	/** The total number of error */
	private Integer nbError;
	/** The total number of failure */
	private Integer nbFailure;
	/** The global test result */
	private TestState globalTestResult;
	/** The report file path */
	private String reportFileLocation;

	/**
	 **************************************************************************
	 * Constructor
	 **************************************************************************
	 */
	public TestDescription(){
		testSuiteList = new ArrayList<TestSuite>();
		// Counters change through the increment methods, which adding a test case to a suite calls.
		nbTest = 0;
		nbWarning = 0;
		nbError = 0;
		nbFailure = 0;
		globalTestResult = TestState.INIT;
		// Remains null until setReportFileLocation is called. analyseReportJob sets it only for an
		// existing report.
		reportFileLocation = null;
	}

	/**
	 **************************************************************************
	 * 
	 * @param p the path of the log file
	 * @return the added test suite
	 **************************************************************************
	 */
	public TestSuite addTestSuite(IPath p){
		TestSuite ts = new TestSuite(p);
		testSuiteList.add(ts);
		return ts;
	}

	public List<TestSuite> getTestSuites(){
		// Returns the internal list, in insertion order, not a copy.
		return testSuiteList;
	}


	public void clear(){
		// Keeps reportFileLocation; only the results and counters are reset.
		testSuiteList.clear();
		nbTest = 0;
		nbWarning = 0;
		nbError = 0;
		nbFailure = 0;
		globalTestResult = TestState.INIT;
	}

	public Integer getNbTest() {
		return nbTest;
	}

	public void incrementNbTest(){
		nbTest++;
	}


	public Integer getNbWarning() {
		return nbWarning;
	}


	public void incrementNbWarning(){
		nbWarning++;
	}

	public Integer getNbError() {
		return nbError;
	}

	public void incrementNbError(){
		nbError++;
	}

	public Integer getNbFailure() {
		return nbFailure;
	}

	public void incrementNbFailure(){
		nbFailure++;
	}


	public TestState getGlobalTestResult() {
		return globalTestResult;
	}

	/**
	 **************************************************************************
	 * 
	 * @param globalTestResult
	 **************************************************************************
	 */
	public void setGlobalTestResult(TestState globalTestResult) {
		this.globalTestResult = globalTestResult;
	}
	
	public String getReportFileLocation() {
		return reportFileLocation;
	}

	public void setReportFileLocation(String reportFileLocation) {
		this.reportFileLocation = reportFileLocation;
	}
	
}
