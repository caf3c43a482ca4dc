/*
 * Stand-in for the host tool's common library: com.geensys.ab.common.io.TemplatePrinter, the
 * template engine that the plug-in's printers extend. A printer reads one template, prints it with
 * its own public fields and methods, and writes one output file.
 *
 * TEMPLATE SYNTAX (templates are UTF-8 text; CR LF line breaks are read as LF):
 *
 * - ${name} prints a variable. name is made of letters, digits and '_'. Its value is the printer's
 *   public field of that exact (case-sensitive) name or, when there is no such field, the result
 *   of the printer's public no-argument method of that name, e.g. ${file_name}, ${date},
 *   ${getFile_name}. Any type is printed with String.valueOf, so a null value prints "null". An
 *   unknown name makes printTemplate() throw IllegalArgumentException.
 *
 * - <%NAME%> ... <%END%> is a block. NAME (letters, digits, '_') names a public no-argument method
 *   of the printer, e.g. FOR_ALL_RUNNABLE or IF_OS_EXTENDED. When printing reaches the block, that
 *   method is called (blocks run in template order); each time it calls printTemplate() the
 *   block's body is printed once, with the field values of that moment. So a loop sets the fields
 *   and calls printTemplate() once per item, a condition calls it once or not at all, and a method
 *   that never calls it drops the block. The method's return value is not printed. Blocks nest:
 *   the body of a block may hold further blocks, whose methods are called while the outer body
 *   prints. <%END%> closes the innermost open block; END is not a block name. A block or END tag
 *   left without its partner makes readTemplate throw IOException.
 *
 * - A block or END tag alone on its line (only spaces or tabs around it) takes its whole line,
 *   line break included, so that
 *       <%FOR_ALL_DATA%>
 *       #define ${Data_name_id} ${i}
 *       <%END%>
 *   prints one "#define" line per item and no empty lines. Elsewhere tags take no more than
 *   themselves, so "{<%FOR_ALL_X%>${name}${coma} <%END%>}" prints the items on one line.
 *   Separators between items are printer fields set by the method (e.g. coma = "," for all but the
 *   last item).
 *
 * - All other text, including '$' or "<%" not followed by the forms above, prints as it is. There
 *   is no escape: text that must print "${word}" literally comes from a printer field.
 *
 * - User code (TemplatePrinterWithUserCode only): a line containing "USER CODE BEGIN <id>" and a
 *   later line containing "USER CODE END <id>" (same id; id = the non-blank characters after the
 *   words) enclose a user-code section, whatever else the lines hold: e.g. a C comment line
 *   "// USER CODE BEGIN init" or the same words in a block comment, "<!-- USER CODE BEGIN head -->"
 *   in HTML. The template gives its default content. When the output file already exists, the
 *   lines between the same markers in the old file replace the new lines at close(). ids may be
 *   built from variables, e.g. "USER CODE BEGIN ${Runnable_name}".
 *
 * println(s) adds the raw line s at the current place of the output (inside a block method: where
 * the block is). close() writes the output file (UTF-8, its folder created if needed); its line
 * breaks, including those inside printed values, are written with the line separator (default:
 * the platform's; setLineSeparator("\n") for LF).
 */
package com.geensys.ab.common.io;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.osgi.framework.Bundle;

public class TemplatePrinter {

	/** A block or END tag alone on its line, a block or END tag, or a variable. */
	private static final Pattern TOKEN = Pattern.compile("(?m)^[ \\t]*<%(\\w+)%>[ \\t]*(?:\\n|\\z)|<%(\\w+)%>|\\$\\{(\\w+)\\}");

	/** A piece of template: text, a variable (name, no body) or a block (name and body). */
	private static final class Node {
		final String text;
		final String name;
		final List<Node> body;

		Node(String text, String name, List<Node> body) {
			this.text = text;
			this.name = name;
			this.body = body;
		}
	}

