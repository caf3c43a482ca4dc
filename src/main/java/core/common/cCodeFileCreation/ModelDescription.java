/*
 * Builds an in-memory description of one component, named by aswcShortName, and its runnables, for
 * the code-file creation package to read. Callers get a ModelDescription, add runnables through
 * createRunnableDescription, and fill each runnable through its create methods; every create
 * method builds the object, appends it to the matching list and returns it for the caller to fill
 * in. Each argument set on a communication description becomes a DataDescription that is also
 * appended to the owning runnable's dataDescriptionList, so that list gathers all arguments of the
 * runnable in call order. Getters hand out the live lists rather than copies.
 */
package core.common.cCodeFileCreation;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the model; all other types here are inner classes, so their instances are always tied to
 * an enclosing ModelDescription.
 */
public class ModelDescription {

    /**
     * Set once by the constructor and never changed, since no setter exists.
     */
    private String aswcShortName;
    
    /**
     * The null initializer is replaced by an empty list in the constructor, so the list is never
     * null once an instance exists.
     */
    private List<RunnableDescription> runnableDescriptionList = null;
    
    /**
     * Holds everything known about one runnable: names, flags, and one list per kind of access or
     * resource. As a non-static inner class, each instance belongs to the ModelDescription that
     * created it, and the nested description classes in turn belong to this runnable.
     */
    public class RunnableDescription {
         
        /**
         * One formal parameter of the runnable, filled after creation by setParameterDescription;
         * its fields stay null and false until then.
         */
        public class ParameterDescription {

            /**
             * The runnable that created this parameter through createParameterDescription.
             */
            protected RunnableDescription parentRunnable;
            
            
            public ParameterDescription(RunnableDescription runnableDescription) {
                parentRunnable = runnableDescription;        
            }
                        
            /**
             * Sets all three values in one call; calling it again overwrites the earlier values.
             */
            public void setParameterDescription(String type, String name, boolean address) {
                this.type = type;
                this.name = name;
                this.address = address;  
            }

            private String type;
            private String name;
            private boolean address;

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public boolean getAddress() {
                return address;
            }
 
        }        

        /**
         * A send access; the sending data is held as a single DataDescription set by
         * setArgumentDescription.
         */
        public class SenderDescription extends CommunicationDescription {
            
            private DataDescription dataDescription;
            
            public SenderDescription(RunnableDescription runnableDescription) {
                super(runnableDescription);        
            }
            public DataDescription getArgumentDescription() {
                return dataDescription;
            }
            
            /**
             * Only one argument is kept here, but each call also appends to the runnable's list.
             * For example, two calls leave only the second DataDescription in this sender while
             * both stay in parentRunnable.dataDescriptionList.
             */
            public void setArgumentDescription(String dataType, String dataName, ConstantDescription initValue, 
                    boolean address) {
                
                
                // needPointerCreation is always false for this kind.
                dataDescription = new DataDescription(dataType, dataName, initValue, 
                        address, false);
                // Adds the argument to the runnable-wide list that collects the arguments of every
                // communication kind.
                parentRunnable.dataDescriptionList.add(dataDescription);
            }
        }
         
        /**
         * A write access, shaped like SenderDescription: one stored argument, also appended to the
         * runnable's list on each set.
         */
        public class WriterDescription extends CommunicationDescription {
            
            private DataDescription dataDescription;
            
            public WriterDescription(RunnableDescription runnableDescription) {
                super(runnableDescription);        
            }
            public DataDescription getArgumentDescription() {
                return dataDescription;
            }
            
            public void setArgumentDescription(String dataType, String dataName, ConstantDescription initValue, 
                    boolean address) {
                dataDescription = new DataDescription(dataType, dataName, initValue, 
                        address, false);
                parentRunnable.dataDescriptionList.add(dataDescription);
            }
        }
       
        /**
         * A read access with the same single-argument pattern as the writer.
         */
        public class ReaderDescription extends CommunicationDescription {
            
            private DataDescription dataDescription;
            
            public ReaderDescription(RunnableDescription runnableDescription) {
                super(runnableDescription);        
            }
            public DataDescription getArgumentDescription() {
                return dataDescription;
            }            
            public void setArgumentDescription(String dataType, String dataName, ConstantDescription initValue, 
                    boolean address) {
                dataDescription = new DataDescription(dataType, dataName, initValue, 
                        address, false);
                parentRunnable.dataDescriptionList.add(dataDescription);
            }
        }

