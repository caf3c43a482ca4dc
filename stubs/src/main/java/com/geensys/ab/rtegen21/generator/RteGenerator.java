/*
 * Stand-in for the RTE generator 2.1 (rtegen21) of the host tool, class RteGenerator. A plain
 * generator: it checks its input, reports what is wrong with it as errors of the log
 * "com.geensys.ab.rtegen21", and writes into the output folder
 * - for a software component type (contract phase, generate): Rte_Type.h and Rte_<Component>.h,
 *   the component's data types and RTE API;
 * - for an ECU configuration (generateRteForSimulation): Rte_Type.h, Rte.h, Rte.c and the
 *   Rte_<Component>.h of every atomic component type mapped on the ECU (service components
 *   excepted); Rte.c defines the RTE API, keeping each datum in a buffer (see ComponentHeader).
 * The output folder may be written with '\' separators (the callers build Windows paths).
 */
package com.geensys.ab.rtegen21.generator;

import autosar21.ecucdescription.EcuConfiguration;
import autosar21.ecucdescription.ModuleConfiguration;
import autosar21.swcomponent.components.AtomicSoftwareComponentType;
import autosar21.swcomponent.components.ServiceComponentType;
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
import java.util.LinkedHashSet;
import java.util.List;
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
		this.outputFolder = Paths.get(outputFolder.replace('\\', '/'));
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
			write("Rte.c", "/* Rte.c: RTE of the ECU configuration " + ecu + " */\n#include <string.h>\n#include \"Rte.h\"\n" + includes
					+ definitions + "\nStd_ReturnType Rte_Start(void)\n{\n\treturn RTE_E_OK;\n}\n\n"
					+ "Std_ReturnType Rte_Stop(void)\n{\n\treturn RTE_E_OK;\n}\n");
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
		ComponentHeader header = new ComponentHeader(type, types);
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
