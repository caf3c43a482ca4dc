package core.autosar21.generation.asimFiles;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar21.generation.ModelDescription;

import java.io.IOException;
import java.util.Date;

import org.eclipse.core.resources.IProject;

import util.autosar21.ASimModuleAPI;

public class Appl_Compiler_CfgPrinter extends TemplatePrinterWithUserCode {
	public String file_name;
	public String project;

	public String author    = System.getProperty("user.name");
	public String SWC_NameUpper;
	
	private ModelDescription modelDescription;
	
	/**
	 * Constructor of the Printer 
	 * @param file_name			The path to write completed template into
	 * @param project			The project the generation is run for
	 * @param modelDescription	The model to generate from
	 * @throws IOException
	 */
	public Appl_Compiler_CfgPrinter(String file_name,IProject project,ModelDescription modelDescription) throws IOException {
		super(file_name);
		this.file_name   = file_name;
		this.project = project.getName();
		this.modelDescription=modelDescription;
	}
	/**
	 * A new Date is created on each call, so each use reflects the time of printing.
	 */
	public Date date(){
		return new Date();	
	}

	/**
	 * Prints the template once per atomic component, with no deduplication. The short name is
	 * upper-cased, so "Swc1" gives "SWC1".
	 */
	public void FOR_ALL_ATOMIC(){
		for(ASimModuleAPI.Atomic_component atomic:modelDescription.getMyVFB_Simu().getAtomic_component()) {
			this.SWC_NameUpper=atomic.getContainer().getShortName().toUpperCase();
			printTemplate();
		}
	}
}
