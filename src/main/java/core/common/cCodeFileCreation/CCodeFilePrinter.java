/*
 * Generates the text of a C source file for one runnable, working from the RunnableDescription
 * passed to the constructor. The constructor works out the function's return type and parameter
 * list once. Each public upper-case method walks one list of that description, prints a section
 * header comment with println before its first item, stores the item's values in the shared public
 * fields, and calls the inherited printTemplate once per item. All methods write the same fields,
 * so a field keeps whatever the last method stored until another method overwrites it.
 * FOR_ALL_EXCLUSIVE_AREA is the only method whose output depends on how often it has been called
 * before.
 */
package core.common.cCodeFileCreation;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;
import core.common.cCodeFileCreation.ModelDescription.DataDescription;
import core.common.cCodeFileCreation.ModelDescription.RunnableDescription;
import core.common.cCodeFileCreation.ModelDescription.RunnableDescription.ConstantDescription;

import java.io.IOException;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class CCodeFilePrinter extends TemplatePrinterWithUserCode{

	/**
	 * Set once by the constructor and only read afterwards; every list walked below and the
	 * atomic() and symbol_runnable() values come from it.
	 */
	private ModelDescription.RunnableDescription runnableDescription;
	
	/**
	 * Nothing in this body throws a checked exception, so the declared IOException can only come
	 * from the superclass constructor.
	 */
	public CCodeFilePrinter(String fileName, ModelDescription.RunnableDescription runnableDescription, String implementationShortName, String projectShortName) throws IOException {
		super(fileName);
		
		RunnableDescription.ParameterDescription pd;
	
		this.file_name = fileName;
		this.runnable_longname = runnableDescription.getLongName();
		this.runnable_shortname = runnableDescription.getShortName();
		this.project = projectShortName;
		this.implementation = implementationShortName;
		
		this.runnableDescription = runnableDescription;
		
		// The same empty-or-not test on getPossibleError() drives IF_RETURN_CODE, so a void
		// signature never gets a return-code block and a Std_ReturnType signature always does.
		this.returnType = (runnableDescription.getPossibleError().isEmpty()?"void":"Std_ReturnType");
		
		// A multi-instance runnable starts its list with the instance handle. For example, with
		// parameters x (int, by value) and y (uint8, by address), the result is "Rte_Instance
		// self, VAR(int, AUTOMATIC) x, P2VAR(uint8, RTE_APPL_DATA, AUTOMATIC) y".
		this.arguments = (runnableDescription.getMultiInstance()?"Rte_Instance self":"");
		for(Iterator<RunnableDescription.ParameterDescription> iteratorArg = runnableDescription.getParameterDescriptionList().iterator(); iteratorArg.hasNext() ; ){
			pd = iteratorArg.next();
			
			// Testing for an empty string instead of a loop counter also covers the self prefix. A
			// single-instance runnable with no parameters keeps arguments as "".
			if(!arguments.isEmpty())
				arguments += ", ";
			String tmp_VAR = (pd.getAddress()?"P2VAR("+pd.getType()+", RTE_APPL_DATA, AUTOMATIC)":"VAR("+pd.getType()+", AUTOMATIC)");
			arguments += tmp_VAR + " " + pd.getName();
			
		}
	}
	
	/**
	 * Builds a new Date on each call, so it gives the time of the call, not the time this printer
	 * was created.
	 */
	public Date date(){
		return new Date();
	}
	
	/**
	 * System.getProperty returns null when the user.name property is unset.
	 */
	public String author = System.getProperty("user.name");
	public String file_name;
	public String project;
	public String implementation;
	
	/**
	 * These fields, down to mode_declaration_proto, hold only the item currently being printed.
	 * Each is valid only at the printTemplate call made just after it is assigned.
	 */
	public String runnable_longname;
	public String data_type;
	public String data_name;
	public String data_init_value;
	public String runnable_shortname;
	public String returnType;
	public String returnCode;
	
	public String port;
	public String data_element;
	public String argument;
	public String irv_name;
	public String instance;
	public String arguments;
	public String address;
	public String operation;
	public String exclusive_area;
	public String mode_declaration_proto;

	
	public String atomic(){
		return runnableDescription.getModelDescription().getAswcShortName();
	}
	
	public String ATOMIC(){
		// toUpperCase() without a Locale argument uses the JVM's default locale.
		return atomic().toUpperCase();
	}
	
	public String symbol_runnable(){
		return runnableDescription.getSymbolName();
	}
	
	/**
	 * Written only by getChildCst, immediately before it prints a composite constant.
	 */
	public String constant_name;
	public String constant_value;
	
	/**
	 * The header is printed as soon as the list has one entry, even if every entry is a leaf that
	 * getChildCst never prints. One set is shared across all top-level constants, so a composite
	 * reached from several of them is declared only once.
	 */
	public void FOR_ALL_CONSTANT(){
		boolean first = true;
		
		Set<String> declaredConstant = new HashSet<String>();
		
		for(Iterator<RunnableDescription.ConstantDescription> iteratorConstant = runnableDescription.getConstantDescriptionList().iterator(); iteratorConstant.hasNext();){
			RunnableDescription.ConstantDescription cd = iteratorConstant.next();
			
			if(first){
				first = false;
				println("\n/* Constants declaration */");
			}
			
			getChildCst(cd, declaredConstant);
		}
		
	}
	
	/*
	 * Prints the declaration of a composite constant once, after its children,
	 * and returns its name; leaf constants only return their name.
	 */
	private String getChildCst(ConstantDescription cd, Set<String> declaredConstant) {
		
		// Works depth first. Each element is resolved, and so printed, before the enclosing
		// constant, so children are declared before the constant that refers to them. For example,
		// P with elements A (leaf) and C (elements x and y) first prints C with the value "{x,
		// y}", then P with the value "{A, C}".
		boolean first = true;
		
		// A constant without elements is never printed and never added to the set; only its name
		// goes into the parent's value.
		if(cd.getElements().isEmpty())
			return cd.getConstantName();
		
		StringBuilder sb = new StringBuilder();
		// Braces appear only when there is more than one element. A composite with the single
		// element A gets the value "A".
		sb.append((cd.getElements().size()>1? "{" : ""));
		for(Iterator<ConstantDescription> it = cd.getElements().iterator(); it.hasNext();){
			ConstantDescription elem = it.next();
			if(first)
				first = false;
			else{
				sb.append(", ");
			}
			sb.append(getChildCst(elem, declaredConstant));
		}
		sb.append((cd.getElements().size()>1? "}":""));
		
		// These are assigned only after the loop because the recursive calls inside it overwrite
		// the same shared fields. Assigned earlier, they would print the last child's name and
		// value instead.
		constant_value = sb.toString();
		constant_name = cd.getConstantName();
		
		// add returns false for a name already declared, so a repeated composite still returns its
		// name for its parent but is not printed a second time.
		if(declaredConstant.add(constant_name)){
			declaredConstant.add(constant_name);
			
			this.printTemplate();
		}
		
		return constant_name;
	}

	/**
	 * For example, type uint8, name d and init constant C print "uint8", "d", " = C". If a pointer
	 * is also needed, a second print follows with "uint8*", "pd", " = &d".
	 */
	public void FOR_ALL_DATA_DESCRIPTION(){
		for(Iterator<DataDescription> iteratorData = runnableDescription.getDataDescriptionList().iterator(); iteratorData.hasNext() ; ){
			DataDescription dd = iteratorData.next();
			
			data_type = dd.getDataType();
			data_name = dd.getDataName();
			// A missing init constant and an init constant with an empty name both leave the
			// initializer empty.
			data_init_value = (dd.getInitValue() == null || dd.getInitValue().getConstantName().isEmpty()?"": " = " + dd.getInitValue().getConstantName());
			
			this.printTemplate();
			
			if(dd.getNeedPointerCreation()){
				
				data_type = dd.getDataType() + "*";
				data_name = "p" + dd.getDataName();
				data_init_value = " = &"+dd.getDataName();
				
				this.printTemplate();
			}
			
		}
	}
	
	/**
	 * Only FOR_ALL_EXPLICIT_IRV_WRITE touches this field, and it only resets it to "".
	 */
	public String message = "";
	
	/**
	 * instance ends in "self, " because another call argument follows it. address is "&" when the
	 * argument is passed by address. No header is printed for an empty list.
	 */
	public void FOR_ALL_UNQUEUED_EXPLICIT_READ(){
		boolean first = true;
		for(Iterator<RunnableDescription.ReaderDescription> iteratorRead = runnableDescription.getReaderDescriptionList().iterator(); iteratorRead.hasNext();){
			RunnableDescription.ReaderDescription rd = iteratorRead.next();
			
			if(first){
				first = false;
				println("\n	/* Unqueued Explicit Read */");
			}
			
			port = rd.getPort();
			data_element = rd.getDataElemProto();
			argument = rd.getArgumentDescription().getDataName();
			instance = (runnableDescription.getMultiInstance()?"self, ":"");
			address = (rd.getArgumentDescription().getAddress()?"&":"");
			
			this.printTemplate();
		}
	}
	
	/**
	 * Same field assignments as the unqueued read, but it walks the receiver list.
	 */
	public void FOR_ALL_QUEUED_EXPLICIT_READ(){
		boolean first = true;
		for(Iterator<RunnableDescription.ReceiverDescription> iteratorRead = runnableDescription.getReceiverDescriptionList().iterator(); iteratorRead.hasNext();){
			RunnableDescription.ReceiverDescription rd = iteratorRead.next();
			
			if(first){
				first = false;
				println("\n	/* Queued Explicit Read */");
			}
			
			port = rd.getPort();
			data_element = rd.getDataElemProto();
			argument = rd.getArgumentDescription().getDataName();
			instance = (runnableDescription.getMultiInstance()?"self, ":"");
			address = (rd.getArgumentDescription().getAddress()?"&":"");
			
			this.printTemplate();
		}
	}
	
	/**
	 * Same shape as the reads, but it walks the writer list.
	 */
	public void FOR_ALL_UNQUEUED_EXPLICIT_WRITE(){
		boolean first = true;
		for(Iterator<RunnableDescription.WriterDescription> iteratorWrite = runnableDescription.getWriterDescriptionList().iterator(); iteratorWrite.hasNext();){
			RunnableDescription.WriterDescription wd = iteratorWrite.next();
			
			if(first){
				first = false;
				println("\n	/* Unqueued Explicit Write */");
			}
			
			port = wd.getPort();
			data_element = wd.getDataElemProto();
			argument = wd.getArgumentDescription().getDataName();
			instance = (runnableDescription.getMultiInstance()?"self, ":"");
			address = (wd.getArgumentDescription().getAddress()?"&":"");
			
			this.printTemplate();
		}
	}
	
	/**
	 * Walks the sender list and fills the same fields as the other explicit accesses.
	 */
	public void FOR_ALL_QUEUED_EXPLICIT_WRITE(){
		boolean first = true;
		for(Iterator<RunnableDescription.SenderDescription> iteratorWrite = runnableDescription.getSenderDescriptionList().iterator(); iteratorWrite.hasNext();){
			RunnableDescription.SenderDescription rd = iteratorWrite.next();
			
			if(first){
				first = false;
				println("\n	/* Queued Explicit Write */");
			}
			
			port = rd.getPort();
			data_element = rd.getDataElemProto();
			argument = rd.getArgumentDescription().getDataName();
			instance = (runnableDescription.getMultiInstance()?"self, ":"");
			address = (rd.getArgumentDescription().getAddress()?"&":"");
			
			this.printTemplate();
		}
	}

	/**
	 * Unlike the explicit accesses, instance is "self" with no trailing separator. The by-address
	 * prefix is "p" instead of "&", which matches the "p" + name pointer variables that
	 * FOR_ALL_DATA_DESCRIPTION declares.
	 */
	public void FOR_ALL_IMPLICIT_READ(){
		boolean first = true;
		for(Iterator<RunnableDescription.IReaderDescription> iteratorRead = runnableDescription.getIReaderDescriptionList().iterator(); iteratorRead.hasNext();){
			RunnableDescription.IReaderDescription id = iteratorRead.next();
			
			if(first){
				first = false;
				println("\n	/* Implicit Read */");
			}
			
			port = id.getPort();
			data_element = id.getDataElemProto();
			argument = id.getArgumentDescription().getDataName();
			instance = (runnableDescription.getMultiInstance()?"self":"");
			address = (id.getArgumentDescription().getAddress()?"p":"");
			
			this.printTemplate();
		}
	}
	
	/**
	 * Uses "self, " and "&", the same forms as the explicit accesses, not the forms of the
	 * implicit read.
	 */
	public void FOR_ALL_IMPLICIT_WRITE(){
		boolean first = true;
		for(Iterator<RunnableDescription.IWriterDescription> iteratorWrite = runnableDescription.getIWriterDescriptionList().iterator(); iteratorWrite.hasNext();){
			RunnableDescription.IWriterDescription id = iteratorWrite.next();
			
			if(first){
				first = false;
				println("\n	/* Implicit Write */");
			}
			
			port = id.getPort();
			data_element = id.getDataElemProto();
			argument = id.getArgumentDescription().getDataName();
			instance = (runnableDescription.getMultiInstance()?"self, ":"");
			address = (id.getArgumentDescription().getAddress()?"&":"");
			
			this.printTemplate();
		}
	}

	/**
	 * address is not assigned here, so it still holds the value left by the last method that set
	 * it.
	 */
	public void FOR_ALL_CALPRM_REQUEST(){
		boolean first = true;
		for(Iterator<RunnableDescription.CalprmReaderDescription> iteratorCalPrmRead = runnableDescription.getCalprmReaderDescriptionList().iterator(); iteratorCalPrmRead.hasNext();){
			RunnableDescription.CalprmReaderDescription id = iteratorCalPrmRead.next();
			
			if(first){
				first = false;
				println("\n	/* Calprm Request */");
			}
			
			port = id.getPort();
			data_element = id.getDataElemProto();
			argument = id.getArgumentDescription().getDataName();
			instance = (runnableDescription.getMultiInstance()?"self, ":"");
			
			this.printTemplate();
		}
	}
	
	/**
	 * Fills irv_name instead of port and data_element. As in the implicit read, instance has no
	 * trailing separator.
	 */
	public void FOR_ALL_EXPLICIT_IRV_READ(){
		boolean first = true;
		for(Iterator<RunnableDescription.ReaderIrvDescription> iteratorRead = runnableDescription.getReaderIrvDescriptionList().iterator(); iteratorRead.hasNext();){
			RunnableDescription.ReaderIrvDescription rid = iteratorRead.next();
			
			if(first){
				first = false;
				println("\n	/* Explicit Irv Read */");
			}
			
			irv_name = rid.getIrvName();
			argument = rid.getArgumentDescription().getDataName();
			instance = (runnableDescription.getMultiInstance()?"self":"");
			
			this.printTemplate();
		}
	}
	
	/**
	 * Same assignments as the explicit IRV read, but it walks the implicit IRV reader list.
	 */
	public void FOR_ALL_IMPLICIT_IRV_READ(){
		boolean first = true;
		for(Iterator<RunnableDescription.IReaderIrvDescription> iteratorRead = runnableDescription.getIReaderIrvDescriptionList().iterator(); iteratorRead.hasNext();){
			RunnableDescription.IReaderIrvDescription irid = iteratorRead.next();
			
			if(first){
				first = false;
				println("\n	/* Implicit Irv Read */");
			}
			
			irv_name = irid.getIrvName();
			argument = irid.getArgumentDescription().getDataName();
			instance = (runnableDescription.getMultiInstance()?"self":"");
			
			this.printTemplate();
		}
	}
	
	/**
	 * Also resets message to "" before the loop, even when the list is empty.
	 */
	public void FOR_ALL_EXPLICIT_IRV_WRITE(){
		boolean first = true;
		message = "";
		for(Iterator<RunnableDescription.WriterIrvDescription> iteratorWrite = runnableDescription.getWriterIrvDescriptionList().iterator(); iteratorWrite.hasNext();){
			RunnableDescription.WriterIrvDescription wid = iteratorWrite.next();
			
			if(first){
				first = false;
				println("\n	/* Explicit Irv Write */");
			}
			
			irv_name = wid.getIrvName();
			argument = wid.getArgumentDescription().getDataName();
			instance = (runnableDescription.getMultiInstance()?"self, ":"");
			
			this.printTemplate();
		}
	}
	
	/**
	 * Like the explicit IRV write, but instance keeps a trailing separator and message is left as
	 * it is.
	 */
	public void FOR_ALL_IMPLICIT_IRV_WRITE(){
		boolean first = true;
		for(Iterator<RunnableDescription.IWriterIrvDescription> iteratorWrite = runnableDescription.getIWriterIrvDescriptionList().iterator(); iteratorWrite.hasNext();){
			RunnableDescription.IWriterIrvDescription iwid = iteratorWrite.next();
			
			if(first){
				first = false;
				println("\n	/* Implicit Irv Write */");
			}
			
			irv_name = iwid.getIrvName();
			argument = iwid.getArgumentDescription().getDataName();
			instance = (runnableDescription.getMultiInstance()?"self, ":"");
			
			this.printTemplate();
		}
	}
	
	/**
	 * Walks the shared client-call list and keeps only the calls that are not asynchronous.
	 * Because the header test sits inside that filter, no header is printed when every call is
	 * asynchronous.
	 */
	public void FOR_ALL_SYNCHRONOUS_CLIENT_CALL(){
		boolean first = true;
		for(Iterator<RunnableDescription.ClientCallDescription> iteratorCall = runnableDescription.getClientCallDescriptionList().iterator(); iteratorCall.hasNext();){
			RunnableDescription.ClientCallDescription ccd = iteratorCall.next();
			
			if(!ccd.isAsynchronous()){
				if(first){
					first = false;
					println("\n	/* Synchronous Client Call */");
				}
				
				port = ccd.getPort();
				operation = ccd.getOperationName();
				argument = "";
				for(Iterator<DataDescription> iteratorArg = ccd.getArgumentsDescription().iterator(); iteratorArg.hasNext();){
					DataDescription ad = iteratorArg.next();
					if(!argument.isEmpty())
						argument += ", ";
					// For example, arguments a (by address) and b give "&a, b". A multi-instance
					// runnable then gets instance "self, ", and a call with no arguments gets
					// "self".
					argument += (ad.getAddress()?"&":"") + ad.getDataName();
				}
				instance = (runnableDescription.getMultiInstance()?(argument.isEmpty()?"self":"self, "):"");
				
				this.printTemplate();
			}
		}
	}
	
	/**
	 * Same argument building as the synchronous case, applied to the asynchronous calls only.
	 */
	public void FOR_ALL_ASYNCHRONOUS_CLIENT_CALL(){
		boolean first = true;
		for(Iterator<RunnableDescription.ClientCallDescription> iteratorCall = runnableDescription.getClientCallDescriptionList().iterator(); iteratorCall.hasNext();){
			RunnableDescription.ClientCallDescription ccd = iteratorCall.next();
			
			if(ccd.isAsynchronous()){
				if(first){
					first = false;
					println("\n	/* Asynchronous Client Call */");
				}				
				
				port = ccd.getPort();
				operation = ccd.getOperationName();
				argument = "";
				for(Iterator<DataDescription> iteratorArg = ccd.getArgumentsDescription().iterator(); iteratorArg.hasNext();){
					DataDescription ad = iteratorArg.next();
					if(!argument.isEmpty())
						argument += ", ";
					argument += (ad.getAddress()?"&":"") + ad.getDataName();
				}
				instance = (runnableDescription.getMultiInstance()?(argument.isEmpty()?"self":"self, "):"");
				
				this.printTemplate();
			}
		}
	}
	
	/**
	 * Selects exactly the same calls as FOR_ALL_ASYNCHRONOUS_CLIENT_CALL, so each asynchronous
	 * call is printed once by each of the two methods.
	 */
	public void FOR_ALL_ASYNCHRONOUS_CLIENT_RESULT_CALL(){
		boolean first = true;
		for(Iterator<RunnableDescription.ClientCallDescription> iteratorCall = runnableDescription.getClientCallDescriptionList().iterator(); iteratorCall.hasNext();){
			RunnableDescription.ClientCallDescription ccd = iteratorCall.next();
			
			if(ccd.isAsynchronous()){
				if(first){
					first = false;
					println("\n	/* Asynchronous Client Result Call */");
				}				
				
				port = ccd.getPort();
				operation = ccd.getOperationName();
				argument = "";
				for(Iterator<DataDescription> iteratorArg = ccd.getArgumentsDescription().iterator(); iteratorArg.hasNext();){
					DataDescription ad = iteratorArg.next();
					if(!argument.isEmpty())
						argument += ", ";
					argument += (ad.getAddress()?"&":"") + ad.getDataName();
				}
				instance = (runnableDescription.getMultiInstance()?(argument.isEmpty()?"self":"self, "):"");
				
				this.printTemplate();
			}
		}
	}

	// The first exclusive area block printed is the entry, later ones are the exit
	boolean enter = true;
	
	/**
	 * This flag lives on the instance and is never set back to true, so the first call with a
	 * non-empty list prints the entry header and every later one prints the exit header. A call
	 * with an empty list leaves the flag unchanged.
	 */
	public void FOR_ALL_EXCLUSIVE_AREA(){
		boolean first = true;
		for(Iterator<RunnableDescription.ExclusiveAreaDescription> iteratorMd = runnableDescription.getExclusiveAreaDescriptionList().iterator(); iteratorMd.hasNext();){
			RunnableDescription.ExclusiveAreaDescription ead = iteratorMd.next();
			
			if(first){
				first = false;
				if(enter){
					enter = false;
					println("\n	/* Enter in Exclusive Area */");
				}else
					println("\n	/* Exit from Exclusive Area */");
			}
			
			exclusive_area = ead.getShortName();
			this.printTemplate();
		}
	}

	/**
	 * Reads getModeDescription(), while FOR_ALL_SWITCH reads getModeSwitchDescription(); otherwise
	 * the two fill the same fields.
	 */
	public void FOR_ALL_MODE(){
		boolean first = true;
		for(Iterator<RunnableDescription.ModeDescription> iteratorMd = runnableDescription.getModeDescription().iterator(); iteratorMd.hasNext();){
			RunnableDescription.ModeDescription md = iteratorMd.next();
			
			if(first){
				first = false;
				println("\n	/* Get current mode */");
			}
			
			port = md.getPort();
			mode_declaration_proto = md.getModeDeclarationGroupProto();
			instance = (runnableDescription.getMultiInstance()?"self, ":"");
			argument = md.getArgumentDescription().getDataName();
			this.printTemplate();
		}
	}
	
	/**
	 * Builds instance and argument the same way as FOR_ALL_MODE, but walks the mode-switch list.
	 */
	public void FOR_ALL_SWITCH(){
		boolean first = true;
		for(Iterator<RunnableDescription.ModeDescription> iteratorSwitch = runnableDescription.getModeSwitchDescription().iterator(); iteratorSwitch.hasNext();){
			RunnableDescription.ModeDescription msd = iteratorSwitch.next();
			
			if(first){
				first = false;
				println("\n	/* Switch current mode */");
			}
			
			port = msd.getPort();
			mode_declaration_proto = msd.getModeDeclarationGroupProto();
			instance = (runnableDescription.getMultiInstance()?"self, ":"");
			argument = msd.getArgumentDescription().getDataName();
			
			this.printTemplate();
		}
	}
	
	/**
	 * Prints at most once, with returnCode set to the whole possible-error string.
	 */
	public void IF_RETURN_CODE(){
		if(!runnableDescription.getPossibleError().isEmpty()){
			returnCode = runnableDescription.getPossibleError();					
			this.printTemplate();
		}
	}
	
}
