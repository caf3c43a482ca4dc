/*
 * ASim_Api.h: what the C scenarios of the standalone simulation call besides their generated API
 * (ASim_Generated_Api.h): the kinds of the checks, the simulation time and the wait.
 */
#ifndef ASIM_API_H
#define ASIM_API_H

/* Comparisons of the checks */
#define EQ 0
#define NE 1
#define LE 2
#define LT 3
#define GE 4
#define GT 5

/* The simulation time, in seconds */
double getCurrentTime(void);
/* Lets the simulation run for the duration (in seconds) before the scenario goes on */
void ASim_Wait(double duration);

#endif
