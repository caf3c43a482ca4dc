/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type CompuScales; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.datatype.computationmethod;

import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface CompuScales extends CompuContent {
	default EList<CompuScale> getCompuScales() {
		return Features.list(this, "compuScales");
	}
}
