/*
 * ${Simulated_Compo}_Model.c: the simulated component ${Simulated_Compo} (project ${project}) as a
 * block of RT-Builder, on the run functions of its simulation library (clib/msw).
 */
#include "${Simulated_Compo}_Model.h"

void ASim_Start(const char *logFile);
void ASim_RunUntil(double time);
int ASim_Stop(void);

void ${Simulated_Compo}_Model_Init(void)
{
	ASim_Start(${Simulated_Compo}_LOG_FILE);
}

void ${Simulated_Compo}_Model_Step(double time)
{
	ASim_RunUntil(time);
}

int ${Simulated_Compo}_Model_End(void)
{
	return ASim_Stop();
}
