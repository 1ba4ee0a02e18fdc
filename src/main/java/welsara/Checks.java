package welsara;

import kotlin.jvm.internal.Intrinsics;

/** Null and equality checks that Kotlin-compiled code calls (Kotlin's Intrinsics), each under the names the files use. */
class Checks {
   public static final boolean areEqual(Object first, Object second) {
      return Intrinsics.areEqual(first, second);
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
      Intrinsics.checkNotNull(value);
   }

   public static final void check(Object value) {
      checkNotNull(value);
   }

   public static final void notNull(Object value) {
      checkNotNull(value);
   }

   public static final void checkNotNull(Object value, String message) {
      Intrinsics.checkNotNull(value, message);
   }

   public static final void checkNotNullParameter(Object value, String paramName) {
      Intrinsics.checkNotNullParameter(value, paramName);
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
      Intrinsics.checkNotNullExpressionValue(value, expression);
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
      Intrinsics.throwUninitializedPropertyAccessException(propertyName);
   }

   public static final int compare(int first, int second) {
      return Intrinsics.compare(first, second);
   }
}
