/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation shared by the subtypes of
 * ParameterValue. Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.ecucdescription.impl;

import autosar21.ecucdescription.Container;
import autosar21.ecucdescription.ParameterValue;
import autosar21.ecucparameterdef.ConfigParameter;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public abstract class ParameterValueImpl extends ModelObject implements ParameterValue {

	protected ParameterValueImpl(EClass eClass) {
		super(eClass);
	}

	@Override
	public ConfigParameter getDefinition() {
		return (ConfigParameter) get("definition");
	}

	@Override
	public void setDefinition(ConfigParameter value) {
		set("definition", value);
	}

	/**
	 * Setter only; Artop's generated class also implements getContainer.
	 */
	@Override
	public void setContainer(Container value) {
		set("container", value);
	}
}
