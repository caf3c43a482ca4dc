package core.autosar21.configuration.modules;

import autosar21.bswmodule.BswModuleDescription;
import autosar21.ecucdescription.Container;
import autosar21.ecucdescription.ModuleConfiguration;
import autosar21.ecucparameterdef.ModuleDef;
import autosar21.ecucparameterdef.ParamConfContainerDef;
import autosar21.genericstructure.infrastructure.autosar.ARPackage;
import autosar21.genericstructure.infrastructure.autosar.AUTOSAR;
import autosar21.genericstructure.infrastructure.autosar.AutosarFactory;
import autosar21.swcomponent.datatype.constants.IntegerLiteral;
import autosar21.swcomponent.datatype.constants.PrimitiveSpecification;
import autosar21.swcomponent.datatype.datatypes.Datatype;
import autosar21.swcomponent.internalbehavior.portapioptions.PortAPIOption;
import autosar21.util.Autosar21Factory;

import core.autosar21.configuration.modules.common.CommonInfoConfiguration;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.autosar21.ModelAnalysis;
import util.autosar21.ModelManagement;
import util.common.FileManagement;
import util.common.SystemUtil;

/**
 * A configuration generator for the EcuM module.
 * 
 */
public class EcuMConfigurationGenerator
{
  private IProject project;

  /**
   * Creates a new configuration generator for the EcuM module.
   * 
   * @param project The Eclipse project.
   */
  public EcuMConfigurationGenerator(IProject project)
  {
    this.project = project;
  }

  /**
   * Creates the EcuM configuration as an external file.
   * 
   * @param monitor The progress monitor.
   * @return A status to indicate success or failure.
   */
  public IStatus generate(IProgressMonitor monitor)
  {
    SystemUtil.out.printf("Ecu State Manager module configuration...");
    monitor.subTask("Ecu State Manager module configuration...");

    String moduleName = "EcuM";
    String filename = "ASim_" + moduleName + "_Cfg.epc";
    String projectPath = FileManagement.getProjectPath(project);
    // For this module the file lands at GCE_Configuration/System_Services/EcuM/ASim_EcuM_Cfg.epc
    // under the project path.
    String path = projectPath + "/GCE_Configuration/System_Services/" + moduleName + "/" + filename;
    AUTOSAR newAutosar = AutosarFactory.eINSTANCE.createAUTOSAR();
    ARPackage simuPkg = AutosarFactory.eINSTANCE.createARPackage();
    simuPkg.setShortName("ASim_pkg");
    ModelManagement.eINSTANCE.setLongName(simuPkg, "ASim_pkg");
    simuPkg.setUuid(ModelManagement.eINSTANCE.generateUuid());
    simuPkg.setAUTOSAR(newAutosar);

    // Definition and description are looked up at the fixed paths "/ARRoot/EcuM" and
    // "/ARRoot/EcuM_Desc" in the project.
    ModuleDef moduleDef = ModelAnalysis.eINSTANCE.findModuleDefinition(project, "/ARRoot/" + moduleName);
    BswModuleDescription bswModuleDesc = ModelAnalysis.eINSTANCE.findModuleDescription(project, "/ARRoot/" + moduleName + "_Desc");
    ModuleConfiguration moduleConf = Autosar21Factory.eINSTANCE.createModuleConfiguration();
    moduleConf.setShortName("ASim_" + moduleName + "_Cfg");
    ModelManagement.eINSTANCE.setLongName(moduleConf, "ASim_" + moduleName + "_Cfg");
    moduleConf.setUuid(ModelManagement.eINSTANCE.generateUuid());
    moduleConf.setDefinition(moduleDef);
    moduleConf.setModuleDescription(bswModuleDesc);
    moduleConf.setARPackage(simuPkg);
    // Every published-information value is set to zero.
    CommonInfoConfiguration.eINSTANCE.commonPublishedInfoContainerConfiguration(moduleDef, moduleConf, 0, 0, 0, 0, 0, 0, 0, 0);
    ecuMConfigurationContainerConfiguration(moduleDef, bswModuleDesc, moduleConf);

    ModelManagement.eINSTANCE.save(project, newAutosar, path, monitor);

    SystemUtil.out.println("OK");
    return Status.OK_STATUS;
  }

