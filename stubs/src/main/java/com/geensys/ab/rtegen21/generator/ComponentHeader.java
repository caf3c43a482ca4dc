/*
 * Stand-in for part of the RTE generator 2.1 (rtegen21): the text of Rte_<Component>.h, the
 * RTE API of one atomic software component type as declared by the AUTOSAR RTE (each API under
 * its component-level name Rte_<Kind>_<Component>_<...>, with the macro the runnables call,
 * Rte_<Kind>_<...>), and the problems of the model that prevent it.
 */
package com.geensys.ab.rtegen21.generator;

import autosar21.swcomponent.components.AtomicSoftwareComponentType;
import autosar21.swcomponent.components.PPortPrototype;
import autosar21.swcomponent.components.PortPrototype;
import autosar21.swcomponent.components.RPortPrototype;
import autosar21.swcomponent.datatype.datatypes.ArrayType;
import autosar21.swcomponent.datatype.datatypes.Datatype;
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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.StringJoiner;

import org.eclipse.emf.ecore.util.EcoreUtil;

class ComponentHeader {

	private final AtomicSoftwareComponentType type;
	private final String name;
	private final boolean arraysByPointer = !"directAccess".equals(SystemUtil.eINSTANCE.getArrayAccessKind());
	private final Set<String> runnables = new LinkedHashSet<>();
	private final Set<String> apis = new LinkedHashSet<>();
	private final List<String> problems = new ArrayList<>();

