/*
 * Classifies an AUTOSAR IntegerType into a sign letter, u or s, and a bit size of 8, 16 or 32:
 * initIntegerTypeProperties turns its limits into inclusive bounds and picks the smallest size
 * that holds them, and the getters expose the results. A false return can leave the fields partly
 * filled.
 */
package core.autosar30.generation.standaloneSimulationFiles;

import autosar3x.swcomponent.datatype.datatypes.Datatype;
import autosar3x.swcomponent.datatype.datatypes.IntegerType;
import autosar3x.swcomponent.datatype.localconstraints.IntervalTypeEnum;

/**
 * Rte Integer Type Processor for source code generation
 *
 */
public class RteIntegerType {

	private String name;
	private int size;
	private String sign;
	private long lowLim;
	private long upLim;
	
	public String getName() {
		return name;
	}

	public int getSize() {
		return size;
	}

	public String getSign() {
		return sign;
	}

	public long getLowLim() {
		return lowLim;
	}

	public long getUpLim() {
		return upLim;
	}
	
	
	/**
	 * Initialises a RteIntegerType instance from an Integer Type.
	 * 
	 * @param eObject
	 *            The autosar type to build the Rte_Type from.
	 * 
	 * @return true if success, false otherwise.
	 */
	public boolean initIntegerTypeProperties(Datatype eObject) {
		if (! (eObject instanceof IntegerType)) {
			return false;
		} else {
			IntegerType it = (IntegerType)eObject;
			boolean success = true;
			
			this.name = it.getShortName();

			// Check limits are initialized
			if (it.getLowerLimit() == null || it.getLowerLimit().getIntervalType() == null || it.getLowerLimit().getValue() == null) {
				System.out.println("Missing lower limit for IntegerType " + this.name);
				success = false;
			} else if (it.getUpperLimit() == null || it.getUpperLimit().getIntervalType() == null || it.getUpperLimit().getValue() == null) {
						System.out.println("Missing upper limit for IntegerType " + this.name);
						success = false;
			} else {
				// Handle lower limit
				if (IntervalTypeEnum.OPEN == it.getLowerLimit().getIntervalType()) {
					// An open bound excludes its value: open lower 0 gives lowLim 1. A non-numeric
					// value makes Long.parseLong throw NumberFormatException out of this method.
					this.lowLim = Long.parseLong(it.getLowerLimit().getValue()) + 1;
				} else if (IntervalTypeEnum.CLOSED == it.getLowerLimit().getIntervalType()) {
					this.lowLim = Long.parseLong(it.getLowerLimit().getValue());
				} else if (IntervalTypeEnum.INFINITE == it.getLowerLimit().getIntervalType()) {
					// An infinite lower bound forces the signed branch, ending at sint32 when the
					// upper bound fits.
					this.lowLim = Integer.MIN_VALUE;
				}
				
				//Handle upper limit
				if (IntervalTypeEnum.OPEN == it.getUpperLimit().getIntervalType()) {
					// Open upper 256 gives upLim 255.
					this.upLim = Long.parseLong(it.getUpperLimit().getValue()) - 1;
				} else if (IntervalTypeEnum.CLOSED == it.getUpperLimit().getIntervalType()) {
					this.upLim = Long.parseLong(it.getUpperLimit().getValue());
				} else if (IntervalTypeEnum.INFINITE == it.getUpperLimit().getIntervalType()) {
					// With lowLim of 0 or more, an infinite upper bound gives uint32.
					this.upLim = Integer.MAX_VALUE;
				} 
				
				// Compute size and type from limits
				if (this.lowLim >= 0) {
					// unsigned value generation - Min : 0
					this.sign = "u";
					// upLim 255 gives uint8, 256 gives uint16, 65536 gives uint32, and above
					// 4294967295 fails.
					if (this.upLim <= ((1<<8) -1)) // uint8
						this.size = 8;
					else if (this.upLim <= ((1<<16) - 1)) // uint16
						this.size = 16;
					else if (this.upLim <= ((1L<<32) - 1)) // uint32
						this.size = 32;
					else {
						System.out.println("Invalid upper limit for IntegerType " + this.name);
						success = false;
					}
				} else {
					// signed value generation
					this.sign = "s";
					// Both bounds must fit: lowLim -300 with upLim 100 misses -128..127 and gives
					// sint16.
					if ((this.lowLim >= -(1<<7)) && (this.upLim <= ((1<<7)-1))) { // sint8
						this.size = 8;
					} else if ((this.lowLim >= -(1<<15)) && (this.upLim <= ((1<<15)-1))) { // sint16
						this.size = 16;
					} else if ((this.lowLim >= -((long)1L<<31)) && (this.upLim <= ((long)(1L<<31)-1L))) { // sint32
						this.size = 32;
					} else {
						System.out.println("Invalid limits for IntegerType " + this.name);
						success = false;
					}
				}
			}
			return success;
		}
	}

}
