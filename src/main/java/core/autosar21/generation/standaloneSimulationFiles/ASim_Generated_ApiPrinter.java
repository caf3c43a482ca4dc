/*
 * Generates simulation API source by driving the inherited template printer: each upper-case
 * method walks part of the model description, sets the shared public fields, then calls
 * printTemplate once per item it visits. The constructor takes the data definition list from the
 * model description and builds two port maps from the composition. simplePortMap links each
 * delegation connector's outer port to its inner port, and complexPortMap holds, per outer port,
 * the chains of inner ports reached through nested delegations. FOR_ALL_ATOMICS, FOR_ALL_PORTS and
 * FOR_ALL_DATA nest, each reading the current item stored by the level above. FOR_ALL_SERVER
 * prints only operations that FOR_SERVER_CALL has already recorded, so that call must come first.
 */
package core.autosar21.generation.standaloneSimulationFiles;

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
import autosar21.swcomponent.internalbehavior.rteevents.OperationInvokedEvent;
import autosar21.swcomponent.internalbehavior.rteevents.RTEEvent;
import autosar21.swcomponent.portinterface.ArgumentPrototype;
import autosar21.swcomponent.portinterface.ClientServerInterface;
import autosar21.swcomponent.portinterface.DirectionKind;
import autosar21.swcomponent.portinterface.OperationPrototype;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar21.generation.ModelDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.resources.IProject;

import util.autosar21.ASimModuleAPI;
import util.autosar21.ModelAnalysis;

@SuppressWarnings("all")
public class ASim_Generated_ApiPrinter extends TemplatePrinterWithUserCode {
  public String file_name;
  
  public IProject project;
  
  public String project_name;
  
  /**
   * Outer port of a delegation connector mapped to its inner port, gathered from every nested
   * composition; a later connector with the same outer port replaces the earlier entry.
   */
  private HashMap<PortPrototype, PortPrototype> simplePortMap = new HashMap<PortPrototype, PortPrototype>();
  
  /**
   * For each outer port, one list per matching delegation connector; each list starts with the
   * inner port and follows simplePortMap onward, so its last element is the port the writing and
   * reading macros are named after.
   */
  private HashMap<PortPrototype, List<List<PortPrototype>>> complexPortMap = new HashMap<PortPrototype, List<List<PortPrototype>>>();
  
  /**
   * Taken from the JVM's user.name property when the printer is created.
   */
  public String author = System.getProperty("user.name");
  
  public ModelDescription modelDescription;
  
  /**
   * Replaced in the constructor by the model description's list; the empty list only exists before
   * that assignment.
   */
  public List<ASimModuleAPI.Atomic_component.Port_definition.Data_definition> data_definitionList = new ArrayList<ASimModuleAPI.Atomic_component.Port_definition.Data_definition>();
  
  public String asim_api_proto;
  
  public String arguments_proto;
  
  public String return_type;
  
  public String SWC_port_data_name;
  
  public String data_name_id;
  
  public String data_type;
  
  /**
   * Either "*" for array and record types, which are passed by address, or "" for types passed by
   * value.
   */
  public String pointer;
  
  public String ProviderMethod;
  
  public String Rte_API_Method_Value;
  
  public String Method_NameUpper;
  
  public String recordValue;
  
  public int NbElementValue;
  
  public String Component_Name;
  
  public String Port_name;
  
  public String Data_name = "";
  
  /**
   * Holds the macro body for one composition port and is cleared before each port, so lines never
   * carry over between ports.
   */
  public String Referenced_Macro = "";
  
  public String Linked_Component_name = "";
  
  public String Linked_Port_name = "";
  
  public String operation_name;
  
  public ASim_Generated_ApiPrinter(final String fileName, final IProject project, final ModelDescription modelDescription, final CompositionType composition) throws IOException {
    super(fileName);
    this.file_name = fileName;
    this.project = project;
    this.project_name = project.getName();
    this.modelDescription = modelDescription;
    this.data_definitionList = modelDescription.getAllDataDefinitionList();
    // Needs the map fields already built, which holds because field initializers run before the
    // constructor body.
    this.portMapping(composition);
  }
  
  public String getFile_name() {
    return this.file_name;
  }
  
