/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass CompuScaleConstantContents: the members the plug-in
 * uses. Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.computationmethod;

public interface CompuScaleConstantContents extends CompuScaleContents {

	CompuConst getCompuConst();
}
