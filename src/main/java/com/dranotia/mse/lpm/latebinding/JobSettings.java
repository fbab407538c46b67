package com.dranotia.mse.lpm.latebinding;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dranotia.lpm.parsing.library.parser.constants.Collation;
import com.dranotia.lpm.parsing.library.parser.constants.Duplex;
import com.dranotia.lpm.parsing.library.parser.constants.Fold;
import com.dranotia.lpm.parsing.library.parser.constants.HolePunch;
import com.dranotia.lpm.parsing.library.parser.constants.MediaSize;
import com.dranotia.lpm.parsing.library.parser.constants.MediaType;
import com.dranotia.lpm.parsing.library.parser.constants.NupOrientation;
import com.dranotia.lpm.parsing.library.parser.constants.OutputBin;
import com.dranotia.lpm.parsing.library.parser.constants.PaperSource;
import com.dranotia.lpm.parsing.library.parser.constants.PrintOptionModificationType;
import com.dranotia.lpm.parsing.library.parser.constants.Staple;
import com.dranotia.mse.lpm.psparser.jobparser.LexError;
import com.dranotia.mse.lpm.psparser.jobparser.LexError.InputFileError;
import com.dranotia.mse.lpm.psparser.jobparser.LexError.InvalidReqError;
import com.dranotia.mse.lpm.psparser.jobparser.LexError.OtherError;
import com.dranotia.mse.lpm.psparser.jobparser.MediaSizeInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.io.IOUtils;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * This class contains, it member variables and methods to get job settings parsed from input string including file paths (input
 * and output).
 *
 */
public class JobSettings {

	@Getter
	@Setter
	private String strInputFilePath;
	@Getter
	@Setter
	private String strOutputFilePath;
	@Getter
	@Setter
	private int pageCount = 0;
	@Getter
	@Setter
	private long jobSize = 0;
	@Getter
	@Setter
	private JobType jobType = JobType.NONE;
	@Getter
	@Setter
	private ArrayList<ParsedDataOption> parsedOptionList;
	@Getter
	@Setter
	private MediaSizeInfo mediaSizeInfo;
	@Getter
	@Setter
	private ParserData parserData;
	@Getter
	@Setter
	private ArrayList<RequestedOptions> requestedOptions;
	@Getter
	@Setter
	private Map<Object, Object> reqFeatureMapSimple;
	@Getter
	@Setter
	private Map<Object, Object> reqFeatureMapComplex;
	@Getter
	@Setter
	private boolean isValid;

	/**
	 * Constructor to initialize member variable and create required map for printer driver and set error code and severity in output
	 * JSON class.
	 *
	 * @param settings
	 *            - input JSON string
	 * @param outputJsonData
	 *            - output JSON class instance
	 */
	public JobSettings(String settings, OutputJsonData outputJsonData) {

		reqFeatureMapSimple = new HashMap<Object, Object>();
		reqFeatureMapComplex = new HashMap<Object, Object>();

		strInputFilePath = "";
		strOutputFilePath = "";
		isValid = false;

		if (settings.isEmpty()) { // input JSON string is empty
			outputJsonData.setErrorMessage(LexError.getErrorCode(OtherError.NO_INPUT_JSON_ERROR), "Input JSON string is blank.");
			return;

		}
		try {
			ObjectMapper objectMapper = new ObjectMapper();
			JsonNode rootNode = objectMapper.readTree(settings);

			if (rootNode == null) { // parsing of input JSON string failed
				outputJsonData.setErrorMessage(LexError.getErrorCode(OtherError.INPUT_REQUEST_PARSING_ERROR),
						"Unable to parse input JSON string.");
				return;
			}

			if (!parse(settings, outputJsonData)) { // create required data member, named requested maps
				// there is an error, but the correct error message is already set
				return;
			}
		} catch (JsonParseException e) { // not able to parse input JSON because it is not valid
			outputJsonData.setErrorMessage(LexError.getErrorCode(InvalidReqError.INVALID_INPUT_JSON), "Input JSON is not valid.");
			return;
		} catch (IOException e) { // input JSON parsing failed internally by library
			outputJsonData.setErrorMessage(LexError.getErrorCode(OtherError.INPUT_REQUEST_PARSING_ERROR),
					"IOException: Unable to parse input JSON string.");
			return;
		}
	}

