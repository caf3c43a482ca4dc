/*
 * ASim_Api.c: the simulation runtime of ASim_Api.h. The sizes of the model come from the
 * generated ASim_Cfg.h; the log and the errors are written to the standard output and error,
 * the log to its file when the standalone simulation program gives one (ASim_Start). The run
 * only moves the simulation time: no OS tick activates the tasks yet.
 */
#include <stdarg.h>
#include <stdio.h>
#include "ASim_Cfg.h"
#include "ASim_Api.h"

struct ASim_Log {
	FILE *file;
};

static ASim_Object inputs[ASIM_NB_INPUT + 1];
static ASim_Object outputs[ASIM_NB_OUTPUT + 1];
static ASim_Object dataElements[ASIM_NB_DATA_ELEMENT + 1];
static ASim_Model model = { { inputs, outputs, dataElements }, CHECK_OK };
static ASim_Log defaultLog;
static double currentTime;

ASim_Model *getModel(void)
{
	return &model;
}

double getCurrentTime(void)
{
	return currentTime;
}

ASim_Log *getDefaultLog(void)
{
	if (defaultLog.file == NULL) {
		defaultLog.file = stdout;
	}
	return &defaultLog;
}

void printLogUsingLevelDesc(ASim_Log *log, int level, const char *format, ...)
{
	va_list args;
	(void) level;
	va_start(args, format);
	vfprintf(log->file, format, args);
	va_end(args);
}

static void error(const char *kind, const char *format, va_list args)
{
	fputs(kind, stderr);
	vfprintf(stderr, format, args);
}

void ASim_Error_Error(const char *format, ...)
{
	va_list args;
	va_start(args, format);
	error("ERROR: ", format, args);
	va_end(args);
}

void ASim_Error_Warning(const char *format, ...)
{
	va_list args;
	va_start(args, format);
	error("WARNING: ", format, args);
	va_end(args);
}

void ASim_Default_Warning(const char *format, ...)
{
	va_list args;
	va_start(args, format);
	vfprintf(getDefaultLog()->file, format, args);
	va_end(args);
}

const char *ASim_Comparator(int kind)
{
	static const char *const texts[] = { "==", "!=", "<=", "<", ">=", ">" };
	return kind >= EQ && kind <= GT ? texts[kind] : "?";
}

void ASim_Start(const char *logFile)
{
	ASim_Cfg_Init(&model);
	model.exitCode = CHECK_OK;
	currentTime = 0;
	defaultLog.file = logFile != NULL ? fopen(logFile, "w") : NULL;
	fprintf(getDefaultLog()->file, "%.3f : Simulation start\n", currentTime);
}

void ASim_RunUntil(double time)
{
	currentTime = time;
}

int ASim_Stop(void)
{
	fprintf(getDefaultLog()->file, "%.3f : Simulation end\n", currentTime);
	if (defaultLog.file != stdout) {
		fclose(defaultLog.file);
	}
	defaultLog.file = NULL;
	return model.exitCode;
}
