/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass RunnableEntity: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.internalbehavior.dataelements.DataReadAccess;
import autosar21.swcomponent.internalbehavior.dataelements.DataReceivePoint;
import autosar21.swcomponent.internalbehavior.dataelements.DataSendPoint;
import autosar21.swcomponent.internalbehavior.dataelements.DataWriteAccess;
import autosar21.swcomponent.internalbehavior.exclusivearea.RunnableEntityCanEnterExclusiveArea;
import autosar21.swcomponent.internalbehavior.interrunnablecommunication.InterRunnableVariable;
import autosar21.swcomponent.internalbehavior.modedeclarationgroup.ModeSwitchPoint;
import autosar21.swcomponent.internalbehavior.rteevents.WaitPoint;
import autosar21.swcomponent.internalbehavior.servercall.ServerCallPoint;
import autosar21.swcomponent.measurementandcalibration.characteristic.CalprmAccess;

import org.eclipse.emf.common.util.EList;

public interface RunnableEntity extends Identifiable {

	InternalBehavior getInternalBehavior();

	String getSymbol();

	Boolean getCanBeInvokedConcurrently();

	EList<DataReadAccess> getDataReadAccess();

	EList<DataWriteAccess> getDataWriteAccess();

	EList<DataReceivePoint> getDataReceivePoints();

	EList<DataSendPoint> getDataSendPoints();

	EList<InterRunnableVariable> getReadVariables();

	EList<InterRunnableVariable> getWrittenVariables();

	EList<ServerCallPoint> getServerCallPoints();

	EList<WaitPoint> getWaitPoints();

	EList<RunnableEntityCanEnterExclusiveArea> getUsesExclusiveAreas();

	EList<ModeSwitchPoint> getModeSwitchPoints();

	EList<CalprmAccess> getCalprmAccess();
}
