/*
 * Stand-in for part of the RTE generator 2.1 (rtegen21): the RTE of one atomic software component
 * type. Rte_<Component>.h declares its runnables and its RTE API as the AUTOSAR RTE does (each API
 * under its component-level name Rte_<Kind>_<Component>_<...>, with the macro the runnables call,
 * Rte_<Kind>_<...>); the definitions (for Rte.c) keep each datum in a buffer of the component:
 * the port data (read, receive, implicit read and write, write, send), the inter-runnable
 * variables, the calibration parameters and the modes. Exclusive areas only return. The
 * parameters follow the C the plug-in writes for the runnables: data read back by
 * address (array types as arrays), sent and implicitly written records by address, the rest by
 * value; array types by pointer when the array access kind is not "directAccess"; operation
 * arguments IN by value, the others by address. The implicit reads, inter-runnable variables and
 * calibration parameters return their value (arrays and strings: its address). The data types
 * used go to the shared TypeHeader; the problems of the model that prevent the RTE are listed.
 * The port data APIs call the VFB trace hooks of the given trace functions (those the Rte
 * configuration lists): Rte_<Kind>Hook_<Component>_<...>_Start on entry, ..._Return on exit,
 * given the API's parameter (an implicit read: the address of the value it returns; arrays and
 * strings, returned by address: that address), and the server calls too (given the call's
 * arguments), a synchronous one calling between them the server function that the ASim module
 * gives it. An API returning Std_ReturnType returns the code a scenario sets,
 * ASim_ReturnCode_<API>, for the APIs the ASim module lists.
 */
package com.geensys.ab.rtegen21.generator;

import autosar21.swcomponent.components.AtomicSoftwareComponentType;
import autosar21.swcomponent.components.PPortPrototype;
import autosar21.swcomponent.components.PortPrototype;
import autosar21.swcomponent.components.RPortPrototype;
import autosar21.swcomponent.datatype.datatypes.ArrayType;
import autosar21.swcomponent.datatype.datatypes.Datatype;
import autosar21.swcomponent.datatype.datatypes.RecordType;
import autosar21.swcomponent.internalbehavior.InternalBehavior;
import autosar21.swcomponent.internalbehavior.RunnableEntity;
import autosar21.swcomponent.internalbehavior.dataelements.DataReadAccess;
import autosar21.swcomponent.internalbehavior.dataelements.DataReceivePoint;
import autosar21.swcomponent.internalbehavior.dataelements.DataSendPoint;
import autosar21.swcomponent.internalbehavior.dataelements.DataWriteAccess;
import autosar21.swcomponent.internalbehavior.exclusivearea.RunnableEntityCanEnterExclusiveArea;
import autosar21.swcomponent.internalbehavior.interrunnablecommunication.CommunicationApproachType;
import autosar21.swcomponent.internalbehavior.interrunnablecommunication.InterRunnableVariable;
import autosar21.swcomponent.internalbehavior.rteevents.OperationInvokedEvent;
import autosar21.swcomponent.internalbehavior.rteevents.RTEEvent;
import autosar21.swcomponent.internalbehavior.servercall.AsynchronousServerCallPoint;
import autosar21.swcomponent.internalbehavior.servercall.ServerCallPoint;
import autosar21.swcomponent.internalbehavior.servercall.instanceref.ServerCallPointOperation;
import autosar21.swcomponent.measurementandcalibration.characteristic.CalprmElementPrototype;
import autosar21.swcomponent.measurementandcalibration.characteristic.CalprmInterface;
import autosar21.swcomponent.portinterface.ArgumentPrototype;
import autosar21.swcomponent.portinterface.DataElementPrototype;
import autosar21.swcomponent.portinterface.DirectionKind;
import autosar21.swcomponent.portinterface.ModeDeclarationGroupPrototype;
import autosar21.swcomponent.portinterface.OperationPrototype;
import autosar21.swcomponent.portinterface.PortInterface;
import autosar21.swcomponent.portinterface.SenderReceiverInterface;

