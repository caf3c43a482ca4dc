/*
 * Stand-in for the host tool's launcher (the host's part of the start): it starts Equinox with
 * EclipseStarter, installs every OSGi bundle of the run-time class path (jars and folders whose
 * manifest names a Bundle-SymbolicName; a plain jar is wrapped in a bundle named after its classes'
 * common package, which is how the UI bundles require batik) and runs the Eclipse application named
 * by -application.
 * Usage: Main -data <workspace> -application com.geensys.ab.asim.jobs <job> <arguments...>
 */
package stubs.launcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.adaptor.EclipseStarter;

public final class Main {

	/** Bundles started when the framework starts; the others start lazily. */
	private static final List<String> STARTED = List.of("org.eclipse.equinox.common", "org.apache.felix.scr",
			"org.eclipse.core.runtime", "org.eclipse.core.contenttype", "org.eclipse.equinox.registry",
			"org.eclipse.equinox.preferences", "org.eclipse.core.jobs", "org.eclipse.equinox.app");

	private Main() {
	}

	public static void main(String[] args) throws Exception {
		System.exit(run(args));
	}

	/** Starts the framework, runs the application with the arguments, stops; gives its exit code. */
	public static int run(String... args) throws Exception {
		File temporary = Files.createTempDirectory("asim-launcher").toFile();
		Map<String, String> properties = new HashMap<String, String>();
		properties.put("osgi.bundles", bundles(temporary));
		// The configuration area, under its standard name alone: with the other name too (set by an
		// earlier run in the same JVM) the framework logs a warning to standard error before its log
		// file is set, and setting the file then closes standard error.
		System.clearProperty("osgi.configuration.area");
		properties.put("org.osgi.framework.storage", new File(temporary, "configuration").getPath());
		properties.put("osgi.clean", "true");
		properties.put("osgi.noShutdown", "true");
		properties.put("eclipse.consoleLog", "true");
		// Packages that the UI bundles' third-party dependencies import and that no bundle here
		// exports; a headless run never loads them.
		properties.put("org.osgi.framework.system.packages.extra", "org.w3c.css.sac;version=\"1.3.0\",org.w3c.css.sac.helpers;version=\"1.3.0\",javax.servlet,"
				+ "javax.servlet.http,javax.servlet.jsp,org.jdom,org.jdom.input,org.apache.commons.beanutils");
		EclipseStarter.setInitialProperties(properties);
		try {
			Object result = EclipseStarter.run(args, null);
			return result instanceof Integer ? (Integer) result : 1;
		} finally {
			EclipseStarter.shutdown();
			delete(temporary);
		}
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		for (File child : children == null ? new File[0] : children) {
			delete(child);
		}
		file.delete();
	}

	private static String bundles(File temporary) throws IOException {
		StringBuilder bundles = new StringBuilder();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			File file = new File(entry).getAbsoluteFile();
			String name = symbolicName(file);
			if (name == null && file.getName().endsWith(".jar")) {
				file = wrap(file, temporary);
				name = file == null ? null : "";
			}
			if (name == null || name.equals("org.eclipse.osgi")) {
				continue;
			}
			bundles.append(bundles.length() == 0 ? "" : ",").append("reference:file:").append(file.getPath())
					.append(STARTED.contains(name) ? "@2:start" : "");
		}
		return bundles.toString();
	}

	/** A bundle folder whose class path is the plain jar and which exports all its packages. */
	private static File wrap(File jar, File temporary) throws IOException {
		TreeSet<String> packages = new TreeSet<String>();
		try (JarFile content = new JarFile(jar)) {
			for (JarEntry entry : Collections.list(content.entries())) {
				int slash = entry.getName().lastIndexOf('/');
				if (entry.getName().endsWith(".class") && slash > 0) {
					packages.add(entry.getName().substring(0, slash).replace('/', '.'));
				}
			}
		}
		if (packages.isEmpty()) {
			return null;
		}
		String name = packages.first();
		for (String other : packages) {
			while (!name.isEmpty() && !(other + ".").startsWith(name + ".")) {
				name = name.substring(0, Math.max(0, name.lastIndexOf('.')));
			}
		}
		if (name.isEmpty()) {
			return null;
		}
		Matcher version = Pattern.compile("-(\\d+(\\.\\d+){0,2})").matcher(jar.getName());
		File folder = new File(temporary, jar.getName());
		new File(folder, "META-INF").mkdirs();
		Files.writeString(new File(folder, "META-INF/MANIFEST.MF").toPath(), "Manifest-Version: 1.0\n"
				+ "Bundle-ManifestVersion: 2\nBundle-SymbolicName: " + name + "\nBundle-Version: "
				+ (version.find() ? version.group(1) : "0") + "\nBundle-ClassPath: external:" + jar.getPath()
				+ "\nExport-Package: " + String.join(",", packages) + "\nDynamicImport-Package: *\n");
		return folder;
	}

	private static String symbolicName(File entry) throws IOException {
		Manifest manifest = null;
		if (entry.isDirectory()) {
			File file = new File(entry, "META-INF/MANIFEST.MF");
			if (file.isFile()) {
				try (InputStream in = new FileInputStream(file)) {
					manifest = new Manifest(in);
				}
			}
		} else if (entry.isFile()) {
			try (JarFile jar = new JarFile(entry)) {
				manifest = jar.getManifest();
			}
		}
		String name = manifest == null ? null : manifest.getMainAttributes().getValue("Bundle-SymbolicName");
		return name == null ? null : name.split(";")[0].trim();
	}
}
