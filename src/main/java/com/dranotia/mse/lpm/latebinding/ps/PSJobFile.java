/*
 * Rewrites a print job by taking out chosen feature entries from its body and restating requested
 * settings in the job's PJL lines. parse reads the PJL lines into listOfPjls, records where the
 * body starts and lets PSScanner fill parsedJobMetaData with entries of the form
 * name:value,start,end. update matches those entries against the requested complex features,
 * copies the job to a temp file without the matched entries' byte ranges, and updates the PJLs.
 * save then writes the PJLs with either the temp file or the original buffer, so the order of
 * calls must be parse, update, save.
 */
package com.dranotia.mse.lpm.latebinding.ps;

import com.dranotia.mse.lpm.latebinding.JobSettings;
import com.dranotia.mse.lpm.latebinding.OutputJsonData;
import com.dranotia.mse.lpm.latebinding.PrintJobFile;
import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.PSJobMetaData;
import com.dranotia.mse.lpm.psparser.ps.PSScanner;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.WildcardFileFilter;

public class PSJobFile extends PrintJobFile {
	
	/**
	 * Filled by parse; update reads its page entries, so parse must run first.
	 */
	PSJobMetaData parsedJobMetaData = new PSJobMetaData();
	File tempPageFile;
	FileOutputStream tempPageOutputStream;
	/**
	 * Tells save whether to read the temp file instead of the original buffer; update clears it
	 * again when the copy fails.
	 */
	private boolean bTempPageFileWritten;
	/**
	 * Raw start of the job body after the PJL lines; it is the start of the first range that
	 * writePSDataToFile copies.
	 */
	int iJobStartPos;
	
	
	public PSJobFile(JobSettings jobSettings) {
		super(jobSettings);
		new ParserData();
		tempPageFile = null;
		tempPageOutputStream = null;
		bTempPageFileWritten = false;
		iJobStartPos = 0;
	}

	@Override
	public int parse(MappedByteBuffer inputbuffer) {

		// Stays -10 when the buffer is null, so no scan is attempted.
		int parseError = -10;
		
		int jobStartPos = 0;
		if (inputbuffer != null) {
			listOfPjls = new ArrayList<>();
			jobStartPos = getPJLs(inputbuffer, listOfPjls);
			// if jobStartPos < limit then set the input buffer position to 0;
			if(jobStartPos < 9){
				inputbuffer.position(0);
			}else{
				inputbuffer.position(jobStartPos);
			}
			// Kept unchanged even when the buffer was rewound to 0, and passed to the scanner as
			// is.
			iJobStartPos = jobStartPos;
			PSScanner parser = new PSScanner();

			if (parsedJobMetaData != null)
			{
				parseError = (int)parser.parseJob(inputbuffer, jobStartPos, parsedJobMetaData);
			}
		}

		return parseError;

	}
	
