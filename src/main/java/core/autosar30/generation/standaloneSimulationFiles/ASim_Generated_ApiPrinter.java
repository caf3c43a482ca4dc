/*
 * Serves the template nodes of the ASim generated API file: each node method sets public fields
 * such as SWC_port_data_name, data_type, pointer, arguments_proto or Referenced_Macro and calls
 * printTemplate() once per item. Data nodes walk the data definitions from the ModelDescription,
 * and array types resolve to their element type through a second findReferencedTypeDef lookup. The
 * constructor maps the delegation connectors of the root composition into port chains used by the
 * composition nodes. Nested nodes share cursor fields set by their enclosing node, and
 * FOR_SERVER_CALL must run before FOR_ALL_SERVER because it fills implementedOperations.
 */
package core.autosar30.generation.standaloneSimulationFiles;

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
import autosar3x.swcomponent.portinterface.DirectionKind;
import autosar3x.swcomponent.portinterface.OperationPrototype;
import autosar3x.swcomponent.swcinternalbehavior.InternalBehavior;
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

import util.autosar30.ASimModuleAPI;
import util.autosar30.ASimModuleAPI.Atomic_component;
import util.autosar30.ASimModuleAPI.Atomic_component.Port_definition;
import util.autosar30.ASimModuleAPI.Atomic_component.Port_definition.Data_definition;
import util.autosar30.ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Input_definition;
import util.autosar30.ASimModuleAPI.Type_definition;
import util.autosar30.ModelAnalysis;

/**
 * Printer Class to generate the ASim generated API file from template.
 *
 */
public class ASim_Generated_ApiPrinter extends TemplatePrinterWithUserCode {

	public String file_name;
	
	/* Fields for content generation */
	// Implement template nodes
	public IProject project;
	public String project_name;
	/**
	 * Maps the outer port of each delegation connector found anywhere in the composition tree to
	 * the port prototype of its inner port.
	 */
	private HashMap<PortPrototype, PortPrototype> simplePortMap;
	/**
	 * For each outer-port key of simplePortMap, the delegation chains leaving it; each chain
	 * starts at a connector's inner port and ends at the deepest port reached, which the
	 * composition nodes treat as the atomic port.
	 */
	private HashMap<PortPrototype, List<List<PortPrototype>>> complexPortMap;
	public String author;
	public ModelDescription modelDescription;

	public List<Data_definition> data_definitionList;
	
	/**
	 * Output fields rewritten by the node methods before each printTemplate() call; a field keeps
	 * its last value until some node assigns it again.
	 */
	public String asim_api_proto;
	public String arguments_proto;
	public String return_type;
	public String SWC_port_data_name;
	public String data_name_id;
	public String data_type;
	public String pointer;
	public String ProviderMethod;
	public String Rte_API_Method_Value;
	public String Method_NameUpper;
	public String recordValue;
	public int NbElementValue;
	public String Component_Name;
	public String Port_name;
	public String Data_name = "";
	public String Referenced_Macro = "";
	public String Linked_Component_name = "";
	public String Linked_Port_name = "";
	public String operation_name;

	/**
	 * Constructor of ASim_Generated_ApiPrinter.
	 * @param fileName name of the target file to generate.
	 * @param modelDescription {@link ModelDescription} 
	 * @throws IOException
	 */
	public ASim_Generated_ApiPrinter(final String fileName, final IProject project, final ModelDescription modelDescription, final CompositionType root_composition) throws IOException {
		super(fileName);
		this.simplePortMap = new HashMap<PortPrototype, PortPrototype>();
		this.complexPortMap = new HashMap<PortPrototype, List<List<PortPrototype>>>();
		// Starts empty; FOR_SERVER_CALL adds each operation it prints and FOR_ALL_SERVER prints
		// only operations found here.
		this.implementedOperations = new ArrayList<OperationPrototype>();
		this.author = System.getProperty("user.name");
		this.data_definitionList = new ArrayList<ASimModuleAPI.Atomic_component.Port_definition.Data_definition>();
		
		this.file_name = fileName;
		this.project = project;
		this.project_name = project.getName();
		this.modelDescription=modelDescription;
		// Replaces the list created above with the model's data definition list, which every data
		// node iterates.
		data_definitionList = modelDescription.getAllDataDefinitionList();
		// Both port maps are complete before any template node runs.
		portMapping(root_composition);
	}

	public String getFile_name() {
		return file_name;
	}

	public void setFile_name(String file_name) {
		this.file_name = file_name;
	}

	/* Implement template nodes */
	public Date date() {
		return new java.util.Date();
	}