  public void setFile_name(final String file_name) {
    this.file_name = file_name;
  }
  
  /**
   * Get the current date and time
   */
  public Date date() {
    return new Date();
  }
  
  /**
   * Prints once per input definition of every data definition, giving each one its own upper-cased
   * method name.
   */
  public void FOR_ALL_INPUTDEF() {
    for (final ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd : this.data_definitionList) {
      for (final ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Input_definition id : dd.getInput_definition()) {
        this.SWC_port_data_name = id.getParent().getSWC_port_data_name();
        this.Method_NameUpper = id.getMethod_name().toUpperCase();
        // Type lookup goes through the parent data definition, since the input definition carries
        // no type of its own.
        ASimModuleAPI.Type_definition type_definition = this.modelDescription.findReferencedTypeDef(id.getParent());
        // For an array the second lookup resolves the element type. For example, an array
        // definition whose referenced type is named T yields data_type T and pointer "*".
        if ("ArrayTypeImpl".equals(type_definition.getAutosar_type())) {
          this.data_type = this.modelDescription.findReferencedTypeDef(type_definition).getType_name();
          this.pointer = "*";
        } else {
          if ("RecordTypeImpl".equals(type_definition.getAutosar_type())) {
            this.data_type = type_definition.getType_name();
            this.pointer = "*";
          } else {
            this.data_type = type_definition.getType_name();
            this.pointer = "";
          }
        }
        this.data_name_id = id.getData_name_id();
        this.printTemplate();
      }
    }
  }
  
  /**
   * Prints once per provider method, so a data definition with two provider methods yields two
   * sections that differ only in ProviderMethod.
   */
  public void FOR_ALL_DATA_WRITING() {
    for (final ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd : this.data_definitionList) {
      for (final StringValue string : dd.getProvider_method()) {
        // Data definitions without a type reference are skipped, as the type lookup below needs
        // one.
        if (dd.getType_ref().isEmpty()) {
          continue;
        }
        this.SWC_port_data_name = dd.getSWC_port_data_name();
        this.ProviderMethod = string.getValue();
        ASimModuleAPI.Type_definition type_definition = this.modelDescription.findReferencedTypeDef(dd);
        if ("ArrayTypeImpl".equals(type_definition.getAutosar_type())) {
          this.data_type = this.modelDescription.findReferencedTypeDef(type_definition).getType_name();
        } else {
          this.data_type = type_definition.getType_name();
        }
        this.printTemplate();
      }
    }
  }
  
  /**
   * Prints once per typed data definition and keeps the element type for arrays; pointer is not
   * touched here.
   */
  public void FOR_ALL_DATA_READING() {
    for (final ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd : this.data_definitionList) {
      if (dd.getType_ref().isEmpty()) {
        continue;
      }
      this.SWC_port_data_name = dd.getSWC_port_data_name();
      ASimModuleAPI.Type_definition type_definition = this.modelDescription.findReferencedTypeDef(dd);
      if ("ArrayTypeImpl".equals(type_definition.getAutosar_type())) {
        this.data_type = this.modelDescription.findReferencedTypeDef(type_definition).getType_name();
      } else {
        this.data_type = type_definition.getType_name();
      }
      this.printTemplate();
    }
  }
  
  /**
   * Unlike its siblings this prints for every data definition, typed or not.
   */
  public void RETURN_CODE() {
    for (final ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd : this.data_definitionList) {
      this.SWC_port_data_name = dd.getSWC_port_data_name();
      this.Rte_API_Method_Value = dd.getRte_api_method();
      this.printTemplate();
    }
  }
  
  /**
   * Uses the same array, record and scalar rules as FOR_ALL_INPUTDEF, but once per typed data
   * definition instead of once per input definition.
   */
  public void CHECKING() {
    for (final ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd : this.data_definitionList) {
      if (dd.getType_ref().isEmpty()) {
        continue;
      }
      this.SWC_port_data_name = dd.getSWC_port_data_name();
      ASimModuleAPI.Type_definition type_definition = this.modelDescription.findReferencedTypeDef(dd);
      if ("ArrayTypeImpl".equals(type_definition.getAutosar_type())) {
        this.data_type = this.modelDescription.findReferencedTypeDef(type_definition).getType_name();
        this.pointer = "*";
      } else {
        if ("RecordTypeImpl".equals(type_definition.getAutosar_type())) {
          this.data_type = type_definition.getType_name();
          this.pointer = "*";
        } else {
          this.data_type = type_definition.getType_name();
          this.pointer = "";
        }
      }
      this.printTemplate();
    }
  }
  
