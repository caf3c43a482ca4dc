/*
 * Stand-in for Artop's AUTOSAR 2.1 abstract metaclass ContainerDef: the members the plug-in uses.
 * Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.ecucparameterdef;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface ContainerDef extends Identifiable {
}