        /**
         * A receive access with the same single-argument pattern; the runnable creates it through
         * createrReceiverDescription.
         */
        public class ReceiverDescription extends CommunicationDescription {
            
            private DataDescription dataDescription;
            public ReceiverDescription(RunnableDescription runnableDescription) {
                super(runnableDescription);        
            }
            public DataDescription getArgumentDescription() {
                return dataDescription;
            }            
            public void setArgumentDescription(String dataType, String dataName, ConstantDescription initValue, 
                    boolean address) {
                dataDescription = new DataDescription(dataType, dataName, initValue, 
                        address, false);
                parentRunnable.dataDescriptionList.add(dataDescription);
            }
            
        }    
        /**
         * An access whose constructor sets runnableShortName, and the only kind here whose
         * argument can carry needPointerCreation as true.
         */
        public class IReaderDescription extends CommunicationDescription {
            
            private DataDescription dataDescription;
            /**
             * The runnable short name is copied into the inherited field, although
             * getRunnableShortName below reads the enclosing runnable instead.
             */
            public IReaderDescription(RunnableDescription runnableDescription, String runnableShortName) {
                super(runnableDescription);        
                setRunnableShortName(runnableShortName);
            }
            public DataDescription getArgumentDescription() {
                return dataDescription;
            }
            public void setArgumentDescription(String dataType, String dataName, ConstantDescription initValue, 
                    boolean address, boolean needPointerCreation) {
                // needPointerCreation is passed through from the caller instead of being fixed to
                // false as in the other kinds.
                dataDescription = new DataDescription(dataType, dataName, initValue, address, needPointerCreation);
                parentRunnable.dataDescriptionList.add(dataDescription);
            }

           /**
            * Reads the short name of the runnable that encloses this object, not the inherited
            * field. That name is set only by the RunnableDescription constructor, so the result
            * matches the value passed at creation.
            */
           @Override
            public String getRunnableShortName() {
                return RunnableDescription.this.runnableShortName;
            }
        }
       
        /**
         * A write access of the kind whose constructor records the runnable short name; its
         * argument always has needPointerCreation false.
         */
        public class IWriterDescription extends CommunicationDescription {
            
            private DataDescription dataDescription;
            
            public IWriterDescription(RunnableDescription runnableDescription, String runnableShortName) {
                super(runnableDescription);    
                setRunnableShortName(runnableShortName);
            }
            public DataDescription getArgumentDescription() {
                return dataDescription;
            }
            
            public void setArgumentDescription(String dataType, String dataName, ConstantDescription initValue,
                    boolean address) {
                dataDescription = new DataDescription(dataType, dataName, initValue, 
                        address, false);
                        parentRunnable.dataDescriptionList.add(dataDescription);    
            }

        }    
        /**
         * A calibration-parameter read; its argument has no initial value, and its constructor
         * does not set runnableShortName.
         */
        public class CalprmReaderDescription extends CommunicationDescription {
            
            private DataDescription dataDescription;
            public CalprmReaderDescription(RunnableDescription runnableDescription) {
                super(runnableDescription);        
            }
            public DataDescription getArgumentDescription() {
                return dataDescription;
            }
            /**
             * initValue is always null here, so code reading getInitValue on this argument must
             * handle null.
             */
            public void setArgumentDescription(String dataType, String dataName, boolean address) {
                dataDescription = new DataDescription(dataType, dataName, null, 
                        address, false);
                parentRunnable.dataDescriptionList.add(dataDescription);
            }

           /**
            * Needed because the constructor never sets the inherited runnableShortName field;
            * without this override the base getter would return null unless setRunnableShortName
            * is called.
            */
           @Override
            public String getRunnableShortName() {
                return RunnableDescription.this.runnableShortName;
            }
        }

        /**
         * Same shape as IWriterDescription, kept in the runnable's separate
         * iWriterIrvDescriptionList; irvName comes from the base class.
         */
        public class IWriterIrvDescription extends CommunicationDescription {
            
            private DataDescription dataDescription;
            
