/*
 * Stand-in for Artop's Autosar21ResourceImpl: the resource of an AUTOSAR 2.1 model file, XMI of the
 * autosar21 metamodel stand-in; getEObject also resolves "/Pkg/Name?type=<Type>" fragments (see
 * AutosarResourceImpl). Created by Autosar21ReleaseDescriptor, the release's resource factory.
 */
package autosar21.util;

import org.artop.aal.common.resource.AutosarResourceImpl;
import org.eclipse.emf.common.util.URI;

public class Autosar21ResourceImpl extends AutosarResourceImpl {

	public Autosar21ResourceImpl(URI uri) {
		super(uri);
	}
}
