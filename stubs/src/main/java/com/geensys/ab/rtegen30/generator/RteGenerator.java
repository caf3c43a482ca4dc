/*
 * Stand-in for the host tool's AUTOSAR 3.x RTE generator (rtegen30 RteGenerator), a plain one: it
 * writes the C declarations of the RTE API of the atomic component types it is given, and for an
 * ECU configuration a simple RTE keeping each datum in a buffer. Mode switches and exclusive areas
 * only return. What is wrong with the input is reported as errors on the log
 * "com.geensys.ab.rtegen30", whose listeners the callers read.
 *
 * Files: Rte_Type.h (the data types used), one Rte_<Component>.h per component type (each API
 * function named with the component, e.g. Rte_Read_<C>_<port>_<data>, and the macro of its
 * short name, Rte_Read_<port>_<data>); for an ECU configuration also Rte.h (all declarations)
 * and Rte.c (their definitions, and the bodies of the OS tasks).
 *
 * From the ECU configuration's Rte module: the VFB trace functions (RteGeneration,
 * RteVfbTraceFunction, when RteVfbTrace is not 0) that the API functions call, the hooks
 * Rte_<kind>Hook_<C>_<name>_Start on entry and ..._Return on exit (e.g.
 * Rte_WriteHook_<C>_<port>_<data>_Start), given the API's parameter (an implicit read: the address
 * of the value it returns; arrays and records, returned by address: that address); and the task each
 * runnable is mapped to (RunnableEntityMapping: RTEEventRef, MappedToTaskRef, PositionInTask).
 * From its ASim module, the simulation's side of each API (Data_definition): a synchronous
 * Rte_Call calls, between its hooks, the server function of its Input_ or Output_definition
 * (Method_name, given the call's arguments), and an API returning Std_ReturnType returns the code
 * a scenario sets, ASim_ReturnCode_<Rte_api_method>, for each Rte_api_method. Every
 * task of the Os module gets a body TASK(<task>) (Os.h) calling its runnables by position, those
 * started by an OperationInvokedEvent excepted (their server calls only return), then
 * TerminateTask().
 */
package com.geensys.ab.rtegen30.generator;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

import autosar3x.commonstructure.internalbehavior.ExclusiveArea;
import autosar3x.ecucdescription.ConfigReferenceValue;
import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.EcuConfiguration;
import autosar3x.ecucdescription.FunctionNameValue;
import autosar3x.ecucdescription.IntegerValue;
import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.ecucdescription.ParameterValue;
import autosar3x.ecucdescription.ReferenceValue;
import autosar3x.ecucdescription.StringValue;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.swcomponent.components.AtomicSoftwareComponentType;
import autosar3x.swcomponent.components.ComponentType;
import autosar3x.swcomponent.composition.ComponentPrototype;
import autosar3x.swcomponent.composition.CompositionType;
import autosar3x.swcomponent.datatype.datatypes.ArrayType;
import autosar3x.swcomponent.datatype.datatypes.BooleanType;
import autosar3x.swcomponent.datatype.datatypes.CharType;
import autosar3x.swcomponent.datatype.datatypes.Datatype;
import autosar3x.swcomponent.datatype.datatypes.IntegerType;
import autosar3x.swcomponent.datatype.datatypes.OpaqueType;
import autosar3x.swcomponent.datatype.datatypes.RealType;
import autosar3x.swcomponent.datatype.datatypes.RealTypeEncodingEnum;
import autosar3x.swcomponent.datatype.datatypes.RecordElement;
import autosar3x.swcomponent.datatype.datatypes.RecordType;
import autosar3x.swcomponent.datatype.datatypes.StringType;
import autosar3x.swcomponent.datatype.localconstraints.IntervalTypeEnum;
import autosar3x.swcomponent.datatype.localconstraints.Limit;
import autosar3x.swcomponent.measurementandcalibration.characteristic.CalprmAccess;
import autosar3x.swcomponent.measurementandcalibration.characteristic.instanceref.CalprmAccessCalprmElementPrototype;
import autosar3x.swcomponent.portinterface.ArgumentPrototype;
import autosar3x.swcomponent.portinterface.DataElementPrototype;
import autosar3x.swcomponent.portinterface.DirectionKind;
import autosar3x.swcomponent.swcinternalbehavior.InternalBehavior;
import autosar3x.swcomponent.swcinternalbehavior.RunnableEntity;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.DataReadAccess;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.DataReceivePoint;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.DataSendPoint;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.DataWriteAccess;
import autosar3x.swcomponent.swcinternalbehavior.interrunnablecommunication.InterRunnableVariable;
import autosar3x.swcomponent.swcinternalbehavior.modedeclarationgroup.ModeSwitchPoint;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.OperationInvokedEvent;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.RTEEvent;
import autosar3x.swcomponent.swcinternalbehavior.servercall.AsynchronousServerCallPoint;
import autosar3x.swcomponent.swcinternalbehavior.servercall.ServerCallPoint;
import autosar3x.swcomponent.swcinternalbehavior.servercall.instanceref.ServerCallPointOperation;
import autosar3x.system.swmapping.SwcToEcuMapping;
import autosar3x.system.swmapping.instanceref.SwCompToEcuMappingComponent;
import com.geensys.ab.rtegen30.log.Log;
import com.geensys.ab.rtegen30.log.LogManager;
import com.geensys.ab.rtegen30.util.SystemUtil;

