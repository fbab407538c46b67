package com.dranotia.mse.lpm.latebinding.xl;

import com.dranotia.mse.lpm.latebinding.JobSettings;
import com.dranotia.mse.lpm.latebinding.OutputJsonData;
import com.dranotia.mse.lpm.latebinding.PrintJobFile;
import com.dranotia.mse.lpm.xlparser.XLBuilder;
import com.dranotia.mse.lpm.xlparser.XLJobMetaData;
import com.dranotia.mse.lpm.xlparser.XLPageMetaData;
import com.dranotia.mse.lpm.xlparser.XLParser;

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

/**
 * Handles a PCL XL job behind a PJL header. The parsed job metadata is edited, and the job is
 * rebuilt into a temp file that save reads back.
 */
public class XLJobFile extends PrintJobFile {
	
	XLJobMetaData parsedJobMetaData = new XLJobMetaData();
	File tempPageFile = null;
	FileOutputStream tempPageOutputStream = null;
	private boolean bTempPageFileWritten = false;
	
	public XLJobFile(JobSettings jobSettings) {
		super(jobSettings);
	}
	@Override
	public int parse(MappedByteBuffer inputbuffer) {
		int parseError = -10;
		int jobStartPos = 0;
		if(inputbuffer != null){
			listOfPjls = new ArrayList<>();
			jobStartPos = getPJLs( inputbuffer,listOfPjls);
			
			// Start positions below 9 (no header) rewind the buffer to 0, and parseJob, which takes
			// the byte before the stream, receives one less.
			if(jobStartPos < 9)
				inputbuffer.position(0);
			else
				inputbuffer.position(jobStartPos);
			XLParser parser = new XLParser();
			
			if(parsedJobMetaData != null){
				parseError = parser.parseJob(inputbuffer, jobStartPos < 9 ? jobStartPos - 1 : jobStartPos, parsedJobMetaData);
			}
		}
		return parseError;
	}
	@Override
	public int update(MappedByteBuffer buffer, OutputJsonData outputJsonData) {
		int updateError = 0;
		int fileWritten = 1;
		Map<Object,Object> reqFeatureMapsComplex = jobSettings.getReqFeatureMapComplex();
		Map<Object,Object> reqFeatureMapsSimple = jobSettings.getReqFeatureMapSimple();
		
		if(null != reqFeatureMapsComplex && reqFeatureMapsComplex.size() > 0) {
			boolean boolXLUpdated = updateXLJob(parsedJobMetaData, jobSettings.getReqFeatureMapComplex(), outputJsonData);
			try {
				// updateXLJob always returns true. If it returned false, fileWritten would stay 1
				// and only the simple features would reach the PJL.
				if(boolXLUpdated) {
					tempPageFile = File.createTempFile("tempPage", ".temp");
					tempPageOutputStream = new FileOutputStream(tempPageFile);
					fileWritten = writeXLDataToFile(buffer, parsedJobMetaData, tempPageOutputStream);
					bTempPageFileWritten = true;
					tempPageOutputStream.close();
				}
				

				if(0 == fileWritten) {
					updatePJLs(listOfPjls, reqFeatureMapsSimple, outputJsonData);
					// Complex features reach the PJL only after the rebuilt job was written,
					// because updateXLJob has already stripped them from the XL data.
					updatePJLs(listOfPjls, reqFeatureMapsComplex, outputJsonData);
				}
				else {
					updatePJLs(listOfPjls, reqFeatureMapsSimple, outputJsonData);
					bTempPageFileWritten = false;
					deleteTempFile();
				}

			}
			catch(FileNotFoundException ex) {
				updateError = 1;
			}
			catch(IOException e) {
				e.printStackTrace();
				updateError = 1;
			}
			
		}
		else {
			// Without complex features only the simple PJLs are updated, as for any job.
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
			// First check if the tempFile written, if so read from temp File
			if(true == bTempPageFileWritten) {
				try
				{
					newbuffer = getFileBufferFromTempFile(tempPageFile);
				}
				catch(IOException e) {

					e.printStackTrace();
				}

				if(null != newbuffer) {
					saveError = writeUpdatedPJLToFile(newbuffer, listOfPjls);
					
				}
				deleteTempFile();
			}
			else
			{
				// No update Found Use original buffer
				saveError = writeUpdatedPJLToFile(buffer, listOfPjls);
			}
		}
		
		return saveError;
	}
	/**
	 * Writes in stream order: header, then per page the rebuilt begin attributes, content, rebuilt
	 * end attributes and extra data, then footer. The header of a job without a PJL header starts at
	 * 0 (the parser's start is -1); an extra or footer section whose start or end position is 0 is
	 * skipped.
	 */
	public int writeXLDataToFile(MappedByteBuffer buffer, XLJobMetaData jobMetaData, FileOutputStream destFileStream)
	{
		
		int retSuccess = 0;
		List<XLPageMetaData> pageList = null;
		XLBuilder xlBuilder = new XLBuilder();
		try
		{
			if( 0 < jobMetaData.getJobHeaderEndPosition()) {
				writeFile(buffer, Math.max(0, jobMetaData.getJobHeaderStartPosition()), jobMetaData.getJobHeaderEndPosition(), destFileStream);
			}
			
			pageList = jobMetaData.getPageMetaDataList();
			for(XLPageMetaData currentPage : pageList){
				// First Copy the Begin Page Attribute
				ByteBuffer attributeBuffer = xlBuilder.createBeginPageAttributeBuffer(currentPage.getBeginPageAttributeList());
				attributeBuffer.flip();	// Once added data into buffer, before reading from buffer, flip() is required
				writeFile(attributeBuffer, destFileStream);
				
				// Now copy the Page Content
				writeFile(buffer, currentPage.getPageContentStartPosition(), currentPage.getPageContentEndPosition(), destFileStream);
				
				// Now rebuild the End Page Attribute
				attributeBuffer = xlBuilder.createEndPageAttributeBuffer(currentPage.getEndPageAttributeList());
				attributeBuffer.flip();	// Once added data into buffer, before reading from buffer, flip() is required
				writeFile(attributeBuffer, destFileStream);
				
				// Now do verification if any extra data we need to copy
				if( 0 < currentPage.getPageExtraStartPosition() && 0 < currentPage.getPageExtraEndPosition() ) {
					writeFile(buffer, currentPage.getPageExtraStartPosition(), currentPage.getPageExtraEndPosition(), destFileStream);
				}
			}
			
			if( 0 < jobMetaData.getJobFooterEndPosition() && 0 < jobMetaData.getJobFooterStartPosition()) {
				writeFile(buffer, jobMetaData.getJobFooterStartPosition(), jobMetaData.getJobFooterEndPosition(), destFileStream);
			}
			
		}
		catch (IOException e) {
			retSuccess = 1;
			e.printStackTrace();
		}
		return retSuccess;
	}
	
