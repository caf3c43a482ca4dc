/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type ExclusiveArea.
 */
package autosar3x.commonstructure.internalbehavior;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;

public interface ExclusiveArea extends Identifiable {
}
