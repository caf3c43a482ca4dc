/*
 * Stand-in for the host tool's AUTOSAR 3.x helper class IdentifiableUtil30: names of model
 * elements.
 */
package com.geensys.ab.common30.utils;

import org.eclipse.emf.ecore.EObject;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;

public final class IdentifiableUtil30 {

	private IdentifiableUtil30() {
	}

	/**
	 * The absolute short-name path of the element: the short names of it and of its Identifiable
	 * containers, from the top-level package down, each after a "/" (e.g. "/Pkg/Sub/Name").
	 */
	public static String getFullyQualifiedName(Identifiable identifiable) {
		StringBuilder name = new StringBuilder();
		for (EObject o = identifiable; o != null; o = o.eContainer()) {
			if (o instanceof Identifiable) {
				name.insert(0, "/" + ((Identifiable) o).getShortName());
			}
		}
		return name.toString();
	}
}
