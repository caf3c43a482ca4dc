/*
 * Stand-in for the implementation of the AUTOSAR 2.1 metaclass Xfile (Artop autosar21): its
 * extension map (Artop's per-object key/value extensions) is a view of the XfileExtension entries
 * the Xfile contains, so the extensions are saved and loaded with the model.
 */
package autosar21.genericstructure.commonpatterns.inlinetextmodel.inlines.impl;

import autosar21.genericstructure.commonpatterns.inlinetextmodel.inlines.Xfile;
import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.util.Autosar21Factory;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class XfileImpl extends IdentifiableImpl implements Xfile {

	public XfileImpl() {
		super(Autosar21Factory.eClass("Xfile"));
	}

	/** A map view of the stored entries: get and put read and write the model; the entry set is read-only. */
	@Override
	public Map<String, Object> getExtensions() {
		List<XfileExtensionImpl> entries = list("extensions");
		return new AbstractMap<String, Object>() {

			@Override
			public Set<Entry<String, Object>> entrySet() {
				Map<String, Object> copy = new LinkedHashMap<>();
				for (XfileExtensionImpl entry : entries) {
					copy.put(entry.key(), entry.value());
				}
				return Collections.unmodifiableMap(copy).entrySet();
			}

			@Override
			public Object put(String key, Object value) {
				for (XfileExtensionImpl entry : entries) {
					if (key.equals(entry.key())) {
						Object old = entry.value();
						entry.put(key, value);
						return old;
					}
				}
				XfileExtensionImpl entry = new XfileExtensionImpl();
				entry.put(key, value);
				entries.add(entry);
				return null;
			}
		};
	}
}
