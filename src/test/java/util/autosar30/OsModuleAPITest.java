/*
 * Checks OsModuleAPI, the typed view over the Os configuration, against containers created with
 * ModelManagement. JUnit creates a new test instance per method, so every test gets a fresh def
 * and mc from EcucDefs. Each test adds tasks, events and alarms through the helpers and only then
 * calls OsModuleAPI.from, expecting the wrappers to reflect what already exists. The tests call
 * the view's add, remove, set and duplicate methods and compare its lists with the model's
 * container, parameter and reference lists. One test changes a static alarm-action setting on
 * OsAlarm and resets it in a finally block.
 */
package util.autosar30;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.IntegerValue;
import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.ecucdescription.ReferenceValue;
import autosar3x.ecucparameterdef.ModuleDef;
import autosar3x.ecucparameterdef.ParamConfContainerDef;
import util.autosar30.OsModuleAPI.OsAlarm;
import util.autosar30.OsModuleAPI.OsAlarm.OsAlarmActivateTask;
import util.autosar30.OsModuleAPI.OsAlarm.OsAlarmSetEvent;
import util.autosar30.OsModuleAPI.OsEvent;
import util.autosar30.OsModuleAPI.OsTask;

/**
 * OsModuleAPI is the typed view of ASim_Os_Cfg that the OS printers read (OsDescription); its add,
 * remove and duplicate must change the wrapper lists and the model together.
 */
class OsModuleAPITest {
	private final ModelManagement mm = ModelManagement.eINSTANCE;
	private final ModuleDef def = EcucDefs.osDef();
	private final ModuleConfiguration mc = EcucDefs.osModule(def);

	/**
	 * Looks a container definition up by name anywhere in def, including nested ones such as
	 * OsAlarmSetEvent inside the OsAlarmAction choice.
	 */
	private ParamConfContainerDef d(String name) {
		return ModelAnalysis.findParamConfContainerDef(def, name);
	}

	/**
	 * A null event leaves the task with no OsTaskEventRef value, which the value test needs so
	 * that its first added reference lands at index 0.
	 */
	private Container task(String name, Container event) {
		Container t = mm.createConfigContainer(mc, d("OsTask"), name);
		mm.setEnumParameter(d("OsTask"), t, "OsTaskSchedule", "FULL");
		mm.setIntegerParameter(d("OsTask"), t, "OsTaskPriority", 2);
		if (event != null) {
			mm.setReferenceParameter(d("OsTask"), t, "OsTaskEventRef", event);
		}
		return t;
	}

	/**
	 * Both actions are created under the alarm, so the choice test can show one being dropped and
	 * the duplicate test counts three sub-containers.
	 */
	private Container alarmWithActions(String name) {
		Container alarm = mm.createConfigContainer(mc, d("OsAlarm"), name);
		mm.createConfigContainerUnderContainer(alarm, d("OsAlarmActivateTask"), "OsAlarmActivateTask");
		mm.createConfigContainerUnderContainer(alarm, d("OsAlarmSetEvent"), "OsAlarmSetEvent");
		return alarm;
	}

	@Test
	void fromWrapsTheGeneratedContainersOnceAndSharesTheWrapperPerModule() {
		Container event = mm.createConfigContainer(mc, d("OsEvent"), "WpEvt");
		Container task = task("task_1", event);
		Container alarm = alarmWithActions("alarm_1");

		OsModuleAPI api = OsModuleAPI.from(mc);

		// A second from call on the same configuration returns the same view object, so edits made
		// through one are seen through the other.
		assertSame(api, OsModuleAPI.from(mc));
		assertEquals(1, api.getOsTask().size());
		OsTask t = api.getOsTask().get(0);
		assertSame(task, t.getContainer());
		assertEquals(2, t.getOsTaskPriority());
		assertEquals("FULL", t.getOsTaskSchedule().getValue());
		assertSame(event, t.getOsTaskEventRef(0));
		assertSame(event, api.getOsEvent().get(0).getContainer());
		assertSame(alarm, api.getOsAlarm().get(0).getContainer());
		assertEquals(1, api.getOsAlarm().get(0).getOsAlarmActivateTask().size());
		assertEquals(1, api.getOsAlarm().get(0).getOsAlarmSetEvent().size());
		assertEquals("EXTENDED", api.getOsOS().getOsStatus().getValue());
		assertTrue(api.getOsResource().isEmpty());
	}

