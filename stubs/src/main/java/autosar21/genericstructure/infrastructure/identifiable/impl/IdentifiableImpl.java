/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation shared by the subtypes of
 * Identifiable. Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.genericstructure.infrastructure.identifiable.impl;

import autosar21.genericstructure.commonpatterns.admindata.AdminData;
import autosar21.genericstructure.commonpatterns.multilanguagedata.MlData4;
import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public abstract class IdentifiableImpl extends ModelObject implements Identifiable {

	protected IdentifiableImpl(EClass eClass) {
		super(eClass);
	}

	@Override
	public String getShortName() {
		return (String) get("shortName");
	}

	@Override
	public void setShortName(String value) {
		set("shortName", value);
	}

	@Override
	public void setLongName(MlData4 value) {
		set("longName", value);
	}

	@Override
	public AdminData getAdminData() {
		return (AdminData) get("adminData");
	}

	@Override
	public void setAdminData(AdminData value) {
		set("adminData", value);
	}

	@Override
	public String getUuid() {
		return (String) get("uuid");
	}

	@Override
	public void setUuid(String value) {
		set("uuid", value);
	}
}