	/**
	 * It parse the input JSON string and create all required map for requested options. If file paths are not valid, it also set error
	 * code in output JSON class.
	 *
	 * @param settings
	 *            - input JSON string
	 * @param outputJsonData
	 *            - output JSON class instance
	 * @return true if no error occurred.
	 */
	private boolean parse(String settings, OutputJsonData outputJsonData) {

		boolean boolReturn = false;

		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

		try {
			JsonNode rootNode = objectMapper.readValue(settings, JsonNode.class);
			if (rootNode == null) { // parsing failed
				return boolReturn;
			}

			// read PDL file path
			JsonNode inputFileNode = rootNode.get("inputFilePath");
			if (inputFileNode != null) {
				strInputFilePath = inputFileNode.asText();
			}

			// read output file path
			JsonNode outPutFileNode = rootNode.get("outputFilePath");
			if (outPutFileNode != null) {
				strOutputFilePath = outPutFileNode.asText();
			}

			if (strOutputFilePath.equalsIgnoreCase(strInputFilePath)) {
				updateErrorMessage(-13, "Input File and Output File", outputJsonData); // parameter exactly the same of each
																									// other
				outputJsonData.setResult("failure");
				return boolReturn;
			}
			if (!validateInputFile(strInputFilePath, outputJsonData)) { // invalid input file
				return boolReturn;
			}

			if (!validateOutputFile(strOutputFilePath, outputJsonData)) {// invalid output file
				return boolReturn;
			}

			String parsedDataOptions = String.valueOf(rootNode.get("parsedData"));
			parserData = objectMapper.readValue(parsedDataOptions, ParserData.class);
			ParsedDataOption option;
			String optionName;

			if (parserData != null) {
				parsedOptionList = parserData.getOptions();
				// use parsedOptionList
				if (parsedOptionList != null) {
					ListIterator<ParsedDataOption> itParsedDataOptions = parsedOptionList.listIterator();
					while (itParsedDataOptions.hasNext()) {

						option = itParsedDataOptions.next();
						optionName = option.getName();

						if (optionName.equals("mediaType")) {
						}
					}
				}

				// set job type
				switch (parserData.getMimeType()) {
				case "application/pcl":
					jobType = JobType.PCL5;
					break;
				case "application/pclxl":
					jobType = JobType.XL;
					break;
				case "application/postscript":
					jobType = JobType.PS;
					break;
				case "application/pdf":
					jobType = JobType.PDF;
					if (isPDFProtected(strInputFilePath, outputJsonData)) {
						return boolReturn;
					}
					break;
				default:
					jobType = JobType.NONE;
					break;
				}

				setPageCount(parserData.getPageCount());
				setJobSize(parserData.getJobSize());

				JsonNode requestedOptionsNode = rootNode.get("requestedOptions");
				String reqOptions = "";

				if (requestedOptionsNode == null) { // requested node does not exists
					updateErrorMessage(-9, null, outputJsonData);
					return boolReturn;
				}
				reqOptions = requestedOptionsNode.toString();

				// the TypeReference keeps the generic list type for deserialization
				requestedOptions = objectMapper.readValue(reqOptions, new TypeReference<ArrayList<RequestedOptions>>() {
				});
				// use requestedOptions
				if (requestedOptions != null) {

					ListIterator<RequestedOptions> itRequestedOptions = requestedOptions.listIterator();

					while (itRequestedOptions.hasNext()) {
						RequestedOptions options = itRequestedOptions.next();
						if (options.isvalid()) {
							option = parserData.get(options.getName());
							PrintOptionModificationType modification = PrintOptionModificationType.DISABLED;

							if (option != null) {
								Object objModification = option.getModification();

								if (!objModification.toString().isEmpty()) {
									for (PrintOptionModificationType m : PrintOptionModificationType.values()) {
										if (objModification.toString().equals(m.name().toLowerCase())) {
											modification = m;
										}
									}
								}
							} else {
								modification = PrintOptionModificationType.SIMPLE;
							}

							if (modification == PrintOptionModificationType.SIMPLE) {
								int parseErrorCode = addRequestedFeatureMap(options.getName(), options.getValue(), reqFeatureMapSimple);
								if (parseErrorCode != 0) {
									updateErrorMessage(parseErrorCode, options.getName(), outputJsonData);
								}
							} else if (modification == PrintOptionModificationType.COMPLEX) {
								int parseErrorCode = addRequestedFeatureMapComplex(options.getName(), options.getValue(),
										reqFeatureMapComplex);
								if (parseErrorCode != 0) {
									updateErrorMessage(parseErrorCode, options.getName(), outputJsonData);
								}
							} else {
								updateErrorMessage(-6, options.getName(), outputJsonData);
							}
							ResponseOption respOption = new ResponseOption(options.getName(), "failure", options.getValue(), modification);
							outputJsonData.set(respOption);
						} else {
							updateErrorMessage(-7, options.getName(), outputJsonData);
							ResponseOption respOption = new ResponseOption(options.getName(), "failure", options.getValue(),
									PrintOptionModificationType.DISABLED);
							outputJsonData.set(respOption);
						} // if not valid
					} // while iterator
				} // if valid requested option list
				boolReturn = true;
			} // if valid parsed option list
		} catch (IllegalArgumentException e) {
			boolReturn = false; // exception is caught
			updateErrorMessage(-8, null, outputJsonData);
		} catch (JsonGenerationException e) {
			boolReturn = false; // exception is caught
			updateErrorMessage(-8, null, outputJsonData);
		} catch (JsonMappingException e) {
			boolReturn = false; // exception is caught
			updateErrorMessage(-8, null, outputJsonData);
		} catch (JsonProcessingException e) {
			boolReturn = false; // exception is caught
			updateErrorMessage(-8, null, outputJsonData);
		}
		isValid = boolReturn;
		return boolReturn;
	}

