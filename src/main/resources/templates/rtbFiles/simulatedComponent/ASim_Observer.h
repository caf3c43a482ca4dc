/*
 * ${SIMULATED_COMPO}_Runnables_Observer.h: the runnables of ${SIMULATED_COMPO} (project ${project})
 * the RT-Builder observer shows.
 */
#ifndef ${SIMULATED_COMPO}_RUNNABLES_OBSERVER_H
#define ${SIMULATED_COMPO}_RUNNABLES_OBSERVER_H

enum {
<%FOR_ALL_RUNNABLE%>
	${SIMULATED_COMPO}_${Runnable_name},
<%END%>
	${SIMULATED_COMPO}_NB_RUNNABLE
};

/* The name of the runnable */
const char *${SIMULATED_COMPO}_Runnable_Name(int runnable);

#endif
