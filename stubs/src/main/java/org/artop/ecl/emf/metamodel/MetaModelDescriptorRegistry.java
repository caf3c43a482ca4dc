/*
 * Stand-in for Artop's MetaModelDescriptorRegistry: knows the AUTOSAR releases and tells the
 * release of a model file from the namespace of its root element (an XMI file of a metamodel
 * stand-in, see AutosarReleaseDescriptor.getNsURI).
 */
package org.artop.ecl.emf.metamodel;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.xmi.XMIResource;

import autosar21.util.Autosar21ReleaseDescriptor;
import autosar3x.util.Autosar3xReleaseDescriptor;

public final class MetaModelDescriptorRegistry {

	public static final MetaModelDescriptorRegistry INSTANCE = new MetaModelDescriptorRegistry();

	/** The extensions of AUTOSAR files (the plug-in's FileManagement.VALID_AUTOSAR_EXTENSIONS). */
	private static final List<String> EXTENSIONS = List.of("arxml", "epc", "epd", "bmd", "autosar", "xml");

	private MetaModelDescriptorRegistry() {
	}

	public List<AutosarReleaseDescriptor> getDescriptors() {
		return List.of(Autosar21ReleaseDescriptor.INSTANCE, Autosar3xReleaseDescriptor.INSTANCE);
	}

	/** The release whose namespace is nsURI or holds it, or null. */
	public AutosarReleaseDescriptor getDescriptor(String nsURI) {
		for (AutosarReleaseDescriptor descriptor : getDescriptors()) {
			if (descriptor.getNsURI().equals(nsURI) || nsURI != null && nsURI.startsWith(descriptor.getNsURI() + "/")) {
				return descriptor;
			}
		}
		return null;
	}

	/** The release of an existing AUTOSAR file, read from its first element outside XMI; else null. */
	public AutosarReleaseDescriptor getDescriptor(IFile file) {
		String extension = file.getFileExtension();
		if (extension == null || !EXTENSIONS.contains(extension.toLowerCase()) || !file.exists()) {
			return null;
		}
		try (InputStream in = file.getContents(true)) {
			XMLInputFactory factory = XMLInputFactory.newFactory();
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			XMLStreamReader reader = factory.createXMLStreamReader(in);
			try {
				while (reader.hasNext()) {
					if (reader.next() == XMLStreamReader.START_ELEMENT && !XMIResource.XMI_URI.equals(reader.getNamespaceURI())) {
						return getDescriptor(reader.getNamespaceURI());
					}
				}
			} finally {
				reader.close();
			}
		} catch (CoreException | IOException | XMLStreamException e) {
			// not a readable XML file: no release
		}
		return null;
	}
}