            public IWriterIrvDescription(RunnableDescription runnableDescription, String runnableShortName) {
                super(runnableDescription);    
                setRunnableShortName(runnableShortName);
            }
            public DataDescription getArgumentDescription() {
                return dataDescription;
            }
            
            public void setArgumentDescription(String dataType, String dataName, ConstantDescription initValue,
                    boolean address) {
                dataDescription = new DataDescription(dataType, dataName, initValue, 
                        address, false);
                        parentRunnable.dataDescriptionList.add(dataDescription);    
            }

        }    
        /**
         * Same shape as the other readers that record the runnable short name, held in
         * iReaderIrvDescriptionList.
         */
        public class IReaderIrvDescription extends CommunicationDescription {
            
            private DataDescription dataDescription;
            public IReaderIrvDescription(RunnableDescription runnableDescription, String runnableShortName) {
                super(runnableDescription);        
                setRunnableShortName(runnableShortName);
            }
            public DataDescription getArgumentDescription() {
                return dataDescription;
            }
            public void setArgumentDescription(String dataType, String dataName, ConstantDescription initValue, 
                    boolean address) {
                dataDescription = new DataDescription(dataType, dataName, initValue, 
                        address, false);
                parentRunnable.dataDescriptionList.add(dataDescription);
            }
        }
       
        /**
         * Write counterpart of ReaderIrvDescription, held in writerIrvDescriptionList.
         */
        public class WriterIrvDescription extends CommunicationDescription {
            
            private DataDescription dataDescription;
            public WriterIrvDescription(RunnableDescription runnableDescription, String runnableShortName) {
                super(runnableDescription);        
                setRunnableShortName(runnableShortName);
            }
            public DataDescription getArgumentDescription() {
                return dataDescription;
            }            
            public void setArgumentDescription(String dataType, String dataName, ConstantDescription initValue, 
                    boolean address) {
                dataDescription = new DataDescription(dataType, dataName, initValue, 
                        address, false);
                parentRunnable.dataDescriptionList.add(dataDescription);
            }
        }

        /**
         * Read counterpart of WriterIrvDescription, held in readerIrvDescriptionList.
         */
        public class ReaderIrvDescription extends CommunicationDescription {
            
            private DataDescription dataDescription;
            public ReaderIrvDescription(RunnableDescription runnableDescription, String runnableShortName) {
                super(runnableDescription);        
                setRunnableShortName(runnableShortName);
            }
            public DataDescription getArgumentDescription() {
                return dataDescription;
            }            
            public void setArgumentDescription(String dataType, String dataName, ConstantDescription initValue, 
                    boolean address) {
                dataDescription = new DataDescription(dataType, dataName, initValue, 
                        address, false);
                parentRunnable.dataDescriptionList.add(dataDescription);
            }
        }
        
        /**
         * A client call, which unlike the other kinds keeps any number of arguments in order.
         * isAsynchronous is fixed at creation.
         */
        public class ClientCallDescription extends CommunicationDescription {
            
            /**
             * The arguments of this call only; each one is also in the runnable's
             * dataDescriptionList. For example, a runnable with one sender argument and then a
             * call with two arguments ends with three entries there: the sender's, then the two
             * call arguments.
             */
            private List<DataDescription> dataDescriptionList = new ArrayList<DataDescription>();
            private boolean isAsynchronous = false;
            
            public ClientCallDescription(RunnableDescription runnableDescription, boolean isAsynchronous) {
                super(runnableDescription);        
                this.isAsynchronous = isAsynchronous;
            }
            public List<DataDescription> getArgumentsDescription() {
                return dataDescriptionList;
            }
            public boolean isAsynchronous() {
                return isAsynchronous;
            }
            public void setArgumentDescription(String dataType, String dataName, ConstantDescription initValue,
                    boolean address) {
                DataDescription dataDescription = new DataDescription(dataType, dataName, initValue, 
                        address, false);
                // Order of calls to setArgumentDescription is the argument order kept in this
                // list.
                dataDescriptionList.add(dataDescription);
                parentRunnable.dataDescriptionList.add(dataDescription);
            }
        }
        
        /**
         * Used for both mode-switch and mode accesses; which one depends only on the runnable list
         * it was created into.
         */
        public class ModeDescription extends CommunicationDescription {
          
