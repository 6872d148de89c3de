/*
 * Converts between date strings and Date objects with SimpleDateFormat, and builds stamps of the
 * current time from Calendar fields. Each of the five static methods stands alone and shares no
 * state with the others. convertDate parses with one pattern and formats with another, formatDate
 * and parseDate each work in one direction, and the two current-time builders read a fresh
 * Calendar. Patterns, locale codes, log tags and log message prefixes come from
 * StringDecryptor.decrypt and StringTable.lookup rather than being written inline. Failures inside
 * the try blocks are logged through android.util.Log.e and returned as an empty string or null
 * instead of being thrown.
 */
package app.util;

import android.util.Log;
import android.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.location.api.StringDecryptor;
import lookup.StringTable;

/**
 * Provides utility methods to handle date formats and conversions.
 */
public class DateFormats {
    /**
     * Converts a date string from one format to another.
     *
     * @param fromFormat The format of the input date string.
     * @param toFormat The desired format for the output date string.
     * @param dateToConvert The date string to be converted; an empty string stands for the current date.
     * @return The converted date string, or an empty string if an error occurs.
     */
    public static String convertDate(String fromFormat, String toFormat, String dateToConvert) {
        // Stays empty unless formatting succeeds, so any caught failure returns "" to the caller.
        String result = "";
        // An empty pattern is replaced by one produced by StringDecryptor, and the literal handed
        // to it depends on whether key * 2 is divisible by the key from randomKey. A null
        // fromFormat or toFormat throws NullPointerException here, outside the try, so it reaches
        // the caller instead of being logged.
        if (fromFormat.equals("")) {
            int key = StringDecryptor.randomKey();
            fromFormat = StringDecryptor.decrypt(key * 2 % key == 0 ? "" : StringDecryptor.decrypt("", 86), 114);
        }
        if (toFormat.equals("")) {
            int key = StringDecryptor.randomKey();
            toFormat = StringDecryptor.decrypt(key * 2 % key != 0 ? StringDecryptor.decrypt("", 111)
                    : "", 120);
        }
        // Both values are read again in the catch block: factor feeds the divisibility test that
        // picks the message prefix, and logStep gates the append of the exception text.
        int logStep = 13;
        int factor = 5;
        int langKey;
        int countryKey;
        // Both formatters are built outside the try, so an invalid pattern makes the
        // SimpleDateFormat constructor throw IllegalArgumentException to the caller instead of
        // being logged. The Locale's language and country codes come from StringDecryptor, with a
        // key-based test choosing which literal is decrypted.
        SimpleDateFormat df1 = new SimpleDateFormat(fromFormat,
                new Locale(StringDecryptor.decrypt((langKey = StringDecryptor.randomKey()) * 4 % langKey == 0 ? "" : StringDecryptor.decrypt("", 16), 13),
                StringDecryptor.decrypt((countryKey = StringDecryptor.randomKey()) * 2 % countryKey != 0 ? StringTable.lookup(44, "")
                : "", 5)));
        int targetLangKey;
        int targetCountryKey;
        // df2 gets its own pattern and its own Locale, so month and day names can be read under
        // one locale and written under another.
        SimpleDateFormat df2 = new SimpleDateFormat(toFormat,
                new Locale(StringDecryptor.decrypt((targetLangKey = StringDecryptor.randomKey()) * 5 % targetLangKey != 0
                ? StringTable.lookup(84, "") : "", 703),
                StringDecryptor.decrypt((targetCountryKey = StringDecryptor.randomKey()) * 3 % targetCountryKey == 0 ? ""
                : StringDecryptor.decrypt("", 44), -47)));

        try {
            // An empty input means "now", so convertDate with an empty dateToConvert formats the
            // current moment. SimpleDateFormat.parse reads from the start of the text and need not
            // consume all of it. Unparseable text raises ParseException and a null dateToConvert
            // raises NullPointerException, and both are caught below.
            Date timestamp = dateToConvert.equals("") ? new Date() : df1.parse(dateToConvert);
            result = df2.format(timestamp);
        } catch (Exception e) {
            // The log tag is picked by the same kind of key test, then decrypted with key 216 in
            // the else branch that follows.
            int tagKey = StringDecryptor.randomKey();
            String tag;
            if (tagKey * 4 % tagKey != 0) {
                tag = StringDecryptor.decrypt("", 54);
            } else {
                tag = "";
            }
            int step;
            String zero;
            // Integer.parseInt("0") is always zero, so the else branch runs: the tag is decrypted,
            // step becomes 13 and a StringBuilder is created just below.
            if (Integer.parseInt("0") != 0) {
                step = 6;
                zero = "0";
            } else {
                tag = StringDecryptor.decrypt(tag, 216);
                zero = "0";
                step = 13;
            }
            StringBuilder builder;
            if (step != 0) {
                builder = new StringBuilder();
                zero = "0";
            } else {
                builder = null;
            }
            int parsed = Integer.parseInt(zero);
            int dividend = 1;
            int divisor;
            // parsed is zero, so dividend and divisor both take the same random key, and the
            // message prefix depends on whether dividend * 5 is divisible by that key.
            if (parsed != 0) {
                divisor = 1;
                factor = 1;
            } else {
                dividend = StringDecryptor.randomKey();
                divisor = dividend;
            }
            String message;
            if (dividend * factor % divisor == 0) {
                message = "";
            } else {
                message = StringTable.lookup(109, "");
            }
            // Also always true: the prefix is decrypted with key -64 and logStep is set to 11.
            // Because logStep is nonzero, the next block appends the prefix and then swaps message
            // for the exception's own text.
            if (Integer.parseInt("0") == 0) {
                message = StringDecryptor.decrypt(message, -64);
                logStep = 11;
            }
            if (logStep != 0) {
                builder.append(message);
                message = e.getMessage();
            }
            // The logged text is the decrypted prefix followed by e.getMessage(). When that
            // message is null, StringBuilder writes "null". The method still returns the empty
            // result.
            Log.e(tag, builder.append(message).toString());
        }
        return result;
    }