	// Implement for-nodes
	public void FOR_ALL_INPUTDEF() {
		// One block per input definition of each data definition. An ArrayTypeImpl maps to its
		// element type name with pointer "*", a RecordTypeImpl keeps its own name with "*", and
		// any other type keeps its name with an empty pointer; a record type named R gives
		// data_type R and pointer *.
		for (Data_definition portdefRef : data_definitionList) {
			for (Input_definition InputdefRef : portdefRef.getInput_definition()) {
					SWC_port_data_name = InputdefRef.getParent().getSWC_port_data_name();
					Method_NameUpper = InputdefRef.getMethod_name().toUpperCase();
					// The type is looked up from the input's parent data definition.
					Type_definition type_def = modelDescription.findReferencedTypeDef(InputdefRef.getParent());
					if ("ArrayTypeImpl".equals(type_def.getAutosar_type())) {
						data_type = modelDescription.findReferencedTypeDef(type_def).getType_name();
						pointer = "*";
					} else if ("RecordTypeImpl".equals(type_def.getAutosar_type())) {
						data_type = type_def.getType_name();
						pointer = "*";
					}	else {
						data_type = type_def.getType_name();
						pointer = "";
					}
					data_name_id=InputdefRef.getData_name_id();
					printTemplate();
			}
		}
	}
	
	
	public void FOR_ALL_DATA_WRITING() {
		for (Data_definition portdefRef : data_definitionList) {
			// One block per provider method of each typed data definition; only data_type is
			// assigned here, pointer is not.
			for (StringValue ProviderMethodRef : portdefRef.getProvider_method()) {
				if (portdefRef.getType_ref().isEmpty())
				continue;
				SWC_port_data_name = portdefRef.getSWC_port_data_name();
				ProviderMethod = ProviderMethodRef.getValue();
				Type_definition type_def = modelDescription.findReferencedTypeDef(portdefRef);
				if ("ArrayTypeImpl".equals(type_def.getAutosar_type())) {
					data_type = modelDescription.findReferencedTypeDef(type_def).getType_name();
				}	else {
					data_type = type_def.getType_name();
				}
				printTemplate();
			}
		}
	}
	

	
	public void FOR_ALL_DATA_READING() {
		// One block per typed data definition, with arrays mapped to their element type.
		for (Data_definition portdefRef : data_definitionList) {
			if (portdefRef.getType_ref().isEmpty())
			continue;
			SWC_port_data_name = portdefRef.getSWC_port_data_name();
			Type_definition type_def = modelDescription.findReferencedTypeDef(portdefRef);
			if ("ArrayTypeImpl".equals(type_def.getAutosar_type())) {
				data_type = modelDescription.findReferencedTypeDef(type_def).getType_name();
			}	else {
				data_type = type_def.getType_name();
			}
			printTemplate();
		}
	}
	
	public void RETURN_CODE() {
		// No type_ref filter here: every data definition yields one block carrying its Rte API
		// method name.
		for (Data_definition portdefRef : data_definitionList) {
				SWC_port_data_name = portdefRef.getSWC_port_data_name();
				Rte_API_Method_Value = portdefRef.getRte_api_method();
				printTemplate();
		}
	}
	
	
	public void CHECKING() {
		// Same type and pointer mapping as FOR_ALL_INPUTDEF, applied to each typed data
		// definition.
		for (Data_definition portdefRef : data_definitionList) {
			if (portdefRef.getType_ref().isEmpty())
			continue;
				SWC_port_data_name = portdefRef.getSWC_port_data_name();
				Type_definition type_def = modelDescription.findReferencedTypeDef(portdefRef);
				if ("ArrayTypeImpl".equals(type_def.getAutosar_type())) {
					data_type = modelDescription.findReferencedTypeDef(type_def).getType_name();
					pointer = "*";
				}	else if ("RecordTypeImpl".equals(type_def.getAutosar_type())) {
					data_type = type_def.getType_name();
					pointer = "*";
				}	else {
					data_type = type_def.getType_name();
					pointer = "";
				}
				printTemplate();
		}
	}
	
	
	
	
	private List<OperationPrototype> implementedOperations;
	public void FOR_SERVER_CALL() {
		// Prints one block per OperationInvokedEvent in the internal behavior of each atomic
		// component that refers to a ComponentPrototype of an AtomicSoftwareComponentType.
		for (Atomic_component atomicCpt : modelDescription.getMyVFB_Simu().getAtomic_component()) {
			Identifiable component = atomicCpt.getAtomic_component_ref();
			if (component instanceof ComponentPrototype) {
				ComponentType type = ((ComponentPrototype) component).getType();
				if (type instanceof AtomicSoftwareComponentType) {
					
					// Finds the internal behavior of the swc
					InternalBehavior ib = ModelAnalysis.eINSTANCE.findInternalBehaviorAssociatedToComponent(project, type);
					for (RTEEvent ev : ib.getEvents()) {
						if (ev instanceof OperationInvokedEvent) {
							OperationInvokedEvent oie = (OperationInvokedEvent)ev;
							
							PPortPrototype pPortPrototype = oie.getOperation().getPPortPrototype();
							OperationPrototype operationPrototype = oie.getOperation().getOperationPrototype();
							// No possible errors gives void, otherwise Std_ReturnType.
							return_type = operationPrototype.getPossibleErrors().isEmpty() ? "void" : "Std_ReturnType";
							// Component type Swc, port Srv and operation Get give
							// ASim_Call_Swc_Srv_Get.
							asim_api_proto = "ASim_Call_" + type.getShortName() + "_" + pPortPrototype.getShortName() + "_" + operationPrototype.getShortName();
							arguments_proto = getApiArguments(operationPrototype); 
							implementedOperations.add(operationPrototype);
							printTemplate();
						}
					}
				}
			}
		}
	}

