/*
 * Stand-in for the host tool's common library: com.geensys.ab.common.validation.ABDiagnostician,
 * which runs the rule scripts (IRuleScript) on resources. The host finds the scripts itself; here
 * they are registered with addRuleScript (the plug-in does so when it starts). validate(resource)
 * runs every script on the resource and on every resource below it: a fresh RuleScriptContext per
 * script and resource, initialize, check if isActivable (a non-empty message returned by check is
 * reported on the resource with the context's level), release. The reported diagnostics make the
 * returned ABDiagnosticRoot, whose createMarkers() writes them as markers of type MARKER_TYPE.
 */
package com.geensys.ab.common.validation;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;

import com.geensys.ab.common.PlatformLogUtil;
import com.geensys.ab.common.validation.iresource.IResourceDiagnostic;
import com.geensys.ecl.pluglet.scripting.context.RuleScriptContext;
import com.geensys.ecl.pluglet.scripting.iscript.IRuleScript;

public class ABDiagnostician {

	/** The type of the markers written (attributes: message, severity, source id = rule id). */
	public static final String MARKER_TYPE = "com.geensys.ab.common.validation.problem";

	private static final List<IRuleScript> RULE_SCRIPTS = new CopyOnWriteArrayList<>();

	/** Registers a rule script for all later validations. */
	public static void addRuleScript(IRuleScript script) {
		RULE_SCRIPTS.add(script);
	}

	/** Deletes the markers of the validation on the resource and below it. */
	public static void clearAllMarkers(IResource resource) {
		try {
			resource.deleteMarkers(MARKER_TYPE, true, IResource.DEPTH_INFINITE);
		} catch (CoreException e) {
			PlatformLogUtil.logAsError(ResourcesPlugin.getPlugin(), e);
		}
	}

	public ABDiagnosticRoot validate(IResource resource) {
		ABDiagnosticRoot root = new ABDiagnosticRoot();
		try {
			resource.accept(visited -> {
				for (IRuleScript script : RULE_SCRIPTS) {
					check(script, new RuleScriptContext(visited, diagnostic -> root.add((IResourceDiagnostic) diagnostic)));
				}
				return true;
			});
		} catch (CoreException e) {
			PlatformLogUtil.logAsError(ResourcesPlugin.getPlugin(), e);
		}
		return root;
	}

	private static void check(IRuleScript script, RuleScriptContext context) {
		script.initialize(context);
		try {
			if (script.isActivable(context)) {
				String message = script.check(context);
				if (message != null && !message.isEmpty()) {
					new IResourceDiagnostic(context.getSelection(), message, context) {
						@Override
						protected void addExtraMarkerAttributes(IMarker marker, Map<Object, Object> attributes) {
						}
					}.chainup();
				}
			}
		} finally {
			script.release(context);
		}
	}

	/** Nothing to free: a run keeps nothing but the root it returns. */
	public void dispose() {
	}
}
