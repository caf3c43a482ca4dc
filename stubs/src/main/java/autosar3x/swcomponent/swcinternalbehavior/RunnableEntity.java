/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type RunnableEntity; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.swcinternalbehavior;

import autosar3x.commonstructure.internalbehavior.ExclusiveArea;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.swcomponent.measurementandcalibration.characteristic.CalprmAccess;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.DataReadAccess;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.DataReceivePoint;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.DataSendPoint;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.DataWriteAccess;
import autosar3x.swcomponent.swcinternalbehavior.interrunnablecommunication.InterRunnableVariable;
import autosar3x.swcomponent.swcinternalbehavior.modedeclarationgroup.ModeSwitchPoint;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.WaitPoint;
import autosar3x.swcomponent.swcinternalbehavior.servercall.ServerCallPoint;
import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

/**
 * Each accessor fetches the feature named by its string through Features, casting the three single
 * values (owning behavior, symbol, concurrency flag) and returning every other feature, such as
 * the access and call points, as a typed EList; no setters are declared.
 */
public interface RunnableEntity extends Identifiable {
	default InternalBehavior getInternalBehavior() {
		return (InternalBehavior) Features.get(this, "internalBehavior");
	}

	default String getSymbol() {
		return (String) Features.get(this, "symbol");
	}

	default Boolean getCanBeInvokedConcurrently() {
		return (Boolean) Features.get(this, "canBeInvokedConcurrently");
	}

	default EList<DataReadAccess> getDataReadAccess() {
		return Features.list(this, "dataReadAccess");
	}

	default EList<DataWriteAccess> getDataWriteAccess() {
		return Features.list(this, "dataWriteAccess");
	}

	default EList<DataReceivePoint> getDataReceivePoints() {
		return Features.list(this, "dataReceivePoints");
	}

	default EList<DataSendPoint> getDataSendPoints() {
		return Features.list(this, "dataSendPoints");
	}

	default EList<ServerCallPoint> getServerCallPoints() {
		return Features.list(this, "serverCallPoints");
	}

	default EList<WaitPoint> getWaitPoints() {
		return Features.list(this, "waitPoints");
	}

	default EList<ModeSwitchPoint> getModeSwitchPoints() {
		return Features.list(this, "modeSwitchPoints");
	}

	default EList<CalprmAccess> getCalprmAccess() {
		return Features.list(this, "calprmAccess");
	}

	default EList<InterRunnableVariable> getReadVariables() {
		return Features.list(this, "readVariables");
	}

	default EList<InterRunnableVariable> getWrittenVariables() {
		return Features.list(this, "writtenVariables");
	}

	default EList<ExclusiveArea> getCanEnterExclusiveAreas() {
		return Features.list(this, "canEnterExclusiveAreas");
	}
}
