/*
 * Generates the C type definitions for a standalone simulation header from the AUTOSAR model of a
 * project, collecting all text in the shared types_define buffer. FOR_TYPES gathers every datatype
 * of the project and emits typedefs for simple types first. It then builds a dependency map for
 * array and record types so that each one is emitted only after the complex types it uses, appends
 * mode-group types and mode constants, and calls printTemplate. Enumeration macros are added for a
 * type whose computation method scales are single closed points. FOR_IRV_TYPES appends handle
 * structs for inter-runnable variable types, which the constructor collects from the behaviours of
 * atomic components reachable from the given composition.
 */
package core.autosar21.generation.standaloneSimulationFiles;

import autosar21.swcomponent.components.AtomicSoftwareComponentType;
import autosar21.swcomponent.components.CalprmComponentType;
import autosar21.swcomponent.components.ComponentType;
import autosar21.swcomponent.components.PPortPrototype;
import autosar21.swcomponent.components.PortPrototype;
import autosar21.swcomponent.components.RPortPrototype;
import autosar21.swcomponent.composition.ComponentPrototype;
import autosar21.swcomponent.composition.CompositionType;
import autosar21.swcomponent.datatype.computationmethod.Compu;
import autosar21.swcomponent.datatype.computationmethod.CompuConst;
import autosar21.swcomponent.datatype.computationmethod.CompuConstContent;
import autosar21.swcomponent.datatype.computationmethod.CompuConstTextContent;
import autosar21.swcomponent.datatype.computationmethod.CompuContent;
import autosar21.swcomponent.datatype.computationmethod.CompuMethod;
import autosar21.swcomponent.datatype.computationmethod.CompuScale;
import autosar21.swcomponent.datatype.computationmethod.CompuScaleConstantContents;
import autosar21.swcomponent.datatype.computationmethod.CompuScaleContents;
import autosar21.swcomponent.datatype.computationmethod.CompuScales;
import autosar21.swcomponent.datatype.datatypes.ArrayElement;
import autosar21.swcomponent.datatype.datatypes.ArrayType;
import autosar21.swcomponent.datatype.datatypes.BooleanType;
import autosar21.swcomponent.datatype.datatypes.CharType;
import autosar21.swcomponent.datatype.datatypes.Datatype;
import autosar21.swcomponent.datatype.datatypes.IntegerType;
import autosar21.swcomponent.datatype.datatypes.OpaqueType;
import autosar21.swcomponent.datatype.datatypes.RealType;
import autosar21.swcomponent.datatype.datatypes.RecordElement;
import autosar21.swcomponent.datatype.datatypes.RecordType;
import autosar21.swcomponent.datatype.datatypes.StringType;
import autosar21.swcomponent.datatype.localconstraints.Limit;
import autosar21.swcomponent.datatype.valuemodel.Vt;
import autosar21.swcomponent.internalbehavior.InternalBehavior;
import autosar21.swcomponent.internalbehavior.interrunnablecommunication.InterRunnableVariable;
import autosar21.swcomponent.measurementandcalibration.datadefproperties.SwDataDefProps;
import autosar21.swcomponent.modedeclaration.ModeDeclaration;
import autosar21.swcomponent.modedeclaration.ModeDeclarationGroup;
import autosar21.swcomponent.portinterface.ModeDeclarationGroupPrototype;
import autosar21.swcomponent.portinterface.PortInterface;
import autosar21.swcomponent.portinterface.SenderReceiverInterface;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;

import util.autosar21.ModelAnalysis;

public class ASim_Type_HPrinter extends TemplatePrinterWithUserCode {

	/**
	 * Short names treated as predefined: a datatype with one of these names is skipped and never
	 * receives a typedef here.
	 */
	private Set<String> BASIC_TYPES = new HashSet<String>();
	/**
	 * Distinct short names of the types of implicit inter-runnable variables in multiply
	 * instantiable behaviours, filled once by the constructor.
	 */
	private List<String> interRunnableVariableHandleTypes;
	/**
	 * Types whose typedef has been appended successfully; used to avoid emitting a type twice and
	 * to check that a complex type's dependencies exist before it is emitted.
	 */
	private List<Datatype> definedTypes = new ArrayList<Datatype>();
	/**
	 * Maps each inspected array or record type to the complex types it needs defined first,
	 * directly or transitively; it stays null until dataTypesTemplate creates it, so
	 * recursiveTypeInspect and sort rely on that call order.
	 */
	private Map<Datatype, List<Datatype>> dependencyComplexTypeList = null;
	private CompositionType compositionType;
	/**
	 * Cache filled on the first call to getInternalBehaviors.
	 */
	List<InternalBehavior> internalBehaviors;

