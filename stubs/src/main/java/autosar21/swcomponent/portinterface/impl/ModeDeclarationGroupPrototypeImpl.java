/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation ModeDeclarationGroupPrototypeImpl: the objects of ModeDeclarationGroupPrototype.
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
