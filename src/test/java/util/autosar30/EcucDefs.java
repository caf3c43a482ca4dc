/*
 * Builds ECUC parameter definitions and an Os module configuration in memory for the
 * util.autosar30 tests, which import these helpers statically. make creates any model class by
 * name through Autosar3xFactory and sets its short name. param, ref, box, choice and module nest
 * the results into a definition tree, and osModule fills a configuration against that tree with
 * ModelManagement.
 */
package util.autosar30;

import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.ecucparameterdef.ChoiceContainerDef;
import autosar3x.ecucparameterdef.ConfigParameter;
import autosar3x.ecucparameterdef.ConfigReference;
import autosar3x.ecucparameterdef.ContainerDef;
import autosar3x.ecucparameterdef.ModuleDef;
import autosar3x.ecucparameterdef.ParamConfContainerDef;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.util.Autosar3xFactory;

/**
 * Builds small ECUC parameter definitions in memory for the util.autosar30 tests. Children are
 * sorted into the list their type belongs to.
 */
final class EcucDefs {
	private EcucDefs() {
	}

	/**
	 * Unchecked: the class is chosen by name at run time, so a name whose class is not the
	 * caller's T throws ClassCastException only where the result is assigned.
	 */
	@SuppressWarnings("unchecked")
	static <T extends Identifiable> T make(String eClass, String shortName) {
		T obj = (T) Autosar3xFactory.eINSTANCE.create(eClass);
		obj.setShortName(shortName);
		return obj;
	}

	static ConfigParameter param(String name) {
		return make("ConfigParameter", name);
	}

	static ConfigReference ref(String name) {
		return make("ConfigReference", name);
	}

	/**
	 * Anything that is neither a parameter nor a reference is cast to ContainerDef and becomes a
	 * sub-container, which is how choice results end up nested in box; any other kind of
	 * Identifiable throws ClassCastException.
	 */
	static ParamConfContainerDef box(String name, Identifiable... children) {
		ParamConfContainerDef def = make("ParamConfContainerDef", name);
		for (Identifiable child : children) {
			if (child instanceof ConfigParameter) {
				def.getParameters().add((ConfigParameter) child);
			} else if (child instanceof ConfigReference) {
				def.getReferences().add((ConfigReference) child);
			} else {
				def.getSubContainers().add((ContainerDef) child);
			}
		}
		return def;
	}

	/**
	 * Each alternative is an ordinary ParamConfContainerDef, added in argument order.
	 */
	static ChoiceContainerDef choice(String name, ParamConfContainerDef... choices) {
		ChoiceContainerDef def = make("ChoiceContainerDef", name);
		for (ParamConfContainerDef c : choices) {
			def.getChoices().add(c);
		}
		return def;
	}

	static ModuleDef module(String name, ContainerDef... containers) {
		ModuleDef def = make("ModuleDef", name);
		for (ContainerDef c : containers) {
			def.getContainers().add(c);
		}
		return def;
	}

	/** The part of the Os definition that OsModuleAPI reads in these tests. */
	static ModuleDef osDef() {
		// OsAlarmAction is a choice between the two action boxes, so the OsModuleAPI tests can
		// model an alarm that picks one action.
		return module("Os",
				box("OsOS", param("OsStatus"), box("OsHooks")),
				box("OsEvent"),
				box("OsTask", param("OsTaskPriority"), param("OsTaskStackSize"), param("OsTaskSchedule"),
						ref("OsTaskEventRef")),
				box("OsAlarm", choice("OsAlarmAction", box("OsAlarmActivateTask"), box("OsAlarmSetEvent"))));
	}

	/**
	 * An Os module configuration holding the OsOS/OsHooks pair every generated one has, built with
	 * ModelManagement as OSConfigurationGenerator does.
	 */
	static ModuleConfiguration osModule(ModuleDef def) {
		ModuleConfiguration mc = Autosar3xFactory.eINSTANCE.createModuleConfiguration();
		mc.setShortName("ASim_Os_Cfg");
		mc.setDefinition(def);
		// Definitions are found by name anywhere in def, so OsHooks is found although it is nested
		// under OsOS; the configuration therefore holds one top-level container, OsOS, which the
		// duplicate naming in OsModuleAPITest counts.
		ParamConfContainerDef osDef = ModelAnalysis.findParamConfContainerDef(def, "OsOS");
		Container os = ModelManagement.eINSTANCE.createConfigContainer(mc, osDef, "OsOS");
		ModelManagement.eINSTANCE.setEnumParameter(osDef, os, "OsStatus", "EXTENDED");
		ModelManagement.eINSTANCE.createConfigContainerUnderContainer(os,
				ModelAnalysis.findParamConfContainerDef(def, "OsHooks"), "OsHooks");
		return mc;
	}
}