	public String author = System.getProperty("user.name");
	public IProject project;

	public StringBuilder types_define;

	public ASim_Type_HPrinter(String filename, IProject project, CompositionType project_CompositionType) throws IOException {
		super(filename);

		BASIC_TYPES.add("UInt4");
		BASIC_TYPES.add("UInt8");
		BASIC_TYPES.add("UInt16");
		BASIC_TYPES.add("UInt32");
		BASIC_TYPES.add("SInt4");
		BASIC_TYPES.add("SInt8");
		BASIC_TYPES.add("SInt16");
		BASIC_TYPES.add("SInt32");
		BASIC_TYPES.add("Float_with_NaN");
		BASIC_TYPES.add("Float");
		BASIC_TYPES.add("Double_with_NaN");
		BASIC_TYPES.add("Double");
		BASIC_TYPES.add("Boolean");
		BASIC_TYPES.add("Char8");
		BASIC_TYPES.add("Char16");

		this.project = project;

		this.compositionType = project_CompositionType;

		// Must run after project and compositionType are set, because it reads them through
		// getInternalBehaviors.
		initIrvHandleTypes();
		this.types_define = new StringBuilder();

	}

	public Date date() {
		return new Date();
	}

	// Read datatypes and print the type definitions
	public void FOR_TYPES() {

		Set<Datatype> types = new HashSet<Datatype>();

		// Copying into a HashSet drops duplicate datatypes, so iteration order of the emitted
		// simple typedefs is not fixed.
		types.addAll(ModelAnalysis.eINSTANCE.findDatatypes(project));

		dataTypesTemplate(types);

		// Mode types are appended after all data types in the same buffer.
		generateRteModeTypes();

		printTemplate();
	}

	// Write Rte_ModeType_<xyz>, RTE_TRANSITION_<xyz> and RTE_MODE_<xyz>_<abc> into types_define
	private void generateRteModeTypes() {
		// Writes three blocks in order: a typedef per group, a transition macro per group and one
		// macro per mode. For a group with modes ON, OFF and IDLE, the typedef is uint8, the
		// transition macro is 0, and the sorted modes IDLE, OFF and ON get 1, 2 and 3. A group
		// with exactly 256 modes gets uint16. A group with 65536 or more modes gets only a console
		// message and no typedef, while its macros are still written.
		List<ModeDeclarationGroup> mdgList = getModeDeclarationGroups();

		for (ModeDeclarationGroup modeDeclarationGroup : mdgList) {
			int size = modeDeclarationGroup.getModeDeclarations().size();
			if (size < 256) {
				types_define.append("typedef uint8 Rte_ModeType_" + modeDeclarationGroup.getShortName() + ";\n");
			} else if (size < 65536) {
				types_define.append("typedef uint16 Rte_ModeType_" + modeDeclarationGroup.getShortName() + ";\n");
			} else {
				System.out.println("ModeDeclarationGroup " + modeDeclarationGroup.getShortName()
						+ " has more than 65536 modes.");
			}
		}
		types_define.append("\n");

		for (ModeDeclarationGroup modeDeclarationGroup : mdgList) {
			types_define.append("#define RTE_TRANSITION_" + modeDeclarationGroup.getShortName() + " \\\n");
			types_define.append("  ((Rte_ModeType_" + modeDeclarationGroup.getShortName() + ") 0)\n");
		}
		types_define.append("\n");

		for (ModeDeclarationGroup modeDeclarationGroup : mdgList) {
			// Numbering starts at 1 in sorted order, which keeps 0 free for the transition value.
			String[] modeNameList = getModeNameListInAscendingOrder(modeDeclarationGroup);
			for (int i = 0; i < modeNameList.length; i++) {
				types_define.append("#define RTE_MODE_" + modeDeclarationGroup.getShortName() + "_" + modeNameList[i]
						+ " \\\n");
				types_define.append("  ((Rte_ModeType_" + modeDeclarationGroup.getShortName() + ") " + (i + 1) + ")\n");
			}
		}
		types_define.append("\n");
	}

