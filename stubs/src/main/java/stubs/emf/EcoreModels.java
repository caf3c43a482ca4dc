/*
 * Stand-in infrastructure (not a library's class): loads the .ecore file that describes one AUTOSAR
 * metamodel stand-in, gives each of its packages the factory that creates the ...Impl classes, and
 * registers the packages in EMF's package registry, so that XMI load and save use them.
 */
package stubs.emf;

import java.io.IOException;
import java.io.InputStream;
import java.util.function.Function;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.EcoreResourceFactoryImpl;

public final class EcoreModels {

	private EcoreModels() {
	}

	/**
	 * Loads the root package of the given class-path resource (e.g. "/autosar3x/autosar3x.ecore"),
	 * sets on it and on all its sub-packages a factory that creates objects through the given
	 * function (EClass -> new ...Impl), and registers every package under its nsURI.
	 */
	public static EPackage load(Class<?> owner, String path, Function<EClass, EObject> creator) {
		Resource resource = new EcoreResourceFactoryImpl().createResource(URI.createURI(path));
		try (InputStream in = owner.getResourceAsStream(path)) {
			if (in == null) {
				throw new IllegalStateException("missing " + path);
			}
			resource.load(in, null);
		} catch (IOException e) {
			throw new IllegalStateException("cannot load " + path, e);
		}
		EPackage root = (EPackage) resource.getContents().get(0);
		register(root, creator);
		for (TreeIterator<EObject> it = root.eAllContents(); it.hasNext();) {
			EObject o = it.next();
			if (o instanceof EPackage) {
				register((EPackage) o, creator);
			}
		}
		return root;
	}

	private static void register(EPackage ePackage, Function<EClass, EObject> creator) {
		ePackage.setEFactoryInstance(new EFactoryImpl() {
			@Override
			public EObject create(EClass eClass) {
				return creator.apply(eClass);
			}
		});
		EPackage.Registry.INSTANCE.put(ePackage.getNsURI(), ePackage);
	}
}
