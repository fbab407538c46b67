/*
 * Drives a PostScript scan over a byte range of a mapped job buffer and, after each scanned
 * object, checks the page device dictionary to note where job features were set.
 * interpretPostScript asks the Scanner for one object at a time, executes it against the shared
 * ExecutionEnvironment, then calls recordFeatureLocations with that object and the position
 * execution reached. Per-key lists in featureLocation count how many settings of each feature were
 * already reported. That count picks which entry of the page device dictionary's list is reported
 * next, and each report is a "Key:value,begin,end" string handed to ParserData.
 */
package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.mse.lpm.psparser.jobparser.LexError;
import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.jobparser.PositionWithLexError;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSArrayObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSBooleanObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSDictionaryObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSIntegerObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNameObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSStringObject;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Map;

/**
 * One instance keeps its execution state, feature counts and last stopped position across calls to
 * interpretPostScript, so a second range interpreted with the same instance continues from what
 * the first one defined and recorded.
 */
public class Interpreter {
	/**
	 * Created once in the constructor and passed to every executed object, so definitions and page
	 * device settings accumulate over the whole run.
	 */
	private final ExecutionEnvironment executionEnvironment;
	/**
	 * Maps a feature key such as NumCopies to the "begin,end" strings already reported for it; the
	 * list size is the count that getNumberOfFeatures returns.
	 */
	private Map<String, ArrayList<String>> featureLocation;
	/**
	 * Position saved when a stopped name is met, plus 11; used as the begin position for NumCopies
	 * and #copies when the current object is some other name.
	 */
	int lastStoppedPosition;

    /**
     * Appends one location under the key, creating the list on first use; duplicates are kept, so
     * each call raises the key's count by exactly one.
     */
    public void setFeaturesLocation(String key, String value)
    {
    	ArrayList<String> currentFeatureValues = null;
    	currentFeatureValues = featureLocation.get(key);
    	if(currentFeatureValues ==  null)
    	{
    		currentFeatureValues = new ArrayList<String>();
    	}
    	
    	currentFeatureValues.add(value);
    	featureLocation.put(key, currentFeatureValues);
    }

    /**
     * Returns how many locations were recorded under the key, or 0 for a key never recorded;
     * recordFeatureLocations uses this count as the index of the next entry to report.
     */
    public int getNumberOfFeatures(String key)
    {
    	ArrayList<String> currentFeatureValues = null;
    	currentFeatureValues = featureLocation.get(key);
    	int retValue = 0;
    	if(currentFeatureValues !=  null)
    	{
    		retValue = currentFeatureValues.size();
    	}
    	
    	return retValue;
    }

    /**
     * The os string is passed through to the ExecutionEnvironment; the feature map starts empty
     * and lastStoppedPosition at 0.
     */
    public Interpreter(String os) {
        executionEnvironment = new ExecutionEnvironment(os);
        featureLocation = new HashMap<>();
        lastStoppedPosition = 0;
    }

