/*
 * Holds the name, bit size and optional lower and upper limits of an AUTOSAR real type.
 * initRealTypeProperties fills these from a RealType model element, and the getters read them
 * back. Callers should check its result first: on a missing encoding it returns false before any
 * size or limit is set, so those keep their defaults of 0 and false.
 */
package core.autosar21.generation.standaloneSimulationFiles;

import autosar21.swcomponent.datatype.datatypes.RealType;
import autosar21.swcomponent.datatype.datatypes.RealTypeEncodingEnum;
import autosar21.swcomponent.datatype.localconstraints.IntervalTypeEnum;

public class RteRealType
{
   /**
    * Bit width: 64 for DOUBLE encoding, 32 for any other encoding.
    */
   private int size;
   private String name;
   private double lowLim;
   private double upLim;
   /**
    * Set true only when the matching limit has a non-empty value and an OPEN or CLOSED interval
    * type; while false, lowLim or upLim (0 by default) carries no bound.
    */
   private boolean lowLimDef = false;
   private boolean upLimDef = false;


   public int getSize()
   {
      return size;
   }


   public String getName()
   {
      return name;
   }


   public double getLowLim()
   {
      return lowLim;
   }


   public double getUpLim()
   {
      return upLim;
   }


   public boolean getLowLimDef()
   {
      return lowLimDef;
   }


   public boolean getUpLimDef()
   {
      return upLimDef;
   }


   public boolean initRealTypeProperties(RealType realType)
   {
      boolean result = true;

      // The name is stored before the encoding check, so the message below can name the type even
      // when false is returned.
      this.name = realType.getShortName();
      if (realType.getEncoding() == null)
      {
         System.out.println("Missing encoding for RealType " + this.name);
         result = false;
         return result;
      }
      else
      {
         if (RealTypeEncodingEnum.DOUBLE == realType.getEncoding())
         {
            this.size = 64;
         }
         else
         {
            this.size = 32;
         }
      }

      if (realType.getLowerLimit() != null)
      {
         IntervalTypeEnum lowerIntervalType = realType.getLowerLimit().getIntervalType();
         // Example: CLOSED with "-10.5" gives lowLim -10.5 and lowLimDef true; INFINITE or an
         // empty value prints a message and gives 0 with lowLimDef false. A non-numeric value
         // makes Double.parseDouble throw NumberFormatException out of this method.
         if ((IntervalTypeEnum.INFINITE != lowerIntervalType)
               && realType.getLowerLimit().getValue() != null
               && !realType.getLowerLimit().getValue().isEmpty())
         {
            this.lowLim = Double.parseDouble(realType.getLowerLimit().getValue());
         }
         else
         {
            System.out.println("Missing lower limit for RealType " + this.name);
            lowLim = 0;
         }
         // A value parsed under any other interval type, including null, still leaves lowLimDef
         // false.
         if ((IntervalTypeEnum.OPEN == lowerIntervalType)
               || (IntervalTypeEnum.CLOSED == lowerIntervalType))
         {
            if (realType.getLowerLimit().getValue() != null
                  && !realType.getLowerLimit().getValue().isEmpty())
            {
               lowLimDef = true;
            }
         }
      }
      if (realType.getUpperLimit() != null)
      {
         IntervalTypeEnum upperIntervalType = realType.getUpperLimit().getIntervalType();
         // Same rules as for the lower limit, applied to upLim and upLimDef.
         if ((IntervalTypeEnum.INFINITE != upperIntervalType)
               && realType.getUpperLimit().getValue() != null
               && !realType.getUpperLimit().getValue().isEmpty())
         {
            this.upLim = Double.parseDouble(realType.getUpperLimit().getValue());
         }
         else
         {
            System.out.println("Missing upper limit for RealType " + this.name);
            upLim = 0;
         }
         if ((IntervalTypeEnum.OPEN == upperIntervalType)
               || (IntervalTypeEnum.CLOSED == upperIntervalType))
         {
            if (realType.getUpperLimit().getValue() != null
                  && !realType.getUpperLimit().getValue().isEmpty())
            {
               upLimDef = true;
            }
         }
      }
      return result;
   }
}
