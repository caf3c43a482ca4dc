/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the abstract type ContainerDef.
 */
package autosar3x.ecucparameterdef;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;

public interface ContainerDef extends Identifiable {
}
