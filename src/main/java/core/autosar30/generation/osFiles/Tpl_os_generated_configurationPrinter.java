/*
 * Fills a code template with the OS configuration read from an OsDescription. Each FOR_ method
 * walks one kind of OS object (events, resources, tasks, ISRs, counters, alarms, schedule tables,
 * priorities), sets the public fields for the current element and calls printTemplate once for it.
 * The IF_ methods call printTemplate only when a condition holds, and most of them read state left
 * by the current step of an enclosing FOR_ loop: the current task, ISR or alarm, the chosen alarm
 * action, the resource kind and the timing-protection flags. They are therefore only meaningful
 * when called inside that loop's iteration.
 */
package core.autosar30.generation.osFiles;

import autosar3x.ecucdescription.IntegerValue;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.resources.IProject;

import util.autosar30.OsModuleAPI.OsAlarm;
import util.autosar30.OsModuleAPI.OsCounter;
import util.autosar30.OsModuleAPI.OsCounter.OsCounterTypeEnum;
import util.autosar30.OsModuleAPI.OsEvent;
import util.autosar30.OsModuleAPI.OsIsr;
import util.autosar30.OsModuleAPI.OsIsr.OsIsrCategoryEnum;
import util.autosar30.OsModuleAPI.OsResource;
import util.autosar30.OsModuleAPI.OsResource.OsResourcePropertyEnum;
import util.autosar30.OsModuleAPI.OsScheduleTable;
import util.autosar30.OsModuleAPI.OsTask;

/**
 *
 * 
 *         Printer for Template: Tpl_os_generated_configuration
 *         
 *
 */
public class Tpl_os_generated_configurationPrinter extends TemplatePrinterWithUserCode {

   private OsDescription osDescription;
   

   public String file_name; 
   public String project; 
   

   public Tpl_os_generated_configurationPrinter(String fileName, IProject prj, OsDescription description) throws IOException {
      super(fileName);
      this.file_name = fileName;
      this.project = prj.getName();
      this.osDescription = description;
      // nbPriorities counts priority levels 0 through maxPriority inclusive, matching the entries
      // that FOR_PRIORITIES emits; a maxPriority of 7 gives 8.
      this.nbPriorities = osDescription.maxPriority + 1;
   }

   /**
    * A new Date is built on every call, so each use gets the time of that call.
    */
   public Date date() {
      return new Date();
   }

   public String author = System.getProperty("user.name");

   /**
    * Each loop that uses this flag resets it to true before starting and sets it to false after
    * printing an element, so IF_FIRST prints only while the first element is being handled.
    * FOR_STANDARD_AND_LINKED_RESOURCES, FOR_HARDWARE_COUNTERS and FOR_PRIORITIES never touch it,
    * so inside them it keeps whatever value the last loop left.
    */
   private  boolean first = true;
   public void IF_FIRST() {
      if (first) {
         printTemplate();
      }
   }
   

   public String eventShortname;

   public String eventMask;

   public int resId;
   
   public String resShortname;

   public int taskId;
   
   public String taskShortname;
   
   public int osStackSize;
   
   public int resLockBudget;
   
   public int taskExecBudget;
   
   public int timeFrame;
   
   public String resLock;
   
   public int osInterLockTime;
   
   public int allInterLockTime;
   
   public int isrPriority;

   public String internalRes;
   
   public int taskPriority;
   
   public int maxActivationCount;
   
   public String taskType;
   
   public String timingProtectionPointer;
   
   public String taskState;
   
   public int isrId;

   public int isrStackSize;

   public int isrExecBudget;

   public String isrShortname;
   
   public int tickPerBase;
   
   public int maxAllowedValue;
   
   public int minCycle;

   public String hardwareCounterName;

   
   public String counterShortname;
   
   public int counterId;

   public int alarmId;

   public String referencedTaskName;

   public String osEvent;

   public String counterName;

   public String osCounterShortname;

   public int cycle;

   public int alarmTime;

   public String state;
 
   public String alarmShortname;

