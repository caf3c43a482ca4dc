/*
 * Driver.c: the controllers of the simulated component (project ${project}) in RT-Builder, one per
 * type of its inputs, outputs and data (Define.h).
 * Inputs:
<%FOR_ALL_INPUT%>
 ${comment}
<%END%>
 * Outputs:
<%FOR_ALL_OUTPUT%>
 ${comment}
<%END%>
 * Data:
<%FOR_ALL_DATA%>
 ${comment}
<%END%>
 */
#include "Define.h"
