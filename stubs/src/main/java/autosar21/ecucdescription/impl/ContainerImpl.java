/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of Container. Getters and setters
 * delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.ecucdescription.impl;

import autosar21.ecucdescription.ConfigReferenceValue;
import autosar21.ecucdescription.Container;
import autosar21.ecucdescription.ModuleConfiguration;
import autosar21.ecucdescription.ParameterValue;
import autosar21.ecucparameterdef.ParamConfContainerDef;
import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

public class ContainerImpl extends IdentifiableImpl implements Container {

	/**
	 * Public here, while Artop's generated constructor is protected.
	 */
	public ContainerImpl() {
		super(Autosar21Factory.eClass("Container"));
	}

	@Override
	public ParamConfContainerDef getDefinition() {
		return (ParamConfContainerDef) get("definition");
	}

	@Override
	public void setDefinition(ParamConfContainerDef value) {
		set("definition", value);
	}

	@Override
	public ModuleConfiguration getModuleConfiguration() {
		return (ModuleConfiguration) get("moduleConfiguration");
	}

	@Override
	public void setModuleConfiguration(ModuleConfiguration value) {
		set("moduleConfiguration", value);
	}

	@Override
	public Container getContainer() {
		return (Container) get("container");
	}

	@Override
	public void setContainer(Container value) {
		set("container", value);
	}

	@Override
	public EList<Container> getSubContainers() {
		return list("subContainers");
	}

	@Override
	public EList<ParameterValue> getParameterValues() {
		return list("parameterValues");
	}

	@Override
	public EList<ConfigReferenceValue> getReferenceValues() {
		return list("referenceValues");
	}
}
