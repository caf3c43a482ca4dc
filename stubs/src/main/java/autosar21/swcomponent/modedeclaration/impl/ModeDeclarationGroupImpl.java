/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ModeDeclarationGroup. Getters
 * and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.modedeclaration.impl;

import autosar21.genericstructure.infrastructure.impl.ARElementImpl;
import autosar21.swcomponent.modedeclaration.ModeDeclaration;
import autosar21.swcomponent.modedeclaration.ModeDeclarationGroup;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

public class ModeDeclarationGroupImpl extends ARElementImpl implements ModeDeclarationGroup {

	public ModeDeclarationGroupImpl() {
		super(Autosar21Factory.eClass("ModeDeclarationGroup"));
	}

	@Override
	public EList<ModeDeclaration> getModeDeclarations() {
		return list("modeDeclarations");
	}

	@Override
	public ModeDeclaration getInitialMode() {
		return (ModeDeclaration) get("initialMode");
	}
}
