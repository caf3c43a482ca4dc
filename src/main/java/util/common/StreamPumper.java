/*
 * Copies text from one input stream, line by line, to zero or more output streams on a daemon
 * thread that the constructor starts at once. run() tests each line against an optional regex to
 * set errorDetected, then writes and flushes the line to every non-null writer. When the loop
 * ends, run() flushes the writers and, unless disabled, closes them and the reader.
 */
package util.common;

import com.geensys.ab.asim.Activator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public class StreamPumper extends Thread {

	private BufferedReader rd = null;
	private PrintWriter[] wr = null;
	private boolean running = true;
	private volatile String errorMatchString = null;
	private volatile boolean errorDetected = false;
	
	private boolean closeInputOnQuit = true;
	private boolean closeOutputsOnQuit = true;

	/**
	 * Null entries in os stay null writers, and every WR_ helper skips them. The thread is already
	 * running before the constructor returns.
	 */
	public StreamPumper(InputStream is, OutputStream[] os) {
		rd = new BufferedReader(new InputStreamReader(is));
		wr = new PrintWriter[os.length];
		for (int i=0; i<os.length; i++) {
			if (os[i]!=null) {
				wr[i] = new PrintWriter(new OutputStreamWriter(os[i]));
			}
		}
		setDaemon(true);
		start();
	}

	public StreamPumper(InputStream is, OutputStream os) {
		this(is, new OutputStream[] { os });
	}

	public StreamPumper(InputStream is, OutputStream os, OutputStream os2) {
		this(is, new OutputStream[] { os, os2 });
	}

	/**
	 * These two flags are read only in run's finally block, so setting them after start still
	 * counts if it is done before the pump ends.
	 */
	public void setCloseInputOnQuit(boolean closeInputOnQuit) {
		this.closeInputOnQuit = closeInputOnQuit;
	}
	
	public void setCloseOutputsOnQuit(boolean closeOutputsOnQuit) {
		this.closeOutputsOnQuit = closeOutputsOnQuit;
	}

	private void WR_flush() {
		for (int i=0; i<wr.length; i++) {
			if (wr[i]!=null) {
				wr[i].flush();
			}
		}
	}

	private void WR_close() {
		for (int i=0; i<wr.length; i++) {
			if (wr[i]!=null) {
				wr[i].close();
			}
		}
	}

	private void WR_println(String str) {
		for (int i=0; i<wr.length; i++) {
			if (wr[i]!=null) {
				wr[i].println(str);
			}
		}
	}

	private void WR_printStackTrace(Exception e) {
		for (int i=0; i<wr.length; i++) {
			if (wr[i]!=null) {
				e.printStackTrace(wr[i]);
			}
		}
	}

	public boolean isErrorDetected() {
		return errorDetected;
	}
	
	public String getErrorMatchString() {
		return errorMatchString;
	}
	
	public void setErrorMatchString(String errorMatchString) {
		this.errorMatchString = errorMatchString;
	}
	
	/**
	 * Clearing running stops the loop only after the current readLine returns, because interrupt
	 * does not end a blocked stream read.
	 */
	public void quit() {
		running = false;
		interrupt();
		yield();
	}
	
	public void run() {
		try {
			String line;
			while (running && ((line = rd.readLine()) != null)) {
				if (errorMatchString!= null) {
					// String.matches needs the whole line to match. For example, the pattern
					// "ERROR" misses the line "ERROR: x", but ".*ERROR.*" finds it. Once set,
					// errorDetected is never cleared.
					if (line.matches(errorMatchString)) {
						errorDetected = true;
					}
				}
				WR_println(line);
				WR_flush();
			}
		} catch (Exception e) {
			WR_printStackTrace(e);
		} finally {
			try {
				WR_flush();
				if (closeOutputsOnQuit) 
					WR_close();
				if (closeInputOnQuit)
					rd.close();
			} catch (IOException e) {
				Activator.getInstance().warning(e);
			}
		}
	}
} // StreamPumper