	// Collects the complex types the given type depends on, defining referenced simple types on the way
	private void recursiveTypeInspect(Datatype dataType) {

		// Because an entry is stored before the dependencies are inspected, a cycle such as A to B
		// to A returns here instead of recursing forever. It then ends with the type listed among
		// its own dependencies.
		if (dependencyComplexTypeList.containsKey(dataType)) {
			return;
		}

		// Direct complex dependencies only; the transitive ones are merged below.
		List<Datatype> dependencyComplexTypes = new ArrayList<Datatype>();

		if (dataType instanceof ArrayType) {
			Datatype type = ((ArrayType) dataType).getElement().getType();
			if ((type == null) || (type.getShortName() == null)) {
				System.err.println("ERROR: Referenced type of ArrayElement \"" + ((ArrayType) dataType).getElement().getShortName() + "\" is NULL.");
				// An early return leaves no map entry for this type, so dataTypesTemplate never
				// emits it.
				return;
			}
			// Nested arrays and records are only recorded so they can be ordered later, whereas a
			// simple element type is emitted immediately so its typedef precedes this one.
			if ((type instanceof ArrayType) || (type instanceof RecordType)) {
				dependencyComplexTypes.add(type);
			} else {
				if ((!BASIC_TYPES.contains(type.getShortName())) && (!definedTypes.contains(type))) {
					if (simpleTypeDefTemplate(type)) {
						definedTypes.add(type);
					} else {
						System.err.println("ERROR: At least one reference of type \"" + type.getShortName()
								+ "\" is not yet defined due to some errors.");
						return;
					}
				}
			}
		} else if (dataType instanceof RecordType) {
			for (RecordElement recordElement : ((RecordType) dataType).getElements()) {
				Datatype type = recordElement.getType();
				// Any record element with a missing type aborts the whole record, which then gets
				// no map entry.
				if ((type == null) || (type.getShortName() == null)) {
					System.err.println("ERROR: Referenced type of RecordElement \"" + recordElement.getShortName() + "\" is NULL.");
					return;
				}
				if ((type instanceof ArrayType) || (type instanceof RecordType)) {
					if (!dependencyComplexTypes.contains(type)) {
						dependencyComplexTypes.add(type);
					}
				} else {
					if ((!BASIC_TYPES.contains(type.getShortName())) && (!definedTypes.contains(type))) {
						if (simpleTypeDefTemplate(type)) {
							definedTypes.add(type);
						} else {
							System.err.println("ERROR: At least one reference of type \"" + type.getShortName()
									+ "\" is not yet defined due to some errors.");
							return;
						}
					}
				}
			}
		}

		// A leaf complex type gets an empty list, which marks it as ready to be emitted first.
		if (dependencyComplexTypes.size() == 0) {
			dependencyComplexTypeList.put(dataType, new ArrayList<Datatype>());
			return;
		}
		for (Datatype dependType : dependencyComplexTypes) {
			// A direct self-reference gets no map entry, so the type is not emitted.
			if (dependType.equals(dataType)) {
				System.err.println("ERROR: Reference of type \"" + dataType.getShortName() + "\" is itself.");
				return;
			}
		}

		dependencyComplexTypeList.put(dataType, dependencyComplexTypes);

		// An index loop is used because the list grows while it is walked; a for-each loop would
		// throw ConcurrentModificationException. Example: record R holds array A whose element is
		// record S. R starts with [A], A gets [S], S gets [], and R ends with [A, S].
		for (int i = 0; i < dependencyComplexTypes.size(); i++) {
			Datatype dependType = dependencyComplexTypes.get(i);
			recursiveTypeInspect(dependType);
			// The inspection of a dependency may have returned early without storing an entry, so
			// the lookup is guarded.
			if (dependencyComplexTypeList.containsKey(dependType)) {
				List<Datatype> additionalDependComplexTypes = dependencyComplexTypeList.get(dependType);
				for (Datatype cType : additionalDependComplexTypes) {
					if (!dependencyComplexTypes.contains(cType)) {
						dependencyComplexTypes.add(cType);
					}
				}
			}
		}

		dependencyComplexTypeList.put(dataType, dependencyComplexTypes);
	}

	/**
	 * Macros are written only for the value/name pairs that the computation method yields; with no
	 * pairs nothing is appended.
	 */
	private void defineEnumeartion(Datatype type) {
		ArrayList<ArrayList<String>> enumArray = getEnumerationOfPrimitiveType(type);
		if (enumArray.size() > 0) {
			enumerationTemplate(enumArray, type);
		}
	}

