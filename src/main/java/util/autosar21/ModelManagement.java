/*
 * Builds ECU configuration elements in an AUTOSAR 2.1 model and writes the model to a workspace
 * file. Each container gets a shortName, the same text as its long name, a definition and a random
 * "DCE:" UUID. It is attached either to a module configuration or to a parent container. Each
 * parameter setter looks up its definition by shortName in the given ParamConfContainerDef through
 * ModelAnalysis, creates a typed value and links it to the container without returning it. save is
 * called after the AUTOSAR root has been built and writes it through the project's editing domain.
 */
package util.autosar21;

import autosar21.ecucdescription.BooleanValue;
import autosar21.ecucdescription.Container;
import autosar21.ecucdescription.EnumerationValue;
import autosar21.ecucdescription.FloatValue;
import autosar21.ecucdescription.FunctionNameValue;
import autosar21.ecucdescription.InstanceReferenceValue;
import autosar21.ecucdescription.IntegerValue;
import autosar21.ecucdescription.ModuleConfiguration;
import autosar21.ecucdescription.ReferenceValue;
import autosar21.ecucdescription.StringValue;
import autosar21.ecucdescription.instanceref.InstanceReferenceValueValue;
import autosar21.ecucparameterdef.ConfigParameter;
import autosar21.ecucparameterdef.ConfigReference;
import autosar21.ecucparameterdef.ParamConfContainerDef;
import autosar21.genericstructure.commonpatterns.languagedatamodel.L4;
import autosar21.genericstructure.commonpatterns.multilanguagedata.MlData4;
import autosar21.genericstructure.infrastructure.autosar.AUTOSAR;
import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.util.Autosar21Factory;

import java.math.BigInteger;
import java.util.UUID;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.artop.aal.workspace.preferences.AutosarPreferenceUtil;
import org.artop.ecl.emf.util.EcorePlatformUtil;
import org.artop.ecl.emf.util.EcoreResourceUtil;
import org.artop.ecl.emf.util.WorkspaceEditingDomainUtil;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

import util.common.FileManagement;

public class ModelManagement {
	/**
	 * Single shared instance; the private constructor keeps callers on this field.
	 */
	public static final ModelManagement eINSTANCE = new ModelManagement();	
	private ModelManagement(){}
	
	public Container createConfigContainer(ModuleConfiguration moduleConf,
			ParamConfContainerDef paramConfContainerDef, String shortName) {
		Container container = Autosar21Factory.eINSTANCE.createContainer();
		container.setShortName(shortName);
		// The long name is just the shortName again, wrapped in one L4 entry.
		setLongName(container, shortName);
		container.setDefinition(paramConfContainerDef);
		container.setUuid(generateUuid());
		// Links the container to moduleConf. It is also returned so that children and parameters
		// can be added under it.
		container.setModuleConfiguration(moduleConf);
		return container;
	}
	
	/**
	 * strPath is a workspace path whose first segment is the project, e.g. "/Proj/cfg/Ecu.arxml".
	 * Parent folders are created first, and any loaded copy of the file is unloaded before a new
	 * model is saved there. Returns OK_STATUS whenever it returns normally.
	 */
	public IStatus save(IProject project,AUTOSAR autosar,String strPath,IProgressMonitor monitor){
		// project.getParent() resolves strPath from above the project. The file's parent is
		// therefore the real folder inside the project, and only a folder, not the project itself,
		// needs creating.
		IContainer parent = project.getParent().getFile(new Path(strPath)).getParent();
		if(parent instanceof IFolder){
			FileManagement.eINSTANCE.mkdirs(project, (IFolder)parent, monitor);
		}
		AutosarReleaseDescriptor autosarRelease = AutosarPreferenceUtil.getAutosarRelease(project);
		TransactionalEditingDomain editingDomain = WorkspaceEditingDomainUtil.getEditingDomain(project, autosarRelease);
		
		EcorePlatformUtil.unloadResource(editingDomain,project.getFile(strPath));

		// The first content type listed for the project's AUTOSAR release decides the saved file
		// type.
		String contentTypeId = autosarRelease.getContentTypeIds().get(0);
		// Strips the leading segment, e.g. "/Proj/cfg/Ecu.arxml" becomes "/cfg/Ecu.arxml", so a
		// resource loaded under the project-relative path is unloaded as well.
		EcorePlatformUtil.unloadResource(editingDomain,project.getFile(strPath.replaceFirst("^/[^/]+", "")));
		// The monitor is not passed here, so the save itself reports no progress.
		EcorePlatformUtil.saveNewModel(editingDomain, new Path(strPath) ,contentTypeId,autosar, EcoreResourceUtil.getDefaultSaveOptions(), false, null);	
		return Status.OK_STATUS;
	}
	
	public Container createConfigContainerUnderContainer(Container parentContainer,
			ParamConfContainerDef paramConfContainerDef, String shortName) {
		Container container = Autosar21Factory.eINSTANCE.createContainer();
		container.setShortName(shortName);
		setLongName(container, shortName);
		container.setDefinition(paramConfContainerDef);
		container.setUuid(generateUuid());
		// Nests the new container under parentContainer instead of a module configuration;
		// otherwise it is built like createConfigContainer.
		container.setContainer(parentContainer);
		return container;
	}
	
	/**
	 * Replaces any existing long name with a new MlData4 holding one L4 with the given text; no
	 * language is set on it.
	 */
	public void setLongName(Identifiable ident, String longName) {
		L4 l4 = Autosar21Factory.eINSTANCE.createL4();
		l4.setText(longName);
		MlData4 mldata4 = Autosar21Factory.eINSTANCE.createMlData4();
		mldata4.getL4s().add(l4);
		ident.setLongName(mldata4);
	}
	
