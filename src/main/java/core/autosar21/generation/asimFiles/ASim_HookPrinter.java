/*
 * Generates C hook and I/O stub functions for a simulation model by filling public fields and
 * calling the inherited printTemplate() once per item. The three FOR_ALL_* loops walk the
 * ModelDescription, which supplies the components, the data definitions and the type lookups.
 * Before each print they set fields such as SWC_name, IO_Proto, IO_Body, HookMethodStart or
 * Body_MethodReturn. Prototypes and bodies are built by plain string concatenation, with the C
 * type and its "_internal" twin joined through a "2" conversion call. For hooks, the prototype and
 * body builders apply the same filters in the same order. This keeps the generated parameter names
 * value0, value1, … consistent between a hook's signature and its body.
 */
package core.autosar21.generation.asimFiles;

import autosar21.ecucdescription.StringValue;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar21.generation.ModelDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.resources.IProject;

import util.autosar21.ASimModuleAPI;
import util.autosar21.ASimModuleAPI.Atomic_component;
import util.autosar21.ASimModuleAPI.Atomic_component.Port_definition;
import util.autosar21.ASimModuleAPI.Atomic_component.Port_definition.Data_definition;
import util.autosar21.ASimModuleAPI.Type_definition;
import util.common.SystemUtil;


/**
 * Template printer whose public fields are the values substituted into the template; each
 * FOR_ALL_* method rewrites them before every printTemplate() call, so their content is only
 * meaningful for the item currently being printed.
 */