	/**
	 * Job copies are forced to 1, and duplex, media type and media source are removed, so these
	 * features are carried by the PJL header. Other keys are ignored.
	 */
	public boolean updateXLJob(XLJobMetaData jobMetaData, Map<Object,Object> reqFeatureMaps, OutputJsonData outputJsonData) {
		boolean boolSuccess = true;
		
		Set<Map.Entry<Object, Object>> reqSet = reqFeatureMaps.entrySet();
		Iterator<Map.Entry<Object,Object>> reqIterator = reqSet.iterator();
		while(reqIterator.hasNext())
		{
			Map.Entry<Object, Object> reqEntry = reqIterator.next();
			if(reqEntry.getKey().equals("copies"))
			{
				jobMetaData.setJobCopiesvalue(1);
			}
			else if(reqEntry.getKey().equals("duplex"))
			{
				
					jobMetaData.removeJobDuplex();
			}
			else if(reqEntry.getKey().equals("mediaType"))
			{
				jobMetaData.removeJobMediaType();
			}
			else if(reqEntry.getKey().equals("paperSource"))
			{
				jobMetaData.removeJobMediaSource();
			}
		}
		return boolSuccess;
	}

	/**
	 * Returns true only when this instance's file was deleted. Temp page files of other jobs in
	 * the temp directory are left alone.
	 */
	public boolean deleteTempFile()
	{
		boolean boolRet = false;
		if(tempPageOutputStream != null)
		{
			try
			{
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
			} catch (Exception ex) {
				boolRet = false;
			}
		}
		File tempDir = FileUtils.getTempDirectory();
		FileFilter fileFilter = new WildcardFileFilter(tempPageFile.getName());
		File[] listFiles = tempDir.listFiles(fileFilter);
		for(File listFile : listFiles) {
			if(listFile.exists()) {
				try {
					FileUtils.forceDelete(listFile);
				} catch (Exception e) {
					// just ignore the exception
				}
			}
		}
		return boolRet;
	}
	
}
