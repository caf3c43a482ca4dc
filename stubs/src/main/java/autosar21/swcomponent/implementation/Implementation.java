/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass Implementation: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.implementation;

import autosar21.genericstructure.infrastructure.ARElement;
import autosar21.swcomponent.internalbehavior.InternalBehavior;

public interface Implementation extends ARElement {

	InternalBehavior getBehavior();

	Code getCodeDescriptor();
}
