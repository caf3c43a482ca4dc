/*
 * Stand-in for part of the RTE generator 2.1 (rtegen21): the text of Rte_Type.h, the data types
 * the RTE API uses, on the AUTOSAR standard types of Std_Types.h (the names the simulation's
 * ASim_Type.h gives them too): integers by their limits (uint8 ... sint32), reals by their
 * encoding (float32, float64), boolean, chars and strings of uint8 (uint16 in UTF-16), opaque
 * types by their number of bits, arrays and records after the types they are made of; for each
 * mode declaration group Rte_ModeType_<group> with RTE_TRANSITION_<group> (0) and its modes
 * RTE_MODE_<group>_<mode> (1, 2 ... in the order of their names); and the RTE's return codes.
 */
package com.geensys.ab.rtegen21.generator;

import autosar21.swcomponent.datatype.datatypes.ArrayType;
import autosar21.swcomponent.datatype.datatypes.BooleanType;
import autosar21.swcomponent.datatype.datatypes.CharType;
import autosar21.swcomponent.datatype.datatypes.Datatype;
import autosar21.swcomponent.datatype.datatypes.IntegerType;
import autosar21.swcomponent.datatype.datatypes.OpaqueType;
import autosar21.swcomponent.datatype.datatypes.RealType;
import autosar21.swcomponent.datatype.datatypes.RealTypeEncodingEnum;
import autosar21.swcomponent.datatype.datatypes.RecordElement;
import autosar21.swcomponent.datatype.datatypes.RecordType;
import autosar21.swcomponent.datatype.datatypes.StringType;
import autosar21.swcomponent.datatype.localconstraints.IntervalTypeEnum;
import autosar21.swcomponent.datatype.localconstraints.Limit;
import autosar21.swcomponent.modedeclaration.ModeDeclaration;
import autosar21.swcomponent.modedeclaration.ModeDeclarationGroup;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class TypeHeader {

	private final Set<Datatype> types = new LinkedHashSet<>();
	private final Set<ModeDeclarationGroup> modeGroups = new LinkedHashSet<>();
	private final List<String> problems = new ArrayList<>();

	/** Keeps the type for Rte_Type.h; its name, or "void" (and a problem) if there is none. */
	String use(Datatype type, String where) {
		if (type == null) {
			problems.add(where + " has no data type");
			return "void";
		}
		types.add(type);
		return type.getShortName();
	}

	/** Keeps the mode declaration group for Rte_Type.h; the name of its mode type. */
	String use(ModeDeclarationGroup group) {
		modeGroups.add(group);
		return "Rte_ModeType_" + group.getShortName();
	}

	/** Arrays and strings, the types C passes as the address of their first element. */
	static boolean isArray(Datatype type) {
		return type instanceof ArrayType || type instanceof StringType;
	}

	List<String> problems() {
		return problems;
	}

	String text() {
		StringBuilder text = new StringBuilder("/* Rte_Type.h: the data types of the RTE API */\n#ifndef RTE_TYPE_H\n"
				+ "#define RTE_TYPE_H\n\n#include \"Std_Types.h\"\n\n#define RTE_E_OK ((Std_ReturnType)0)\n"
				+ "#define RTE_E_INVALID ((Std_ReturnType)1)\n#define RTE_E_COMMS_ERROR ((Std_ReturnType)128)\n"
				+ "#define RTE_E_TIMEOUT ((Std_ReturnType)129)\n#define RTE_E_LIMIT ((Std_ReturnType)130)\n"
				+ "#define RTE_E_NO_DATA ((Std_ReturnType)131)\n#define RTE_E_TRANSMIT_ACK ((Std_ReturnType)132)\n\n");
		Set<Datatype> written = new LinkedHashSet<>();
		for (Datatype type : new ArrayList<>(types)) {
			typedef(type, written, text);
		}
		for (ModeDeclarationGroup group : modeGroups) {
			String g = group.getShortName();
			text.append("\ntypedef uint8 Rte_ModeType_" + g + ";\n#define RTE_TRANSITION_" + g + " ((Rte_ModeType_" + g + ") 0)\n");
			List<String> modes = new ArrayList<>();
			for (ModeDeclaration mode : group.getModeDeclarations()) {
				modes.add(mode.getShortName());
			}
			modes.sort(null);
			for (int i = 0; i < modes.size(); i++) {
				text.append("#define RTE_MODE_" + g + "_" + modes.get(i) + " ((Rte_ModeType_" + g + ") " + (i + 1) + ")\n");
			}
		}
		return text.append("\n#endif\n").toString();
	}

	/** The typedef of the type, after those of the types it is made of. */
	private void typedef(Datatype type, Set<Datatype> written, StringBuilder text) {
		if (type == null || !written.add(type)) {
			return;
		}
		String name = type.getShortName();
		if (type instanceof ArrayType) {
			Datatype element = ((ArrayType) type).getElement() == null ? null : ((ArrayType) type).getElement().getType();
			typedef(element, written, text);
			text.append("typedef " + use(element, "array type " + name) + " " + name + "["
					+ count(element == null ? null : ((ArrayType) type).getElement().getMaxNumberOfElements()) + "];\n");
		} else if (type instanceof RecordType) {
			StringBuilder members = new StringBuilder();
			for (RecordElement element : ((RecordType) type).getElements()) {
				typedef(element.getType(), written, text);
				members.append("\t" + use(element.getType(), "record element " + name + "." + element.getShortName()) + " "
						+ element.getShortName() + ";\n");
			}
			text.append("typedef struct {\n" + members + "} " + name + ";\n");
		} else if (type instanceof StringType) {
			text.append("typedef " + character(((StringType) type).getEncoding()) + " " + name + "["
					+ count(((StringType) type).getMaxNumberOfChars()) + "];\n");
		} else {
			text.append("typedef " + primitive(type) + " " + name + ";\n");
		}
	}

	private static String primitive(Datatype type) {
		if (type instanceof IntegerType) {
			long low = limit(((IntegerType) type).getLowerLimit(), Long.MIN_VALUE, 1);
			long high = limit(((IntegerType) type).getUpperLimit(), Long.MAX_VALUE, -1);
			if (low >= 0) {
				return high <= 0xFF ? "uint8" : high <= 0xFFFF ? "uint16" : "uint32";
			}
			return low >= -0x80 && high <= 0x7F ? "sint8" : low >= -0x8000 && high <= 0x7FFF ? "sint16" : "sint32";
		} else if (type instanceof RealType) {
			return ((RealType) type).getEncoding() == RealTypeEncodingEnum.DOUBLE ? "float64" : "float32";
		} else if (type instanceof BooleanType) {
			return "boolean";
		} else if (type instanceof CharType) {
			return character(((CharType) type).getEncoding());
		} else if (type instanceof OpaqueType && ((OpaqueType) type).getNumberOfBits() != null) {
			int bits = ((OpaqueType) type).getNumberOfBits();
			return bits <= 8 ? "uint8" : bits <= 16 ? "uint16" : "uint32";
		}
		return "uint32";
	}

	private static String character(String encoding) {
		return "UTF-16".equals(encoding) ? "uint16" : "uint8";
	}

	/** The limit's value, one further inside for an open interval; unbounded if it has none or is infinite. */
	private static long limit(Limit limit, long unbounded, int open) {
		if (limit == null || limit.getValue() == null || limit.getIntervalType() == IntervalTypeEnum.INFINITE) {
			return unbounded;
		}
		try {
			return Long.parseLong(limit.getValue().trim()) + (limit.getIntervalType() == IntervalTypeEnum.OPEN ? open : 0);
		} catch (NumberFormatException e) {
			return unbounded;
		}
	}

	private static int count(Integer count) {
		return count == null || count < 1 ? 1 : count;
	}
}
