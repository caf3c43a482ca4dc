/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ModeDeclaration. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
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
