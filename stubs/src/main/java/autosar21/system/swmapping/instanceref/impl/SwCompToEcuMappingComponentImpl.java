/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of SwCompToEcuMappingComponent.
 * Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.system.swmapping.instanceref.impl;

import autosar21.swcomponent.composition.ComponentPrototype;
import autosar21.system.SoftwareComposition;
import autosar21.system.swmapping.instanceref.SwCompToEcuMappingComponent;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

import stubs.emf.ModelObject;

/**
 * Gets and sets each feature by its name string through ModelObject, on the EClass that
 * Autosar21Factory returns for SwCompToEcuMappingComponent.
 */
public class SwCompToEcuMappingComponentImpl extends ModelObject implements SwCompToEcuMappingComponent {

	public SwCompToEcuMappingComponentImpl() {
		super(Autosar21Factory.eClass("SwCompToEcuMappingComponent"));
	}

	@Override
	public void setSoftwareComposition(SoftwareComposition value) {
		set("softwareComposition", value);
	}

	@Override
	public EList<ComponentPrototype> getContextComponentPrototypes() {
		return list("contextComponentPrototypes");
	}

	@Override
	public ComponentPrototype getTargetComponentPrototype() {
		return (ComponentPrototype) get("targetComponentPrototype");
	}

	@Override
	public void setTargetComponentPrototype(ComponentPrototype value) {
		set("targetComponentPrototype", value);
	}
}