          private DataDescription dataDescription;
          /**
           * Receives the name argument of createModeSwitchDescription or createModeDescription.
           */
          private String modeDeclarationGroupProto;
          
          public ModeDescription(RunnableDescription runnableDescription, String modeDeclarationGroupProto) {
              super(runnableDescription);        
              this.modeDeclarationGroupProto = modeDeclarationGroupProto;
          }
          
          /**
           * Takes no address flag; the argument is always built with address and
           * needPointerCreation false.
           */
          public void setArgumentDescription(String dataType, String dataName, ConstantDescription initValue) {
              DataDescription dd = new DataDescription(dataType, dataName, initValue, false, false);
              dataDescription = dd;
              parentRunnable.dataDescriptionList.add(dataDescription);
          }
          public DataDescription getArgumentDescription() {
              return dataDescription;
          }
          
          public String getModeDeclarationGroupProto() {
              return modeDeclarationGroupProto;
          }
          
          
        }
               
        /**
         * A named constant that may hold child constants in elements, forming a tree; the private
         * constructor means only the runnable's createConstantDescription methods build instances.
         */
        public class ConstantDescription {

            protected RunnableDescription parentRunnable;
               
            private String constantName;
            /**
             * Filled only by createConstantDescription with a non-null parent; it starts empty, so
             * a leaf constant has an empty list, not null.
             */
            private List<ConstantDescription> elements = new ArrayList<ConstantDescription>();
            
            private ConstantDescription(RunnableDescription parentRunnable, String constanteName) {
                this.constantName = constanteName;
                this.parentRunnable = parentRunnable;
            }
             
            public String getConstantName() {
                return constantName;
            }
            public List<ConstantDescription> getElements() {
                return elements;
            }
        }
        
        /**
         * Holds just the short name of an exclusive area used by the runnable.
         */
        public class ExclusiveAreaDescription {
            private String shortName;
            
            public ExclusiveAreaDescription(String shortName) {
                this.shortName = shortName;
            }
            
            public String getShortName() {
                return shortName;
            }
        }
        
        /**
         * Name fields default to empty strings; the three names are replaced by the constructor
         * and have no setters.
         */
        private String runnableShortName = "";
        private String runnableLongName = "";
        private String symbolName = "";
        private boolean multiInstance = false;
        /**
         * Stays empty unless setPossibleError is called.
         */
        private String possibleError = "";
        
        /**
         * One list per kind of description; each is appended to only by the matching create method
         * here, in creation order.
         */
        private List<ParameterDescription> parameterDescriptionList = new ArrayList<ParameterDescription>();
        private List<SenderDescription> senderDescriptionList = new ArrayList<SenderDescription>();
        private List<ReaderDescription> readerDescriptionList = new ArrayList<ReaderDescription>();
        private List<WriterDescription> writerDescriptionList = new ArrayList<WriterDescription>();
        private List<ReceiverDescription> receiverDescriptionList = new ArrayList<ReceiverDescription>();
        private List<IReaderDescription> iReaderDescriptionList = new ArrayList<IReaderDescription>();
        private List<IWriterDescription> iWriterDescriptionList = new ArrayList<IWriterDescription>();
        private List<CalprmReaderDescription> calprmReaderDescriptionList = new ArrayList<CalprmReaderDescription>();
        private List<IReaderIrvDescription> iReaderIrvDescriptionList = new ArrayList<IReaderIrvDescription>();
        private List<IWriterIrvDescription> iWriterIrvDescriptionList = new ArrayList<IWriterIrvDescription>();
        private List<ReaderIrvDescription> readerIrvDescriptionList = new ArrayList<ReaderIrvDescription>();
        private List<WriterIrvDescription> writerIrvDescriptionList = new ArrayList<WriterIrvDescription>();
        private List<ClientCallDescription> clientCallDescriptionList = new ArrayList<ClientCallDescription>();
        /**
         * Flat list of every constant created for this runnable, children included, regardless of
         * nesting.
         */
        private List<ConstantDescription> constanteDescriptionList = new ArrayList<ConstantDescription>();
        private List<ExclusiveAreaDescription> exclusiveAreaDescriptionList = new ArrayList<ExclusiveAreaDescription>();
        /**
         * Mode-switch and mode descriptions share one class but are kept apart in these two lists.
         */
        private List<ModeDescription> modeSwitchDescriptionList = new ArrayList<ModeDescription>();
        private List<ModeDescription> modeDescriptionList = new ArrayList<ModeDescription>();
        /**
         * Runnable-wide collection of argument DataDescriptions, appended to by every
         * setArgumentDescription in the nested communication classes, not by any create method.
         */
        private List<DataDescription> dataDescriptionList = new ArrayList<DataDescription>();
        
