/*
 * Stand-in for the GCE 2.1 (generic configuration editor) class GCEClass: the base of the generated
 * module configuration APIs (e.g. util.autosar21.ASimModuleAPI) and of their nested container and
 * enumeration wrappers. Wrappers of a container override both methods.
 */
package com.geensys.ab.gce21.bswconfigapigen.java;

import autosar21.ecucdescription.Container;

import java.util.Collections;
import java.util.List;

public abstract class GCEClass {

	/** The wrappers of the sub-containers (for a copy); none by default. */
	public List<? extends GCEClass> getContainers() {
		return Collections.emptyList();
	}

	/** The wrapped container; none by default (a module or an enumeration wrapper). */
	public Container getContainer() {
		return null;
	}
}
