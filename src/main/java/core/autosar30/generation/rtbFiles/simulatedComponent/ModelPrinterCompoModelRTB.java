/*
 * Template printer with no template variables of its own; it only makes output lines end in a
 * single newline.
 */
package core.autosar30.generation.rtbFiles.simulatedComponent;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import java.io.IOException;

public class ModelPrinterCompoModelRTB extends TemplatePrinterWithUserCode {

	public ModelPrinterCompoModelRTB(String shortname) throws IOException {
		super(shortname);
		this.setLineSeparator("\n");
	}
		
}
