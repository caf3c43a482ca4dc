/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation ChoiceContainerDefImpl: the objects of ChoiceContainerDef.
 */
package autosar21.ecucparameterdef.impl;

import autosar21.ecucparameterdef.ChoiceContainerDef;
import autosar21.ecucparameterdef.ParamConfContainerDef;
import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.util.Autosar21Factory;
import org.eclipse.emf.common.util.EList;

public class ChoiceContainerDefImpl extends IdentifiableImpl implements ChoiceContainerDef {

	public ChoiceContainerDefImpl() {
		super(Autosar21Factory.eClass("ChoiceContainerDef"));
	}

	@Override
	public EList<ParamConfContainerDef> getChoices() {
		return list("choices");
	}
}