	/**
	 * It add all simple requested options to the map to be processed by printer driver.
	 *
	 * @param featureName
	 *            - String name of feature
	 * @param featureValue
	 *            - Object value of feature
	 * @param requestedFeatureMap
	 *            - map to be updated for settings to apply in printer driver
	 * @return error code of the operation: 0-success(no error), -3-error in requested feature value, -4-not supported
	 */
	int addRequestedFeatureMap(Object featureName, Object featureValue, Map<Object, Object> requestedFeatureMap) {

		boolean featureAddedToMap = false;
		int errorCode = 0; // no error

		switch (featureName.toString()) {
		case "userName":
			requestedFeatureMap.put(featureName, featureValue);
			featureAddedToMap = true;
			break;
		case "userId":
			requestedFeatureMap.put(featureName, featureValue);
			featureAddedToMap = true;
			break;
		case "jobName":
			requestedFeatureMap.put(featureName, featureValue);
			featureAddedToMap = true;
			break;
		case "hostName":
			requestedFeatureMap.put(featureName, featureValue);
			featureAddedToMap = true;
			break;
		case "color":
			if (featureValue.equals(true) || featureValue.equals(false) || featureValue.equals("printer")) {

				requestedFeatureMap.put(featureName, featureValue);
				featureAddedToMap = true;

			} // invalid feature value - error
			break;
		case "duplex":
			Duplex[] duplexs = Duplex.values();
			for (Duplex s : duplexs) {
				if (featureValue.toString().equals(s.outputValue())) {
					requestedFeatureMap.put(featureName, s);
					featureAddedToMap = true;
					break;
				}
			}
			break;
		case "econoMode":
			if (featureValue.toString().toUpperCase().equals("ON") || featureValue.toString().toUpperCase().equals("OFF")) {
				requestedFeatureMap.put(featureName, featureValue.toString().toLowerCase());
				featureAddedToMap = true;
			} // invalid feature value - error
			break;
		case "staple":
			Staple[] staples = Staple.values();
			for (Staple s : staples) {
				if (featureValue.toString().equals(s.outputValue())) {
					requestedFeatureMap.put(featureName, s);
					featureAddedToMap = true;
					break;
				}
			}
			break;
		case "holePunch":
			HolePunch[] punchs = HolePunch.values();
			for (HolePunch s : punchs) {
				if (featureValue.toString().equals(s.outputValue())) {
					requestedFeatureMap.put(featureName, s);
					featureAddedToMap = true;
					break;
				}
			}
			break;
		case "nUp":
			if (Arrays.asList(Constants.NupValues).contains(featureValue.toString())) {
				requestedFeatureMap.put(featureName, Integer.valueOf(featureValue.toString()));
				featureAddedToMap = true;
			} // invalid feature value - error
			break;
		case "nUpOrientation":
			NupOrientation[] orientations = NupOrientation.values();
			for (NupOrientation s : orientations) {
				if (featureValue.toString().equals(s.outputValue())) {
					requestedFeatureMap.put(featureName, s);
					featureAddedToMap = true;
					break;
				}
			}
			break;
		case "collation":
			Collation[] collations = Collation.values();
			for (Collation s : collations) {
				if (featureValue.toString().equals(s.outputValue())) {
					requestedFeatureMap.put(featureName, s);
					featureAddedToMap = true;
					break;
				}
			}
			break;
		case "outputBin":
			OutputBin[] bins = OutputBin.values();
			for (OutputBin s : bins) {
				if (featureValue.toString().equals(s.outputValue())) {
					requestedFeatureMap.put(featureName, s);
					featureAddedToMap = true;
					break;
				}
			}
			break;
		case "fold":
			Fold[] folds = Fold.values();
			for (Fold s : folds) {
				if (featureValue.toString().equals(s.outputValue())) {
					requestedFeatureMap.put(featureName, s);
					featureAddedToMap = true;
					break;
				}
			}
			break;
		case "darkness":
			if (Arrays.asList(Constants.DarknessValues).contains(featureValue.toString())) {
				requestedFeatureMap.put(featureName, Integer.valueOf(featureValue.toString()));
				featureAddedToMap = true;
			} // invalid feature value - error
			break;
		case "resolution":
			if ((jobType == JobType.PDF || jobType == JobType.NONE)
					&& Arrays.asList(Constants.ResolutionValues).contains(featureValue.toString())) {
				requestedFeatureMap.put(featureName, Integer.valueOf(featureValue.toString()));
				featureAddedToMap = true;
			} // invalid feature value - error
			break;
		case "copies":
			if (featureValue.toString().equals(PatternKeyEnum.OPTION_PRINTER)) {

				requestedFeatureMap.put(featureName, featureValue);
				featureAddedToMap = true;

			} else {
				try {
					int copiesValue = Integer.parseInt(featureValue.toString());
					if (copiesValue >= 1 && copiesValue <= 999) {

						requestedFeatureMap.put(featureName, featureValue);
						featureAddedToMap = true;

					} // invalid feature value - error
				} catch (NumberFormatException e) {
					errorCode = -3;
				}
			}
			break;
		case "mediaType":
			MediaType[] types = MediaType.values();
			for (MediaType s : types) {
				if (featureValue.toString().equals(s.getName())) {
					requestedFeatureMap.put(featureName, s);
					featureAddedToMap = true;
					break;
				}
			}
			break;
		case "paperSource":
			PaperSource[] sources = PaperSource.values();
			for (PaperSource p : sources) {
				if (featureValue.toString().equals(p.getName())) {
					requestedFeatureMap.put(featureName, p);
					featureAddedToMap = true;
					break;
				}
			}
			break;
		case "mediaSize":
			if (jobType == JobType.PDF || jobType == JobType.NONE || jobType == JobType.PS) {
				MediaSize[] sizes = MediaSize.values();
				for (MediaSize s : sizes) {
					if (featureValue.toString().equals(s.getName())) {
						requestedFeatureMap.put(featureName, s);
						featureAddedToMap = true;
						break;
					}
				}
			} else {
				errorCode = -4;
			}
			break;
		default:
			errorCode = -4;
		}

		if (errorCode != -4 && (!featureAddedToMap)) {
			// value is not valid
			errorCode = -3;
		}
		return errorCode;
	}