        /**
         * Set from the constructor argument; createRunnableDescription passes the ModelDescription
         * that creates the runnable.
         */
        ModelDescription modelDescription;
        
        /**
         * Does not add itself to the model; createRunnableDescription does that after
         * construction.
         */
        public RunnableDescription(String runnableShortName, String runnableLongName, 
                                                        String symbolName, ModelDescription modelDescription) {
            this.modelDescription = modelDescription;
            this.runnableShortName = runnableShortName;
            this.runnableLongName = runnableLongName;
            this.symbolName = symbolName;
        }
      
        public void setPossibleError(String possibleError) {
            this.possibleError = possibleError;
        }
        
        public ModelDescription getModelDescription() {
            return modelDescription;
        }
        
        /**
         * These getters return the live lists, so adding to or clearing a returned list changes
         * the runnable's own contents.
         */
        public List<SenderDescription> getSenderDescriptionList() {
            return senderDescriptionList;
        }
        public List<WriterDescription> getWriterDescriptionList() {
            return writerDescriptionList;
        }
        public List<ReaderDescription> getReaderDescriptionList() {
            return readerDescriptionList;
        }
        public List<ReceiverDescription> getReceiverDescriptionList() {
            return receiverDescriptionList;
        }
        /**
         * Holds arguments in the order setArgumentDescription was called across all kinds, not
         * grouped by kind.
         */
        public List<DataDescription> getDataDescriptionList() {
            return dataDescriptionList;
        }
        public List<IWriterDescription> getIWriterDescriptionList() {
            return iWriterDescriptionList;
        }
        public List<IReaderDescription> getIReaderDescriptionList() {
            return iReaderDescriptionList;
        }
        public List<CalprmReaderDescription> getCalprmReaderDescriptionList() {
            return calprmReaderDescriptionList;
        }
        public List<ParameterDescription> getParameterDescriptionList() {
            return parameterDescriptionList;
        }
        public List<IWriterIrvDescription> getIWriterIrvDescriptionList() {
            return iWriterIrvDescriptionList;
        }
        public List<IReaderIrvDescription> getIReaderIrvDescriptionList() {
            return iReaderIrvDescriptionList;
        }
        public List<WriterIrvDescription> getWriterIrvDescriptionList() {
            return writerIrvDescriptionList;
        }
        public List<ReaderIrvDescription> getReaderIrvDescriptionList() {
            return readerIrvDescriptionList;
        }
        public List<ClientCallDescription> getClientCallDescriptionList() {
            return clientCallDescriptionList;
        }
        public List<ConstantDescription> getConstantDescriptionList() {
            return constanteDescriptionList;
        }
        public List<ExclusiveAreaDescription> getExclusiveAreaDescriptionList() {
            return exclusiveAreaDescriptionList;
        }
        public List<ModeDescription> getModeSwitchDescription() {
            return modeSwitchDescriptionList;
        }
        public List<ModeDescription> getModeDescription() {
            return modeDescriptionList;
        }
        public String getShortName() {
            return runnableShortName;
        }
        public String getLongName() {
            return runnableLongName;
        }
        public String getSymbolName() {
            return symbolName;
        }
        /**
         * false unless setMultiInstance is called.
         */
        public boolean getMultiInstance() {
            return multiInstance;
        }        
        public String getPossibleError() {
            return possibleError;
        }
        public void setMultiInstance(boolean multiInstance) {
            this.multiInstance =multiInstance;
        }        
        
