/*
 * Generates C source text for simulation hooks from the model held in a ModelDescription. Three
 * template callbacks each walk the model, write the public fields the template reads, and call
 * printTemplate once per item. FOR_ALL_RUNNABLE visits each runnable. FOR_ALL_IO visits each
 * distinct RTE I/O method and builds its prototype and a body that copies data to or from the
 * model's input and output slots. FOR_ALL_HOOK visits each distinct hook method and builds Start
 * and Return prototypes and bodies that log the data and copy it to or from the model's data
 * elements.
 */
package core.autosar30.generation.asimFiles;

import autosar3x.ecucdescription.StringValue;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar30.generation.ModelDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.resources.IProject;

import util.autosar30.ASimModuleAPI.Atomic_component;
import util.autosar30.ASimModuleAPI.Atomic_component.Port_definition.Data_definition;
import util.autosar30.ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Input_definition;
import util.autosar30.ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Output_definition;
import util.autosar30.ASimModuleAPI.Atomic_component.Port_definition.Data_definition.TypeEnum;
import util.autosar30.ASimModuleAPI.Atomic_component.Port_definition.Port_api_option_definition;
import util.autosar30.ASimModuleAPI.Atomic_component.Runnable;
import util.autosar30.ASimModuleAPI.Type_definition;
import util.common.SystemUtil;
import util.common.SystemUtil.ArrayAccessEnum;

public class ASim_HookPrinter extends TemplatePrinterWithUserCode {

	// Variables properties
	public String file_name;
	public String project;
	/**
	 * Source of the model queries; set once in the constructor and read by every generator method.
	 */
	private ModelDescription modelDescription;
	/**
	 * Replaced in the constructor by the model's full data-definition list, which FOR_ALL_IO and
	 * FOR_ALL_HOOK iterate.
	 */
	private List<Data_definition> data_definitionList = new ArrayList<Data_definition>();

	// Variables used by template
	public String author=System.getProperty("user.name");
	/**
	 * The fields below carry the current item into the template and are overwritten before each
	 * printTemplate call, so they hold only the last item printed.
	 */
	public String SWC_name;
	public String SWC_port_data_name;
	public String Runnable_name;
	/**
	 * Receives the method name exactly as given, with no change of case.
	 */
	public String Method_nameUpper;
	public String Data_name;
	/**
	 * Text placed between the brackets of objects.output[...] or objects.input[...] in the
	 * generated C code.
	 */
	public String Data_name_id;
	public String IO_Proto;
	public String HookMethodStart;
	public String HookMethodReturn;
	public String IO_Body;
	public String Body_MethodStart;
	public String Body_MethodReturn;

	/**
	 * Used only by the Return half of setMethod_Body4Hook; the other generators use a local
	 * variable of the same name instead.
	 */
	private Type_definition Type_refNiv1;
	/**
	 * Set only for array and record types in the Return half, and then gives the element type used
	 * for array casts.
	 */
	private Type_definition Type_refNiv2;
	

	
	// Constructor
	public ASim_HookPrinter(String fileName,	IProject project, ModelDescription modelDescription) throws IOException {
		// The parent is given the file name before any field here is set.
		super(fileName);
		this.file_name=fileName;
		this.project=project.getName(); 
		this.modelDescription=modelDescription;
		// Replaces the empty list created at declaration.
		data_definitionList=modelDescription.getAllDataDefinitionList();
	}

	// Methods used by the template
	public Date date() {
		// A new Date on each call, so each template use gets the current time.
		return new Date();
	}

	/**
	 * Prints the template once per runnable of every atomic component, with SWC_name and
	 * Runnable_name set to the current pair.
	 */
	public void FOR_ALL_RUNNABLE()
	{
		for(Atomic_component atomic : modelDescription.getMyVFB_Simu().getAtomic_component())
		{
			// Set once per component and kept for all of its runnables.
			SWC_name=atomic.getContainer().getShortName();
			for(Runnable runnable : atomic.getRunnable())
			{
				Runnable_name=runnable.getRunnable_name();
				printTemplate();
			}
		}
	}

