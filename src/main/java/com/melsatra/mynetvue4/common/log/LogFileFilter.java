/*
 * Composable filename filter for picking log files out of a directory. A filter holds a list of
 * rules and accepts a name only if every non-null rule accepts it. Each rule is asked with the
 * value its own actor() returns. The string rules test suffixes or substrings, and the Or and And
 * rules combine other rules. The static entry point getZipFiles lists the shared zip directory,
 * keeping names that end in the given log type's zip suffix.
 */
package com.melsatra.mynetvue4.common.log;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.List;

public final class LogFileFilter implements FilenameFilter {
    /**
     * A null or empty list means every name is accepted.
     */
    private final List<AcceptRule> acceptRules;

    private LogFileFilter(AcceptRule... rules) {
        // Arrays.asList gives a fixed-size list backed by the varargs array.
        this(Arrays.asList(rules));
    }

    private LogFileFilter(List<AcceptRule> rules) {
        this.acceptRules = rules;
    }

    @Override
    public boolean accept(File dir, String name) {
        if (acceptRules == null || acceptRules.isEmpty()) {
            return true;
        }

        int len = acceptRules.size();
        for (int i = 0; i < len; i++) {
            AcceptRule rule = acceptRules.get(i);
            // Null entries are skipped rather than causing a rejection.
            if (rule == null) {
                continue;
            }

            // Each rule gets its own actor() value passed back in, and the first refusal rejects
            // the file.
            if (!rule.accept(dir, name, rule.actor())) {
                return false;
            }
        }

        return true;
    }

    public static File[] getZipFiles(Context context, LogFileType type) {
        // Gives null for a null context or type, and also for a missing directory, so callers must
        // handle null as well as an empty array.
        if (context == null || type == null) {
            return null;
        }

        // Every type shares one zip directory, so only the suffix tells archives apart: crash.zip
        // for CRASH and daily.zip for DAILY.
        String dir = LogFileType.getZipDir(context);
        return collectFiles(dir, type.getZipPostfix());
    }

    private static File[] collectFiles(String dir, String postfix) {
        File dirFile = new File(dir);
        // Also gives null when the path exists but is a plain file.
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return null;
        }

        EndsWithRule postfixRule = new EndsWithRule(postfix);
        // File.listFiles can itself give null on an I/O error.
        return dirFile.listFiles(new LogFileFilter(postfixRule));
    }

    /**
     * A rule stores its settings and exposes them through actor(); callers feed that value back
     * into accept(), which lets the combining rules give each child its own settings.
     */
    private interface AcceptRule<T> {
        boolean accept(File dir, String fileName, T t);
        T actor();
    }

    /**
     * Accepts a name if any non-null child accepts it; a null array accepts everything, while an
     * empty array, or one holding only nulls, rejects.
     */
    private static class OrRules implements AcceptRule<AcceptRule[]> {
        private List<AcceptRule> rules;

        public OrRules(AcceptRule... rules) {
            this.rules = Arrays.asList(rules);
        }

        public void or(AcceptRule rule) {
            if (rule != null) {
                rules.add(rule);
            }
        }

        @Override
        public AcceptRule[] actor() {
            int len = rules.size();
            AcceptRule[] array = new AcceptRule[len];
            return rules.toArray(array);
        }

        @Override
        public boolean accept(File dir, String fileName, AcceptRule[] actor) {
            if (actor == null) {
                return true;
            }

            int len = actor.length;
            for (int i = 0; i < len; i++) {
                AcceptRule rule = actor[i];
                if (rule == null) {
                    continue;
                }

                if (rule.accept(dir, fileName, rule.actor())) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Accepts only if every child accepts; unlike the outer filter, a null child here rejects, and
     * an empty array accepts.
     */
    private static class AndRules implements AcceptRule<AcceptRule[]> {
        private List<AcceptRule> rules;

        AndRules(AcceptRule... rules) {
            this.rules = Arrays.asList(rules);
        }

        public void and(AcceptRule and) {
            if (and != null) {
                rules.add(and);
            }
        }

        @Override
        public AcceptRule[] actor() {
            int len = rules.size();
            AcceptRule[] array = new AcceptRule[len];
            return rules.toArray(array);
        }

        @Override
        public boolean accept(File dir, String fileName, AcceptRule[] andRules) {
            if (andRules == null) {
                return true;
            }

            int len = andRules.length;
            for (int i = 0; i < len; i++) {
                AcceptRule rule = andRules[i];
                if (rule == null || !rule.accept(dir, fileName, rule.actor())) {
                    return false;
                }
            }

            return true;
        }
    }

    private static class NotEndsWithRule extends EndsWithRule {
        NotEndsWithRule(String... endsWith) {
            super(true, endsWith);
        }
    }

    /**
     * Tests name suffixes: with acceptEndWith true, every listed suffix must match; with it false,
     * none may.
     */
    private static class EndsWithRule implements AcceptRule<String[]> {

        private final String[] actor;
        private final boolean acceptEndWith;

        EndsWithRule(String... endWith) {
            this(true, endWith);
        }

        EndsWithRule(boolean acceptEndWith, String... endWith) {
            this.actor = endWith;
            this.acceptEndWith = acceptEndWith;
        }

        @Override
        public String[] actor() {
            return this.actor;
        }

        @Override
        public boolean accept(File dir, String fileName, String[] endsWith) {
            // A null or empty suffix list accepts everything, but any empty string inside the list
            // rejects the name.
            if (endsWith == null || endsWith.length == 0) {
                return true;
            }

            int len = endsWith.length;
            for (int i = 0; i < len; i++) {
                String target = endsWith[i];
                if (TextUtils.isEmpty(target)) {
                    return false;
                }

                boolean ret = fileName.endsWith(target);
                // Example: with the suffix "crash.zip" and acceptEndWith true, "a_crash.zip" gives
                // ret true and passes, while "a.log" gives ret false and is rejected.
                if (this.acceptEndWith == !ret) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Rejects a name that contains any of the given strings, and accepts it only when none occurs.
     */
    private static class ExcludesRule extends ContainsRule {
        ExcludesRule(String... exclude) {
            super(false, exclude);
        }
    }

    /**
     * Substring test built like EndsWithRule: with acceptContains true, every string must occur in
     * the name; with it false, none may.
     */
    private static class ContainsRule implements AcceptRule<String[]> {

        private final String[] actor;
        private final boolean acceptContains;

        ContainsRule(String... contains) {
            this(true, contains);
        }

        /**
         * Private, yet ExcludesRule can call it because both classes are nested in the same outer
         * class.
         */
        private ContainsRule(boolean acceptContains, String... contains) {
            this.actor = contains;
            this.acceptContains = acceptContains;
        }

        @Override
        public boolean accept(File dir, String fileName, String[] contains) {
            // A null or empty list accepts everything, while an empty string inside the list
            // rejects.
            if (contains == null || contains.length == 0) {
                return true;
            }

            int len = contains.length;
            for (int i = 0; i < len; i++) {
                String target = contains[i];
                if (TextUtils.isEmpty(target)) {
                    return false;
                }

                boolean ret = fileName.contains(target);
                // Example: ExcludesRule("tmp") rejects "x.tmp.log", because ret is true and
                // acceptContains is false, so the two sides are equal.
                if (this.acceptContains == !ret) {
                    return false;
                }
            }

            return true;
        }

        @Override
        public String[] actor() {
            return this.actor;
        }
    }
}
