/*
 * Stand-in for the storage of Artop's extension map of the AUTOSAR 2.1 metaclass Xfile: one entry
 * (key and value) of Xfile.getExtensions(), kept in the model so that it is saved and loaded with
 * it. A value that is a model object is contained in the entry; any other value is kept as text.
 */
package autosar21.genericstructure.commonpatterns.inlinetextmodel.inlines.impl;

import autosar21.util.Autosar21Factory;

import org.eclipse.emf.ecore.EObject;

import stubs.emf.ModelObject;

public class XfileExtensionImpl extends ModelObject {

	public XfileExtensionImpl() {
		super(Autosar21Factory.eClass("XfileExtension"));
	}

	String key() {
		return (String) get("key");
	}

	Object value() {
		Object object = get("object");
		return object != null ? object : get("text");
	}

	void put(String key, Object value) {
		set("key", key);
		set("object", value instanceof EObject ? value : null);
		set("text", value instanceof EObject ? null : (String) value);
	}
}
