/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ModeDeclarationGroupPrototype.
 * Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.portinterface.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.modedeclaration.ModeDeclarationGroup;
import autosar21.swcomponent.portinterface.ModeDeclarationGroupPrototype;
import autosar21.util.Autosar21Factory;

public class ModeDeclarationGroupPrototypeImpl extends IdentifiableImpl implements ModeDeclarationGroupPrototype {

	public ModeDeclarationGroupPrototypeImpl() {
		super(Autosar21Factory.eClass("ModeDeclarationGroupPrototype"));
	}

	@Override
	public ModeDeclarationGroup getType() {
		return (ModeDeclarationGroup) get("type");
	}
}