	/**
	 * Public and non-final, so changing it alters every UUID this class generates afterwards.
	 */
	public static String UUID_PREFIX = "DCE:";
	public String generateUuid(){
		// Gives e.g. "DCE:" followed by the 36-character random UUID string.
		String s = UUID_PREFIX + UUID.randomUUID().toString();
		return s;
	}
	
	//설정요소 셋팅 메소드
	public void setReferenceParameter(ParamConfContainerDef paramConfContainerDef, Container container,
			String shortName, Identifiable ident) {
		// The definition is resolved by shortName in paramConfContainerDef; ident becomes the
		// referenced element.
		ConfigReference reference = ModelAnalysis.findConfigReference(paramConfContainerDef,shortName);
		ReferenceValue referenceValue = Autosar21Factory.eINSTANCE.createReferenceValue();
		referenceValue.setValue(ident);
		referenceValue.setDefinition(reference);
		referenceValue.setContainer(container);
	}
	
	public void setInstanceReferenceParameter(ParamConfContainerDef paramConfContainerDef, Container container,
			String shortName, Identifiable ident){
		ConfigReference reference = ModelAnalysis.findConfigReference(paramConfContainerDef,shortName);
		
		InstanceReferenceValue instanceReferenceValue = Autosar21Factory.eINSTANCE.createInstanceReferenceValue();
		
		// The target is wrapped in an InstanceReferenceValueValue, which then becomes the value of
		// the InstanceReferenceValue.
		InstanceReferenceValueValue instanceReferenceValueValue = Autosar21Factory.eINSTANCE.createInstanceReferenceValueValue();
		instanceReferenceValueValue.setValue(ident);
		
		instanceReferenceValue.setValue(instanceReferenceValueValue);
		instanceReferenceValue.setDefinition(reference);
		instanceReferenceValue.setContainer(container);
	}
	
	public void setIntegerParameter(ParamConfContainerDef paramConfContainerDef, Container container,
			String shortName, int intValue) {
		ConfigParameter parameter = ModelAnalysis.findConfigParameter(paramConfContainerDef,shortName);
		IntegerValue intData = Autosar21Factory.eINSTANCE.createIntegerValue();
		// The int is widened to BigInteger, e.g. 42 becomes BigInteger 42; values beyond int range
		// cannot come through this method.
		intData.setValue(BigInteger.valueOf(intValue));
		intData.setContainer(container);
		intData.setDefinition(parameter);
	}
	
	public void setFloatParameter(ParamConfContainerDef paramConfContainerDef, Container container,
			String shortName, double doubleValue) {
		ConfigParameter log_enableParameter = ModelAnalysis.findConfigParameter(paramConfContainerDef,shortName);
		FloatValue value = Autosar21Factory.eINSTANCE.createFloatValue();
		value.setValue(doubleValue);
		value.setDefinition(log_enableParameter);
		value.setContainer(container);
	}
	
	public void setStringParameter(ParamConfContainerDef paramConfContainerDef,Container container,String shortName, String stringValue){
		// Delegates creation, definition and container linking, then sets the text on the returned
		// value.
		StringValue ecu_nameValue = createStringParameter(paramConfContainerDef, container, shortName);
		ecu_nameValue.setValue(stringValue);
	}
	
	/**
	 * Returns a linked StringValue with no text yet, for callers that set the value themselves.
	 */
	public StringValue createStringParameter(ParamConfContainerDef paramConfContainerDef,Container container,String shortName){
		ConfigParameter ecu_nameParameter = ModelAnalysis.findConfigParameter(paramConfContainerDef, shortName);
		StringValue ecu_nameValue = Autosar21Factory.eINSTANCE.createStringValue();
		ecu_nameValue.setDefinition(ecu_nameParameter);
		ecu_nameValue.setContainer(container);
		return ecu_nameValue;
	}
	
	public void setEnumParameter(ParamConfContainerDef paramConfContainerDef,Container container,String shortName,String stringValue){
		ConfigParameter ecu_nameParameter = ModelAnalysis.findConfigParameter(paramConfContainerDef,shortName);
		EnumerationValue enumValue = Autosar21Factory.eINSTANCE.createEnumerationValue();
		// The literal is stored as given; nothing here checks it against the definition.
		enumValue.setValue(stringValue);
		enumValue.setDefinition(ecu_nameParameter);
		enumValue.setContainer(container);
	}
	
	public void setFunctionNameParameter(ParamConfContainerDef paramConfContainerDef,Container container,String shortName,String stringValue){
		ConfigParameter ecu_nameParameter = ModelAnalysis.findConfigParameter(paramConfContainerDef,shortName);
		FunctionNameValue functionNameValue = Autosar21Factory.eINSTANCE.createFunctionNameValue();
		functionNameValue.setValue(stringValue);
		functionNameValue.setDefinition(ecu_nameParameter);
		functionNameValue.setContainer(container);
	}
	
	public void setBooleanParameter(ParamConfContainerDef paramConfContainerDef,Container container,String shortName,Boolean boolValue){
		ConfigParameter configParameter = ModelAnalysis.findConfigParameter(paramConfContainerDef,shortName);
		BooleanValue boolData = Autosar21Factory.eINSTANCE.createBooleanValue();
		// A null Boolean is stored unchanged.
		boolData.setValue(boolValue);
		boolData.setDefinition(configParameter);
		boolData.setContainer(container);
	}
}
