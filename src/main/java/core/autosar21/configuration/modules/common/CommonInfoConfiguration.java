/*
 * Fills the CommonPublishedInformation container of a module configuration. The container
 * definition is found by name in the given module definition, a new container is created on the
 * configuration, and the eight integer arguments are written, in argument order, as AR version,
 * module id, SW version and vendor id parameters.
 */
package core.autosar21.configuration.modules.common;

import autosar21.ecucdescription.Container;
import autosar21.ecucdescription.ModuleConfiguration;
import autosar21.ecucparameterdef.ModuleDef;
import autosar21.ecucparameterdef.ParamConfContainerDef;

import util.autosar21.ModelAnalysis;
import util.autosar21.ModelManagement;

public class CommonInfoConfiguration {
	/**
	 * Created eagerly when the class loads. With the constructor private, this is the only
	 * instance.
	 */
	public static final CommonInfoConfiguration eINSTANCE = new CommonInfoConfiguration();

	private CommonInfoConfiguration() {
	}
	
	/**
	 * Each call creates a new container on moduleConf, so the caller decides how many times it
	 * runs per configuration. SchMConfigurationGenerator passes 0 for all eight values.
	 */
	public void commonPublishedInfoContainerConfiguration( ModuleDef moduleDef, ModuleConfiguration moduleConf, int arMajorVersion, int arMinorVersion, int arPatchVersion, int moduleId, int swMajorVersion, int swMinorVersion, int swPatchVersion, int vendorId) {
		ParamConfContainerDef paramCommonPublishedInfoDef= ModelAnalysis.findParamConfContainerDef( moduleDef, "CommonPublishedInformation"); //$NON-NLS-1$
		Container infoContainer= ModelManagement.eINSTANCE.createConfigContainer( moduleConf, paramCommonPublishedInfoDef, "CommonPublishedInformation"); //$NON-NLS-1$
	
		ModelManagement.eINSTANCE.setIntegerParameter( paramCommonPublishedInfoDef, infoContainer, "ArMajorVersion", arMajorVersion); //$NON-NLS-1$
		ModelManagement.eINSTANCE.setIntegerParameter( paramCommonPublishedInfoDef, infoContainer, "ArMinorVersion", arMinorVersion); //$NON-NLS-1$
		ModelManagement.eINSTANCE.setIntegerParameter( paramCommonPublishedInfoDef, infoContainer, "ArPatchVersion", arPatchVersion); //$NON-NLS-1$
	
		ModelManagement.eINSTANCE.setIntegerParameter( paramCommonPublishedInfoDef, infoContainer, "ModuleId", moduleId); //$NON-NLS-1$
	
		ModelManagement.eINSTANCE.setIntegerParameter( paramCommonPublishedInfoDef, infoContainer, "SwMajorVersion", swMajorVersion); //$NON-NLS-1$
		ModelManagement.eINSTANCE.setIntegerParameter( paramCommonPublishedInfoDef, infoContainer, "SwMinorVersion", swMinorVersion); //$NON-NLS-1$
		ModelManagement.eINSTANCE.setIntegerParameter( paramCommonPublishedInfoDef, infoContainer, "SwPatchVersion", swPatchVersion); //$NON-NLS-1$
	
		ModelManagement.eINSTANCE.setIntegerParameter( paramCommonPublishedInfoDef, infoContainer, "VendorId", vendorId); //$NON-NLS-1$
	}
	
}
