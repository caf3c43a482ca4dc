/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type MlData4; its accessors
 * read and write the EMF feature of the same name.
 */
package autosar3x.genericstructure.commonpatterns.multilanguagedata;

import autosar3x.genericstructure.commonpatterns.languagedatamodel.L4;
import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface MlData4 extends ARObject {
	default EList<L4> getL4s() {
		return Features.list(this, "l4s");
	}
}