   public String schedTabShortname;
   
   public int schedTabId;
   
   public int ceilingPriority;
   
   public String coma;
   
   public int idPrio;

   public int priority;
   
   /**
    * An event prints once per configured mask, and every mask is recorded in evtMasks. An event
    * with no mask gets the lowest single bit that no recorded mask covers. Because the events are
    * handled in list order, only masks from earlier events are taken into account.
    */
   public void FOR_EVENTS() {
      first = true;
      Set<Integer> evtMasks = new TreeSet<Integer>();
      for(OsEvent osEvt: osDescription.getOsModule().getOsEvent()) {
         boolean configured = false;
         for(IntegerValue mask : osEvt.getOsEventMask()) {
            evtMasks.contains(mask.getValue().intValue());
            evtMasks.add(mask.getValue().intValue());
            eventShortname = osEvt.getContainer().getShortName();
            eventMask = "0x"+Integer.toHexString(mask.getValue().intValue());
            printTemplate();
            configured = true;
         } 
         // events without a mask get the first free bit
         if (!configured) {
            // Example: if the recorded masks are {0x3}, bits 0x1 and 0x2 are covered, so the event
            // gets 0x4. If all 32 bits are covered, nothing is printed for this event.
            for (int i = 0; i < 32; i++) {
               if (!bitUsed(evtMasks, 1 << i)) {
                  evtMasks.add(1 << i);
                  eventShortname = osEvt.getContainer().getShortName();
                  eventMask = "0x"+Integer.toHexString(1 << i);
                  printTemplate();
                  break;
               }
            }
         }
         // first becomes false only after all masks of an event have been handled, so IF_FIRST
         // applies to every mask of the first event.
         first = false;
      }
   }
   
   /**
    * Returns true when any recorded mask shares the bit, even a multi-bit mask. An empty set
    * returns false.
    */
   private static boolean bitUsed(Set<Integer> masks, int bit) {
      for (int m : masks) {
         if ((m & bit) != 0) {
            return true;
         }
      }
      return false;
   }

   boolean isStandardOrLinked = false;
   /**
    * resId is the position in the full resource list, internal resources included.
    * isStandardOrLinked holds the kind of the current resource for IF_STANDARD_OR_LINKED and
    * IF_INTERNAL.
    */
   public void FOR_RESOURCES() {
      first = true;
      List<OsResource> osResources = osDescription.getOsModule().getOsResource();
      for(int i = 0; i < osResources.size(); i++) {
         OsResource res = osResources.get(i);
         resShortname = res.getContainer().getShortName();
         resId = i;
         ceilingPriority = osDescription.getResourcePriority(res);
         isStandardOrLinked = !OsResourcePropertyEnum.INTERNAL().equals(res.getOsResourceProperty().getValue());
         printTemplate();
         first = false;
      }
   }
   
   public void IF_STANDARD_OR_LINKED() {
      if (isStandardOrLinked) {
         printTemplate();
      }
   }
   
   public void IF_INTERNAL() {
      if (!isStandardOrLinked) {
         printTemplate();
      }
   }

   
   /**
    * Only non-internal resources are kept. coma is a comma for every entry except the last, which
    * gives a list with no trailing comma.
    */
   public void FOR_STANDARD_AND_LINKED_RESOURCES() {
      List<OsResource> standardorLinked = new ArrayList<OsResource>();
      for (OsResource res : osDescription.getOsModule().getOsResource()) {
         if (!OsResourcePropertyEnum.INTERNAL().equals(res.getOsResourceProperty().getValue())) {
            standardorLinked.add(res);
         }
      }
      for(int i = 0; i < standardorLinked.size(); i++) {
         OsResource res = standardorLinked.get(i);
         coma = i < standardorLinked.size()-1? ","  :  ""; //$NON-NLS-1$
         resShortname = res.getContainer().getShortName();
         printTemplate();
      }
   }

