/*
 * Checks the typed view of the simulation runtime configuration against a package built in memory
 * the way the generator fills it. vfbSimu defines the VFB_Simu module, with box and module sorting
 * children into the definition lists. generatedPackage creates an Os configuration and then
 * ASim_Rtb_Cfg through ModelManagement, looking each container definition up by name in def. Each
 * test then builds an ASimModuleAPI from the package. It compares what the view reads, or what its
 * add, set and remove calls leave behind, with the model as ModelAnalysis sees it.
 */
package util.autosar21;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;

import autosar21.ecucdescription.Container;
import autosar21.ecucdescription.ModuleConfiguration;
import autosar21.ecucdescription.ParameterValue;
import autosar21.ecucdescription.StringValue;
import autosar21.ecucparameterdef.ConfigParameter;
import autosar21.ecucparameterdef.ConfigReference;
import autosar21.ecucparameterdef.ContainerDef;
import autosar21.ecucparameterdef.ModuleDef;
import autosar21.ecucparameterdef.ParamConfContainerDef;
import autosar21.genericstructure.infrastructure.autosar.ARPackage;
import autosar21.genericstructure.infrastructure.autosar.AutosarFactory;
import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.composition.ComponentPrototype;
import autosar21.util.Autosar21Factory;
import util.autosar21.ASimModuleAPI.Atomic_component;
import util.autosar21.ASimModuleAPI.Simulation_parameters;

/**
 * The 2.1 ASimModuleAPI is the typed view of ASim_Rtb_Cfg that the 2.1 printers read
 * (ModelDescription). What differs from 3.x: the module is the VFB_Simu one, Simulation_parameters
 * carries the Scenario_path list, and Runnable_name is multi-valued.
 */
class ASimModuleAPITest {
	/**
	 * generatedPackage writes every container and value through this instance, and the view later
	 * reads them back.
	 */
	private final ModelManagement mm = ModelManagement.eINSTANCE;