	/**
	 * It add all complex requested features to the map.
	 *
	 * @param featureName
	 *            - String name of feature
	 * @param featureValue
	 *            - Object value of feature
	 * @param requestedFeatureMap
	 *            - map to be updated for settings to apply in printer
	 * @return error code of the operation: 0-success(no error), -3-error in requested feature value, -4-not supported
	 */
	int addRequestedFeatureMapComplex(Object featureName, Object featureValue, Map<Object, Object> requestedFeatureMap) {

		boolean featureAddedToMap = false;
		int errorCode = 0; // no error

		switch (featureName.toString()) {
		case "mediaType":
			MediaType[] types = MediaType.values();
			for (MediaType s : types) {
				if (featureValue.toString().equals(s.getName())) {
					requestedFeatureMap.put(featureName, s);
					featureAddedToMap = true;
					break;
				}
			}
			break;
		case "paperSource":
			PaperSource[] sources = PaperSource.values();
			for (PaperSource p : sources) {
				if (featureValue.toString().equals(p.getName())) {
					requestedFeatureMap.put(featureName, p);
					featureAddedToMap = true;
					break;
				}
			}
			break;
		case "color":
			if (featureValue.toString().toUpperCase().equals("TRUE") || featureValue.toString().toUpperCase().equals("FALSE")) {
				requestedFeatureMap.put(featureName, featureValue);
				featureAddedToMap = true;
			} // invalid feature value - error
			break;
		case "duplex":
			Duplex[] duplexs = Duplex.values();
			for (Duplex s : duplexs) {
				if (featureValue.toString().equals(s.outputValue())) {
					requestedFeatureMap.put(featureName, s);
					featureAddedToMap = true;
					break;
				}
			}
			break;
		case "collation":
			Collation[] collations = Collation.values();
			for (Collation s : collations) {
				if (featureValue.toString().equals(s.outputValue())) {
					requestedFeatureMap.put(featureName, s);
					featureAddedToMap = true;
					break;
				}
			}
			break;
		case "outputBin":
			OutputBin[] bins = OutputBin.values();
			for (OutputBin s : bins) {
				if (featureValue.toString().equals(s.outputValue())) {
					requestedFeatureMap.put(featureName, s);
					featureAddedToMap = true;
					break;
				}
			}
			break;
		case "staple":
			Staple[] staples = Staple.values();
			for (Staple s : staples) {
				if (featureValue.toString().equals(s.outputValue())) {
					requestedFeatureMap.put(featureName, s);
					featureAddedToMap = true;
					break;
				}
			}
			break;
		case "holePunch":
			HolePunch[] punchs = HolePunch.values();
			for (HolePunch s : punchs) {
				if (featureValue.toString().equals(s.outputValue())) {
					requestedFeatureMap.put(featureName, s);
					featureAddedToMap = true;
					break;
				}
			}
			break;
		case "fold":
			Fold[] folds = Fold.values();
			for (Fold s : folds) {
				if (featureValue.toString().equals(s.outputValue())) {
					requestedFeatureMap.put(featureName, s);
					featureAddedToMap = true;
					break;
				}
			}
			break;
		case "darkness":
			if (Arrays.asList(Constants.DarknessValues).contains(featureValue.toString())) {
				requestedFeatureMap.put(featureName, Integer.valueOf(featureValue.toString()));
				featureAddedToMap = true;
			} // invalid feature value - error
			break;
		case "copies":
			if (featureValue.toString().equals(PatternKeyEnum.OPTION_PRINTER)) {

				requestedFeatureMap.put(featureName, featureValue);
				featureAddedToMap = true;

			} else {
				try {
					int copiesValue = Integer.parseInt(featureValue.toString());
					if (copiesValue >= 1 && copiesValue <= 999) {

						requestedFeatureMap.put(featureName, featureValue);
						featureAddedToMap = true;

					} // invalid feature value - error
				} catch (NumberFormatException e) {
					errorCode = -3;
				}
			}
			break;
		case "econoMode":
			if (featureValue.toString().toUpperCase().equals("ON") || featureValue.toString().toUpperCase().equals("OFF")) {
				requestedFeatureMap.put(featureName, featureValue.toString().toLowerCase());
				featureAddedToMap = true;
			} // invalid feature value - error
			break;
		default:
			errorCode = -4;
		}

		if (errorCode != -4 && (!featureAddedToMap)) {
			// value is not valid
			errorCode = -3;
		}
		return errorCode;
	}

