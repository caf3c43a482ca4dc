/*
 * Stand-in for the host tool's GCE runtime class GCE: the look-ups and edits the generated module
 * configuration APIs (OsModuleAPI, ASimModuleAPI) make on the ECU configuration model. Modules,
 * containers and values are found by the short name of their definition; a missing one gives null
 * or an empty list.
 */
package com.geensys.ab.gce30.bswconfigapigen.java;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

import autosar3x.ecucdescription.BooleanValue;
import autosar3x.ecucdescription.ConfigReferenceValue;
import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.EnumerationValue;
import autosar3x.ecucdescription.FloatValue;
import autosar3x.ecucdescription.FunctionNameValue;
import autosar3x.ecucdescription.InstanceReferenceValue;
import autosar3x.ecucdescription.IntegerValue;
import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.ecucdescription.ParameterValue;
import autosar3x.ecucdescription.ReferenceValue;
import autosar3x.ecucdescription.StringValue;
import autosar3x.ecucparameterdef.ChoiceContainerDef;
import autosar3x.ecucparameterdef.ConfigParameter;
import autosar3x.ecucparameterdef.ConfigReference;
import autosar3x.ecucparameterdef.ContainerDef;
import autosar3x.ecucparameterdef.ModuleDef;
import autosar3x.ecucparameterdef.ParamConfContainerDef;
import autosar3x.genericstructure.infrastructure.autosar.ARPackage;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.util.Autosar3xFactory;

public class GCE {

	/** The module configuration of the package whose definition is named defName, or null. */
	public ModuleConfiguration findModule(ARPackage arPackage, String defName) {
		return first(named(ofType(arPackage.getElements(), ModuleConfiguration.class), defName));
	}

	/**
	 * Creates in the package the module configuration for a generated API class: its definition is
	 * the module definition named like the class without "ModuleAPI" (OsModuleAPI: "Os"), found in
	 * the package's resource set (or model when it has none).
	 */
	public ModuleConfiguration addModule(ARPackage arPackage, Class<? extends GCEClass> api) {
		String name = api.getSimpleName().replaceFirst("ModuleAPI$", "");
		ModuleDef definition = findModuleDef(arPackage, name);
		if (definition == null) {
			throw new IllegalArgumentException("no module definition named " + name + " for " + api.getName());
		}
		ModuleConfiguration module = Autosar3xFactory.eINSTANCE.createModuleConfiguration();
		module.setShortName(name);
		module.setDefinition(definition);
		module.setARPackage(arPackage);
		return module;
	}

	/** Creates a container of the module, with the module definition's container named defName. */
	public Container addContainer(ModuleConfiguration parent, String defName) {
		Container container = newContainer(parent.getDefinition(), defName);
		container.setModuleConfiguration(parent);
		return container;
	}

	/** Creates a sub-container, with the parent definition's sub-container named defName. */
	public Container addContainer(Container parent, String defName) {
		Container container = newContainer(parent.getDefinition(), defName);
		container.setContainer(parent);
		return container;
	}

	/** A deep copy of the container, placed right after it in the same parent. */
	public Container copyContainer(Container container) {
		Container copy = EcoreUtil.copy(container);
		List<Container> siblings = container.getContainer() == null
				? container.getModuleConfiguration().getContainers() : container.getContainer().getSubContainers();
		siblings.add(siblings.indexOf(container) + 1, copy);
		return copy;
	}

	public List<Container> findContainers(ModuleConfiguration parent, String defName) {
		return named(parent.getContainers(), defName);
	}

	public List<Container> findContainers(Container parent, String defName) {
		return named(parent.getSubContainers(), defName);
	}

	public Container findContainer(ModuleConfiguration parent, String defName) {
		return first(findContainers(parent, defName));
	}

	public Container findContainer(Container parent, String defName) {
		return first(findContainers(parent, defName));
	}

	public List<IntegerValue> findIntegerParameters(Container container, String defName) {
		return named(ofType(container.getParameterValues(), IntegerValue.class), defName);
	}

	public IntegerValue findIntegerParameter(Container container, String defName) {
		return first(findIntegerParameters(container, defName));
	}

	public List<FloatValue> findFloatParameters(Container container, String defName) {
		return named(ofType(container.getParameterValues(), FloatValue.class), defName);
	}

	public FloatValue findFloatParameter(Container container, String defName) {
		return first(findFloatParameters(container, defName));
	}

	public List<BooleanValue> findBooleanParameters(Container container, String defName) {
		return named(ofType(container.getParameterValues(), BooleanValue.class), defName);
	}

	public BooleanValue findBooleanParameter(Container container, String defName) {
		return first(findBooleanParameters(container, defName));
	}

	public List<StringValue> findStringParameters(Container container, String defName) {
		return named(ofType(container.getParameterValues(), StringValue.class), defName);
	}

