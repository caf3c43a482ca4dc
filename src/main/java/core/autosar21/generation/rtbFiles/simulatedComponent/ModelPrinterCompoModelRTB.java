/*
 * A template printer with no fields of its own; it only passes the name to the base class and sets
 * "\n" line endings.
 */
package core.autosar21.generation.rtbFiles.simulatedComponent;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import java.io.IOException;

public class ModelPrinterCompoModelRTB  extends TemplatePrinterWithUserCode {
	
	public ModelPrinterCompoModelRTB(String _name)
		throws IOException {
		super(_name);


		setLineSeparator("\n");
	}

	
}
