/*
 * Wraps an OS module configuration and turns its task and ISR priorities into dense priority
 * levels. The constructor runs validateModule and then configureModule, which fills the task, ISR
 * and resource tables, maxPriority and PriorityCnt. Tasks take the lowest levels and category 2
 * ISRs take the levels above them. Each resource's ceiling is the highest level among the tasks
 * and ISRs that reference it. The get methods read these tables, and the find methods search the
 * module by short name.
 */
package core.autosar30.generation.osFiles;

import autosar3x.ecucdescription.ModuleConfiguration;
import autosar3x.ecucdescription.ReferenceValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.autosar30.ASimModuleAPI.Atomic_component.Port_definition.Data_definition;
import util.autosar30.OsModuleAPI;
import util.autosar30.OsModuleAPI.OsAlarm;
import util.autosar30.OsModuleAPI.OsAlarm.OsAlarmAutostart;
import util.autosar30.OsModuleAPI.OsAlarm.OsAlarmCallback;
import util.autosar30.OsModuleAPI.OsIsr;
import util.autosar30.OsModuleAPI.OsIsr.OsIsrCategoryEnum;
import util.autosar30.OsModuleAPI.OsOS.OsScalabilityClassEnum;
import util.autosar30.OsModuleAPI.OsResource;
import util.autosar30.OsModuleAPI.OsResource.OsResourcePropertyEnum;
import util.autosar30.OsModuleAPI.OsTask;

/**
 * Analysis for AUTOSAR Config files
 */
public class OsDescription {

	private OsModuleAPI osModule;
	
	public List<Data_definition> data_definitionList=null;
	
	public int nsPerTick = 1000*1000;
	
	public int maxPriority = 0;
	
	private Map<OsTask, Integer> taskPriorityTable = null;
	
	private Map<OsIsr, Integer> isrPriorityTable = null;
	
	private Map<String, Integer> resourcePriority = null; 
	 
	/**
	 * Holds a count per level, indexed by level number, and slot 0 is fixed at 1. The size is
	 * tasks plus ISRs plus one because each task or ISR adds at most one level.
	 */
	public int[] PriorityCnt;
	
	

	
	
		
	public OsDescription(ModuleConfiguration osModule){
		this.osModule=OsModuleAPI.from(osModule);

		validateModule();
		configureModule();
	}


	public OsModuleAPI getOsModule(){
		return osModule;
	}

	/**
	 * Only the task's first resource reference is compared. Returns null when the task has no
	 * references or when no resource's short name matches.
	 */
	public OsResource findReferencedResourceDef(OsTask osTask){
		for(OsResource res:osModule.getOsResource()){
			if(!osTask.getOsTaskResourceRef().isEmpty() && res.getContainer().getShortName().equals(osTask.getOsTaskResourceRef(0).getShortName()))
				return res;
		}
		return null;
	}
	
	/**
	 * An ISR is added once per matching reference, so an ISR that references the resource twice
	 * appears twice. findTasksReferencerOfRes matches tasks the same way.
	 */
	public List<OsIsr> findIsrsReferencerOfRes(OsResource res){
		List<OsIsr> isrs = new ArrayList<OsIsr>();
		for(OsIsr isr: osModule.getOsIsr()){
			for (ReferenceValue rv : isr.getOsIsrResourceRef()) {
				if(rv.getValue().getShortName().equals(res.getContainer().getShortName()))
					isrs.add(isr);
			}
		}
		return isrs;
	}

	public List<OsTask> findTasksReferencerOfRes(OsResource res){
		List<OsTask> tasks = new ArrayList<OsTask>();
		for(OsTask task: osModule.getOsTask()){
			for (ReferenceValue rv : task.getOsTaskResourceRef()) {
				if(rv.getValue().getShortName().equals(res.getContainer().getShortName()))
					tasks.add(task);
			}
		}
		return tasks;
	}

	
	
	
	
	void validateModule() {
		String scaliabiliy = ((OsScalabilityClassEnum) osModule.getOsOS().getOsScalabilityClass().get(0)).getValue() ;
		for (OsAlarm alarm : osModule.getOsAlarm()) {
			int auto = 0 ;
			for (OsAlarmAutostart aa : alarm.getOsAlarmAutostart()) {
				auto += aa.getOsAlarmAlarmTime() ;
			}
			for (OsAlarmCallback ac : alarm.getOsAlarmCallback()) {
				if ("SC1".equals(scaliabiliy)) {
					// error ...
				}
			}
		}
	}

