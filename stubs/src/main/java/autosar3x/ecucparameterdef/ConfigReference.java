/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type ConfigReference.
 */
package autosar3x.ecucparameterdef;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;

public interface ConfigReference extends Identifiable {
}