	public void FOR_ALL_IO(){
		// Method names already printed; contains() makes each check linear, and the first data
		// definition that names a method decides its prototype and body.
		List<String> LoopList=new ArrayList<String>();
		for(Data_definition dd : data_definitionList)
		{
			// Inputs are checked before outputs, so a name found in both is printed once, from its
			// input.
			for (Input_definition id : dd.getInput_definition())
			{
				if (!LoopList.contains(id.getMethod_name()))
				{
					LoopList.add(id.getMethod_name());
					// Only the definition's parent gives the port data name; the prototype and
					// body are built from dd and its siblings.
					SWC_port_data_name=id.getParent().getSWC_port_data_name();

					String method=id.getMethod_name();
					Method_nameUpper=id.getMethod_name();
					// Both strings must be built before printTemplate, which reads IO_Proto and
					// IO_Body.
					IO_Proto=getIOMethodPrototype(method,dd);
					IO_Body=getMethodBody(method,dd);
					printTemplate();

				}

			}
			// Same steps as the input loop; the name list is shared, so an output whose method is
			// already printed is skipped.
			for (Output_definition od : dd.getOutput_definition())
			{
				if (!LoopList.contains(od.getMethod_name()))
				{
					LoopList.add(od.getMethod_name());
					SWC_port_data_name=od.getParent().getSWC_port_data_name();

					String method=od.getMethod_name();
					Method_nameUpper=od.getMethod_name();
					IO_Proto=getIOMethodPrototype(method,dd);
					IO_Body=getMethodBody(method,dd);
					printTemplate();

				}

			}
		}
	}

	public void FOR_ALL_HOOK(){
		// Hook names already printed; a hook named by several data definitions is printed only for
		// the first one.
		List<String> hookList=new ArrayList<String>();
		for(Data_definition dd : data_definitionList)
		{
			for (StringValue sv : dd.getHook_method())
			{
				if(!hookList.contains(sv.getValue()))
				{
					hookList.add(sv.getValue());
					// The Start and Return prototypes and bodies are all set before the single
					// printTemplate call, so the template sees both halves of one hook together.
					HookMethodStart = generateHookMethodPrototype(sv.getValue(), dd,"Start");
					setMethod_Body4Hook(sv.getValue(), dd, "Start");

					HookMethodReturn = generateHookMethodPrototype(sv.getValue(), dd, "Return");
					setMethod_Body4Hook(sv.getValue(), dd, "Return");
					printTemplate();

				}
			}
		}
	}


	/**
	 * Generation of the method body of the application
	 * @param Method Name of the RTE interface
	 * @return Content of the body to write 
	 */
	private String getMethodBody(String Method, Data_definition dd) {
		// Builds the body for one I/O method by scanning dd and its siblings under the same
		// parent: matching outputs copy the C variable into the model's output slot, and matching
		// inputs copy the model's input slot into the variable.
		String Body_Method="";
		for(Data_definition port_data : dd.getParent().getData_definition())
		{

			for(Output_definition od : port_data.getOutput_definition())
			{
				// Outputs without a referenced type are skipped.
				if(!port_data.getType_ref().isEmpty() && Method.equals(od.getMethod_name()))
				{
					// Local variable that hides the field of the same name.
					Type_definition Type_refNiv1=modelDescription.findReferencedTypeDef(port_data);
					Data_name=port_data.getData_name();
					// In and Inout data arrive as pointers, so the copy is wrapped in a NULL
					// check; Out data is a plain value and gets only the braces.
					if("In".equals(port_data.getType().getValue()) 
							|| "Inout".equals(port_data.getType().getValue()))
						Body_Method+="	if("+Data_name+"!=NULL)\n";
					Body_Method+="	{\n";

					Data_name_id=od.getData_name_id();

					String type=Type_refNiv1.getType_name();
					String internalType=Type_refNiv1.getType_name()+"_internal";

					// Arrays cast the slot to their element's internal type, strings cast it to
					// long, and every other type casts it to its own internal type. Only that last
					// case passes the variable by address, unless the prototype already makes it a
					// pointer (In and Inout scalars, and records).
					if("ArrayTypeImpl".equals(Type_refNiv1.getAutosar_type()))
					{
						// For arrays the slot is cast to the element type, found by following the
						// array's own type reference.
						String basicInternalType=modelDescription.findReferencedTypeDef(Type_refNiv1).getType_name()+"_internal";
						Body_Method+="		"+type+"2"+internalType+"("+Data_name+", ("+basicInternalType+"*) getModel()->objects.output["+Data_name_id+"].data);\n";
					}	
					else if("StringTypeImpl".equals(Type_refNiv1.getAutosar_type())){
						String basicInternalType="long";
						Body_Method+="		"+type+"2"+internalType+"("+Data_name+", ("+basicInternalType+"*) getModel()->objects.output["+Data_name_id+"].data);\n";
					}	
					else{
						String basicInternalType=internalType;
						String addressOf=("In".equals(port_data.getType().getValue())
								|| "Inout".equals(port_data.getType().getValue())
								|| "RecordTypeImpl".equals(Type_refNiv1.getAutosar_type())) ? "" : "&";
						// Example: an Out integer "speed" of type UInt8 with id 3 gives
						// "UInt82UInt8_internal(&speed, (UInt8_internal*)
						// getModel()->objects.output[3].data);".
						Body_Method+="		"+type+"2"+internalType+"("+addressOf+Data_name+", ("+basicInternalType+"*) getModel()->objects.output["+Data_name_id+"].data);\n";
					}
					Body_Method+="	}\n";
				}		 
			}
			// The input copy runs in the other direction, internal type to application type, and
			// never takes an address.
			for(Input_definition id : port_data.getInput_definition())
			{
				if(Method.equals(id.getMethod_name()))
				{
					Data_name=port_data.getData_name();

					Type_definition Type_refNiv1=modelDescription.findReferencedTypeDef(port_data);
					if("In".equals(port_data.getType().getValue()) 
							|| "Inout".equals(port_data.getType().getValue()))
						Body_Method+="	if("+Data_name+"!=NULL)\n";
					Body_Method+="	{\n";

					Data_name_id=id.getData_name_id();

					String type=Type_refNiv1.getType_name();
					String internalType=Type_refNiv1.getType_name()+"_internal";

					String basicInternalType="";
					if("ArrayTypeImpl".equals(Type_refNiv1.getAutosar_type()))
					{
						basicInternalType=modelDescription.findReferencedTypeDef(Type_refNiv1).getType_name()+"_internal";
					}
					else if("StringTypeImpl".equals(Type_refNiv1.getAutosar_type())){
						basicInternalType="long";
					}
					else
						basicInternalType=internalType;
					// Example: an Out real "t" of type Real32 with id 2 gives
					// "Real32_internal2Real32((Real32_internal*)
					// getModel()->objects.input[2].data, t);".
					Body_Method+="		"+internalType+"2"+type+"(("+basicInternalType+"*) getModel()->objects.input["+Data_name_id+"].data, "+Data_name+");\n";
					Body_Method+="	}\n";
				}		  
			}
		}
		return Body_Method;
	}

