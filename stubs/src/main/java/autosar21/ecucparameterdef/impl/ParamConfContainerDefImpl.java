/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation ParamConfContainerDefImpl: the objects of ParamConfContainerDef.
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
