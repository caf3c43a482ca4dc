/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type CommunicationCluster.
 */
package autosar3x.system.fibex.fibexcore.coretopology;

import autosar3x.system.fibex.fibexcore.FibexElement;

public interface CommunicationCluster extends FibexElement {
}
