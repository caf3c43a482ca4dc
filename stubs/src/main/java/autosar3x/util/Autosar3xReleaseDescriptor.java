/*
 * Stand-in for Artop's Autosar3xReleaseDescriptor: the AUTOSAR 3.x release. Its resources are
 * Autosar3xResourceImpl (XMI of the autosar3x metamodel stand-in, nsURI http://autosar.org/autosar3x).
 */
package autosar3x.util;

import java.util.Objects;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public final class Autosar3xReleaseDescriptor extends AutosarReleaseDescriptor {

	public static final Autosar3xReleaseDescriptor INSTANCE = new Autosar3xReleaseDescriptor();

	private Autosar3xReleaseDescriptor() {
		super("http://autosar.org/autosar3x", "org.artop.aal.autosar3x.autosar3xXMLFile");
	}

	@Override
	public Resource createResource(URI uri) {
		// Reading the factory loads and registers the metamodel package that the file needs.
		Objects.requireNonNull(Autosar3xFactory.eINSTANCE);
		return new Autosar3xResourceImpl(uri);
	}
}
