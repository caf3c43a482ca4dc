/*
 * Stand-in for EMF Transaction's TransactionalEditingDomain: here only the holder of the resource
 * set that a project's models are loaded in (no transactions, no command stack).
 */
package org.eclipse.emf.transaction;

import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * A class built from a bare resource set here; in EMF Transaction it is an interface created
 * through its Factory.
 */
public class TransactionalEditingDomain {

	private final ResourceSet resourceSet;

	public TransactionalEditingDomain(ResourceSet resourceSet) {
		this.resourceSet = resourceSet;
	}

	public ResourceSet getResourceSet() {
		return resourceSet;
	}
}
