/*
 * Stand-in for the GCE 2.1 (generic configuration editor) class GCE: the look-ups and edits the
 * generated module configuration APIs make on an AUTOSAR 2.1 ECU configuration. Modules,
 * containers and values are found by the short name of their definition; a missing one gives
 * null (or an empty list).
 */
package com.geensys.ab.gce21.bswconfigapigen.java;

import autosar21.ecucdescription.BooleanValue;
import autosar21.ecucdescription.ConfigReferenceValue;
import autosar21.ecucdescription.Container;
import autosar21.ecucdescription.EnumerationValue;
import autosar21.ecucdescription.InstanceReferenceValue;
import autosar21.ecucdescription.IntegerValue;
import autosar21.ecucdescription.ModuleConfiguration;
import autosar21.ecucdescription.ParameterValue;
import autosar21.ecucdescription.ReferenceValue;
import autosar21.ecucdescription.StringValue;
import autosar21.ecucparameterdef.ChoiceContainerDef;
import autosar21.ecucparameterdef.ConfigParameter;
import autosar21.ecucparameterdef.ConfigReference;
import autosar21.ecucparameterdef.ContainerDef;
import autosar21.ecucparameterdef.ModuleDef;
import autosar21.ecucparameterdef.ParamConfContainerDef;
import autosar21.genericstructure.infrastructure.autosar.ARPackage;
import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.util.Autosar21Factory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class GCE {

	/** The module configuration of the package whose definition has the given short name. */
	public ModuleConfiguration findModule(ARPackage arp, String defName) {
		return first(find(arp.getElements(), ModuleConfiguration.class, defName));
	}

	/**
	 * Creates in the package the module configuration an API class edits. A generated API names
	 * its module field "c" + the module definition's short name (ASimModuleAPI: cVFB_Simu); the
	 * definition is the ModuleDef of that name among the models loaded with the package.
	 */
	public ModuleConfiguration addModule(ARPackage arp, Class<? extends GCEClass> api) {
		String defName = moduleDefName(api);
		ModuleDef definition = findModuleDef(arp, defName);
		if (definition == null) {
			throw new IllegalArgumentException("No module definition " + defName + " for " + api.getName());
		}
		ModuleConfiguration module = Autosar21Factory.eINSTANCE.createModuleConfiguration();
		module.setShortName(defName);
		module.setDefinition(definition);
		module.setARPackage(arp);
		return module;
	}

	public Container findContainer(ModuleConfiguration module, String defName) {
		return first(findContainers(module, defName));
	}

	public List<Container> findContainers(ModuleConfiguration module, String defName) {
		return find(module.getContainers(), Container.class, defName);
	}

	public List<Container> findContainers(Container parent, String defName) {
		return find(parent.getSubContainers(), Container.class, defName);
	}

	/** A new root container of the module, defined by the module definition's container of that name. */
	public Container addContainer(ModuleConfiguration module, String defName) {
		Container container = newContainer(module.getDefinition().getContainers(), defName);
		container.setModuleConfiguration(module);
		return container;
	}

	/** A new sub-container, defined by the parent definition's sub-container of that name. */
	public Container addContainer(Container parent, String defName) {
		Container container = newContainer(parent.getDefinition().getSubContainers(), defName);
		container.setContainer(parent);
		return container;
	}

	/** A deep copy of the container (same definitions and referenced objects), placed right after it. */
	public Container copyContainer(Container original) {
		Container copy = EcoreUtil.copy(original);
		EList<Container> siblings = original.getContainer() != null ? original.getContainer().getSubContainers()
				: original.getModuleConfiguration().getContainers();
		siblings.add(siblings.indexOf(original) + 1, copy);
		return copy;
	}

	public StringValue findStringParameter(Container container, String defName) {
		return first(findStringParameters(container, defName));
	}

	public List<StringValue> findStringParameters(Container container, String defName) {
		return find(container.getParameterValues(), StringValue.class, defName);
	}

	public IntegerValue findIntegerParameter(Container container, String defName) {
		return first(findIntegerParameters(container, defName));
	}

	public List<IntegerValue> findIntegerParameters(Container container, String defName) {
		return find(container.getParameterValues(), IntegerValue.class, defName);
	}

	public EnumerationValue findEnumParameter(Container container, String defName) {
		return first(find(container.getParameterValues(), EnumerationValue.class, defName));
	}

	public List<BooleanValue> findBooleanParameters(Container container, String defName) {
		return find(container.getParameterValues(), BooleanValue.class, defName);
	}

	public ReferenceValue findReferenceParameter(Container container, String defName) {
		return first(findReferenceParameters(container, defName));
	}

	public List<ReferenceValue> findReferenceParameters(Container container, String defName) {
		return find(container.getReferenceValues(), ReferenceValue.class, defName);
	}

	public InstanceReferenceValue findInstanceReferenceParameter(Container container, String defName) {
		return first(findInstanceReferenceParameters(container, defName));
	}

	public List<InstanceReferenceValue> findInstanceReferenceParameters(Container container, String defName) {
		return find(container.getReferenceValues(), InstanceReferenceValue.class, defName);
	}

	public ConfigParameter findConfigParameter(List<ConfigParameter> parameters, String shortName) {
		return first(named(parameters, shortName));
	}

	public ConfigReference findConfigReference(List<ConfigReference> references, String shortName) {
		return first(named(references, shortName));
	}

	private static String moduleDefName(Class<?> api) {
		for (Field field : api.getDeclaredFields()) {
			if (field.getType() == ModuleConfiguration.class && field.getName().startsWith("c")) {
				return field.getName().substring(1);
			}
		}
		throw new IllegalArgumentException(api.getName() + " has no module field");
	}

	/** The module definition of that short name in the package's resource set (or its own model). */
	private static ModuleDef findModuleDef(ARPackage arp, String shortName) {
		Iterator<?> all = arp.eResource() != null && arp.eResource().getResourceSet() != null
				? arp.eResource().getResourceSet().getAllContents()
				: EcoreUtil.getRootContainer(arp).eAllContents();
		while (all.hasNext()) {
			Object object = all.next();
			if (object instanceof ModuleDef && shortName.equals(((ModuleDef) object).getShortName())) {
				return (ModuleDef) object;
			}
		}
		return null;
	}

	/** A new container (short name = definition name) defined by the given definitions' one of that name. */
	private static Container newContainer(List<ContainerDef> definitions, String defName) {
		for (ContainerDef candidate : definitions) {
			List<? extends ContainerDef> choices = candidate instanceof ChoiceContainerDef
					? ((ChoiceContainerDef) candidate).getChoices() : List.of(candidate);
			for (ContainerDef choice : choices) {
				if (choice instanceof ParamConfContainerDef && hasName(choice, defName)) {
					Container container = Autosar21Factory.eINSTANCE.createContainer();
					container.setShortName(defName);
					container.setDefinition((ParamConfContainerDef) choice);
					return container;
				}
			}
		}
		throw new IllegalArgumentException("No container definition " + defName);
	}

	/** The elements of the given type whose definition has the given short name. */
	private static <T> List<T> find(List<?> elements, Class<T> type, String defName) {
		List<T> found = new ArrayList<>();
		for (Object element : elements) {
			if (type.isInstance(element) && hasName(definition(element), defName)) {
				found.add(type.cast(element));
			}
		}
		return found;
	}

	private static Identifiable definition(Object element) {
		if (element instanceof ParameterValue) {
			return ((ParameterValue) element).getDefinition();
		}
		if (element instanceof ConfigReferenceValue) {
			return ((ConfigReferenceValue) element).getDefinition();
		}
		if (element instanceof Container) {
			return ((Container) element).getDefinition();
		}
		return element instanceof ModuleConfiguration ? ((ModuleConfiguration) element).getDefinition() : null;
	}

	private static <T extends Identifiable> List<T> named(List<? extends T> elements, String shortName) {
		List<T> found = new ArrayList<>();
		for (T element : elements) {
			if (hasName(element, shortName)) {
				found.add(element);
			}
		}
		return found;
	}

	private static boolean hasName(Identifiable identifiable, String shortName) {
		return identifiable != null && shortName.equals(identifiable.getShortName());
	}

	private static <T> T first(List<T> list) {
		return list.isEmpty() ? null : list.get(0);
	}
}