	/**
	 * Returns false for types that none of the branches handles, including array and record types,
	 * so the caller does not record them as defined.
	 */
	private boolean simpleTypeDefTemplate(Datatype type) {

		boolean defined = false;
		if (type instanceof BooleanType) {
			defined = booleanTypedefTemplate((BooleanType) type);
		} else if (type instanceof IntegerType) {
			defined = integerTypedefTemplate((IntegerType) type);
		} else if (type instanceof RealType) {
			defined = realTypedefTemplate((RealType) type);
		} else if (type instanceof CharType) {
			defined = charTypedefTemplate((CharType) type);
		} else if (type instanceof StringType) {
			defined = stringTypedefTemplate((StringType) type);
		} else if (type instanceof OpaqueType) {
			defined = opaqueTypedefTemplate((OpaqueType) type);
		}
		return defined;
	}

	/**
	 * Both checks run independently; any object that is neither an array nor a record yields
	 * false.
	 */
	private boolean complexTypeDefTemplate(EObject type) {

		boolean defined = false;
		if (type instanceof ArrayType) {
			defined = arrayTypedefTemplate((ArrayType) type);
		}
		if (type instanceof RecordType) {
			defined = recordTypedefTemplate((RecordType) type);
		}
		return defined;
	}

	/**
	 * Emits simple types directly and queues array and record types. It then builds and closes the
	 * dependency map, emits leaf complex types, and emits the rest in ascending order of
	 * dependency count.
	 */
	private void dataTypesTemplate(Set<Datatype> dts) {

		List<Datatype> complexTypeList = new ArrayList<Datatype>();
		for (Datatype dt : dts) {
			if ((BASIC_TYPES.contains(dt.getShortName())) || (definedTypes.contains(dt))) {
				continue;
			}

			// Array and record types return false here and are queued by the next check instead.
			if (simpleTypeDefTemplate(dt)) {
				definedTypes.add(dt);
			}

			if ((dt instanceof ArrayType) || (dt instanceof RecordType)) {
				if ((dt != null) && (dt.getShortName() != null)) {
					complexTypeList.add(dt);
				} else {
					System.out
					.println("There is a RecordType or ArrayType that is not existed any more in model. Please check again.");
				}
			}
		}

		// The map is rebuilt on each call, so complex types from an earlier call are not
		// remembered in it.
		dependencyComplexTypeList = new HashMap<Datatype, List<Datatype>>();
		for (Datatype type : complexTypeList) {
			recursiveTypeInspect(type);
		}

		// A second merging pass repeats the transitive closure for every key. Keys are copied to
		// an array first, and the inner index loop picks up entries added during the pass.
		Datatype[] value_list = dependencyComplexTypeList.keySet().toArray(new Datatype[0]);
		for (Datatype type : value_list) {
			List<Datatype> list = dependencyComplexTypeList.get(type);
			boolean newList = false;
			for (int j = 0; j < list.size(); j++) {
				EObject dObject = list.get(j);
				List<Datatype> minor_list = dependencyComplexTypeList.get(dObject);
				if ((minor_list != null) && !list.containsAll(minor_list)) {
					newList = true;
					for (Datatype o : minor_list) {
						if (!list.contains(o)) {
							list.add(o);
						}
					}
				}
			}
			if (newList == true) {
				dependencyComplexTypeList.put(type, list);
			}
		}

		// Types with no dependencies are emitted at once in map order; the others are queued
		// unless they appear in their own dependency list, which marks a cycle and leaves them
		// unemitted.
		List<Datatype> dependentComplexTypes = new ArrayList<Datatype>();
		for (Datatype type : dependencyComplexTypeList.keySet()) {
			List<Datatype> dependentTypes = dependencyComplexTypeList.get(type);
			if (dependentTypes.size() == 0) {
				if (complexTypeDefTemplate(type)) {
					definedTypes.add(type);
				}
			} else {
				boolean  mutualRef = false;
				for (EObject o : dependentTypes) {
					if (o.equals(type))	{
						mutualRef = true;
						System.out.println("The recursive reference of type \"" + type.getShortName()
								+ "\" may make a loop. Please check again.");
						break;
					}
				}	
				if (!mutualRef) {
					dependentComplexTypes.add(type);					
				}
			}
		}

		// If A uses B, then B's closure is contained in A's and lacks B itself, so B has fewer
		// entries and sorts before A. This puts B's typedef ahead of A's.
		sort(dependentComplexTypes);

		for (Datatype type : dependentComplexTypes) {

			// A type is emitted only when every type in its dependency list has already been
			// defined; otherwise only a message is printed.
			if (definedTypes.containsAll(dependencyComplexTypeList.get(type))) {
				if (complexTypeDefTemplate(type)) {
					definedTypes.add(type);
				}
			} else {
				System.out.println("At least one reference of type \"" + type.getShortName()
						+ "\" is not yet defined due to some errors. Please check again.");
			}
		}
	}

