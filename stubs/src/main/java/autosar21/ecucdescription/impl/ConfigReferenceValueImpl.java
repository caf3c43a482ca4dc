/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation shared by the subtypes of
 * ConfigReferenceValue. Getters and setters delegate to the features of its EClass in
 * autosar21.ecore.
 */
package autosar21.ecucdescription.impl;

import autosar21.ecucdescription.ConfigReferenceValue;
import autosar21.ecucdescription.Container;
import autosar21.ecucparameterdef.ConfigReference;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public abstract class ConfigReferenceValueImpl extends ModelObject implements ConfigReferenceValue {

	protected ConfigReferenceValueImpl(EClass eClass) {
		super(eClass);
	}

	@Override
	public ConfigReference getDefinition() {
		return (ConfigReference) get("definition");
	}

	@Override
	public void setDefinition(ConfigReference value) {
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
