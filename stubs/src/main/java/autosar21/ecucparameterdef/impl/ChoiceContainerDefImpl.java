/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ChoiceContainerDef. Getters
 * and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.ecucparameterdef.impl;

import autosar21.ecucparameterdef.ChoiceContainerDef;
import autosar21.ecucparameterdef.ParamConfContainerDef;
import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

public class ChoiceContainerDefImpl extends IdentifiableImpl implements ChoiceContainerDef {

	/**
	 * Public here, while Artop's generated constructor is protected.
	 */
	public ChoiceContainerDefImpl() {
		super(Autosar21Factory.eClass("ChoiceContainerDef"));
	}

	@Override
	public EList<ParamConfContainerDef> getChoices() {
		return list("choices");
	}
}
