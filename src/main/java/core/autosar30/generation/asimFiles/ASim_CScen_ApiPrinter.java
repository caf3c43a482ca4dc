/*
 * Generates a C scenario API file from a simulation model description by letting a template call
 * the upper-case callback methods, each of which fills the public string fields and then calls
 * printTemplate once per model item. The constructor first records delegation-connector links
 * across the composition hierarchy: simplePortMap maps each outer port to its inner port, and
 * complexPortMap maps each outer port to chains of inner ports. Later composition callbacks read
 * those chains. The callbacks share state through fields. FOR_ALL_INPUTDEF and FOR_SERVER_CALL set
 * the flags read by IF_MODE, IF_RETURN and IF_NO_RETURN. FOR_ALL_ATOMICS, FOR_ALL_PORTS and
 * FOR_ALL_DATA must nest in that order because each reads the cursor the previous one set.
 * FOR_ALL_SERVER only emits operations that an earlier FOR_SERVER_CALL recorded.
 */
package core.autosar30.generation.asimFiles;

import autosar3x.ecucdescription.StringValue;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.swcomponent.communication.ClientComSpec;
import autosar3x.swcomponent.communication.PPortComSpec;
import autosar3x.swcomponent.communication.RPortComSpec;
import autosar3x.swcomponent.communication.ReceiverComSpec;
import autosar3x.swcomponent.communication.SenderComSpec;
import autosar3x.swcomponent.communication.ServerComSpec;
import autosar3x.swcomponent.components.AtomicSoftwareComponentType;
import autosar3x.swcomponent.components.ComponentType;
import autosar3x.swcomponent.components.PPortPrototype;
import autosar3x.swcomponent.components.PortPrototype;
import autosar3x.swcomponent.components.RPortPrototype;
import autosar3x.swcomponent.composition.ComponentPrototype;
import autosar3x.swcomponent.composition.CompositionType;
import autosar3x.swcomponent.composition.ConnectorPrototype;
import autosar3x.swcomponent.composition.DelegationConnectorPrototype;
import autosar3x.swcomponent.datatype.datatypes.ArrayType;
import autosar3x.swcomponent.portinterface.ArgumentPrototype;
import autosar3x.swcomponent.portinterface.ClientServerInterface;
import autosar3x.swcomponent.portinterface.DataElementPrototype;
import autosar3x.swcomponent.portinterface.DirectionKind;
import autosar3x.swcomponent.portinterface.OperationPrototype;
import autosar3x.swcomponent.portinterface.PortInterface;
import autosar3x.swcomponent.portinterface.SenderReceiverInterface;
import autosar3x.swcomponent.swcinternalbehavior.InternalBehavior;
import autosar3x.swcomponent.swcinternalbehavior.RunnableEntity;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.OperationInvokedEvent;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.RTEEvent;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar30.generation.ModelDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.resources.IProject;

import util.autosar30.ASimModuleAPI.Atomic_component;
import util.autosar30.ASimModuleAPI.Atomic_component.Port_definition;
import util.autosar30.ASimModuleAPI.Atomic_component.Port_definition.Data_definition;
import util.autosar30.ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Input_definition;
import util.autosar30.ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Point_access_typeEnum;
import util.autosar30.ASimModuleAPI.Type_definition;
import util.autosar30.ModelAnalysis;

/**
 * The public fields are the template's variables. Each callback overwrites them for the current
 * item before calling printTemplate, and nothing resets them afterwards, so they keep the values
 * of the last item printed.
 */
public class ASim_CScen_ApiPrinter extends TemplatePrinterWithUserCode{
	public String file_name;
	private IProject project;
	public String project_name;
	private CompositionType MainComposition;
	/**
	 * Keyed by the outer port of each delegation connector, with the connector's inner port as the
	 * value. If two connectors share an outer port, the one processed last replaces the earlier
	 * value.
	 */
	private HashMap<PortPrototype, PortPrototype> simplePortMap = new HashMap<PortPrototype, PortPrototype>();
	/**
	 * Each chain starts with a connector's inner port and continues with ports reached through
	 * simplePortMap. Its last element is treated as the atomic-level port by the composition
	 * callbacks.
	 */
	private HashMap<PortPrototype, List<List<PortPrototype>>> complexPortMap = new HashMap<PortPrototype, List<List<PortPrototype>>>();

	/**
	 * Read once, when the printer is created.
	 */
	public String author = System.getProperty("user.name");
	private ModelDescription modelDescription;

	/**
	 * Replaced in the constructor by the model description's list. Every data-definition loop
	 * below iterates it.
	 */
	private List<Data_definition> data_definitionList = new ArrayList<Data_definition>();

	public String mode_group_name;
	public String arguments;
	public String return_type;
	public String arguments_proto;

	public String asim_api_proto;
	public String server_call;

