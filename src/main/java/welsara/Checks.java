package welsara;

import kotlin.UninitializedPropertyAccessException;

/** Null and equality checks that Kotlin-compiled code calls (Kotlin's Intrinsics), each under the names the files use. */
class Checks {
   public static final boolean areEqual(Object first, Object second) {
      return first == null ? second == null : first.equals(second);
   }

   public static final boolean equal(Object first, Object second) {
      return areEqual(first, second);
   }

   public static final boolean isEqual(Object first, Object second) {
      return areEqual(first, second);
   }

   public static final boolean check(Object first, Object second) {
      return areEqual(first, second);
   }

   public static final void checkNotNull(Object value) {
      if (value == null) {
         throw new NullPointerException();
      }
   }

   public static final void check(Object value) {
      checkNotNull(value);
   }

   public static final void notNull(Object value) {
      checkNotNull(value);
   }

   public static final void checkNotNull(Object value, String message) {
      if (value == null) {
         throw new NullPointerException(message);
      }
   }

   public static final void checkNotNullParameter(Object value, String paramName) {
      checkNotNull(value, paramName);
   }

   public static final void checkParameterNotNull(Object value, String paramName) {
      checkNotNullParameter(value, paramName);
   }

   public static final void paramNotNull(Object value, String paramName) {
      checkNotNullParameter(value, paramName);
   }

   public static final void checkParameter(Object value, String paramName) {
      checkNotNullParameter(value, paramName);
   }

   public static final void checkNotNullExpressionValue(Object value, String expression) {
      checkNotNull(value, expression);
   }

   public static final void checkExpressionNotNull(Object value, String expression) {
      checkNotNullExpressionValue(value, expression);
   }

   public static final void checkNotNullValue(Object value, String expression) {
      checkNotNullExpressionValue(value, expression);
   }

   public static final void check(Object value, String expression) {
      checkNotNullExpressionValue(value, expression);
   }

   public static final void label(Object value, String expression) {
      checkNotNullExpressionValue(value, expression);
   }

   public static final void require(Object value, String expression) {
      checkNotNullExpressionValue(value, expression);
   }

   public static final void fail(String propertyName) {
      throw new UninitializedPropertyAccessException(propertyName);
   }

   public static final int compare(int first, int second) {
      return first < second ? -1 : (first == second ? 0 : 1);
   }
}
