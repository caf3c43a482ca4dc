/*
 * Stand-in for Eclipse CDT's internal MapEntrySourceContainer: one path mapping, e.g.
 * \cygdrive\c\ (as the debugger reports it) to c:\ (on this machine). A source name under the
 * backend path is found as the local file at the same place under the local path.
 */
package org.eclipse.cdt.debug.internal.core.sourcelookup;

import java.io.File;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.sourcelookup.ISourceContainerType;
import org.eclipse.debug.core.sourcelookup.containers.AbstractSourceContainer;
import org.eclipse.debug.core.sourcelookup.containers.LocalFileStorage;

public class MapEntrySourceContainer extends AbstractSourceContainer {

	public static final String TYPE_ID = "org.eclipse.cdt.debug.core.containerType.mapEntry";

	private final IPath backendPath;
	private final IPath localPath;

	public MapEntrySourceContainer(IPath backendPath, IPath localPath) {
		this.backendPath = backendPath;
		this.localPath = localPath;
	}

	public IPath getBackendPath() {
		return backendPath;
	}

	public IPath getLocalPath() {
		return localPath;
	}

	@Override
	public Object[] findSourceElements(String sourceName) {
		IPath path = new Path(sourceName);
		if (backendPath.isPrefixOf(path)) {
			File file = localPath.append(path.removeFirstSegments(backendPath.segmentCount())).toFile();
			if (file.isFile()) {
				return new Object[] { new LocalFileStorage(file) };
			}
		}
		return EMPTY;
	}

	@Override
	public String getName() {
		return backendPath.toOSString() + " - " + localPath.toOSString();
	}

	@Override
	public ISourceContainerType getType() {
		return getSourceContainerType(TYPE_ID);
	}
}
