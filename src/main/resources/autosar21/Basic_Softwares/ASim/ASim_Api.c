/*
 * ASim_Api.c: the simulation runtime of ASim_Api.h. The sizes of the model come from the
 * generated ASim_Cfg.h; the log and the errors are written to the standard output and error,
 * the log to its file when the standalone simulation program gives one (ASim_Start). The run
 * starts the OS of the simulation and gives it its ticks (Os.h), whose tasks run the components.
 */
#include <stdarg.h>
#include <stdio.h>
#include <string.h>
#include "ASim_Cfg.h"
#include "ASim_Api.h"
#include "Os.h"

struct ASim_Log {
	FILE *file;
};

static ASim_Object inputs[ASIM_NB_INPUT + 1];
static ASim_Object outputs[ASIM_NB_OUTPUT + 1];
static ASim_Object dataElements[ASIM_NB_DATA_ELEMENT + 1];
static ASim_Model model = { { inputs, outputs, dataElements }, CHECK_OK };
static ASim_Log defaultLog;
static double currentTime;
static long ticks;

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
	char line[4096];
	va_list args;
	va_start(args, format);
	vsnprintf(line, sizeof line, format, args);
	va_end(args);
	fprintf(getDefaultLog()->file, "%.*s - WARNING\n", (int) strcspn(line, "\n"), line);
}

const char *ASim_Comparator(int kind)
{
	(void) kind;
	return "<->";
}

const char *ASim_ScenarioFile(const char *file)
{
	static char path[4096];
	const char *name = file + strlen(file);
	while (name > file && name[-1] != '/' && name[-1] != '\\') {
		name--;
	}
	snprintf(path, sizeof path, "Scenarios\\%s", name);
	return path;
}

void ASim_Start(const char *logFile)
{
	ASim_Cfg_Init(&model);
	model.exitCode = CHECK_OK;
	currentTime = 0;
	ticks = 0;
	defaultLog.file = logFile != NULL ? fopen(logFile, "w") : NULL;
	fprintf(getDefaultLog()->file, "%.3f : Simulation start\n", currentTime);
	Os_Start();
}

void ASim_RunUntil(double time)
{
	/* the ticks up to the time (half a tick's margin against rounding) */
	while ((ticks + 1) * OS_TICK_DURATION <= time + OS_TICK_DURATION / 2) {
		ticks++;
		currentTime = ticks * OS_TICK_DURATION;
		Os_Tick();
	}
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
