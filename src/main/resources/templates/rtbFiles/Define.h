/*
 * Define.h: the types of the inputs, outputs and data of the simulated component (project
 * ${project}) its RT-Builder controllers exchange.
 */
<%FOR_ALL_INPUT%>
#include "Input_${type_name}_CCode.h"
<%END%>
<%FOR_ALL_OUTPUT%>
#include "Output_${type_name}_CCode.h"
<%END%>
<%FOR_ALL_DATA%>
#include "Data_${type_name}_CCode.h"
<%END%>
