/*
 * Builds the C type-definition text for a standalone simulation header. FOR_TYPES takes the
 * project's data types and emits typedefs for simple types first. It then orders record and array
 * types by their transitive complex-type dependencies, so each is written after the types it uses,
 * appends mode-group types and mode constants, and calls the inherited printTemplate. All output
 * collects in types_define, while definedTypes and dependencyComplexTypeList carry state between
 * the steps. The constructor gathers implicit inter-runnable variable types up front, and
 * FOR_IRV_TYPES appends struct wrappers for them to the same buffer.
 */
package core.autosar30.generation.standaloneSimulationFiles;

import autosar3x.commonstructure.datadefproperties.SwDataDefProps;
import autosar3x.swcomponent.components.AtomicSoftwareComponentType;
import autosar3x.swcomponent.components.CalprmComponentType;
import autosar3x.swcomponent.components.ComponentType;
import autosar3x.swcomponent.components.PPortPrototype;
import autosar3x.swcomponent.components.PortPrototype;
import autosar3x.swcomponent.components.RPortPrototype;
import autosar3x.swcomponent.composition.ComponentPrototype;
import autosar3x.swcomponent.composition.CompositionType;
import autosar3x.swcomponent.datatype.computationmethod.Compu;
import autosar3x.swcomponent.datatype.computationmethod.CompuConst;
import autosar3x.swcomponent.datatype.computationmethod.CompuConstContent;
import autosar3x.swcomponent.datatype.computationmethod.CompuConstTextContent;
import autosar3x.swcomponent.datatype.computationmethod.CompuContent;
import autosar3x.swcomponent.datatype.computationmethod.CompuMethod;
import autosar3x.swcomponent.datatype.computationmethod.CompuScale;
import autosar3x.swcomponent.datatype.computationmethod.CompuScaleConstantContents;
import autosar3x.swcomponent.datatype.computationmethod.CompuScaleContents;
import autosar3x.swcomponent.datatype.computationmethod.CompuScales;
import autosar3x.swcomponent.datatype.datatypes.ArrayElement;
import autosar3x.swcomponent.datatype.datatypes.ArrayType;
import autosar3x.swcomponent.datatype.datatypes.BooleanType;
import autosar3x.swcomponent.datatype.datatypes.CharType;
import autosar3x.swcomponent.datatype.datatypes.Datatype;
import autosar3x.swcomponent.datatype.datatypes.IntegerType;
import autosar3x.swcomponent.datatype.datatypes.OpaqueType;
import autosar3x.swcomponent.datatype.datatypes.RealType;
import autosar3x.swcomponent.datatype.datatypes.RecordElement;
import autosar3x.swcomponent.datatype.datatypes.RecordType;
import autosar3x.swcomponent.datatype.datatypes.StringType;
import autosar3x.swcomponent.datatype.localconstraints.Limit;
import autosar3x.swcomponent.datatype.valuemodel.Vt;
import autosar3x.swcomponent.modedeclaration.ModeDeclaration;
import autosar3x.swcomponent.swcinternalbehavior.InternalBehavior;
import autosar3x.swcomponent.swcinternalbehavior.interrunnablecommunication.InterRunnableVariable;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;

import util.autosar30.ModelAnalysis;

public class ASim_Type_HPrinter extends TemplatePrinterWithUserCode{
	
	/**
	 * Short names treated as already provided, so no typedef is emitted for them. The match is by
	 * short name alone: a model type carrying one of these names is skipped whatever its
	 * properties are.
	 */
	private Set<String> BASIC_TYPES = new HashSet<String>();
	{	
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
	}
	
	/**
	 * Distinct type short names in order of first appearance, filled once by initIrvHandleTypes
	 * during construction.
	 */
	private List<String> interRunnableVariableHandleTypes;
	/**
	 * Types whose typedef has already been appended. It prevents duplicate output and is checked
	 * before a record or array is written, so that all of its dependencies come first.
	 */
	private List<Datatype> definedTypes = new ArrayList<Datatype>();
	/**
	 * Stays null until dataTypesTemplate creates it, and recursiveTypeInspect and sort dereference
	 * it, so they must only run after that point.
	 */
	private Map<Datatype, List<Datatype>> dependencyComplexTypeList = null;

	// Get current date
	public Date date() { return new Date(); }
	/**
	 * Read once, when the printer is constructed.
	 */
	public String author = System.getProperty("user.name");
	public IProject project = null;

	private CompositionType compositionType;
	
	/**
	 * Cache filled on the first call to getInternalBehaviors and reused afterwards.
	 */
	List<InternalBehavior> internalBehaviors;
	
