/*
 * Stand-in for Artop's AUTOSAR 2.1 abstract metaclass Identifiable: the members the plug-in uses.
 * Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.genericstructure.infrastructure.identifiable;

import autosar21.genericstructure.commonpatterns.admindata.AdminData;
import autosar21.genericstructure.commonpatterns.multilanguagedata.MlData4;
import autosar21.genericstructure.infrastructure.ARObject;

public interface Identifiable extends ARObject {

	String getShortName();

	void setShortName(String value);

	void setLongName(MlData4 value);

	AdminData getAdminData();

	void setAdminData(AdminData value);

	String getUuid();

	void setUuid(String value);
}
