/*
 * Stand-in for the host tool's AUTOSAR 2.1 utilities class AutosarUtil (common21): iteration over
 * model contents restricted to one type.
 */
package com.geensys.ab.common21.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.AbstractTreeIterator;
import org.eclipse.emf.common.util.TreeIterator;

public final class AutosarUtil {

	private AutosarUtil() {
	}

	/** The objects of the given iterator (e.g. Resource.getAllContents()) that are instances of type, in order. */
	public static TreeIterator<Object> instanceIterator(TreeIterator<?> contents, Class<?> type) {
		List<Object> instances = new ArrayList<>();
		contents.forEachRemaining(object -> {
			if (type.isInstance(object)) {
				instances.add(object);
			}
		});
		return new AbstractTreeIterator<Object>(instances, false) {

			@Override
			protected Iterator<?> getChildren(Object object) {
				return object == instances ? instances.iterator() : Collections.emptyIterator();
			}
		};
	}
}