  /**
   * Filled by FOR_SERVER_CALL and read by FOR_ALL_SERVER; an operation may be added more than
   * once, which is harmless since only membership is tested.
   */
  private List<OperationPrototype> implementedOperations = new ArrayList<OperationPrototype>();
  
  /**
   * Only atomic components whose reference is a ComponentPrototype of atomic type are scanned, and
   * only their OperationInvokedEvents produce output.
   */
  public void FOR_SERVER_CALL() {
    for (final ASimModuleAPI.Atomic_component atomicCpt : this.modelDescription.getMyVFB_Simu().getAtomic_component()) {
      final Identifiable component = atomicCpt.getAtomic_component_ref();
      if (component instanceof ComponentPrototype) {
        final ComponentType type = ((ComponentPrototype)component).getType();
        if (type instanceof AtomicSoftwareComponentType) {
          final InternalBehavior ib = ModelAnalysis.eINSTANCE.findInternalBehaviorAssociatedToComponent(this.project, type);
          for (final RTEEvent ev : ib.getEvents()) {
            if (ev instanceof OperationInvokedEvent) {
              final OperationInvokedEvent oie = (OperationInvokedEvent) ev;
              final PPortPrototype pPortPrototype = oie.getOperation().getPPortPrototype();
              final OperationPrototype operationPrototype = oie.getOperation().getOperationPrototype();
              // An operation with no possible errors returns void; any listed error switches the
              // prototype to Std_ReturnType.
              if (operationPrototype.getPossibleErrors().isEmpty()) {
                this.return_type = "void";
              } else {
                this.return_type = "Std_ReturnType";
              }
              // The prototype name joins component type, provided port and operation, e.g. type C,
              // port P, operation Op gives ASim_Call_C_P_Op.
              StringBuilder _builder = new StringBuilder();
              _builder.append("ASim_Call_");
              _builder.append(type.getShortName());
              _builder.append("_");
              _builder.append(pPortPrototype.getShortName());
              _builder.append("_");
              _builder.append(operationPrototype.getShortName());
              this.asim_api_proto = _builder.toString();
              this.arguments_proto = this.getApiArguments(operationPrototype);
              this.implementedOperations.add(operationPrototype);
              this.printTemplate();
            }
          }
        }
      }
    }
  }
  
  /**
   * Builds a comma-separated C parameter list. For example, IN x of type A followed by OUT y of
   * type B gives "A x, B* y", and an operation with no arguments gives "void".
   */
  private String getApiArguments(final OperationPrototype operationPrototype) {
    boolean first = true;
    String arguments = "";
    for (final ArgumentPrototype argumentPrototype : operationPrototype.getArguments()) {
      final String argumentName = argumentPrototype.getShortName();
      final String argumentType = argumentPrototype.getType().getShortName();
      // The separator goes before every argument but the first, so the list never starts or ends
      // with a comma.
      if (first) {
        first = false;
      } else {
        arguments = arguments + ", ";
      }
      if (DirectionKind.IN.equals(argumentPrototype.getDirection())) {
        arguments = arguments + argumentType + " " + argumentName + "";
      } else {
        // INOUT and OUT scalars gain "*" so the callee can write through them; array types get no
        // "*".
        if (DirectionKind.INOUT.equals(argumentPrototype.getDirection())) {
          if (argumentPrototype.getType() instanceof ArrayType) {
            arguments = arguments + argumentType + " " + argumentName + "";
          } else {
            arguments = arguments + argumentType + "* " + argumentName + "";
          }
        } else {
          if (DirectionKind.OUT.equals(argumentPrototype.getDirection())) {
            if (argumentPrototype.getType() instanceof ArrayType) {
              arguments = arguments + argumentType + " " + argumentName + "";
            } else {
              arguments = arguments + argumentType + "* " + argumentName + "";
            }
          }
        }
      }
    }
    if (arguments.isEmpty()) {
      arguments = "void";
    }
    return arguments;
  }
  
