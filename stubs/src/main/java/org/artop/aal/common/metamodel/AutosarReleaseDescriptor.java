/*
 * Stand-in for Artop's AutosarReleaseDescriptor: one AUTOSAR release (2.1 or 3.x) of the metamodel
 * stand-ins. It knows the namespace of the release's files and content type, and is the EMF
 * resource factory of the release's model files. There is one instance per release, so equals is
 * identity.
 */
package org.artop.aal.common.metamodel;

import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;

public abstract class AutosarReleaseDescriptor implements Resource.Factory {

	private final String nsURI;
	private final List<String> contentTypeIds;

	protected AutosarReleaseDescriptor(String nsURI, String contentTypeId) {
		this.nsURI = nsURI;
		this.contentTypeIds = List.of(contentTypeId);
	}

	public List<String> getContentTypeIds() {
		return contentTypeIds;
	}

	/**
	 * The namespace URI of the release's metamodel package: the root element of a model file of
	 * this release is in this namespace or in one below it ("<nsURI>/...").
	 */
	public String getNsURI() {
		return nsURI;
	}

	@Override
	public String toString() {
		return nsURI;
	}
}