public class RteGenerator {

	private static final String ID = "com.geensys.ab.rtegen30";

	private final Log log = LogManager.getLogInstance(ID);
	private final File outputFolder;
	private final EcuConfiguration ecuConfiguration;
	private final ComponentType componentType;
	private final boolean directArrays = "directAccess".equals(SystemUtil.eINSTANCE.getArrayAccessKind());
	private final Set<Datatype> types = new LinkedHashSet<>();
	private final Map<String, Datatype> buffers = new LinkedHashMap<>();
	private final List<String> errors = new ArrayList<>();
	/** The VFB trace functions of the Rte configuration; the declarations of the hooks, servers and return codes the RTE uses. */
	private final Set<String> traceFunctions = new LinkedHashSet<>();
	private final Set<String> hooks = new LinkedHashSet<>();
	/** From the ASim module: the APIs with a return code, and the server function of each call. */
	private final Set<String> returnCodes = new LinkedHashSet<>();
	private final Map<String, String> servers = new LinkedHashMap<>();
	/** The OS tasks: the runnables mapped to each, with their position in it. */
	private final Map<String, List<Map.Entry<Integer, String>>> tasks = new LinkedHashMap<>();

	/** The RTE of an ECU configuration; the flag (false in every caller) is not used. */
	public RteGenerator(String outputFolder, boolean flag, EcuConfiguration ecuConfiguration) {
		this(outputFolder, ecuConfiguration, null);
	}

	/** The contract phase of a component type; the flag (false in every caller) is not used. */
	public RteGenerator(String outputFolder, boolean flag, ComponentType componentType) {
		this(outputFolder, null, componentType);
	}

	private RteGenerator(String outputFolder, EcuConfiguration ecuConfiguration, ComponentType componentType) {
		this.outputFolder = new File(outputFolder);
		this.ecuConfiguration = ecuConfiguration;
		this.componentType = componentType;
	}

	/** Contract phase: Rte_Type.h and the Rte_<Component>.h of the component type. */
	public IStatus generate(IProgressMonitor monitor) {
		if (componentType == null) {
			return error("no component type given");
		}
		return write(atomicTypes(List.of(componentType)), false, monitor);
	}

	/** The RTE of the atomic component types mapped to the ECU of the configuration. */
	public IStatus generateRteForSimulation(IProgressMonitor monitor) {
		if (ecuConfiguration == null) {
			return error("no ECU configuration given");
		}
		String name = ecuConfiguration.getShortName();
		if (ecuConfiguration.getEcuExtract() == null || ecuConfiguration.getEcuExtract().getMapping() == null) {
			return error("the ECU configuration " + name + " has no ECU extract with a system mapping");
		}
		List<ComponentType> mapped = new ArrayList<>();
		for (SwcToEcuMapping mapping : ecuConfiguration.getEcuExtract().getMapping().getSwMappings()) {
			for (SwCompToEcuMappingComponent component : mapping.getComponents()) {
				ComponentPrototype prototype = component.getTargetComponentPrototype();
				if (prototype == null || prototype.getType() == null) {
					report("a software component mapping of " + mapping.getShortName() + " has no component type");
				} else {
					mapped.add(prototype.getType());
				}
			}
		}
		if (mapped.isEmpty()) {
			return error("no software component is mapped in the ECU extract of " + name);
		}
		readModules();
		return write(atomicTypes(mapped), true, monitor);
	}

