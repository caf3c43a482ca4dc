/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of Code. Getters and setters
 * delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.implementation.impl;

import autosar21.genericstructure.commonpatterns.inlinetextmodel.inlines.Xfile;
import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.implementation.Code;
import autosar21.swcomponent.implementation.CodeTypeEnum;
import autosar21.swcomponent.implementation.Implementation;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

public class CodeImpl extends IdentifiableImpl implements Code {

	public CodeImpl() {
		super(Autosar21Factory.eClass("Code"));
	}

	@Override
	public void setImplementation(Implementation value) {
		set("implementation", value);
	}

	@Override
	public void setType(CodeTypeEnum value) {
		set("type", Autosar21Factory.literal(value));
	}

	@Override
	public EList<Xfile> getXfiles() {
		return list("xfiles");
	}
}
