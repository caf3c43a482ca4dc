/*
 * Stand-in for Eclipse CDT's source container type delegates of the path mappings: writes a
 * MappingSourceContainer or a MapEntrySourceContainer as an XML memento and reads it back, so a
 * launch configuration can keep them. One class for both types: to be declared in plugin.xml
 * (org.eclipse.debug.core.sourceContainerTypes) for MappingSourceContainer.TYPE_ID and
 * MapEntrySourceContainer.TYPE_ID.
 */
package org.eclipse.cdt.debug.internal.core.sourcelookup;

import org.eclipse.cdt.debug.core.sourcelookup.MappingSourceContainer;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.sourcelookup.ISourceContainer;
import org.eclipse.debug.core.sourcelookup.containers.AbstractSourceContainerTypeDelegate;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * One delegate both writes and reads the mapping and its entries, choosing by the root element's
 * name ("mapEntry" or not), where CDT has a separate delegate class for the entry type.
 */
public class MappingSourceContainerType extends AbstractSourceContainerTypeDelegate {

	private static final String MAPPING = "mapping";
	private static final String ENTRY = "mapEntry";

	@Override
	public ISourceContainer createSourceContainer(String memento) throws CoreException {
		Element root = parseDocument(memento);
		if (ENTRY.equals(root.getNodeName())) {
			return entry(root);
		}
		MappingSourceContainer mapping = new MappingSourceContainer(root.getAttribute("name"));
		NodeList entries = root.getElementsByTagName(ENTRY);
		for (int i = 0; i < entries.getLength(); i++) {
			mapping.addMapEntry(entry((Element) entries.item(i)));
		}
		return mapping;
	}

	@Override
	public String getMemento(ISourceContainer container) throws CoreException {
		Document document = newDocument();
		if (container instanceof MapEntrySourceContainer) {
			document.appendChild(element(document, (MapEntrySourceContainer) container));
		} else {
			Element root = document.createElement(MAPPING);
			root.setAttribute("name", container.getName());
			for (ISourceContainer entry : container.getSourceContainers()) {
				root.appendChild(element(document, (MapEntrySourceContainer) entry));
			}
			document.appendChild(root);
		}
		return serializeDocument(document);
	}

	private static MapEntrySourceContainer entry(Element element) {
		return new MapEntrySourceContainer(Path.fromPortableString(element.getAttribute("backend")),
				Path.fromPortableString(element.getAttribute("local")));
	}

	private static Element element(Document document, MapEntrySourceContainer entry) {
		Element element = document.createElement(ENTRY);
		element.setAttribute("backend", entry.getBackendPath().toPortableString());
		element.setAttribute("local", entry.getLocalPath().toPortableString());
		return element;
	}
}
