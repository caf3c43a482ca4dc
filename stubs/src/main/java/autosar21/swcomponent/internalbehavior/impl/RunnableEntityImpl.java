/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of RunnableEntity. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.internalbehavior.InternalBehavior;
import autosar21.swcomponent.internalbehavior.RunnableEntity;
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
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

public class RunnableEntityImpl extends IdentifiableImpl implements RunnableEntity {

	public RunnableEntityImpl() {
		super(Autosar21Factory.eClass("RunnableEntity"));
	}

	@Override
	public InternalBehavior getInternalBehavior() {
		return (InternalBehavior) get("internalBehavior");
	}

	@Override
	public String getSymbol() {
		return (String) get("symbol");
	}

	@Override
	public Boolean getCanBeInvokedConcurrently() {
		return (Boolean) get("canBeInvokedConcurrently");
	}

	@Override
	public EList<DataReadAccess> getDataReadAccess() {
		return list("dataReadAccess");
	}

	@Override
	public EList<DataWriteAccess> getDataWriteAccess() {
		return list("dataWriteAccess");
	}

	@Override
	public EList<DataReceivePoint> getDataReceivePoints() {
		return list("dataReceivePoints");
	}

	@Override
	public EList<DataSendPoint> getDataSendPoints() {
		return list("dataSendPoints");
	}

	@Override
	public EList<InterRunnableVariable> getReadVariables() {
		return list("readVariables");
	}

	@Override
	public EList<InterRunnableVariable> getWrittenVariables() {
		return list("writtenVariables");
	}

	@Override
	public EList<ServerCallPoint> getServerCallPoints() {
		return list("serverCallPoints");
	}

	@Override
	public EList<WaitPoint> getWaitPoints() {
		return list("waitPoints");
	}

	@Override
	public EList<RunnableEntityCanEnterExclusiveArea> getUsesExclusiveAreas() {
		return list("usesExclusiveAreas");
	}

	@Override
	public EList<ModeSwitchPoint> getModeSwitchPoints() {
		return list("modeSwitchPoints");
	}

	@Override
	public EList<CalprmAccess> getCalprmAccess() {
		return list("calprmAccess");
	}
}
