/*
 * Exercises the ModelAnalysis lookups that the configuration generators use, on models built in
 * memory with EcucDefs. One test derives the INCLUDE_ macro string from the service components
 * reached through an SWC-to-ECU mapping. Another walks nested compositions to split service types
 * from atomic prototypes. A third searches a module definition for container definitions by name
 * and kind.
 */
package util.autosar30;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static util.autosar30.EcucDefs.box;
import static util.autosar30.EcucDefs.choice;
import static util.autosar30.EcucDefs.make;
import static util.autosar30.EcucDefs.module;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import autosar3x.ecucparameterdef.ChoiceContainerDef;
import autosar3x.ecucparameterdef.ModuleDef;
import autosar3x.ecucparameterdef.ParamConfContainerDef;
import autosar3x.swcomponent.components.ComponentType;
import autosar3x.swcomponent.components.ServiceComponentType;
import autosar3x.swcomponent.composition.ComponentPrototype;
import autosar3x.swcomponent.composition.CompositionType;
import autosar3x.system.swmapping.SwcToEcuMapping;
import autosar3x.system.swmapping.instanceref.SwCompToEcuMappingComponent;
import autosar3x.util.Autosar3xFactory;

/** The in-memory rules of ModelAnalysis that the configuration generators rest on. */
class ModelAnalysisTest {
	private final ModelAnalysis ma = ModelAnalysis.eINSTANCE;

	/**
	 * The prototype is named after its type with _proto appended; a null owner leaves it outside
	 * any composition, which the mapping test needs because there prototypes are reached only
	 * through the mapping.
	 */
	private static ComponentPrototype prototype(CompositionType owner, ComponentType type) {
		ComponentPrototype p = Autosar3xFactory.eINSTANCE.createComponentPrototype();
		p.setShortName(type.getShortName() + "_proto");
		p.setType(type);
		if (owner != null) {
			owner.getComponents().add(p);
		}
		return p;
	}

	/** GenerateTarget's BSW_MACROS: the mapped service components, as INCLUDE_ macros. */
	@Test
	void servicesMacrosNameEveryMappedServiceComponentOnly() {
		SwcToEcuMapping mapping = Autosar3xFactory.eINSTANCE.createSwcToEcuMapping();
		// The application component sits between the two services, so the expected string also
		// shows that non-service types are skipped and that the order follows the mapping.
		for (ComponentType type : List.<ComponentType>of(make("ServiceComponentType", "NvM"),
				make("ApplicationSoftwareComponentType", "Swc"), make("ServiceComponentType", "Dem"))) {
			SwCompToEcuMappingComponent m = Autosar3xFactory.eINSTANCE.createSwCompToEcuMappingComponent();
			m.setTargetComponentPrototype(prototype(null, type));
			mapping.getComponents().add(m);
		}

		List<ServiceComponentType> services = ma.findConnectedServiceComponents(null, mapping);

		// Each service short name is upper-cased behind INCLUDE_: NvM gives INCLUDE_NVM and Dem
		// gives INCLUDE_DEM, joined by commas with none trailing; an empty list gives the empty
		// string.
		assertEquals("INCLUDE_NVM,INCLUDE_DEM", ma.getServicesMacros(services));
		assertEquals("", ma.getServicesMacros(new ArrayList<>()));
	}

	/** ASimConfigurationGenerator: services and atomic prototypes are gathered through nested compositions. */
	@Test
	void compositionWalkSeparatesServicesFromAtomicPrototypesThroughNesting() {
		CompositionType top = make("CompositionType", "Top");
		CompositionType inner = make("CompositionType", "Inner");
		ServiceComponentType nvm = make("ServiceComponentType", "NvM");
		ComponentPrototype swcA = prototype(top, make("ApplicationSoftwareComponentType", "SwcA"));
		// NvM is placed in both top and inner, so the results show whether the walk keeps
		// duplicates.
		prototype(top, nvm);
		// Inner is added as a prototype of top, which is the only link the walk can follow into
		// the nested composition.
		prototype(top, inner);
		ComponentPrototype swcB = prototype(inner, make("SensorActuatorSoftwareComponentType", "SwcB"));
		prototype(inner, nvm);

		List<ServiceComponentType> services = new ArrayList<>();
		ModelAnalysis.getServiceComponentTypeList(top, services);
		List<ComponentPrototype> atomics = new ArrayList<>();
		ma.getAtomicComponentPrototypeList(top, atomics);

		// Both results are appended into the caller's lists, with top's own entries before
		// inner's. The service list keeps NvM once per prototype, and the prototype for Inner is
		// in neither list. The sensor-actuator type counts as atomic.
		assertEquals(List.of(nvm, nvm), services);
		assertEquals(List.of(swcA, swcB), atomics);
	}

	/** The generators find container definitions by name anywhere in the module definition. */
	@Test
	void containerDefinitionLookupSearchesSubContainersAndChoicesAndChecksTheType() {
		ParamConfContainerDef activate = box("OsAlarmActivateTask");
		ChoiceContainerDef action = choice("OsAlarmAction", activate);
		ParamConfContainerDef autostart = box("OsTaskAutostart");
		ModuleDef def = module("Os", box("OsAlarm", action), box("OsTask", autostart));

		assertSame(autostart, ModelAnalysis.findParamConfContainerDef(def, "OsTaskAutostart"));
		assertSame(activate, ModelAnalysis.findParamConfContainerDef(def, "OsAlarmActivateTask"));
		assertSame(action, ModelAnalysis.findChoiceContainerDef(def, "OsAlarmAction"));
		// A name that matches the other kind yields null (OsAlarmAction is a choice, OsTask a
		// plain container), and an unknown name gives null too.
		assertNull(ModelAnalysis.findParamConfContainerDef(def, "OsAlarmAction"));
		assertNull(ModelAnalysis.findChoiceContainerDef(def, "OsTask"));
		assertNull(ModelAnalysis.findParamConfContainerDef(def, "OsCounter"));
	}
}
