/*
 * ASim_Api.h: the simulation runtime (ASim basic software) as the generated code of a simulation
 * project (C_Configuration/ASim) and the C scenarios use it: the model with the storage of its
 * inputs, outputs and data elements, the simulation time, the log and the check errors.
 */
#ifndef ASIM_API_H
#define ASIM_API_H

/* An input, output or data element of the model: its storage, and how often the RTE accessed it */
typedef struct {
	void *data;
	unsigned long accessCount;
} ASim_Object;

/* The model: its objects (indexed by the identifiers of ASim_Cfg.h) and its exit code */
typedef struct {
	struct {
		ASim_Object *input;
		ASim_Object *output;
		ASim_Object *dataElements;
	} objects;
	int exitCode;
} ASim_Model;

/* Exit codes of the model */
#define CHECK_OK 0
#define CHECK_ERROR 1

/* Comparisons of the checks of the scenarios */
#define EQ 0
#define NE 1
#define LE 2
#define LT 3
#define GE 4
#define GT 5

/* Levels of the log lines */
#define ASIM_COM_DATA 1
#define RTE_COM_START 2
#define RTE_COM_RETURN 3
#define ASIM_CHECK_OK 4
#define ASIM_CHECK_ERROR 5

typedef struct ASim_Log ASim_Log;

ASim_Model *getModel(void);
/* Gives the model the storage of its objects (generated: C_Configuration/ASim/ASim_Cfg.c) */
void ASim_Cfg_Init(ASim_Model *model);
/* The simulation time, in seconds */
double getCurrentTime(void);

ASim_Log *getDefaultLog(void);
void printLogUsingLevelDesc(ASim_Log *log, int level, const char *format, ...);
void ASim_Error_Error(const char *format, ...);
void ASim_Error_Warning(const char *format, ...);
/* Writes the warning to the log as the report rules read it: "<its text> - WARNING" */
void ASim_Default_Warning(const char *format, ...);
/* The text a check line puts between the current and the expected value, whatever the comparison
   (the scenario's line tells it): "<->", as the report rules read it */
const char *ASim_Comparator(int kind);
/* The scenario file (__FILE__) as a check line names it: "Scenarios\<its name>", its link in the
   simulation project, in the only form the report rules read (a relative path with "\"); the text
   is kept until the next call */
const char *ASim_ScenarioFile(const char *file);

/* The run of the simulation by the standalone simulation program: */
/* starts it at time 0, its model initialized, logging to the file (NULL: the standard output) */
void ASim_Start(const char *logFile);
/* lets it run up to the time, in seconds */
void ASim_RunUntil(double time);
/* ends it and closes its log; gives the exit code of the model */
int ASim_Stop(void);

#endif