	public String SWC_port_data_name;
	public String data_name_id;
	public String data_type;
	public String internal_data_type;
	public String basic_internal_data_type;
	public String pointer;
	/**
	 * The type branch in FOR_ALL_INPUTDEF sets these. pointer is "*" only for records, and address
	 * is "&" only for basic types.
	 */
	public String address;

	public String field;
	public String ProviderMethod;
	public String Rte_API_Method_Value;

	public String Method_NameUpper;

	public String recordValue;
	public int NbElementValue;

	public String Component_Name;
	public String Port_name;
	public String Data_name;

	public String Referenced_Macro;

	public String Linked_Component_name;
	public String Linked_Port_name;

	public String operation_name;

	public ASim_CScen_ApiPrinter(String fileName, IProject project, ModelDescription modelDescription, CompositionType compositionType) throws IOException {
		super(fileName);

		this.file_name = fileName;
		this.project=project;
		// The project must not be null, because its name is read here.
		this.project_name=project.getName();

		this.modelDescription = modelDescription;
		data_definitionList = modelDescription.getAllDataDefinitionList();

		// This must be assigned before portMapping, because complexPortMapping reads
		// MainComposition through the field rather than through a parameter.
		this.MainComposition = compositionType;
		portMapping(MainComposition);
	}

	public String getFile_name() {
		return file_name;
	}
	public void setFile_name(String file_name) {
		this.file_name = file_name;
	}

	/**
	 * Each call returns a new Date for the moment of the call.
	 */
	public Date date() {
		return new Date();
	}

	/**
	 * FOR_ALL_INPUTDEF rewrites this for every input it prints. IF_MODE therefore reflects only
	 * the input currently being printed.
	 */
	private boolean isMode = false;

	/**
	 * Prints once per input definition of every data definition. The referenced type's kind
	 * chooses the name fields. For example, a record type "Rec" gives data_type "Rec", internal
	 * "Rec_internal", pointer "*" and address "". A basic type "UInt8" gives address "&" and
	 * pointer "".
	 */
	public void FOR_ALL_INPUTDEF() {
		for (Data_definition dd : data_definitionList) {
			for (Input_definition id : dd.getInput_definition()) {
				SWC_port_data_name = id.getParent().getSWC_port_data_name();

				Method_NameUpper = id.getMethod_name().toUpperCase();

				// The type is looked up from the input's parent data definition, not from the
				// input itself.
				Type_definition type_definition = modelDescription.findReferencedTypeDef(id.getParent());
				String type_name = type_definition.getType_name();
				// complex types
				if ("ArrayTypeImpl".equals(type_definition.getAutosar_type())) {
					data_type = type_name;
					internal_data_type = type_name + "_internal";
					// A second lookup on the array's type definition yields its element type. For
					// example, an array "Arr10" of "UInt8" gives basic_internal_data_type
					// "UInt8_internal".
					basic_internal_data_type = modelDescription.findReferencedTypeDef(type_definition).getType_name() + "_internal";
					pointer = "";
					address = "";
				} else if ("StringTypeImpl".equals(type_definition.getAutosar_type())) {
					data_type = type_name;
					internal_data_type = type_name + "_internal";
					// Strings use "long" as their element-level internal type.
					basic_internal_data_type = "long";
					pointer = "";
					address = "";
				} else if ("RecordTypeImpl".equals(type_definition.getAutosar_type())) {
					data_type = type_name;
					internal_data_type = type_name + "_internal";
					basic_internal_data_type = type_name + "_internal";
					pointer = "*";
					address = "";
				} else { // basic type
					data_type = type_name;
					internal_data_type = type_name + "_internal";
					basic_internal_data_type = type_name + "_internal";
					pointer = "";
					address = "&";
				}
				data_name_id = id.getData_name_id();

				// This is cleared for every input so that a previous mode input does not carry
				// over to a non-mode one.
				isMode = false;
				// The access type is checked for null before its value is compared with ModeGroup.
				if (dd.getPoint_access_type() != null && Point_access_typeEnum.ModeGroup().equals(dd.getPoint_access_type().getValue())){
					// The fixed prefix is stripped when present. "Rte_ModeType_Gear" becomes
					// "Gear", and a name without the prefix is kept whole.
					mode_group_name = type_name.startsWith("Rte_ModeType_") ? type_name.substring("Rte_ModeType_".length()) : type_name;
					isMode = true;
				}
				printTemplate();
			}
		}
	}

	public void IF_MODE() {
		if (isMode) {
			printTemplate();
		}
	}

