/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type Identifiable: the abstract metaclass Identifiable.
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
