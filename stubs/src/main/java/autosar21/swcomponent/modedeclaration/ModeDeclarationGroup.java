/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ModeDeclarationGroup: the metaclass ModeDeclarationGroup.
 */
package autosar21.swcomponent.modedeclaration;

import autosar21.genericstructure.infrastructure.ARElement;
import org.eclipse.emf.common.util.EList;

public interface ModeDeclarationGroup extends ARElement {

	EList<ModeDeclaration> getModeDeclarations();

	ModeDeclaration getInitialMode();
}