  /**
   * Simple mapping must run first, since the complex pass reads simplePortMap to follow chains.
   */
  public void portMapping(final CompositionType compositionType) {
    this.simplePortMapping(compositionType);
    this.complexPortMapping(compositionType);
  }
  
  public void simplePortMapping(final CompositionType compositionType) {
    // Nested compositions are handled before this level's connectors, so all depths end up in the
    // one map.
    for (final ComponentPrototype cp : compositionType.getComponents()) {
      if (cp.getType() instanceof CompositionType) {
        this.simplePortMapping((CompositionType) cp.getType());
      }
    }
    for (final ConnectorPrototype cp_1 : compositionType.getConnectors()) {
      if (cp_1 instanceof DelegationConnectorPrototype) {
        final DelegationConnectorPrototype dcp = (DelegationConnectorPrototype) cp_1;
        this.simplePortMap.put(dcp.getOuterPort(), dcp.getInnerPort().getPortPrototype());
      }
    }
  }
  
  /**
   * Appends the port mapped from port, then follows that port if it is itself a key, walking the
   * chain to its end. For example, with A→B and B→C, linkPort(A, list) appends B then C.
   */
  public void linkPort(final PortPrototype port, final List<PortPrototype> list) {
    list.add(this.simplePortMap.get(port));
    for (final PortPrototype pp : this.simplePortMap.keySet()) {
      if (pp.equals(this.simplePortMap.get(port))) {
        this.linkPort(pp, list);
      }
    }
  }
  
  /**
   * First pass: connectors of the top composition give each mapped outer port a list of chains,
   * possibly empty.
   */
  public void complexPortMapping(final CompositionType compositionType) {
    for (final PortPrototype pp : this.simplePortMap.keySet()) {
      final List<List<PortPrototype>> theBigList = new ArrayList<List<PortPrototype>>();
      for (final ConnectorPrototype cp : compositionType.getConnectors()) {
        if (cp instanceof DelegationConnectorPrototype) {
          final DelegationConnectorPrototype dcp = (DelegationConnectorPrototype) cp;
          if (pp.equals(dcp.getOuterPort())) {
            final List<PortPrototype> theList = new ArrayList<PortPrototype>();
            final PortPrototype inner = dcp.getInnerPort().getPortPrototype();
            theList.add(inner);
            // The inner port already starts the list, so linkPort is only used when that port
            // delegates further.
            if (this.simplePortMap.containsKey(inner)) {
              this.linkPort(inner, theList);
            }
            theBigList.add(theList);
          }
        }
      }
      this.complexPortMap.put(pp, theBigList);
    }
    // The compositions at every depth are scanned here. Their chains replace the top-level entry
    // for the same port.
    final List<ComponentPrototype> components = new ArrayList<ComponentPrototype>(compositionType.getComponents());
    // An index loop is used because nested composition components are appended while iterating; an
    // enhanced for loop would throw ConcurrentModificationException, and the growing list is what
    // reaches every depth.
    for (int i = 0; i < components.size(); i++) {
      final ComponentPrototype cmp = components.get(i);
      ComponentType _type = cmp.getType();
      if (_type instanceof CompositionType) {
        components.addAll(((CompositionType) _type).getComponents());
        // Within one composition, all matching connectors for a port collect into one list; an
        // entry is written only when a match exists, so ports with no connector here keep their
        // earlier entry.
        for (final PortPrototype pp_1 : this.simplePortMap.keySet()) {
          final List<List<PortPrototype>> theBigList_1 = new ArrayList<List<PortPrototype>>();
          for (final ConnectorPrototype cp_1 : ((CompositionType) cmp.getType()).getConnectors()) {
            if (cp_1 instanceof DelegationConnectorPrototype) {
              final DelegationConnectorPrototype dcp_1 = (DelegationConnectorPrototype) cp_1;
              if (pp_1.equals(dcp_1.getOuterPort())) {
                final List<PortPrototype> theList_1 = new ArrayList<PortPrototype>();
                final PortPrototype inner_1 = dcp_1.getInnerPort().getPortPrototype();
                theList_1.add(inner_1);
                if (this.simplePortMap.containsKey(inner_1)) {
                  this.linkPort(inner_1, theList_1);
                }
                theBigList_1.add(theList_1);
                this.complexPortMap.put(pp_1, theBigList_1);
              }
            }
          }
        }
      }
    }
  }
  
