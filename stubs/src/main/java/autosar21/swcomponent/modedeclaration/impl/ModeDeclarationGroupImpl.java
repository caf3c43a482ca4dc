/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation ModeDeclarationGroupImpl: the objects of ModeDeclarationGroup.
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
