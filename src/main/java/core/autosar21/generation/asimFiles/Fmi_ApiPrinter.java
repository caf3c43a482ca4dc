package core.autosar21.generation.asimFiles;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar21.generation.ModelDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;

import util.autosar21.ASimModuleAPI.Atomic_component.Port_definition.Data_definition;
import util.autosar21.ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Input_definition;
import util.autosar21.ASimModuleAPI.Atomic_component.Port_definition.Data_definition.Output_definition;
import util.autosar21.ASimModuleAPI.Type_definition;

public class Fmi_ApiPrinter extends TemplatePrinterWithUserCode{

    private ModelDescription modelDescription;
    private List<Data_definition> data_definitionList = new ArrayList<Data_definition>();

    /**
     * Defaults to the login name of the user running the JVM. It is public, so it can be
     * overwritten before printing.
     */
    public String author = System.getProperty( "user.name" );
    public String file_name;
    public String project;

    //For each loop variables

    public String SWC_port_data_name;
    /**
     * These public fields hold the current loop values and are overwritten on every pass. After a
     * method returns, they keep the values of the last element processed.
     */
    public String Data_name_id;
    public String data_type;
    public String SubElement;
    public String LeftHand;
    public String RightHand;

    public Fmi_ApiPrinter( String fileName, IProject project, ModelDescription modelDescription ) throws IOException{
        super( fileName );
        this.file_name = fileName;
        // Only the project name is kept, not the project.
        this.project = project.getName(); // we take the project name by default
        this.modelDescription = modelDescription;
        // Replaces the empty list created at declaration.
        this.data_definitionList = modelDescription.getAllDataDefinitionList();

    }

    //Date

    public Date date(){
        // Returns a new Date on each call, so two calls in one run can differ.
        return new Date();
    }

    //Seek for Integer inputs in data_definition
    public void FOR_INPUT_INTEGERS(){

        // The eight FOR_ methods differ only in input vs. output definition and in the Autosar
        // type searched for. Any change to a branch or naming rule has to be repeated in all of
        // them.
        List<String> dataNameIdList = new ArrayList<String>();

        for( Data_definition dd : data_definitionList ){

            //CASE 1: empty data_definition, it has no type reference so no Integers inside
            if( !dd.getType_ref().isEmpty() ) {

                //Getting the correct user defined port-name..
                SWC_port_data_name = dd.getSWC_port_data_name();

                //CASE 2..only one input definition mandatory
                if( dd.getInput_definition().size() == 1 ){
                    Input_definition id = dd.getInput_definition().get(0);
                    //Getting the e-controller data_signal_name ..Data_name_id
                    Data_name_id = id.getData_name_id();

                    // Check if data_name exist and if it is already set then don't generate..
                    if(!dataNameIdList.contains( Data_name_id )){

                        dataNameIdList.add(Data_name_id);

                        Type_definition type = modelDescription.findReferencedTypeDef( dd );
                        //CASE 3..Type_definition: suffix, leftHand, datatypeId.
                        String prefix = "";

                        // Arrays take data_type from the element type and use the bare pointer as
                        // prefix, so elements are reached as pData[i]. Example: element type
                        // "Speed" gives "Speed_internal".
                        if ( "ArrayTypeImpl".equals( type.getAutosar_type() ) ) {
                            data_type = modelDescription.findReferencedTypeDef(type).getType_name()+ "_internal";
                            prefix = "pData";

                        }
                        else if( "StringTypeImpl".equals( type.getAutosar_type() ) ){
                            // Strings get data_type "long" and the bare pointer "pData", with no
                            // dereference.
                            data_type = "long";
                            prefix = "pData";
                        }
                        else{
                            // Every other type is reached through "(*pData)", so record fields
                            // follow as "(*pData).field".
                            data_type = type.getType_name()+ "_internal";
                            prefix = "(*pData)";

                        }


                        //Recursively find all SubElement for IntegerTypeImpl
                        Map<String,String> suffixesMap = getSubElementsSuffixForType( "", "IntegerTypeImpl", prefix, type);


                        //CASE 4..For each suffix, leftHand = rightHand..
                        for( String suffix : suffixesMap.keySet() ){
                            // Port name plus the built-up suffix. Example: port "Spd" with suffix
                            // "_1_x" gives "SubData_Spd_1_x".
                            SubElement =  "SubData_" + SWC_port_data_name + suffix;
                            // Both sides get the same expression.
                            RightHand = LeftHand = suffixesMap.get(suffix);

                            // printTemplate() runs with the fields as they are at this point, so
                            // SWC_port_data_name, Data_name_id, data_type, SubElement, LeftHand
                            // and RightHand must all be set before it.
                            printTemplate();
                        }

                    }

                }
            }
        }
    }

