/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass Sdg: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.genericstructure.commonpatterns.specialdata;

import autosar21.genericstructure.infrastructure.ARObject;

public interface Sdg extends ARObject {

	String getGid();

	void setGid(String value);

	SdgContents getSdgContentsType();

	void setSdgContentsType(SdgContents value);
}
