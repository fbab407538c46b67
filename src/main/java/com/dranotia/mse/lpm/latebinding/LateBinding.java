package com.dranotia.mse.lpm.latebinding;

import com.dranotia.mse.lpm.latebinding.pcl.PCLJobFile;
import com.dranotia.mse.lpm.latebinding.ps.PSJobFile;
import com.dranotia.mse.lpm.latebinding.xl.XLJobFile;
import com.dranotia.mse.lpm.psparser.jobparser.LexError;
import com.dranotia.mse.lpm.psparser.jobparser.LexError.PCLError;
import com.dranotia.mse.lpm.psparser.jobparser.LexError.PJLError;
import com.dranotia.mse.lpm.psparser.jobparser.LexError.PSError;
import com.dranotia.mse.lpm.psparser.jobparser.LexError.XLError;

import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The start of the late-binding component: takes a request JSON (input job, output path, the parser's parsedData and the
 * requestedOptions), writes the job again with the requested options and answers the output JSON.
 */
public class LateBinding {

	/**
	 * Builds the job settings from the request and, when they are valid, opens, parses, updates and saves the job with the job
	 * file of its type.
	 *
	 * @param request
	 *            - request JSON string
	 * @return output JSON string
	 */
	public static String process(String request) {
		OutputJsonData outputJsonData = new OutputJsonData();
		JobSettings jobSettings = new JobSettings(request, outputJsonData);
		if (!jobSettings.isValid()) {
			return outputJsonData.toString();
		}

		// Only complex options need the job body rewritten; simple ones go to the PJL header alone.
		boolean complex = !jobSettings.getReqFeatureMapComplex().isEmpty();
		PrintJobFile jobFile;
		Enum<?> internalError;
		if (complex && jobSettings.getJobType() == JobType.PCL5) {
			jobFile = new PCLJobFile(jobSettings);
			internalError = PCLError.PCL_INTERNAL_ERROR;
		} else if (complex && jobSettings.getJobType() == JobType.XL) {
			jobFile = new XLJobFile(jobSettings);
			internalError = XLError.XL_INTERNAL_ERROR;
		} else if (complex && jobSettings.getJobType() == JobType.PS) {
			jobFile = new PSJobFile(jobSettings);
			internalError = PSError.PS_INTERNAL_ERROR;
		} else {
			jobFile = new PrintJobFile(jobSettings);
			internalError = PJLError.PJL_INTERNAL_ERROR;
		}

		MappedByteBuffer buffer = null;
		try {
			if (jobFile.open()) {
				buffer = jobFile.getFileBuffer();
			}
		} catch (IOException e) {
			// the buffer stays null and the parse below fails
		}
		if (jobFile.parse(buffer) != 0) {
			outputJsonData.setResult("failure");
			outputJsonData.setErrorMessage(LexError.getErrorCode(internalError), "Unable to parse the input job.");
		} else {
			jobFile.update(buffer, outputJsonData);
			// save answers 1 both when there is nothing to write and when the write fails.
			if (jobFile.save(buffer, outputJsonData) != 0 && "success".equals(outputJsonData.getResult())) {
				outputJsonData.setResult("failure");
				jobSettings.updateErrorMessage(-2, "Output File", outputJsonData);
			}
		}
		jobFile.close();
		return outputJsonData.toString();
	}

	/**
	 * Reads the request from the file named by the first argument and prints the output JSON.
	 *
	 * @param args
	 *            - path of the request JSON file
	 * @throws IOException
	 *             if the request file cannot be read
	 */
	public static void main(String[] args) throws IOException {
		System.out.println(process(Files.readString(Path.of(args[0]))));
	}
}
