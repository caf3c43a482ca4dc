/*
 * ${Global_OBS_Name}_Runnables_Observer.c: the runnables of ${Global_OBS_Name} (project ${project})
 * the RT-Builder observer shows.
 */
#include "${Global_OBS_Name}_Runnables_Observer.h"

static const char *const names[] = {
<%FOR_ALL_RUNNABLE%>
	"${Runnable_name}",
<%END%>
	0
};

const char *${Global_OBS_Name}_Runnable_Name(int runnable)
{
	return names[runnable];
}