	/**
	 * Prints once per provider-method string of each data definition, so a data definition with no
	 * provider methods prints nothing. For arrays, data_type is the element type's name; otherwise
	 * it is the referenced type's own name.
	 */
	public void FOR_ALL_DATA_WRITING() {
		for (Data_definition dd : data_definitionList) {
			for(StringValue string : dd.getProvider_method()){
				SWC_port_data_name = dd.getSWC_port_data_name();
				ProviderMethod = string.getValue();
				Type_definition type_definition = modelDescription.findReferencedTypeDef(dd);
				if ("ArrayTypeImpl".equals(type_definition.getAutosar_type())) {
					data_type = modelDescription.findReferencedTypeDef(type_definition).getType_name();
				} else {
					data_type = modelDescription.findReferencedTypeDef(dd).getType_name();
				}
				printTemplate();
			}
		}
	}

	/**
	 * Prints once per data definition that has a type reference, and skips the rest. Any kind
	 * other than array or string, records included, falls into the last branch and gets pointer
	 * "*" with the internal type as its element-level type.
	 */
	public void FOR_ALL_DATA_READING() {
		for (Data_definition dd : data_definitionList) {
			if(dd.getType_ref().isEmpty()){
				continue;
			}
			SWC_port_data_name = dd.getSWC_port_data_name();
			Type_definition type_definition = modelDescription.findReferencedTypeDef(dd);
			data_type = type_definition.getType_name();
			internal_data_type = type_definition.getType_name() + "_internal";
			// complex types
			if ("ArrayTypeImpl".equals(type_definition.getAutosar_type())) {
				basic_internal_data_type = modelDescription.findReferencedTypeDef(type_definition).getType_name() + "_internal";
				pointer = "";
			} else if ("StringTypeImpl".equals(type_definition.getAutosar_type())) {
				basic_internal_data_type = "long";
				pointer = "";
			} else { // basic type
				basic_internal_data_type = internal_data_type;
				pointer = "*";
			}
			printTemplate();
		}
	}

	/**
	 * Unlike the reading and checking loops, this prints for every data definition, including
	 * those without a type reference.
	 */
	public void RETURN_CODE() {
		for (Data_definition dd : data_definitionList) {
			SWC_port_data_name = dd.getSWC_port_data_name();
			Rte_API_Method_Value = dd.getRte_api_method();
			printTemplate();
		}
	}

	/**
	 * Prints once per typed data definition. field receives C code, generated by
	 * CheckAPIGeneration, that compares pData with value according to kind and logs the result.
	 * The data_type, internal_data_type and pointer fields follow the same kind rules as
	 * FOR_ALL_INPUTDEF, except that a string's internal type here is "long".
	 */
	public void CHECKING() {
		for (Data_definition dd : data_definitionList) {
			if(dd.getType_ref().isEmpty()){
				continue;
			}
			SWC_port_data_name = dd.getSWC_port_data_name();
			Type_definition type_definition = modelDescription.findReferencedTypeDef(dd);
			if ("ArrayTypeImpl".equals(type_definition.getAutosar_type())) {
				data_type = type_definition.getType_name();
				internal_data_type = modelDescription.findReferencedTypeDef(type_definition).getType_name() + "_internal";
				pointer = "";
			} else if ("StringTypeImpl".equals(type_definition.getAutosar_type())) {
				data_type = type_definition.getType_name();
				internal_data_type = "long";
				pointer = "";
			} else if("RecordTypeImpl".equals(type_definition.getAutosar_type())) {
				data_type = type_definition.getType_name();
				internal_data_type = type_definition.getType_name() + "_internal";
				pointer = "*";
			} else  {
				data_type = type_definition.getType_name();
				internal_data_type = type_definition.getType_name() + "_internal";
				pointer = "";
			}

			String dataName = dd.getData_name();
			// port name
			String portName = dd.getParent().getPort_ref().getShortName();
			// The label path goes from the data definition to its port definition, then to the
			// atomic component, then to that component's container.
			String atomicName = dd.getParent().getParent().getContainer().getShortName();
			//check type
			if ("ArrayTypeImpl".equals(type_definition.getAutosar_type()) || "RecordTypeImpl".equals(type_definition.getAutosar_type()) || "StringTypeImpl".equals(type_definition.getAutosar_type())){
				field = CheckAPIGeneration("pData", "value", "->", "0", atomicName+"."+portName+"."+dataName, "", type_definition, "\t");
			} else {
				field = CheckAPIGeneration("*pData", "value", "->", "0", atomicName+"."+portName+"."+dataName, "", type_definition, "\t");
			}
			printTemplate();
		}
	}

	/**
	 * Only FOR_SERVER_CALL writes this. FOR_ALL_SERVER sets return_type but leaves this flag as
	 * the last FOR_SERVER_CALL iteration set it.
	 */
	private boolean isReturn = false;
	/**
	 * This is never cleared. FOR_ALL_SERVER uses it as a filter, so it emits nothing until
	 * FOR_SERVER_CALL has run.
	 */
	private List<OperationPrototype> implementedOperations = new ArrayList<OperationPrototype>();

