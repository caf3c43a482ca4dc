/*
 * Stand-in for the host tool's code generator library (CCG): com.geensys.ab.ccg.template.Template,
 * the BSW template runner, which compiles an .mt template and runs it on a module configuration
 * (AUTOSAR 2.1 or 3.x, so both are taken as EObject). Plain stand-in: the .mt file is a text
 * template in the syntax of com.geensys.ab.common.io.TemplatePrinter (${...}, <%...%> ... <%END%>,
 * user-code sections kept), cut into output files, with names looked up in the module
 * configuration instead of a printer's fields and methods:
 *
 * - A line "<%FILE path%>" starts an output file: the lines after it, up to the next FILE line or
 *   the end, are the template of the file at path, relative to the .mt file's project (e.g.
 *   "<%FILE C_Configuration/System_Services/Os/Os.oil%>"). Text before the first FILE line is a
 *   comment; a path given twice gets both pieces, in order; an .mt with no FILE line fails.
 * - Printing starts with the module configuration as the current element. NAME in ${NAME} and
 *   <%NAME%> means the elements directly contained in the current element (containers, parameter
 *   values, reference values) whose definition has the short name NAME, in model order.
 * - ${NAME} prints the value of the first of them (feature "value"; an element value, e.g. a
 *   reference's target, prints as its short name); if the current element has none, the elements
 *   of the enclosing blocks are asked, innermost first; if none has one, the run fails.
 * - <%NAME%> ... <%END%> prints its body once per such element, with that element as the current
 *   one; a value element whose value is missing or false is left out, so a block on a boolean or
 *   optional parameter is a condition.
 * - ${shortName} prints the current element's short name, ${value} its value.
 *
 * setModuleDef(definition) gives the definition the template is for: run(module) fails for a module
 * of another definition. write() reads the .mt file (where the host compiles it); run(module)
 * prints and writes the output files and returns false on any error. getRunLog() holds a line per
 * file written and the errors.
 */
package com.geensys.ab.ccg.template;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

public class Template {

	private static final Pattern FILE = Pattern.compile("(?m)^<%FILE ([^%\\n]+)%>[ \\t]*(?:\\n|\\z)");

	private final IFile mt;
	private EObject moduleDef;
	/** The template of each output file by path, once write() has read the .mt file. */
	private Map<String, String> files;
	private final StringBuilder runLog = new StringBuilder();

	public Template(IFile mt) {
		this.mt = mt;
	}

	public void setModuleDef(EObject moduleDef) {
		this.moduleDef = moduleDef;
	}

	/** Reads the .mt file and cuts it into output files; an error goes to the run log. */
	public void write() {
		files = null;
		try (InputStream in = mt.getContents()) {
			String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("\r\n", "\n");
			Map<String, String> read = new LinkedHashMap<>();
			Matcher m = FILE.matcher(text);
			String path = null;
			int start = 0;
			boolean found;
			do {
				found = m.find();
				if (path != null) {
					read.merge(path, text.substring(start, found ? m.start() : text.length()), String::concat);
				}
				if (found) {
					path = m.group(1).trim();
					start = m.end();
				}
			} while (found);
			if (read.isEmpty()) {
				throw new IOException("no <%FILE path%> line");
			}
			files = read;
		} catch (IOException | CoreException e) {
			log(mt.getFullPath() + ": " + e.getMessage());
		}
	}

	/** Prints the output files for the module configuration; false on any error (see the run log). */
	public boolean run(EObject module) {
		if (files == null) {
			log(mt.getFullPath() + " was not read: not run");
			return false;
		}
		if (moduleDef != null && feature(module, "definition") != moduleDef) {
			log(feature(module, "shortName") + " is not a configuration of " + feature(moduleDef, "shortName"));
			return false;
		}
		try {
			for (Map.Entry<String, String> file : files.entrySet()) {
				String location = mt.getProject().getLocation().append(file.getKey()).toOSString();
				ModulePrinter printer = new ModulePrinter(location, file.getValue(), module);
				printer.printTemplate();
				printer.close();
				log("wrote " + location);
			}
			return true;
		} catch (IOException | RuntimeException e) {
			log(mt.getFullPath() + ": " + e);
			return false;
		}
	}

	public String getRunLog() {
		return runLog.toString();
	}

	private void log(String line) {
		runLog.append(line).append('\n');
	}

	/** The value of the named feature of the element, null if it has no such feature. */
	private static Object feature(EObject element, String name) {
		EStructuralFeature feature = element.eClass().getEStructuralFeature(name);
		return feature == null ? null : element.eGet(feature);
	}

	/** A printer whose names are looked up in the current element of the module configuration. */
	private static final class ModulePrinter extends TemplatePrinterWithUserCode {

		private EObject element;
		/** The current elements of the enclosing blocks, innermost first. */
		private final Deque<EObject> enclosing = new ArrayDeque<>();

		ModulePrinter(String fileName, String template, EObject module) throws IOException {
			super(fileName);
			readTemplate(template);
			element = module;
		}

		@Override
		protected Object valueOf(String name) {
			if (name.equals("shortName")) {
				return feature(element, "shortName");
			}
			if (name.equals("value")) {
				return text(feature(element, "value"));
			}
			List<EObject> children = elements(element, name);
			for (Iterator<EObject> outer = enclosing.iterator(); children.isEmpty() && outer.hasNext();) {
				children = elements(outer.next(), name);
			}
			if (children.isEmpty()) {
				throw new IllegalArgumentException("no " + name + " in " + feature(element, "shortName"));
			}
			return text(feature(children.get(0), "value"));
		}

		@Override
		protected void printBlock(String name) {
			EObject outer = element;
			enclosing.push(outer);
			try {
				for (EObject child : elements(outer, name)) {
					Object value = feature(child, "value");
					if (child.eClass().getEStructuralFeature("value") == null || value != null && !"false".equals(String.valueOf(value))) {
						element = child;
						printTemplate();
					}
				}
			} finally {
				element = outer;
				enclosing.pop();
			}
		}

		/** The elements in the given one whose definition is named name. */
		private static List<EObject> elements(EObject element, String name) {
			List<EObject> children = new ArrayList<>();
			for (EObject child : element.eContents()) {
				Object definition = feature(child, "definition");
				if (definition instanceof EObject && name.equals(feature((EObject) definition, "shortName"))) {
					children.add(child);
				}
			}
			return children;
		}

		private static Object text(Object value) {
			return value instanceof EObject ? feature((EObject) value, "shortName") : value;
		}
	}
}