import com.geensys.ab.rtegen21.util.SystemUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;

import org.eclipse.emf.ecore.util.EcoreUtil;

class ComponentHeader {

	private final AtomicSoftwareComponentType type;
	private final String name;
	private final TypeHeader types;
	private final boolean arraysByPointer = !"directAccess".equals(SystemUtil.eINSTANCE.getArrayAccessKind());
	private final Set<String> runnables = new LinkedHashSet<>();
	/** Declarations and definitions by function name, each function once. */
	private final Map<String, String> apis = new LinkedHashMap<>();
	private final Map<String, String> definitions = new LinkedHashMap<>();
	private final Map<String, String> buffers = new LinkedHashMap<>();
	private final List<String> problems = new ArrayList<>();
	private final Set<String> traceFunctions;
	/** From the ASim module: the APIs with a return code, and the server function of each call. */
	private final Set<String> returnCodes;
	private final Map<String, String> servers;
	/** The declarations of the trace hooks, servers and return codes used, by name. */
	private final Map<String, String> hooks = new LinkedHashMap<>();

	ComponentHeader(AtomicSoftwareComponentType type, TypeHeader types, Set<String> traceFunctions, Set<String> returnCodes,
			Map<String, String> servers) {
		this.type = type;
		this.name = type.getShortName();
		this.types = types;
		this.traceFunctions = traceFunctions;
		this.returnCodes = returnCodes;
		this.servers = servers;
		InternalBehavior behavior = behavior();
		if (behavior == null) {
			problems.add("Component type " + name + " has no internal behavior");
			return;
		}
		for (RunnableEntity runnable : behavior.getRunnables()) {
			addRunnable(runnable, behavior);
		}
		for (PortPrototype port : type.getPorts()) {
			addPortApis(port);
		}
	}

	String componentName() {
		return name;
	}

	List<String> problems() {
		return problems;
	}

	String text() {
		String guard = "RTE_" + name.toUpperCase() + "_H";
		return "/* Rte_" + name + ".h: RTE API of the software component type " + name + " */\n#ifndef " + guard
				+ "\n#define " + guard + "\n\n#include \"Rte_Type.h\"\n\n/* Runnable entities */\n" + String.join("", runnables)
				+ "\n/* RTE API */\n" + String.join("", apis.values()) + "\n#endif\n";
	}

	/** The buffers and the functions of the component's RTE API, for Rte.c. */
	String definitions() {
		return "\n/* Component type " + name + " */\n" + String.join("", buffers.values()) + String.join("", hooks.values())
				+ String.join("", definitions.values());
	}

	/** The internal behavior of the component type, among the models loaded with it. */
	private InternalBehavior behavior() {
		Iterator<?> all = type.eResource() != null && type.eResource().getResourceSet() != null
				? type.eResource().getResourceSet().getAllContents() : EcoreUtil.getRootContainer(type).eAllContents();
		while (all.hasNext()) {
			Object object = all.next();
			if (object instanceof InternalBehavior && ((InternalBehavior) object).getComponent() == type) {
				return (InternalBehavior) object;
			}
		}
		return null;
	}

