package core.autosar30.generation.standaloneSimulationFiles;

import autosar3x.swcomponent.datatype.datatypes.RealType;
import autosar3x.swcomponent.datatype.datatypes.RealTypeEncodingEnum;
import autosar3x.swcomponent.datatype.localconstraints.IntervalTypeEnum;

/**
 * This class represent an Autosar RealType for the generation process
 *
 */
public class RteRealType {

	/** size in bit of the implementation type (float/double) */
	private int size;
	/** type name */
	private String name;
	/** lower limit value */
	private double lowLim;
	/** upper limit value */
	private double upLim;
	/** lower limit defined ? */
	private boolean lowLimDef = false;
	/** upper limit defined ? */
	private boolean upLimDef = false;

	/** @return the size */
	public int getSize() {
		return size;
	}

	/** @return the name */
	public String getName() {
		return name;
	}

	/** @return the lowLim */
	public double getLowLim() {
		return lowLim;
	}

	/** @return the upLim */
	public double getUpLim() {
		return upLim;
	}

	/** @return the lowLimDef */
	public boolean getLowLimDef() {
		return lowLimDef;
	}

	/** @return the upLimDef */
	public boolean getUpLimDef() {
		return upLimDef;
	}

	/**
	 * Initializes this RteRealType from an autosar3x RealType object
	 * @param realType the autosar3x RealType object
	 * @return the initialization result
	 */
	public boolean initRealTypeProperties(RealType realType) {
		// Stays true throughout; only a missing encoding returns false.
		boolean result = true;

		// Stores name
		name = realType.getShortName();

		// Stores realType size
		if (realType.getEncoding() == null) {
			System.out.println("Missing encoding for RealType " + name);
			return false;
		} else {
			if (RealTypeEncodingEnum.DOUBLE == realType.getEncoding()) {
				size = 64;
			} else {
				// Every non-null encoding other than DOUBLE maps to 32 bits.
				size = 32;
			}
		}

		// Stores the min, max values and limit types
		if (realType.getLowerLimit() != null) {
			IntervalTypeEnum lowerIntervalType = realType.getLowerLimit().getIntervalType();
			if (IntervalTypeEnum.INFINITE != lowerIntervalType &&
					realType.getLowerLimit().getValue() != null &&
					!realType.getLowerLimit().getValue().isEmpty()) {
				// A non-numeric value throws NumberFormatException, which is not caught here.
				lowLim = Double.parseDouble(realType.getLowerLimit().getValue());
			} else {
				System.out.println("Missing lower limit for RealType " + name);
				// An INFINITE bound or an empty value stores 0 and leaves lowLimDef false, so
				// check getLowLimDef before using getLowLimDef's value.
				lowLim = 0;
			}
			// lowLimDef is set only for OPEN or CLOSED with a non-empty value. A null interval
			// type can still parse a value but leaves the flag false.
			if (IntervalTypeEnum.OPEN == lowerIntervalType || IntervalTypeEnum.CLOSED == lowerIntervalType) {
				if (realType.getLowerLimit().getValue() != null &&
						!realType.getLowerLimit().getValue().isEmpty()) {
					lowLimDef = true;
				}
			}
		}

		if (realType.getUpperLimit() != null) {
			IntervalTypeEnum upperIntervalType = realType.getUpperLimit().getIntervalType();

			if (IntervalTypeEnum.INFINITE != upperIntervalType &&
					realType.getUpperLimit().getValue() != null &&
					!realType.getUpperLimit().getValue().isEmpty()) {
				upLim = Double.parseDouble(realType.getUpperLimit().getValue());
			} else {
				System.out.println("Missing upper limit for RealType " + name);
				// Same rule as the lower limit: 0 here means "no bound" only when upLimDef is
				// false.
				upLim = 0;
			}
			if (IntervalTypeEnum.OPEN == upperIntervalType || IntervalTypeEnum.CLOSED == upperIntervalType) {
				if (realType.getUpperLimit().getValue() != null &&
						!realType.getUpperLimit().getValue().isEmpty()) {
					upLimDef = true;
				}
			}
		}

		return result;
	}
}
