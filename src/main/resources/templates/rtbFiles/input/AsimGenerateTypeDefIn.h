/*
 * Input_${type_name}_CCode.h: the RT-Builder block of the inputs of type ${type_name} (project ${project}).
 */
#ifndef INPUT_${type_nameUpper}_CCODE_H
#define INPUT_${type_nameUpper}_CCODE_H

void Input_${type_name}_CCode(void *value, int id);

#endif
