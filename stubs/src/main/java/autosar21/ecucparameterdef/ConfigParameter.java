/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ConfigParameter: the metaclass ConfigParameter.
 */
package autosar21.ecucparameterdef;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface ConfigParameter extends Identifiable {
}
