/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type CalprmInterface; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.measurementandcalibration.characteristic;

import autosar3x.swcomponent.portinterface.PortInterface;
import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface CalprmInterface extends PortInterface {
	default EList<CalprmElementPrototype> getCalprmElements() {
		return Features.list(this, "calprmElements");
	}
}
