/*
 * Stand-in infrastructure (not a library's class): the shared base of the objects of the AUTOSAR
 * metamodel stand-ins (autosar21.*, autosar3x.*). Each metamodel type is an interface with a short
 * ...Impl class extending this base; its getters and setters delegate to eGet/eSet by feature name,
 * and the EClass (features, containment, opposites, super types) comes from the release's .ecore
 * file (see EcoreModels). EMF then gives containment, opposites, getAllContents and XMI load/save.
 */
package stubs.emf;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public abstract class ModelObject extends DynamicEObjectImpl {

	protected ModelObject(EClass eClass) {
		super(eClass);
	}

	/** The value of the feature with the given name. */
	protected Object get(String featureName) {
		return eGet(feature(featureName));
	}

	/** Sets the feature with the given name; containment and opposites are kept by EMF. */
	protected void set(String featureName, Object value) {
		eSet(feature(featureName), value);
	}

	/** The live list of a many-valued feature. */
	@SuppressWarnings("unchecked")
	protected <T> EList<T> list(String featureName) {
		return (EList<T>) eGet(feature(featureName));
	}

	private EStructuralFeature feature(String featureName) {
		EStructuralFeature feature = eClass().getEStructuralFeature(featureName);
		if (feature == null) {
			throw new IllegalArgumentException(eClass().getName() + " has no feature " + featureName);
		}
		return feature;
	}
}