	private final String fileName;
	private final StringBuilder out = new StringBuilder();
	private String lineSeparator = System.lineSeparator();
	/** The block whose body printTemplate() prints: the whole template at top level. */
	private Node current;

	public TemplatePrinter(String fileName) {
		this.fileName = fileName;
	}

	public void setLineSeparator(String lineSeparator) {
		this.lineSeparator = lineSeparator;
	}

	/** Reads and parses the template at path (e.g. "/templates/x.c") in the bundle. */
	public void readTemplate(Bundle bundle, String path) throws IOException {
		URL entry = bundle.getEntry(path);
		if (entry == null) {
			throw new FileNotFoundException(path + " is not in bundle " + bundle.getSymbolicName());
		}
		try (InputStream in = entry.openStream()) {
			readTemplate(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/** Parses the given template text. */
	protected void readTemplate(String template) throws IOException {
		String text = template.replace("\r\n", "\n");
		Deque<Node> open = new ArrayDeque<>();
		open.push(new Node(null, null, new ArrayList<>()));
		Matcher m = TOKEN.matcher(text);
		int last = 0;
		while (m.find()) {
			List<Node> body = open.peek().body;
			body.add(new Node(text.substring(last, m.start()), null, null));
			last = m.end();
			String block = m.group(1) != null ? m.group(1) : m.group(2);
			if (block == null) {
				body.add(new Node(null, m.group(3), null));
			} else if (!block.equals("END")) {
				Node node = new Node(null, block, new ArrayList<>());
				body.add(node);
				open.push(node);
			} else if (open.size() == 1) {
				throw new IOException("<%END%> without an open block at line " + text.substring(0, m.start()).split("\n", -1).length);
			} else {
				open.pop();
			}
		}
		if (open.size() > 1) {
			throw new IOException("block <%" + open.peek().name + "%> is not closed by <%END%>");
		}
		open.peek().body.add(new Node(text.substring(last), null, null));
		current = open.peek();
	}

	/** Prints the whole template or, inside a block method, the block's body once. */
	public void printTemplate() {
		if (current == null) {
			throw new IllegalStateException("no template read");
		}
		for (Node node : current.body) {
			if (node.text != null) {
				out.append(node.text);
			} else if (node.body == null) {
				out.append(valueOf(node.name));
			} else {
				Node outer = current;
				current = node;
				try {
					printBlock(node.name);
				} finally {
					current = outer;
				}
			}
		}
	}

	/** Adds a raw line to the output. */
	public void println(String line) {
		out.append(line).append('\n');
	}

	/** Writes the output file (creating its folder if needed). */
	public void close() throws IOException {
		Path path = Paths.get(fileName);
		if (path.getParent() != null) {
			Files.createDirectories(path.getParent());
		}
		String text = complete(out.toString().replace("\r\n", "\n"));
		Files.write(path, text.replace("\n", lineSeparator).getBytes(StandardCharsets.UTF_8));
	}

	/** The final text of the output (LF line breaks), from the printed text. */
	protected String complete(String text) {
		return text;
	}

	/** The value of variable name: the public field, else the public no-argument method's result. */
	protected Object valueOf(String name) {
		try {
			return accessible(getClass().getField(name)).get(this);
		} catch (NoSuchFieldException e) {
			return call(name);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs block name: calls the public no-argument method of that name. */
	protected void printBlock(String name) {
		call(name);
	}

	private Object call(String name) {
		Method method;
		try {
			method = accessible(getClass().getMethod(name));
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException(getClass().getName() + " has no public field or no-argument method " + name, e);
		}
		try {
			return method.invoke(this);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			if (e.getCause() instanceof Error) {
				throw (Error) e.getCause();
			}
			throw new IllegalStateException(e.getCause());
		}
	}

	/** Allows calls into printers whose class is not public (e.g. anonymous ones). */
	private static <T extends AccessibleObject> T accessible(T member) {
		member.setAccessible(true);
		return member;
	}
}
