/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass SwCompToEcuMappingComponent: the members the plug-in
 * uses. Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.system.swmapping.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.composition.ComponentPrototype;
import autosar21.system.SoftwareComposition;

import org.eclipse.emf.common.util.EList;

public interface SwCompToEcuMappingComponent extends ARObject {

	void setSoftwareComposition(SoftwareComposition value);

	EList<ComponentPrototype> getContextComponentPrototypes();

	ComponentPrototype getTargetComponentPrototype();

	void setTargetComponentPrototype(ComponentPrototype value);
}