    //Seek for Integer outputs in data_definition
    public void FOR_OUTPUT_INTEGERS(){

        // Same steps as FOR_INPUT_INTEGERS, driven by the single output definition instead.
        List<String> dataNameIdList = new ArrayList<String>();

        for( Data_definition dd : data_definitionList ){

            //CASE 1: empty data_definition, it has no type reference so no Integers inside
            if( !dd.getType_ref().isEmpty() ) {

                //Getting the correct user defined port-name..
                SWC_port_data_name = dd.getSWC_port_data_name();

                //CASE 2..only one output definition mandatory
                if( dd.getOutput_definition().size() == 1 ){
                    // Definitions with zero or several output definitions never reach here.
                    Output_definition od = dd.getOutput_definition().get(0);
                    //Getting the e-controller data_signal_name ..Data_name_id
                    Data_name_id = od.getData_name_id();

                    // Check if data_name exist and if it is already set then don't generate..
                    if(!dataNameIdList.contains( Data_name_id )){

                        dataNameIdList.add(Data_name_id);

                        Type_definition type = modelDescription.findReferencedTypeDef( dd );
                        //CASE 3..Type_definition: suffix, leftHand, datatypeId.
                        String prefix = "";

                        if ( "ArrayTypeImpl".equals( type.getAutosar_type() ) ) {
                            data_type = modelDescription.findReferencedTypeDef(type).getType_name()+ "_internal";
                            prefix = "pData";

                        }
                        else if( "StringTypeImpl".equals( type.getAutosar_type() ) ){
                            data_type = "long";
                            prefix = "pData";
                        }
                        else{
                            data_type = type.getType_name()+ "_internal";
                            prefix = "(*pData)";

                        }

                        //Recursively find all SubElement for IntegerTypeImpl
                        Map<String,String> suffixesMap = getSubElementsSuffixForType( "", "IntegerTypeImpl", prefix, type);


                        //CASE 4..For each suffix, leftHand = rightHand..
                        for( String suffix : suffixesMap.keySet() ){
                            SubElement =  "SubData_" + SWC_port_data_name + suffix;
                            RightHand = LeftHand = suffixesMap.get(suffix);

                            printTemplate();
                        }

                    }

                }
            }
        }
    }

    //Seek for Real inputs in data_definition
    public void FOR_INPUT_REALS(){

        // Same steps, searching for RealTypeImpl. Integer and boolean members of the same port are
        // left to their own methods.
        List<String> dataNameIdList = new ArrayList<String>();

        for( Data_definition dd : data_definitionList ){

            //CASE 1: empty data_definition, it has no type reference so no Reals inside
            if( !dd.getType_ref().isEmpty() ) {

                //Getting the correct user defined port-name..
                SWC_port_data_name = dd.getSWC_port_data_name();

                //CASE 2..only one input definition mandatory
                if( dd.getInput_definition().size() == 1 ){
                    Input_definition id = dd.getInput_definition().get(0);
                    //Getting the e-controller data_signal_name ..Data_name_id
                    Data_name_id = id.getData_name_id();

                    // Check if data_name exist and if it is already set then don't generate..
                    if(!dataNameIdList.contains( Data_name_id )){

                        dataNameIdList.add(Data_name_id);

                        Type_definition type = modelDescription.findReferencedTypeDef( dd );
                        //CASE 3..Type_definition: suffix, leftHand, datatypeId.
                        String prefix = "";

                        if ( "ArrayTypeImpl".equals( type.getAutosar_type() ) ) {
                            data_type = modelDescription.findReferencedTypeDef(type).getType_name()+ "_internal";
                            prefix = "pData";

                        }
                        else if( "StringTypeImpl".equals( type.getAutosar_type() ) ){
                            data_type = "long";
                            prefix = "pData";
                        }
                        else{
                            data_type = type.getType_name()+ "_internal";
                            prefix = "(*pData)";

                        }


                        //Recursively find all SubElement for RealTypeImpl
                        Map<String,String> suffixesMap = getSubElementsSuffixForType( "", "RealTypeImpl", prefix, type);


                        //CASE 4..For each suffix, leftHand = rightHand..
                        for( String suffix : suffixesMap.keySet() ){
                            SubElement =  "SubData_" + SWC_port_data_name + suffix;
                            RightHand = LeftHand = suffixesMap.get(suffix);

                            printTemplate();
                        }

                    }
                }
            }
        }
    }

