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
    // Fields are written in place as they are computed, so on a false result they may hold partial
    // values. An interval type outside the three handled kinds leaves that limit unchanged, and a
    // non-numeric limit makes parseLong throw NumberFormatException.
    if ((eObject instanceof IntegerType)) {
      final IntegerType it = ((IntegerType) eObject);
      boolean result = true;
      String _shortName = it.getShortName();
      this.name = _shortName;
      if ((((it.getLowerLimit() != null) && 
        (it.getLowerLimit().getIntervalType() != null)) && 
        (it.getLowerLimit().getValue() != null))) {
        if ((((it.getUpperLimit() != null) && 
          (it.getUpperLimit().getIntervalType() != null)) && 
          (it.getUpperLimit().getValue() != null))) {
          IntervalTypeEnum _intervalType = it.getLowerLimit().getIntervalType();
          boolean _equals = IntervalTypeEnum.OPEN.equals(_intervalType);
          if (_equals) {
            String _value = it.getLowerLimit().getValue();
            long _parseLong = Long.parseLong(_value);
            // An open bound excludes its value: an open lower limit of 0 gives lowLim 1.
            this.lowLim = (_parseLong + 1);
          } else {
            IntervalTypeEnum _intervalType_1 = it.getLowerLimit().getIntervalType();
            boolean _equals_1 = IntervalTypeEnum.CLOSED.equals(_intervalType_1);
            if (_equals_1) {
              String _value_1 = it.getLowerLimit().getValue();
              long _parseLong_1 = Long.parseLong(_value_1);
              this.lowLim = _parseLong_1;
            } else {
              IntervalTypeEnum _intervalType_2 = it.getLowerLimit().getIntervalType();
              boolean _equals_2 = IntervalTypeEnum.INFINITE.equals(_intervalType_2);
              if (_equals_2) {
                // An infinite limit uses the int range, not the long range, and ignores the stored
                // value.
                this.lowLim = Integer.MIN_VALUE;
              }
            }
          }
          IntervalTypeEnum _intervalType_3 = it.getUpperLimit().getIntervalType();
          boolean _equals_3 = IntervalTypeEnum.OPEN.equals(_intervalType_3);
          if (_equals_3) {
            String _value_2 = it.getUpperLimit().getValue();
            long _parseLong_2 = Long.parseLong(_value_2);
            // An open upper limit of 256 gives upLim 255.
            this.upLim = (_parseLong_2 - 1);
          } else {
            IntervalTypeEnum _intervalType_4 = it.getUpperLimit().getIntervalType();
            boolean _equals_4 = IntervalTypeEnum.CLOSED.equals(_intervalType_4);
            if (_equals_4) {
              String _value_3 = it.getUpperLimit().getValue();
              long _parseLong_3 = Long.parseLong(_value_3);
              this.upLim = _parseLong_3;
            } else {
              IntervalTypeEnum _intervalType_5 = it.getUpperLimit().getIntervalType();
              boolean _equals_5 = IntervalTypeEnum.INFINITE.equals(_intervalType_5);
              if (_equals_5) {
                this.upLim = Integer.MAX_VALUE;
              }
            }
          }
          // Picks the smallest width that holds the range: [0, 1000] gives u16, and an upLim above
          // 4294967295 gives false.
          if ((this.lowLim >= 0)) {
            this.sign = "u";
            if ((this.upLim <= 255)) {
              this.size = 8;
            } else {
              if ((this.upLim <= 65535)) {
                this.size = 16;
              } else {
                if ((this.upLim <= 4294967295L)) {
                  this.size = 32;
                } else {
                  System.out.println((("Invalid upper limit for IntegerType " + this.name) + ""));
                  result = false;
                }
              }
            }
          } else {
            this.sign = "s";
            // Both limits must fit the width: [-1, 200] gives s16, because 200 exceeds 127.
            if ((((this.lowLim >= (-0x80)) && (this.upLim <= 127)))) {
              this.size = 8;
            } else {
              if ((((this.lowLim >= Short.MIN_VALUE) && (this.upLim <= 32767)))) {
                this.size = 16;
              } else {
                if ((((this.lowLim >= Integer.MIN_VALUE) && (this.upLim <= Integer.MAX_VALUE)))) {
                  this.size = 32;
                } else {
                  System.out.println((("Invalid limits for IntegerType " + this.name) + ""));
                  result = false;
                }
              }
            }
          }
          return result;
        } else {
          System.out.println((("Missing upper limit for IntegerType " + this.name) + ""));
          boolean _result = result = false;
          return _result;
        }
      } else {
        System.out.println((("Missing lower limit for IntegerType " + this.name) + ""));
        boolean _result_1 = result = false;
        return _result_1;
      }
    }
    return false;
  }
}
