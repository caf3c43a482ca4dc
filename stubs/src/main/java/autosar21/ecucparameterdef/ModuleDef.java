/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ModuleDef: the metaclass ModuleDef.
 */
package autosar21.ecucparameterdef;

import autosar21.genericstructure.infrastructure.ARElement;
import org.eclipse.emf.common.util.EList;

public interface ModuleDef extends ARElement {

	EList<ContainerDef> getContainers();
}
