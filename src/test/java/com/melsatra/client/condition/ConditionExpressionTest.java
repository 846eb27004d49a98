package com.melsatra.client.condition;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Server-sent conditions ("key OPERATOR values" joined by '&') checked against the app's facts. */
public class ConditionExpressionTest {

    private static DataSource facts(final String lang, final int clientVersion, final String... devices) {
        return new DataSource() {
            @Override public int getUserID() { return 42; }
            @Override public String getUCID() { return "ucid"; }
            @Override public String getLanguage() { return lang; }
            @Override public String getLocale() { return lang + "_US"; }
            @Override public List<Object> getDeviceTypes() { return Arrays.asList((Object[]) devices); }
            @Override public int getClientVersion() { return clientVersion; }
            @Override public int getAndroidSystemVersion() { return 35; }
            @Override public String getEndType() { return "android"; }
        };
    }

    @Test
    public void everyConditionMustHold() throws Exception {
        ConditionExpression expr = ConditionExpression.parse("  client_ver GE 100&lang IN en,zh&device CONTAINS doorbell ");
        assertTrue(expr.validate(facts("en", 104, "camera", "doorbell")));
        assertFalse(expr.validate(facts("en", 99, "camera", "doorbell")));
        assertFalse(expr.validate(facts("fr", 104, "doorbell")));
        assertFalse(expr.validate(facts("zh", 104, "camera")));
    }

    @Test
    public void aValueOfTheWrongTypeOrAnUnsupportedKeyFails() throws Exception {
        // isystem_ver parses but nothing supplies it
        assertFalse(ConditionExpression.parse("isystem_ver LT 10").validate(facts("en", 1)));
        assertTrue(ConditionExpression.parse("user_id NOT_IN 1,2").validate(facts("en", 1)));
    }

    @Test(expected = ParseException.class)
    public void anUnknownOperatorIsRefused() throws Exception {
        ConditionExpression.parse("lang LIKE en");
    }

    @Test(expected = ParseException.class)
    public void aNonNumberForANumberKeyIsRefused() throws Exception {
        ConditionExpression.parse("client_ver EQ 1,x");
    }
}
