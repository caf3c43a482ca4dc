/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the abstract type Implementation; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.commonstructure.implementation;

import autosar3x.genericstructure.infrastructure.ARElement;
import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface Implementation extends ARElement {
	default EList<Code> getCodeDescriptors() {
		return Features.list(this, "codeDescriptors");
	}
}
