/*
 * Data_${type_name}_CCode.h: the RT-Builder block of the data of type ${type_name} (project ${project}).
 */
#ifndef DATA_${type_nameUpper}_CCODE_H
#define DATA_${type_nameUpper}_CCODE_H

void Data_${type_name}_CCode(const void *value, int id);

#endif
