/*
 * Stand-in for Artop's autosar21.util.Autosar21Factory: creates the objects of the AUTOSAR 2.1
 * metamodel stand-in. Its class initialisation loads autosar21.ecore once (ePACKAGE) and registers
 * the package under its nsURI, so that XMI load and save of 2.1 models create the ...Impl classes.
 */
package autosar21.util;

import autosar21.ecucdescription.BooleanValue;
import autosar21.ecucdescription.Container;
import autosar21.ecucdescription.EcuConfiguration;
import autosar21.ecucdescription.EnumerationValue;
import autosar21.ecucdescription.FloatValue;
import autosar21.ecucdescription.FunctionNameValue;
import autosar21.ecucdescription.InstanceReferenceValue;
import autosar21.ecucdescription.IntegerValue;
import autosar21.ecucdescription.ModuleConfiguration;
import autosar21.ecucdescription.ReferenceValue;
import autosar21.ecucdescription.StringValue;
import autosar21.ecucdescription.impl.BooleanValueImpl;
import autosar21.ecucdescription.impl.ContainerImpl;
import autosar21.ecucdescription.impl.EcuConfigurationImpl;
import autosar21.ecucdescription.impl.EnumerationValueImpl;
import autosar21.ecucdescription.impl.FloatValueImpl;
import autosar21.ecucdescription.impl.FunctionNameValueImpl;
import autosar21.ecucdescription.impl.InstanceReferenceValueImpl;
import autosar21.ecucdescription.impl.IntegerValueImpl;
import autosar21.ecucdescription.impl.ModuleConfigurationImpl;
import autosar21.ecucdescription.impl.ReferenceValueImpl;
import autosar21.ecucdescription.impl.StringValueImpl;
import autosar21.ecucdescription.instanceref.InstanceReferenceValueValue;
import autosar21.ecucdescription.instanceref.impl.InstanceReferenceValueValueImpl;
import autosar21.ecuresource.ECU;
import autosar21.ecuresource.impl.ECUImpl;
import autosar21.genericstructure.commonpatterns.admindata.AdminData;
import autosar21.genericstructure.commonpatterns.admindata.impl.AdminDataImpl;
import autosar21.genericstructure.commonpatterns.inlinetextmodel.inlines.Xfile;
import autosar21.genericstructure.commonpatterns.inlinetextmodel.inlines.impl.XfileImpl;
import autosar21.genericstructure.commonpatterns.languagedatamodel.L4;
import autosar21.genericstructure.commonpatterns.languagedatamodel.impl.L4Impl;
import autosar21.genericstructure.commonpatterns.multilanguagedata.MlData4;
import autosar21.genericstructure.commonpatterns.multilanguagedata.impl.MlData4Impl;
import autosar21.genericstructure.commonpatterns.specialdata.Sd;
import autosar21.genericstructure.commonpatterns.specialdata.Sdg;
import autosar21.genericstructure.commonpatterns.specialdata.SdgContents;
import autosar21.genericstructure.commonpatterns.specialdata.impl.SdImpl;
import autosar21.genericstructure.commonpatterns.specialdata.impl.SdgContentsImpl;
import autosar21.genericstructure.commonpatterns.specialdata.impl.SdgImpl;
import autosar21.swcomponent.composition.ComponentPrototype;
import autosar21.swcomponent.composition.CompositionType;
import autosar21.swcomponent.composition.impl.ComponentPrototypeImpl;
import autosar21.swcomponent.composition.impl.CompositionTypeImpl;
import autosar21.swcomponent.implementation.Code;
import autosar21.swcomponent.implementation.impl.CodeImpl;
import autosar21.system.SoftwareComposition;
import autosar21.system.System;
import autosar21.system.SystemCommunication;
import autosar21.system.SystemMapping;
import autosar21.system.SystemTopologyInstance;
import autosar21.system.impl.SoftwareCompositionImpl;
import autosar21.system.impl.SystemCommunicationImpl;
import autosar21.system.impl.SystemImpl;
import autosar21.system.impl.SystemMappingImpl;
import autosar21.system.impl.SystemTopologyInstanceImpl;
import autosar21.system.swmapping.SwCompToEcuMapping;
import autosar21.system.swmapping.impl.SwCompToEcuMappingImpl;
import autosar21.system.swmapping.instanceref.SwCompToEcuMappingComponent;
import autosar21.system.swmapping.instanceref.impl.SwCompToEcuMappingComponentImpl;
import autosar21.system.topology.ECUInstance;
import autosar21.system.topology.SystemTopologyType;
import autosar21.system.topology.impl.ECUInstanceImpl;
import autosar21.system.topology.impl.SystemTopologyTypeImpl;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EPackage;

