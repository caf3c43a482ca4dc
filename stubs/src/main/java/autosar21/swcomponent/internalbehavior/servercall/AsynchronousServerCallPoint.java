/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type AsynchronousServerCallPoint: the metaclass AsynchronousServerCallPoint.
 */
package autosar21.swcomponent.internalbehavior.servercall;

public interface AsynchronousServerCallPoint extends ServerCallPoint {
}
