/*
 * Stand-in for the host tool's common library: com.geensys.ab.common.validation.iresource.
 * IResourceDiagnostic, a problem that a rule script (IRuleScript) reports on a resource. The rule
 * creates it (its severity comes from the context's level at that moment) and calls chainup(),
 * which adds it to the diagnostic root of the run (ABDiagnostician.validate);
 * ABDiagnosticRoot.createMarkers() then writes it as a marker of type ABDiagnostician.MARKER_TYPE.
 */
package com.geensys.ab.common.validation.iresource;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

import com.geensys.ab.common.validation.ABDiagnostician;
import com.geensys.ecl.pluglet.scripting.context.RuleScriptContext;

public abstract class IResourceDiagnostic {

	private final Object resource;
	private final String message;
	private final RuleScriptContext context;
	private final int severity;

	protected IResourceDiagnostic(Object resource, String message, RuleScriptContext context) {
		this.resource = resource;
		this.message = message;
		this.context = context;
		int level = context.getLevel();
		this.severity = level <= 2 ? IMarker.SEVERITY_ERROR : level == 3 ? IMarker.SEVERITY_WARNING : IMarker.SEVERITY_INFO;
	}

	/** Adds to attributes (which hold the message, severity and rule id) what the marker also gets. */
	protected abstract void addExtraMarkerAttributes(IMarker marker, Map<Object, Object> attributes) throws CoreException;

	/** Reports this diagnostic in the run of its context. */
	public void chainup() {
		context.chain(this);
	}

	/** Writes this diagnostic as a marker on its resource (nothing if it is not a resource). */
	public void createMarker() throws CoreException {
		if (!(resource instanceof IResource)) {
			return;
		}
		IMarker marker = ((IResource) resource).createMarker(ABDiagnostician.MARKER_TYPE);
		Map<Object, Object> attributes = new HashMap<>();
		attributes.put(IMarker.MESSAGE, message);
		attributes.put(IMarker.SEVERITY, severity);
		attributes.put(IMarker.SOURCE_ID, context.getId());
		addExtraMarkerAttributes(marker, attributes);
		for (Map.Entry<Object, Object> attribute : attributes.entrySet()) {
			marker.setAttribute(String.valueOf(attribute.getKey()), attribute.getValue());
		}
	}
}