    /**
     * Scans from the first field of locationValue up to the bound given by its third field,
     * executing each object and recording features after each. It returns success unless some scan
     * step reported an error, in which case the code of the last failing step is returned and also
     * stored on parserData.
     */
    public PositionWithLexError interpretPostScript(MappedByteBuffer buffer, ParserData parserData, int locationKey, String locationValue) {
       PositionWithLexError error = new PositionWithLexError();
       error.setError(LexError.LEX_SUCCESS);
       // locationValue must hold at least three comma-separated integers; fewer fields throw
       // ArrayIndexOutOfBoundsException and a non-numeric field throws NumberFormatException.
       String[] value = locationValue.split(",");
       int startPage = Integer.valueOf(value[0]);
       int endPage = Integer.valueOf(value[1]);
       // The second field is read but replaced here, so the loop bound comes from the third field:
       // for "10,20,300" the scan runs from 10 up to 300.
       endPage = Integer.valueOf(value[2]);
       Scanner scanner = new Scanner();
       // TBCP detection is done once from parserData and the same result is passed to every scan
       // step.
       boolean isTBCP = ScannerUtilityMethods.checkTBCP(parserData);
       boolean quickParse = false;
       // A bound past the buffer limit skips scanning entirely, and success is returned with
       // nothing recorded.
       if (endPage <= buffer.limit()) {
           for (; startPage < endPage; startPage++) {
               PSObjectsHolder holder = new PSObjectsHolder();
               // The scanner reports the position it reached plus any lex error, and the holder
               // may come back without an object, which the null check below handles.
               PositionWithLexError result = scanner.getNextObject(buffer, startPage, isTBCP, holder, endPage);
               int position = result.getPosition();
               PSObjects object = holder.getPsobjects();
               if (object != null) {
                   // Execution returns the position to continue from, which replaces the one the
                   // scanner reported.
                   position = object.execute(executionEnvironment, parserData, buffer, position, endPage);
               }
          
               // Called even when no object was produced, so settings already in the page device
               // dictionary are still checked at this position.
               recordFeatureLocations(object, scanner, position, parserData);
               // Setting startPage one short of position lets the loop increment land exactly on
               // it: position 120 reached from startPage 100 gives 119, then 120. If position did
               // not move forward, the loop advances a single byte.
               if (startPage < position) {
                   startPage = position - 1;
               }
               int errcode = result.getError();
               // Errors do not stop the loop; each failing step overwrites the message on
               // parserData and the code to be returned.
               if (errcode != LexError.LEX_SUCCESS) {
                   parserData.setErrorMessage(errcode, result.getErrormsg());
                   error.setError(errcode);
               }
           }
       }
       return error;
   }
    /**
     * Pops every graphic state and makes the last one popped, the bottom of the stack, current
     * again; with an empty stack the current graphic state is left unchanged.
     */
    private void reset(ExecutionEnvironment executionEnvironment)
    {
    		GraphicStateStack gStateStack = executionEnvironment.getGraphicStateStack();
    		GraphicState savedGstate = null;
    		while(!gStateStack.items.isEmpty())
    		{
    			savedGstate = gStateStack.pop();
    		}

            if( null != savedGstate )
            {
            	executionEnvironment.setGraphicState(savedGstate);
            }
    }
    
    ExecutionEnvironment getExecutionEnvironment(){return this.executionEnvironment;}