	/**
	 * These are cursors for the nested callbacks. Calling FOR_ALL_PORTS before FOR_ALL_ATOMICS, or
	 * FOR_ALL_DATA before FOR_ALL_PORTS, dereferences a null field.
	 */
	protected Atomic_component currAtomic;
	protected Port_definition currPort_def;
	protected Data_definition currData_def;

	/**
	 * Prints once per operation-invoked event in the internal behavior of each simulated component
	 * whose reference is a prototype of an atomic software component type. Component references of
	 * any other kind are skipped.
	 */
	public void FOR_SERVER_CALL() {
		for (Atomic_component atomicCpt : modelDescription.getMyVFB_Simu().getAtomic_component()) {
			Identifiable component = atomicCpt.getAtomic_component_ref();
			if (component instanceof ComponentPrototype) {
				ComponentType type = ((ComponentPrototype) component).getType();
				if(type instanceof AtomicSoftwareComponentType){
					InternalBehavior ib = ModelAnalysis.eINSTANCE.findInternalBehaviorAssociatedToComponent(project, type);
					for(RTEEvent ev : ib.getEvents()){
						if(ev instanceof OperationInvokedEvent){
							OperationInvokedEvent oie = (OperationInvokedEvent) ev;
							PPortPrototype pPortPrototype = oie.getOperation().getPPortPrototype();
							OperationPrototype operationPrototype = oie.getOperation().getOperationPrototype();
							// The return type is "void" only when the error list exists and is
							// empty. A null list or any listed error gives "Std_ReturnType" and
							// sets isReturn.
							if(operationPrototype.getPossibleErrors() != null && operationPrototype.getPossibleErrors().isEmpty()){
								return_type = "void";
								isReturn = false;
							} else {
								return_type = "Std_ReturnType";
								isReturn = true;
							}
							RunnableEntity runnable = oie.getStartOnEvent();
							// For example, type "Ctrl", port "Srv" and operation "Compute" give
							// "ASim_Call_Ctrl_Srv_Compute".
							asim_api_proto = "ASim_Call_" + type.getShortName() + "_" + pPortPrototype.getShortName() + "_" + operationPrototype.getShortName();
							arguments_proto = getApiArguments(operationPrototype);
							arguments = getArguments(operationPrototype);
							// The template calls the runnable started by the event through its
							// symbol.
							server_call = runnable.getSymbol();
							implementedOperations.add(operationPrototype);
							printTemplate();
						}
					}
				}
			}
		}
	}

	public void IF_RETURN(){
		if(isReturn){
			printTemplate();
		}
	}

	public void IF_NO_RETURN(){
		if(!isReturn){
			printTemplate();
		}
	}

	/**
	 * Builds a C parameter list. IN arguments are passed by value, while INOUT and OUT arguments
	 * become pointers unless their type is an array, which is written by name as is. For example,
	 * IN UInt8 a and OUT UInt16 b give "UInt8 a, UInt16* b". An operation without arguments gives
	 * "void".
	 */
	private String getApiArguments(OperationPrototype operationPrototype){
		boolean first = true;
		String arguments = "";
		for(ArgumentPrototype argumentPrototype : operationPrototype.getArguments()){
			String argumentName = argumentPrototype.getShortName();
			String argumentType = argumentPrototype.getType().getShortName();

			if (first) {
				first = false;
			} else {
				arguments += ", ";
			}

			if(DirectionKind.IN.equals(argumentPrototype.getDirection())){
					arguments += argumentType+" "+argumentName;
			} else if(DirectionKind.INOUT.equals(argumentPrototype.getDirection()) || DirectionKind.OUT.equals(argumentPrototype.getDirection())){
				if(argumentPrototype.getType() instanceof ArrayType){
					arguments += argumentType+" "+argumentName;
				} else {
					arguments += argumentType+"* "+argumentName;
				}
			} 
		}
		if(arguments.isEmpty()){
			arguments = "void";
		}
		return arguments;
	}

	/**
	 * Builds the argument names for the call itself, for example "a, b". It returns an empty
	 * string when there are no arguments, where getApiArguments returns "void".
	 */
	private String getArguments(OperationPrototype operationPrototype){
		String syncCallArguments = "";
		boolean first = true;
		for(ArgumentPrototype argumentPrototype : operationPrototype.getArguments()){
			String argumentName = argumentPrototype.getShortName();
			if (first) {
				first = false;
			} else {
				syncCallArguments += ", ";
			}
			syncCallArguments += argumentName;
		}
		return syncCallArguments;
	}

	/**
	 * The simple map must be complete first, because complexPortMapping and linkPort read it.
	 */
	private void portMapping(CompositionType compositionType){
		simplePortMapping(compositionType);
		complexPortMapping();
	}