import stubs.emf.EcoreModels;

/**
 * Autosar21Factory is a final class with a private constructor in this stub, whereas in Artop it
 * is an interface extending EMF's EFactory. So this factory cannot be handed to EMF where a
 * factory is expected, and each create method constructs its Impl directly with new.
 */
public final class Autosar21Factory {

	/** The one package of the 2.1 metamodel, loaded and registered (nsURI http://autosar.org/autosar21). */
	public static final EPackage ePACKAGE = EcoreModels.load(Autosar21Factory.class, "/autosar21/autosar21.ecore",
			eClass -> Autosar21Impls.BY_ECLASS.get(eClass.getName()).get());

	public static final Autosar21Factory eINSTANCE = new Autosar21Factory();

	private Autosar21Factory() {
	}

	/** The EClass of the given name (the interface's simple name), for the Impls' constructors. */
	public static EClass eClass(String name) {
		return (EClass) ePACKAGE.getEClassifier(name);
	}

	/** The literal of the package's EEnum (named like the enum class) that the Impls store for a constant. */
	public static EEnumLiteral literal(Enumerator constant) {
		return constant == null ? null
				: ((EEnum) ePACKAGE.getEClassifier(constant.getClass().getSimpleName())).getEEnumLiteral(constant.getName());
	}

	public AdminData createAdminData() {
		return new AdminDataImpl();
	}

	public BooleanValue createBooleanValue() {
		return new BooleanValueImpl();
	}

	public Code createCode() {
		return new CodeImpl();
	}

	public ComponentPrototype createComponentPrototype() {
		return new ComponentPrototypeImpl();
	}

	public CompositionType createCompositionType() {
		return new CompositionTypeImpl();
	}

	public Container createContainer() {
		return new ContainerImpl();
	}

	public ECU createECU() {
		return new ECUImpl();
	}

	public ECUInstance createECUInstance() {
		return new ECUInstanceImpl();
	}

	public EcuConfiguration createEcuConfiguration() {
		return new EcuConfigurationImpl();
	}

	public EnumerationValue createEnumerationValue() {
		return new EnumerationValueImpl();
	}

	public FloatValue createFloatValue() {
		return new FloatValueImpl();
	}

	public FunctionNameValue createFunctionNameValue() {
		return new FunctionNameValueImpl();
	}

	public InstanceReferenceValue createInstanceReferenceValue() {
		return new InstanceReferenceValueImpl();
	}

	public InstanceReferenceValueValue createInstanceReferenceValueValue() {
		return new InstanceReferenceValueValueImpl();
	}

	public IntegerValue createIntegerValue() {
		return new IntegerValueImpl();
	}

	public L4 createL4() {
		return new L4Impl();
	}

	public MlData4 createMlData4() {
		return new MlData4Impl();
	}

	public ModuleConfiguration createModuleConfiguration() {
		return new ModuleConfigurationImpl();
	}

	public ReferenceValue createReferenceValue() {
		return new ReferenceValueImpl();
	}

	public Sd createSd() {
		return new SdImpl();
	}

	public Sdg createSdg() {
		return new SdgImpl();
	}

	public SdgContents createSdgContents() {
		return new SdgContentsImpl();
	}

	public SoftwareComposition createSoftwareComposition() {
		return new SoftwareCompositionImpl();
	}

	public StringValue createStringValue() {
		return new StringValueImpl();
	}

	public SwCompToEcuMapping createSwCompToEcuMapping() {
		return new SwCompToEcuMappingImpl();
	}

	public SwCompToEcuMappingComponent createSwCompToEcuMappingComponent() {
		return new SwCompToEcuMappingComponentImpl();
	}

	public System createSystem() {
		return new SystemImpl();
	}

	public SystemCommunication createSystemCommunication() {
		return new SystemCommunicationImpl();
	}

	public SystemMapping createSystemMapping() {
		return new SystemMappingImpl();
	}

	public SystemTopologyInstance createSystemTopologyInstance() {
		return new SystemTopologyInstanceImpl();
	}

	public SystemTopologyType createSystemTopologyType() {
		return new SystemTopologyTypeImpl();
	}

	public Xfile createXfile() {
		return new XfileImpl();
	}
}
