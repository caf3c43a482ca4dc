/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type MlData4: the metaclass MlData4.
 */
package autosar21.genericstructure.commonpatterns.multilanguagedata;

import autosar21.genericstructure.commonpatterns.languagedatamodel.L4;
import autosar21.genericstructure.infrastructure.ARObject;
import org.eclipse.emf.common.util.EList;

public interface MlData4 extends ARObject {

	EList<L4> getL4s();
}