    //Seek for Real outputs in data_definition
    public void FOR_OUTPUT_REALS(){

        // Real outputs. Duplicate ids are tracked apart from the real inputs.
        List<String> dataNameIdList = new ArrayList<String>();

        for( Data_definition dd : data_definitionList ){

            //CASE 1: empty data_definition, it has no type reference so no Reals inside
            if( !dd.getType_ref().isEmpty() ) {

                //Getting the correct user defined port-name..
                SWC_port_data_name = dd.getSWC_port_data_name();

                //CASE 2..only one output definition mandatory
                if( dd.getOutput_definition().size() == 1 ){
                    Output_definition od = dd.getOutput_definition().get(0);
                    //Getting the e-controller data_signal_name ..Data_name_id
                    Data_name_id = od.getData_name_id();

                    // Check if data_name exist and if it is already set then don't generate..
                    if(!dataNameIdList.contains( Data_name_id )){

                        dataNameIdList.add(Data_name_id);

                        Type_definition type = modelDescription.findReferencedTypeDef( dd );
                        //CASE 3..Type_definition: suffix, leftHand, datatypeId.
                        String prefix = "";

                        if ( "ArrayTypeImpl".equals( type.getAutosar_type() ) ) {
                            data_type = modelDescription.findReferencedTypeDef(type).getType_name()+ "_internal";
                            prefix = "pData";

                        }
                        else if( "StringTypeImpl".equals( type.getAutosar_type() ) ){
                            data_type = "long";
                            prefix = "pData";
                        }
                        else{
                            data_type = type.getType_name()+ "_internal";
                            prefix = "(*pData)";

                        }


                        //Recursively find all SubElement for RealTypeImpl
                        Map<String,String> suffixesMap = getSubElementsSuffixForType( "", "RealTypeImpl", prefix, type);


                        //CASE 4..For each suffix, leftHand = rightHand..
                        for( String suffix : suffixesMap.keySet() ){
                            SubElement =  "SubData_" + SWC_port_data_name + suffix;
                            RightHand = LeftHand = suffixesMap.get(suffix);

                            printTemplate();
                        }

                    }

                }
            }
        }
    }

    //Seek for Boolean inputs in data_definition
    public void FOR_INPUT_BOOLEANS(){

        // Same steps, searching for BooleanTypeImpl.
        List<String> dataNameIdList = new ArrayList<String>();

        for( Data_definition dd : data_definitionList ){

            //CASE 1: empty data_definition, it has no type reference so no Booleans inside
            if( !dd.getType_ref().isEmpty() ) {

                //Getting the correct user defined port-name..
                SWC_port_data_name = dd.getSWC_port_data_name();

                //CASE 2..only one input definition mandatory
                if( dd.getInput_definition().size() == 1 ){
                    Input_definition id = dd.getInput_definition().get(0);
                    //Getting the e-controller data_signal_name ..Data_name_id
                    Data_name_id = id.getData_name_id();

                    // Check if data_name exist and if it is already set then don't generate..
                    if(!dataNameIdList.contains( Data_name_id )){

                        dataNameIdList.add(Data_name_id);

                        Type_definition type = modelDescription.findReferencedTypeDef( dd );
                        //CASE 3..Type_definition: suffix, leftHand, datatypeId.
                        String prefix = "";

                        if ( "ArrayTypeImpl".equals( type.getAutosar_type() ) ) {
                            data_type = modelDescription.findReferencedTypeDef(type).getType_name()+ "_internal";
                            prefix = "pData";

                        }
                        else if( "StringTypeImpl".equals( type.getAutosar_type() ) ){
                            data_type = "long";
                            prefix = "pData";
                        }
                        else{
                            data_type = type.getType_name()+ "_internal";
                            prefix = "(*pData)";

                        }


                        //Recursively find all SubElement for BooleanTypeImpl
                        Map<String,String> suffixesMap = getSubElementsSuffixForType( "", "BooleanTypeImpl", prefix, type);


                        //CASE 4..For each suffix, leftHand = rightHand..
                        for( String suffix : suffixesMap.keySet() ){
                            SubElement =  "SubData_" + SWC_port_data_name + suffix;
                            RightHand = LeftHand = suffixesMap.get(suffix);

                            printTemplate();
                        }

                    }

                }
            }
        }
    }