   boolean taskTimingProtection = false;
   OsTask osTask = null;
   public void FOR_TASKS() {
      first = true;
      List<OsTask> osTasks = osDescription.getOsModule().getOsTask();
      // osTask holds the current task for IF_TASK_TIMING_PROTECTION, and taskId is the task's list
      // position.
      for(int i = 0; i < osTasks.size(); i++) {
         osTask = osTasks.get(i);
         coma = i < osTasks.size()-1? ","  :  ""; //$NON-NLS-1$
         taskShortname = osTask.getContainer().getShortName();
         taskId = i;
         // The first stack-size value must exist. It is rounded up to a multiple of 4: 130 becomes
         // 128 + 4 = 132, while 128 stays 128.
         BigInteger stack = osTask.getOsTaskStackSize().get(0).getValue();
         osStackSize = stack.intValue() == stack.intValue() / 4 * 4 ? stack.intValue() : stack.intValue() / 4 * 4 +4; // round up to be multiple of 4
         
         taskTimingProtection = !osTask.getOsTaskTimingProtection().isEmpty();
         OsResource res = osDescription.findReferencedResourceDef(osTask);
         // A resource counts as the task's internal resource only if the referenced resource has
         // the INTERNAL property. Otherwise, including when no resource is found, a null pointer
         // expression is used.
         if (res != null && OsResourcePropertyEnum.INTERNAL().equals(res.getOsResourceProperty().getValue())) {
            internalRes = "&descriptor_of_resource_"+res.getContainer().getShortName();
         }
         else {
            internalRes = "(P2VAR(tpl_internal_resource, TYPEDEF, OS_APPL_DATA))NULL_PTR";
         }
         taskPriority = osDescription.getTaskPriority(osTask);
         maxActivationCount = osTask.getOsTaskActivation();
         // A task with no event references is basic, and any event reference makes it extended. It
         // starts in the AUTOSTART state if it has any autostart entry.
         taskType = osTask.getOsTaskEventRef().isEmpty()?"TASK_BASIC": "TASK_EXTENDED";
         timingProtectionPointer = !osTask.getOsTaskTimingProtection().isEmpty() ? "&task_"+taskShortname+"_timing_prot" : "(P2VAR(tpl_internal_resource, TYPEDEF, OS_APPL_DATA))NULL_PTR";
         taskState = !osTask.getOsTaskAutostart().isEmpty() ? "AUTOSTART" : "SUSPENDED";
         printTemplate();
         first = false;
      }
   }
   
   public void IF_TASK_TIMING_PROTECTION() {
      if (taskTimingProtection) {
         // The first timing-protection entry is used, and each budget list read here needs at
         // least one value. The resource lock budget is always emitted as -1.
         resLockBudget = -1;
         
         // Budget values are scaled by 1e9 and then divided by nsPerTick to get ticks. Example: 1
         // with nsPerTick 1000000 gives 1000. The multiply happens first, in long arithmetic.
         taskExecBudget = (int)(osTask.getOsTaskTimingProtection().get(0).getOsTaskExecutionBudget().get(0).getValue().longValue()*1000000000L/osDescription.nsPerTick);
         // The long product is divided by nsPerTick and then cast to int, so any fraction is
         // truncated and a result beyond the int range wraps.
         timeFrame = (int)(osTask.getOsTaskTimingProtection().get(0).getOsTaskTimeFrame().get(0).getValue().longValue()*1000000000L/osDescription.nsPerTick);
         resLock = !osTask.getOsTaskTimingProtection().get(0).getOsTaskResourceLock().isEmpty() ? "&task_"+taskShortname+"_rez_lock_time" : "(P2VAR(tpl_time, TYPEDEF, OS_APPL_DATA)) NULL_PTR";
         osInterLockTime = (int)(osTask.getOsTaskTimingProtection().get(0).getOsTaskOsInterruptLockBudget().get(0).getValue().longValue()*1000000000L/osDescription.nsPerTick);
         allInterLockTime = (int)(osTask.getOsTaskTimingProtection().get(0).getOsTaskAllInterruptLockBudget().get(0).getValue().longValue()*1000000000L/osDescription.nsPerTick);
         printTemplate();
      }
   }

