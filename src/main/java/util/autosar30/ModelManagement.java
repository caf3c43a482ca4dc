/*
 * Builds ECU configuration elements in an AUTOSAR 3.x model and writes the model to a workspace
 * file. Containers receive a shortName, the same text as long name, a definition and a random
 * "DCE:" UUID, and hang under a module configuration or a parent container. Parameter setters
 * resolve their definition by shortName through ModelAnalysis, create a typed value and link it to
 * the container without returning it. save writes the already-built AUTOSAR root through the
 * project's editing domain using a fixed 3.x file type.
 */
package util.autosar30;

import autosar3x.ecucdescription.BooleanValue;
import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.EnumerationValue;
import autosar3x.ecucdescription.FloatValue;
import autosar3x.ecucdescription.FunctionNameValue;
import autosar3x.ecucdescription.InstanceReferenceValue;
import autosar3x.ecucdescription.IntegerValue;
import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.ecucdescription.ReferenceValue;
import autosar3x.ecucdescription.StringValue;
import autosar3x.ecucdescription.instanceref.InstanceReferenceValueValue;
import autosar3x.ecucparameterdef.ConfigParameter;
import autosar3x.ecucparameterdef.ConfigReference;
import autosar3x.ecucparameterdef.ParamConfContainerDef;
import autosar3x.genericstructure.commonpatterns.languagedatamodel.L4;
import autosar3x.genericstructure.commonpatterns.multilanguagedata.MlData4;
import autosar3x.genericstructure.infrastructure.autosar.AUTOSAR;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.util.Autosar3xFactory;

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
	 * Single shared instance; the private constructor means callers use this field.
	 */
	public static final ModelManagement eINSTANCE = new ModelManagement();	
	private ModelManagement(){}
	
	public Container createConfigContainer(ModuleConfiguration moduleConf,
			ParamConfContainerDef paramConfContainerDef, String shortName) {
		Container container = Autosar3xFactory.eINSTANCE.createContainer();
		container.setShortName(shortName);
		// The long name repeats the shortName inside a single L4 entry.
		setLongName(container, shortName);
		container.setDefinition(paramConfContainerDef);
		container.setUuid(generateUuid());
		// Links the container to moduleConf and returns it so nested containers and parameters can
		// be added.
		container.setModuleConfiguration(moduleConf);
		return container;
	}
	
	/**
	 * strPath is a workspace path starting with the project segment, e.g. "/Proj/cfg/Ecu.arxml".
	 * Missing parent folders are created before saving. Returns OK_STATUS whenever it returns
	 * normally.
	 */
	public IStatus save(IProject project,AUTOSAR autosar,String strPath,IProgressMonitor monitor){
		// Resolving from project.getParent() makes strPath's first segment the project, so the
		// parent found is the folder inside it. Only a folder, never the project itself, is passed
		// to mkdirs.
		IContainer parent = project.getParent().getFile(new Path(strPath)).getParent();
		if(parent instanceof IFolder){
			FileManagement.eINSTANCE.mkdirs(project, (IFolder)parent, monitor);
		}
		AutosarReleaseDescriptor autosarRelease = AutosarPreferenceUtil.getAutosarRelease(project);
		TransactionalEditingDomain editingDomain = WorkspaceEditingDomainUtil.getEditingDomain(project, autosarRelease);
		// The content type is a fixed 3.x XML file id rather than one read from the release, and
		// the monitor is passed on for progress. No loaded copy of the file is unloaded first.
		EcorePlatformUtil.saveNewModel(editingDomain, new Path(strPath) , "org.artop.aal.autosar3x.autosar3xXMLFile", autosar, EcoreResourceUtil.getDefaultSaveOptions(), false, monitor);	
		return Status.OK_STATUS;
	}
	
	public Container createConfigContainerUnderContainer(Container parentContainer,
			ParamConfContainerDef paramConfContainerDef, String shortName) {
		Container container = Autosar3xFactory.eINSTANCE.createContainer();
		container.setShortName(shortName);
		setLongName(container, shortName);
		container.setDefinition(paramConfContainerDef);
		container.setUuid(generateUuid());
		// Nests the new container under parentContainer; apart from that it is built as in
		// createConfigContainer.
		container.setContainer(parentContainer);
		return container;
	}
	
	/**
	 * Replaces any existing long name with a new MlData4 holding one L4 with the given text and no
	 * language set.
	 */
	public void setLongName(Identifiable ident, String longName) {
		L4 l4 = Autosar3xFactory.eINSTANCE.createL4();
		l4.setText(longName);
		MlData4 mldata4 = Autosar3xFactory.eINSTANCE.createMlData4();
		mldata4.getL4s().add(l4);
		ident.setLongName(mldata4);
	}
	
	/**
	 * Public and non-final, so any change applies to every UUID generated afterwards.
	 */
	public static String UUID_PREFIX = "DCE:";
	public String generateUuid(){
		// Gives e.g. "DCE:" plus the 36-character random UUID string, so each call yields a
		// different id.
		String s = UUID_PREFIX + UUID.randomUUID().toString();
		return s;
	}
	
	//설정요소 셋팅 메소드
	public void setReferenceParameter(ParamConfContainerDef paramConfContainerDef, Container container,
			String shortName, Identifiable ident) {
		// The reference definition is found by shortName, and ident becomes the element referred
		// to.
		ConfigReference reference = ModelAnalysis.findConfigReference(paramConfContainerDef,shortName);
		ReferenceValue referenceValue = Autosar3xFactory.eINSTANCE.createReferenceValue();
		referenceValue.setValue(ident);
		referenceValue.setDefinition(reference);
		referenceValue.setContainer(container);
	}
	
	public void setInstanceReferenceParameter(ParamConfContainerDef paramConfContainerDef, Container container,
			String shortName, Identifiable ident){
		ConfigReference reference = ModelAnalysis.findConfigReference(paramConfContainerDef,shortName);
		
		InstanceReferenceValue instanceReferenceValue = Autosar3xFactory.eINSTANCE.createInstanceReferenceValue();
		
		// The target goes into an InstanceReferenceValueValue, which is then set as the
		// InstanceReferenceValue's value.
		InstanceReferenceValueValue instanceReferenceValueValue = Autosar3xFactory.eINSTANCE.createInstanceReferenceValueValue();
		instanceReferenceValueValue.setValue(ident);
		
		instanceReferenceValue.setValue(instanceReferenceValueValue);
		instanceReferenceValue.setDefinition(reference);
		instanceReferenceValue.setContainer(container);
	}
	
	public void setIntegerParameter(ParamConfContainerDef paramConfContainerDef, Container container,
			String shortName, int intValue) {
		ConfigParameter parameter = ModelAnalysis.findConfigParameter(paramConfContainerDef,shortName);
		IntegerValue intData = Autosar3xFactory.eINSTANCE.createIntegerValue();
		// The int is widened to BigInteger, e.g. -7 becomes BigInteger -7; only int-range values
		// fit through this signature.
		intData.setValue(BigInteger.valueOf(intValue));
		intData.setContainer(container);
		intData.setDefinition(parameter);
	}
	
	public void setFloatParameter(ParamConfContainerDef paramConfContainerDef, Container container,
			String shortName, double doubleValue) {
		ConfigParameter log_enableParameter = ModelAnalysis.findConfigParameter(paramConfContainerDef,shortName);
		FloatValue value = Autosar3xFactory.eINSTANCE.createFloatValue();
		value.setValue(doubleValue);
		value.setDefinition(log_enableParameter);
		value.setContainer(container);
	}
	
	public void setStringParameter(ParamConfContainerDef paramConfContainerDef,Container container,String shortName, String stringValue){
		// Reuses createStringParameter for lookup and linking, then stores the text.
		StringValue ecu_nameValue = createStringParameter(paramConfContainerDef, container, shortName);
		ecu_nameValue.setValue(stringValue);
	}
	
	/**
	 * Creates and links a StringValue without text and returns it so the caller can fill it in.
	 */
	public StringValue createStringParameter(ParamConfContainerDef paramConfContainerDef,Container container,String shortName){
		ConfigParameter ecu_nameParameter = ModelAnalysis.findConfigParameter(paramConfContainerDef, shortName);
		StringValue ecu_nameValue = Autosar3xFactory.eINSTANCE.createStringValue();
		ecu_nameValue.setDefinition(ecu_nameParameter);
		ecu_nameValue.setContainer(container);
		return ecu_nameValue;
	}
	
	public void setEnumParameter(ParamConfContainerDef paramConfContainerDef,Container container,String shortName,String stringValue){
		ConfigParameter ecu_nameParameter = ModelAnalysis.findConfigParameter(paramConfContainerDef,shortName);
		EnumerationValue enumValue = Autosar3xFactory.eINSTANCE.createEnumerationValue();
		// The literal is stored as given, with no check against the definition's literals.
		enumValue.setValue(stringValue);
		enumValue.setDefinition(ecu_nameParameter);
		enumValue.setContainer(container);
	}
	
	public void setFunctionNameParameter(ParamConfContainerDef paramConfContainerDef,Container container,String shortName,String stringValue){
		ConfigParameter ecu_nameParameter = ModelAnalysis.findConfigParameter(paramConfContainerDef,shortName);
		FunctionNameValue functionNameValue = Autosar3xFactory.eINSTANCE.createFunctionNameValue();
		functionNameValue.setValue(stringValue);
		functionNameValue.setDefinition(ecu_nameParameter);
		functionNameValue.setContainer(container);
	}
	
	public void setBooleanParameter(ParamConfContainerDef paramConfContainerDef,Container container,String shortName,Boolean boolValue){
		ConfigParameter configParameter = ModelAnalysis.findConfigParameter(paramConfContainerDef,shortName);
		BooleanValue boolData = Autosar3xFactory.eINSTANCE.createBooleanValue();
		// The Boolean is stored as passed, including null.
		boolData.setValue(boolValue);
		boolData.setDefinition(configParameter);
		boolData.setContainer(container);
	}
}
