/*
 * Stand-in for Artop's ValidationMarkerManager: turns a validation result into problem markers
 * (EMF's "org.eclipse.emf.ecore.diagnostic" type) on the files of the objects it is about.
 */
package org.artop.ecl.emf.validation.markers;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

public final class ValidationMarkerManager {

	private static final ValidationMarkerManager INSTANCE = new ValidationMarkerManager();

	private ValidationMarkerManager() {
	}

	public static ValidationMarkerManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Deletes the markers of the validated object (the diagnostic's first datum) and of its contents,
	 * then adds one marker per child diagnostic that is not OK, down to depth levels of children.
	 */
	public void handleDiagnostic(Diagnostic diagnostic, int depth) {
		try {
			EObject validated = object(diagnostic);
			IFile file = file(validated);
			if (file != null) {
				for (IMarker marker : file.findMarkers(EValidator.MARKER, false, IResource.DEPTH_ZERO)) {
					String uri = marker.getAttribute(EValidator.URI_ATTRIBUTE, null);
					EObject object = uri == null ? null : validated.eResource().getEObject(URI.createURI(uri).fragment());
					if (object == null || EcoreUtil.isAncestor(validated, object)) {
						marker.delete();
					}
				}
			}
			addMarkers(diagnostic, depth);
		} catch (CoreException e) {
			throw new IllegalStateException(e);
		}
	}

	private void addMarkers(Diagnostic diagnostic, int depth) throws CoreException {
		if (depth <= 0) {
			return;
		}
		for (Diagnostic child : diagnostic.getChildren()) {
			EObject object = object(child);
			IFile file = file(object);
			if (file != null && child.getSeverity() != Diagnostic.OK) {
				IMarker marker = file.createMarker(EValidator.MARKER);
				marker.setAttribute(IMarker.SEVERITY, child.getSeverity() == Diagnostic.INFO ? IMarker.SEVERITY_INFO
						: child.getSeverity() == Diagnostic.WARNING ? IMarker.SEVERITY_WARNING : IMarker.SEVERITY_ERROR);
				marker.setAttribute(IMarker.MESSAGE, child.getMessage());
				marker.setAttribute(EValidator.URI_ATTRIBUTE, EcoreUtil.getURI(object).toString());
			}
			addMarkers(child, depth - 1);
		}
	}

	private static EObject object(Diagnostic diagnostic) {
		return diagnostic.getData().isEmpty() || !(diagnostic.getData().get(0) instanceof EObject) ? null
				: (EObject) diagnostic.getData().get(0);
	}

	/** The existing workspace file of the object's resource, or null. */
	private static IFile file(EObject object) {
		IFile file = object == null || object.eResource() == null ? null : WorkspaceSynchronizer.getFile(object.eResource());
		return file != null && file.exists() ? file : null;
	}
}
