/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass CompuScales: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.computationmethod;

import org.eclipse.emf.common.util.EList;

public interface CompuScales extends CompuContent {

	EList<CompuScale> getCompuScales();
}
