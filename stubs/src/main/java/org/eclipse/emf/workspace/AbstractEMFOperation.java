/*
 * Stand-in for EMF Workbench's AbstractEMFOperation: an undoable-operation-framework operation that
 * changes models of an editing domain. Executing it (e.g. through an IOperationHistory) runs
 * doExecute, without a transaction (the options are not used); it cannot be undone. There is no
 * editor to save the changes later, so the domain's changed resources are saved at once.
 */
package org.eclipse.emf.workspace;

import java.io.IOException;
import java.util.Map;

import org.artop.ecl.emf.util.EcorePlatformUtil;
import org.artop.ecl.emf.util.EcoreResourceUtil;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public abstract class AbstractEMFOperation extends AbstractOperation {

	private final TransactionalEditingDomain domain;

	public AbstractEMFOperation(TransactionalEditingDomain domain, String label, Map<?, ?> options) {
		super(label);
		this.domain = domain;
	}

	protected abstract IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException;

	@Override
	public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// doExecute runs here with no write transaction, and the modified resources are saved
		// afterwards, which EMF Workbench's execute does not do.
		IStatus status = doExecute(monitor, info);
		for (Resource resource : domain.getResourceSet().getResources()) {
			if (resource.isModified()) {
				try {
					EcorePlatformUtil.saveResource(resource, EcoreResourceUtil.getDefaultSaveOptions());
				} catch (IOException e) {
					throw new ExecutionException("cannot save " + resource.getURI(), e);
				}
			}
		}
		return status;
	}

	@Override
	public boolean canUndo() {
		// Always false here; in EMF Workbench an operation can be undone when its transaction
		// recorded changes.
		return false;
	}

	@Override
	public boolean canRedo() {
		return false;
	}

	@Override
	public IStatus undo(IProgressMonitor monitor, IAdaptable info) {
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus redo(IProgressMonitor monitor, IAdaptable info) {
		return Status.CANCEL_STATUS;
	}
}
