/*
 * Output_${type_name}_CCode.h: the RT-Builder block of the outputs of type ${type_name} (project ${project}).
 */
#ifndef OUTPUT_${type_nameUpper}_CCODE_H
#define OUTPUT_${type_nameUpper}_CCODE_H

void Output_${type_name}_CCode(void *value, int id);

#endif
