/*
 * Stand-in for the host tool's common library: com.geensys.ab.common.io.TemplatePrinterWithUserCode,
 * a TemplatePrinter that keeps the user-code sections of the file it overwrites (syntax: see
 * TemplatePrinter). The constructor reads the existing output file, if any; close() puts each of
 * its sections back between the markers of the same id in the new text.
 */
package com.geensys.ab.common.io;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TemplatePrinterWithUserCode extends TemplatePrinter {

	/** Group 1: the id; group 2: the lines between the BEGIN line and the END line. */
	private static final Pattern SECTION = Pattern.compile("USER CODE BEGIN (\\S+)[^\\n]*\\n((?:[^\\n]*\\n)*?)[^\\n]*USER CODE END \\1(?!\\S)");

	/** The sections of the old file by id. */
	private final Map<String, String> userCode = new HashMap<>();

	public TemplatePrinterWithUserCode(String fileName) throws IOException {
		super(fileName);
		Path old = Paths.get(fileName);
		if (Files.isRegularFile(old)) {
			String text = new String(Files.readAllBytes(old), StandardCharsets.UTF_8).replace("\r\n", "\n");
			Matcher m = SECTION.matcher(text);
			while (m.find()) {
				userCode.putIfAbsent(m.group(1), m.group(2));
			}
		}
	}

	@Override
	protected String complete(String text) {
		StringBuilder result = new StringBuilder();
		Matcher m = SECTION.matcher(text);
		while (m.find()) {
			String kept = userCode.get(m.group(1));
			if (kept != null) {
				m.appendReplacement(result, Matcher.quoteReplacement(text.substring(m.start(), m.start(2)) + kept + text.substring(m.end(2), m.end())));
			}
		}
		return m.appendTail(result).toString();
	}
}
