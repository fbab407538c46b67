package com.dranotia.mse.lpm.latebinding;

/**
 * Checks that a requested option has a name and a value.
 */
public class OptionValidator implements Validator {

	/**
	 * @param value
	 *            - the requested option
	 * @return true for a RequestedOptions with a non-blank name and a non-null value
	 */
	@Override
	public boolean validate(Object value) {
		if (!(value instanceof RequestedOptions)) {
			return false;
		}
		RequestedOptions option = (RequestedOptions) value;
		return option.getName() != null && !option.getName().isBlank() && option.getValue() != null;
	}
}