	// Orders the types by ascending number of dependencies
	private void sort(List<Datatype> list) {
		// Selection sort by the size of each type's dependency list; every element must be a key
		// of dependencyComplexTypeList, and equal sizes keep no guaranteed relative order.
		for (int i = 0; i < (list.size() - 1); i++) {
			int index_min = i;
			for (int j = i + 1; j < list.size(); j++) {
				if (dependencyComplexTypeList.get(list.get(j)).size() < dependencyComplexTypeList.get(list.get(index_min)).size()) {
					index_min = j;
				}
			}
			if (index_min != i) {
				Datatype temp = list.get(i);
				list.set(i, list.get(index_min));
				list.set(index_min, temp);
			}
		}
	}

	private void initIrvHandleTypes() {

		interRunnableVariableHandleTypes = new ArrayList<String>();

		for (InternalBehavior ib : getInternalBehaviors()) {
			// Boolean.TRUE.equals treats a null flag as false, so only behaviours explicitly
			// marked multiply instantiable contribute.
			if (Boolean.TRUE.equals(ib.getSupportsMultipleInstantiation())) {
				for (InterRunnableVariable irv : ib.getInterRunnableVariables()) {
					// Only variables whose communication approach literal is IMPLICIT get a handle
					// type, and each type name is listed once.
					if ("IMPLICIT".equals(irv.getCommunicationApproach().getLiteral())) {
						String type = irv.getType().getShortName();
						if (!interRunnableVariableHandleTypes.contains(type)) {
							interRunnableVariableHandleTypes.add(type);
						}
					}
				}
			}
		}
	}

	protected boolean booleanTypedefTemplate(BooleanType booleanType) {

		// Returning false keeps a nameless type out of definedTypes, so a record or array using it
		// is not emitted either.
		if ((booleanType == null) || (booleanType.getShortName() == null)) {
			System.out.println("There is a BooleanType that is not existed any more in model. Please check again.");
			return false;
		} else {
			types_define.append("typedef boolean " + booleanType.getShortName() + ";\n");
			defineEnumeartion(booleanType);
		}
		return true;
	}

	protected boolean integerTypedefTemplate(IntegerType integerType) {

		if ((integerType == null) || (integerType.getShortName() == null)) {
			System.out.println("There is a IntegerType that is not existed any more in model. Please check again.");
			return false;
		} else {
			RteIntegerType type = new RteIntegerType();
			// When the integer properties cannot be derived, nothing is appended and the type
			// counts as undefined.
			if (!type.initIntegerTypeProperties(integerType)) {
				return false;
			}

			// The C type name is assembled from the sign, the text int and the size. The comment
			// and the two limit macros carry the derived lower and upper limits.
			types_define.append("typedef " + type.getSign() + "int" + type.getSize() + " " + type.getName()
					+ ";    /* Integer data type. Range = [" + type.getLowLim() + ":" + type.getUpLim() + "] */\n");
			types_define.append("#define " + type.getName() + "_LowerLimit ((" + type.getName() + ") " + type.getLowLim()
					+ ")\n");
			types_define.append("#define " + type.getName() + "_UpperLimit ((" + type.getName() + ") " + type.getUpLim()
					+ ")\n\n");
			defineEnumeartion(integerType);
		}
		return true;
	}

	protected boolean realTypedefTemplate(RealType realType) {

		if ((realType == null) || (realType.getShortName() == null)) {
			System.out.println("There is a RealType that is not existed any more in model. Please check again.");
			return false;
		} else {
			RteRealType type = new RteRealType();
			if (!type.initRealTypeProperties(realType)) {
				return false;
			}

			// Size 64 is labelled double precision and any other size single precision. An
			// undefined limit is printed as -inf or inf in the comment, and its macro is left out.
			types_define.append("typedef float" + type.getSize() + " " + type.getName() + ";    /* floating-point "
					+ (type.getSize() == 64 ? "double" : "single") + "-precision. Range=[" +
					(type.getLowLimDef() ? type.getLowLim() : "-inf") + ":" + (type.getUpLimDef() ? type.getUpLim() : "inf") + "] */\n");
			if (type.getLowLimDef()) {
				types_define.append("#define " + type.getName() + "_LowerLimit ((" + type.getName() + ") " + type.getLowLim()
						+ ")\n");
			}
			if (type.getUpLimDef()) {
				types_define.append("#define " + type.getName() + "_UpperLimit ((" + type.getName() + ") " + type.getUpLim()
						+ ")\n");
			}
			types_define.append("\n");
			defineEnumeartion(realType);

		}
		return true;
	}

