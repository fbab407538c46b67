package com.dranotia.mse.lpm.latebinding;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.util.ArrayList;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

/**
 * The output JSON of the late-binding start: the result, the last error message and the result of each requested option.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class OutputJsonData {

	/**
	 * "failure" until an option is applied.
	 */
	@Getter
	@Setter
	private String result = "failure";
	@Getter
	private String errorMessage = "";
	@Getter
	private ArrayList<ResponseOption> options = new ArrayList<>();

	/**
	 * Keeps the last error as "code: text"; the result is left alone.
	 *
	 * @param errorCode
	 *            - error code from LexError
	 * @param errorString
	 *            - error text
	 */
	public void setErrorMessage(int errorCode, String errorString) {
		this.errorMessage = errorCode + ": " + errorString;
	}

	/**
	 * Replaces the option of the same name, else appends it.
	 *
	 * @param option
	 *            - option result to report
	 */
	public void set(ResponseOption option) {
		for (int i = 0; i < options.size(); i++) {
			if (Objects.equals(options.get(i).getName(), option.getName())) {
				options.set(i, option);
				return;
			}
		}
		options.add(option);
	}

	/**
	 * @return the output JSON, written as the job parser's ParserData writes its own
	 */
	@Override
	public String toString() {
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
		try {
			return objectMapper.writerWithDefaultPrettyPrinter().writeValueAsString(this);
		} catch (JsonProcessingException ex) {
			return this.getClass().getName() + "@" + Integer.toHexString(this.hashCode());
		}
	}
}