	/**
	 * It update error code and error severity in output JSON.
	 *
	 * @param errorCode
	 *            - error flag/code/status
	 * @param featureName
	 *            - feature name for which error has occurred
	 * @param outputJsonData
	 *            - output JSON instance to set the error
	 */
	void updateErrorMessage(int errorCode, String featureName, OutputJsonData outputJsonData) {

		switch (errorCode) {
		case -9:
			outputJsonData.setErrorMessage(LexError.getErrorCode(InvalidReqError.INVALID_REQUEST), "No valid latebinding request found.");
			break;
		case -4: // invalid feature
			outputJsonData.setErrorMessage(LexError.getErrorCode(InvalidReqError.UNSUPPORTED_REQUEST),
					"Invalid feature '" + featureName + "' requested.");
			break;
		case -6: // disabled feature
			outputJsonData.setErrorMessage(LexError.getErrorCode(InvalidReqError.UNSUPPORTED_REQUEST_TYPE_DISABLED),
					"Unsupported disabled feature '" + featureName + "' requested.");
			break;
		case -5: // complex feature
			outputJsonData.setErrorMessage(LexError.getErrorCode(InvalidReqError.UNSUPPORTED_REQUEST_TYPE_COMPLEX),
					"Unsupported complex feature '" + featureName + "' requested.");
			break;
		case -2: // can't check if file exists, or inapproriate file access
			outputJsonData.setErrorMessage(LexError.getErrorCode(InputFileError.INVALID_FILE_PATH), featureName + " not accessible.");
			break;
		case -1: // file not exists
			outputJsonData.setErrorMessage(LexError.getErrorCode(InputFileError.INVALID_FILE_PATH), featureName + " path is not valid.");
			break;
		case -8: // invalid request
			outputJsonData.setErrorMessage(LexError.getErrorCode(InvalidReqError.INVALID_INPUT_JSON), "Input JSON is not valid.");
			break;
		case -7: // invalid request combination
			outputJsonData.setErrorMessage(LexError.getErrorCode(InvalidReqError.CONFLICTING_OPTIONS),
					"Two or more requested features are conflicting.");
			break;
		case -3: // invalid requested value
			outputJsonData.setErrorMessage(LexError.getErrorCode(InvalidReqError.INVALID_VALUE),
					"Invalid value of feature '" + featureName + "' requested.");
			break;
		case -12: // input file does not have data
			outputJsonData.setErrorMessage(LexError.getErrorCode(InputFileError.EMPTY_FILE), featureName + " is not a valid file or corrupted.");
			break;
		case -13: // input and output paths are the same
			outputJsonData.setErrorMessage(LexError.getErrorCode(InputFileError.EMPTY_FILE), featureName + " path are same.");
			break;
		default:
		}
	}

