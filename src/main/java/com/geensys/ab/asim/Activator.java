/*
 * Keeps the running plug-in reachable through a static instance that start sets and stop clears.
 * At start it registers the final-document and result-report rule scripts with the host's
 * validation. It logs exceptions as warnings under the plug-in id. getInstance returns null before
 * start and after stop, so callers such as the job application's preferences job need the bundle
 * to be active.
 */
package com.geensys.ab.asim;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

import com.geensys.ab.common.validation.ABDiagnostician;

import core.autosar30.rules.FinalDocumentRules;
import core.autosar30.rules.ResultReportRules;

/**
 * The plug-in's activator: its bundle, preference store, workbench and log.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.geensys.ab.asim"; //$NON-NLS-1$

	private static Activator instance;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		instance = this;
		// The host's validation runs the plug-in's rule scripts (the document and report checks).
		ABDiagnostician.addRuleScript(new FinalDocumentRules());
		ABDiagnostician.addRuleScript(new ResultReportRules());
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		instance = null;
		super.stop(context);
	}

	public static Activator getInstance() {
		return instance;
	}

	/** Logs the exception as a warning in the plug-in's log. */
	public void warning(Exception e) {
		getLog().log(new Status(IStatus.WARNING, PLUGIN_ID, e.getMessage(), e));
	}
}
