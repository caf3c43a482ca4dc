/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass Vt: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.valuemodel;

import autosar21.genericstructure.infrastructure.ARObject;

import org.eclipse.emf.ecore.util.FeatureMap;

public interface Vt extends ARObject {

	FeatureMap getMixed();
}