public class ASim_HookPrinter
	extends
		TemplatePrinterWithUserCode
{

	/**
	 * Copied from the constructor argument and not changed afterwards.
	 */
	public String                                                                file_name;
	public String                                                                project;
	private ModelDescription                                                 modelDescription;
	/**
	 * Replaced in the constructor by the model's full data definition list; the initial empty list
	 * is only seen if that call is skipped.
	 */
	private List<ASimModuleAPI.Atomic_component.Port_definition.Data_definition> data_definitionList = new ArrayList<ASimModuleAPI.Atomic_component.Port_definition.Data_definition>();
	/**
	 * Read from the JVM "user.name" system property once, when the object is created.
	 */
	public String                                                                author = System.getProperty("user.name");


	/**
	 * Set per atomic component in FOR_ALL_RUNNABLE and left holding the last value afterwards.
	 */
	public String                                                                SWC_name;
	public String                                                                SWC_port_data_name;
	public String                                                                Runnable_name;

	/**
	 * Holds the I/O method name exactly as given; no case conversion is applied despite the field
	 * name.
	 */
	public String                                                                Method_nameUpper;

	public String                                                                Data_name;
	/**
	 * Set inside getMethodBody to the last definition's id processed, so after the call it
	 * reflects the final matching input or output.
	 */
	public String                                                                Data_name_id;

	/**
	 * Full C prototype text such as "Rte_Read_X(uint8 speed)" built by getIOMethodPrototype.
	 */
	public String                                                                IO_Proto;

	/**
	 * Full "void <hook>_Start(...)" signature from generateHookMethodPrototype.
	 */
	public String                                                                HookMethodStart;
	public String                                                                HookMethodReturn;

	public String                                                                 IO_Body;
	/**
	 * Start and Return hook bodies; setMethod_Body4Hook rebuilds the matching one from scratch on
	 * each call.
	 */
	public String                                                                Body_MethodStart;
	public String                                                                Body_MethodReturn;


	/**
	 * Written only by the Return branch of setMethod_Body4Hook, which later reads it within the
	 * same branch; the other methods use locals of the same name.
	 */
	private ASimModuleAPI.Type_definition Type_refNiv1;
	private ASimModuleAPI.Type_definition Type_refNiv2;
	
	/**
	 * Stores the file name, project name and model, and loads every data definition once; all
	 * later loops iterate this snapshot rather than querying the model again.
	 */
	public ASim_HookPrinter(
			String fileName,
			IProject project,
			ModelDescription modelDescription)
		throws
			IOException
	{
		super(fileName);
		this.file_name = fileName;
		this.project = project.getName();
		this.modelDescription = modelDescription;
		data_definitionList = modelDescription.getAllDataDefinitionList();
	}

	public Date date() {
		return new Date();
	}

	/**
	 * Prints the template once per runnable of every atomic component, with SWC_name set to the
	 * component container's short name and Runnable_name to the first runnable_name value.
	 */
	public void FOR_ALL_RUNNABLE() {
		for (Atomic_component ac : modelDescription.getMyVFB_Simu()
				.getAtomic_component()) {
			SWC_name = ac.getContainer().getShortName();
			for (Atomic_component.Runnable r : ac.getRunnable()) {
				// Only element 0 of the runnable_name list is used, so the list must be non-empty
				// or get(0) throws.
				Runnable_name = r.getRunnable_name()
						.get(0).getValue();
				printTemplate();
			}
		}
	}

	/**
	 * Prints one I/O stub per distinct method name found in any input or output definition. For
	 * each data definition, inputs are visited before outputs, and the first definition that uses
	 * a name supplies the prototype and body. Both builders then scan every sibling data
	 * definition of the same port, so one representative is enough.
	 */
	public void FOR_ALL_IO() {
		List<String> LoopList = new ArrayList<String>();

		for (Data_definition dd : data_definitionList) {
			for (Data_definition.Input_definition id : dd.getInput_definition()) {
				// LoopList deduplicates by method name across all data definitions, so a name
				// shared by several data elements produces a single function.
				if (!LoopList.contains(id.getMethod_name())) {
					LoopList.add(id.getMethod_name());
					SWC_port_data_name = id.getParent().getSWC_port_data_name();
					String method = id.getMethod_name();
					Method_nameUpper = id.getMethod_name();
					IO_Proto = getIOMethodPrototype(method, dd);
					IO_Body = getMethodBody(method, dd);

					printTemplate();
				}
			}
			for (Data_definition.Output_definition od : dd.getOutput_definition()) {
				if (!LoopList.contains(od.getMethod_name())) {
					LoopList.add(od.getMethod_name());
					SWC_port_data_name = od.getParent().getSWC_port_data_name();
					String method = od.getMethod_name();
					Method_nameUpper = od.getMethod_name();
					IO_Proto = getIOMethodPrototype(method, dd);
					IO_Body = getMethodBody(method, dd);

					printTemplate();
				}
			}
		}
	}

	/**
	 * Prints one template per distinct hook name. Each print carries both the Start and Return
	 * prototypes and bodies for that hook, built from the first data definition that lists the
	 * name.
	 */
	public void FOR_ALL_HOOK() {
		List<String> hookList = new ArrayList<String>();
		
		for (Data_definition dd : data_definitionList) {
			for (StringValue sv : dd.getHook_method()) {
				// Hook names are deduplicated across all data definitions by their string value.
				if (!hookList.contains((sv.getValue()))) {
					hookList.add(sv.getValue());
					HookMethodStart = generateHookMethodPrototype(sv.getValue(), dd, "Start");
					setMethod_Body4Hook(sv.getValue(), dd, "Start");
					HookMethodReturn = generateHookMethodPrototype(sv.getValue(), dd, "Return");
					setMethod_Body4Hook(sv.getValue(), dd, "Return");
					printTemplate();
				}
			}
		}
	}

	/**
	 * Builds the C body of an I/O method by scanning all data definitions of dd's port. Outputs
	 * copy the C argument into the model output buffer via "<type>2<type>_internal". Inputs copy
	 * back from the input buffer via "<type>_internal2<type>". Example: an Out integer "speed" of
	 * type "uint8" with id "3" yields "\t{\n\t\tuint82uint8_internal(&speed, (uint8_internal*)
	 * getModel()->objects.output[3].data);\n\t}\n". An empty string results if no definition uses
	 * the method.
	 */
	private String getMethodBody(String Method,
			Data_definition dd) {
		String Body_Method = "";
		for (Data_definition port_data : ((Port_definition)dd.getParent())
				.getData_definition()) {
			for (Data_definition.Output_definition od : port_data
					.getOutput_definition()) {
				// Output blocks are only emitted for data with a non-empty type reference; the
				// input loop below has no such check.
				if (!port_data.getType_ref().isEmpty()
						&& Method.equals(od.getMethod_name())) {

										Type_definition Type_refNiv1 = modelDescription
											.findReferencedTypeDef(port_data);
										Data_name = port_data.getData_name();

					// In and Inout data are passed as pointers in the prototype, so the copy is
					// guarded by a NULL test in the generated C.
					if ("In".equals(port_data
							.getType().getValue())
							|| "Inout".equals(port_data.getType()
									.getValue())) {
						Body_Method = Body_Method + "\tif(" + Data_name
								+ "!=NULL)\n";
					}
					Body_Method = Body_Method + "\t{\n";
					Data_name_id = od.getData_name_id();
					String type = Type_refNiv1.getType_name();
					String internalType = Type_refNiv1.getType_name()
							+ "_internal";
					
					// Arrays cast the buffer to the element type's internal name, found through a
					// second type lookup on the array type itself.
					if("ArrayTypeImpl".equals(Type_refNiv1.getAutosar_type())){
						Type_definition Type_refNiv2 = modelDescription.findReferencedTypeDef(Type_refNiv1);
						String basicInternalType = Type_refNiv2.getType_name() + "_internal";
						Body_Method += "\t\t" + type + "2" + internalType + "("+Data_name+", (" + basicInternalType + "*) getModel()->objects.output[" + Data_name_id + "].data);\n";
					}
					else if("StringTypeImpl".equals(Type_refNiv1.getAutosar_type())){
						// Strings use a long buffer pointer instead of a derived internal type.
						String basicInternalType = "long";
						Body_Method += "\t\t" + type + "2" + internalType + "("+Data_name+", (" + basicInternalType + "*) getModel()->objects.output[" + Data_name_id + "].data);\n";
					}
					else{
						// In and Inout scalars and records are already pointers in the prototype.
						String addressOf = ("In".equals(port_data.getType().getValue())
								|| "Inout".equals(port_data.getType().getValue())
								|| "RecordTypeImpl".equals(Type_refNiv1.getAutosar_type())) ? "" : "&";
						Body_Method += "\t\t" + type + "2" + internalType + "(" + addressOf + Data_name+", (" + internalType + "*) getModel()->objects.output[" + Data_name_id + "].data);\n";
					}
					Body_Method += "\t}\n";
				}
			}
			for (Data_definition.Input_definition id : port_data
					.getInput_definition()) {
				// Inputs are matched by method name alone; the block layout mirrors the output
				// case, but the conversion runs from the internal buffer to the C argument.
				if (Method.equals(id.getMethod_name())) {
					Data_name = port_data.getData_name();

					Type_definition Type_refNiv1 = modelDescription.findReferencedTypeDef(port_data);

					if ("In".equals(port_data.getType()
							.getValue())
							|| "Inout".equals(port_data.getType()
									.getValue())) {
						Body_Method = Body_Method + "\tif(" + Data_name
								+ "!=NULL)\n";
					}
					Body_Method = Body_Method + "\t{\n";
					Data_name_id = id.getData_name_id();
					String type = Type_refNiv1.getType_name();
					String internalType = Type_refNiv1.getType_name()
							+ "_internal";
					
					// tabValue chooses the buffer pointer type with the same array/string/default
					// rule as the output branch.
					String tabValue = "";
					if("ArrayTypeImpl".equals(Type_refNiv1.getAutosar_type())){
						Type_definition Type_refNiv2 = modelDescription.findReferencedTypeDef(Type_refNiv1);
						tabValue = Type_refNiv2.getType_name() + "_internal";
					}
					else if("StringTypeImpl".equals(Type_refNiv1.getAutosar_type())){
						tabValue = "long";
					}
					else{
						tabValue = internalType;
					}
					
					// The argument name is passed without an address-of operator in every case
					// here, unlike the output branch.
					Body_Method += "\t\t" + internalType + "2" + type + "((" + tabValue + "*) getModel()->objects.input[" + Data_name_id  + "].data, "+ Data_name +");\n";
					Body_Method += "\t}\n";
				}
			}
		}
		return Body_Method;
	}

	/**
	 * Fills Body_MethodStart or Body_MethodReturn, chosen by StartOrReturn; any other value leaves
	 * both untouched. It walks dd's sibling data definitions in the same order and with the same
	 * filters as generateHookMethodPrototype. Because of that, args numbers value0, value1, …
	 * exactly as the prototype does.
	 */
	private void setMethod_Body4Hook(String method_name, Data_definition dd,String StartOrReturn) {
		int args = 0;
		if ("Start".equals(StartOrReturn)){
			// Start bodies always begin by incrementing the access counter of dd's own data
			// element, even if no data definition passes the filters below.
			Body_MethodStart = "\t" +"getModel()->objects.dataElements[Data_" + dd.getSWC_port_data_name() + "].accessCount++;\n";
			Body_MethodStart += "\n";
			for (Data_definition port_data : ((Port_definition)dd.getParent())
					.getData_definition()) {
				for (StringValue hook_method : dd.getHook_method()) {

					// Keeps data that is not ModeGroup, has a type reference, and whose first hook
					// name equals one of dd's hook names; the latter needs port_data to list at
					// least one hook, or get(0) throws.
					if (!(Data_definition.Point_access_typeEnum.ModeGroup())
							.equals(port_data.getPoint_access_type()
									.getValue())
									&& !port_data.getType_ref().isEmpty()
									&& hook_method.getValue().equals(
											port_data.getHook_method().get(0).getValue())) {
						// Skips asynchronous calls where In data meets an Rte_Call* hook or Out
						// data meets an Rte_Result*. Those are the same cases the prototype leaves
						// out, so the args numbering stays aligned.
						if(!("Asynchronous_call".equals(port_data.getPoint_access_type()
								.getValue()) && (("In".equals(port_data.getType()
										.getValue()) && method_name.startsWith("Rte_Call"))
										|| ("Out".equals(port_data.getType()
												.getValue()) && method_name.startsWith("Rte_Result"))))){
						Type_definition Type_refNiv1 = modelDescription.findReferencedTypeDef(port_data);
											String  dataName = "value" + args++;


							// Unless the RTE is configured for direct array access, arrays arrive
							// as pointers to the array, so the name is rewritten to "(*valueN)"
							// for every later use.
							if("ArrayTypeImpl".equals(Type_refNiv1.getAutosar_type()) && SystemUtil.ArrayAccessEnum.directAcess != SystemUtil.eINSTANCE.getRte21ArrayAccessKind()){
								dataName = "(*" + dataName + ")";												
							}
												
						
							// Logs the hook name with the current time before the data is printed
							// and exchanged.
							Body_MethodStart += "\t/* Data printing */ \n\tprintLogUsingLevelDesc(getDefaultLog(), RTE_COM_START, \"%.3f: "+ method_name+"_Start\\n\", getCurrentTime());\n";

							// Records are printed in "In" mode so PrintData emits "->" member
							// access, matching the pointer type the prototype declares for
							// records.
							if("RecordTypeImpl".equals(Type_refNiv1.getAutosar_type())){
								Body_MethodStart += PrintData("In",port_data.getData_name(),"",dataName,0,Type_refNiv1);
							}
							else{ 
							Body_MethodStart += PrintData(port_data.getType().getValue(),port_data.getData_name(),"",dataName,0,Type_refNiv1);
							}
							Body_MethodStart += "\n";
							Body_MethodStart += "\t/* Data Exchange */\n";
							// Start copies the hook argument into the shared dataElements buffer
							// of each matched data element, using the same conversion naming as
							// the I/O bodies.
							if ("In".equals(port_data
									.getType().getValue())
									|| "Inout".equals(port_data
											.getType().getValue())) {
								Body_MethodStart += "\tif(" + dataName
										+ " != NULL)\n";
							}
							Body_MethodStart += "\t{\n";

							String type = Type_refNiv1.getType_name();
							String internalType = Type_refNiv1.getType_name()
									+ "_internal";
							if("ArrayTypeImpl".equals(Type_refNiv1.getAutosar_type())){
								Type_definition Type_refNiv2 = modelDescription.findReferencedTypeDef(Type_refNiv1);
								Body_MethodStart += "\t\t" + type
										+ "2"
										+ internalType + "("
										+ dataName
										+ ", ("
										+ Type_refNiv2.getType_name()
										+ "_internal*) getModel()->objects.dataElements[Data_"
										+ port_data.getSWC_port_data_name()
										+ "].data);\n";
							}
							else if("StringTypeImpl".equals(Type_refNiv1.getAutosar_type())){
								Body_MethodStart += "\t\t" + type
										+ "2"
										+ internalType + "("
										+ dataName
										+ ", ("
										+ "long"
										+ "*) getModel()->objects.dataElements[Data_"
										+ port_data.getSWC_port_data_name()
										+ "].data);\n";
							}
							else if("RecordTypeImpl".equals(Type_refNiv1.getAutosar_type())){
								Body_MethodStart += "\t\t" + type
										+ "2"
										+ internalType + "("
										+ dataName
										+ ", ("
										+ Type_refNiv1.getType_name()
										+ "_internal*) getModel()->objects.dataElements[Data_"
										+ port_data.getSWC_port_data_name()
										+ "].data);\n";
							}
							else{									
								// Scalars passed as In or Inout are already pointers; other
								// scalars need "&" to give the conversion function an address.
								if("In".equals(port_data.getType().getValue())
										|| "Inout".equals(port_data.getType()
											.getValue())){
									Body_MethodStart += "\t\t" + type
												+ "2"
											+ internalType + "("
											+ dataName
											+ ", ("
											+ Type_refNiv1.getType_name()
											+ "_internal*) getModel()->objects.dataElements[Data_"
											+ port_data.getSWC_port_data_name()
											+ "].data);\n";
								}
								else{
									Body_MethodStart += "\t\t" + type
											+ "2"
											+ internalType + "(&"
											+ dataName
											+ ", ("
											+ Type_refNiv1.getType_name()
											+ "_internal*) getModel()->objects.dataElements[Data_"
											+ port_data.getSWC_port_data_name()
											+ "].data);\n";
								}
							}
							Body_MethodStart += "\t}\n\n";

							// For synchronous Out or Inout data, an RW_<name> macro call is
							// emitted, compiled only when SR_RW_<name> is defined in the generated
							// C.
							if(!("Asynchronous_call".equals(port_data.getPoint_access_type()
						 			.getValue()))){
								if ("Out".equals(port_data
										.getType().getValue())
										|| "Inout".equals(port_data
												.getType().getValue())) {

									Body_MethodStart += "#ifdef SR_RW_"
											+ port_data.getSWC_port_data_name()
											+ "\n";
									Body_MethodStart += "\t\tRW_"
											+ port_data.getSWC_port_data_name()
											+ "(" + dataName + ");\n";
									Body_MethodStart += "#endif\n";
								}
							}
						}
					}
				}
			}
		}
		else if ("Return".equals(StartOrReturn)){
			// The Return body is reset here and then appended per matching data element, using the
			// same filters and numbering as the Start branch.
			Body_MethodReturn = "";
			for (Data_definition port_data : ((Port_definition)dd.getParent())
					.getData_definition()) {
				for (StringValue hook_method : dd.getHook_method()) {
					if (!(Data_definition.Point_access_typeEnum.ModeGroup())
							.equals(port_data.getPoint_access_type().getValue())
								&& !port_data.getType_ref().isEmpty()	
									&& hook_method
									.getValue()
									.equals(port_data
											.getHook_method().get(0)
											.getValue())) {
						if(!("Asynchronous_call".equals(port_data.getPoint_access_type()
								.getValue()) && (("In".equals(port_data.getType()
										.getValue()) && method_name.startsWith("Rte_Call"))
										|| ("Out".equals(port_data.getType()
												.getValue()) && method_name.startsWith("Rte_Result"))))){
							// Stores the resolved type in the field, which the rest of this branch
							// reads instead of a local.
							this.Type_refNiv1 = modelDescription.findReferencedTypeDef(port_data);
							String dataName = "value" + args++;
							if("ArrayTypeImpl".equals(Type_refNiv1.getAutosar_type()) && SystemUtil.ArrayAccessEnum.directAcess != SystemUtil.eINSTANCE.getRte21ArrayAccessKind()){
								dataName = "(*" + dataName + ")";												
							}

							// The second-level type is looked up only for arrays and records, but
							// only the array case below reads it.
							if ("ArrayTypeImpl".equals(Type_refNiv1.getAutosar_type()) || "RecordTypeImpl".equals(Type_refNiv1.getAutosar_type())){
								Type_refNiv2 = modelDescription.findReferencedTypeDef(Type_refNiv1);
							}
				
							// For In data, the RW_ hook call comes before the exchange on return,
							// whereas Start emits it after the exchange for Out/Inout data.
							if("In".equals(port_data.getType().getValue())){
								Body_MethodReturn += "#ifdef SR_RW_"+port_data.getSWC_port_data_name()+"\n";
								Body_MethodReturn += "\t"+"RW_"+port_data.getSWC_port_data_name()+"("+dataName+");\n";
								Body_MethodReturn += "#endif\n";
							}							
							// Inout data gets no exchange block on return; every other direction
							// copies into the dataElements buffer.
							if("Inout".equals(port_data.getType().getValue())){
							}
							else 
							{
								Body_MethodReturn += "\t/* Data Exchange */\n";
								
									if ("In".equals(port_data
											.getType().getValue())
											|| "Inout".equals(port_data
													.getType().getValue())) {
										Body_MethodReturn += "\tif(" + dataName
												+ " != NULL)\n";
									}
									Body_MethodReturn += "\t{\n";
									String type = Type_refNiv1.getType_name();
									String internalType = Type_refNiv1.getType_name()+ "_internal";
									
									if("ArrayTypeImpl".equals(Type_refNiv1.getAutosar_type())){
										Body_MethodReturn += "\t\t" + type
												+ "2"
												+ internalType + "("
												+ dataName
												+ ", ("
												+ Type_refNiv2.getType_name()
												+ "_internal*) getModel()->objects.dataElements[Data_"
												+ port_data.getSWC_port_data_name()
												+ "].data);\n";
									}
									else if("StringTypeImpl".equals(Type_refNiv1.getAutosar_type())){
										Body_MethodReturn += "\t\t" + type
												+ "2"
												+ internalType + "("
												+ dataName
												+ ", ("
												+ "long"
												+ "*) getModel()->objects.dataElements[Data_"
												+ port_data.getSWC_port_data_name()
												+ "].data);\n";
									}
									else if("RecordTypeImpl".equals(Type_refNiv1.getAutosar_type())){
										Body_MethodReturn += "\t\t" + type
												+ "2"
												+ internalType + "("
												+ dataName
												+ ", ("
												+ Type_refNiv1.getType_name()
												+ "_internal*) getModel()->objects.dataElements[Data_"
												+ port_data.getSWC_port_data_name()
												+ "].data);\n";
									}
									else{									
										// Here only In scalars are passed without "&"; Out and any
										// other direction take the address of the argument.
										if("In".equals(port_data.getType().getValue())){
											Body_MethodReturn += "\t\t" + type
												+ "2"
												+ internalType + "("
												+ dataName
												+ ", ("
												+ internalType
												+ "*) getModel()->objects.dataElements[Data_"
												+ port_data.getSWC_port_data_name()
												+ "].data);\n";
										}
										else{
											Body_MethodReturn += "\t\t" + type
													+ "2"
													+ internalType + "(&"
													+ dataName
													+ ", ("
													+ internalType
													+ "*) getModel()->objects.dataElements[Data_"
													+ port_data.getSWC_port_data_name()
													+ "].data);\n";
										}
									}

									Body_MethodReturn += "\t}\n";
								}
							// The return log line and data print come after the exchange, so the
							// printed values are those the hook returns with.
							Body_MethodReturn += "\t/* Data printing */ \n\tprintLogUsingLevelDesc(getDefaultLog(), RTE_COM_RETURN, \"%.3f: "+ method_name+"_Return\\n\", getCurrentTime());\n";

							if("RecordTypeImpl".equals(Type_refNiv1.getAutosar_type())){
								Body_MethodReturn += PrintData("In",port_data.getData_name(),"",dataName,0,Type_refNiv1);
							}
							else{ 
								Body_MethodReturn += PrintData(port_data.getType().getValue(),port_data.getData_name(),"",dataName,0,Type_refNiv1);
							}
							
						}
					}
				}
			}
		}
	}

	/**
	 * Builds "<method>(params)" for an I/O stub: first any port API option parameters whose method
	 * name matches, then one parameter per data definition of the port that uses the method. args
	 * tracks whether a ", " separator is needed. Example: a port with an Out integer "speed" of
	 * type "uint8" gives "Rte_Read_X(uint8 speed)".
	 */
	private String getIOMethodPrototype(String methodName, Data_definition dd) {
		int args = 0;
		String returnfield = methodName + "(";
		
		for(Port_definition.Port_api_option_definition paod : dd.getParent().getPort_api_option_definition()){
			// Only the first method_name entry of each API option is compared, so that list must
			// be non-empty.
			if(methodName.equals(paod.getMethod_name().get(0).getValue())){
				if (args !=0 ) returnfield += ", ";
				args++;					
				
				Type_definition paot = modelDescription.findReferencedTypeDef(paod);
				returnfield += paot.getType_name() +" "+ paod.getPort_api_opt_name(); 
			}
		}
		
		for (Data_definition dataDef : ((Port_definition)dd.getParent())
				.getData_definition()) {
			String dataName = dataDef.getData_name();
			Data_definition.TypeEnum type = dataDef.getType();
			// defined stops a data element from being added twice when it has both an input and an
			// output definition for the same method.
			boolean defined = false;
			for (Data_definition.Input_definition id : dataDef.getInput_definition()) {	
				if (!dataDef.getType_ref().isEmpty() && methodName.equals(id.getMethod_name())) {
					if (args !=0 ) returnfield += ", ";
					args++;					
					Type_definition td = modelDescription.findReferencedTypeDef(dataDef);
					returnfield = returnfield + td.getType_name();
					
					// In and Inout scalars, chars and records become pointers, e.g. "uint8*
					// speed"; arrays and strings keep the bare type name.
					if ("In".equals(type.getValue()) || "Inout".equals(type.getValue())) {
						if ("IntegerTypeImpl".equals(td.getAutosar_type())
								|| "BooleanTypeImpl".equals(td.getAutosar_type())
								|| "RealTypeImpl".equals(td.getAutosar_type())
								|| "RecordTypeImpl".equals(td.getAutosar_type())
								|| "CharTypeImpl".equals(td.getAutosar_type())) {
							returnfield = returnfield + "*";
						}
						returnfield = returnfield + " " + dataName;
					}
					else if("Out".equals(type.getValue())){
						if ("RecordTypeImpl".equals(td.getAutosar_type())) {
							returnfield = returnfield + "*";
						}
						returnfield = returnfield + " " + dataName;
					}
					defined = true;
				}
			}
			if (!defined){
				for (Data_definition.Output_definition od : dataDef
						.getOutput_definition()) {
					if (!dataDef.getType_ref().isEmpty()
							&& methodName.equals(od.getMethod_name())) {
						if (args !=0 ) returnfield += ", ";
						args++;					
						Type_definition td = modelDescription.findReferencedTypeDef(dataDef);
						returnfield = returnfield + td.getType_name();
						if ("In".equals(type.getValue()) || "Inout".equals(type.getValue())) {
							if ("IntegerTypeImpl".equals(td.getAutosar_type())
								|| "BooleanTypeImpl".equals(td.getAutosar_type())
								|| "RealTypeImpl".equals(td.getAutosar_type())
								|| "RecordTypeImpl".equals(td.getAutosar_type())
								|| "CharTypeImpl".equals(td.getAutosar_type())) {
							returnfield = returnfield + "*";
						}
						returnfield = returnfield +  " " + dataName;
						}
						else if("Out".equals(type.getValue())){
							if ("RecordTypeImpl".equals(td.getAutosar_type())) {
								returnfield = returnfield + "*";
							}
							returnfield = returnfield +  " " + dataName;
						}
					}
				}
			}
		}
		// With no matching option or data, the result is just "<method>()".
		returnfield = returnfield  + ")";
		return returnfield;
	}

	/**
	 * Builds "void <hook>_<Start|Return>(...)" with one AUTOSAR-macro parameter per sibling data
	 * definition that passes the hook filters. Example: one synchronous In integer of type
	 * "uint16" gives "void H_Start( P2VAR(uint16, RTE_APPL_DATA, AUTOMATIC) value0)". The same
	 * data as Out gives "void H_Start(VAR(uint16, AUTOMATIC) value0)".
	 */
	private String generateHookMethodPrototype(String method_name, Data_definition dd,String StartOrReturn) {
		int args = 0;
		String returnfield = "void " + method_name +"_"+ StartOrReturn + "(";
		
		for (Data_definition dataDef : ((Port_definition)dd.getParent())
				.getData_definition()) {
			for (StringValue sv : dd.getHook_method()) {
				if (!dataDef.getType_ref().isEmpty()
						&& sv.getValue().equals(
								dataDef.getHook_method()
										.get(0).getValue())) {

					if (!(Data_definition.Point_access_typeEnum.ModeGroup())
							.equals(dataDef.getPoint_access_type().getValue())) {						
						// Mirrors the asynchronous exclusion in setMethod_Body4Hook; changing one
						// without the other shifts the valueN names between signature and body.
						if(!(Data_definition.Point_access_typeEnum.Asynchronous_call().equals(dataDef.getPoint_access_type()
								.getValue()) && ((Data_definition.TypeEnum.In().equals(dataDef.getType()
										.getValue()) && method_name.startsWith("Rte_Call"))
										|| (Data_definition.TypeEnum.Out().equals(dataDef.getType()
												.getValue()) && method_name.startsWith("Rte_Result"))))){
							if (args !=0 ) returnfield += ", ";
							// The separator is added before the counter increments, so the first
							// parameter gets no leading comma.
							String dataName =  "value" + args++;
							
							
							Type_definition td = modelDescription.findReferencedTypeDef(dataDef);
							
							if ("ArrayTypeImpl".equals(td.getAutosar_type())
									|| "StringTypeImpl".equals(td.getAutosar_type())) {
								// With direct array access, arrays and strings are declared by
								// value; otherwise In/Inout become P2VAR and other directions
								// P2CONST pointers.
								if(SystemUtil.ArrayAccessEnum.directAcess == SystemUtil.eINSTANCE.getRte21ArrayAccessKind()){
									returnfield += "VAR(" + td.getType_name() + ", AUTOMATIC) " + dataName;
								}
								else if ("In".equals(dataDef.getType().getValue()) || "Inout".equals(dataDef.getType()
													.getValue())) {							
									returnfield += " P2VAR(" + td.getType_name()
											+ ", RTE_APPL_DATA, AUTOMATIC) "
											+ dataName;
								}
								else {
									returnfield += " P2CONST("
											+ td.getType_name()
											+ ", RTE_APPL_DATA, AUTOMATIC) "
											+ dataName;
								}
							}
							else if ("RecordTypeImpl".equals(td.getAutosar_type())) {
								if ("In".equals(dataDef.getType()
										.getValue())
										|| "Inout".equals(dataDef.getType()
												.getValue())) {
									returnfield += " P2VAR(" + td.getType_name()
											+ ", RTE_APPL_DATA, AUTOMATIC) "
											+ dataName;
								} else {
									returnfield += " P2CONST("
											+ td.getType_name()
											+ ", RTE_APPL_DATA, AUTOMATIC) "
											+ dataName;
								}
							} else if ("IntegerTypeImpl".equals(td
									.getAutosar_type())
									|| "BooleanTypeImpl".equals(td
											.getAutosar_type())
									|| "RealTypeImpl".equals(td
											.getAutosar_type())
									|| "RecordTypeImpl".equals(td
											.getAutosar_type())
									|| "CharTypeImpl".equals(td
											.getAutosar_type())) {
								// For In/Inout scalars a P2CONST is used only for asynchronous
								// Rte_Call* hooks; every other case gets a writable P2VAR.
								if ("In".equals(dataDef
										.getType().getValue())
										|| "Inout".equals(dataDef
												.getType().getValue())) {
	
									if (!(Data_definition.Point_access_typeEnum.Asynchronous_call())
											.equals(dataDef.getPoint_access_type().getValue())
											|| !method_name
													.startsWith("Rte_Call")) {
										returnfield += " P2VAR("
												+ td.getType_name()
												+ ", RTE_APPL_DATA, AUTOMATIC) "
												+ dataName;
									} else {
										returnfield += " P2CONST("
												+ td.getType_name()
												+ ", RTE_APPL_DATA, AUTOMATIC) "
												+ dataName;
									}
								} else if ("Out".equals(dataDef
										.getType().getValue())) {
									returnfield += "VAR(" + td.getType_name()
											+ ", AUTOMATIC) " + dataName;
								} else {
									// A direction other than In, Inout or Out adds only the
									// parameter name, without a type.
									returnfield += dataName;
								}
							}
						}
					}
				}
			}
		}
		returnfield = returnfield + ")";
		return returnfield;
	}
		
	/**
	 * Returns C statements that log a value via printLogUsingLevelDesc, choosing the format from
	 * the type kind. type is the direction: In/Inout values are pointers, so they are NULL-checked
	 * and dereferenced. vide is appended verbatim after getCurrentTime() in each call, which is
	 * how array indices reach the format string. index names the loop counter for nested arrays. A
	 * type kind not handled below yields null.
	 */
	private String PrintData(
			String type,
			String data_name,
			String vide,			
			String value,
			int index,
			Type_definition type_ref) {

		// Integers and chars are logged with %d, e.g. "%.3f: speed: %d" with argument "*value0"
		// for an In pointer.
		if ("IntegerTypeImpl".equals(type_ref.getAutosar_type()) || "CharTypeImpl".equals(type_ref.getAutosar_type())) {
			if ("In".equals(type) || "Inout".equals(type)) {
				return "\tif(" + value + "==NULL)\n"
						+ "\t\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: " + data_name + ": NULL\\n\", getCurrentTime()" + vide + ");\n"
						+ "\telse\n"
						+ "\t\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: " + data_name + ": %d\\n\", getCurrentTime()" + vide + ", *" + value + ");\n";
			} else {
				return "\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: " + data_name + ": %d\\n\", getCurrentTime()" + vide + ", " + value + ");\n";
			}
		} else if ("RealTypeImpl".equals(type_ref.getAutosar_type())) {
			if ("In".equals(type) || "Inout".equals(type)) {
				return "\tif(" + value + "==NULL)\n"
						+ "\t\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: " + data_name + ": NULL\\n\", getCurrentTime()" + vide + ");\n"
						+ "\telse\n"
						+ "\t\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: " + data_name + ": %3f\\n\", getCurrentTime()" + vide + ", *" + value + ");\n";
			} else {
				return "\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: " + data_name + ": %3f\\n\", getCurrentTime()" + vide + ", " + value + ");\n";
			}
		} else if ("BooleanTypeImpl".equals(type_ref.getAutosar_type())) {
			if ("In".equals(type) || "Inout".equals(type)) {
				return "\tif(" + value + "==NULL)\n"
						+ "\t\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: " + data_name + ": NULL\\n\", getCurrentTime()" + vide + ");\n"
						+ "\telse if (*" + value + " == 0)\n"
						+ "\t\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: " + data_name + ": FALSE\\n\", getCurrentTime()" + vide + ");\n"
						+ "\telse if (*" + value + " == 1)\n"
						+ "\t\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: " + data_name + ": TRUE\\n\", getCurrentTime()" + vide + ");\n"
						+ "\telse\n"
						+ "\t\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: " + data_name + ": ERROR\\n\", getCurrentTime()" + vide + ");\n";
			} else {
				return "\tif (" + value + " == 0)\n"
						+ "\t\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: " + data_name + ": FALSE\\n\", getCurrentTime()" + vide + ");\n"
						+ "\telse if (" + value + " == 1)\n"
						+ "\t\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: " + data_name + ": TRUE\\n\", getCurrentTime()" + vide + ");\n"
						+ "\telse\n"
						+ "\t\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: " + data_name + ": ERROR\\n\", getCurrentTime()" + vide + ");\n";
			}
		} else if ("ArrayTypeImpl".equals(type_ref.getAutosar_type())) {
			// Arrays loop over nb_elements with a counter named i<index>. Each element is printed
			// recursively as an "Out" value, so it is not dereferenced, and vide gains ",
			// i<index>" to fill the "[%d]". Example: a 4-element uint8 array "buf" at index 0
			// loops i0 from 0 to 3, logging "buf[%d]: %d" with getCurrentTime(), i0, value0[i0]. A
			// nested array would use i1.
			Type_definition referenced_type = modelDescription
					.findReferencedTypeDef(type_ref);
			return "\t{\n"
						+ "\t\tint i" + index + ";\n"
						+ "\t\tfor(i" + index + "=0;i" + index + "<" + type_ref.getNb_elements().get(0).getValue() + "; i" + index + "++)\n"
						+ "\t\t{\n"
						+ "\t\t" + PrintData("Out", data_name + "[%d]", vide + ", i" + index, value + "[i" + index + "]", index + 1, referenced_type )
						+ "\t\t}\n"
				+ "\t}\n"
				+ "\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"\\n\");\n";
		} else if ("StringTypeImpl".equals(type_ref.getAutosar_type())) {
			// Strings print one character per line and stop at the first '\0' or after nb_elements
			// characters, whichever comes first.
			return "\t{\n"
						+ "\t\tint i" + index + ";\n"
						+ "\t\tfor(i" + index + "=0;i" + index + "<" + type_ref.getNb_elements().get(0).getValue() + "; i" + index + "++)\n"
						+ "\t\t{\n"
						+ "\t\t\tif(" + value + "[i" + index + "] == '\\0')\n"
						+ "\t\t\t{\n"
						+ "\t\t\t\tbreak;\n"
						+ "\t\t\t}\n"
						+ "\t\t\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"%.3f: " + data_name + "[%d]"+ ": %c\\n\", getCurrentTime()" + vide + ", i" + index + ", " + value + "[i" + index + "]" + ");\n"
						+ "\t\t}\n"
				+ "\t}\n"
				+ "\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_COM_DATA, \"\\n\");\n";
		} else if ("RecordTypeImpl".equals(type_ref.getAutosar_type())) {
			// Records recurse per element name, resolving each member's type by position. "In"
			// uses "->" because the record is a pointer, and any other direction uses ".". Members
			// are printed as "Out" values at the same index, so a member array reuses the counter
			// name.
			String retour = "";
			if ("In".equals(type)) {
				for(int i= 0; i<type_ref.getRecord_element_name().size();i++){
					Type_definition referenced_type = modelDescription.findReferencedTypeDef(
							type_ref,i);
					retour += PrintData("Out", data_name + "->" + type_ref.getRecord_element_name().get(i).getValue(),
							vide,value + "->" + type_ref.getRecord_element_name().get(i).getValue(),
							(int)index,referenced_type);
				}
				return retour;
			} else {
				for(int i= 0; i<type_ref.getRecord_element_name().size();i++){
					Type_definition referenced_type = modelDescription.findReferencedTypeDef(
							type_ref,i);
					retour += PrintData("Out", data_name + "." + type_ref.getRecord_element_name().get(i).getValue(),
							vide, value + "." +type_ref.getRecord_element_name().get(i).getValue() ,
							(int)index, referenced_type);
				}
				return retour;
			}
		}
		return null;
	}
}