  /**
   * Creates the EcuM configuration container for the module configuration.
   * 
   * @param moduleDef The module definition of the module.
   * @param bswModuleDesc The BSW module description of the module.
   * @param moduleConf The module configuration container for the module.
   */
  private void ecuMConfigurationContainerConfiguration(ModuleDef moduleDef, BswModuleDescription bswModuleDesc, ModuleConfiguration moduleConf)
  {
    ParamConfContainerDef paramConfDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "EcuMConfiguration");
    Container confContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramConfDef, "EcuMConfiguration");
    // Child containers are created in this order: sleep mode, default shutdown target,
    // ECUM_USER_SELF with id 0, the other users by ascending id, and then the wakeup sources.
    sleepModeContainerCreation(moduleDef, paramConfDef, confContainer, "EcuMSleepMode", "SLEEP");
    defaultShutdownTargetContainerCreation(moduleDef, paramConfDef, confContainer, "EcuMDefaultShutdownTarget");
    userContainerCreation(moduleDef, paramConfDef, confContainer, "ECUM_USER_SELF", 0);

    // If the project uses ids 1, 2 and 4, the ASim id is 3. The sorted list is then 1, 2, 3, 4,
    // which gives ECUM_USER_1, ECUM_USER_2, ECUM_USER_ASim and ECUM_USER_4.
    List<Integer> userIds = getUserIds();
    // The search starts at 1, so id 0 is never handed out and stays with ECUM_USER_SELF.
    int asimId = getLowestFreeId(userIds);
    userIds.add(asimId);
    // Sorting places the ASim user among the project users so that all containers follow ascending
    // id.
    Collections.sort(userIds);
    for (Integer userId : userIds)
    {
      // userId is unboxed for this comparison, so values are compared, not object identity.
      if (userId == asimId)
        userContainerCreation(moduleDef, paramConfDef, confContainer, "ECUM_USER_ASim", asimId);
      else
        userContainerCreation(moduleDef, paramConfDef, confContainer, "ECUM_USER_" + userId, userId);
    }
    // Each wakeup source gets its own single bit, from 0x01 up to 0x10, so sources can be combined
    // as a bit mask. All five share validation timeout 0 and channel 255.
    wakeupSourceConfigContainerCreation(moduleDef, paramConfDef, confContainer, "ECUM_WKSOURCE_POWER", "McuPowerOnReset", 0, 0x01, 255);
    wakeupSourceConfigContainerCreation(moduleDef, paramConfDef, confContainer, "ECUM_WKSOURCE_RESET", "McuResetUndefined", 0, 0x02, 255);
    wakeupSourceConfigContainerCreation(moduleDef, paramConfDef, confContainer, "ECUM_WKSOURCE_INTERNAL_RESET", "McuSwReset", 0, 0x04, 255);
    wakeupSourceConfigContainerCreation(moduleDef, paramConfDef, confContainer, "ECUM_WKSOURCE_INTERNAL_WDG",  "McuWatchdogReset", 0, 0x08, 255);
    wakeupSourceConfigContainerCreation(moduleDef, paramConfDef, confContainer, "ECUM_WKSOURCE_EXTERNAL_WDG", "McuWatchdogReset", 0, 0x10, 255);

    // The remaining parameters are fixed. Every optional module include is off, the init config
    // names are "NULL_PTR" and the init config references are null.
    ModelManagement.eINSTANCE.setIntegerParameter(paramConfDef, confContainer, "EcuMConfigConsistencyHash", 1);
    ModelManagement.eINSTANCE.setIntegerParameter(paramConfDef, confContainer, "EcuMNvramWriteallTimeout", 0);
    ModelManagement.eINSTANCE.setIntegerParameter(paramConfDef, confContainer, "EcuMRunSelfRequestPeriod", 1000);
    ModelManagement.eINSTANCE.setIntegerParameter(paramConfDef, confContainer, "EcuMSleepActivityPeriod", 1);
    ModelManagement.eINSTANCE.setIntegerParameter(paramConfDef, confContainer, "EcuMDefaultAppMode", 0);
    ModelManagement.eINSTANCE.setIntegerParameter(paramConfDef, confContainer, "EcuMCyclicTimer", 50);
    ModelManagement.eINSTANCE.setBooleanParameter(paramConfDef, confContainer, "EcuMDevErrorDetect", false);
    ModelManagement.eINSTANCE.setBooleanParameter(paramConfDef, confContainer, "EcuMIncludeDem", false);
    ModelManagement.eINSTANCE.setBooleanParameter(paramConfDef, confContainer, "EcuMIncludeDet", false);
    ModelManagement.eINSTANCE.setBooleanParameter(paramConfDef, confContainer, "EcuMIncludeNvramMgr", false);
    ModelManagement.eINSTANCE.setBooleanParameter(paramConfDef, confContainer, "EcuMIncludeWdgM", false);
    ModelManagement.eINSTANCE.setBooleanParameter(paramConfDef, confContainer, "EcuMTTIIEnabled", false);
    ModelManagement.eINSTANCE.setBooleanParameter(paramConfDef, confContainer, "EcuMVersionInfoApi", false);
    ModelManagement.eINSTANCE.setStringParameter(paramConfDef, confContainer, "EcuMTTIIWkSource", "0");
    ModelManagement.eINSTANCE.setStringParameter(paramConfDef, confContainer, "EcuMComMInitConfigName", "NULL_PTR");
    ModelManagement.eINSTANCE.setStringParameter(paramConfDef, confContainer, "EcuMGptInitConfigName", "NULL_PTR");
    ModelManagement.eINSTANCE.setStringParameter(paramConfDef, confContainer, "EcuMMcuInitConfigName", "NULL_PTR");
    ModelManagement.eINSTANCE.setStringParameter(paramConfDef, confContainer, "EcuMWdgMInitConfigName", "NULL_PTR");
    ModelManagement.eINSTANCE.setReferenceParameter(paramConfDef, confContainer, "EcuMGptInitConfig", null);
    ModelManagement.eINSTANCE.setReferenceParameter(paramConfDef, confContainer, "EcuMMcuInitConfig", null);
    ModelManagement.eINSTANCE.setReferenceParameter(paramConfDef, confContainer, "EcuMWdgMInitConfig", null);
    ModelManagement.eINSTANCE.setReferenceParameter(paramConfDef, confContainer, "EcuMComMInitConfig", null);
  }

  /**
   * Gets the lowest integer id that is not taken.
   * 
   * @param userIds The list of taken ids.
   * @return The lowest free id.
   */
  private Integer getLowestFreeId(List<Integer> userIds)
  {
    // Tries 1 to 254 in ascending order and returns null when all of them are taken.
    for (Integer i = 1;i < 255;i++)
    {
      if (!userIds.contains(i))
        return i;
    }

    return null;
  }

  /**
   * Gets all user ids in the project.
   * 
   * @return The list of all user ids in the project.
   */
  private List<Integer> getUserIds()
  {
    // This is a fresh ArrayList, because the caller adds the ASim id to it and sorts it.
    List<Integer> userIds = new ArrayList<Integer>();
    List<PortAPIOption> pos = ModelAnalysis.eINSTANCE.findPortAPIOptions(project);
    for (PortAPIOption po : pos)
    {
      for (PrimitiveSpecification ps : po.getPortArgValues())
      {
        Datatype type = ps.getType();
        // A value counts only if its type short name is EcuM_UserType and it is an integer
        // literal. Other literal kinds are skipped.
        if ("EcuM_UserType".equals(type.getShortName()))
        {
          if (ps instanceof IntegerLiteral)
          {
            IntegerLiteral il = (IntegerLiteral)ps;
            BigInteger bi = il.getValue();
            // intValue keeps only the low 32 bits of a value that does not fit in an int.
            int i = bi.intValue();
            // An id used by several port options is listed once. Id 0 belongs to ECUM_USER_SELF and
            // is not listed.
            if (i != 0 && !userIds.contains(i))
              userIds.add(i);
          }
        }
      }
    }

    return userIds;
  }

  /**
   * Creates a EcuMSleepMode container.
   * 
   * @param moduleDef The module definition.
   * @param paramConfDef The parent container definition.
   * @param parentContainer The parent container.
   * @param containerName The name of the container to be created.
   * @param ecuMSleepModeName The name of the EcuMSleepMode.
   */
  private void sleepModeContainerCreation(ModuleDef moduleDef, ParamConfContainerDef paramConfDef, Container parentContainer, String containerName, String ecuMSleepModeName)
  {
    // Each helper looks up its own container definition by name under moduleDef. The new container
    // is placed under parentContainer.
    ParamConfContainerDef moduleConfDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "EcuMSleepMode");
    Container confContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, moduleConfDef, containerName);

    ModelManagement.eINSTANCE.setStringParameter(moduleConfDef, confContainer, "EcuMSleepModeName", ecuMSleepModeName);
    ecuMSleepModeConfigContainerCreation(moduleDef, paramConfDef, confContainer, "EcuMSleepModeConfig");
  }

  /**
   * Creates an EcuMSleepModeConfig container.
   * 
   * @param moduleDef The module definition.
   * @param paramConfDef The parent container definition.
   * @param parentContainer The parent container.
   * @param containerName The name of the container to be created.
   */
  private void ecuMSleepModeConfigContainerCreation(ModuleDef moduleDef, ParamConfContainerDef paramConfDef, Container parentContainer, String containerName)
  {
    ParamConfContainerDef moduleConfDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "EcuMSleepModeConfig");
    Container confContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, moduleConfDef, containerName);

    ModelManagement.eINSTANCE.setIntegerParameter(moduleConfDef, confContainer, "mcuMode", 0);
    ModelManagement.eINSTANCE.setIntegerParameter(moduleConfDef, confContainer, "wakeupSource", 2);
    ModelManagement.eINSTANCE.setBooleanParameter(moduleConfDef, confContainer, "suspendCPU", false);
  }

  /**
   * Creates an EcuMWakeupSourceConfig container.
   * 
   * @param moduleDef The module definition.
   * @param paramConfDef The parent container definition.
   * @param parentContainer The parent container.
   * @param containerName The name of the container to be created.
   */
  private void wakeupSourceConfigContainerCreation(ModuleDef moduleDef, ParamConfContainerDef paramConfDef, Container parentContainer, String containerName, String ecuMResetReason, int ecuMValidationTimeout,
      int ecuMWakeupSource, int ecuMComChannel)
  {
    ParamConfContainerDef moduleConfDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "EcuMWakeupSourceConfig");
    Container confContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, moduleConfDef, containerName);

    ModelManagement.eINSTANCE.setEnumParameter(moduleConfDef, confContainer, "EcuMResetReason", ecuMResetReason);
    ModelManagement.eINSTANCE.setIntegerParameter(moduleConfDef, confContainer, "EcuMValidationTimeout", ecuMValidationTimeout);
    ModelManagement.eINSTANCE.setIntegerParameter(moduleConfDef, confContainer, "EcuMWakeupSource", ecuMWakeupSource);
    ModelManagement.eINSTANCE.setIntegerParameter(moduleConfDef, confContainer, "EcuMComChannel", ecuMComChannel);
  }

  /**
   * Creates an EcuMDefaultShutdownTarget container.
   * 
   * @param moduleDef The module definition.
   * @param paramConfDef The parent container definition.
   * @param parentContainer The parent container.
   * @param containerName The name of the container to be created.
   */
  private void defaultShutdownTargetContainerCreation(ModuleDef moduleDef, ParamConfContainerDef paramConfDef, Container parentContainer, String containerName)
  {
    ParamConfContainerDef moduleConfDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "EcuMDefaultShutdownTarget");
    Container confContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, moduleConfDef, containerName);

    ModelManagement.eINSTANCE.setIntegerParameter(moduleConfDef, confContainer, "target", 80);
    ModelManagement.eINSTANCE.setIntegerParameter(moduleConfDef, confContainer, "mode", 0);
  }

  /**
   * Creates an EcuMUser container.
   * 
   * @param moduleDef The module definition.
   * @param paramConfDef The parent container definition.
   * @param parentContainer The parent container.
   * @param containerName The name of the container to be created.
   * @param ecuMUser The id of the user.
   */
  private void userContainerCreation(ModuleDef moduleDef, ParamConfContainerDef paramConfDef, Container parentContainer, String containerName, int ecuMUser)
  {
    ParamConfContainerDef moduleConfDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "EcuMUser");
    Container confContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, moduleConfDef, containerName);

    ModelManagement.eINSTANCE.setIntegerParameter(moduleConfDef, confContainer, "EcuMUser", ecuMUser);
  }
}
