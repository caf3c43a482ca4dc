/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ParamConfContainerDef: the metaclass ParamConfContainerDef.
 */
package autosar21.ecucparameterdef;

import org.eclipse.emf.common.util.EList;

public interface ParamConfContainerDef extends ContainerDef {

	EList<ConfigParameter> getParameters();

	EList<ConfigReference> getReferences();

	EList<ContainerDef> getSubContainers();
}