    /**
     * The fields must be assigned before initIrvHandleTypes runs, because it reaches
     * compositionType and project through getInternalBehaviors.
     */
    public ASim_Type_HPrinter(String filename, IProject project, CompositionType compositionType) throws IOException{
    	super(filename);
		this.project = project;
		this.compositionType = compositionType;
		initIrvHandleTypes();
    }
    
    /**
     * The single output buffer. Every template method appends to it, so the order of calls is the
     * order of the generated text.
     */
    public StringBuilder types_define = new StringBuilder();
	/**
	 * The HashSet drops duplicate types, but its iteration order is not fixed, so the order of the
	 * simple typedefs can differ between runs. Mode types are appended after all data types, and
	 * printTemplate runs last.
	 */
	public void FOR_TYPES() {

		Set<Datatype> types = new HashSet<Datatype>();
		
		types.addAll(ModelAnalysis.eINSTANCE.findDatatypes(project));
		
		
		dataTypesTemplate(types);

		generateRteModeTypes();
		printTemplate();
	}
	  
	  
	
	/**
	 * Makes three passes over the same group list: first the mode typedefs, then the transition
	 * macros, then the per-mode constants. Keeping all three in one list keeps the names
	 * consistent across the passes.
	 */
	private void generateRteModeTypes() {
		int size;
		List<autosar3x.swcomponent.modedeclaration.ModeDeclarationGroup> mdgList = getModeDeclarationGroups();
		for(autosar3x.swcomponent.modedeclaration.ModeDeclarationGroup modeDeclarationGroup : mdgList) {
			size = modeDeclarationGroup.getModeDeclarations().size(); // check number of modes in each group
			// Modes are numbered from 1 and value 0 is reserved for the transition, so up to 255
			// modes fit in uint8. For example, 3 modes give uint8 and 256 modes give uint16.
			if(size < 256) {
				types_define.append(new StringBuilder().append("typedef uint8 Rte_ModeType_").append(modeDeclarationGroup.getShortName()).append(";\n").toString());
			} else if(size < 65536) {
				types_define.append(new StringBuilder().append("typedef uint16 Rte_ModeType_").append(modeDeclarationGroup.getShortName()).append(";\n").toString());
			} else {
				// A group of this size gets no typedef, only a console message.
				System.out.println(new StringBuilder().append("ModeDeclarationGroup ").append(modeDeclarationGroup.getShortName()).append(" has more than 65536 modes.").toString());
			}
		}
		types_define.append("\n");
		
		for(autosar3x.swcomponent.modedeclaration.ModeDeclarationGroup modeDeclarationGroup : mdgList) {
			// The transition constant is 0, which is why the mode constants below start at 1.
			types_define.append(new StringBuilder().append("#define RTE_TRANSITION_").append(modeDeclarationGroup.getShortName()).append(" \\\n").toString());					
			types_define.append(new StringBuilder().append("  ((Rte_ModeType_").append(modeDeclarationGroup.getShortName()).append(") 0)\n").toString());
		}
		types_define.append("\n");
		
		for(autosar3x.swcomponent.modedeclaration.ModeDeclarationGroup modeDeclarationGroup : mdgList) {
			// Values follow each name's position in sorted order. Modes ON and OFF sort to OFF,
			// ON, so OFF becomes 1 and ON becomes 2.
			String[] modeNameList = getModeNameListInAscendingOrder(modeDeclarationGroup); // sorted alphabetically
			for(int i = 0; i < modeNameList.length; i++) {
				types_define.append(new StringBuilder().append("#define RTE_MODE_").append(modeDeclarationGroup.getShortName()).append("_").append(modeNameList[i]).append(" \\\n").toString());
				types_define.append(new StringBuilder().append("  ((Rte_ModeType_").append(modeDeclarationGroup.getShortName()).append(") ").append(i + 1).append(")\n").toString());		
			}
		}
		types_define.append("\n");
	}
	
