package core.autosar30.generation.targetFiles;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import java.io.IOException;
import java.util.Date;

/**
 * This class represents a Files_xml printer class for the generation process
 *
 */
public class ModelPrinterFiles_xml extends TemplatePrinterWithUserCode {

	/**
	 * Taken from the user.name system property when the printer is created.
	 */
	public String author = System.getProperty("user.name");

	/** Name of the generated Scade model */
	public String Model_Name;
	/** Name of the GCE generated project */
	public String Bin_Name;


	/**
	 * Creates a ModelPrinterFiles_xml and a target file to be printed
	 * @param fileName
	 *            the name of the file where the Files_xml will be saved
	 * @param model_name
	 *            the name of the Scade model
	 * @param bin_name
	 *            the name of the GCE project
	 * @throws IOException
	 *             returned if there's a problem when opening the file
	 */
	public ModelPrinterFiles_xml(String fileName, String model_name, String bin_name) throws IOException {
		super(fileName);
		// Held in public fields so the template can read them while printing.
		Model_Name = model_name;
		Bin_Name = bin_name;
	}

	public Date date() {
		// A new Date on each call, giving the time of printing.
		return new java.util.Date();
	}
}