	/**
	 * Generation of the method body for Hook
	 * @param method_name    Name of the RTE Hook interface
	 * @param dd             Data_definition object
	 * @param StartOrReturn  Hook Start or Return to generate
	 */
	private void setMethod_Body4Hook(String method_name, Data_definition dd,
			String StartOrReturn) {
		// Counts only the parameters that are kept, so the names value0, value1 and so on match
		// those made by generateHookMethodPrototype for the same hook.
		int args = 0;
		if ("Start".equals(StartOrReturn)) {
			Body_MethodStart="";
			for(Data_definition port_data : dd.getParent().getData_definition())
			{

				// A sibling is taken when it is not a mode group, has a referenced type, and its
				// first hook method equals one of dd's hook methods.
				for(StringValue hook_method : dd.getHook_method())
				{
					if (!Data_definition.Point_access_typeEnum.ModeGroup().equals(port_data.getPoint_access_type().getValue()) &&
							!port_data.getType_ref().isEmpty() &&
							hook_method.getValue().equals(port_data.getHook_method().get(0).getValue()))
					{
						// The access count is emitted before the asynchronous skip below, so
						// skipped data still has its count raised.
						Body_MethodStart+="	getModel()->objects.dataElements[Data_"+port_data.getSWC_port_data_name()+"].accessCount++;\n\n";
						// Same exclusion as in generateHookMethodPrototype: asynchronous In data
						// for an Rte_Call method and asynchronous Out data for an Rte_Result
						// method get no parameter.
						if (("Asynchronous_call".equals(port_data.getPoint_access_type().getValue()) && 
								( ("In".equals(port_data.getType().getValue()) && method_name.startsWith("Rte_Call")) ||
										("Out".equals(port_data.getType().getValue()) && method_name.startsWith("Rte_Result")))))
							continue;

						Type_definition Type_refNiv1 = modelDescription.findReferencedTypeDef(port_data);

						// Post-increment, so the first kept sibling is value0.
						String dataName="value"+(args++);
						// Without direct access the prototype passes arrays through a pointer, so
						// the array is reached as (*valueN).
						if ("ArrayTypeImpl".equals(Type_refNiv1.getAutosar_type()) && (ArrayAccessEnum.directAcess != SystemUtil.eINSTANCE.getRte3xArrayAccessKind()))
							dataName="(*"+dataName+")";

						Body_MethodStart+="	/* Data printing */ \n";
						Body_MethodStart+="	printLogUsingLevelDesc(getDefaultLog(), RTE_COM_START, \"%.3f: "+method_name+"_Start\\n\", getCurrentTime());\n";

						// Records are always logged as "In" because the hook prototype always
						// declares records as pointers, so their fields are reached with "->".
						if("RecordTypeImpl".equals(Type_refNiv1.getAutosar_type()))
							Body_MethodStart+=PrintData("In", port_data.getData_name(), "", dataName, 0, Type_refNiv1);
						else
							Body_MethodStart+=PrintData(port_data.getType().getValue(), port_data.getData_name(), "", dataName, 0, Type_refNiv1);

						Body_MethodStart+="\n";

						Body_MethodStart+="	/* Data Exchange */\n";
						// Only In and Inout parameters are pointers that can be NULL.
						if("In".equals(port_data.getType().getValue()) 
								|| "Inout".equals(port_data.getType().getValue()))
							Body_MethodStart+="	if("+dataName+" != NULL)\n";
						Body_MethodStart+="	{\n";

						String type=Type_refNiv1.getType_name();
						String internalType=Type_refNiv1.getType_name()+"_internal";

						if("ArrayTypeImpl".equals(Type_refNiv1.getAutosar_type()))
						{
							String basicInternalType=modelDescription.findReferencedTypeDef(Type_refNiv1).getType_name()+"_internal";
							Body_MethodStart+="		"+type+"2"+internalType+"("+dataName+", ("+basicInternalType+"*) getModel()->objects.dataElements[Data_"+port_data.getSWC_port_data_name()+"].data);\n";
						}	
						else if("StringTypeImpl".equals(Type_refNiv1.getAutosar_type())){
							String basicInternalType="long";
							Body_MethodStart+="		"+type+"2"+internalType+"("+dataName+", ("+basicInternalType+"*) getModel()->objects.dataElements[Data_"+port_data.getSWC_port_data_name()+"].data);\n";
						}
						else if("RecordTypeImpl".equals(Type_refNiv1.getAutosar_type()))
						{
							String basicInternalType=Type_refNiv1.getType_name()+"_internal";
							Body_MethodStart+="		"+type+"2"+internalType+"("+dataName+", ("+basicInternalType+"*) getModel()->objects.dataElements[Data_"+port_data.getSWC_port_data_name()+"].data);\n";
						}
						else{

							String basicInternalType=Type_refNiv1.getType_name()+"_internal";
							// Scalars declared as In or Inout are already pointers; Out scalars
							// are values, so their address is passed.
							if("In".equals(port_data.getType().getValue()) 
									|| "Inout".equals(port_data.getType().getValue()))
								Body_MethodStart+="		"+type+"2"+internalType+"("+dataName+", ("+basicInternalType+"*) getModel()->objects.dataElements[Data_"+port_data.getSWC_port_data_name()+"].data);\n";
							else
								Body_MethodStart+="		"+type+"2"+internalType+"(&"+dataName+", ("+basicInternalType+"*) getModel()->objects.dataElements[Data_"+port_data.getSWC_port_data_name()+"].data);\n";
						}
						Body_MethodStart+="	}\n\n";

						// For data that is not asynchronous and is Out or Inout, the read/write
						// macro is called only if SR_RW_<name> is defined in the C build.
						if(!"Asynchronous_call".equals(port_data.getPoint_access_type().getValue())
								&& ("Out".equals(port_data.getType().getValue()) ||
										"Inout".equals(port_data.getType().getValue())))
						{
							Body_MethodStart+="#ifdef SR_RW_"+ port_data.getSWC_port_data_name()+"\n";
							Body_MethodStart+="		RW_"+ port_data.getSWC_port_data_name()+"("+dataName+");\n";
							Body_MethodStart+="#endif\n";

						}
					}
				}
			}
		}
		// The Return half matches on the same condition and keeps the same value numbering as the
		// Start half, but copies and logs in the other order.
		if ("Return".equals(StartOrReturn)) {
			Body_MethodReturn="";
			for(Data_definition port_data : dd.getParent().getData_definition())
			{
				for(StringValue hook_method : dd.getHook_method())
				{
					if (!Data_definition.Point_access_typeEnum.ModeGroup().equals(port_data.getPoint_access_type().getValue()) &&
							!port_data.getType_ref().isEmpty() &&
							hook_method.getValue().equals(port_data.getHook_method().get(0).getValue()))
					{
						if ("Asynchronous_call".equals(port_data.getPoint_access_type().getValue()) && ( ("In".equals(port_data.getType().getValue()) && method_name.startsWith("Rte_Call")) ||
								("Out".equals(port_data.getType().getValue()) && method_name.startsWith("Rte_Result"))))
							continue;

						// Assigned to the field, not a local, and read again by the copy and print
						// steps below.
						Type_refNiv1 = modelDescription.findReferencedTypeDef(port_data);

						String dataName="value"+(args++);
						if ("ArrayTypeImpl".equals(Type_refNiv1.getAutosar_type()) && (ArrayAccessEnum.directAcess != SystemUtil.eINSTANCE.getRte3xArrayAccessKind()))
							dataName="(*"+dataName+")";

						if("ArrayTypeImpl".equals(Type_refNiv1.getAutosar_type()) ||
								"RecordTypeImpl".equals(Type_refNiv1.getAutosar_type()))
							Type_refNiv2=modelDescription.findReferencedTypeDef(Type_refNiv1);

						// For In data the read/write macro runs before the data copy.
						if("In".equals(port_data.getType().getValue()))
						{
							Body_MethodReturn+="#ifdef SR_RW_"+ port_data.getSWC_port_data_name()+"\n";
							Body_MethodReturn+="	RW_"+ port_data.getSWC_port_data_name()+"("+dataName+");\n";
							Body_MethodReturn+="#endif\n";
						}
						// Inout data is copied only in Start; Return skips the copy and only logs
						// it.
						if(!"Inout".equals(port_data.getType().getValue()))
						{					
							Body_MethodReturn+="	/* Data Exchange */\n";
							if("In".equals(port_data.getType().getValue()))
								Body_MethodReturn+="	if("+dataName+" != NULL)\n";
							Body_MethodReturn+="	{\n";

							String type=Type_refNiv1.getType_name();
							String internalType=Type_refNiv1.getType_name()+"_internal";

							if("ArrayTypeImpl".equals(Type_refNiv1.getAutosar_type()))
							{
								String basicInternalType=Type_refNiv2.getType_name()+"_internal";
								Body_MethodReturn+="		"+type+"2"+internalType+"("+dataName+", ("+basicInternalType+"*) getModel()->objects.dataElements[Data_"+port_data.getSWC_port_data_name()+"].data);\n";
							}	
							else if("StringTypeImpl".equals(Type_refNiv1.getAutosar_type())){
								String basicInternalType="long";
								Body_MethodReturn+="		"+type+"2"+internalType+"("+dataName+", ("+basicInternalType+"*) getModel()->objects.dataElements[Data_"+port_data.getSWC_port_data_name()+"].data);\n";
							}
							else if("RecordTypeImpl".equals(Type_refNiv1.getAutosar_type()))
							{

								String basicInternalType=Type_refNiv1.getType_name()+"_internal";

								Body_MethodReturn+="		"+type+"2"+internalType+"("+dataName+", ("+basicInternalType+"*) getModel()->objects.dataElements[Data_"+port_data.getSWC_port_data_name()+"].data);\n";
							}
							else{
								String basicInternalType=Type_refNiv1.getType_name()+"_internal";
								if("In".equals(port_data.getType().getValue()))
									Body_MethodReturn+="		"+type+"2"+internalType+"("+dataName+", ("+basicInternalType+"*) getModel()->objects.dataElements[Data_"+port_data.getSWC_port_data_name()+"].data);\n";
								else
									Body_MethodReturn+="		"+type+"2"+internalType+"(&"+dataName+", ("+basicInternalType+"*) getModel()->objects.dataElements[Data_"+port_data.getSWC_port_data_name()+"].data);\n";	
							}
							Body_MethodReturn+="	}\n";
						}//Fin Inout
						////////////Data Print//////
						Body_MethodReturn+="	/* Data printing */ \n";
						Body_MethodReturn+="	printLogUsingLevelDesc(getDefaultLog(), RTE_COM_RETURN, \"%.3f: "+method_name+"_Return\\n\", getCurrentTime());\n";

						if("RecordTypeImpl".equals(Type_refNiv1.getAutosar_type()))
							Body_MethodReturn+=PrintData("In", port_data.getData_name(), "",  dataName, 0, Type_refNiv1);
						else
							Body_MethodReturn+=PrintData(port_data.getType().getValue(), port_data.getData_name(), "",  dataName, 0, Type_refNiv1);

					}
				}
			}
		}

	}

