/*
 * Stand-in infrastructure for the AUTOSAR 3.x metamodel (Artop autosar3x), not a type of it: the
 * metamodel interfaces' accessors read and write the EMF feature of their name through these
 * helpers, so each accessor is written once, in its interface, and the ...Impl classes stay empty.
 */
package autosar3x.util;

import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public final class Features {

	private Features() {
	}

	/** The value of the feature with the given name. */
	public static Object get(EObject object, String name) {
		return object.eGet(feature(object, name));
	}

	/** Sets the feature with the given name; EMF keeps containment and opposites. */
	public static void set(EObject object, String name, Object value) {
		object.eSet(feature(object, name), value);
	}

	/** The live list of the many-valued feature with the given name. */
	@SuppressWarnings("unchecked")
	public static <T> EList<T> list(EObject object, String name) {
		return (EList<T>) object.eGet(feature(object, name));
	}

	/** The live map view of the EMF map feature with the given name. */
	@SuppressWarnings("unchecked")
	public static <K, V> Map<K, V> map(EObject object, String name) {
		return ((EMap<K, V>) object.eGet(feature(object, name))).map();
	}

	private static EStructuralFeature feature(EObject object, String name) {
		EStructuralFeature feature = object.eClass().getEStructuralFeature(name);
		if (feature == null) {
			throw new IllegalArgumentException(object.eClass().getName() + " has no feature " + name);
		}
		return feature;
	}
}