	/**
	 * Descends into sub-compositions before reading this composition's own connectors. Only
	 * delegation connectors are recorded, and all other connector kinds are skipped.
	 */
	private void simplePortMapping(CompositionType compositionType) {
		for (ComponentPrototype cp : compositionType.getComponents()) {
			if (cp.getType() instanceof CompositionType){
				simplePortMapping((CompositionType) cp.getType());
			}
		}
		for (ConnectorPrototype cp : compositionType.getConnectors()) {
			if(!(cp instanceof DelegationConnectorPrototype)){
				continue;
			}
			DelegationConnectorPrototype dcp = (DelegationConnectorPrototype) cp;
			simplePortMap.put(dcp.getOuterPort(), dcp.getInnerPort().getPortPrototype());
		}
	}

	/**
	 * Appends the port that port delegates to, then follows on from any key equal to that port.
	 * With A→B and B→C, calling linkPort(B, [B]) appends C. C is not a key, so the result is [B,
	 * C]. Callers only pass ports that are keys.
	 */
	private void linkPort(PortPrototype port, List<PortPrototype> list){
		list.add(simplePortMap.get(port));
		for(PortPrototype pp : simplePortMap.keySet()){
			if(pp.equals(simplePortMap.get(port))){
				linkPort(pp, list);
			}
		}
	}

	/**
	 * The first pass gives every mapped outer port an entry from the main composition, even an
	 * empty one. The second pass replaces that entry for ports delegated by a sub-composition at
	 * any depth.
	 */
	private void complexPortMapping() {
		for (PortPrototype pp : simplePortMap.keySet()) {
			// The list stays empty when pp is only an outer port inside a nested composition. The
			// second pass replaces that entry.
			List<List<PortPrototype>> theBigList = new ArrayList<List<PortPrototype>>();
			for (ConnectorPrototype cp : MainComposition.getConnectors()) {
				if(!(cp instanceof DelegationConnectorPrototype)){
					continue;
				}
				DelegationConnectorPrototype dcp = (DelegationConnectorPrototype) cp;
				if(pp.equals(dcp.getOuterPort())){
					List<PortPrototype> theList = new ArrayList<PortPrototype>();
					PortPrototype inner = dcp.getInnerPort().getPortPrototype();
					theList.add(inner);
					if(simplePortMap.containsKey(inner)){
						linkPort(inner, theList);
					}
					theBigList.add(theList);
				}
			}
			complexPortMap.put(pp, theBigList);
		}

		// This is a copy so that the loop can append nested components. Because the index loop
		// rereads size, appended components are visited too, which reaches compositions at every
		// depth breadth-first.
		List<ComponentPrototype> components = new ArrayList<ComponentPrototype>(MainComposition.getComponents());
		for (int i = 0; i < components.size(); i++) {
			ComponentPrototype cmp = components.get(i);
			if (!(cmp.getType() instanceof CompositionType)){
				continue;
			}
			components.addAll(((CompositionType) cmp.getType()).getComponents());
			for (PortPrototype pp : simplePortMap.keySet()) {
				// A fresh list is built per port and composition. It is stored only when a
				// connector of this composition matches, so ports not delegated here keep their
				// earlier entry.
				List<List<PortPrototype>> theBigList = new ArrayList<List<PortPrototype>>();
				for (ConnectorPrototype cp : ((CompositionType) cmp.getType()).getConnectors()) {
					if(!(cp instanceof DelegationConnectorPrototype)){
						continue;
					}
					DelegationConnectorPrototype dcp = (DelegationConnectorPrototype) cp;
					if(pp.equals(dcp.getOuterPort())){
						List<PortPrototype> theList = new ArrayList<PortPrototype>();
						PortPrototype inner = dcp.getInnerPort().getPortPrototype();
						theList.add(inner);
						if(simplePortMap.containsKey(inner)){
							linkPort(inner, theList);
						}
						theBigList.add(theList);
						// This put replaces any earlier entry for pp. Later matches in the same
						// composition append to the list object already stored.
						complexPortMap.put(pp, theBigList);
					}
				}
			}
		}
	}

