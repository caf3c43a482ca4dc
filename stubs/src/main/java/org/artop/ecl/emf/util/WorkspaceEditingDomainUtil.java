/*
 * Stand-in for Artop's WorkspaceEditingDomainUtil: one editing domain (one resource set) per project
 * and AUTOSAR release. Its resources (platform:/resource URIs) are made by the release's factory.
 */
package org.artop.ecl.emf.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public final class WorkspaceEditingDomainUtil {

	private static final Map<List<Object>, TransactionalEditingDomain> DOMAINS = new HashMap<>();

	private WorkspaceEditingDomainUtil() {
	}

	public static synchronized TransactionalEditingDomain getEditingDomain(IProject project, AutosarReleaseDescriptor release) {
		if (release == null) {
			throw new IllegalArgumentException("no AUTOSAR release for project " + project.getName());
		}
		return DOMAINS.computeIfAbsent(List.of(project, release), key -> {
			ResourceSet resourceSet = new ResourceSetImpl();
			resourceSet.getResourceFactoryRegistry().getProtocolToFactoryMap().put("platform", release);
			return new TransactionalEditingDomain(resourceSet);
		});
	}
}
