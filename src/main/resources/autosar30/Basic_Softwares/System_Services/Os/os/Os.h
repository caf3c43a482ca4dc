/*
 * Os.h: the OS of the simulation, a plain OSEK/AUTOSAR OS: the tasks and alarms of the generated
 * OS configuration (tpl_os_generated_configuration.h), the services the generated code calls, and
 * the clock of the simulation runtime (ASim_Api.c), which starts the OS and gives it a tick per
 * OS_TICK_DURATION seconds of simulation. Its tasks run one after the other, each to the end of its
 * body, which ends with TerminateTask(): the highest priority first, equal priorities in the order
 * of their activations. No task waits for events.
 */
#ifndef OS_H
#define OS_H

#include "Std_Types.h"
#include "tpl_os_generated_configuration.h"

typedef int TaskType;
typedef unsigned char StatusType;
typedef unsigned long EventMaskType;

/* Status codes of the services, besides E_OK */
#define E_OS_CALLEVEL 2u
#define E_OS_ID 3u
#define E_OS_LIMIT 4u

#define INVALID_TASK (-1)

/* A tick of the counters, in seconds: the OS configuration gives the alarms' times in milliseconds */
#define OS_TICK_DURATION 0.001

/* The body of a task: TASK(name) { ...; TerminateTask(); } defines the function name_function */
#define TASK(name) void name##_function(void)

/* Activates the task: it runs once more (up to its maximum number of activations, the running one included) */
StatusType ActivateTask(TaskType task);
/* Ends the running task (its body calls it last) */
StatusType TerminateTask(void);
/* Sets events of the task (an alarm's action) */
StatusType SetEvent(TaskType task, EventMaskType mask);

/* The clock of the simulation runtime: */
/* starts the OS: its autostart alarms set, its autostart tasks run */
void Os_Start(void);
/* one tick: the alarms expiring on it activate their task or set its event, then the ready tasks run */
void Os_Tick(void);

#endif