	/**
	 * Builds a C parameter list: IN arguments pass by value, INOUT and OUT by pointer unless the
	 * type is an ArrayType. Arguments a IN uint8, b OUT uint16 and c OUT array type Buf give
	 * "uint8 a, uint16* b, Buf c".
	 */
	private String getApiArguments(OperationPrototype operationPrototype) {
		boolean first = true;
		String arguments = "";
		for (ArgumentPrototype argumentPrototype : operationPrototype.getArguments()) {
			String argumentName = argumentPrototype.getShortName();
			String argumentType = argumentPrototype.getType().getShortName();
			if (first) {
				first = false;
			} else {
				arguments += ", ";
			}
			if (DirectionKind.IN.equals(argumentPrototype.getDirection())) {
				arguments += argumentType + " " + argumentName;
			} else if (DirectionKind.INOUT.equals(argumentPrototype.getDirection()) || DirectionKind.OUT.equals(argumentPrototype.getDirection())) {
				if (argumentPrototype.getType() instanceof ArrayType) {
					//Array already pointer
					arguments += argumentType + " " + argumentName;
				} else {
					//Every other case
					arguments += argumentType + "* " + argumentName;
				}
			}
		}
		
		// Manage empty arguments list
		if (arguments.isEmpty()) {
			// An operation without arguments yields void, as in f(void).
			arguments = "void";
		}
		return arguments;
	}
	
	/* COMPOSITION */

/**
 * Loop on all components 
 * @param rootComposition Root composition
 */
	public void portMapping(CompositionType rootComposition) {
		// complexPortMapping reads the simplePortMap that simplePortMapping fills, so this order
		// is required.
		simplePortMapping(rootComposition);
		complexPortMapping(rootComposition);
	}
	
/**
 * Get port link using depth-first search of component composition model
 * @param compositionType Composition to browse
 */
	public void simplePortMapping(CompositionType compositionType) {
		// First: manage sub-components of sub-compositions (depth first search)
		for (ComponentPrototype cp : compositionType.getComponents()) { 
			// Nested compositions are handled first, so their connectors enter simplePortMap
			// before this composition's.
			if (cp.getType() instanceof CompositionType) { 
				simplePortMapping ((CompositionType)cp.getType());
			} 
		}
		// then: map all component ports
		for (ConnectorPrototype cp : compositionType.getConnectors()) {
			if (!(cp instanceof DelegationConnectorPrototype)) {
				continue;
			}
			DelegationConnectorPrototype dcp = (DelegationConnectorPrototype) cp;
			
			// Map the outer port of the delegation connector to its inner port
			simplePortMap.put(dcp.getOuterPort(), dcp.getInnerPort().getPortPrototype());
		}
	}
	
	/**
	 * Recursive function
	 */
	public void linkPort(PortPrototype port, List<PortPrototype> list) {
		// Appends the port that port delegates to, then recurses while that port is itself an
		// outer key; with A mapped to B and B mapped to C, linkPort(A, list) appends B then C.
		// Callers pass only keys of simplePortMap.
		list.add(simplePortMap.get(port));
		for (PortPrototype pp : simplePortMap.keySet()) 
			if (pp.equals(simplePortMap.get(port))) {
				linkPort(pp, list);
			}
	}
	
