/*
 * Stand-in for Artop's autosar3x AutosarFactory (the factory of the package holding AUTOSAR and
 * ARPackage): creates those two through the stand-in metamodel's Autosar3xFactory.
 */
package autosar3x.genericstructure.infrastructure.autosar;

import autosar3x.util.Autosar3xFactory;

/**
 * A concrete class in this stub, whereas an EMF-generated package factory is an interface.
 */
public class AutosarFactory {

	public static final AutosarFactory eINSTANCE = new AutosarFactory();

	public AUTOSAR createAUTOSAR() {
		return (AUTOSAR) Autosar3xFactory.eINSTANCE.create("AUTOSAR");
	}

	public ARPackage createARPackage() {
		return (ARPackage) Autosar3xFactory.eINSTANCE.create("ARPackage");
	}
}
