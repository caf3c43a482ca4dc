/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass SynchronousServerCallPoint: the members the plug-in
 * uses. Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.servercall;

public interface SynchronousServerCallPoint extends ServerCallPoint {
}
