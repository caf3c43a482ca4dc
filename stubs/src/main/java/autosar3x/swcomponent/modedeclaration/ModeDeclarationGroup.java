/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type ModeDeclarationGroup;
 * its accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.modedeclaration;

import autosar3x.genericstructure.infrastructure.ARElement;
import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface ModeDeclarationGroup extends ARElement {
	default EList<ModeDeclaration> getModeDeclarations() {
		return Features.list(this, "modeDeclarations");
	}

	default ModeDeclaration getInitialMode() {
		return (ModeDeclaration) Features.get(this, "initialMode");
	}
}