	public StringValue findStringParameter(Container container, String defName) {
		return first(findStringParameters(container, defName));
	}

	public List<EnumerationValue> findEnumParameters(Container container, String defName) {
		return named(ofType(container.getParameterValues(), EnumerationValue.class), defName);
	}

	public EnumerationValue findEnumParameter(Container container, String defName) {
		return first(findEnumParameters(container, defName));
	}

	public List<FunctionNameValue> findFunctionNameParameters(Container container, String defName) {
		return named(ofType(container.getParameterValues(), FunctionNameValue.class), defName);
	}

	public FunctionNameValue findFunctionNameParameter(Container container, String defName) {
		return first(findFunctionNameParameters(container, defName));
	}

	public List<ReferenceValue> findReferenceParameters(Container container, String defName) {
		return named(ofType(container.getReferenceValues(), ReferenceValue.class), defName);
	}

	public ReferenceValue findReferenceParameter(Container container, String defName) {
		return first(findReferenceParameters(container, defName));
	}

	public List<InstanceReferenceValue> findInstanceReferenceParameters(Container container, String defName) {
		return named(ofType(container.getReferenceValues(), InstanceReferenceValue.class), defName);
	}

	public InstanceReferenceValue findInstanceReferenceParameter(Container container, String defName) {
		return first(findInstanceReferenceParameters(container, defName));
	}

	/** The parameter definition of that short name, or null. */
	public ConfigParameter findConfigParameter(List<ConfigParameter> definitions, String name) {
		return first(named(definitions, name));
	}

	/** The reference definition of that short name, or null. */
	public ConfigReference findConfigReference(List<ConfigReference> definitions, String name) {
		return first(named(definitions, name));
	}

	/** A new container for the definition named defName under the parent's definition. */
	private static Container newContainer(Identifiable parentDef, String defName) {
		List<ContainerDef> defs = parentDef instanceof ModuleDef ? ((ModuleDef) parentDef).getContainers()
				: parentDef instanceof ParamConfContainerDef ? ((ParamConfContainerDef) parentDef).getSubContainers()
				: List.of();
		ContainerDef definition = findContainerDef(defs, defName);
		if (definition == null) {
			throw new IllegalArgumentException("no container definition named " + defName + " in "
					+ (parentDef == null ? "a parent without definition" : parentDef.getShortName()));
		}
		Container container = Autosar3xFactory.eINSTANCE.createContainer();
		container.setShortName(defName);
		container.setDefinition(definition);
		return container;
	}

	/** The definition of that name among defs, looking into the choices of choice containers. */
	private static ContainerDef findContainerDef(List<? extends ContainerDef> defs, String name) {
		for (ContainerDef def : defs) {
			if (isNamed(def, name)) {
				return def;
			}
			if (def instanceof ChoiceContainerDef) {
				ContainerDef choice = findContainerDef(((ChoiceContainerDef) def).getChoices(), name);
				if (choice != null) {
					return choice;
				}
			}
		}
		return null;
	}

	private static ModuleDef findModuleDef(ARPackage arPackage, String name) {
		Resource resource = arPackage.eResource();
		Notifier scope = resource == null ? EcoreUtil.getRootContainer(arPackage)
				: resource.getResourceSet() == null ? resource : resource.getResourceSet();
		for (TreeIterator<?> it = EcoreUtil.getAllContents(List.of(scope), true); it.hasNext();) {
			Object o = it.next();
			if (o instanceof ModuleDef && isNamed((ModuleDef) o, name)) {
				return (ModuleDef) o;
			}
		}
		return null;
	}

	/** The elements named name: Identifiables by short name, values by their definition's. */
	private static <T extends EObject> List<T> named(List<T> elements, String name) {
		List<T> result = new ArrayList<>();
		for (T element : elements) {
			if (isNamed(definitionOrSelf(element), name)) {
				result.add(element);
			}
		}
		return result;
	}

	private static Identifiable definitionOrSelf(EObject element) {
		if (element instanceof ModuleConfiguration) {
			return ((ModuleConfiguration) element).getDefinition();
		} else if (element instanceof Container) {
			return ((Container) element).getDefinition();
		} else if (element instanceof ParameterValue) {
			return ((ParameterValue) element).getDefinition();
		} else if (element instanceof ConfigReferenceValue) {
			return ((ConfigReferenceValue) element).getDefinition();
		}
		return (Identifiable) element;
	}

	private static boolean isNamed(Identifiable identifiable, String name) {
		return identifiable != null && name.equals(identifiable.getShortName());
	}

	private static <T> List<T> ofType(List<?> elements, Class<T> type) {
		List<T> result = new ArrayList<>();
		for (Object element : elements) {
			if (type.isInstance(element)) {
				result.add(type.cast(element));
			}
		}
		return result;
	}

	private static <T> T first(List<T> list) {
		return list.isEmpty() ? null : list.get(0);
	}
}
