/*
 * Checks that StreamPumper copies every line it reads from the pipe to the console buffer, and
 * that one line matching the error pattern leaves the error flag set even after later lines. The
 * test writes all the input, closes the writer, and only then calls join and asserts.
 */
package util.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The stderr pump of SystemUtil.system: every line is copied to the console, and a compiler error
 * line matching the whole pattern (InternalCompiler: "make: .* Error [0-9]+") marks the run failed.
 */
class StreamPumperTest {

	@Test
	void copiesEveryLineAndKeepsAnErrorLineDetected() throws Exception {
		PipedOutputStream child = new PipedOutputStream();
		PipedInputStream stderr = new PipedInputStream(child);
		ByteArrayOutputStream console = new ByteArrayOutputStream();

		StreamPumper pump = new StreamPumper(stderr, console);
		pump.setErrorMatchString("make: .* Error [0-9]+");
		// These 59 bytes fit in the default 1024-byte buffer of PipedInputStream, so this write
		// returns even before the pump has read anything.
		child.write("gcc -c a.c\nmake: *** [all] Error 2\nmake: leaving directory\n".getBytes(StandardCharsets.UTF_8));
		// Closing the writer lets the reading end return end of stream after the third line
		// instead of waiting for more bytes.
		child.close();
		pump.join(5000);

		// Only the second line matches: "make: " comes first, then .* takes "*** [all]" before "
		// Error 2"; "make: leaving directory" has no Error part.
		assertTrue(pump.isErrorDetected());
		assertEquals(List.of("gcc -c a.c", "make: *** [all] Error 2", "make: leaving directory"),
				console.toString().lines().collect(java.util.stream.Collectors.toList()));
	}
}
