/*
 * Stand-in for the host tool's GCE runtime class GCEClass: the base of the generated module
 * configuration APIs (e.g. OsModuleAPI) and of their nested container and enumeration wrappers.
 * The wrappers of a container override both methods; the others (enumerations) keep these
 * defaults: no child wrappers and no container of their own.
 */
package com.geensys.ab.gce30.bswconfigapigen.java;

import java.util.Collections;
import java.util.List;

import autosar3x.ecucdescription.Container;

public abstract class GCEClass {

	/** The wrappers of the child containers. */
	public List<? extends GCEClass> getContainers() {
		return Collections.emptyList();
	}

	/** The wrapped container, or null when the wrapper has none. */
	public Container getContainer() {
		return null;
	}
}