	@Test
	void addAndRemoveOfContainersChangeTheWrapperListAndTheModelTogether() {
		Container e0 = mm.createConfigContainer(mc, d("OsEvent"), "E0");
		OsModuleAPI api = OsModuleAPI.from(mc);

		OsEvent added = api.addOsEvent();
		assertSame(d("OsEvent"), added.getContainer().getDefinition());
		assertSame(mc, added.getContainer().getModuleConfiguration());
		assertEquals(List.of(e0, added.getContainer()), api.getOsEvent().stream()
				.map(OsEvent::getContainer).collect(Collectors.toList()));

		// Removing index 0 deletes E0 from the module itself, not only from the view.
		api.removeOsEvent(0);
		assertFalse(mc.getContainers().contains(e0));
		assertEquals(List.of(added), api.getOsEvent());
		// before counts OsOS and the added event; removing a missing index must throw without
		// changing that count.
		int before = mc.getContainers().size();
		assertThrows(IndexOutOfBoundsException.class, () -> api.removeOsEvent(1));
		assertEquals(before, mc.getContainers().size());

		OsAlarm alarm = api.addOsAlarm();
		OsAlarmSetEvent setEvent = alarm.addOsAlarmSetEvent();
		assertEquals(List.of(setEvent.getContainer()), alarm.getContainer().getSubContainers());
		assertSame(d("OsAlarmSetEvent"), setEvent.getContainer().getDefinition());
		// remove on a nested wrapper detaches its container from the alarm and drops it from the
		// alarm's wrapper list.
		setEvent.remove();
		assertTrue(alarm.getContainer().getSubContainers().isEmpty());
		assertTrue(alarm.getOsAlarmSetEvent().isEmpty());
		alarm.remove();
		assertFalse(mc.getContainers().contains(alarm.getContainer()));
		assertTrue(api.getOsAlarm().isEmpty());
	}

	@Test
	void addAndRemoveOfValuesChangeTheWrapperListAndTheContainerTogether() {
		Container event = mm.createConfigContainer(mc, d("OsEvent"), "WpEvt");
		Container task = task("task_1", null);
		OsTask t = OsModuleAPI.from(mc).getOsTask().get(0);

		// addOsTaskEventRef appends an empty reference value tied to the OsTaskEventRef
		// definition, and setOsTaskEventRef fills index 0 with event afterwards.
		ReferenceValue ref = t.addOsTaskEventRef();
		t.setOsTaskEventRef(0, event);
		IntegerValue stack = t.addOsTaskStackSize();
		// The stack size is set as a BigInteger but read back as the number 64.
		t.setOsTaskStackSize(0, BigInteger.valueOf(64));

		assertTrue(task.getReferenceValues().contains(ref));
		assertSame(event, ref.getValue());
		assertSame(ModelAnalysis.findConfigReference(d("OsTask"), "OsTaskEventRef"), ref.getDefinition());
		assertEquals(List.of(stack), ModelAnalysis.findParametersByContainer(task, "OsTaskStackSize"));
		assertEquals(64, t.getOsTaskStackSize(0));

		t.removeOsTaskEventRef(0);
		t.removeOsTaskStackSize(0);
		assertTrue(task.getReferenceValues().isEmpty());
		assertTrue(t.getOsTaskEventRef().isEmpty());
		assertTrue(ModelAnalysis.findParametersByContainer(task, "OsTaskStackSize").isEmpty());
		assertTrue(t.getOsTaskStackSize().isEmpty());
	}

	@Test
	void duplicateNamesTheCopyAfterItsSiblingCountAndRegistersIt() {
		task("task_1", null);
		alarmWithActions("alarm_1");
		OsModuleAPI api = OsModuleAPI.from(mc);

		// The copy's name is the original name followed by the container count after copying:
		// task_1 plus 4 gives task_14. The copy keeps the priority of 2 and follows the original
		// in the view list.
		OsTask copy = api.getOsTask().get(0).duplicate();
		// the module holds OsOS, task_1, alarm_1 and the copy
		assertEquals("task_14", copy.getContainer().getShortName());
		assertTrue(mc.getContainers().contains(copy.getContainer()));
		assertEquals(2, copy.getOsTaskPriority());
		assertEquals(List.of(api.getOsTask().get(0), copy), api.getOsTask());

		OsAlarm alarm = api.getOsAlarm().get(0);
		// The nested copy stays under the same alarm rather than moving to the module, and is
		// named the same way.
		OsAlarmActivateTask act = alarm.getOsAlarmActivateTask().get(0).duplicate();
		// nested: counted among the alarm's sub-containers (ActivateTask, SetEvent, the copy)
		assertEquals("OsAlarmActivateTask3", act.getContainer().getShortName());
		assertSame(alarm.getContainer(), act.getContainer().getContainer());
		assertEquals(2, alarm.getOsAlarmActivateTask().size());
	}

	@Test
	void alarmActionChoiceDropsTheOtherActionsFromTheModel() {
		Container alarm = alarmWithActions("alarm_1");
		try {
			// The setting is static and is made before the view reads the alarm; the finally block
			// resets it so other tests see the default.
			OsAlarm.setOsAlarmActionToOsAlarmSetEvent();
			OsAlarm a = OsModuleAPI.from(mc).getOsAlarm().get(0);

			assertTrue(a.getOsAlarmActivateTask().isEmpty());
			assertEquals(1, a.getOsAlarmSetEvent().size());
			// The ActivateTask sub-container is gone from the model itself, not just hidden by the
			// view.
			assertEquals(List.of(a.getOsAlarmSetEvent().get(0).getContainer()), alarm.getSubContainers());
		} finally {
			OsAlarm.resetOsAlarmAction();
		}
	}
}
