/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type CompuConstTextContent: the metaclass CompuConstTextContent.
 */
package autosar21.swcomponent.datatype.computationmethod;

import autosar21.swcomponent.datatype.valuemodel.Vt;

public interface CompuConstTextContent extends CompuConstContent {

	Vt getVt();
}
