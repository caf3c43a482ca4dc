/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type Implementation: the metaclass Implementation.
 */
package autosar21.swcomponent.implementation;

import autosar21.genericstructure.infrastructure.ARElement;
import autosar21.swcomponent.internalbehavior.InternalBehavior;

public interface Implementation extends ARElement {

	InternalBehavior getBehavior();

	Code getCodeDescriptor();
}