	/**
	 * Prints once per data element or operation of the last port in each chain of every R-port
	 * key. If that port has no com specs, the names come from its required interface; otherwise
	 * they come from its receiver and client com specs. Emission order follows the HashMap's key
	 * order, which is not fixed.
	 */
	public void FOR_ALL_COMPOSITION_WRITING() {
		for (PortPrototype port : complexPortMap.keySet()) {
			if (port instanceof RPortPrototype) {
				Component_Name = port.getComponentType().getShortName();
				Port_name = port.getShortName();

				for(List<PortPrototype> portList : complexPortMap.get(port)){
					// The chain's last element is the port deepest along the delegation path. It
					// is cast to an R-port.
					RPortPrototype atomic_port = (RPortPrototype) portList.get(portList.size() - 1);
					Linked_Component_name = atomic_port.getComponentType().getShortName();
					Linked_Port_name =atomic_port.getShortName();

					if(atomic_port.getRequiredComSpecs().isEmpty()){
						PortInterface ri = atomic_port.getRequiredInterface();
						if(ri instanceof SenderReceiverInterface){
							for(DataElementPrototype dep : ((SenderReceiverInterface) ri).getDataElements()){
								Data_name = dep.getShortName();
								printTemplate();
							}
						} else if(ri instanceof ClientServerInterface){
							for(OperationPrototype op : ((ClientServerInterface) ri).getOperations()){
								Data_name = op.getShortName();
								printTemplate();
							}
						}
					} else {
						for(RPortComSpec rpcs : atomic_port.getRequiredComSpecs()){
							if(rpcs instanceof ReceiverComSpec){
								ReceiverComSpec rcs = (ReceiverComSpec) rpcs;
								Data_name = rcs.getDataElement().getShortName();
								printTemplate();
							} else if(rpcs instanceof ClientComSpec){
								ClientComSpec ccs = (ClientComSpec) rpcs;
								Data_name = ccs.getOperation().getShortName();
								printTemplate();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * This mirrors FOR_ALL_COMPOSITION_WRITING for P-port keys, using the provided interface or
	 * the sender and server com specs. Referenced_Macro is reset to empty for each port.
	 */
	public void FOR_ALL_COMPOSITION_READING_CHECKING() {
		for (PortPrototype port : complexPortMap.keySet()) {
			if (port instanceof PPortPrototype) {
				Referenced_Macro = "";
				Component_Name = port.getComponentType().getShortName();
				Port_name = port.getShortName();
				for(List<PortPrototype> portList : complexPortMap.get(port)){
					PPortPrototype atomic_port = (PPortPrototype) portList.get(portList.size() - 1);
					Linked_Component_name = atomic_port.getComponentType().getShortName();
					Linked_Port_name =atomic_port.getShortName();
					if(atomic_port.getProvidedComSpecs().isEmpty()){
						PortInterface ri = atomic_port.getProvidedInterface();
						if(ri instanceof SenderReceiverInterface){
							for(DataElementPrototype dep : ((SenderReceiverInterface) ri).getDataElements()){
								Data_name = dep.getShortName();
								printTemplate();
							}
						} else if(ri instanceof ClientServerInterface){
							for(OperationPrototype op : ((ClientServerInterface) ri).getOperations()){
								Data_name = op.getShortName();
								printTemplate();
							}
						}	
					} else {
						for(PPortComSpec ppcs : atomic_port.getProvidedComSpecs()){
							if(ppcs instanceof SenderComSpec){
								SenderComSpec scs = (SenderComSpec) ppcs;
								Data_name = scs.getDataElement().getShortName();
								printTemplate();
							} else if(ppcs instanceof ServerComSpec){
								ServerComSpec scs = (ServerComSpec) ppcs;
								Data_name = scs.getOperation().getShortName();
								printTemplate();
							}
						}
					}
				}
			} 
		}
	}

	/**
	 * Recursively emits C code that compares a current expression with an expected one for the
	 * operator held in kind. For an array of 3 integers with arrayIndex "0", it emits a loop over
	 * i0 and recurses with "pData[i0]", "value[i0]", label "X[%d]", vide ", i0" and arrayIndex
	 * "01", since "0"+1 concatenates. Nested loop names stay distinct. It returns null for an
	 * unrecognised type kind.
	 */
	private String CheckAPIGeneration(String pdata, String value, String arrow, String arrayIndex, String dataName, String vide, Type_definition typeRef, String indent){
		// Integers are logged with %ld.
		if ("IntegerTypeImpl".equals(typeRef.getAutosar_type())){
			return indent+"{\n"
				+indent+"\tint ok = (kind==EQ && "+pdata+"=="+value+")\n"
				+indent+"\t|| (kind==NE && "+pdata+"!="+value+")\n"
				+indent+"\t|| (kind==LE && "+pdata+"<="+value+")\n"
				+indent+"\t|| (kind==LT && "+pdata+"<"+value+")\n"
				+indent+"\t|| (kind==GE && "+pdata+">="+value+")\n"
				+indent+"\t|| (kind==GT && "+pdata+">"+value+") ? 1 : 0;\n"
				+ getCheckText(pdata, value, arrow, dataName, vide, "%ld", indent+"\t")
				+ indent+"}\n" ;
		} else if ("CharTypeImpl".equals(typeRef.getAutosar_type()) || "BooleanTypeImpl".equals(typeRef.getAutosar_type())){
			// Chars and booleans are logged with %d.
			return indent+"{\n"
				+indent+"\tint ok = (kind==EQ && "+pdata+"=="+value+")\n"
				+indent+"\t|| (kind==NE && "+pdata+"!="+value+")\n"
				+indent+"\t|| (kind==LE && "+pdata+"<="+value+")\n"
				+indent+"\t|| (kind==LT && "+pdata+"<"+value+")\n"
				+indent+"\t|| (kind==GE && "+pdata+">="+value+")\n"
				+indent+"\t|| (kind==GT && "+pdata+">"+value+") ? 1 : 0;\n"
				+ getCheckText(pdata, value, arrow, dataName, vide, "%d", indent+"\t")
				+ indent+"}\n" ;
		} else if ("RealTypeImpl".equals(typeRef.getAutosar_type())){
			// EQ holds only when the difference is at most |current·1e-7| and also at most 1e-5.
			// For example, 100 against 100.000005 differs by 5e-6, which is within both bounds of
			// 1e-5, so the values are equal. NE needs the difference to exceed both bounds.
			return indent+"{\n"
				+indent+"\tint ok = (kind==EQ && fabs("+pdata+"-"+value+")<=fabs("+pdata+"*0.0000001) && fabs("+pdata+"-"+value+")<=0.00001)\n"
				+indent+"\t|| (kind==NE && fabs("+pdata+"-"+value+")>fabs("+pdata+"*0.0000001) && fabs("+pdata+"-"+value+")>0.00001)\n"
				+indent+"\t|| (kind==LE && "+pdata+"<="+value+")\n"
				+indent+"\t|| (kind==LT && "+pdata+"<"+value+")\n"
				+indent+"\t|| (kind==GE && "+pdata+">="+value+")\n"
				+indent+"\t|| (kind==GT && "+pdata+">"+value+") ? 1 : 0;\n"
				+ getCheckText(pdata, value, arrow, dataName, vide, "%7f", indent+"\t")
				+ indent+"}\n" ;
		} else if ("ArrayTypeImpl".equals(typeRef.getAutosar_type())){
			// The loop bound is the first entry of the type's element counts. The element type
			// comes from a lookup on the array type.
			return indent+"{\n"
			+indent+"\tint i"+arrayIndex+";\n"
			+indent+"\tfor(i"+arrayIndex+"=0; i"+arrayIndex+"<"+typeRef.getNb_elements().get(0).getValue().intValue()+"; i"+arrayIndex+"++)\n"
			+indent+"\t{\n"
			+ CheckAPIGeneration(pdata+"[i"+arrayIndex+"]", value+"[i"+arrayIndex+"]", ".", arrayIndex+1, dataName+"[%d]", vide+", i"+arrayIndex, modelDescription.findReferencedTypeDef(typeRef), indent+"\t\t")
			+ indent+"\t}\n"
			+ indent+"}\n" ;
		} else if("StringTypeImpl".equals(typeRef.getAutosar_type())){
			// Strings are compared character by character. The loop stops after comparing the
			// first NUL in either operand, and each character is logged with %c.
			return indent+"{\n"
				+indent+"\tint i"+arrayIndex+";\n"
				+indent+"\tfor(i"+arrayIndex+"=0; i"+arrayIndex+"<"+typeRef.getNb_elements().get(0).getValue().intValue()+"; i"+arrayIndex+"++)\n"
				+indent+"\t{\n"
				+indent+"\t\tint ok = (kind==EQ && "+pdata+"[i"+arrayIndex+"]"+"=="+value+"[i"+arrayIndex+"]"+")\n"
				+indent+"\t\t|| (kind==NE && "+pdata+"[i"+arrayIndex+"]"+"!="+value+"[i"+arrayIndex+"]"+")\n"
				+indent+"\t\t|| (kind==LE && "+pdata+"[i"+arrayIndex+"]"+"<="+value+"[i"+arrayIndex+"]"+")\n"
				+indent+"\t\t|| (kind==LT && "+pdata+"[i"+arrayIndex+"]"+"<"+value+"[i"+arrayIndex+"]"+")\n"
				+indent+"\t\t|| (kind==GE && "+pdata+"[i"+arrayIndex+"]"+">="+value+"[i"+arrayIndex+"]"+")\n"
				+indent+"\t\t|| (kind==GT && "+pdata+"[i"+arrayIndex+"]"+">"+value+"[i"+arrayIndex+"]"+") ? 1 : 0;\n"
				+ getCheckText(pdata+"[i"+arrayIndex+"]", value+"[i"+arrayIndex+"]", arrow, dataName+"[%d]", vide+", i"+arrayIndex, "%c", indent+"\t\t")
				+indent+"\t\tif("+value+"[i"+arrayIndex+"]"+"=='\\0' || "+pdata+"[i"+arrayIndex+"] =='\\0')\n"
				+indent+"\t\t{\n"
				+indent+"\t\t\tbreak;\n"
				+indent+"\t\t}\n"
				+ indent+"\t}\n"
				+ indent+"}\n" ;
		} else if("RecordTypeImpl".equals(typeRef.getAutosar_type())){
			// A record yields one check per element, concatenated at the same indent with no
			// enclosing block. Element i's type is found by index. At top level the member access
			// is "pData->a" and the label is "Cpt.Port.Data.a", and deeper members use ".".
			String recordCheckContent = "";
			int index = 0;
			for(StringValue recordname : typeRef.getRecord_element_name()){
				recordCheckContent += CheckAPIGeneration(pdata+arrow+recordname.getValue(), value+arrow+recordname.getValue(), ".", arrayIndex, dataName+"."+recordname.getValue(), vide, modelDescription.findReferencedTypeDef(typeRef, index), indent);
				index++;
			}
			return recordCheckContent;
		}
		return null;
	}

	/**
	 * Emits the branch on ok: on success it logs an OK line, and on failure it logs an error,
	 * reports through ASim_Error_Error and sets the model's exit code. The indices in vide follow
	 * the time argument, so they fill the [%d] placeholders in the label in order. For example,
	 * "A.P.D[%d]" with ", i0" is printed as index i0.
	 */
	private String getCheckText(String pdata, String value, String arrow, String dataName, String vide, String printFormat, String indent){
		return indent+"if(ok){\n"
			+indent+"\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_CHECK_OK, \"%.3f: Check "+dataName+" - Current: "+printFormat+" %s Expected: "+printFormat+" - OK - Scenario:%s|%d\\n\", getCurrentTime()"+vide+", "+pdata+", ASim_Comparator(kind), "+value+", file, lineno);\n"
			+indent+"}else{\n"
			+indent+"\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_CHECK_ERROR, \"%.3f: Check "+dataName+" - Current: "+printFormat+" %s Expected: "+printFormat+" - ERROR - Scenario:%s|%d\\n\", getCurrentTime()"+vide+", "+pdata+", ASim_Comparator(kind), "+value+", file, lineno);\n"
			+indent+"\tASim_Error_Error(\"%.3f: Check "+dataName+" - Current: "+printFormat+" %s Expected: "+printFormat+"\\n\", getCurrentTime()"+vide+", "+pdata+", ASim_Comparator(kind), "+value+");\n"
			+indent+"\tgetModel()->exitCode = CHECK_ERROR;\n"
			+indent+"}\n";
	}
	/**
	 * Sets the atomic cursor that FOR_ALL_PORTS reads.
	 */
	public void FOR_ALL_ATOMICS(){
		for (Atomic_component atomicCpt : modelDescription.getMyVFB_Simu().getAtomic_component()) {
			currAtomic = atomicCpt;
			Component_Name = currAtomic.getContainer().getShortName();
			printTemplate();
		}	
	}

	/**
	 * Sets the port cursor that FOR_ALL_DATA, FOR_ALL_SERVER and the IF_DATA callbacks read.
	 */
	public void FOR_ALL_PORTS(){
		for (Atomic_component.Port_definition pd : currAtomic.getPort_definition()) {
			currPort_def = pd;
			Port_name = currPort_def.getPort_ref().getShortName();
			printTemplate();
		}	
	}

	public void FOR_ALL_DATA(){
		for (Data_definition dd : currPort_def.getData_definition()) {
			currData_def = dd;
			Data_name = currData_def.getData_name();
			SWC_port_data_name = currData_def.getSWC_port_data_name();	
			printTemplate();
		}	
	}

	/**
	 * Prints when the data can be set, meaning it has at least one input definition or provider
	 * method.
	 */
	public void IF_DATA_HAS_SET(){
		if(currData_def.getInput_definition().size() > 0 || currData_def.getProvider_method().size() > 0){
			printTemplate();
		}
	}

	/**
	 * Prints when the data has a type reference, which is the same condition the reading and
	 * checking loops use to decide which data to keep.
	 */
	public void IF_DATA_HAS_GET(){
		if(currData_def.getType_ref().size() > 0){
			printTemplate();
		}
	}

	/**
	 * Prints once per operation of the current port's client-server interface, but only when the
	 * port is a P-port and FOR_SERVER_CALL recorded the operation. Other operations are skipped
	 * before any field is set. The return type follows the same rule as in FOR_SERVER_CALL.
	 */
	public void FOR_ALL_SERVER(){
		Identifiable port_ref = currPort_def.getPort_ref();
		if(port_ref instanceof PPortPrototype){
			PPortPrototype pp = (PPortPrototype) port_ref;
			if(pp.getProvidedInterface() instanceof ClientServerInterface){
				ClientServerInterface csi = (ClientServerInterface) pp.getProvidedInterface();
				for(OperationPrototype op: csi.getOperations()){
					if(implementedOperations.contains(op)){
						if(op.getPossibleErrors() != null && op.getPossibleErrors().isEmpty()){
							return_type = "void";
						} else {
							return_type = "Std_ReturnType";
						}
					} else {
						continue;
					}
					operation_name = op.getShortName();
					arguments_proto = getApiArguments(op);
					printTemplate();
				}
			}
		}
	}
}
