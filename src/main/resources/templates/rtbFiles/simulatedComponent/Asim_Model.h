/*
 * ${Simulated_Compo}_Model.h: the simulated component ${Simulated_Compo} (project ${project}) as a
 * block of RT-Builder: its simulation library run step by step, with its log.
 */
#ifndef ${Simulated_Compo}_MODEL_H
#define ${Simulated_Compo}_MODEL_H

#define ${Simulated_Compo}_LOG_FILE "${LOG_DIRECTORY}/${DEFAULT_FILE_NAME}.log"
#define ${Simulated_Compo}_LOG_LEVEL "${LOG_LEVEL}"

void ${Simulated_Compo}_Model_Init(void);
void ${Simulated_Compo}_Model_Step(double time);
int ${Simulated_Compo}_Model_End(void);

#endif