	ComponentHeader(AtomicSoftwareComponentType type) {
		this.type = type;
		this.name = type.getShortName();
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

	List<String> problems() {
		return problems;
	}

	String text() {
		String guard = "RTE_" + name.toUpperCase() + "_H";
		return "/* Rte_" + name + ".h: RTE API of the software component type " + name + " */\n#ifndef " + guard
				+ "\n#define " + guard + "\n\n#include \"Rte.h\"\n\n/* Runnable entities */\n" + String.join("", runnables)
				+ "\n/* RTE API */\n" + String.join("", apis) + "\n#endif\n";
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
		String where = name + "." + runnable.getShortName();
		for (DataReceivePoint point : runnable.getDataReceivePoints()) {
			DataElementPrototype element = point.getDataElement().getDataElementPrototype();
			if (check(point.getDataElement().getRPortPrototype(), element, where + "." + point.getShortName())) {
				api("Std_ReturnType", queued(element) ? "Receive" : "Read",
						point.getDataElement().getRPortPrototype().getShortName() + "_" + element.getShortName(),
						parameter(element.getType(), false, "data"));
			}
		}
		for (DataSendPoint point : runnable.getDataSendPoints()) {
			DataElementPrototype element = point.getDataElement().getDataElementPrototype();
			if (check(point.getDataElement().getPPortPrototype(), element, where + "." + point.getShortName())) {
				api("Std_ReturnType", queued(element) ? "Send" : "Write",
						point.getDataElement().getPPortPrototype().getShortName() + "_" + element.getShortName(),
						parameter(element.getType(), true, "data"));
			}
		}
		for (DataReadAccess access : runnable.getDataReadAccess()) {
			DataElementPrototype element = access.getDataElement().getDataElementPrototype();
			if (check(access.getDataElement().getRPortPrototype(), element, where + "." + access.getShortName())) {
				api(typeName(element.getType()) + (element.getType() instanceof ArrayType ? "*" : ""), "IRead",
						runnable.getShortName() + "_" + access.getDataElement().getRPortPrototype().getShortName() + "_"
								+ element.getShortName(), "void");
			}
		}
		for (DataWriteAccess access : runnable.getDataWriteAccess()) {
			DataElementPrototype element = access.getDataElement().getDataElementPrototype();
			if (check(access.getDataElement().getPPortPrototype(), element, where + "." + access.getShortName())) {
				api("void", "IWrite", runnable.getShortName() + "_" + access.getDataElement().getPPortPrototype().getShortName()
						+ "_" + element.getShortName(), parameter(element.getType(), true, "data"));
			}
		}
		for (ServerCallPoint point : runnable.getServerCallPoints()) {
			for (ServerCallPointOperation call : point.getOperations()) {
				addCall(point, call, where);
			}
		}
		for (InterRunnableVariable variable : runnable.getReadVariables()) {
			api(typeName(variable.getType()), irv(variable, "Read"), runnable.getShortName() + "_" + variable.getShortName(),
					"void");
		}
		for (InterRunnableVariable variable : runnable.getWrittenVariables()) {
			api("void", irv(variable, "Write"), runnable.getShortName() + "_" + variable.getShortName(),
					parameter(variable.getType(), true, "data"));
		}
		for (RunnableEntityCanEnterExclusiveArea area : runnable.getUsesExclusiveAreas()) {
			api("void", "Enter", area.getExclusiveArea().getShortName(), "void");
			api("void", "Exit", area.getExclusiveArea().getShortName(), "void");
		}
	}

	private void addCall(ServerCallPoint point, ServerCallPointOperation call, String where) {
		if (call.getRPortPrototype() == null || call.getOperationPrototype() == null) {
			problems.add(where + "." + point.getShortName() + " refers to no port or operation");
			return;
		}
		String suffix = call.getRPortPrototype().getShortName() + "_" + call.getOperationPrototype().getShortName();
		if (point instanceof AsynchronousServerCallPoint) {
			api("Std_ReturnType", "Call", suffix, arguments(call.getOperationPrototype(), DirectionKind.IN));
			api("Std_ReturnType", "Result", suffix, arguments(call.getOperationPrototype(), DirectionKind.OUT));
		} else {
			api("Std_ReturnType", "Call", suffix, arguments(call.getOperationPrototype(), null));
		}
	}

	/** Mode and calibration APIs, which the RTE offers per port. */
	private void addPortApis(PortPrototype port) {
		PortInterface portInterface = port instanceof PPortPrototype ? ((PPortPrototype) port).getProvidedInterface()
				: ((RPortPrototype) port).getRequiredInterface();
		if (portInterface instanceof SenderReceiverInterface) {
			for (ModeDeclarationGroupPrototype group : ((SenderReceiverInterface) portInterface).getModeGroups()) {
				String modeType = "Rte_ModeType_" + group.getType().getShortName();
				String suffix = port.getShortName() + "_" + group.getShortName();
				if (port instanceof PPortPrototype) {
					api("Std_ReturnType", "Switch", suffix, modeType + " mode");
				} else {
					api(modeType, "Mode", suffix, "void");
				}
			}
		}
		if (portInterface instanceof CalprmInterface && port instanceof RPortPrototype) {
			for (CalprmElementPrototype element : ((CalprmInterface) portInterface).getCalprmElements()) {
				api(typeName(element.getType()), "Calprm", port.getShortName() + "_" + element.getShortName(), "void");
			}
		}
	}

	/** Checks an access point's data element reference; false (and a problem) if it is incomplete. */
	private boolean check(PortPrototype port, DataElementPrototype element, String where) {
		if (port == null || element == null || element.getType() == null) {
			problems.add(where + " refers to no port, data element or data type");
			return false;
		}
		return true;
	}

	private void api(String returnType, String kind, String suffix, String parameters) {
		String function = "Rte_" + kind + "_" + name + "_" + suffix;
		apis.add("#define Rte_" + kind + "_" + suffix + " " + function + "\nextern " + returnType + " " + function + "("
				+ parameters + ");\n");
	}

	/** The operation's arguments as parameters; only those of the given direction (IN, or OUT with INOUT) if not null. */
	private String arguments(OperationPrototype operation, DirectionKind only) {
		StringJoiner parameters = new StringJoiner(", ");
		for (ArgumentPrototype argument : operation.getArguments()) {
			boolean in = argument.getDirection() == DirectionKind.IN;
			if (only == null || (only == DirectionKind.IN) == in) {
				parameters.add(parameter(argument.getType(), in, argument.getShortName()));
			}
		}
		return parameters.length() == 0 ? "void" : parameters.toString();
	}

	/** A parameter passing data into the RTE (in) or getting it back (out, by pointer). */
	private String parameter(Datatype datatype, boolean in, String parameterName) {
		boolean array = datatype instanceof ArrayType;
		String pointer = array ? (arraysByPointer ? "*" : "") : (in ? "" : "*");
		return (in && array ? "const " : "") + typeName(datatype) + pointer + " " + parameterName;
	}

	private String typeName(Datatype datatype) {
		if (datatype == null) {
			problems.add(name + ": a data element, argument or variable has no data type");
			return "void";
		}
		return datatype.getShortName();
	}

	private static boolean queued(DataElementPrototype element) {
		return Boolean.TRUE.equals(element.getIsQueued());
	}

	private static String irv(InterRunnableVariable variable, String access) {
		return "Irv" + (variable.getCommunicationApproach() == CommunicationApproachType.IMPLICIT ? "I" : "") + access;
	}
}
