/*
 * ASim_Wrapper.c: the standalone simulation program. It reads its options, prints them and runs
 * the C scenarios with the simulation library it names (ASim_Scenarios.c).
 */
#include <stdio.h>
#include <string.h>
#include "ASim_Wrapper.h"

int ASim_ReadOptions(int argc, char *argv[], ASim_WrapperOptions *options)
{
	static const char *const names[] = { "-report", "-dll", "-defaultName", "-logDirectory", "-logLevel",
			"-enableLogging", "-isnMatrix" };
	const char **values[] = { &options->report, &options->dll, &options->defaultName, &options->logDirectory,
			&options->logLevel, &options->enableLogging, &options->isnMatrix };
	int i;
	memset(options, 0, sizeof *options);
	for (i = 1; i < argc; i += 2) {
		size_t n;
		for (n = 0; n < sizeof names / sizeof names[0] && strcmp(argv[i], names[n]) != 0; n++) {
		}
		if (n == sizeof names / sizeof names[0] || i + 1 >= argc) {
			return -1;
		}
		*values[n] = argv[i + 1];
	}
	return 0;
}

int main(int argc, char *argv[])
{
	ASim_WrapperOptions options;
	if (ASim_ReadOptions(argc, argv, &options) != 0) {
		fprintf(stderr, "usage: %s -report <name> -dll <library> -defaultName <name> -logDirectory <folder>"
				" -logLevel <level> -enableLogging <true|false> [-isnMatrix <matrix>]\n", argv[0]);
		return 2;
	}
	printf("ASim standalone simulation of %s (report %s)\n", options.dll ? options.dll : "?",
			options.report ? options.report : "?");
	return ASim_RunScenarios(&options);
}