        /**
         * Returns the sender already registered in senderDescriptionList; its port, data element
         * and argument are filled afterwards by the caller.
         */
        public SenderDescription createSenderDescription() {
            SenderDescription sd = new SenderDescription(this);
            senderDescriptionList.add(sd);
            return sd;
        }
        public WriterDescription createWriterDescription() {
            WriterDescription wd = new WriterDescription(this);
            writerDescriptionList.add(wd);
            return wd;
        }
        public ReaderDescription createReaderDescription() {
            ReaderDescription rd = new ReaderDescription(this);
            readerDescriptionList.add(rd);
            return rd;
        }
        /**
         * Registers the new receiver in receiverDescriptionList before returning it.
         */
        public ReceiverDescription createrReceiverDescription() {
            ReceiverDescription rd = new ReceiverDescription(this);
            receiverDescriptionList.add(rd);
            return rd;
        }
        /**
         * Passes this runnable's short name so the new description records it; the same holds for
         * the other create methods that take runnableShortName.
         */
        public IWriterDescription createIWriterDescription() {
            IWriterDescription id = new IWriterDescription(this, runnableShortName);
            iWriterDescriptionList.add(id);
            return id ;
        }
        public IReaderDescription createIReaderDescription() {
            IReaderDescription id = new IReaderDescription(this, runnableShortName);
            iReaderDescriptionList.add(id); 
            return id;
        }
        public CalprmReaderDescription createCalprmReaderDescription() {
            CalprmReaderDescription crd = new CalprmReaderDescription(this);
            calprmReaderDescriptionList.add(crd);
            return crd;
        }
        
        /**
         * Registered with empty fields; setParameterDescription must follow for type and name to
         * be non-null.
         */
        public ParameterDescription createParameterDescription() {
            ParameterDescription pd = new ParameterDescription(this);
            parameterDescriptionList.add(pd);
            return pd;
        }
        public IWriterIrvDescription createIWriterIrvDescription() {
            IWriterIrvDescription id = new IWriterIrvDescription(this, runnableShortName);
            iWriterIrvDescriptionList.add(id);
            return id ;
        }
        public IReaderIrvDescription createIReaderIrvDescription() {
            IReaderIrvDescription id = new IReaderIrvDescription(this, runnableShortName);
            iReaderIrvDescriptionList.add(id); 
            return id;
        }
        public WriterIrvDescription createWriterIrvDescription() {
            WriterIrvDescription id = new WriterIrvDescription(this, runnableShortName);
            writerIrvDescriptionList.add(id);
            return id ;
        }
        public ReaderIrvDescription createReaderIrvDescription() {
            ReaderIrvDescription id = new ReaderIrvDescription(this, runnableShortName);
            readerIrvDescriptionList.add(id); 
            return id;
        }

        /**
         * The asynchronous flag is fixed here and cannot be changed later.
         */
        public ClientCallDescription createClientCallDescription(boolean isAsync) {
        	ClientCallDescription ccd = new ClientCallDescription(this, isAsync);
            clientCallDescriptionList.add(ccd);
            return ccd;
        }
        
        /**
         * Creates a constant with no parent; it is listed in constanteDescriptionList but is not
         * placed in any element list.
         */
        public ConstantDescription createConstantDescription(String constantName) {
            ConstantDescription cd = new ConstantDescription(this, constantName);
            constanteDescriptionList.add(cd);
            return cd;
        }

        /**
         * With a null parent this behaves like the single-argument overload. For example, creating
         * A with no parent, then x and y with A as parent, leaves constanteDescriptionList as A,
         * x, y and A's elements as x, y.
         */
        public ConstantDescription createConstantDescription(ConstantDescription constantParent, String constantName) {
            ConstantDescription cd = new ConstantDescription(this, constantName);
            if (constantParent != null) {
                // Direct access to the private elements field works because both classes share the
                // same top-level class.
                constantParent.elements.add(cd);
            }
            // Children are listed here as well, so walking this flat list visits every constant,
            // nested or not.
            constanteDescriptionList.add(cd);
            return cd;
        }
        
        /**
         * Each call adds a new entry, even when the name repeats an earlier one.
         */
        public ExclusiveAreaDescription createExclusiveAreaDescription(String name) {
            ExclusiveAreaDescription ead = new ExclusiveAreaDescription(name);
            exclusiveAreaDescriptionList.add(ead);
            return ead;
        }