	/**
	 * Validates the input file path by opening the input file and checks that it is not empty.
	 *
	 * @param path
	 *            path of the input file
	 * @param outputJsonData
	 *            - output JSON instance to set the error
	 * @return true if the file exists and is not empty
	 */
	boolean validateInputFile(String path, OutputJsonData outputJsonData) {

		boolean boolReturn = false;
		FileInputStream inputStream = null;

		if (!path.isEmpty()) {

			try {
				inputStream = new FileInputStream(path);
				boolReturn = true; // file exists
				if (inputStream.read() == -1) { // file is empty
					updateErrorMessage(-12, "Input File", outputJsonData);
					outputJsonData.setResult("failure");
					inputStream.close();
					boolReturn = false;
					return boolReturn;
				}
				inputStream.close();
			} catch (FileNotFoundException ex) {
				updateErrorMessage(-1, "Input File", outputJsonData);
				outputJsonData.setResult("failure");
				return boolReturn; // file does not exists
			} catch (SecurityException ex) {
				updateErrorMessage(-2, "Input File", outputJsonData);
				outputJsonData.setResult("failure");
				return boolReturn;

			} catch (IOException e) {
				IOUtils.closeQuietly(inputStream);
				updateErrorMessage(-2, "Input File", outputJsonData);
				outputJsonData.setResult("failure");
				return boolReturn;
			}
		} else {
			updateErrorMessage(-1, "Input File", outputJsonData); // file does not exists
			outputJsonData.setResult("failure");
			System.out.println("File path is empty.Value of bReturn = " + boolReturn);
			return boolReturn;
		}
		return boolReturn;
	}

