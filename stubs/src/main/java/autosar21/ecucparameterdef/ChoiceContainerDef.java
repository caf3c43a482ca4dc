/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass ChoiceContainerDef: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.ecucparameterdef;

import org.eclipse.emf.common.util.EList;

public interface ChoiceContainerDef extends ContainerDef {

	EList<ParamConfContainerDef> getChoices();
}
