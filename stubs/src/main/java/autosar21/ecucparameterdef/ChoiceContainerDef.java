/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ChoiceContainerDef: the metaclass ChoiceContainerDef.
 */
package autosar21.ecucparameterdef;

import org.eclipse.emf.common.util.EList;

public interface ChoiceContainerDef extends ContainerDef {

	EList<ParamConfContainerDef> getChoices();
}
