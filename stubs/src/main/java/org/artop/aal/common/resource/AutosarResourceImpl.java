/*
 * Stand-in for Artop's common base of the AUTOSAR release resources (Autosar21ResourceImpl,
 * Autosar3xResourceImpl): an XMI resource whose objects are also addressed by short-name path
 * fragments, "/Pkg/Sub/Name?type=<EClass name>". The path walks the objects that have a shortName
 * feature (top-level packages, sub-packages, elements, their children); objects without that
 * feature (the AUTOSAR root) are passed through. The type matches the object's EClass or any of
 * its super types, so "?type=Identifiable" finds any identifiable. Such fragments are also written
 * for references to named objects, so links between files survive a regenerated file.
 */
package org.artop.aal.common.resource;

import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public abstract class AutosarResourceImpl extends XMIResourceImpl {

	private static final String TYPE = "?type=";

	protected AutosarResourceImpl(URI uri) {
		super(uri);
		setEncoding("UTF-8");
	}

	@Override
	public EObject getEObject(String uriFragment) {
		int type = uriFragment.indexOf(TYPE);
		if (type < 0 || !uriFragment.startsWith("/")) {
			return super.getEObject(uriFragment);
		}
		String[] names = uriFragment.substring(1, type).split("/");
		return find(getContents(), names, 0, uriFragment.substring(type + TYPE.length()));
	}

	@Override
	public String getURIFragment(EObject eObject) {
		String path = path(eObject);
		if (path != null) {
			String fragment = path + TYPE + eObject.eClass().getName();
			// Only a path that leads back to this object (no same-named sibling before it); while
			// the resource unloads, its content is already detached and the path is taken as is.
			if (eObject.eResource() != this || getEObject(fragment) == eObject) {
				return fragment;
			}
		}
		return super.getURIFragment(eObject);
	}

	/** The first object at names[index..] below the given objects that is of the given type. */
	private static EObject find(List<EObject> objects, String[] names, int index, String type) {
		for (EObject object : objects) {
			EObject found = null;
			if (shortNameFeature(object) == null) {
				found = find(object.eContents(), names, index, type);
			} else if (names[index].equals(object.eGet(shortNameFeature(object)))) {
				found = index + 1 < names.length ? find(object.eContents(), names, index + 1, type)
						: isA(object.eClass(), type) ? object : null;
			}
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static boolean isA(EClass eClass, String type) {
		return eClass.getName().equals(type)
				|| eClass.getEAllSuperTypes().stream().anyMatch(superType -> superType.getName().equals(type));
	}

	/** "/Pkg/Sub/Name" of a named object, or null when it or one of its named containers has no name. */
	private static String path(EObject eObject) {
		if (shortNameFeature(eObject) == null) {
			return null;
		}
		String path = "";
		for (EObject object = eObject; object != null; object = object.eContainer()) {
			EStructuralFeature shortName = shortNameFeature(object);
			if (shortName != null) {
				Object name = object.eGet(shortName);
				if (name == null) {
					return null;
				}
				path = "/" + name + path;
			}
		}
		return path;
	}

	private static EStructuralFeature shortNameFeature(EObject object) {
		return object.eClass().getEStructuralFeature("shortName");
	}
}
