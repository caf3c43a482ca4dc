/*
 * Stand-in for Artop's Autosar3xResourceImpl: the resource of an AUTOSAR 3.x model file, XMI of the
 * autosar3x metamodel stand-in; getEObject also resolves "/Pkg/Name?type=<Type>" fragments (see
 * AutosarResourceImpl). Created by Autosar3xReleaseDescriptor, the release's resource factory.
 */
package autosar3x.util;

import org.artop.aal.common.resource.AutosarResourceImpl;
import org.eclipse.emf.common.util.URI;

public class Autosar3xResourceImpl extends AutosarResourceImpl {

	public Autosar3xResourceImpl(URI uri) {
		super(uri);
	}
}
