/*
 * Builds the text of a simulation scenario API by driving a template printer. Each upper-case
 * public method is a template macro: it walks part of the model description, loads the public
 * fields with names, C types, pointer marks or generated C code, and calls printTemplate() once
 * per item. The constructor reads the data definitions and, before any macro can run, turns the
 * delegation connectors of the main composition and its nested compositions into port chains for
 * the composition macros. Several macros read state that others leave behind, so template nesting
 * and order matter; CHECKING also builds C comparison and logging code recursively per data type.
 */
package core.autosar21.generation.asimFiles;

import autosar21.ecucdescription.StringValue;
import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.communication.ClientComSpec;
import autosar21.swcomponent.communication.PPortComSpec;
import autosar21.swcomponent.communication.RPortComSpec;
import autosar21.swcomponent.communication.ReceiverComSpec;
import autosar21.swcomponent.communication.SenderComSpec;
import autosar21.swcomponent.communication.ServerComSpec;
import autosar21.swcomponent.components.AtomicSoftwareComponentType;
import autosar21.swcomponent.components.ComponentType;
import autosar21.swcomponent.components.PPortPrototype;
import autosar21.swcomponent.components.PortPrototype;
import autosar21.swcomponent.components.RPortPrototype;
import autosar21.swcomponent.composition.ComponentPrototype;
import autosar21.swcomponent.composition.CompositionType;
import autosar21.swcomponent.composition.ConnectorPrototype;
import autosar21.swcomponent.composition.DelegationConnectorPrototype;
import autosar21.swcomponent.datatype.datatypes.ArrayType;
import autosar21.swcomponent.internalbehavior.InternalBehavior;
import autosar21.swcomponent.internalbehavior.RunnableEntity;
import autosar21.swcomponent.internalbehavior.rteevents.OperationInvokedEvent;
import autosar21.swcomponent.internalbehavior.rteevents.RTEEvent;
import autosar21.swcomponent.portinterface.ArgumentPrototype;
import autosar21.swcomponent.portinterface.ClientServerInterface;
import autosar21.swcomponent.portinterface.DataElementPrototype;
import autosar21.swcomponent.portinterface.DirectionKind;
import autosar21.swcomponent.portinterface.OperationPrototype;
import autosar21.swcomponent.portinterface.PortInterface;
import autosar21.swcomponent.portinterface.SenderReceiverInterface;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar21.generation.ModelDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.resources.IProject;

import util.autosar21.ASimModuleAPI;
import util.autosar21.ASimModuleAPI.Atomic_component.Port_definition.Data_definition;
import util.autosar21.ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Input_definition;
import util.autosar21.ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Point_access_typeEnum;
import util.autosar21.ASimModuleAPI.Type_definition;
import util.autosar21.ModelAnalysis;

public class ASim_CScen_ApiPrinter extends TemplatePrinterWithUserCode{
	//String to store related file_path, project_name
	public String file_name;
    /**
     * Workspace project that FOR_SERVER_CALL hands to ModelAnalysis to find a component's internal
     * behavior.
     */
    private IProject project;
	public String project_name;
	private CompositionType MainComposition;
	/**
	 * Filled by simplePortMapping. When two delegation connectors share an outer port, the later
	 * put overwrites the earlier one, so only one inner port is kept here.
	 */
	private HashMap<PortPrototype, PortPrototype> simplePortMap =  new HashMap<PortPrototype, PortPrototype>(); //OuterPort, InnerPort
	/**
	 * Its keys are exactly the keys of simplePortMap. Each inner list is one chain whose last port
	 * is the innermost delegation target, which the composition macros treat as the atomic port.
	 */
	private HashMap<PortPrototype, List<List<PortPrototype>>> complexPortMap = new HashMap<PortPrototype, List<List<PortPrototype>>>(); //MasterPort, List<pp1, pp2, mid1, rp1> where pp1 and pp2 comes from pp, mid1 is an intermediary port and finaly in rp1 a real writting is done
	/**
	 * Java's user.name system property, read once when the printer is created.
	 */
	public String author = System.getProperty("user.name");
	private ModelDescription modelDescription;
	/**
	 * The constructor replaces this with the model description's full list of data definitions.
	 */
	private List<Data_definition> data_definitionList = new ArrayList<Data_definition>();
	
	//Related values local to each context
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
	
	
	
	//Constructor to initiate file_name and project_name
	public ASim_CScen_ApiPrinter(String theFile_name, IProject theProject, ModelDescription modelDescription, CompositionType compositionType) throws IOException{
		super(theFile_name);
		file_name = theFile_name;
		project = theProject;
		project_name = theProject.getName();
		this.modelDescription = modelDescription;
		data_definitionList = modelDescription.getAllDataDefinitionList();
		MainComposition=compositionType;
		// Must run here, before any macro, because the composition macros only read the two maps
		// and never build them.
		portMapping(MainComposition);
	}
	