	/**
	 * Generation of the prototype of the methods
	 * @param methodName Name of the RTE prototype 
	 * @return RTE method prototype
	 */
	private String getIOMethodPrototype(String methodName, Data_definition dd) {
		// Builds "name(params)": first the port API options whose first method name matches, as
		// "Type optName", then the data of dd and its siblings whose input, or else output,
		// definitions name this method.
		int args = 0;
		String returnfield=methodName+"(";
		for (Port_api_option_definition paod : dd.getParent().getPort_api_option_definition()) {
			if (methodName.equals(paod.getMethod_name().get(0).getValue())) {
				// args only decides whether a comma goes before the next parameter.
				if (args != 0)
					returnfield+=", ";
				args++;
				Type_definition paot = modelDescription.findReferencedTypeDef(paod);
				returnfield+=paot.getType_name()+" "+ paod.getPort_api_opt_name();
			}
		}
		for (Data_definition dataDef : dd.getParent().getData_definition()) {
			String dataName = dataDef.getData_name();
			TypeEnum type = dataDef.getType();
			boolean defined = false;
			for (Input_definition id : dataDef.getInput_definition()) {
				if (!dataDef.getType_ref().isEmpty() && methodName.equals(id.getMethod_name())) {
					if (args != 0)
						returnfield+=", ";
					args++;
					Type_definition td = modelDescription.findReferencedTypeDef(dataDef);
					returnfield+=td.getType_name();
					// In and Inout scalars, chars and records get a "*"; array and string types
					// never do.
					if ("In".equals(type.getValue()) || "Inout".equals(type.getValue())) {
						if ("IntegerTypeImpl".equals(td.getAutosar_type())
								|| "BooleanTypeImpl".equals(td.getAutosar_type())
								|| "RealTypeImpl".equals(td.getAutosar_type())
								|| "RecordTypeImpl".equals(td.getAutosar_type())
								|| "CharTypeImpl".equals(td.getAutosar_type()))
							returnfield+="*";
						returnfield+=" "+dataName;
					} else if ("Out".equals(type.getValue())) {
						if("RecordTypeImpl".equals(td.getAutosar_type()))
							returnfield+="*";
						returnfield+=" "+dataName;
					} 
					defined = true;
				}
			}
			// Outputs are only used when no input matched
			if (!defined) {
				for (Output_definition od : dataDef.getOutput_definition()) {
					if (!dataDef.getType_ref().isEmpty() && methodName.equals(od.getMethod_name())) {
						if (args != 0)
							returnfield+=", ";
						args++;
						Type_definition td = modelDescription.findReferencedTypeDef(dataDef);
						returnfield+=td.getType_name();
						if ("In".equals(type.getValue()) || "Inout".equals(type.getValue())) {
							if ("IntegerTypeImpl".equals(td.getAutosar_type())
									|| "BooleanTypeImpl".equals(td.getAutosar_type())
									|| "RealTypeImpl".equals(td.getAutosar_type())
									|| "RecordTypeImpl".equals(td.getAutosar_type())
									|| "CharTypeImpl".equals(td.getAutosar_type()))
								returnfield+="*";
							returnfield+=" "+dataName;
						} else if ("Out".equals(type.getValue())) {
							if("RecordTypeImpl".equals(td.getAutosar_type()))
								returnfield+="*";
							returnfield+=" "+dataName;
						}
					}
				}
			}
		}
		// With no matching options or data the result is just "name()".
		returnfield+=")";
		return returnfield;

	}
	
	
	/**
	 * Builds "void <hook>_<Start|Return>(...)" with one parameter per sibling kept by the same
	 * tests setMethod_Body4Hook uses, named value0, value1 and so on in order.
	 */
	private String generateHookMethodPrototype(String method_name, Data_definition dd,
				String StartOrReturn) {
			int args = 0;
			String returnfield="void "+method_name+"_"+StartOrReturn+"(";
			for(Data_definition dataDef : dd.getParent().getData_definition())
			{
				 // Excludes mode groups, data without a referenced type, and asynchronous In data
				 // for Rte_Call or Out data for Rte_Result.
				 for (StringValue sv : dd.getHook_method())
				      if (!dataDef.getType_ref().isEmpty() && sv.getValue().equals(dataDef.getHook_method().get(0).getValue()) 
				    		  &&  !Data_definition.Point_access_typeEnum.ModeGroup().equals(dataDef.getPoint_access_type().getValue())
				    		  && !(Data_definition.Point_access_typeEnum.Asynchronous_call().equals(dataDef.getPoint_access_type().getValue())  &&
				    				  ((Data_definition.TypeEnum.In().equals(dataDef.getType().getValue()) && method_name.startsWith("Rte_Call"))
				    						  || (Data_definition.TypeEnum.Out().equals(dataDef.getType().getValue()) && method_name.startsWith("Rte_Result")))) ) {
				    	 if (args != 0)
				      					returnfield+=", ";
				    
				      		
				    			args++;
				    			// args has already been raised, so args-1 gives the zero-based
				    			// name.
				    			String dataName="value"+(args-1);
								Type_definition td = modelDescription.findReferencedTypeDef(dataDef);
								// With direct array access, arrays and strings are passed by
								// value; otherwise In and Inout get a writable pointer and Out a
								// const pointer.
								if ("ArrayTypeImpl".equals(td.getAutosar_type()) || ("StringTypeImpl".equals(td.getAutosar_type())) ) {
									if(ArrayAccessEnum.directAcess == SystemUtil.eINSTANCE.getRte3xArrayAccessKind())
										returnfield +="VAR("+td.getType_name()+", AUTOMATIC) "+dataName;
									else if("In".equals(dataDef.getType().getValue()) || "Inout".equals(dataDef.getType().getValue()))	
										returnfield+=" P2VAR("+td.getType_name()+", RTE_APPL_DATA, AUTOMATIC) "+dataName;
									else
										returnfield+=" P2CONST("+td.getType_name()+", RTE_APPL_DATA, AUTOMATIC) "+dataName;
								}
								else if("RecordTypeImpl".equals(td.getAutosar_type()))
								{
									// Records are always pointers: writable for In and Inout,
									// const for Out.
									if("In".equals(dataDef.getType().getValue()) || "Inout".equals(dataDef.getType().getValue()))
										returnfield+=" P2VAR("+td.getType_name()+", RTE_APPL_DATA, AUTOMATIC) "+dataName;
									else
										returnfield+=" P2CONST("+td.getType_name()+", RTE_APPL_DATA, AUTOMATIC) "+dataName;
								}
								else if ("IntegerTypeImpl".equals(td.getAutosar_type())
										|| "BooleanTypeImpl".equals(td.getAutosar_type())
										|| "RealTypeImpl".equals(td.getAutosar_type())
										|| "RecordTypeImpl".equals(td.getAutosar_type())
										|| "CharTypeImpl".equals(td.getAutosar_type())
										) {
									// In and Inout scalars are pointers, const when the data is
									// asynchronous and the method is an Rte_Call; Out scalars are
									// plain values.
									if("In".equals(dataDef.getType().getValue()) || "Inout".equals(dataDef.getType().getValue()))
										if((Data_definition.Point_access_typeEnum.Asynchronous_call().equals(dataDef.getPoint_access_type().getValue()) && method_name.startsWith("Rte_Call")))				    				 
											returnfield+=" P2CONST("+td.getType_name()+", RTE_APPL_DATA, AUTOMATIC) ";
										else				    		  
											returnfield+=" P2VAR("+td.getType_name()+", RTE_APPL_DATA, AUTOMATIC) ";
									else if("Out".equals(dataDef.getType().getValue())){
										// Example: hook Rte_Write_p_d, Start, one non-asynchronous
										// Out integer of type UInt16 gives "void
										// Rte_Write_p_d_Start(VAR(UInt16, AUTOMATIC) value0)".
										returnfield +="VAR("+td.getType_name()+", AUTOMATIC) ";
									}
									returnfield+=dataName;
								}

				    	 
							

					}
				
			}

			returnfield+=")";
			return returnfield;
	}