	private IStatus write(Set<AtomicSoftwareComponentType> components, boolean ecu, IProgressMonitor monitor) {
		SubMonitor progress = SubMonitor.convert(monitor, "RTE generation", components.size() + 3);
		StringBuilder declarations = new StringBuilder();
		StringBuilder definitions = new StringBuilder();
		try {
			for (AtomicSoftwareComponentType component : components) {
				String c = component.getShortName();
				StringBuilder header = new StringBuilder(open("Rte_" + c + ".h", "the RTE API of the component type " + c));
				header.append("#include \"Rte_Type.h\"\n\n");
				for (Api api : apis(component)) {
					header.append("extern ").append(api.declaration()).append(";\n#define ").append(api.shortName).append(' ')
							.append(api.name).append('\n');
					declarations.append("extern ").append(api.declaration()).append(";\n");
					definitions.append('\n').append(api.declaration()).append("\n{\n").append(api.body).append("}\n");
				}
				file("Rte_" + c + ".h", header.append("\n#endif\n"));
				progress.worked(1);
			}
			file("Rte_Type.h", typeHeader());
			if (ecu) {
				String e = ecuConfiguration.getShortName();
				file("Rte.h", open("Rte.h", "the RTE API of the ECU configuration " + e) + "#include \"Rte_Type.h\"\n\n"
						+ declarations + "\n#endif\n");
				StringBuilder rte = new StringBuilder("/* Rte.c: the RTE of the ECU configuration " + e
						+ ", written by the RTE generator stand-in. */\n#include <string.h>\n#include \"Os.h\"\n#include \"Rte.h\"\n\n");
				buffers.forEach((buffer, type) -> rte.append("static ").append(type.getShortName()).append(' ').append(buffer).append(";\n"));
				hooks.forEach(hook -> rte.append(hook));
				file("Rte.c", rte.append(definitions).append(taskBodies()));
			}
		} catch (IOException e) {
			return error("cannot write into " + outputFolder + ": " + e.getMessage());
		} finally {
			progress.done();
		}
		return status();
	}

	/** The atomic component types, those inside compositions included, each once. */
	private Set<AtomicSoftwareComponentType> atomicTypes(List<ComponentType> componentTypes) {
		Set<AtomicSoftwareComponentType> result = new LinkedHashSet<>();
		for (ComponentType type : componentTypes) {
			if (type instanceof AtomicSoftwareComponentType) {
				result.add((AtomicSoftwareComponentType) type);
			} else if (type instanceof CompositionType) {
				List<ComponentType> inner = new ArrayList<>();
				for (ComponentPrototype prototype : ((CompositionType) type).getComponents()) {
					inner.add(prototype.getType());
				}
				result.addAll(atomicTypes(inner));
			} else if (type != null) {
				report("the component type " + type.getShortName() + " is neither atomic nor a composition");
			}
		}
		return result;
	}

