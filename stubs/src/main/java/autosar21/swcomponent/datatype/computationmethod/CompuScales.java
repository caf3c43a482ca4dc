/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type CompuScales: the metaclass CompuScales.
 */
package autosar21.swcomponent.datatype.computationmethod;

import org.eclipse.emf.common.util.EList;

public interface CompuScales extends CompuContent {

	EList<CompuScale> getCompuScales();
}