	private void configureModule() {
		// Tasks are sorted by configured priority in ascending order and given dense levels from 1
		// upward, with equal priorities sharing a level. Example: priorities 5, 5, 9 with
		// activations 2, 1, 3 give levels 1, 1, 2, so PriorityCnt[1]=3 and PriorityCnt[2]=3.
		final List<OsTask> sortedTasks = new ArrayList<OsTask>(osModule.getOsTask());
		Collections.<OsTask>sort(sortedTasks, new Comparator<OsTask>() {
			public int compare(OsTask o1, OsTask o2) {
				return o1.getOsTaskPriority().intValue() - o2.getOsTaskPriority().intValue();
			}
		});
		taskPriorityTable = new HashMap<OsTask, Integer>();
		
		PriorityCnt = new int[sortedTasks.size() + osModule.getOsIsr().size() + 1];
		PriorityCnt[0]=1;
		
		int index=0;
		for (int i=0, n=sortedTasks.size(); i<n; i++) {
			OsTask current = sortedTasks.get(i);
			if (i==0){
				 maxPriority = ++index;
				taskPriorityTable.put(current, index);
				PriorityCnt[index] = current.getOsTaskActivation();
			}else if (current.getOsTaskPriority().equals(sortedTasks.get(i-1).getOsTaskPriority())) {
				maxPriority =index;
				taskPriorityTable.put(current, index);
				// At a shared level the task's activation count is added. The first task's level
				// starts at its activation count too.
				PriorityCnt[index] += current.getOsTaskActivation();				
			} else{
				maxPriority = ++index;
				taskPriorityTable.put(current, index);
				PriorityCnt[index] = current.getOsTaskActivation();
			}
		}
		// Only category 2 ISRs get levels. Their numbering continues from the last task level, so
		// each of them ranks above every task, and each counts 1. Continuing the example, ISR
		// priorities 4, 4 both get level 3 with a count of 2. maxPriority ends at the highest
		// level assigned, or 0 when there are no tasks and no category 2 ISRs.
		final List<OsIsr> sortedIsr = new ArrayList<OsIsr>();
		for (OsIsr isr : osModule.getOsIsr()) {
			if (OsIsrCategoryEnum.CATEGORY_2().equals(isr.getOsIsrCategory().getValue()))
				sortedIsr.add(isr);
		}
		Collections.<OsIsr>sort(sortedIsr, new Comparator<OsIsr>() {
			public int compare(OsIsr o1, OsIsr o2) {
				return o1.getOsIsrPriority().intValue() - o2.getOsIsrPriority().intValue();
			}
		});
		isrPriorityTable = new HashMap<OsIsr, Integer>();
		for (int i=0, n=sortedIsr.size(); i<n; i++) {
			OsIsr current = sortedIsr.get(i);
			if (i==0){
				maxPriority = ++index;
				isrPriorityTable.put(current, index);
				PriorityCnt[index] = 1;
			}
			else if (current.getOsIsrPriority().equals(sortedIsr.get(i-1).getOsIsrPriority())) {
				maxPriority = index;
				isrPriorityTable.put(current, index);
				PriorityCnt[index] ++;
			} else{
				maxPriority =++index;
				isrPriorityTable.put(current, index);
				PriorityCnt[index] = 1;
			}
		}
		
		// Stores a ceiling level per resource short name: the highest level of any task or
		// category 2 ISR that references the resource, or 0 if none does. Only STANDARD and LINKED
		// resources get an entry. The break stops at the first matching reference, so a task that
		// references a resource twice is checked once.
		resourcePriority = new HashMap<String, Integer>();
		for (OsResource rez : osModule.getOsResource()) {
			if (!OsResourcePropertyEnum.STANDARD().equals(rez.getOsResourceProperty().getValue()) && !OsResourcePropertyEnum.LINKED().equals(rez.getOsResourceProperty().getValue()))
				continue;
			int max = 0;
			for (OsTask tsk : osModule.getOsTask()) {
				for (ReferenceValue rez2 : tsk.getOsTaskResourceRef()) {
					if (rez2.getValue().getShortName().equals(rez.getContainer().getShortName())) {
						max = Math.max(max, taskPriorityTable.get(tsk).intValue());
						break;
					}
				}
			}
			for (OsIsr isr : sortedIsr) {
				for (ReferenceValue rez2 : isr.getOsIsrResourceRef()) {
					if (rez2.getValue().getShortName().equals(rez.getContainer().getShortName())) {
						max = Math.max(max, isrPriorityTable.get(isr).intValue());
						break;
					}
				}
			}
			resourcePriority.put(rez.getContainer().getShortName(), max);
		}
		// A task that references a resource whose ceiling differs from its own level adds its
		// activation count to the ceiling level's count. In the example, a level 1 task with 2
		// activations that uses a resource with ceiling 2 raises PriorityCnt[2] by 2. References
		// with no value, or to resources without a ceiling entry, are skipped.
		for (OsTask tsk : sortedTasks) {
			int currentPriority = taskPriorityTable.get(tsk).intValue();
			int currentActNum = tsk.getOsTaskActivation() ;
			for (ReferenceValue ref : tsk.getOsTaskResourceRef()) {
				if ( ref.getValue()!= null && resourcePriority.get(ref.getValue().getShortName()) != null
						&& currentPriority != resourcePriority.get(ref.getValue().getShortName()).intValue())
					PriorityCnt[resourcePriority.get(ref.getValue().getShortName()).intValue()] += currentActNum;
			}
		}
		// Category 2 ISRs are handled the same way, each adding 1.
		for (OsIsr isr : sortedIsr) {
			int currentPriority = isrPriorityTable.get(isr).intValue();
			int currentActNum = 1 ;
			for (ReferenceValue ref : isr.getOsIsrResourceRef()) {
				if ( ref.getValue()!= null &&  resourcePriority.get(ref.getValue().getShortName()) != null
						&& currentPriority != resourcePriority.get(ref.getValue().getShortName()).intValue())
					PriorityCnt[resourcePriority.get(ref.getValue().getShortName()).intValue()] += currentActNum;
			}
		}
	}

	/**
	 * Returns -1 only when configureModule has not built the table.
	 */
	public int getTaskPriority(OsTask tsk) {
		if (taskPriorityTable != null) {
			return taskPriorityTable.get(tsk).intValue();
		}
		else
			return -1;
	}

	/**
	 * Only category 2 ISRs have entries.
	 */
	public int getIsrPriority(OsIsr isr) {
		if (isrPriorityTable != null) {
			return isrPriorityTable.get(isr).intValue();
		}
		else
			return -1;
	}

	/**
	 * Looked up by short name, and only STANDARD and LINKED resources have entries.
	 */
	public int getResourcePriority(OsResource res) {
		if (resourcePriority != null) {
			return resourcePriority.get(res.getContainer().getShortName()).intValue();
		}
		else
			return -1;
	}	
}