	protected boolean charTypedefTemplate(CharType charType) {

		if ((charType == null) || (charType.getShortName() == null)) {
			System.out.println("There is a CharType that is not existed any more in model. Please check again.");
			return false;
		} else {
			String type;
			// UTF-16 maps to uint16; every other encoding, including null, maps to uint8.
			if ("UTF-16".equals(charType.getEncoding())) {
				type = "uint16";
			} else {
				type = "uint8";
			}
			types_define.append("typedef " + type + " " + charType.getShortName() + ";\n\n");
			defineEnumeartion(charType);
		}
		return true;
	}

	protected boolean stringTypedefTemplate(StringType stringType) {

		if ((stringType == null) || (stringType.getShortName() == null)) {
			System.out.println("There is a StringType that is not existed any more in model. Please check again.");
			return false;
		} else {
			String type;
			if ("UTF-16".equals(stringType.getEncoding())) {
				type = "uint16";
			} else {
				type = "uint8";
			}
			// A string becomes a fixed array of code units sized by the maximum number of
			// characters.
			types_define.append("typedef " + type + " " + stringType.getShortName() + "["
					+ String.valueOf(stringType.getMaxNumberOfChars()) + "];\n\n");
			defineEnumeartion(stringType);
		}
		return true;
	}

	protected boolean opaqueTypedefTemplate(OpaqueType opaqueType) {

		if ((opaqueType == null) || (opaqueType.getShortName() == null)) {
			System.out.println("There is a OpaqueType that is not existed any more in model. Please check again.");
			return false;
		} else {
			int bits = opaqueType.getNumberOfBits();
			String type;

			// Picks the smallest unsigned type that holds the bits: 8 bits gives uint8, 12 gives
			// uint16, 32 gives uint32, and 33 is rejected with false.
			if (bits <= 8) {
				type = "uint8";
			} else if (bits <= 16) {
				type = "uint16";
			} else if (bits <= 32) {
				type = "uint32";
			} else {
				System.out.println("WARNING: Number of bits of OpaqueType " + opaqueType.getShortName()
						+ " > 32 is not supported.");
				return false;
			}
			types_define.append("typedef " + type + " " + opaqueType.getShortName() + ";\n\n");
			defineEnumeartion(opaqueType);
		}
		return true;
	}

	protected boolean recordTypedefTemplate(RecordType recordType) {

		List<RecordElement> recordElements = recordType.getElements();
		int recordElementNo = recordElements.size();

		// An empty record yields false, so it is not recorded as defined and types depending on it
		// are held back.
		if (recordElementNo == 0) {
			System.out.println("WARNING: RecordType " + recordType.getShortName() + " contains is empty");
			return false;
		} else {
			types_define.append("typedef struct\r\n{");

			// Members are named by their element types' short names, which the dependency ordering
			// has already emitted or which are basic types.
			for (int i = 0; i < recordElementNo; i++) {
				types_define.append("\t" + recordElements.get(i).getType().getShortName() + " "
						+ recordElements.get(i).getShortName() + ";\n");
			}
			types_define.append("} " + recordType.getShortName() + ";\n\n");
			defineEnumeartion(recordType);
		}
		return true;
	}

	protected boolean arrayTypedefTemplate(ArrayType arrayType) {

		ArrayElement arrayElement = arrayType.getElement();
		// A missing element or a maximum count of zero or less yields false instead of a
		// zero-length array.
		if ((arrayElement == null) || (arrayElement.getMaxNumberOfElements().intValue() <= 0)) {
			System.out.println("WARNING: ArrayType " + arrayType.getShortName() + " contains is empty");
			return false;
		} else {
			types_define.append("typedef " + arrayElement.getType().getShortName() + " " + arrayType.getShortName() + "["
					+ String.valueOf(arrayElement.getMaxNumberOfElements()) + "];\n\n");
			defineEnumeartion(arrayType);
		}
		return true;
	}

