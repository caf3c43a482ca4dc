/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass Xfile: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.genericstructure.commonpatterns.inlinetextmodel.inlines;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

import java.util.Map;

import org.eclipse.emf.common.util.EList;

public interface Xfile extends Identifiable {

	Map<String, Object> getExtensions();
}