   boolean isrTimingProtection = false;
   OsIsr osIsr = null;
   /**
    * Only category 2 ISRs are listed. isrId is the position among them, not in the full ISR list,
    * and osIsr is the ISR that IF_ISR_TIMING_PROTECTION reads.
    */
   public void FOR_ISR_CATEGORY_2() {
      first = true;
      List<OsIsr> isr2 = new ArrayList<OsIsr>();
      for(OsIsr isr : osDescription.getOsModule().getOsIsr()) {
         if (OsIsrCategoryEnum.CATEGORY_2().equals(isr.getOsIsrCategory().getValue())) {
            isr2.add(isr);
         }
      }
      for(int i = 0; i < isr2.size(); i++) {
         osIsr = isr2.get(i);
         coma = i < isr2.size()-1? ","  :  ""; //$NON-NLS-1$
         isrShortname = osIsr.getContainer().getShortName();
         isrId = i;
         // An ISR with no stack size configured gets 120.
         isrStackSize = !osIsr.getOsIsrStackSize().isEmpty() ? osIsr.getOsIsrStackSize().get(0).getValue().intValue() : 120;
         isrTimingProtection = !osIsr.getOsIsrTimingProtection().isEmpty();
         isrPriority = osDescription.getIsrPriority(osIsr);
         // This writes the same timingProtectionPointer field that FOR_TASKS uses, replacing its
         // value for the current ISR.
         timingProtectionPointer = !osIsr.getOsIsrTimingProtection().isEmpty() ? "&isr_"+isrShortname+"_timing_prot" : "(P2CONST(tpl_timing_protection, TYPEDEF, OS_APPL_CONST)) NULL_PTR";
         printTemplate();
         first = false;
      }
   }

   public void IF_ISR_TIMING_PROTECTION() {
      if (isrTimingProtection) {
         resLockBudget = -1;
         
         // Same scaling as the task budgets: value * 1000000000 / nsPerTick, in long arithmetic.
         isrExecBudget = (int)(osIsr.getOsIsrTimingProtection().get(0).getOsIsrExecutionBudget().get(0).getValue().longValue()*1000000000L/osDescription.nsPerTick);
         timeFrame = (int)(osIsr.getOsIsrTimingProtection().get(0).getOsIsrTimeFrame().get(0).getValue().longValue()*1000000000L/osDescription.nsPerTick);
         osInterLockTime = (int)(osIsr.getOsIsrTimingProtection().get(0).getOsIsrOsInterruptLockBudget().get(0).getValue().longValue()*1000000000L/osDescription.nsPerTick);
         allInterLockTime = (int)(osIsr.getOsIsrTimingProtection().get(0).getOsIsrAllInterruptLockBudget().get(0).getValue().longValue()*1000000000L/osDescription.nsPerTick);
         printTemplate();
      }
   }
   
   /**
    * The counter id is the position in the counter list. Ticks per base, maximum allowed value and
    * minimum cycle are copied as configured.
    */
   public void FOR_COUNTERS() {
      first = true;
      List<OsCounter> osCounters = osDescription.getOsModule().getOsCounter();
      for(int i = 0; i < osCounters.size();i ++) {
         OsCounter count = osCounters.get(i);
         coma = i < osCounters.size()-1? ","  :  ""; //$NON-NLS-1$
         counterShortname = count.getContainer().getShortName();
         counterId = i;
         tickPerBase = count.getOsCounterTicksPerBase();
         maxAllowedValue = count.getOsCounterMaxAllowedValue();
         minCycle = count.getOsCounterMinCycle();
         printTemplate();
         first = false;
      }
   }
   
   /**
    * Prints once for each counter whose type is HARDWARE, in list order, using only its short
    * name.
    */
   public void FOR_HARDWARE_COUNTERS() {
      for(OsCounter counter: osDescription.getOsModule().getOsCounter()) {
         if (OsCounterTypeEnum.HARDWARE().equals(counter.getOsCounterType().getValue())) {
            hardwareCounterName = counter.getContainer().getShortName();
            printTemplate();
         }
      }
   }

