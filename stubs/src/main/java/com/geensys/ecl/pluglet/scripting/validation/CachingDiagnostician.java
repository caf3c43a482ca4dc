/*
 * Stand-in for the host tool's pluglet scripting library: com.geensys.ecl.pluglet.scripting.
 * validation.CachingDiagnostician, a model validator. Here it is EMF's Diagnostician (the
 * validators registered for the model's packages, else EMF's EObjectValidator: multiplicities,
 * unresolved proxies, data values ...), validating to a depth, with an optional cache of results.
 */
package com.geensys.ecl.pluglet.scripting.validation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.Diagnostician;

public class CachingDiagnostician extends Diagnostician {

	/** Results by (object, depth) while the cache is enabled, else null. */
	private Map<List<Object>, Diagnostic> cache;
	private EObject root;
	private int depth;

	/** From now on, validating the same object to the same depth again gives the first result. */
	public CachingDiagnostician enableCache() {
		cache = new HashMap<>();
		return this;
	}

	/**
	 * Validates eObject alone (depth IResource.DEPTH_ZERO), with its direct contents (DEPTH_ONE) or
	 * with all its contents (DEPTH_INFINITE).
	 */
	public Diagnostic validate(EObject eObject, int depth) {
		List<Object> key = List.of(eObject, depth);
		if (cache != null && cache.containsKey(key)) {
			return cache.get(key);
		}
		this.root = eObject;
		this.depth = depth;
		Diagnostic result = validate(eObject);
		if (cache != null) {
			cache.put(key, result);
		}
		return result;
	}

	@Override
	protected boolean doValidateContents(EObject eObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (depth == IResource.DEPTH_INFINITE || depth == IResource.DEPTH_ONE && eObject == root) {
			return super.doValidateContents(eObject, diagnostics, context);
		}
		return true;
	}

	/** Forgets the cached results. */
	public void dispose() {
		cache = null;
	}
}