    /**
     * Formats a Date object into a string based on the given format.
     *
     * @param format The desired format for the date string.
     * @param date The Date object to be formatted.
     * @return The formatted date string, or null if the date is null or an error occurs.
     */
    public static String formatDate(String format, Date date) {
        int dividend = 1;
        int langKey;
        int countryKey;
        // Built before the null check and outside the try, so a bad pattern throws
        // IllegalArgumentException even when date is null. The Locale codes come from
        // StringDecryptor, applied to a StringTable entry or a decrypted literal chosen by the key
        // test.
        SimpleDateFormat df1 = new SimpleDateFormat(format,
                new Locale(StringDecryptor.decrypt((langKey = StringDecryptor.randomKey()) * 4 % langKey == 0 ? "" : StringTable.lookup(92, ""), 1269),
                StringDecryptor.decrypt((countryKey = StringDecryptor.randomKey()) * 2 % countryKey == 0 ? "" : StringDecryptor.decrypt("", 79), 1)));
        String result = null;
        // A null date skips formatting and writes no log, so the method returns null.
        if (date != null) {
            try {
                result = df1.format(date);
            } catch (Exception e) {
                int tagKey = StringDecryptor.randomKey();
                String tag;
                if (tagKey * 2 % tagKey == 0) {
                    tag = "";
                } else {
                    tag = StringTable.lookup(23, "");
                }
                int step;
                String zero;
                // parseInt("0") is zero, so the tag is decrypted with key 74, step 14 leads to the
                // builder being created, and the next test picks a random dividend with factor 2.
                if (Integer.parseInt("0") != 0) {
                    step = 9;
                    zero = "0";
                } else {
                    tag = StringDecryptor.decrypt(tag, 74);
                    step = 14;
                    zero = "0";
                }
                StringBuilder builder;
                if (step != 0) {
                    builder = new StringBuilder();
                    zero = "0";
                } else {
                    builder = null;
                }
                int factor;
                int divisor;
                if (Integer.parseInt(zero) != 0) {
                    factor = 1;
                    divisor = 1;
                } else {
                    dividend = StringDecryptor.randomKey();
                    factor = 2;
                    divisor = dividend;
                }
                String message;
                // The prefix is StringTable entry 57 only when dividend * 2 is not divisible by
                // the key. Otherwise it is the empty literal, and either way it is then decrypted
                // with key 5.
                if (dividend * factor % divisor != 0) {
                    message = StringTable.lookup(57, "");
                } else {
                    message = "";
                }
                int parsed = Integer.parseInt("0");
                int appendStep = 5;
                if (parsed != 0) {
                    appendStep = 7;
                } else {
                    message = StringDecryptor.decrypt(message, 5);
                }
                // appendStep stays 5, so the prefix is appended before the exception message
                // replaces it. The log line is the prefix plus e.getMessage(), and null is
                // returned.
                if (appendStep != 0) {
                    builder.append(message);
                    message = e.getMessage();
                }
                Log.e(tag, builder.append(message).toString());
            }
        }
        return result;
    }