	/** The RTE API of the runnables of the component's internal behavior, each function once. */
	private Collection<Api> apis(AtomicSoftwareComponentType component) {
		String c = component.getShortName();
		Map<String, Api> apis = new LinkedHashMap<>();
		InternalBehavior behavior = behavior(component);
		if (behavior == null) {
			log.warning("the component type " + c + " has no internal behavior: its RTE API is empty");
			return apis.values();
		}
		for (RunnableEntity runnable : behavior.getRunnables()) {
			String r = runnable.getShortName();
			for (DataReadAccess access : runnable.getDataReadAccess()) {
				if (access.getDataElement() != null) {
					String datum = datum(access.getDataElement().getRPortPrototype(), access.getDataElement().getDataElementPrototype());
					// The implicit read returns the buffer's value at the moment of the call, so a
					// write made meanwhile in the same runnable is seen. An AUTOSAR RTE instead
					// gives an implicit read a copy taken before the runnable starts, which stays
					// the same while it runs.
					getter(apis, c, "IRead", r + "_" + datum, datum, typeOf(access.getDataElement().getDataElementPrototype(), datum));
				}
			}
			for (DataWriteAccess access : runnable.getDataWriteAccess()) {
				if (access.getDataElement() != null) {
					String datum = datum(access.getDataElement().getPPortPrototype(), access.getDataElement().getDataElementPrototype());
					setter(apis, c, "IWrite", r + "_" + datum, datum, typeOf(access.getDataElement().getDataElementPrototype(), datum), "void");
				}
			}
			for (DataReceivePoint point : runnable.getDataReceivePoints()) {
				if (point.getDataElement() != null) {
					DataElementPrototype data = point.getDataElement().getDataElementPrototype();
					String datum = datum(point.getDataElement().getRPortPrototype(), data);
					// A queued data element (Rte_Receive) reads the same single buffer as an
					// unqueued one. A receive here never removes anything and always returns the
					// last value written, unlike an AUTOSAR RTE, which takes the oldest entry from
					// a queue and reports when the queue is empty.
					reader(apis, c, queued(data) ? "Receive" : "Read", datum, typeOf(data, datum));
				}
			}
			for (DataSendPoint point : runnable.getDataSendPoints()) {
				if (point.getDataElement() != null) {
					DataElementPrototype data = point.getDataElement().getDataElementPrototype();
					String datum = datum(point.getDataElement().getPPortPrototype(), data);
					// A queued data element's Rte_Send overwrites that one buffer just as
					// Rte_Write does, unlike an AUTOSAR RTE, which appends the value to the
					// receiver's queue and can report a full queue.
					setter(apis, c, queued(data) ? "Send" : "Write", datum, datum, typeOf(data, datum), "Std_ReturnType");
				}
			}
			for (ServerCallPoint point : runnable.getServerCallPoints()) {
				for (ServerCallPointOperation operation : point.getOperations()) {
					call(apis, c, point instanceof AsynchronousServerCallPoint, operation);
				}
			}
			for (CalprmAccess access : runnable.getCalprmAccess()) {
				CalprmAccessCalprmElementPrototype calprm = access.getCalprmAccess();
				if (calprm != null && calprm.getCalprmElementPrototype() != null) {
					String name = port(calprm.getPortPrototype()) + "_" + calprm.getCalprmElementPrototype().getShortName();
					getter(apis, c, "Calprm", name, name, typeOf(calprm.getCalprmElementPrototype().getType(), name));
				}
			}
			for (InterRunnableVariable irv : runnable.getReadVariables()) {
				String name = irv.getShortName();
				getter(apis, c, implicit(irv) ? "IrvIRead" : "IrvRead", r + "_" + name, name, typeOf(irv.getType(), name));
			}
			for (InterRunnableVariable irv : runnable.getWrittenVariables()) {
				String name = irv.getShortName();
				setter(apis, c, implicit(irv) ? "IrvIWrite" : "IrvWrite", r + "_" + name, name, typeOf(irv.getType(), name), "void");
			}
			for (ModeSwitchPoint point : runnable.getModeSwitchPoints()) {
				if (point.getModeGroup() != null && point.getModeGroup().getModeDeclarationGroupPrototype() != null) {
					String name = port(point.getModeGroup().getPPortPrototype()) + "_"
							+ point.getModeGroup().getModeDeclarationGroupPrototype().getShortName();
					add(apis, new Api("Std_ReturnType", "Switch", c, name, "unsigned char mode", "\t(void) mode;\n" + returned("Switch", c, name)));
				}
			}
			for (ExclusiveArea area : runnable.getCanEnterExclusiveAreas()) {
				add(apis, new Api("void", "Enter", c, area.getShortName(), "void", ""));
				add(apis, new Api("void", "Exit", c, area.getShortName(), "void", ""));
			}
		}
		return apis.values();
	}

	private static void add(Map<String, Api> apis, Api api) {
		apis.putIfAbsent(api.name, api);
	}

	/** A function copying the buffer of the datum into its argument. */
	private void reader(Map<String, Api> apis, String c, String kind, String datum, Datatype type) {
		if (type != null) {
			String buffer = buffer(c, datum, type);
			String param = outParam(type, "data");
			add(apis, new Api("Std_ReturnType", kind, c, datum, param, traced(kind, c, datum, param, "data",
					"\tmemcpy(data, &" + buffer + ", sizeof(" + buffer + "));\n") + returned(kind, c, datum)));
		}
	}

