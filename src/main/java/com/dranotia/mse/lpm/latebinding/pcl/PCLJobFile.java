package com.dranotia.mse.lpm.latebinding.pcl;

import com.dranotia.mse.lpm.latebinding.JobSettings;
import com.dranotia.mse.lpm.latebinding.OutputJsonData;
import com.dranotia.mse.lpm.latebinding.PrintJobFile;
import com.dranotia.mse.lpm.pclparser.EscCmdSequence;
import com.dranotia.mse.lpm.pclparser.PCLJobMetaData;
import com.dranotia.mse.lpm.pclparser.PCLPageMetaData;
import com.dranotia.mse.lpm.pclparser.PCLParser;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.WildcardFileFilter;

public class PCLJobFile extends PrintJobFile {
	
	PCLJobMetaData parsedJobMetaData = new PCLJobMetaData();
	File tempPageFile = null;
	FileOutputStream tempPageOutputStream = null;
	private boolean bTempPageFileWritten = false;
	
	public PCLJobFile(JobSettings jobSettings) {
		super(jobSettings);
	}

	/***
	 * @brief         Reads the PJL section of the job and then parses the PCL job data
	 *                that follows it into the job meta data used by update().
	 * 
	 * @param inputbuffer   holds the Input data of the source file(which has to be parsed)
     * 
     * @return retError         -11 if no input buffer is given, otherwise the result of the PCL parser.
     * 
     */
	@Override
	public int parse(MappedByteBuffer inputbuffer) {
		// Stays -11 when no buffer is given or parsedJobMetaData is null; otherwise it takes the
		// parser's result.
		int retError = -11;
		int jobStartPos = 0;
		if (inputbuffer != null){
		listOfPjls = new ArrayList<>();
		jobStartPos = getPJLs(inputbuffer , listOfPjls);
		// A PJL end position below 9 rewinds the buffer to 0, but parseJob still receives the
		// unadjusted jobStartPos.
		if ( jobStartPos < 9){
			inputbuffer.position(0);
		}else{
			inputbuffer.position(jobStartPos);
		}
		 PCLParser parser = new PCLParser();
		 if ( parsedJobMetaData != null ) {
			 retError = parser.parseJob(inputbuffer, jobStartPos, parsedJobMetaData );	
		 }
		}
	return retError;
	}
	
	/***
	 * @brief         This function will update the created Temp file which will store the updated 
     *                PCL job data irrespective of whether it was a PJL to PJL update or PCL job-level update
     * @param buffer   Input buffer for updating the features
     * @param outputJsonData   the Json data to be updated to given buffer
     * @return retError		0 if the update is successful, else 1
     */
	@Override
	public int update(MappedByteBuffer buffer, OutputJsonData outputJsonData) {
		int retError = 0;
		int successFlag = 1;
		Map<Object, Object> reqFeatureMapsComplex = jobSettings.getReqFeatureMapComplex();
		Map<Object, Object> reqFeatureMapsSimple = jobSettings.getReqFeatureMapSimple();
		boolean boolPCLUpdated = false;
		// With no complex features requested, only the simple PJLs are updated, as for any job, and
		// save() then writes from the source buffer.
		if(reqFeatureMapsComplex != null && reqFeatureMapsComplex.size() > 0){
			// updatePCLJobMetaData always returns true, so the temp file is written whenever this
			// branch runs.
			boolPCLUpdated  = updatePCLJobMetaData(parsedJobMetaData, jobSettings.getReqFeatureMapComplex(), outputJsonData );
			try{
				if(boolPCLUpdated){
					tempPageFile = File.createTempFile("tempPage", ".temp");
					tempPageOutputStream = new FileOutputStream(tempPageFile);
					successFlag = writePCLDataToFile( buffer, parsedJobMetaData, tempPageOutputStream);
					bTempPageFileWritten = true;
					tempPageOutputStream.close();
				}
				// Complex features go into the PJLs only once the PCL data has been rewritten. On
				// a failed write, only the simple ones are applied and the temp file is dropped.
				if ( 0 == successFlag){
					updatePJLs(listOfPjls, reqFeatureMapsSimple, outputJsonData);
					updatePJLs(listOfPjls, reqFeatureMapsComplex, outputJsonData);
				}else {
					updatePJLs(listOfPjls, reqFeatureMapsSimple, outputJsonData);
					bTempPageFileWritten = false;
					this.deleteTempFile();
				}
			} catch (FileNotFoundException ex){
				retError = 1;
			} catch(IOException e){
				e.printStackTrace();
				retError = 1;
			}
		}else{
			retError = super.update(buffer, outputJsonData);
		}
		return retError;
	}
	