	/**
	 * Records the complex (record or array) types that a record or array depends on, directly and
	 * transitively. Along the way it emits typedefs for non-basic simple element types, so they
	 * appear before the composite that uses them. An early return on a missing element type or a
	 * direct self-reference leaves the type without a map entry, which means it never gets a
	 * typedef later.
	 */
	private void recursiveTypeInspect(Datatype dataType){
		
		// An existing entry means the type was already inspected, or is being inspected higher up
		// the recursion. Returning here is what stops cycles from recursing forever.
		if(dependencyComplexTypeList.containsKey(dataType)){
			return;
		}

		List<Datatype> dependencyComplexTypes = new ArrayList<Datatype>();
		if(dataType instanceof ArrayType){
			Datatype type =((ArrayType) dataType).getElement().getType();
			if(type == null || type.getShortName() == null ) {
				System.err.println(new StringBuilder().append("ERROR: Referenced type of ArrayElement \"").append(((ArrayType) dataType).getElement().getShortName()).append("\" is NULL.").toString());
				return;
			}
			// A nested record or array becomes a dependency and is defined later. A simple element
			// type is written immediately if it is not basic and not yet defined.
			if(type instanceof ArrayType || type instanceof RecordType) {
				dependencyComplexTypes.add(type);			
			} else if(!this.BASIC_TYPES.contains(type.getShortName()) && !this.definedTypes.contains(type)) { 
				boolean isDefined = simpleTypeDefTemplate(type);
				if(isDefined) {
					this.definedTypes.add(type);
				} else {
					System.err.println(new StringBuilder().append("ERROR: At least one reference of type \"").append(type.getShortName()).append("\" is not yet defined due to some errors.").toString());
					return;
				}
				
			}
		} else if(dataType instanceof RecordType){
			for(RecordElement recordElement : ((RecordType) dataType).getElements()){
				Datatype type = recordElement.getType();
				if(type != null && type.getShortName() != null ){
					if(type instanceof ArrayType || type instanceof RecordType) {
						// Prevents the same complex type from being listed twice when several
						// record elements share it.
						if(!dependencyComplexTypes.contains(type)) {
							dependencyComplexTypes.add(type);
						}
					} else if(!this.BASIC_TYPES.contains(type.getShortName()) && !this.definedTypes.contains(type)) {
						boolean isDefined = simpleTypeDefTemplate(type);
						if(isDefined) {
							this.definedTypes.add(type);
						}else {
							System.err.println(new StringBuilder().append("ERROR: At least one reference of type \"").append(type.getShortName()).append("\" is not yet defined due to some errors.").toString());
							return;
						}
						
					}
				}
				else{
					System.err.println(new StringBuilder().append("ERROR: Referenced type of RecordElement \"").append(recordElement.getShortName()).append("\" is NULL.").toString());
					return;
				}
	 		}
		} 
				
		// An empty list marks a type that can be written without waiting for any other complex
		// type.
		if(dependencyComplexTypes.size() == 0){
			dependencyComplexTypeList.put(dataType,new ArrayList<Datatype>());
			return;
		}
		
		for(Datatype dependType: dependencyComplexTypes){
			if(dependType.equals(dataType)){ // a type must not depend directly on itself
				System.err.println(new StringBuilder().append("ERROR: Reference of type \"").append(dataType.getShortName()).append("\" is itself.").toString());
				return;
			}
		}

		// The entry is stored before recursing so that a cycle finds it at the first check. For
		// example, with A→B→A: A is stored as [B], B is inspected and stored as [A], the recursion
		// into A returns at once, and B merges A's list to become [A,B]. A then merges that to
		// become [B,A]. Both lists now contain their own type, and dataTypesTemplate reports them
		// as loops.
		dependencyComplexTypeList.put(dataType, dependencyComplexTypes);
		int i;
		// An index loop is used because dependencyComplexTypes grows during the merge. Types
		// appended at the end are also visited, and a for-each loop over a list changing
		// underneath it would throw ConcurrentModificationException.
		for(i = 0; i < dependencyComplexTypes.size(); i++ ){
			Datatype dependType = dependencyComplexTypes.get(i);
			recursiveTypeInspect(dependType);

			// merge data type from dependency list with additional depend
			if(dependencyComplexTypeList.containsKey(dependType)){
				List<Datatype> additionalDependComplexTypes = dependencyComplexTypeList.get(dependType);
				for(Datatype cType : additionalDependComplexTypes){
					if(!dependencyComplexTypes.contains(cType)){
						dependencyComplexTypes.add(cType);
					}
				}
			}
		}		
		dependencyComplexTypeList.put(dataType, dependencyComplexTypes);
	}
	
	
	/**
	 * The returned outer list always holds two lists, literal values and then text names. When no
	 * enumeration is found, both are empty and enumerationTemplate writes nothing.
	 */
	private void defineEnumeartion(Datatype type) {
		ArrayList<ArrayList<String>> enumArray = getEnumerationOfPrimitiveType(type);
		if(enumArray.size() > 0) {
			enumerationTemplate(enumArray, type);
		}	
	}

	
	/**
	 * Returns false for every type that is not one of these six kinds, including records and
	 * arrays. Callers therefore do not mark those as defined here.
	 */
	private boolean simpleTypeDefTemplate(Datatype type) {
	
		boolean defined = false;
		if(type instanceof BooleanType) {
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
	 * Returns false for anything other than an array or a record, and also when the specific
	 * template refuses the type.
	 */
	private boolean complexTypeDefTemplate(EObject type) {
		boolean defined = false;
		if(type instanceof ArrayType) {
			defined = arrayTypedefTemplate((ArrayType) type);
		} 
		if(type instanceof RecordType) {
			defined = recordTypedefTemplate((RecordType) type);
		}
		
		return defined;
	}
	
	
	/**
	 * Processing has four steps. Simple types are written straight away, then dependency lists are
	 * built for the queued records and arrays, then those lists are widened with the lists of
	 * their dependencies, and finally the complex types are written in dependency order. The
	 * dependency map is recreated on each call.
	 */
	private void dataTypesTemplate(Set<Datatype> dts) {
		
		List<Datatype> complexTypeList = new ArrayList<Datatype>();
		for(Datatype dt: dts){
			// Basic names and types that are already defined are skipped, which covers simple
			// types written earlier by the recursive inspection.
			if(!this.BASIC_TYPES.contains(dt.getShortName()) && !this.definedTypes.contains(dt)) { 
				
				if(simpleTypeDefTemplate(dt)) {
					this.definedTypes.add(dt);
				}
				
				if((dt instanceof ArrayType || dt instanceof RecordType)) {
					if(dt != null && dt.getShortName() != null ) {
						complexTypeList.add(dt);
					} else {
						System.out.println("There is a RecordType or ArrayType that is not existed any more in model. Please check again.");
					}
				} 
			}
		}
		this.dependencyComplexTypeList = new HashMap<Datatype,List<Datatype>>();
		for(Datatype type: complexTypeList){
			recursiveTypeInspect(type);
		}
		// The keys are copied into an array because the loop rewrites map entries while walking
		// them. Each entry's list is extended in place with the lists of its dependencies. Because
		// the inner loop is indexed, dependencies added during the pass are merged as well.
		Datatype[] value_list = this.dependencyComplexTypeList.keySet().toArray(new Datatype[0]);	
		for(Datatype type: value_list){
			List<Datatype> list = this.dependencyComplexTypeList.get(type);
			boolean newList = false;
			for(int j = 0; j < list.size(); j++){
				EObject dObject = list.get(j);
				List<Datatype> minor_list = this.dependencyComplexTypeList.get(dObject);
				if(minor_list != null && !list.containsAll(minor_list)){
					newList = true;
					for(Object o: minor_list){
						if(!list.contains(o)){
							list.add((Datatype)o);
						}
					}
				}
			}
			if(newList){
				this.dependencyComplexTypeList.put(type,list);
			}
		}
		
		List<Datatype> dependentComplexTypes = new ArrayList<Datatype>();
		// Types without dependencies are written immediately. A type whose list contains itself is
		// reported as a loop and is not written. All remaining types are queued for ordered
		// output.
		for(Datatype type: this.dependencyComplexTypeList.keySet()){
			List<Datatype> dependentTypes = this.dependencyComplexTypeList.get(type);
			if(dependentTypes.size() == 0) {
				if(complexTypeDefTemplate(type)) {
					this.definedTypes.add(type);
				}
				continue;
			}
			
			boolean mutualRef = false;
			for(Object o: dependentTypes){
				if(o.equals(type)){
					mutualRef = true;
					System.out.println(new StringBuilder().append("The recursive reference of type \"").append(type.getShortName()).append("\" may make a loop. Please check again.").toString());
					break;
				}
			}
			
			if(!mutualRef){ // data type without mutual reference can be defined
				dependentComplexTypes.add(type);
			}
		}
		
		// After the merge, a dependency's list is a subset of its user's list, and the user's list
		// also contains the dependency itself. The user's list is therefore longer, and sorting by
		// length puts dependencies first. For example, with A [B,C], B [C] and C []: C is written
		// in the loop above, then B, then A.
		sort(dependentComplexTypes);	
		for(Datatype type: dependentComplexTypes) {
			// A composite is written only if every type it depends on was written successfully.
			// Otherwise one failure would produce a typedef that uses an undefined name.
			if(this.definedTypes.containsAll(this.dependencyComplexTypeList.get(type))) {
				if(complexTypeDefTemplate(type)) {
					this.definedTypes.add(type);
				}
			} else {
				System.out.println(new StringBuilder().append("At least one reference of type \"").append(type.getShortName()).append("\" is not yet defined due to some errors. Please check again.").toString());
			}
		}
	}
	
	/**
	 * Selection sort by the length of each type's dependency list, shortest first. Every element
	 * must have a map entry, which holds because the list is built from the map's keys. The order
	 * of ties is arbitrary, and tied types cannot depend on each other.
	 */
	private void sort(List<Datatype> list){
		for(int i =0; i < list.size()-1; i++){
			int index_min = i;
			for(int j = i+1; j < list.size(); j++){
				if(this.dependencyComplexTypeList.get(list.get(j)).size() <  this.dependencyComplexTypeList.get((list.get(index_min))).size()){
					index_min = j;
				}
			}
			if(index_min != i){
				Datatype temp = list.get(i);
				list.set(i, list.get(index_min));
				list.set(index_min, temp);
			}
		}
	}
	
	/**
	 * Only behaviors that explicitly support multiple instantiation are considered, because
	 * Boolean.TRUE.equals treats a null flag as false. Only their IMPLICIT variables count, and
	 * each type name is kept once, in order of first appearance.
	 */
	private void initIrvHandleTypes() {
		this.interRunnableVariableHandleTypes = new ArrayList<String>();
		for(InternalBehavior ib : getInternalBehaviors()) {
			if(Boolean.TRUE.equals(ib.getSupportsMultipleInstantiation())) {
				for(InterRunnableVariable irv : ib.getInterRunnableVariables()) {
					if("IMPLICIT".equals(irv.getCommunicationApproach().getLiteral())) {
						String type = irv.getType().getShortName();
						if(!interRunnableVariableHandleTypes.contains(type)) {
							interRunnableVariableHandleTypes.add(type);
						}
					}
				}
			}
		}
	}
	
	/* Data Type Template */
	protected boolean booleanTypedefTemplate(BooleanType booleanType) {
		
		// Writes a typedef over boolean and then any enumeration constants. A type with no short
		// name gets a console message and returns false, so it is not marked defined.
		if(booleanType != null && booleanType.getShortName() != null) {
			types_define.append(new StringBuilder().append("typedef boolean ").append(booleanType.getShortName()).append(";\n").toString());
			defineEnumeartion(booleanType);
			return true;
		} else {
			System.out.println("There is a BooleanType that is not existed any more in model. Please check again.");
			return false;
		}
	}
	
	protected boolean integerTypedefTemplate(IntegerType integerType) {
		if(integerType != null && integerType.getShortName() != null) {
			 // The typedef text is the sign string from RteIntegerType, then "int", then the size,
			 // followed by the limit macros. When initialisation reports failure, nothing is
			 // appended and the method returns false without a message.
			 RteIntegerType type = new RteIntegerType();
			 boolean done = type.initIntegerTypeProperties(integerType);
			 if(done) {		 //signed or unsigned, uint32, rtetype_sint8, etc
				 types_define.append(new StringBuilder().append("typedef ").append(type.getSign()).append("int").append(type.getSize()).append(" ").append(type.getName()).append(";    /* Integer data type. Range = [").append(type.getLowLim()).append(":").append(type.getUpLim()).append("] */\n").toString());
				 //lower and upper limit
				 types_define.append(new StringBuilder().append("#define ").append(type.getName()).append("_LowerLimit ((").append(type.getName()).append(") ").append(type.getLowLim()).append(")\n").toString());
				 types_define.append(new StringBuilder().append("#define ").append(type.getName()).append("_UpperLimit ((").append(type.getName()).append(") ").append(type.getUpLim()).append(")\n\n").toString());
				 defineEnumeartion(integerType);
				 return true;
			 } else {
				 return false;
			 }
		} else {
			System.out.println("There is a IntegerType that is not existed any more in model. Please check again.");
			return false;
		}
	}
	
	protected boolean realTypedefTemplate(RealType realType) {
		if(realType != null && realType.getShortName() != null) {
			RteRealType type = new RteRealType();
			boolean done = type.initRealTypeProperties(realType);
			 if (done) {
					 // A size of 64 is labelled double precision and any other size single. A
					 // missing limit is shown as -inf or inf in the range comment, and its limit
					 // macro is omitted.
					 types_define.append(new StringBuilder().append("typedef float").append(type.getSize()).append(" ").append(type.getName()).append(";    /* floating-point ").append(type.getSize() == 64 ? "double" : "single").append("-precision. Range=[").append(type.getLowLimDef() ? type.getLowLim() : "-inf").append(":").append(type.getUpLimDef() ? type.getUpLim() : "inf").append("] */\n").toString());
					 //lower and upper limit
					 if(type.getLowLimDef()) {
						 types_define.append(new StringBuilder().append("#define ").append(type.getName()).append("_LowerLimit ((").append(type.getName()).append(") ").append(type.getLowLim()).append(")\n").toString());
					 }
					 if(type.getUpLimDef()) {
						 types_define.append(new StringBuilder().append("#define ").append(type.getName()).append("_UpperLimit ((").append(type.getName()).append(") ").append(type.getUpLim()).append(")\n").toString());
					 }
					 types_define.append("\n");
					 defineEnumeartion(realType);
					 return true;
			 } else {
				 return false;
			 }
		} else {
			System.out.println("There is a RealType that is not existed any more in model. Please check again.");
			return false;
		}
	}
	
	protected boolean charTypedefTemplate(CharType charType) {
		if(charType != null && charType.getShortName() != null) {

			String type;
			// Only the exact text "UTF-16" selects uint16. Any other encoding, including null,
			// gives uint8.
			if("UTF-16".equals(charType.getEncoding())){
				type = "uint16";
			}
			else{
				type = "uint8";
			}
			types_define.append(new StringBuilder().append("typedef ").append(type).append(" ").append(charType.getShortName()).append(";\n\n").toString());
	 		
			defineEnumeartion(charType);
			return true;
		} else {
			System.out.println("There is a CharType that is not existed any more in model. Please check again.");
			return false;
		}
	}
	
	
	protected boolean stringTypedefTemplate(StringType stringType) {
		if(stringType != null && stringType.getShortName() != null) {
			String type;
			if("UTF-16".equals(stringType.getEncoding())){
				type = "uint16";
			}
			else{
				type = "uint8";
			}
			// Strings become fixed C arrays whose length is the model's maximum number of
			// characters.
			types_define.append(new StringBuilder().append("typedef ").append(type).append(" ").append(stringType.getShortName()).append("[").append(String.valueOf(stringType.getMaxNumberOfChars())).append("];\n\n").toString());
			defineEnumeartion(stringType);
			return true;
		} else {
			System.out.println("There is a StringType that is not existed any more in model. Please check again.");
			return false;
		}
	}
	
	protected boolean opaqueTypedefTemplate(OpaqueType opaqueType) {
		if(opaqueType != null && opaqueType.getShortName() != null) {	
			int bits = opaqueType.getNumberOfBits();
			String type;
			// The width is the smallest of 8, 16 or 32 bits that holds the opaque value. For
			// example, 12 bits gives uint16, and 0 bits gives uint8.
			if(bits <= 8 ) {
				type = "uint8";
			} else if(bits <= 16) {
				type = "uint16";
			} else if(bits <= 32) {
				type = "uint32";
			}
			//Not support for more 32Bit
			else { 
				System.out.println(new StringBuilder().append("WARNING: Number of bits of OpaqueType ").append(opaqueType.getShortName()).append(" > 32 is not supported.").toString());
				return false;
			}
		
			types_define.append(new StringBuilder().append("typedef ").append(type).append(" ").append(opaqueType.getShortName()).append(";\n\n").toString());
			defineEnumeartion(opaqueType);
			return true;
		} else {
			System.out.println("There is a OpaqueType that is not existed any more in model. Please check again.");
			return false;
		}
	}
	
	/**
	 * An empty record returns false, so it is never marked defined and any type that uses it is
	 * reported as not yet defined. Members are written in model order, each using its type's short
	 * name.
	 */
	protected boolean recordTypedefTemplate( final RecordType recordType) {	
		 List<RecordElement> recordElements = recordType.getElements();
		 int recordElementNo = recordElements.size();
		 if(recordElementNo == 0) {
			 System.out.println(new StringBuilder().append("WARNING: RecordType ").append(recordType.getShortName()).append(" contains is empty").toString());
			 return false;
		 }
    	 types_define.append("typedef struct\r\n{");
		 for(int i = 0; i < recordElementNo; i++) {
			 types_define.append(new StringBuilder().append("	").append(recordElements.get(i).getType().getShortName()).append(" ").append(recordElements.get(i).getShortName()).append(";\n").toString());
		 }
		 types_define.append(new StringBuilder().append("} ").append(recordType.getShortName()).append(";\n\n").toString());
		 defineEnumeartion(recordType);
		 return true;
		 
	}
	
	protected boolean arrayTypedefTemplate(ArrayType arrayType) {
		ArrayElement arrayElement = arrayType.getElement();
		// The element count must be positive. Otherwise a warning is printed and false is
		// returned, which blocks every type that depends on this array.
		if(arrayElement != null && arrayElement.getMaxNumberOfElements().intValue() > 0 ) {
			 types_define.append(new StringBuilder().append("typedef ").append(arrayElement.getType().getShortName()).append(" ").append(arrayType.getShortName()).append("[").append(String.valueOf(arrayElement.getMaxNumberOfElements())).append("];\n\n").toString());
			 defineEnumeartion(arrayType);
			 return true;
		} else {
			System.out.println(new StringBuilder().append("WARNING: ArrayType ").append(arrayType.getShortName()).append(" contains is empty").toString());
			return false;
		}
	}
	
	/**
	 * Index 0 holds the literal values and index 1 the matching names. Each macro is wrapped in
	 * #ifndef, so a name already defined earlier keeps its first value. For example, literal 2
	 * with name ON for type Sw gives #define ON ((Sw)2).
	 */
	protected void enumerationTemplate( final ArrayList<ArrayList<String>> enumArray,  final Datatype dataType) {	
		
		for(int i = 0; i < enumArray.get(0).size(); i++) {
			types_define.append(new StringBuilder().append("#ifndef ").append(enumArray.get(1).get(i)).append("\n").toString());
			types_define.append(new StringBuilder().append("#define ").append(enumArray.get(1).get(i)).append(" ((").append(dataType.getShortName()).append(")").append(enumArray.get(0).get(i)).append(")\n").toString());
			types_define.append(new StringBuilder().append("#endif /* ").append(enumArray.get(1).get(i)).append(" */\n\n").toString());
		}
	}
	
	/**
	 * Wraps each collected type in a struct with a single member called value, named Rte_IRV_ plus
	 * the type name. Unlike FOR_TYPES, this method does not call printTemplate.
	 */
	public void FOR_IRV_TYPES() {
		for(String type : this.interRunnableVariableHandleTypes) {
			types_define.append("typedef struct\n");
			types_define.append("{\n");
			types_define.append(new StringBuilder().append("	").append(type).append(" value;\n").toString());
			types_define.append(new StringBuilder().append("} Rte_IRV_").append(type).append(";\n\n").toString());
		}
	}
	
	/**
	 * Treats a type as an enumeration only when every compu scale has both limits and equal closed
	 * limits, meaning each scale maps exactly one value. For example, scales [0,0] OFF and [1,1]
	 * ON give literals [0,1] and names [OFF,ON], while a single scale [0,10] gives two empty
	 * lists. Records and arrays have no properties here, so they always get empty lists.
	 */
	public ArrayList<ArrayList<String>> getEnumerationOfPrimitiveType(Datatype datatype) {
		ArrayList<String> textValues = new ArrayList<String>();
		ArrayList<String> literalValues = new ArrayList<String>();
		ArrayList<ArrayList<String>> defineArray = new ArrayList<ArrayList<String>>();
		
		
		String lowLimS = "";
		String upLimS = "";
		SwDataDefProps dataDefProps = null;
		if(datatype instanceof IntegerType ){
			dataDefProps = ((IntegerType)datatype).getSwDataDefProps();
		}
		if(datatype instanceof BooleanType){
			dataDefProps = ((BooleanType)datatype).getSwDataDefProps();
		}
		if(datatype instanceof RealType){
			dataDefProps = ((RealType)datatype).getSwDataDefProps();
		}
		if (datatype instanceof CharType) {
			dataDefProps = ((CharType)datatype).getSwDataDefProps();
		}
		if (datatype instanceof OpaqueType) {
			dataDefProps = ((OpaqueType)datatype).getSwDataDefProps();
		}
		if (datatype instanceof StringType) {
			dataDefProps = ((StringType)datatype).getSwDataDefProps();
		}
		
		
		if( dataDefProps != null){
	 		CompuMethod compuMethod = dataDefProps.getCompuMethod();
	 		if(compuMethod != null){
	 			// prefer internal-to-physical, fall back to physical-to-internal
	 			Compu compu = compuMethod.getCompuInternalToPhys();
	 			if(compu == null){
	 			compu = compuMethod.getCompuPhysToInternal();
	 			}
	 			if(compu != null) {
	 				CompuContent compContent = compu.getCompuContentType();
	 				if(compContent != null && ( compContent instanceof CompuScales)){
	 					boolean isEnum = true;
	 					List<CompuScale> scales =((CompuScales)compContent).getCompuScales();
	 					
	 					for(CompuScale compuScale : scales) {
	 						Limit lowLim = compuScale.getLowerLimit();
	 						Limit upLim = compuScale.getUpperLimit();
	 						
	 						// A scale with a missing or unequal limit falls through and clears
	 						// isEnum for the whole type.
	 						if(lowLim != null && upLim != null) {
	 							if("CLOSED".equals(lowLim.getIntervalType().getLiteral())) {
	 								lowLimS = lowLim.getText();
	 							}
	 							if("CLOSED".equals(upLim.getIntervalType().getLiteral())) {
	 								upLimS = upLim.getText();
	 							}
	 							if(lowLimS != null && lowLimS.equals(upLimS))
	 								continue;
	 						}
	 						isEnum = false;
	 					}
	 					
	 					if(isEnum) {
		 					for(CompuScale compuScale : scales) {
		 						CompuScaleContents scaleConts = compuScale.getCompuScaleContentsType();
		 						if(scaleConts instanceof CompuScaleConstantContents) {
		 							CompuConst compuConst = ((CompuScaleConstantContents)scaleConts).getCompuConst();
		 							CompuConstContent constCont = compuConst.getCompuConstContentType();
		 							if(constCont instanceof CompuConstTextContent) {
		 								Vt vt = ((CompuConstTextContent)constCont).getVt();
		 								// The literal comes from the scale's lower limit, which is
		 								// only re-read when that limit is CLOSED.
		 								if("CLOSED".equals(compuScale.getLowerLimit().getIntervalType().getLiteral())) {
		 									lowLimS = compuScale.getLowerLimit().getText();
		 								}
		 								if(vt != null && lowLimS != null) {
		 									// Only the first mixed entry of the text content is
		 									// used as the constant's name.
		 									String textValue = vt.getMixed().getValue(0).toString();
		 									if(textValue != null) {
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
	

	/**
	 * The filter is computed once. Later changes to project or compositionType do not alter the
	 * cached list.
	 */
	private List<InternalBehavior> getInternalBehaviors()
	{
		// Get all IBs that belong to selected implementation, only AtomicSWC is included
		if(internalBehaviors == null)
		{
			internalBehaviors = new ArrayList<InternalBehavior>();
			List<InternalBehavior> allIbs = ModelAnalysis.eINSTANCE.findInternalBehaviors(project);
	    	Set<AtomicSoftwareComponentType> set = new HashSet<AtomicSoftwareComponentType>();
	    	getAllAtomicSoftwareComponentTypes(set, compositionType);
	    	for (InternalBehavior ib : allIbs) {
	    		if(set.contains(ib.getComponent())) {
	    			internalBehaviors.add(ib);
	    		}
	    	}
		}	
		return internalBehaviors;
	}
	
	/**
	 * Recurses through nested compositions. The set removes duplicates when several prototypes
	 * share a component type, and calibration component types are not collected.
	 */
	private void getAllAtomicSoftwareComponentTypes(Set<AtomicSoftwareComponentType> atomicSoftwareComponentTypes, CompositionType compositionType) {
		for(ComponentPrototype c : compositionType.getComponents()) {
			ComponentType type = c.getType();
			if(type instanceof AtomicSoftwareComponentType) {
				atomicSoftwareComponentTypes.add((AtomicSoftwareComponentType) type);
			} else if(type instanceof CompositionType) {
				getAllAtomicSoftwareComponentTypes(atomicSoftwareComponentTypes, (CompositionType) type);
			} else if(type instanceof CalprmComponentType) {
				// calibration components are not collected
			} 
		}
	}
	
	/**
	 * Collects the mode groups of sender-receiver interfaces on the ports of each selected
	 * component. Any port that is not a provided port is cast as a required port. Nulls and
	 * duplicates are dropped, and order of first discovery sets the order of the mode typedefs.
	 */
	public List<autosar3x.swcomponent.modedeclaration.ModeDeclarationGroup> getModeDeclarationGroups() {
		List<autosar3x.swcomponent.modedeclaration.ModeDeclarationGroup> mdgList = new ArrayList<autosar3x.swcomponent.modedeclaration.ModeDeclarationGroup>();
		for(InternalBehavior ib : getInternalBehaviors()) {
			for(PortPrototype pp : ib.getComponent().getPorts()) {
				autosar3x.swcomponent.portinterface.PortInterface portInterface = null;
				if(pp instanceof PPortPrototype) {
					portInterface = ((PPortPrototype) pp).getProvidedInterface();
				} else {
					portInterface = ((RPortPrototype) pp).getRequiredInterface();
				}
				if(portInterface instanceof autosar3x.swcomponent.portinterface.SenderReceiverInterface) {
					for(autosar3x.swcomponent.portinterface.ModeDeclarationGroupPrototype mdgp : ((autosar3x.swcomponent.portinterface.SenderReceiverInterface) portInterface).getModeGroups()) {
						autosar3x.swcomponent.modedeclaration.ModeDeclarationGroup mdg = mdgp.getType();
						if(!mdgList.contains(mdg) && mdg != null) {
							mdgList.add(mdg);
						}
					}
				}
			}

		}
		return mdgList;
	}
	
	private String[] getModeNameListInAscendingOrder(autosar3x.swcomponent.modedeclaration.ModeDeclarationGroup mdg) {
		List<ModeDeclaration> mdList = mdg.getModeDeclarations();
		String[] modeNameList = new String[mdList.size()];
		for(int i = 0; i < mdList.size(); i++) {
			String modeName = new String(mdList.get(i).getShortName());
			modeNameList[i] = modeName;
		}
		// Strings sort by their natural ordering, so uppercase names come before lowercase ones.
		// This order fixes each mode's numeric value.
		Arrays.sort(modeNameList);
		return modeNameList;
	}
	
    
}
