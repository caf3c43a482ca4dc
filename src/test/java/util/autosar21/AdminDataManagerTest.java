/*
 * Checks how AdminDataManager stores string properties under an element's AdminData and reads them
 * back. setModelProperty creates the AdminData, the Sdg for an id and the Sd for a key on first
 * use, then reuses them. getModelProperty walks the same chain and gives null at any missing link.
 * Where the tests need shapes the manager would not make, such as groups without contents or
 * duplicate ids, they build the chain by hand.
 */
package util.autosar21;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.xml.type.XMLTypePackage;
import org.junit.jupiter.api.Test;

import autosar21.genericstructure.commonpatterns.admindata.AdminData;
import autosar21.genericstructure.commonpatterns.specialdata.Sd;
import autosar21.genericstructure.commonpatterns.specialdata.Sdg;
import autosar21.genericstructure.infrastructure.autosar.ARPackage;
import autosar21.genericstructure.infrastructure.autosar.AutosarFactory;
import autosar21.util.Autosar21Factory;

/**
 * AdminDataManager (AUTOSAR 2.1 only) keeps string properties in an element's AdminData: one Sdg
 * per id, one Sd per key, the value as the Sd's text.
 */
class AdminDataManagerTest {
	private final AdminDataManager adm = AdminDataManager.eINSTANCE;

	/**
	 * A bare package with no AdminData, so the first set call has to create it.
	 */
	private static ARPackage element() {
		ARPackage pkg = AutosarFactory.eINSTANCE.createARPackage();
		pkg.setShortName("ASim_pkg");
		return pkg;
	}

	/**
	 * The Sdg gets no contents element, so getSdgContentsType stays null until the manager fills
	 * it; ad must already exist.
	 */
	private static Sdg group(AdminData ad, String gid) {
		Sdg sdg = Autosar21Factory.eINSTANCE.createSdg();
		sdg.setGid(gid);
		ad.getSdgs().add(sdg);
		return sdg;
	}

	@Test
	void setBuildsOneGroupPerIdAndOneEntryPerKeyAndOverwritesTheText() {
		ARPackage pkg = element();

		adm.setModelProperty(pkg, "ASim", "Ecu", "Ecu1");
		AdminData ad = pkg.getAdminData();
		adm.setModelProperty(pkg, "ASim", "Os", "Os1");
		adm.setModelProperty(pkg, "Other", "Ecu", "EcuX");
		// Overwriting Ecu changes the text of the existing Sd, so the ASim group still holds two
		// entries, Ecu then Os, and groups keep the order in which their ids were first used.
		adm.setModelProperty(pkg, "ASim", "Ecu", "Ecu2");

		assertSame(ad, pkg.getAdminData());
		assertEquals(List.of("ASim", "Other"), ad.getSdgs().stream().map(Sdg::getGid).collect(Collectors.toList()));
		List<Sd> sds = ad.getSdgs().get(0).getSdgContentsType().getSds();
		assertEquals(List.of("Ecu", "Os"), sds.stream().map(Sd::getGid).collect(Collectors.toList()));
		// the value is the Sd's only mixed entry, stored as XML text
		assertEquals(1, sds.get(0).getMixed().size());
		assertSame(XMLTypePackage.eINSTANCE.getXMLTypeDocumentRoot_Text(),
				sds.get(0).getMixed().get(0).getEStructuralFeature());
		assertEquals("Ecu2", adm.getModelProperty(pkg, "ASim", "Ecu"));
		assertEquals("Os1", adm.getModelProperty(pkg, "ASim", "Os"));
		assertEquals("EcuX", adm.getModelProperty(pkg, "Other", "Ecu"));
	}

	@Test
	void getGivesNullWhereverTheChainIsMissing() {
		ARPackage pkg = element();
		assertNull(adm.getModelProperty(pkg, "ASim", "Ecu"));

		adm.setModelProperty(pkg, "ASim", "Ecu", "Ecu1");
		assertNull(adm.getModelProperty(pkg, "Other", "Ecu"));
		assertNull(adm.getModelProperty(pkg, "ASim", "Os"));

		// a group without contents, and an entry without text (read from an existing file)
		group(pkg.getAdminData(), "Empty");
		assertNull(adm.getModelProperty(pkg, "Empty", "Ecu"));
		Sd bare = Autosar21Factory.eINSTANCE.createSd();
		bare.setGid("Os");
		pkg.getAdminData().getSdgs().get(0).getSdgContentsType().getSds().add(bare);
		assertNull(adm.getModelProperty(pkg, "ASim", "Os"));
		assertEquals("Ecu1", adm.getModelProperty(pkg, "ASim", "Ecu"));
	}

	@Test
	void withDuplicateGroupsSetAndGetBothUseTheLastOne() {
		ARPackage pkg = element();
		// AdminData is created by hand because group needs it before any set call.
		pkg.setAdminData(Autosar21Factory.eINSTANCE.createAdminData());
		Sdg first = group(pkg.getAdminData(), "ASim");
		Sdg last = group(pkg.getAdminData(), "ASim");

		adm.setModelProperty(pkg, "ASim", "Ecu", "Ecu1");

		// The first ASim group is left untouched and no third group is added, so a lookup by id
		// settles on the later duplicate.
		assertNull(first.getSdgContentsType());
		assertEquals("Ecu", last.getSdgContentsType().getSds().get(0).getGid());
		assertEquals("Ecu1", adm.getModelProperty(pkg, "ASim", "Ecu"));
		assertEquals(2, pkg.getAdminData().getSdgs().size());
	}
}
