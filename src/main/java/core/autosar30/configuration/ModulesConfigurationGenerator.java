/*
 * Runs the module configuration generators in a fixed order after the model step: ASim, OS, RTE,
 * then EcuM and SchM when an EcuM service is present, and finally the ECU configuration. All
 * generators share the parent monitor. A non-OK status from any of them is returned immediately,
 * and later generators do not run. The ECU step consumes three module configurations looked up by
 * path after the earlier generators have run.
 */
package core.autosar30.configuration;

import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.swcomponent.components.ServiceComponentType;
import autosar3x.system.swmapping.SwcToEcuMapping;

import core.autosar30.configuration.modules.ASimConfigurationGenerator;
import core.autosar30.configuration.modules.EcuConfigurationGenerator;
import core.autosar30.configuration.modules.EcuMConfigurationGenerator;
import core.autosar30.configuration.modules.OSConfigurationGenerator;
import core.autosar30.configuration.modules.RTEConfigurationGenerator;
import core.autosar30.configuration.modules.SchMConfigurationGenerator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.autosar30.ModelAnalysis;

public class ModulesConfigurationGenerator {

	private IProject project;
	private List<ServiceComponentType> serviceComponents;
	/**
	 * Public so callers can reach the ECU configuration generator after generate; it stays null
	 * until the last step is reached.
	 */
	public EcuConfigurationGenerator ecuConfigurationGenerator;
	
	// mapping received from the model generation
	SwcToEcuMapping swcToEcuMapping;
	
	// constructor
	public ModulesConfigurationGenerator(IProject project,
			SwcToEcuMapping swcToEcuMapping,
			List<ServiceComponentType> serviceComponents) {
		this.project = project;
		this.swcToEcuMapping = swcToEcuMapping;
		this.serviceComponents = serviceComponents;
	}
	
	public IStatus generate(IProgressMonitor monitor) {
		// The six units match the six stages ASim, OS, RTE, EcuM, SchM and ECU, one worked unit
		// each.
		monitor.beginTask("Modules configuration...", 6);

		// ASim Configuration
		ASimConfigurationGenerator asimConfiguration = new ASimConfigurationGenerator(
				project,
				swcToEcuMapping.getSystemMapping().getSystem().getSoftwareComposition().getSoftwareComposition());
		IStatus status = asimConfiguration.generate(monitor);
		if (!status.isOK()) {
			return status;
		}
		monitor.worked(1);

		// OS Configuration
		OSConfigurationGenerator osConfiguration = new OSConfigurationGenerator(
				project,
				swcToEcuMapping,
				serviceComponents);
		status = osConfiguration.generate(monitor);
		if (!status.isOK()) {
			return status;
		}
		monitor.worked(1);

		// RTE Configuration
		RTEConfigurationGenerator rteConfiguration = new RTEConfigurationGenerator(
				project,
				swcToEcuMapping);
		status = rteConfiguration.generate(monitor);
		if (!status.isOK()) {
			return status;
		}
		monitor.worked(1);
				
		// EcuM, SchM - if necessary
		boolean schMMustBeConfigured = false;
		// Each service named EcuM runs its own EcuM generator, while SchM is configured once
		// afterwards if at least one was found, so a duplicate EcuM entry regenerates EcuM but not
		// SchM.
		for(ServiceComponentType service : serviceComponents) {
			if("EcuM".equals(service.getShortName())) {
				EcuMConfigurationGenerator ecuMConfiguration = 
					new EcuMConfigurationGenerator(project);
				status = ecuMConfiguration.generate(monitor);
				if (!status.isOK()) {
					return status;
				}
				monitor.worked(1);
				schMMustBeConfigured = true;
			}
		}
		
		if(schMMustBeConfigured) {
			SchMConfigurationGenerator schMConfiguration =
				new SchMConfigurationGenerator(project);
			status = schMConfiguration.generate(monitor);
			if (!status.isOK()) {
				return status;
			}
			monitor.worked(1);
		}
	
		//search Modules for ECU-Configuration
		List<ModuleConfiguration> modules = new ArrayList<ModuleConfiguration>();
		// These paths start with the ASim_pkg package name used by the model generators; the list
		// keeps the order Rtb, Rte, Os.
		modules.add(ModelAnalysis.eINSTANCE.findModuleConfiguration(project, "/ASim_pkg/ASim_Rtb_Cfg"));
		modules.add(ModelAnalysis.eINSTANCE.findModuleConfiguration(project, "/ASim_pkg/ASim_Rte_Cfg"));
		modules.add(ModelAnalysis.eINSTANCE.findModuleConfiguration(project, "/ASim_pkg/ASim_Os_Cfg"));
		
		// Assigned to the public field before its generate runs, so callers can see it even when
		// this last step fails.
		ecuConfigurationGenerator = new EcuConfigurationGenerator(project, swcToEcuMapping, modules);
		status = ecuConfigurationGenerator.generate(monitor);
		if (!status.isOK()) {
			return status;
		}
		monitor.worked(1);
				
		monitor.done();
		return Status.OK_STATUS;
	}
}
