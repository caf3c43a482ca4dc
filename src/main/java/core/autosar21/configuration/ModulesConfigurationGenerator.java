/*
 * Runs the module configuration generators in a fixed order over one software component to ECU
 * mapping: ASim, OS and RTE first, then EcuM and SchM only when a service component named EcuM is
 * listed. The ECU configuration comes last and is built from three module configurations looked up
 * in the project. The first stage that reports a non-OK status ends the run, and that status is
 * returned. After a full run, the public ecuConfigurationGenerator field holds the ECU
 * configuration stage for callers.
 */
package core.autosar21.configuration;

import autosar21.ecucdescription.ModuleConfiguration;
import autosar21.swcomponent.components.ServiceComponentType;
import autosar21.system.swmapping.SwCompToEcuMapping;

import core.autosar21.configuration.modules.ASimConfigurationGenerator;
import core.autosar21.configuration.modules.EcuConfigurationGenerator;
import core.autosar21.configuration.modules.EcuMConfigurationGenerator;
import core.autosar21.configuration.modules.OSConfigurationGenerator;
import core.autosar21.configuration.modules.RTEConfigurationGenerator;
import core.autosar21.configuration.modules.SchMConfigurationGenerator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.autosar21.ModelAnalysis;

public class ModulesConfigurationGenerator {
	
	private IProject project;
	SwCompToEcuMapping swCompToEcuMapping;

	public EcuConfigurationGenerator ecuConfigurationGenerator;

	private List<ServiceComponentType> serviceComponents;

	public ModulesConfigurationGenerator(IProject project, SwCompToEcuMapping swCompToEcuMapping, List<ServiceComponentType> list) {
		this.project = project;
		this.swCompToEcuMapping = swCompToEcuMapping;
		this.serviceComponents = list;
	}

	public IStatus generate(IProgressMonitor monitor) {
		// Six ticks match a run with every stage, since ASim, OS, RTE, EcuM, SchM and ECU each add
		// one.
		monitor.beginTask("Modules configuration...", 6);
		IStatus status;
		
		// The ASim stage gets the composition type that EcuSystemGenerator stored in the system's
		// software composition instance, reached through the mapping's system mapping and system.
		ASimConfigurationGenerator asimConfiguration = new ASimConfigurationGenerator(project,
				swCompToEcuMapping.getSystemMapping().getSystem().getSoftwareComposition().getSoftwareComposition());
		status = asimConfiguration.generate(monitor);
		if (!status.isOK()) {
			return status;
		}
		monitor.worked(1);

		OSConfigurationGenerator osConfiguration = new OSConfigurationGenerator(project, swCompToEcuMapping, serviceComponents);
		status = osConfiguration.generate(monitor);
		if (!status.isOK()) {
			return status;
		}
		monitor.worked(1);

		RTEConfigurationGenerator rteConfiguration = new RTEConfigurationGenerator(project, swCompToEcuMapping);
		status = rteConfiguration.generate(monitor);
		if (!status.isOK()) {
			return status;
		}
		monitor.worked(1);

		// the scheduler manager is only configured when the EcuM service is used
		boolean schMMustBeConfigured = false;
		// The loop does not stop at a match, so a second service named EcuM runs the EcuM
		// generator again and adds another tick; a null list throws a NullPointerException here.
		for (ServiceComponentType c : serviceComponents) {

			if ("EcuM".equals(c.getShortName())) {
				EcuMConfigurationGenerator ecuMConfiguration = new EcuMConfigurationGenerator(project);
				status = ecuMConfiguration.generate(monitor);
				if (!status.isOK()) {
					return status;
				}
				monitor.worked(1);
				schMMustBeConfigured = true;
			}
		}

		if (schMMustBeConfigured) {
			SchMConfigurationGenerator schMConfiguration = new SchMConfigurationGenerator(project);
			status = schMConfiguration.generate(monitor);
			if (!status.isOK()) {
				return status;
			}
			monitor.worked(1);
		}

		// These lookups run only after all earlier stages succeeded, and the three results are
		// passed in this order to the ECU configuration stage.
		List<ModuleConfiguration> modules = new ArrayList<ModuleConfiguration>();
		modules.add(ModelAnalysis.eINSTANCE.findModuleConfiguration(project, "/ASim_pkg/ASim_Rtb_Cfg"));
		modules.add(ModelAnalysis.eINSTANCE.findModuleConfiguration(project, "/ASim_pkg/ASim_Rte_Cfg"));
		modules.add(ModelAnalysis.eINSTANCE.findModuleConfiguration(project, "/ASim_pkg/ASim_Os_Cfg"));
		ecuConfigurationGenerator = new EcuConfigurationGenerator(project, swCompToEcuMapping, modules);
		status = ecuConfigurationGenerator.generate(monitor);
		if (!status.isOK()) {
			return status;
		}
		monitor.worked(1);

		monitor.done();
		return Status.OK_STATUS;
	}
}
