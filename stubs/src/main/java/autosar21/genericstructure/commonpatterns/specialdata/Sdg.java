/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type Sdg: the metaclass Sdg.
 */
package autosar21.genericstructure.commonpatterns.specialdata;

import autosar21.genericstructure.infrastructure.ARObject;

public interface Sdg extends ARObject {

	String getGid();

	void setGid(String value);

	SdgContents getSdgContentsType();

	void setSdgContentsType(SdgContents value);
}
