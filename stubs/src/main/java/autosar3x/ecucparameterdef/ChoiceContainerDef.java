/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type ChoiceContainerDef; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.ecucparameterdef;

import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface ChoiceContainerDef extends ContainerDef {
	default EList<ParamConfContainerDef> getChoices() {
		return Features.list(this, "choices");
	}
}
