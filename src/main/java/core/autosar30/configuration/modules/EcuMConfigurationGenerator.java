/*
 * Generates the ECU State Manager module configuration and saves it as its own file. generate
 * creates a new model with one package and looks up the EcuM module definition in the project. It
 * then creates a module configuration under that package, and two helpers fill its
 * EcuMConfiguration and EcuMGeneral containers before the model is saved. Inside
 * EcuMConfiguration, user containers come first, then wakeup sources, then a sleep mode that
 * references one wakeup source, then a default shutdown target that references the sleep mode, so
 * each referenced container exists before it is used. User ids are gathered from port API options
 * found in the project.
 */
package core.autosar30.configuration.modules;

import autosar3x.bswmodule.bswoverview.BswModuleDescription;
import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.ecucparameterdef.ModuleDef;
import autosar3x.ecucparameterdef.ParamConfContainerDef;
import autosar3x.genericstructure.infrastructure.autosar.ARPackage;
import autosar3x.genericstructure.infrastructure.autosar.AUTOSAR;
import autosar3x.genericstructure.infrastructure.autosar.AutosarFactory;
import autosar3x.swcomponent.datatype.constants.IntegerLiteral;
import autosar3x.swcomponent.datatype.constants.PrimitiveSpecification;
import autosar3x.swcomponent.datatype.datatypes.Datatype;
import autosar3x.swcomponent.swcinternalbehavior.portapioptions.PortAPIOption;
import autosar3x.util.Autosar3xFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import util.autosar30.ModelAnalysis;
import util.autosar30.ModelManagement;
import util.common.FileManagement;
import util.common.SystemUtil;

public class EcuMConfigurationGenerator
{
  private IProject project;

  public EcuMConfigurationGenerator(IProject project)
  {
    this.project = project;
  }

  public IStatus generate(IProgressMonitor monitor)
  {
    SystemUtil.out.printf("Ecu State Manager module configuration...");
    monitor.subTask("Ecu State Manager module configuration...");
    String filename = "ASim_EcuM_Cfg.epc";
    String projectPath = FileManagement.getProjectPath(project);
    // The output path is fixed: the project path followed by
    // /GCE_Configuration/System_Services/EcuM/ASim_EcuM_Cfg.epc.
    String path = projectPath + "/GCE_Configuration/System_Services/EcuM/" + filename;
    
    AUTOSAR newAutosar = AutosarFactory.eINSTANCE.createAUTOSAR();
    ARPackage simuPkg = AutosarFactory.eINSTANCE.createARPackage();
    simuPkg.setShortName("ASim_pkg");
    ModelManagement.eINSTANCE.setLongName(simuPkg, "ASim_pkg");
    simuPkg.setUuid(ModelManagement.eINSTANCE.generateUuid());
    simuPkg.setAUTOSAR(newAutosar);

    // Both lookups use absolute model paths. Every container created below is built against
    // sub-definitions found by name inside this module definition.
    ModuleDef moduleDef = ModelAnalysis.eINSTANCE.findModuleDefinition(project, "/ARRoot/EcuM");
    BswModuleDescription bswModuleDesc = ModelAnalysis.eINSTANCE.findModuleDescription(project, "/ARRoot/EcuM_Desc");

    ModuleConfiguration moduleConf = Autosar3xFactory.eINSTANCE.createModuleConfiguration();
    moduleConf.setShortName("ASim_EcuM_Cfg");
    ModelManagement.eINSTANCE.setLongName(moduleConf, "ASim_EcuM_Cfg");
    moduleConf.setUuid(ModelManagement.eINSTANCE.generateUuid());
    moduleConf.setDefinition(moduleDef);
    // Attaching the configuration to the package places it in the model saved at the end of
    // generate.
    moduleConf.setARPackage(simuPkg);

    ecuMConfigurationContainerConfiguration(moduleDef, bswModuleDesc, moduleConf);
    ecuMGeneralContainerConfiguration(moduleDef, bswModuleDesc, moduleConf);

    ModelManagement.eINSTANCE.save(project, newAutosar, path, monitor);
    SystemUtil.out.println("OK");
    return Status.OK_STATUS;
  }

