/*
 * Stand-in for Eclipse CDT's MappingSourceContainer: a named source container made of path
 * mappings (MapEntrySourceContainer), which looks a source name up in each mapping in turn.
 * Its container type (TYPE_ID) is to be declared in plugin.xml
 * (org.eclipse.debug.core.sourceContainerTypes) with MappingSourceContainerType.
 */
package org.eclipse.cdt.debug.core.sourcelookup;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.debug.internal.core.sourcelookup.MapEntrySourceContainer;
import org.eclipse.debug.core.sourcelookup.ISourceContainer;
import org.eclipse.debug.core.sourcelookup.ISourceContainerType;
import org.eclipse.debug.core.sourcelookup.containers.CompositeSourceContainer;

public class MappingSourceContainer extends CompositeSourceContainer {

	public static final String TYPE_ID = "org.eclipse.cdt.debug.core.containerType.mapping";

	private final String name;
	private final List<MapEntrySourceContainer> entries = new ArrayList<>();

	public MappingSourceContainer(String name) {
		this.name = name;
	}

	/** Adds a mapping; mappings are added before the container is first searched. */
	public void addMapEntry(MapEntrySourceContainer entry) {
		entries.add(entry);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public ISourceContainerType getType() {
		return getSourceContainerType(TYPE_ID);
	}

	@Override
	protected ISourceContainer[] createSourceContainers() {
		return entries.toArray(new ISourceContainer[0]);
	}
}
