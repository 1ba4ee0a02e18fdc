package welsara;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The platform a class belongs to: 0 Bukkit, 1 BungeeCord, 2 Velocity. A class without it runs on all three. */
@Retention(RetentionPolicy.RUNTIME)
@interface Platform {
   int value();
}
