/*
 * Turns text into a DateTimeValue by trying three readings in order: an ISO date-time with an
 * offset, an ISO local date-time, then per-locale formatters that are built once and cached. The
 * formatter list starts with a numeric year-month-day pattern, followed by the locale's short,
 * medium and long date patterns loosened as described. The first formatter that reads the whole
 * text and yields a date wins, and failure everywhere gives DateTimeValue.EMPTY.
 */
package app.core;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.chrono.IsoChronology;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.format.FormatStyle;
import java.time.format.ResolverStyle;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQueries;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lenient date parsing in a culture: ISO 8601 text, then the culture's short, medium and long
 * date patterns (one- or two-digit day and month, two- or four-digit year), each optionally
 * followed by a time "3:04 PM", "3:04:05 PM", "15:04" or "15:04:05".
 */
public final class DateTimeParser {

    /**
     * .NET DateTimeStyles.AdjustToUniversal: a time with an offset is turned into UTC. Without
     * it a "Z" time stays UTC and another offset turns local.
     */
    public static final int ADJUST_TO_UNIVERSAL = 16;

    private static final Map<Locale, List<DateTimeFormatter>> formatters = new ConcurrentHashMap<>();

    /**
     * The parsed value, or DateTimeValue.EMPTY when no pattern reads the whole text.
     */
    public static DateTimeValue parse(String text, CultureInfo culture, int style) {
        if (text == null || text.trim().isEmpty()) {
            return DateTimeValue.EMPTY;
        }
        String s = text.trim();
        try {
            OffsetDateTime odt = OffsetDateTime.parse(s);
            // With the flag clear, a +02:00 value is moved to the system zone and then drops its
            // zone. A Z value keeps its UTC wall time either way.
            if ((style & ADJUST_TO_UNIVERSAL) != 0 || odt.getOffset().equals(ZoneOffset.UTC)) {
                return new DateTimeValue(odt.withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime());
            }
            return new DateTimeValue(odt.atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime());
        } catch (DateTimeParseException e) {
            // not an ISO time with an offset
        }
        try {
            // Reached only when the text has no offset, and the value is taken as written without
            // any zone shift.
            return new DateTimeValue(LocalDateTime.parse(s));
        } catch (DateTimeParseException e) {
            // not an ISO local time
        }
        for (DateTimeFormatter formatter : formattersFor(culture.locale())) {
            try {
                TemporalAccessor parsed = formatter.parse(s);
                LocalDate date = parsed.query(TemporalQueries.localDate());
                LocalTime time = parsed.query(TemporalQueries.localTime());
                if (date == null) continue; // the optional year was left out: no date
                return new DateTimeValue(date.atTime(time != null ? time : LocalTime.MIDNIGHT));
            } catch (DateTimeParseException e) {
                // try the next pattern
            }
        }
        return DateTimeValue.EMPTY;
    }

    private static List<DateTimeFormatter> formattersFor(Locale locale) {
        return formatters.computeIfAbsent(locale, l -> {
            // The invariant culture reads English patterns and month and day names.
            Locale names = Locale.ROOT.equals(l) ? Locale.ENGLISH : l;
            List<DateTimeFormatter> list = new ArrayList<>();
            list.add(create("uuuu-M-d", names));
            for (FormatStyle style : new FormatStyle[] {FormatStyle.SHORT, FormatStyle.MEDIUM, FormatStyle.LONG}) {
                String pattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(style, null, IsoChronology.INSTANCE, names);
                // Only a lone MM or dd is shortened, so MMM and MMMM names stay intact while
                // single M and d still accept two digits. Any run of y becomes an optional
                // four-digit or two-digit year, tried in that order.
                pattern = pattern.replaceAll("(?<!M)MM(?!M)", "M").replaceAll("(?<!d)dd(?!d)", "d")
                        .replaceAll("y+", "[uuuu][uu]");
                list.add(create(pattern, names));
            }
            return list;
        });
    }

    private static DateTimeFormatter create(String datePattern, Locale locale) {
        return new DateTimeFormatterBuilder().parseCaseInsensitive()
                .appendPattern(datePattern + "[ h:mm[:ss] a][ H:mm[:ss]]")
                .toFormatter(locale).withResolverStyle(ResolverStyle.STRICT);
    }
}
