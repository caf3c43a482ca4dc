/*
 * Verifies that ModelManagement places new containers and values where the readers expect them.
 * Each test builds a definition with EcucDefs and wraps it in a module configuration from
 * moduleConf. It then creates containers or values through ModelManagement and reads them back
 * through the model's own lists or by definition name with ModelAnalysis. The checks cover
 * container parent links, long names and identifiers, the value kind each setter produces, and the
 * split between parameter values and reference values.
 */
package util.autosar30;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static util.autosar30.EcucDefs.box;
import static util.autosar30.EcucDefs.make;
import static util.autosar30.EcucDefs.module;
import static util.autosar30.EcucDefs.param;
import static util.autosar30.EcucDefs.ref;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import autosar3x.ecucdescription.BooleanValue;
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
import autosar3x.ecucparameterdef.ModuleDef;
import autosar3x.ecucparameterdef.ParamConfContainerDef;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.util.Autosar3xFactory;

/**
 * ModelManagement builds the ECUC descriptions (ASim, Os, Rte... configurations): containers must
 * land in their module's or parent's list, values in their container's list with the definition of
 * the given name, so that the readers (ModelAnalysis, the GCE module APIs) find them by definition.
 */
class ModelManagementTest {
	private final ModelManagement mm = ModelManagement.eINSTANCE;

	/**
	 * The configuration has a definition but no package, which is enough for ModelManagement to
	 * attach containers.
	 */
	private static ModuleConfiguration moduleConf(ModuleDef def) {
		ModuleConfiguration mc = Autosar3xFactory.eINSTANCE.createModuleConfiguration();
		mc.setShortName("ASim_Rtb_Cfg");
		mc.setDefinition(def);
		return mc;
	}

	@Test
	void containersLandInTheModuleOrParentWithDefinitionLongNameAndUuid() {
		// Runnable is nested under Atomic_component, yet findParamConfContainerDef finds both by
		// name.
		ModuleDef def = module("ASim", box("Atomic_component", box("Runnable")));
		ModuleConfiguration mc = moduleConf(def);
		ParamConfContainerDef compDef = ModelAnalysis.findParamConfContainerDef(def, "Atomic_component");
		ParamConfContainerDef runDef = ModelAnalysis.findParamConfContainerDef(def, "Runnable");

		Container comp = mm.createConfigContainer(mc, compDef, "SwcA");
		// The sub-container goes into comp's list rather than the module's, so mc keeps only comp.
		Container run = mm.createConfigContainerUnderContainer(comp, runDef, "SwcA_Run");

		assertEquals(List.of(comp), mc.getContainers());
		assertSame(mc, comp.getModuleConfiguration());
		assertEquals(List.of(run), comp.getSubContainers());
		assertSame(comp, run.getContainer());
		assertSame(runDef, run.getDefinition());
		for (Container c : List.of(comp, run)) {
			// Each container gets a long name with exactly one L4 entry repeating its short name.
			assertEquals(1, c.getLongName().getL4s().size());
			assertEquals(c.getShortName(), c.getLongName().getL4s().get(0).getText());
		}
		// The identifier is the 4-character DCE: prefix plus 36 further characters, 40 in all, and
		// two containers get different ones.
		assertTrue(comp.getUuid().startsWith("DCE:"));
		assertEquals(40, comp.getUuid().length());
		assertNotEquals(comp.getUuid(), run.getUuid());
		// read back the way the generators do: by definition name, anywhere below the module
		assertEquals(List.of(run), ModelAnalysis.findContainersByDefName(mc.getContainers(), "Runnable", new ArrayList<>()));
	}

	@Test
	void parameterValuesJoinTheirContainerWithTheNamedDefinitionAndRepeatedCallsAppend() {
		// Six parameter definitions, one per setter kind; Hook_method is then set twice.
		ParamConfContainerDef d = box("Data_definition", param("Size"), param("Gain"), param("Enabled"), param("Kind"),
				param("Init"), param("Hook_method"));
		Container c = mm.createConfigContainer(moduleConf(module("ASim", d)), d, "Speed");

		mm.setIntegerParameter(d, c, "Size", 8);
		mm.setFloatParameter(d, c, "Gain", 0.5);
		mm.setBooleanParameter(d, c, "Enabled", Boolean.TRUE);
		mm.setEnumParameter(d, c, "Kind", "UINT8");
		mm.setFunctionNameParameter(d, c, "Init", "Speed_Init");
		mm.setStringParameter(d, c, "Hook_method", "pre");
		mm.setStringParameter(d, c, "Hook_method", "post");

		// Seven values: one for each of the six definitions plus the second Hook_method call,
		// which appends a value rather than replacing the first.
		assertEquals(7, c.getParameterValues().size());
		assertTrue(c.getReferenceValues().isEmpty());
		for (ParameterValue v : c.getParameterValues()) {
			assertSame(c, v.getContainer());
			assertTrue(d.getParameters().contains(v.getDefinition()));
		}
		// The int 8 is stored as a BigInteger, hence BigInteger.valueOf; 0.5 is exact in binary,
		// so plain equality on the double holds.
		assertEquals(BigInteger.valueOf(8), ((IntegerValue) only(c, "Size")).getValue());
		assertEquals(0.5, ((FloatValue) only(c, "Gain")).getValue());
		assertEquals(Boolean.TRUE, ((BooleanValue) only(c, "Enabled")).getValue());
		assertEquals("UINT8", ((EnumerationValue) only(c, "Kind")).getValue());
		assertEquals("Speed_Init", ((FunctionNameValue) only(c, "Init")).getValue());
		// Repeated values keep call order: pre, then post.
		assertEquals(List.of("pre", "post"), ModelAnalysis.findParametersByContainer(c, "Hook_method").stream()
				.map(v -> ((StringValue) v).getValue()).collect(Collectors.toList()));
	}

	@Test
	void referencesGoToTheReferenceListAndAnInstanceReferenceWrapsItsTarget() {
		ParamConfContainerDef d = box("Atomic_component", ref("Component_ref"), ref("Atomic_component_ref"));
		Container c = mm.createConfigContainer(moduleConf(module("ASim", d)), d, "SwcA");
		Identifiable target = make("ApplicationSoftwareComponentType", "SwcA");

		// Both references land in the reference list in call order, so index 0 is the plain
		// reference and index 1 the instance reference.
		mm.setReferenceParameter(d, c, "Component_ref", target);
		mm.setInstanceReferenceParameter(d, c, "Atomic_component_ref", target);

		assertTrue(c.getParameterValues().isEmpty());
		assertEquals(2, c.getReferenceValues().size());
		ReferenceValue r = (ReferenceValue) c.getReferenceValues().get(0);
		assertSame(target, r.getValue());
		assertSame(d.getReferences().get(0), r.getDefinition());
		assertSame(c, r.getContainer());
		InstanceReferenceValue ir = (InstanceReferenceValue) c.getReferenceValues().get(1);
		// The instance reference value holds a wrapper whose own getValue is the target, while a
		// plain reference holds the target directly.
		assertSame(target, ir.getValue().getValue());
		assertSame(d.getReferences().get(1), ir.getDefinition());
		assertSame(c, ir.getContainer());
	}

	/**
	 * Fails the test, with the definition name as message, unless the container holds exactly one
	 * value of that definition.
	 */
	private static ParameterValue only(Container c, String defName) {
		List<ParameterValue> values = ModelAnalysis.findParametersByContainer(c, defName);
		assertEquals(1, values.size(), defName);
		return values.get(0);
	}
}