    /**
     * Checks each supported page device key after one object has run, and reports a new setting
     * when that key's dictionary list has an entry beyond those already recorded. The end position
     * of every report made in this call is position, adjusted first when the object is the stopped
     * name.
     */
    private void recordFeatureLocations(PSObjects object, Scanner scanner, int position, ParserData parserData)
    {
    	PageDeviceDictionary pageDeviceDict = executionEnvironment.
    			getDictionaryStack().getPageDeviceDictionary();
    	// Null when no dictionary on the stack defines #copies, in which case the #copies check is
    	// skipped.
    	Dictionary copiesDict = executionEnvironment.getDictionaryStack().getDictionaryContainingKey("#copies");
        if(object != null && object.getType() == PSObjects.PSObjectTypes.NAME_TYPE)
        {
        	PSNameObject nameObject = (PSNameObject) object;
        	String name= nameObject.getObjectName();
          	if(name.equals("stopped"))
               { 
            	   	
            	   // The offset of 11 applies to every report made in this call, and the adjusted
            	   // value is kept for later NumCopies and #copies begin positions.
            	   position = position + 11;
            	   lastStoppedPosition = position;
               }
        }
    	ArrayList<PSObjects> numCopyList = pageDeviceDict.getList("NumCopies");
    	 ListIterator<PSObjects> psValueIterator= null;
    	 int noOfFeatures = 0;
    	 PSObjects numCopy = null;
    	 psValueIterator= numCopyList.listIterator();
    	 noOfFeatures = getNumberOfFeatures("NumCopies");
    	 // Index choice shared by the list features below: with noOfFeatures locations recorded,
    	 // the entry at index noOfFeatures is taken, but only when that count is 0 or the list has
    	 // exactly one more entry. A list of 2 with 1 recorded gives index 1; a list of 1 with 1
    	 // recorded, or a list of 3 with 1 recorded, is skipped.
    	 if(numCopyList.size() > 0 && (noOfFeatures == 0 || ((numCopyList.size()-1) == noOfFeatures)))
				{
  
    		 numCopy = numCopyList.get(noOfFeatures);  
    		 if(numCopy != null && PSObjects.PSObjectTypes.INTEGER_TYPE == numCopy.getType() ) 
    		 {
    		     Integer numCopiesVal = ((PSIntegerObject)numCopy).getIntegerValue();	
    			 
    	     int beginPos = 0;
             // The begin position depends on the object that just ran. Stopped or featurecleanup
             // use the scanner's procedure begin minus one, another name uses lastStoppedPosition,
             // and a non-name object leaves 0, so nothing is recorded.
             if( object != null && object.getType() == PSObjects.PSObjectTypes.NAME_TYPE )    
               {
                 PSNameObject nameObject = (PSNameObject) object;
                 String objectName = nameObject.getObjectName();               
                 if( objectName.equals("stopped") || objectName.equals("featurecleanup"))
                     beginPos = scanner.getProcedureBeginPos()-1;
                 else
                     beginPos = lastStoppedPosition;
               }
             // A begin of 0 or less leaves both the count and parserData unchanged, so the same
             // entry can be tried again after a later object.
             if(beginPos > 0)
          	 { 
            	 String loc = beginPos+ "," + position;
                 setFeaturesLocation("NumCopies", loc);                  	 
            	 // Details take the form key, colon, value, then begin and end; NumCopies 3
            	 // spanning 104 to 130 gives "NumCopies:3,104,130".
            	 String featureValue = "NumCopies" + ":" + numCopiesVal + ","+ beginPos + "," + position;
            	 parserData.setFeaturesDetails(featureValue);
          	 }               	   
        }
		}
     if(copiesDict != null)
     {
    	 noOfFeatures = getNumberOfFeatures("#copies");
    	 // #copies is reported at most once, unlike the page device keys, which can report later
    	 // entries of their lists.
    	 if(noOfFeatures == 0)
 		{
              
    		 numCopy = copiesDict.get("#copies");    	     
    		 if(numCopy != null && PSObjects.PSObjectTypes.INTEGER_TYPE == numCopy.getType() ) 
    		 {
    			 Integer copiesVal = ((PSIntegerObject)numCopy).getIntegerValue(); 
    			 int beginPos = 0;
    			 if( object != null && object.getType() == PSObjects.PSObjectTypes.NAME_TYPE )    
               {
                 PSNameObject nameObject = (PSNameObject) object;
                 String objectName = nameObject.getObjectName();               
                 // After def, the begin is found by stepping back from position by the lengths of
                 // the key and the operator, 5 more, and the value's digit count: position 120
                 // with value 2 gives 120 - (7 + 3 + 5) - 1 = 104.
                 if( objectName.equals("def") )
                	 beginPos = position - ("#copies".length() + objectName.length() + 5 )- String.valueOf(copiesVal).length();
                 else
                	 beginPos = lastStoppedPosition;
               }
           if(beginPos > 0)
           { 
           	 String loc = beginPos+ "," + position;
             setFeaturesLocation("#copies", loc);                  	 
           	 String featureValue = "#copies" + ":" + copiesVal + ","+ beginPos + "," + position;
           	 parserData.setFeaturesDetails(featureValue);
           }               	  	 
    		 }   		 
 		} 
     }
     
     noOfFeatures = 0;
    	 // Duplex and every feature after it use the procedure begin minus one, whatever object
    	 // just ran.
    	 ArrayList<PSObjects> duplexList = pageDeviceDict.getList("Duplex");
    	 psValueIterator= duplexList.listIterator();
    	 noOfFeatures = getNumberOfFeatures("Duplex");
    	 if(duplexList.size() > 0 && (noOfFeatures == 0 || ((duplexList.size()-1) == noOfFeatures)))
 		{
    		 PSObjects duplex = duplexList.get(noOfFeatures);    		 
    		 if(duplex != null && PSObjects.PSObjectTypes.BOOLEAN_TYPE == duplex.getType() ) 
    		 {
    			 Boolean duplexVal = ((PSBooleanObject)duplex).getBooleanValue();
    			 int beginPos = scanner.getProcedureBeginPos()-1;
    			 if(beginPos > 0)
               	 { 
                 	 String loc = beginPos+ "," + position;
                     setFeaturesLocation("Duplex", loc);                  	 
                 	 String featureValue = "Duplex" + ":" + duplexVal + ","+ beginPos + "," + position;
                 	 parserData.setFeaturesDetails(featureValue);
               	 }               	 
    		 }
 		}
    	 noOfFeatures = 0;
    	 ArrayList<PSObjects> collateList = pageDeviceDict.getList("Collate");
    	 psValueIterator= collateList.listIterator();
    	 noOfFeatures = getNumberOfFeatures("Collate");
    	 if(collateList.size() > 0 && (noOfFeatures == 0 || ((collateList.size()-1) == noOfFeatures)))
   		{
    		 PSObjects collate = collateList.get(noOfFeatures);
    		 if(collate != null && PSObjects.PSObjectTypes.BOOLEAN_TYPE == collate.getType() ) 
    		 {
    			 Boolean collateVal = ((PSBooleanObject)collate).getBooleanValue();
    			 int beginPos = scanner.getProcedureBeginPos()-1;
    			 if(beginPos > 0)
                	 { 
                  	 String loc = beginPos+ "," + position;
                       setFeaturesLocation("Collate", loc);                  	 
                  	 String featureValue = "Collate" + ":" + collateVal + ","+ beginPos + "," + position;
                  	 parserData.setFeaturesDetails(featureValue);
                	 }               	 
    		 }
   		}
    	 noOfFeatures = 0;
    	 ArrayList<PSObjects> mediatypeList = pageDeviceDict.getList("MediaType");
    	 psValueIterator= mediatypeList.listIterator();
    	 noOfFeatures = getNumberOfFeatures("MediaType");
    	 if(mediatypeList.size() > 0 && (noOfFeatures == 0 || ((mediatypeList.size()-1) == noOfFeatures)))
   		{
    		 PSObjects mediaType = mediatypeList.get(noOfFeatures);
    		 if(mediaType != null && PSObjects.PSObjectTypes.STRING_TYPE == mediaType.getType() ) 
    		 {
    			 String mediaTypeValue = ((PSStringObject)mediaType).getstring();
    			 int beginPos = scanner.getProcedureBeginPos()-1;
               	if(beginPos > 0)
                 	{ 
                      	 String loc = beginPos+ "," + position;
                           setFeaturesLocation("MediaType", loc);                  	 
                      	 String featureValue = "MediaType" + ":" + mediaTypeValue + ","+ beginPos + "," + position;
                      	 parserData.setFeaturesDetails(featureValue);
                 	}               	 
    		 }
   		}
    	 noOfFeatures = 0;
    	 ArrayList<PSObjects> stapleList = pageDeviceDict.getList("Staple");
    	 psValueIterator= stapleList.listIterator();
    	 noOfFeatures = getNumberOfFeatures("Staple");
    	 if(stapleList.size() > 0 && (noOfFeatures == 0 || ((stapleList.size()-1) == noOfFeatures)))
   		{
    		 PSObjects staple = stapleList.get(noOfFeatures);  
    		 if(staple != null && PSObjects.PSObjectTypes.INTEGER_TYPE == staple.getType() ) 
    		 {
    			 Integer stapleVal = ((PSIntegerObject)staple).getIntegerValue();
    			 int beginPos = scanner.getProcedureBeginPos()-1;
             	   if(beginPos > 0)
                 	{ 
                     	 String loc = beginPos+ "," + position;
                          setFeaturesLocation("Staple", loc);                  	 
                     	 String featureValue = "Staple" + ":" + stapleVal + ","+ beginPos + "," + position;
                     	 parserData.setFeaturesDetails(featureValue);
                 	}               	   
    		 }
   		}
    	 noOfFeatures = 0;
    	 ArrayList<PSObjects> holePunchList = pageDeviceDict.getList("Punch");
    	 psValueIterator= holePunchList.listIterator();
    	 noOfFeatures = getNumberOfFeatures("Punch");
    	 if(holePunchList.size() > 0 && (noOfFeatures == 0 || ((holePunchList.size()-1) == noOfFeatures)))
   		{
    		 PSObjects holePunch = holePunchList.get(noOfFeatures);   
    		 if(holePunch != null && PSObjects.PSObjectTypes.INTEGER_TYPE == holePunch.getType() ) 
    		 {
    			 Integer holePunchVal = ((PSIntegerObject)holePunch).getIntegerValue();
    			 int beginPos = scanner.getProcedureBeginPos()-1;
             	if(beginPos > 0)
                 	{ 
                    	 String loc = beginPos+ "," + position;
                         setFeaturesLocation("Punch", loc);                  	 
                    	 String featureValue = "Punch" + ":" + holePunchVal + ","+ beginPos + "," + position;
                    	 parserData.setFeaturesDetails(featureValue);
                 	}               	 
    		 }
   		}
    	 noOfFeatures = 0;
    	 ArrayList<PSObjects> foldList = pageDeviceDict.getList("Fold");
    	 psValueIterator= foldList.listIterator();
    	 noOfFeatures = getNumberOfFeatures("Fold");
    	 if(foldList.size() > 0 && (noOfFeatures == 0 || ((foldList.size()-1) == noOfFeatures)))
   		{
    		 PSObjects fold = foldList.get(noOfFeatures);     		 
    		 if(fold != null && PSObjects.PSObjectTypes.INTEGER_TYPE == fold.getType() ) 
    		 {
    			 Integer foldVal = ((PSIntegerObject)fold).getIntegerValue();
    			 int beginPos = scanner.getProcedureBeginPos()-1;
             	if(beginPos > 0)
                 	{ 
                       	 String loc = beginPos+ "," + position;
                           setFeaturesLocation("Fold", loc);                  	 
                       	 String featureValue = "Fold" + ":" + foldVal + ","+ beginPos + "," + position;
                       	 parserData.setFeaturesDetails(featureValue);
                 	}               	 
    		 }
    	 }  
    	 
    	 noOfFeatures = 0;
    	 ArrayList<PSObjects> macBinList = pageDeviceDict.getList("OutputType");
    	 psValueIterator= macBinList.listIterator();
    	 noOfFeatures = getNumberOfFeatures("OutputType");
    	 if(macBinList.size() > 0 && (noOfFeatures == 0 || ((macBinList.size()-1) == noOfFeatures)))
   		{
    		 PSObjects macBin = macBinList.get(noOfFeatures);     		 
    		 if(macBin != null && PSObjects.PSObjectTypes.STRING_TYPE == macBin.getType() ) 
    		 {
    			 String macbinVal = ((PSStringObject)macBin).getstring();
    			 int beginPos = scanner.getProcedureBeginPos()-1;
             	if(beginPos > 0)
                 	{ 
                       	 String loc = beginPos+ "," + position;
                           setFeaturesLocation("OutputType", loc);                  	 
                       	 // OutputType is reported under the outputBin label, the same label
                       	 // OutputAttributes uses below.
                       	 String featureValue = "outputBin" + ":" + macbinVal + ","+ beginPos + "," + position;
                       	 parserData.setFeaturesDetails(featureValue);
                 	}               	 
    		 }
    	 }    	 
    	 noOfFeatures = 0;
    	 ArrayList<PSObjects> outputBinList = pageDeviceDict.getList("OutputAttributes");
     	 psValueIterator= outputBinList.listIterator();
     	 noOfFeatures = getNumberOfFeatures("OutputAttributes");
     	 if(outputBinList.size() > 0 && (noOfFeatures == 0 || ((outputBinList.size()-1) == noOfFeatures)))
   		 {

    		 PSObjects outputBin = outputBinList.get(noOfFeatures); 
    		 // Only a dictionary value whose Priority is an array is reported. The bin number is
    		 // the array's sole integer element, and it stays 0 when the array does not have
    		 // exactly one element or that element is not an integer.
    		 if(outputBin != null && PSObjects.PSObjectTypes.DICT_TYPE == outputBin.getType() ) 
             {
            	 int binNo = 0;
            	 Dictionary outputBinDict = ((PSDictionaryObject) outputBin).getDictionaryValue();
            	 PSObjects priority = outputBinDict.get("Priority");
            	 if( priority != null && PSObjects.PSObjectTypes.ARRAY_TYPE == priority.getType() )
	             {
	               PSArrayObject priorityArrayObject = (PSArrayObject) priority;
	               LinkedList< PSObjects > priorityArray = priorityArrayObject.getValue();
	               if( priorityArray.size() == 1 )
	               {
	                 PSObjects binNumberObject = priorityArray.peekFirst();
	                 if( PSObjects.PSObjectTypes.INTEGER_TYPE == binNumberObject.getType() )
	                 {
	                   binNo = ((PSIntegerObject)binNumberObject).getIntegerValue();
	                 }
	               }    			   
	               int beginPos = scanner.getProcedureBeginPos()-1;
	               if(beginPos > 0)
	               { 
	                   String loc = beginPos+ "," + position;
	                   setFeaturesLocation("OutputAttributes", loc);
	                   String featureValue = "outputBin" + ":" + binNo + ","+ beginPos + "," + position;
	                   parserData.setFeaturesDetails(featureValue);
	               }
	               
	             }            	 
       		 }    
    	 }  	 
    	 noOfFeatures = 0;
    	 // DeviceRenderingInfo entries are walked in order, and only those holding an integer
    	 // PrintDarkness are counted; the one whose count equals the number already recorded is
    	 // reported. With 1 recorded and entries holding 5, nothing, and 7, the 7 is reported.
    	 noOfFeatures = getNumberOfFeatures("PrintDarkness");
    	 ArrayList<PSObjects> deviceRenderingInfoList = pageDeviceDict.getList("DeviceRenderingInfo");    	 
    	 psValueIterator= deviceRenderingInfoList.listIterator();
    	 PSObjects darkness = null;
    	 PSObjects deviceRenderingInfo = null;
    	 Dictionary deviceRenderingInfoDict = null;
    	 Integer darknessCounter =0 ;
    	 while (psValueIterator.hasNext())         
         {
    		 deviceRenderingInfo = psValueIterator.next();
    		 if(deviceRenderingInfo != null && PSObjects.PSObjectTypes.DICT_TYPE == deviceRenderingInfo.getType() )            
           	 {
           		 deviceRenderingInfoDict =  ((PSDictionaryObject)deviceRenderingInfo).getDictionaryValue();
           		 darkness = deviceRenderingInfoDict.get("PrintDarkness");    		       			
        				if(darkness != null && PSObjects.PSObjectTypes.INTEGER_TYPE == darkness.getType() )
        				{
        					if(darknessCounter == noOfFeatures)
        					{
	    		   			 Integer darknessValue = ((PSIntegerObject)darkness).getIntegerValue();
	    		   			 int beginPos = scanner.getProcedureBeginPos()-1;
	    		   			if(beginPos > 0)
	    		   			{
	    		   				 String loc = beginPos+ "," + position;
	    		   				 setFeaturesLocation("PrintDarkness", loc);                  	 
	    		   				String featureValue = "PrintDarkness" + ":" + darknessValue + ","+ beginPos + "," + position;
		    		   			parserData.setFeaturesDetails(featureValue);  
	    		   			}
	    		   						   			
        					}
        					darknessCounter++;
        				}
	    	 }
         }    	 
    	 
    	 noOfFeatures = 0;
    	 // The counter is reset and reused for TonerSaver, counting only entries with a boolean
    	 // TonerSaver, so the two keys are tracked independently over the same list.
    	 darknessCounter = 0;
    	 noOfFeatures = getNumberOfFeatures("TonerSaver");
    	 deviceRenderingInfoList = pageDeviceDict.getList("DeviceRenderingInfo");  
    	 psValueIterator= deviceRenderingInfoList.listIterator();
    	 PSObjects tonerSaver = null;
    	 while (psValueIterator.hasNext())         
         {
    		 deviceRenderingInfo = psValueIterator.next();
    		 if(deviceRenderingInfo != null && PSObjects.PSObjectTypes.DICT_TYPE == deviceRenderingInfo.getType() )            
           {
           		 deviceRenderingInfoDict =  ((PSDictionaryObject)deviceRenderingInfo).getDictionaryValue();
           		 tonerSaver = deviceRenderingInfoDict.get("TonerSaver");    		   			
           		 if(tonerSaver != null && PSObjects.PSObjectTypes.BOOLEAN_TYPE == tonerSaver.getType() )
        				{
           		   if(darknessCounter == noOfFeatures)
           		   {
	    		   			Boolean tonerSaverVal = ((PSBooleanObject)tonerSaver).getBooleanValue();
	    		   			int beginPos = scanner.getProcedureBeginPos()-1;
	    		   			if(beginPos > 0)
	    		   			{
	    		   				 String loc = beginPos+ "," + position;
	    		   				 setFeaturesLocation("TonerSaver", loc);                  	 
	    		   				String featureValue = "TonerSaver" + ":" + tonerSaverVal + ","+ beginPos + "," + position;
		    		   			parserData.setFeaturesDetails(featureValue);           
           		   		 }		   						   			
        				}
	    		  darknessCounter++;
        		}
	    	 }
         }  
    	 noOfFeatures = 0;
    	 ArrayList<PSObjects> colorInfoList = pageDeviceDict.getList("ProcessColorModel");
    	 psValueIterator= colorInfoList.listIterator();
    	 noOfFeatures = getNumberOfFeatures("ProcessColorModel");
    	 if(colorInfoList.size() > 0 && (noOfFeatures == 0 || ((colorInfoList.size()-1) == noOfFeatures)))
   		 {
    		 PSObjects colorInfo = colorInfoList.get(noOfFeatures);      		 
    		 if(colorInfo != null && PSObjects.PSObjectTypes.NAME_TYPE == colorInfo.getType() ) 
    		 {
                PSNameObject nameObject = (PSNameObject) colorInfo;
                String colorVal = nameObject.getObjectName();
    			 int beginPos = scanner.getProcedureBeginPos()-1;
             	if(beginPos > 0)
                 	{ 
                       	 String loc = beginPos+ "," + position;
                           setFeaturesLocation("ProcessColorModel", loc);                  	 
                       	 String featureValue = "color" + ":" + colorVal + ","+ beginPos + "," + position;
                       	 parserData.setFeaturesDetails(featureValue);
                 	}               	 
    		 }
    	 } 
    	 // ManualFeed and InputAttributes both report under papersource. A true ManualFeed value
    	 // skips InputAttributes, and its string, if one was built, is emitted at the end.
    	 Boolean manualVal = false;
    	 noOfFeatures = 0;
    	 String psFeatureValue = "";
    	 ArrayList<PSObjects> manualList = pageDeviceDict.getList("ManualFeed");
    	 psValueIterator= manualList.listIterator();
    	 noOfFeatures = getNumberOfFeatures("ManualFeed");
    	 if(manualList.size() > 0 && (noOfFeatures == 0 || ((manualList.size()-1) == noOfFeatures)))
   		 {
    		 PSObjects manual = manualList.get(noOfFeatures);      		 
    		 if(manual != null && PSObjects.PSObjectTypes.BOOLEAN_TYPE == manual.getType() ) 
    		 {
    			 manualVal = ((PSBooleanObject)manual).getBooleanValue();
    			 int beginPos = scanner.getProcedureBeginPos()-1;
    			 if(beginPos > 0)
                   {
                    	String loc = beginPos+ "," + position;
                    	setFeaturesLocation("ManualFeed", loc);                  	 
                    	// Only stored here: the location is counted now, but the string reaches
                    	// parserData only through the final branch, and only when manualVal is
                    	// true.
                    	psFeatureValue = "papersource" + ":" + manualVal + ","+ beginPos + "," + position;
                	}
    		 }
   		 } 
    	 // When ManualFeed is false or absent, the paper source comes from the single-integer
    	 // InputAttributes Priority bin, read the same way as OutputAttributes.
    	 if(!manualVal)
    	 {
	    	 noOfFeatures = 0;
	    	 ArrayList<PSObjects> paperSourceList = pageDeviceDict.getList("InputAttributes");
	    	 psValueIterator= paperSourceList.listIterator();
	    	 noOfFeatures = getNumberOfFeatures("InputAttributes");
	    	 if(paperSourceList.size() > 0 && (noOfFeatures == 0 || ((paperSourceList.size()-1) == noOfFeatures)))
	   		 {
	    		 PSObjects paperSource = paperSourceList.get(noOfFeatures); 
	    		 if(paperSource != null && PSObjects.PSObjectTypes.DICT_TYPE == paperSource.getType() ) 
	             {
	            	 int binNo = 0;
	            	 Dictionary paperSourceDict = ((PSDictionaryObject) paperSource).getDictionaryValue();
	            	 PSObjects priority = paperSourceDict.get("Priority");
	            	 if( priority != null && PSObjects.PSObjectTypes.ARRAY_TYPE == priority.getType() )
		             {
		               PSArrayObject priorityArrayObject = (PSArrayObject) priority;
		               LinkedList< PSObjects > priorityArray = priorityArrayObject.getValue();
		               if( priorityArray.size() == 1 )
		               {
		                 PSObjects binNumberObject = priorityArray.peekFirst();
		                 if( PSObjects.PSObjectTypes.INTEGER_TYPE == binNumberObject.getType() )
		                 {
		                   binNo = ((PSIntegerObject)binNumberObject).getIntegerValue();
		                 }
		               }    			   
		               int beginPos = scanner.getProcedureBeginPos()-1;
		               if(beginPos > 0)
		               { 
		                   String loc = beginPos+ "," + position;
		                   setFeaturesLocation("InputAttributes", loc);
		                   psFeatureValue = "papersource" + ":" + binNo + ","+ beginPos + "," + position;
		                   parserData.setFeaturesDetails(psFeatureValue);
		               }
		               
		             }            	 
	       		 }    
	    	 }
    	 }
    	 else if(!psFeatureValue.isEmpty())
    	 {
    		 parserData.setFeaturesDetails(psFeatureValue);
    	 }
    }
}
