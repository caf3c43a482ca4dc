/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type CalprmInterface: the metaclass CalprmInterface.
 */
package autosar21.swcomponent.measurementandcalibration.characteristic;

import autosar21.swcomponent.portinterface.PortInterface;
import org.eclipse.emf.common.util.EList;

public interface CalprmInterface extends PortInterface {

	EList<CalprmElementPrototype> getCalprmElements();
}
