/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation AssemblyConnectorPrototypeRequesterImpl: the objects of AssemblyConnectorPrototypeRequester.
 */
package autosar21.swcomponent.composition.instanceref.impl;

import autosar21.swcomponent.components.RPortPrototype;
import autosar21.swcomponent.composition.ComponentPrototype;
import autosar21.swcomponent.composition.instanceref.AssemblyConnectorPrototypeRequester;
import autosar21.util.Autosar21Factory;
import stubs.emf.ModelObject;

public class AssemblyConnectorPrototypeRequesterImpl extends ModelObject implements AssemblyConnectorPrototypeRequester {

	public AssemblyConnectorPrototypeRequesterImpl() {
		super(Autosar21Factory.eClass("AssemblyConnectorPrototypeRequester"));
	}

	@Override
	public ComponentPrototype getComponentPrototype() {
		return (ComponentPrototype) get("componentPrototype");
	}

	@Override
	public RPortPrototype getRPortPrototype() {
		return (RPortPrototype) get("rPortPrototype");
	}
}
