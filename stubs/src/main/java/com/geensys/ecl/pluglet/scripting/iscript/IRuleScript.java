/*
 * Stand-in for the host tool's pluglet scripting library: com.geensys.ecl.pluglet.scripting.iscript.
 * IRuleScript, a validation rule run by com.geensys.ab.common.validation.ABDiagnostician on each
 * resource: initialize, then check if isActivable, then release, all with the same context.
 */
package com.geensys.ecl.pluglet.scripting.iscript;

import com.geensys.ecl.pluglet.scripting.context.RuleScriptContext;

public interface IRuleScript {

	/** Names the rule in the context (setId ...). */
	void initialize(RuleScriptContext context);

	/** Whether the rule applies to the context's selection. */
	boolean isActivable(RuleScriptContext context);

	/**
	 * Checks the selection. A non-empty result is a problem message reported on the selection with
	 * the context's level; the rule may also report diagnostics itself (IResourceDiagnostic.chainup).
	 */
	String check(RuleScriptContext context);

	void release(RuleScriptContext context);
}
