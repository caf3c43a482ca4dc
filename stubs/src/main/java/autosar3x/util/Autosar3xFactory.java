/*
 * Stand-in for Artop's AUTOSAR 3.x factory (autosar3x Autosar3xFactory): creates the model objects.
 * The stand-in metamodel's EClasses are described in /autosar3x/autosar3x.ecore; this class loads
 * that file once (ePACKAGE), registers the package under its nsURI http://autosar.org/autosar3x and
 * makes EMF (XMI loading included) create the ...Impl class of each EClass.
 */
package autosar3x.util;

import autosar3x.bswmodule.bswoverview.impl.BswModuleDescriptionImpl;
import autosar3x.commonstructure.datadefproperties.impl.SwDataDefPropsImpl;
import autosar3x.commonstructure.implementation.Code;
import autosar3x.commonstructure.implementation.CodeTypeEnum;
import autosar3x.commonstructure.implementation.impl.CodeImpl;
import autosar3x.commonstructure.internalbehavior.impl.ExclusiveAreaImpl;
import autosar3x.ecucdescription.BooleanValue;
import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.EcuConfiguration;
import autosar3x.ecucdescription.EnumerationValue;
import autosar3x.ecucdescription.FloatValue;
import autosar3x.ecucdescription.FunctionNameValue;
import autosar3x.ecucdescription.InstanceReferenceValue;
import autosar3x.ecucdescription.IntegerValue;
import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.ecucdescription.ReferenceValue;
import autosar3x.ecucdescription.StringValue;
import autosar3x.ecucdescription.impl.BooleanValueImpl;
import autosar3x.ecucdescription.impl.ContainerImpl;
import autosar3x.ecucdescription.impl.EcuConfigurationImpl;
import autosar3x.ecucdescription.impl.EnumerationValueImpl;
import autosar3x.ecucdescription.impl.FloatValueImpl;
import autosar3x.ecucdescription.impl.FunctionNameValueImpl;
import autosar3x.ecucdescription.impl.InstanceReferenceValueImpl;
import autosar3x.ecucdescription.impl.IntegerValueImpl;
import autosar3x.ecucdescription.impl.ModuleConfigurationImpl;
import autosar3x.ecucdescription.impl.ReferenceValueImpl;
import autosar3x.ecucdescription.impl.StringValueImpl;
import autosar3x.ecucdescription.instanceref.InstanceReferenceValueValue;
import autosar3x.ecucdescription.instanceref.impl.InstanceReferenceValueValueImpl;
import autosar3x.ecucparameterdef.impl.ChoiceContainerDefImpl;
import autosar3x.ecucparameterdef.impl.ConfigParameterImpl;
import autosar3x.ecucparameterdef.impl.ConfigReferenceImpl;
import autosar3x.ecucparameterdef.impl.ModuleDefImpl;
import autosar3x.ecucparameterdef.impl.ParamConfContainerDefImpl;
import autosar3x.ecuresource.ECU;
import autosar3x.ecuresource.impl.ECUImpl;
import autosar3x.genericstructure.commonpatterns.inlinetextmodel.inlines.Url;
import autosar3x.genericstructure.commonpatterns.inlinetextmodel.inlines.Xfile;
import autosar3x.genericstructure.commonpatterns.inlinetextmodel.inlines.impl.UrlImpl;
import autosar3x.genericstructure.commonpatterns.inlinetextmodel.inlines.impl.XfileImpl;
import autosar3x.genericstructure.commonpatterns.languagedatamodel.L4;
import autosar3x.genericstructure.commonpatterns.languagedatamodel.impl.L4Impl;
import autosar3x.genericstructure.commonpatterns.multilanguagedata.MlData4;
import autosar3x.genericstructure.commonpatterns.multilanguagedata.impl.MlData4Impl;
import autosar3x.genericstructure.infrastructure.autosar.impl.ARPackageImpl;
import autosar3x.genericstructure.infrastructure.autosar.impl.AUTOSARImpl;
import autosar3x.swcomponent.communication.impl.ClientComSpecImpl;
import autosar3x.swcomponent.communication.impl.ServerComSpecImpl;
import autosar3x.swcomponent.communication.impl.UnqueuedReceiverComSpecImpl;
import autosar3x.swcomponent.communication.impl.UnqueuedSenderComSpecImpl;
import autosar3x.swcomponent.components.impl.ApplicationSoftwareComponentTypeImpl;
import autosar3x.swcomponent.components.impl.CalprmComponentTypeImpl;
import autosar3x.swcomponent.components.impl.PPortPrototypeImpl;
import autosar3x.swcomponent.components.impl.RPortPrototypeImpl;
import autosar3x.swcomponent.components.impl.SensorActuatorSoftwareComponentTypeImpl;
import autosar3x.swcomponent.components.impl.ServiceComponentTypeImpl;
import autosar3x.swcomponent.composition.ComponentPrototype;
import autosar3x.swcomponent.composition.CompositionType;
import autosar3x.swcomponent.composition.impl.AssemblyConnectorPrototypeImpl;
import autosar3x.swcomponent.composition.impl.ComponentPrototypeImpl;
import autosar3x.swcomponent.composition.impl.CompositionTypeImpl;
import autosar3x.swcomponent.composition.impl.DelegationConnectorPrototypeImpl;
import autosar3x.swcomponent.composition.instanceref.impl.AssemblyConnectorPrototypeProviderImpl;
import autosar3x.swcomponent.composition.instanceref.impl.AssemblyConnectorPrototypeRequesterImpl;
import autosar3x.swcomponent.composition.instanceref.impl.DelegationConnectorPrototypeInnerPortImpl;
import autosar3x.swcomponent.datatype.computationmethod.impl.CompuConstImpl;
import autosar3x.swcomponent.datatype.computationmethod.impl.CompuConstTextContentImpl;
import autosar3x.swcomponent.datatype.computationmethod.impl.CompuImpl;
import autosar3x.swcomponent.datatype.computationmethod.impl.CompuMethodImpl;
import autosar3x.swcomponent.datatype.computationmethod.impl.CompuScaleConstantContentsImpl;
import autosar3x.swcomponent.datatype.computationmethod.impl.CompuScaleImpl;
import autosar3x.swcomponent.datatype.computationmethod.impl.CompuScalesImpl;
import autosar3x.swcomponent.datatype.constants.impl.ArraySpecificationImpl;
import autosar3x.swcomponent.datatype.constants.impl.BooleanLiteralImpl;
import autosar3x.swcomponent.datatype.constants.impl.CharLiteralImpl;
import autosar3x.swcomponent.datatype.constants.impl.IntegerLiteralImpl;
import autosar3x.swcomponent.datatype.constants.impl.RealLiteralImpl;
import autosar3x.swcomponent.datatype.constants.impl.RecordSpecificationImpl;
import autosar3x.swcomponent.datatype.constants.impl.StringLiteralImpl;
import autosar3x.swcomponent.datatype.datatypes.RealTypeEncodingEnum;
import autosar3x.swcomponent.datatype.datatypes.impl.ArrayElementImpl;
import autosar3x.swcomponent.datatype.datatypes.impl.ArrayTypeImpl;
import autosar3x.swcomponent.datatype.datatypes.impl.BooleanTypeImpl;
import autosar3x.swcomponent.datatype.datatypes.impl.CharTypeImpl;
import autosar3x.swcomponent.datatype.datatypes.impl.IntegerTypeImpl;
import autosar3x.swcomponent.datatype.datatypes.impl.OpaqueTypeImpl;
import autosar3x.swcomponent.datatype.datatypes.impl.RealTypeImpl;
import autosar3x.swcomponent.datatype.datatypes.impl.RecordElementImpl;
import autosar3x.swcomponent.datatype.datatypes.impl.RecordTypeImpl;
import autosar3x.swcomponent.datatype.datatypes.impl.StringTypeImpl;
import autosar3x.swcomponent.datatype.localconstraints.IntervalTypeEnum;
import autosar3x.swcomponent.datatype.localconstraints.impl.LimitImpl;
import autosar3x.swcomponent.datatype.valuemodel.impl.VtImpl;
import autosar3x.swcomponent.measurementandcalibration.characteristic.impl.CalprmAccessImpl;
import autosar3x.swcomponent.measurementandcalibration.characteristic.impl.CalprmElementPrototypeImpl;
import autosar3x.swcomponent.measurementandcalibration.characteristic.impl.CalprmInterfaceImpl;
import autosar3x.swcomponent.measurementandcalibration.characteristic.instanceref.impl.CalprmAccessCalprmElementPrototypeImpl;
import autosar3x.swcomponent.modedeclaration.impl.ModeDeclarationGroupImpl;
import autosar3x.swcomponent.modedeclaration.impl.ModeDeclarationImpl;
import autosar3x.swcomponent.portinterface.DirectionKind;
import autosar3x.swcomponent.portinterface.impl.ApplicationErrorImpl;
import autosar3x.swcomponent.portinterface.impl.ArgumentPrototypeImpl;
import autosar3x.swcomponent.portinterface.impl.ClientServerInterfaceImpl;
import autosar3x.swcomponent.portinterface.impl.DataElementPrototypeImpl;
import autosar3x.swcomponent.portinterface.impl.ModeDeclarationGroupPrototypeImpl;
import autosar3x.swcomponent.portinterface.impl.OperationPrototypeImpl;
import autosar3x.swcomponent.portinterface.impl.SenderReceiverInterfaceImpl;
import autosar3x.swcomponent.swcimplementation.impl.SwcImplementationImpl;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.impl.DataReadAccessImpl;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.impl.DataReceivePointImpl;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.impl.DataSendPointImpl;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.impl.DataWriteAccessImpl;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref.impl.DataReadAccessDataElementImpl;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref.impl.DataReceivePointDataElementImpl;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref.impl.DataSendPointDataElementImpl;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref.impl.DataWriteAccessDataElementImpl;
import autosar3x.swcomponent.swcinternalbehavior.impl.InternalBehaviorImpl;
import autosar3x.swcomponent.swcinternalbehavior.impl.RunnableEntityImpl;
import autosar3x.swcomponent.swcinternalbehavior.interrunnablecommunication.CommunicationApproachType;
import autosar3x.swcomponent.swcinternalbehavior.interrunnablecommunication.impl.InterRunnableVariableImpl;
import autosar3x.swcomponent.swcinternalbehavior.modedeclarationgroup.impl.ModeSwitchPointImpl;
import autosar3x.swcomponent.swcinternalbehavior.modedeclarationgroup.instanceref.impl.ModeSwitchPointModeGroupImpl;
import autosar3x.swcomponent.swcinternalbehavior.portapioptions.impl.PortAPIOptionImpl;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.ModeActivationKind;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.impl.AsynchronousServerCallReturnsEventImpl;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.impl.DataReceivedEventImpl;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.impl.DataSendCompletedEventImpl;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.impl.ModeSwitchEventImpl;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.impl.OperationInvokedEventImpl;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.impl.TimingEventImpl;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.impl.WaitPointImpl;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.instanceref.impl.DataReceivedEventDataImpl;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.instanceref.impl.ModeSwitchEventModeImpl;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.instanceref.impl.OperationInvokedEventOperationImpl;
import autosar3x.swcomponent.swcinternalbehavior.servercall.impl.AsynchronousServerCallPointImpl;
import autosar3x.swcomponent.swcinternalbehavior.servercall.impl.SynchronousServerCallPointImpl;
import autosar3x.swcomponent.swcinternalbehavior.servercall.instanceref.impl.ServerCallPointOperationImpl;
import autosar3x.system.SoftwareComposition;
import autosar3x.system.System;
import autosar3x.system.SystemMapping;
import autosar3x.system.fibex.fibexcore.coretopology.CommunicationCluster;
import autosar3x.system.fibex.fibexcore.coretopology.CommunicationConnector;
import autosar3x.system.fibex.fibexcore.coretopology.EcuInstance;
import autosar3x.system.fibex.fibexcore.coretopology.PhysicalChannel;
import autosar3x.system.fibex.fibexcore.coretopology.impl.CommunicationClusterImpl;
import autosar3x.system.fibex.fibexcore.coretopology.impl.CommunicationConnectorImpl;
import autosar3x.system.fibex.fibexcore.coretopology.impl.EcuInstanceImpl;
import autosar3x.system.fibex.fibexcore.coretopology.impl.PhysicalChannelImpl;
import autosar3x.system.impl.SoftwareCompositionImpl;
import autosar3x.system.impl.SystemImpl;
import autosar3x.system.impl.SystemMappingImpl;
import autosar3x.system.swmapping.SwcToEcuMapping;
import autosar3x.system.swmapping.impl.SwcToEcuMappingImpl;
import autosar3x.system.swmapping.instanceref.SwCompToEcuMappingComponent;
import autosar3x.system.swmapping.instanceref.impl.SwCompToEcuMappingComponentImpl;