	/**
	 * Unchecked because the EClass is chosen by name at run time: a class that is not Identifiable
	 * fails inside make, and one that is not the caller's T fails only where the caller assigns
	 * the result.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Identifiable> T make(String eClass, String shortName) {
		T obj = (T) EcoreUtil.create(Autosar21Factory.eClass(eClass));
		obj.setShortName(shortName);
		return obj;
	}

	/**
	 * Children are sorted by runtime type: parameters and references go to their own lists, and
	 * anything else is cast to ContainerDef as a sub-container, so passing another kind of
	 * Identifiable throws ClassCastException.
	 */
	private static ParamConfContainerDef box(String name, Identifiable... children) {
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

	private static ModuleDef module(String name, ContainerDef... containers) {
		ModuleDef def = make("ModuleDef", name);
		for (ContainerDef c : containers) {
			def.getContainers().add(c);
		}
		return def;
	}

	/** The part of /AUTOSAR_SIMU/VFB_Simu that these tests read. */
	private static ModuleDef vfbSimu() {
		return module("VFB_Simu",
				box("Simulation_parameters", make("ConfigParameter", "Simulation_id"),
						make("ConfigParameter", "Frequency_unit"), make("ConfigParameter", "Tick_frequency"),
						make("ConfigParameter", "Scenario_path")),
				box("Atomic_component", make("ConfigReference", "Atomic_component_ref"),
						box("Runnable", make("ConfigParameter", "Id"), make("ConfigParameter", "Runnable_name"),
								make("ConfigReference", "Runnable_ref"))),
				box("Type_definition"));
	}

	/**
	 * setARPackage attaches the configuration to pkg, so modules sit in the package in the order
	 * moduleIn is called.
	 */
	private static ModuleConfiguration moduleIn(ARPackage pkg, String name, ModuleDef def) {
		ModuleConfiguration mc = Autosar21Factory.eINSTANCE.createModuleConfiguration();
		mc.setShortName(name);
		mc.setDefinition(def);
		mc.setARPackage(pkg);
		return mc;
	}

	/**
	 * ASim_Pkg holding an Os module first, then ASim_Rtb_Cfg filled as ASimConfigurationGenerator
	 * fills it (simulation parameters, one component with one runnable).
	 */
	private ARPackage generatedPackage(ModuleDef def, Identifiable swc, Identifiable runnable) {
		ARPackage pkg = AutosarFactory.eINSTANCE.createARPackage();
		pkg.setShortName("ASim_pkg");
		pkg.setAUTOSAR(AutosarFactory.eINSTANCE.createAUTOSAR());
		// The Os configuration comes first, so the lookup cannot simply take the package's first
		// module; the first test checks that the chosen one is ASim_Rtb_Cfg with def as its
		// definition.
		moduleIn(pkg, "ASim_Os_Cfg", module("Os", box("OsOS")));
		ModuleConfiguration mc = moduleIn(pkg, "ASim_Rtb_Cfg", def);

		// The container's short name, Simulation_Parameters, differs in case from its definition
		// name, and no Scenario_path value is written, so the view starts with an empty scenario
		// list.
		ParamConfContainerDef simDef = ModelAnalysis.findParamConfContainerDef(def, "Simulation_parameters");
		Container sim = mm.createConfigContainer(mc, simDef, "Simulation_Parameters");
		mm.setIntegerParameter(simDef, sim, "Simulation_id", 0);
		mm.setEnumParameter(simDef, sim, "Frequency_unit", "kHz");
		mm.setIntegerParameter(simDef, sim, "Tick_frequency", 1);

		ParamConfContainerDef compDef = ModelAnalysis.findParamConfContainerDef(def, "Atomic_component");
		Container comp = mm.createConfigContainer(mc, compDef, "SwcA");
		mm.setInstanceReferenceParameter(compDef, comp, "Atomic_component_ref", swc);
		// Runnable is found by name although it is nested under Atomic_component; its container
		// goes under comp rather than into the module, and the runnable's short name serves as
		// both the container name and the single Runnable_name value.
		ParamConfContainerDef runDef = ModelAnalysis.findParamConfContainerDef(def, "Runnable");
		Container run = mm.createConfigContainerUnderContainer(comp, runDef, runnable.getShortName());
		mm.setIntegerParameter(runDef, run, "Id", 0);
		mm.setStringParameter(runDef, run, "Runnable_name", runnable.getShortName());
		mm.setInstanceReferenceParameter(runDef, run, "Runnable_ref", runnable);
		return pkg;
	}

	/**
	 * Casts every value to StringValue, so a list holding another value kind throws
	 * ClassCastException; this lets view lists and raw model lists be compared as plain strings.
	 */
	private static List<String> texts(List<? extends ParameterValue> values) {
		return values.stream().map(v -> ((StringValue) v).getValue()).collect(Collectors.toList());
	}

	@Test
	void packageLookupTakesTheVfbSimuModuleAndReadsWhatTheGeneratorWrote() {
		ModuleDef def = vfbSimu();
		ComponentPrototype swc = Autosar21Factory.eINSTANCE.createComponentPrototype();
		swc.setShortName("SwcA_proto");
		Identifiable runnable = make("RunnableEntity", "Run10ms");
		ARPackage pkg = generatedPackage(def, swc, runnable);

		ASimModuleAPI api = ASimModuleAPI.from(pkg);

		assertSame(def, api.getModuleConfiguration().getDefinition());
		assertEquals("ASim_Rtb_Cfg", api.getModuleConfiguration().getShortName());
		Simulation_parameters sim = api.getSimulation_parameters();
		assertEquals(0, sim.getSimulation_id());
		assertEquals(1, sim.getTick_frequency());
		assertEquals("kHz", sim.getFrequency_unit().getValue());
		// generatedPackage never writes Scenario_path, so an empty list rather than null is
		// expected.
		assertTrue(sim.getScenario_path().isEmpty());
		assertEquals(1, api.getAtomic_component().size());
		Atomic_component comp = api.getAtomic_component().get(0);
		// The instance reference written by setInstanceReferenceParameter comes back from the view
		// as the same prototype object.
		assertSame(swc, comp.getAtomic_component_ref());
		Atomic_component.Runnable run = comp.getRunnable().get(0);
		assertEquals(0, run.getId());
		// the printers take the runnable's name as the first Runnable_name value
		assertEquals(List.of("Run10ms"), texts(run.getRunnable_name()));
		assertSame(runnable, run.getRunnable_ref());
	}

	@Test
	void scenarioPathsAndRunnableNamesAreListsKeptInStepWithTheModel() {
		ModuleDef def = vfbSimu();
		// A prototype without a short name is enough here, because only values are checked.
		ARPackage pkg = generatedPackage(def, Autosar21Factory.eINSTANCE.createComponentPrototype(),
				make("RunnableEntity", "Run10ms"));
		ASimModuleAPI api = ASimModuleAPI.from(pkg);
		Simulation_parameters sim = api.getSimulation_parameters();

		// addScenario_path appends an empty StringValue tied to the Scenario_path definition;
		// setScenario_path then fills values by index, so index 1 only exists after the second
		// add.
		StringValue first = sim.addScenario_path();
		sim.addScenario_path();
		sim.setScenario_path(0, "scen/a.csv");
		sim.setScenario_path(1, "scen/b.csv");
		assertSame(ModelAnalysis.findConfigParameter(
				ModelAnalysis.findParamConfContainerDef(def, "Simulation_parameters"), "Scenario_path"),
				first.getDefinition());
		assertEquals(List.of("scen/a.csv", "scen/b.csv"),
				texts(ModelAnalysis.findParametersByContainer(sim.getContainer(), "Scenario_path")));

		// Removing index 0 shifts scen/b.csv to index 0 in both the view list and the container's
		// values.
		sim.removeScenario_path(0);
		assertEquals(List.of("scen/b.csv"), texts(sim.getScenario_path()));
		assertEquals(List.of("scen/b.csv"),
				texts(ModelAnalysis.findParametersByContainer(sim.getContainer(), "Scenario_path")));

		// Trace: the runnable starts with ["Run10ms"]; add makes two entries, set fills index 1
		// with the alias, and removing index 0 drops the generated name, leaving
		// ["Run10ms_alias"].
		Atomic_component.Runnable run = api.getAtomic_component().get(0).getRunnable().get(0);
		run.addRunnable_name();
		run.setRunnable_name(1, "Run10ms_alias");
		run.removeRunnable_name(0);
		assertEquals(List.of("Run10ms_alias"), texts(run.getRunnable_name()));
		assertEquals(List.of("Run10ms_alias"),
				texts(ModelAnalysis.findParametersByContainer(run.getContainer(), "Runnable_name")));

		// a new view of the same package reads the edits back from the model
		ASimModuleAPI again = ASimModuleAPI.from(pkg);
		assertEquals(List.of("scen/b.csv"), texts(again.getSimulation_parameters().getScenario_path()));
		assertEquals(List.of("Run10ms_alias"),
				texts(again.getAtomic_component().get(0).getRunnable().get(0).getRunnable_name()));
	}
}