	protected void enumerationTemplate(ArrayList<ArrayList<String>> enumArray, Datatype dataType) {

		// Index 0 holds the values and index 1 the names, in matching order. For value 1 named ON
		// on type Sw_T, it writes a define of ON as ((Sw_T)1). The ifndef guard keeps an existing
		// macro of the same name from being redefined.
		for (int i = 0; i < enumArray.get(0).size(); i++) {
			types_define.append("#ifndef " + enumArray.get(1).get(i) + "\n");
			types_define.append("#define " + enumArray.get(1).get(i) + " ((" + dataType.getShortName() + ")"
					+ enumArray.get(0).get(i) + ")\n");
			types_define.append("#endif /* " + enumArray.get(1).get(i) + " */\n\n");
		}
	}


	// Append a handle struct for each implicit inter-runnable variable type
	public void FOR_IRV_TYPES() {

		// Each collected type name yields one struct Rte_IRV_<type> with a single value member.
		for (String type : interRunnableVariableHandleTypes) {
			types_define.append("typedef struct\n");
			types_define.append("{\n");
			types_define.append("\t" + type + " value;\n");
			types_define.append("} Rte_IRV_" + type + ";\n\n");
		}
	}

	/**
	 * Returns two parallel lists: values taken from the scales' lower limits at index 0 and text
	 * names at index 1. Both are empty for array and record types, for types without data
	 * definition properties, and whenever the scales do not form an enumeration.
	 */
	public ArrayList<ArrayList<String>> getEnumerationOfPrimitiveType(Datatype datatype)

