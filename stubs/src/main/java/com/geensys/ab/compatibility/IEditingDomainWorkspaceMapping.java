/*
 * Stand-in for the host tool's IEditingDomainWorkspaceMapping: which editing domain holds the
 * models of a workspace project.
 */
package com.geensys.ab.compatibility;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public interface IEditingDomainWorkspaceMapping {

	TransactionalEditingDomain getEditingDomain(IProject project);
}
