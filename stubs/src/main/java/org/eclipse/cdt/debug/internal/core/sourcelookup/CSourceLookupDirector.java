/*
 * Stand-in for Eclipse CDT's source lookup director of C/C++ launches (source locator
 * org.eclipse.cdt.debug.core.sourceLocator, declared in plugin.xml): the launch configuration's
 * source containers (the default ones, the path mappings) kept as its memento and restored at the
 * launch. It has no lookup participant: no debugger here asks it for sources.
 */
package org.eclipse.cdt.debug.internal.core.sourcelookup;

import org.eclipse.debug.core.sourcelookup.AbstractSourceLookupDirector;

public class CSourceLookupDirector extends AbstractSourceLookupDirector {

	/**
	 * Empty here; CDT's director adds a C source lookup participant at this point.
	 */
	@Override
	public void initializeParticipants() {
	}
}
