/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type Code: the metaclass Code.
 */
package autosar21.swcomponent.implementation;

import autosar21.genericstructure.commonpatterns.inlinetextmodel.inlines.Xfile;
import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import org.eclipse.emf.common.util.EList;

public interface Code extends Identifiable {

	void setImplementation(Implementation value);

	void setType(CodeTypeEnum value);

	EList<Xfile> getXfiles();
}
