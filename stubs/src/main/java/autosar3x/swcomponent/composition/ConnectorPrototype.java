/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the abstract type ConnectorPrototype.
 */
package autosar3x.swcomponent.composition;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;

public interface ConnectorPrototype extends Identifiable {
}
