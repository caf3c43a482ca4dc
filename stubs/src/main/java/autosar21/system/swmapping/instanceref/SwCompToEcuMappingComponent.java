/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type SwCompToEcuMappingComponent: the metaclass SwCompToEcuMappingComponent.
 */
package autosar21.system.swmapping.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.composition.ComponentPrototype;
import autosar21.system.SoftwareComposition;

public interface SwCompToEcuMappingComponent extends ARObject {

	void setSoftwareComposition(SoftwareComposition value);

	ComponentPrototype getTargetComponentPrototype();

	void setTargetComponentPrototype(ComponentPrototype value);
}
