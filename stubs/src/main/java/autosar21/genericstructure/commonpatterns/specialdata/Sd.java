/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass Sd: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.genericstructure.commonpatterns.specialdata;

import autosar21.genericstructure.infrastructure.ARObject;

import org.eclipse.emf.ecore.util.FeatureMap;

public interface Sd extends ARObject {

	String getGid();

	void setGid(String value);

	FeatureMap getMixed();
}