	@Override
	public int update(MappedByteBuffer buffer, OutputJsonData outputJsonData) {
		
		int updateError = 0;
		int fileWritten = 1;
		Map<Object, Object> reqFeatureMapsComplex = jobSettings.getReqFeatureMapComplex();
		Map<Object, Object> reqFeatureMapsSimple = jobSettings.getReqFeatureMapSimple();

		ArrayList<String> tempFeatureDetailsList = parsedJobMetaData.getPageMetaDataList();
		Map<Object, Object> parsedComplexMap = new HashMap<Object, Object>();
		ArrayList<String> updatedfeatureList = new ArrayList<String>();
		String parsedDarknessValue = "";
		String parsedTonerSaverValue = "";
		String parsedCollationValue = "";
		ArrayList<String> featureValue = new ArrayList<String>();

		// With no complex features requested, nothing is rewritten, only the simple PJLs are updated
		// as for any job, and save falls back to the original buffer.
		if (null != reqFeatureMapsComplex && reqFeatureMapsComplex.size() > 0)
		{
			// For each parsed entry, the requested features are tried in map order; the first one
			// that claims the entry ends the inner loop.
			for(int i=0; i<tempFeatureDetailsList.size(); i++){
				Set<Map.Entry<Object, Object>> reqSet = reqFeatureMapsComplex.entrySet();
				Iterator<Map.Entry<Object,Object>> reqIterator = reqSet.iterator();
				while(reqIterator.hasNext()){
					Map.Entry<Object, Object> reqEntry = reqIterator.next();				
					String psCommandStr = getPsCommandString(reqEntry.getKey().toString());
					
					// A job may state copies as a #copies entry instead of NumCopies. For example,
					// "#copies:3,120,131" with copies=2 requested is matched, cut out, and
					// copies=2 goes to parsedComplexMap.
					if(reqEntry.getKey().toString().equals("copies")){
						
						if(!tempFeatureDetailsList.get(i).toUpperCase().contains(psCommandStr.toUpperCase()))
							psCommandStr = "#copies";
					}
					
					// Case-insensitive substring test over the whole entry, including its value
					// and positions.
					if(tempFeatureDetailsList.get(i).toUpperCase().contains(psCommandStr.toUpperCase())){
						parsedComplexMap.put(reqEntry.getKey(), reqEntry.getValue());
						updatedfeatureList.add(tempFeatureDetailsList.get(i));
						break;
					}
					// When copies is requested without collation, the Collate entry is also cut
					// out, and its value is kept so the collated state can be set below.
					if(reqFeatureMapsComplex.containsKey("copies") && !reqFeatureMapsComplex.containsKey("collation")){
						if(isFeaturesExistInGivenString(tempFeatureDetailsList.get(i), "COLLATE", featureValue)){
							updatedfeatureList.add(tempFeatureDetailsList.get(i));
							parsedCollationValue = featureValue.get(0);
							break;
						}
					}
					// When collation is requested without copies, the job's own copy count is cut
					// out of the body and put in parsedComplexMap, so it is restated in the PJL
					// lines.
					if(reqFeatureMapsComplex.containsKey("collation") && !reqFeatureMapsComplex.containsKey("copies")){
						if(isFeaturesExistInGivenString(tempFeatureDetailsList.get(i), "NumCopies", featureValue)){
							updatedfeatureList.add(tempFeatureDetailsList.get(i));
							parsedComplexMap.put("copies", featureValue.get(0));
							break;
						}
					}
					if(reqFeatureMapsComplex.containsKey("collation") && !reqFeatureMapsComplex.containsKey("copies")){
						if(isFeaturesExistInGivenString(tempFeatureDetailsList.get(i), "#copies", featureValue)){
							updatedfeatureList.add(tempFeatureDetailsList.get(i));
							parsedComplexMap.put("copies", featureValue.get(0));
							break;
						}
					}
					
					// These captures only record values and do not cut the entry; each call clears
					// featureValue, so get(0) is read only after a true result.
					if(isFeaturesExistInGivenString(tempFeatureDetailsList.get(i), "collation", featureValue)){
						parsedCollationValue = featureValue.get(0);
					}
					
					if(isFeaturesExistInGivenString(tempFeatureDetailsList.get(i), "darkness", featureValue)){
						parsedDarknessValue = featureValue.get(0);
					}
					
					if(isFeaturesExistInGivenString(tempFeatureDetailsList.get(i), "econoMode", featureValue)){
						parsedTonerSaverValue = featureValue.get(0);
					}
				}
				// Checked once per entry, outside the request loop, for copies coming from the
				// simple map.
				if(reqFeatureMapsSimple.containsKey("copies") && !reqFeatureMapsComplex.containsKey("collation")){
					if(isFeaturesExistInGivenString(tempFeatureDetailsList.get(i), "COLLATE", featureValue)){
						updatedfeatureList.add(tempFeatureDetailsList.get(i));
						parsedCollationValue = featureValue.get(0);
					}
				}
			}
			
			// When darkness is requested but econoMode is not, a parsed TonerSaver value is
			// restated: "true" gives "on", any other value gives "off".
			if(!parsedTonerSaverValue.isEmpty() && reqFeatureMapsComplex.containsKey("darkness") && !reqFeatureMapsComplex.containsKey("econoMode")){
				Object featureName = "econoMode";
				Object featureVal = "";
				if(parsedTonerSaverValue.equals("true")){
					featureVal = "on";
				}else{
					featureVal = "off";
				}
				parsedComplexMap.put(featureName, featureVal);
			}
			
			// setBCollated is called only if a Collate value was seen; any value but "true" means
			// not collated.
			if(!parsedCollationValue.isEmpty()){
				if(parsedCollationValue.equals("true")){
					this.setBCollated(true);
				} else{
					this.setBCollated(false);
				}
			}
			
			Map<Object, Object> reqFeatureMaps = new HashMap<Object, Object>();
			reqFeatureMaps.putAll(reqFeatureMapsSimple);
			reqFeatureMaps.putAll(parsedComplexMap);
			
			try{					
				tempPageFile = File.createTempFile("tempPage", ".temp");
				
				tempPageOutputStream = new FileOutputStream(tempPageFile);
				fileWritten = writePSDataToFile(buffer, updatedfeatureList, tempPageOutputStream);						
				// Set before the result is checked and cleared again below when writing failed.
				bTempPageFileWritten = true;
				tempPageOutputStream.close();
					
				
				// Complex features are sent to the PJLs only when the rewritten body exists.
				// Otherwise only the simple ones are sent and the temp file is discarded, so save
				// uses the original buffer.
				if(0 == fileWritten){ 
					updatePJLs(listOfPjls, reqFeatureMapsSimple,
							outputJsonData);
					updatePJLs(listOfPjls,parsedComplexMap, outputJsonData);
				}else
				{
					updatePJLs(listOfPjls, reqFeatureMapsSimple,
							outputJsonData);
					bTempPageFileWritten = false;
						
					deleteTempFile();
				}
					
			}catch(FileNotFoundException ex){
				updateError = 1;
			}catch(IOException e){
				e.printStackTrace();
				updateError = 1;
			}	
			
		}//End of If Update
		else
		{
			// Without complex features the base class updates the PJLs, and the temp-file flag
			// stays false.
			updateError = super.update(buffer, outputJsonData);
		}
		
		return updateError;
	}
	
	
	@Override
	public int save(MappedByteBuffer buffer, OutputJsonData outputJsonData) {
		
		int saveError = 1;
		MappedByteBuffer newbuffer = null;
		// Any result other than "success", or a failed write, returns 1.
		if(outputJsonData.getResult() == "success"){
			
			// If reading the temp file fails, saveError stays 1, but the temp file is still
			// deleted.
			if(true == bTempPageFileWritten){
			try {
				newbuffer = getFileBufferFromTempFile(tempPageFile);
			} catch (IOException e) {

				e.printStackTrace();
			}
			
				if(null != newbuffer){
					saveError = writeUpdatedPJLToFile(newbuffer, listOfPjls);
				}

				deleteTempFile();
			}
			else
			{
				saveError = writeUpdatedPJLToFile(buffer, listOfPjls);
			}
		}	
		return saveError;
	}
	