import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import stubs.emf.EcoreModels;

/**
 * Unlike a generated EMF factory, which is an interface extending EFactory and built from
 * generated package code, this is a plain class. It builds its package at run time from an ecore
 * file and hands the actual object creation to that package's own factory instance.
 */
public class Autosar3xFactory {

	/** The ...Impl constructor of each concrete EClass, by EClass name. */
	private static final Map<String, Function<EClass, EObject>> IMPLS = Map.<String, Function<EClass, EObject>>ofEntries(
			Map.entry("ARPackage", ARPackageImpl::new),
			Map.entry("AUTOSAR", AUTOSARImpl::new),
			Map.entry("ApplicationError", ApplicationErrorImpl::new),
			Map.entry("ApplicationSoftwareComponentType", ApplicationSoftwareComponentTypeImpl::new),
			Map.entry("ArgumentPrototype", ArgumentPrototypeImpl::new),
			Map.entry("ArrayElement", ArrayElementImpl::new),
			Map.entry("ArraySpecification", ArraySpecificationImpl::new),
			Map.entry("ArrayType", ArrayTypeImpl::new),
			Map.entry("AssemblyConnectorPrototype", AssemblyConnectorPrototypeImpl::new),
			Map.entry("AssemblyConnectorPrototypeProvider", AssemblyConnectorPrototypeProviderImpl::new),
			Map.entry("AssemblyConnectorPrototypeRequester", AssemblyConnectorPrototypeRequesterImpl::new),
			Map.entry("AsynchronousServerCallPoint", AsynchronousServerCallPointImpl::new),
			Map.entry("AsynchronousServerCallReturnsEvent", AsynchronousServerCallReturnsEventImpl::new),
			Map.entry("BooleanLiteral", BooleanLiteralImpl::new),
			Map.entry("BooleanType", BooleanTypeImpl::new),
			Map.entry("BooleanValue", BooleanValueImpl::new),
			Map.entry("BswModuleDescription", BswModuleDescriptionImpl::new),
			Map.entry("CalprmAccess", CalprmAccessImpl::new),
			Map.entry("CalprmAccessCalprmElementPrototype", CalprmAccessCalprmElementPrototypeImpl::new),
			Map.entry("CalprmComponentType", CalprmComponentTypeImpl::new),
			Map.entry("CalprmElementPrototype", CalprmElementPrototypeImpl::new),
			Map.entry("CalprmInterface", CalprmInterfaceImpl::new),
			Map.entry("CharLiteral", CharLiteralImpl::new),
			Map.entry("CharType", CharTypeImpl::new),
			Map.entry("ChoiceContainerDef", ChoiceContainerDefImpl::new),
			Map.entry("ClientComSpec", ClientComSpecImpl::new),
			Map.entry("ClientServerInterface", ClientServerInterfaceImpl::new),
			Map.entry("Code", CodeImpl::new),
			Map.entry("CommunicationCluster", CommunicationClusterImpl::new),
			Map.entry("CommunicationConnector", CommunicationConnectorImpl::new),
			Map.entry("ComponentPrototype", ComponentPrototypeImpl::new),
			Map.entry("CompositionType", CompositionTypeImpl::new),
			Map.entry("Compu", CompuImpl::new),
			Map.entry("CompuConst", CompuConstImpl::new),
			Map.entry("CompuConstTextContent", CompuConstTextContentImpl::new),
			Map.entry("CompuMethod", CompuMethodImpl::new),
			Map.entry("CompuScale", CompuScaleImpl::new),
			Map.entry("CompuScaleConstantContents", CompuScaleConstantContentsImpl::new),
			Map.entry("CompuScales", CompuScalesImpl::new),
			Map.entry("ConfigParameter", ConfigParameterImpl::new),
			Map.entry("ConfigReference", ConfigReferenceImpl::new),
			Map.entry("Container", ContainerImpl::new),
			Map.entry("DataElementPrototype", DataElementPrototypeImpl::new),
			Map.entry("DataReadAccess", DataReadAccessImpl::new),
			Map.entry("DataReadAccessDataElement", DataReadAccessDataElementImpl::new),
			Map.entry("DataReceivePoint", DataReceivePointImpl::new),
			Map.entry("DataReceivePointDataElement", DataReceivePointDataElementImpl::new),
			Map.entry("DataReceivedEvent", DataReceivedEventImpl::new),
			Map.entry("DataReceivedEventData", DataReceivedEventDataImpl::new),
			Map.entry("DataSendCompletedEvent", DataSendCompletedEventImpl::new),
			Map.entry("DataSendPoint", DataSendPointImpl::new),
			Map.entry("DataSendPointDataElement", DataSendPointDataElementImpl::new),
			Map.entry("DataWriteAccess", DataWriteAccessImpl::new),
			Map.entry("DataWriteAccessDataElement", DataWriteAccessDataElementImpl::new),
			Map.entry("DelegationConnectorPrototype", DelegationConnectorPrototypeImpl::new),
			Map.entry("DelegationConnectorPrototypeInnerPort", DelegationConnectorPrototypeInnerPortImpl::new),
			Map.entry("ECU", ECUImpl::new),
			Map.entry("EcuConfiguration", EcuConfigurationImpl::new),
			Map.entry("EcuInstance", EcuInstanceImpl::new),
			Map.entry("EnumerationValue", EnumerationValueImpl::new),
			Map.entry("ExclusiveArea", ExclusiveAreaImpl::new),
			Map.entry("FloatValue", FloatValueImpl::new),
			Map.entry("FunctionNameValue", FunctionNameValueImpl::new),
			Map.entry("InstanceReferenceValue", InstanceReferenceValueImpl::new),
			Map.entry("InstanceReferenceValueValue", InstanceReferenceValueValueImpl::new),
			Map.entry("IntegerLiteral", IntegerLiteralImpl::new),
			Map.entry("IntegerType", IntegerTypeImpl::new),
			Map.entry("IntegerValue", IntegerValueImpl::new),
			Map.entry("InterRunnableVariable", InterRunnableVariableImpl::new),
			Map.entry("InternalBehavior", InternalBehaviorImpl::new),
			Map.entry("L4", L4Impl::new),
			Map.entry("Limit", LimitImpl::new),
			Map.entry("MlData4", MlData4Impl::new),
			Map.entry("ModeDeclaration", ModeDeclarationImpl::new),
			Map.entry("ModeDeclarationGroup", ModeDeclarationGroupImpl::new),
			Map.entry("ModeDeclarationGroupPrototype", ModeDeclarationGroupPrototypeImpl::new),
			Map.entry("ModeSwitchEvent", ModeSwitchEventImpl::new),
			Map.entry("ModeSwitchEventMode", ModeSwitchEventModeImpl::new),
			Map.entry("ModeSwitchPoint", ModeSwitchPointImpl::new),
			Map.entry("ModeSwitchPointModeGroup", ModeSwitchPointModeGroupImpl::new),
			Map.entry("ModuleConfiguration", ModuleConfigurationImpl::new),
			Map.entry("ModuleDef", ModuleDefImpl::new),
			Map.entry("OpaqueType", OpaqueTypeImpl::new),
			Map.entry("OperationInvokedEvent", OperationInvokedEventImpl::new),
			Map.entry("OperationInvokedEventOperation", OperationInvokedEventOperationImpl::new),
			Map.entry("OperationPrototype", OperationPrototypeImpl::new),
			Map.entry("PPortPrototype", PPortPrototypeImpl::new),
			Map.entry("ParamConfContainerDef", ParamConfContainerDefImpl::new),
			Map.entry("PhysicalChannel", PhysicalChannelImpl::new),
			Map.entry("PortAPIOption", PortAPIOptionImpl::new),
			Map.entry("RPortPrototype", RPortPrototypeImpl::new),
			Map.entry("RealLiteral", RealLiteralImpl::new),
			Map.entry("RealType", RealTypeImpl::new),
			Map.entry("RecordElement", RecordElementImpl::new),
			Map.entry("RecordSpecification", RecordSpecificationImpl::new),
			Map.entry("RecordType", RecordTypeImpl::new),
			Map.entry("ReferenceValue", ReferenceValueImpl::new),
			Map.entry("RunnableEntity", RunnableEntityImpl::new),
			Map.entry("SenderReceiverInterface", SenderReceiverInterfaceImpl::new),
			Map.entry("SensorActuatorSoftwareComponentType", SensorActuatorSoftwareComponentTypeImpl::new),
			Map.entry("ServerCallPointOperation", ServerCallPointOperationImpl::new),
			Map.entry("ServerComSpec", ServerComSpecImpl::new),
			Map.entry("ServiceComponentType", ServiceComponentTypeImpl::new),
			Map.entry("SoftwareComposition", SoftwareCompositionImpl::new),
			Map.entry("StringLiteral", StringLiteralImpl::new),
			Map.entry("StringType", StringTypeImpl::new),
			Map.entry("StringValue", StringValueImpl::new),
			Map.entry("SwCompToEcuMappingComponent", SwCompToEcuMappingComponentImpl::new),
			Map.entry("SwDataDefProps", SwDataDefPropsImpl::new),
			Map.entry("SwcImplementation", SwcImplementationImpl::new),
			Map.entry("SwcToEcuMapping", SwcToEcuMappingImpl::new),
			Map.entry("SynchronousServerCallPoint", SynchronousServerCallPointImpl::new),
			Map.entry("System", SystemImpl::new),
			Map.entry("SystemMapping", SystemMappingImpl::new),
			Map.entry("TimingEvent", TimingEventImpl::new),
			Map.entry("UnqueuedReceiverComSpec", UnqueuedReceiverComSpecImpl::new),
			Map.entry("UnqueuedSenderComSpec", UnqueuedSenderComSpecImpl::new),
			Map.entry("Url", UrlImpl::new),
			Map.entry("Vt", VtImpl::new),
			Map.entry("WaitPoint", WaitPointImpl::new),
			Map.entry("Xfile", XfileImpl::new),
			Map.entry("StringToObjectMapEntry", DynamicEObjectImpl.BasicEMapEntry<String, Object>::new));

