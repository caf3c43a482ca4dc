/*
 * Turns a selected software component into a model configuration in two steps, each given a
 * sub-monitor worth one of the three units begun here. An atomic component is first wrapped into a
 * generated composition by CompositionGenerator, and that composition replaces the stored
 * component. The composition then goes to EcuSystemGenerator, whose SwcToEcuMapping is kept for
 * getSwCompToEcuMapping. A non-OK status from either step is returned at once and stops the
 * sequence.
 */
package core.autosar30.configuration;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.swcomponent.components.AtomicSoftwareComponentType;
import autosar3x.swcomponent.composition.CompositionType;
import autosar3x.system.swmapping.SwcToEcuMapping;

import core.autosar30.configuration.model.CompositionGenerator;
import core.autosar30.configuration.model.EcuSystemGenerator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;

public class ModelConfigurationGenerator {

  private IProject project;
  private Identifiable component;
  private SwcToEcuMapping swcToEcuMapping;
  
  public ModelConfigurationGenerator(IProject project, Identifiable component) {
	  this.project = project;
	  this.component = component;
  }

  public IStatus generate(IProgressMonitor monitor) {
	monitor.beginTask("ASim - Model Configuration", 3);
	
	if(this.component instanceof AtomicSoftwareComponentType) {
		CompositionGenerator generateComposition = new CompositionGenerator(project, (AtomicSoftwareComponentType)component);
		IStatus status = generateComposition.generate(new SubProgressMonitor(monitor, 1));
		if(!status.isOK()){
			return status;
		}
		// Later steps work on a composition, so the generated one replaces the atomic component; a
		// second call to generate then finds a composition and skips the wrapping.
		this.component = generateComposition.getCompositionType();
	}
	  
	EcuSystemGenerator generateGenericEcuSystem = new EcuSystemGenerator(project, (CompositionType) this.component);
	IStatus status = generateGenericEcuSystem.generate(new SubProgressMonitor(monitor, 1));
	if(!status.isOK()){
		return status;
	}
	this.swcToEcuMapping = generateGenericEcuSystem.getSwcToEcuMapping();
	
	monitor.done();
	return Status.OK_STATUS;
  }
	
  /**
   * Null until generate has completed the ECU and system step.
   */
  public SwcToEcuMapping getSwCompToEcuMapping() {
	  return this.swcToEcuMapping;
  }
}