        /**
         * The name becomes the mode declaration group value of the new description, which is kept
         * in the mode-switch list.
         */
        public ModeDescription createModeSwitchDescription(String name) {
          ModeDescription msd = new ModeDescription(this, name);
          modeSwitchDescriptionList.add(msd);
          return msd;
      }

        /**
         * Same construction as createModeSwitchDescription, but the result goes to
         * modeDescriptionList.
         */
        public ModeDescription createModeDescription(String name) {
          ModeDescription md = new ModeDescription(this, name);
          modeDescriptionList.add(md);
          return md;
      }
    }
    
    /**
     * Common fields for every access kind. Being abstract and having a private constructor, it can
     * be subclassed only by classes nested inside ModelDescription.
     */
    public abstract class CommunicationDescription {

        protected RunnableDescription parentRunnable;
        
        /**
         * port, dataElemProto and irvName start as empty strings, while runnableShortName and
         * operationName start as null until a setter runs.
         */
        private CommunicationDescription(RunnableDescription parentInstance) {
            this.parentRunnable = parentInstance;
            port = "";
            dataElemProto = "";
            irvName = "";
        }
        private String port;
        private String dataElemProto;
        /**
         * Set by the constructors of the reader and writer kinds that take a short name; other
         * kinds leave it null unless setRunnableShortName is called or the getter is overridden.
         */
        private String runnableShortName;
        private String irvName;
        /**
         * Null until setOperationName is called; callers reading it for kinds that never set it
         * get null.
         */
        private String operationName;
        
        public String getPort() {
            return port;
        }

		public void setPort(String port) {
            this.port = port;
        }

        public String getDataElemProto() {
            return dataElemProto;
        }
		public void setDataElemProto(String dataElemProto) {
            this.dataElemProto = dataElemProto;
        }
        public String getRunnableShortName() {
            return runnableShortName;
        }
        public void setRunnableShortName(String runnableShortName) {
            this.runnableShortName = runnableShortName;
        }
        public String getIrvName() {
            return irvName;
        }
        public void setIrvName(String irvName) {
            this.irvName = irvName;
        }

        public String getOperationName() {
            return operationName;
        }
		public void setOperationName(String operationName) {
            this.operationName = operationName;
        }
    }
    
    /**
     * One argument or data item: C type, name, optional initial constant and two flags. All values
     * are fixed at construction and have only getters.
     */
    public class DataDescription {
        private String dataType;
        private String dataName;
        /**
         * May be null, as for calibration-parameter arguments or whenever the caller passes null.
         */
        private RunnableDescription.ConstantDescription initValue;
        private boolean address;
        /**
         * Only IReaderDescription can set this to true; every other kind here passes false.
         */
        private boolean needPointerCreation;
        
        public DataDescription(String dataType, String dataName, RunnableDescription.ConstantDescription initValue, 
                                                        boolean address, boolean needPointerCreation) {
            this.dataType = dataType;
            this.dataName = dataName;
            this.initValue = initValue;
            this.address = address;
            this.needPointerCreation = needPointerCreation;
        }
        public String getDataType() {return dataType;}
        public String getDataName() {return dataName;}
        public RunnableDescription.ConstantDescription getInitValue() {return initValue;}
        public boolean getAddress() {return address;}
        public boolean getNeedPointerCreation() {return needPointerCreation;}
    }

    /**
     * Starts with an empty runnable list; runnables are added only through
     * createRunnableDescription.
     */
    public ModelDescription(String aswcShortName) {
        this.aswcShortName = aswcShortName;
        runnableDescriptionList = new ArrayList<RunnableDescription>();
    }

    /**
     * Builds the runnable with this model as its owner and registers it before returning it, so
     * the caller only fills it in.
     */
    public RunnableDescription createRunnableDescription(String runnableShortName, String runnableLongName, 
                                                                                                String symbolicName) {
        RunnableDescription rd = new RunnableDescription(runnableShortName, runnableLongName, symbolicName, this);
        runnableDescriptionList.add(rd);
        return rd;
    }

    /**
     * Returns the live list in creation order; changes to it affect the model directly.
     */
    public List<RunnableDescription> getRunnableDescriptionList() {
        return runnableDescriptionList;
    }
    
    public String getAswcShortName() {
        return aswcShortName;
    }
}
