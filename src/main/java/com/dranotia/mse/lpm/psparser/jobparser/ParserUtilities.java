package com.dranotia.mse.lpm.psparser.jobparser;

import com.dranotia.lpm.parsing.library.parser.constants.OptionKeyConstants;
import com.dranotia.lpm.parsing.library.parser.constants.Rendermode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * < h2 > class ParserUtilities</h2>
 * It will hold your common functionalities.
 * ex. Unmodifiable Option Value.
 *
 */
public class ParserUtilities {

  private static Map<String, Object> unmodifiableOptionValueMap;

  static {
    // Registered unmodifiable values, keyed by option name; an option only counts when
    // OptionKeyConstants also knows it.
    unmodifiableOptionValueMap = new HashMap<>();
    unmodifiableOptionValueMap.put("color", Rendermode.GRAYSCALE.outputValue());
  }

  private ParserUtilities() {
  }

  /**
   * Returns false if the option has a registered unmodifiable value equal to the current value.
   */
  public static Boolean isOptionModifiable(String option, String currVal) {
    Boolean isModifiable;
    // Options that are unregistered or unknown are always modifiable. A null currVal never equals
    // the registered value, so it is modifiable too.
    if (OptionKeyConstants.containsKey(option) && unmodifiableOptionValueMap.containsKey(option)) {
      if (unmodifiableOptionValueMap.get(option).getClass().isArray()) {
        List<Object> unmodifiableValueList = Arrays.asList((Object[]) unmodifiableOptionValueMap.get(option));
        isModifiable = !unmodifiableValueList.contains(currVal);
      } else {
        isModifiable = !unmodifiableOptionValueMap.get(option).equals(currVal);
      }
    } else {
      isModifiable = true;
    }
    return isModifiable;
  }

  /**
   * It will return true if os is linux, otherwise returns false.
   * @param parserData  : parserData object which has operating system information.
   * @return true if Application is Linux and false if its not.
   */
  public static boolean isLinux(ParserData parserData) {
    boolean isLinux = false;

    // Exact, case-sensitive match on the "os" value; "linux" gives false.
    if (parserData.get("os") != null && parserData.get("os").equals("Linux")) {
      isLinux = true;
    }
    return isLinux;
  }

  public static Boolean isWindows(ParserData parserData) {
    boolean isWindows = false;
    if (parserData.get("os") != null && parserData.get("os").equals("Windows")) {
      isWindows = true;
    }
    return isWindows;
  }

  public static Boolean isMac(ParserData parserData) {
    boolean isMac = false;
    if (parserData.get("os") != null && parserData.get("os").equals("Macintosh")) {
      isMac = true;
    }
    return isMac;
  }

  /**
   * Splits the text by the delimiter and returns the parts that parse as integers.
   */
  public static ArrayList<Integer> getIntegersFromString(String text, String delim) {
    // delim is a regular expression, so characters such as "." or "|" must be escaped.
    String[] parts = text.split(delim);
    ArrayList<Integer> ints = new ArrayList<>(parts.length);
    for (String part : parts) {
      // Empty and non-numeric parts are dropped silently, as are values outside int range or with
      // surrounding spaces. For example, "1,,2,x, 3" with "," gives [1, 2].
      try {
        if (!part.isEmpty()) {
          ints.add(Integer.valueOf(part));
        }
      } catch (NumberFormatException e) {
        continue;
      }
    }

    return ints;
  }
}
