/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass Code: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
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