  /**
   * Fills the EcuMConfiguration container with several parts: one user container per user id, five
   * wakeup sources, a sleep mode, a default shutdown target, and the module-level parameters,
   * including the default application mode taken from the OS configuration.
   */
  private void ecuMConfigurationContainerConfiguration(ModuleDef moduleDef, BswModuleDescription bswModuleDesc, ModuleConfiguration moduleConf)
  {
    ParamConfContainerDef paramConfDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "EcuMConfiguration");
    Container confContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramConfDef, "EcuMConfiguration");

    // EcuM users
    userConfigContainerCreation(moduleDef, paramConfDef, confContainer, "ECUM_USER_SELF", 0);
    // user ids already used in port API options
    List<Integer> userIds = getUserIds();
    // simulation user gets the lowest free id
    int asimId = getLowestFreeId(userIds);
    // Worked example: if the port API options use ids 1 and 3, asimId is 2 and the list becomes
    // [1, 3, 2]. Sorting gives [1, 2, 3], so after ECUM_USER_SELF with id 0 the containers
    // ECUM_USER_1, ECUM_USER_ASim and ECUM_USER_3 are created in ascending id order.
    userIds.add(asimId);
    java.util.Collections.sort(userIds);
    for(Integer userId: userIds){
      // The Integer is unboxed for this comparison, so it tests value equality rather than object
      // identity.
      if(userId == asimId){
        userConfigContainerCreation(moduleDef, paramConfDef, confContainer, "ECUM_USER_ASim", asimId);
      }else{
        userConfigContainerCreation(moduleDef, paramConfDef, confContainer, "ECUM_USER_" + userId, userId);
      }
    }
    
    // EcuM WAKEUP source
    wakeupSourceConfigContainerCreation(moduleDef, paramConfDef, confContainer, "ECUM_WKSOURCE_POWER", 0, 0.00, 1, false);
    // Only the reset source is kept, because the sleep mode below references it as its wakeup
    // source mask. The ids 1, 2, 4, 8 and 16 each set a single distinct bit.
    Container wkupSource = wakeupSourceConfigContainerCreation(moduleDef, paramConfDef, confContainer, "ECUM_WKSOURCE_RESET", 0, 0.00, 2, false);
    wakeupSourceConfigContainerCreation(moduleDef, paramConfDef, confContainer, "ECUM_WKSOURCE_INTERNAL_RESET", 0, 0.00, 4, false);
    wakeupSourceConfigContainerCreation(moduleDef, paramConfDef, confContainer, "ECUM_WKSOURCE_INTERNAL_WDG", 0, 0.00, 8, false);
    wakeupSourceConfigContainerCreation(moduleDef, paramConfDef, confContainer, "ECUM_WKSOURCE_EXTERNAL_WDG", 0, 0.00, 16, false);

    // EcuM sleep mode
    Container sleepModeContainer = sleepModeContainerCreation(moduleDef, paramConfDef, confContainer, "EcuMSleepMode", "SLEEP", wkupSource);
    // EcuM default shutdown target
    defaultShutdownTargetContainerCreation(moduleDef, paramConfDef, confContainer, "EcuMDefaultShutdownTarget", sleepModeContainer);

    // parameters for EcuMConfig (module)
    ModelManagement.eINSTANCE.setIntegerParameter(paramConfDef, confContainer, "EcuMConfigConsistencyHash", 1);
    ModelManagement.eINSTANCE.setFloatParameter(paramConfDef, confContainer, "EcuMNvramReadallTimeout", 0.00);
    ModelManagement.eINSTANCE.setFloatParameter(paramConfDef, confContainer, "EcuMNvramWriteallTimeout", 0.00);
    ModelManagement.eINSTANCE.setFloatParameter(paramConfDef, confContainer, "EcuMRunMinimumDuration", 1000.00);
    ModelManagement.eINSTANCE.setFloatParameter(paramConfDef, confContainer, "EcuMSleepActivityPeriod", 1.00);
    
    // The default application mode is looked up by absolute path in the OS configuration, so that
    // configuration has to be present in the project when this runs.
    Container defaultAppMode = ModelAnalysis.eINSTANCE.findContainer(project, "/ASim_pkg/ASim_Os_Cfg/OsAppMode");
    ModelManagement.eINSTANCE.setReferenceParameter(paramConfDef, confContainer, "EcuMDefaultAppMode", defaultAppMode);
    // Null is passed for the normal MCU mode reference, as it is for the sleep-mode MCU reference
    // and the TTII sleep-mode reference.
    ModelManagement.eINSTANCE.setReferenceParameter(paramConfDef, confContainer, "EcuMNormalMcuModeRef", null);
  }

  /**
   * Fills EcuMGeneral with fixed values: each boolean switch set here is false, the main function
   * period is 50.00, and the TTII sleep mode reference is null.
   */
  private void ecuMGeneralContainerConfiguration(ModuleDef moduleDef, BswModuleDescription bswModuleDesc, ModuleConfiguration moduleConf)
  {
    ParamConfContainerDef paramConfDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "EcuMGeneral");
    Container confContainer = ModelManagement.eINSTANCE.createConfigContainer(moduleConf, paramConfDef, "EcuMGeneral");

    ModelManagement.eINSTANCE.setBooleanParameter(paramConfDef, confContainer, "EcuMDevErrorDetect", false);
    ModelManagement.eINSTANCE.setBooleanParameter(paramConfDef, confContainer, "EcuMIncludeDem", false);
    ModelManagement.eINSTANCE.setBooleanParameter(paramConfDef, confContainer, "EcuMIncludeDet", false);
    ModelManagement.eINSTANCE.setBooleanParameter(paramConfDef, confContainer, "EcuMIncludeNvramMgr", false);
    ModelManagement.eINSTANCE.setFloatParameter(paramConfDef, confContainer, "EcuMMainFunctionPeriod", 50.00);
    ModelManagement.eINSTANCE.setBooleanParameter(paramConfDef, confContainer, "EcuMIncludeWdgM", false);
    ModelManagement.eINSTANCE.setBooleanParameter(paramConfDef, confContainer, "EcuMTTIIEnabled", false);
    ModelManagement.eINSTANCE.setBooleanParameter(paramConfDef, confContainer, "EcuMVersionInfoApi", false);
    
    ModelManagement.eINSTANCE.setReferenceParameter(paramConfDef, confContainer, "EcuMTTIISleepModeRef", null);
  }

  /**
   * Scans ids from 1 up to 254 in order and returns the first one not in the list; starting at 1
   * keeps id 0 for ECUM_USER_SELF. For [1, 2, 4] it returns 3. If every id in that range is taken,
   * it returns null.
   */
  private Integer getLowestFreeId(List<Integer> userIds)
  {
    for(Integer i=1; i<0xff; i++){
      if(userIds.contains(i)) continue;
      else return i;
    }
    return null;
  }

  /**
   * Collects distinct nonzero integer values of port arguments whose datatype short name is
   * EcuM_UserType, across all port API options in the project, in the order they are first met.
   * Arguments of that type that are not integer literals are skipped. The returned list is mutable
   * because the caller adds the simulation id to it and sorts it.
   */
  private List<Integer> getUserIds()
  {
    List<Integer> userIds = new ArrayList<Integer>();
    List<PortAPIOption> pos = ModelAnalysis.eINSTANCE.findPortAPIOptions(project);
    for(PortAPIOption po: pos){
      for(PrimitiveSpecification ps: po.getPortArgValues()){
        Datatype type = ps.getType();
        if("EcuM_UserType".equals(type.getShortName())){
          if(ps instanceof IntegerLiteral){
            IntegerLiteral il = (IntegerLiteral)ps;
            BigInteger bi = il.getValue();
            // intValue keeps only the low 32 bits of the literal, so a value outside the int range
            // wraps around.
            int i = bi.intValue();
            // Id 0 belongs to ECUM_USER_SELF and is not listed.
            if(i != 0 && !userIds.contains(i)){
              userIds.add(i);
            }
          }
        }
      }
    }
    return userIds;
  }

  /**
   * Creates one sleep mode container under the given parent with id 0, suspend off and a null MCU
   * mode reference. Its wakeup source mask points at the given wakeup source container.
   */
  private Container sleepModeContainerCreation(ModuleDef moduleDef, ParamConfContainerDef paramConfDef, Container parentContainer, String containerName, String ecuMSleepModeName, Container wkupSource)
  {
    ParamConfContainerDef moduleConfDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "EcuMSleepMode");
    Container confContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, moduleConfDef, containerName);

    ModelManagement.eINSTANCE.setStringParameter(moduleConfDef, confContainer, "EcuMSleepModeName", ecuMSleepModeName);
    ModelManagement.eINSTANCE.setIntegerParameter(moduleConfDef, confContainer, "EcuMSleepModeId", 0);
    ModelManagement.eINSTANCE.setBooleanParameter(moduleConfDef, confContainer, "EcuMSleepModeSuspend", false);
    ModelManagement.eINSTANCE.setReferenceParameter(moduleConfDef, confContainer, "EcuMSleepModeMcuModeRef", null);
    ModelManagement.eINSTANCE.setReferenceParameter(moduleConfDef, confContainer, "EcuMWakeupSourceMask", wkupSource);
    return confContainer;
  }

  /**
   * Creates one named wakeup source container under the parent and sets its four parameters
   * straight from the arguments. The container is returned so a caller can reference it.
   */
  private Container wakeupSourceConfigContainerCreation(ModuleDef moduleDef, ParamConfContainerDef paramConfDef, Container parentContainer, String containerName, int ecuMResetReason, double ecuMValidationTimeout, int ecuMWakeupSource, boolean ecuMWakeupSourcePolling)
  {
    ParamConfContainerDef moduleConfDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "EcuMWakeupSource");
    Container confContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, moduleConfDef, containerName);

    ModelManagement.eINSTANCE.setIntegerParameter(moduleConfDef, confContainer, "EcuMResetReason", ecuMResetReason);
    ModelManagement.eINSTANCE.setFloatParameter(moduleConfDef, confContainer, "EcuMValidationTimeout", ecuMValidationTimeout);
    ModelManagement.eINSTANCE.setIntegerParameter(moduleConfDef, confContainer, "EcuMWakeupSourceId", ecuMWakeupSource);
    ModelManagement.eINSTANCE.setBooleanParameter(moduleConfDef, confContainer, "EcuMWakeupSourcePolling", ecuMWakeupSourcePolling);
    return confContainer;
  }

  /**
   * The default shutdown target is the reset state, and its default sleep mode refers to the
   * container made by sleepModeContainerCreation.
   */
  private void defaultShutdownTargetContainerCreation(ModuleDef moduleDef, ParamConfContainerDef paramConfDef, Container parentContainer, String containerName, Container sleepModeContainer)
  {
    ParamConfContainerDef moduleConfDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "EcuMDefaultShutdownTarget");
    Container confContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, moduleConfDef, containerName);

    ModelManagement.eINSTANCE.setEnumParameter(moduleConfDef, confContainer, "EcuMDefaultState", "EcuMStateReset");
    ModelManagement.eINSTANCE.setReferenceParameter(moduleConfDef, confContainer, "EcuMDefaultSleepModeRef", sleepModeContainer);  
  }

  /**
   * Creates one user container named containerName with EcuMUser set to the given id. It is called
   * once for ECUM_USER_SELF with 0 and once for each sorted user id.
   */
  private void userConfigContainerCreation(ModuleDef moduleDef, ParamConfContainerDef paramConfDef, Container parentContainer, String containerName, int ecuMUser)
  {
    ParamConfContainerDef moduleConfDef = ModelAnalysis.findParamConfContainerDef(moduleDef, "EcuMUserConfig");
    Container confContainer = ModelManagement.eINSTANCE.createConfigContainerUnderContainer(parentContainer, moduleConfDef, containerName);

    ModelManagement.eINSTANCE.setIntegerParameter(moduleConfDef, confContainer, "EcuMUser", ecuMUser);
  }
}