	public int writePSDataToFile(MappedByteBuffer buffer, 
										ArrayList<String> featureDetailsList,
										FileOutputStream destFileStream){

			
			int retSuccess = 0;
			try{
				// Holds 2n+2 positions: the body start, each entry's start and end, then the
				// buffer's last index. For one entry "Collate:true,100,130", the array is
				// [iJobStartPos, 100, 130, limit-1], so the ranges iJobStartPos–100 and
				// 130–(limit-1) are written.
				int[] startEndPosValue = new int[(featureDetailsList.size()*2) + 2];
			
				startEndPosValue[0] = iJobStartPos;
				
				int counter = 1;
				String[] locationValue;
				
				ListIterator<String> pValueIterator =  featureDetailsList.listIterator();
				
				
				while(pValueIterator.hasNext()){
					// The value part before the first comma is ignored here; fields 1 and 2 are
					// the byte positions.
					locationValue = pValueIterator.next().split(",");
					
					startEndPosValue[counter] = Integer.valueOf(locationValue[1]);
					++counter;
					startEndPosValue[counter] = Integer.valueOf(locationValue[2]) ;
					++counter;
				}
					
				startEndPosValue[counter] = buffer.limit() - 1;
				
				// i is advanced twice per pass, so positions are taken in pairs (0,1), (2,3) and
				// so on. Entries must be in ascending position order for the output to keep the
				// job's order.
				for(int i=0; i< ((featureDetailsList.size()*2) + 2); i++){
					int startPos = startEndPosValue[i];
					++i;
					int endPos = startEndPosValue[i];
					writeFile(buffer, startPos, endPos, destFileStream);
				}
			}
			catch (IOException e) {
				retSuccess = 1;
				e.printStackTrace();
			}
			
			return retSuccess;
		}
		