	/** A function storing its argument into the buffer of the datum. */
	private void setter(Map<String, Api> apis, String c, String kind, String name, String datum, Datatype type, String result) {
		if (type != null) {
			String buffer = buffer(c, datum, type);
			String param = inParam(type, "data");
			String body = composite(type) ? "\tmemcpy(&" + buffer + ", data, sizeof(" + buffer + "));\n" : "\t" + buffer + " = data;\n";
			add(apis, new Api(result, kind, c, name, param,
					traced(kind, c, name, param, "data", body) + ("void".equals(result) ? "" : returned(kind, c, name))));
		}
	}

	/** A function returning the datum (its address for arrays and records). */
	private void getter(Map<String, Api> apis, String c, String kind, String name, String datum, Datatype type) {
		if (type != null) {
			String buffer = buffer(c, datum, type);
			boolean composite = composite(type);
			String value = "\t" + type.getShortName() + (composite ? " *data = &" : " data = ") + buffer + ";\n";
			String argument = !composite ? "&data" : array(type) && directArrays ? "*data" : "data";
			add(apis, new Api(type.getShortName() + (composite ? " *" : ""), kind, c, name, "void",
					value + traced(kind, c, name, outParam(type, "data"), argument, "") + "\treturn data;\n"));
		}
	}

	/**
	 * The body between the calls of the VFB trace hooks of the function Rte_<kind>_<c>_<name> that
	 * the Rte configuration lists, each given the argument (declared as the parameter).
	 */
	private String traced(String kind, String c, String name, String param, String argument, String body) {
		String hook = "Rte_" + kind + "Hook_" + c + "_" + name;
		return hook(hook + "_Start", param, argument) + body + hook(hook + "_Return", param, argument);
	}

	private String hook(String hook, String param, String argument) {
		return traceFunctions.contains(hook) ? called(hook, param, argument) : "";
	}

	/** The call of a function of the simulation (a hook, a server), declared in Rte.c. */
	private String called(String function, String param, String argument) {
		hooks.add("extern void " + function + "(" + param + ");\n");
		return "\t" + function + "(" + argument + ");\n";
	}

	/** The return of Rte_<kind>_<c>_<name>: the code a scenario sets, where the ASim module declares one; else RTE_E_OK. */
	private String returned(String kind, String c, String name) {
		String api = "Rte_" + kind + "_" + c + "_" + name;
		if (!returnCodes.contains(api)) {
			return "\treturn RTE_E_OK;\n";
		}
		hooks.add("extern Std_ReturnType ASim_ReturnCode_" + api + ";\n");
		return "\treturn ASim_ReturnCode_" + api + ";\n";
	}

	/** Reads the Rte and Os modules of the ECU configuration: the VFB trace functions, the tasks and their runnables. */
	private void readModules() {
		for (ModuleConfiguration module : ecuConfiguration.getModules()) {
			String definition = name(module.getDefinition());
			for (Container container : module.getContainers()) {
				String kind = name(container.getDefinition());
				if ("Os".equals(definition) && "OsTask".equals(kind)) {
					tasks.putIfAbsent(container.getShortName(), new ArrayList<>());
				} else if ("Rte".equals(definition) && "RteGeneration".equals(kind)) {
					Integer trace = integer(container, "RteVfbTrace");
					for (ParameterValue parameter : container.getParameterValues()) {
						if ((trace == null || trace != 0) && parameter instanceof FunctionNameValue
								&& "RteVfbTraceFunction".equals(name(parameter.getDefinition()))) {
							traceFunctions.add(((FunctionNameValue) parameter).getValue());
						}
					}
				} else if ("ASim".equals(definition)) {
					readDataDefinitions(container);
				} else if ("Rte".equals(definition)) {
					for (Container mapping : container.getSubContainers()) {
						Identifiable event = reference(mapping, "RTEEventRef");
						Identifiable task = reference(mapping, "MappedToTaskRef");
						if ("RunnableEntityMapping".equals(name(mapping.getDefinition())) && event instanceof RTEEvent
								&& !(event instanceof OperationInvokedEvent) && ((RTEEvent) event).getStartOnEvent() != null && task != null) {
							RunnableEntity runnable = ((RTEEvent) event).getStartOnEvent();
							Integer position = integer(mapping, "PositionInTask");
							tasks.computeIfAbsent(task.getShortName(), t -> new ArrayList<>()).add(Map.entry(position == null ? 0 : position,
									runnable.getSymbol() != null ? runnable.getSymbol() : runnable.getShortName()));
						}
					}
				}
			}
		}
	}

