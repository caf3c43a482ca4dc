/*
 * Os.c: the OS of the simulation (Os.h). An alarm counts the ticks down from its alarm time, then
 * from its cycle (0: it expires once).
 */
#include <string.h>
#include "Os.h"

static struct {
	int activations; /* not yet ended, the running one included */
	unsigned long order; /* when it became ready: equal priorities run in this order */
	EventMaskType events;
} tasks[TASK_COUNT + 1];
static int alarms[ALARM_COUNT + 1]; /* ticks before the alarm expires; 0: not set */
static unsigned long activations;
static TaskType running;

StatusType ActivateTask(TaskType task)
{
	if (task < 0 || task >= TASK_COUNT) {
		return E_OS_ID;
	}
	if (tasks[task].activations >= tpl_task_table[task].max_activation_count) {
		return E_OS_LIMIT;
	}
	if (tasks[task].activations++ == 0) {
		tasks[task].order = ++activations;
	}
	return E_OK;
}

StatusType TerminateTask(void)
{
	return running == INVALID_TASK ? E_OS_CALLEVEL : E_OK;
}

StatusType SetEvent(TaskType task, EventMaskType mask)
{
	if (task < 0 || task >= TASK_COUNT) {
		return E_OS_ID;
	}
	tasks[task].events |= mask;
	return E_OK;
}

/* Runs the ready tasks until none is left */
static void schedule(void)
{
	for (;;) {
		TaskType next = INVALID_TASK;
		TaskType task;
		for (task = 0; task < TASK_COUNT; task++) {
			if (tasks[task].activations > 0 && (next == INVALID_TASK
					|| tpl_task_table[task].priority > tpl_task_table[next].priority
					|| (tpl_task_table[task].priority == tpl_task_table[next].priority && tasks[task].order < tasks[next].order))) {
				next = task;
			}
		}
		if (next == INVALID_TASK) {
			return;
		}
		running = next;
		tpl_task_table[next].function();
		running = INVALID_TASK;
		if (--tasks[next].activations > 0) {
			tasks[next].order = ++activations;
		}
	}
}

void Os_Start(void)
{
	int alarm;
	TaskType task;
	memset(tasks, 0, sizeof tasks);
	activations = 0;
	running = INVALID_TASK;
	for (alarm = 0; alarm < ALARM_COUNT; alarm++) {
		alarms[alarm] = tpl_alarm_table[alarm].autostart ? tpl_alarm_table[alarm].alarm_time : 0;
	}
	for (task = 0; task < TASK_COUNT; task++) {
		if (tpl_task_table[task].autostart) {
			ActivateTask(task);
		}
	}
	schedule();
}

void Os_Tick(void)
{
	int alarm;
	for (alarm = 0; alarm < ALARM_COUNT; alarm++) {
		const tpl_alarm_config *config = &tpl_alarm_table[alarm];
		if (alarms[alarm] > 0 && --alarms[alarm] == 0) {
			alarms[alarm] = config->cycle;
			if (config->event != 0) {
				SetEvent(config->task, config->event);
			} else {
				ActivateTask(config->task);
			}
		}
	}
	schedule();
}
