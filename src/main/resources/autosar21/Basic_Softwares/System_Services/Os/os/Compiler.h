/*
 * Compiler.h: the AUTOSAR compiler abstraction for gcc (the generated hooks declare their
 * arguments with VAR, P2VAR and P2CONST). Memory and pointer classes expand to nothing.
 */
#ifndef COMPILER_H
#define COMPILER_H

#define AUTOMATIC
#define TYPEDEF
#define STATIC static
#define NULL_PTR ((void *) 0)
#define INLINE inline

#define FUNC(rettype, memclass) rettype
#define P2FUNC(rettype, ptrclass, fctname) rettype (*fctname)
#define VAR(vartype, memclass) vartype
#define CONST(consttype, memclass) const consttype
#define P2VAR(ptrtype, memclass, ptrclass) ptrtype *
#define P2CONST(ptrtype, memclass, ptrclass) const ptrtype *
#define CONSTP2VAR(ptrtype, memclass, ptrclass) ptrtype * const
#define CONSTP2CONST(ptrtype, memclass, ptrclass) const ptrtype * const

#endif