    //Seek for Boolean outputs in data_definition
    public void FOR_OUTPUT_BOOLEANS(){

        // Boolean outputs, deduplicated on their own.
        List<String> dataNameIdList = new ArrayList<String>();

        for( Data_definition dd : data_definitionList ){

            //CASE 1: empty data_definition, it has no type reference so no Booleans inside
            if( !dd.getType_ref().isEmpty() ) {

                //Getting the correct user defined port-name..
                SWC_port_data_name = dd.getSWC_port_data_name();

                //CASE 2..only one output definition mandatory
                if( dd.getOutput_definition().size() == 1 ){
                    Output_definition od = dd.getOutput_definition().get(0);
                    //Getting the e-controller data_signal_name ..Data_name_id
                    Data_name_id = od.getData_name_id();

                    // Check if data_name exist and if it is already set then don't generate..
                    if(!dataNameIdList.contains( Data_name_id )){

                        dataNameIdList.add(Data_name_id);

                        Type_definition type = modelDescription.findReferencedTypeDef( dd );
                        //CASE 3..Type_definition: suffix, leftHand, datatypeId.
                        String prefix = "";

                        if ( "ArrayTypeImpl".equals( type.getAutosar_type() ) ) {
                            data_type = modelDescription.findReferencedTypeDef(type).getType_name()+ "_internal";
                            prefix = "pData";

                        }
                        else if( "StringTypeImpl".equals( type.getAutosar_type() ) ){
                            data_type = "long";
                            prefix = "pData";
                        }
                        else{
                            data_type = type.getType_name()+ "_internal";
                            prefix = "(*pData)";

                        }


                        //Recursively find all SubElement for BooleanTypeImpl
                        Map<String,String> suffixesMap = getSubElementsSuffixForType( "", "BooleanTypeImpl", prefix, type);


                        //CASE 4..For each suffix, leftHand = rightHand..
                        for( String suffix : suffixesMap.keySet() ){
                            SubElement =  "SubData_" + SWC_port_data_name + suffix;
                            RightHand = LeftHand = suffixesMap.get(suffix);

                            printTemplate();
                        }

                    }

                }
            }
        }
    }

    //Seek for String inputs in data_definition
    public void FOR_INPUT_STRINGS(){

        // When searching for StringTypeImpl, a top-level string port matches at once and gives one
        // entry with an empty suffix. SubElement is then "SubData_" plus the port name, and both
        // sides are "pData".
        List<String> dataNameIdList = new ArrayList<String>();

        for( Data_definition dd : data_definitionList ){

            //CASE 1: empty data_definition, it has no type reference so no Strings inside
            if( !dd.getType_ref().isEmpty() ) {

                //Getting the correct user defined port-name..
                SWC_port_data_name = dd.getSWC_port_data_name();

                //CASE 2..only one input definition mandatory
                if( dd.getInput_definition().size() == 1 ){
                    Input_definition id = dd.getInput_definition().get(0);
                    //Getting the e-controller data_signal_name ..Data_name_id
                    Data_name_id = id.getData_name_id();

                    // Check if data_name exist and if it is already set then don't generate..
                    if(!dataNameIdList.contains( Data_name_id )){

                        dataNameIdList.add(Data_name_id);

                        Type_definition type = modelDescription.findReferencedTypeDef( dd );
                        //CASE 3..Type_definition: suffix, leftHand, datatypeId.
                        String prefix = "";

                        if ( "ArrayTypeImpl".equals( type.getAutosar_type() ) ) {
                            data_type = modelDescription.findReferencedTypeDef(type).getType_name()+ "_internal";
                            prefix = "pData";

                        }
                        else if( "StringTypeImpl".equals( type.getAutosar_type() ) ){
                            data_type = "long";
                            prefix = "pData";
                        }
                        else{
                            data_type = type.getType_name()+ "_internal";
                            prefix = "(*pData)";

                        }


                        //Recursively find all SubElement for StringTypeImpl
                        Map<String,String> suffixesMap = getSubElementsSuffixForType( "", "StringTypeImpl", prefix, type);


                        //CASE 4..For each suffix, leftHand = rightHand..
                        for( String suffix : suffixesMap.keySet() ){
                            SubElement =  "SubData_" + SWC_port_data_name + suffix;
                            RightHand = LeftHand = suffixesMap.get(suffix);

                            printTemplate();
                        }

                    }

                }
            }
        }
    }

