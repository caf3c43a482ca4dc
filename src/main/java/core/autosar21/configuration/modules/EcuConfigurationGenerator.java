/*
 * Assembles an ECU configuration model from module configurations built elsewhere and saves it as
 * a project file. The constructor only stores the project, the mapping and the module list, and
 * generate does all the work. It builds a fresh AUTOSAR root holding one package and attaches a
 * new ECU configuration whose extract is the system reached through the mapping. It then adds each
 * module and writes the root to GCE_Configuration/ASim_Ecu_Cfg.epc under the project path.
 * getEcuConfiguration returns null until generate has run.
 */
package core.autosar21.configuration.modules;

import autosar21.ecucdescription.EcuConfiguration;
import autosar21.ecucdescription.ModuleConfiguration;
import autosar21.genericstructure.infrastructure.autosar.ARPackage;
import autosar21.genericstructure.infrastructure.autosar.AUTOSAR;
import autosar21.genericstructure.infrastructure.autosar.AutosarFactory;
import autosar21.system.swmapping.SwCompToEcuMapping;
import autosar21.util.Autosar21Factory;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.autosar21.ModelManagement;
import util.common.FileManagement;
import util.common.SystemUtil;

public class EcuConfigurationGenerator
{
  private IProject project;
  private List<ModuleConfiguration> modules;
  /**
   * Set only by generate.
   */
  private EcuConfiguration ecuConfiguration;
  private SwCompToEcuMapping swCompToEcuMapping;

  public EcuConfigurationGenerator(IProject project, SwCompToEcuMapping swCompToEcuMapping, List<ModuleConfiguration> modules)
  {
    this.project = project;
    this.modules = modules;
    this.swCompToEcuMapping = swCompToEcuMapping;
  }

  public IStatus generate(IProgressMonitor monitor)
  {
    SystemUtil.out.printf("ECU configuration...");
    monitor.subTask("ECU configuration...");

    String filename = "ASim_Ecu_Cfg.epc";
    String projectPath = FileManagement.getProjectPath(project);
    String path = projectPath + "/GCE_Configuration/" + filename;
    AUTOSAR newAutosar = AutosarFactory.eINSTANCE.createAUTOSAR();
    ARPackage simuPkg = AutosarFactory.eINSTANCE.createARPackage();
    simuPkg.setShortName("Ecu");
    ModelManagement.eINSTANCE.setLongName(simuPkg, "Ecu");
    simuPkg.setUuid(ModelManagement.eINSTANCE.generateUuid());
    // Linking the package to the new root places it, and the configuration attached to it below,
    // in the tree that save writes.
    simuPkg.setAUTOSAR(newAutosar);


    ecuConfiguration = Autosar21Factory.eINSTANCE.createEcuConfiguration();
    ecuConfiguration.setARPackage(simuPkg);
    ecuConfiguration.setShortName("ASim_Ecu");
    ModelManagement.eINSTANCE.setLongName(ecuConfiguration, "ASim_Ecu");
    ecuConfiguration.setUuid(ModelManagement.eINSTANCE.generateUuid());

    // If getSystemMapping returns null, this line throws a NullPointerException.
    autosar21.system.System system = swCompToEcuMapping.getSystemMapping().getSystem();
    ecuConfiguration.setEcuExtract(system);

    // Modules are added in list order, and an empty list yields a configuration with no modules.
    for (ModuleConfiguration module : modules)
    {
      ecuConfiguration.getModules().add(module);
    }

    // Saving comes last so the file holds the fully built configuration.
    ModelManagement.eINSTANCE.save(project, newAutosar, path, monitor);

    SystemUtil.out.println("OK");
    return new Status(IStatus.OK, "Configure OS", "Configuration of OS finished.");
  }

  public EcuConfiguration getEcuConfiguration()
  {
    return ecuConfiguration;
  }

}
