/*
 * Static string helpers for blank checks, numeric checks, regex extraction, hex and XOR
 * conversion, and short text renderings of objects. Most null handling goes through isNullOrEmpty,
 * which trims, so whitespace-only input counts as empty wherever it is used.
 */
package com.melsatra.client.utils;

import java.util.Formatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtils {
    private final static String WHITE_SPACE = " ";

    private StringUtils() {}


    /**
     * Returns null for null or whitespace-only input, so reverse("  ") gives null rather than "
     * ".
     */
    public static String reverse(String string) {
        if (isNullOrEmpty(string)) return null;
        return new StringBuilder(string).reverse().toString();
    }

    /**
     * Compiles the regex on every call and returns group i of the first match only, or null when
     * nothing matches; an i above the pattern's group count makes Matcher.group throw.
     */
    public static String getMatcher(String regex, String source, int i) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(source);
        if (matcher.find()) {
            return matcher.group(i);
        }
        return null;
    }

    /**
     * Unlike isNullOrEmpty, this does not trim, so " " counts as not empty.
     */
    public static boolean isNotEmpty(String string) {
        return string != null && !string.isEmpty();
    }

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.trim().isEmpty();
    }
    
    /**
     * Accepts only digit characters and no sign; the empty string returns true because the loop
     * never runs, and null throws.
     */
    public static boolean isNumeric(String str) { 
        char[] str_char = str.toCharArray(); 
        for (char aStr_char : str_char) {
            if (!Character.isDigit(aStr_char))
                return false;
        }
        return true;
    }
    
    /**
     * The match must cover the whole string: "-12" passes, while " 12" and "1.5" fail.
     */
    public static boolean isNumericRegex(String str) {
        if (isNullOrEmpty(str)) {
            return false;
        }
        String pattern = "[+-]?\\d+";
        return str.matches(pattern); 
    }

    public static boolean assertSerialNumberNotNull(String sn, String desc) {
    	if (isNullOrEmpty(sn) || sn.length() != 16 || !isNumeric(sn)) return false;
        return true;
    }

    /**
     * Each byte becomes two lowercase hex digits, with negative bytes formatted as unsigned:
     * {0x0A, (byte) 0xFF} gives "0aff".
     */
    public static String byteToHexString(byte[] b) {
    	Formatter formatter = new Formatter();
    	for (byte b2 : b)
    		formatter.format("%02x", b2);
    	String result = formatter.toString();
    	formatter.close();
    	return result;
	}

    public static boolean containsWhiteSpacesFrontAndBack(String content) {
    	if (isNullOrEmpty(content)) {
    		return true;
    	}
    	if (content.startsWith(WHITE_SPACE) || content.endsWith(WHITE_SPACE)) {
    		return true;
    	}

    	return false;
    }

    public static String checkString(Object o){
        return null == o ? "N" : o.toString();
    }

    /**
     * Each input char is XORed with the key char at i modulo the key length, so key "ab" on "xyz"
     * pairs x-a, y-b, z-a; running it again with the same key restores the input. An empty key
     * with non-empty input throws ArithmeticException from the modulo.
     */
    public static String xor(String input, String key) {
        char[] keys = key.toCharArray();
        StringBuilder output = new StringBuilder();
        for(int i = 0; i < input.length(); i++){
           output.append((char) ((int) keys [i % keys.length] ^ input.charAt(i)));
        }
        return output.toString();
    }

    public static String jsonPretty(JSONObject json) throws JSONException {
        return json.toString();
    }

    public static String preferNotNull(String old, String aNew) {
        return isNullOrEmpty(aNew) ? old : aNew;
    }

    /**
     * Keeps the last length characters: ("ABCDEF", 4) gives "CDEF"; null or shorter strings come
     * back unchanged.
     */
    public static String getShortString(String sn, int length) {
        if (sn != null && sn.length() >= length) {
            return sn.substring(sn.length()-length);
        }
        return sn;
    }

    public static String getClassSimpleName(Object object) {
        if (object == null) {
            return "-";
        }
        return object.getClass().getSimpleName();
    }

    public static String dump(Object object) {
        String toDump = object == null ? null : object.toString();
        if (toDump != null) {
            if (toDump.contains("@")) {
                return toDump.substring(toDump.lastIndexOf("@"));
            }
            return toDump;
        }
        return toDump;
    }

    public static String check(Object object) {
        return object == null ? "N" : "Y";
    }
}
