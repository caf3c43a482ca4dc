/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type ApplicationError.
 */
package autosar3x.swcomponent.portinterface;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;

public interface ApplicationError extends Identifiable {
}