	/***
	 * @brief         Saves the updated document. If the PCL data was written to the temp file, 
	 * 				  the updated PJLs are written with the temp file contents, otherwise with the source buffer.
     * 
     * @param  	buffer   The source file buffer for processing.
     * 			outputJsonData The Json data to be updated
     * 			
     * @return   retError	0 if the save is successful, else 1
     */
	@Override
	public int save(MappedByteBuffer buffer, OutputJsonData outputJsonData){
		int retError = 1;
		MappedByteBuffer newbuffer = null;
		// Nothing is written unless the result is "success". If the temp file cannot be mapped,
		// nothing is written either, and 1 is returned.
		if ( "success".equals(outputJsonData.getResult()) ){
			if ( true == bTempPageFileWritten ){
				try {
					newbuffer = getFileBufferFromTempFile(tempPageFile);
				} catch(IOException e){
					e.printStackTrace();
				}
				if ( null != newbuffer ){
					retError = writeUpdatedPJLToFile( newbuffer, listOfPjls);
				}
				// The temp file's contents have already been written, so it is no longer needed.
				deleteTempFile();
			}else{
				retError = writeUpdatedPJLToFile( buffer, listOfPjls);
			}
		}
		return retError;
	}
	
	
	/***
	 * @brief         This method writes the PCL meta data fetched from the parser to a file
     * 
     * @param  	buffer   The source file buffer for processing.
     * 			jobMetaData The parsed PCL job meta data
     * 			destFileStream The stream the data is written to
     * 			
     * @return   retSuccess	0 if the write is successful, else 1
     */
	public int writePCLDataToFile( MappedByteBuffer buffer, PCLJobMetaData jobMetaData , FileOutputStream destFileStream) {
		// Each page is copied from the source buffer with every escape sequence replaced by its
		// re-serialized bytes. For a page starting at 100 with a sequence at 120..130, bytes
		// 100..119 are copied, then the sequence, and copying resumes at 130.
		int retSuccess = 0;
		List<PCLPageMetaData> pageList = null;
		List <EscCmdSequence> escSeqList = null;
		int bufferStartPos=0, bufferEndPos=0;
		ByteBuffer cmdSequenceBuffer = null;
		try {
			pageList = jobMetaData.getPageMetaDataList();
			for ( PCLPageMetaData currentPage: pageList ) {
				bufferStartPos = currentPage.getPageStartPosition();
				escSeqList = currentPage.getEscSequenceList();
				for ( EscCmdSequence currentEscSeq: escSeqList ) {
					bufferEndPos = currentEscSeq.getEscStartPos() - 1;
					writeFile( buffer, bufferStartPos, bufferEndPos, destFileStream);
					cmdSequenceBuffer = currentEscSeq.toByteBuffer();
					// A sequence with no byte form is left out of the output.
					if ( null != cmdSequenceBuffer ){
						writeFile( cmdSequenceBuffer, destFileStream );
					}
					bufferStartPos = currentEscSeq.getEscEndPos();					
				}
				bufferEndPos = currentPage.getPageEndPosition();
				writeFile(  buffer, bufferStartPos, bufferEndPos, destFileStream);
			}
			// The trailing job data is copied only when its end position is non-zero; a headerless
			// job's remains start at 0.
			if ( 0 != jobMetaData.getJobRemainsEndPos() ) {
				bufferStartPos = jobMetaData.getJobRemainsStartPos();
				bufferEndPos = jobMetaData.getJobRemainsEndPos();
				writeFile(  buffer, bufferStartPos, bufferEndPos, destFileStream);
			}
		} catch ( IOException e ) {
			retSuccess = 1;
			e.printStackTrace();
		}
		return retSuccess;
	}

	/***
	 * @brief         This method removes the job-level PCL settings for the features requested by the user
     * 
     * @param  	jobMetaData   The parsed PCL job meta data
     * 			reqFeatureMaps The requested features
     * 			outputJsonData The Json data to be updated
     * 			
     * @return   boolSuccess	always true
     */
	public boolean updatePCLJobMetaData(PCLJobMetaData jobMetaData, Map<Object, Object> reqFeatureMaps, OutputJsonData outputJsonData){
		boolean boolSuccess = true;
		// Keys are matched against fixed strings and any other key is ignored. Each match removes
		// the job-level PCL value for that feature.
		Set<Map.Entry<Object, Object>> reqSet = reqFeatureMaps.entrySet();
		Iterator<Map.Entry<Object, Object>> reqIterator = reqSet.iterator();
		while(reqIterator.hasNext()) 
		{
			Map.Entry<Object, Object> reqEntry = reqIterator.next();
			if(reqEntry.getKey().equals("copies"))
			{
					jobMetaData.removeJobCopiesValue();
			} else if (reqEntry.getKey().equals("duplex")) {
					jobMetaData.removeJobDuplex();
			} else if (reqEntry.getKey().equals("mediaType")) {
				jobMetaData.removeJobMediaType();
			} else if(reqEntry.getKey().equals("paperSource")) {
				jobMetaData.removeJobInputBinValue();
			} else if(reqEntry.getKey().equals("outputBin")) {
				jobMetaData.removeJobOutputBinValue();
			}
		}
		return boolSuccess;
	}
	
	/***
	 * @brief         This deletes the temp file that was written by update() function; temp page
     *                files of other jobs in the temp directory are left alone.
     * 			
     * @return   boolRet	true if the current temp file was deleted, else false
     */
	public boolean deleteTempFile(){
		boolean boolRet = false;
		// The stream is closed before the delete so that an open handle does not block it.
		if ( tempPageOutputStream != null ){
			try{
				tempPageOutputStream.close();
			} catch ( IOException ex){
				
			}
			
		}
		if ( tempPageFile != null && tempPageFile.exists()){
			try{
				FileUtils.forceDelete(tempPageFile);
				boolRet = true;
			} catch(Exception ex){
			}
		}
		// Only this job's file is matched, as another job may still be writing or reading its own.
		// Failed deletes are silently ignored.
		File tempDir = FileUtils.getTempDirectory();
		FileFilter fileFilter =  new WildcardFileFilter(tempPageFile.getName());
		File[] listFiles = tempDir.listFiles(fileFilter);
		for ( File listFile: listFiles ) {
			if ( listFile.exists()){
				try{
					FileUtils.forceDelete(listFile);
				}catch ( Exception ex){					
				}
			}		
		}
		return boolRet;
	}

}