	{
		ArrayList<String> textValues = new ArrayList<String>();
		ArrayList<String> literalValues = new ArrayList<String>();
		ArrayList<ArrayList<String>> defineArray = new ArrayList<ArrayList<String>>();

		String lowLimS = "";
		String upLimS = "";

		SwDataDefProps dataDefProps = null;
		if (datatype instanceof IntegerType) {
			dataDefProps = ((IntegerType) datatype).getSwDataDefProps();
		}
		if (datatype instanceof BooleanType) {
			dataDefProps = ((BooleanType) datatype).getSwDataDefProps();
		}
		if (datatype instanceof RealType) {
			dataDefProps = ((RealType) datatype).getSwDataDefProps();
		}
		if (datatype instanceof CharType) {
			dataDefProps = ((CharType) datatype).getSwDataDefProps();
		}

		if (datatype instanceof OpaqueType) {
			dataDefProps = ((OpaqueType) datatype).getSwDataDefProps();
		}

		if (datatype instanceof StringType) {
			dataDefProps = ((StringType) datatype).getSwDataDefProps();
		}

		// The outer list always has two elements, so callers can index 0 and 1; emptiness shows
		// only in the inner lists.
		if (dataDefProps == null) {
			defineArray.add(literalValues);
			defineArray.add(textValues);

			return defineArray;
		}

		CompuMethod compuMethod = dataDefProps.getCompuMethod();
		if (compuMethod != null) {
			Compu compu = compuMethod.getCompuInternalToPhys();
			// The internal-to-physical conversion is preferred, and the physical-to-internal one
			// is used only when it is absent.
			if (compu == null) {
				compu = compuMethod.getCompuPhysToInternal();
			}
			if (compu != null) {
				CompuContent compContent = compu.getCompuContentType();
				if (compContent != null) {
					if (compContent instanceof CompuScales) {
						boolean isEnum = true;
						List<CompuScale> scales = ((CompuScales) compContent).getCompuScales();
						// The scales form an enumeration only if every scale has equal closed lower and upper limits
						for (CompuScale compuScale : scales) {
							Limit lowLim = compuScale.getLowerLimit();
							Limit upLim = compuScale.getUpperLimit();

							if ((lowLim == null) || (upLim == null)) {
								isEnum = false;
							} else {
								if ("CLOSED".equals(lowLim.getIntervalType().getLiteral()))
								{
									lowLimS = lowLim.getText();
								}
								if ("CLOSED".equals(upLim.getIntervalType().getLiteral()))
								{
									upLimS = upLim.getText();
								}
								// A scale from 3 to 3, both closed, counts as an enumeration
								// value, while a scale from 0 to 10 turns the whole method into a
								// non-enumeration.
								if ((lowLimS == null) || (!lowLimS.equals(upLimS))) {
									isEnum = false;
								}
							}
						}

						// The second pass keeps only scales with a constant text content and pairs
						// that text with the scale's closed lower limit.
						if (isEnum == true) {

							for (CompuScale compuScale : scales) {
								CompuScaleContents scaleConts = compuScale.getCompuScaleContentsType();
								if (scaleConts instanceof CompuScaleConstantContents) {
									CompuConst compuConst = ((CompuScaleConstantContents) scaleConts).getCompuConst();
									CompuConstContent constCont = compuConst.getCompuConstContentType();
									if (constCont instanceof CompuConstTextContent) {

										Vt vt = ((CompuConstTextContent)constCont).getVt();

										if ("CLOSED".equals(compuScale.getLowerLimit().getIntervalType().getLiteral())) {
											lowLimS = compuScale.getLowerLimit().getText();
										}

										if((vt != null)  && lowLimS != null) {

											// The first entry of the text's mixed content is taken
											// as the macro name.
											String textValue = vt.getMixed().getValue(0).toString();
											if (textValue != null) {
												textValues.add(textValue);
												literalValues.add(lowLimS);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		defineArray.add(literalValues);
		defineArray.add(textValues);

		return defineArray;
	}

	private List<InternalBehavior> getInternalBehaviors() {
		// The first call filters all behaviours of the project down to those whose component is an
		// atomic type reachable from the composition; later calls return the cached list.
		if (internalBehaviors == null) {
			internalBehaviors = new ArrayList<InternalBehavior>();
			List<InternalBehavior> allIbs = ModelAnalysis.eINSTANCE.findInternalBehaviors(project);
			Set<AtomicSoftwareComponentType> set = new HashSet<AtomicSoftwareComponentType>();
			getAllAtomicSoftwareComponentTypes(set, compositionType);
			for (InternalBehavior ib : allIbs) {
				if (set.contains(ib.getComponent())) {
					internalBehaviors.add(ib);
				}
			}
		}
		return internalBehaviors;
	}

	/**
	 * Walks nested compositions recursively into the set, so an atomic type used in several places
	 * is counted once; calibration component types add nothing.
	 */
	private void getAllAtomicSoftwareComponentTypes(Set<AtomicSoftwareComponentType> atomicSoftwareComponentTypes,
			CompositionType compositionType) {

		for (ComponentPrototype c : compositionType.getComponents()) {
			ComponentType type = c.getType();
			if (type instanceof AtomicSoftwareComponentType) {
				atomicSoftwareComponentTypes.add((AtomicSoftwareComponentType) type);
			} else if (type instanceof CompositionType) {
				getAllAtomicSoftwareComponentTypes(atomicSoftwareComponentTypes, (CompositionType) type);
			} else if( type instanceof CalprmComponentType) {

			}
		}
	}

	/**
	 * Collects mode groups from the sender-receiver interfaces on every port of each selected
	 * component, keeping the first occurrence order and skipping null groups. Any port that is not
	 * a provided port is handled as a required port.
	 */
	public List<ModeDeclarationGroup> getModeDeclarationGroups() {
		List<ModeDeclarationGroup> mdgList = new ArrayList<ModeDeclarationGroup>();
		for (InternalBehavior ib : getInternalBehaviors()) {
			for (PortPrototype pp : ib.getComponent().getPorts()) {
				PortInterface portInterface;
				if (pp instanceof PPortPrototype) {
					portInterface = ((PPortPrototype) pp).getProvidedInterface();
				} else {
					portInterface = ((RPortPrototype) pp).getRequiredInterface();
				}
				if (portInterface instanceof SenderReceiverInterface) {
					for (ModeDeclarationGroupPrototype mdgp : ((SenderReceiverInterface) portInterface).getModeGroups()) {
						ModeDeclarationGroup mdg = mdgp.getType();
						if (!mdgList.contains(mdg)) {
							if (mdg != null) {
								mdgList.add(mdg);
							}
						}
					}
				}
			}
		}
		return mdgList;
	}

	/**
	 * Copies the mode names and sorts them with String natural order, which is case-sensitive and
	 * puts upper-case letters before lower-case ones.
	 */
	private String[] getModeNameListInAscendingOrder(ModeDeclarationGroup mdg) {
		List<ModeDeclaration> mdList = mdg.getModeDeclarations();

		String[] modeNameList = new String[mdList.size()];
		for (int i = 0; i < mdList.size(); i++) {
			String modeName = new String(mdList.get(i).getShortName());
			modeNameList[i] = modeName;
		}
		Arrays.sort(modeNameList);
		return modeNameList;
	}

}
