/*
 * Stand-in for Artop's Autosar21ReleaseDescriptor: the AUTOSAR 2.1 release. Its resources are
 * Autosar21ResourceImpl (XMI of the autosar21 metamodel stand-in, nsURI http://autosar.org/autosar21).
 */
package autosar21.util;

import java.util.Objects;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public final class Autosar21ReleaseDescriptor extends AutosarReleaseDescriptor {

	public static final Autosar21ReleaseDescriptor INSTANCE = new Autosar21ReleaseDescriptor();

	private Autosar21ReleaseDescriptor() {
		super("http://autosar.org/autosar21", "org.artop.aal.autosar21.autosar21XMLFile");
	}

	@Override
	public Resource createResource(URI uri) {
		// Reading the factory loads and registers the metamodel package that the file needs.
		Objects.requireNonNull(Autosar21Factory.eINSTANCE);
		return new Autosar21ResourceImpl(uri);
	}
}