  /**
   * Builds one macro per required port in complexPortMap, with one write line per chain.
   */
  public void FOR_ALL_COMPOSITION_WRITING() {
    for (final PortPrototype port : this.complexPortMap.keySet()) {
      if (!(port instanceof RPortPrototype)) {
        continue;
      }
      this.Referenced_Macro = "";
      // Component_Name and Port_name describe the outer port; the linked names below describe each
      // chain's final port.
      this.Component_Name = port.getComponentType().getShortName();
      this.Port_name = port.getShortName();
      for (final List<PortPrototype> portList : this.complexPortMap.get(port)) {
        // The chain's last port is cast to RPortPrototype, relying on delegation keeping the
        // required kind through the chain.
        final RPortPrototype atomic_port = (RPortPrototype) portList.get(portList.size() - 1);
        this.Linked_Component_name = atomic_port.getComponentType().getShortName();
        this.Linked_Port_name = atomic_port.getShortName();
        // If the port has several com specs, the last receiver or client one sets Data_name; if
        // none match, the previous value stays.
        for (final RPortComSpec rpcs : atomic_port.getRequiredComSpecs()) {
          if (rpcs instanceof ReceiverComSpec) {
            final ReceiverComSpec rcs = (ReceiverComSpec) rpcs;
            this.Data_name = rcs.getDataElement().getDataElementPrototype().getShortName();
          } else {
            if (rpcs instanceof ClientComSpec) {
              final ClientComSpec ccs = (ClientComSpec) rpcs;
              this.Data_name = ccs.getOperation().getOperationPrototype().getShortName();
            }
          }
        }
        StringBuilder _builder = new StringBuilder();
        _builder.append("\tASim_Write_");
        _builder.append(this.Linked_Component_name);
        _builder.append("_");
        _builder.append(this.Linked_Port_name);
        _builder.append("_");
        _builder.append(this.Data_name);
        // The trailing backslash continues a C macro definition onto the next line, e.g.
        // "\tASim_Write_C_P_D(value); \" for component C, port P, data D.
        _builder.append("(value); \\");
        _builder.append("\n");
        this.Referenced_Macro = this.Referenced_Macro + _builder;
      }
      this.printTemplate();
    }
  }
  
  /**
   * Mirror of FOR_ALL_COMPOSITION_WRITING for provided ports, taking Data_name from sender or
   * server com specs and emitting ASim_Read_ lines.
   */
  public void FOR_ALL_COMPOSITION_READING_CHECKING() {
    for (final PortPrototype port : this.complexPortMap.keySet()) {
      if (!(port instanceof PPortPrototype)) {
        continue;
      }
      this.Referenced_Macro = "";
      this.Component_Name = port.getComponentType().getShortName();
      this.Port_name = port.getShortName();
      for (final List<PortPrototype> portList : this.complexPortMap.get(port)) {
        final PPortPrototype atomic_port = (PPortPrototype) portList.get(portList.size() - 1);
        this.Linked_Component_name = atomic_port.getComponentType().getShortName();
        this.Linked_Port_name = atomic_port.getShortName();
        for (final PPortComSpec ppcs : atomic_port.getProvidedComSpecs()) {
          if (ppcs instanceof SenderComSpec) {
            final SenderComSpec scs = (SenderComSpec) ppcs;
            this.Data_name = scs.getDataElement().getDataElementPrototype().getShortName();
          } else {
            if (ppcs instanceof ServerComSpec) {
              final ServerComSpec scs_1 = (ServerComSpec) ppcs;
              this.Data_name = scs_1.getOperation().getOperationPrototype().getShortName();
            }
          }
        }
        StringBuilder _builder = new StringBuilder();
        _builder.append("\tASim_Read_");
        _builder.append(this.Linked_Component_name);
        _builder.append("_");
        _builder.append(this.Linked_Port_name);
        _builder.append("_");
        _builder.append(this.Data_name);
        _builder.append("(value); \\");
        _builder.append("\n");
        this.Referenced_Macro = this.Referenced_Macro + _builder;
      }
      this.printTemplate();
    }
  }
  
