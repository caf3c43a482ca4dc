/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass ConfigReference: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.ecucparameterdef;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface ConfigReference extends Identifiable {
}
