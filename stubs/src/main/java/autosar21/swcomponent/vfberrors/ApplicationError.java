/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ApplicationError: the metaclass ApplicationError.
 */
package autosar21.swcomponent.vfberrors;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface ApplicationError extends Identifiable {
}
