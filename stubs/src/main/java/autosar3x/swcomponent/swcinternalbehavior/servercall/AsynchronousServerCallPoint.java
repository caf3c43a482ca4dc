/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type
 * AsynchronousServerCallPoint.
 */
package autosar3x.swcomponent.swcinternalbehavior.servercall;

public interface AsynchronousServerCallPoint extends ServerCallPoint {
}
