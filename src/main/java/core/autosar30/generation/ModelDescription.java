/*
 * Wraps an ASim module configuration as an ASimModuleAPI view and offers lookups over it. The
 * findReferencedTypeDef overloads scan every Type_definition in order and return the first whose
 * name equals the short name of a given type reference, or null when none matches.
 * getAllDataDefinitionList flattens components, ports and data definitions into one list and
 * caches it.
 */
package core.autosar30.generation;

import autosar3x.ecucdescription.ModuleConfiguration;

import java.util.ArrayList;
import java.util.List;

import util.autosar30.ASimModuleAPI;

public class ModelDescription {
	private ASimModuleAPI myASim;
	/**
	 * Stays null until the first call to getAllDataDefinitionList fills it.
	 */
	public List<ASimModuleAPI.Atomic_component.Port_definition.Data_definition> data_definitionList = null;
	
	public ModelDescription(ModuleConfiguration cfg) {
		this.myASim = ASimModuleAPI.from(cfg);
	}
	public ASimModuleAPI getMyVFB_Simu() {
		return myASim;
	}
	/**
	 * Only the first type reference (index 0) is resolved: if its short name is "UInt8", the first
	 * Type_definition named "UInt8" is returned.
	 */
	public ASimModuleAPI.Type_definition findReferencedTypeDef(ASimModuleAPI.Atomic_component.Port_definition.Data_definition dataDef) {
		for (ASimModuleAPI.Type_definition typeDef: myASim.getType_definition()) {
			if (typeDef.getType_name().equals(dataDef.getType_ref(0).getShortName())) return typeDef;
		}
		return null;
	}
	/**
	 * Port API options carry a single type reference, so no index is needed.
	 */
	public ASimModuleAPI.Type_definition findReferencedTypeDef(ASimModuleAPI.Atomic_component.Port_definition.Port_api_option_definition portApiDef) {
		for (ASimModuleAPI.Type_definition typeDef: myASim.getType_definition()) {
			if (typeDef.getType_name().equals(portApiDef.getType_ref().getShortName())) return typeDef;
		}
		return null;
	}
	public ASimModuleAPI.Type_definition findReferencedTypeDef(ASimModuleAPI.Type_definition typeDef) {
		for (ASimModuleAPI.Type_definition type: myASim.getType_definition()) {
			if (type.getType_name().equals(typeDef.getType_ref(0).getShortName())) return type;
		}
		return null;
	}
	/**
	 * indice selects which of the type's references to resolve; index 0 gives the same result as
	 * the one-argument overload.
	 */
	public ASimModuleAPI.Type_definition findReferencedTypeDef(ASimModuleAPI.Type_definition typeDef,
			int indice) {
		for (ASimModuleAPI.Type_definition type: myASim.getType_definition()) {
			if (type.getType_name().equals(typeDef.getType_ref(indice).getShortName())) return type;
		}
		return null;
	}
	public List<ASimModuleAPI.Atomic_component.Port_definition.Data_definition> getAllDataDefinitionList() {
		// Built only once, so later changes to the configuration do not show in the cached list.
		// Entries follow component, then port, then data-definition order.
		if (data_definitionList == null) {
			data_definitionList = new ArrayList<ASimModuleAPI.Atomic_component.Port_definition.Data_definition>();
			for (ASimModuleAPI.Atomic_component ac : myASim.getAtomic_component()) {
				for (ASimModuleAPI.Atomic_component.Port_definition ad : ac.getPort_definition()) {
					for (ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd : ad.getData_definition()) {
						data_definitionList.add(dd);
					}
				}
			}
		}
		return data_definitionList;
	}
}
