/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation ModeDeclarationImpl: the objects of ModeDeclaration.
 */
package autosar21.swcomponent.modedeclaration.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.modedeclaration.ModeDeclaration;
import autosar21.util.Autosar21Factory;

public class ModeDeclarationImpl extends IdentifiableImpl implements ModeDeclaration {

	public ModeDeclarationImpl() {
		super(Autosar21Factory.eClass("ModeDeclaration"));
	}
}