	public String getFile_name(){
		return file_name;
	}
	
	public void setFile_name(String file_name){
		this.file_name = file_name;
	}
	
	// ---------------------------
	// Macros visibles in template
	// ---------------------------
	
	public Date date(){
		return new Date();
	}
	
	/**
	 * Set for each input by FOR_ALL_INPUTDEF and read by IF_MODE.
	 */
	private boolean isMode=false;
	  /**
	   * Prints once per input definition, not once per data definition, so a data definition
	   * without inputs prints nothing. The type fields come from the type referenced by the
	   * input's parent data definition, and each type kind sets its own internal names and pointer
	   * or address marks.
	   */
	  public void FOR_ALL_INPUTDEF(){
		  for(Data_definition dd:data_definitionList){
			  //Loop on all input
			  for(Input_definition id:dd.getInput_definition()){
				SWC_port_data_name = id.getParent().getSWC_port_data_name();
				Method_NameUpper = id.getMethod_name().toUpperCase();
				Type_definition type_definition=modelDescription.findReferencedTypeDef(id.getParent());
				String type_name = type_definition.getType_name();
				// For arrays, the basic internal type is the element type's internal name. For
				// example, an array type Buf of uint8 gives Buf_internal and uint8_internal, with
				// neither a pointer nor an address mark.
				if("ArrayTypeImpl".equals(type_definition.getAutosar_type())){
					data_type = type_name;
					internal_data_type = type_name+"_internal";
					basic_internal_data_type=modelDescription.findReferencedTypeDef(type_definition).getType_name()+"_internal";
					pointer="";
					address="";
				}else if("StringTypeImpl".equals(type_definition.getAutosar_type())){
					data_type = type_name;
					internal_data_type = type_name+"_internal";
					basic_internal_data_type="long";
					pointer="";
					address="";					
				}else if("RecordTypeImpl".equals(type_definition.getAutosar_type())){
					data_type = type_name;
					basic_internal_data_type = internal_data_type =  type_name+"_internal";
					pointer="*";
					address="";
				}else{
					data_type = type_name;
					basic_internal_data_type = internal_data_type =  type_name+"_internal";
					pointer="";
					address="&";
				}
				//terminaison management
				data_name_id = id.getData_name_id();
				 // Reset for every input, so a mode flag from an earlier data definition cannot
				 // reach IF_MODE for a later one.
				 isMode=false;
				 if(dd.getPoint_access_type()!=null && Point_access_typeEnum.ModeGroup().equals(dd.getPoint_access_type().getValue())){
					   // Only names with the Rte_ModeType_ prefix are shortened, e.g.
					   // Rte_ModeType_Wiper gives Wiper. Any other type name is used whole.
					   mode_group_name=type_name.startsWith("Rte_ModeType_")?type_name.substring("Rte_ModeType_".length()):type_name;
					   isMode=true;
				   }			
				printTemplate();
			}			 
		}
	   } 
	  /**
	   * Reads the flag left by the current FOR_ALL_INPUTDEF iteration, so it only has meaning when
	   * nested inside that macro.
	   */
	  public void IF_MODE(){
		if(isMode){
			printTemplate();
		}
	  }
	  
	  
	  /**
	   * Prints once per provider method string, so a data definition with no provider method
	   * prints nothing. data_type becomes the element type name for arrays and the type's own name
	   * otherwise.
	   */
	  public void FOR_ALL_DATA_WRITING(){
		  for(Data_definition dd:data_definitionList){
			for(StringValue string:dd.getProvider_method()){
			SWC_port_data_name = dd.getSWC_port_data_name();
			ProviderMethod = string.getValue();
			//Type extraction
			Type_definition type_definition=modelDescription.findReferencedTypeDef(dd);
			//Type extraction
			if("ArrayTypeImpl".equals(type_definition.getAutosar_type())){
				data_type=modelDescription.findReferencedTypeDef(type_definition).getType_name();	
			}else{
				// This is the same lookup that produced type_definition, so the result is that
				// type's own name.
				data_type=modelDescription.findReferencedTypeDef(dd).getType_name();
			}
			printTemplate();
			}
		  }
	  }
	  
	  
	  public void FOR_ALL_DATA_READING(){
		  for(Data_definition dd:data_definitionList){
		  // Data definitions without a type reference are skipped. IF_DATA_HAS_GET uses the same
		  // test.
		  if(dd.getType_ref().isEmpty())
				continue;
		  SWC_port_data_name = dd.getSWC_port_data_name();
			//Type extraction
			Type_definition type_definition = modelDescription.findReferencedTypeDef(dd);
			data_type=type_definition.getType_name();
			internal_data_type=type_definition.getType_name()+"_internal";
			// Arrays and strings get no pointer mark. Every other type, scalar or record, gets
			// '*'.
			if("ArrayTypeImpl".equals(type_definition.getAutosar_type())){
				basic_internal_data_type=modelDescription.findReferencedTypeDef(type_definition).getType_name()+"_internal";
				pointer="";
			}else if("StringTypeImpl".equals(type_definition.getAutosar_type())){
				basic_internal_data_type="long";
				pointer="";
			}else{
				basic_internal_data_type=internal_data_type;
				pointer="*";
			}
			printTemplate();
		  }
	  }
	  
	  
	  /**
	   * Unlike the reading and checking macros, this one skips no data definition.
	   */
	  public void RETURN_CODE(){
		  for(Data_definition dd:data_definitionList){
			  SWC_port_data_name = dd.getSWC_port_data_name();
			  Rte_API_Method_Value = dd.getRte_api_method();
			  printTemplate();
		  }
	  }
	  
	  
	  /**
	   * For each typed data definition, sets the type fields and puts the generated C check code
	   * into field. The check path is Component.Port.Data, taken from the owning atomic's
	   * container, the port reference and the data name.
	   */
	  public void CHECKING(){
		  for(Data_definition dd:data_definitionList){
			  if(dd.getType_ref().isEmpty())
				continue;
			  SWC_port_data_name = dd.getSWC_port_data_name();
			  Type_definition type_definition = modelDescription.findReferencedTypeDef(dd);
			  //Complex data type management
			  if("ArrayTypeImpl".equals(type_definition.getAutosar_type())){
			  	data_type = type_definition.getType_name();
				internal_data_type = modelDescription.findReferencedTypeDef(type_definition).getType_name()+"_internal";
				pointer = "";
			  }else if("StringTypeImpl".equals(type_definition.getAutosar_type())){
				data_type = type_definition.getType_name();
				internal_data_type="long";
				pointer = "";
			  }else if("RecordTypeImpl".equals(type_definition.getAutosar_type())){
				data_type = type_definition.getType_name();
				internal_data_type = type_definition.getType_name()+"_internal";
				pointer = "*";
			  }else{
				data_type = type_definition.getType_name();
				internal_data_type = type_definition.getType_name()+"_internal";
				pointer = "";
			  }
			  
			  String data_name = dd.getData_name();
			  String port_name = dd.getParent().getPort_ref().getShortName();
			  String component_name = dd.getParent().getParent().getContainer().getShortName();
			  
			  // Arrays, records and strings are checked through the pointer pData, and scalars
			  // through *pData. For example, an integer Speed on port Out of component Ecu gives
			  // CheckAPIGeneration("*pData", "value", "->", "0", "Ecu.Out.Speed", "", type, "\t").
			  if("ArrayTypeImpl".equals(type_definition.getAutosar_type())
					  ||"RecordTypeImpl".equals(type_definition.getAutosar_type())
					  ||"StringTypeImpl".equals(type_definition.getAutosar_type())){
				  field = CheckAPIGeneration("pData", "value", "->", "0", component_name+"."+port_name+"."+data_name, "", type_definition,"\t");
			  }else
				  field = CheckAPIGeneration("*pData", "value", "->", "0", component_name+"."+port_name+"."+data_name, "", type_definition,"\t");
				printTemplate();
		  }
	  }

