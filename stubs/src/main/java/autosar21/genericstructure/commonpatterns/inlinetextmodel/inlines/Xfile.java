/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type Xfile: the metaclass Xfile.
 */
package autosar21.genericstructure.commonpatterns.inlinetextmodel.inlines;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import java.util.Map;
import org.eclipse.emf.common.util.EList;

public interface Xfile extends Identifiable {

	Map<String, Object> getExtensions();
}