	private void addRunnable(RunnableEntity runnable, InternalBehavior behavior) {
		String symbol = runnable.getSymbol() != null ? runnable.getSymbol() : runnable.getShortName();
		String signature = "extern void " + symbol + "(void);\n";
		for (RTEEvent event : behavior.getEvents()) {
			if (event instanceof OperationInvokedEvent && event.getStartOnEvent() == runnable) {
				OperationPrototype operation = ((OperationInvokedEvent) event).getOperation().getOperationPrototype();
				signature = "extern " + (operation.getPossibleErrors().isEmpty() ? "void " : "Std_ReturnType ") + symbol
						+ "(" + arguments(operation, null) + ");\n";
			}
		}
		runnables.add(signature);
		String r = runnable.getShortName();
		String where = name + "." + r + ".";
		for (DataReceivePoint point : runnable.getDataReceivePoints()) {
			DataElementPrototype element = point.getDataElement().getDataElementPrototype();
			String datum = datum(point.getDataElement().getRPortPrototype(), element, where + point.getShortName());
			if (datum != null) {
				String buffer = buffer(datum, element.getType());
				String kind = queued(element) ? "Receive" : "Read";
				String parameter = out(element.getType(), "data");
				api("Std_ReturnType", kind, datum, parameter, traced(kind, datum, parameter, "data",
						"\tmemcpy(data, &" + buffer + ", sizeof(" + buffer + "));\n") + returned(kind, datum));
			}
		}
		for (DataSendPoint point : runnable.getDataSendPoints()) {
			DataElementPrototype element = point.getDataElement().getDataElementPrototype();
			String datum = datum(point.getDataElement().getPPortPrototype(), element, where + point.getShortName());
			if (datum != null) {
				String kind = queued(element) ? "Send" : "Write";
				String parameter = in(element.getType(), "data", true);
				api("Std_ReturnType", kind, datum, parameter,
						traced(kind, datum, parameter, "data", store(datum, element.getType(), true)) + returned(kind, datum));
			}
		}
		for (DataReadAccess access : runnable.getDataReadAccess()) {
			DataElementPrototype element = access.getDataElement().getDataElementPrototype();
			String datum = datum(access.getDataElement().getRPortPrototype(), element, where + access.getShortName());
			if (datum != null) {
				get("IRead", r + "_" + datum, datum, element.getType());
			}
		}
		for (DataWriteAccess access : runnable.getDataWriteAccess()) {
			DataElementPrototype element = access.getDataElement().getDataElementPrototype();
			String datum = datum(access.getDataElement().getPPortPrototype(), element, where + access.getShortName());
			if (datum != null) {
				String parameter = in(element.getType(), "data", true);
				api("void", "IWrite", r + "_" + datum, parameter,
						traced("IWrite", r + "_" + datum, parameter, "data", store(datum, element.getType(), true)));
			}
		}
		for (ServerCallPoint point : runnable.getServerCallPoints()) {
			for (ServerCallPointOperation call : point.getOperations()) {
				addCall(point, call, where);
			}
		}
		for (InterRunnableVariable variable : runnable.getReadVariables()) {
			get(irv(variable, "Read"), r + "_" + variable.getShortName(), variable.getShortName(), variable.getType());
		}
		for (InterRunnableVariable variable : runnable.getWrittenVariables()) {
			api("void", irv(variable, "Write"), r + "_" + variable.getShortName(), in(variable.getType(), "data", false),
					store(variable.getShortName(), variable.getType(), false));
		}
		for (RunnableEntityCanEnterExclusiveArea area : runnable.getUsesExclusiveAreas()) {
			api("void", "Enter", area.getExclusiveArea().getShortName(), "void", "");
			api("void", "Exit", area.getExclusiveArea().getShortName(), "void", "");
		}
	}

	private void addCall(ServerCallPoint point, ServerCallPointOperation call, String where) {
		if (call.getRPortPrototype() == null || call.getOperationPrototype() == null) {
			problems.add(where + point.getShortName() + " refers to no port or operation");
			return;
		}
		String suffix = call.getRPortPrototype().getShortName() + "_" + call.getOperationPrototype().getShortName();
		OperationPrototype operation = call.getOperationPrototype();
		if (point instanceof AsynchronousServerCallPoint) {
			String in = arguments(operation, DirectionKind.IN);
			String out = arguments(operation, DirectionKind.OUT);
			api("Std_ReturnType", "Call", suffix, in, traced("Call", suffix, in, names(operation, DirectionKind.IN), "") + returned("Call", suffix));
			api("Std_ReturnType", "Result", suffix, out, traced("Result", suffix, out, names(operation, DirectionKind.OUT), "")
					+ returned("Result", suffix));
		} else {
			String all = arguments(operation, null);
			String server = servers.get("Rte_Call_" + name + "_" + suffix);
			api("Std_ReturnType", "Call", suffix, all, traced("Call", suffix, all, names(operation, null),
					server == null ? "" : called(server, all, names(operation, null))) + returned("Call", suffix));
		}
	}

