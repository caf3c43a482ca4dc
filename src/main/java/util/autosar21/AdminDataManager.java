/*
 * Stores and reads string properties in an Identifiable's admin data, addressed by a group id and
 * a key. setModelProperty creates whatever is missing on the way down (the AdminData, an Sdg whose
 * gid is id, its contents, an Sd whose gid is key) and then replaces the Sd's mixed text.
 * getModelProperty walks the same path and returns null at the first missing link.
 */
package util.autosar21;

import autosar21.genericstructure.commonpatterns.admindata.AdminData;
import autosar21.genericstructure.commonpatterns.specialdata.Sd;
import autosar21.genericstructure.commonpatterns.specialdata.Sdg;
import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.util.Autosar21Factory;

import java.util.List;

import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

public class AdminDataManager {
	/**
	 * Single shared instance; the constructor is private, so callers go through this field.
	 */
	public static final AdminDataManager eINSTANCE = new AdminDataManager();
	private AdminDataManager(){}
	
	public void setModelProperty(Identifiable identifiable,String id,String key,String value){
		Autosar21Factory af = Autosar21Factory.eINSTANCE;
		
		AdminData ad = identifiable.getAdminData();
		if(ad == null){
			ad = af.createAdminData();
			identifiable.setAdminData(ad);
		}
		
		Sdg sdg = null;
		// There is no break, so if several Sdgs share the gid the last one wins. A null id never
		// matches, so each call with null adds another Sdg.
		for(Sdg candidateSdg:ad.getSdgs()){
			if(candidateSdg.getGid() != null && candidateSdg.getGid().equals(id)){
				sdg = candidateSdg;
			}
		}
		if(sdg == null){
			sdg = af.createSdg();
			sdg.setGid(id);
			ad.getSdgs().add(sdg);
		}
		
		if(sdg.getSdgContentsType() == null){
			sdg.setSdgContentsType(af.createSdgContents());
		}
		
		Sd sd = null;
		List<Sd> sds = sdg.getSdgContentsType().getSds();
		for(Sd candidateSd:sds){
			if(candidateSd.getGid() != null && candidateSd.getGid().equals(key)){
				sd = candidateSd;
			}
		}
		if(sd == null){
			sd = af.createSd();
			sd.setGid(key);
			sds.add(sd);
		}
		try {
			// Clearing first leaves the Sd holding only the new text instead of appending it
			// beside earlier text.
			sd.getMixed().clear();
			sd.getMixed().add(XMLTypePackage.eINSTANCE.getXMLTypeDocumentRoot_Text(), value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public String getModelProperty(Identifiable identifiable,String id,String key){
		AdminData ad = identifiable.getAdminData();
		if(ad == null) return null;
		
		Sdg sdg = null;
		for(Sdg candidateSdg:ad.getSdgs()){
			if(candidateSdg.getGid() != null && candidateSdg.getGid().equals(id)){
				sdg = candidateSdg;
			}
		}
		
		if(sdg == null) return null;
		if(sdg.getSdgContentsType() == null) return null;
		
		Sd sd = null;
		List<Sd> sds = sdg.getSdgContentsType().getSds();
		for(Sd candidateSd:sds){
			if(candidateSd.getGid() != null && candidateSd.getGid().equals(key)){
				sd = candidateSd;
			}
		}
		if(sd == null) return null;
		String result = null;
		try {
			// Only the first mixed entry is read. An empty mixed list throws; the exception is
			// printed and null is returned.
			result = (String)sd.getMixed().get(0).getValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