  /**
   * Current atomic component, set by FOR_ALL_ATOMICS and read by FOR_ALL_PORTS inside the printed
   * section.
   */
  protected ASimModuleAPI.Atomic_component currAtomic;
  
  public void FOR_ALL_ATOMICS() {
    for (final ASimModuleAPI.Atomic_component atomicCpt : this.modelDescription.getMyVFB_Simu().getAtomic_component()) {
      this.currAtomic = atomicCpt;
      this.Component_Name = this.currAtomic.getContainer().getShortName();
      this.printTemplate();
    }
  }
  
  /**
   * Current port definition, set by FOR_ALL_PORTS and read by FOR_ALL_DATA and FOR_ALL_SERVER.
   */
  protected ASimModuleAPI.Atomic_component.Port_definition currPort_def;
  
  public void FOR_ALL_PORTS() {
    for (final ASimModuleAPI.Atomic_component.Port_definition pd : this.currAtomic.getPort_definition()) {
      this.currPort_def = pd;
      this.Port_name = this.currPort_def.getPort_ref().getShortName();
      this.printTemplate();
    }
  }
  
  /**
   * Current data definition, set by FOR_ALL_DATA and read by IF_DATA_HAS_SET and IF_DATA_HAS_GET.
   */
  protected ASimModuleAPI.Atomic_component.Port_definition.Data_definition currData_def;
  
  public void FOR_ALL_DATA() {
    for (final ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd : this.currPort_def.getData_definition()) {
      if (dd.getType_ref().isEmpty()) {
        continue;
      }
      this.currData_def = dd;
      this.Data_name = this.currData_def.getData_name();
      this.SWC_port_data_name = this.currData_def.getSWC_port_data_name();
      ASimModuleAPI.Type_definition type_definition = this.modelDescription.findReferencedTypeDef(dd);
      if ("ArrayTypeImpl".equals(type_definition.getAutosar_type())) {
        this.data_type = this.modelDescription.findReferencedTypeDef(type_definition).getType_name();
        this.pointer = "*";
      } else {
        if ("RecordTypeImpl".equals(type_definition.getAutosar_type())) {
          this.data_type = type_definition.getType_name();
          this.pointer = "*";
        } else {
          // Repeats the lookup already held in type_definition, so the scalar case gives the same
          // type name.
          this.data_type = this.modelDescription.findReferencedTypeDef(dd).getType_name();
          this.pointer = "";
        }
      }
      this.printTemplate();
    }
  }
  
  /**
   * Prints once, not once per match, when the current data has any input definition or, failing
   * that, any provider method.
   */
  public void IF_DATA_HAS_SET() {
    if (this.currData_def.getInput_definition().size() > 0) {
      this.printTemplate();
    } else {
      if (this.currData_def.getProvider_method().size() > 0) {
        this.printTemplate();
      }
    }
  }
  
  /**
   * Prints when the current data has a type reference, the same test FOR_ALL_DATA uses to skip
   * entries.
   */
  public void IF_DATA_HAS_GET() {
    if (this.currData_def.getType_ref().size() > 0) {
      this.printTemplate();
    }
  }
  
  /**
   * Only provided ports with a client-server interface qualify, and of their operations only those
   * already collected by FOR_SERVER_CALL are printed.
   */
  public void FOR_ALL_SERVER() {
    if (this.currPort_def.getPort_ref() instanceof PPortPrototype) {
      if (((PPortPrototype) this.currPort_def.getPort_ref()).getProvidedInterface() instanceof ClientServerInterface) {
        for (final OperationPrototype op : ((ClientServerInterface) ((PPortPrototype) this.currPort_def.getPort_ref()).getProvidedInterface()).getOperations()) {
          if (this.implementedOperations.contains(op)) {
            // A null error list is treated like a non-empty one and yields Std_ReturnType.
            if (op.getPossibleErrors() != null) {
              if (op.getPossibleErrors().isEmpty()) {
                this.return_type = "void";
              } else {
                this.return_type = "Std_ReturnType";
              }
            } else {
              this.return_type = "Std_ReturnType";
            }
            this.operation_name = op.getShortName();
            this.arguments_proto = this.getApiArguments(op);
            this.printTemplate();
          }
        }
      }
    }
  }
}
