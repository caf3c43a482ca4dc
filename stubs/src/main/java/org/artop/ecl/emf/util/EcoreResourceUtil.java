/*
 * Stand-in for Artop's EcoreResourceUtil: the options model files are saved with.
 */
package org.artop.ecl.emf.util;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;

public final class EcoreResourceUtil {

	private EcoreResourceUtil() {
	}

	/** UTF-8; a file whose content would not change is not written (so it raises no resource delta). */
	public static Map<Object, Object> getDefaultSaveOptions() {
		Map<Object, Object> options = new HashMap<>();
		options.put(XMLResource.OPTION_ENCODING, "UTF-8");
		options.put(Resource.OPTION_SAVE_ONLY_IF_CHANGED, Resource.OPTION_SAVE_ONLY_IF_CHANGED_MEMORY_BUFFER);
		return options;
	}
}