	/** Mode (and mode switch on a provide port) and calibration APIs, which the RTE offers per port. */
	private void addPortApis(PortPrototype port) {
		PortInterface portInterface = port instanceof PPortPrototype ? ((PPortPrototype) port).getProvidedInterface()
				: ((RPortPrototype) port).getRequiredInterface();
		if (portInterface instanceof SenderReceiverInterface) {
			for (ModeDeclarationGroupPrototype group : ((SenderReceiverInterface) portInterface).getModeGroups()) {
				String datum = port.getShortName() + "_" + group.getShortName();
				if (group.getType() == null) {
					problems.add(name + "." + datum + " has no mode declaration group");
					continue;
				}
				String modeType = types.use(group.getType());
				String buffer = "Rte_Buffer_" + name + "_" + datum;
				buffers.putIfAbsent(buffer, "static " + modeType + " " + buffer + (group.getType().getInitialMode() == null ? ""
						: " = RTE_MODE_" + group.getType().getShortName() + "_" + group.getType().getInitialMode().getShortName()) + ";\n");
				if (port instanceof PPortPrototype) {
					api("Std_ReturnType", "Switch", datum, modeType + " mode", "\t" + buffer + " = mode;\n" + returned("Switch", datum));
				}
				api(modeType, "Mode", datum, "void", "\treturn " + buffer + ";\n");
			}
		}
		if (portInterface instanceof CalprmInterface && port instanceof RPortPrototype) {
			for (CalprmElementPrototype element : ((CalprmInterface) portInterface).getCalprmElements()) {
				String datum = port.getShortName() + "_" + element.getShortName();
				get("Calprm", datum, datum, element.getType());
			}
		}
	}

	/** "<port>_<element>", the datum of an access point; null (and a problem) if its reference is incomplete. */
	private String datum(PortPrototype port, DataElementPrototype element, String where) {
		if (port == null || element == null || element.getType() == null) {
			problems.add(where + " refers to no port, data element or data type");
			return null;
		}
		return port.getShortName() + "_" + element.getShortName();
	}

	private void api(String returnType, String kind, String suffix, String parameters, String body) {
		String function = "Rte_" + kind + "_" + name + "_" + suffix;
		String signature = returnType + " " + function + "(" + parameters + ")";
		if (apis.putIfAbsent(function, "#define Rte_" + kind + "_" + suffix + " " + function + "\nextern " + signature + ";\n") == null) {
			definitions.put(function, "\n" + signature + "\n{\n" + body + "}\n");
		}
	}

	/** An API returning the datum (arrays: their address). */
	private void get(String kind, String suffix, String datum, Datatype datatype) {
		boolean array = TypeHeader.isArray(datatype);
		String typeName = typeName(datatype);
		String argument = !array ? "&data" : datatype instanceof ArrayType && !arraysByPointer ? "*data" : "data";
		api(typeName + (array ? " *" : ""), kind, suffix, "void", "\t" + typeName + (array ? " *data = &" : " data = ")
				+ buffer(datum, datatype) + ";\n" + traced(kind, suffix, out(datatype, "data"), argument, "") + "\treturn data;\n");
	}

	/**
	 * The action between the calls of the VFB trace hooks of Rte_<kind>_<Component>_<suffix> that
	 * are trace functions, each given the argument (declared as the parameter).
	 */
	private String traced(String kind, String suffix, String parameter, String argument, String action) {
		String hook = "Rte_" + kind + "Hook_" + name + "_" + suffix;
		return hook(hook + "_Start", parameter, argument) + action + hook(hook + "_Return", parameter, argument);
	}