   private OsAlarm osAlarm = null;
   public void FOR_ALARMS() {
      first = true;
      List<OsAlarm> osAlarms = osDescription.getOsModule().getOsAlarm();
      for(int i = 0; i < osAlarms.size(); i++) {
         osAlarm = osAlarms.get(i);
         coma = i < osAlarms.size()-1? ","  :  ""; //$NON-NLS-1$
         alarmShortname = osAlarm.getContainer().getShortName();
         alarmId = i;
         // Only one action is chosen. Activate task wins over set event, and set event wins over
         // increment counter. An alarm with none of them gets null, and then none of the IF_
         // action blocks prints.
         action = 
          !osAlarm.getOsAlarmActivateTask().isEmpty() ? Action.activateTask : 
             !osAlarm.getOsAlarmSetEvent().isEmpty() ? Action.setEvent : 
                   !osAlarm.getOsAlarmIncrementCounter().isEmpty() ? Action.incrementCounter : null;
         osCounterShortname = osAlarm.getOsAlarmCounterRef().getShortName();
         // Cycle and alarm time come from the first autostart entry. Without one, both are 0 and
         // the alarm state is ALARM_SLEEP.
         cycle = !osAlarm.getOsAlarmAutostart().isEmpty() ? osAlarm.getOsAlarmAutostart().get(0).getOsAlarmCycleTime().intValue() : 0;
         alarmTime = !osAlarm.getOsAlarmAutostart().isEmpty() ? osAlarm.getOsAlarmAutostart().get(0).getOsAlarmAlarmTime().intValue() : 0;
         state = !osAlarm.getOsAlarmAutostart().isEmpty() ? "ALARM_AUTOSTART" : "ALARM_SLEEP";
         printTemplate();
         first = false;
      }
   }
   
   private enum Action {activateTask, setEvent, incrementCounter;}
   private Action action;
   /**
    * Reads only the first activate-task entry of the alarm that FOR_ALARMS is currently handling.
    */
   public void IF_ACTIVATETASK() {
      if (action == Action.activateTask) {
         referencedTaskName = osAlarm.getOsAlarmActivateTask().get(0).getOsAlarmActivateTaskRef().getShortName();
         printTemplate();
      }
   }
   public void IF_SETEVENT() {
      if (action == Action.setEvent) {
         // The task and event both come from the first set-event entry.
         referencedTaskName = osAlarm.getOsAlarmSetEvent().get(0).getOsAlarmSetEventTaskRef().getShortName();
         osEvent = osAlarm.getOsAlarmSetEvent().get(0).getOsAlarmSetEventRef().getShortName();
         printTemplate();
      }
   }
   public void IF_INCREMENTCOUNTER() {
      if (action == Action.incrementCounter) {
         counterName = osAlarm.getOsAlarmIncrementCounter().get(0).getOsAlarmIncrementCounterRef().getShortName();
         printTemplate();
      }
   }
   
   public void FOR_SCHEDULING_TABLES() {
      first = true;
      List<OsScheduleTable> osScheds = osDescription.getOsModule().getOsScheduleTable();
      for(int i = 0; i < osScheds.size(); i++) {
         OsScheduleTable sched = osScheds.get(i);
         schedTabShortname = sched.getContainer().getShortName();
         schedTabId = i;
         printTemplate();
         first = false;
      }
   }

   public int nbPriorities;
   /**
    * Emits one entry per level from 0 to maxPriority, reading PriorityCnt at that index. With
    * maxPriority 2 there are three entries, and commas follow the entries for levels 0 and 1 only.
    */
   public void FOR_PRIORITIES() {
      for (int i = 0; i <= osDescription.maxPriority; i++) {
         coma = i < osDescription.maxPriority ? ","  :  ""; //$NON-NLS-1$
         this.idPrio = i;
         this.priority = osDescription.PriorityCnt[i];
         printTemplate();
      }
   }
}
