/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ParamConfContainerDef. Getters
 * and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.ecucparameterdef.impl;

import autosar21.ecucparameterdef.ConfigParameter;
import autosar21.ecucparameterdef.ConfigReference;
import autosar21.ecucparameterdef.ContainerDef;
import autosar21.ecucparameterdef.ParamConfContainerDef;
import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

public class ParamConfContainerDefImpl extends IdentifiableImpl implements ParamConfContainerDef {

	public ParamConfContainerDefImpl() {
		super(Autosar21Factory.eClass("ParamConfContainerDef"));
	}

	@Override
	public EList<ConfigParameter> getParameters() {
		return list("parameters");
	}

	@Override
	public EList<ConfigReference> getReferences() {
		return list("references");
	}

	@Override
	public EList<ContainerDef> getSubContainers() {
		return list("subContainers");
	}
}