		/**
		 * Returns true only when this instance's file was deleted. Temp page files of other jobs
		 * in the temp directory are left alone.
		 */
		public boolean deleteTempFile(){
			
			boolean boolRet = false;
			// Closing a FileOutputStream that is already closed has no effect, so calling this
			// after update closed the stream does no harm.
			if(tempPageOutputStream != null)
			{
				try{
					tempPageOutputStream.close();
				}catch(IOException ex)
				{
					// just ignore the exception
				}
			}

			if(tempPageFile != null && tempPageFile.exists()) {
				try {
					FileUtils.forceDelete(tempPageFile);
					boolRet = true;
				} 
				catch (Exception e) {
					// just ignore the exception
				}
			}
			File tempDir = FileUtils.getTempDirectory();
			FileFilter fileFilter = new WildcardFileFilter(tempPageFile.getName());
			File[] listFiles = tempDir.listFiles(fileFilter);
			for(File listFile : listFiles) {
				if(listFile.exists()) {
					try {
						FileUtils.forceDelete(listFile);
					} 
					catch (Exception e) {
						// just ignore the exception
					}
				}
			}
			
			return boolRet;
		}
		
		
		/**
		 * Unknown keys come back unchanged; for example, "duplex" stays "duplex".
		 */
		public String getPsCommandString(String featureName){

			String retString = "";
			
			if(featureName.equals("collation")){
				retString = "Collate";
			}else if(featureName.equals("copies")){
				retString = "NumCopies";
			}else if(featureName.equals("holePunch")){
				retString = "Punch";
			}else if(featureName.equals("darkness")){
				retString = "PrintDarkness";
			}else if(featureName.equals("econoMode")){
				retString = "TonerSaver";
			}else{
				retString = featureName;
			}
			
			return retString;
		}
			
		/**
		 * tokenStr is split on ":" and the value is taken before the next comma:
		 * "NumCopies:3,120,131" gives name "NumCopies" and value "3". The names must match
		 * exactly, ignoring case.
		 */
		public boolean isFeaturesExistInGivenString(String tokenStr, 
													String feature,
													ArrayList<String> featureValue){
			
			boolean retSuccess = false;
			featureValue.clear();
			if(tokenStr != null)
			{
				String featuresSplit[] = tokenStr.split(":");
				String valueSplit[] = featuresSplit[1].split(",");
				String featureStr = getPsCommandString(feature);
				// For copies, a name other than NumCopies is compared with "#copies" instead.
				if(feature.equals("copies")){
					if(!featuresSplit[0].toUpperCase().equals(featureStr.toUpperCase())){
						featureStr = "#copies";
					}
				}
				
				if(featuresSplit[0].toUpperCase().equals(featureStr.toUpperCase())) {
					retSuccess = true;
					featureValue.add(valueSplit[0]);
				}				
			}
			return retSuccess;
		}
}