	/**
	 * Returns C statements that log one value at ASIM_COM_DATA level, recursing through arrays and
	 * records. The text in vide is added after getCurrentTime() to supply one printf argument for
	 * each "[%d]" in the name, and index names the loop variable used for array nesting.
	 */
	private String PrintData(String type, String data_name,  String vide,  String value, int index, Type_definition type_ref)
	{
		String retour=null;

		// Integers and chars are printed with %d.
		if("IntegerTypeImpl".equals(type_ref.getAutosar_type()) || "CharTypeImpl".equals(type_ref.getAutosar_type()))
		{
			// In and Inout values are pointers, so they are checked for NULL and dereferenced.
			if("In".equals(type) || "Inout".equals(type))	
			{
				retour="	if("+value+"==NULL)\n";
				retour+="		printLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: "+data_name+": NULL\\n\", getCurrentTime()"+vide+");\n";
				retour+="	else\n";
				retour+="		printLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: "+data_name+": %d\\n\", getCurrentTime()"+vide+", *"+value+");\n";
			}
			else
				retour="	printLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: "+data_name+": %d\\n\", getCurrentTime()"+vide+", "+value+");\n";

		}
		else if("BooleanTypeImpl".equals(type_ref.getAutosar_type()))
		{
			if("In".equals(type) || "Inout".equals(type))	
			{
				retour="	if("+value+"==NULL)\n";
				retour+="		printLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: "+data_name+": NULL\\n\", getCurrentTime()"+vide+");\n";
				retour+="	else if (*"+value+" == 0)\n";
				retour+="		printLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: "+data_name+": FALSE\\n\", getCurrentTime()"+vide+");\n";
				retour+="	else if (*"+value+" == 1)\n";
				retour+="		printLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: "+data_name+": TRUE\\n\", getCurrentTime()"+vide+");\n";
				retour+="	else\n";
				retour+="		printLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: "+data_name+": ERROR\\n\", getCurrentTime()"+vide+");\n";

			}
			else
			{
				// Value form of the boolean log: 0 prints FALSE, 1 prints TRUE, and any other
				// value prints ERROR.
				retour="	if ("+value+" == 0)\n";
				retour+="		printLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: "+data_name+": FALSE\\n\", getCurrentTime()"+vide+");\n";
				retour+="	else if ("+value+" == 1)\n";
				retour+="		printLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: "+data_name+": TRUE\\n\", getCurrentTime()"+vide+");\n";
				retour+="	else\n";
				retour+="		printLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: "+data_name+": ERROR\\n\", getCurrentTime()"+vide+");\n";

			}
		}
		else if("RealTypeImpl".equals(type_ref.getAutosar_type()))
		{
			if("In".equals(type) || "Inout".equals(type))	
			{
				retour="	if("+value+"==NULL)\n";
				retour+="		printLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: "+data_name+": NULL\\n\", getCurrentTime()"+vide+");\n";
				retour+="	else\n";
				// Reals use the %3f format.
				retour+="		printLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: "+data_name+": %3f\\n\", getCurrentTime()"+vide+", *"+value+");\n";
			}
			else
				retour="	printLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: "+data_name+": %3f\\n\", getCurrentTime()"+vide+", "+value+");\n";
		}
		else if("ArrayTypeImpl".equals(type_ref.getAutosar_type())){
			// The element type comes from the array's type reference, and the loop bound is the
			// first Nb_elements value.
			Type_definition referenced_type = modelDescription.findReferencedTypeDef(type_ref);
			retour="	{\n";
			// The loop variable is i<index>, and nested arrays pass index+1, so each level
			// declares its own variable inside its own block.
			retour+="		int i"+index+";\n";
			retour+="		for(i"+index+"=0;i"+index+"<"+type_ref.getNb_elements().get(0).getValue()+"; i"+index+"++)\n";
			retour+="		{\n";
			// Example: a 4-element integer array "v" held in value0 at index 0 loops i0 from 0 to
			// 4 and logs "%.3f: v[%d]: %d\n" with getCurrentTime(), i0, value0[i0].
			retour+="		"+PrintData("Out", data_name+"[%d]", vide+", i"+index, value+"[i"+index+"]", index+1, referenced_type);
			retour+="		}\n";
			retour+="	}\n";
			retour+="	printLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"\\n\");\n";

		}
		else if("StringTypeImpl".equals(type_ref.getAutosar_type())){
			// Strings are printed one character per line until a '\0' or the element count is
			// reached.
			retour="	{\n";
			retour+="		int i"+index+";\n";
			retour+="		for(i"+index+"=0;i"+index+"<"+type_ref.getNb_elements().get(0).getValue()+"; i"+index+"++)\n";
			retour+="		{\n";
			retour+="			if("+value+"[i"+index+"] == '\\0')\n";
			retour+="			{\n";
			retour+="				break;\n";
			retour+="			}\n";
			retour+="			printLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: "+data_name+"[%d]"+": %c\\n\", getCurrentTime()"+vide+", i"+index+", "+value+"[i"+index+"]"+");\n";
			retour+="		}\n";
			retour+="	}\n";
			retour+="	printLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"\\n\");\n";
		}
		else if("RecordTypeImpl".equals(type_ref.getAutosar_type())){
			// Starts empty so each field's statements can be appended; records with no fields
			// yield "".
			retour="";
			// "In" means the record is reached through a pointer, so both the printed name and the
			// C access use "->"; otherwise "." is used.
			if("In".equals(type)){
				for(int i = 0; i<type_ref.getRecord_element_name().size();i++){
					Type_definition referenced_type = modelDescription.findReferencedTypeDef (type_ref,i);
					// Fields are printed as "Out" values at the same index, since a record adds no
					// loop variable.
					retour+=PrintData("Out", data_name+"->"+type_ref.getRecord_element_name().get(i).getValue(), vide, value+"->"+type_ref.getRecord_element_name().get(i).getValue(), index, referenced_type);
				}
			}
			else{
				for(int i = 0; i<type_ref.getRecord_element_name().size();i++){
					Type_definition referenced_type = modelDescription.findReferencedTypeDef (type_ref,i);
					retour+=PrintData("Out", data_name+"."+type_ref.getRecord_element_name().get(i).getValue(), vide, value+"."+type_ref.getRecord_element_name().get(i).getValue(), index, referenced_type);
				}
			}
		}
		// Stays null when the type is none of the kinds handled above.
		return retour;
	}
}
