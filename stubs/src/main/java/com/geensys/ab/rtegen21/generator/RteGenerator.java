/*
 * Stand-in for the RTE generator 2.1 (rtegen21) of the host tool, class RteGenerator. A plain
 * generator: it checks its input, reports what is wrong with it as errors of the log
 * "com.geensys.ab.rtegen21", and writes into the output folder
 * - for a software component type (contract phase, generate): Rte_Type.h and Rte_<Component>.h,
 *   the component's data types and RTE API;
 * - for an ECU configuration (generateRteForSimulation): Rte_Type.h, Rte.h, Rte.c and the
 *   Rte_<Component>.h of every atomic component type mapped on the ECU (service components
 *   excepted); Rte.c defines the RTE API, keeping each datum in a buffer (see ComponentHeader),
 *   and the bodies of the OS tasks.
 * From the ECU configuration's Rte module: the VFB trace functions (RteGeneration,
 * RteVfbTraceFunction, when RteVfbTrace is not 0) that the RTE API calls (see ComponentHeader), and
 * the task each runnable is mapped to (RunnableEntityMapping: RTEEventRef, MappedToTaskRef,
 * PositionInTask). Every task of the Os module gets a body TASK(<task>) (Os.h) calling its
 * runnables by position, those started by an OperationInvokedEvent excepted (their server calls
 * only return), then TerminateTask(). From the ASim module's (VFB_Simu) data definitions: the APIs whose
 * return code a scenario sets (Rte_api_method), and the server function of each call (the
 * Method_name of its Input_ or Output_definition), see ComponentHeader.
 * The output folder may be written with '\' separators (the callers build Windows paths).
 */
package com.geensys.ab.rtegen21.generator;

import autosar21.ecucdescription.ConfigReferenceValue;
import autosar21.ecucdescription.Container;
import autosar21.ecucdescription.EcuConfiguration;
import autosar21.ecucdescription.FunctionNameValue;
import autosar21.ecucdescription.IntegerValue;
import autosar21.ecucdescription.ModuleConfiguration;
import autosar21.ecucdescription.ParameterValue;
import autosar21.ecucdescription.ReferenceValue;
import autosar21.ecucdescription.StringValue;
import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.components.AtomicSoftwareComponentType;
import autosar21.swcomponent.components.ServiceComponentType;
import autosar21.swcomponent.internalbehavior.RunnableEntity;
import autosar21.swcomponent.internalbehavior.rteevents.OperationInvokedEvent;
import autosar21.swcomponent.internalbehavior.rteevents.RTEEvent;
import autosar21.system.System;
import autosar21.system.swmapping.SwCompToEcuMapping;
import autosar21.system.swmapping.instanceref.SwCompToEcuMappingComponent;

