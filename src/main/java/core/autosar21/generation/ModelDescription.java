package core.autosar21.generation;

import autosar21.ecucdescription.ModuleConfiguration;

import java.util.ArrayList;
import java.util.List;

import util.autosar21.ASimModuleAPI;

/** 
 * Cette classe contient toutes les informations nécessaires à la structure FMI
 * à extraire de l'EPC. 
 * La classe facilite ainsi la génération des fichiers FMI.
 */
public class ModelDescription
{

	/**
	 * The API wrapper is built once in the constructor, and every lookup below reads from it.
	 */
	private ASimModuleAPI myASim;	

	/**
	 * Lazy cache filled on the first call to getAllDataDefinitionList; null until then.
	 */
	public List<ASimModuleAPI.Atomic_component.Port_definition.Data_definition> data_definitionList = null;


	public ModelDescription(ModuleConfiguration cVFB_Simu)
	{
		myASim = ASimModuleAPI.from(cVFB_Simu);
	}
	
	public ASimModuleAPI getMyVFB_Simu()
	{
		return myASim;
	}
		
	/**
	 * Find the type definition referenced by the given data definition.
	 * @param data_definition the data definition holding the type reference
	 * @return the matching type definition, or null if none is found
	 */
	
	public ASimModuleAPI.Type_definition findReferencedTypeDef(ASimModuleAPI.Atomic_component.Port_definition.Data_definition data_definition)
	{
		// Matching is by name: the type name is compared with the short name of the first type
		// reference only. The first match wins, and null means no type definition has that name.
		for (ASimModuleAPI.Type_definition typedef : myASim.getType_definition()) {
			if (typedef.getType_name().equals(data_definition.getType_ref(0).getShortName())) {
				return typedef;
			}
		}
		return null;
	}
	
	public ASimModuleAPI.Type_definition findReferencedTypeDef(ASimModuleAPI.Atomic_component.Port_definition.Port_api_option_definition port_api_option_definition)
	{
		for (ASimModuleAPI.Type_definition typedef : myASim.getType_definition()) {
			if (typedef.getType_name().equals(port_api_option_definition.getType_ref().getShortName())) {
				return typedef;
			}
		}
		return null;
	}	
	
	
	public ASimModuleAPI.Type_definition findReferencedTypeDef(ASimModuleAPI.Type_definition type_definition)
	{
		for(ASimModuleAPI.Type_definition typedef: myASim.getType_definition()){
			if(typedef.getType_name().equals(type_definition.getType_ref(0).getShortName())) {
				return typedef;
			}
		}
		return null;
	}

	/**
	 * Same as the single-argument form, but indice picks which type reference of the type
	 * definition is resolved.
	 */
	public ASimModuleAPI.Type_definition findReferencedTypeDef(ASimModuleAPI.Type_definition type_definition, int indice)
	{
		for(ASimModuleAPI.Type_definition typedef: myASim.getType_definition()){
			if(typedef.getType_name().equals(type_definition.getType_ref(indice).getShortName())) {
				return typedef;
			}
		}
		return null;
	}
	
	public List<ASimModuleAPI.Atomic_component.Port_definition.Data_definition> getAllDataDefinitionList() {

		// The list is built only once, in component, port, data order. Later model changes are not
		// picked up, and callers get the cached list itself.
		if(data_definitionList==null) {
			data_definitionList = new ArrayList<ASimModuleAPI.Atomic_component.Port_definition.Data_definition>();
			for(ASimModuleAPI.Atomic_component ac: myASim.getAtomic_component()) {
				for(ASimModuleAPI.Atomic_component.Port_definition pd:ac.getPort_definition()) {
					for(ASimModuleAPI.Atomic_component.Port_definition.Data_definition dd:pd.getData_definition()) {
						data_definitionList.add(dd);
					}
				}
			}
		}
		return data_definitionList;
	}

}
