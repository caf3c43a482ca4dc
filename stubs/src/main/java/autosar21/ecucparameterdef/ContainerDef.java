/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ContainerDef: the abstract metaclass ContainerDef.
 */
package autosar21.ecucparameterdef;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface ContainerDef extends Identifiable {
}
