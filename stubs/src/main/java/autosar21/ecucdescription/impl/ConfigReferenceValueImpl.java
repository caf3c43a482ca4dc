/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation ConfigReferenceValueImpl: the base of the objects of ConfigReferenceValue.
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

	@Override
	public void setContainer(Container value) {
		set("container", value);
	}
}
