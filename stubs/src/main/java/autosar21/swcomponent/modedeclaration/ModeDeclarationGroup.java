/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass ModeDeclarationGroup: the members the plug-in uses.
 * Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.modedeclaration;

import autosar21.genericstructure.infrastructure.ARElement;

import org.eclipse.emf.common.util.EList;

public interface ModeDeclarationGroup extends ARElement {

	EList<ModeDeclaration> getModeDeclarations();

	ModeDeclaration getInitialMode();
}
