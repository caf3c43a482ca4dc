/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass ParamConfContainerDef: the members the plug-in uses.
 * Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.ecucparameterdef;

import org.eclipse.emf.common.util.EList;

public interface ParamConfContainerDef extends ContainerDef {

	EList<ConfigParameter> getParameters();

	EList<ConfigReference> getReferences();

	EList<ContainerDef> getSubContainers();
}