	/** The EDataTypes of the package whose values are of these Java classes, by simple name. */
	private static final List<Class<?>> DATA_TYPES = List.of(URI.class,
			CodeTypeEnum.class,
			RealTypeEncodingEnum.class,
			IntervalTypeEnum.class,
			DirectionKind.class,
			CommunicationApproachType.class,
			ModeActivationKind.class);

	/**
	 * The stand-in metamodel's package, loaded and registered in EMF's package registry when this
	 * class is first used; a resource that loads AUTOSAR 3.x files reads it first.
	 */
	public static final EPackage ePACKAGE = load();

	/**
	 * A plain new instance. A generated factory's eINSTANCE instead comes from its Impl's init(),
	 * which consults the package registry. All creation here still goes through ePACKAGE, so
	 * separate instances share one package.
	 */
	public static final Autosar3xFactory eINSTANCE = new Autosar3xFactory();

	private static EPackage load() {
		// Each concrete EClass is mapped to its Impl constructor by looking up its name in IMPLS.
		// A generated factory's create(EClass) switches on the classifier ID instead, and so does
		// not depend on the name table listing every class.
		EPackage ePackage = EcoreModels.load(Autosar3xFactory.class, "/autosar3x/autosar3x.ecore", eClass -> {
			Function<EClass, EObject> impl = IMPLS.get(eClass.getName());
			if (impl == null) {
				throw new IllegalArgumentException("cannot create an object of the abstract class " + eClass.getName());
			}
			return impl.apply(eClass);
		});
		// The EDataTypes get their Java instance classes here by matching each class's simple name
		// against a classifier name. A generated package sets these in its own initialization code
		// instead.
		for (Class<?> dataClass : DATA_TYPES) {
			((EDataType) ePackage.getEClassifier(dataClass.getSimpleName())).setInstanceClass(dataClass);
		}
		return ePackage;
	}