	/**
	 * Build a complex port map based on simple port map (composition breakdown)
	 */
	public void complexPortMapping(CompositionType compositionType) {
		// One chain per delegation connector of the top-level composition leaving pp; a port with
		// no such connector here gets an empty list.
		for (PortPrototype pp : simplePortMap.keySet()) {
			List<List<PortPrototype>> theBigList = new ArrayList<List<PortPrototype>>();
			for (ConnectorPrototype cp : compositionType.getConnectors()) {
				if (!(cp instanceof DelegationConnectorPrototype)) {
					continue;
				}
				DelegationConnectorPrototype dcp = (DelegationConnectorPrototype) cp;
				if (pp.equals(dcp.getOuterPort())) {
					List<PortPrototype> theList = new ArrayList<PortPrototype>();
					PortPrototype inner = dcp.getInnerPort().getPortPrototype();
					theList.add(inner);
					// Extends the chain only when the inner port is delegated further down.
					if (simplePortMap.containsKey(inner)) {
						linkPort(inner, theList);
					}
					theBigList.add(theList);
				}
			}
			complexPortMap.put(pp, theBigList);
		}
		
		// then: elements of sub-compositions (recursive model browsing)
		List<ComponentPrototype> components = new ArrayList<ComponentPrototype>(compositionType.getComponents());
		for (int i = 0; i < components.size(); i++) {
			ComponentPrototype cmp = components.get(i);
			if (!(cmp.getType() instanceof CompositionType)) {
				continue;
			}
			// Children appended here are visited later in this same loop.
			components.addAll(((CompositionType) cmp.getType()).getComponents());
			for (PortPrototype pp : simplePortMap.keySet()) {
				List<List<PortPrototype>> theBigList = new ArrayList<List<PortPrototype>>();
				for (ConnectorPrototype cp : ((CompositionType) cmp.getType()).getConnectors()) {
					if (!(cp instanceof DelegationConnectorPrototype)) {
						continue;
					}
					DelegationConnectorPrototype dcp = (DelegationConnectorPrototype) cp;
					if (pp.equals(dcp.getOuterPort())) {
						List<PortPrototype> theList = new ArrayList<PortPrototype>();
						PortPrototype inner = dcp.getInnerPort().getPortPrototype();
						theList.add(inner);
						if (simplePortMap.containsKey(inner)) {
							linkPort(inner, theList);
						}
						theBigList.add(theList);
						// Replaces any entry for pp set earlier with the chains found in this
						// nested composition.
						this.complexPortMap.put(pp, theBigList);
					}
				}
			}
		}
	}

	
	/**
	 * Complex port map
	 */
	public void FOR_ALL_COMPOSITION_WRITING() {
		// One block per required port in the map; Referenced_Macro gets one line per chain, named
		// from the chain's last port and its data element or operation. Linked component Swc1,
		// port In and data Speed give a tab, ASim_Write_Swc1_In_Speed(value); and a backslash
		// before the newline, continuing a C macro.
		for (PortPrototype port : complexPortMap.keySet()) {
			if (!(port instanceof RPortPrototype)) continue;
			Referenced_Macro = "";
			Component_Name = port.getComponentType().getShortName();
			Port_name = port.getShortName();
			for (List<PortPrototype> portList : complexPortMap.get(port)) {
				// The cast expects the deepest port of a chain to be a required port.
				RPortPrototype atomic_port = (RPortPrototype)portList.get(portList.size()-1);
				Linked_Component_name = atomic_port.getComponentType().getShortName();
				Linked_Port_name = atomic_port.getShortName();
				// With several com specs, Data_name ends with the last matching one.
				for (RPortComSpec rpcs : atomic_port.getRequiredComSpecs()) {
					if (rpcs instanceof ReceiverComSpec) {
						ReceiverComSpec rcs = (ReceiverComSpec)rpcs;
						Data_name = rcs.getDataElement().getShortName();
					} else if (rpcs instanceof ClientComSpec) {
						ClientComSpec ccs = (ClientComSpec)rpcs;
						Data_name = ccs.getOperation().getShortName();
					}
				}
				Referenced_Macro += "\tASim_Write_" + Linked_Component_name + "_" + Linked_Port_name + "_" + Data_name + "(value); \\\n";
			}
			printTemplate();
		}
	}
	public void FOR_ALL_COMPOSITION_READING_CHECKING() {
		// Mirror of the writing node for provided ports, using sender or server com specs and
		// emitting ASim_Read_ lines.
		for (PortPrototype port : complexPortMap.keySet()) {
			if (!(port instanceof PPortPrototype)) continue;
			Referenced_Macro = "";
			Component_Name = port.getComponentType().getShortName();
			Port_name = port.getShortName();
			for (List<PortPrototype> portList : complexPortMap.get(port)) {
				PPortPrototype atomic_port = (PPortPrototype)portList.get(portList.size()-1);
				Linked_Component_name = atomic_port.getComponentType().getShortName();
				Linked_Port_name = atomic_port.getShortName();
				for (PPortComSpec ppcs : atomic_port.getProvidedComSpecs()) {
					if (ppcs instanceof SenderComSpec) {
						SenderComSpec scs = (SenderComSpec)ppcs;
						Data_name = scs.getDataElement().getShortName();
					} else if (ppcs instanceof ServerComSpec) {
						ServerComSpec scs = (ServerComSpec)ppcs;
						Data_name = scs.getOperation().getShortName();
					}
				}
				Referenced_Macro += "\tASim_Read_" + Linked_Component_name + "_" + Linked_Port_name + "_" + Data_name + "(value); \\\n";
			}
			printTemplate();
		}
	}
	
