package core.autosar30.generation.asimFiles;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar30.generation.ModelDescription;

import java.io.IOException;
import java.util.Date;

import org.eclipse.core.resources.IProject;

import util.autosar30.ASimModuleAPI;

public class Appl_Compiler_CfgPrinter extends TemplatePrinterWithUserCode {
	public String file_name;
	public String project; // project name
	private ModelDescription modelDescription;
	public String author = System.getProperty("user.name");
	public String SWC_NameUpper;

	// This function creates an instance of TemplatePrinter which is able to
	// read the original file and to save the user code
	public Appl_Compiler_CfgPrinter(String fileName, IProject project_name, ModelDescription modelDescription) throws IOException {
		super(fileName);
		this.file_name = fileName;
		this.project = project_name.getName();
		this.modelDescription = modelDescription;
	}

	// This function returns the current date
	public Date date() {
		return new Date();
	}

	/**
	 * Prints once per atomic component, with no deduplication, so components sharing a short name
	 * print twice.
	 */
	public void FOR_ALL_ATOMIC() {
		for (ASimModuleAPI.Atomic_component atomic : modelDescription.getMyVFB_Simu().getAtomic_component()) {
			// toUpperCase without an argument uses the default locale.
			SWC_NameUpper = atomic.getContainer().getShortName().toUpperCase();
			this.printTemplate();
		}
	}

}
