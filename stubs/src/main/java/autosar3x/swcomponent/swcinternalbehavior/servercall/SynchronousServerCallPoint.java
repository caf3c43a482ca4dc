/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type
 * SynchronousServerCallPoint.
 */
package autosar3x.swcomponent.swcinternalbehavior.servercall;

public interface SynchronousServerCallPoint extends ServerCallPoint {
}
