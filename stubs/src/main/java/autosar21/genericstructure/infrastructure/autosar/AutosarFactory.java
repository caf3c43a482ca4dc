/*
 * Stand-in for Artop's AutosarFactory of the AUTOSAR 2.1 package genericstructure.infrastructure.autosar:
 * creates the model root and packages (objects of the autosar21 metamodel stand-in).
 */
package autosar21.genericstructure.infrastructure.autosar;

import autosar21.genericstructure.infrastructure.autosar.impl.ARPackageImpl;
import autosar21.genericstructure.infrastructure.autosar.impl.AUTOSARImpl;

/**
 * In EMF-generated code the factory is an interface whose eINSTANCE comes from the factory
 * implementation's init(); this stub is a final class with a private constructor that builds the
 * Impl objects directly.
 */
public final class AutosarFactory {

	public static final AutosarFactory eINSTANCE = new AutosarFactory();

	private AutosarFactory() {
	}

	public AUTOSAR createAUTOSAR() {
		return new AUTOSARImpl();
	}

	public ARPackage createARPackage() {
		return new ARPackageImpl();
	}
}