	private String hook(String hook, String parameter, String argument) {
		return traceFunctions.contains(hook) ? called(hook, parameter, argument) : "";
	}

	/** The call of a function of the simulation (a hook, a server), declared in Rte.c. */
	private String called(String function, String parameter, String argument) {
		hooks.putIfAbsent(function, "extern void " + function + "(" + parameter + ");\n");
		return "\t" + function + "(" + argument + ");\n";
	}

	/** The return of Rte_<kind>_<Component>_<suffix>: the code a scenario sets, where the ASim module declares one; else RTE_E_OK. */
	private String returned(String kind, String suffix) {
		String api = "Rte_" + kind + "_" + name + "_" + suffix;
		if (!returnCodes.contains(api)) {
			return "\treturn RTE_E_OK;\n";
		}
		hooks.putIfAbsent(api, "extern Std_ReturnType ASim_ReturnCode_" + api + ";\n");
		return "\treturn ASim_ReturnCode_" + api + ";\n";
	}

	/** The statement storing the parameter "data" (see in) into the datum's buffer. */
	private String store(String datum, Datatype datatype, boolean recordByAddress) {
		String buffer = buffer(datum, datatype);
		return TypeHeader.isArray(datatype) || recordByAddress && datatype instanceof RecordType
				? "\tmemcpy(&" + buffer + ", data, sizeof(" + buffer + "));\n" : "\t" + buffer + " = data;\n";
	}

	/** The buffer of the component's datum (port_element, variable ...), declared once. */
	private String buffer(String datum, Datatype datatype) {
		String buffer = "Rte_Buffer_" + name + "_" + datum;
		buffers.putIfAbsent(buffer, "static " + typeName(datatype) + " " + buffer + ";\n");
		return buffer;
	}

	/**
	 * The operation's arguments as parameters, as the server runnable gets them: IN by value, the
	 * others by address; only those of the given direction (IN, or OUT with INOUT) if not null.
	 */
	private String arguments(OperationPrototype operation, DirectionKind only) {
		StringJoiner parameters = new StringJoiner(", ");
		for (ArgumentPrototype argument : operation.getArguments()) {
			boolean in = argument.getDirection() == DirectionKind.IN;
			if (only == null || (only == DirectionKind.IN) == in) {
				parameters.add(typeName(argument.getType()) + (in ? " " : " *") + argument.getShortName());
			}
		}
		return parameters.length() == 0 ? "void" : parameters.toString();
	}

	/** The names of those arguments, as a call passes them on. */
	private static String names(OperationPrototype operation, DirectionKind only) {
		StringJoiner names = new StringJoiner(", ");
		for (ArgumentPrototype argument : operation.getArguments()) {
			if (only == null || (only == DirectionKind.IN) == (argument.getDirection() == DirectionKind.IN)) {
				names.add(argument.getShortName());
			}
		}
		return names.toString();
	}

	/** A parameter passing data into the RTE: by value, arrays (and records if so) by address. */
	private String in(Datatype datatype, String parameterName, boolean recordByAddress) {
		boolean array = TypeHeader.isArray(datatype);
		boolean address = array ? arraysByPointer : recordByAddress && datatype instanceof RecordType;
		return (array || address ? "const " : "") + typeName(datatype) + (address ? " *" : " ") + parameterName;
	}

	/** A parameter getting data back from the RTE: by address, array types as arrays (or by pointer). */
	private String out(Datatype datatype, String parameterName) {
		return typeName(datatype) + (datatype instanceof ArrayType && !arraysByPointer ? " " : " *") + parameterName;
	}

	private String typeName(Datatype datatype) {
		return types.use(datatype, name + ": a data element, argument or variable");
	}

	private static boolean queued(DataElementPrototype element) {
		return Boolean.TRUE.equals(element.getIsQueued());
	}

	private static String irv(InterRunnableVariable variable, String access) {
		return "Irv" + (variable.getCommunicationApproach() == CommunicationApproachType.IMPLICIT ? "I" : "") + access;
	}
}
