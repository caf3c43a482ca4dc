/*
 * ASim_Scenarios.c: the run of the C scenarios of CScen_Cfg.h by the standalone simulation program.
 * Each series runs in a simulation of its own: the simulation library is loaded anew, started, run
 * and stopped (ASim_Start, ASim_RunUntil, ASim_Stop). The scenarios of a series run side by side,
 * one thread each, one at a time: when they all wait (ASim_Wait) or have ended, the simulation runs
 * up to the nearest time one of them waits for. Each series logs to "<log directory>/<its
 * scenarios>.log", and the report "<log directory>/<report>.report" lists the logs.
 */
#include <dlfcn.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <string.h>
#include <sys/stat.h>
#include "ASim_Api.h"
#include "ASim_Generated_Api.h"
#include "ASim_Wrapper.h"
#include "CScen_Cfg.h"

typedef void (*ASim_Scenario)(int id);

static const struct {
	const char *name;
	ASim_Scenario function;
} scenarioNames[] = SCENARIO_C_LIST;
static const ASim_Scenario series[SCENARIO_C_NB_SERIE + 1][SCENARIO_C_NB_PARALLEL_SCENARIO + 1] = SCENARIO_C_MATRIX;

enum { RUNNING, WAITING, ENDED };

static void *library;
static const char *libraryName;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t changed = PTHREAD_COND_INITIALIZER;
static double now;
static int running;
static int states[SCENARIO_C_NB_PARALLEL_SCENARIO + 1];
static double wakeTimes[SCENARIO_C_NB_PARALLEL_SCENARIO + 1];
static const ASim_Scenario *currentSeries;
static __thread int current;

/* A function of the simulation library by its name */
static void *lookup(const char *name)
{
	void *function = dlsym(library, name);
	if (function == NULL) {
		fprintf(stderr, "ERROR: %s is not in the simulation library %s\n", name, libraryName);
	}
	return function;
}

double getCurrentTime(void)
{
	return now;
}

void ASim_Wait(double duration)
{
	states[current] = WAITING;
	wakeTimes[current] = now + duration;
	running--;
	pthread_cond_broadcast(&changed);
	while (states[current] == WAITING) {
		pthread_cond_wait(&changed, &lock);
	}
}

static void *runScenario(void *index)
{
	current = (int) (intptr_t) index;
	pthread_mutex_lock(&lock);
	currentSeries[current](current);
	states[current] = ENDED;
	running--;
	pthread_cond_broadcast(&changed);
	pthread_mutex_unlock(&lock);
	return NULL;
}

/* Runs one series in a simulation logging to the file (NULL: the standard output); gives the model's exit code */
static int runSeries(const ASim_Scenario *scenarios, const char *log)
{
	pthread_t threads[SCENARIO_C_NB_PARALLEL_SCENARIO + 1];
	int count, i, exitCode;
	void (*runUntil)(double);
	library = dlopen(libraryName, RTLD_NOW | RTLD_LOCAL);
	if (library == NULL) {
		fprintf(stderr, "ERROR: %s\n", dlerror());
		return 2;
	}
	ASim_Generated_Api_Init(lookup);
	((void (*)(const char *)) lookup("ASim_Start"))(log);
	*(void **) &runUntil = lookup("ASim_RunUntil");
	now = 0;
	currentSeries = scenarios;
	pthread_mutex_lock(&lock);
	for (count = 0; count < SCENARIO_C_NB_PARALLEL_SCENARIO && scenarios[count] != NULL; count++) {
		states[count] = RUNNING;
		pthread_create(&threads[count], NULL, runScenario, (void *) (intptr_t) count);
	}
	running = count;
	for (;;) {
		double next = -1;
		while (running > 0) {
			pthread_cond_wait(&changed, &lock);
		}
		for (i = 0; i < count; i++) {
			if (states[i] == WAITING && (next < 0 || wakeTimes[i] < next)) {
				next = wakeTimes[i];
			}
		}
		if (next < 0) {
			break;
		}
		runUntil(next);
		now = next;
		for (i = 0; i < count; i++) {
			if (states[i] == WAITING && wakeTimes[i] <= now) {
				states[i] = RUNNING;
				running++;
			}
		}
		pthread_cond_broadcast(&changed);
	}
	pthread_mutex_unlock(&lock);
	for (i = 0; i < count; i++) {
		pthread_join(threads[i], NULL);
	}
	exitCode = ((int (*)(void)) lookup("ASim_Stop"))();
	dlclose(library);
	return exitCode;
}

/* Creates the folder and its parents */
static void makeFolders(const char *folder)
{
	char path[4096];
	char *slash;
	snprintf(path, sizeof path, "%s", folder);
	for (slash = strchr(path + 1, '/'); slash != NULL; slash = strchr(slash + 1, '/')) {
		*slash = '\0';
		mkdir(path, 0777);
		*slash = '/';
	}
	mkdir(path, 0777);
}

int ASim_RunScenarios(const ASim_WrapperOptions *options)
{
	int logging = options->enableLogging != NULL && strcmp(options->enableLogging, "true") == 0;
	int exitCode = 0;
	int s, i, n;
	char path[4096];
	FILE *report = NULL;
	libraryName = options->dll;
	if (logging) {
		makeFolders(options->logDirectory);
		snprintf(path, sizeof path, "%s/%s.report", options->logDirectory, options->report);
		report = fopen(path, "w");
		if (report == NULL) {
			perror(path);
			return 2;
		}
		fprintf(report, "<report> %s\n", options->report);
	}
	for (s = 0; s < SCENARIO_C_NB_SERIE; s++) {
		snprintf(path, sizeof path, "%s/", options->logDirectory);
		for (i = 0; i < SCENARIO_C_NB_PARALLEL_SCENARIO && series[s][i] != NULL; i++) {
			for (n = 0; scenarioNames[n].function != series[s][i]; n++) {
			}
			snprintf(path + strlen(path), sizeof path - strlen(path), "%s%s", i > 0 ? "_" : "", scenarioNames[n].name);
		}
		strncat(path, ".log", sizeof path - strlen(path) - 1);
		i = runSeries(series[s], logging ? path : NULL);
		exitCode = i > exitCode ? i : exitCode;
		if (logging) {
			fprintf(report, "<log> %s\n", path);
		}
	}
	if (report != NULL) {
		fclose(report);
	}
	return exitCode;
}