import com.geensys.ab.rtegen21.log.Log;
import com.geensys.ab.rtegen21.log.LogManager;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class RteGenerator {

	private static final String ID = "com.geensys.ab.rtegen21";

	private final Log log = LogManager.getLogInstance(ID);
	private final Path outputFolder;
	private final EcuConfiguration ecuConfiguration;
	private final AtomicSoftwareComponentType component;
	private int errors;
	/** The VFB trace functions of the Rte configuration. */
	private final Set<String> traceFunctions = new LinkedHashSet<>();
	/** From the ASim module: the APIs with a return code, and the server function of each call. */
	private final Set<String> returnCodes = new LinkedHashSet<>();
	private final Map<String, String> servers = new LinkedHashMap<>();
	/** The OS tasks: the runnables mapped to each, with their position in it. */
	private final Map<String, List<Map.Entry<Integer, String>>> tasks = new LinkedHashMap<>();

	/**
	 * @param option the host generator's option (the callers pass false); this stand-in has no use
	 *            for it
	 */
	public RteGenerator(String outputFolder, boolean option, EcuConfiguration ecuConfiguration) {
		this(outputFolder, ecuConfiguration, null);
	}

	/** @param option as in the other constructor */
	public RteGenerator(String outputFolder, boolean option, AtomicSoftwareComponentType component) {
		this(outputFolder, null, component);
	}

	private RteGenerator(String outputFolder, EcuConfiguration ecuConfiguration,
			AtomicSoftwareComponentType component) {
		this.outputFolder = Paths.get(outputFolder);
		this.ecuConfiguration = ecuConfiguration;
		this.component = component;
	}

	/** Contract phase: writes Rte_Type.h and Rte_<Component>.h for the component type. */
	public IStatus generate(IProgressMonitor monitor) {
		if (component == null) {
			error("RTE contract phase: no software component type given");
		} else {
			TypeHeader types = new TypeHeader();
			ComponentHeader header = header(component, types);
			String typeHeader = typeHeader(types);
			if (errors == 0) {
				write("Rte_" + component.getShortName() + ".h", header.text());
				write("Rte_Type.h", typeHeader);
			}
		}
		return status();
	}

	/** RTE generation for the ECU configuration: Rte_Type.h, Rte.h, Rte.c and the mapped components' headers. */
	public IStatus generateRteForSimulation(IProgressMonitor monitor) {
		if (ecuConfiguration == null) {
			error("RTE generation: no ECU configuration given");
			return status();
		}
		String ecu = ecuConfiguration.getShortName();
		if (rteModule() == null) {
			error("ECU configuration " + ecu + " has no Rte module configuration");
		}
		readModules();
		Set<AtomicSoftwareComponentType> components = mappedComponents(ecu);
		TypeHeader types = new TypeHeader();
		List<ComponentHeader> headers = new ArrayList<>();
		for (AtomicSoftwareComponentType type : components) {
			headers.add(header(type, types));
		}
		String typeHeader = typeHeader(types);
		if (errors == 0) {
			StringBuilder includes = new StringBuilder();
			StringBuilder definitions = new StringBuilder();
			for (ComponentHeader header : headers) {
				write("Rte_" + header.componentName() + ".h", header.text());
				includes.append("#include \"Rte_" + header.componentName() + ".h\"\n");
				definitions.append(header.definitions());
			}
			write("Rte_Type.h", typeHeader);
			write("Rte.h", "/* Rte.h: RTE of the ECU configuration " + ecu + " */\n#ifndef RTE_H\n#define RTE_H\n\n"
					+ "#include \"Rte_Type.h\"\n\nextern Std_ReturnType Rte_Start(void);\nextern Std_ReturnType Rte_Stop(void);\n\n#endif\n");
			write("Rte.c", "/* Rte.c: RTE of the ECU configuration " + ecu + " */\n#include <string.h>\n#include \"Os.h\"\n#include \"Rte.h\"\n"
					+ includes + definitions + "\nStd_ReturnType Rte_Start(void)\n{\n\treturn RTE_E_OK;\n}\n\n"
					+ "Std_ReturnType Rte_Stop(void)\n{\n\treturn RTE_E_OK;\n}\n" + taskBodies());
		}
		return status();
	}

	private ModuleConfiguration rteModule() {
		for (ModuleConfiguration module : ecuConfiguration.getModules()) {
			if (module.getDefinition() != null && "Rte".equals(module.getDefinition().getShortName())) {
				return module;
			}
		}
		return null;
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
				} else if ("VFB_Simu".equals(definition)) {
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

	/** A body per task: its runnables (declared in the components' headers) by position, then TerminateTask(). */
	private String taskBodies() {
		StringBuilder bodies = new StringBuilder();
		tasks.forEach((task, runnables) -> {
			bodies.append("\nTASK(").append(task).append(")\n{\n");
			runnables.stream().sorted(Map.Entry.comparingByKey()).map(Map.Entry::getValue).distinct()
					.forEach(symbol -> bodies.append('\t').append(symbol).append("();\n"));
			bodies.append("\t(void) TerminateTask();\n}\n");
		});
		return bodies.toString();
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

	/** The atomic component types of the prototypes the ECU extract maps (reports what is missing). */
	private Set<AtomicSoftwareComponentType> mappedComponents(String ecu) {
		Set<AtomicSoftwareComponentType> components = new LinkedHashSet<>();
		System system = ecuConfiguration.getEcuExtract();
		if (system == null || system.getMapping() == null) {
			error("ECU configuration " + ecu + " has no ECU extract with a system mapping");
			return components;
		}
		for (SwCompToEcuMapping mapping : system.getMapping().getSwMappings()) {
			for (SwCompToEcuMappingComponent mapped : mapping.getComponents()) {
				if (mapped.getTargetComponentPrototype() == null
						|| !(mapped.getTargetComponentPrototype().getType() instanceof AtomicSoftwareComponentType)) {
					error("Mapping " + mapping.getShortName() + " maps a prototype without atomic component type");
				} else if (!(mapped.getTargetComponentPrototype().getType() instanceof ServiceComponentType)) {
					// A service component (EcuM, ...) is a basic software module: it has no RTE API here.
					components.add((AtomicSoftwareComponentType) mapped.getTargetComponentPrototype().getType());
				}
			}
		}
		if (components.isEmpty()) {
			error("ECU configuration " + ecu + ": no software component is mapped");
		}
		return components;
	}

	/** The component's RTE (its data types kept in types), its problems reported. */
	private ComponentHeader header(AtomicSoftwareComponentType type, TypeHeader types) {
		ComponentHeader header = new ComponentHeader(type, types, traceFunctions, returnCodes, servers);
		header.problems().forEach(this::error);
		return header;
	}

	/** The text of Rte_Type.h, the problems of the types reported. */
	private String typeHeader(TypeHeader types) {
		String text = types.text();
		types.problems().forEach(this::error);
		return text;
	}

	private void write(String fileName, String text) {
		try {
			Files.createDirectories(outputFolder);
			Files.write(outputFolder.resolve(fileName), text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			error("Cannot write " + outputFolder.resolve(fileName) + ": " + e.getMessage());
		}
	}

	private void error(String message) {
		errors++;
		log.error(message);
	}

	private IStatus status() {
		return errors == 0 ? Status.OK_STATUS
				: new Status(IStatus.ERROR, ID, "RTE generation failed with " + errors + " error(s), see the log " + ID);
	}
}
