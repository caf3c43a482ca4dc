/*
 * Std_Types.h: the AUTOSAR standard types the data types of the scenarios (ASim_Type.h) are made of.
 */
#ifndef STD_TYPES_H
#define STD_TYPES_H

typedef unsigned char boolean;
typedef unsigned char uint8;
typedef unsigned short uint16;
typedef unsigned long uint32;
typedef signed char sint8;
typedef signed short sint16;
typedef signed long sint32;
typedef float float32;
typedef double float64;

typedef uint8 Std_ReturnType;

#ifndef TRUE
#define TRUE 1
#endif
#ifndef FALSE
#define FALSE 0
#endif

#define E_OK 0u
#define E_NOT_OK 1u

#endif