	/** The APIs of the ASim module's data definitions: each one's return code, a call's server function. */
	private void readDataDefinitions(Container container) {
		String api = string(container, "Rte_api_method");
		if ("Data_definition".equals(name(container.getDefinition())) && api != null) {
			returnCodes.add(api);
			for (Container io : container.getSubContainers()) {
				if (api.startsWith("Rte_Call_") && string(io, "Method_name") != null) {
					servers.put(api, string(io, "Method_name"));
				}
			}
		}
		container.getSubContainers().forEach(this::readDataDefinitions);
	}

	/** The declarations of the tasks' runnables, and a body per task: its runnables by position, then TerminateTask(). */
	private String taskBodies() {
		StringBuilder declarations = new StringBuilder();
		StringBuilder bodies = new StringBuilder();
		Set<String> declared = new LinkedHashSet<>();
		tasks.forEach((task, runnables) -> {
			bodies.append("\nTASK(").append(task).append(")\n{\n");
			runnables.stream().sorted(Map.Entry.comparingByKey()).map(Map.Entry::getValue).distinct().forEach(symbol -> {
				if (declared.add(symbol)) {
					declarations.append("extern void ").append(symbol).append("(void);\n");
				}
				bodies.append('\t').append(symbol).append("();\n");
			});
			bodies.append("\t(void) TerminateTask();\n}\n");
		});
		return (declarations.length() > 0 ? "\n" : "") + declarations + bodies;
	}

	private static Integer integer(Container container, String name) {
		for (ParameterValue parameter : container.getParameterValues()) {
			if (parameter instanceof IntegerValue && name.equals(name(parameter.getDefinition())) && ((IntegerValue) parameter).getValue() != null) {
				return ((IntegerValue) parameter).getValue().intValue();
			}
		}
		return null;
	}

	private static String string(Container container, String name) {
		for (ParameterValue parameter : container.getParameterValues()) {
			if (parameter instanceof StringValue && name.equals(name(parameter.getDefinition()))) {
				return ((StringValue) parameter).getValue();
			}
		}
		return null;
	}

	private static Identifiable reference(Container container, String name) {
		for (ConfigReferenceValue reference : container.getReferenceValues()) {
			if (reference instanceof ReferenceValue && name.equals(name(reference.getDefinition()))) {
				return ((ReferenceValue) reference).getValue();
			}
		}
		return null;
	}

	private static String name(Identifiable element) {
		return element == null ? null : element.getShortName();
	}

	/**
	 * Rte_Call_<C>_<port>_<operation>: IN arguments by value, the others by pointer; an
	 * asynchronous call takes the IN and INOUT ones and Rte_Result the INOUT and OUT ones. Each
	 * runs its hooks; between them a synchronous call runs its server function, if it has one.
	 */
	private void call(Map<String, Api> apis, String c, boolean asynchronous, ServerCallPointOperation operation) {
		if (operation.getOperationPrototype() == null) {
			report("a server call point of " + c + " has no operation");
			return;
		}
		String name = port(operation.getRPortPrototype()) + "_" + operation.getOperationPrototype().getShortName();
		List<String> call = new ArrayList<>();
		List<String> result = new ArrayList<>();
		List<String> callArguments = new ArrayList<>();
		List<String> resultArguments = new ArrayList<>();
		for (ArgumentPrototype argument : operation.getOperationPrototype().getArguments()) {
			Datatype type = typeOf(argument.getType(), name + "_" + argument.getShortName());
			if (type != null) {
				DirectionKind direction = argument.getDirection();
				String param = direction == DirectionKind.IN ? inParam(type, argument.getShortName()) : outParam(type, argument.getShortName());
				if (!asynchronous || direction != DirectionKind.OUT) {
					call.add(param);
					callArguments.add(argument.getShortName());
				}
				if (asynchronous && direction != DirectionKind.IN) {
					result.add(param);
					resultArguments.add(argument.getShortName());
				}
			}
		}
		String server = asynchronous ? null : servers.get("Rte_Call_" + c + "_" + name);
		String arguments = String.join(", ", callArguments);
		add(apis, new Api("Std_ReturnType", "Call", c, name, params(call), traced("Call", c, name, params(call), arguments,
				server == null ? "" : called(server, params(call), arguments)) + returned("Call", c, name)));
		// An asynchronous call never runs a server function, so its Rte_Result fills none of its
		// INOUT or OUT arguments and only returns the code. In an AUTOSAR RTE, Rte_Result delivers
		// the server's outputs once the operation has completed.
		if (asynchronous) {
			add(apis, new Api("Std_ReturnType", "Result", c, name, params(result), traced("Result", c, name, params(result),
					String.join(", ", resultArguments), "") + returned("Result", c, name)));
		}
	}

