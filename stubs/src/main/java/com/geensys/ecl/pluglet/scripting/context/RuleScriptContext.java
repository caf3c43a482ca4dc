/*
 * Stand-in for the host tool's pluglet scripting library: com.geensys.ecl.pluglet.scripting.context.
 * RuleScriptContext, what a rule script (IRuleScript) sees of one run on one selection: the
 * selection, the rule's id and the level of the problems it reports. Diagnostics chained up
 * (IResourceDiagnostic.chainup) go to the consumer given by whoever runs the rule.
 */
package com.geensys.ecl.pluglet.scripting.context;

import java.util.function.Consumer;

public class RuleScriptContext {

	private final Object selection;
	private final Consumer<Object> diagnostics;
	private String id;
	private int level;

	public RuleScriptContext(Object selection, Consumer<Object> diagnostics) {
		this.selection = selection;
		this.diagnostics = diagnostics;
	}

	public Object getSelection() {
		return selection;
	}

	public boolean selectionMatches(Class<?> type) {
		return type.isInstance(selection);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/** Accepted and not kept: the host's rule browser that shows it is not stood in for. */
	public void setLabel(String label) {
	}

	/** Accepted and not kept, like the label. */
	public void setDescription(String description) {
	}

	/** Accepted and not kept, like the label. */
	public void setCategory(String category) {
	}

	/** The level of the problems reported from now on: 2 or less error, 3 warning, 4 or more information. */
	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	/** Reports a diagnostic of this run. */
	public void chain(Object diagnostic) {
		diagnostics.accept(diagnostic);
	}
}
