/*
 * Stand-in for the host tool's pluglet scripting library: com.geensys.ecl.pluglet.scripting.script.
 * Trace, which gives the streams of the host's script console. Here the console is the process's
 * standard output and error: each stream writes to whatever System.out / System.err is at the time
 * of writing, so a later System.setOut (e.g. in a test) is followed.
 */
package com.geensys.ecl.pluglet.scripting.script;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.function.Supplier;

public final class Trace {

	private static final Trace INSTANCE = new Trace();

	private Trace() {
	}

	public static Trace getInstance() {
		return INSTANCE;
	}

	public PrintStream newConsolePrintStream() {
		return forward(() -> System.out);
	}

	public PrintStream newConsoleErrorPrintStream() {
		return forward(() -> System.err);
	}

	private static PrintStream forward(Supplier<PrintStream> target) {
		return new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				target.get().write(b);
			}

			@Override
			public void write(byte[] b, int off, int len) {
				target.get().write(b, off, len);
			}

			@Override
			public void flush() {
				target.get().flush();
			}
		}, true);
	}
}
