/*
 * Prints the OS application-objects header template. The constructor copies object counts from the
 * module held by an OsDescription, together with the number of priority levels, into public
 * fields. Each IF_ method calls printTemplate only when a setting in the OS configuration holds,
 * so its block appears in the output only in that case.
 */
package core.autosar30.generation.osFiles;

import autosar3x.ecucdescription.BooleanValue;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import java.io.IOException;
import java.util.Date;

import org.eclipse.core.resources.IProject;

import util.autosar30.OsModuleAPI.OsIsr;
import util.autosar30.OsModuleAPI.OsOS.OsScalabilityClassEnum;
import util.autosar30.OsModuleAPI.OsResource;
import util.autosar30.OsModuleAPI.OsTask;

/**
 * Templates for AUTOSAR Config files
 * 
 */
public class Tpl_app_objects_hPrinter extends TemplatePrinterWithUserCode{

	/***************************************************************************
	 * Fields
	 **************************************************************************/

	private OsDescription osDescription;

	public String file_name, project;

	public String author = System.getProperty("user.name");	

	public int maxPriority;
	public int nbTasks;
	public int nbAlarms;
	public int nbResources;
	public int nbIsrs;
	public int nbScheduleTables;
	public int nbCounters;
	public int nbWatchdogs;
	/***************************************************************************
	 * Generation statements
	 **************************************************************************/

	public Tpl_app_objects_hPrinter(
			 String fileName, IProject project, OsDescription osDescription
	) throws IOException {
		super(fileName);		
		this.file_name = fileName;
		this.project = project.getName();
		
		this.osDescription= osDescription;
		// One more than the highest level from OsDescription, so levels 0 to 3 give 4.
		maxPriority=osDescription.maxPriority + 1;
		
		nbTasks=osDescription.getOsModule().getOsTask().size();
		nbAlarms=osDescription.getOsModule().getOsAlarm().size();
		// Counts only resources whose property value is STANDARD or LINKED.
		int localRes = 0;
		for(OsResource res: osDescription.getOsModule().getOsResource()){
			if("STANDARD".equals(res.getOsResourceProperty().getValue())||
					"LINKED".equals(res.getOsResourceProperty().getValue()) ){
				localRes ++;
			}			
		}
		nbResources= localRes;
		// Counts every ISR, whatever its category.
		nbIsrs= osDescription.getOsModule().getOsIsr().size();
		nbScheduleTables=osDescription.getOsModule().getOsScheduleTable().size();
		nbCounters=osDescription.getOsModule().getOsCounter().size();
		// Example: 3 tasks, 2 ISRs and 1 counted resource give 8.
		nbWatchdogs=nbTasks+nbIsrs +nbResources +2;
	}

	/*************************************************************************
	 * Methods
	 ************************************************************************/

	public Date date(){
		return new Date();
	}
	/**
	 * Prints only when the OS status value is EXTENDED.
	 */
	public void IF_OS_EXTENDED(){		
		if("EXTENDED".equals(osDescription.getOsModule().getOsOS().getOsStatus().getValue()))
			printTemplate();
	}
		
	public void IF_WITH_STARTUP_HOOK(){
		if(osDescription.getOsModule().getOsOS().getOsHooks().getOsStartupHook())
			printTemplate();
	}

	public void IF_WITH_SHUTDOWN_HOOK(){
		if(osDescription.getOsModule().getOsOS().getOsHooks().getOsShutdownHook())
			printTemplate();
	}

	public void IF_WITH_ERROR_HOOK(){
		if(osDescription.getOsModule().getOsOS().getOsHooks().getOsErrorHook())
			printTemplate();
	}

	public void IF_WITH_PRE_TASK_HOOK(){
		if(osDescription.getOsModule().getOsOS().getOsHooks().getOsPreTaskHook())
			printTemplate();
	}

	public void IF_WITH_POST_TASK_HOOK(){
		if(osDescription.getOsModule().getOsOS().getOsHooks().getOsPostTaskHook())
			printTemplate();
	}
	
	public void IF_WITH_PROTECTION_HOOK(){
		// The protection hook setting is a list whose first element is read as a BooleanValue, so
		// the list must hold at least one entry.
		if(((BooleanValue) osDescription.getOsModule().getOsOS().getOsHooks().getOsProtectionHook().get(0)).getValue())
			printTemplate();
	}
	
	
	public void IF_WITH_USEGETSERVICEID(){
		if(osDescription.getOsModule().getOsOS().getOsUseGetServiceId())
			printTemplate();
	}

	public void IF_WITH_USERPARAMETERACCESS(){
		if(osDescription.getOsModule().getOsOS().getOsUseParameterAccess())
			printTemplate();
	}
	
	public void IF_WITH_USERESSCHEDULER(){
		if(osDescription.getOsModule().getOsOS().getOsUseResScheduler())
			printTemplate();
	}

	/**
	 * Sums the timing protection entries over all tasks and ISRs. It prints only when there is at
	 * least one entry and the first scalability class value equals one of the two strings checked.
	 * For example, one task entry with class value isSC4 prints, while zero entries never print.
	 */
	public void IF_WITH_AUTOSAR_TIMING_PROTECTION(){
		int nbTimingProtec = 0 ;
		for(OsTask task : osDescription.getOsModule().getOsTask()){
			nbTimingProtec += task.getOsTaskTimingProtection().size() ;
		}
		for(OsIsr isr : osDescription.getOsModule().getOsIsr()){
			nbTimingProtec += isr.getOsIsrTimingProtection().size() ;
		}
		 if (nbTimingProtec != 0 && ("isSC2".equals(((OsScalabilityClassEnum) osDescription.getOsModule().getOsOS().getOsScalabilityClass().get(0)).getValue()) 
				 || "isSC4".equals(((OsScalabilityClassEnum) osDescription.getOsModule().getOsOS().getOsScalabilityClass().get(0)).getValue()))){
			printTemplate();
		 }
	}
}
