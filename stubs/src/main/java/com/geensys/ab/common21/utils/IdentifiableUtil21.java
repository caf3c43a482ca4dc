/*
 * Stand-in for the host tool's AUTOSAR 2.1 utilities class IdentifiableUtil21 (common21): the
 * absolute short-name path of an element, as used in "/Pkg/Name?type=..." look-ups.
 */
package com.geensys.ab.common21.utils;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

import org.eclipse.emf.ecore.EObject;

public final class IdentifiableUtil21 {

	private IdentifiableUtil21() {
	}

	/** The short names of the element and of its Identifiable containers, e.g. "/Pkg/Sub/Name". */
	public static String getFullyQualifiedName(Identifiable identifiable) {
		StringBuilder name = new StringBuilder();
		for (EObject object = identifiable; object != null; object = object.eContainer()) {
			if (object instanceof Identifiable) {
				name.insert(0, "/" + ((Identifiable) object).getShortName());
			}
		}
		return name.toString();
	}
}
