/*
 * Builds display strings from numbers, dates, resource names and users. Vehicle counts, hours and
 * minutes get Polish plural forms, and a span between two date strings becomes hours and minutes.
 * Document types are named through a resource lookup, money amounts get a currency suffix, and a
 * user gets a full name. The class is a stateless singleton. Most words come from the string
 * resources of the passed Context, so the language of the output follows those resources.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import pl.torrevex.domain.model.User;

import resources.StringIds;
import app.util.DateUtils;

import kotlin.text.StringsKt;

public final class TextFormatter {

   /**
    * INSTANCE below points to this same object, so both names share one formatter.
    */
   public static final TextFormatter instance = new TextFormatter();
   /** The same instance, under the name some callers read. */
   public static final TextFormatter INSTANCE = instance;
   /**
    * Only formatDuration uses it, to zero-pad the minutes. formatMoney uses the device default
    * locale instead.
    */
   private static final Locale polishLocale = new Locale("pl");

   private final String formatDuration(long minutes) {

      // For example, 125 minutes gives hours 2 and minutes 5, which returns "2h05". 45 minutes
      // gives hours 0, which returns "45 min" without padding.
      long countHours = minutes / (long) 60;
      long countMinutes = minutes % (long) 60;

      Object[] formatArgs = new Object[]{countMinutes};
      String minutesFormatted = String.format(polishLocale, "%02d", Arrays.copyOf(formatArgs, formatArgs.length));

      return countHours == 0L ? countMinutes + " min" : countHours + "h" + minutesFormatted;
   }

   public final String formatCountWithDuration(int count, long duration, Context context) {

      Intrinsics.checkNotNullParameter(context, "context");

      StringBuilder stringBuilder = new StringBuilder();

      // The form is chosen by range only. 0 and 1 have their own strings, 2 to 4 take the few
      // form, and anything else, including 22 or a negative count, takes the many form. The
      // duration is always appended after a comma.
      if (count == 0) {
         stringBuilder.append(context.getResources().getString(StringIds.mvs_noVehicles));
      } else if (count == 1) {
         stringBuilder.append(context.getResources().getString(StringIds.mvs_oneVehicle));
      } else if (2 <= count && count < 5) {
         stringBuilder
               .append(String.valueOf(count))
               .append(" ")
               .append(context.getResources().getString(StringIds.mvs_fewVehicles));
      } else {
         stringBuilder
               .append(String.valueOf(count))
               .append(" ")
               .append(context.getResources().getString(StringIds.mvs_manyVehicles));
      }

      stringBuilder.append(", ").append(formatDuration(duration));

      return stringBuilder.toString();
   }

   public final String formatHoursMinutes(
      int hours,
      int minutes,
      Context context
   ) {
      Intrinsics.checkNotNullParameter(context, "context");

      StringBuilder stringBuilder = new StringBuilder();

      // When hours is zero or negative, no hour part is written at all.
      if (hours > 0) {
         stringBuilder
            .append(String.valueOf(hours))
            .append(" ");

         // Example: 1 takes the singular form, 3 the few form, 7 the plural form, 23 the few form,
         // and 25 the plural form.
         if (hours == 1) {
            stringBuilder.append(context.getString(StringIds.hh_overviewThoursSingular));
         } else if (hours > 21 || hours < 5) {
            // Polish plural: numbers ending in 2-4 (outside 12-14) take the "few" form
            int hoursNumberEnd = hours % 10;

            // The tens-digit test sends 112 to 114 to the plural form. For example, 113 % 100 / 10
            // is 1.
            if (hoursNumberEnd != 2 && hoursNumberEnd != 3 && hoursNumberEnd != 4 || hours % 100 / 10 == 1) {
               stringBuilder.append(context.getString(StringIds.hh_overviewThoursPlural));
            } else {
               stringBuilder.append(context.getString(StringIds.hh_overviewThoursPluralFew));
            }
         } else {
            stringBuilder.append(context.getString(StringIds.hh_overviewThoursPlural));
         }
      }

      // Zero minutes are left out, so 0 hours and 0 minutes give an empty string. 2 hours and 0
      // minutes give only the hour part.
      if (minutes != 0) {
         if (hours > 0) {
            stringBuilder.append(" ");
         }

         stringBuilder.append(formatCount(minutes, context));
      }

      return stringBuilder.toString();
   }

   public final String formatTimeSpan(
         String dateTimeFrom,
         String dateTimeTo,
         Context context
         ) {

      Intrinsics.checkNotNullParameter(context, "context");

      DateUtils dateUtils = DateUtils.INSTANCE;

      Calendar calendarFrom = dateUtils.parseCalendar(dateTimeFrom);
      // A date string that cannot be parsed counts as 0 milliseconds, the epoch. The span is then
      // measured from the epoch.
      long calFrom = calendarFrom != null ? calendarFrom.getTimeInMillis() : 0L;

      Calendar calendarTo = dateUtils.parseCalendar(dateTimeTo);
      long calTo = calendarTo != null ? calendarTo.getTimeInMillis() : 0L;

      long diff = calTo - calFrom;

      // Math.abs makes the order of the two dates irrelevant, and integer division drops leftover
      // seconds. For example, a span of 90 minutes and 30 seconds gives 90, which becomes hours 1
      // and minutes 30.
      int diffMinutes = (int) (Math.abs(diff) / 1000 / 60);

      int hours = diffMinutes / 60;

      int minutes = diffMinutes % 60;

      return formatHoursMinutes(hours, minutes, context);
   }

   public final String getDocumentTypeName(int type, Context context) {

      Intrinsics.checkNotNullParameter(context, "context");

      String address = "";
      String packageName = context.getPackageName();
      try {
         // The resource is looked up by the name identity_document_type_ followed by the number,
         // in the app's own package. When no such string exists, getIdentifier returns 0 and
         // getString throws, which the catch below turns into an empty result.
         int resId = context.getResources().getIdentifier(
            "identity_document_type_" + type,
            "string",
            packageName);
         address = context.getString(resId);
      } catch (Exception e) {
         // unknown document type: the name stays empty
      }

      return address;
   }

   /**
    * The plural rule here matches formatHoursMinutes, but uses the minute strings. Unlike the hour
    * part there, a zero is still written, for example as "0 " followed by the plural form.
    */
   public final String formatCount(int contractNumbers, Context context) {

      Intrinsics.checkNotNullParameter(context, "context");

      StringBuilder stringBuilder = new StringBuilder();

      stringBuilder.append(String.valueOf(contractNumbers)).append(" ");

      if (contractNumbers == 1) {
         stringBuilder.append(context.getString(StringIds.hh_overviewTminutesSingular));
      } else if (contractNumbers > 21 || contractNumbers < 5) {
         // Polish plural: numbers ending in 2-4 (outside 12-14) take the "few" form
         int hoursNumberEnd = contractNumbers % 10;

         if (hoursNumberEnd != 2 && hoursNumberEnd != 3 && hoursNumberEnd != 4 || contractNumbers % 100 / 10 == 1) {
            stringBuilder.append(context.getString(StringIds.hh_overviewTminutesPlural));
         } else {
            stringBuilder.append(context.getString(StringIds.hh_overviewTminutesPluralFew));
         }
      } else {
         stringBuilder.append(context.getString(StringIds.hh_overviewTminutesPlural));
      }

      return stringBuilder.toString();
   }

   public final String formatMoney(Double value, Context context) {

      Intrinsics.checkNotNullParameter(context, "context");

      // A null value yields an empty string.
      if (value != null) {
         double doubleValue = value.doubleValue();
         Object[] formatArgs = new Object[]{doubleValue};
         // Two decimals in the device default locale, so 12.5 becomes "12.50" or "12,50", followed
         // by a space and the currency string.
         String formatted = String.format(Locale.getDefault(), "%.02f", Arrays.copyOf(formatArgs, formatArgs.length));
         String priceString = formatted + " " + context.getResources().getString(StringIds.MVS_PLN);
         if (priceString != null) {
            return priceString;
         }
      }

      return "";
   }

   public final String formatMoneyString(String value, Context context) {

      Intrinsics.checkNotNullParameter(context, "context");

      if (value != null) {
         // Text that is not a number gives null here, so the method returns an empty string
         // instead of throwing.
         Number number = StringsKt.toDoubleOrNull(value);
         if (number != null) {
            double doubleValue = number.doubleValue();
            String formatted = TextFormatter.instance.formatMoney(Double.valueOf(doubleValue), context);
            if (formatted != null) {
               return formatted;
            }
         }
      }

      return "";
   }

   public final String getFullName(User user) {
      // A null user yields null, unlike the money methods, which return an empty string.
      return user != null ? user.getName() + " " + user.getSurname() : null;
   }

   private TextFormatter() {
   }
}