	  /**
	   * Set by FOR_SERVER_CALL for the operation being printed; IF_RETURN and IF_NO_RETURN read
	   * it.
	   */
	  private boolean isReturn=false;
	  /**
	   * Grows on every FOR_SERVER_CALL run. FOR_ALL_SERVER only prints operations listed here, so
	   * it prints nothing unless FOR_SERVER_CALL has already run.
	   */
	  private List<OperationPrototype> implementedOperations=new ArrayList<OperationPrototype>(); //Operations started by an OperationInvokedEvent
	  
	  /**
	   * Prints once for each OperationInvokedEvent in the internal behavior of each atomic
	   * component. Each print carries the API name, the prototype and call argument lists, the
	   * runnable symbol and the return type, and the operation is recorded for FOR_ALL_SERVER.
	   */
	  public void FOR_SERVER_CALL(){
		  for(ASimModuleAPI.Atomic_component atomicCpt : modelDescription.getMyVFB_Simu().getAtomic_component()){
			  //Get component and internal behavior
			  Identifiable component=atomicCpt.getAtomic_component_ref();
			  // Skips entries whose reference is not a component prototype, or whose type is not
			  // an atomic software component type.
			  if(component instanceof ComponentPrototype){
				  ComponentType type = ((ComponentPrototype) component).getType();
				  if(type instanceof AtomicSoftwareComponentType){
					  InternalBehavior ib=ModelAnalysis.eINSTANCE.findInternalBehaviorAssociatedToComponent(project, type);
					  for(RTEEvent ev:ib.getEvents()){
						  //Check if OperationInvokedEvent
						  if(ev instanceof OperationInvokedEvent){
							  OperationInvokedEvent oie=(OperationInvokedEvent)ev;
							  PPortPrototype pPortPrototype = oie.getOperation().getPPortPrototype();
							  OperationPrototype operationPrototype = oie.getOperation().getOperationPrototype();
							  //find return type
							  if(operationPrototype.getPossibleErrors()!=null && operationPrototype.getPossibleErrors().isEmpty()){
								  return_type="void";
								  isReturn=false;
							  }else{
								  return_type="Std_ReturnType";
								  isReturn=true;
							  }
							  
							  //find arguments
							  RunnableEntity runnable = oie.getStartOnEvent();
							  // For example, type Wiper, port Ctl and operation Set give
							  // ASim_Call_Wiper_Ctl_Set.
							  asim_api_proto="ASim_Call_"+type.getShortName()+"_"+pPortPrototype.getShortName()+"_"+operationPrototype.getShortName();
							  arguments_proto=getApiArguments(operationPrototype); 
							  arguments=getArguments(operationPrototype); 
							  // server_call holds the symbol of the runnable that this event
							  // starts.
							  server_call=runnable.getSymbol();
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
		 * Builds the C parameter list in argument order. For example, IN uint8 a and OUT uint16 b
		 * give "uint8 a, uint16* b".
		 */
		private String getApiArguments(OperationPrototype operationPrototype){
			boolean first = true;
			String arguments ="";
			for(ArgumentPrototype argumentPrototype:operationPrototype.getArguments()){
				
				String argumentName = argumentPrototype.getShortName();
				String argumentType = argumentPrototype.getType().getShortName();
				if(first)
					first=false;
				else
					arguments+=", ";
				if(DirectionKind.IN.equals(argumentPrototype.getDirection())){
					arguments+=argumentType+" "+argumentName;
				}else if(DirectionKind.INOUT.equals(argumentPrototype.getDirection())||DirectionKind.OUT.equals(argumentPrototype.getDirection())){
					
					// Out and in-out arrays keep the plain type, because a C array parameter is
					// already passed as a pointer. Other out and in-out types get '*'.
					if(argumentPrototype.getType() instanceof ArrayType){
						arguments+=argumentType+" "+argumentName;
					}else{
						arguments+=argumentType+"* "+argumentName;
					}
				}
			}
			// An operation without arguments gets the C prototype form void.
			if(arguments.isEmpty()){
				arguments="void";
			}
			return arguments;
		}
		
		/**
		 * Builds the comma separated list of argument names of the operation.
		 */
		private String getArguments(OperationPrototype operationPrototype){
			// Only the names, in argument order. With no arguments the result is an empty string,
			// where getApiArguments gives void.
			String syncCallArguments="";
			boolean first = true;
			for(ArgumentPrototype argumentPrototype:operationPrototype.getArguments()){
				String argumentName = argumentPrototype.getShortName();
				if(first)
					first=false;
				else
					syncCallArguments+=", ";
				syncCallArguments+=argumentName;
			}
			return syncCallArguments;
		}
	
		/**
		 * The simple map must be complete first, because complexPortMapping reads its keys and
		 * follows its entries.
		 */
		private void portMapping(CompositionType compositionType){
			simplePortMapping(compositionType);
			complexPortMapping();
		}
		
		/**
		 * Recurses into nested compositions before reading this level's connectors, so delegations
		 * of every depth end up in the one map.
		 */
		private void simplePortMapping(CompositionType compositionType){
			for(ComponentPrototype cp:compositionType.getComponents())
				if (cp.getType() instanceof CompositionType)
					simplePortMapping((CompositionType)cp.getType());	

			for (ConnectorPrototype cp:compositionType.getConnectors()){
				if (cp instanceof DelegationConnectorPrototype){
					DelegationConnectorPrototype dcp=(DelegationConnectorPrototype) cp;
					simplePortMap.put(dcp.getOuterPort(), dcp.getInnerPort().getPortPrototype());					
				}
			}
		}
		/**
		 * Follows delegations from port inward, adding each target to list. For example, with P→Q
		 * and Q→R in the map, linkPort(P) adds Q, finds Q among the keys, recurses, adds R and
		 * stops because R is no key.
		 */
		private void linkPort(PortPrototype port, List<PortPrototype> list){
			list.add(simplePortMap.get(port));
			for (PortPrototype pp:simplePortMap.keySet()){
				if(pp.equals(simplePortMap.get(port))){
					linkPort(pp,list);
				}
			}
		}
		
		/**
		 * First pass: one chain per delegation connector of MainComposition whose outer port is
		 * pp; every mapped port gets an entry, possibly an empty list. The second pass looks into
		 * the compositions inside MainComposition, at any depth, and, on a match, replaces that
		 * entry with a fresh list.
		 */
		private void complexPortMapping(){
			// Example: if the main composition delegates outer port P to Q, and a nested
			// composition delegates Q to atomic port R, then P gets the single chain [Q, R].
			for (PortPrototype pp:simplePortMap.keySet()){
				//List<List<PortPrototype>> theBigList contains pp1 = List<PortPrototype> and pp2 = List<PortPrototype>
				List<List<PortPrototype>> theBigList=new ArrayList<List<PortPrototype>>();
				for (ConnectorPrototype cp:MainComposition.getConnectors()){
					if (cp instanceof DelegationConnectorPrototype){
						DelegationConnectorPrototype dcp=(DelegationConnectorPrototype) cp;
						if(pp.equals(dcp.getOuterPort())){
							//List<PortPrototype> theList<pp1,pp2,....> contains 1 list of connected chain
							List<PortPrototype> theList=new ArrayList<PortPrototype>();
							PortPrototype inner=dcp.getInnerPort().getPortPrototype();
							theList.add(inner);
							if(simplePortMap.containsKey(inner))
								linkPort(inner,theList);
							theBigList.add(theList);
						}
					}
				}
				complexPortMap.put(pp, theBigList);
			}
			// Copied so that adding nested components leaves the model's list untouched. The index
			// loop re-reads size(), so components appended inside the loop are visited too, giving
			// a breadth-first walk to any depth.
			List<ComponentPrototype> components=new ArrayList<ComponentPrototype>(MainComposition.getComponents());
			for(int i=0;i<components.size();i++){
				ComponentPrototype cmp=components.get(i);
				if (!(cmp.getType() instanceof CompositionType))
					continue;
				components.addAll(((CompositionType)cmp.getType()).getComponents());
				for (PortPrototype pp:simplePortMap.keySet()){
					List<List<PortPrototype>> theBigList=new ArrayList<List<PortPrototype>>();
					for (ConnectorPrototype cp:((CompositionType)cmp.getType()).getConnectors()){
						if (cp instanceof DelegationConnectorPrototype){
							DelegationConnectorPrototype dcp=(DelegationConnectorPrototype) cp;
							if(pp.equals(dcp.getOuterPort())){
								//List<PortPrototype> theList<pp1,pp2,....> contains 1 list of connected chain
								List<PortPrototype> theList=new ArrayList<PortPrototype>();
								PortPrototype inner=dcp.getInnerPort().getPortPrototype();
								theList.add(inner);
								if(simplePortMap.containsKey(inner))
									linkPort(inner,theList);
								theBigList.add(theList);
								// Written only on a match. An entry from the first pass stays
								// unless this composition delegates the same port; a match
								// replaces it with the chains of this composition alone, e.g. Q
								// above becomes [[R]].
								complexPortMap.put(pp, theBigList);
							}
						}
					}
					
				}
				
			}

		}
		
	  /**
	   * For each R port key, prints once per element or operation of the atomic port at the end of
	   * each chain. Component_Name and Port_name name the outer port, and the Linked fields name
	   * the atomic port.
	   */
	  public void FOR_ALL_COMPOSITION_WRITING(){
		  // HashMap key order is unspecified, so the order of ports in the output may vary between
		  // runs.
		  for(PortPrototype port:complexPortMap.keySet()){
			  if(port instanceof RPortPrototype){
				  Component_Name = port.getComponentType().getShortName();
				  Port_name = port.getShortName();
				  //List<PortPrototype> is a connected chain of port
				  for(List<PortPrototype> portList:complexPortMap.get(port)){
						// The last port of each chain is the innermost delegation target; each
						// chain holds at least its first inner port.
						RPortPrototype atomic_port=(RPortPrototype)portList.get(portList.size()-1);
						Linked_Component_name = atomic_port.getComponentType().getShortName();
						Linked_Port_name = atomic_port.getShortName();
						// Without ComSpecs, every data element or operation of the required
						// interface is printed. With ComSpecs, only the receiver and client
						// ComSpecs are printed, each under the name it refers to.
						if(atomic_port.getRequiredComSpecs().isEmpty()){
							PortInterface ri=(atomic_port).getRequiredInterface();
							if(ri instanceof SenderReceiverInterface){
								for(DataElementPrototype dep:((SenderReceiverInterface) ri).getDataElements()){
									Data_name = dep.getShortName();
									printTemplate();		
								}
							}else if(ri instanceof ClientServerInterface){
								for(OperationPrototype op:((ClientServerInterface) ri).getOperations()){
									Data_name = op.getShortName();
									printTemplate();		
								}
							}
						}else{
							for(RPortComSpec rpcs:atomic_port.getRequiredComSpecs()){				
									if(rpcs instanceof ReceiverComSpec){
										ReceiverComSpec rcs=(ReceiverComSpec)rpcs;
										Data_name = rcs.getDataElement().getDataElementPrototype().getShortName();
										printTemplate();
									}else if(rpcs instanceof ClientComSpec){
										ClientComSpec ccs=(ClientComSpec)rpcs;
										Data_name = ccs.getOperation().getOperationPrototype().getShortName();
										printTemplate();
									}
							}
						}
				  }
			  }
		  }
	  }	  
	  
	  /**
	   * Mirrors FOR_ALL_COMPOSITION_WRITING for P port keys, using provided ComSpecs and
	   * interfaces. Referenced_Macro is reset to empty for each port.
	   */
	  public void FOR_ALL_COMPOSITION_READING_CHECKING(){
		  for(PortPrototype port:complexPortMap.keySet()){
			  if(port instanceof PPortPrototype){
				  Referenced_Macro="";
				  Component_Name = port.getComponentType().getShortName();
				  Port_name = port.getShortName();
				  //List<PortPrototype> is a connected chain of port
				  for(List<PortPrototype> portList:complexPortMap.get(port)){
					  PPortPrototype atomic_port=(PPortPrototype) portList.get(portList.size()-1);
					  Linked_Component_name = atomic_port.getComponentType().getShortName();
					  Linked_Port_name = atomic_port.getShortName();
					  if(atomic_port.getProvidedComSpecs().isEmpty()){
						  PortInterface ri=(atomic_port).getProvidedInterface();
						  if(ri instanceof SenderReceiverInterface){
							  for(DataElementPrototype dep:((SenderReceiverInterface) ri).getDataElements()){
								  Data_name = dep.getShortName();
								  printTemplate();		
							  }
						  }else if(ri instanceof ClientServerInterface){
							  for(OperationPrototype op:((ClientServerInterface) ri).getOperations()){
								  Data_name = op.getShortName();
								  printTemplate();		
							  }
						  }
					  }else{
						  for(PPortComSpec ppcs:atomic_port.getProvidedComSpecs()){
								
								if(ppcs instanceof SenderComSpec){
									SenderComSpec scs=(SenderComSpec)ppcs;
									Data_name = scs.getDataElement().getDataElementPrototype().getShortName();
									printTemplate();
								}else if(ppcs instanceof ServerComSpec){
									ServerComSpec scs=(ServerComSpec)ppcs;
									Data_name = scs.getOperation().getOperationPrototype().getShortName();
									printTemplate();
								}
						  }
					  }
				  }
			  }
		  }
	  }	 
	  	//-------------------------------------------
		//APIs SERVICES FOR CHECKING MANAGEMENT
		private String CheckAPIGeneration(String pdata, String value, String arrow, String arrayIndex,String dataName, String vide, Type_definition typeRef, String indent){
			//Basic data management
			if("IntegerTypeImpl".equals(typeRef.getAutosar_type()))
			{
				// Integers are printed with %ld, and chars and booleans below with %d.
				return indent+"{\n"+
				indent+"\tint ok = (kind==EQ && "+pdata+"=="+value+")\n"+
				indent+"\t|| (kind==NE && "+pdata+"!="+value+")\n"+
				indent+"\t|| (kind==LE && "+pdata+"<="+value+")\n"+
				indent+"\t|| (kind==LT && "+pdata+"<"+value+")\n"+
				indent+"\t|| (kind==GE && "+pdata+">="+value+")\n"+
				indent+"\t|| (kind==GT && "+pdata+">"+value+") ? 1 : 0;\n"+
				getCheckText(pdata, value, arrow, dataName, vide, "%ld",indent+"\t")+
				indent+"}\n";
			}
			else if("CharTypeImpl".equals(typeRef.getAutosar_type())||"BooleanTypeImpl".equals(typeRef.getAutosar_type()))
			{
				return indent+"{\n"+
				indent+"\tint ok = (kind==EQ && "+pdata+"=="+value+")\n"+
				indent+"\t|| (kind==NE && "+pdata+"!="+value+")\n"+
				indent+"\t|| (kind==LE && "+pdata+"<="+value+")\n"+
				indent+"\t|| (kind==LT && "+pdata+"<"+value+")\n"+
				indent+"\t|| (kind==GE && "+pdata+">="+value+")\n"+
				indent+"\t|| (kind==GT && "+pdata+">"+value+") ? 1 : 0;\n"+
				getCheckText(pdata, value, arrow, dataName, vide, "%d",indent+"\t")+
				indent+"}\n";
			}
			else if("RealTypeImpl".equals(typeRef.getAutosar_type()))
			{
				// EQ needs the difference within both 1e-7 times |pdata| and 1e-5. For example,
				// 100.0 against 100.000005 differs by 5e-6, which passes both bounds of 1e-5. A
				// difference that passes one bound but not the other fits neither EQ nor NE.
				return indent+"{\n"+
				indent+"\tint ok = (kind==EQ && fabs("+pdata+"-"+value+")<=fabs("+pdata+"*0.0000001) && fabs("+pdata+"-"+value+")<=0.00001)\n"+
				indent+"\t|| (kind==NE && fabs("+pdata+"-"+value+")>fabs("+pdata+"*0.0000001) && fabs("+pdata+"-"+value+")>0.00001)\n"+
				indent+"\t|| (kind==LE && "+pdata+"<="+value+")\n"+
				indent+"\t|| (kind==LT && "+pdata+"<"+value+")\n"+
				indent+"\t|| (kind==GE && "+pdata+">="+value+")\n"+
				indent+"\t|| (kind==GT && "+pdata+">"+value+") ? 1 : 0;\n"+
				getCheckText(pdata, value, arrow, dataName, vide, "%7f",indent+"\t")+
				indent+"}\n";
			}
			//Complex data management
			else if("ArrayTypeImpl".equals(typeRef.getAutosar_type()))
			{
				// Loops up to the first element count and recurses on the element type with '.'
				// access. arrayIndex is a String, so arrayIndex+1 appends the digit: the loop
				// variables nest as i0, i01, i011. Each level also appends [%d] to dataName and ",
				// i0" to vide.
				return indent+"{\n"+
				indent+"\tint i"+arrayIndex+";\n"+
				indent+"\tfor(i"+arrayIndex+"=0; i"+arrayIndex+"<"+typeRef.getNb_elements().get(0).getValue().intValue()+"; i"+arrayIndex+"++)\n"+
				indent+"\t{\n"+
				CheckAPIGeneration(pdata+"[i"+arrayIndex+"]", value+"[i"+arrayIndex+"]", ".", arrayIndex+1, dataName+"[%d]", vide+", i"+arrayIndex, modelDescription.findReferencedTypeDef(typeRef),indent+"\t\t")+
				indent+"\t}\n"+
				indent+"}\n";
			}
			else if("StringTypeImpl".equals(typeRef.getAutosar_type()))
			{
				// The comparison stops after comparing the first NUL in either string; each character
				// is logged with %c.
				return indent+"{\n"+
				indent+"\tint i"+arrayIndex+";\n"+
				indent+"\tfor(i"+arrayIndex+"=0; i"+arrayIndex+"<"+typeRef.getNb_elements().get(0).getValue().intValue()+"; i"+arrayIndex+"++)\n"+
				indent+"\t{\n"+
				indent+"\t\tint ok = (kind==EQ && "+pdata+"[i"+arrayIndex+"]"+"=="+value+"[i"+arrayIndex+"]"+")\n"+
				indent+"\t\t|| (kind==NE && "+pdata+"[i"+arrayIndex+"]"+"!="+value+"[i"+arrayIndex+"]"+")\n"+
				indent+"\t\t|| (kind==LE && "+pdata+"[i"+arrayIndex+"]"+"<="+value+"[i"+arrayIndex+"]"+")\n"+
				indent+"\t\t|| (kind==LT && "+pdata+"[i"+arrayIndex+"]"+"<"+value+"[i"+arrayIndex+"]"+")\n"+
				indent+"\t\t|| (kind==GE && "+pdata+"[i"+arrayIndex+"]"+">="+value+"[i"+arrayIndex+"]"+")\n"+
				indent+"\t\t|| (kind==GT && "+pdata+"[i"+arrayIndex+"]"+">"+value+"[i"+arrayIndex+"]"+") ? 1 : 0;\n"+
				getCheckText(pdata+"[i"+arrayIndex+"]", value+"[i"+arrayIndex+"]", arrow, dataName+"[%d]", vide+", i"+arrayIndex, "%c",indent+"\t\t")+
				indent+"\t\tif("+value+"[i"+arrayIndex+"]"+"=='\\0' || "+pdata+"[i"+arrayIndex+"] =='\\0')\n"+
				indent+"\t\t{\n"+
				indent+"\t\t\tbreak;\n"+
				indent+"\t\t}\n"+
				indent+"\t}\n"+
				indent+"}\n";
			}
			else if("RecordTypeImpl".equals(typeRef.getAutosar_type())){
				// Gives no enclosing braces; each field's check is appended in the order of the
				// record element names. The field types come from findReferencedTypeDef with the
				// same index, so both lists must stay in step.
				String recordCheckContent="";
				int index=0;
				for(StringValue recordname:typeRef.getRecord_element_name())
				{
					recordCheckContent += CheckAPIGeneration(pdata+arrow+recordname.getValue(), value+arrow+recordname.getValue(), ".", arrayIndex, dataName+"."+recordname.getValue(), vide, modelDescription.findReferencedTypeDef(typeRef,index),indent);
					index++;
				}			
				return recordCheckContent;
			}
			// Any other type name gives null.
			return null;
		}
				
		/**
		 * Builds the C code that logs an OK line when ok holds. Otherwise it logs an error line,
		 * reports it through ASim_Error_Error and sets the model's exit code to CHECK_ERROR. The
		 * format arguments follow in order: the time, the index values in vide, the current value,
		 * the comparator, the expected value, then file and lineno.
		 */
		private String getCheckText(String pdata, String value, String arrow, String dataName, String vide, String printFormat, String indent)
		{
			return indent+"if(ok){\n"+
			indent+"\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_CHECK_OK, \"%.3f: Check "+dataName+" - Current: "+printFormat+" %s Expected: "+printFormat+" - OK - Scenario:%s|%d\\n\", getCurrentTime()"+vide+", "+pdata+", ASim_Comparator(kind), "+value+", file, lineno);\n"+
			indent+"}else{\n"+
			indent+"\tprintLogUsingLevelDesc(getDefaultLog(), ASIM_CHECK_ERROR, \"%.3f: Check "+dataName+" - Current: "+printFormat+" %s Expected: "+printFormat+" - ERROR - Scenario:%s|%d\\n\", getCurrentTime()"+vide+", "+pdata+", ASim_Comparator(kind), "+value+", file, lineno);\n"+
			indent+"\tASim_Error_Error(\"%.3f: Check "+dataName+" - Current: "+printFormat+" %s Expected: "+printFormat+"\\n\", getCurrentTime()"+vide+", "+pdata+", ASim_Comparator(kind), "+value+");\n"+
			indent+"\tgetModel()->exitCode = CHECK_ERROR;\n"+
			indent+"}\n";
	}
 
	/**
	 * Set by FOR_ALL_ATOMICS and read by FOR_ALL_PORTS, so FOR_ALL_PORTS must be nested inside it.
	 */
	protected ASimModuleAPI.Atomic_component currAtomic;

	public void FOR_ALL_ATOMICS() {
	  for(ASimModuleAPI.Atomic_component atomicCpt:modelDescription.getMyVFB_Simu().getAtomic_component()) {
		currAtomic = atomicCpt;
		Component_Name = currAtomic.getContainer().getShortName();
		printTemplate();
	  }
	}

	/**
	 * Set by FOR_ALL_PORTS and read by FOR_ALL_DATA and FOR_ALL_SERVER.
	 */
	protected ASimModuleAPI.Atomic_component.Port_definition currPort_def;

	public void FOR_ALL_PORTS() {
	  for(ASimModuleAPI.Atomic_component.Port_definition pd:currAtomic.getPort_definition()) {
		currPort_def = pd;
		Port_name = currPort_def.getPort_ref().getShortName();
		printTemplate();
	  }
	}

	/**
	 * Set by FOR_ALL_DATA and read by the IF_DATA_HAS_SET and IF_DATA_HAS_GET conditions.
	 */
	protected ASimModuleAPI.Atomic_component.Port_definition.Data_definition currData_def;

	public void FOR_ALL_DATA() {
	  for(Data_definition dd:currPort_def.getData_definition()) {
		currData_def = dd;
		Data_name = currData_def.getData_name(); 
		SWC_port_data_name = currData_def.getSWC_port_data_name();
		printTemplate();
	  }
	}

	/**
	 * Prints when the data can be set either through an input definition or through a provider
	 * method, the two sources that FOR_ALL_INPUTDEF and FOR_ALL_DATA_WRITING walk.
	 */
	public void IF_DATA_HAS_SET() {
	  if(currData_def.getInput_definition().size()>0||currData_def.getProvider_method().size()>0) printTemplate();
	}

	/**
	 * Same type-reference test that FOR_ALL_DATA_READING and CHECKING use to skip data.
	 */
	public void IF_DATA_HAS_GET() {
	  if( currData_def.getType_ref().size( ) >0) printTemplate();
	}

	/**
	 * Prints only for a current port that is a P port with a client-server interface. Inside that
	 * interface, only operations collected by FOR_SERVER_CALL are printed, and return_type follows
	 * the same possible-errors rule.
	 */
	public void FOR_ALL_SERVER() {
	  Identifiable port_ref = currPort_def.getPort_ref();
	  if(port_ref instanceof PPortPrototype) {
	    PPortPrototype pp = (PPortPrototype)port_ref;
	    if(pp.getProvidedInterface() instanceof ClientServerInterface) {
	      ClientServerInterface csi = (ClientServerInterface)pp.getProvidedInterface();
	      for(OperationPrototype op:csi.getOperations()) {
		if(implementedOperations.contains(op)) {
		  if(op.getPossibleErrors()!=null && op.getPossibleErrors().isEmpty())
		    return_type="void";
		  else return_type="Std_ReturnType";
		  operation_name = op.getShortName();
		  arguments_proto=getApiArguments(op);
		  printTemplate();
		}
	      }
	      return;
	    }
	  }
	}


}
