/*
 * Derives, from an IntegerType model element, its name, inclusive lower and upper bounds, a sign
 * letter and the smallest bit width of 8, 16 or 32 that holds those bounds. Callers must call
 * initIntegerTypeProperties and check its result before using the getters, which otherwise return
 * defaults or the values from an earlier call.
 */
package core.autosar21.generation.standaloneSimulationFiles;

import autosar21.swcomponent.datatype.datatypes.Datatype;
import autosar21.swcomponent.datatype.datatypes.IntegerType;
import autosar21.swcomponent.datatype.localconstraints.IntervalTypeEnum;

/**
 * This class is aimed to handle the definition of aIntegerType
 */
@SuppressWarnings("all")
public class RteIntegerType {
  private String name;
  
  private int size;
  
  private String sign;
  
  private long lowLim;
  
  private long upLim;
  
  /**
   * Get the name of the botype
   */
  public String getName() {
    return this.name;
  }
  
  /**
   * Get the size of the botype, in bits
   */
  public int getSize() {
    return this.size;
  }
  
  /**
   * Get the leader letter of ASName
   */
  public String getSign() {
    return this.sign;
  }
  
  /**
   * Get the lower limit of the botype
   */
  public long getLowLim() {
    return this.lowLim;
  }
  
  /**
   * Get the upper limit of the botype
   */
  public long getUpLim() {
    return this.upLim;
  }
  
  /**
   * Computes name, limits, sign and size from an IntegerType.
   * Returns false if the type is not an IntegerType or its limits are missing or out of range.
   */
  public boolean initIntegerTypeProperties(final Datatype eObject) {
    if (eObject instanceof IntegerType) {
      final IntegerType it = (IntegerType) eObject;
      boolean result = true;
      // The name is stored before the limit checks so failure messages can include it; it stays
      // updated even when the method returns false.
      this.name = it.getShortName();
      if (it.getLowerLimit() != null && 
        it.getLowerLimit().getIntervalType() != null && 
        it.getLowerLimit().getValue() != null) {
        if (it.getUpperLimit() != null && 
          it.getUpperLimit().getIntervalType() != null && 
          it.getUpperLimit().getValue() != null) {
          // An open bound excludes its value, so it is turned inclusive, e.g. an open lower limit
          // of 0 gives lowLim 1 and an open upper limit of 256 gives upLim 255. Long.parseLong
          // throws NumberFormatException on a non-numeric value.
          if (IntervalTypeEnum.OPEN.equals(it.getLowerLimit().getIntervalType())) {
            this.lowLim = Long.parseLong(it.getLowerLimit().getValue()) + 1;
          } else {
            if (IntervalTypeEnum.CLOSED.equals(it.getLowerLimit().getIntervalType())) {
              this.lowLim = Long.parseLong(it.getLowerLimit().getValue());
            } else {
              // An infinite bound maps to the int range, which keeps it within the 32-bit case
              // below.
              if (IntervalTypeEnum.INFINITE.equals(it.getLowerLimit().getIntervalType())) {
                this.lowLim = Integer.MIN_VALUE;
              }
            }
          }
          if (IntervalTypeEnum.OPEN.equals(it.getUpperLimit().getIntervalType())) {
            this.upLim = Long.parseLong(it.getUpperLimit().getValue()) - 1;
          } else {
            if (IntervalTypeEnum.CLOSED.equals(it.getUpperLimit().getIntervalType())) {
              this.upLim = Long.parseLong(it.getUpperLimit().getValue());
            } else {
              if (IntervalTypeEnum.INFINITE.equals(it.getUpperLimit().getIntervalType())) {
                this.upLim = Integer.MAX_VALUE;
              }
            }
          }
          // The sign depends only on the lower bound. For example, closed [0, 300] gives "u" and
          // 16 bits, while [-200, 100] gives "s" and 16 bits.
          if (this.lowLim >= 0) {
            this.sign = "u";
            if (this.upLim <= 255) {
              this.size = 8;
            } else {
              if (this.upLim <= 65535) {
                this.size = 16;
              } else {
                // An unsigned upper bound above 4294967295 fits no supported width, so the method
                // reports it and returns false.
                if (this.upLim <= 4294967295L) {
                  this.size = 32;
                } else {
                  System.out.println("Invalid upper limit for IntegerType " + this.name + "");
                  result = false;
                }
              }
            }
          } else {
            this.sign = "s";
            if (this.lowLim >= -0x80 && this.upLim <= 127) {
              this.size = 8;
            } else {
              if (this.lowLim >= Short.MIN_VALUE && this.upLim <= 32767) {
                this.size = 16;
              } else {
                if (this.lowLim >= Integer.MIN_VALUE && this.upLim <= Integer.MAX_VALUE) {
                  this.size = 32;
                } else {
                  System.out.println("Invalid limits for IntegerType " + this.name + "");
                  result = false;
                }
              }
            }
          }
          return result;
        } else {
          System.out.println("Missing upper limit for IntegerType " + this.name + "");
          return result = false;
        }
      } else {
        System.out.println("Missing lower limit for IntegerType " + this.name + "");
        return result = false;
      }
    }
    // Anything other than an IntegerType returns false without changing any field.
    return false;
  }
}
