/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass CalprmInterface: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.measurementandcalibration.characteristic;

import autosar21.swcomponent.portinterface.PortInterface;

import org.eclipse.emf.common.util.EList;

public interface CalprmInterface extends PortInterface {

	EList<CalprmElementPrototype> getCalprmElements();
}