	private String typeHeader() {
		StringBuilder text = new StringBuilder(open("Rte_Type.h", "the data types of the RTE API"));
		text.append("#ifndef E_OK\ntypedef unsigned char Std_ReturnType;\n#define E_OK 0u\n#endif\n#define RTE_E_OK 0u\n\n");
		Set<Datatype> written = new LinkedHashSet<>();
		for (Datatype type : types) {
			typedef(type, written, text);
		}
		return text.append("\n#endif\n").toString();
	}

	/** The typedef of the type, after those of the types it is made of. */
	private void typedef(Datatype type, Set<Datatype> written, StringBuilder text) {
		if (type == null || !written.add(type)) {
			return;
		}
		String name = type.getShortName();
		if (type instanceof ArrayType && ((ArrayType) type).getElement() != null) {
			ArrayType array = (ArrayType) type;
			typedef(array.getElement().getType(), written, text);
			text.append("typedef ").append(array.getElement().getType() == null ? "unsigned char" : array.getElement().getType().getShortName())
					.append(' ').append(name).append('[').append(count(array.getElement().getMaxNumberOfElements())).append("];\n");
		} else if (type instanceof RecordType) {
			for (RecordElement element : ((RecordType) type).getElements()) {
				typedef(element.getType(), written, text);
			}
			text.append("typedef struct {\n");
			for (RecordElement element : ((RecordType) type).getElements()) {
				String elementType = element.getType() == null ? "unsigned char" : element.getType().getShortName();
				text.append('\t').append(elementType).append(' ').append(element.getShortName()).append(";\n");
			}
			text.append("} ").append(name).append(";\n");
		} else if (type instanceof StringType) {
			text.append("typedef char ").append(name).append('[').append(count(((StringType) type).getMaxNumberOfChars())).append("];\n");
		} else if (type instanceof OpaqueType) {
			Integer bits = ((OpaqueType) type).getNumberOfBits();
			text.append("typedef unsigned char ").append(name).append('[').append(bits == null ? 1 : Math.max(1, (bits + 7) / 8)).append("];\n");
		} else {
			text.append("typedef ").append(baseType(type)).append(' ').append(name).append(";\n");
		}
	}

	private static String baseType(Datatype type) {
		if (type instanceof IntegerType) {
			long low = limit(((IntegerType) type).getLowerLimit(), Long.MIN_VALUE);
			long high = limit(((IntegerType) type).getUpperLimit(), Long.MAX_VALUE);
			if (low >= 0) {
				return high <= 0xFF ? "unsigned char" : high <= 0xFFFF ? "unsigned short" : "unsigned long";
			}
			return low >= -0x80 && high <= 0x7F ? "signed char" : low >= -0x8000 && high <= 0x7FFF ? "short" : "long";
		} else if (type instanceof RealType) {
			return ((RealType) type).getEncoding() == RealTypeEncodingEnum.DOUBLE ? "double" : "float";
		} else if (type instanceof CharType) {
			return "char";
		} else if (type instanceof BooleanType) {
			return "unsigned char";
		}
		return "unsigned long";
	}

	private static long limit(Limit limit, long unbounded) {
		if (limit == null || limit.getValue() == null || limit.getIntervalType() == IntervalTypeEnum.INFINITE) {
			return unbounded;
		}
		try {
			return Long.parseLong(limit.getValue().trim());
		} catch (NumberFormatException e) {
			return unbounded;
		}
	}

	private static int count(Integer count) {
		return count == null || count < 1 ? 1 : count;
	}

