/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type Container: the metaclass Container.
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
