/*
 * Builds a new AUTOSAR model with one package holding an ECU configuration, then saves it to the
 * project's configuration folder. The ECU configuration points at the system reached through the
 * given software-component-to-ECU mapping and lists the module configurations passed to the
 * constructor. The constructor only stores these inputs. generate does all the work and fills the
 * field that getEcuConfiguration returns, so that getter yields null until generate has run.
 */
package core.autosar30.configuration.modules;

import autosar3x.ecucdescription.EcuConfiguration;
import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.genericstructure.infrastructure.autosar.ARPackage;
import autosar3x.genericstructure.infrastructure.autosar.AUTOSAR;
import autosar3x.genericstructure.infrastructure.autosar.AutosarFactory;
import autosar3x.system.swmapping.SwcToEcuMapping;
import autosar3x.util.Autosar3xFactory;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.autosar30.ModelManagement;
import util.common.FileManagement;
import util.common.SystemUtil;

public class EcuConfigurationGenerator
{
  private IProject project;
  private List<ModuleConfiguration> modules;
  private EcuConfiguration ecuConfiguration;
  private SwcToEcuMapping swcToEcuMapping;

  public EcuConfigurationGenerator(IProject project, SwcToEcuMapping swcToEcuMapping, List<ModuleConfiguration> modules)
  {
    this.project = project;
    this.modules = modules;
    this.swcToEcuMapping = swcToEcuMapping;
  }

  public IStatus generate(IProgressMonitor monitor)
  {
    SystemUtil.out.printf("ECU configuration...");
    monitor.subTask("ECU configuration...");
    String filename = "ASim_Ecu_Epc.xml";
    String projectPath = FileManagement.getProjectPath(project);
    // The output path is fixed: the project path followed by /GCE_Configuration/ASim_Ecu_Epc.xml.
    String path = projectPath + "/GCE_Configuration/" + filename;

    AUTOSAR newAutosar = AutosarFactory.eINSTANCE.createAUTOSAR();
    ARPackage simuPkg = AutosarFactory.eINSTANCE.createARPackage();
    simuPkg.setShortName("Ecu");
    ModelManagement.eINSTANCE.setLongName(simuPkg, "Ecu");
    simuPkg.setUuid(ModelManagement.eINSTANCE.generateUuid());
    // Attaching the package to the new root is what puts it, and everything added to it below,
    // into the model saved at the end.
    simuPkg.setAUTOSAR(newAutosar);
    ecuConfiguration = Autosar3xFactory.eINSTANCE.createEcuConfiguration();
    ecuConfiguration.setARPackage(simuPkg);
    ecuConfiguration.setShortName("ASim_Ecu");
    ModelManagement.eINSTANCE.setLongName(ecuConfiguration, "ASim_Ecu");
    ecuConfiguration.setUuid(ModelManagement.eINSTANCE.generateUuid());
    // The ECU extract is the system owning the mapping, reached through the mapping's system
    // mapping.
    autosar3x.system.System system = swcToEcuMapping.getSystemMapping().getSystem();
    ecuConfiguration.setEcuExtract(system);
    // Module configurations are added in the order of the list given to the constructor.
    for(ModuleConfiguration module: modules){
      ecuConfiguration.getModules().add(module);
    }
    // Saving is the last step, so the written file contains every module added above.
    ModelManagement.eINSTANCE.save(project, newAutosar, path, monitor);
    SystemUtil.out.println("OK");
    return new Status(Status.OK, "Configure OS", "Configuration of OS finished.");
  }

  public EcuConfiguration getEcuConfiguration()
  {
    return ecuConfiguration;
  }
}
