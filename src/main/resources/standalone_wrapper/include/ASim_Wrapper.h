/*
 * ASim_Wrapper.h: the options of the standalone simulation program (wrapper), as the launch of an
 * Automatic or Debug target passes them:
 *   -report <name> -dll <simulation library> -defaultName <name> -logDirectory <folder>
 *   -logLevel <level description> -enableLogging <true|false> [-isnMatrix <matrix>]
 */
#ifndef ASIM_WRAPPER_H
#define ASIM_WRAPPER_H

typedef struct {
	const char *report;
	const char *dll;
	const char *defaultName;
	const char *logDirectory;
	const char *logLevel;
	const char *enableLogging;
	const char *isnMatrix;
} ASim_WrapperOptions;

/* Reads the options from the command line; returns 0, or -1 on an unknown or incomplete option. */
int ASim_ReadOptions(int argc, char *argv[], ASim_WrapperOptions *options);
/* Runs the C scenarios of CScen_Cfg.h (ASim_Scenarios.c); gives 0 when all their checks passed */
int ASim_RunScenarios(const ASim_WrapperOptions *options);

#endif