	/** A new object of the concrete EClass of the given name. */
	public EObject create(String eClassName) {
		// Takes a class name, where EFactory.create takes an EClass. The name is resolved through
		// ePACKAGE, so the object is built by the mapped Impl constructor.
		return ePACKAGE.getEFactoryInstance().create((EClass) ePACKAGE.getEClassifier(eClassName));
	}

	/**
	 * Only some concrete classes get a typed create method here, whereas a generated factory has
	 * one for every concrete class. The others are reached through create(String) and a cast.
	 */
	public BooleanValue createBooleanValue() {
		return (BooleanValue) create("BooleanValue");
	}

	public Code createCode() {
		return (Code) create("Code");
	}

	public CommunicationCluster createCommunicationCluster() {
		return (CommunicationCluster) create("CommunicationCluster");
	}

	public CommunicationConnector createCommunicationConnector() {
		return (CommunicationConnector) create("CommunicationConnector");
	}

	public ComponentPrototype createComponentPrototype() {
		return (ComponentPrototype) create("ComponentPrototype");
	}

	public CompositionType createCompositionType() {
		return (CompositionType) create("CompositionType");
	}

	public Container createContainer() {
		return (Container) create("Container");
	}

	public ECU createECU() {
		return (ECU) create("ECU");
	}