	protected Atomic_component currAtomic;
	protected Port_definition currPort_def;
	protected Data_definition currData_def;
	
	public void FOR_ALL_ATOMICS() {
		// Sets currAtomic for the nested FOR_ALL_PORTS node.
		for (Atomic_component atomicCpt : modelDescription.getMyVFB_Simu().getAtomic_component()) {
			currAtomic = atomicCpt;
			Component_Name = currAtomic.getContainer().getShortName();
			printTemplate();
		}
	}
	
	public void FOR_ALL_PORTS() {
		// Needs currAtomic from FOR_ALL_ATOMICS; sets currPort_def for FOR_ALL_DATA and
		// FOR_ALL_SERVER.
		for (Port_definition hierarchy : currAtomic.getPort_definition()) {
			currPort_def = hierarchy;
			Port_name = currPort_def.getPort_ref().getShortName();
			printTemplate();
		}
	}
	
	public void FOR_ALL_DATA() {
		// Sets currData_def for the IF_DATA_HAS_ nodes; untyped definitions are skipped.
		for (Data_definition dd : currPort_def.getData_definition()) {
			if (dd.getType_ref().isEmpty()) continue;
			currData_def = dd;
			Data_name = currData_def.getData_name();
			SWC_port_data_name = currData_def.getSWC_port_data_name();
			Type_definition type_def = modelDescription.findReferencedTypeDef(dd);
			if ("ArrayTypeImpl".equals(type_def.getAutosar_type())) {
				data_type = modelDescription.findReferencedTypeDef(type_def).getType_name();
				pointer = "*";
			}	 else if ("RecordTypeImpl".equals(type_def.getAutosar_type())) {
				data_type = type_def.getType_name();
				pointer = "*";
			}	
			else {
				data_type = modelDescription.findReferencedTypeDef(dd).getType_name();
				pointer = "";
			}
			printTemplate();
		}
	}
	
	public void IF_DATA_HAS_SET() {
		// Settable when there is an input definition or a provider method.
		if (currData_def.getInput_definition().size() > 0 || currData_def.getProvider_method().size() > 0) {
			printTemplate();
		}
	}
	
	public void IF_DATA_HAS_GET() {
		// Holds for every currData_def set by FOR_ALL_DATA, since it skips untyped definitions.
		if (currData_def.getType_ref().size() > 0) {
			printTemplate();
		}
	}

	public void FOR_ALL_SERVER() {
		// Only provided client-server ports yield blocks, one per operation recorded by
		// FOR_SERVER_CALL.
		Identifiable port_ref = currPort_def.getPort_ref();
		if (port_ref instanceof PPortPrototype) {
			PPortPrototype pp = (PPortPrototype) port_ref;
			if (pp.getProvidedInterface() instanceof ClientServerInterface) {
				ClientServerInterface csi = (ClientServerInterface) pp.getProvidedInterface();
				for (OperationPrototype op : csi.getOperations()) {
					if (implementedOperations.contains(op)) {
						// Unlike FOR_SERVER_CALL, a null error list selects Std_ReturnType; only a
						// present, empty list gives void.
						if (op.getPossibleErrors() != null && op.getPossibleErrors().isEmpty()) {
							return_type = "void";
						} else {
							return_type = "Std_ReturnType";
						}
						this.operation_name = op.getShortName();
						arguments_proto = getApiArguments(op);
						printTemplate();
					}
				}
			}
			
		}
	}
	
}
