/*
 * Stand-in for the host tool's AUTOSAR 3.x helper class AutosarUtil: filtering of model content
 * iterators by type.
 */
package com.geensys.ab.common30.utils;

import java.util.NoSuchElementException;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

public final class AutosarUtil {

	private AutosarUtil() {
	}

	/**
	 * The elements of the tree iterator that are instances of type, in the same order. prune()
	 * prunes the children of the element last returned by next(); like the underlying iterator's,
	 * it must come before the next call to hasNext().
	 */
	public static TreeIterator<EObject> instanceIterator(TreeIterator<EObject> contents, Class<?> type) {
		return new TreeIterator<EObject>() {
			private EObject next;

			@Override
			public boolean hasNext() {
				while (next == null && contents.hasNext()) {
					EObject candidate = contents.next();
					if (type.isInstance(candidate)) {
						next = candidate;
					}
				}
				return next != null;
			}

			@Override
			public EObject next() {
				if (!hasNext()) {
					throw new NoSuchElementException();
				}
				EObject result = next;
				next = null;
				return result;
			}

			@Override
			public void prune() {
				if (next != null) {
					throw new IllegalStateException("prune() must follow next(), before hasNext()");
				}
				contents.prune();
			}
		};
	}
}