	public EcuConfiguration createEcuConfiguration() {
		return (EcuConfiguration) create("EcuConfiguration");
	}

	public EcuInstance createEcuInstance() {
		return (EcuInstance) create("EcuInstance");
	}

	public EnumerationValue createEnumerationValue() {
		return (EnumerationValue) create("EnumerationValue");
	}

	public FloatValue createFloatValue() {
		return (FloatValue) create("FloatValue");
	}

	public FunctionNameValue createFunctionNameValue() {
		return (FunctionNameValue) create("FunctionNameValue");
	}

	public InstanceReferenceValue createInstanceReferenceValue() {
		return (InstanceReferenceValue) create("InstanceReferenceValue");
	}

	public InstanceReferenceValueValue createInstanceReferenceValueValue() {
		return (InstanceReferenceValueValue) create("InstanceReferenceValueValue");
	}

	public IntegerValue createIntegerValue() {
		return (IntegerValue) create("IntegerValue");
	}

	public L4 createL4() {
		return (L4) create("L4");
	}

	public MlData4 createMlData4() {
		return (MlData4) create("MlData4");
	}

	public ModuleConfiguration createModuleConfiguration() {
		return (ModuleConfiguration) create("ModuleConfiguration");
	}

	public PhysicalChannel createPhysicalChannel() {
		return (PhysicalChannel) create("PhysicalChannel");
	}

	public ReferenceValue createReferenceValue() {
		return (ReferenceValue) create("ReferenceValue");
	}

	public SoftwareComposition createSoftwareComposition() {
		return (SoftwareComposition) create("SoftwareComposition");
	}

	public StringValue createStringValue() {
		return (StringValue) create("StringValue");
	}

	public SwCompToEcuMappingComponent createSwCompToEcuMappingComponent() {
		return (SwCompToEcuMappingComponent) create("SwCompToEcuMappingComponent");
	}

	public SwcToEcuMapping createSwcToEcuMapping() {
		return (SwcToEcuMapping) create("SwcToEcuMapping");
	}

	public System createSystem() {
		return (System) create("System");
	}

	public SystemMapping createSystemMapping() {
		return (SystemMapping) create("SystemMapping");
	}

	public Url createUrl() {
		return (Url) create("Url");
	}

	public Xfile createXfile() {
		return (Xfile) create("Xfile");
	}
}
