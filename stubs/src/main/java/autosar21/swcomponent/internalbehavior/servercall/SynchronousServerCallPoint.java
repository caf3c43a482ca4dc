/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type SynchronousServerCallPoint: the metaclass SynchronousServerCallPoint.
 */
package autosar21.swcomponent.internalbehavior.servercall;

public interface SynchronousServerCallPoint extends ServerCallPoint {
}
