/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass Container: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.ecucdescription;

import autosar21.ecucparameterdef.ParamConfContainerDef;
import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

import org.eclipse.emf.common.util.EList;

public interface Container extends Identifiable {

	ParamConfContainerDef getDefinition();

	void setDefinition(ParamConfContainerDef value);

	ModuleConfiguration getModuleConfiguration();

	void setModuleConfiguration(ModuleConfiguration value);

	Container getContainer();

	void setContainer(Container value);

	EList<Container> getSubContainers();

	EList<ParameterValue> getParameterValues();

	EList<ConfigReferenceValue> getReferenceValues();
}
