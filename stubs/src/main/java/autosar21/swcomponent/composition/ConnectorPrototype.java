/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ConnectorPrototype: the abstract metaclass ConnectorPrototype.
 */
package autosar21.swcomponent.composition;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface ConnectorPrototype extends Identifiable {
}