    //Seek for String outputs in data_definition
    public void FOR_OUTPUT_STRINGS(){

        // String outputs, following the same rules as string inputs.
        List<String> dataNameIdList = new ArrayList<String>();

        for( Data_definition dd : data_definitionList ){

            //CASE 1: empty data_definition, it has no type reference so no Strings inside
            if( !dd.getType_ref().isEmpty() ) {

                //Getting the correct user defined port-name..
                SWC_port_data_name = dd.getSWC_port_data_name();

                //CASE 2..only one output definition mandatory
                if( dd.getOutput_definition().size() == 1 ){
                    Output_definition od = dd.getOutput_definition().get(0);
                    //Getting the e-controller data_signal_name ..Data_name_id
                    Data_name_id = od.getData_name_id();

                    // Check if data_name exist and if it is already set then don't generate..
                    if(!dataNameIdList.contains( Data_name_id )){

                        dataNameIdList.add(Data_name_id);

                        Type_definition type = modelDescription.findReferencedTypeDef( dd );
                        //CASE 3..Type_definition: suffix, leftHand, datatypeId.
                        String prefix = "";

                        if ( "ArrayTypeImpl".equals( type.getAutosar_type() ) ) {
                            data_type = modelDescription.findReferencedTypeDef(type).getType_name()+ "_internal";
                            prefix = "pData";

                        }
                        else if( "StringTypeImpl".equals( type.getAutosar_type() ) ){
                            data_type = "long";
                            prefix = "pData";
                        }
                        else{
                            data_type = type.getType_name()+ "_internal";
                            prefix = "(*pData)";

                        }


                        //Recursively find all SubElement for StringTypeImpl
                        Map<String,String> suffixesMap = getSubElementsSuffixForType( "", "StringTypeImpl", prefix, type);


                        //CASE 4..For each suffix, leftHand = rightHand..
                        for( String suffix : suffixesMap.keySet() ){
                            SubElement =  "SubData_" + SWC_port_data_name + suffix;
                            RightHand = LeftHand = suffixesMap.get(suffix);

                            printTemplate();
                        }

                    }

                }
            }
        }
    }


    //Getting all the sub elements suffix of the given type, mapped to their left-hand expression..
    private Map<String, String> getSubElementsSuffixForType( String suffix, String type, String leftHand, Type_definition type_definition ){

        // Each call builds a new map and children are merged with putAll, so if two branches
        // produce the same suffix, the later expression wins.
        HashMap<String, String> suffixesMap = new HashMap<String, String>();

        // when primitive type found, we add the suffix to the map
        if( type.equals( type_definition.getAutosar_type() ) ) {
            suffixesMap.put( suffix, leftHand );

            return suffixesMap;
        }


        else if( "ArrayTypeImpl".equals( type_definition.getAutosar_type() ) ){

            // Array length comes from the first nb_elements value only, and a count of zero gives
            // an empty map, so the array adds nothing. Each index appends "_i" to the suffix and
            // "[i]" to the left-hand expression, then recurses into the element type. Example: 3
            // integers under "pData" give "_0"->"pData[0]", "_1"->"pData[1]", "_2"->"pData[2]".
            for( int i = 0; i < type_definition.getNb_elements().get(0).getValue().intValue(); i++ ){
                suffixesMap.putAll( getSubElementsSuffixForType( suffix + "_" + i, type, leftHand + "[" + i + "]", modelDescription.findReferencedTypeDef(type_definition) ) );

            }

            return suffixesMap;
        }

        // non primitive type, we make a recusive call of getSubElementsSuffixForType() for each sub components of the non primitive
        else if( "RecordTypeImpl".equals( type_definition.getAutosar_type() ) ) {

            for( int i = 0; i < type_definition.getRecord_element_name().size(); i++ ){

                String child = type_definition.getRecord_element_name().get(i).getValue();
                // The child type is looked up by position i, so record element names and
                // referenced child types must stay in the same order. Each field appends "_name"
                // to the suffix and ".name" to the expression. Example: field "x" under "(*pData)"
                // gives "_x"->"(*pData).x".
                suffixesMap.putAll( getSubElementsSuffixForType( suffix + "_" + child, type, leftHand + "." + child, modelDescription.findReferencedTypeDef( type_definition, i ) ) );

            }

            return suffixesMap;
        }

        // Any other type, including a primitive of a different kind, gives an empty map, so the
        // caller prints nothing for it.
        return suffixesMap;
    }
}