	/** "<port>_<data>", the name of a datum of a port. */
	private String datum(Identifiable port, DataElementPrototype data) {
		return port(port) + "_" + (data == null ? "NoData" : data.getShortName());
	}

	private Datatype typeOf(DataElementPrototype data, String datum) {
		if (data == null) {
			report("the datum " + datum + " names no data element");
			return null;
		}
		return typeOf(data.getType(), datum);
	}

	/** The type of a datum, kept for Rte_Type.h; a missing one is reported. */
	private Datatype typeOf(Datatype type, String datum) {
		if (type == null) {
			report("the datum " + datum + " has no data type");
		} else {
			types.add(type);
		}
		return type;
	}

	private static boolean composite(Datatype type) {
		return type instanceof ArrayType || type instanceof RecordType || type instanceof StringType || type instanceof OpaqueType;
	}

	private static boolean array(Datatype type) {
		return composite(type) && !(type instanceof RecordType);
	}

	/** An argument read by the function: by value; records (and arrays unless direct) by pointer. */
	private String inParam(Datatype type, String name) {
		String t = type.getShortName();
		if (array(type) && directArrays) {
			return "const " + t + " " + name;
		}
		return composite(type) ? "const " + t + " *" + name : t + " " + name;
	}

	/** An argument the function writes: by pointer (arrays themselves with direct access). */
	private String outParam(Datatype type, String name) {
		return type.getShortName() + (array(type) && directArrays ? " " : " *") + name;
	}

	private static String params(List<String> params) {
		return params.isEmpty() ? "void" : String.join(", ", params);
	}

	private static boolean queued(DataElementPrototype data) {
		return data != null && Boolean.TRUE.equals(data.getIsQueued());
	}

	private static boolean implicit(InterRunnableVariable irv) {
		return irv.getCommunicationApproach() == null || "IMPLICIT".equals(irv.getCommunicationApproach().getLiteral());
	}

	private String port(Identifiable port) {
		if (port == null) {
			report("a data, calprm, mode or operation access names no port");
			return "NoPort";
		}
		return port.getShortName();
	}

	/** The buffer of a datum of the component, shared by its readers and writers. */
	private String buffer(String c, String datum, Datatype type) {
		String buffer = "Rte_Buffer_" + c + "_" + datum;
		buffers.put(buffer, type);
		return buffer;
	}

	/** The internal behavior of the component, found in its resource set (or model). */
	private static InternalBehavior behavior(AtomicSoftwareComponentType component) {
		Resource resource = component.eResource();
		Notifier scope = resource == null ? EcoreUtil.getRootContainer(component)
				: resource.getResourceSet() == null ? resource : resource.getResourceSet();
		for (Iterator<Object> it = EcoreUtil.getAllContents(List.of(scope), true); it.hasNext();) {
			Object o = it.next();
			if (o instanceof InternalBehavior && ((InternalBehavior) o).getComponent() == component) {
				return (InternalBehavior) o;
			}
		}
		return null;
	}

	private static String open(String file, String what) {
		String guard = file.toUpperCase().replace('.', '_');
		return "/* " + file + ": " + what + ", written by the RTE generator stand-in. */\n#ifndef " + guard + "\n#define " + guard + "\n\n";
	}

	private void file(String name, CharSequence text) throws IOException {
		Files.createDirectories(outputFolder.toPath());
		Files.write(new File(outputFolder, name).toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** Reports an error of the input on the log; the run then ends with an error status. */
	private void report(String message) {
		errors.add(message);
		log.error(message);
	}

	private IStatus error(String message) {
		report(message);
		return status();
	}

	private IStatus status() {
		return errors.isEmpty() ? Status.OK_STATUS : new Status(IStatus.ERROR, ID, String.join("; ", errors));
	}

	/** One function of the RTE API: Rte_<kind>_<component>_<name>, with its short macro name. */
	private static final class Api {
		final String result;
		final String name;
		final String shortName;
		final String params;
		final String body;

		Api(String result, String kind, String component, String name, String params, String body) {
			this.result = result;
			this.name = "Rte_" + kind + "_" + component + "_" + name;
			this.shortName = "Rte_" + kind + "_" + name;
			this.params = params;
			this.body = body;
		}

		String declaration() {
			return result + " " + name + "(" + params + ")";
		}
	}
}