	/**
	 * This function is used to check existence of output data file wherever output file path provided and has appropriate access.
	 *
	 * @param path
	 *            path provided for the output file
	 * @param outputJsonData
	 *            - output JSON instance to set the error
	 * @return boolReturn true if the output file could be opened for writing
	 */
	boolean validateOutputFile(String path, OutputJsonData outputJsonData) {

		boolean boolReturn = false;

		FileOutputStream destFileStream;

		if (!path.isEmpty()) { // value is provided against this key
			try {
				destFileStream = new FileOutputStream(path);
				boolReturn = true; // file can be created or appended
				destFileStream.close();
			} catch (FileNotFoundException ex) {
				updateErrorMessage(-1, "Output File", outputJsonData);
				outputJsonData.setResult("failure");
				return boolReturn; // path is not valid
			} catch (SecurityException ex) {
				updateErrorMessage(-2, "Output File", outputJsonData);
				outputJsonData.setResult("failure");
				return boolReturn;

			} catch (IOException e) {
				updateErrorMessage(-2, "Output File", outputJsonData);
				outputJsonData.setResult("failure");
				return boolReturn;
			}
		} else { // no value is provided against this key
			updateErrorMessage(-1, "Output File", outputJsonData); // file does not exists
			outputJsonData.setResult("failure");
			return boolReturn; // path is not valid
		}
		return boolReturn;
	}

	/**
	 * Checks whether input PDF is protected (Password Protected).
	 *
	 * @param path
	 *            path of the input file
	 * @param outputJsonData
	 *            - output JSON instance to set the error
	 * @return true if input PDF file could not be loaded (protected or not accessible)
	 */
	boolean isPDFProtected(String path, OutputJsonData outputJsonData) {

		boolean isProtected = false;

		PDDocument pdfDocument = null;
		try {
			pdfDocument = Loader.loadPDF(new File(path));
			pdfDocument.close();
		} catch (IOException e) {
			// Either file not exists or PDF is protected.
			updateErrorMessage(-2, "Input File", outputJsonData);
			outputJsonData.setResult("failure");
			isProtected = true;
		}
		return isProtected;
	}

}