    /**
     * Parses a date string into a Date object based on the given format.
     *
     * @param format The format of the input date string.
     * @param dateToParse The date string to be parsed.
     * @return A Date object representing the parsed date, or null if parsing fails.
     */
    public static Date parseDate(String format, String dateToParse) {
        int keyStep = 4;
        int langKey;
        int countryKey;
        // Unlike the other methods, both Locale codes come from StringTable.lookup, and the random
        // key only chooses the second argument passed to it. The formatter is built outside the
        // try, so an invalid or null pattern throws to the caller.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format,
                new Locale(StringTable.lookup(-32,
                (langKey = StringTable.randomKey()) * 5 % langKey == 0 ? "" : StringDecryptor.decrypt("", 55)),
                StringTable.lookup(4,
                (countryKey = StringTable.randomKey()) * 4 % countryKey != 0
                ? StringTable.lookup(108, "")
                : "")));
        Date result = null;
        // A null dateToParse returns null without logging. A ParseException or any other failure
        // in the try also yields null, but writes a log entry.
        if (dateToParse != null) {
            try {
                result = dateFormat.parse(dateToParse);
            } catch (Exception e) {
                // parsed is zero, so tagIndex is 427 and keyStep keeps its initial 4, which sends
                // the tag lookup through the random-key branch.
                int parsed = Integer.parseInt("0");
                int factor = 5;
                int dividend = 1;
                int tagIndex;
                if (parsed != 0) {
                    keyStep = 5;
                    tagIndex = 1;
                } else {
                    tagIndex = 427;
                }
                int tagKey;
                int tagFactor;
                int tagDivisor;
                if (keyStep != 0) {
                    tagKey = StringTable.randomKey();
                    tagFactor = 2;
                    tagDivisor = tagKey;
                } else {
                    tagKey = 1;
                    tagDivisor = 1;
                    tagFactor = 1;
                }
                // The tag and message come from StringTable entries 427 and 46. The second
                // argument to each is either the empty literal or a decrypted one, depending on
                // the key test.
                String tag = StringTable.lookup(tagIndex,
                        tagKey * tagFactor % tagDivisor == 0 ? "" : StringDecryptor.decrypt("", 33));
                StringBuilder builder;
                if (Integer.parseInt("0") != 0) {
                    builder = null;
                } else {
                    builder = new StringBuilder();
                }
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    factor = 1;
                    divisor = 1;
                } else {
                    dividend = StringTable.randomKey();
                    divisor = dividend;
                }
                String message = StringTable.lookup(46,
                        dividend * factor % divisor == 0 ? ""
                        : StringDecryptor.decrypt("", 18));
                // Always true, so the logged text is the looked-up prefix followed by the
                // exception message.
                if (Integer.parseInt("0") == 0) {
                    builder.append(message);
                    message = e.getMessage();
                }
                Log.e(tag, builder.append(message).toString());
            }
        }
        return result;
    }

    /**
     * Builds a timestamp string from the current day, month, year, hour, minute and second.
     *
     * @return The current timestamp as a string.
     */
    public static String currentTimestamp() {
        // Every field is read from this one Calendar instance, so all parts describe the same
        // moment. Each parseInt("0") test takes its zero branch and each step counter checked
        // after it is nonzero. So the chain below always reads the fields in the order year,
        // month, day, second, minute, hour, passing each through the shared variable value.
        Calendar calendar = Calendar.getInstance();
        String tailZero = "0";
        int parsed = Integer.parseInt("0");
        String fallbackZero = "0";
        int yearStep;
        int value;
        String zero;
        if (parsed != 0) {
            zero = "0";
            yearStep = 5;
            value = 1;
        } else {
            value = calendar.get(Calendar.YEAR);
            yearStep = 15;
            zero = "0";
        }
        // dateAppendStep stays zero until the month is appended, when it becomes 6; that nonzero
        // value enables the year append.
        int dateAppendStep = 0;
        int year;
        int monthStep;
        if (yearStep != 0) {
            int field = calendar.get(Calendar.MONTH);
            zero = "0";
            monthStep = 0;
            year = value;
            value = field;
        } else {
            monthStep = yearStep + 13;
            year = 1;
        }
        int month;
        if (Integer.parseInt(zero) != 0) {
            monthStep += 9;
            month = 1;
        } else {
            // Calendar.MONTH counts from 0, so the increment gives the usual month number: a field
            // value of 2 becomes month 3.
            value++;
            int field = calendar.get(Calendar.DAY_OF_MONTH);
            monthStep += 6;
            zero = "0";
            month = value;
            value = field;
        }
        int day;
        int timeStep;
        if (monthStep != 0) {
            int field = calendar.get(Calendar.SECOND);
            zero = "0";
            timeStep = 0;
            day = value;
            value = field;
        } else {
            timeStep = monthStep + 5;
            day = 1;
        }
        int second;
        if (Integer.parseInt(zero) != 0) {
            timeStep += 6;
            second = 1;
        } else {
            int field = calendar.get(Calendar.MINUTE);
            timeStep += 14;
            zero = "0";
            second = value;
            value = field;
        }
        int minute;
        if (timeStep != 0) {
            // Calendar.HOUR is the 12-hour field, from 0 to 11, so an afternoon hour such as 14 is
            // read as 2, and no AM/PM marker is added.
            int field = calendar.get(Calendar.HOUR);
            zero = "0";
            timeStep = 0;
            minute = value;
            value = field;
        } else {
            timeStep += 11;
            minute = 1;
        }
        int builderStep;
        StringBuilder builder;
        if (Integer.parseInt(zero) != 0) {
            builderStep = timeStep + 13;
            value = 1;
            builder = null;
        } else {
            // This first builder collects the time part: hour, minute and second joined with empty
            // separators. The fields therefore run together with no padding.
            builder = new StringBuilder();
            builderStep = timeStep + 10;
            zero = "0";
        }
        int appendStep;
        if (builderStep != 0) {
            builder.append("");
            zero = "0";
            appendStep = 0;
        } else {
            appendStep = builderStep + 10;
        }
        String hourSeparator;
        if (Integer.parseInt(zero) != 0) {
            appendStep += 11;
            hourSeparator = null;
        } else {
            builder.append(value);
            appendStep += 2;
            zero = "0";
            hourSeparator = "";
        }
        int timeAppendStep;
        if (appendStep != 0) {
            builder.append(hourSeparator);
            zero = "0";
            timeAppendStep = 0;
        } else {
            timeAppendStep = appendStep + 13;
            minute = 1;
        }
        String minuteSeparator;
        if (Integer.parseInt(zero) != 0) {
            timeAppendStep += 14;
            minuteSeparator = null;
        } else {
            builder.append(minute);
            timeAppendStep += 9;
            zero = "0";
            minuteSeparator = "";
        }
        if (timeAppendStep != 0) {
            builder.append(minuteSeparator);
            builder.append(second);
            zero = "0";
            timeAppendStep = 0;
        } else {
            timeAppendStep += 14;
        }
        String time;
        if (Integer.parseInt(zero) != 0) {
            timeAppendStep += 8;
            time = null;
        } else {
            // For example, hour 2, minute 7 and second 9 give "279". The builder is then replaced
            // by a new one for the date part.
            time = builder.toString();
            builder = new StringBuilder();
            timeAppendStep += 9;
            zero = "0";
        }
        if (timeAppendStep != 0) {
            builder.append("");
            zero = "0";
            timeAppendStep = 0;
        } else {
            timeAppendStep += 11;
        }
        String daySeparator;
        if (Integer.parseInt(zero) != 0) {
            timeAppendStep += 9;
            daySeparator = null;
        } else {
            // The date part is day, month and year in that order, with empty separators. Day 5 and
            // month 3 give "53", followed by the year digits.
            builder.append(day);
            timeAppendStep += 10;
            zero = "0";
            daySeparator = "";
        }
        if (timeAppendStep != 0) {
            builder.append(daySeparator);
            zero = "0";
        } else {
            dateAppendStep = timeAppendStep + 11;
            month = 1;
        }
        String monthSeparator;
        if (Integer.parseInt(zero) != 0) {
            dateAppendStep += 14;
            fallbackZero = zero;
            monthSeparator = null;
        } else {
            builder.append(month);
            dateAppendStep += 6;
            monthSeparator = "";
        }
        if (dateAppendStep != 0) {
            builder.append(monthSeparator);
            builder.append(year);
        } else {
            tailZero = fallbackZero;
        }
        if (Integer.parseInt(tailZero) == 0) {
            builder.append("");
        }
        // The time string is appended last, so the result reads day, month, year, hour, minute,
        // second, for example "53" plus the year plus "279".
        return builder.append(time).toString();
    }

    /**
     * Generates the current date as a pair, with one element being the date built from
     * day, month and year, and the other being the current time formatted with a time pattern.
     *
     * @return A Pair containing two elements: the date string, and the formatted time string.
     */
    public static Pair<String, String> currentTimestampPair() {
        // Reads the same fields in the same order as currentTimestamp, again all from one
        // Calendar, and increments the zero-based month the same way.
        Calendar calendar = Calendar.getInstance();
        int parsed = Integer.parseInt("0");
        String tailZero = "0";
        int yearStep;
        int value;
        String zero;
        if (parsed != 0) {
            zero = "0";
            yearStep = 9;
            value = 1;
        } else {
            value = calendar.get(Calendar.YEAR);
            yearStep = 15;
            zero = "0";
        }
        int year;
        int monthStep;
        if (yearStep != 0) {
            int field = calendar.get(Calendar.MONTH);
            zero = "0";
            monthStep = 0;
            year = value;
            value = field;
        } else {
            monthStep = yearStep + 15;
            year = 1;
        }
        int month;
        if (Integer.parseInt(zero) != 0) {
            monthStep += 6;
            month = 1;
        } else {
            value++;
            int field = calendar.get(Calendar.DAY_OF_MONTH);
            zero = "0";
            month = value;
            value = field;
            monthStep += 15;
        }
        int timeStep;
        int day;
        if (monthStep != 0) {
            int field = calendar.get(Calendar.SECOND);
            zero = "0";
            timeStep = 0;
            day = value;
            value = field;
        } else {
            timeStep = monthStep + 15;
            day = 1;
        }
        int minuteStep;
        int second;
        if (Integer.parseInt(zero) != 0) {
            minuteStep = timeStep + 12;
            second = 1;
        } else {
            int field = calendar.get(Calendar.MINUTE);
            zero = "0";
            second = value;
            value = field;
            minuteStep = timeStep + 13;
        }
        int builderStep;
        int minute;
        if (minuteStep != 0) {
            int field = calendar.get(Calendar.HOUR);
            zero = "0";
            builderStep = 0;
            minute = value;
            value = field;
        } else {
            builderStep = minuteStep + 10;
            minute = 1;
        }
        // parsedAgain is zero, so a new builder is created with builderStep 3, and every step test
        // after it is nonzero.
        int parsedAgain = Integer.parseInt(zero);
        String fallbackTime = null;
        StringBuilder builder;
        if (parsedAgain != 0) {
            builderStep += 9;
            builder = null;
            value = 1;
        } else {
            builder = new StringBuilder();
            builderStep += 3;
            zero = "0";
        }
        int appendStep;
        if (builderStep != 0) {
            builder.append("");
            zero = "0";
            appendStep = 0;
        } else {
            appendStep = builderStep + 15;
        }
        int dateAppendStep;
        String daySeparator;
        if (Integer.parseInt(zero) != 0) {
            dateAppendStep = appendStep + 13;
            daySeparator = null;
        } else {
            // The date is built as day, month and year with empty separators, matching the date
            // part of currentTimestamp.
            builder.append(day);
            dateAppendStep = appendStep + 12;
            zero = "0";
            daySeparator = "";
        }
        if (dateAppendStep != 0) {
            builder.append(daySeparator);
            zero = "0";
            dateAppendStep = 0;
        } else {
            dateAppendStep += 6;
            month = 1;
        }
        String monthSeparator;
        if (Integer.parseInt(zero) != 0) {
            dateAppendStep += 9;
            monthSeparator = null;
        } else {
            builder.append(month);
            dateAppendStep += 3;
            zero = "0";
            monthSeparator = "";
        }
        int timeAppendStep;
        if (dateAppendStep != 0) {
            builder.append(monthSeparator);
            builder.append(year);
            zero = "0";
            timeAppendStep = 0;
        } else {
            timeAppendStep = dateAppendStep + 12;
        }
        String date;
        if (Integer.parseInt(zero) != 0) {
            timeAppendStep += 11;
            date = null;
        } else {
            // The date element of the returned pair is fixed here.
            date = builder.toString();
            builder = new StringBuilder();
            timeAppendStep += 4;
            zero = "0";
        }
        int hourStep;
        if (timeAppendStep != 0) {
            builder.append("");
            zero = "0";
            hourStep = 0;
        } else {
            hourStep = timeAppendStep + 13;
        }
        int parsedLast = Integer.parseInt(zero);
        String minuteSeparator = "";
        String hourSeparator;
        if (parsedLast != 0) {
            hourStep += 4;
            tailZero = zero;
            hourSeparator = null;
        } else {
            builder.append(value);
            hourStep += 6;
            hourSeparator = "";
        }
        if (hourStep != 0) {
            builder.append(hourSeparator);
            tailZero = "0";
        } else {
            minute = 1;
        }
        if (Integer.parseInt(tailZero) != 0) {
            minuteSeparator = null;
        } else {
            builder.append(minute);
        }
        builder.append(minuteSeparator).append(second);
        int patternKey;
        // The time pattern comes from StringTable.lookup. No Locale is passed, so the formatter
        // uses the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringTable.lookup(4,
                (patternKey = StringTable.randomKey()) * 4 % patternKey == 0 ? ""
                : StringDecryptor.decrypt("",
                102)));
        // The time element is the current clock formatted with that pattern, taken from a new Date
        // rather than from calendar.
        String time = Integer.parseInt("0") == 0 ? dateFormat.format(new Date()) : fallbackTime;
        // The pair holds the date digits first and the formatted time second.
        return new Pair<>(date, time);
    }
}
