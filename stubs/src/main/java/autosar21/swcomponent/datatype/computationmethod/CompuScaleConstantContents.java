/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type CompuScaleConstantContents: the metaclass CompuScaleConstantContents.
 */
package autosar21.swcomponent.datatype.computationmethod;

public interface CompuScaleConstantContents extends CompuScaleContents {

	CompuConst getCompuConst();
}
